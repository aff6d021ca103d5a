/*
 * Builds a scrollable single-choice list of radio buttons under a title header and records the
 * chosen entry. Each button's name stores its value as text, either the caller's tag or its
 * position, and a change listener parses that name into indiceSelezionato and tagSelezionato and
 * copies the label into TestoSelezionato when a button becomes selected. The ButtonGroup keeps at
 * most one button selected.
 */
package alrenor.oggettiselettori;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import alrenor.ElementiGrafici.TestataFinestreLight;

public class jPanelSelettoreMultiplo extends JPanel {

  protected JPanel pannello;
  protected BoxLayout lay;
  
      public String TestoSelezionato;
      protected long tagSelezionato;

    public JPanel getPannello() {
      return pannello;
    }

    public void setPannello(JPanel pannello) {
      this.pannello = pannello;
    }

    public String getTestoSelezionato() {
      return TestoSelezionato;
    }

    public long getTagSelezionato() {
      return tagSelezionato;
    }
    
    
    
    /** Creates new form jPanelSelettoreMultiplo */
    public jPanelSelettoreMultiplo() {
        initComponents();
        // pannello is created after initComponents and becomes the scroll pane's view only when
        // AggiungiElementi runs.
        pannello=new JPanel();
        lay=new BoxLayout(pannello, BoxLayout.Y_AXIS);
        pannello.setLayout(lay);
        pannello.setBackground(Color.WHITE);
    }
    
    public void AggiungiElementi(String[] Elementi, long[] tag){
      
    
      
      
      
      for (int i = 0; i <= Elementi.length - 1; i++) {
              
        JRadioButton bott;
              
        bott = new JRadioButton(Elementi[i]);
              
        bott.addChangeListener(new ChangeListener() {

          public void stateChanged(ChangeEvent evt) {
                  bottStateChanged(evt);
                }});
                
              
          // The value is stored as the button name text and parsed back to a long in
          // bottStateChanged; tag, when given, must have an entry for every element.
          if (tag!=null) bott.setName(String.valueOf(tag[i])); else bott.setName(String.valueOf(i));
          bott.setBackground(Color.WHITE);
            bott.setForeground(Color.DARK_GRAY);
            this.buttonGroup1.add(bott);

          pannello.add(bott);
              
              
              // In the vertical BoxLayout this lets each button stretch across the width while
              // staying at most 30 pixels tall.
              bott.setMaximumSize(new Dimension(2000, 30));
              bott.setSize(new Dimension(2000, 30));
              // Each new button takes the group's selection in turn, firing the listener each
              // time, so the loop ends with the last button selected.
              bott.setSelected(true);
                      
        
      }
      jScrollPane1.setViewportView(this.pannello);
      // Then the group's first button is selected, leaving the recorded fields on the first
      // element ever added; with an empty array and no earlier buttons, nextElement throws
      // NoSuchElementException.
      this.buttonGroup1.getElements().nextElement().setSelected(true);
    }
    
    public void bottStateChanged(ChangeEvent evt) {
      
      JRadioButton rb=(JRadioButton)evt.getSource();
      // Change events also arrive on deselection and on rollover or press, so this check lets only
      // a selected button write the fields.
      if (rb.isSelected()){
               
        // the button name holds the tag (a long) or the position
        this.indiceSelezionato=Long.parseLong(rb.getName());
       // Index and tag get the same parsed name, so they differ only in how the caller reads them.
       this.tagSelezionato=Long.parseLong(rb.getName());
       this.TestoSelezionato=rb.getText();
        
      }
      
      
    }

    
    
    private ButtonGroup buttonGroup1;
    private JLabel jLabelTitolo;
    private JScrollPane jScrollPane1;
    private TestataFinestreLight testataFinestreLight1;
    private String titoloSelettore;
    private long indiceSelezionato;
          
    
    private void initComponents() {

        buttonGroup1 = new ButtonGroup();
        testataFinestreLight1 = new TestataFinestreLight();
        jLabelTitolo = new JLabel();
        jScrollPane1 = new JScrollPane();

        setLayout(new BorderLayout());

        testataFinestreLight1.setPreferredSize(new Dimension(100, 35));
        testataFinestreLight1.setLayout(new BorderLayout());

        jLabelTitolo.setFont(new Font("Arial", Font.PLAIN, 16));
        jLabelTitolo.setText("  Scheda Selettore");
        testataFinestreLight1.add(jLabelTitolo, BorderLayout.CENTER);

        add(testataFinestreLight1, BorderLayout.PAGE_START);

        add(jScrollPane1, BorderLayout.CENTER);
    }
    public String getTitoloSelettore() {
      return titoloSelettore;
    }

    public void setTitoloSelettore(String titoloSelettore) {
      this.titoloSelettore = titoloSelettore;
      // A leading space is added before the title in the header label.
      this.jLabelTitolo.setText(" "+titoloSelettore);
    }

    public long getIndiceSelezionato() {
      return indiceSelezionato;
    }

    public void setIndiceSelezionato(long indiceSelezionato) {
      this.indiceSelezionato = indiceSelezionato;
      // The argument is used as a component position in pannello, not as a tag, and must be below
      // the number of buttons. Selecting fires bottStateChanged, which then overwrites
      // indiceSelezionato with that button's name value.
      JRadioButton mom=(JRadioButton)this.pannello.getComponent((int)indiceSelezionato);
      mom.setSelected(true);
    }
}
