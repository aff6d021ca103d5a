/*
 * Binds a slider to one integer column of one row. CaricaCampo reads the column for an id and sets
 * the slider, and AggiornaCampo writes getValue() back. AggiungiConnessione and setNomeCampo must
 * be called first. The type, title and focus setters do nothing, and setObject and setTipoServer
 * only store their arguments.
 */
package alrenor.CampiData;

import java.awt.BorderLayout;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.JOptionPane;
import javax.swing.JSlider;

public class CampoJSlider extends JSlider implements DataField{

    private  Object   bean;
     Connection        cnnLocale=null;
     private String    NomeCampo;

      private int TipoServer=0;

 public void AggiornaCampo(long id_Record, String NomeTabella, String NomeCampoID) {
  //fisso tipo aggiornamento
  try (Statement aggiornamento = cnnLocale.createStatement()) {
  String str = "";
        // The value goes into the text unquoted; for example, value 40, table T, column C and id 7
        // give "update T set C= 40 where ID=7" when NomeCampoID is ID.
        str = "update "+NomeTabella+" set "+NomeCampo+"= "+String.valueOf(getValue())+" where "+NomeCampoID+"="+String.valueOf(id_Record);

  aggiornamento.executeUpdate(str);
  aggiornamento.close();
  } catch (SQLException ex) {
                             // Errors are labelled with the column name, because this field has no
                             // title.
                             JOptionPane.showMessageDialog(this, "Problemi nel campo -> " + NomeCampo + " " +ex.getMessage());
                           }
 }

 public  void  CaricaCampo(long id_Record, String NomeTabella, String NomeCampoID)
  {
    try (Statement lettore = cnnLocale.createStatement()) {

          ResultSet rs = lettore.executeQuery("Select "+NomeCampo+" from "+NomeTabella+" where "+NomeCampoID+"="+String.valueOf(id_Record));

                                                                      // If no row matches, the slider keeps its current
                                                                      // value.
                                                                      if (rs.next())   {
                                                                                        // getInt returns 0 for SQL NULL, and the slider
                                                                                        // model clamps any value outside its minimum and
                                                                                        // maximum.
                                                                                        setValue(rs.getInt(NomeCampo));
                                                                                       }


          rs.close();
          lettore.close();
    } catch (SQLException ex) {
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

   // Main setting -----------------  ---------------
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
