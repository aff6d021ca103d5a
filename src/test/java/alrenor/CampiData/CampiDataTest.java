/*
 * These tests check each field bound to a column against a live MariaDB table: load a row by id,
 * change the value in the control, write it back, and read the column again with plain SQL. The
 * tables are dropped and rebuilt before each test, so every test starts from the same rows, and
 * all tests share one connection. The record form is tested loading and storing four kinds of
 * field together. The search button is driven through its dialog from a second thread, because
 * that dialog blocks whoever opens it.
 */
package alrenor.CampiData;

import java.awt.Dimension;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import alrenor.ListaDati.jFinestraCercaRecord;
import com.borland.dbswing.JdbTable;

import static alrenor.Aiuto.attendi;
import static alrenor.Aiuto.clicca;
import static alrenor.Aiuto.conStatementFatti;
import static alrenor.Aiuto.doppioClicRiga;
import static alrenor.Aiuto.finestra;
import static alrenor.Aiuto.inParallelo;
import static alrenor.Aiuto.mysql;
import static alrenor.Aiuto.trova;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** The fields bound to a column and the record form, on MariaDB (TipoServer 0). */
class CampiDataTest {
    /**
     * One connection, opened before the first test and closed after the last, is used by every
     * test in turn.
     */
    private static Connection cnn;

    @BeforeAll
    static void apri() throws Exception {
        cnn = mysql();
    }

    @AfterAll
    static void chiudi() throws Exception {
        cnn.close();
    }

    @BeforeEach
    void tabelle() throws Exception {
        // Row 1 has every column filled, and row 2 has null text, date and raw value, so the empty
        // and default cases show up; clienti_prova gives the search two rows, ids 7 and 8.
        try (Statement st = cnn.createStatement()) {
            st.execute("drop table if exists campi_prova");
            st.execute("create table campi_prova (id int primary key, testo varchar(100), giorno date,"
                    + " grezzo varchar(100), attivo tinyint, livello int, note text)");
            // The raw value has a space at each end, so the type 4 field can prove it keeps them
            // on load.
            st.execute("insert into campi_prova values (1, 'Mario', '2024-03-15', ' crudo ', 1, 40, 'prima nota'),"
                    + " (2, null, null, null, 0, 70, 'seconda nota')");
            st.execute("drop table if exists clienti_prova");
            st.execute("create table clienti_prova (id int primary key, nome varchar(50))");
            st.execute("insert into clienti_prova values (7, 'Bianchi'), (8, 'Verdi')");
        }
    }

    /**
     * Reads one column of one row as a string straight from the database, bypassing the fields
     * under test; the row must exist, since the result of next() is not checked.
     */
    private static String leggi(String colonna, int id) throws Exception {
        try (Statement st = cnn.createStatement();
             ResultSet rs = st.executeQuery("select " + colonna + " from campi_prova where id=" + id)) {
            rs.next();
            return rs.getString(1);
        }
    }

    /**
     * The field gets its own connection, column and type code here, while the row id, table and id
     * column are passed on each load and update.
     */
    private static CampoTesto campoTesto(String colonna, int tipo) {
        CampoTesto c = new CampoTesto();
        c.AggiungiConnessione(cnn);
        c.setNomeCampo(colonna);
        c.setTipoCampo(tipo);
        return c;
    }

    @Test
    void campoTestoCaricaEAggiornaTestoDataEGrezzo() throws Exception {
        CampoTesto testo = campoTesto("testo", DataClass.stringa);
        testo.CaricaCampo(1, "campi_prova", "id");
        assertEquals("Mario", testo.getTesto());
        testo.setTesto("Luigi");
        testo.AggiornaCampo(1, "campi_prova", "id");
        assertEquals("Luigi", leggi("testo", 1));

        // The test expects dates as day/month/year: 2024-03-15 shows as 15/03/2024, a null date as
        // "", and 02/11/2025 is stored as 2025-11-02.
        CampoTesto data = campoTesto("giorno", DataClass.data);
        data.CaricaCampo(1, "campi_prova", "id");
        assertEquals("15/03/2024", data.getTesto());
        data.CaricaCampo(2, "campi_prova", "id");
        assertEquals("", data.getTesto());
        data.setTesto("02/11/2025");
        data.AggiornaCampo(1, "campi_prova", "id");
        assertEquals("2025-11-02", leggi("giorno", 1));

        // The code 4 is neither DataClass code (1 and 3), and the test expects the text to be
        // loaded and stored unchanged, spaces included.
        CampoTesto grezzo = campoTesto("grezzo", 4);
        grezzo.CaricaCampo(1, "campi_prova", "id");
        assertEquals(" crudo ", grezzo.getTesto());
        grezzo.setTesto("x");
        grezzo.AggiornaCampo(1, "campi_prova", "id");
        assertEquals("x", leggi("grezzo", 1));
    }

