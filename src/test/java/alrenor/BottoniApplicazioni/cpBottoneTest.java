/*
 * These tests drive a cpBottoneStandart with mouse events sent on the Swing thread, then judge
 * which image it shows by the pixel it paints at 2,2 on an 80 by 24 surface. The first test
 * expects a press to darken that pixel, a release to restore it exactly, and one click to reach
 * both the ActionListeners and the ordinary MouseListeners. The second expects effect 1 to react
 * to the mouse entering and leaving, but not to a press, and effect 0 to react to neither.
 */
package alrenor.BottoniApplicazioni;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;

import static alrenor.Aiuto.clicca;
import static alrenor.Aiuto.colore;
import static alrenor.Aiuto.mouse;
import static alrenor.Aiuto.suEdt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class cpBottoneTest {

    /**
     * Sums the three 8-bit channels, giving 0 to 765; for example 0x808080 gives 128 + 128 + 128 =
     * 384.
     */
    private static int luce(int rgb) {
        return ((rgb >> 16) & 0xFF) + ((rgb >> 8) & 0xFF) + (rgb & 0xFF);
    }

    @Test
    void clicSulBottoneStandartRaggiungeGliAscoltatoriEPremutoMostraImmagineB() {
        cpBottoneStandart b = new cpBottoneStandart();
        b.setTitolo("OK");
        AtomicInteger azioni = new AtomicInteger();
        AtomicInteger clic = new AtomicInteger();
        b.addActionListener(e -> azioni.incrementAndGet());
        b.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                clic.incrementAndGet();
            }
        });

        // The colour at rest is the baseline that each later reading is compared with.
        int riposo = colore(b, 80, 24, 2, 2);
        suEdt(() -> mouse(b, MouseEvent.MOUSE_PRESSED, 2, 2, 1));
        int premuto = colore(b, 80, 24, 2, 2);
        // The pressed pixel must be darker than the resting one by more than 30 in the channel
        // sum.
        assertTrue(luce(premuto) < luce(riposo) - 30, "premuto mostra l'immagine B, piu scura");
        suEdt(() -> mouse(b, MouseEvent.MOUSE_RELEASED, 2, 2, 1));
        // After the release the pixel must match the resting colour exactly, so the first image is
        // back.
        assertEquals(riposo, colore(b, 80, 24, 2, 2));

        // clicca sends press, release and click once, so each counter must be exactly 1; a second
        // listener call would make it 2.
        clicca(b);
        assertEquals(1, azioni.get());
        assertEquals(1, clic.get());
    }

    @Test
    void effettoUnoCambiaImmagineSoloColMouseSopra() {
        cpBottoneStandart b = new cpBottoneStandart();
        b.setEffetto(1);
        int riposo = colore(b, 80, 24, 2, 2);
        // With effect 1 a press alone must leave the picture unchanged.
        suEdt(() -> mouse(b, MouseEvent.MOUSE_PRESSED, 2, 2, 1));
        assertEquals(riposo, colore(b, 80, 24, 2, 2));
        suEdt(() -> mouse(b, MouseEvent.MOUSE_ENTERED, 2, 2, 0));
        assertNotEquals(riposo, colore(b, 80, 24, 2, 2));
        suEdt(() -> mouse(b, MouseEvent.MOUSE_EXITED, 2, 2, 0));
        assertEquals(riposo, colore(b, 80, 24, 2, 2));

        // With effect 0, entering no longer changes the image.
        b.setEffetto(0);
        suEdt(() -> mouse(b, MouseEvent.MOUSE_ENTERED, 2, 2, 0));
        assertEquals(riposo, colore(b, 80, 24, 2, 2));
    }
}
