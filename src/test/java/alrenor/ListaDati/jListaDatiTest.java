/*
 * Integration tests for the database list jListaDati, its lookup dialog and its row renderer. They
 * run against a MariaDB connection from the test helper and a temporary SQLite file. Both
 * connections are opened once per class and closed at the end. Before each test, the tables are
 * dropped and refilled, so every test starts from the same rows with ids 1 to 3. The helpers build
 * column and reader parameters, create a list for a server type, read a table column on the event
 * thread, and wait for a row count. The waiting is needed because the tests expect rows to appear
 * only after a delay.
 */
package alrenor.ListaDati;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.io.File;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTable;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import alrenor.BottoniApplicazioni.cpBottonePredefinito;
import alrenor.Dialog.cpMessaggio;
import alrenor.OggettiData.TipoServer;

import static alrenor.Aiuto.attendi;
import static alrenor.Aiuto.clicca;
import static alrenor.Aiuto.doppioClicRiga;
import static alrenor.Aiuto.finestra;
import static alrenor.Aiuto.inParallelo;
import static alrenor.Aiuto.mysql;
import static alrenor.Aiuto.premiInvio;
import static alrenor.Aiuto.suEdt;
import static alrenor.Aiuto.trova;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** The database list on MariaDB (TipoServer 0) and SQLite (TipoServer 2), and its lookup dialog. */
class jListaDatiTest {
    /**
     * Shared by all tests; opened in apri and closed in chiudi.
     */
    private static Connection my;
    private static Connection lite;

    @BeforeAll
    static void apri() throws Exception {
        my = mysql();
        // SQLite gets a new temporary file each run, deleted when the JVM exits, so nothing
        // carries over between runs.
        File file = File.createTempFile("alrenor", ".db");
        file.deleteOnExit();
        lite = DriverManager.getConnection("jdbc:sqlite:" + file.getPath());
    }

    @AfterAll
    static void chiudi() throws Exception {
        my.close();
        lite.close();
    }

    @BeforeEach
    void tabelle() throws Exception {
        // The tables are dropped and recreated rather than emptied, so auto-increment ids restart
        // at 1. The tests rely on ids 1, 2 and 3 following the insert order.
        try (Statement st = my.createStatement()) {
            st.execute("drop table if exists lista_prova");
            st.execute("create table lista_prova (id int auto_increment primary key, nome varchar(50), prezzo decimal(10,2),"
                    + " giorno date, quantita int, ora time, attivo tinyint(1), gruppo int)");
            st.execute("insert into lista_prova (nome, prezzo, giorno, quantita, ora, attivo, gruppo) values"
                    + " ('Mario Rossi', 12.50, '2024-01-15', 3, '08:30:00', 1, 5),"
                    + " ('Anna Bianchi', 7.00, '2024-02-01', 1, '09:00:00', 0, 5),"
                    + " ('Marco Rossini', 3.25, '2024-03-10', 3, '10:15:00', 1, 6)");
            // ordini_m and righe_d form a master/detail pair. Order 1 has two lines (vite, dado)
            // and order 2 has one (chiodo).
            st.execute("drop table if exists ordini_m");
            st.execute("create table ordini_m (id_ordine int primary key, cliente varchar(50))");
            st.execute("insert into ordini_m values (1, 'Rossi'), (2, 'Verdi')");
            st.execute("drop table if exists righe_d");
            st.execute("create table righe_d (id int auto_increment primary key, id_ordine int, articolo varchar(50))");
            st.execute("insert into righe_d (id_ordine, articolo) values (1, 'vite'), (1, 'dado'), (2, 'chiodo')");
        }
        try (Statement st = lite.createStatement()) {
            st.execute("drop table if exists lista_prova");
            // The SQLite table has a sqllite column that the inserts leave null. The add test
            // later counts rows where the list set it to '*'.
            st.execute("create table lista_prova (id integer primary key autoincrement, nome text, quantita integer, sqllite text)");
            st.execute("insert into lista_prova (nome, quantita) values ('Mario Rossi', 3), ('Anna Bianchi', 1), ('Marco Rossini', 3)");
        }
    }

