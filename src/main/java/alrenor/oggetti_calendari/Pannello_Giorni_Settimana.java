/*
 * Shows the weekday abbreviations DOM to SAB as toggle items and converts their on/off states to
 * and from a string of '1' and '0' characters, one per item in that order.
 */
package alrenor.oggetti_calendari;

public class Pannello_Giorni_Settimana extends Pannello_Item{

  protected String Giorni_In_Stringa;
  
    public Pannello_Giorni_Settimana(){
        
      GeneraGiorni();
               
    }
    
    private void GeneraGiorni() {
      
      String [] giorni= {"DOM","LUN","MAR","MER","GIO","VEN","SAB"};
    
      this.Add_Item(giorni);
      
      
    }


    /**
     * Rebuilds the string from the item states rather than returning the stored field; with only
     * LUN and VEN active it gives "0100010".
     */
    public String getGiorni_In_Stringa() {
     String mom_s="";
     for (int i = 0; i < Items.size(); i++) 
       if (this.getValoreItem(i)) mom_s=mom_s+"1";
        else mom_s=mom_s+"0";
    return mom_s;
    }

    public void setGiorni_In_Stringa(String Giorni_In_Stringa) {
      // An empty string changes nothing; otherwise each character sets the item at the same index,
      // '1' on and anything else off, so the string must not be longer than the item list.
      if (!Giorni_In_Stringa.equalsIgnoreCase(""))
        {
          this.Giorni_In_Stringa=Giorni_In_Stringa;
           char[] caratteri=Giorni_In_Stringa.toCharArray();
            
            for (int i = 0; i < caratteri.length; i++) 
                 if (String.valueOf(caratteri [i]).equalsIgnoreCase("1")) 
                    this.setValoreItem(i, true);
                  else 
                    this.setValoreItem(i, false);
            
          
        }
              
    }
    
}
