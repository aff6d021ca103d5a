/*
 * Displays an image in a panel, loading it from a URL on the calling thread, and lets the user
 * toggle a selection marker by clicking and, optionally, see the border change while the mouse is
 * over it. All loading shares one MediaTracker created in jbInit and waits on ID 0.
 * setImmagineDaVisualizzare and the URL constructor both end in CaricaImmagine, which blocks until
 * the image is loaded; setImmagine instead places an image directly. paintComponent reads
 * AutoSize, ridimensiona, centerImage, fillColor, Selezionata and NonSelezionabile each time, so
 * those setters only change what the next paint draws.
 */
package alrenor.ElementiGrafici;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.net.URL;

import javax.accessibility.Accessible;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.border.Border;

import alrenor.FunzioniVarie;

public class cpPictureBox extends JPanel implements Accessible, ActionListener {
	

    /**
     * Source for CaricaImmagine and getImmagineGrande; setImmagine does not change it, so the two
     * can refer to different pictures.
     */
    private URL ImmagineDaVisualizzare;
    private Image Immagine;
	private Image ImmagineB;

	private MediaTracker mt;
	/**
	 * Toggled by each click; the marker is drawn only when this is true, NonSelezionabile is false
	 * and an image is present.
	 */
	private boolean Selezionata;
	private boolean AutoSize = false;

	public boolean isAutoSize() {
		return AutoSize;
	}
	
	private boolean NonSelezionabile=false;
	/**
	 * Holds the panel for the anonymous hover listener, where this would refer to the listener
	 * itself.
	 */
	private cpPictureBox me;
	private boolean sentiMouseSopra = false;
	private Border borderMouseOver;
	private Border borderMouseExit;
        private boolean centerImage = false;
	private Color fillColor = null;
	private boolean ridimensiona;

	public boolean isCenterImage() {
		return centerImage;
	}

	public void setCenterImage(boolean centerImage) {
		this.centerImage = centerImage;
		repaint();
	}

	public Color getFillColor() {
		return fillColor;
	}

	public void setFillColor(Color fillColor) {
		this.fillColor = fillColor;
	}
	/*****************************************************
	**   PER GESTIRE I COPI MOuseOver 
	******************************************************/
    public boolean isSentiMouseSopra() {
        return sentiMouseSopra;
    }

    /**
     * The borders are applied only on later enter and exit events; calling this does not change
     * the current border.
     */
    public void setSentiMouseSopra(boolean sentiMouseSopra,
            Border borderInArea,
            Border borderOutArea) {
        this.sentiMouseSopra = sentiMouseSopra;		// SETTO MOUSE SOPRA
        this.borderMouseOver = borderInArea;        //  BORDO DA USARE SE IL MOUSE è DENTRO
        this.borderMouseExit = borderOutArea;       //   SE è FUORI
    }

    public void setImmagine(Image Immagine) {
        this.Immagine = Immagine;
    }

    public void setImmagineB(Image ImmagineB) {
        this.ImmagineB = ImmagineB;
    }

	/**
	 * flush releases the images' cached pixel data; with Immagine null the next paint just clears
	 * the panel.
	 */
	public void SvuotaCache() {
		if(Immagine!=null)
			Immagine.flush();
		Immagine=null;
		if(ImmagineB!=null)
			ImmagineB.flush();
		ImmagineB=null;
	}	

    public cpPictureBox() {
    	super();
		me = this;
		try{
				jbInit();
				// Two mouse listeners end up registered: this one handles hover borders, the one
				// added in jbInit handles clicks.
				this.addMouseListener(new MouseAdapter() {
					public void mousePressed(MouseEvent evt) {
					}

					public void mouseExited(MouseEvent evt) {
						if (sentiMouseSopra) 	{
							me.setBorder(borderMouseExit);
							me.repaint();
						}
					} 															  

					public void mouseEntered(MouseEvent evt) {
						if (sentiMouseSopra) 	{
							me.setBorder(borderMouseOver);
							me.repaint();
						}
					}

				});
		}catch(Exception ex){ex.printStackTrace();}    	
    }

    
    public cpPictureBox(URL FileImmagineDaVisualizzare) {
    	// this() runs jbInit, which creates the MediaTracker needed by cpInit, and adds both listeners
    	this();
    	ImmagineDaVisualizzare = FileImmagineDaVisualizzare;
		try{
				cpInit();
		}catch(Exception ex){
				ex.printStackTrace();
			}    	
    }
    
	/* INIZIALIZZO LA CLASSE estesa su JPanel */	    
    private void cpInit() throws Exception {
		CaricaImmagine();
    }
	/* INIZIALIZZO LA CLASSE estesa su JPanel */	    
	private void jbInit() throws Exception {
		mt=new MediaTracker(this);
		this.addMouseListener(new cpPictureBox_this_mouseAdapter(this));
              // Marks the panel opaque, telling Swing it paints its whole area itself.
              setOpaque(true);
	}
	
	
  	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		Graphics2D gg = (Graphics2D)g;
		
       if(Immagine!=null) {
       	gg.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);

