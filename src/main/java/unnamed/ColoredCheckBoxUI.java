/*
 * Metal check box UI that puts a ColoredCheckBoxIcon in place of the default icon, so the tick
 * colour can be changed through setCheckColor.
 */
package unnamed;

import java.awt.Color;

import javax.swing.AbstractButton;
import javax.swing.plaf.metal.MetalCheckBoxUI;

public class ColoredCheckBoxUI extends MetalCheckBoxUI {
    public ColoredCheckBoxIcon checkIcon = new ColoredCheckBoxIcon();
    public boolean iconInstalled         = false;

    public ColoredCheckBoxUI() {
    }

    public void installDefaults(AbstractButton b) {
        super.installDefaults(b);

        // Only the first installDefaults call assigns the coloured icon.
        if (!iconInstalled) {
            this.icon      = checkIcon;
            iconInstalled = true;
        }
    }

    public void setCheckColor(Color color) {
        checkIcon.setCheckColor(color);
    }
}
