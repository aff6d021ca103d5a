/*
 * Forwards each key press it receives to the owning jListaDati's jLB_Titolo_keyPressed method,
 * keeping no state besides that list.
 */
package alrenor.ListaDati;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class jListaDati_jLB_Titolo_keyAdapter extends KeyAdapter {
  private jListaDati adaptee;
  jListaDati_jLB_Titolo_keyAdapter(jListaDati adaptee) {
    this.adaptee = adaptee;
  }
  public void keyPressed(KeyEvent keyEvent) {
    adaptee.jLB_Titolo_keyPressed(keyEvent);
  }
}