    /**
     * The column title is the field name in upper case, so nome is shown as NOME. A width of 0 is
     * passed wherever the test does not check width.
     */
    private static CampiDaVisualizzare campo(String nome, int tipo, int larghezza) {
        CampiDaVisualizzare c = new CampiDaVisualizzare();
        c.setNomeCampo(nome);
        c.setNomeTitoloColonna(nome.toUpperCase());
        c.setTipo_Campo(tipo);
        c.setDimensioneColonna(larghezza);
        return c;
    }

    /**
     * The same table is used for reading and for added records. The order of campi is the column
     * order the tests read back.
     */
    private static Parametri_Lettore_Dati parametri(String tabella, String id, CampiDaVisualizzare... campi) {
        Parametri_Lettore_Dati p = new Parametri_Lettore_Dati();
        p.setNomeTabella(tabella);
        p.setNomeTabellaPerAggiuntaRecord(tabella);
        p.setNomeCampoID(id);
        p.setCampi(campi);
        return p;
    }

    /**
     * Only the server type is set. Every other option keeps jListaDati's defaults unless the test
     * changes it.
     */
    private static jListaDati listaSu(int tipoServer) {
        jListaDati lista = new jListaDati();
        lista.TipoServerUtilizzato = tipoServer;
        return lista;
    }

    private static Parametri_Lettore_Dati nomiEQuantita() {
        return parametri("lista_prova", "id", campo("nome", Tipo_Campi.TIPO_STRINGA, 0), campo("quantita", Tipo_Campi.TIPO_INTERO, 0));
    }

    /**
     * The values are collected inside suEdt and the list is returned afterwards. This relies on
     * suEdt having run the block to completion before it returns.
     */
    private static List<String> colonna(JTable t, int c) {
        List<String> valori = new ArrayList<String>();
        suEdt(() -> {
            for (int r = 0; r < t.getRowCount(); r++) {
                valori.add(String.valueOf(t.getValueAt(r, c)));
            }
        });
        return valori;
    }

    /**
     * Waits until the table shows exactly quante rows, because the list fills after
     * InizializzaListaDati or a search returns.
     */
    private static void righe(jListaDati lista, int quante) {
        attendi(quante + " righe", () -> lista.jdbTable1.getRowCount() == quante);
    }

    /**
     * condizione is pasted into the SQL unchanged. The tests only pass fixed text such as "1=1".
     */
    private static int conta(Connection cnn, String condizione) throws Exception {
        try (Statement st = cnn.createStatement();
             ResultSet rs = st.executeQuery("select count(*) from lista_prova where " + condizione)) {
            rs.next();
            return rs.getInt(1);
        }
    }

    @Test
    void mostraLeRigheConColonneTipiELarghezzeSuMySQL() throws Exception {
        // Row 2 (Anna Bianchi) gets a null date, to check that it is shown as an empty string.
        try (Statement st = my.createStatement()) {
            st.execute("update lista_prova set giorno = null where id = 2");
        }
        jListaDati lista = new jListaDati();
        lista.InizializzaListaDati(my, parametri("lista_prova", "id",
                campo("nome", Tipo_Campi.TIPO_STRINGA, 120), campo("prezzo", Tipo_Campi.TIPO_VALUTA, 0),
                campo("giorno", Tipo_Campi.TIPO_DATA, 0), campo("quantita", Tipo_Campi.TIPO_INTERO, 0),
                campo("ora", Tipo_Campi.TIPO_ORA, 0), campo("attivo", Tipo_Campi.TIPO_BOOLEAN, 0)));
        righe(lista, 3);
        JTable t = lista.jdbTable1;
        assertEquals(6, t.getColumnCount());
        assertEquals("NOME", t.getColumnName(0));
        assertEquals(120, t.getColumnModel().getColumn(0).getPreferredWidth());
        assertEquals("Mario Rossi", t.getValueAt(0, 0));
        // Cell values keep their types. A valuta field comes back as a BigDecimal with scale 2, an
        // intero as a Long, a data as dd/MM/yyyy text, and tinyint(1) as a Boolean.
        assertEquals(new BigDecimal("12.50"), t.getValueAt(0, 1));
        assertEquals("15/01/2024", t.getValueAt(0, 2));
        assertEquals("", t.getValueAt(1, 2));
        assertEquals(3L, t.getValueAt(0, 3));
        assertEquals("08:30:00", t.getValueAt(0, 4).toString());
        assertEquals(true, t.getValueAt(0, 5));
        assertEquals(false, t.getValueAt(1, 5));
    }

