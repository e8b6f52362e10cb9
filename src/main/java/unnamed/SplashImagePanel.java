/*
 * Paints an image at its own size with texts and child components over it, using a null layout so
 * children stay at the coordinates given. paint draws the image first, then each TextEntry in the
 * order added, in black with text antialiasing, and then the children. Later layers therefore
 * cover earlier ones.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.RenderingHints;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.swing.JPanel;

public class SplashImagePanel extends JPanel
{
   public Image image;

   // A piece of text, the font to write it in and where to draw it
   static public class TextEntry
   {
      public String text;
      public Font font;
      public Point location;
   }

   public Vector textEntries = new Vector();
   // A list of text items that will be rendered by the image when painting on top
   public void addText(String text, Point location, Font font)
   {
      TextEntry ent = new TextEntry();
      ent.text = text;
      ent.location = location;
      ent.font = font;
      textEntries.add(ent);
   }

  public void addComponentAt(Component component, int x, int y)
  {
     // With no layout manager nothing sizes the child, so its preferred size is applied here
     // before it is added.
     component.setSize(component.getPreferredSize());
     component.setLocation(x, y);
     add(component, null);
  }

   public SplashImagePanel(Image image)
   {
      setLayout(null);
      this.image = image;
      // Sets both the preferred and the actual size to the image size, so callers can read
      // getWidth and getHeight before the panel is laid out.
      Dimension dims = new Dimension(this.image.getWidth(null), this.image.getHeight(null));
      setPreferredSize(dims);
      setSize(dims);
   }

   public void paint(Graphics g)
   {
      // The order here is important; draw image, then open texts, then components
      drawImage(g);
      for (Iterator i = textEntries.iterator(); i.hasNext();)
        drawText(g, (TextEntry)i.next() );
      paintChildren(g);
   }

   public void drawImage(Graphics g)
   {
      g.drawImage(image, 0, 0, image.getWidth(null), image.getHeight(null), null);
   }

   public Map renderingHints = null;
   /**
    * Builds the hints map once and reuses it for every later drawText call.
    */
   public Map getTextHints()
   {
      if (renderingHints == null)
      {
         renderingHints = new HashMap();
         renderingHints.put
            ( RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON );
      }
      return renderingHints;
   }

   public void drawText(Graphics g, TextEntry text)
   {
      Graphics2D g2d = (Graphics2D)g;
      RenderingHints rh = g2d.getRenderingHints();
      // setRenderingHints replaces all hints with this one-entry map. The saved hints are restored
      // after drawing, so later painting on the same Graphics is unaffected.
      g2d.setRenderingHints(getTextHints());
      g2d.setFont(text.font);
      g2d.setColor(Color.black);
      // location gives the baseline of the text, not its top.
      g2d.drawString(text.text, text.location.x, text.location.y);
      g2d.setRenderingHints(rh);
   }
}
