package alrenor.BottoniApplicazioni;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.JPanel;

/**
 * Image button: paints its current image stretched over its area and its title centred over it.
 * setEffetto chooses when image B takes the place of image A: 0 never, 1 while the mouse is over
 * the button, 2 while it is pressed. A click sends an ActionEvent to every ActionListener, and the
 * MouseListeners added by callers get it too.
 */
public class cpBottone extends JPanel {
  private Image ImmagineA;
  private Image ImmagineB;
  private Image ImmagineCorrente;
  private String Titolo = "";
  private Font FontTitolo;
  private boolean Contorno;
  private int Effetto;
  private ArrayList<ActionListener> AscoltatoriAzione = new ArrayList<ActionListener>();

  public cpBottone() {
    this.addMouseListener(new cpBottone_this_mouseAdapter(this));
  }

  public void setImmagineA(Image ImmagineA) {
    this.ImmagineA = ImmagineA;
  }

  public void setImmagineB(Image ImmagineB) {
    this.ImmagineB = ImmagineB;
  }

  public void setTitolo(String Titolo) {
    this.Titolo = Titolo;
    repaint();
  }

  public void setFontTitolo(Font FontTitolo) {
    this.FontTitolo = FontTitolo;
  }

  /**
   * When true, a thin outline is drawn around the button.
   */
  public void setContorno(boolean Contorno) {
    this.Contorno = Contorno;
  }

  public void setEffetto(int Effetto) {
    this.Effetto = Effetto;
  }

  /**
   * Shows image A and repaints with the current settings.
   */
  public void Rinfresca() {
    ImmagineCorrente = ImmagineA;
    repaint();
  }

  public void addActionListener(ActionListener ascoltatore) {
    AscoltatoriAzione.add(ascoltatore);
  }

  public void paintComponent(Graphics g) {
    super.paintComponent(g);
    if (ImmagineCorrente != null) {
      g.drawImage(ImmagineCorrente, 0, 0, getWidth(), getHeight(), this);
    }
    if (FontTitolo != null) {
      g.setFont(FontTitolo);
    }
    FontMetrics misure = g.getFontMetrics();
    g.setColor(getForeground());
    g.drawString(Titolo, (getWidth() - misure.stringWidth(Titolo)) / 2,
                 (getHeight() - misure.getHeight()) / 2 + misure.getAscent());
    if (Contorno) {
      g.setColor(Color.darkGray);
      g.drawRect(0, 0, getWidth() - 1, getHeight() - 1);
    }
  }

  private void MostraImmagine(Image immagine) {
    ImmagineCorrente = immagine;
    repaint();
  }

  public void this_mouseEntered(MouseEvent e) {
    if (Effetto == 1) {
      MostraImmagine(ImmagineB);
    }
  }

  public void this_mouseExited(MouseEvent e) {
    if (Effetto == 1) {
      MostraImmagine(ImmagineA);
    }
  }

  public void this_mousePressed(MouseEvent e) {
    if (Effetto == 2) {
      MostraImmagine(ImmagineB);
    }
  }

  public void this_mouseReleased(MouseEvent e) {
    if (Effetto == 2) {
      MostraImmagine(ImmagineA);
    }
  }

  public void this_mouseClicked(MouseEvent e) {
    ActionEvent evento = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, Titolo);
    for (ActionListener ascoltatore : AscoltatoriAzione) {
      ascoltatore.actionPerformed(evento);
    }
  }
}
