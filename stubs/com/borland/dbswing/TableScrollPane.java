/*
 * Stand-in for JBuilder's dbSwing (com.borland.dbswing), which no package registry serves.
 * Own code written from what alrenor.ListaDati.jListaDati calls; it is not the maker's library.
 */
package com.borland.dbswing;

import javax.swing.JScrollPane;

/**
 * The scroll pane that holds a JdbTable; a plain JScrollPane here.
 */
public class TableScrollPane extends JScrollPane {
}
