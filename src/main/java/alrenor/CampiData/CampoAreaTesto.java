/*
 * Provides a titled, word-wrapping text area bound to one column of one database row. CaricaCampo
 * reads that column for an id and shows it, and AggiornaCampo writes the text back through a
 * prepared update. Both build their SQL from NomeCampo and run it on cnnLocale, so
 * AggiungiConnessione and setNomeCampo must be called before either. setTipoCampo chooses between
 * plain string and dd/MM/yyyy date handling. A "C" button stays hidden until
 * setVisualizzaCampoCerca(true); it opens a modal jFinestraCercaRecord lookup and copies the value
 * it returns into the text.
 */
package alrenor.CampiData;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.MouseEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import alrenor.BottoniApplicazioni.cpBottoneStandart;
import alrenor.FunzioniVarie;
import alrenor.ListaDati.jFinestraCercaRecord;

public class CampoAreaTesto  extends JComponent implements DataField {
  private Connection cnnLocale;
  private String NomeCampo;
  private String TitoloCampo;
  private String NomeTabellaInCuiCercare;
  private String NomeCampoDaCercare;
  private int DimensioneCampoDaCercare;
  private String NomeCampoDaRestituire;
  private String NomeCampoIDDellaTabellaInCuiCercare;
  private boolean VisualizzaCampoCerca;
  private Dimension DimensioneDellaFinestraInCuiCercare;

  /**
   * Starts as a string field; CaricaCampo handles only DataClass.stringa and DataClass.data, while
   * AggiornaCampo treats every value other than data as text.
   */
  private int tipo_Campo = DataClass.stringa;

  private int TipoServer=0;

