/*
 * Mouse adapter that stores a GruppoSalvaEsci; with no overrides, every mouse event does nothing.
 */
package alrenor.Dialog;

import java.awt.event.MouseAdapter;

class GruppoSalvaEsci_cpBottoneSalva_mouseAdapter extends MouseAdapter {
  private GruppoSalvaEsci adaptee;
  GruppoSalvaEsci_cpBottoneSalva_mouseAdapter(GruppoSalvaEsci adaptee) {
    this.adaptee = adaptee;
  }
 
}