    @Test
    void campoTestoValoreDefaultModoModificaENumeroLungo() {
        CampoTesto testo = campoTesto("testo", DataClass.stringa);
        // On row 2 the column is null, so the default text must appear in its place.
        testo.setValoreDefault("(nessuno)");
        testo.CaricaCampo(2, "campi_prova", "id");
        assertEquals("(nessuno)", testo.getTesto());

        // Edit mode must switch the editable state of the inner text component both ways.
        testo.setEdit_mode(false);
        assertFalse(testo.jCampoTesto.isEditable());
        testo.setEdit_mode(true);
        assertTrue(testo.jCampoTesto.isEditable());

        // 3000000000 is above the int limit of 2147483647, so it only fits as a long; text that is
        // not a number must give 0.
        testo.setTesto("3000000000");
        assertEquals(3000000000L, testo.getLongValue());
        testo.setTesto("tre");
        assertEquals(0L, testo.getLongValue());
    }

    @Test
    void campoAreaTestoCaricaEAggiornaTestoEData() throws Exception {
        // The proxy records every statement the area field creates; loading and updating must make
        // exactly two, and both must be closed afterwards.
        List<Statement> fatti = new ArrayList<Statement>();
        CampoAreaTesto note = new CampoAreaTesto();
        note.AggiungiConnessione(conStatementFatti(cnn, fatti));
        note.setNomeCampo("note");
        note.setTipoCampo(DataClass.stringa);
        note.CaricaCampo(1, "campi_prova", "id");
        assertEquals("prima nota", note.getTesto());
        note.setTesto("riga uno\nriga due");
        note.AggiornaCampo(1, "campi_prova", "id");
        assertEquals("riga uno\nriga due", leggi("note", 1));
        assertEquals(2, fatti.size());
        for (Statement st : fatti) {
            assertTrue(st.isClosed(), "statement lasciato aperto");
        }

        // The text area must follow the same date rules as CampoTesto, including "" for a null
        // date.
        CampoAreaTesto giorno = new CampoAreaTesto();
        giorno.AggiungiConnessione(cnn);
        giorno.setNomeCampo("giorno");
        giorno.setTipoCampo(DataClass.data);
        giorno.CaricaCampo(1, "campi_prova", "id");
        assertEquals("15/03/2024", giorno.getTesto());
        giorno.CaricaCampo(2, "campi_prova", "id");
        assertEquals("", giorno.getTesto());
        giorno.setTesto("31/12/2023");
        giorno.AggiornaCampo(1, "campi_prova", "id");
        assertEquals("2023-12-31", leggi("giorno", 1));
    }

    /**
     * The tinyint 1 loads as checked and 0 as unchecked; saving must write 1 or 0, which read back
     * as "1" and "0".
     */
    @Test
    void campoJboxCaricaUnoEZeroESalvaLoStato() throws Exception {
        CampoJbox attivo = new CampoJbox();
        attivo.AggiungiConnessione(cnn);
        attivo.setNomeCampo("attivo");
        attivo.CaricaCampo(1, "campi_prova", "id");
        assertTrue(attivo.isSelected());
        attivo.CaricaCampo(2, "campi_prova", "id");
        assertFalse(attivo.isSelected());
        attivo.setSelected(true);
        attivo.AggiornaCampo(2, "campi_prova", "id");
        assertEquals("1", leggi("attivo", 2));
        attivo.setSelected(false);
        attivo.AggiornaCampo(2, "campi_prova", "id");
        assertEquals("0", leggi("attivo", 2));
    }

    @Test
    void campoJSliderCaricaESalvaUnIntero() throws Exception {
        // The slider maps an int column: it must load 40, and 85 must read back as "85".
        CampoJSlider livello = new CampoJSlider();
        livello.AggiungiConnessione(cnn);
        livello.setNomeCampo("livello");
        livello.CaricaCampo(1, "campi_prova", "id");
        assertEquals(40, livello.getValue());
        livello.setValue(85);
        livello.AggiornaCampo(1, "campi_prova", "id");
        assertEquals("85", leggi("livello", 1));
    }

