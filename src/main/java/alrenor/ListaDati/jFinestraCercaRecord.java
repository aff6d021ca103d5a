/*
 * Modal search dialog that lists one text column of a table through an embedded jListaDati and,
 * when the user clicks a row, looks up another field of that record and hides itself. The
 * constructor stores the settings, lays the list out inside a thin black frame, then configures
 * it; the click handler takes the selected record's ID from the list, queries the connection and
 * keeps the result, which a caller reads with getValoreCampoDaRestituito once the dialog is
 * hidden.
 */
package alrenor.ListaDati;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class jFinestraCercaRecord extends JDialog
{

  private String Titolo = "";
  private String Tabella = "";
  private String CampoDaCercare = "";
  private int DimensioneCampo = 0;
  private String CampoDaRestituire = "";
  private String CampoID = "";
  private Connection Cnn1;
  private String ValoreCampoDaRestituito = "";

  /**
   * Fields are assigned before jbInit and cpInit run because cpInit reads them; an exception from
   * either step is only printed, leaving a partly built dialog.
   */
  public jFinestraCercaRecord(String TitoloFinestra, String NomeTabella, String NomeCampoDaCercare, int DimesioneCampoRicerca, String NomeCampoDaRestituire,
                              String NomeCampoID, Connection ConnessioneDaUtilizzare)
  {
    Titolo = TitoloFinestra;
    Tabella = NomeTabella;
    CampoDaCercare = NomeCampoDaCercare;
    CampoDaRestituire = NomeCampoDaRestituire;
    CampoID = NomeCampoID;
    Cnn1 = ConnessioneDaUtilizzare;
    DimensioneCampo = DimesioneCampoRicerca;
    try {
      jbInit();
      cpInit();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
  }

  // configura la lista con la sola colonna di ricerca
  private void cpInit()
  {
    Parametri_Lettore_Dati par = new Parametri_Lettore_Dati();
    CampiDaVisualizzare[] campi = new CampiDaVisualizzare[1];
    campi[0] = new CampiDaVisualizzare();
    campi[0].setNomeCampo(CampoDaCercare);
    campi[0].setNomeTitoloColonna("Ricerca");
    campi[0].setTipo_Campo(Tipo_Campi.TIPO_STRINGA);
    campi[0].setDimensioneColonna(DimensioneCampo);
    par.setCampi(campi);
    par.setNomeTabella(Tabella);
    par.setNomeCampoID(CampoID);
    // Rows are sorted by the searched field itself, so a name column, for example, appears in
    // alphabetical order.
    jListaDati1.setIstruzioneOrder("Order by " + CampoDaCercare);
    // After its first load the list resizes this dialog, so the rows are laid out.
    jListaDati1.setFinestraMadre(this);
    jListaDati1.InizializzaListaDati(Cnn1, par);
    jListaDati1.setTitoloLista(Titolo);
    jListaDati1.setTipoVisualizzazione(jListaDati.TipoDiVisualizzazione.Default);
    jListaDati1.setNascondiComboRicerca(true);
    // The click handler receives this dialog so it can hide it after reading the value.
    jListaDati1.AggiungiEvento(new ev(this));
  }
  private void jbInit() throws Exception
  {

    this.getContentPane().setLayout(borderLayout1);
    jPanelSud.setBackground(Color.black);
    jPanelSud.setPreferredSize(new Dimension(2, 2));
    jPanelOvest.setBackground(Color.black);
    jPanelOvest.setPreferredSize(new Dimension(2, 2));
    jPanelEst.setBackground(Color.black);
    jPanelEst.setPreferredSize(new Dimension(2, 2));
    jPanelNord.setBackground(Color.black);
    jPanelNord.setPreferredSize(new Dimension(2, 2));
    // Being modal, showing the dialog blocks its caller until the click handler hides it.
    this.setModal(true);
    this.getContentPane().add(jListaDati1, BorderLayout.CENTER);
    this.getContentPane().add(jPanelSud, BorderLayout.SOUTH);
    this.getContentPane().add(jPanelOvest, BorderLayout.WEST);
    this.getContentPane().add(jPanelEst, BorderLayout.EAST);
    this.getContentPane().add(jPanelNord, BorderLayout.NORTH);
  }

  BorderLayout borderLayout1 = new BorderLayout();
  jListaDati jListaDati1 = new jListaDati(1);
  JPanel jPanelSud = new JPanel();
  JPanel jPanelOvest = new JPanel();
  JPanel jPanelEst = new JPanel();
  JPanel jPanelNord = new JPanel();

  public jListaDati getjListaDati()
  {
    return jListaDati1;
  }

  /**
   * Empty until a row is clicked, and also empty when the clicked ID matches no record.
   */
  public String getValoreCampoDaRestituito()
  {
    return ValoreCampoDaRestituito;
  }


  class ev extends EventiMouse
  {
    private JDialog finestra;

    public ev(Object FinestraOAltro)
    {
      finestra = (JDialog) FinestraOAltro;
    }

    public void QuandoSiCliccaSullaLista()
    {
      try (Statement lettore = Cnn1.createStatement())
      {
        // Built from the stored names and the list's selected ID; with CampoDaRestituire Nome,
        // Tabella Clienti, CampoID ID and selected ID 5 it reads Select Nome From Clienti where
        // ID=5.
        String str = "Select " + CampoDaRestituire + " From " + Tabella + " where " + CampoID + "=" + String.valueOf(jListaDati1.getId_Record_Selezionato());
        ResultSet rs = lettore.executeQuery(str);
        // Only the first column of the first row is taken.
        if (rs.next())
          ValoreCampoDaRestituito = rs.getString(1);
        else
          ValoreCampoDaRestituito = "";
        finestra.setVisible(false);
      }
      catch (SQLException ex)
      {
        // On an SQL error the message is shown and the dialog stays open, keeping any earlier
        // value.
        JOptionPane.showMessageDialog(null, ex.getMessage());
      }
    };
  }
}
