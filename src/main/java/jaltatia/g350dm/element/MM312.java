/*
 * Describes the MM312 media module: a 24-port image with a label drawn over it, the pixel position
 * of each port, and the port class, loaded by name once and cached.
 */
package jaltatia.g350dm.element;

import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import lucent.util.ViewUtils;

import unnamed.IconView;
import unnamed.ImageUtils;

public class MM312 extends MediaModuleG350
{
  /**
   * Cached Class for PortMM_Digital, filled on the first call to getPortClass.
   */
  public static Class portClass;

  public MM312()
  {
    IconView localIconView = new IconView() {
      public BufferedImage image = ImageUtils.loadImage("mm312.gif");

      // Draws the label onto the loaded image and returns that same image object, so every call
      // paints on it again.
      public Image buildImage(String paramString) {
        ImageUtils.drawImageAt(this.image, ViewUtils.getImage(insertSuffix("labels/mm312_label.gif", paramString)), 478, 48);
        return this.image;
      }
    };
     localIconView.setBounds(new Rectangle(478, 48, 25, 7));
     setAttributes(localIconView);
  }

  public String getModelName() {
    return "MM312";
  }

  /**
   * Two rows of 12 with an extra 10-pixel gap between the two groups of six: port 6 is at (371,
   * 13) and port 13 at (271, 30).
   */
  public Point getPortLocation(int paramInt) {
    int i = 253;
    int j = 13;
    int k = 17;
    i += paramInt % 12 * 18 + paramInt / 6 % 2 * 10;
    j += paramInt / 12 * k;
    return new Point(i, j);
  }

  public int getPortCount() {
    return 24;
  }

  public Class getPortClass(int paramInt) {
    // Every index gets the same class.
    return portClass == null ? (portClass = classForName("jaltatia.g350dm.element.PortMM_Digital")) : portClass;
  }

  /**
   * Turns a ClassNotFoundException into an unchecked NoClassDefFoundError carrying the same
   * message.
   */
  public static Class classForName(String paramString)
  {
    try
    {
      return Class.forName(paramString);
    } catch (ClassNotFoundException localClassNotFoundException) {
      throw new NoClassDefFoundError(localClassNotFoundException.getMessage());
    }
  }
}
