/*
 * A Swing panel that lists database rows in a dbSwing JdbTable backed by an in-memory
 * TableDataSet, with a search bar above the table and add/remove buttons below it.
 * InizializzaListaDati builds the dataset columns from the parameters object and, unless this list
 * depends on another, starts a background load. A load builds one select from the ID field, the
 * listed fields and the combined where conditions, fills the dataset row by row, then passes the
 * current ID to an optional linked list and reloads that list. Moving through the table does the
 * same for the linked list through a task thread. The buttons run insert and delete statements
 * shaped by TipoServerUtilizzato, update the dataset and the linked list, and call optional
 * listener hooks before and after.
 */
package alrenor.ListaDati;

import com.borland.dbswing.JdbTable;
import com.borland.dbswing.TableScrollPane;
import com.borland.dx.dataset.Column;
import com.borland.dx.dataset.DataChangeEvent;
import com.borland.dx.dataset.DataChangeListener;
import com.borland.dx.dataset.DataRow;
import com.borland.dx.dataset.NavigationEvent;
import com.borland.dx.dataset.TableDataSet;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;

import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

import alrenor.BottoniApplicazioni.cpBottoneCerca;
import alrenor.BottoniApplicazioni.cpBottoneStandart;
import alrenor.Dialog.MessaggioRestituito;
import alrenor.Dialog.TipoMessaggio;
import alrenor.Dialog.cpMessaggio;
import alrenor.ElementiGrafici.TestataFinestre;
import alrenor.OggettiData.TipoServer;

public class jListaDati extends JPanel  {
    private Connection cnn1=null;
    /**
     * Supplies the table names, the ID field, the fields to show and the related ID. It must be
     * set before CreaStruttura or any load reads it.
     */
    private Parametri_Lettore_Dati Parametri1=null;
    /**
     * Cache of the ID column of the dataset's current row. getId_Record_Selezionato rereads it
     * from tabellaDati on each call, so a value passed to the setter lasts only until the next
     * get.
     */
    private long id_Record_Selezionato=0;
    BorderLayout borderLayout1 = new BorderLayout();
    TableScrollPane tableScrollPane1= new TableScrollPane();
    /**
     * getCellRenderer picks one of these two renderers by row parity: even rows use the white one
     * and odd rows the light blue one.
     */
    final DefaultTableCellRenderer rendererRigaPari = new DefaultTableCellRenderer();
    final DefaultTableCellRenderer rendererRigaDispari = new DefaultTableCellRenderer();
    /**
     * Extra clause added to the select. It goes right after "select" on SQL Server and at the end
     * of the statement on MySQL and SQLite. It starts empty.
     */
    private String istruzione_top;

    JdbTable jdbTable1;
/**
 * Column 0 holds the hidden ID, and column i+1 holds field i of the parameters' field array.
 * CreaStruttura, MemorizzaCampiRiga and getTestoSelezionato all rely on this layout.
 */
TableDataSet tabellaDati= new TableDataSet();

    JScrollBar barraVerticale= new JScrollBar();
    TestataFinestre jPanel_Testata ;
    JPanel jPanelPiede = new JPanel();
    cpBottoneStandart jBT_Aggiungi= new cpBottoneStandart();
    TitledBorder titledBorder1 = new TitledBorder("");
    cpBottoneStandart jBT_Sottrai= new cpBottoneStandart();
    JPanel jPanelBottoni = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    TitledBorder titledBorder2 = new TitledBorder("");
    JPanel jPanelRicerca = new JPanel();
    BorderLayout borderLayout3 = new BorderLayout();
    public JTextField jTxt_Cerca = new JTextField();
    JPanel jPanel_madre = new JPanel();
    BorderLayout borderLayout4 = new BorderLayout();
    JLabel jLB_Titolo = new JLabel();
    private String TitoloLista;
    JComboBox jCB_Cerca = new JComboBox();
    TitledBorder titledBorder3 = new TitledBorder("");
    /**
     * Decides whether the add/remove button panel is visible. Each setter call applies it at once
     * through CambiaVisualizzazione.
     */
    private int TipoVisualizzazione=TipoDiVisualizzazione.Default;
    /**
     * Filter set by the caller. It is joined with " and " after the related-ID and search filters.
     * An empty string means no extra filter.
     */
    private String Condizione_Where;
    /**
     * Filter built from the search box by Carica_Condizione_Interna. It keeps its last value when
     * the search text is rejected.
     */
    private String Condizione_Where_Interna;
    private String IstruzioneOrder;
    cpBottoneCerca cpBT_Cerca= new cpBottoneCerca();
    ImageIcon iconaA;
    FlowLayout flowLayout1 = new FlowLayout();
    private boolean NascondiComboRicerca;
    /**
     * Single callback for a double click, Enter on the table and a key on the title label. It is
     * null until AggiungiEvento sets it.
     */
    private EventiMouse EventiSulMouse;
    /**
     * List reloaded after this list loads, adds or deletes rows, or moves to another row. It is
     * filtered by an ID taken from this list's current row.
     */
    private jListaDati jlistaDatiCollegato;
    // read on the Swing thread while a loading thread sets it
    private volatile boolean ListaDatiInCarica=false;
    // one load at a time fills tabellaDati
    private final Object bloccoCaricamento = new Object();
    /**
     * False until the first successful load, which schedules RidisegnaLista once on the Swing
     * thread.
     */
    private boolean jlistaCaricataPrimaVolta;
    /**
     * When true, InizializzaListaDati builds the columns but does not load. The master list loads
     * this one through ControllaJlistaDatiCollegato.
     */
    private boolean DipendoDaUnJlistadati=false;
    /**
     * View mode the linked list had when it was linked. It is restored after a load with rows,
     * while an empty load forces Default.
     */
    private int TipoVisualizzazioneJlistaCollegato = TipoDiVisualizzazione.Default;
    /**
     * Text placed after "insert into <table> " when there is no related ID. An empty string makes
     * the add button insert a default row in the server's own way.
     */
    protected String IstruzioneInsert = "";
    protected long ValoreCampoIDAlternativoPerJlistaCollegato =0L;
    protected String TestoSelezionato;
    private Component FinestraMadre;


    /**
     * Reads column id_campo of the dataset's current row and caches it. Index 0 is the ID and 1 is
     * the first field.
     */
    public String getTestoSelezionato(int id_campo) {
        TestoSelezionato=tabellaDati.getString(id_campo);
        return TestoSelezionato;
    }

    public void setTestoSelezionato(String TestoSelezionato) {
            this.TestoSelezionato = TestoSelezionato;
    }

