/*
 * Shows one of two images in a panel and swaps between them on each mouse click: immA while attivo
 * is false, immB while it is true. paintComponent picks the current image from attivo on every
 * paint, so setAttivo and clicks only need to repaint, while setImmA and setImmB show on the next
 * paint.
 */
package alrenor.ElementiGrafici;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.accessibility.Accessible;
import javax.swing.JPanel;

import alrenor.FunzioniVarie;

public class cpPictureAB extends JPanel implements Accessible, ActionListener {

	protected boolean attivo=false;
	protected Image immA = null;
	protected Image immB = null;
	protected Image immagineCorrente=null;

	/**
	 * Takes precedence over ridimensiona when both are set.
	 */
	protected boolean AutoSize = false;
	private boolean ridimensiona;
	
	public boolean isRidimensiona() {
		return ridimensiona;
	}

	public void setRidimensiona(boolean ridimensiona) {
		this.ridimensiona = ridimensiona;
	}

	public boolean isAutoSize() {
		return AutoSize;
	}
	
	public void setAutoSize(boolean autoSize) {
		AutoSize = autoSize;
	}
	
	public Image getImmA() {
		return immA;
	}

	public void setImmA(Image immA) {
		this.immA = immA;
	}

	public Image getImmB() {
		return immB;
	}

	public void setImmB(Image immB) {
		this.immB = immB;
	}

	public boolean isAttivo() {
		return attivo;
	}

	public void setAttivo(boolean attivo) {
		this.attivo = attivo;
		this.repaint();
	}

	/** Creates new form cpPictureAB */
    public cpPictureAB() {
        initComponents();
    }				
       
    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {

        addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                formMouseClicked(evt);
            }
        });

        // Preferred size is 400 by 300, with no child components.
        org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(0, 400, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(0, 300, Short.MAX_VALUE)
        );
    }


	
	/**
	 * Clicking flips the state directly, without going through setAttivo.
	 */
	private void formMouseClicked(java.awt.event.MouseEvent evt) {
    	this.attivo=!this.attivo;
		repaint();
    }
	
  	public void paintComponent(Graphics g) {
	  super.paintComponent(g);
	  Graphics2D gg = (Graphics2D) g;

	  if(!attivo)
	  	immagineCorrente=immA;
	  else
	  	immagineCorrente=immB;

	  if(immagineCorrente!=null) {				
       gg.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
			// AutoSize stretches the image to the whole panel, ignoring its proportions;
			// ridimensiona hands the drawing and the panel size to
			// FunzioniVarie.RidimensionaImmagine.
			if(AutoSize)	
				gg.drawImage(immagineCorrente, 0,0,this.getWidth(), this.getHeight(), this);
			else if (ridimensiona)
				FunzioniVarie.RidimensionaImmagine(gg,immagineCorrente, this.getWidth(), this.getHeight(), this);
			else
			{
				// Drawn at the left edge and centred vertically: in a 300 pixel high panel a 100
				// pixel image gets top 100.
				int top=(getHeight()-
						 immagineCorrente.getHeight(this))/2; 
				gg.drawImage(immagineCorrente,0,top,this);
			}
	  	}
	  	else	
	  		gg.clearRect(0,0,this.getWidth(),this.getHeight());
  	}
    
    
	public void actionPerformed(ActionEvent e) {
	}
}
