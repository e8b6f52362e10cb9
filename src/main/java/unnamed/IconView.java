package unnamed;

import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;

import lucent.util.ViewUtils;

/**
 * Icon drawn for an element view.
 */
public class IconView implements ImageProvider {
    /**
     * The source to load the icon from when one is requested.
     */
    public String sourceName = null;
    /**
     * Whether the icon is supposed to be shown.
     */
    public boolean visible = true;
    /**
     * The location to draw the icon.
     */
    public Point offset = new Point(0, 0);
    /**
     * Holds the icon size, or null to use the size of the image.
     */
    public Rectangle bounds = null;
    /**
     * The element we're anchored to.
     */
    public ElementView anchor = null;
    /**
     * The anchored location.
     */
    public Point anchorOffset = null;

    public IconView() {
    }

    public IconView(String sourceName) {
        setSourceName(sourceName);
    }

    /**
     * Ignores the view and always asks loadImage for the empty state.
     */
    public Image getImage(ElementView eview) {
        return loadImage("");
    }


    public boolean isShown(ElementView eview) {
        return (isVisible(eview));
    }

    /**
     * Explicit bounds win. Otherwise the image's own size at origin 0,0 is used, or null when no
     * image loads. AWT reports -1 for a width or height not yet known.
     */
    public Rectangle getBounds(ElementView eview) {
        if (bounds != null) {
            return bounds;
        }
        Image img = getImage(eview);
        return img != null ? new Rectangle(0, 0, img.getWidth(null),
            img.getHeight(null)) : null;
    }

    /**
     * Anchoring applies only when both anchor and anchorOffset are set. The anchor's location is
     * cloned so the shift does not move the anchor's point. The unanchored branch returns the
     * offset field itself, so changing that Point moves the icon.
     */
    public Point getLocation(ElementView eview) {
        if (anchor != null && anchorOffset != null) {
            Point anchorLoc = (Point) anchor.getContainerView()
                .locationOf(anchor)
                .clone();
            anchorLoc.translate(anchorOffset.x, anchorOffset.y);
            return anchorLoc;
        }
        else {
            return (offset);
        }
    }

    public Point locationOf(ElementView eview) { return getLocation(eview); }

    public boolean isVisible(ElementView eview) {
        return visible;
    }

    public String getLabel(ElementView eview) {
        return eview.getName();
    }


    /**
     * Sets the location where the icon is drawn to the given point.
     */
    public void setOffset(Point offset) {
        this.offset = offset;
    }

    /**
     * Sets the size of the icon.
     */
    public void setBounds(Rectangle bounds) {
        this.bounds = bounds;
    }

    /**
     * Sets the name of the source of the icon be used.
     */
    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    /**
     * Anchors the icon to the given view with the given offset.
     */
    public void setAnchor(ElementView newAnchor, Point anchorOffset) {
        this.anchor = newAnchor;
        this.anchorOffset = anchorOffset;
    }

    /**
     * Loads the definitive image for this view.
     */
    public Image loadImage(String name) {
        // Composed frames take priority. A file is loaded only when a source name is set, using
        // the state as a suffix: "disk.gif" with "_on" gives "disk_on.gif".
        Image img = buildImage(name);
        if (img != null) {
            return img;
        }
        else {
            return sourceName == null ? null : ViewUtils.loadImage(
                insertSuffix(sourceName, name));
        }
    }

    public Image getSuffixedImage(String state) { return loadImage(state); }

    /**
     * Returning null makes buildImage yield null, so loadImage falls back to the source file.
     */
    public IconFrame[] getFrames(String state) {
        return null;
    }

    public Image buildImage(String state) {
        IconFrame[] frames = getFrames(state);
        return frames == null ? null : ImageUtils.compose(frames);
    }

    /**
     * Inserts the suffix before the first period of the name, or returns
     * null if there is none.
     */
    public String insertSuffix(String url, String statSuffix) {

        // The suffix goes before the first period, not the last: "a.b.gif" with "_x" gives
        // "a_x.b.gif". With no period, indexOf gives -1 and substring throws. A null url also
        // throws. Either way the result is null.
        String out = null;
        try {
            int lastPeriod = url.indexOf(".");
            out = url.substring(0, lastPeriod) + statSuffix +
                url.substring(lastPeriod);
        } catch (Exception exp) {
        }
        return out;
    }

}
