/*
 * Paints an image at its natural size, then black text strings queued with addText, then child
 * components placed at absolute positions. The constructor sizes the panel to the image. Each
 * repaint walks the text list in insertion order, so later strings draw over earlier ones, and
 * children draw over all text.
 */
package jaltatia.util;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.swing.JPanel;

public class ImagePanel extends JPanel {

  protected Image m_backGround;
  
  protected Vector m_textComponents = new Vector();
  
  protected Map m_textRenderHints = null;
  
  protected class TextComponent {
    public String m_text;
    public Font m_font;
    public Point m_position;
  }
  
  public ImagePanel(Image backGround) {
    m_backGround = backGround;
    
    // With no layout manager, the bounds set by addComponent are kept exactly as given.
    setLayout(null);
    
    // The image must already be loaded, since AWT reports -1 for a dimension that is not yet
    // known.
    Dimension size = new Dimension(m_backGround.getWidth(null), m_backGround.getHeight(null));
    this.setPreferredSize(size);
    this.setSize(size);
  }
  
  public void addText(String text, Point pos, Font font) {
    TextComponent textComponent = new TextComponent();
    textComponent.m_text = text;
    textComponent.m_position = pos;
    textComponent.m_font = font;
    m_textComponents.add(textComponent);
  }
  
  public void clearText() {
    m_textComponents.clear();
  }
  
  public void addComponent(Component c, Rectangle bounds) {
    c.setBounds(bounds);
    add(c, null);
  }
  
  public void addComponent(Component c, int x, int y) {
    // Sizing from the preferred size means callers only have to give a position.
    c.setSize(c.getPreferredSize());
    c.setLocation(x, y);
    add(c, null);
  }
  
  public void paint(Graphics g) {
    drawBackGround(g);
    for (Iterator it = m_textComponents.iterator(); it.hasNext();) {
      TextComponent textComponent = (TextComponent)it.next();
      drawText(g, textComponent);      
    }
    // Children are painted last so they sit on top of the background and the text.
    paintChildren(g);
  }

  protected void drawBackGround(Graphics g) {
    g.drawImage(m_backGround, 0, 0, m_backGround.getWidth(null), m_backGround.getHeight(null), null);
  }
  
  protected Map getTextRenderHints() {
    // The hints map is built once and then reused on every paint.
    if (m_textRenderHints == null) {
      m_textRenderHints = new HashMap();
      m_textRenderHints.put(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
    }
    return m_textRenderHints;
  }
  
  protected void drawText(Graphics g, TextComponent textComponent) {
    Graphics2D g2d = (Graphics2D)g;
    // The previous hints are saved here and restored afterwards, so the antialiasing setting does
    // not carry over to the children painted with the same Graphics.
    RenderingHints old = g2d.getRenderingHints();
    g2d.setRenderingHints(getTextRenderHints());
    g2d.setFont(textComponent.m_font);
    g2d.setColor(Color.black);
    // The y coordinate is the text baseline, not the top edge.
    g2d.drawString(
        textComponent.m_text, 
        textComponent.m_position.x, 
        textComponent.m_position.y);  
    g2d.setRenderingHints(old);
  }
}
