/*
 * Second port-selection step. It shows the chosen primary port and the selected secondary port,
 * both read-only and described by the wizard model, above a fixed note that the secondary stays
 * blocked until the primary fails. onEnter fills both fields from the model's current selection
 * and then calls updateButtons. updateButtons enables Next once a secondary port is set, and
 * Finish when the model reports completion. createPanel returns the same panel instance on every
 * call.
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

public class SecondaryPortPanel extends AbstractWizardStep
{
    public JPanel panel7 = new JPanel();
    public ImageIcon icon = new ImageIcon(ViewUtils.getImage("redun3.gif", "wizard.gif"));
    public GridBagLayout layout = new GridBagLayout();
    public JLabel iconLabel = new JLabel();
    public JTextArea descriptionArea = new JTextArea();
    public JLabel primaryLabel = new JLabel();
    public JTextField primaryPortField = new JTextField();
    public JLabel secondaryLabel = new JLabel();
    public JTextField secondaryPortField = new JTextField();

    public SecondaryPortPanel()
    {
        try
        {
            // As in the other steps, a failure while building is only printed.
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
        panel7.setOpaque(false);
        panel7.setLayout(layout);
        primaryLabel.setForeground(Color.black);
        primaryLabel.setText("Primary Port:");
        primaryPortField.setMinimumSize(new Dimension(120, 25));
        primaryPortField.setOpaque(false);
        primaryPortField.setPreferredSize(new Dimension(120, 25));
        primaryPortField.setEditable(false);
        // No line wrap is set on this area, so the explicit newlines in its text decide where the
        // lines break.
        descriptionArea.setDoubleBuffered(true);
        descriptionArea.setOpaque(false);
        descriptionArea.setEditable(false);
        descriptionArea.setFont(new Font("Dialog", 1, 12));
        secondaryLabel.setText("Secondary Port:");
        secondaryLabel.setForeground(Color.black);
        secondaryPortField.setPreferredSize(new Dimension(120, 25));
        secondaryPortField.setEditable(false);
        secondaryPortField.setMinimumSize(new Dimension(120, 25));
        secondaryPortField.setOpaque(false);
        // The icon spans rows 0 to 4 in column 0. Column 1 holds the description, the primary
        // label and field, then the secondary label and field.
        panel7.add(iconLabel, new GridBagConstraints(0, 0, 1, 5, 0.0D, 1.0D,
                GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(30, 10, 10, 10), 0, 0));
        panel7.add(descriptionArea, new GridBagConstraints(1, 0, 1, 1, 1.0D, 0.0D, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(30, 10, 0, 10), 0, 0));
        panel7.add(primaryLabel, new GridBagConstraints(1, 1, 1, 1, 0.0D, 0.0D,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 5, 5), 0, 0));
        panel7.add(primaryPortField, new GridBagConstraints(1, 2, 1, 1, 0.0D, 0.0D,
                GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 10, 0, 10), 0, 0));
        panel7.add(secondaryLabel, new GridBagConstraints(1, 3, 1, 1, 0.0D, 0.0D,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 5, 5), 0, 0));
        // The secondary field spans two columns and has weighty 1, so its row absorbs spare height
        // and the rows above stay packed at the top.
        panel7.add(secondaryPortField, new GridBagConstraints(1, 4, 2, 1, 0.0D, 1.0D,
                GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 10, 0, 10), 0, 0));
        descriptionArea.setText("Please Select the secondary (redundant)\nport of the port redundancy connection.\nNote: this port will be blocked until \na failure is detected in the primary port.");
    }

    public void updateButtons()
    {
        RedundancyRow row = ((RedundancyWizardModel) getWizard()).getSelection();
        // Next needs a secondary port to be set.
        getButtonBar().setButtonEnabled("Next", row.getSecondary() != null);
        getButtonBar().setButtonEnabled("Finish", ((RedundancyWizardModel) getWizard()).isComplete());
    }

    public String getTitle()
    {
        return "Secondary Port";
    }

    public void prepare()
    {
    }

    public JPanel createPanel(AbstractWizardStep prevStep)
    {
        return panel7;
    }

    public String getHelpId()
    {
        return "Software_Redundancy_Wizard_Secondary_Port_Selection";
    }

    public void onEnter()
    {
        RedundancyWizardModel model = (RedundancyWizardModel) getWizard();
        RedundancyRow row = model.getSelection();
        // Both fields are rewritten from the model each time onEnter runs, so they reflect changes
        // made by other steps, such as the primary step clearing the secondary.
        primaryPortField.setText(model.describePort(row.getPrimary()));
        secondaryPortField.setText(model.describePort(row.getSecondary()));
        updateButtons();
    }
}
