/*
 * A fixed 350 by 150 modal dialog that shows a message beside a left margin, with up to four
 * preset buttons in a right-aligned strip at the bottom. jbInit builds all four buttons hidden and
 * gives them IDs 0 to 3. The two-argument constructor then makes visible the set chosen by a
 * TipoMessaggio value. Every button, by mouse click or action, reaches BT_OK_mouseClicked, which
 * turns the ID into a MessaggioRestituito code and hides the dialog. After setVisible(true)
 * returns, the caller reads getBottoneSelezionato.
 */
package alrenor.Dialog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import alrenor.BottoniApplicazioni.cpBottonePredefinito;
import alrenor.FunzioniVarie;

public class cpMessaggio
     extends JDialog {
    /**
     * The returned code comes from the ID set in jbInit (0 to 3), not from this constructor
     * argument.
     */
    cpBottonePredefinito BT_OK = new cpBottonePredefinito(MessaggioRestituito.OK);

    cpBottonePredefinito BT_Annulla = new cpBottonePredefinito(MessaggioRestituito.ANULLA);

    cpBottonePredefinito BT_si = new cpBottonePredefinito(MessaggioRestituito.SI);

    cpBottonePredefinito BT_no = new cpBottonePredefinito(MessaggioRestituito.NO);

    private String Messaggio;

    /**
     * Only this constructor keeps the dialog always on top. It shows just OK, and the label reads
     * the jbInit placeholder until setMessaggio is called.
     */
    public cpMessaggio() {
        setAlwaysOnTop(true);
        try {
            jbInit();
            this.BT_OK.setVisible(true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * jbInit errors are printed and construction goes on, so the button switch below still runs.
     */
    public cpMessaggio(int tipoMsg,
                       String msg) {
        try {
            jbInit();
            this.Messaggio = msg;
            this.jLB_Titolo.setText(msg);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Any other value leaves all four buttons hidden. Example: si_no_annulla (4) shows Si, No
        // and Annulla; with OK hidden the strip reads Annulla, No, Si from the left.
        switch (tipoMsg) {
        case TipoMessaggio.ok:
            this.BT_OK.setVisible(true);
            break;

        case TipoMessaggio.ok_annulla:
            this.BT_OK.setVisible(true);
            this.BT_Annulla.setVisible(true);
            break;

        case TipoMessaggio.si_no:
            this.BT_si.setVisible(true);
            this.BT_no.setVisible(true);
            break;

        case TipoMessaggio.si_no_annulla:
            this.BT_si.setVisible(true);
            this.BT_no.setVisible(true);
            this.BT_Annulla.setVisible(true);
            break;

        default:
            ;
        }
    }

    private void jbInit()
                throws Exception {
        // 0 matches no MessaggioRestituito constant, so it stays as the result when the dialog is
        // closed without a button.
        this.MessaggioSel = 0;
        this.setSize(350,
                     150);
        FunzioniVarie.CentraFinestra(this);
        getContentPane()
                .setLayout(borderLayout1);

        jP_Inferiore.setBackground(Color.white);
        jP_Inferiore.setBorder(BorderFactory.createLoweredBevelBorder());
        jP_Inferiore.setLayout(flowLayout1);
        // BT_OK_mouseClicked switches on these IDs, so they must stay 0 to 3 and distinct.
        BT_OK.setID(0);
        BT_Annulla.setID(1);
        BT_si.setID(2);
        BT_no.setID(3);
        BT_OK.addMouseListener(new cpMessaggio_BT_OK_mouseAdapter(this,
                BT_OK));
        BT_OK.addActionListener(new ActionListener(){

            public void actionPerformed(ActionEvent e) {
                BT_OK_mouseClicked(null,
                                   BT_OK);
            }
        });

        BT_OK.setBorder(null);
        BT_Annulla.addMouseListener(new cpMessaggio_BT_OK_mouseAdapter(this,
                BT_Annulla));
        BT_Annulla.addActionListener(new ActionListener(){

            public void actionPerformed(ActionEvent e) {
                BT_OK_mouseClicked(null,
                                   BT_Annulla);
            }
        });

        BT_si.addMouseListener(new cpMessaggio_BT_OK_mouseAdapter(this,
                BT_si));
        BT_si.addActionListener(new ActionListener(){

            public void actionPerformed(ActionEvent e) {
                BT_OK_mouseClicked(null,
                                   BT_si);
            }
        });

        BT_no.addMouseListener(new cpMessaggio_BT_OK_mouseAdapter(this,
                BT_no));
        BT_no.addActionListener(new ActionListener(){

            public void actionPerformed(ActionEvent e) {
                BT_OK_mouseClicked(null,
                                   BT_no);
            }
        });

        // Being modal, setVisible(true) blocks the caller until a button handler calls
        // setVisible(false).
        this.setModal(true);
        this.setResizable(false);
        jPanelMargine.setPreferredSize(new Dimension(120, 10));
        flowLayout1.setAlignment(FlowLayout.RIGHT);
        flowLayout1.setVgap(0);
        jLB_Titolo.setFont(new Font("Lucida Grande",
                                    Font.PLAIN,
                                    12));
        jLB_Titolo.setText("jLabel1");
        getContentPane().
                       add(jP_Inferiore,
                           BorderLayout.SOUTH);
        // Add order fixes the left-to-right order in the right-aligned strip: Annulla, OK, No, Si.
        // Each starts hidden and the constructor reveals the needed ones.
        jP_Inferiore.add(BT_Annulla);
        BT_Annulla.setVisible(false);
        jP_Inferiore.add(BT_OK);
        BT_OK.setVisible(false);
        jP_Inferiore.add(BT_no);
        BT_no.setVisible(false);
        jP_Inferiore.add(BT_si);
        getContentPane()
                .add(jPanelMargine,
                     BorderLayout.WEST);
        getContentPane()
                .add(jLB_Titolo,
                     BorderLayout.CENTER);
        BT_si.setVisible(false);
        jP_Inferiore.setPreferredSize(new Dimension(100, 40));
    }

    BorderLayout borderLayout1 = new BorderLayout();

    JPanel jP_Inferiore = new JPanel();

    FlowLayout flowLayout1 = new FlowLayout();

    private int MessaggioSel;

    JPanel jPanelMargine = new JPanel();

    TitledBorder titledBorder1 = new TitledBorder("");

    JLabel jLB_Titolo = new JLabel();

    /**
     * The event may be null, because the action listeners pass null; only bt is used. Example:
     * Annulla has ID 1, so MessaggioSel becomes ANULLA (2). An unknown ID keeps the earlier value
     * but still hides the dialog. If one press fires both the mouse and the action listener, the
     * same value is written twice.
     */
    public void BT_OK_mouseClicked(MouseEvent e,
                                   cpBottonePredefinito bt) {
        // converte l'ID del bottone premuto nel valore restituito
        switch (bt.getID()) {
        case 0:
            this.MessaggioSel = MessaggioRestituito.OK;
            break;

        case 1:
            this.MessaggioSel = MessaggioRestituito.ANULLA;
            break;

        case 2:
            this.MessaggioSel = MessaggioRestituito.SI;
            break;

        case 3:
            this.MessaggioSel = MessaggioRestituito.NO;
            break;

        default:
            ;
        }

        this.setVisible(false);
    }

    /**
     * Gives 0 if no button was pressed, otherwise OK, ANULLA, SI or NO; CANCELLA is never produced
     * here.
     */
    public int getBottoneSelezionato() {
        return this.MessaggioSel;
    }

    public void setMessaggio(String Messaggio) {
        this.Messaggio = Messaggio;
        jLB_Titolo.setText(Messaggio);
    }

    public String getMessaggio() {
        return this.Messaggio;
    }

}