    /**
     * None of these fields is given a connection, so the test expects the group to load and store
     * them through the table, id column and connection passed to its constructor.
     */
    @Test
    void gruppoCampiDataCaricaEMemorizzaOgniCampo() throws Exception {
        CampoTesto testo = new CampoTesto();
        testo.setNomeCampo("testo");
        CampoAreaTesto note = new CampoAreaTesto();
        note.setNomeCampo("note");
        CampoJbox attivo = new CampoJbox();
        attivo.setNomeCampo("attivo");
        CampoJSlider livello = new CampoJSlider();
        livello.setNomeCampo("livello");
        GruppoCampiData gruppo = new GruppoCampiData(4, "campi_prova", "id", cnn);
        gruppo.AggiungiDataField(testo);
        gruppo.AggiungiDataField(note);
        gruppo.AggiungiDataField(attivo);
        gruppo.AggiungiDataField(livello);

        gruppo.CaricaRecord(1);
        // The four values are joined with bars, so one assertion checks them all in load order.
        assertEquals("Mario|prima nota|true|40", testo.getTesto() + "|" + note.getTesto() + "|" + attivo.isSelected() + "|" + livello.getValue());
        testo.setTesto("Anna");
        note.setTesto("cambiata");
        attivo.setSelected(false);
        livello.setValue(10);
        // The row is named explicitly here, while MemorizzaRecordCorrente below stores into the
        // last row loaded.
        gruppo.MemorizzaRecord(1);

        // Row 2 has a null text and no default is set, so the text field must come out empty.
        gruppo.CaricaRecord(2);
        assertEquals("|seconda nota|false|70", testo.getTesto() + "|" + note.getTesto() + "|" + attivo.isSelected() + "|" + livello.getValue());
        testo.setTesto("Bruno");
        // Row 2 was the last row loaded, so this must store "Bruno" there; leggi checks it at the
        // end.
        gruppo.MemorizzaRecordCorrente();

        // Reloading row 1 proves that the first save held and that storing row 2 left row 1 alone.
        gruppo.CaricaRecord(1);
        assertEquals("Anna|cambiata|false|10", testo.getTesto() + "|" + note.getTesto() + "|" + attivo.isSelected() + "|" + livello.getValue());
        assertEquals("Bruno", leggi("testo", 2));
    }

    @Test
    void ricercaDelCampoMetteLaColonnaRestituitaEAggiornaLaLabel() throws Exception {
        // The search looks in clienti_prova by nome and puts the chosen row's id into this field;
        // the label is linked so it can show the nome for that id.
        CampoTesto cliente = campoTesto("testo", DataClass.stringa);
        cliente.setTitoloCampo("Cliente");
        cliente.setVisualizzaCampoCerca(true);
        cliente.setNomeTabellaInCuiCercare("clienti_prova");
        cliente.setNomeCampoDaCercare("nome");
        cliente.setDimensioneCampoDaCercare(150);
        cliente.setNomeCampoDaRestituire("id");
        cliente.setNomeCampoIDDellaTabellaInCuiCercare("id");
        cliente.setDimensioneDellaFinestraInCuiCercare(new Dimension(300, 300));
        JLabel nome = new JLabel();
        cliente.setCampoLabelRelazionatoPerRicerca(nome, "clienti_prova", "id", "nome");

        // The click opens a dialog that blocks its caller, so it runs on its own thread while the
        // test waits for the dialog window.
        Thread utente = inParallelo(() -> clicca(cliente.cpBottoneCerca));
        jFinestraCercaRecord cerca = finestra(jFinestraCercaRecord.class);
        JdbTable lista = trova(cerca.getContentPane(), JdbTable.class);
        // The rows fill in after the window appears, so the test waits until both are listed; the
        // test expects Verdi at index 1.
        attendi("le righe della ricerca", () -> lista.getRowCount() == 2);
        assertEquals("Verdi", lista.getValueAt(1, 0));
        // A double-click on the Verdi row must choose it, close the dialog and put its id, 8, into
        // the field.
        doppioClicRiga(lista, 1);
        // The clicking thread returns once the dialog has closed; the join waits at most 15
        // seconds.
        utente.join(15000);

        assertFalse(cerca.isShowing());
        assertEquals("8", cliente.getTesto());
        // The label changes only on this explicit call, which then looks up the nome for id 8.
        cliente.AggiornaCampoLabelRelazionatoPerRicerca();
        assertEquals("Verdi", nome.getText());
    }
}
