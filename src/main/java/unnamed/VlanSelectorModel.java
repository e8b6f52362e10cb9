package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Picks the VLAN whose ports the chassis view marks; the list follows the VLAN configuration.
 */
public class VlanSelectorModel implements ViewCallback {
    public VlanConfig controller;
    public JComboBox combo = new JComboBox();
    public JPanel view = new JPanel();
    public boolean loading = false;

    public VlanSelectorModel(VlanConfig controller) {
        this.controller = controller;
        view.add(new JLabel("VLAN:"));
        view.add(combo);
        reload();
        combo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (!loading) {
                    Object item = combo.getSelectedItem();
                    VlanSelectorModel.this.controller.selectItem(item instanceof Vlan ? item : null);
                }
            }
        });
        controller.addListener(this);
    }

    public void reload() {
        loading = true;
        Object selected = combo.getSelectedItem();
        Vector items = new Vector(controller.getAllVlans());
        items.add(0, "None");
        combo.removeAllItems();
        for (int i = 0; i < items.size(); i++) {
            combo.addItem(items.elementAt(i));
        }
        if (selected != null && items.contains(selected)) {
            combo.setSelectedItem(selected);
        }
        loading = false;
    }

    public void onStart() {
    }

    public void onStop() {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                reload();
            }
        });
    }

    public JComponent getView() {
        return view;
    }
}
