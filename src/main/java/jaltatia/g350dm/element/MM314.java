/*
 * Describes the MM314 media module: 24 powered 10/100 ports laid out like MM312, plus one gigabit
 * port at index 24 with its own position, class and port number. Port classes are loaded by name
 * on first use and cached in static fields.
 */
package jaltatia.g350dm.element;

import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import lucent.util.ViewUtils;

import unnamed.IconView;
import unnamed.ImageUtils;

public class MM314 extends MediaModuleG350
{
  public static Class powerPortClass;
  public static Class gigaPortClass;

  public MM314()
  {
    IconView localIconView = new IconView() {
      public BufferedImage image = ImageUtils.loadImage("mm314.gif");

      public Image buildImage(String paramString) {
        ImageUtils.drawImageAt(this.image, ViewUtils.getImage(insertSuffix("labels/mm314_label.gif", paramString)), 478, 48);
        return this.image;
      }
    };
     localIconView.setBounds(new Rectangle(478, 48, 25, 7));
     setAttributes(localIconView);
  }

  public String getModelName() {
    return "MM314";
  }

  public Point getPortLocation(int paramInt) {
    // Index 24, the gigabit port, is placed apart from the two rows, at (229, 38).
    if (paramInt == 24) return new Point(229, 38);

    int i = 255;
    int j = 13;
    int k = 17;
    // The groups of six are 7 pixels apart here: port 18 is at x = 255 + 6 * 18 + 7 = 370 and y =
    // 13 + 17 = 30.
    i += paramInt % 12 * 18 + paramInt / 6 % 2 * 7;
    j += paramInt / 12 * k;
    return new Point(i, j);
  }

  public int getPortCount() {
    return 25;
  }

  public Class getPortClass(int paramInt) {
    // Indexes 0 to 23 share the cached Port10_100BaseTPower class; index 24 and above get
    // Port_Giga.
    if (paramInt < 24) {
      return powerPortClass == null ? (powerPortClass = classForName("jaltatia.g350dm.element.Port10_100BaseTPower")) : powerPortClass;
    }

    return gigaPortClass == null ? (gigaPortClass = classForName("jaltatia.g350dm.element.Port_Giga")) : gigaPortClass;
  }

  /**
   * Indexes 0 to 23 map to port numbers 1 to 24; every higher index maps to 51.
   */
  public int getPortNumber(int paramInt)
  {
    if (paramInt < 24) {
      return paramInt + 1;
    }

    return 51;
  }

  /**
   * A missing class surfaces as NoClassDefFoundError with the original message.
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
