/*
 * Binds a check box to one column of one row, stored as 1 or 0. CaricaCampo reads the column for
 * an id and sets the tick, and AggiornaCampo writes the current state back, with table, column and
 * id joined into the SQL text. AggiungiConnessione and setNomeCampo must be called first. The
 * type, title and focus setters do nothing, and setObject and setTipoServer only store their
 * arguments.
 */
package alrenor.CampiData;

import java.awt.BorderLayout;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.JCheckBox;
import javax.swing.JOptionPane;

public class CampoJbox extends JCheckBox implements DataField {

  private  Object   bean;
   Connection        cnnLocale=null;
   private String    NomeCampo;

    private int TipoServer=0;

 public void AggiornaCampo(long id_Record, String NomeTabella, String NomeCampoID) {
    try (Statement aggiornamento = cnnLocale.createStatement()) {
        String str = "";

        // A ticked box is saved as 1 and an unticked box as 0; for example, id 5 gives "... set
        // C=1 where ID=5" when the box is ticked.
        if (isSelected()) {
                               str = "update "+NomeTabella+" set "+NomeCampo+"=1  where "+NomeCampoID+"="+String.valueOf(id_Record);
        }
        else {
                                 str = "update "+NomeTabella+" set "+NomeCampo+"=0  where "+NomeCampoID+"="+String.valueOf(id_Record);

             }


          aggiornamento.executeUpdate(str);
          aggiornamento.close();

    }
    catch (SQLException ex) {
                              // The box's own label text identifies the field in the error
                              // message.
                              JOptionPane.showMessageDialog(this, "Problemi nel campo -> " + getText() + " " +ex.getMessage());
    }
 }

 public  void  CaricaCampo(long id_Record, String NomeTabella, String NomeCampoID)
  {
    try (Statement lettore = cnnLocale.createStatement()) {

          ResultSet rs = lettore.executeQuery("Select "+ NomeCampo +" from "+NomeTabella+" where "+NomeCampoID+"="+String.valueOf(id_Record));
           // If no row matches, the tick stays as it was.
           if (rs.next()) {
                           // getBoolean reads 0 and SQL NULL as false and 1 as true, which matches
                           // the 1/0 written by AggiornaCampo.
                           setSelected(rs.getBoolean(NomeCampo));
                          }
          rs.close();
          lettore.close();

    }
    catch (SQLException ex) {
                              JOptionPane.showMessageDialog(this,ex.getMessage());
                            }

  }

  public void AggiungiConnessione(Connection cnn){
				                   cnnLocale=cnn;
 }

 public void setNomeCampo(String NomeCampo){
			                        this.NomeCampo=NomeCampo;

		}
 public void setTipoCampo(int tipo){}

 public void setTitoloCampo(String Titolo){}

   //------------------------  Main setting ------------------------
 public void setObject(Object bean){
		                          this.bean=bean;
		}

  public void setFocus() {}

  private void initComponents(){
    setLayout(new BorderLayout());
  }

    public void setTipoServer(int tipoServer){
        TipoServer=tipoServer;
        }
}
