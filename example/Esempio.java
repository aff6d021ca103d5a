/*
 * Example program that uses the library as a calling program would: a list of customers kept in
 * an SQLite file, with the record form under it. The README gives the command that starts it.
 */
import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import alrenor.CampiData.CampoJbox;
import alrenor.CampiData.CampoTesto;
import alrenor.CampiData.GruppoCampiData;
import alrenor.Dialog.GruppoSalvaEsci;
import alrenor.ListaDati.CampiDaVisualizzare;
import alrenor.ListaDati.EventiMouse;
import alrenor.ListaDati.Parametri_Lettore_Dati;
import alrenor.ListaDati.Tipo_Campi;
import alrenor.ListaDati.jListaDati;
import alrenor.OggettiData.TipoServer;

public class Esempio {

    public static void main(String[] args) throws Exception {
        File file = new File(System.getProperty("java.io.tmpdir"), "alrenor-esempio.db");
        // The file is deleted first so that the create table below does not fail because the table
        // already exists, and so that each run starts from the same three sample rows; a missing
        // file is fine, because the result of delete is ignored.
        file.delete();
        // The list and the form share this one connection, so both read and write the same SQLite
        // file.
        Connection cnn = DriverManager.getConnection("jdbc:sqlite:" + file.getPath());
        try (Statement st = cnn.createStatement()) {
            st.execute("create table clienti (id integer primary key autoincrement, nome text, citta text, attivo integer, sqllite text)");
            st.execute("insert into clienti (nome, citta, attivo) values ('Mario Rossi', 'Roma', 1),"
                    + " ('Anna Bianchi', 'Milano', 0), ('Luca Verdi', 'Napoli', 1)");
        }
        // The window is built on the Swing thread, and the lambda captures the open connection.
        SwingUtilities.invokeLater(() -> apri(cnn));
    }

    /**
     * Builds a text column from a table field and its header, for example colonna("citta",
     * "Citta") shows the citta field under the title Citta.
     */
    private static CampiDaVisualizzare colonna(String nome, String titolo) {
        CampiDaVisualizzare campo = new CampiDaVisualizzare();
        campo.setNomeCampo(nome);
        campo.setNomeTitoloColonna(titolo);
        campo.setTipo_Campo(Tipo_Campi.TIPO_STRINGA);
        return campo;
    }

    private static void apri(Connection cnn) {
        JFrame finestra = new JFrame("Clienti");
        finestra.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

        // The list reads table clienti, uses id to identify each record, and shows only the nome
        // and citta columns.
        Parametri_Lettore_Dati parametri = new Parametri_Lettore_Dati();
        parametri.setNomeTabella("clienti");
        parametri.setNomeTabellaPerAggiuntaRecord("clienti");
        parametri.setNomeCampoID("id");
        parametri.setCampi(new CampiDaVisualizzare[] {colonna("nome", "Nome"), colonna("citta", "Citta")});
        jListaDati lista = new jListaDati();
        // SQLite is chosen here to match the jdbc:sqlite connection opened in main.
        lista.TipoServerUtilizzato = TipoServer.TIPO_SQL_LITE;
        lista.setTipoVisualizzazione(jListaDati.TipoDiVisualizzazione.Inserisci_Cancella_Cerca);
        lista.setTitoloLista("  Clienti");
        lista.setFinestraMadre(finestra);

        CampoTesto nome = new CampoTesto();
        nome.setNomeCampo("nome");
        nome.setTitoloCampo("Nome");
        CampoTesto citta = new CampoTesto();
        citta.setNomeCampo("citta");
        citta.setTitoloCampo("Citta");
        CampoJbox attivo = new CampoJbox();
        attivo.setNomeCampo("attivo");
        attivo.setText("Attivo");
        // The form is bound to rows of clienti by their id, through the same connection as the
        // list.
        GruppoCampiData scheda = new GruppoCampiData(3, "clienti", "id", cnn);
        scheda.setTipoServerUtilizzato(TipoServer.TIPO_SQL_LITE);
        scheda.AggiungiDataField(nome);
        scheda.AggiungiDataField(citta);
        scheda.AggiungiDataField(attivo);

        // A click on a row loads that row's record into the three fields below the list by its id.
        lista.AggiungiEvento(new EventiMouse() {
            public void QuandoSiCliccaSullaLista() {
                scheda.CaricaRecord(lista.getId_Record_Selezionato());
            }
        });
        GruppoSalvaEsci salvaEsci = new GruppoSalvaEsci();
        // Save first writes the form to the database and only then refreshes the selected row, so
        // the list shows the stored values. Any other choice ends the program.
        salvaEsci.AggiungiEventoGruppoSE(selezionato -> {
            if (selezionato == GruppoSalvaEsci.SelezionatoSalva) {
                scheda.MemorizzaRecordCorrente();
                lista.AggiornaRigaCorrente();
            } else {
                System.exit(0);
            }
        });

        // The three fields sit side by side in one row, 10 pixels apart.
        JPanel campi = new JPanel(new GridLayout(1, 3, 10, 0));
        campi.add(nome);
        campi.add(citta);
        campi.add(attivo);
        JPanel sotto = new JPanel(new BorderLayout());
        sotto.add(campi, BorderLayout.CENTER);
        sotto.add(salvaEsci, BorderLayout.SOUTH);
        finestra.getContentPane().add(lista, BorderLayout.CENTER);
        finestra.getContentPane().add(sotto, BorderLayout.SOUTH);
        // The list is filled from clienti before the window is shown, so it opens with the rows
        // already there.
        lista.InizializzaListaDati(cnn, parametri);
        finestra.setSize(600, 450);
        // A null reference component centres the window on the screen.
        finestra.setLocationRelativeTo(null);
        finestra.setVisible(true);
    }
}
