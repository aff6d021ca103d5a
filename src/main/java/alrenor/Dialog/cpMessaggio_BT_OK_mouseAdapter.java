/*
 * Mouse adapter that forwards each click to cpMessaggio.BT_OK_mouseClicked along with the button
 * it was built for, so one class serves all four buttons.
 */
package alrenor.Dialog;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import alrenor.BottoniApplicazioni.cpBottonePredefinito;

class cpMessaggio_BT_OK_mouseAdapter
    extends MouseAdapter {
    private cpMessaggio adaptee;

    private cpBottonePredefinito bottone;

    cpMessaggio_BT_OK_mouseAdapter(cpMessaggio adaptee,
                                   cpBottonePredefinito bott) {
        this.adaptee = adaptee;
        this.bottone = bott;
    }

    public void mouseClicked(MouseEvent e) {
        adaptee.BT_OK_mouseClicked(e,
                                   this.bottone);
    }
}
