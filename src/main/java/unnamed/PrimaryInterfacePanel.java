/*
 * Wizard step that chooses the primary interface from the interfaces held in the wizard context.
 * Each time the step is entered, the combo list is rebuilt with the current primary first, and the
 * first entry becomes the default when no primary is set yet. Picking an entry stores it as the
 * primary and clears the backup interface. Because of that, isFinishEnabled stays false until a
 * later step sets a backup again.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class PrimaryInterfacePanel extends WanBackupStep
{
    public Vector interfaceChoices = new Vector();
    public JPanel mainPanel4 = new JPanel();
    public GridBagLayout mainLayout = new GridBagLayout();
    public JScrollPane scrollPane = new JScrollPane();
    public JTextArea textArea = new JTextArea();
    public String helpText = "Please select the primary interface.";
    public JLabel primaryLabel = new JLabel();
    public JComboBox interfaceCombo = new JComboBox();
    public JPanel spacerPanel = new JPanel();

    public String getTitle()
    {
        return "Primary Interface Name";
    }

    public PrimaryInterfacePanel()
    {
        try
        {
            initComponents();
            setHelpText();
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private void initComponents() throws Exception
    {
        mainPanel4.setOpaque(false);
        mainPanel4.setLayout(mainLayout);
        primaryLabel.setText("Primary Interface:");
        interfaceCombo.setMinimumSize(new Dimension(200, 20));
        interfaceCombo.setOpaque(false);
        interfaceCombo.setPreferredSize(new Dimension(200, 20));
        interfaceCombo.addActionListener(new ActionListener()
        {

            public void actionPerformed(ActionEvent actionevent)
            {
                onPrimarySelected(actionevent);
            }
        });
        textArea.setLineWrap(true);
        textArea.setWrapStyleWord(true);
        textArea.setOpaque(false);
        textArea.setEditable(false);
        scrollPane.setBorder(null);
        scrollPane.setOpaque(false);
        scrollPane.getViewport().setOpaque(false);
        // Width 0 with a fixed height of 80 lets the horizontal fill (2) and weightx 1 decide the
        // help area's width, while the height stays put.
        scrollPane.setPreferredSize(new Dimension(0, 80));
        scrollPane.setMinimumSize(new Dimension(0, 80));
        spacerPanel.setOpaque(false);
        mainPanel4.add(scrollPane, new GridBagConstraints(0, 0, 1, 1, 1.0D, 0.0D, 10, 2, new Insets(0, 0, 0, 0), 0, 0));
        scrollPane.getViewport().add(textArea, null);
        mainPanel4.add(primaryLabel, new GridBagConstraints(0, 3, 2, 1, 0.0D, 0.0D, 17, 0, new Insets(5, 0, 0, 0), 8, 7));
        mainPanel4.add(interfaceCombo, new GridBagConstraints(0, 4, 1, 1, 0.0D, 0.0D, 17, 0, new Insets(0, 0, 0, 0), 5, 0));
        // The spacer in row 7 has weighty 1, so it takes the spare height and keeps the label and
        // combo near the top.
        mainPanel4.add(spacerPanel, new GridBagConstraints(0, 7, 1, 1, 0.0D, 1.0D, 10, 1, new Insets(0, 0, 0, 0), 0, 0));
    }

    public void setHelpText()
    {
        textArea.setText(helpText);
    }

    public void onPrimarySelected(ActionEvent actionevent)
    {
        WanBackupEntry wanbackupentry = (WanBackupEntry) interfaceCombo.getSelectedItem();
        getWanContext().setPrimaryInterface(wanbackupentry);
        // Any earlier backup choice is dropped whenever the primary changes, which turns Finish
        // off until a backup is chosen again.
        getWanContext().setBackupInterface((WanBackupEntry) null);
        interfaceCombo.setToolTipText(toStringOrNull(wanbackupentry));
        updateButtons();
    }

    public void onEnter()
    {
        // onEnter can run many times, so the list is emptied first. Otherwise entries from a
        // previous visit would be added again.
        if (interfaceChoices.size() != 0)
            interfaceChoices.clear();
        // The current primary interface is listed first
        if (getWanContext().getPrimaryInterface() != null)
            interfaceChoices.add(getWanContext().getPrimaryInterface());
        // A clone is used so the remove below does not change the context's own interface list.
        // Example: interfaces [A, B, C] with primary B give the choices [B, A, C].
        Vector vector = (Vector) getWanContext().getInterfaces().clone();
        if (vector != null)
        {
            vector.remove(getWanContext().getPrimaryInterface());
            interfaceChoices.addAll(vector);
        }
        // A DefaultComboBoxModel built from a non-empty Vector selects its first element, which is
        // the current primary when one exists.
        interfaceCombo.setModel(new DefaultComboBoxModel(interfaceChoices));
        // When no primary exists yet, the first listed interface becomes the primary. An empty
        // list leaves it null.
        if (getWanContext().getPrimaryInterface() == null
            && !interfaceChoices.isEmpty())
            getWanContext().setPrimaryInterface((WanBackupEntry) interfaceChoices
                .elementAt(0));
        interfaceCombo.setToolTipText(toStringOrNull(interfaceCombo.getSelectedItem()));
        updateButtons();
    }

    public void prepare()
    {
    }

    /**
     * Finish needs a backup interface in the context before the parent's own check is consulted.
     */
    public boolean isFinishEnabled()
    {
        if (getWanContext().getBackupInterface() == null)
            return false;
        else
            return super.isFinishEnabled();
    }

    public JPanel getContentPanelForStep()
    {
        return mainPanel4;
    }

    public JPanel getImagePanelForStep()
    {
        return null;
    }

    public String getStepId()
    {
        return "bkp_wiz_select_primary";
    }

    public String getImageNameForStep()
    {
        return "WANwizard03.gif";
    }
}
