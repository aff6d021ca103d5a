/*
 * A Swing form field that shows a title above a formatted text box and, optionally, a search
 * button, and that loads or saves one column of one table row through a JDBC connection.
 * CaricaCampo reads the column into the box and AggiornaCampo writes the box back with an update
 * statement. Both pick their conversion from the field type set by setTipoCampo and, for dates,
 * from the server type, with dates shown as dd/MM/yyyy in the box. The search button opens a modal
 * record search window whose chosen value replaces the text, and a linked label can be filled by
 * looking the text up as a key in another table. AggiungiConnessione and setNomeCampo must be
 * called before loading or saving.
 */
package alrenor.CampiData;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.MouseEvent;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

import alrenor.BottoniApplicazioni.cpBottoneStandart;
import alrenor.FunzioniVarie;
import alrenor.ListaDati.jFinestraCercaRecord;

public class CampoTesto extends JComponent implements DataField {
    /**
     * Used by every query here and handed to the search window; it stays null until
     * AggiungiConnessione is called.
     */
    private Connection cnnLocale;
    private String NomeCampo; //con questo nome in codice riconosco in nome del campo
    private String TitoloCampo;
    private String NomeTabellaInCuiCercare;
    private String NomeCampoDaCercare;
    private int DimensioneCampoDaCercare;
    private String NomeCampoDaRestituire;
    private String NomeCampoIDDellaTabellaInCuiCercare;
    private boolean VisualizzaCampoCerca; //specifica se il campo cerca appare o no
    private Dimension DimensioneDellaFinestraInCuiCercare;
    /**
     * Chooses the conversion branch in CaricaCampo and AggiornaCampo on each call; a new field
     * starts as plain text.
     */
    private int tipo_Campo = DataClass.stringa;
    protected JLabel CampoLabelRelazionatoPerRicerca = null;
    /**
     * Table, key column and returned column for the label lookup, all stored together by
     * setCampoLabelRelazionatoPerRicerca.
     */
    private String NomeTabellaInCuiCercare_label;
    private String NomeCampoID_DaCercare_label;
    private String NomeCampoDaRestituire_label;

    /**
     * Read only when the field holds a date; a value matching none of the TipoServer constants
     * makes CaricaCampo leave a date box empty.
     */
    protected int TipoServer;
    /**
     * CaricaCampo shows this for a text field whose column is null or empty; once shown it is part
     * of the box text, so a later AggiornaCampo stores it.
     */
    protected String ValoreDefault = "";
    protected boolean edit_mode = true;

    public boolean isEdit_mode() {
	return edit_mode;
    }

    /**
     * Unlike setEditable, this also records the state that isEdit_mode returns.
     */
    public void setEdit_mode(boolean edit_mode) {
	this.edit_mode = edit_mode;
	jCampoTesto.setEditable(edit_mode);
    }

    public String getValoreDefault() {
	return ValoreDefault;
    }

    public void setValoreDefault(String ValoreDefault) {
	this.ValoreDefault = ValoreDefault;
    }

    public int getTipoServer() {
	return TipoServer;
    }

    @Override
    public void setTipoServer(int TipoServer) {
	this.TipoServer = TipoServer;
    }

    public JLabel getCampoLabelRelazionatoPerRicerca() {
	return CampoLabelRelazionatoPerRicerca;
    }
 
    /**
     * AggiornaCampoLabelRelazionatoPerRicerca selects the returned column from the given table
     * where the key column equals the box text, and reads the result back by that same column
     * name.
     */
    public void setCampoLabelRelazionatoPerRicerca(JLabel CampoLabelRelazionatoPerRicerca, String NomeTabellaInCuiCercare, String NomeCampoID_Dacercare, String NomeCampoDaREstituire) {
	this.CampoLabelRelazionatoPerRicerca = CampoLabelRelazionatoPerRicerca;
	this.NomeTabellaInCuiCercare_label = NomeTabellaInCuiCercare;
	this.NomeCampoID_DaCercare_label = NomeCampoID_Dacercare;
	this.NomeCampoDaRestituire_label = NomeCampoDaREstituire;
    }

