/*
 * Wizard step where the user picks channels of the wizard's WAN port in a two-column checkbox
 * table and chooses a speed factor. onEnter fetches the port's channel slots and fills a reused
 * ChannelGroupTableModel with them and with the group being edited. It also sets a default speed
 * factor once per wizard. Every table change copies the selected channels into the wizard, and
 * each combo box action stores the chosen speed factor there; both then refresh the wizard
 * buttons.
 */
package jaltatia.g350dm.wan.wizard;

import jaltatia.g350dm.element.wan.kernel.ChannelGroup;
import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.ListCellRenderer;
import javax.swing.border.EmptyBorder;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

import unnamed.ChannelGroupTableModel;
import unnamed.ChoiceLabels;
import unnamed.CheckBoxCellEditor;
import unnamed.Pair2;
import unnamed.PppSessionStrings;
import unnamed.WanWizardStep;
import unnamed.WANWizard;

public class WAN_WizardChannelsStep extends WanWizardStep {

    private static final Log LOG = LogManager.getLogger("jaltatia.g350dm.wan.wizard.WAN_WizardChannelsStep");

    public JPanel panel2 = new JPanel();
	public ChannelGroupTableModel tableModel = null;
	public JScrollPane scrollPane = new JScrollPane();
	public JTable table = new JTable();
	public BorderLayout borderLayout = new BorderLayout();
	public JTextArea infoArea = new JTextArea();
	public JPanel speedFactorPanel = new JPanel();
	public GridLayout gridLayout2 = new GridLayout(3, 1);
	public JLabel speedFactorLabel = new JLabel();
	public JComboBox speedFactorComboBox = new JComboBox();

    /**
     * Returns the label paired with the id in SPEED_FACTORS, or null for any other id, in which
     * case the renderer keeps the combo's default text.
     */
    public static String getSpeedFactorLabel(Integer id) {

        if (SPEED_FACTORS[0].first.equals(id)) {
            return SPEED_FACTORS[0].second.toString();
        } else if (SPEED_FACTORS[1].first.equals(id)) {
            return SPEED_FACTORS[1].second.toString();
        } else {
            return null;
        }
    }
    public static final Pair2[]
        SPEED_FACTORS = { new Pair2(ChoiceLabels.SPEED_FACTOR_56K, PppSessionStrings.speed56),
                                new Pair2(ChoiceLabels.SPEED_FACTOR_64K, PppSessionStrings.speed64)};

    /**
     * The combo holds the Integer ids themselves, so getSelectedItem yields a value the wizard can
     * store as its max speed; speedFactorRenderer shows their labels.
     */
    public DefaultComboBoxModel speedFactorModel =
        new DefaultComboBoxModel(new Integer[] {(Integer) SPEED_FACTORS[0].first, (Integer) SPEED_FACTORS[1].first});

    public ListCellRenderer speedFactorRenderer = new DefaultListCellRenderer() {

        public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {

            JLabel c = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
            String label = getSpeedFactorLabel((Integer) value);
            if (label != null) {
                c.setText(label);
            }
            return c;
        }
    };

    public WAN_WizardChannelsStep() {
        buildUI();
    }

    public void onEnter() {
        updateButtons();
        // recheck data
        if ((getWizard().getChannels() != null && getWizard().isDirty2()) && !isTableMissing()) {
            return;
        }
        Vector channels = getModel().getSerialModel().getChannelSource().getSlots(getPort().getModuleNumber(), getPort().getPortId());
        // Summary Panel
        ChannelGroup group = getWizard().hasChannelGroup() ? getWizard().getChannelGroup() : null;
        showGroupInfo(group);
        // Two channels per row, rounded up: 31 channels give 16 rows, 24 give 12; an empty slot
        // list gives 0, which falls back to 16 below.
        int rows = (channels.size() + 1)/2;
        if (LOG.isDebugEnabled()) {
            LOG.debug("calculated model size (rows: " + rows + ",cols:" + 2 + ")");
        }

        if (rows < 1) {
            rows = 16;
        }
        ChannelGroupTableModel model = ensureTableModel(rows, 2);
        model.setChannelGroup(group);
        model.setItems(channels);
        model.refresh();

        // ensureTableModel returns tableModel itself, so this replaces the placeholder model from
        // buildUI only on the first entry.
        if (table.getModel() != model) {
            table.setModel(tableModel);
        }

        Integer speedFactor = getWizard().getMaxSpeed();
        // update only in the first time this method is called for the port
        if (speedFactor == null) {
            if (getPort().getAlias() != null && getPort().getAlias().startsWith("E1")) {
                speedFactor = ChoiceLabels.SPEED_FACTOR_64K;
            } else {
                speedFactor = ChoiceLabels.SPEED_FACTOR_56K;
            }
            getWizard().setMaxSpeed(speedFactor);
        }
        if (LOG.isDebugEnabled()) {
            LOG.debug("getWAN_Wizard().getSpeedFactor(): " + speedFactor);
        }
        // Changing the selection can fire the combo's action listener, which writes the same value
        // back through speedFactorChanged.
        speedFactorComboBox.getModel().setSelectedItem(getWizard().getMaxSpeed());
    }


