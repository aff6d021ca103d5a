/*
 * Integer codes for the database server kinds read by jCreaStringaConnessione.
 */
package alrenor.OggettiData;

public final class TipoServer {

    public static final int TIPO_MYSQL = 0;
    public static final int TIPO_MSSQLserver = 1;
    public static final int TIPO_SQL_LITE = 2;
}
