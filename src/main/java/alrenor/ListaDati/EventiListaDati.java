/*
 * Listener hooks before and after deleting and adding a record; the Prima methods return a
 * boolean.
 */
package alrenor.ListaDati;

import java.util.EventListener;

public interface EventiListaDati extends EventListener
{
    public void DopoEliminaRecord();
    public boolean PrimaEliminaRecord();
    public void DopoAggiuntaRecord();
    public boolean PrimaAggiuntaRecord();
    
}
