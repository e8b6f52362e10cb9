package unnamed;

import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

/**
 * Rounded border that draws a centered title box flanked by two dots, plus up to two image buttons
 * at the top right. Clicks only reach the buttons when the owner forwards mouse events to
 * handleMouseClick.
 */
public class ButtonTitledBorder extends RoundedBorder {
	public String title = null;
	public Font  titleFont = null;
	public FontMetrics titleMetrics = null;
	public Insets insets = null;
	public Image button1Image;
	public Image button2Image;
	public boolean button2Enabled = true;
	public boolean button1Enabled = true;
	public ActionListener button2Action;
	public ActionListener button1Action;
	public Rectangle button1Bounds = null;
	public Rectangle button2Bounds = null;


	public int titleX, titleY, titleWidth, titleHeight;

	public int boxY, boxX;

	public static int topMargin = 10;
	public static int dotSize = 4;
	public static int dotSpacing = 4;
	public ButtonTitledBorder(int arc, String title) {
		super(arc);
		this.title = title;
		// A null Graphics is ignored, so the title metrics stay null until insets are computed or
		// the border is painted with a real Graphics.
		updateFontMetrics(null);
	}

	public void setButton1(Image button1Image, ActionListener button1Action) {
		this.button1Image = button1Image;
		this.button1Action = button1Action;
	}
	public void setButton2(Image button2Image, ActionListener button2Action) {
		this.button2Image = button2Image;
		this.button2Action = button2Action;
	}
	/**
	* Reinitializes the <code>insets</code> parameter with this Border's current Insets. 
	* Panels can get the Insets of their Border using this and the <code>getBorder()</code> methods.
	* For example: <br>
	* <code>  Insets borderInsets = myPanel.getBorder().getBorderInsets(myPanel);  </code>
	* @param c The component for which this border insets value applies.
	* @return the <code>insets<code> object.
	*/
	public Insets getBorderInsets(Component c)
	{
		// getGraphics() can be null for a component that is not displayable; the previous metrics
		// are then kept. Besides returning insets, this call recomputes the title layout fields
		// used by paintBorder.
		updateFontMetrics(c.getGraphics());
		Insets parentInsets = super.getBorderInsets(c);
		// Copied because the parent returns its own shared Insets object, and the top is enlarged
		// below.
		insets = new Insets(parentInsets.top, parentInsets.left, parentInsets.bottom, parentInsets.right);
		if (titleMetrics == null || title == null) 
			return insets;
		// Find the size of the String
		titleWidth =  Math.min(titleMetrics.stringWidth(title), c.getWidth()-50);
		titleHeight = titleMetrics.getHeight();

		// Center the title box horizontally
		titleX = (c.getBounds().width - titleWidth - 2*(dotSpacing*2 + dotSize))/2 + insets.left;
		
		// Baseline of the title text, so boxY (baseline minus ascent) is the top of the box.
		titleY = insets.top + topMargin + titleHeight - titleMetrics.getDescent();
	
		boxY = titleY - titleMetrics.getAscent();
		boxX = titleX - dotSpacing*2 - dotSize;

		// The extra 3 px leaves a gap below the title box.
		insets.top += topMargin + titleHeight + 3;
		return insets;
	}
	/**
	* Updates the FontMetrics with the graphics object bound to the component.
	* @param g  The graphics object.
	*/
	public void updateFontMetrics(Graphics g) {
		if (g != null) {
			Font prevFont = g.getFont();
			int prevSize = prevFont.getSize();

			// The title uses the current font's family, bold and 4 points larger.
			titleFont = new Font(prevFont.getName(), Font.BOLD, prevSize + 4);
			// Get the FontMetrics
			titleMetrics = g.getFontMetrics(titleFont);
		}
	}
	/**
	* Paints the border for the specified component with the
	* specified position and size.
	* @param c the component for which this border is being painted
	* @param g the paint graphics
	* @param x the x position of the painted border
	* @param y the y position of the painted border
	* @param width the width of the painted border
	* @param height the height of the painted border
	*/
	public void paintBorder(Component c, Graphics g, int x, int y, int width, int height)
	{
		// Also refreshes titleX, titleY, boxX and boxY used below.
		Insets insets = getBorderInsets(c);

		g.setColor(c.getBackground());
		g.fillRect(x+insets.left, y+insets.top, width-insets.left-insets.right, height-insets.top-insets.bottom);

		super.paintBorder(c, g, x, y, width, height);

		g.setColor(c.getForeground());
		if (title != null) {
			// Setup the Font
			if (titleFont == null)
				updateFontMetrics(g);
			
			// Box width covers both dot slots plus the title width.
			g.drawRoundRect(boxX, boxY, 2*(dotSpacing*2 + dotSize) + titleWidth, titleHeight, 5, 5);
			// Dots are centered vertically within the title box height.
			g.fillArc(boxX + dotSpacing, boxY + (titleHeight - dotSize)/2, dotSize, dotSize, 0, 360);
			g.fillArc(boxX + 3*dotSpacing + dotSize + titleWidth, boxY + (titleHeight - dotSize)/2, dotSize, dotSize, 0, 360);
		
			g.setFont(titleFont);
			g.drawString(fitText(title, titleMetrics, titleWidth).toString(), titleX, titleY);
		}
		int totalButtonWidth = 0;
		int buttonGap = 0;
		if (button2Image != null && isButton2Enabled()) {
			totalButtonWidth=button2Image.getWidth(null);
			// Bounds are recorded only when the button is painted, for hit-testing clicks. Button
			// 2 is the rightmost, kept clear of the corner by cornerRadius.
			button2Bounds = new Rectangle(x + width - cornerRadius - totalButtonWidth, y + 1, totalButtonWidth, button2Image.getHeight(null));
			g.drawImage(button2Image, x + width - cornerRadius - totalButtonWidth, y+1, null);
		}
		if (button1Image != null && isButton1Enabled()) {
			int width1 = button1Image.getWidth(null);
			// Placed 2 px left of button 2, or in the rightmost slot when button 2 is absent,
			// since totalButtonWidth is then 0.
			button1Bounds = new Rectangle(x + width - cornerRadius - totalButtonWidth - buttonGap - width1 - 2, y + 1, width1, button1Image.getHeight(null));
			
			g.drawImage(button1Image, x + width - cornerRadius - totalButtonWidth - buttonGap - width1 - 2, y + 1, null);
		}
	}
	/**
	 * Returns s unchanged if it fits; otherwise drops two characters at a time and appends "...".
	 * The loop stops at one character, so the result can still be wider than width.
	 */
	public String fitText(String s, FontMetrics fm, int width) {
		if (fm.stringWidth(s) <= width) 
			return s;
		String temp = s;
		while (temp.length() > 1 && fm.stringWidth(temp + "...") > width) {
			temp = temp.substring(0, temp.length()-2);
		}
		return temp + "...";
	}
	public void setTitle(String t) {
		title = t;
	}
	/**
	 * Reported opaque because paintBorder fills its whole area with the component background.
	 */
	public boolean isBorderOpaque() {
		return true;
	}
	public void handleMouseClick(MouseEvent e) {
		// Only the release of a single click triggers a button.
		if (e.getID() != MouseEvent.MOUSE_RELEASED || e.getClickCount() != 1) {
			return;
		}
		// Button 1 is tested first and wins where the two bounds overlap.
		if (isButton1Enabled() && button1Bounds != null && button1Bounds.contains(e.getPoint())) {
			button1Action.actionPerformed(new ActionEvent(e.getSource(), e.getID(), null));
			return;
		}
		if (isButton2Enabled() && button2Bounds != null && button2Bounds.contains(e.getPoint())) {
			button2Action.actionPerformed(new ActionEvent(e.getSource(), e.getID(), null));
			return;
		}
	}
	public void setButton1Enabled(boolean b) {
		button1Enabled = b;
	}
	public boolean isButton1Enabled() {
		return button1Enabled;
	}
	public boolean isButton2Enabled() {
		return button2Enabled;
	}
}
