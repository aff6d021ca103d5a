/*
 * Opens the multiple-choice selector, lets a second thread act as the user, and checks what
 * getIndiceSelezionato gives for a confirmed choice with tags, a confirmed choice without tags and
 * a cancelled one.
 */
package alrenor.oggettiselettori;

import javax.swing.JRadioButton;

import org.junit.jupiter.api.Test;

import alrenor.BottoniApplicazioni.cpBottoneStandart;

import static alrenor.Aiuto.clicca;
import static alrenor.Aiuto.daSinistra;
import static alrenor.Aiuto.finestra;
import static alrenor.Aiuto.inParallelo;
import static alrenor.Aiuto.suEdt;
import static alrenor.Aiuto.trova;
import static org.junit.jupiter.api.Assertions.assertEquals;

class jFrameSelettoreMultiploTest {

    /** Shows the dialog, picks the element, presses OK (or Annulla) and gives back the result. */
    private static long scegli(long[] tag, String elemento, boolean conferma) throws Exception {
        jFrameSelettoreMultiplo d = new jFrameSelettoreMultiplo();
        d.AggiungiElementi(new String[] {"Rosso", "Verde", "Blu"}, tag);
        // The clicks run on their own thread so they can reach the dialog while the test thread is
        // inside setVisible(true).
        Thread utente = inParallelo(() -> {
            jFrameSelettoreMultiplo aperta = finestra(jFrameSelettoreMultiplo.class);
            suEdt(() -> trova(aperta.getContentPane(), JRadioButton.class, b -> b.getText().equals(elemento)).doClick());
            // The standard buttons are counted from the left: with conferma the second one is
            // pressed, otherwise the first.
            clicca(daSinistra(aperta.getContentPane(), cpBottoneStandart.class).get(conferma ? 1 : 0));
        });
        d.setVisible(true);
        // The wait is capped at 15 seconds so a stuck helper cannot hang the test, and dispose
        // closes the dialog in either case.
        utente.join(15000);
        d.dispose();
        return d.getIndiceSelezionato();
    }

    @Test
    void restituisceIlTagLaPosizioneOMenoUno() throws Exception {
        // "Blu" is at position 2, so with tags the result is its tag, 30.
        assertEquals(30L, scegli(new long[] {10, 20, 30}, "Blu", true));
        // Without tags the result is the position, and "Verde" is at 1.
        assertEquals(1L, scegli(null, "Verde", true));
        // Cancelling gives -1 even though "Blu" was picked first.
        assertEquals(-1L, scegli(new long[] {10, 20, 30}, "Blu", false));
    }
}
