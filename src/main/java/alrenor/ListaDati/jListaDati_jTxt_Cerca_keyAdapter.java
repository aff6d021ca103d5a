/*
 * Forwards each key press it receives to the owning jListaDati's jTxt_Cerca_keyPressed method,
 * adding no behaviour of its own.
 */
package alrenor.ListaDati;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class jListaDati_jTxt_Cerca_keyAdapter extends KeyAdapter {
  private jListaDati adaptee;
  jListaDati_jTxt_Cerca_keyAdapter(jListaDati adaptee) {
    this.adaptee = adaptee;
  }
  public void keyPressed(KeyEvent e) {
    adaptee.jTxt_Cerca_keyPressed(e);
  }
}