    public long getValoreCampoIDAlternativoPerJlistaCollegato() {
        return ValoreCampoIDAlternativoPerJlistaCollegato;
    }

    public void setValoreCampoIDAlternativoPerJlistaCollegato(long ValoreCampoIDAlternativoPerJlistaCollegato) {
        this.ValoreCampoIDAlternativoPerJlistaCollegato = ValoreCampoIDAlternativoPerJlistaCollegato;
    }

    public String getIstruzioneInsert() {
        return IstruzioneInsert;
    }

    public void setIstruzioneInsert(String IstruzioneInsert) {
        this.IstruzioneInsert = IstruzioneInsert;
    }



    //Costruttore--------------------------------------------------//
    public jListaDati() {
        // The header is created before jbInit because jbInit sets its layout and adds children.
        // cpInit then resets the filters and hides the buttons. Any exception is only printed, so
        // the panel may be left half built.
        try {
        jPanel_Testata=new  TestataFinestre();
            jbInit();

            cpInit();
            barraVerticale.setOrientation(JScrollBar.VERTICAL);
            tableScrollPane1.setVerticalScrollBar(barraVerticale);

        }

        catch(Exception ex) {

            ex.printStackTrace();
        }
    }




    /**
     * Same steps as the no-argument constructor, except the header is built with
     * TestataFinestre(1).
     */
    public jListaDati(int tipoTestata) {
        try {
            jPanel_Testata=new  TestataFinestre(1);
            jbInit();

            cpInit();

            barraVerticale.setOrientation(JScrollBar.VERTICAL);
            tableScrollPane1.setVerticalScrollBar(barraVerticale);

        }

        catch(Exception ex) {

            ex.printStackTrace();
        }
    }

    /**
     * Calls the table's overridden navigated with null. That method does not read the event, so
     * this pushes the current ID to the linked list as if the user had moved to the row.
     */
    public void AggiornaJlistaDatiCollegati(){
        jdbTable1.navigated(null);

    }


    //Inizializza------------------------------------------------//
    private void cpInit() {
        // Filters start empty rather than null because the load concatenates them and calls
        // length() and equalsIgnoreCase on them.
        this.TipoVisualizzazione = TipoDiVisualizzazione.Default;
        this.Condizione_Where = "";
        this.Condizione_Where_Interna = "";
        this.IstruzioneOrder = "";
        istruzione_top="";
        // Sets the dataset's row limit to 10000.
        tabellaDati.setMaxRows(10000);
        CambiaVisualizzazione();

    }


    public void AggiungiEvento(EventiMouse eventiMouse) {
        this.EventiSulMouse =eventiMouse;
    }


    /**
     * Order matters here: the connection and parameters are stored before CreaStruttura reads
     * them, and the dataset is bound to the table only after its columns exist.
     */
    public void InizializzaListaDati(Connection cnn,Parametri_Lettore_Dati Parametri) {
        cnn1=cnn;
        setParametri_Lettore(Parametri);
        CreaStruttura();
        jdbTable1.setDataSet(tabellaDati);
        // Removes the table header's mouse listener at index 1. The header must carry at least two
        // listeners at this point, or the array index throws.
        MouseListener [] ascoltatoriTestata= jdbTable1.getTableHeader().getMouseListeners();
        jdbTable1.getTableHeader().removeMouseListener(ascoltatoriTestata[1]);
        // A dependent list is not loaded here. Its first load comes from the master's
        // ControllaJlistaDatiCollegato.
        if (DipendoDaUnJlistadati==false){
            CaricaListaT vai = new CaricaListaT();
            vai.start();
        }

    }

    /**
     * Builds the hidden ID column at position 0. It then adds one column per field and, in step
     * with that, one search-combo entry per field. Each single-column setColumns call adds after
     * the earlier columns, so field i lands at dataset index i+1.
     */
    private void CreaStruttura(){
        CampiDaVisualizzare [] campi =getParametri_Lettore().getCampi();
        Column colonnaID = new Column();
        colonnaID.setColumnName("ID");
        colonnaID.setServerColumnName(getParametri_Lettore().getNomeCampoID());
        colonnaID.setVisible(0);
        colonnaID.setDataType(5);
        colonnaID.setPreferredOrdinal(0);
        tabellaDati.setColumns(new Column[] {colonnaID});
        for (int i=0;i<=campi.length-1;i++){
            Column colonna = new Column();
            colonna.setColumnName(campi[i].getNomeTitoloColonna());
            colonna.setServerColumnName(campi[i].getNomeCampo());
            //tipi di dato di com.borland.dx.dataset.Variant
            switch(campi[i].getTipo_Campo()){
                // A field type not matched by any case keeps the Column's default data type.
                // TIPO_DATA becomes a string column because MemorizzaCampiRiga writes dates
                // already formatted as dd/MM/yyyy.
                case Tipo_Campi.TIPO_STRINGA:colonna.setDataType(16);
                break;
                case Tipo_Campi.TIPO_VALUTA:colonna.setDataType(10);colonna.setCurrency(true);
                break;
                case Tipo_Campi.TIPO_DATA:colonna.setDataType(16);
                break;
                case Tipo_Campi.TIPO_INTERO:colonna.setDataType(5);colonna.setAlignment(4);
                break;
                case Tipo_Campi.TIPO_ORA:colonna.setDataType(14);
                break;
                case Tipo_Campi.TIPO_BOOLEAN:colonna.setDataType(11);
                break;
            }
            colonna.setPreferredOrdinal(0);
            // A width of 0 means the column keeps its default width.
            if (campi[i].getDimensioneColonna()!=0){
                colonna.setWidth(campi[i].getDimensioneColonna());
            }
            // Fields not shown in the list still get a column, so the index mapping holds. They
            // get the same setVisible(0) call as the ID column.
            if (campi[i].isVisibileNellaLista()==false){
                colonna.setVisible(0);
            }
            tabellaDati.setColumns(new Column[] {colonna});
            // The combo entry keeps field index i, so jCB_Cerca's selected index also indexes the
            // field array in Carica_Condizione_Interna.
            OggettoCB ogg = new OggettoCB();
            ogg.setItem(campi[i].getNomeTitoloColonna());
            ogg.setNomeCampo(campi[i].getNomeCampo());
            ogg.setID(i);
            jCB_Cerca.addItem(ogg);
            // If several fields are flagged, the last one wins. If none is flagged, the combo
            // keeps the first added item, which JComboBox selects when it receives its first
            // element.
            if (campi[i].getSelezionaNellaRicerca()){
                jCB_Cerca.setSelectedItem(ogg);
            }

        }
    }

