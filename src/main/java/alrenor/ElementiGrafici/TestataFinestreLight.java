/*
 * Paints the light header image stretched over the whole panel, but only while drowImage is true.
 */
package alrenor.ElementiGrafici;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

public class TestataFinestreLight extends JPanel {
	ImageIcon iconaT;
	Image immagine;
	MediaTracker mt;
	/**
	 * Starts false, so paintComponent draws nothing until setDrowImage(true); the setter does not
	 * repaint, so the change shows on the next paint.
	 */
	private boolean drowImage=false;
	public boolean isDrowImage() {
		return drowImage;
	}

	public void setDrowImage(boolean drowImage) {
		this.drowImage = drowImage;
	}

	public TestataFinestreLight() {
		super();
		mt=new MediaTracker(this);
		iconaT=new ImageIcon(TestataFinestreLight.class.getResource(
				"Immagini/TestataApp2.jpg"));
		try {
			immagine=iconaT.getImage();
		}
		catch(Exception ex) {ex.printStackTrace();}
	}



	public void paintComponent(Graphics gg) {
	if(isDrowImage()) {
		int dimX=this.getWidth();
		int dimY=this.getHeight();
		gg.drawImage(immagine,0,0, dimX,dimY, this);
	}
	}
	

	private void jbInit() {
  }



}