    public void AggiornaCampoLabelRelazionatoPerRicerca() {
	if (CampoLabelRelazionatoPerRicerca != null) {
	    // An empty box skips the query and leaves the label's old text.
	    if (jCampoTesto.getText().equalsIgnoreCase("")) {
		return;
	    }
	    try {
		// Table and column names are joined into the statement text, while the box text is bound
		// as the single string parameter.
		String stringaSQL = "Select " + this.NomeCampoDaRestituire_label + " from " + this.NomeTabellaInCuiCercare_label + " where " + this.NomeCampoID_DaCercare_label + "=?";
		PreparedStatement lettore = cnnLocale.prepareStatement(stringaSQL);
		try {
		    lettore.setString(1, jCampoTesto.getText());
		    ResultSet rs = lettore.executeQuery();
		    // With no matching row the label keeps its previous text; with several rows only the
		    // first is used.
		    if (rs.next()) {
			CampoLabelRelazionatoPerRicerca.setText(rs.getString(this.NomeCampoDaRestituire_label));
		    }
		    rs.close();
		} finally {
		    lettore.close();
		}
	    } catch (SQLException ex) {
		// Errors are only printed, so the label keeps its old text.
		ex.printStackTrace();
	    }
	}
    }

    /**
     * A failure while building the layout is printed, not thrown, so construction always returns a
     * component.
     */
    public CampoTesto() {
	try {
	    jbInit();
	} catch (Exception ex) {
	    ex.printStackTrace();
	}
    }

    /**
     * Places the box in the centre, the title above it and the search button on the left; the
     * button starts hidden until setVisualizzaCampoCerca(true).
     */
    private void jbInit() throws Exception {
	this.setLayout(borderLayout1);
	JL_Titolo.setForeground(new Color(0, 0, 215));
	JL_Titolo.setPreferredSize(new Dimension(100, 20));
	JL_Titolo.setText("Titolo Campo");
	jCampoTesto.setFont(new Font("Lucida Grande", Font.PLAIN, 12));
	jCampoTesto.setText("");
	cpBottoneCerca.setPreferredSize(new Dimension(20, 15));
	cpBottoneCerca.setTitolo("C");
	// Clicks reach cpBottoneCerca_mouseClicked through the adapter.
	cpBottoneCerca.addMouseListener(new CampoTesto_cpBottoneCerca_mouseAdapter(this));
	cpBottoneCerca.setEffetto(1);

	this.add(jCampoTesto, BorderLayout.CENTER);
	this.add(JL_Titolo, BorderLayout.NORTH);
	this.add(cpBottoneCerca, BorderLayout.WEST);

	cpBottoneCerca.setVisible(false);
    }

    JLabel JL_Titolo = new JLabel();
    JFormattedTextField jCampoTesto = new JFormattedTextField();
    BorderLayout borderLayout1 = new BorderLayout();
    cpBottoneStandart cpBottoneCerca = new cpBottoneStandart();

