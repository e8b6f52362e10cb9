/*
 * Metal check box icon whose tick can be painted in a chosen colour; with no colour set, the tick
 * uses the graphics object's current colour.
 */
package unnamed;

import java.awt.Color;

import javax.swing.plaf.metal.MetalCheckBoxIcon;

public class ColoredCheckBoxIcon extends MetalCheckBoxIcon {
  public Color checkColor = null;

  public ColoredCheckBoxIcon() {
    super();
  }

  /**
   * The original colour is saved and restored so the tick colour does not carry into later
   * painting; the tick offsets scale with getControlSize.
   */
  public void drawCheck(java.awt.Component c, java.awt.Graphics g, int x, int y) {

    Color orig = null;
    
    if (checkColor != null) {
      orig = g.getColor();
      g.setColor(checkColor);
    }
    int controlSize = getControlSize();
    g.fillRect(x+3, y+5, 2, controlSize-8);
    g.drawLine(x+(controlSize-4), y+3, x+5, y+(controlSize-6));
    g.drawLine(x+(controlSize-4), y+4, x+5, y+(controlSize-5));

    if (orig != null) {
      g.setColor(orig);
    }
  }

  public void setCheckColor(Color color) {
    this.checkColor = color;
  }
}
