/*
 * Renders each table cell as a new opaque label showing the value's text, coloured to give striped
 * rows and a distinct highlight for selected rows.
 */
package alrenor.ListaDati;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class AspettoDBTable extends DefaultTableCellRenderer
{

    private static final Color SELECTED_COLOR = new Color(61,128,223);
    private static final Color ALTERNATE_COLOR = new Color(232,242,254);

  /**
   * A new label is built on every call; value must not be null, because toString() is called on it
   * directly, and the focus flag and column are not consulted.
   */
  public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int col)
  {
    JLabel testLabel = new JLabel(value.toString());
    testLabel.setOpaque(true);
    testLabel.setForeground(table.getForeground());
    testLabel.setBackground(ALTERNATE_COLOR);
    // A selected row is highlighted; otherwise even rows get the light tint and odd rows the
    // table's own background.
    if (isSelected)
      testLabel.setBackground(SELECTED_COLOR);
    else if (row%2 == 0)
      testLabel.setBackground(ALTERNATE_COLOR);
    else
      testLabel.setBackground(table.getBackground());

    return testLabel;
  }

}
