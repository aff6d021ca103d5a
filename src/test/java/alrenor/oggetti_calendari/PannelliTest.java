/*
 * Drives the item panels with mouse presses sent on the Swing thread, then checks the selected
 * state each panel reports, by item or as a string of days.
 */
package alrenor.oggetti_calendari;

import java.awt.event.MouseEvent;

import org.junit.jupiter.api.Test;

import static alrenor.Aiuto.mouse;
import static alrenor.Aiuto.suEdt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class PannelliTest {

    /**
     * Presses at (2, 2) inside the child at indice; the tests expect each press to flip that
     * item's state.
     */
    private static void premi(Pannello_Item pannello, int indice) {
        suEdt(() -> mouse(pannello.getComponent(indice), MouseEvent.MOUSE_PRESSED, 2, 2, 1));
    }

    @Test
    void unaPressioneCambiaLoStatoDellElemento() {
        Pannello_Item pannello = new Pannello_Item();
        pannello.Add_Item("A");
        // The tests rely on the single name and the two-name array filling children 0 to 2, so
        // index 2 is "C".
        pannello.Add_Item(new String[] {"B", "C"});
        premi(pannello, 2);
        assertTrue(pannello.getValoreItem(2));
        assertFalse(pannello.getValoreItem(0));
        // A second press on the same item is expected to turn it off again.
        premi(pannello, 2);
        assertFalse(pannello.getValoreItem(2));
    }

    @Test
    void iGiorniDellaSettimanaInStringa() {
        Pannello_Giorni_Settimana settimana = new Pannello_Giorni_Settimana();
        premi(settimana, 1);
        premi(settimana, 5);
        // One character per day, '1' where the child at that position is selected: pressing 1 and
        // 5 gives "0100010".
        assertEquals("0100010", settimana.getGiorni_In_Stringa());
        settimana.setGiorni_In_Stringa("1000001");
        assertEquals("1000001", settimana.getGiorni_In_Stringa());
        // An empty string is expected to leave the previous days as they were.
        settimana.setGiorni_In_Stringa("");
        assertEquals("1000001", settimana.getGiorni_In_Stringa());
    }
}
