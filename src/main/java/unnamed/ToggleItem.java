/*
 * Shows a toolbar item as a toggle button sized to its icon and mirrors the item's numeric state
 * on it. createComponent must run before activate and refresh, which do nothing while the button
 * is null. A click fires the item's action only when it selects the button; clicking a selected
 * button turns it back on, so only a refresh with state 2 or 3 clears it.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JToggleButton;

import lucent.util.ViewUtils;

/**
 * A toggle item that is shown as a toggle button.
 */

public class ToggleItem
    extends ToolbarItem
    implements ActionListener {

    public AbstractButton button;

    public ToggleItem(String _id, String _label, NamedValue item) {
        super(_id, _label, item);
    }

    /**
     * Attaches a listener to the button of this
     * item.
     */
    public void activate() {
        if (button != null) {
            button.addActionListener(this);
        }
    }

    public Component createComponent() {
        Image icon = null;
        if (label != null) {
            icon = ViewUtils.loadImage(label);
        }
        // No label or an image that fails to load leaves the item without a button, and null is
        // returned.
        if (icon == null) {
            button = null;
            return button;
        }
        ImageIcon ic = new ImageIcon(icon);
        button = new JToggleButton(ic);
        // Icon size plus 5 pixels each way, fixed as minimum, preferred and maximum.
        Dimension dim = new Dimension(ic.getIconWidth() + 5,
                                      ic.getIconHeight() + 5
                                      );

        button.setMaximumSize(dim);
        button.setPreferredSize(dim);
        button.setMinimumSize(dim);
        button.setBorderPainted(true);
        button.setFocusPainted(false);
        button.setToolTipText(super.id);
        return button;
    }

    public void actionPerformed(ActionEvent event) {
        if (button.isSelected()) {
            this.fireAction();
        }
        else {
            this.button.setSelected(true);
        }
    }

    public String toString() {
        // State 4 gives, for example, "Item mode fast on"; values outside 1 to 4 show as unknown.
        String state = (this.state == 1) ? "insensitive"
            : (this.state == 3) ? "off"
            : (this.state == 4) ? "on"
            : (this.state == 2) ? "undetermined"
            : "unknown";
        return "Item " + this.getProperty().getName() + " " +
            this.getProperty().getValue() + " " +
            state;
    }

    /**
     * Configures the visual appearance to match
     * the current state of the item.
     */
    public void refresh() {
        if (button == null) {
            return;
        }
        // States outside 1 to 4 leave the button untouched.
        switch (this.state) {
            case 1: // insensitive
                button.setSelected(false);
                button.setEnabled(false);
                button.setBorder(BorderFactory.createLineBorder(Color.gray));
                break;
            case 2: // undetermined
            case 3: // off
                button.setEnabled(true);
                button.setBorder(BorderFactory.createRaisedBevelBorder());
                button.setSelected(false);
                break;
            case 4: // on
                button.setEnabled(true);
                button.setBorder(BorderFactory.createLoweredBevelBorder());
                button.setSelected(true);
                break;
        }
    }

}
