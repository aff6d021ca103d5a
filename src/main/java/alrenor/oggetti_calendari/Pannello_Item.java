/*
 * Lays out a row of item_cal toggles in a centered FlowLayout and keeps them in Items, whose index
 * is the handle used by setValoreItem and getValoreItem. Each item is added to both the list and
 * the panel at once, so list order matches on-screen order.
 */
package alrenor.oggetti_calendari;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.util.ArrayList;

import javax.swing.JPanel;

public class Pannello_Item extends JPanel{

  ArrayList<item_cal> Items;

    public Pannello_Item(){
      Items=new ArrayList<item_cal>();
      initComponents();
                         
      
    }
    
    public void Add_Item(String titolo){
        
        
      item_cal mom_Item=new item_cal(titolo);
      mom_Item.setVisible(true);
      mom_Item.setAttivo(false);
      Items.add(mom_Item);
      add(mom_Item);
      
    }
    
    /**
     * Unlike the single-title version, each item here also gets a 40x20 preferred size.
     */
    public void Add_Item(String[]Titolo_Items){
        
        item_cal mom_Item;
        
        for (int i = 0; i < Titolo_Items.length; i++) {
          
          mom_Item=new item_cal(Titolo_Items[i]);
          mom_Item.setAttivo(false);
          mom_Item.setVisible(true);
          mom_Item.setPreferredSize(new Dimension(40,20));
          Items.add(mom_Item);
          add(mom_Item);
          
        }
      
    }
    
    /**
     * indice must be within Items; the change goes through setAttivo, so the item is recoloured at
     * once.
     */
    public void setValoreItem(int indice, boolean valore){
      
      Items.get(indice).setAttivo(valore);
                        
    }

    public boolean getValoreItem(int indice){
      
      return Items.get(indice).isAttivo();                        
    }
           
    private void initComponents() {
        
        setLayout(new FlowLayout(FlowLayout.CENTER, 6, 5));

        
    }
}
