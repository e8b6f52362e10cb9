/*
 * Wizard step that edits the failure delay and the secondary disable delay, and writes each valid
 * value into the wizard context as the user types. Document listeners on both text fields reparse
 * the text on every edit and store values in the range 0 to 3600. The two radio buttons switch
 * between a typed disable delay and the -1 sentinel for never. onEnter copies the context back
 * into the widgets. isNextEnabled and isFinishEnabled revalidate the raw field text rather than
 * trusting the context, so out-of-range or non-numeric input blocks navigation.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class BackupParamsPanel extends WanBackupStep
{
    public JLabel secondsLabel = new JLabel("seconds");
    public JPanel mainPanel3 = new JPanel();
    public GridBagLayout mainLayout = new GridBagLayout();
    public JTextPane descriptionPane = new JTextPane();
    public JScrollPane scrollPane = new JScrollPane();
    public JLabel failureDelayLabel = new JLabel();
    public JTextField failureDelayField = new JTextField();
    public String introText = "Please insert the following \nparameters to configure the \nbackup interface.\n"
        + "Failure Delay is the delay time to activate the backup interface.\n"
        + "Secondary Disable Delay is the delay time to deactivate the backup interface once the primary is up.";
    public JPanel spacerPanel = new JPanel();
    public JPanel disableOptionsPanel = new JPanel();
    public GridBagLayout disableLayout = new GridBagLayout();
    public JRadioButton neverDisableButton = new JRadioButton();
    public JRadioButton disableAfterButton = new JRadioButton();
    public Border etchedBorder;
    public TitledBorder titledBorder;
    public JTextField disableDelayField = new JTextField();

    public BackupParamsPanel()
    {
        try
        {
            // The intro text goes into descriptionPane before layout. Any exception here is only
            // printed, which can leave the panel partly built.
            setIntroText();
            initComponents();
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private void initComponents() throws Exception
    {
        etchedBorder = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(142, 142, 142));
        titledBorder = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(142, 142, 142)),
            "Secondary Disable Delay");
        mainPanel3.setLayout(mainLayout);
        failureDelayLabel.setText("Failure Delay");
        failureDelayLabel.setOpaque(false);
        descriptionPane.setBorder(null);
        descriptionPane.setOpaque(false);
        descriptionPane.setEditable(false);
        // The step starts with Disable after selected and a disable delay of "0". The ButtonGroup
        // below confirms this selection.
        disableAfterButton.setSelected(true);
        disableAfterButton.setText("Disable after");
        disableDelayField.setText("0");
        // Insert, remove and attribute changes all reparse the field. setText fires a remove and
        // then an insert, so the listener also runs when onEnter fills the field.
        disableDelayField.getDocument().addDocumentListener(new DocumentListener()
        {

            public void insertUpdate(DocumentEvent documentevent)
            {
                onDisableDelayChanged(documentevent);
            }

            public void removeUpdate(DocumentEvent documentevent)
            {
                onDisableDelayChanged(documentevent);
            }

            public void changedUpdate(DocumentEvent documentevent)
            {
                onDisableDelayChanged(documentevent);
            }
        });
        failureDelayField.setText("0");
        failureDelayField.getDocument().addDocumentListener(new DocumentListener()
        {

            public void insertUpdate(DocumentEvent documentevent)
            {
                onFailureDelayChanged(documentevent);
            }

            public void removeUpdate(DocumentEvent documentevent)
            {
                onFailureDelayChanged(documentevent);
            }

            public void changedUpdate(DocumentEvent documentevent)
            {
                onFailureDelayChanged(documentevent);
            }
        });
        // Minimum and preferred sizes are fixed so GridBagLayout cannot shrink the field to
        // nothing. The ipadx of 108 used below widens it further.
        failureDelayField.setMinimumSize(new Dimension(120, 21));
        failureDelayField.setOpaque(false);
        failureDelayField.setPreferredSize(new Dimension(120, 21));
        mainPanel3.setOpaque(false);
        spacerPanel.setOpaque(false);
        disableOptionsPanel.setLayout(disableLayout);
        disableOptionsPanel.setBorder(titledBorder);
        disableOptionsPanel.setOpaque(false);
        neverDisableButton.setOpaque(false);
        neverDisableButton.setText("Never disable");
        neverDisableButton.addActionListener(new ActionListener()
        {

            public void actionPerformed(ActionEvent actionevent)
            {
                onNeverDisableSelected(actionevent);
            }
        });
        disableDelayField.setMinimumSize(new Dimension(30, 21));
        disableDelayField.setOpaque(false);
        disableDelayField.setPreferredSize(new Dimension(30, 21));
        disableAfterButton.setOpaque(false);
        disableAfterButton.addActionListener(new ActionListener()
        {

            public void actionPerformed(ActionEvent actionevent)
            {
                onDisableAfterSelected(actionevent);
            }
        });
        // The group keeps the two radio buttons mutually exclusive. The action handlers also
        // deselect the other button and switch the field's editable state.
        ButtonGroup group = new ButtonGroup();
        group.add(neverDisableButton);
        group.add(disableAfterButton);
        group.setSelected(disableAfterButton.getModel(), true);
        // Grid rows run top to bottom: 0 description across two columns, 2 label, 3 failure field,
        // 4 disable options, 5 spacer. Anchor 17 is WEST, 10 is CENTER, and fill 0 is NONE. The
        // spacer's weighty of 1 takes the spare height, so the controls stay at the top.
        mainPanel3.add(failureDelayLabel, new GridBagConstraints(0, 2, 1, 1, 0.0D, 0.0D, 17, 0, new Insets(25, 0, 0, 0), 49, 0));
        mainPanel3.add(descriptionPane, new GridBagConstraints(0, 0, 2, 1, 1.0D, 0.0D, 10, 1, new Insets(5, 0, 0, 0), 0, 0));
        mainPanel3.add(failureDelayField, new GridBagConstraints(0, 3, 1, 1, 1.0D, 0.0D, 17, 0, new Insets(0, 0, 0, 0), 108, 0));
        mainPanel3.add(spacerPanel, new GridBagConstraints(0, 5, 1, 1, 1.0D, 1.0D, 10, 0, new Insets(0, 0, 0, 0), 392, 7));
        mainPanel3.add(disableOptionsPanel, new GridBagConstraints(0, 4, 1, 1, 1.0D, 0.0D, 17, 0, new Insets(11, 0, 13, 0), 0, 0));
        // Inside the options box, Never disable spans all three columns of row 0. Row 1 holds the
        // Disable after button, the delay field and the "seconds" label in columns 0 to 2.
        disableOptionsPanel.add(neverDisableButton, new GridBagConstraints(0, 0, 3, 1, 1.0D, 0.0D, 17, 0, new Insets(0, 0, 0, 0), 0, 0));
        disableOptionsPanel.add(disableAfterButton, new GridBagConstraints(0, 1, 1, 1, 0.10000000000000001D, 0.0D, 17, 0, new Insets(0, 0, 0, 0), 0, 0));
        disableOptionsPanel.add(disableDelayField, new GridBagConstraints(1, 1, 1, 1, 0.0D, 0.0D, 17, 0, new Insets(0, 0, 0, 0), 0, 0));
        disableOptionsPanel
            .add(secondsLabel, new GridBagConstraints(2, 1, 1, 1, 0.0D, 0.0D, 17, 0, new Insets(0, 0, 0, 0), 0, 0));
    }

    public void onEnter()
    {
        // A disable delay of -1 means the backup interface is never disabled
        if (getWanContext().getDisableDelay() == -1)
        {
            neverDisableButton.setSelected(true);
            disableAfterButton.setSelected(false);
            // Emptying the field fires its listener. An empty string fails to parse and is
            // ignored, so the context keeps -1.
            disableDelayField.setEditable(false);
            disableDelayField.setText("");
        } else
        {
            // This setText fires the listener, which writes the same value back into the context
            // and refreshes the buttons.
            disableDelayField.setText(Integer.toString(getWanContext().getDisableDelay()));
            disableAfterButton.setSelected(true);
            neverDisableButton.setSelected(false);
        }
        failureDelayField.setText(Integer.toString(getWanContext().getFailureDelay()));
    }

    public boolean isNextEnabled()
    {
        // Next needs the parent's condition, a failure delay in range, and either Never disable or
        // a valid disable delay. Example: failure "30", Never selected and an empty disable field
        // gives true, while failure "4000" gives false.
        if (super.isNextEnabled() && isValidDelay(parseDelay(failureDelayField.getText()))
            && (neverDisableButton.isSelected() || isValidDelay(parseDelay(disableDelayField.getText()))))
            return true;
        else
            return false;
    }

    public boolean isFinishEnabled()
    {
        // Finish applies the same three conditions as Next.
        if (super.isFinishEnabled() && isValidDelay(parseDelay(failureDelayField.getText()))
            && (neverDisableButton.isSelected() || isValidDelay(parseDelay(disableDelayField.getText()))))
            return true;
        else
            return false;
    }

    /**
     * Text that is not an integer throws and is caught, so the context keeps its previous value. A
     * value in range is stored. An out-of-range value such as 5000 is not stored, but it still
     * refreshes the buttons so Next turns off.
     */
    public void onDisableDelayChanged(DocumentEvent documentevent)
    {
        try
        {
            int i = (new Integer(disableDelayField.getText())).intValue();
            if (isValidDelay(i))
            {
                getWanContext().setDisableDelay(i);
                updateButtons();
            } else
            {
                updateButtons();
            }
        } catch (Exception exception)
        {
        }
    }

    /**
     * Same handling as the disable delay. A valid failure delay such as 45 is written to the
     * context straight away.
     */
    public void onFailureDelayChanged(DocumentEvent documentevent)
    {
        try
        {
            int i = (new Integer(failureDelayField.getText())).intValue();
            if (isValidDelay(i))
            {
                getWanContext().setFailureDelay(i);
                updateButtons();
            } else
            {
                updateButtons();
            }
        } catch (Exception exception)
        {
        }
    }

    public boolean isValidDelay(int i)
    {
        // The range is inclusive: 0 and 3600 pass, 3601 fails. The -1 sentinel is also rejected,
        // so a failed parseDelay never counts as valid.
        return i >= 0 && i <= 3600;
    }

    /**
     * Unparseable text maps to -1, e.g. "" or "12s". isValidDelay then rejects it instead of
     * letting an exception escape.
     */
    private int parseDelay(String text)
    {
        try
        {
            return Integer.parseInt(text);
        } catch (NumberFormatException e)
        {
            return -1;
        }
    }

    public void setIntroText()
    {
        descriptionPane.setText(introText);
    }

    public JPanel getImagePanelForStep()
    {
        return null;
    }

    public String getStepId()
    {
        return "bkp_wiz_if_params";
    }

    public String getImageNameForStep()
    {
        return "WANwizard05.gif";
    }

    public JPanel getContentPanelForStep()
    {
        return mainPanel3;
    }

    public void prepare()
    {
    }

    public String getTitle()
    {
        return "Backup Interface Parameters";
    }

    /**
     * Re-enables the field and takes its current text only if it is valid. Example: after Never,
     * the context holds -1. With an empty field, parseDelay gives -1, the context stays -1, and
     * Next stays off until a number is typed.
     */
    public void onDisableAfterSelected(ActionEvent actionevent)
    {
        neverDisableButton.setSelected(false);
        disableDelayField.setEditable(true);
        disableDelayField.setEnabled(true);
        int i = parseDelay(disableDelayField.getText());
        if (isValidDelay(i))
            getWanContext().setDisableDelay(i);
        updateButtons();
    }

    /**
     * Stores the -1 sentinel, which the confirmation step prints as Never and onEnter maps back to
     * this button. The field is locked so its text is ignored.
     */
    public void onNeverDisableSelected(ActionEvent actionevent)
    {
        disableAfterButton.setSelected(false);
        disableDelayField.setEditable(false);
        disableDelayField.setEnabled(false);
        getWanContext().setDisableDelay(-1);
        updateButtons();
    }

}
