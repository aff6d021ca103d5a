/*
 * These tests show each dialog on the Swing thread, fill in its fields as a user would, then
 * confirm it with OK or Enter, cancel it with Annulla, or close it from the window, and check what
 * the dialog reports afterwards. The buttons share one class, so they are told apart by their
 * left-to-right order. The save and exit group is checked by the order in which its codes reach
 * the handler.
 */
package alrenor.Dialog;

import java.awt.Window;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPasswordField;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

import alrenor.BottoniApplicazioni.cpBottoneStandart;

import static alrenor.Aiuto.clicca;
import static alrenor.Aiuto.daSinistra;
import static alrenor.Aiuto.premiInvio;
import static alrenor.Aiuto.suEdt;
import static alrenor.Aiuto.trova;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** The login, password and save / exit controls, used as a program shows them. */
class DialoghiTest {

    /** Annulla stands left of OK in both password dialogs. */
    private static cpBottoneStandart annulla(java.awt.Container c) {
        // The buttons are sorted by x, so index 0 is the leftmost one, Annulla, and index 1 is OK.
        return daSinistra(c, cpBottoneStandart.class).get(0);
    }

    private static cpBottoneStandart ok(java.awt.Container c) {
        return daSinistra(c, cpBottoneStandart.class).get(1);
    }

    /** The dialog, already confirmed once, is shown again and closed with the window's close button. */
    private static void riapriEChiudiDallaFinestra(Window d) {
        // Both steps run in one Swing task; the closing event goes to the dialog at once, and the
        // tests expect it to mark the operation cancelled even after an earlier confirm.
        suEdt(() -> {
            d.setVisible(true);
            d.dispatchEvent(new WindowEvent(d, WindowEvent.WINDOW_CLOSING));
        });
    }

    private static cpPassword login(String utente, String password) {
        cpPassword d = new cpPassword();
        suEdt(() -> {
            d.setVisible(true);
            // JPasswordField extends JTextField, so the filter excludes it; otherwise the password
            // box could be taken for the user name field.
            trova(d.getContentPane(), JTextField.class, f -> !(f instanceof JPasswordField)).setText(utente);
            trova(d.getContentPane(), JPasswordField.class).setText(password);
        });
        return d;
    }

    @Test
    void cpPasswordRestituisceUtenteEPasswordSuOkEInvioEAnnullaSegnaLaRinuncia() {
        // Confirming with OK must hide the dialog, return both typed values and leave the
        // cancelled flag off.
        cpPassword d = login("mario", "segreto");
        clicca(ok(d.getContentPane()));
        assertFalse(d.isShowing());
        assertEquals("mario", d.getNomeUtente());
        assertEquals("segreto", d.getPassword());
        assertFalse(d.isOperazione_annullata());
        d.dispose();

        d = login("anna", "chiave");
        // Enter in the password box must confirm just as OK does.
        premiInvio(trova(d.getContentPane(), JPasswordField.class));
        assertFalse(d.isShowing());
        assertEquals("anna", d.getNomeUtente());
        assertEquals("chiave", d.getPassword());
        // Closing from the window later must set the cancelled flag, even though the dialog was
        // confirmed before.
        riapriEChiudiDallaFinestra(d);
        assertTrue(d.isOperazione_annullata());
        d.dispose();

        d = login("luca", "x");
        // Annulla must hide the dialog, set the cancelled flag and return an empty password.
        clicca(annulla(d.getContentPane()));
        assertFalse(d.isShowing());
        assertTrue(d.isOperazione_annullata());
        assertEquals("", d.getPassword());
        d.dispose();
    }

    private static cpSolo_Password chiedi(String password) {
        cpSolo_Password d = new cpSolo_Password();
        suEdt(() -> {
            d.setVisible(true);
            trova(d.getContentPane(), JPasswordField.class).setText(password);
        });
        return d;
    }

    @Test
    void cpSoloPasswordRestituisceLaPasswordIlVuotoELaRinuncia() {
        cpSolo_Password d = chiedi("abc");
        clicca(ok(d.getContentPane()));
        assertFalse(d.isShowing());
        // This dialog returns the password as a char array, so the comparison is done element by
        // element.
        assertArrayEquals("abc".toCharArray(), d.getPassword());
        assertFalse(d.isPw_vuota());
        assertFalse(d.isOperazione_annullata());
        d.dispose();

        // An empty password confirmed with Enter must be flagged as empty but not as cancelled.
        d = chiedi("");
        premiInvio(trova(d.getContentPane(), JPasswordField.class));
        assertTrue(d.isPw_vuota());
        assertFalse(d.isOperazione_annullata());
        riapriEChiudiDallaFinestra(d);
        assertTrue(d.isOperazione_annullata());
        d.dispose();

        d = chiedi("abc");
        clicca(annulla(d.getContentPane()));
        assertFalse(d.isShowing());
        assertTrue(d.isOperazione_annullata());
        d.dispose();
    }

    @Test
    void salvaEdEsciChiamanoIlGestoreConZeroEUno() {
        GruppoSalvaEsci gruppo = new GruppoSalvaEsci();
        List<Integer> scelte = new ArrayList<Integer>();
        // The handler records each code it receives, so one click on Salva and then one on Esci
        // must give the two constants in that order.
        gruppo.AggiungiEventoGruppoSE(scelte::add);
        clicca(gruppo.cpBottoneSalva);
        clicca(gruppo.cpBottoneEsci);
        assertEquals(List.of(GruppoSalvaEsci.SelezionatoSalva, GruppoSalvaEsci.SelezionatoEsci), scelte);
    }
}