    /** where, order and top together on one server: of the two rows with quantita 3, the first by name. */
    private static void whereOrderETop(int tipoServer, Connection cnn) {
        jListaDati filtrata = listaSu(tipoServer);
        filtrata.setCondizione_Where("quantita = 3");
        filtrata.setIstruzioneOrder("order by nome");
        // limit 1 applies after order by nome. "Marco" sorts before "Mario" because c comes before
        // r, so Marco Rossini is the only row.
        filtrata.setIstruzione_top("limit 1");
        filtrata.InizializzaListaDati(cnn, nomiEQuantita());
        righe(filtrata, 1);
        assertEquals(List.of("Marco Rossini"), colonna(filtrata.jdbTable1, 0));
    }

    @Test
    void whereOrderETopSuMySQLESQLite() {
        whereOrderETop(TipoServer.TIPO_MYSQL, my);

        // With no where or order, SQLite lists the rows in insert order.
        jListaDati sqlite = listaSu(TipoServer.TIPO_SQL_LITE);
        sqlite.InizializzaListaDati(lite, nomiEQuantita());
        righe(sqlite, 3);
        assertEquals(List.of("Mario Rossi", "Anna Bianchi", "Marco Rossini"), colonna(sqlite.jdbTable1, 0));

        whereOrderETop(TipoServer.TIPO_SQL_LITE, lite);
    }

    /**
     * Focus-gained is sent to every focus listener before setText. This puts the field in the
     * state it has after the user enters it, before the text is typed.
     */
    private static void cerca(jListaDati lista, String testo) {
        suEdt(() -> {
            FocusEvent fuoco = new FocusEvent(lista.jTxt_Cerca, FocusEvent.FOCUS_GAINED);
            for (FocusListener l : lista.jTxt_Cerca.getFocusListeners()) {
                l.focusGained(fuoco);
            }
            lista.jTxt_Cerca.setText(testo);
        });
    }

    @Test
    void laRicercaFiltraParoleDiTestoENumeriInteri() throws Exception {
        jListaDati lista = listaSu(TipoServer.TIPO_MYSQL);
        lista.InizializzaListaDati(my, nomiEQuantita());
        righe(lista, 3);

        // Enter three times while the table is locked: the three loads run one after the other
        Connection blocco = mysql();
        blocco.createStatement().execute("lock tables lista_prova write");
        for (int i = 0; i < 3; i++) {
            premiInvio(lista.jTxt_Cerca);
        }
        // The lock is held for 500 ms, then released by closing the blocking connection. After a
        // further 1000 ms, all three rows must still be listed.
        Thread.sleep(500);
        blocco.close();
        Thread.sleep(1000);
        assertEquals(List.of("Mario Rossi", "Anna Bianchi", "Marco Rossini"), colonna(lista.jdbTable1, 0));

        // The lowercase words still match the capitalised names, keeping Mario Rossi and Marco
        // Rossini but not Anna Bianchi.
        cerca(lista, "ross mar");
        premiInvio(lista.jTxt_Cerca);
        righe(lista, 2);
        assertEquals(List.of("Mario Rossi", "Marco Rossini"), colonna(lista.jdbTable1, 0));

        // Spaces around the text and a quote inside it must still give a completed search, with no
        // matching row.
        cerca(lista, "  rossi'  ");
        clicca(lista.cpBT_Cerca);
        righe(lista, 0);

        // Empty text brings back all three rows.
        cerca(lista, "");
        premiInvio(lista.jTxt_Cerca);
        righe(lista, 3);

        // With index 1 chosen in the combo, "1" matches only Anna Bianchi, the one row whose
        // quantita is 1.
        suEdt(() -> lista.jCB_Cerca.setSelectedIndex(1));
        cerca(lista, "1");
        clicca(lista.cpBT_Cerca);
        righe(lista, 1);
        assertEquals(List.of("Anna Bianchi"), colonna(lista.jdbTable1, 0));

        // Text that is not a number on this field leaves the previous single-row result in place.
        cerca(lista, "uno");
        premiInvio(lista.jTxt_Cerca);
        Thread.sleep(500);
        righe(lista, 1);
        assertEquals(List.of("Anna Bianchi"), colonna(lista.jdbTable1, 0));
    }

