/*
 * Picks an icon for each module holder from the wizard page's current mirror entry; other views
 * fall back to the parent icon source. isShown compares the chosen image with the one loaded for
 * "_w", so a holder counts as shown only when the page's acceptPort accepts it.
 */
package unnamed;

import java.awt.Image;

public class CellIconRenderer extends DelegatingIconSource {

    public PortMirrorWizardPage model;

    public CellIconRenderer(PortMirrorWizardPage model) {

        this.model = model;
    }

    public Image getImage(ElementView v) {

        PortMirrorEntry ms = getLayoutState();

        if (!(v instanceof ModuleHolder)) {

            return super.getImage(v);
        }

        ModuleHolder ai = (ModuleHolder) v;

        // Highlight is tested first, so an accepted port gets "_w" even when it is also the mirror
        // source or destination; a holder matching none of the tests gets "_flat".
        return (isHighlighted(ai))
            ? v.getContainerView().loadImage("_w")
            : (ai == ms.getSource())
            ? v.getContainerView().loadImage("_b")
            : (ai == ms.getDestination())
            ? v.getContainerView().loadImage("_c")
            : v.getContainerView().loadImage("_flat");
    }

    public PortMirrorEntry getLayoutState() {

        return model.getMirror();
    }

    public boolean isShown(ElementView v) {

        return getImage(v) == v.getContainerView().loadImage("_w");
    }

    public boolean isHighlighted(ModuleHolder a) {

        return model.acceptPort(a);
    }
}
