/*
 * Tests the MySQL connection-string panel with a right and a wrong password. prova fills server,
 * login, password and database, then clicks the visible standard button. The test then reads the
 * panel's state flag, its status label and its connection. The empty root password gives a
 * connection that can run a query. The wrong one leaves the flag false and shows the failure text.
 */
package alrenor.OggettiData;

import java.sql.ResultSet;
import java.sql.Statement;

import javax.swing.JLabel;

import org.junit.jupiter.api.Test;

import alrenor.BottoniApplicazioni.cpBottoneStandart;

import static alrenor.Aiuto.HOST_MYSQL;
import static alrenor.Aiuto.clicca;
import static alrenor.Aiuto.trova;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class jCreaStringaConnessioneTest {

    private static jCreaStringaConnessione prova(String password) {
        jCreaStringaConnessione pannello = new jCreaStringaConnessione(TipoServer.TIPO_MYSQL);
        pannello.getCampoTestoServer().setTesto(HOST_MYSQL);
        pannello.getCampoTestoLogin().setTesto("root");
        pannello.getCampoTestoPassword().setTesto(password);
        pannello.getCampoTestoDataBase().setTesto("test");
        // trova picks the cpBottoneStandart that is visible, and that is the button clicked to run
        // the check.
        clicca(trova(pannello, cpBottoneStandart.class, b -> b.isVisible()));
        return pannello;
    }

    private static boolean mostra(jCreaStringaConnessione pannello, String stato) {
        // Looks for a label whose text equals stato exactly. A null result from trova means no
        // label shows it.
        return trova(pannello, JLabel.class, l -> stato.equals(l.getText())) != null;
    }

    @Test
    void testConnetteConLaPasswordGiustaEFallisceConQuellaSbagliata() throws Exception {
        jCreaStringaConnessione buona = prova("");
        assertTrue(buona.isStatoConnessione());
        assertTrue(mostra(buona, "Connesso!!!"));
        try (Statement st = buona.getCnn().createStatement(); ResultSet rs = st.executeQuery("select 40 + 2")) {
            rs.next();
            assertEquals(42, rs.getInt(1));
        }
        buona.getCnn().close();

        jCreaStringaConnessione sbagliata = prova("sbagliata");
        assertFalse(sbagliata.isStatoConnessione());
        assertTrue(mostra(sbagliata, "Connesione Fallita"));
    }
}
