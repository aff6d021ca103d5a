/*
 * Stand-in for JBuilder's DataExpress (com.borland.dx.dataset), which no package registry serves.
 * Own code written from what alrenor.ListaDati.jListaDati calls; it is not the maker's library.
 */
package com.borland.dx.dataset;

import java.util.EventObject;

/**
 * What changed in a TableDataSet: the kind of change, the row position and, for a row added or
 * changed, a copy of its values.
 */
public class DataChangeEvent extends EventObject {
    public static final int ROW_ADDED = 1;
    public static final int ROW_DELETED = 2;
    public static final int ROW_CHANGED = 3;
    public static final int DATA_CHANGED = 4;

    private final int tipo;
    private final int riga;
    private final Object[] valori;

    public DataChangeEvent(Object source, int tipo, int riga, Object[] valori) {
        super(source);
        this.tipo = tipo;
        this.riga = riga;
        this.valori = valori;
    }

    public int getID() {
        return tipo;
    }

    public int getRowAffected() {
        return riga;
    }

    public Object[] getValori() {
        return valori;
    }
}