    public String getIstruzione_top() {
        return istruzione_top;
    }
     public Component getFinestraMadre() {
        return FinestraMadre;
    }
    public void setFinestraMadre(Component FinestraMadre) {
        this.FinestraMadre = FinestraMadre;
    }

    public void setIstruzione_top(String istruzione_top) {
        this.istruzione_top = istruzione_top;
    }

    public jListaDati getJlistaDatiCollegato() {
        return jlistaDatiCollegato;
    }

    /**
     * The linked list's current view mode is copied now, so set that mode before linking. A null
     * argument throws on getTipoVisualizzazione.
     */
    public void setJlistaDatiCollegato(jListaDati jlistaDatiCollegato) {
        this.jlistaDatiCollegato = jlistaDatiCollegato;
        this.TipoVisualizzazioneJlistaCollegato = jlistaDatiCollegato.getTipoVisualizzazione();
    }

    public Parametri_Lettore_Dati getParametri_Lettore() {
        return Parametri1;
    }

    public void setParametri_Lettore(Parametri_Lettore_Dati Parametri1) {
        this.Parametri1 = Parametri1;
    }

    public boolean isDipendoDaUnJlistadati() {
        return DipendoDaUnJlistadati;
    }

    public void setDipendoDaUnJlistadati(boolean DipendoDaUnJlistadati) {
        this.DipendoDaUnJlistadati = DipendoDaUnJlistadati;
    }

    /**
     * Runs one load on a new thread, so the caller's thread, usually the Swing one, does not wait
     * for the query.
     */
    private class  CaricaListaT extends Thread{
        public void run(){
            // a load started while another runs waits for it, so rows are never mixed
            synchronized (bloccoCaricamento) {
                // navigated reads this flag and skips the linked-list update while a load runs.
                // ControllaJlistaDatiCollegato does that update at the end of the load instead.
                ListaDatiInCarica = true ;
            CaricaLista();
                ListaDatiInCarica = false ;
            }

        }

        /**
         * Clears and refills tabellaDati from a single select, then updates the linked list. Any
         * SQLException is shown in a dialog, and the table is made visible again.
         */
        public void CaricaLista(){
            // Where-clause assembly, traced. With no related ID and both filters empty, " Where "
            // is followed by an empty Condizione_Where and then dropped entirely. With related ID
            // 5 on field idp and only Condizione_Where "x=1", the result is " where idp=5  and
            // x=1". With only the inner filter f, " Where f and " has its leading space and
            // trailing "and " cut off.
            String condizione ="";
            DataRow riga = new DataRow(tabellaDati);
            CampiDaVisualizzare [] campi =getParametri_Lettore().getCampi() ;
            Statement lettore= null;
            ResultSet rs = null;
            // The table is hidden while rows are cleared and added. It is shown again at the end
            // or in the catch.
            tableScrollPane1.setVisible(false);
            tabellaDati.open();
            tabellaDati.deleteAllRows();
            try{
                // The ID field comes first, so result column 1 is the ID that MemorizzaCampiRiga
                // reads with getLong(1).
                String istruzioneCampi = getParametri_Lettore().getNomeCampoID()+",";
                for (int i=0;i<=campi.length-1;i++){
                    istruzioneCampi = istruzioneCampi + campi[i].getNomeCampo()+",";
                }

                // A related ID of 0 means the related-field filter is omitted. This happens on a
                // dependent list whose master came back empty.
                if (Parametri1.getValoreCampoIDRelazionato()==0){
                    condizione=" Where "+ Condizione_Where_Interna;
                }else{
                    condizione=" where "+Parametri1.getNomeCampoIDRelazionato()+"="+ String.valueOf(Parametri1.getValoreCampoIDRelazionato()) + " ";
                    if (Condizione_Where_Interna.length()==0 ){
                    }else{
                        condizione = condizione + " and "+Condizione_Where_Interna;
                    }
                }
                if (condizione.trim().equalsIgnoreCase("Where")) {
                    condizione=condizione + " "+Condizione_Where;
                }else {
                    condizione=condizione +" and "+Condizione_Where;
                }
                // The second check either removes a bare "Where" or, when Condizione_Where is
                // empty, trims the dangling " and " added by the first check. substring(1,
                // length-4) removes the first character and the last four.
                if (condizione.trim().equalsIgnoreCase("Where")) {
                    condizione="";
                }else if (Condizione_Where.equalsIgnoreCase("")) {
                    condizione=condizione.substring(1,condizione.length()-4);

                }

                // Removes the trailing comma left by the field loop.
                istruzioneCampi=istruzioneCampi.substring(0,istruzioneCampi.length()-1);
                lettore=cnn1.createStatement();
                //la posizione di istruzione_top dipende dal tipo di server
                switch(TipoServerUtilizzato){
                    // TipoServerUtilizzato must be one of these three values, or rs stays null and
                    // the loop below throws.
                    case TipoServer.TIPO_MYSQL:   rs = lettore.executeQuery("select "+istruzioneCampi+" from "+getParametri_Lettore().getNomeTabella() + " "+condizione + " " + IstruzioneOrder + " "+istruzione_top+" ");break;
                    case TipoServer.TIPO_MSSQLserver:   rs = lettore.executeQuery("select " + istruzione_top + " " + istruzioneCampi + " from " + getParametri_Lettore().getNomeTabella() + " " + condizione + " " + IstruzioneOrder);break;
                    case TipoServer.TIPO_SQL_LITE:   rs = lettore.executeQuery("select "+istruzioneCampi+" from "+getParametri_Lettore().getNomeTabella() + " "+condizione + " " + IstruzioneOrder + " "+istruzione_top+" ");break;
                                                   }
                // The same DataRow is refilled by MemorizzaCampiRiga for each result row before it
                // is added.
                while(rs.next()){
                    MemorizzaCampiRiga(riga, rs);

                    tabellaDati.addRow(riga);
                }
                // Refreshes the cached ID from the dataset's current row after the refill.
                id_Record_Selezionato=tabellaDati.getLong(0);
                tableScrollPane1.setVisible(true);
                rs.close();
                lettore.close();
                // Only the first successful load schedules the relayout. It runs later on the
                // Swing thread through invokeLater.
                if (jlistaCaricataPrimaVolta==false){
                    SwingUtilities.invokeLater(RidisegnaLista);
                    jlistaCaricataPrimaVolta = true; 
                }
                // Runs at the end of the load, on this loading thread, and still inside the lock
                // held by run().
                ControllaJlistaDatiCollegato();

            }catch(SQLException ex){
                // The flag is also cleared in run() after CaricaLista returns. Here it is cleared
                // early, before run() releases the lock.
                JOptionPane.showMessageDialog(null, ex.getMessage());
                tableScrollPane1.setVisible(true);
                ListaDatiInCarica = false ;

            }finally{
                // closing the statement closes its result set too
                try { if (lettore!=null) lettore.close(); } catch(SQLException ex){}
            }


        }
    };

