/*
 * Describes one column of a data list: the database field it reads, a type code, its width, its
 * header title, and two flags for search selection and visibility. It is a plain holder;
 * jFinestraCercaRecord fills one per column and hands the array over through
 * Parametri_Lettore_Dati.
 */
package alrenor.ListaDati;

public class CampiDaVisualizzare {
    
    private String NomeCampo;
    /**
     * Type code; jFinestraCercaRecord sets it from the Tipo_Campi constants, such as TIPO_STRINGA.
     */
    private int Tipo_Campo;
    private int DimensioneColonna;
    private String NomeTitoloColonna;
    private boolean SelezionaNellaRicerca;
   
    /**
     * Columns start visible unless switched off, while the search flag starts false in the
     * constructor.
     */
    private boolean VisibileNellaLista=true;

    public CampiDaVisualizzare() {
        SelezionaNellaRicerca=false;
    }

    public String getNomeCampo() {
        return NomeCampo ;
    }

    public void setNomeCampo(String NomeCampo) {
        this.NomeCampo = NomeCampo;
    }

    public void setTipo_Campo(int Tipo_Campo) {
        this.Tipo_Campo = Tipo_Campo;
    }

    public int getTipo_Campo() {
        return Tipo_Campo;
    }

    public void setDimensioneColonna(int DimensioneColonna) {
        this.DimensioneColonna = DimensioneColonna;
    }

    public int getDimensioneColonna() {
        return DimensioneColonna;
    }

    public void setNomeTitoloColonna(String NomeTitoloColonna) {
        this.NomeTitoloColonna = NomeTitoloColonna;
    }

    public String getNomeTitoloColonna() {
        return NomeTitoloColonna;
    }

    public void setSelezionaNellaRicerca(boolean SelezionaNellaRicerca) {
        this.SelezionaNellaRicerca = SelezionaNellaRicerca;
    }

    public boolean getSelezionaNellaRicerca() {
        return SelezionaNellaRicerca;
    }

    public void setVisibileNellaLista(boolean VisibileNellaLista) {
        this.VisibileNellaLista = VisibileNellaLista;
    }

    public boolean isVisibileNellaLista() {
        return VisibileNellaLista;
    }
}
