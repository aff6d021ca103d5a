/*
 * Stand-in for JBuilder's DataExpress (com.borland.dx.dataset), which no package registry serves.
 * Own code written from what alrenor.ListaDati.jListaDati calls; it is not the maker's library.
 */
package com.borland.dx.dataset;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Rows kept in memory, with one current row that getLong, getString, deleteRow and updateRow act
 * on. After deleteAllRows the current row is the first one added. Every change is made and told
 * to the listeners under the dataset's lock, so they hear the changes in the order they were made,
 * whichever thread made them.
 */
public class TableDataSet {
    private final ArrayList<Column> colonne = new ArrayList<Column>();
    private final ArrayList<Object[]> righe = new ArrayList<Object[]>();
    private final ArrayList<DataChangeListener> ascoltatori = new ArrayList<DataChangeListener>();
    private int rigaCorrente = 0;
    private int maxRows = -1;

    /**
     * Adds the columns after those already there.
     */
    public synchronized void setColumns(Column[] nuoveColonne) {
        colonne.addAll(Arrays.asList(nuoveColonne));
    }

    public synchronized Column[] getColumns() {
        return colonne.toArray(new Column[0]);
    }

    public synchronized int getColumnCount() {
        return colonne.size();
    }

    /**
     * Rows added past this number are left out; -1 takes them all.
     */
    public synchronized void setMaxRows(int maxRows) {
        this.maxRows = maxRows;
    }

    /**
     * The rows live in memory, so there is nothing to open.
     */
    public void open() {
    }

    public synchronized void deleteAllRows() {
        righe.clear();
        rigaCorrente = 0;
        avvisa(new DataChangeEvent(this, DataChangeEvent.DATA_CHANGED, -1, null));
    }

    public synchronized void addRow(DataRow riga) {
        if (maxRows >= 0 && righe.size() >= maxRows) {
            return;
        }
        DataChangeEvent evento = new DataChangeEvent(this, DataChangeEvent.ROW_ADDED, righe.size(), riga.valori.clone());
        prima(evento);
        righe.add(evento.getValori());
        avvisa(evento);
    }

    public synchronized void deleteRow() {
        if (rigaCorrente >= righe.size()) {
            return;
        }
        righe.remove(rigaCorrente);
        avvisa(new DataChangeEvent(this, DataChangeEvent.ROW_DELETED, rigaCorrente, null));
        if (rigaCorrente > 0 && rigaCorrente >= righe.size()) {
            rigaCorrente--;
        }
    }

    public synchronized void updateRow(DataRow riga) {
        if (rigaCorrente >= righe.size()) {
            return;
        }
        DataChangeEvent evento = new DataChangeEvent(this, DataChangeEvent.ROW_CHANGED, rigaCorrente, riga.valori.clone());
        prima(evento);
        righe.set(rigaCorrente, evento.getValori());
        avvisa(evento);
    }

    public synchronized int rowCount() {
        return righe.size();
    }

    public synchronized boolean goToRow(int riga) {
        if (riga < 0 || riga >= righe.size()) {
            return false;
        }
        rigaCorrente = riga;
        return true;
    }

    public synchronized long getLongRow() {
        return rigaCorrente;
    }

    /**
     * 0 when there is no current row or the value is no number.
     */
    public synchronized long getLong(int colonna) {
        Object valore = valoreCorrente(colonna);
        return valore instanceof Number ? ((Number) valore).longValue() : 0L;
    }

    /**
     * "" when there is no current row or the value is null.
     */
    public synchronized String getString(int colonna) {
        Object valore = valoreCorrente(colonna);
        return valore == null ? "" : valore.toString();
    }

    /**
     * Gives the rows as they are now and adds the listener in one step, so that it hears every
     * change made after that copy and none before it.
     */
    public synchronized ArrayList<Object[]> addDataChangeListener(DataChangeListener ascoltatore) {
        ascoltatori.add(ascoltatore);
        return new ArrayList<Object[]>(righe);
    }

    private Object valoreCorrente(int colonna) {
        return rigaCorrente < righe.size() ? righe.get(rigaCorrente)[colonna] : null;
    }

    private void prima(DataChangeEvent evento) {
        for (DataChangeListener ascoltatore : ascoltatori) {
            ascoltatore.postRow(evento);
        }
    }

    private void avvisa(DataChangeEvent evento) {
        for (DataChangeListener ascoltatore : ascoltatori) {
            ascoltatore.dataChanged(evento);
        }
    }
}
