/*
 * Holds a fixed-size array of DataField objects bound to one table, key column and connection, and
 * loads or saves one record by calling each field in the order it was added. AggiungiDataField
 * hands the group's connection and server type to a field when it is added, so
 * setTipoServerUtilizzato must come before adding fields. CaricaRecord and MemorizzaRecord
 * remember the id they receive, which MemorizzaRecordCorrente then reuses.
 */
package alrenor.CampiData;

import java.sql.Connection;

public class GruppoCampiData {

    private DataField campi[];
    private int NumeroCampi = 0;
    private long id_RecordCorrente;
    private String NomeTabella;
    private String NomeCampoID;
    private Connection cnn1;
    protected int TipoServerUtilizzato; 

    public int getTipoServerUtilizzato() {
	return TipoServerUtilizzato;
    }

    public void setTipoServerUtilizzato(int TipoServerUtilizzato) {
	this.TipoServerUtilizzato = TipoServerUtilizzato;
    }
    
    
    public GruppoCampiData(int numerocampi) {
	campi = new DataField[numerocampi];
    }

    public GruppoCampiData(int numerocampi, String nometabella, String nomecampoid, Connection cnn) {
	campi = new DataField[numerocampi];
	NomeCampoID = nomecampoid;
	NomeTabella = nometabella;
	cnn1 = cnn;

    }

    public void AggiungiDataField(DataField CampoData) {
	// Adding more fields than the constructor's count throws ArrayIndexOutOfBoundsException; after
	// the one-argument constructor the connection stays null, and no setter here changes it.
	campi[NumeroCampi] = CampoData;
	campi[NumeroCampi].AggiungiConnessione(this.cnn1);
	campi[NumeroCampi].setTipoServer(TipoServerUtilizzato);
	NumeroCampi++;
    }

    @Override
    public void finalize() {
    }

    public void MemorizzaRecord(long id_record) {
	id_RecordCorrente = id_record;
	for (int i = 0; i <= NumeroCampi - 1; i++) {
	    campi[i].AggiornaCampo(id_RecordCorrente, NomeTabella, NomeCampoID);
	}
    }

    public void MemorizzaRecordCorrente() {
	for (int i = 0; i <= NumeroCampi - 1; i++) {
	    campi[i].AggiornaCampo(id_RecordCorrente, NomeTabella, NomeCampoID);
	}
    }

    public void CaricaRecord(long id_record) {
	id_RecordCorrente = id_record;
	for (int i = 0; i <= NumeroCampi - 1; i++) {
	    campi[i].CaricaCampo(id_RecordCorrente, NomeTabella, NomeCampoID);
	}
    }

    /**
     * questa funzione resituisce il numero dei campi agganciati con il gruppo
     * @return 
     */
    public int getNumeroCampi() {
	return NumeroCampi;
    }
    
    public void setId_RecordCorrente(long id_RecordCorrente) {
	this.id_RecordCorrente = id_RecordCorrente;
    }

    public void setNomeCampoID(String NomeCampoID) {
	this.NomeCampoID = NomeCampoID;
    }

    public void setNomeTabella(String NomeTabella) {
	this.NomeTabella = NomeTabella;
    }

    public long getId_RecordCorrente() {
	return id_RecordCorrente;
    }

    public String getNomeCampoID() {
	return NomeCampoID;
    }

    public String getNomeTabella() {
	return NomeTabella;
    }
}
