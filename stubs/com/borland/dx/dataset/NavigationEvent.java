/*
 * Stand-in for JBuilder's DataExpress (com.borland.dx.dataset), which no package registry serves.
 * Own code written from what alrenor.ListaDati.jListaDati calls; it is not the maker's library.
 */
package com.borland.dx.dataset;

import java.util.EventObject;

/**
 * Sent by JdbTable.navigated when the selected row has become the dataset's current row.
 */
public class NavigationEvent extends EventObject {
    public NavigationEvent(Object source) {
        super(source);
    }
}
