package unnamed;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;

import lucent.util.ViewUtils;

// Helpers for composing images, e.g. drawing a series of frames onto a single image.

public class ImageUtils {

   // Given an array of frames, return an image that is a composite of all of them.
   public static Image compose(IconFrame[] f){
     // The first frame's image sets the canvas size, so later frames reaching past it are clipped.
     // An empty array fails at images[0] with ArrayIndexOutOfBoundsException.
     Image out=null;
     Image[] images=new Image[f.length];
     for (int i=0; i<images.length; i++){
        images[i]=ViewUtils.getImage(f[i].getImageName());
     }
     // getWidth and getHeight return -1 while an image is still loading, and BufferedImage rejects
     // such sizes.
     int width=images[0].getWidth(null);
     int height=images[0].getHeight(null);

     // RGB has no alpha: pixels no frame covers stay black, and transparency in the frames is
     // lost.
     BufferedImage bi = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
     Graphics g=bi.getGraphics();

     int x=0, y=0;
     for(int i=0; i<f.length; i++){
        x=f[i].getX();
        y=f[i].getY();
        g.drawImage(images[i], x, y, null);
     }
     out=(Image)bi;
     return out;
   }


   public static BufferedImage loadImage(String imageName){
      return toBufferedImage(ViewUtils.getImage(imageName));
   }

   
  public static BufferedImage toBufferedImage(Image image) {
    int w = image.getWidth(null);
    int h = image.getHeight(null);
    // ARGB keeps the source image's transparency.
    BufferedImage result = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
    ImageUtils.drawImageAt(result, image, 0, 0);
    return result;
   }

   public static void drawImageAt(BufferedImage canvas, Image image, int x, int y) {
      Graphics g = canvas.getGraphics();
      g.drawImage(image, x, y, null);
   }

   /**
    * Convenient method to overlay an image on top of another image.
    * The over image is centered on the under image.
    *
    * @param under the under image
    * @param over the over image
    * @return the composited image
    */
   public static Image overlayCentered(Image under, Image over) {
      // Integer division truncates: a 25-wide image over a 100-wide one lands at x 37. If over is
      // larger, the offset is negative and its edges are clipped.
      return overlayAt(under, over,
         (under.getWidth(null)  - over.getWidth(null))  / 2,
         (under.getHeight(null) - over.getHeight(null)) / 2);
   }


   /**
    * Given an under image and over image,
    * return the image that is as big as there under image
    * on top of which the over image has been placed at the
    * x, y offset.
    *
    * @param under the under image
    * @param over the over image
    * @param x the x coordinate of the over image
    * @param y the y coordinate of the over image
    * @return the composited image
    */

   public static Image overlayAt(Image under, Image over, int x, int y) {
      // The result always has under's size; any part of over that falls outside is cut off.
      BufferedImage result = new BufferedImage(under.getWidth(null),
                                               under.getHeight(null),
                                               BufferedImage.TYPE_INT_ARGB);
      Graphics g = result.getGraphics();
      g.drawImage(under, 0, 0, null);
      g.drawImage(over, x, y, null);
      return result;
   }


}