    /**
     * Used when the linked list is related through a field other than this list's ID. It reads
     * that field from this table's row with the current ID. Example: linked field fk and own ID id
     * give "Select fk from T where id=<current>". It returns 0 when no row matches or the query
     * fails.
     */
    private long getValoreSecondoCampoRelazionato(){
        long secondoId=0L;
        try (Statement lettore =cnn1.createStatement()) {
            ResultSet rs = lettore.executeQuery("Select "+jlistaDatiCollegato.getParametri_Lettore().getNomeCampoIDRelazionato()+" from "+Parametri1.getNomeTabella()+" where "+Parametri1.getNomeCampoID()+"="+String.valueOf(getId_Record_Selezionato()));
            if (rs.next()){
                secondoId=rs.getLong(jlistaDatiCollegato.getParametri_Lettore().getNomeCampoIDRelazionato());
            }
            rs.close();
            lettore.close();
            return secondoId;
        } catch (SQLException ex) {
            ex.printStackTrace();
            return secondoId;
        }

    }

    /**
     * Does nothing without a linked list. Otherwise it sets the linked list's related ID and view
     * mode, then starts that list's reload with AggiornaLista.
     */
    private void ControllaJlistaDatiCollegato(){
        if (jlistaDatiCollegato==null){
        }else{
            // An empty result gives the linked list related ID 0, so its load omits the related
            // filter. It is also forced into the Default view, which hides its buttons.
            if (tabellaDati.rowCount()==0){
                jlistaDatiCollegato.getParametri_Lettore().setValoreCampoIDRelazionato(0L);
                jlistaDatiCollegato.setTipoVisualizzazione(jListaDati.TipoDiVisualizzazione.Default);
            }else{
                // If the linked list relates through this list's own ID field, the ID is passed
                // directly. Otherwise the extra lookup in getValoreSecondoCampoRelazionato fetches
                // the value.
                if (jlistaDatiCollegato.getParametri_Lettore().getNomeCampoIDRelazionato().equalsIgnoreCase(Parametri1.getNomeCampoID())){
                    jlistaDatiCollegato.getParametri_Lettore().setValoreCampoIDRelazionato(getId_Record_Selezionato());
                }else{
                    jlistaDatiCollegato.getParametri_Lettore().setValoreCampoIDRelazionato(getValoreSecondoCampoRelazionato());
                }

                jlistaDatiCollegato.setTipoVisualizzazione(TipoVisualizzazioneJlistaCollegato);
            }
            jlistaDatiCollegato.AggiornaLista();
        }

    }

    /**
     * Grows the parent window by one pixel and shrinks it back, which makes the window lay itself
     * out again after the first load. It does nothing while FinestraMadre is null.
     */
    private Runnable RidisegnaLista = new Runnable(){
        public void run() {
            if(FinestraMadre==null) return;
            FinestraMadre.setSize(FinestraMadre.getWidth(),FinestraMadre.getHeight()+1);
            FinestraMadre.setSize(FinestraMadre.getWidth(),FinestraMadre.getHeight()-1);

        }
    };
    private boolean testataChiara;

    /**
     * Copies one result row into riga. The ID goes to index 0 by position, and field i goes to
     * index i+1, read by column name. A SQLException shows a dialog and leaves the later fields
     * unwritten for this row.
     */
    private void MemorizzaCampiRiga(DataRow riga,ResultSet rs){
        CampiDaVisualizzare [] campi = getParametri_Lettore().getCampi();
                        SimpleDateFormat sdf= new SimpleDateFormat ("dd/MM/yyyy");
            String testo="";               
        try{
            // Result column 1 is always the ID because every select built here puts the ID field
            // first.
            riga.setLong(0,rs.getLong(1));
            for (int i=0;i<=campi.length-1;i++){
                switch(campi[i].getTipo_Campo()){
                    case Tipo_Campi.TIPO_STRINGA:
                        testo= rs.getString(campi[i].getNomeCampo());
                        // A SQL NULL string is stored as the literal text "nullo". wasNull must
                        // follow the getString call it refers to.
                        if (rs.wasNull())
                        {
                            riga.setString(i+1,"nullo");
                        }
                        else
                        {
                            riga.setString(i+1,testo);
                        };
                      break;
                    case Tipo_Campi.TIPO_VALUTA:
                        riga.setBigDecimal(i+1, rs.getBigDecimal(campi[i].getNomeCampo()));
                      break;
                    case Tipo_Campi.TIPO_DATA:
                        // A null date becomes an empty string. Other dates are formatted, for
                        // example a date of 3 March 2021 becomes "03/03/2021".
                        if(rs.getDate(campi[i].getNomeCampo())!=null){
                        riga.setString(i+1,sdf.format(rs.getDate(campi[i].getNomeCampo())));
                        }else riga.setString(i+1,"");
                      break;
                    case Tipo_Campi.TIPO_INTERO:
                        // getLong returns 0 for SQL NULL, so empty integer fields show as 0.
                        riga.setLong(i+1,rs.getLong(campi[i].getNomeCampo()));
                      break;
                    case Tipo_Campi.TIPO_ORA:
                       riga.setTime(i+1,rs.getTime(campi[i].getNomeCampo()));
                      break;
                    case Tipo_Campi.TIPO_LONG:
                         riga.setLong(i+1, rs.getLong(campi[i].getNomeCampo()));
                      break;
                    case Tipo_Campi.TIPO_INTERO_SQLITE:
                        riga.setInt(i+1,rs.getInt(campi[i].getNomeCampo()));
                        break;
                    case Tipo_Campi.TIPO_BOOLEAN:
                        riga.setBoolean(i+1,rs.getBoolean(campi[i].getNomeCampo()));
                        break;

                }
            }
        }catch(SQLException ex){
            JOptionPane.showMessageDialog(null, ex.getMessage());
                        }

    }

