/*
 * A cpBoxScorrevole given a reference component must take its maximum width and height from that
 * component's size, here 300 by 150.
 */
package alrenor.ContenitoriScrool;

import javax.swing.JPanel;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class cpBoxScorrevoleTest {

    @Test
    void prendeILimitiDalComponenteDiRiferimento() {
        JPanel padre = new JPanel();
        padre.setSize(300, 150);
        cpBoxScorrevole box = new cpBoxScorrevole();
        box.setOggettoPadreDiRiferimento(padre);
        assertEquals(300, box.getLarghezzaMassima());
        assertEquals(150, box.getAltezzaMassima());
    }
}
