package unnamed;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

/**
 * Port Configuration of the selected ports: PVID, VLAN mode, binding mode, and the VLANs they are
 * statically bound to. Changes are kept on the ports and VLANs until Apply writes them.
 */
public class StaticBindingPanel extends JPanel {
    public VlanConfig controller;
    public Vector ports = new Vector();
    public Vector vlans = new Vector();
    public Vector listeners = new Vector();
    public JComboBox pvidBox = new JComboBox();
    public JComboBox modeBox = new JComboBox();
    public JComboBox bindingBox = new JComboBox();
    public boolean loading = false;

    // the static bindings: one row a VLAN, ticked when all selected ports are bound to it
    public AbstractTableModel bindings = new AbstractTableModel() {
        public int getRowCount() {
            return vlans.size();
        }

        public int getColumnCount() {
            return 2;
        }

        public String getColumnName(int c) {
            return c == 0 ? "Static" : "VLAN";
        }

        public Class getColumnClass(int c) {
            return c == 0 ? Boolean.class : String.class;
        }

        public boolean isCellEditable(int r, int c) {
            return c == 0 && !ports.isEmpty();
        }

        public Object getValueAt(int r, int c) {
            Vlan v = (Vlan) vlans.elementAt(r);
            if (c == 1) {
                return v.toString();
            }
            for (int i = 0; i < ports.size(); i++) {
                if (!((VlanDevicePort) ports.elementAt(i)).isMemberOf(v.getId())) {
                    return Boolean.FALSE;
                }
            }
            return Boolean.valueOf(!ports.isEmpty());
        }

        public void setValueAt(Object value, int r, int c) {
            int vid = ((Vlan) vlans.elementAt(r)).getId();
            for (int i = 0; i < ports.size(); i++) {
                VlanDevicePort p = (VlanDevicePort) ports.elementAt(i);
                MemberState ms = p.getDevice().getVlans().find(vid);
                if (ms != null) {
                    ms.setPort(p.getBit(), ((Boolean) value).booleanValue());
                }
            }
            fireRefresh();
        }
    };

    public StaticBindingPanel(VlanConfig c) {
        controller = c;
        setLayout(new BorderLayout());
        JPanel fields = new JPanel(new GridLayout(0, 2, 5, 5));
        fields.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        fields.add(new JLabel("PVID:"));
        fields.add(pvidBox);
        fields.add(new JLabel("VLAN Mode:"));
        fields.add(modeBox);
        fields.add(new JLabel("Binding Mode:"));
        fields.add(bindingBox);
        add(fields, BorderLayout.NORTH);
        add(new JScrollPane(new JTable(bindings)), BorderLayout.CENTER);
        ActionListener changed = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (!loading) {
                    store(e.getSource());
                }
            }
        };
        pvidBox.addActionListener(changed);
        modeBox.addActionListener(changed);
        bindingBox.addActionListener(changed);
    }

    public void addRefreshListener(StaticBindingRefreshListener l) {
        listeners.add(l);
    }

    public void fireRefresh() {
        for (int i = 0; i < listeners.size(); i++) {
            ((StaticBindingRefreshListener) listeners.elementAt(i)).onRefresh();
        }
    }

    /** Shows the settings of the ports (those of the first one where they differ). */
    public void setPorts(Vector v) {
        loading = true;
        ports = v == null ? new Vector() : v;
        vlans = controller.getAllVlans();
        pvidBox.removeAllItems();
        modeBox.removeAllItems();
        bindingBox.removeAllItems();
        if (!ports.isEmpty()) {
            VlanDevicePort first = (VlanDevicePort) ports.elementAt(0);
            for (int i = 0; i < vlans.size(); i++) {
                pvidBox.addItem(new Integer(((Vlan) vlans.elementAt(i)).getId()));
            }
            pvidBox.setSelectedItem(first.pvid().getValue());
            fill(modeBox, first.getDevice().getDuplexMap(first), first.duplex().getValue());
            fill(bindingBox, first.getDevice().getSpeedMap(first), first.speed().getValue());
        }
        pvidBox.setEnabled(!ports.isEmpty());
        modeBox.setEnabled(!ports.isEmpty());
        bindingBox.setEnabled(!ports.isEmpty());
        bindings.fireTableDataChanged();
        loading = false;
    }

    // the names that can be set, and the port's value
    public void fill(JComboBox box, IdNameTable table, String value) {
        for (int i = 0; i < table.names.size(); i++) {
            if (table.getCode(table.names.elementAt(i)) != null) {
                box.addItem(table.names.elementAt(i));
            }
        }
        if (value != null && table.getCode(value) == null) {
            box.addItem(value);
        }
        box.setSelectedItem(value);
    }

    /** Sets the chosen value on all the selected ports. */
    public void store(Object source) {
        Object value = ((JComboBox) source).getSelectedItem();
        if (value == null) {
            return;
        }
        for (int i = 0; i < ports.size(); i++) {
            VlanDevicePort p = (VlanDevicePort) ports.elementAt(i);
            if (source == pvidBox) {
                p.pvid().setValue((Integer) value);
            } else if (source == modeBox) {
                p.duplex().setValue((String) value);
            } else {
                p.speed().setValue((String) value);
            }
        }
        fireRefresh();
    }
}
