/*
 * Shows an undecorated splash dialog whose content pane is a SplashImagePanel holding the image,
 * an optional version string and a Close button. showSplash builds the dialog and parents it to
 * the frame that ViewUtils.getFrame returns for the given component, when there is one. It then
 * adds the version text, and centerOn places the dialog over that component and shows it.
 * setLocation records each position so that show can put the dialog back after hide has moved it
 * to (2000, 2000).
 */
package unnamed;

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
import java.awt.image.BufferedImage;

import javax.swing.JButton;
import javax.swing.JDialog;

import lucent.util.ViewUtils;

public class SplashDialog extends JDialog
{
   public JButton closeButton = new JButton("Close");
   public static ContainerHost splashSource = new ProductInfo();
   public static Image defaultImage = createDefaultImage();

   public SplashDialog(Image image)
   {
      super();
      setUndecorated ( true );
      buildContent ( image );
   }

   public SplashDialog(Window parent, Image image)
   {
      super ( (Frame)parent );
      setUndecorated ( true );
      buildContent ( image );
   }

   // Show the splash screen, version: text and image come from implmentation
   static public void showSplash(Component locatOn, Image image, String version)
   {
      Frame f = locatOn != null ? ViewUtils.getFrame ( locatOn ) : (Frame)null;
      SplashDialog sd = null;
      if (f != null)
         sd = new SplashDialog(f, image);
      else
         sd = new SplashDialog(image);

      if (version != null)
      {
         // TODO: version text location shouldn't be magic!
         sd.getContentPanel().addText(version, sd.getTextLocation(), sd.getTextFont());
      }
      // Positions and shows the dialog; with a null component it is shown at the last position
      // recorded by setLocation.
      sd.centerOn(locatOn);
   }

   static public void showSplashFor(Component locatOn, ContainerHost host)
   {
      showSplash(locatOn, host.getSplashImage(), host.getVersion());
   }

   public int savedX = 0;
   public int savedY = 0;
   
   /**
    * Records the position that show restores.
    */
   public void setLocation(int x, int y)
   {
      savedX = x;
      savedY = y;
      super.setLocation(x, y);
   }

   public void hide()
   {
      // Moves the window away before hiding it; show moves it back to savedX and savedY.
      super.setLocation(2000, 2000);
      super.hide();
   }

   public void show()
   {
      super.setLocation(savedX, savedY);
      super.show();
   }

  public void buildContent(Image image)
  {
    // Falls back to the default image when none is given or its height is under 80 pixels. This
    // also covers a height that is not yet known, since getHeight then returns -1.
    if (image == null || image.getHeight(null) < 80)
       image = defaultImage;
    setContentPane(new SplashImagePanel( image ));
    closeButton.addActionListener( new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e)
            {
               hide();   
               // The Close button hides the dialog and then releases its window resources.
               dispose();
            }
         } );
    closeButton.addKeyListener(
            new KeyAdapter()
            {
               public void keyPressed( KeyEvent ke )
               {
                  // Any key pressed while the button has focus acts as a click, closing the
                  // dialog.
                  closeButton.doClick( );
               }
            });
    // Places the button 80 pixels from the right and 40 from the bottom of the panel, whose
    // constructor sets its size to the image size; for the 500x300 default image it lands at (420,
    // 260).
    getContentPanel().addComponentAt(
        closeButton, getContentPanel().getWidth() - 80, getContentPanel().getHeight() - 40);
    // Sizes the dialog to the panel's preferred size, which is the image size.
    pack ( );
  }

  static public Image createDefaultImage()
  {
     // Builds the 500x300 image that buildContent uses when no usable image is given.
     BufferedImage result = new BufferedImage( 500, 300, BufferedImage.TYPE_INT_RGB );
     result.getGraphics().setColor( Color.white );
     result.getGraphics().fillRect(0, 0, result.getWidth(null), result.getHeight(null));
     return result;
  }

  public void centerOn(Component component)
  {
     if (component != null)
     {
        setLocation(component.getLocation());
        double sx = 0;
           Dimension s = getPreferredSize();

        Point location = component.getLocation();
        Dimension size = component.getSize();
        // Centers the preferred size on the component: a component at (100, 100) sized 800x600 and
        // a 500x300 dialog give (100+400-250, 100+300-150) = (250, 250).
        setLocation((int) (location.getX() + size.getWidth() / 2 - s.width / 2),
                     (int) (location.getY() + size.getHeight() / 2 - s.height / 2));
     }
     show();
  }

   public SplashImagePanel getContentPanel()
   {
      return (SplashImagePanel) getContentPane();
   }

   public Font getTextFont()
   {
      return new Font ( "Dialog", Font.PLAIN, 16 );
   }
   
  public Point getTextLocation()
  {
     int h = getContentPanel().getHeight();
     // Puts the text baseline at x 100 and y 320, or 40 pixels above the bottom on panels 320 high
     // or less; a 300-pixel panel gives y 260.
     return new Point(100, h > 320 ? 320 : h - 40);
  }
}
