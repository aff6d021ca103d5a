package alrenor.BottoniApplicazioni;

/**
 * Search button, titled "C" like the fields' search buttons.
 */
public class cpBottoneCerca extends cpBottoneStandart {
  public cpBottoneCerca() {
    setTitolo("C");
  }
}