    public boolean isTableMissing() {
        return (tableModel == null);
    }

    /**
     * Runs on every table model event, so the wizard's channel list follows the table's current
     * selection.
     */
    public void onChannelsChanged() {
        getWizard().setChannels(tableModel.getSelectedItems());
        updateButtons();
    }

    public void showGroupInfo(ChannelGroup group) {

        if (group == null) {
            infoArea.setText("Select channels for the new Channel Group:");
        } else {
            infoArea.setText
                ( "Channel Group Name: " + group.getName4() + "\n"
				+ "Device Module Number: " + group.getModuleNumber()+"\n" 
				+ "WAN Port Number: " + group.getPortNumber()
				);
        }
    }

    /**
     * Reuses the single model, resizing it when its shape differs. The listener is attached only
     * when the model is first created, so entering the step again adds no duplicate listeners.
     */
    public ChannelGroupTableModel ensureTableModel(int rows, int columns) {

        if (tableModel != null) {
            if (tableModel.getRowCount() != rows || tableModel.getColumnCount() != columns) {
                tableModel.resize(rows, columns);
            }

        } else {
            tableModel = new ChannelGroupTableModel(rows, columns);
            tableModel.addTableModelListener(new TableModelListener() {

                public void tableChanged(TableModelEvent e) {
                    onChannelsChanged();
                }
            });
        }
        return tableModel;
    }

    public String getImageNameForStep() {
        return "WANwizard04.gif";
    }

    public String getTitle() {
        return "Select channels and Speed";
    }

    public JPanel getContentPanelForStep() {
        return panel2;
    }

    public void prepare() {
    }

    /**
     * Next uses the same condition as Finish.
     */
    public boolean isNextEnabled() {
        return isFinishEnabled();
    }

    public JPanel getImagePanelForStep() {
        return null;
    }

    public String getStepId() {
        return "cg_wiz_select_channels";
    }


    /**
     * Component initialization
     */
    private void buildUI() {

        // tableModel is still null during construction, so JTable builds its own default model
        // until onEnter installs the channel model.
        table = new JTable(tableModel);
        panel2.setLayout(borderLayout);
        table.setShowHorizontalLines(false);
        table.setShowVerticalLines(false);
        table.setBackground(new Color(255, 255, 204));
        infoArea.setOpaque(false);
        infoArea.setEditable(false);
        speedFactorPanel.setLayout(gridLayout2);
        speedFactorPanel.setOpaque(false);
        gridLayout2.setRows(5);
        speedFactorComboBox.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent e) {
                speedFactorChanged(e);
            }
        });
        panel2.add(scrollPane, BorderLayout.CENTER);
        panel2.add(infoArea, BorderLayout.NORTH);
        panel2.add(speedFactorPanel, BorderLayout.SOUTH);
        scrollPane.getViewport().add(table, null);
        scrollPane.setOpaque(false);
        scrollPane.getViewport().setOpaque(false);
        EmptyBorder eb2 = new EmptyBorder(0, 0, 0, 0);
        scrollPane.setBorder(eb2);
        panel2.setOpaque(false);
        // Boolean cells use CheckBoxCellEditor as both editor and renderer.
        table.setDefaultEditor(Boolean.class, new CheckBoxCellEditor(new JCheckBox()));
        table.setDefaultRenderer(Boolean.class, new CheckBoxCellEditor(new JCheckBox()));
        speedFactorLabel.setForeground(Color.black);
        speedFactorLabel.setText("Speed Factor");
        speedFactorComboBox.setMinimumSize(new Dimension(100, 21));
        speedFactorComboBox.setPreferredSize(new Dimension(100, 21));
        speedFactorComboBox.setModel(speedFactorModel);
        speedFactorComboBox.setRenderer(speedFactorRenderer);
        speedFactorPanel.add(speedFactorLabel);
        speedFactorPanel.add(speedFactorComboBox);
    }

    /** speedFactorComboBox action events.
     */
    public void speedFactorChanged(ActionEvent e) {
        try {
            WANWizard wizard = getWizard();
            // Returns quietly when no wizard is attached yet; any other failure is logged, not
            // rethrown.
            if (wizard == null) {
                return;
            }
            Integer selectedSpeedFactor = (Integer) speedFactorComboBox.getSelectedItem();
            wizard.setMaxSpeed(selectedSpeedFactor);
            if (LOG.isDebugEnabled()) {
                LOG.debug("selectedSpeedFactor: " +
                    selectedSpeedFactor + " (" + wizard.getMaxSpeed() +
                    ")");
            }
            updateButtons();
        } catch (Exception ex) {
            LOG.error("Failed in: m_speedFactorComboBox_actionPerformed ", ex);
        }
    }
}
