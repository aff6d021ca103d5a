/*
 * Checks the pixels that the window headers, the picture box and the two-image picture actually
 * paint, rather than their properties. tinta builds solid-colour images to use as known sources.
 * colore, from the test helper, paints a component at a given size and returns the colour at one
 * point. That value is compared exactly as a 24-bit RGB value with assertEquals, or approximately
 * with vicino for the bundled header pictures. Mouse and click simulation check selection
 * toggling, hover borders and the A/B swap.
 */
package alrenor.ElementiGrafici;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.border.Border;

import org.junit.jupiter.api.Test;

import static alrenor.Aiuto.clicca;
import static alrenor.Aiuto.colore;
import static alrenor.Aiuto.mouse;
import static alrenor.Aiuto.suEdt;
import static alrenor.Aiuto.vicino;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Headers and pictures, checked on what they paint. */
class GraficaTest {
    /**
     * Plain 24-bit RGB values with no alpha byte, so they compare directly with colours read from
     * a TYPE_INT_RGB source.
     */
    private static final int ROSSO = 0xFF0000;
    private static final int BLU = 0x0000FF;

    /**
     * Returns a w by h image filled with a single colour. The Graphics is disposed after the fill
     * because the pixels stay in the image.
     */
    private static BufferedImage tinta(int w, int h, int rgb) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics g = img.getGraphics();
        g.setColor(new Color(rgb));
        g.fillRect(0, 0, w, h);
        g.dispose();
        return img;
    }

    @Test
    void leTestateDipingonoLaLoroImmagine() {
        assertTrue(vicino(colore(new TestataFinestre(), 300, 40, 290, 35), 150, 180, 220));
        assertTrue(vicino(colore(new TestataFinestre(1), 300, 40, 290, 35), 225, 235, 248));
        TestataFinestre chiara = new TestataFinestre();
        chiara.SetTestataChiara();
        assertTrue(vicino(colore(chiara, 300, 40, 5, 5), 225, 235, 248));

        TestataFinestreLight light = new TestataFinestreLight();
        // Until setDrowImage(true) is called, the light header leaves the sampled point unpainted,
        // so it reads as 0.
        assertEquals(0, colore(light, 300, 40, 5, 5));
        light.setDrowImage(true);
        assertTrue(vicino(colore(light, 300, 40, 5, 5), 225, 235, 248));
    }

    @Test
    void cpPictureBoxCaricaDaUrlEDipingeNeiQuattroModi() throws Exception {
        // The image is written to a temporary PNG so the picture box loads it through a file URL.
        // The file is removed when the JVM exits.
        File png = File.createTempFile("alrenor", ".png");
        png.deleteOnExit();
        ImageIO.write(tinta(40, 20, ROSSO), "png", png);
        URL url = png.toURI().toURL();

        cpPictureBox foto = new cpPictureBox();
        foto.setBackground(Color.white);
        foto.setImmagineDaVisualizzare(url);
        assertEquals(40, foto.getImmagine().getWidth(null));
        // at its own size, top left
        assertEquals(ROSSO, colore(foto, 200, 200, 10, 10));
        assertEquals(0xFFFFFF, colore(foto, 200, 200, 100, 100));

        // When centred, the image covers x 80..119 and y 90..109, since (200-40)/2 = 80 and
        // (200-20)/2 = 90. So (100,100) is red and (10,10) is white.
        foto.setCenterImage(true);
        assertEquals(ROSSO, colore(foto, 200, 200, 100, 100));
        assertEquals(0xFFFFFF, colore(foto, 200, 200, 10, 10));

        // With resizing on, the image reaches the left edge at x=5 but still leaves the band at
        // y=20 as background.
        foto.setRidimensiona(true);
        assertEquals(ROSSO, colore(foto, 200, 200, 5, 100));
        assertEquals(0xFFFFFF, colore(foto, 200, 200, 100, 20));

        // AutoSize makes the picture reach the far corner (195,195), so it covers the whole area.
        foto.setAutoSize(true);
        assertEquals(ROSSO, colore(foto, 200, 200, 195, 195));
    }

    @Test
    void cpPictureBoxClicSelezionaEBordiColMouse() {
        // Built from a bundled resource. Only the clicks and the mouse borders are checked here,
        // not the picture.
        cpPictureBox foto = new cpPictureBox(cpPictureBox.class.getResource("Immagini/TestataApp.jpg"));
        Border dentro = BorderFactory.createLineBorder(Color.red);
        Border fuori = BorderFactory.createEmptyBorder();
        // dentro is the border while the mouse is over the box and fuori after it leaves.
        // assertSame checks that these exact objects are the ones installed.
        foto.setSentiMouseSopra(true, dentro, fuori);
        // Sized on the event thread so the clicks and the mouse events at (5,5) fall inside the
        // component. Each click then toggles the selection.
        suEdt(() -> foto.setSize(100, 100));
        clicca(foto);
        assertTrue(foto.getSelezionata());
        clicca(foto);
        assertFalse(foto.getSelezionata());
        suEdt(() -> mouse(foto, java.awt.event.MouseEvent.MOUSE_ENTERED, 5, 5, 0));
        assertSame(dentro, foto.getBorder());
        suEdt(() -> mouse(foto, java.awt.event.MouseEvent.MOUSE_EXITED, 5, 5, 0));
        assertSame(fuori, foto.getBorder());
    }

    @Test
    void cpPictureABPassaDaAaBAdOgniClic() {
        cpPictureAB ab = new cpPictureAB();
        ab.setImmA(tinta(10, 10, ROSSO));
        ab.setImmB(tinta(10, 10, BLU));
        ab.setAutoSize(true);
        // AutoSize stretches the 10x10 image over the 50x50 area, so the centre shows the current
        // image. Each click swaps between A and B.
        assertEquals(ROSSO, colore(ab, 50, 50, 25, 25));
        clicca(ab);
        assertEquals(BLU, colore(ab, 50, 50, 25, 25));
        clicca(ab);
        assertEquals(ROSSO, colore(ab, 50, 50, 25, 25));

        // at its own size the image leaves the rest of the area to the background
        ab.setAutoSize(false);
        ab.setBackground(Color.white);
        // (40,40) lies outside the 10x10 image once it is drawn at its own size.
        assertEquals(0xFFFFFF, colore(ab, 50, 50, 40, 40));
    }
}
