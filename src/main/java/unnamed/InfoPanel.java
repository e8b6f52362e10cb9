/*
 * A panel whose title is drawn by a ButtonTitledBorder that can also hold two images with action
 * listeners. Mouse events reaching the panel go to the border first, so the border can react to
 * clicks on its images. Text set through setText becomes the border title and is kept for getText.
 */
package unnamed;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;
import javax.swing.JTextArea;

public class InfoPanel extends JPanel {
    public boolean highlighted = false;
    public String text = null;
    public boolean centered = false;
    public Insets margin = null;
    public JTextArea textArea = null;
    public ButtonTitledBorder border = null;
  
   public InfoPanel (boolean enableCleanButton, String title, boolean centerText, boolean wrap, boolean hasMargin, boolean hasEllipsis)
   {
      // setText must run first because it creates the border that addImage, removeImage and
      // setActive use.
      setText (title);
      highlighted = enableCleanButton;
      setBackground (new Color (0xFF, 0xFF, 0xCC));
      setForeground (Color.black);
      setOpaque (false);
      setLayout (new BorderLayout());
      // Enabling mouse events makes processMouseEvent run even when no mouse listener is
      // registered, so the border always sees clicks.
      enableEvents (AWTEvent.MOUSE_EVENT_MASK);
   }

   public void setText (String str)
   {
      if (border == null) {
         // The border is created on the first call only and reused afterwards, with later calls
         // changing just its title.
         setBorder (border = new ButtonTitledBorder (15, str));
      }
      border.setTitle (str);
      repaint();
      text = str;
   }

   public void addImage (Image image, ActionListener listener)
   {
      border.setButton1 (image, listener);
      repaint();
   }

   public void removeImage (Image image, ActionListener listener)
   {
      border.setButton2 (image, listener);
      repaint();
   }

   public void setActive (boolean enable)
   {
      border.setButton1Enabled (enable);
   }
   
   public void processMouseEvent (MouseEvent evt)
   {
      // The border handles the event before the usual listener dispatch in super.
      border.handleMouseClick (evt);
      super.processMouseEvent (evt);
   }

   public void setTextAndToolTip (String text, String toolTip)
   {
      this.setText (text);
      this.setToolTipText (toolTip);
   }

   public String getText()
   {
      return text;
   }
   
}
