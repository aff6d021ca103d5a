/*
 * Forwards each key press it receives to the owning jListaDati's jdbTable1_keyPressed method,
 * adding no behaviour of its own.
 */
package alrenor.ListaDati;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class jListaDati_jdbTable1_keyAdapter extends KeyAdapter {
  private jListaDati adaptee;
  jListaDati_jdbTable1_keyAdapter(jListaDati adaptee) {
    this.adaptee = adaptee;
  }
  public void keyPressed(KeyEvent keyEvent) {
    adaptee.jdbTable1_keyPressed(keyEvent);
  }
}
