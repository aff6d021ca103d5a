/*
 * Contract GruppoCampiData drives: each field loads or saves one column of a keyed row, after
 * receiving connection and server type.
 */
package alrenor.CampiData;

import java.sql.Connection;

public interface DataField {
 
/**
 * Interface fields are implicitly public static final, so this is one shared constant null.
 */
Connection cnn1 = null;

public void AggiornaCampo(long id_Record, String NomeTabella, String NomeCampoID);

public void CaricaCampo(long id_Record, String NomeTabella, String NomeCampoID);

public void AggiungiConnessione(Connection cnn);

public void setNomeCampo(String Nome);

public void setTipoCampo(int tipo_campo);

public void setTitoloCampo(String Titolo);

public void setFocus();

public void setTipoServer(int TipoServer);


}
