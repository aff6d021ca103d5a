/*
 * Asks for one password in a small dialog with a key picture, an Annulla button and an OK button.
 * initComponents builds and lays out the widgets and wires their listeners; CaricaIcone then loads
 * the picture into the cpPictureBox, so the constructor must keep that order. OK and Enter in the
 * field both read the typed characters into Password, set pw_vuota and clear operazione_annullata,
 * while Annulla and the window's close button leave it true. Every path ends by hiding the dialog,
 * after which the caller reads the outcome through isOperazione_annullata, isPw_vuota and
 * getPassword.
 */
package alrenor.Dialog;

import java.awt.event.KeyEvent;

import javax.swing.JDialog;

import alrenor.ElementiGrafici.cpPictureBox;

public class cpSolo_Password extends JDialog 
{

    /*------------------------- PROTECTED    -------------------------*/
    protected boolean operazione_annullata=true;
    /**
     * True when the confirmed password had zero characters; it is only computed on OK or Enter,
     * and setPw_vuota can overwrite it.
     */
    protected boolean pw_vuota;
    protected String titolo="";
    private javax.swing.JPasswordField jPasswordField1;
    private javax.swing.JLabel jLabelPassword;
	/*-------------------------   PRIVATI     -------------------------*/

    private char[] Password;
    private alrenor.BottoniApplicazioni.cpBottoneStandart cpBottoneAnnulla;
    private alrenor.BottoniApplicazioni.cpBottoneStandart cpBottoneOK;
    private cpPictureBox cpPictureBox1;
    private javax.swing.JLabel jLabelTitolo;
	
	
    /*-------------------------   get/set     -------------------------*/
    public String getTitolo() 
    {
        return titolo;
    }
    /**
     * Updates the stored title and the top label together, so it needs initComponents to have
     * created the label, which the constructor does.
     */
    public void setTitolo(String titolo) 
    {
        this.titolo = titolo;
        jLabelTitolo.setText(titolo);
    }
    public boolean isPw_vuota() 
    {
        return pw_vuota;
    }
    /**
     * Lets the caller preset or reset the empty flag; the next OK or Enter replaces it.
     */
    public void setPw_vuota(boolean pw_vuota) 
    {
        this.pw_vuota = pw_vuota;
    }
    public boolean isOperazione_annullata() 
    {
        return operazione_annullata;
    }
    /*-------------------------  Costruttore  -------------------------*/
    /** Creates new form Password */
    public cpSolo_Password() 
    {
        initComponents();
        CaricaIcone();
    }
    /*-------------------------   Private     -------------------------*/
    private void CaricaIcone()
    {
        // The path is resolved next to this class's package; if the resource is absent getResource
        // gives null, which cpPictureBox.CaricaImmagine turns into an empty image rather than an
        // error.
        cpPictureBox1.setImmagineDaVisualizzare(cpSolo_Password.class.getResource("Immagini/Chiave.png"));
        cpPictureBox1.repaint();
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        cpPictureBox1 = new cpPictureBox();
        jLabelPassword = new javax.swing.JLabel();
        cpBottoneOK = new alrenor.BottoniApplicazioni.cpBottoneStandart();
        cpBottoneAnnulla = new alrenor.BottoniApplicazioni.cpBottoneStandart();
        jPasswordField1 = new javax.swing.JPasswordField();
        jLabelTitolo = new javax.swing.JLabel();

        // The dialog is disposed when closed from its title bar, whereas OK, Enter and Annulla
        // only hide it.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // The window's close button cancels, like Annulla.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                operazione_annullata = true;
            }
        });
        setBackground(new java.awt.Color(255, 255, 255));
        setResizable(false);
        // Lets the picture box scale the key image to its 100 by 100 area through its resize
        // drawing mode instead of drawing it at natural size.
        cpPictureBox1.setRidimensiona(true);

        org.jdesktop.layout.GroupLayout cpPictureBox1Layout = new org.jdesktop.layout.GroupLayout(cpPictureBox1);
        cpPictureBox1.setLayout(cpPictureBox1Layout);
        cpPictureBox1Layout.setHorizontalGroup(
            cpPictureBox1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(0, 100, Short.MAX_VALUE)
        );
        cpPictureBox1Layout.setVerticalGroup(
            cpPictureBox1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(0, 100, Short.MAX_VALUE)
        );

        jLabelPassword.setForeground(new java.awt.Color(0, 0, 204));
        jLabelPassword.setText("Password");

        cpBottoneOK.setTitolo("OK");
        cpBottoneOK.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cpBottoneOKActionPerformed(evt);
            }
        });

        org.jdesktop.layout.GroupLayout cpBottoneOKLayout = new org.jdesktop.layout.GroupLayout(cpBottoneOK);
        cpBottoneOK.setLayout(cpBottoneOKLayout);
        cpBottoneOKLayout.setHorizontalGroup(
            cpBottoneOKLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(0, 82, Short.MAX_VALUE)
        );
        cpBottoneOKLayout.setVerticalGroup(
            cpBottoneOKLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(0, 33, Short.MAX_VALUE)
        );

        cpBottoneAnnulla.setTitolo("Annulla");
        cpBottoneAnnulla.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cpBottoneAnnullaActionPerformed(evt);
            }
        });

        org.jdesktop.layout.GroupLayout cpBottoneAnnullaLayout = new org.jdesktop.layout.GroupLayout(cpBottoneAnnulla);
        cpBottoneAnnulla.setLayout(cpBottoneAnnullaLayout);
        cpBottoneAnnullaLayout.setHorizontalGroup(
            cpBottoneAnnullaLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(0, 0, Short.MAX_VALUE)
        );
        cpBottoneAnnullaLayout.setVerticalGroup(
            cpBottoneAnnullaLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(0, 32, Short.MAX_VALUE)
        );

        // Listening to key presses lets Enter in the field confirm exactly like the OK button.
        jPasswordField1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jPasswordField1KeyPressed(evt);
            }
        });

        jLabelTitolo.setForeground(new java.awt.Color(0, 0, 204));
        jLabelTitolo.setText("Password");

        // Horizontally: a 28 pixel left margin, then the picture, a 40 pixel gap and a column
        // holding the buttons, the field and the 180 pixel label, with the 309 pixel title above
        // starting at the same left edge; vertically the title sits 17 pixels from the top and the
        // bottom margin is 21.
        org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .add(28, 28, 28)
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(layout.createSequentialGroup()
                        .add(cpPictureBox1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .add(40, 40, 40)
                        .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING, false)
                            .add(org.jdesktop.layout.GroupLayout.TRAILING, layout.createSequentialGroup()
                                .add(cpBottoneAnnulla, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                                .add(cpBottoneOK, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                                .add(9, 9, 9))
                            .add(org.jdesktop.layout.GroupLayout.TRAILING, jPasswordField1)
                            .add(org.jdesktop.layout.GroupLayout.TRAILING, jLabelPassword, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 180, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)))
                    .add(jLabelTitolo, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 309, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(org.jdesktop.layout.GroupLayout.TRAILING, layout.createSequentialGroup()
                .add(17, 17, 17)
                .add(jLabelTitolo)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, 26, Short.MAX_VALUE)
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING, false)
                    .add(org.jdesktop.layout.GroupLayout.TRAILING, layout.createSequentialGroup()
                        .add(jLabelPassword)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(jPasswordField1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                            .add(cpBottoneAnnulla, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                            .add(cpBottoneOK, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)))
                    .add(cpPictureBox1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .add(21, 21, 21))
        );

        // Sizes the dialog to the layout's preferred sizes; since it is not resizable, this size
        // stays fixed.
        pack();
    }