		// Modes are checked in order: AutoSize stretches the image to the panel, ignoring
		// proportions; ridimensiona passes the image and panel size to
		// FunzioniVarie.RidimensionaImmagine; otherwise the panel is first filled with fillColor,
		// or the background when that is null, then the image is drawn at natural size.
		if(AutoSize)	{
					gg.drawImage(Immagine,0,0,this.getWidth(), this.getHeight(), this);
		}
		else if (ridimensiona) {
                    FunzioniVarie.RidimensionaImmagine(gg, Immagine, this.getWidth(), this.getHeight(), this);
                }
                else {
                    if(!centerImage) {
                        if(fillColor != null)
                            gg.setColor(fillColor);
                        else
                            gg.setColor(getBackground());
                        gg.fillRect(0,0,this.getWidth(),this.getHeight());
                        gg.drawImage(Immagine,0,0, this);
                    }
                    else {
                         if(fillColor != null)
                            gg.setColor(fillColor);
                        else
                            gg.setColor(getBackground());
                        gg.fillRect(0,0,this.getWidth(),this.getHeight());
                        // Centred by halving the spare space: a 200 by 150 panel and an 80 by 50
                        // image give the corner (60, 50); a larger image gives negative offsets
                        // and is cropped on both sides.
                        gg.drawImage(Immagine,
                                     (getWidth()-
                                      Immagine.getWidth(this))/2,
                                	(getHeight()-
                                     Immagine.getHeight(this))/2,
                                     this);
                    }
                }
		// The marker is three nested circles, red 40, dark red 33 and yellow 20 pixels wide, near
		// the top left corner, plus a yellow outline; the -1 keeps the outline's right and bottom
		// edges inside the panel.
		if(this.Selezionata && !this.NonSelezionabile) {
			gg.setColor(new Color(255,0,0));
			gg.fillOval(10,10,40,40);

			gg.setColor(new Color(150,0,0));
			gg.fillOval(12,12,33,33);

			gg.setColor(Color.YELLOW);
			gg.fillOval(14,14,20,20);
			gg.drawRect(0,0,this.getWidth()-1,this.getHeight()-1);
		}	   
	}
       else
       	gg.clearRect(0,0,this.getWidth(),this.getHeight());

    }

    /**
     * Loads the new image at once, on the calling thread, but does not repaint; the caller must
     * repaint to show it.
     */
    public void setImmagineDaVisualizzare(URL ImmagineDaVisualizzare) {

    	this.ImmagineDaVisualizzare = ImmagineDaVisualizzare;
		try{
				cpInit();
			}catch(Exception ex){
					ex.printStackTrace();
			}
    }

	public URL getImmagineDaVisualizzare() {
		return ImmagineDaVisualizzare;
	}
			 
    /**
     * A null URL gives an empty ImageIcon instead of failing. waitForID(0) blocks the calling
     * thread until the image has finished; it then leaves the tracker. If that wait is
     * interrupted, the method returns and the image may be incomplete.
     */
    public void CaricaImmagine() {
    	ImageIcon ImmagineIcona;

		if(this.ImmagineDaVisualizzare==null) {
			ImmagineIcona=new ImageIcon();
	    }
	    else {
	    	ImmagineIcona=new ImageIcon(this.ImmagineDaVisualizzare);
	    }


		Immagine=null;
			   
		Immagine = ImmagineIcona.getImage();                        	   
		mt.addImage(Immagine, 0);
		   		     		
		try {mt.waitForID(0);}catch(InterruptedException ec){System.out.println("Ho finito di caricare");}  
		mt.removeImage(Immagine, 0);
		  
    } 
	 
    
	/**
	 * Called by the inner click adapter; it toggles even when NonSelezionabile is true, which only
	 * hides the marker.
	 */
	public void this_mouseClicked(MouseEvent e) {
		this.Selezionata = !this.Selezionata;
		repaint();
	}

	
	/**
	 * Loads an image from ImmagineDaVisualizzare through the Toolkit on every call and waits for
	 * it with tracker ID 0, the same ID CaricaImmagine uses; the result is not stored in the
	 * panel.
	 */
	public Image getImmagineGrande() {
		Image ImmagineGrande;
		ImmagineGrande=Toolkit.getDefaultToolkit().getImage(ImmagineDaVisualizzare);
		mt.addImage(ImmagineGrande, 0);                        	   
		try {mt.waitForID(0);}catch(InterruptedException ec){System.out.println("Ho finito di caricare");}  
		mt.removeImage(ImmagineGrande, 0);
		return ImmagineGrande;
	}

	
	public boolean getSelezionata() {
		return this.Selezionata;
}

	/**
	 * Repaints at once, unlike setRidimensiona and setFillColor.
	 */
	public void setAutoSize(boolean AutoSize) {
		this.AutoSize = AutoSize;
		repaint();
}

	public Image getImmagine() {
		return Immagine;
	}

	public Image getImmagineB() {
		return ImmagineB;
	}

	public void setNonSelezionabile(boolean NonSelezionabile) {
		this.NonSelezionabile = NonSelezionabile;
	}

	public boolean isNonSelezionabile() {
		return NonSelezionabile;
	}

	public void actionPerformed(ActionEvent e) {
		
	}
	/**
	 * Forwards clicks to this_mouseClicked on the panel it was created for.
	 */
	class cpPictureBox_this_mouseAdapter extends MouseAdapter {
			private cpPictureBox adaptee;
			cpPictureBox_this_mouseAdapter(cpPictureBox adaptee) {
				this.adaptee = adaptee;
			}
			public void mouseClicked(MouseEvent e) {
				adaptee.this_mouseClicked(e);
			}
	}
	public boolean isRidimensiona() {
		return ridimensiona;
	}

	public void setRidimensiona(boolean ridimensiona) {
		this.ridimensiona = ridimensiona;
	}
}