    /**
     * Only a copy: getFormatterFactory refreshes it from the box on every call.
     */
    protected JFormattedTextField.AbstractFormatterFactory FormatterFactory;
    /**
     * Last text given to setTesto or read by getTesto; the box itself holds the current value.
     */
    private String testo;
    /**
     * permette di inserire un dato all' interno dello stesso, nella tabella specificata e con
     * l' id specificato
     *
     * @param id_Record
     * @param NomeTabella
     * @param NomeCampoID
     */
    @Override
    public void AggiornaCampo(long id_Record, String NomeTabella, String NomeCampoID) {
	try {
	    String str = "";
	    String valore = null;
	    // The record id is joined into the statement text and only the new value is bound, so each
	    // branch leaves str with exactly one placeholder.
	    switch (tipo_Campo) {
		// Any type without its own case saves the box text unchanged, an empty string included.
		default:
		    str = "update " + NomeTabella + " set " + this.NomeCampo + "=? where " + NomeCampoID + "=" + String.valueOf(id_Record);
		    valore = jCampoTesto.getText();
		    break;
		case DataClass.data:
		    switch (TipoServer) {
			case alrenor.OggettiData.TipoServer.TIPO_MYSQL:
			    // Text typed as dd/MM/yyyy is parsed and rewritten year first with slashes; as
			    // SimpleDateFormat is lenient by default, a day of 32 rolls into the next month
			    // instead of failing.
			    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
			    SimpleDateFormat sdfSQL = new SimpleDateFormat("yyyy/MM/dd");
			    try {
				valore = sdfSQL.format(sdf.parse(jCampoTesto.getText()));
				str = "update " + NomeTabella + " set " + this.NomeCampo + "=? where " + NomeCampoID + "=" + String.valueOf(id_Record);
                                
			    } catch (ParseException ex) {
				// Empty or unparsable text shows the parse message and returns before any update,
				// so the column keeps its old value.
				JOptionPane.showMessageDialog(this, ex.getMessage());
				return;
			    }
			    break;
			// Same conversion and same failure handling as the MySQL branch.
			case alrenor.OggettiData.TipoServer.TIPO_MSSQLserver:
			    sdf = new SimpleDateFormat("dd/MM/yyyy");
			    sdfSQL = new SimpleDateFormat("yyyy/MM/dd");
			    try {
				valore = sdfSQL.format(sdf.parse(jCampoTesto.getText()));
				str = "update " + NomeTabella + " set " + this.NomeCampo + "=? where " + NomeCampoID + "=" + String.valueOf(id_Record);
			    } catch (ParseException ex) {
				JOptionPane.showMessageDialog(this, ex.getMessage());
				return;
			    }                                               
			    break;
			case alrenor.OggettiData.TipoServer.TIPO_SQL_LITE:
			    sdf = new SimpleDateFormat("dd/MM/yyyy");
			    // SQLite gets the date with dashes, yyyy-MM-dd.
			    sdfSQL = new SimpleDateFormat("yyyy-MM-dd");
			    try {
                                
                                // Only in this branch is an empty box not an error: it is filled
                                // with the epoch date, which is then saved and stays visible in
                                // the box.
                                if (jCampoTesto.getText().equalsIgnoreCase("")){
                                  jCampoTesto.setText("01/01/1970");  
                                }                                    

				valore = sdfSQL.format(sdf.parse(jCampoTesto.getText()));
				str = "update " + NomeTabella + " set " + this.NomeCampo + "=? where " + NomeCampoID + "=" + String.valueOf(id_Record);

			    } catch (ParseException ex) {
				JOptionPane.showMessageDialog(this, ex.getMessage());
				return;
			    }

			    break;
		    }
		    break;
		case 4:
		    str = "update " + NomeTabella + " set " + this.NomeCampo + "=? where " + NomeCampoID + "=" + String.valueOf(id_Record);
		    valore = jCampoTesto.getText();
		    break;
	    }
	    // The statement is closed even when the update throws.
	    PreparedStatement aggiornamento = cnnLocale.prepareStatement(str);
	    try {
		aggiornamento.setString(1, valore);
		aggiornamento.executeUpdate();
	    } finally {
		aggiornamento.close();
	    }
	} catch (SQLException ex) {
	    // SQL errors name the field title, so within a group the message shows which field failed.
	    JOptionPane.showMessageDialog(this, "Problemi nel campo -> " + this.TitoloCampo + " " + ex.getMessage());
	}
    }

    @Override
    public void CaricaCampo(long id_Record, String NomeTabella, String NomeCampoID) {
	SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
	// Reads the single column of the row whose key equals id_Record; if no row matches, the box
	// keeps whatever text it already had.
	try (Statement lettore = cnnLocale.createStatement()) {
	    ResultSet rs = lettore.executeQuery("Select " + this.NomeCampo + " from " + NomeTabella + " where " + NomeCampoID + "=" + String.valueOf(id_Record));
	    if (rs.next()) {
		switch (tipo_Campo) {
		    case DataClass.stringa:
			jCampoTesto.setText(rs.getString(this.NomeCampo));

                        // A null or empty column shows ValoreDefault instead.
                        if (jCampoTesto.getText() == null){
			    jCampoTesto.setText(ValoreDefault); }
                        else
                        {
                          if (jCampoTesto.getText().isEmpty()){
			    jCampoTesto.setText(ValoreDefault);}
                        }  
			break;
		    case DataClass.data:
			// A null date leaves the box empty.
			jCampoTesto.setText("");
			switch (TipoServer) {
			    case alrenor.OggettiData.TipoServer.TIPO_MYSQL:
				// The driver's date is shown as dd/MM/yyyy, the same pattern AggiornaCampo parses
				// back.
				if (rs.getDate(NomeCampo) != null) {
				    jCampoTesto.setText(sdf.format(rs.getDate(NomeCampo)));
				}
				break;
			    case alrenor.OggettiData.TipoServer.TIPO_MSSQLserver:
				if (rs.getDate(NomeCampo) != null) {
				    jCampoTesto.setText(sdf.format(rs.getDate(NomeCampo)));
				}
				break;
			    case alrenor.OggettiData.TipoServer.TIPO_SQL_LITE:
				// SQLite keeps the date as text; Date.valueOf needs the year-month-day form with
				// dashes that AggiornaCampo writes, and a null or empty value leaves the box
				// empty.
				if (rs.getString(NomeCampo) != null && !rs.getString(this.NomeCampo).equalsIgnoreCase("")) {
				    jCampoTesto.setText(sdf.format(java.sql.Date.valueOf(rs.getString(this.NomeCampo))));
				}
				break;
			}
			break;
		    case 4:
			// Shows the column text as it is, with no default substituted.
			jCampoTesto.setText(rs.getString(this.NomeCampo));
			break;
		}
	    }
	    rs.close();
	    lettore.close();

	} catch (SQLException ex) {
	    JOptionPane.showMessageDialog(this, ex.getMessage());
	}
    }

