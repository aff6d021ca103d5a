/*
 * Forwards clicks on a CampoTesto search button to that field's cpBottoneCerca_mouseClicked, which
 * opens the modal record search window.
 */
package alrenor.CampiData;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class CampoTesto_cpBottoneCerca_mouseAdapter extends MouseAdapter {
    private CampoTesto adaptee;
    CampoTesto_cpBottoneCerca_mouseAdapter(CampoTesto adaptee) {
        this.adaptee = adaptee;
    }
    @Override
    public void mouseClicked(MouseEvent mouseEvent) {
        adaptee.cpBottoneCerca_mouseClicked(mouseEvent);
    }
}
