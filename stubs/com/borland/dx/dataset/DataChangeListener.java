/*
 * Stand-in for JBuilder's DataExpress (com.borland.dx.dataset), which no package registry serves.
 * Own code written from what alrenor.ListaDati.jListaDati calls; it is not the maker's library.
 */
package com.borland.dx.dataset;

import java.util.EventListener;

/**
 * Told by a TableDataSet before a row is added or changed (postRow) and after every change
 * (dataChanged), on the thread that made the change.
 */
public interface DataChangeListener extends EventListener {
    public void postRow(DataChangeEvent e);

    public void dataChanged(DataChangeEvent e);
}
