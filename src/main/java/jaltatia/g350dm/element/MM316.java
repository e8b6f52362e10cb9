/*
 * Describes a 41-port media module. Indices 0 to 39 resolve to Port10_100BaseTPower, sit on a
 * two-row grid and are numbered 1 to 40. Index 40 resolves to a second class, has a fixed position
 * and reports port number 51. Each class is looked up by name on first request and cached in a
 * static field.
 */
package jaltatia.g350dm.element;

import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import lucent.util.ViewUtils;

import unnamed.IconView;
import unnamed.ImageUtils;

public class MM316 extends MediaModuleG350
{

  /**
   * Null until the first getPortClass call for an index below 40; it is shared by every instance.
   */
  public static Class powerPortClass;
  public static Class gigePortClass;

  public MM316()
  {
    IconView icon = new IconView() {
      public BufferedImage image;

      
      {
        image = ImageUtils.loadImage("mm316.gif");
      }

      public Image buildImage(String s)
      {
        ImageUtils.drawImageAt(image, ViewUtils.getImage(insertSuffix("labels/mm316_label.gif", s)), 478, 48);
        return image;
      }
    };
    icon.setBounds(new Rectangle(478, 48, 25, 7));
    setAttributes(icon);
  }

  public String getModelName()
  {
    return "MM316";
  }

  public Point getPortLocation(int i)
  {
    if(i == 40)
      return new Point(64, 27);
    // i=39 gives x = 89 + 19*18 + 4*7 = 459, and y = 10 because (39+1)%2 is 0.
    int j = 89 + i / 2 * 18 + i / 8 * 7;
    int k = 17;
    int l = 10 + (i + 1) % 2 * k;
    return new Point(j, l);
  }

  public int getPortCount()
  {
    return 41;
  }

  public Class getPortClass(int i)
  {
      if(i < 40)
          return powerPortClass == null ? (powerPortClass = loadClass("jaltatia.g350dm.element.Port10_100BaseTPower")) : powerPortClass;

      return gigePortClass == null ? (gigePortClass = loadClass("jaltatia.g350dm.element.Port_10_100_1000BaseT")) : gigePortClass;
  }

  public int getPortNumber(int i)
  {
      // This overrides the base numbering, so the last port gets 51 rather than 41.
      if(i < 40)
          return i + 1;
      
      return 51;
  }

    public static Class loadClass(String p_Name) {
        try {
            return Class.forName(p_Name);
        }
        catch (ClassNotFoundException e) {
            // The checked exception becomes an Error, so getPortClass needs no throws clause.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
