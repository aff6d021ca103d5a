/*
 * Background thread that sets a new related ID value on a jListaDati's parameters and then
 * refreshes that list.
 */
package alrenor.ListaDati;

public class jTaskPerListaDataRelazionato extends Thread{
    private boolean ListaDatiInCarica;
    private long id_relazionato;
    private jListaDati jLista;
    
    public jTaskPerListaDataRelazionato(jListaDati jlista, boolean ListaDatiInCarica, long id_relazionato) {
        this.ListaDatiInCarica = ListaDatiInCarica;
        this.id_relazionato = id_relazionato;
        jLista=jlista;
    }
    public void run(){
        while(ListaDatiInCarica){
            try {
                    Thread.sleep(200);
            } catch (InterruptedException ex) {
                    ex.printStackTrace();
            }
        }
        // The value is set before the refresh is requested; both calls run on this thread, not on
        // the Swing event thread.
        jLista.getParametri_Lettore().setValoreCampoIDRelazionato(id_relazionato);
        jLista.AggiornaLista();
    }
}
