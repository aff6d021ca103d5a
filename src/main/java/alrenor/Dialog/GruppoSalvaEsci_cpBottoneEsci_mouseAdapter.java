/*
 * Mouse adapter that stores a GruppoSalvaEsci; with no overrides, every mouse event does nothing.
 */
package alrenor.Dialog;

import java.awt.event.MouseAdapter;

class GruppoSalvaEsci_cpBottoneEsci_mouseAdapter extends MouseAdapter {
  private GruppoSalvaEsci adaptee;
  GruppoSalvaEsci_cpBottoneEsci_mouseAdapter(GruppoSalvaEsci adaptee) {
    this.adaptee = adaptee;
  }


}
