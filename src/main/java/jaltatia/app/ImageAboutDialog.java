package jaltatia.app;

import jaltatia.util.ImagePanel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;

import lucent.util.ViewUtils;

/** Undecorated about dialog which places text and a close button over an Image.
* <p>
* It is constructed with an image (usually a gif/jpg) and takes our extended image panel, which is used as the contentPane.
* The components size is fitted to the image and text added to the contentPane is placed upon the image.
* <p>
* It is suggested that the following parameters be used to describe the product and they be accessesed in this form via
* either direct reference by assoc., or indirectly by accessor general value string references:
* <p>
* <li> "suite_name": The name of the OEM suite
* <li> "product_name": The name of the product
* <li> "copyright": Copyright Mesage 
* <li> "version": Version/Build String
* <p>
* The most expedient way to access these values is to ensure these are key reference mappings in the OEM
* StringLoader and read the map from the caller.
*/
public class ImageAboutDialog extends JDialog {
    /** Constructor places a close button, and activate/hide, this dialog..
    */
    public ImageAboutDialog( Image img ) { super(); setUndecorated(true); init(img); } 
    /** Constructor places a close button, and activate/hide, this dialog.
    * @param frame is our parent frame
    */
    public ImageAboutDialog( Window frame, Image img ) { super((Frame)frame); setUndecorated(true); init(img); }
    /** Singular invocation utility, wrapping creation, text assignment, display, and invocation control.
    * If image cannot be loaded, a default white image will be used, so use this with text.
    * @param parent component used to place the dialog.
    * @param img is the background image.
    * @param productName is the text drawn at the release text position, if not null.
    */
    public static void showAboutDialog( Component parent, Image img, String productName )
    {
        // Uses the parent's top-most frame as the owner when one exists; otherwise the dialog is
        // unowned.
        Frame top = null;
        if (parent != null) top = ViewUtils.getTopMostFrame(parent);
        ImageAboutDialog dlg = null;
        if (top != null) dlg = new ImageAboutDialog(top,img);
        else             dlg = new ImageAboutDialog(img);
        // The text is placed at getReleaseTextPosition, for example (100,260) on a 300-pixel-high
        // panel.
        if (productName != null) dlg.getImagePanel().addText(productName,dlg.getReleaseTextPosition(),dlg.getReleaseTextFont());
        dlg.show(parent);
    } //end showAboutDialog
    public static void showAboutDialog( Component parent, ProductDefinitions pds ) {
        // The version string, not the product name, is drawn as the release text.
        showAboutDialog(parent,pds.getSplashImage(),pds.getVersion());
    } //end showAboutDialog
    public static void showAboutDialogUseOEM_Defs( Component parent )
    { showAboutDialog(parent,m_oemProductDefinitions); }
    /** Builds the image content pane and the close button; images lower than 80 pixels are replaced by the default background.
    */
    protected void init( Image img ) {
        // Starts hidden and off screen until show is called.
        hide();
        // A missing image, or one under 80 pixels high, gets the 500x300 default. An image whose
        // height is still unknown reports -1 and is also replaced.
        if (img == null || img.getHeight(null) < 80) img = m_defaultBackGround;
        setContentPane( new ImagePanel(img) );
        // The close button sits 80 pixels left of the right edge and 40 above the bottom, using
        // the panel size at this point.
        getImagePanel().addComponent(m_closeButton, getImagePanel().getWidth()-80, getImagePanel().getHeight()-40);
        m_closeButton.addActionListener( new ActionListener() { public void actionPerformed( ActionEvent e ) { hide(); dispose(); } } );
        // Any key pressed on the button closes the dialog.
        m_closeButton.addKeyListener( new KeyAdapter() { public void keyPressed( KeyEvent e ) { m_closeButton.doClick(); } } );
        pack();
    } //end init
    protected static Image createDefaultBackGround()
    {
        BufferedImage img = new BufferedImage(500,300,BufferedImage.TYPE_INT_RGB);
        img.getGraphics().setColor(Color.white);
        img.getGraphics().fillRect(0,0,img.getWidth(null),img.getHeight(null));
        return img;
    } //end createDefaultBackground
    /** Stored last assigned location.
    */
    protected int m_locationX = 0, m_locationY = 0;
    /** Overridden now to save location requested.
    * @param x is the left point
    * @param y is the top point
    */
    public void setLocation( int x, int y ) { m_locationX = x; m_locationY = y; super.setLocation(x,y); }
    /** Hides the dialog by moving it off screen, it's location is maintained in m_location.
    */
    public void hide() { super.setLocation(2000,2000); super.hide(); }
    /** Shows the dialog by moving it back to the last assigned location.
    * @see hide() 
    */
    public void show() { super.setLocation(m_locationX,m_locationY); super.show(); }
    /** Shows dialog with describable location with respect to the parent position.
    * @param parent is that place where we must show ourselves, possibly, as close to the center as possible.
    */
    public void show( Component parent ) {
        // Centres the dialog on the parent. For example, a parent at (100,100) sized 800x600 and a
        // dialog of 500x300 give (250,250).
        if (parent != null) {
            // This setLocation also records the position; it is then replaced by the centred point
            // below.
            setLocation(parent.getLocation());
            double x = 0;
            Dimension datSize = getPreferredSize();
            Point pc = parent.getLocation();
            Dimension dc   = parent.getSize();
            x = pc.getX() + dc.getWidth() / 2 - datSize.width/2;
            double y = pc.getY() + dc.getHeight() / 2 - datSize.height/2;
            setLocation((int)x,(int)y);
        }
        // show() moves to the last recorded location, so with a null parent the dialog reappears
        // where it last was, or at (0,0).
        show();
    } //end show
		public ImagePanel getImagePanel() { return (ImagePanel)getContentPane(); }
		protected Font    getReleaseTextFont() { return new Font("Dialog",Font.PLAIN,16); }
		/**
		 * The text y is 40 above the bottom, capped at 320. For example, a height of 300 gives 260
		 * and a height of 400 gives 320.
		 */
		protected Point   getReleaseTextPosition() { int h = getImagePanel().getHeight(); return new Point(100, h > 320 ? 320 : h-40); }
	    protected JButton m_closeButton = new JButton("Close");
    
		/**
		 * Static fields run in order, so the default background exists before any dialog is built.
		 */
		protected static ProductDefinitions m_oemProductDefinitions = new OemProductDefinitions(); //alias for our API usage for bundled.
    protected static Image m_defaultBackGround = createDefaultBackGround();
    //< testing frame >
    public static void main( String [] args ) {
        final JFrame frame = new JFrame();
        frame.setSize(500,500);
        frame.show();
        frame.addWindowListener(new WindowAdapter() {
           public void windowClosing( WindowEvent e ) { System.exit(0); }
           public void windowIconified( WindowEvent e ) {}  
           public void windowDeiconified( WindowEvent e ) {}
        }); //end listener
        ImageAboutDialog.showAboutDialog(frame,ViewUtils.getImage("p330mgr_splash.gif"),"Version 444");
    } //end main
} //end class
