/*
 * Forwards mouse clicks to jdbTable1_mouseClicked on the owning jListaDati; other mouse events
 * keep MouseAdapter's empty defaults.
 */
package alrenor.ListaDati;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class jListaDati_jdbTable1_mouseAdapter extends MouseAdapter {
  private jListaDati adaptee;
  jListaDati_jdbTable1_mouseAdapter(jListaDati adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent mouseEvent) {
    adaptee.jdbTable1_mouseClicked(mouseEvent);
  }
}
