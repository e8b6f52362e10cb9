package unnamed;

import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;

import java.awt.Component;
import java.awt.Image;
import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;

import lucent.util.ViewUtils;

/**
 * An item made of an icon and a NamedValue that
 * is shown as one entry of a combo box at a fixed
 * position, and is only present while it is
 * not disabled.
 */

public class ComboItem
    extends ToolbarItem {

    private final static Log log = LogManager.getLogger(
        "jaltatia.dm.getset.GetSetComboItem");


    /**
     * The combo box that this item will work with.
     */
    public JComboBox comboBox = null;

    /**
     * The ordering attribute
     */
    public int order = 0;

    public boolean selected = false;

    public JLabel label2;

    /**
     * Initialize a new ComboItem.
     *
     * @param id the ID of the item
     * @param iconPath the Path name of the Icon that will represent the item.
     * @param property the property name and value of this item.
     */
    public ComboItem(String id, String iconPath, NamedValue property) {
        super(id, iconPath, property);
    }

    /**
     * Configures this item to work with a particular
     * JComboBox at the given position.
     *
     * @param comboBox the combo box that this item should work with.
     * @param order the position of this item in the combo box
     */
    public void attach(JComboBox comboBox, int order) {
        // order decides where insertInto places the item; while comboBox is null, refresh and
        // activate do nothing.
        this.comboBox = comboBox;
        this.order = order;
    }

    /**
     * Get a graphical representation of the object.
     */
    public Component createComponent() {

        Image icon = (super.label != null)
            ? ViewUtils.loadImage(super.label)
            : null;
        label2 = new JLabel(super.id);
        label2.setToolTipText(super.id);
        if (icon != null) {
            ImageIcon ic = new ImageIcon(icon);
            label2.setIcon(ic);
        }

        return label2;
    }

    /**
     * Refreshes the state of this item
     * and update the component to the
     * right state.
     */
    public void refresh() {
        if (this.comboBox == null) {
            return;
        }

        // prevent action from being invoked
        this.comboBox.setActionCommand("Ignore");

        switch (super.state) {
            case 1: // disabled
                this.comboBox.removeItem(this);
                break;
            case 2:
            case 3:
                // A selected item hands the selection back to the header, then stays in the list
                // unselected.
                if (this.comboBox.getSelectedItem() == this) {
                    this.comboBox.setSelectedIndex(0);
                }
                insertInto(this.comboBox);
                break;
            case 4: // selected
                insertInto(this.comboBox);
                this.comboBox.setSelectedItem(this);
                break;
        }

        // allow action to be invoked
        this.comboBox.setActionCommand("Handle");
    }

    /**
     * Keeps items sorted by order: inserts before the first ComboItem with a higher order, passing
     * over the header. An item already present is left where it is.
     */
    public void insertInto(JComboBox comboBox) {
        int size = comboBox.getModel().getSize();

        for (int i = 0; i < size; i++) {
            Object value = comboBox.getModel().getElementAt(i);
            if (value == this) {
                return;
            }
            else if (value instanceof ComboItem) {
                int order = ((ComboItem) value).order;
                if (order > this.order) {
                    if (log.isDebugEnabled()) {
                        log.debug("inserting ITem at index " + i);
                    }
                    comboBox.insertItemAt(this, i);
                    return;
                }
            }
        }
        // No higher order found, so the item goes at the end.
        comboBox.addItem(this);
    }

    public void activate() {
        if (this.comboBox != null) {
            // Each call adds another listener, so activating twice fires twice.
            this.comboBox.addActionListener(this);
        }
    }

    public void actionPerformed(ActionEvent e) {
        // Both sides are the same string literal, so the identity check matches the command set in
        // refresh.
        if (e.getActionCommand() == "Ignore") {
            return;
        }
        // Every item in the box listens, so only the selected one fires.
        if (this.comboBox.getSelectedItem() == this) {
            this.fireAction();
        }

    }

}
