/*
 * Stand-in for JBuilder's DataExpress (com.borland.dx.dataset), which no package registry serves.
 * Own code written from what alrenor.ListaDati.jListaDati calls; it is not the maker's library.
 */
package com.borland.dx.dataset;

/**
 * One column of a TableDataSet: the header title, the width and whether the table shows it.
 * Type, server name, order, currency and alignment are accepted and not used: the stand-in shows
 * every value as its text.
 */
public class Column {
    private String columnName = "";
    private int visible = 1;
    private int width = 0;

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public String getColumnName() {
        return columnName;
    }

    /**
     * 0 hides the column; any other value shows it.
     */
    public void setVisible(int visible) {
        this.visible = visible;
    }

    public int getVisible() {
        return visible;
    }

    /**
     * 0 leaves the table's own width.
     */
    public void setWidth(int width) {
        this.width = width;
    }

    public int getWidth() {
        return width;
    }

    public void setServerColumnName(String serverColumnName) {
    }

    public void setDataType(int dataType) {
    }

    public void setPreferredOrdinal(int preferredOrdinal) {
    }

    public void setCurrency(boolean currency) {
    }

    public void setAlignment(int alignment) {
    }
}