    /**
     * Rereads the dataset's current row from the database by its ID and overwrites it in place. It
     * then reselects the table row index that was selected before. If the query finds no row,
     * nothing changes.
     */
    public void AggiornaRigaCorrente(){
        int rigaSelezionata =jdbTable1.getSelectedRow();
        DataRow Riga = new DataRow(tabellaDati);
        tabellaDati.getLongRow();
        CampiDaVisualizzare [] campi = getParametri_Lettore().getCampi();
        String istruzioneCampi = getParametri_Lettore().getNomeCampoID()+",";
        for (int i=0;i<=campi.length-1;i++){
            istruzioneCampi = istruzioneCampi + campi[i].getNomeCampo()+",";
        }
        istruzioneCampi=istruzioneCampi.substring(0,istruzioneCampi.length()-1);
        try(Statement lettore = cnn1.createStatement()){
            // The ID comes from dataset column 0 of the current row, so the row to refresh must be
            // the current one when this is called.
            String str=  "select "+istruzioneCampi+" from "+getParametri_Lettore().getNomeTabella()+" where "+getParametri_Lettore().getNomeCampoID()+"="+String.valueOf(tabellaDati.getLong(0));
            ResultSet rs = lettore.executeQuery(str);
            if(rs.next()){
                MemorizzaCampiRiga(Riga, rs);
                tabellaDati.updateRow(Riga);
                jdbTable1.setRowSelectionInterval(rigaSelezionata, rigaSelezionata);
            }
            rs.close();
            lettore.close();
        }catch(Exception ex){
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }

    }


    public void SelezionaControlloLista() {
        jdbTable1.focusGained(null);
    }

    /**
     * View-mode codes read by CambiaVisualizzazione. Cerca_Seleziona leaves the button panel's
     * visibility as it was.
     */
    public class TipoDiVisualizzazione
    {
        public static final int Default                    = 0;
        public static final int Inserisci_Cancella_Cerca   = 1;
        public static final int Cerca_Seleziona            = 2;

    }
    
