/*
 * Draws the elements in a flat view while a VLAN is selected, overlaying port images from the
 * VlanConfig and otherwise deferring to the inherited image source. source must be set before any
 * image is requested.
 */
package unnamed;

import java.awt.Color;
import java.awt.Image;

public class FlatImageRenderer extends DelegatingIconSource {
    public VlanConfig source;

    public void setSource(VlanConfig s) {
        source = s;
    }

    public Image getImage(ElementView dme) {
        if (!isFlat()) {
            return super.getImage(dme);
        }
        // Elements the filter does not contain or has not positioned keep their normal image.
        if (!source.getFilter().contains(dme) ||
            !source.getFilter().isPositioned(dme)) {
            return super.getImage(dme);
        }
        int rack = source.getFilter().getRack(dme);
        int shelf = source.getFilter().getShelf(dme);
        // A rack and shelf with a port get the port image centered on the flat box, or the normal
        // image when no port image exists; the others get the plain flat box.
        if (isVisible(rack, shelf)) {
                Image port = source.getPortImage(rack, shelf);
                if (port != null) {
                    Image box = dme.getContainerView().loadImage("_flat");
                    box = ImageUtils.overlayCentered(box, port);
                    box.getGraphics().setColor(Color.white);
                    box.getGraphics().drawRect(0, 0, box.getWidth(null) - 2, box.getHeight(null) - 1);
                    return box;
                }
                else {
                    return super.getImage(dme);
                }
        }
        return dme.getContainerView().loadImage("_flat");
    }

    public boolean isFlat() {
        return source.hasSelectedVlan();
    }

    public boolean isVisible(int rackNumber, int shelfNumber) {
        return source.hasPortAt(rackNumber, shelfNumber);
    }
}
