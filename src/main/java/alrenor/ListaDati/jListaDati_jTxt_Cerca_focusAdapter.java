/*
 * Forwards focus gained and focus lost events to the owning jListaDati's jTxt_Cerca_focusGained
 * and jTxt_Cerca_focusLost methods, with no handling of its own.
 */
package alrenor.ListaDati;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class jListaDati_jTxt_Cerca_focusAdapter extends FocusAdapter {
  private jListaDati adaptee;
  jListaDati_jTxt_Cerca_focusAdapter(jListaDati adaptee) {
    this.adaptee = adaptee;
  }
  public void focusGained(FocusEvent e) {
    adaptee.jTxt_Cerca_focusGained(e);
  }
  public void focusLost(FocusEvent e) {
    adaptee.jTxt_Cerca_focusLost(e);
  }
}