    /**
     * Appends PA, DA, PE or DE for each hook call, in call order. consenti is the answer of both
     * Prima hooks, so setting it to false vetoes both add and delete.
     */
    private static class Eventi implements EventiListaDati {
        boolean consenti = true;
        final StringBuilder chiamate = new StringBuilder();

        public boolean PrimaAggiuntaRecord() {
            chiamate.append("PA ");
            return consenti;
        }

        public void DopoAggiuntaRecord() {
            chiamate.append("DA ");
        }

        public boolean PrimaEliminaRecord() {
            chiamate.append("PE ");
            return consenti;
        }

        public void DopoEliminaRecord() {
            chiamate.append("DE ");
        }
    }

    /** Clicks - and answers the question with the button of that ID (2 Si, 3 No). */
    private static String elimina(jListaDati lista, int risposta) throws Exception {
        // The click runs on its own thread so the test thread stays free to find and answer the
        // question dialog. The button is chosen by its ID.
        Thread utente = inParallelo(() -> clicca(lista.jBT_Sottrai));
        cpMessaggio domanda = finestra(cpMessaggio.class);
        clicca(trova(domanda.getContentPane(), cpBottonePredefinito.class, b -> b.getID() == risposta));
        // join is bounded at 15 s. getMessaggio gives the question text for the caller to check.
        utente.join(15000);
        domanda.dispose();
        return domanda.getMessaggio();
    }

    @Test
    void piuAggiungeEMenoEliminaSuMySQLConIPuntiDiAggancio() throws Exception {
        jListaDati lista = listaSu(TipoServer.TIPO_MYSQL);
        lista.setTipoVisualizzazione(jListaDati.TipoDiVisualizzazione.Inserisci_Cancella_Cerca);
        Eventi eventi = new Eventi();
        lista.addEventiListaDati(eventi);
        lista.InizializzaListaDati(my, nomiEQuantita());
        righe(lista, 3);

        // One click adds a record. The database and the list both reach 4 rows, and the hooks run
        // PA then DA.
        clicca(lista.jBT_Aggiungi);
        righe(lista, 4);
        assertEquals(4, conta(my, "1=1"));
        assertEquals("PA DA ", eventi.chiamate.toString());

        // With the hooks returning false, neither add nor delete reaches the database and no Dopo
        // hook runs. The delete veto comes before any question, since no dialog is answered here.
        eventi.consenti = false;
        clicca(lista.jBT_Aggiungi);
        clicca(lista.jBT_Sottrai);
        assertEquals(4, conta(my, "1=1"));
        assertEquals("PA DA PA PE ", eventi.chiamate.toString());
        eventi.consenti = true;

        JTable t = lista.jdbTable1;
        // Clicks 5 px in and 2 px below the top of row 1 (Anna Bianchi) to select it.
        clicca(t, 5, t.getCellRect(1, 0, true).y + 2, 1);
        // Answering No (ID 3) leaves the row in both the database and the table.
        assertEquals("Cancello la riga selezionata?", elimina(lista, 3));
        assertEquals(4, conta(my, "1=1"));
        assertEquals(4, t.getRowCount());

        elimina(lista, 2);
        righe(lista, 3);
        assertEquals(0, conta(my, "nome = 'Anna Bianchi'"));
        // The added row, whose nome is null, is listed last and is shown as the text "nullo".
        assertEquals(List.of("Mario Rossi", "Marco Rossini", "nullo"), colonna(t, 0));
        // PE runs for both the No and the Yes attempt, and DE runs only after Yes.
        assertEquals("PA DA PA PE PE PE DE ", eventi.chiamate.toString());

        // an insert that fails shows its error and leaves the list on view
        lista.setIstruzioneInsert("(colonna_assente) values (1)");
        Thread utente = inParallelo(() -> clicca(lista.jBT_Aggiungi));
        // The error dialog is closed on the event thread so the click thread can return. The list
        // must still be visible afterwards.
        JDialog errore = finestra(JDialog.class);
        suEdt(errore::dispose);
        utente.join(15000);
        assertTrue(lista.tableScrollPane1.isVisible());
    }

