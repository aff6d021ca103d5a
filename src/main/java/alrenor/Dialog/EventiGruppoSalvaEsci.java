package alrenor.Dialog;

/*
 Questa Classe ti definisce i metodi da implementare se vuoi guardare gli eventi
 della classe GruppoSalvaEsci
 */
public interface EventiGruppoSalvaEsci {
   /**
    * Gets SelezionatoSalva (0) or SelezionatoEsci (1). Esci also arrives through this method.
    */
   public void QuandoSiSalva(int selezionato); //0=Salva  1=Esci

}
