/*
 * Fills a panel with a header image loaded from the class's own Immagini folder, stretched to the
 * panel's current size on each paint; the constructor argument or SetTestataChiara choose between
 * the light and the dark image.
 */
package alrenor.ElementiGrafici;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

public class TestataFinestre extends JPanel {
	ImageIcon iconaT;
	Image immagine;
	MediaTracker mt=new MediaTracker(this);

	public TestataFinestre() {
		iconaT=new ImageIcon(TestataFinestre.class.getResource("Immagini/TestataApp.jpg"));
		try {
			immagine=iconaT.getImage();
		}
		catch(Exception ex) {ex.printStackTrace();}
	}
	/**
	 * Value 1 selects the lighter header image; any other value the dark one.
	 */
	public TestataFinestre(int tipoFinestra) {
		switch(tipoFinestra) {
		case 1:
			iconaT=new ImageIcon(TestataFinestre.class.getResource("Immagini/TestataApp2.jpg"));
			break;
		default:
			iconaT=new ImageIcon(TestataFinestre.class.getResource("Immagini/TestataApp.jpg"));
		}
		try {
			
			immagine=iconaT.getImage();
		}
		catch(Exception ex) {ex.printStackTrace();}
	}


	public void paintComponent(Graphics gg) {
	int dimX=this.getWidth();
	int dimY=this.getHeight();
	// Passing the panel as observer makes it repaint as more image data arrives; the image is
	// scaled to width and height, so its proportions follow the panel.
	gg.drawImage(immagine,0,0, dimX,dimY, this);
	}
	

	private void jbInit() {
  }
	
	public void SetTestataChiara() {
		// Only swaps the image; nothing is repainted here, so the change shows on the next paint.
		iconaT=new ImageIcon(TestataFinestre.class.getResource("Immagini/TestataApp2.jpg"));
		try {
			immagine=iconaT.getImage();
		}
		catch(Exception ex) {ex.printStackTrace();}
	}

}
