/*
 * A Swing panel for choosing switch-back behaviour: disabled, immediate, or after a number of
 * seconds typed into a text field. Each radio button click and each edit of the field goes through
 * updateState, which recolours the field and passes the value from getValue to canAccess. dispatch
 * loads an outside value into the controls with updatesEnabled switched off, so its own
 * setSelected and setText calls do not re-enter updateState. An entry counts as invalid when
 * "After" is selected and the seconds are missing or rejected by the view model's property;
 * isTimedOut checks this, and isEditable and dispatch both use it.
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
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class SwitchBackPanel extends BasePanel {
    public static final Dimension SIZE = new Dimension(500, 70);

    public JRadioButton immediateButton = new JRadioButton();
    public JRadioButton disabledButton = new JRadioButton();
    public GridBagLayout outerLayout = new GridBagLayout();
    public JPanel afterPanel = new JPanel();
    public GridBagLayout afterLayout = new GridBagLayout();
    public JRadioButton afterButton = new JRadioButton();
    public JTextField timeoutField = new JTextField();
    public JLabel secondsLabel = new JLabel();
    public JLabel titleLabel = new JLabel();
    public Border fieldBorder;
    /**
     * This colour is always set as the field's background, but it is painted only while the field
     * is opaque, which refreshTimeoutField ties to isTimedOut.
     */
    public Color errorColor = new Color(255, 125, 125);

    public JPanel contentPanel = new JPanel();
    public SwitchBackPanel() {
        initComponents();
    }

    public void initComponents() {
        // Replaces the JPanel created above with the panel itself, so every component below is
        // added directly to this panel.
        contentPanel = this;
        fieldBorder = BorderFactory.createLineBorder(Color.black);

        contentPanel.setLayout(outerLayout);
        titleLabel.setText("Switch back (sec)");

        ButtonGroup group = new ButtonGroup();

        contentPanel.setOpaque(false);
        disabledButton.setOpaque(false);
        immediateButton.setOpaque(false);
        afterPanel.setOpaque(false);
        afterButton.setOpaque(false);
        // Making all the parts non-opaque lets the parent's background show through; the field's
        // opacity is switched again later to show the error colour.
        timeoutField.setOpaque(false);

        // The group keeps at most one button selected. At start none is selected, so getValue
        // falls to the seconds branch and returns null for the empty field.
        group.add(immediateButton);
        group.add(disabledButton);
        group.add(afterButton);

        immediateButton.addActionListener(actionListener);
        disabledButton.addActionListener(actionListener);
        afterButton.addActionListener(actionListener);

        immediateButton.setText("Immediately");
        disabledButton.setText("Disabled");
        afterButton.setText("After");

        // Fixing all three sizes at 35x21 keeps GridBagLayout from resizing the field even though
        // it has horizontal fill.
        timeoutField.setMaximumSize(new Dimension(35, 21));
        timeoutField.setMinimumSize(new Dimension(35, 21));
        timeoutField.setPreferredSize(new Dimension(35, 21));
        timeoutField.getDocument().addDocumentListener(documentListener);

        secondsLabel.setText("sec");
        afterPanel.setLayout(afterLayout);
        // Layout: the title sits in column 0, row 0, and takes the spare width. The three choices
        // are stacked in column 2, rows 0 to 2, with a 20 pixel indent. The After row is its own
        // panel holding the button, the field and the "sec" label.
        contentPanel.add(disabledButton, new GridBagConstraints(2, 0, 1, 1, 0.0, 1.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 20, 0, 0), 0, 0));
        contentPanel.add(immediateButton, new GridBagConstraints(2, 1, 1, 1, 0.0, 1.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 20, 0, 0), 0, 0));
        contentPanel.add(afterPanel, new GridBagConstraints(2, 2, 1, 1, 0.95, 1.0
            , GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0, 20, 0, 0), 0, 0));
        afterPanel.add(afterButton, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        afterPanel.add(timeoutField, new GridBagConstraints(1, 0, 1, 1, 0.2, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        afterPanel.add(secondsLabel, new GridBagConstraints(2, 0, 1, 1, 1.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
        contentPanel.add(titleLabel, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    }

    public ActionListener actionListener = new ActionListener() {
        public void actionPerformed(ActionEvent e) {
            // Moves focus to the field when After is chosen so the seconds can be typed at once;
            // state is refreshed for every button.
            if (e.getSource() == afterButton) {
                timeoutField.requestFocus();
            }
            updateState();
        }
    };

    /**
     * Fires for each edit, including setText inside dispatch; updateState ignores those calls
     * while updatesEnabled is false.
     */
    public DocumentListener documentListener = new DocumentListener() {
        public void insertUpdate(DocumentEvent e) {
            onInputChanged();
        }

        public void removeUpdate(DocumentEvent e) {
            onInputChanged();
        }

        public void changedUpdate(DocumentEvent e) {
            onInputChanged();
        }
    };

    /**
     * Called whenever the text of the timeout field changes.
     */
    public void onInputChanged() {
        updateState();
    }

    public void updateState() {
        // False only while dispatch is loading values, so loading never triggers a refresh or a
        // canAccess call.
        if (!updatesEnabled) {
            return;
        }

        refreshTimeoutField();

        canAccess(getValue());
    }

    public void dispatch(String titleText
        , Object value
        , Object[] possibleValues
        , boolean isMutable
        , boolean disableAll
        , boolean acceptRegardless) {

        // The enabled flags are applied before the early return below, so disableAll takes effect
        // even when the value is not loaded.
        titleLabel.setEnabled(!disableAll);
        timeoutField.setEnabled(!disableAll);
        immediateButton.setEnabled(!disableAll);
        afterButton.setEnabled(!disableAll);
        disabledButton.setEnabled(!disableAll);
        secondsLabel.setEnabled(!disableAll);

        // Unless acceptRegardless is set, an invalid After entry in progress is kept: dispatch
        // returns without overwriting the user's input.
        if (!acceptRegardless && isTimedOut()) {
            return;
        }

        setUpdatesEnabled(false);

        titleLabel.setText(titleText);
        // RedundancyStrings.immediately and none select their buttons; an Integer such as 30
        // selects After and writes "30"; any other value leaves the selection unchanged.
        if (RedundancyStrings.immediately.equals(value)) {
            immediateButton.getModel().setSelected(true);
        } else if (RedundancyStrings.none.equals(value)) {
            disabledButton.getModel().setSelected(true);
        } else if (value instanceof Integer) {
            afterButton.getModel().setSelected(true);
            timeoutField.setText("" + value);
        }

        refreshTimeoutField();

        setUpdatesEnabled(true);
    }

    /**
     * Returns RedundancyStrings.none, RedundancyStrings.immediately
     * or the entered number of seconds (null if it is not a number).
     */
    public Object getValue() {
        Object value = null;

        if (disabledButton.isSelected()) {
            value = RedundancyStrings.none;
        } else if (immediateButton.isSelected()) {
            value = RedundancyStrings.immediately;
        } else {
            // Anything other than Disabled or Immediately, including no selection, is read as the
            // typed seconds.
            value = getTimeoutSeconds();
        }

        return value;
    }

    public boolean updatesEnabled = true;

    public Integer getTimeoutSeconds() {
        Integer seconds = null;
        try {
            // Integer.decode accepts sign, decimal, "0x" hex and leading-zero octal, so "0x1E"
            // gives 30 and "010" gives 8; empty or other text throws, the exception is dropped,
            // and null is returned.
            seconds = Integer.decode(timeoutField.getText());
        } catch (Exception e) {

        }
        return seconds;
    }

    /**
     * Checks if the current input is accepted.
     */
    public synchronized boolean isEditable() {
        // True unless an After entry is currently invalid.
        return !isTimedOut();
    }

    /**
     * Checks if "After" is selected while the entered
     * seconds are missing or not accepted.
     */
    public synchronized boolean isTimedOut() {
        // For example, After with "abc" gives a null number and returns true; After with "30"
        // depends on whether the property accepts 30; Disabled or Immediately always returns
        // false.
        return (afterButton.isSelected()
            && ((getTimeoutSeconds() == null)
                || !viewModel.getProperty().isLegal(getTimeoutSeconds())));
    }

    /**
     * Refreshes the timeout field to indicate whether
     * or not its value is accepted.
     */
    public void refreshTimeoutField() {
        timeoutField.setEnabled(afterButton.isSelected());
        timeoutField.setBackground(errorColor);
        // The field is opaque, and so shows the error colour, only while the entry is invalid;
        // otherwise it stays transparent.
        timeoutField.setOpaque(isTimedOut());
    }

    public void setUpdatesEnabled(boolean enabled) {
        updatesEnabled = enabled;
    }
}
