/*
 * Integer codes for a column's data type, stored in the type field of CampiDaVisualizzare; the
 * constants run from 1 to 8, each distinct.
 */
package alrenor.ListaDati;

public final class Tipo_Campi {
    public static final int  TIPO_STRINGA=1;
    public static final int  TIPO_VALUTA=2;
    public static final int   TIPO_DATA=3;
    public static final int   TIPO_INTERO=4;
    public static final int   TIPO_ORA=5;
    public static final int   TIPO_LONG=6;
    public static final int   TIPO_INTERO_SQLITE=7;
    public static final int   TIPO_BOOLEAN=8;


}
