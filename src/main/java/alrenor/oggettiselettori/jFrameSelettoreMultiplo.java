package alrenor.oggettiselettori;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JPanel;

import alrenor.BottoniApplicazioni.cpBottoneStandart;

import org.jdesktop.layout.GroupLayout;

/**
 * Modal selection dialog. setVisible(true) blocks the caller until OK or Annulla hides it; after
 * that getIndiceSelezionato holds the result.
 */
public class jFrameSelettoreMultiplo extends JDialog {

    /** Creates new form jFrameSelettoreMultiplo */
    public jFrameSelettoreMultiplo() {
        initComponents();
        // -1 means nothing was confirmed. It stays so if the window is closed without using the
        // buttons.
        indiceSelezionato=-1;
    }

  
    
    private void initComponents() {
        jPanelCentrale = new JPanel();
        jPanelComandi = new JPanel();
        jPanel5 = new JPanel();
        cpBottoneStandart2 = new cpBottoneStandart();
        cpBottoneStandart1 = new cpBottoneStandart();
        jPanelSelettoreMultiplo1 = new jPanelSelettoreMultiplo();
        // Modal plus always-on-top keeps the dialog in front while it waits for a choice.
        setAlwaysOnTop(true);
        setModal(true);
        setResizable(false);
        jPanelCentrale.setLayout(new BorderLayout());

        jPanelComandi.setBackground(new Color(255, 255, 255));
        jPanelComandi.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        jPanelComandi.setPreferredSize(new Dimension(100, 38));
        jPanelComandi.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 7));

        jPanel5.setBackground(new Color(255, 255, 255));
        jPanel5.setPreferredSize(new Dimension(120, 22));
        jPanel5.setLayout(new GridLayout(1, 0, 10, 3));

        cpBottoneStandart2.setEffetto(0);
        cpBottoneStandart2.setTitolo("Annulla");
        // Both buttons react to mouse clicks through a MouseListener.
        cpBottoneStandart2.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                cpBottoneStandart2MouseClicked(evt);
            }
        });

        // Gives each button a 55x22 minimum inside the one-row grid.
        GroupLayout cpBottoneStandart2Layout = new GroupLayout(cpBottoneStandart2);
        cpBottoneStandart2.setLayout(cpBottoneStandart2Layout);
        cpBottoneStandart2Layout.setHorizontalGroup(
            cpBottoneStandart2Layout.createParallelGroup(GroupLayout.LEADING).add(0, 55, Short.MAX_VALUE));
        cpBottoneStandart2Layout.setVerticalGroup(
            cpBottoneStandart2Layout.createParallelGroup(GroupLayout.LEADING).add(0, 22, Short.MAX_VALUE));

        jPanel5.add(cpBottoneStandart2);

        cpBottoneStandart1.setEffetto(0);
        cpBottoneStandart1.setTitolo("OK");
        cpBottoneStandart1.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                cpBottoneStandart1MouseClicked(evt);
            }
        });

        GroupLayout cpBottoneStandart1Layout = new GroupLayout(cpBottoneStandart1);
        cpBottoneStandart1.setLayout(cpBottoneStandart1Layout);
        cpBottoneStandart1Layout.setHorizontalGroup(
            cpBottoneStandart1Layout.createParallelGroup(GroupLayout.LEADING).add(0, 55, Short.MAX_VALUE));
        cpBottoneStandart1Layout.setVerticalGroup(
            cpBottoneStandart1Layout.createParallelGroup(GroupLayout.LEADING).add(0, 22, Short.MAX_VALUE));

        jPanel5.add(cpBottoneStandart1);

        jPanelComandi.add(jPanel5);

        jPanelCentrale.add(jPanelComandi, BorderLayout.PAGE_END);

        jPanelCentrale.add(jPanelSelettoreMultiplo1, BorderLayout.CENTER);

        getContentPane().add(jPanelCentrale, BorderLayout.CENTER);

        pack();
    }

    /**
     * Copies the panel's value, which is the chosen tag when tags were given, otherwise the
     * zero-based position.
     */
    private void cpBottoneStandart1MouseClicked(MouseEvent evt) {
        this.indiceSelezionato=this.jPanelSelettoreMultiplo1.getIndiceSelezionato();
        this.setVisible(false);
    }

    /**
     * Cancelling always reports -1, whatever was selected.
     */
    private void cpBottoneStandart2MouseClicked(MouseEvent evt) {
        this.indiceSelezionato=-1;
        this.setVisible(false);
    }
        
    public String getTitoloSelettore() {
      return titoloSelettore;
    }

    public void setTitoloSelettore(String titoloSelettore) {
      this.titoloSelettore = titoloSelettore;
      this.jPanelSelettoreMultiplo1.setTitoloSelettore(titoloSelettore );
    }

    public long getIndiceSelezionato() {
      return indiceSelezionato;
    }

    public void setIndiceSelezionato(long indiceSelezionato) {
      this.indiceSelezionato = indiceSelezionato;
    }
    
    /**
     * With no tags, the result is the position of the chosen element.
     */
    public void AggiungiElementi(String[]Elementi){
      this.jPanelSelettoreMultiplo1.AggiungiElementi(Elementi,null);
    }
    
    public void AggiungiElementi(String[]Elementi,long[]tag){
      this.jPanelSelettoreMultiplo1.AggiungiElementi(Elementi,tag);
    }
        
        

    private cpBottoneStandart cpBottoneStandart1;
    private cpBottoneStandart cpBottoneStandart2;
    private JPanel jPanel5;
    private JPanel jPanelCentrale;
    private JPanel jPanelComandi;
    private jPanelSelettoreMultiplo jPanelSelettoreMultiplo1;
    private String titoloSelettore;
    private long indiceSelezionato;               
      
}