    @Test
    void piuAggiungeSuSQLiteECompilaIlCampoRelazionato() throws Exception {
        jListaDati sqlite = listaSu(TipoServer.TIPO_SQL_LITE);
        sqlite.setTipoVisualizzazione(jListaDati.TipoDiVisualizzazione.Inserisci_Cancella_Cerca);
        sqlite.InizializzaListaDati(lite, nomiEQuantita());
        righe(sqlite, 3);
        clicca(sqlite.jBT_Aggiungi);
        righe(sqlite, 4);
        // On SQLite, the added row is the one with '*' in sqllite.
        assertEquals(1, conta(lite, "sqllite = '*'"));

        jListaDati gruppo = listaSu(TipoServer.TIPO_MYSQL);
        Parametri_Lettore_Dati p = nomiEQuantita();
        // With a related field and value, only the gruppo 6 row (Marco Rossini) is listed. The
        // added row gets gruppo 6 as well, so two rows match after the click.
        p.setNomeCampoIDRelazionato("gruppo");
        p.setValoreCampoIDRelazionato(6);
        gruppo.InizializzaListaDati(my, p);
        righe(gruppo, 1);
        clicca(gruppo.jBT_Aggiungi);
        righe(gruppo, 2);
        assertEquals(2, conta(my, "gruppo = 6"));
    }

    @Test
    void ilDettaglioSegueLaRigaSelezionataDelMaster() throws Exception {
        jListaDati dettaglio = new jListaDati();
        // The detail list is set up with the relation field id_ordine but no value of its own. The
        // rows it shows follow the master's selected order.
        dettaglio.setDipendoDaUnJlistadati(true);
        Parametri_Lettore_Dati pd = parametri("righe_d", "id", campo("articolo", Tipo_Campi.TIPO_STRINGA, 0));
        pd.setNomeCampoIDRelazionato("id_ordine");
        dettaglio.setIstruzioneOrder("order by id");
        dettaglio.InizializzaListaDati(my, pd);

        jListaDati master = new jListaDati();
        master.setJlistaDatiCollegato(dettaglio);
        // the program asks the linked list to follow while the master is still loading
        Connection blocco = mysql();
        blocco.createStatement().execute("lock tables ordini_m write");
        master.InizializzaListaDati(my, parametri("ordini_m", "id_ordine", campo("cliente", Tipo_Campi.TIPO_STRINGA, 0)));
        Thread.sleep(500);
        suEdt(master::AggiornaJlistaDatiCollegati);
        blocco.close();
        righe(master, 2);
        righe(dettaglio, 2);
        Thread.sleep(500);
        // Order 1 is the first master row, so the detail shows its two lines sorted by id.
        assertEquals(List.of("vite", "dado"), colonna(dettaglio.jdbTable1, 0));
        // Once both loads are done, no jTaskPerListaDataRelazionato thread may still be alive.
        assertFalse(Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t instanceof jTaskPerListaDataRelazionato));

