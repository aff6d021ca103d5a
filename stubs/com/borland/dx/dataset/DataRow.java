/*
 * Stand-in for JBuilder's DataExpress (com.borland.dx.dataset), which no package registry serves.
 * Own code written from what alrenor.ListaDati.jListaDati calls; it is not the maker's library.
 */
package com.borland.dx.dataset;

import java.math.BigDecimal;
import java.sql.Time;

/**
 * The values of one row, by column position, sized to the columns the dataset has when the row
 * is made. TableDataSet.addRow and updateRow copy them, so one DataRow can fill many rows.
 */
public class DataRow {
    final Object[] valori;

    public DataRow(TableDataSet tabella) {
        valori = new Object[tabella.getColumnCount()];
    }

    public void setLong(int colonna, long valore) {
        valori[colonna] = valore;
    }

    public void setString(int colonna, String valore) {
        valori[colonna] = valore;
    }

    public void setBigDecimal(int colonna, BigDecimal valore) {
        valori[colonna] = valore;
    }

    public void setTime(int colonna, Time valore) {
        valori[colonna] = valore;
    }

    public void setInt(int colonna, int valore) {
        valori[colonna] = valore;
    }

    public void setBoolean(int colonna, boolean valore) {
        valori[colonna] = valore;
    }
}
