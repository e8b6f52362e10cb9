package unnamed;

import java.awt.Point;
import java.awt.Rectangle;

/**
 * getFrames lists the base frame first. ImageUtils.compose sizes its canvas from the first frame
 * and draws in order, so the overlay lands on top.
 */
public class OverlayIcon extends IconView {

  public String baseName = "";
  public String overlayName = "";
  /**
   * Used both for the bounds set in the constructor and for placing the overlay frame. Changing it
   * later moves only the frame.
   */
  public Point overlayOffset = new Point(195,20);

  // baseName, overlayName: String giving the name of image.

  public OverlayIcon(String baseName, String overlayName) {
    // The bounds cover only the 24x7 overlay area at the offset, not the base image.
    this.baseName = baseName;
    this.overlayName = overlayName;
  
    // Set the bounding rectangle of the overlay
    setBounds(new Rectangle((int)overlayOffset.getX(),
                            (int)overlayOffset.getY(),
                            24,
                            7));
  }


  /**
   * Returns the base frame followed by the overlay frame
   * for the given name.
   *
   * @param s the name passed on to build the overlay image name
   * @return an array of frames
   */

   public IconFrame[] getFrames(String s) {
      // Base frame first, then the overlay at its offset
      return new IconFrame[]{
	 new IconFrame(baseName, 0, 0),
	 new IconFrame(insertSuffix(overlayName, s), (int)overlayOffset.getX(), (int)overlayOffset.getY()),
      };
   }

}
