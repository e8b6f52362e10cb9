/*
 * First port-selection step of the redundancy wizard. It shows an instruction and a read-only
 * field with the model's description of the selected primary port, and it enables Next once a
 * primary port is set. onEnter resets the selection's secondary port, shows the primary and
 * re-evaluates the buttons. createPanel returns the same panel every time.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.border.Border;

import lucent.util.ViewUtils;

public class PrimaryPortPanel extends AbstractWizardStep
{
    public ImageIcon icon = new ImageIcon(ViewUtils.getImage("redun2.gif", "wizard.gif"));
    public JPanel panel6 = new JPanel();
    public JLabel iconLabel = new JLabel();
    public Border border;
    public GridBagLayout layout = new GridBagLayout();
    public JTextField primaryPortField = new JTextField();
    public JLabel primaryPortLabel = new JLabel();
    public JTextPane infoPane = new JTextPane();

    public PrimaryPortPanel()
    {
        // Build errors are printed and swallowed, leaving a possibly incomplete panel.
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
        // Empty border with the same 30, 10, 10, 10 spacing as the icon's insets.
        border = BorderFactory.createEmptyBorder(30, 10, 10, 10);
        iconLabel.setIcon(icon);
        // Top alignment keeps the icon at the top of its three-row cell.
        iconLabel.setVerticalAlignment(JLabel.TOP);
        panel6.setOpaque(false);
        panel6.setLayout(layout);
        primaryPortField.setMinimumSize(new Dimension(120, 25));
        primaryPortField.setOpaque(false);
        primaryPortField.setPreferredSize(new Dimension(120, 25));
        primaryPortField.setEditable(false);
        primaryPortLabel.setForeground(Color.black);
        primaryPortLabel.setText("Primary Port:");
        infoPane.setOpaque(false);
        infoPane.setBorder(null);
        // A minimum of 354 by 100 keeps room for the instruction text when the panel shrinks.
        infoPane.setMinimumSize(new Dimension(354, 100));
        infoPane.setEditable(false);
        infoPane.setFont(new Font("Dialog", 1, 12));
        infoPane
                .setText("Please Select the first port of the port redundancy connection\n");
        // The icon in column 0 spans rows 0 to 2; column 1 stacks the instruction, the label and
        // the field.
        panel6.add(iconLabel, new GridBagConstraints(0, 0, 1, 3, 0.0D, 1.0D,
                GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets(30, 10, 10, 10), 0, 0));
        // The field's cell has weightx and weighty 1, so it takes the spare space. NONE fill and
        // the NORTHWEST anchor keep the field itself 120 by 25 at the top-left.
        panel6.add(primaryPortField, new GridBagConstraints(1, 2, 1, 1, 1.0D, 1.0D,
                GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 10, 0, 5), 0, 0));
        panel6.add(primaryPortLabel, new GridBagConstraints(1, 1, 1, 1, 0.0D, 0.0D,
                GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 10, 5, 10), 0, 0));
        panel6.add(infoPane, new GridBagConstraints(1, 0, 1, 1, 1.0D, 0.0D, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(30, 10, 0, 10), 0, 0));
    }

    public void updateButtons()
    {
        RedundancyRow row = ((RedundancyWizardModel) getWizard()).getSelection();
        // Next depends only on a primary port being set; Finish uses the model's overall
        // completeness.
        getButtonBar().setButtonEnabled("Next", row.getPrimary() != null);
        getButtonBar().setButtonEnabled("Finish", ((RedundancyWizardModel) getWizard()).isComplete());
    }

    public String getTitle()
    {
        return "Primary Port";
    }

    public void prepare()
    {
    }

    public JPanel createPanel(AbstractWizardStep prevStep)
    {
        return panel6;
    }

    public void onEnter()
    {
        RedundancyWizardModel model = (RedundancyWizardModel) getWizard();
        RedundancyRow row = model.getSelection();
        // entering this step discards any previously chosen secondary port
        row.setSecondary(null);
        // The secondary is cleared before updateButtons runs, so Finish is evaluated with no
        // secondary set.
        primaryPortField.setText(model.describePort(row.getPrimary()));
        updateButtons();
    }

    public String getHelpId()
    {
        return "Software_Redundancy_Wizard_Primary_Port_Selection";
    }
}