    /**
     * Builds and lays out all child components. Header, table and footer are stacked in
     * jPanel_madre, and the search controls are positioned by hand.
     */
    private void jbInit() throws Exception {
        this.setLayout(borderLayout1);
        rendererRigaPari.setBackground(Color.WHITE);
        rendererRigaDispari.setBackground(new Color(232, 242, 254));
        // The renderer ignores the column and the cell value. Row 0 is white, row 1 light blue,
        // row 2 white, and so on.
        jdbTable1=new JdbTable(){
        public TableCellRenderer getCellRenderer(int row, int col) {
            return (row % 2 == 0) ? rendererRigaPari : rendererRigaDispari;
        }
        // Called when the current row changes, and also with null from
        // AggiornaJlistaDatiCollegati.
        public void navigated(NavigationEvent e) {
                        // while this list loads, the end of the load sets the linked list
                        if(jlistaDatiCollegato==null || ListaDatiInCarica){}
            else {
                // The related value is chosen as in ControllaJlistaDatiCollegato. The task
                // receives the flag's present value, which is false here because a load in
                // progress returns early.
                if (jlistaDatiCollegato.getParametri_Lettore().getNomeCampoIDRelazionato().equalsIgnoreCase(Parametri1.getNomeCampoID())) {
                   jTaskPerListaDataRelazionato task = new jTaskPerListaDataRelazionato(jlistaDatiCollegato,ListaDatiInCarica,getId_Record_Selezionato()) ;
                   task.start();
                } else {
                   jTaskPerListaDataRelazionato task = new jTaskPerListaDataRelazionato(jlistaDatiCollegato,ListaDatiInCarica,getValoreSecondoCampoRelazionato()) ;
                   task.start();
                }
            }
        }
        };

        // The list is read-only. Rows change only through the add and remove buttons and reloads.
        jdbTable1.setEditable(false);
        jdbTable1.setPopupMenuEnabled(false);
        jdbTable1.setRowHeaderVisible(false);
        jdbTable1.setSmartColumnWidths(true);
        jdbTable1.setShowGrid(true);
        jdbTable1.setShowHorizontalLines(false);
        jdbTable1.setShowVerticalLines(true);
        jdbTable1.addKeyListener(new jListaDati_jdbTable1_keyAdapter(this));
        jdbTable1.addMouseListener(new jListaDati_jdbTable1_mouseAdapter(this));
        jdbTable1.setBackground(Color.white);
        jdbTable1.setOpaque(false);
        jdbTable1.setGridColor(new Color(200, 200, 200));
        jdbTable1.setSelectionBackground(new Color(61, 128, 223));
        jdbTable1.setSelectionForeground(Color.white);
        jPanel_Testata.setBorder(null);
        jPanel_Testata.setPreferredSize(new Dimension(40, 40));
        jPanel_Testata.setLayout(borderLayout3);
        jPanelPiede.setBorder(null);
        jPanelPiede.setMaximumSize(new Dimension(1000, 1000));
        jPanelPiede.setOpaque(false);
        jPanelPiede.setPreferredSize(new Dimension(30, 30));
        jPanelPiede.setLayout(borderLayout2);
        jPanelPiede.setBackground(Color.white);
        jPanelPiede.setOpaque(true);
        jBT_Aggiungi.setFont(new Font("Arial", Font.PLAIN, 10));
        jBT_Aggiungi.setBorder(null);
        jBT_Aggiungi.setDoubleBuffered(true);
        jBT_Aggiungi.setMinimumSize(new Dimension(50, 30));
        jBT_Aggiungi.setOpaque(true);
        jBT_Aggiungi.setPreferredSize(new Dimension(35, 25));
        jBT_Aggiungi.setFontTitolo(new Font("Arial", Font.PLAIN, 12));
        jBT_Aggiungi.setTitolo("+");
        jBT_Aggiungi.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent e) {
            jBT_Aggiungi_Clicca();
          }
        });
        jBT_Sottrai.setFont(new Font("Arial", Font.PLAIN, 10));
        jBT_Sottrai.setDoubleBuffered(true);
        jBT_Sottrai.setPreferredSize(new Dimension(35, 25));
        jBT_Sottrai.setFontTitolo(new Font("Arial", Font.PLAIN, 12));
        jBT_Sottrai.setTitolo("-");
        
        jBT_Sottrai.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent e) {
            jBT_Sottrai_Clicca();
          }
        });
        
        // The search button, like Enter in the search box, rebuilds the inner filter and reloads
        // the list.
        cpBT_Cerca.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent e) {
            AggiornaLista();
          }
        });
        cpBT_Cerca.setBorder(null);
        cpBT_Cerca.setOpaque(false);
        cpBT_Cerca.setPreferredSize(new Dimension(22, 20));
        cpBT_Cerca.setBounds(new Rectangle(121, 9, 22, 20));
        jPanelBottoni.setBorder(null);
        jPanelBottoni.setMinimumSize(new Dimension(150, 30));
        jPanelBottoni.setPreferredSize(new Dimension(120, 10));
        jPanelBottoni.setLayout(flowLayout1);
        borderLayout2.setHgap(20);
        borderLayout2.setVgap(30);
        jPanelRicerca.setMinimumSize(new Dimension(200, 10));
        jPanelRicerca.setOpaque(false);
        jPanelRicerca.setPreferredSize(new Dimension(300, 10));
        // The search panel has no layout manager. Its children are placed by setBounds, and
        // setNascondiComboRicerca moves them.
        jPanelRicerca.setLayout(null);
        tableScrollPane1.getViewport().setBackground(Color.white);
        tableScrollPane1.setFont(new Font("Arial", Font.PLAIN, 10));
        tableScrollPane1.setPreferredSize(new Dimension(10, 10));
        tableScrollPane1.addMouseListener(new jListaDati_tableScrollPane1_mouseAdapter(this));
        // The light gray colour marks the "Cerca" placeholder. Carica_Condizione_Interna tests
        // this colour to tell the placeholder from typed text.
        jTxt_Cerca.setForeground(Color.lightGray);
        jTxt_Cerca.setText("Cerca");
        jTxt_Cerca.setBounds(new Rectangle(150, 9, 141, 20));
        jTxt_Cerca.addKeyListener(new jListaDati_jTxt_Cerca_keyAdapter(this));
        jTxt_Cerca.addFocusListener(new jListaDati_jTxt_Cerca_focusAdapter(this));
        jPanel_madre.setLayout(borderLayout4);
        jPanel_madre.setMaximumSize(new Dimension(1000, 1000));
        jPanel_madre.setOpaque(true);
        jLB_Titolo.setBackground(new Color(200, 255, 255));
        jLB_Titolo.setFont(new Font("Arial", Font.PLAIN, 15));
        jLB_Titolo.setForeground(Color.darkGray);
        jLB_Titolo.setAlignmentX(Component.CENTER_ALIGNMENT);
        jLB_Titolo.setOpaque(false);
        jLB_Titolo.setHorizontalTextPosition(SwingConstants.LEADING);
        jLB_Titolo.setText("Mag");
        jLB_Titolo.addKeyListener(new jListaDati_jLB_Titolo_keyAdapter(this));
        jCB_Cerca.setFont(new Font("Arial", Font.PLAIN, 10));
        jCB_Cerca.setBorder(null);
        jCB_Cerca.setOpaque(false);
        jCB_Cerca.setBounds(new Rectangle(6, 7, 111, 27));
        this.setOpaque(false);
        flowLayout1.setAlignment(FlowLayout.CENTER);
        flowLayout1.setVgap(4);
        tableScrollPane1.getViewport().add(jdbTable1);
        jPanel_Testata.add(jPanelRicerca,BorderLayout.EAST);
        jPanelRicerca.add(jCB_Cerca);
        jPanelRicerca.add(jTxt_Cerca);
        jPanelRicerca.add(cpBT_Cerca);
        jPanel_madre.add(tableScrollPane1, BorderLayout.CENTER);
        jPanel_madre.add(jPanelPiede, BorderLayout.SOUTH);
        jPanel_madre.add(jPanel_Testata, BorderLayout.NORTH);
        this.add(jPanel_madre, BorderLayout.CENTER);

        jPanel_Testata.add(jLB_Titolo, BorderLayout.CENTER);
        jPanelBottoni.add(jBT_Aggiungi, null);
        jPanelBottoni.add(jBT_Sottrai, null);
        jPanelPiede.add(jPanelBottoni, BorderLayout.CENTER);
        jLB_Titolo.repaint();

        // Registers a data-change listener whose two methods do nothing.
        tabellaDati.addDataChangeListener(new DataChangeListener() {
                    public void postRow(DataChangeEvent e) {

                    }



                    public void dataChanged(DataChangeEvent e) {
                    }
                });
    }

    public void setTitoloLista(String TitoloLista) {
        this.TitoloLista = TitoloLista;
        jLB_Titolo.setText(TitoloLista);
    }

    public String getTitoloLista(){
        return TitoloLista;
    }

        /**
         * The box is emptied each time it gains focus, so earlier typed text is not kept.
         */
        public void jTxt_Cerca_focusGained(FocusEvent e) {
        jTxt_Cerca.setText("");
        jTxt_Cerca.setForeground(Color.black);
    }

        /**
         * After focus leaves, the placeholder returns. If a search runs then, the string case sees
         * the gray colour and keeps the previous inner filter.
         */
        public void jTxt_Cerca_focusLost(FocusEvent e) {
        jTxt_Cerca.setForeground(Color.lightGray);
        jTxt_Cerca.setText("Cerca");
    }

    public void setTipoVisualizzazione(int TipoVisualizzazione) {
        this.TipoVisualizzazione = TipoVisualizzazione;
        CambiaVisualizzazione();
    }

    public int getTipoVisualizzazione() {
        return TipoVisualizzazione;
    }
    
    /**
     * Default hides the add/remove buttons and Inserisci_Cancella_Cerca shows them. Any other code
     * changes nothing.
     */
    private void CambiaVisualizzazione()
    {
        switch(this.TipoVisualizzazione){
            case TipoDiVisualizzazione.Default:
                jPanelBottoni.setVisible(false); 
            break;
            case TipoDiVisualizzazione.Inserisci_Cancella_Cerca:
                jPanelBottoni.setVisible(true);
            break;
            case TipoDiVisualizzazione.Cerca_Seleziona:
            break;
        }
    }

        public void setCondizione_Where(String Condizione_Where) {
        this.Condizione_Where = Condizione_Where;
    }

    public String getCondizione_Where() {
        return Condizione_Where;
    }
    
    /**
     * Only Enter starts a search. Other keys are ignored here.
     */
    public void jTxt_Cerca_keyPressed(KeyEvent e) {
       int codice = e.getKeyCode();
       if (codice==KeyEvent.VK_ENTER){
            AggiornaLista();
       }

    }
    /**
     * The inner filter is built on the calling thread before the load thread starts. Loads started
     * back to back run one after another on the shared lock.
     */
    public void AggiornaLista(){
        Carica_Condizione_Interna();
        CaricaListaT vai  =new CaricaListaT();
        vai.start();
    }
    
    /**
     * Builds the inner filter for the field selected in the combo, according to its type. Field
     * types with no case here leave the previous filter in place. The combo must have at least one
     * entry, or index -1 throws.
     */
    private void Carica_Condizione_Interna(){
        CampiDaVisualizzare [] campi = getParametri_Lettore().getCampi();
        switch(campi[jCB_Cerca.getSelectedIndex()].getTipo_Campo())
        {
            case Tipo_Campi.TIPO_STRINGA:
                // While the box shows the placeholder, the string search returns early and keeps
                // the previous filter.
                if (jTxt_Cerca.getForeground()==Color.lightGray)
                    {
                    return;
                }   else
                    {
                
                Condizione_Where_Interna=alrenor.FunzioniVarie.RestRicercaAccurataSQL(jTxt_Cerca.getText(), campi[jCB_Cerca.getSelectedIndex()].getNomeCampo());
            }break;
            case Tipo_Campi.TIPO_INTERO:
                //solo valori numerici, il testo finisce nella query
                long valoreCercato;
                try {
                    // Input is trimmed and must parse as a long. For example, " 42 " on field qta
                    // gives "qta=42". Empty or non-numeric text returns early, so the previous
                    // filter stays.
                    valoreCercato = Long.parseLong(jTxt_Cerca.getText().trim());
                } catch (NumberFormatException ex) {
                    return;
                }
                Condizione_Where_Interna=campi[jCB_Cerca.getSelectedIndex()].getNomeCampo()+"="+String.valueOf(valoreCercato);
            break;
            }
        
    }

        public void setIstruzioneOrder(String IstruzioneOrder) {
        this.IstruzioneOrder = IstruzioneOrder;
    }

    public String getIstruzioneOrder() {
        return IstruzioneOrder;
    }
    public void setId_Record_Selezionato(long id_Record_Selezionato) {
        this.id_Record_Selezionato = id_Record_Selezionato;
    }

    /**
     * Hides or shows the search combo. Only when hiding does it narrow the panel to 160 wide, move
     * the search button to x=0, and move the text box to x=30 with width 120.
     */
    public void setNascondiComboRicerca(boolean NascondiComboRicerca) {
        this.NascondiComboRicerca = NascondiComboRicerca;
            jCB_Cerca.setVisible(!NascondiComboRicerca);
            if (NascondiComboRicerca){
                 Point punto ;
                jPanelRicerca.setPreferredSize(new Dimension(160,20));
                punto=cpBT_Cerca.getLocation();
                punto.x=0;
                cpBT_Cerca.setLocation(punto);
                punto.x=30;
                jTxt_Cerca.setLocation(punto);
                jTxt_Cerca.setSize(120,jTxt_Cerca.getHeight());
                
                
            }
    }

    
    /**
     * Reads column 0 of the dataset's current row on each call and refreshes the cached field.
     */
    public long getId_Record_Selezionato() {
          id_Record_Selezionato=tabellaDati.getLong(0);
        return id_Record_Selezionato;
    }

    public String getTextFromCurrentRowOfColumn(int col){
        return tabellaDati.getString(col);
    }

    public TableDataSet getTabellaDati() {
        return tabellaDati;
    }

    public boolean isNascondiComboRicerca() {
        return NascondiComboRicerca;
    }

    /**
     * Only a double click calls the callback. Any exception, including one from a callback that
     * was never set, is shown in a dialog.
     */
    public void jdbTable1_mouseClicked(MouseEvent mouseEvent) {
        switch(mouseEvent.getClickCount())
        {
            case 2:
                try{
                    EventiSulMouse.QuandoSiCliccaSullaLista();
                }catch(Exception ex) {
                   JOptionPane.showMessageDialog(null, ex.toString());
                }
            break;
        }
    }
    
    public void tableScrollPane1_mouseClicked(MouseEvent mouseEvent) {
    }

    public void jLB_Titolo_keyPressed(KeyEvent keyEvent) {
        EventiSulMouse.QuandoSiCliccaSullaLista();
    }

    /**
     * Enter calls the callback and discards any exception it throws. It then falls through into
     * the Escape case, which only breaks.
     */
    public void jdbTable1_keyPressed(KeyEvent evt) {
            int codetasto = evt.getKeyCode();
            switch(codetasto){
                case KeyEvent.VK_ENTER:
            try{
                EventiSulMouse.QuandoSiCliccaSullaLista();
            }catch(Exception ex){
            }
                case KeyEvent.VK_ESCAPE:
            break;
            }
    }
    


    /**
     * Passing false does not change the header back. Only true calls SetTestataChiara.
     */
    public void setTestataChiara(boolean testataChiara) {
        this.testataChiara = testataChiara;
        if (testataChiara){
            jPanel_Testata.SetTestataChiara();
        }

    }

    /**
     * Asks the hook whether to go on, inserts one row and reads it back through the server's
     * last-identity function. It then appends the row to the dataset, refreshes the linked list
     * and calls the after hook. On SQLException the after hook is skipped.
     */
    public void jBT_Aggiungi_Clicca() {
         boolean continua=true;
         // A hook returning false cancels the insert. Without a hook the insert always runs.
         if (eventiListaDati!=null) {
                            
                            continua = eventiListaDati.PrimaAggiuntaRecord();
         
                        }
          if (continua) {
             String condizione ="";
            DataRow riga = new DataRow(tabellaDati);
            CampiDaVisualizzare [] campi =getParametri_Lettore().getCampi() ;
            Statement lettore= null;
            ResultSet rs = null;
            tableScrollPane1.setVisible(false);
            
            try{
                String istruzioneCampi = getParametri_Lettore().getNomeCampoID()+",";
                for (int i=0;i<=campi.length-1;i++){
                    istruzioneCampi = istruzioneCampi + campi[i].getNomeCampo()+",";
                }
                condizione=" Where "+ Condizione_Where_Interna;
                if (condizione.trim().equalsIgnoreCase("Where")) {
                    condizione=condizione + " "+Condizione_Where;
                }else {
                    condizione=condizione +" and "+Condizione_Where;
                }
                if (condizione.trim().equalsIgnoreCase("Where")) {
                    condizione="";
                }else if (Condizione_Where.equalsIgnoreCase("")) {
                    condizione=condizione.substring(1,condizione.length()-4);
                }
                istruzioneCampi=istruzioneCampi.substring(0,istruzioneCampi.length()-1);
                lettore=cnn1.createStatement();
                // With no related ID, IstruzioneInsert or a default-row insert is used. With a
                // related ID, only that field is set, e.g. "insert into T (fk) values (7)", and
                // IstruzioneInsert is not used.
                if (getParametri_Lettore().getValoreCampoIDRelazionato()==0){
                    switch(TipoServerUtilizzato){
                        case TipoServer.TIPO_MYSQL:
                            if  ((IstruzioneInsert.equalsIgnoreCase(""))){
                                lettore.execute("insert into "+getParametri_Lettore().getNomeTabellaPerAggiuntaRecord()+" () values ()");
        }else {
                                lettore.execute("insert into "+getParametri_Lettore().getNomeTabellaPerAggiuntaRecord()+" "+IstruzioneInsert);
                            }break;
                        case TipoServer.TIPO_MSSQLserver:
                            if (IstruzioneInsert.equalsIgnoreCase("")){
                                lettore.execute("insert into "+getParametri_Lettore().getNomeTabellaPerAggiuntaRecord()+" () values ()");
        }else {
                                lettore.execute("insert into "+getParametri_Lettore().getNomeTabellaPerAggiuntaRecord()+" "+IstruzioneInsert);
                            }break;
                        case TipoServer.TIPO_SQL_LITE:
                        if (IstruzioneInsert.equalsIgnoreCase("")){
                            // The SQLite default insert writes '*' into a column named sqllite, so
                            // the insert table must have that column.
                            lettore.execute("insert into "+getParametri_Lettore().getNomeTabellaPerAggiuntaRecord() + "(sqllite) values('*')");
        }else {
                                lettore.execute("insert into "+getParametri_Lettore().getNomeTabellaPerAggiuntaRecord()+" "+IstruzioneInsert);
                            }break;                            
    }  
                }else{
                    switch(TipoServerUtilizzato){
                        case TipoServer.TIPO_MYSQL:lettore.execute("insert into "+getParametri_Lettore().getNomeTabellaPerAggiuntaRecord()+" ("+getParametri_Lettore().getNomeCampoIDRelazionato()+") values ("+String.valueOf(getParametri_Lettore().getValoreCampoIDRelazionato())+")");break;
                        case TipoServer.TIPO_MSSQLserver:lettore.execute("insert into "+getParametri_Lettore().getNomeTabellaPerAggiuntaRecord()+" ("+getParametri_Lettore().getNomeCampoIDRelazionato()+") values ("+String.valueOf(getParametri_Lettore().getValoreCampoIDRelazionato())+")");break;
                        case TipoServer.TIPO_SQL_LITE:lettore.execute("insert into "+getParametri_Lettore().getNomeTabellaPerAggiuntaRecord()+" ("+getParametri_Lettore().getNomeCampoIDRelazionato()+") values ("+String.valueOf(getParametri_Lettore().getValoreCampoIDRelazionato())+")");break;                            
                    }
                }
                // The new row is read from getNomeTabella by its ID, while the insert went to
                // getNomeTabellaPerAggiuntaRecord. It uses last_insert_id(), @@IDENTITY or
                // last_insert_rowid() on the same connection.
                switch(TipoServerUtilizzato){
                    case TipoServer.TIPO_MYSQL:rs = lettore.executeQuery("select "+istruzioneCampi+" from "+getParametri_Lettore().getNomeTabella()+" where "+getParametri_Lettore().getNomeCampoID()+" = last_insert_id()");break;
                    case TipoServer.TIPO_MSSQLserver:rs = lettore.executeQuery("select "+istruzioneCampi+" from "+getParametri_Lettore().getNomeTabella()+" where "+getParametri_Lettore().getNomeCampoID()+" = @@IDENTITY");break;
                    case TipoServer.TIPO_SQL_LITE:rs = lettore.executeQuery("select "+istruzioneCampi+" from "+getParametri_Lettore().getNomeTabella()+" where "+getParametri_Lettore().getNomeCampoID()+" = last_insert_rowid()");break;
                }    
                // The new row is added to the dataset without a full reload, so the current
                // filters are not applied to it.
                while(rs.next()){
                    MemorizzaCampiRiga(riga, rs);
                    tabellaDati.addRow(riga);
                }
                tableScrollPane1.setVisible(true);
                rs.close();
                lettore.close();
                jdbTable1.getParent().repaint();
                ControllaJlistaDatiCollegato();
                if (eventiListaDati!=null) {
                            eventiListaDati.DopoAggiuntaRecord();
                        }
        }catch(SQLException ex){
                JOptionPane.showMessageDialog(null, ex.getMessage());
                tableScrollPane1.setVisible(true);
         }
        }          
        
    }
    /**
     * Asks the hook, then asks the user for confirmation. On yes, it deletes the row whose ID is
     * the dataset's current one from the insertion table.
     */
    public void jBT_Sottrai_Clicca() {
        boolean continua=true;
          if (eventiListaDati!=null) {
                            continua = eventiListaDati.PrimaEliminaRecord();
                            
                        }
        if (continua) {
             cpMessaggio mess = new cpMessaggio(TipoMessaggio.si_no, "Cancello la riga selezionata?");
            mess.setVisible(true);
            if(mess.getBottoneSelezionato()==MessaggioRestituito.SI){
                Statement lettore=null;
                ResultSet rs=null;
                try {
                    lettore = cnn1.createStatement();
                } catch (SQLException ex) {
                    ex.printStackTrace();
                    return;
                }
                try {
                    // execute returns false for a statement that yields an update count. In that
                    // case the current dataset row is deleted and the linked list refreshed.
                    if (!lettore.execute("delete from " + Parametri1.getNomeTabellaPerAggiuntaRecord() + " where " + Parametri1.getNomeCampoID() + "=" + String.valueOf(getId_Record_Selezionato()))) {
                        tabellaDati.deleteRow();
                        ControllaJlistaDatiCollegato();
                    }
                    lettore.close();
                } catch (SQLException ex) {
                    ex.printStackTrace();
                }
               // The after hook runs whenever the user confirmed, even if the delete statement
               // failed.
               if (eventiListaDati!=null) {
                            eventiListaDati.DopoEliminaRecord();
                        }
            }
        }
    }
    /**
     * Holds one optional listener for the before and after hooks of add and delete. Null means the
     * hooks are skipped and both actions proceed.
     */
    private transient EventiListaDati eventiListaDati=null;

    /**
     * A second add replaces the current listener instead of throwing, because the null check has
     * an empty body.
     */
    public synchronized void addEventiListaDati(EventiListaDati listener) 
        throws java.util.TooManyListenersException {
        if (eventiListaDati != null) {
        }
        eventiListaDati = listener;
    }


    /**
     * Clears the listener whatever argument is passed.
     */
    public synchronized void removeEventiListaDati(EventiListaDati listener) {
    eventiListaDati = null;
    }
    //tipo di server: 0 MySQL, 1 SQL Server, 2 SQLite
    public int TipoServerUtilizzato=TipoServer.TIPO_MYSQL;

}
