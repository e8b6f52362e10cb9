/*
 * Describes a media-module element whose icon loads mm314cr.gif once and, in buildImage, passes it
 * with a suffixed label image to ImageUtils.drawImageAt before returning it. Port positions follow
 * a two-row grid formula, and index 24 is placed apart from the grid.
 */
package jaltatia.g350dm.element;

import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import lucent.util.ViewUtils;

import unnamed.IconView;
import unnamed.ImageUtils;

public class MM314CR extends MM314
{

  public MM314CR()
  {
    IconView icon = new IconView() {
      public BufferedImage image;

      
      {
        image = ImageUtils.loadImage("mm314cr.gif");
      }

      public Image buildImage(String s)
      {
        ImageUtils.drawImageAt(image, ViewUtils.getImage(insertSuffix("labels/mm314_label.gif", s)), 478, 48);
        return image;
      }
    };
    icon.setBounds(new Rectangle(478, 48, 25, 7));
    setAttributes(icon);
  }

  public Point getPortLocation(int i)
  {
    if(i == 24)
      return new Point(66, 30);
    // Ports go two per column, 18 apart, with 7 extra after every eight ports; for example i=9
    // gives x = 89 + 4*18 + 1*7 = 168.
    int j = 89 + i / 2 * 18 + i / 8 * 7;
    int k = 17;
    // Even indices land on the lower row: i=0 gives y = 10 + 1*17 = 27, and i=1 gives y = 10.
    int l = 10 + (i + 1) % 2 * k;
    return new Point(j, l);
  }
}
