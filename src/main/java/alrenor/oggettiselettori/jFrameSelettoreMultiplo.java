/*
 * Shows a modal, always-on-top dialog that wraps a jPanelSelettoreMultiplo radio list with Annulla
 * and OK buttons below it. Callers fill it with AggiungiElementi, may set a title, then show it;
 * since it is modal, setVisible(true) blocks until the dialog is hidden. Afterwards
 * getIndiceSelezionato gives the result: OK copies the panel's current selection value, Annulla
 * sets -1.
 */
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

public class jFrameSelettoreMultiplo extends JDialog {

    /** Creates new form jFrameSelettoreMultiplo */
    public jFrameSelettoreMultiplo() {
        initComponents();
        // Starts at -1, the same value Annulla sets, so closing the window without either button
        // also reads as no choice unless setIndiceSelezionato was called.
        indiceSelezionato=-1;
    }

  
    
    private void initComponents() {
        jPanelCentrale = new JPanel();
        jPanelComandi = new JPanel();
        jPanelBottoni = new JPanel();
        cpBottoneAnnulla = new cpBottoneStandart();
        cpBottoneOK = new cpBottoneStandart();
        jPanelSelettoreMultiplo1 = new jPanelSelettoreMultiplo();
        setAlwaysOnTop(true);
        setModal(true);
        setResizable(false);
        jPanelCentrale.setLayout(new BorderLayout());

        jPanelComandi.setBackground(new Color(255, 255, 255));
        jPanelComandi.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        jPanelComandi.setPreferredSize(new Dimension(100, 38));
        jPanelComandi.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 7));

        jPanelBottoni.setBackground(new Color(255, 255, 255));
        jPanelBottoni.setPreferredSize(new Dimension(120, 22));
        jPanelBottoni.setLayout(new GridLayout(1, 0, 10, 3));

        cpBottoneAnnulla.setEffetto(0);
        cpBottoneAnnulla.setTitolo("Annulla");
        cpBottoneAnnulla.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                cpBottoneAnnullaMouseClicked(evt);
            }
        });

        // The layout holds no children, only a gap with minimum 0, preferred 55 and unbounded
        // maximum, which gives the button a 55x22 preferred size; the vertical group does the same
        // for the height.
        GroupLayout cpBottoneAnnullaLayout = new GroupLayout(cpBottoneAnnulla);
        cpBottoneAnnulla.setLayout(cpBottoneAnnullaLayout);
        cpBottoneAnnullaLayout.setHorizontalGroup(
            cpBottoneAnnullaLayout.createParallelGroup(GroupLayout.LEADING).add(0, 55, Short.MAX_VALUE));
        cpBottoneAnnullaLayout.setVerticalGroup(
            cpBottoneAnnullaLayout.createParallelGroup(GroupLayout.LEADING).add(0, 22, Short.MAX_VALUE));

        jPanelBottoni.add(cpBottoneAnnulla);

        cpBottoneOK.setEffetto(0);
        cpBottoneOK.setTitolo("OK");
        cpBottoneOK.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                cpBottoneOKMouseClicked(evt);
            }
        });

        // Same sizing as the Annulla button, so both cells of the one-row GridLayout match.
        GroupLayout cpBottoneOKLayout = new GroupLayout(cpBottoneOK);
        cpBottoneOK.setLayout(cpBottoneOKLayout);
        cpBottoneOKLayout.setHorizontalGroup(
            cpBottoneOKLayout.createParallelGroup(GroupLayout.LEADING).add(0, 55, Short.MAX_VALUE));
        cpBottoneOKLayout.setVerticalGroup(
            cpBottoneOKLayout.createParallelGroup(GroupLayout.LEADING).add(0, 22, Short.MAX_VALUE));

        jPanelBottoni.add(cpBottoneOK);

        jPanelComandi.add(jPanelBottoni);

        // The buttons sit at the bottom and the selector fills the centre.
        jPanelCentrale.add(jPanelComandi, BorderLayout.PAGE_END);

        jPanelCentrale.add(jPanelSelettoreMultiplo1, BorderLayout.CENTER);

        getContentPane().add(jPanelCentrale, BorderLayout.CENTER);

        // Sizes the dialog once from the preferred sizes; because it is not resizable and pack is
        // not called again, items added later scroll inside this fixed size.
        pack();
    }

    private void cpBottoneOKMouseClicked(MouseEvent evt) {
        // The panel's value is the name of the last selected radio button parsed as a long: the
        // caller's tag when tags were given, otherwise the position.
        this.indiceSelezionato=this.jPanelSelettoreMultiplo1.getIndiceSelezionato();
        this.setVisible(false);
    }

    private void cpBottoneAnnullaMouseClicked(MouseEvent evt) {
        this.indiceSelezionato=-1;
        this.setVisible(false);
    }
        
    public String getTitoloSelettore() {
      return titoloSelettore;
    }

    public void setTitoloSelettore(String titoloSelettore) {
      this.titoloSelettore = titoloSelettore;
      // Also forwarded so the panel's header label shows the title.
      this.jPanelSelettoreMultiplo1.setTitoloSelettore(titoloSelettore );
    }

    public long getIndiceSelezionato() {
      return indiceSelezionato;
    }

    /**
     * Sets only this dialog's result field; it does not select any button in the panel.
     */
    public void setIndiceSelezionato(long indiceSelezionato) {
      this.indiceSelezionato = indiceSelezionato;
    }
    
    public void AggiungiElementi(String[]Elementi){
      // Without tags each button's value is its position, so choosing the first item and pressing
      // OK gives 0.
      this.jPanelSelettoreMultiplo1.AggiungiElementi(Elementi,null);
    }
    
    /**
     * tag needs at least as many entries as Elementi; with tags {10, 20} and the second item
     * chosen, OK gives 20.
     */
    public void AggiungiElementi(String[]Elementi,long[]tag){
      this.jPanelSelettoreMultiplo1.AggiungiElementi(Elementi,tag);
    }
        
        

    private cpBottoneStandart cpBottoneOK;
    private cpBottoneStandart cpBottoneAnnulla;
    private JPanel jPanelBottoni;
    private JPanel jPanelCentrale;
    private JPanel jPanelComandi;
    private jPanelSelettoreMultiplo jPanelSelettoreMultiplo1;
    private String titoloSelettore;
    private long indiceSelezionato;               
      
}
