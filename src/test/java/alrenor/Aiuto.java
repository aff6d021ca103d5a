package alrenor;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

import static org.junit.jupiter.api.Assertions.fail;

/**
 * What the tests share: the MariaDB connection from a setting, and a user's clicks and keys on the
 * Swing thread.
 */
public final class Aiuto {

    /** The MySQL server (MariaDB here) that the tests use; localhost unless -Dalrenor.mysql says otherwise. */
    public static final String URL_MYSQL = System.getProperty("alrenor.mysql",
            "jdbc:mysql://localhost:3306/test?user=root&password=");

    /** The host of that server, for the connection panel; localhost unless -Dalrenor.mysql.host says otherwise. */
    public static final String HOST_MYSQL = System.getProperty("alrenor.mysql.host", "localhost");

    public static Connection mysql() throws SQLException {
        return DriverManager.getConnection(URL_MYSQL);
    }

    /** The same connection, keeping in fatti every statement made through it, to see which stay open. */
    public static Connection conStatementFatti(Connection cnn, List<Statement> fatti) {
        return (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] {Connection.class},
                (proxy, metodo, argomenti) -> {
                    try {
                        Object risultato = metodo.invoke(cnn, argomenti);
                        if (risultato instanceof Statement) {
                            fatti.add((Statement) risultato);
                        }
                        return risultato;
                    } catch (InvocationTargetException ex) {
                        throw ex.getCause();
                    }
                });
    }

    public static void suEdt(Runnable azione) {
        try {
            SwingUtilities.invokeAndWait(azione);
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /** Presses, releases and clicks the left button at x, y, volte times in a row (2 is a double-click). */
    public static void clicca(Component c, int x, int y, int volte) {
        suEdt(() -> {
            for (int n = 1; n <= volte; n++) {
                mouse(c, MouseEvent.MOUSE_PRESSED, x, y, n);
                mouse(c, MouseEvent.MOUSE_RELEASED, x, y, n);
                mouse(c, MouseEvent.MOUSE_CLICKED, x, y, n);
            }
        });
    }

    public static void clicca(Component c) {
        clicca(c, c.getWidth() / 2, c.getHeight() / 2, 1);
    }

    public static void mouse(Component c, int tipo, int x, int y, int volte) {
        c.dispatchEvent(new MouseEvent(c, tipo, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK,
                x, y, volte, false, MouseEvent.BUTTON1));
    }

    /** Enter pressed in c, as its key listeners hear it. */
    public static void premiInvio(Component c) {
        suEdt(() -> {
            KeyEvent invio = new KeyEvent(c, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_ENTER, '\n');
            for (KeyListener l : c.getKeyListeners()) {
                l.keyPressed(invio);
            }
        });
    }

    /** The colour that c paints at x, y at the given size. */
    public static int colore(Component c, int larghezza, int altezza, int x, int y) {
        BufferedImage immagine = new BufferedImage(larghezza, altezza, BufferedImage.TYPE_INT_RGB);
        suEdt(() -> {
            c.setSize(larghezza, altezza);
            c.paint(immagine.getGraphics());
        });
        return immagine.getRGB(x, y) & 0xFFFFFF;
    }

    public static void attendi(String cosa, BooleanSupplier condizione) {
        long fine = System.currentTimeMillis() + 15000;
        while (!condizione.getAsBoolean()) {
            if (System.currentTimeMillis() > fine) {
                fail("atteso invano: " + cosa);
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException ex) {
                throw new RuntimeException(ex);
            }
        }
        suEdt(() -> { });
    }

    /** Waits for a showing window of that class, as a user waits for a dialog to open. */
    public static <T extends Window> T finestra(Class<T> tipo) {
        Object[] trovata = new Object[1];
        attendi("finestra " + tipo.getSimpleName(), () -> {
            for (Window w : Window.getWindows()) {
                if (tipo.isInstance(w) && w.isShowing()) {
                    trovata[0] = w;
                    return true;
                }
            }
            return false;
        });
        return tipo.cast(trovata[0]);
    }

    /** The first component of that class inside c, as a user finds it on screen. */
    public static <T extends Component> T trova(Container c, Class<T> tipo) {
        return trova(c, tipo, x -> true);
    }

    /** The first component of that class inside c that quale accepts. */
    public static <T extends Component> T trova(Container c, Class<T> tipo, Predicate<T> quale) {
        for (Component figlio : c.getComponents()) {
            if (tipo.isInstance(figlio) && quale.test(tipo.cast(figlio))) {
                return tipo.cast(figlio);
            }
            if (figlio instanceof Container) {
                T dentro = trova((Container) figlio, tipo, quale);
                if (dentro != null) {
                    return dentro;
                }
            }
        }
        return null;
    }

    /** Every component of that class inside c, from left to right as they stand on screen. */
    public static <T extends Component> List<T> daSinistra(Container c, Class<T> tipo) {
        List<T> trovati = new ArrayList<T>();
        // the predicate collects each one and answers false, so the search walks the whole tree
        trova(c, tipo, x -> !trovati.add(x));
        trovati.sort(Comparator.comparingInt((T x) -> SwingUtilities.convertPoint(x, 0, 0, c).x));
        return trovati;
    }

    /** True when rgb is within a few steps of r, g, b on every channel (the images are JPEG). */
    public static boolean vicino(int rgb, int r, int g, int b) {
        return Math.abs(((rgb >> 16) & 0xFF) - r) < 10 && Math.abs(((rgb >> 8) & 0xFF) - g) < 10 && Math.abs((rgb & 0xFF) - b) < 10;
    }

    /** A double-click on row riga of the table. */
    public static void doppioClicRiga(JTable tabella, int riga) {
        Rectangle cella = tabella.getCellRect(riga, 0, true);
        clicca(tabella, cella.x + 5, cella.y + cella.height / 2, 2);
    }

    /** Runs azione on its own thread, for a modal dialog that blocks whoever shows it. */
    public static Thread inParallelo(Runnable azione) {
        Thread t = new Thread(azione);
        t.start();
        return t;
    }
}
