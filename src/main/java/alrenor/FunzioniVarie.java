package alrenor;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Window;
import java.awt.image.ImageObserver;

/**
 * Helpers shared by the library's windows, pictures and lists.
 */
public final class FunzioniVarie {

    /**
     * Puts the window in the centre of the screen at its current size.
     */
    public static void CentraFinestra(Window finestra) {
        finestra.setLocationRelativeTo(null);
    }

    /**
     * Draws the image as large as fits in larghezza x altezza, keeping its proportions, centred.
     */
    public static void RidimensionaImmagine(Graphics2D g, Image immagine, int larghezza, int altezza, ImageObserver osservatore) {
        int l = immagine.getWidth(osservatore);
        int a = immagine.getHeight(osservatore);
        if (l <= 0 || a <= 0) {
            return;
        }
        double scala = Math.min((double) larghezza / l, (double) altezza / a);
        int nuovaL = (int) Math.round(l * scala);
        int nuovaA = (int) Math.round(a * scala);
        g.drawImage(immagine, (larghezza - nuovaL) / 2, (altezza - nuovaA) / 2, nuovaL, nuovaA, osservatore);
    }

    /**
     * The condition that jListaDati pastes after " Where ": every word of testo must occur in
     * nomeCampo, e.g. "mario rossi" gives "nome like '%mario%' and nome like '%rossi%'". A quote
     * in a word is doubled; a blank text gives "" (no filter).
     */
    public static String RestRicercaAccurataSQL(String testo, String nomeCampo) {
        String condizione = "";
        for (String parola : testo.trim().split("\\s+")) {
            if (parola.isEmpty()) {
                continue;
            }
            if (!condizione.isEmpty()) {
                condizione = condizione + " and ";
            }
            condizione = condizione + nomeCampo + " like '%" + parola.replace("'", "''") + "%'";
        }
        return condizione;
    }
}
