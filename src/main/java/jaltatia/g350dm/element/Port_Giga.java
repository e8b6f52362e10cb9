package jaltatia.g350dm.element;

import jaltatia.dm.element.Port;

import unnamed.ElementView;
import unnamed.IconView;

/**
 * This class represents an SFP (small form-factor pluggable) gigabit port.
 */
public class Port_Giga extends Port implements ElementView {

    /**
     * Created before any constructor body, so the constructors here and in subclasses can set its
     * source name.
     */
    public IconView icon = new IconView();

    public Port_Giga() {
        // Subclasses reset the source after this, so the last constructor to run decides the
        // image.
        getContainerView().setSourceName("sfp.gif");
    }
    
    public IconView getContainerView() {
        return icon;
    }
}
