/*
 * Displays one centered label inside a grey-bordered panel and acts as an on/off toggle. A mouse
 * press flips Attivo, and setAttivo sets it from code. Both paths end in AnalizzaStato, which
 * draws the on state as white text on blue and the off state as black text on white.
 */
package alrenor.oggetti_calendari;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.accessibility.Accessible;
import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class item_cal extends JPanel implements Accessible, ActionListener {

  protected boolean Attivo;
  protected String Titolo;

    public String getTitolo() {
      return Titolo;
    }

    public void setTitolo(String Titolo) {
      jLabelTitolo.setText(Titolo);
      this.Titolo = Titolo;
    }

    public boolean isAttivo() {
      return Attivo;
    }

    public void setAttivo(boolean Attivo) {
      this.Attivo = Attivo;
      AnalizzaStato();
    }
    
    
   
    /**
     * This constructor leaves Titolo null while the label still shows its default text.
     */
    public item_cal() {
        initComponents();
    }

    public item_cal(String Testo_Item) {
        initComponents();
        this.setTitolo(Testo_Item);
        
    }
    /**
     * Left empty, so the panel skips its usual background fill; the opaque label placed in the
     * centre paints the visible area.
     */
    protected void paintComponent(Graphics g) {
        
        
    }

    

    private void initComponents() {

        jLabelTitolo = new JLabel();

        setBackground(new Color(255, 255, 255));
        setBorder(BorderFactory.createLineBorder(new Color(204, 204, 204), 2));
        addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent evt) {
                formMousePressed(evt);
            }
            public void mouseClicked(MouseEvent evt) {
                formMouseClicked(evt);
            }
        });
        setLayout(new BorderLayout());

        jLabelTitolo.setBackground(new Color(255, 255, 255));
        jLabelTitolo.setFont(new Font("Arial", Font.BOLD, 10));
        jLabelTitolo.setHorizontalAlignment(SwingConstants.CENTER);
        // Default text only; the titled constructor replaces it through setTitolo right after
        // initComponents.
        jLabelTitolo.setText("Lunedi");
        jLabelTitolo.setOpaque(true);
        add(jLabelTitolo, BorderLayout.CENTER);
        jLabelTitolo.getAccessibleContext().setAccessibleParent(null);
    }

    private void formMouseClicked(MouseEvent evt) {
        
      
      
    }

    /**
     * The toggle is tied to the press rather than the click, so a press that is dragged off before
     * release still flips the state.
     */
    private void formMousePressed(MouseEvent evt) {
       Attivo=!Attivo; 
       AnalizzaStato();
    }

    public void actionPerformed(ActionEvent e) {
    }

    /**
     * Must run after every change to Attivo, because the colours are only updated here.
     */
    private void AnalizzaStato() {
      
      if (Attivo) {
       jLabelTitolo.setBackground(Color.blue);
       jLabelTitolo.setForeground(Color.white);
      } else {
       
       jLabelTitolo.setBackground(Color.white);
       jLabelTitolo.setForeground(Color.BLACK); 
      }
       
    }

    private JLabel jLabelTitolo;
    
}
