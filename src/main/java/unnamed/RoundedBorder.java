package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.AbstractBorder;

/**
 * Border with rounded corners, filled with the component background and outlined in its
 * foreground. cornerRadius is also the inset on every side.
 */
public class RoundedBorder extends AbstractBorder {
	public Color background, foreground;
	public int cornerRadius = 5;

	private Insets insets = null;
	public RoundedBorder(int arc) {
		cornerRadius = arc;
		// Created once; getBorderInsets returns this same object every time, so callers must copy
		// it before changing it.
		insets = new Insets(cornerRadius, cornerRadius, cornerRadius, cornerRadius);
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
		int iCornerWidth = 0;
		int iCornerHeight = 0;
		int iSideWidth = 0;
		int iSideHeight = 0;
	
		// Colors are read from the component on every paint, so they follow later changes.
		background = c.getBackground();
		foreground = c.getForeground();
		g.setColor(background);
		// Paint the 4 filled corners.
		g.fillArc(x, y,  cornerRadius*2, cornerRadius*2, 90, 90);
		// The -1 keeps the 2r-wide arc inside the border. With r=5 and width 100, the arc spans
		// x+89 to x+99.
		g.fillArc(x + width - 2*cornerRadius - 1, y, cornerRadius*2, cornerRadius*2, 0, 90);
		g.fillArc(x, y + height - cornerRadius*2 - 1, cornerRadius*2, cornerRadius*2, 180, 90);
		g.fillArc(x + width - cornerRadius*2 - 1, y + height - cornerRadius*2 - 1, cornerRadius*2, cornerRadius*2, 270, 90);
	
		// Now paint the side bars.
		Insets insets = getBorderInsets(c);
		// Uses getBorderInsets, so a subclass that enlarges the top inset (as the title border
		// does) gets its whole top band filled.
		g.fillRect(x + cornerRadius, y + 1, width - 2*cornerRadius, insets.top-1);
		// The side bars stop 1 px short of the outer edge, which the outline drawn next occupies.
		g.fillRect(x + cornerRadius, y + height - cornerRadius, width - 2*cornerRadius, cornerRadius-1);
		g.fillRect(x + 1, y + cornerRadius, cornerRadius-1, height - 2*cornerRadius);
		g.fillRect(x + width - cornerRadius, y + cornerRadius, cornerRadius-1, height - 2*cornerRadius);
		
		// Outline is drawn after the fills so it stays on top.
		g.setColor(foreground);
		// Draw the top and bottom lines
		g.drawLine(x + cornerRadius, y, x + width - cornerRadius, y);
		g.drawLine(x + cornerRadius, y + height - 1, x + width - cornerRadius, y + height - 1);
		// draw the left and right lines
		g.drawLine(x, y + cornerRadius, x, y + height - cornerRadius);
		g.drawLine(x + width - 1, y + cornerRadius, x + width - 1, y + height - cornerRadius);
		// draw the rounded corners
		g.drawArc(x, y, cornerRadius*2, cornerRadius*2, 90, 90);
		g.drawArc(x + width - cornerRadius*2 - 1, y, cornerRadius*2, cornerRadius*2, 0, 90);
		g.drawArc(x, y + height - cornerRadius*2 - 1, cornerRadius*2, cornerRadius*2, 180, 90);
		g.drawArc(x + width - cornerRadius*2 - 1, y + height - cornerRadius*2 - 1, cornerRadius*2, cornerRadius*2, 270, 90);
	}
	/**
	* Returns the insets of the border. 
	* @param c the component for which this border insets value applies
	*/
	public Insets getBorderInsets(Component c)       
	{
		return insets;
	}
}
