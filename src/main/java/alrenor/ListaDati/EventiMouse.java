/*
 * Base for list-click handlers; subclasses override QuandoSiCliccaSullaLista, which does nothing
 * here.
 */
package alrenor.ListaDati;

public abstract class EventiMouse {

    public EventiMouse() {
    }
    public EventiMouse(Object FinestraOAltro) {

    }
    public void QuandoSiCliccaSullaLista(){
    
    }
}
