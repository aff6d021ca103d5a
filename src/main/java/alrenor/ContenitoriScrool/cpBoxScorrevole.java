/*
 * A JPanel with a BorderLayout that also implements the bean Customizer interface. It keeps the
 * object handed to setObject and three size limits: maximum width, row height and maximum height.
 * The limits are plain long fields with getters and setters. The exception is the reference
 * parent: setting it copies that parent's current width and height into the two maximums.
 */
package alrenor.ContenitoriScrool;

import java.awt.BorderLayout;
import java.awt.Component;
import java.beans.Customizer;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class cpBoxScorrevole  extends  JPanel  implements Customizer {
    private Object bean;
    protected long LarghezzaMassima=0;
    protected long AltezzaRiga=0;
    protected long AltezzaMassima=0;
    protected JComponent OggettoPadreDiRiferimento=null;
    public cpBoxScorrevole() {
        initComponents();
    }

    public Component add(Component comp, int index) {
        return super.add(comp, index);
    }

    public void DisponiComponenti(){

    }

    public long getAltezzaRiga() {
        return AltezzaRiga;
    }

    public void setAltezzaRiga(long AltezzaRiga) {
        this.AltezzaRiga = AltezzaRiga;
    }

    public long getAltezzaMassima() {
        return AltezzaMassima;
    }

    public void setAltezzaMassima(long AltezzaMassima) {
        this.AltezzaMassima = AltezzaMassima;
    }

    public long getLarghezzaMassima() {
        return LarghezzaMassima;
    }

    public void setLarghezzaMassima(long LarghezzaMassima) {
        this.LarghezzaMassima = LarghezzaMassima;
    }

    public JComponent getOggettoPadreDiRiferimento() {
        return OggettoPadreDiRiferimento;
    }

    /**
     * The parent must be non-null, since its size is read at once. The copy is a snapshot, so a
     * parent not yet laid out gives 0 and 0, and later resizes are not followed.
     */
    public void setOggettoPadreDiRiferimento(JComponent OggettoPadreDiRiferimento) {
        this.OggettoPadreDiRiferimento = OggettoPadreDiRiferimento;
        this.LarghezzaMassima=this.OggettoPadreDiRiferimento.getWidth();
        this.AltezzaMassima=this.OggettoPadreDiRiferimento.getHeight();
    }

    @Override
    public void setObject(Object bean) {
        this.bean = bean;
    }

    private void initComponents() {
        setLayout(new BorderLayout());

    }

}
