/*
 * Passes the five mouse callbacks it overrides (enter, exit, click, press, release) to the
 * matching this_mouse methods of the cpBottone given at construction. The button's own methods
 * then handle these events, and the other mouse events keep MouseAdapter's empty handlers.
 */
package alrenor.BottoniApplicazioni;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class cpBottone_this_mouseAdapter extends MouseAdapter {
  private cpBottone adaptee;
  cpBottone_this_mouseAdapter(cpBottone adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseEntered(MouseEvent e) {
    adaptee.this_mouseEntered(e);
  }

  public void mouseExited(MouseEvent e) {
    adaptee.this_mouseExited(e);
  }

  public void mouseClicked(MouseEvent e) {
    adaptee.this_mouseClicked(e);
  }

  public void mousePressed(MouseEvent e) {
    adaptee.this_mousePressed(e);
  }

  public void mouseReleased(MouseEvent e) {
    adaptee.this_mouseReleased(e);
  }
}