        JTable t = master.jdbTable1;
        // Selecting master row 1 (order 2) switches the detail to its single line.
        clicca(t, 5, t.getCellRect(1, 0, true).y + 2, 1);
        righe(dettaglio, 1);
        assertEquals(List.of("chiodo"), colonna(dettaglio.jdbTable1, 0));
    }

    @Test
    void doppioClicEInvioChiamanoIlGestoreEAggiornaRigaCorrenteRilegge() throws Exception {
        jListaDati lista = listaSu(TipoServer.TIPO_MYSQL);
        List<String> letti = new ArrayList<String>();
        // The handler records the selected id with getTestoSelezionato(1), which here yields the
        // name.
        lista.AggiungiEvento(new EventiMouse() {
            public void QuandoSiCliccaSullaLista() {
                letti.add(lista.getId_Record_Selezionato() + " " + lista.getTestoSelezionato(1));
            }
        });
        lista.InizializzaListaDati(my, nomiEQuantita());
        righe(lista, 3);

        // A double click on row 1 and Enter on row 2 each call the handler once, in that order.
        doppioClicRiga(lista.jdbTable1, 1);
        suEdt(() -> lista.jdbTable1.setRowSelectionInterval(2, 2));
        premiInvio(lista.jdbTable1);
        assertEquals(List.of("2 Anna Bianchi", "3 Marco Rossini"), letti);

        // The row is changed directly in the database. AggiornaRigaCorrente re-reads the selected
        // row, so the new name appears and the selection stays on row 2.
        try (Statement st = my.createStatement()) {
            st.execute("update lista_prova set nome = 'Marco Neri' where id = 3");
        }
        suEdt(lista::AggiornaRigaCorrente);
        assertEquals(List.of("Mario Rossi", "Anna Bianchi", "Marco Neri"), colonna(lista.jdbTable1, 0));
        assertEquals(2, lista.jdbTable1.getSelectedRow());
    }

    @Test
    void finestraCercaRecordRestituisceLaColonnaDellaRigaENascondeIlDialogo() throws Exception {
        // the table stays locked while the dialog opens, so its first layout falls while the list loads
        Connection blocco = mysql();
        blocco.createStatement().execute("lock tables lista_prova write");
        jFinestraCercaRecord cerca = new jFinestraCercaRecord("Cerca", "lista_prova", "nome", 150, "quantita", "id", my);
        cerca.setSize(300, 300);
        // setVisible runs on its own thread because the test expects it to return only after the
        // double click hides the dialog. The test then waits for it with join.
        Thread programma = inParallelo(() -> cerca.setVisible(true));
        try {
            finestra(jFinestraCercaRecord.class);
            Thread.sleep(500);
            blocco.close();
            JTable t = cerca.getjListaDati().jdbTable1;
            attendi("le righe", () -> t.getRowCount() == 3);
            // A non-zero height shows the list has been laid out before the double click on row 0.
            attendi("la lista a vista", () -> cerca.getjListaDati().tableScrollPane1.getHeight() > 0);
            doppioClicRiga(t, 0);
            programma.join(15000);
            assertFalse(cerca.isShowing());
            // "1" is the id of row 0 (Mario Rossi). His quantita is 3, so the value must come from
            // the id.
            assertEquals("1", cerca.getValoreCampoDaRestituito());
        } finally {
            // Closing again in finally releases the lock if the test failed before the first
            // close.
            blocco.close();
            cerca.dispose();
        }
    }

    @Test
    void aspettoDBTableAlternaLoSfondoDelleRighe() {
        JTable t = new JTable(new Object[][] {{"a"}, {"b"}}, new Object[] {"x"});
        t.setBackground(Color.white);
        AspettoDBTable aspetto = new AspettoDBTable();
        Component[] celle = new Component[2];
        // The renderer is called on the event thread under a 10 s preemptive timeout, so a stuck
        // event thread fails the test instead of hanging it.
        assertTimeoutPreemptively(Duration.ofSeconds(10), () -> suEdt(() -> {
            celle[0] = aspetto.getTableCellRendererComponent(t, "a", false, false, 0, 0);
            celle[1] = aspetto.getTableCellRendererComponent(t, "b", false, false, 1, 0);
        }));
        assertEquals("a", ((JLabel) celle[0]).getText());
        // Row 0 gets the colour (232, 242, 254), while row 1 keeps the table's white background.
        assertEquals(new Color(232, 242, 254), celle[0].getBackground());
        assertEquals(Color.white, celle[1].getBackground());
    }
}
