package alrenor.Dialog;

/**
 * Values from cpMessaggio.getBottoneSelezionato. It returns 0 when no button was pressed.
 */
public final  class MessaggioRestituito {
 // il sifnificato e solo da rappresentare ti indichi di 
 // qual'è il bottone ke e stato premuto
 public final static int OK=1;
 public final static int ANULLA=2;
 public final static int SI=3;
 public final static int NO=4;
 public final static int CANCELLA=5; 
  
}
