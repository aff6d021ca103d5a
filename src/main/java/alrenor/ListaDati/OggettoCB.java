/*
 * Holds an item text, a field name and a numeric ID; toString returns only the item text, so
 * anything displaying the object through toString shows that text, or null if unset.
 */
package alrenor.ListaDati;

class OggettoCB {
  private String Item;
  private String NomeCampo;
  private int ID;

  public OggettoCB() {
  }
  
  public String toString() {
    return Item;
  }
  public String getItem(){
                
      return Item;
  }
  public void setItem(String Item){
             this.Item=Item;
  }
  public void setNomeCampo(String NomeItem){
             this.NomeCampo=NomeItem;
  }
  public String getNomeCampo(){
      return NomeCampo;
  }
  public void setID(int ID){
      this.ID=ID;
  }
  public int getID(){
      return ID;
  }
  
}
