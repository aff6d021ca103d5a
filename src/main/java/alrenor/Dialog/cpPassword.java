/*
 * A login dialog that shows a key image, a user-name field and a password field, with OK and
 * Annulla buttons. The caller shows it and the dialog hides itself. An OK click or Enter in the
 * password field copies both fields into NomeUtente and Password, while Enter in the name field
 * only moves focus on. Annulla or the window's close button mark the operation as cancelled.
 * Afterwards the caller reads getNomeUtente, getPassword and isOperazione_annullata, and the
 * setters for the titles and user name also write through to the matching labels and field.
 */
package alrenor.Dialog;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import alrenor.BottoniApplicazioni.cpBottoneStandart;
import alrenor.ElementiGrafici.cpPictureBox;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

public class cpPassword extends JDialog {

      /**
       * Set to true by the Annulla action path, the window's close button or the setter. OK and
       * Enter leave it unchanged.
       */
      protected boolean operazione_annullata;

    private String NomeUtente;

    private String Password;

    private String TitoloNomeUtente;

    private String TitoloPassword;

    /**
     * Starts empty while the title label shows its own default text, so getTitolo returns "" until
     * setTitolo is called. TitoloNomeUtente and TitoloPassword likewise stay null until their
     * setters run.
     */
    protected String titolo = "";

    private cpBottoneStandart cpBottoneAnnulla;

    private cpBottoneStandart cpBottoneOK;

    private cpPictureBox cpPictureBox1;

    private JLabel jLabelNomeUtente;

    private JLabel jLabelPassword;

    private JLabel jLabelTitolo;

    private JPasswordField jPasswordField1;

    private JTextField jTextFieldNomeUtente;

    public String getTitoloPassword() {
        return TitoloPassword;
    }

    public void setTitoloPassword(String TitoloPassword) {
        this.TitoloPassword = TitoloPassword;
        jLabelPassword.setText(TitoloPassword);
    }

    public boolean isOperazione_annullata() {
        return operazione_annullata;
    }

    /**
     * The only way to reset the flag to false, for example before the same dialog is shown again.
     */
    public void setOperazione_annullata(boolean operazione_annullata) {
        this.operazione_annullata = operazione_annullata;
    }

    public String getTitolo() {
        return titolo;
    }

    public void setTitolo(String titolo) {
        this.titolo = titolo;
        jLabelTitolo.setText(titolo);
    }

    public String getTitoloNomeUtente() {
        return TitoloNomeUtente;
    }

    public void setTitoloNomeUtente(String TitoloNomeUtente) {
        this.TitoloNomeUtente = TitoloNomeUtente;
        jLabelNomeUtente.setText(TitoloNomeUtente);
    }

    /**
     * initComponents must come first, because it creates cpPictureBox1, which CaricaIcone uses.
     */
    public cpPassword() {
        initComponents();
        CaricaIcone();

    }

    /**
     * If the image is not found, getResource yields null and that null is passed on unchanged.
     */
    private void CaricaIcone() {
        // The path is relative to this class's package, so the image is looked up under
        // alrenor/Dialog/Immagini.
        this.cpPictureBox1.setImmagineDaVisualizzare(cpPassword.class.getResource("Immagini/Chiave.png"));
        cpPictureBox1.repaint();
    }

