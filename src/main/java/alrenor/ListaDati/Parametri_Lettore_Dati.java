/*
 * Carries the settings a data list needs to read records: the columns to show, the table and its
 * ID field, an optional field to return, a table name for adding records, and a related ID field
 * name with its value. jFinestraCercaRecord fills the columns, table and ID field through setters
 * before passing the object to the list, and jTaskPerListaDataRelazionato later sets the related
 * ID value before refreshing the list.
 */
package alrenor.ListaDati;

public class Parametri_Lettore_Dati {
    private CampiDaVisualizzare[] Campi;
    private String NomeTabella;
    private String NomeCampoID;
    
    
    
    private String EventualeCampoDaRestituire;
    
    
    private String nomeTabellaPerAggiuntaRecord;
    private String nomeCampoIDRelazionato;
    /**
     * Stays 0 until set; jTaskPerListaDataRelazionato writes it just before refreshing the list.
     */
    private long valoreCampoIDRelazionato;
    
    /**
     * jbInit is empty, so any exception here is only printed and construction still succeeds.
     */
    public Parametri_Lettore_Dati() {
      try {
        jbInit();
      }
      catch(Exception ex) {
        ex.printStackTrace();
      }
    }
    
    public CampiDaVisualizzare[] getCampi(){
        return Campi;
    }
    public void setCampi(CampiDaVisualizzare[] Campi){
           this.Campi=Campi;
    }
    public void setNomeTabella(String NomeTabella){
           this.NomeTabella =NomeTabella;
    }
    public String getNomeTabella(){
       return NomeTabella ;
    }
    public void setNomeCampoID(String NomeCampoID){
           this.NomeCampoID =NomeCampoID;
    }
    public String getNomeCampoID(){
       return NomeCampoID ;
    }
    public void setEventualeCampoDaRestituire(String EventualeCampoDaRestituire){
           this.EventualeCampoDaRestituire =EventualeCampoDaRestituire;
    }
    public String getEventualeCampoDaRestituire(){
        return EventualeCampoDaRestituire ;
    }
    private void jbInit() throws Exception {
    }
    public String getNomeTabellaPerAggiuntaRecord() {
        return nomeTabellaPerAggiuntaRecord;
    }
    public void setNomeTabellaPerAggiuntaRecord(String nomeTabellaPerAggiuntaRecord) {
        this.nomeTabellaPerAggiuntaRecord = nomeTabellaPerAggiuntaRecord;
    }
    public String getNomeCampoIDRelazionato() {
        return nomeCampoIDRelazionato;
    }
    public void setNomeCampoIDRelazionato(String nomeCampoIDRelazionato) {
        this.nomeCampoIDRelazionato = nomeCampoIDRelazionato;
    }

    public long getValoreCampoIDRelazionato() {
        return valoreCampoIDRelazionato;
    }

    public void setValoreCampoIDRelazionato(long valoreCampoIDRelazionato) {
        this.valoreCampoIDRelazionato = valoreCampoIDRelazionato;
    }

 

}
