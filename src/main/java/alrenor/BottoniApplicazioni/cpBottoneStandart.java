/*
 * Wraps cpBottone with two images bundled beside this class, no outline, a plain 12-point Arial
 * title font and effect 2, then calls Rinfresca once every setting is in place.
 */
package alrenor.BottoniApplicazioni;

import java.awt.Font;

import javax.swing.ImageIcon;

public class cpBottoneStandart extends cpBottone  {
  ImageIcon iconaA = new ImageIcon(cpBottoneStandart.class.getResource("Immagini/BottoneStandart.jpg"));
  ImageIcon iconaB = new ImageIcon(cpBottoneStandart.class.getResource("Immagini/BottoneStandart_2.jpg"));


  public cpBottoneStandart() {
        setImmagineA(iconaA.getImage());
        setImmagineB(iconaB.getImage());
        setContorno(false);
        setFontTitolo(new  Font("Arial", Font.PLAIN, 12));
        setEffetto(2);
        Rinfresca();
    }
}
