/*
 * Sends clicks on the CampoAreaTesto search button to its cpBottoneCerca_mouseClicked; every other
 * mouse event keeps MouseAdapter's empty handler.
 */
package alrenor.CampiData;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class CampoAreaTesto_cpBottoneCerca_mouseAdapter extends MouseAdapter {
  private CampoAreaTesto adaptee;
  CampoAreaTesto_cpBottoneCerca_mouseAdapter(CampoAreaTesto adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent mouseEvent) {
    adaptee.cpBottoneCerca_mouseClicked(mouseEvent);
  }
}
