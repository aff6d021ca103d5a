/*
 * Forwards mouse clicks to tableScrollPane1_mouseClicked on the owning jListaDati; other mouse
 * events keep MouseAdapter's empty defaults.
 */
package alrenor.ListaDati;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class jListaDati_tableScrollPane1_mouseAdapter extends MouseAdapter {
  private jListaDati adaptee;
  jListaDati_tableScrollPane1_mouseAdapter(jListaDati adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent mouseEvent) {
    adaptee.tableScrollPane1_mouseClicked(mouseEvent);
  }
}
