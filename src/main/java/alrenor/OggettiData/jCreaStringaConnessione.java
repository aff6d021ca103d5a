/*
 * A Swing panel that collects server, login, password and database name, builds a JDBC URL for the
 * selected server kind, and opens a connection. The connection is opened when the Test button is
 * clicked or when Connetti is called directly. Both constructors run initComponents, which creates
 * the text fields that Connetti later reads. The server kind comes from the constructor or from
 * setTipoServerInterno and is read at each connection attempt. Connetti stores the resulting
 * Connection in cnn and records the outcome in StatoConnessione, which callers read through getCnn
 * and isStatoConnessione. The red status label shows progress and result.
 */
package alrenor.OggettiData;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import javax.swing.JOptionPane;

import alrenor.BottoniApplicazioni.cpBottoneStandart;
import alrenor.CampiData.CampoTesto;

public class jCreaStringaConnessione extends javax.swing.JPanel {

    /**
     * Holds the last connection Connetti opened. It is null until one succeeds. A failed attempt
     * throws before the assignment, so the previous connection stays here.
     */
    private Connection cnn;
    /**
     * A TipoServer code. With the no-argument constructor it defaults to 0, which is TIPO_MYSQL.
     */
    private int TipoServerInterno;
    /**
     * Header text. setTitoloConnessione also copies it into jLabelTitolo.
     */
    private String TitoloConnessione;
    /**
     * Becomes true only after DriverManager.getConnection returns in Connetti. Every failed
     * attempt sets it back to false.
     */
    private boolean StatoConnessione = false;

    public jCreaStringaConnessione() {
        initComponents();
    }

    /**
     * Tipo should be a TipoServer code. For any other value Connetti loads no driver and builds an
     * empty URL, so the attempt ends in the failure branch.
     */
    public jCreaStringaConnessione(int Tipo) {
        TipoServerInterno = Tipo;
        initComponents();
    }