    @Override
    public void AggiungiConnessione(Connection cnn) {
	cnnLocale = cnn;
    }

    @Override
    public void setNomeCampo(String Nome) {
	NomeCampo = Nome;
    }

    @Override
    public void setTitoloCampo(String Titolo) {
	TitoloCampo = Titolo;
	JL_Titolo.setText(TitoloCampo);
    }

    public JFormattedTextField.AbstractFormatterFactory getFormatterFactory() {
        FormatterFactory = jCampoTesto.getFormatterFactory();
	return this.FormatterFactory;
    }

    public void setFormatterFactory(JFormattedTextField.AbstractFormatterFactory
	    FormatterFactory) {
	this.FormatterFactory = FormatterFactory;
	jCampoTesto.setFormatterFactory(FormatterFactory);
    }

    @Override
    public void setTipoCampo(int tipo_campo) {
	// Only stored; the loading and saving methods read it on each call, so the type can change
	// between loads.
	tipo_Campo = tipo_campo;
	switch (tipo_Campo) {
	    case 2:
		break;
	    default:

	}
    }

    /**
     * Blocks until the user closes the window because it is modal;
     * DimensioneDellaFinestraInCuiCercare must be set first because it sizes the window.
     */
    public void cpBottoneCerca_mouseClicked(MouseEvent mouseEvent) {
	jFinestraCercaRecord finestra = new jFinestraCercaRecord("  Cerca il campo -> " + this.TitoloCampo, this.NomeTabellaInCuiCercare, this.NomeCampoDaCercare,
		this.DimensioneCampoDaCercare, this.NomeCampoDaRestituire, this.NomeCampoIDDellaTabellaInCuiCercare, cnnLocale);
	finestra.setSize(DimensioneDellaFinestraInCuiCercare);
	FunzioniVarie.CentraFinestra(finestra);
	finestra.setModal(true);
	finestra.setVisible(true);
	// An empty returned value leaves the text unchanged; the linked label is not refreshed here,
	// so AggiornaCampoLabelRelazionatoPerRicerca must be called separately if needed.
	if (!finestra.getValoreCampoDaRestituito().equalsIgnoreCase("")) {
	    jCampoTesto.setText(finestra.getValoreCampoDaRestituito());
	}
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
     * The button starts hidden, so the search is reachable only after this is called with true.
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

    @Override
    public void setFocus() {
	this.jCampoTesto.requestFocus();
    }

    /**
     * Reads the box on every call, so the stored testo only reflects the latest call.
     */
    public String getTesto() {
	testo = jCampoTesto.getText();
	return testo;
    }

    /**
     * Parsed as a long, so non-numeric text, surrounding spaces or values outside long range
     * give 0; for example "3000000000" gives 3000000000.
     */
    public long getLongValue() {
	long rest = 0;
            try {
	        // Long.valueOf also accepts a leading sign, so "-7" gives -7; any exception leaves the
	        // 0 set above.
	        rest = Long.valueOf(jCampoTesto.getText());
            } catch (Exception e) {
            }
	return rest;
    }        
    
    /**
     * Sets the box text without refreshing the linked label.
     */
    public void setTesto(String testo) {
	this.testo = testo;
	jCampoTesto.setText(testo);
    }

    /**
     * Changes only the box; edit_mode keeps its old value, so isEdit_mode can differ from the
     * box's state.
     */
    public void setEditable(boolean Editabile) {
	jCampoTesto.setEditable(Editabile);
    }
}
