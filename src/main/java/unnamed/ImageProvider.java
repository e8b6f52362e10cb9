package unnamed;

import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;

/**
 * Supplies the image and placement for an element view.
 */
public interface ImageProvider {

    public Image getImage(ElementView eview);

    /**
     * IconView may return null bounds when no image can be loaded.
     */
    public Rectangle getBounds(ElementView eview);

    public Point getLocation(ElementView eview);

    public boolean isVisible(ElementView eview);

    public boolean isShown(ElementView eview);

    public String getLabel(ElementView eview);
}
