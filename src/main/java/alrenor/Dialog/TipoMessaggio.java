/*
 * Values choosing which buttons cpMessaggio shows: OK, OK/Annulla, Si/No, Si/No/Annulla.
 */
package alrenor.Dialog;

public final  class TipoMessaggio {
    public final static int ok = 1;
    public final static int ok_annulla = 2;   
    public final static int si_no = 3;
    public final static int si_no_annulla = 4;
   
}