    @SuppressWarnings({"UnusedAssignment"})
    private void initComponents() {

        testataFinestreLight1 = new alrenor.ElementiGrafici.TestataFinestreLight();
        jLabelTitolo = new javax.swing.JLabel();
        CampoServer = new alrenor.CampiData.CampoTesto();
        CampoLogin = new alrenor.CampiData.CampoTesto();
        CampoPassword = new alrenor.CampiData.CampoTesto();
        CampoDB = new alrenor.CampiData.CampoTesto();
        TastoTest = new alrenor.BottoniApplicazioni.cpBottoneStandart();
        jLabelStato = new javax.swing.JLabel();

        testataFinestreLight1.setPreferredSize(new java.awt.Dimension(100, 30));

        jLabelTitolo.setFont(new java.awt.Font("Lucida Grande", java.awt.Font.PLAIN, 14)); // NOI18N
        jLabelTitolo.setText("Info");

        org.jdesktop.layout.GroupLayout testataFinestreLight1Layout = new org.jdesktop.layout.GroupLayout(testataFinestreLight1);
        testataFinestreLight1.setLayout(testataFinestreLight1Layout);
        testataFinestreLight1Layout.setHorizontalGroup(
            testataFinestreLight1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(testataFinestreLight1Layout.createSequentialGroup()
                .addContainerGap()
                .add(jLabelTitolo, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 235, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(195, Short.MAX_VALUE))
        );
        testataFinestreLight1Layout.setVerticalGroup(
            testataFinestreLight1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jLabelTitolo, javax.swing.GroupLayout.DEFAULT_SIZE, 36, Short.MAX_VALUE)
        );

        CampoServer.setTitoloCampo("Server (Nome server o IP)");

        CampoLogin.setTitoloCampo("Login");

        CampoPassword.setTitoloCampo("Password");

        CampoDB.setTitoloCampo("Data Base");

        TastoTest.setTitolo("Test");
        // Any mouse click on the button starts a full connection attempt. The attempt runs on the
        // event thread that delivers the click.
        TastoTest.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                TastoTestMouseClicked(evt);
            }
        });

        // The button gets its own layout holding only an empty gap with a preferred size of 93 by
        // 29, which sets its preferred size.
        org.jdesktop.layout.GroupLayout TastoTestLayout = new org.jdesktop.layout.GroupLayout(TastoTest);
        TastoTest.setLayout(TastoTestLayout);
        TastoTestLayout.setHorizontalGroup(
            TastoTestLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(0, 93, Short.MAX_VALUE)
        );
        TastoTestLayout.setVerticalGroup(
            TastoTestLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(0, 29, Short.MAX_VALUE)
        );

        // The same red colour is used for every status message, including success.
        jLabelStato.setForeground(new java.awt.Color(204, 0, 0));

        org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(testataFinestreLight1, javax.swing.GroupLayout.DEFAULT_SIZE, 450, Short.MAX_VALUE)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(CampoServer, javax.swing.GroupLayout.DEFAULT_SIZE, 410, Short.MAX_VALUE)
                    .add(layout.createSequentialGroup()
                        .add(CampoLogin, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 196, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.UNRELATED)
                        .add(CampoPassword, javax.swing.GroupLayout.DEFAULT_SIZE, 196, Short.MAX_VALUE)
                        .add(4, 4, 4)))
                .addContainerGap())
            .add(org.jdesktop.layout.GroupLayout.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
                    .add(CampoDB, javax.swing.GroupLayout.DEFAULT_SIZE, 406, Short.MAX_VALUE)
                    .add(layout.createSequentialGroup()
                        .add(9, 9, 9)
                        .add(jLabelStato, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 127, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, 177, Short.MAX_VALUE)
                        .add(TastoTest, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)))
                .add(24, 24, 24))
        );
        // The database field is the only row that can grow vertically; it is 43 pixels tall by
        // default and up to Short.MAX_VALUE. The header stays fixed at 36.
        layout.setVerticalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .add(testataFinestreLight1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 36, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(18, 18, 18)
                .add(CampoServer, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(CampoLogin, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(CampoPassword, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(CampoDB, javax.swing.GroupLayout.DEFAULT_SIZE, 43, Short.MAX_VALUE)
                .add(18, 18, 18)
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(TastoTest, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(jLabelStato))
                .addContainerGap())
        );
    }

    private void TastoTestMouseClicked(java.awt.event.MouseEvent evt) {
        Connetti();
    }

    /**
     * Works in two stages. First it loads the driver class for the server kind; a failure there
     * only shows a dialog and the attempt still goes ahead. Then it builds the URL from the four
     * fields and opens it. The second stage catches only SQLException, so any other exception
     * thrown there reaches the caller.
     */
    public void Connetti() {
        try {
            // Loading and instantiating the driver class lets it register with DriverManager.
            // Codes without a case skip this step.
            switch (getTipoServerInterno()) {
                case TipoServer.TIPO_MYSQL:
                    Class.forName("com.mysql.jdbc.Driver").newInstance();
                    break;
                case TipoServer.TIPO_MSSQLserver:
                    Class.forName("com.microsoft.sqlserver.jdbc.SQLServerDriver").newInstance();
                    break;
            }
        } catch (Exception ex) {
            // A null parent shows the dialog without an owner window, containing only the
            // exception message.
            JOptionPane.showMessageDialog(null, ex.getMessage());

        }
        // The empty defaults mean an unmatched server code leaves StringaConnessione as "".
        // DriverManager then rejects that URL with an SQLException.
        String StringaConnessione = "", nomeSRV = "", nomeDB = "", password = "", login = "";
        try {
            login = getCampoTestoLogin().getTesto();
            password = getCampoTestoPassword().getTesto();
            nomeDB = getCampoTestoDataBase().getTesto();
            nomeSRV = getCampoTestoServer().getTesto();
            switch (getTipoServerInterno()) {
                case TipoServer.TIPO_MYSQL:
                    StringaConnessione = "jdbc:mysql://" + nomeSRV + ":3306/" + nomeDB + "?user=" + login + "&password=" + password;
                    break;
                case TipoServer.TIPO_MSSQLserver:
                    StringaConnessione = "jdbc:sqlserver://" + nomeSRV + ";database=" + nomeDB + ";user=" + login + ";password=" + password;
                    break;
            }
            // Clearing the flag first means isStatoConnessione reads false while getConnection is
            // blocking. The flag only turns true once the call returns.
            StatoConnessione = false;
            jLabelStato.setText("Tentativo di connessione in corso.....");
            // This call blocks the calling thread until the server answers or the driver gives up.
            cnn = DriverManager.getConnection(StringaConnessione);
            jLabelStato.setText("Connesso!!!");
            StatoConnessione = true;
        } catch (SQLException ex) {
            StatoConnessione = false;
            jLabelStato.setText("Connesione Fallita");
        }
    }

    public Connection getCnn() {
        return cnn;
    }

    /**
     * Returns null until setTitoloConnessione has been called.
     */
    public String getTitoloConnessione() {
        return TitoloConnessione;
    }

    /**
     * Also updates the visible header, which relies on initComponents having already created
     * jLabelTitolo.
     */
    public void setTitoloConnessione(String TitoloConnessione) {
        this.TitoloConnessione = TitoloConnessione;
        jLabelTitolo.setText(TitoloConnessione);
    }

    public int getTipoServerInterno() {
        return TipoServerInterno;
    }

    /**
     * Takes effect at the next Connetti call; an existing cnn is not affected.
     */
    public void setTipoServerInterno(int TipoServerInterno) {
        this.TipoServerInterno = TipoServerInterno;
    }

    public boolean isStatoConnessione() {
        return StatoConnessione;

    }

    /**
     * Changes only the flag; cnn and the status label stay as they are.
     */
    public void setStatoConnessione(boolean StatoConnessione) {
        this.StatoConnessione = StatoConnessione;
    }
    private CampoTesto CampoDB;
    private CampoTesto CampoLogin;
    private CampoTesto CampoPassword;
    private cpBottoneStandart TastoTest;
    private CampoTesto CampoServer;
    private javax.swing.JLabel jLabelStato;
    private javax.swing.JLabel jLabelTitolo;
    private alrenor.ElementiGrafici.TestataFinestreLight testataFinestreLight1;

    public CampoTesto getCampoTestoDataBase() {
        return CampoDB;
    }

    /**
     * This and the other CampoTesto setters change only which object Connetti reads. The field
     * shown in the panel remains the one initComponents added to the layout.
     */
    public void setCampoTestoDataBase(CampoTesto CampoDB) {
        this.CampoDB = CampoDB;
    }

    public CampoTesto getCampoTestoLogin() {
        return CampoLogin;
    }

    public void setCampoTestoLogin(CampoTesto CampoLogin) {
        this.CampoLogin = CampoLogin;
    }

    public CampoTesto getCampoTestoPassword() {
        return CampoPassword;
    }

    public void setCampoTestoPassword(CampoTesto CampoPassword) {
        this.CampoPassword = CampoPassword;
    }

    public CampoTesto getCampoTestoServer() {
        return CampoServer;
    }

    public void setCampoTestoServer(CampoTesto CampoServer) {
        this.CampoServer = CampoServer;
    }
}
