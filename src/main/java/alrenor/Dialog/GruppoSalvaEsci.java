package alrenor.Dialog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

import alrenor.BottoniApplicazioni.cpBottoneStandart;

/*
  Questa Classe  serve nella costruzione dei Dialog in alto a destra
  di una possibile maschera.. contiene i due bottoni salva ed Esci
  Salva=0 ritorna un valore 0
  Esci=1 Ritorna un valore 1
 */
public class GruppoSalvaEsci extends JPanel{

    /**
     * Both buttons call the same listener method, and only these values tell them apart.
     */
    public final static int SelezionatoSalva=0;
    public final static int SelezionatoEsci=1;

    //Riferimento che verra settato da chi va a utilizzare la classe //
    private EventiGruppoSalvaEsci EventoGruppoSalvaEsci;
    public GruppoSalvaEsci() {
        try {
            jbInit();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Uses fields declared further down. Field initializers run before the constructor body, so
     * they already exist here.
     */
    private void jbInit() throws Exception {
        this.setLayout(borderLayout1);
        //Bottone Salva Costruisci e Aggiungi i suoi Eventi//
        cpBottoneSalva.setPreferredSize(new Dimension(80, 25));
        cpBottoneSalva.setTitolo("Salva");
        cpBottoneSalva.setEffetto(0);
        cpBottoneSalva.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent evento) {
                cpBottoneSalva_mouseClicked();

            }

        });
        //Bottone Esci Costruiamo e Aggiungiamo i suoi Eventi//
        cpBottoneEsci.setPreferredSize(new Dimension(80, 25));
        cpBottoneEsci.setTitolo("Esci");
        cpBottoneEsci.setEffetto(0);
        cpBottoneEsci.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent evento) {
                cpBottoneEsci_mouseClicked();
            }

        });

        // Componenti Vari e Aggiungiamoli al pannello JPanel//
        jPanelBottoni.setLayout(flowLayout2);
        jPanelLinea.setBackground(Color.black);
        // A 2-pixel black strip at NORTH, drawn as a line above the buttons.
        jPanelLinea.setPreferredSize(new Dimension(2,2));
        jPanelBottoni.setBackground(Color.WHITE);
        jPanelBottoni.setOpaque(true);
        jPanelBottoni.add(cpBottoneSalva);
        jPanelBottoni.add(cpBottoneEsci);

        // Aggiungiamo al gruppo Salva Esci i componenti//
        this.add(jPanelLinea, BorderLayout.NORTH);
        this.add(jPanelBottoni, BorderLayout.CENTER);
    }
    cpBottoneStandart cpBottoneSalva = new cpBottoneStandart();
     cpBottoneStandart cpBottoneEsci= new cpBottoneStandart();

     JPanel jPanelBottoni = new JPanel();

     FlowLayout  flowLayout2 = new FlowLayout();

     BorderLayout borderLayout1 = new BorderLayout();

     JPanel jPanelLinea = new JPanel();

     //Serve se un volta costruito il pannello sn se devono essere
     //chiesti degli altri metodi oltre a quelli descritti all'inizio
     //ti verra riembiavata la funzione e basta simgolemntere i metodi
     public void AggiungiEventoGruppoSE(EventiGruppoSalvaEsci EventoGruppoSE) {
       // Only one listener is kept, so a second call replaces the first.
       EventoGruppoSalvaEsci=EventoGruppoSE;
     }

    public void cpBottoneSalva_mouseClicked() {
        try {
        	// Any exception from the listener, including one when no listener was registered, is
        	// shown to the user with its text.
        	EventoGruppoSalvaEsci.QuandoSiSalva(SelezionatoSalva);
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this,ex.toString());
        }
     }

      public void cpBottoneEsci_mouseClicked() {
        try {
            // As with Salva, any exception from the listener is shown to the user with its text.
            EventoGruppoSalvaEsci.QuandoSiSalva(SelezionatoEsci);
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this,ex.toString());
        }
     }

     }
