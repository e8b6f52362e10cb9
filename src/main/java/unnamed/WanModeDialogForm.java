/*
 * Shows one module's description, type, id, configuration symbol and serial number, and adds a
 * device mode field when the module holder is a ModuleWAN_MM340. Its source must be an
 * LldpPortTable, whose provider index also addresses the reset. applyTo writes the edits through
 * the inherited apply. Then, if the device mode was modified and the user keeps the Yes choice in
 * the warning, it sends a commit and sets the reset command on the module's row through the item's
 * session. Commit and reset failures are each reported in a dialog and logged, and neither stops
 * the other step.
 */
package unnamed;

import jaltatia.config.Configuration;
import jaltatia.g350dm.element.wan.ModuleWAN_MM340;
import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;
import jaltatia.snmp.SNMP_Session;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;

public class WanModeDialogForm extends FieldPanelForm {
    private static final Log LOG = LogManager
            .getLogger("jaltatia.g350dm.config.wan.form.ConfigFormG350WANModule");

    public SNMP_Session session = null;

    public String label = null;

    /**
     * Decides whether createFields adds the device mode field.
     */
    public boolean wanModule = false;

    /**
     * 0 means commit and reset now and 1 means later; the warning panel's radio buttons write it.
     */
    public int selectedOption = 0;

    /**
     * Creates the form for the given module and loads it from the source.
     * 
     * @param source
     *            the configuration source of the form
     * @return the created instance
     */
    public static WanModeDialogForm create(SnmpConfigItem source,
            BaseValueHolder m_baseValueHolder) {
        // Casts the source, so any SnmpConfigItem that is not an LldpPortTable throws
        // ClassCastException here.
        return WanModeDialogForm.createFromSession((LldpPortTable) source,
                m_baseValueHolder);
    }

    public static WanModeDialogForm createFromSession(LldpPortTable source,
            BaseValueHolder m_baseValueHolder) {
        WanModeDialogForm table = new WanModeDialogForm();

        // Set before loading, so the flag is already in place whenever createFields builds the
        // fields.
        table.wanModule = (m_baseValueHolder instanceof ModuleWAN_MM340);

        // A load failure is logged and the form is still returned.
        try {
            table.loadConfiguration(source);
        } catch (Exception e) {
            LOG.error("Failed in: createInstance ", e);
        }

        return table;
    }

    public String getTitle() {
        // The title is the string form of the first configuration's newState().
        return getConfigurations()[0].newState().toString();
    }

    public FormField[] createFields(Configuration[] configs) {

        Vector fields = new Vector();

        fields.add(new FormField(ModuleFieldLabels.moduleDescription, configs[0]
                .getComponent(ChassisFieldLabels.moduleDescription),
                new LabeledTextField()));

        fields.add(new FormField(ModuleFieldLabels.moduleType, configs[0]
                .getComponent(ChassisFieldLabels.moduleType),
                new LabeledTextField()));

        if (wanModule)
            fields.add(new FormField(ModuleFieldLabels.deviceMode, configs[0]
                    .getComponent(ModuleTypeLabels.deviceMode),
                    new LabeledTextField()));

        fields.add(new FormField(ModuleFieldLabels.moduleId, configs[0]
                .getComponent(ChassisFieldLabels.moduleNumber),
                new LabeledTextField()));

        fields.add(new FormField(ModuleFieldLabels.configurationSymbol,
                configs[0].getComponent(ChassisFieldLabels.configurationSymbol),
                new LabeledTextField()));

        fields.add(new FormField(ModuleFieldLabels.serialNumber, configs[0]
                .getComponent(ChassisFieldLabels.serialNumber),
                new LabeledTextField()));

        // toArray with a zero-length array returns a new FormField array sized to the five or six
        // fields gathered.
        FormField[] field2 = new FormField[0];
        field2 = (FormField[]) fields.toArray(field2);
        return field2;
    }

