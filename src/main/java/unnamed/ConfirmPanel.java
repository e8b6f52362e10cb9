/*
 * Final wizard step that shows, read-only, the redundancy about to be created: the primary and
 * secondary port descriptions, the name and, optionally, the type, all taken from the wizard
 * model's current selection. initComponents builds the grid once from the constructor. onEnter
 * copies the selection into the fields and then calls updateButtons. updateButtons keeps Next off
 * and turns Finish on only when the model reports it is complete. createPanel hands back the same
 * panel on every call.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import lucent.util.ViewUtils;

public class ConfirmPanel extends AbstractWizardStep
{
    /**
     * Read only during initComponents, so changing it after construction neither adds nor removes
     * the type row.
     */
    public boolean showTypeFields;
    /**
     * Icon from ViewUtils.getImage, shown in column 0 beside all the text rows.
     */
    public ImageIcon icon = new ImageIcon(ViewUtils.getImage("redun5.gif", "wizard.gif"));
    public JTextArea infoLabelArea = new JTextArea();
    public GridBagLayout layout = new GridBagLayout();
    /**
     * The single panel returned by createPanel; initComponents adds every component to it.
     */
    public JPanel panel9 = new JPanel();
    public JTextField secondaryPortField = new JTextField();
    public JTextField primaryPortField = new JTextField();
    public JLabel secondaryLabel = new JLabel();
    public JLabel primaryLabel = new JLabel();
    public JLabel iconLabel = new JLabel();
    public JTextField nameField = new JTextField();
    public JLabel nameLabel = new JLabel();
    public JLabel typeLabel = new JLabel();
    public JLabel typeValueLabel = new JLabel();
    public JTextArea confirmText = new JTextArea();

    public ConfirmPanel()
    {
        // The no-argument form shows the type row.
        this(true);
    }

    public ConfirmPanel(boolean showTypeFields)
    {
        this.showTypeFields = showTypeFields;
        // Any exception while building the layout is printed and swallowed, so construction still
        // succeeds but the panel may be left only partly filled.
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
        // The help id is registered on getPanel() only after super.attach has run.
        HelpLauncher.setHelpId(getPanel(), getHelpId());
    }

    public void initComponents()
    {
        panel9.setOpaque(false);
        panel9.setLayout(layout);
        infoLabelArea.setOpaque(false);
        // Style 1 is Font.BOLD, so the heading renders in 12-point bold Dialog.
        infoLabelArea.setFont(new Font("Dialog", 1, 12));
        infoLabelArea.setText("Port redundancy information:");
        infoLabelArea.setEditable(false);
        secondaryPortField.setMinimumSize(new Dimension(120, 25));
        secondaryPortField.setOpaque(false);
        secondaryPortField.setPreferredSize(new Dimension(120, 25));
        secondaryPortField.setEditable(false);
        primaryPortField.setMinimumSize(new Dimension(120, 25));
        primaryPortField.setOpaque(false);
        primaryPortField.setPreferredSize(new Dimension(120, 25));
        primaryPortField.setEditable(false);
        secondaryLabel.setForeground(Color.black);
        secondaryLabel.setText("Secondary Port");
        primaryLabel.setForeground(Color.black);
        primaryLabel.setText("Primary Port");
        iconLabel.setIcon(icon);
        nameField.setPreferredSize(new Dimension(120, 25));
        nameField.setEditable(false);
        nameField.setOpaque(false);
        nameField.setMinimumSize(new Dimension(120, 25));
        nameLabel.setText("Name");
        nameLabel.setForeground(Color.black);
        typeLabel.setForeground(Color.black);
        typeLabel.setText("Type:");
        typeValueLabel.setForeground(Color.black);
        typeValueLabel.setText("Normal");
        confirmText.setLineWrap(true);
        confirmText.setWrapStyleWord(true);
        confirmText.setOpaque(false);
        confirmText.setText("If this information is correct, press 'Finish'.");
        confirmText.setEditable(false);
        confirmText.setFont(new Font("Dialog", 1, 12));
        // The icon spans nine rows (0 to 8) with weighty 1 and a NORTHWEST anchor, so it stays
        // top-left while the text column uses columns 1 and 2.
        panel9.add(iconLabel, new GridBagConstraints(0, 0, 1, 9, 0.0D, 1.0D,
                GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(30, 10, 10, 10), 0, 0));
        panel9.add(infoLabelArea, new GridBagConstraints(1, 0, 2, 1, 1.0D, 0.0D,
                GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(30, 10, 0, 10), 0, 0));
        panel9.add(primaryLabel, new GridBagConstraints(1, 3, 2, 1, 0.0D, 0.0D,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 0, 10), 0, 0));
        panel9.add(primaryPortField, new GridBagConstraints(1, 4, 2, 1, 0.0D, 0.0D,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 10, 0, 5), 0, 0));
        panel9.add(secondaryLabel, new GridBagConstraints(1, 5, 2, 1, 0.0D, 0.0D,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 0, 10), 0, 0));
        panel9.add(secondaryPortField, new GridBagConstraints(1, 6, 2, 1, 0.0D, 0.0D,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 10, 0, 5), 0, 0));
        // Name label and field land in rows 1 and 2, above the port rows 3 to 6, although they are
        // added after them; GridBagLayout places components by gridy, not by add order.
        panel9.add(nameLabel, new GridBagConstraints(1, 1, 2, 1, 0.0D, 0.0D,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 0, 10), 0, 0));
        panel9.add(nameField, new GridBagConstraints(1, 2, 2, 1, 0.0D, 0.0D,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 10, 0, 5), 0, 0));
        // The type row occupies row 7. When it is skipped, row 7 has no components and takes no
        // height, so the confirm text moves up.
        if (showTypeFields)
        {
            panel9.add(typeLabel, new GridBagConstraints(1, 7, 1, 2, 0.0D, 1.0D,
                    GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
            panel9.add(typeValueLabel, new GridBagConstraints(2, 7, 1, 1, 0.0D, 0.0D,
                    GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(10, 5, 0, 10), 0, 0));
        }
        // The confirm text gets weightx and weighty 1 with BOTH fill, so it absorbs spare space
        // and keeps the rows above packed at the top.
        panel9.add(confirmText, new GridBagConstraints(1, 8, 2, 1, 1.0D, 1.0D,
                GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(5, 10, 0, 5), 0, 0));
    }

    public String getTitle()
    {
        return "Confirm";
    }

    public void prepare()
    {
    }

    /**
     * On this step Next is always disabled; Finish follows the model's isComplete result.
     */
    public void updateButtons()
    {
        RedundancyRow row = ((RedundancyWizardModel) getWizard()).getSelection();
        getButtonBar().setButtonEnabled("Next", false);
        getButtonBar().setButtonEnabled("Finish", ((RedundancyWizardModel) getWizard()).isComplete());
    }

    public JPanel createPanel(AbstractWizardStep prevStep)
    {
        return panel9;
    }

    public String getHelpId()
    {
        return "Software_Redundancy_Wizard_Confirmation";
    }

    public void onEnter()
    {
        // The selection must be non-null, because its getters are called without a check.
        RedundancyWizardModel model = (RedundancyWizardModel) getWizard();
        RedundancyRow row = model.getSelection();
        primaryPortField.setText(model.describePort(row.getPrimary()));
        secondaryPortField.setText(model.describePort(row.getSecondary()));
        String name = row.getName();
        // A null name is shown as an empty field rather than as the text null.
        nameField.setText(name == null ? "" : row.getName());
        // An active row is labelled Intermodule and any other row Normal, replacing the Normal set
        // in initComponents.
        typeValueLabel.setText(row.isActive() ? "Intermodule" : "Normal");
        updateButtons();
    }
}
