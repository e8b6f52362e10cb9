/*
 * Wizard step where the user names the redundancy being built and, when offered, marks it
 * intermodule. The port fields are read-only copies taken from the model's selection. The name
 * field is the only free input: a document listener writes it back to the selection after each
 * edit and re-evaluates the buttons. The intermodule check box reaches the selection only through
 * prepare, and onEnter hides the box when any row in the redundancy model is already active.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import lucent.util.ViewUtils;

public class NameTypePanel extends AbstractWizardStep
{
    /**
     * Read only in initComponents. When false the check box is never added to the panel, although
     * onEnter still sets its visibility.
     */
    public boolean showIntermoduleOption = true;
    public JPanel panel8 = new JPanel();
    public ImageIcon icon = new ImageIcon(ViewUtils.getImage("redun4.gif", "wizard.gif"));
    public GridBagLayout layout = new GridBagLayout();
    public JLabel iconLabel = new JLabel();
    public JTextArea descriptionArea = new JTextArea();
    public JLabel primaryLabel = new JLabel();
    public JTextField primaryPortField = new JTextField();
    public JLabel secondaryLabel = new JLabel();
    public JTextField secondaryPortField = new JTextField();
    /**
     * Its state reaches the model only through prepare, not when it is clicked.
     */
    public JCheckBox intermoduleBox = new JCheckBox();
    public JTextField nameField = new JTextField();
    public JLabel nameLabel = new JLabel();
    /**
     * Empty filler in row 8 whose weighty of 1 pushes the rows above it to the top.
     */
    public JPanel spacerPanel = new JPanel();

    public NameTypePanel()
    {
        this(true);
    }

    public NameTypePanel(boolean showIntermoduleOption)
    {
        this.showIntermoduleOption = showIntermoduleOption;
        // A failure while building the components is printed and swallowed, leaving a possibly
        // incomplete panel.
        try
        {
            initComponents();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public void attach(WizardNavigator z)
    {
        super.attach(z);
        HelpLauncher.setHelpId(getPanel(), getHelpId());
    }

    public void initComponents()
    {
        iconLabel.setIcon(icon);
        panel8.setOpaque(false);
        panel8.setLayout(layout);
        primaryLabel.setForeground(Color.black);
        primaryLabel.setText("Primary Port");
        primaryPortField.setMinimumSize(new Dimension(120, 25));
        primaryPortField.setOpaque(false);
        primaryPortField.setPreferredSize(new Dimension(120, 25));
        primaryPortField.setEditable(false);
        secondaryLabel.setForeground(Color.black);
        secondaryLabel.setText("Secondary Port");
        secondaryPortField.setMinimumSize(new Dimension(120, 25));
        secondaryPortField.setOpaque(false);
        secondaryPortField.setPreferredSize(new Dimension(120, 25));
        secondaryPortField.setEditable(false);
        intermoduleBox.setOpaque(false);
        intermoduleBox.setText("Intermodule");
        descriptionArea.setLineWrap(true);
        descriptionArea.setWrapStyleWord(true);
        descriptionArea.setOpaque(false);
        descriptionArea.setEditable(false);
        descriptionArea.setFont(new Font("Dialog", 1, 12));
        nameField.setPreferredSize(new Dimension(120, 25));
        nameField.setOpaque(false);
        // Every insert, remove or attribute change saves the whole field text, so the selection's
        // name follows each edit. The setText call in onEnter fires these events as well.
        nameField.getDocument().addDocumentListener(new DocumentListener()
        {
            public void insertUpdate(DocumentEvent e)
            {
                saveName();
            }

            public void removeUpdate(DocumentEvent e)
            {
                saveName();
            }

            public void changedUpdate(DocumentEvent e)
            {
                saveName();
            }
        });
        nameField.setMinimumSize(new Dimension(120, 25));
        nameLabel.setText("Name");
        nameLabel.setForeground(Color.black);
        spacerPanel.setOpaque(false);
        // The icon in column 0 spans rows 0 to 8; the text uses column 1 only.
        panel8.add(iconLabel, new GridBagConstraints(0, 0, 1, 9, 0.0D, 1.0D,
                GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(30, 10, 10, 10), 0, 0));
        panel8.add(descriptionArea, new GridBagConstraints(1, 0, 1, 1, 1.0D, 0.0D,
                GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(30, 10, 0, 10), 0, 0));
        panel8.add(primaryLabel, new GridBagConstraints(1, 3, 1, 1, 0.0D, 0.0D,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 0, 10), 0, 0));
        panel8.add(primaryPortField, new GridBagConstraints(1, 4, 1, 1, 0.0D, 0.0D,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 0, 0));
        panel8.add(secondaryLabel, new GridBagConstraints(1, 5, 1, 1, 0.0D, 0.0D,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 0, 10), 0, 0));
        panel8.add(secondaryPortField, new GridBagConstraints(1, 6, 1, 1, 0.0D, 0.0D,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 10, 0, 10), 0, 0));
        // The check box goes into row 7 only when the option is enabled.
        if (showIntermoduleOption) panel8.add(intermoduleBox, new GridBagConstraints(1, 7, 1, 1, 0.0D, 0.0D,
                GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(10, 10, 0, 10), 0, 0));
        // Added after the port rows but placed by gridy in rows 1 and 2, above them.
        panel8.add(nameField, new GridBagConstraints(1, 2, 1, 1, 0.0D, 0.0D,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 10, 0, 10), 0, 0));
        panel8.add(nameLabel, new GridBagConstraints(1, 1, 1, 1, 0.0D, 0.0D,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
        panel8.add(spacerPanel, new GridBagConstraints(1, 8, 1, 1, 0.0D, 1.0D,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        descriptionArea.setText("Enter a name for this port redundancy:");
    }

    public String getTitle()
    {
        return "Select Name and Type";
    }

    public void updateButtons()
    {
        RedundancyRow row = ((RedundancyWizardModel) getWizard()).getSelection();
        // Next needs a non-empty name. Null or empty text disables it; a single space enables it,
        // because the text is not trimmed.
        getButtonBar().setButtonEnabled("Next", row.getName() != null && !row.getName().equals(""));
        getButtonBar().setButtonEnabled("Finish", ((RedundancyWizardModel) getWizard()).isComplete());
    }

    /**
     * Copies the check box state into the selection's active flag.
     */
    public void prepare()
    {
        ((RedundancyWizardModel) getWizard()).getSelection().setActive(intermoduleBox.isSelected());
    }

    public JPanel createPanel(AbstractWizardStep prevStep)
    {
        return panel8;
    }

    public boolean hasIntermoduleConnection()
    {
        // Scans every row returned by getModels, stopping at the first active one; an empty array
        // gives false.
        RedundancyRow[] rows = ((RedundancyWizardModel) getWizard()).getRedundancyModel().getModels();
        for (int i = 0; i < rows.length; i++)
            if (rows[i].isActive()) return true;

        return false;
    }

    public void onEnter()
    {
        RedundancyWizardModel model = (RedundancyWizardModel) getWizard();
        // The box is offered only while no row in the model is active.
        intermoduleBox.setVisible(!hasIntermoduleConnection());
        RedundancyRow row = model.getSelection();
        primaryPortField.setText(model.describePort(row.getPrimary()));
        secondaryPortField.setText(model.describePort(row.getSecondary()));
        String name = row.getName();
        // A null name is shown as empty. setText fires the document listener, which can write the
        // shown text back through saveName.
        nameField.setText(name == null ? "" : row.getName());
        updateButtons();
    }

    public String getHelpId()
    {
        return "Software_Redundancy_Wizard_Name";
    }

    /**
     * Copies the current field text, possibly empty, into the selection's name and refreshes the
     * buttons, so Next tracks the name as it is typed.
     */
    public void saveName()
    {
        ((RedundancyWizardModel) getWizard()).getSelection().setName(nameField.getText());
        updateButtons();
    }
}
