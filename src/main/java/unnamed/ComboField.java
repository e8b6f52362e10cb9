/*
 * Shows a group's items as entries of one combo box whose first entry is a header label with the
 * group name and optional icon. getComponent builds the box once through createComboBox, which
 * sizes it to the widest entry and attaches each item at a fixed position after the header. Items
 * then insert or remove themselves through ComboItem.refresh, and the box's overrides keep its
 * enabled state, arrow and tooltip in step with the entry count. The action command toggles
 * between Handle and Ignore so that programmatic selection of the header goes through while user
 * selection of it is refused.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Image;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

import lucent.util.ViewUtils;

/**
 * A group of items that is shown as a JComboBox.
 * The first entry of the combo box is the label
 * of the group.
 */

public class ComboField
    extends ItemGroup {

    /**
     * The component for the group.
     */
    public JComboBox comboBox;

    /**
     * Header entry at index 0, also the object compared against in setSelectedItem.
     */
    public JLabel label;

    /**
     * Loaded once in the constructor; null when no icon name was given.
     */
    public Image icon;

    /**
     * Create a new group.
     *
     * @param nodeName The name for the node
     * @param iconName the icon shown with the name, or null
     */
    public ComboField(String nodeName, String iconName) {
        super(nodeName);
        icon = iconName != null ? ViewUtils.loadImage(iconName) : null;
    }
    public ComboField(String nodeName) {
        this(nodeName, (String)null);
    }

    /**
     * Add the items to the group.
     *
     * @param keys The ComboItems.
     */
    public void addItems(ComboItem[] keys) {

        for (int i = 0; i < keys.length; i++) {
            addItem2(keys[i]);
        }
    }

    /**
     * Get the combo component
     *
     * @return the combo component
     */
    public Component getComponent() {
        // Built once and cached, so items added after the first call are not attached to the box.
        if (comboBox == null) {
            comboBox = createComboBox();
        }
        return comboBox;
    }

    public JComboBox createComboBox() {

        Vector labels = new Vector();

        label = new JLabel(super.name);
        if (icon != null) {
            label.setIcon(new ImageIcon(icon));
        }
        labels.add(label);

        // Width is the widest of the header and the item components plus 40 pixels, height fixed
        // at 29; widths 60 and 85 give a 125 by 29 box.
        int maxWidth = label.getPreferredSize().width;

        for (int i = 0; i < super.items.size(); i++) {
            int iconWidth = ((ToolbarItem) super.items.get(i)).getComponent().getPreferredSize().width;
            if (iconWidth > maxWidth) {
                maxWidth = iconWidth;
            }
        }

        final Dimension dimension = new Dimension(
                                    maxWidth + 40,
                                    29);
        JComboBox comboBox = new JComboBox(labels) {
            public Dimension getMaximumSize() {
                return dimension;
            }

            public Dimension getPreferredSize() {
                return dimension;
            }

            public void removeItem(Object anObject) {
                super.removeItem(anObject);
                // Only the header left, count 1, disables the box and restores the group-name
                // tooltip; the arrow needs at least two items besides the header.
                int itemCount = getItemCount();
                this.setEnabled(itemCount > 1);
                ToggleComboBoxUI ui = (ToggleComboBoxUI) getUI();
                ui.setArrowEnabled(itemCount > 2);
                if (itemCount == 1) {
                    this.setToolTipText(ComboField.super.name);
                }
            }

            public void setSelectedItem(Object anObject) {
                // Selecting the header is refused while the command is Handle, which holds outside
                // ComboItem.refresh; during refresh it is Ignore, so resetting to index 0 works.
                if (anObject == label
                        && getActionCommand().equals("Handle")) {
                    return;
                }
                super.setSelectedItem(anObject);
                if (anObject != label) {
                    this.setToolTipText(((ToolbarItem) anObject).getId());
                }
                else {
                    this.setToolTipText(ComboField.super.name);
                }
            }

            public void addItem(Object anObject) {
                super.addItem(anObject);
                this.setEnabled(getItemCount() > 1);
                ((ToggleComboBoxUI) getUI()).setArrowEnabled(getItemCount() > 2);
            }

            public void updateUI() {
                // Always installs ToggleComboBoxUI, which the casts in addItem and removeItem rely
                // on.
                setUI(new ToggleComboBoxUI());
            }
        };
        comboBox.setRenderer(new ListCellRenderer() {
            public Component getListCellRendererComponent(
                    JList aList,
                    Object anObject,
                    int index,
                    boolean isSelected,
                    boolean hasSelected) {
                JComponent component = null;
                if (anObject instanceof Component) {
                    component = (JComponent) anObject;
                }
                // Items are drawn with the label built by ComboItem.createComponent; if that label
                // is null the Error label is shown instead.
                if (anObject instanceof ComboItem) {
                    component = ((ComboItem) anObject).label2;
                }
                if (component == null) {
                    return new JLabel("Error "+anObject);
                }
                else {
                    component.setOpaque(true);
                    if (isSelected) {
                        component.setBackground(Color.gray);
                    }
                    else {
                        component.setBackground(Color.lightGray);
                    }
                    return component;
                }
            }
        });

        comboBox.updateUI();

        // Positions start at 1 because the header holds index 0; state 1 is the disabled state,
        // which ComboItem.refresh handles by removing the item from the box.
        for (int i = 0; i < super.items.size(); i++) {
            ((ComboItem) super.items.get(i)).attach(comboBox, i + 1);
            // start in the disabled state
            ((ComboItem) super.items.get(i)).setState((byte) 1);
        }
        return comboBox;
    }
}