    public void applyTo(ExceptionHandler source) throws Exception {
        boolean proceed = false;

        boolean affectileChange = getConfigurations()[0]
                .getComponent(ModuleTypeLabels.deviceMode).isModified();

        // The warning appears only for a modified device mode; other edits apply without any
        // prompt.
        if (affectileChange) {
            int choice = JOptionPane.showOptionDialog(getPanel(), createWarningPanel(),
                    "Warning", JOptionPane.YES_NO_OPTION,
                    JOptionPane.WARNING_MESSAGE, null, new String[] { "OK" },
                    null);

            // The dialog offers a single OK option, so choice is 0 only when OK is pressed;
            // closing it returns JOptionPane.CLOSED_OPTION (-1). Example: OK with the No radio
            // selected gives option 1, so proceed stays false and only the edits are applied.
            if (choice == 0 && getSelectedOption() == 0)
                proceed = true;
        }

        // Edits are applied before the commit so the commit includes them; if this call throws,
        // the commit and the reset are skipped.
        super.applyTo(source);

        if (proceed == false) {
            return;
        }

        try {
            CommitAction cmt = new CommitAction();
            cmt.sendCommit(((SnmpConfigItem) getConfigurations()[0])
                    .getSession());
        } catch (Exception exc) {
            String text = "Failed to Commit";
            JOptionPane.showConfirmDialog(getPanel(), text, "Error Reporting",
                    JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE);

            LOG.error("Failed in: applyChanges ", exc);
        }

        // The reset target index comes from the same LldpPortTable's provider, and the set goes
        // over the first configuration's session.
        try {
            // genGroupReset of the WAN module's slot (was slot 1's)
            VarBind bind = new VarBind(
                    ".1.3.6.1.4.1.81.8.1.1.8." + ((LldpPortTable) getConfigurations()[0]).provider.getIndex());
            bind.setValue(SnmpConstants.resetCommand);
            ((SnmpConfigItem) getConfigurations()[0]).getSession().set(bind);
        } catch (Exception exc) {
            String text = "Failed to Reset the device";
            JOptionPane.showConfirmDialog(getPanel(), text, "Error Reporting",
                    JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE);

            LOG.error("Failed in: applyChanges ", exc);
        }
    }

    public void setSelectedOption(int option) {
        this.selectedOption = option;
    }

    public int getSelectedOption() {
        return this.selectedOption;
    }

    public JPanel createWarningPanel() {
        // Three grid rows: the message label, then the Yes choice, then the No choice.
        JPanel warningPanel = new JPanel(new GridLayout(3, 1));

        // Going by the labels, aboutButton is the No choice and helpButton is the Yes choice.
        final JRadioButton aboutButton = new JRadioButton(
                "No  - I will Commit and Reset later");
        final JRadioButton helpButton = new JRadioButton(
                "Yes - Commit and Reset now");

        ButtonGroup bg = new ButtonGroup();
        bg.add(aboutButton);
        bg.add(helpButton);

        // Yes starts selected, matching the option 0 set on the next line.
        bg.setSelected(helpButton.getModel(), true);
        setSelectedOption(0); // as shown: a No chosen in an earlier warning no longer holds

        warningPanel.add(new JLabel(
                "Changing the device mode requires you to reset the WAN module."));
        warningPanel.add(helpButton);
        warningPanel.add(aboutButton);

        // Maps a click on the No button to 1 and a click on any other registered button to 0.
        ActionListener buttonListener = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                setSelectedOption((e.getSource() == aboutButton ? 1 : 0));
            }
        };

        aboutButton.addActionListener(buttonListener);
        helpButton.addActionListener(buttonListener);

        JTextArea text = new JTextArea();
        text.setOpaque(false);
        text.setEditable(false);
        text.setLineWrap(true);

        String textString = "Changing the device mode requires you to reset the WAN module.\n";
        text.setText(textString);

        return warningPanel;
    }
}