/*-------------------------   PUBBLICI    -------------------------*/
    public void setTitoloPassword(String str)
    {
      // Changes only the label above the field; the title label and titolo are left as they are.
      jLabelPassword.setText(str);
    }


    private void jPasswordField1KeyPressed(java.awt.event.KeyEvent evt)
    {

        // Only Enter is acted on; every other key is left to the field's normal typing.
        if(evt.getKeyCode()==KeyEvent.VK_ENTER)
        {
        // The field's getPassword gives the typed characters as a char array, so an empty field
        // gives length 0 and sets pw_vuota to true.
        Password=jPasswordField1.getPassword();
        if(Password.length==0)
        {pw_vuota = true;}
        else
        {pw_vuota  = false;}

        // Same result as the OK handler: the confirmation is recorded before the dialog is hidden,
        // so the caller sees the final state once it is no longer shown.
        operazione_annullata = false;
        setVisible(false);
        }
    }

    private void cpBottoneOKActionPerformed(java.awt.event.ActionEvent evt) 
    {
        Password=jPasswordField1.getPassword();
        pw_vuota = Password.length == 0;
        operazione_annullata = false;
        setVisible(false);
    }

    private void cpBottoneAnnullaActionPerformed(java.awt.event.ActionEvent evt) 
    {
        // Password and pw_vuota are left as they were, so a caller should check this flag before
        // reading them.
        operazione_annullata = true;
        setVisible(false);
    }

    /**
     * Returns the stored array itself, not a copy: null before any confirmation, otherwise the
     * characters from the last OK or Enter, even after a later Annulla.
     */
    public char[] getPassword() 
    {
        return Password;
    }





}