    private void initComponents() {

        cpPictureBox1 = new cpPictureBox();
        jTextFieldNomeUtente = new JTextField();
        jLabelNomeUtente = new JLabel();
        jLabelPassword = new JLabel();
        cpBottoneOK = new cpBottoneStandart();
        cpBottoneAnnulla = new cpBottoneStandart();
        jPasswordField1 = new JPasswordField();
        jLabelTitolo = new JLabel();

        // Closing the window disposes the dialog, while OK and Annulla only hide it. The listener
        // below runs before disposal, and the stored name and password keep their earlier values.
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        // The window's close button cancels, like Annulla.
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                operazione_annullata = true;
            }
        });
        setBackground(new Color(255, 255, 255));
        setResizable(false);

        cpPictureBox1.setRidimensiona(true);

        // The empty layout holds only a gap with preferred size 100 in each axis, which gives the
        // picture box a 100 by 100 preferred size. The OK and Annulla buttons get 91 by 33 and 86
        // by 32 the same way.
        GroupLayout cpPictureBox1Layout = new GroupLayout(cpPictureBox1);
        cpPictureBox1.setLayout(cpPictureBox1Layout);
        cpPictureBox1Layout.setHorizontalGroup(
            cpPictureBox1Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 100, Short.MAX_VALUE)
        );
        cpPictureBox1Layout.setVerticalGroup(
            cpPictureBox1Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 100, Short.MAX_VALUE)
        );

        jTextFieldNomeUtente.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jTextFieldNomeUtenteActionPerformed(evt);
            }
        });
        // Enter here does not confirm; it only moves focus to the password field.
        jTextFieldNomeUtente.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jTextFieldNomeUtenteKeyPressed(evt);
            }
        });

        jLabelNomeUtente.setForeground(new Color(0, 0, 204));
        jLabelNomeUtente.setText("Nome Utente");

        jLabelPassword.setForeground(new Color(0, 0, 204));
        jLabelPassword.setText("Password");

        cpBottoneOK.setTitolo("OK");
        // OK reacts only to mouse clicks; Enter in the password field is the keyboard route to the
        // same result.
        cpBottoneOK.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                cpBottoneOKMouseClicked(evt);
            }
        });

        GroupLayout cpBottoneOKLayout = new GroupLayout(cpBottoneOK);
        cpBottoneOK.setLayout(cpBottoneOKLayout);
        cpBottoneOKLayout.setHorizontalGroup(
            cpBottoneOKLayout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 91, Short.MAX_VALUE)
        );
        cpBottoneOKLayout.setVerticalGroup(
            cpBottoneOKLayout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 33, Short.MAX_VALUE)
        );

        cpBottoneAnnulla.setTitolo("Annulla");
        // Annulla has two listeners that do different halves: the mouse click empties the stored
        // name and password, and the action sets operazione_annullata. A path that fires only one
        // of them gets only its half.
        cpBottoneAnnulla.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                cpBottoneAnnullaMouseClicked(evt);
            }
        });
        cpBottoneAnnulla.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cpBottoneAnnullaActionPerformed(evt);
            }
        });

        GroupLayout cpBottoneAnnullaLayout = new GroupLayout(cpBottoneAnnulla);
        cpBottoneAnnulla.setLayout(cpBottoneAnnullaLayout);
        cpBottoneAnnullaLayout.setHorizontalGroup(
            cpBottoneAnnullaLayout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 86, Short.MAX_VALUE)
        );
        cpBottoneAnnullaLayout.setVerticalGroup(
            cpBottoneAnnullaLayout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 32, Short.MAX_VALUE)
        );

        // Enter here confirms just like the OK click.
        jPasswordField1.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jPasswordField1KeyPressed(evt);
            }
        });

        jLabelTitolo.setFont(new Font("Arial", Font.BOLD, 14));
        jLabelTitolo.setForeground(new Color(0, 0, 204));
        jLabelTitolo.setText("INDICARE I DATI DI ACCESSO");

        // Horizontally there is a 28-pixel margin, then the title at 309 wide, then below it the
        // picture and a 29-pixel gap before a column as wide as its widest member. That member is
        // the button row at 86 + 14 + 91 = 191 pixels, and the password field, added without fixed
        // sizes, stretches to it. Vertically there are 25 pixels above the title, then a gap
        // preferring 31 pixels that can grow. The image sits beside the labels and fields,
        // followed by 22 pixels, the buttons and 23 pixels below.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .add(28, 28, 28)
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(jLabelTitolo, GroupLayout.PREFERRED_SIZE, 309, GroupLayout.PREFERRED_SIZE)
                    .add(layout.createSequentialGroup()
                        .add(cpPictureBox1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .add(29, 29, 29)
                        .add(layout.createParallelGroup(GroupLayout.TRAILING, false)
                            .add(jPasswordField1)
                            .add(layout.createParallelGroup(GroupLayout.LEADING)
                                .add(layout.createSequentialGroup()
                                    .add(cpBottoneAnnulla, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                    .add(14, 14, 14)
                                    .add(cpBottoneOK, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .add(layout.createSequentialGroup()
                                    .add(10, 10, 10)
                                    .add(jLabelNomeUtente, GroupLayout.PREFERRED_SIZE, 170, GroupLayout.PREFERRED_SIZE))
                                .add(jTextFieldNomeUtente, GroupLayout.PREFERRED_SIZE, 190, GroupLayout.PREFERRED_SIZE))
                            .add(jLabelPassword, GroupLayout.PREFERRED_SIZE, 180, GroupLayout.PREFERRED_SIZE))))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .add(25, 25, 25)
                .add(jLabelTitolo)
                .addPreferredGap(LayoutStyle.RELATED, 31, Short.MAX_VALUE)
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(cpPictureBox1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(layout.createSequentialGroup()
                        .add(jLabelNomeUtente)
                        .add(4, 4, 4)
                        .add(jTextFieldNomeUtente, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(jLabelPassword)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(jPasswordField1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .add(22, 22, 22)
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(cpBottoneAnnulla, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(cpBottoneOK, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .add(23, 23, 23))
        );

        // pack sizes the non-resizable dialog to the preferred size of the layout above, so it
        // must come after the layout is set.
        pack();
    }


    /**
     * Copies both fields into the stored values; getPassword returns a char array, turned here
     * into a String.
     */
    private void cpBottoneOKMouseClicked(MouseEvent evt) {
        NomeUtente = jTextFieldNomeUtente.getText();
        Password = new String(jPasswordField1.getPassword());
        setVisible(false);
    }

    /**
     * Empties the stored values but not the fields, and leaves operazione_annullata to the action
     * listener.
     */
    private void cpBottoneAnnullaMouseClicked(MouseEvent evt) {
        NomeUtente = "";
        Password = "";
        setVisible(false);
    }

    private void jTextFieldNomeUtenteActionPerformed(ActionEvent evt) {

    }

    private void jTextFieldNomeUtenteKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            jPasswordField1.requestFocus();
        }
    }

    /**
     * Same result as an OK click; any other key is typed normally.
     */
    private void jPasswordField1KeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            NomeUtente = jTextFieldNomeUtente.getText();
            Password = new String(jPasswordField1.getPassword());
            setVisible(false);
        }
    }

    private void cpBottoneAnnullaActionPerformed(ActionEvent evt) {
        operazione_annullata = true;
        setVisible(false);
    }

    /**
     * @return the NomeUtente
     */
    public String getNomeUtente() {
        // Reads the text field live and overwrites the stored value, so the result reflects the
        // field even after Annulla emptied NomeUtente or the window was closed.
        NomeUtente = jTextFieldNomeUtente.getText();
        return NomeUtente;
    }

    /**
     * @param NomeUtente the NomeUtente to set
     */
    public void setNomeUtente(String NomeUtente) {
        // Also fills the text field, so it serves to prefill the user name.
        this.NomeUtente = NomeUtente;
        jTextFieldNomeUtente.setText(NomeUtente);
    }

    /**
     * @return the Password
     */
    public String getPassword() {
        // Returns the stored value only: null until OK, Enter, an Annulla click or setPassword,
        // and "" after an Annulla click.
        return Password;
    }

    /**
     * @param Password the Password to set
     */
    public void setPassword(String Password) {
        // Unlike setNomeUtente, this does not fill the password field, and a later OK or Enter
        // replaces the value with the field's contents.
        this.Password = Password;
    }

}
