package alrenor.BottoniApplicazioni;

import java.awt.Dimension;

import alrenor.Dialog.MessaggioRestituito;

/**
 * Standard button titled by its tipo, a MessaggioRestituito code: 1 OK, 2 Annulla, 3 Si, 4 No.
 * The ID starts as tipo; callers may set their own.
 */
public class cpBottonePredefinito extends cpBottoneStandart {
  private int ID;

  public cpBottonePredefinito(int tipo) {
    ID = tipo;
    setPreferredSize(new Dimension(80, 25));
    switch (tipo) {
      case MessaggioRestituito.OK:
        setTitolo("OK");
        break;
      case MessaggioRestituito.ANULLA:
        setTitolo("Annulla");
        break;
      case MessaggioRestituito.SI:
        setTitolo("Si");
        break;
      case MessaggioRestituito.NO:
        setTitolo("No");
        break;
    }
  }

  public void setID(int ID) {
    this.ID = ID;
  }

  public int getID() {
    return ID;
  }
}
