/*
 * Tests that the message dialog shows the buttons matching its type and reports which one was
 * pressed. rispondi starts a clicker thread before calling setVisible(true), so the click can land
 * while the showing call is still in progress. It then joins that thread, disposes the dialog and
 * reads the stored answer, in that order.
 */
package alrenor.Dialog;

import org.junit.jupiter.api.Test;

import static alrenor.Aiuto.clicca;
import static alrenor.Aiuto.finestra;
import static alrenor.Aiuto.inParallelo;
import static org.junit.jupiter.api.Assertions.assertEquals;

class cpMessaggioTest {

    /** Shows the dialog, clicks the named button from another thread, returns what it gives. */
    private static int rispondi(cpMessaggio m, String bottone) throws Exception {
        // The clicker is started before the dialog is shown, so it is already looking for it when
        // setVisible(true) runs. Any name other than OK, Annulla or Si falls through to the No
        // button.
        Thread utente = inParallelo(() -> {
            cpMessaggio aperta = finestra(cpMessaggio.class);
            switch (bottone) {
                case "OK": clicca(aperta.BT_OK); break;
                case "Annulla": clicca(aperta.BT_Annulla); break;
                case "Si": clicca(aperta.BT_si); break;
                default: clicca(aperta.BT_no);
            }
        });
        m.setVisible(true);
        // join makes sure the click has finished before the dialog is disposed and its answer is
        // read.
        utente.join();
        m.dispose();
        return m.getBottoneSelezionato();
    }

    @Test
    void siNoRestituisceIlBottonePremuto() throws Exception {
        assertEquals(MessaggioRestituito.SI, rispondi(new cpMessaggio(TipoMessaggio.si_no, "Cancello?"), "Si"));
        assertEquals(MessaggioRestituito.NO, rispondi(new cpMessaggio(TipoMessaggio.si_no, "Cancello?"), "No"));
    }

    @Test
    void ogniTipoMostraISuoiBottoniERestituisceOkEAnnulla() throws Exception {
        // tipi and attesi are parallel arrays. Index i pairs a type with its visible buttons,
        // listed in the order Si, OK, No, Annulla and separated by spaces.
        int[] tipi = {TipoMessaggio.ok, TipoMessaggio.ok_annulla, TipoMessaggio.si_no, TipoMessaggio.si_no_annulla};
        String[] attesi = {"OK", "OK Annulla", "Si No", "Si No Annulla"};
        for (int i = 0; i < tipi.length; i++) {
            cpMessaggio m = new cpMessaggio(tipi[i], "?");
            // Each visible button adds its label plus a trailing space, and trim drops the last
            // one. For example, ok_annulla gives "OK " + "Annulla", which is "OK Annulla".
            String visibili = ((m.BT_si.isVisible() ? "Si " : "") + (m.BT_OK.isVisible() ? "OK " : "")
                    + (m.BT_no.isVisible() ? "No " : "") + (m.BT_Annulla.isVisible() ? "Annulla" : "")).trim();
            assertEquals(attesi[i], visibili);
            m.dispose();
        }
        assertEquals(MessaggioRestituito.OK, rispondi(new cpMessaggio(TipoMessaggio.ok_annulla, "?"), "OK"));
        assertEquals(MessaggioRestituito.ANULLA, rispondi(new cpMessaggio(TipoMessaggio.ok_annulla, "?"), "Annulla"));
    }
}