  /**
   * An exception from jbInit is only printed, so the component may then be only partly built.
   */
  public CampoAreaTesto() {
    try {
      jbInit();

    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  //Component initialization
  private void jbInit() throws Exception {
    // Lays out the scroll-wrapped text area in the centre, the title above it and the search
    // button on the left.
    this.setLayout(borderLayout1);
    jScrollPane1 = new JScrollPane();
    jCampoTesto = new JTextArea();
    jCampoTesto.setColumns(20);
    jCampoTesto.setRows(5);
    jCampoTesto.setLineWrap(true);
    jCampoTesto.setWrapStyleWord(true);
    jScrollPane1.setViewportView(jCampoTesto);
    JL_Titolo.setForeground(new Color(0, 0, 215));
    JL_Titolo.setPreferredSize(new Dimension(100,20));
    JL_Titolo.setText("Titolo Campo");

    getJCampoTesto().setFont(new Font("Lucida Grande", Font.PLAIN, 12));

    getJCampoTesto().setText("");

    cpBottoneCerca.setPreferredSize(new Dimension(20, 15));
    cpBottoneCerca.setTitolo("C");
    // Clicks reach cpBottoneCerca_mouseClicked through this adapter.
    cpBottoneCerca.addMouseListener(new
                                    CampoAreaTesto_cpBottoneCerca_mouseAdapter(this));
                cpBottoneCerca.setEffetto(1);
    this.add(jScrollPane1, BorderLayout.CENTER);
    this.add(JL_Titolo, BorderLayout.NORTH);
    this.add(cpBottoneCerca, BorderLayout.WEST);
    cpBottoneCerca.setVisible(false);

  }

  /**
   * Field initialisers run before the constructor body, so these three already exist when the
   * constructor calls jbInit, even though they are declared after it.
   */
  JLabel JL_Titolo = new JLabel();
  BorderLayout borderLayout1 = new BorderLayout();
  cpBottoneStandart cpBottoneCerca = new cpBottoneStandart();
  /**
   * Table, column and id are joined into the SQL text, and only the field's value is bound as a
   * parameter.
   */
  public void AggiornaCampo(long id_Record, String NomeTabella, String NomeCampoID )
  {
    try {
          String str = "";
          String valore = null;

          switch (tipo_Campo) {
                                case DataClass.data:
                                                      // SimpleDateFormat is lenient by default, so an
                                                      // out-of-range day such as 32 rolls into the next
                                                      // month instead of failing; empty or malformed text
                                                      // throws ParseException.
                                                      SimpleDateFormat sdf= new SimpleDateFormat("dd/MM/yyyy");
                                                      SimpleDateFormat sdfSQL= new SimpleDateFormat("yyyy/MM/dd");

                                                      try {
                                                           // Reorders the shown day/month/year text into
                                                           // year/month/day before it is bound to the update.
                                                           valore=sdfSQL.format(sdf.parse(getJCampoTesto().getText()));
                                                           str="update "+NomeTabella+" set "+NomeCampo+"=? where "+NomeCampoID+"="+String.valueOf(id_Record);
                                                      }
                                                      catch (ParseException ex) {
                                                           // A text that does not match dd/MM/yyyy only shows
                                                           // the parse message here, and nothing is saved.
                                                           JOptionPane.showMessageDialog(this, ex.getMessage());
                                                           return;
                                                      }

                                                      break;
                                default:
                                          valore=getJCampoTesto().getText();
                                          str="update "+NomeTabella+" set "+NomeCampo+"=? where "+NomeCampoID+"="+String.valueOf(id_Record);
                                              break;
                            }

          // The single ? receives the value, and the statement is closed automatically even when
          // executeUpdate throws.
          try (PreparedStatement aggiornamento = cnnLocale.prepareStatement(str)) {
          if (valore != null) {
                                aggiornamento.setString(1, valore);
          }
          aggiornamento.executeUpdate();
          }

    }
    catch (SQLException ex) {
                              // Failures while preparing or running the update are shown here,
                              // prefixed with the field's title.
                              JOptionPane.showMessageDialog(this, "Problemi nel campo -> " + TitoloCampo + " " +ex.getMessage());
    }

  }

  /**
   * Only the first matching row is read; if no row matches, the current text stays as it was.
   */
  public void CaricaCampo(long id_Record, String NomeTabella, String NomeCampoID)
  {
    SimpleDateFormat sdf= new SimpleDateFormat("dd/MM/yyyy");
    try (Statement lettore = cnnLocale.createStatement()) {

          // NomeCampo is both the selected column and the label later passed to getString and
          // getDate.
          ResultSet rs = lettore.executeQuery("Select "+NomeCampo+" from "+NomeTabella+" where "+NomeCampoID+"="+String.valueOf(id_Record));


                                                     if (rs.next())
                                                                     {
                                                                       switch (tipo_Campo) {
                                                                                             case DataClass.stringa:getJCampoTesto().setText(rs.getString(NomeCampo));
                                                                                                                  break;
                                                                                             // A null date leaves the text empty.
                                                                                             case DataClass.data:if (rs.getDate(NomeCampo)!=null)  {getJCampoTesto().setText(sdf.format(rs.getDate(NomeCampo)));}
                                                                                                                  else getJCampoTesto().setText("");
                                                                                                                  break;
                                                                       }

                                                                     }

          // The Statement is closed again when the try block ends, and closing an already closed
          // Statement has no effect.
          rs.close();
          lettore.close();
    }
    catch (SQLException ex) {
                              JOptionPane.showMessageDialog(this,ex.getMessage());
                            }


  }

  public void AggiungiConnessione(Connection cnn) {

                                                   cnnLocale=cnn;
  }

  public void setNomeCampo(String Nome) {

                                               NomeCampo=Nome;
  }

  public void setTitoloCampo(String Titolo) {

                                                 TitoloCampo=Titolo;
                                                 JL_Titolo.setText(TitoloCampo);

  }

  /**
   * Both switch cases are empty, so only the stored type changes what CaricaCampo and
   * AggiornaCampo do.
   */
  public void setTipoCampo(int tipo_campo) {

                                               tipo_Campo=tipo_campo;

                                               switch (tipo_Campo) {
                                                                     case DataClass.stringa:
                                                                                            break;
                                                                       
                                                                     case DataClass.data:
                                                                                         break;

                                                                       }

                                                       }

  /**
   * The search table, columns and window size must be set through their setters before the button
   * is clicked.
   */
  public void cpBottoneCerca_mouseClicked(MouseEvent mouseEvent) {
    jFinestraCercaRecord finestra = new jFinestraCercaRecord("  Cerca il campo -> "+TitoloCampo , NomeTabellaInCuiCercare, NomeCampoDaCercare, DimensioneCampoDaCercare,
                                                                                                               NomeCampoDaRestituire,NomeCampoIDDellaTabellaInCuiCercare,cnnLocale);


    finestra.setSize(DimensioneDellaFinestraInCuiCercare);


    FunzioniVarie.CentraFinestra(finestra);

    // Making the dialog modal before setVisible makes setVisible block until the user closes it,
    // so the result read next is already final.
    finestra.setModal(true);

    finestra.setVisible(true);


    // An empty result leaves the text unchanged; any other value replaces it.
    if (! (finestra.getValoreCampoDaRestituito()).equalsIgnoreCase("")  ) { getJCampoTesto().setText(finestra.getValoreCampoDaRestituito()); }

    // The value has already been copied, so the dialog can be released.
    finestra.dispose();
  }


  public void setNomeTabellaInCuiCercare(String NomeTabellaInCuiCercare) {

    this.NomeTabellaInCuiCercare = NomeTabellaInCuiCercare;
  }

  public void setNomeCampoDaCercare(String NomeCampoDaCercare) {

    this.NomeCampoDaCercare = NomeCampoDaCercare;
  }

  public void setNomeCampoDaRestituire(String NomeCampoDaRestituire) {

    this.NomeCampoDaRestituire = NomeCampoDaRestituire;
  }

  public void setNomeCampoIDDellaTabellaInCuiCercare(String NomeCampoIDDellaTabellaInCuiCercare) {

    this.NomeCampoIDDellaTabellaInCuiCercare = NomeCampoIDDellaTabellaInCuiCercare;
  }

  /**
   * Also shows or hides the search button itself.
   */
  public void setVisualizzaCampoCerca(boolean VisualizzaCampoCerca) {

                                                                       this.VisualizzaCampoCerca = VisualizzaCampoCerca;
                                                                       cpBottoneCerca.setVisible(VisualizzaCampoCerca);

  }

  public void setDimensioneCampoDaCercare(int DimensioneCampoDaCercare) {

    this.DimensioneCampoDaCercare = DimensioneCampoDaCercare;
  }
  public void setDimensioneDellaFinestraInCuiCercare(Dimension DimensioneDellaFinestraInCuiCercare) {

    this.DimensioneDellaFinestraInCuiCercare = DimensioneDellaFinestraInCuiCercare;
  }

  public void setFocus() {

                          this.getJCampoTesto().requestFocus();
  }

  /**
   * Caches the last text read or set; getTesto still reads the live area every time.
   */
  private String testo;
  /**
   * Accede direttamente al campo di testo.
   * @return String
   */
  public String getTesto() {

                            testo=getJCampoTesto().getText();

                            return testo;
  }

  /**
   * Imposta direttamente il valore del campo testo.
   * @param testo String
   */
  public void setTesto(String testo) {

                                      this.testo = testo;
                                      getJCampoTesto().setText(testo);
  }
  private JScrollPane jScrollPane1;
  private JTextArea jCampoTesto;

  public JTextArea getJCampoTesto() {

		            return jCampoTesto;
	   }

  /**
   * Only the reference changes; the area that jbInit placed in jScrollPane1 stays in the layout.
   */
  public void setJCampoTesto(JTextArea jCampoTesto) {

		                                                this.jCampoTesto = jCampoTesto;
	                                                     }

  /**
   * The value is only stored.
   */
  public void setTipoServer(int tipoServer){
  
                           TipoServer=tipoServer;
  
  }
}
