/*
 * Stand-in for JBuilder's dbSwing (com.borland.dbswing), which no package registry serves.
 * Own code written from what alrenor.ListaDati.jListaDati calls; it is not the maker's library.
 */
package com.borland.dbswing;

import java.awt.event.FocusEvent;
import java.util.ArrayList;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;

import com.borland.dx.dataset.Column;
import com.borland.dx.dataset.DataChangeEvent;
import com.borland.dx.dataset.DataChangeListener;
import com.borland.dx.dataset.NavigationEvent;
import com.borland.dx.dataset.TableDataSet;

/**
 * Read-only table over the visible columns of a TableDataSet. It keeps its own copy of the rows
 * and applies each change of the dataset on the Swing thread, in the order the dataset made them.
 * Selecting a row makes it the dataset's current row, then calls navigated.
 */
public class JdbTable extends JTable {
    private TableDataSet dataSet;
    private final Modello modello = new Modello();

    public JdbTable() {
        setModel(modello);
        setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                if (!e.getValueIsAdjusting() && dataSet != null && dataSet.goToRow(getSelectedRow())) {
                    navigated(new NavigationEvent(JdbTable.this));
                }
            }
        });
    }

    public void setDataSet(TableDataSet dataSet) {
        this.dataSet = dataSet;
        Column[] colonne = dataSet.getColumns();
        ArrayList<Integer> visibili = new ArrayList<Integer>();
        for (int i = 0; i < colonne.length; i++) {
            if (colonne[i].getVisible() != 0) {
                visibili.add(i);
            }
        }
        modello.colonne = colonne;
        modello.visibili = visibili;
        modello.righe = dataSet.addDataChangeListener(new DataChangeListener() {
            public void postRow(DataChangeEvent e) {
            }

            public void dataChanged(final DataChangeEvent e) {
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        modello.applica(e);
                    }
                });
            }
        });
        modello.fireTableStructureChanged();
        for (int i = 0; i < visibili.size(); i++) {
            int larghezza = colonne[visibili.get(i)].getWidth();
            if (larghezza > 0) {
                getColumnModel().getColumn(i).setPreferredWidth(larghezza);
            }
        }
    }

    /**
     * Called after the selected row has become the dataset's current row.
     */
    public void navigated(NavigationEvent e) {
    }

    public void focusGained(FocusEvent e) {
        requestFocusInWindow();
    }

    /**
     * The stand-in's cells are always read-only, which is all jListaDati asks for.
     */
    public void setEditable(boolean editable) {
    }

    /**
     * The stand-in has no popup menu, no row header and no width fitting of its own.
     */
    public void setPopupMenuEnabled(boolean enabled) {
    }

    public void setRowHeaderVisible(boolean visible) {
    }

    public void setSmartColumnWidths(boolean smart) {
    }

    private static class Modello extends AbstractTableModel {
        Column[] colonne = new Column[0];
        ArrayList<Integer> visibili = new ArrayList<Integer>();
        ArrayList<Object[]> righe = new ArrayList<Object[]>();

        public int getRowCount() {
            return righe.size();
        }

        public int getColumnCount() {
            return visibili.size();
        }

        public String getColumnName(int colonna) {
            return colonne[visibili.get(colonna)].getColumnName();
        }

        public Object getValueAt(int riga, int colonna) {
            return righe.get(riga)[visibili.get(colonna)];
        }

        void applica(DataChangeEvent e) {
            int riga = e.getRowAffected();
            switch (e.getID()) {
                case DataChangeEvent.ROW_ADDED:
                    righe.add(riga, e.getValori());
                    fireTableRowsInserted(riga, riga);
                    break;
                case DataChangeEvent.ROW_DELETED:
                    righe.remove(riga);
                    fireTableRowsDeleted(riga, riga);
                    break;
                case DataChangeEvent.ROW_CHANGED:
                    righe.set(riga, e.getValori());
                    fireTableRowsUpdated(riga, riga);
                    break;
                default:
                    righe.clear();
                    fireTableDataChanged();
            }
        }
    }
}
