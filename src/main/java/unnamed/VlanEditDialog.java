package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Enumeration;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

import lucent.util.ViewUtils;

/**
 * This class handles the dialog for editing VLAN names and adding VLANs, as well
 * as updating data (the Vlan objects.)
 */
public class VlanEditDialog extends InfoPanel {
    public VlanConfig controller;
    public NumberTextField numberField = new NumberTextField();
    public JTextField nameField = new JTextField();

    public JLabel messageLabel = new JLabel("", JLabel.CENTER);

    public JPanel contentPanel = new JPanel(new BorderLayout());
    public JButton okButton = new JButton("OK");
    public JButton cancelButton = new JButton("Cancel");
    public JPanel buttonPanel = null;

    public JPanel formPanel = new JPanel(new GridLayout(0, 2));
    public JPanel extraPanel = new JPanel();

    // Are we adding (vs editing) a VLAN?
    public boolean adding = true;

    // Set once the dialog has been cancelled or hidden.
    public boolean cancelled = false;

    // The name shown when editing started.
    public String originalName = "";

    // The message dialog currently shown, if any.
    public JDialog dialog = null;

    public VlanEditDialog(VlanConfig controller) {
        super(true, "", false, false, false, false);

        this.controller = controller;

        // Limit the VLAN ID field to the network's range.
        numberField.setRange(controller.getNetwork().getMinVlanId(), controller.getNetwork().getMaxVlanId());
        buildLayout();

        // If the user tabs into the name field, and we're adding a VLAN, check
        // the VLAN ID for conflicts right away.
        nameField.addFocusListener(new FocusAdapter() {
                public void focusGained(final FocusEvent event) {
                    // Checked later on the event queue.
                    SwingUtilities.invokeLater(new Runnable() {
                            public void run() {
                                // The flag is read only when the queued check runs, so a cancel
                                // press made in the meantime stops it.
                                if (cancelled) { return; }
                                if (!adding) {
                                    return;
                                }

                                int number = numberField.getNumber();
                                String name = nameField.getText();
                                // checkVlanId reports its own errors. Once the ID passes, the
                                // dialog switches to edit mode: the ID field locks and adding
                                // turns false, so submit will not recheck the ID.
                                if (checkVlanId(number)) {
                                    showEditDialog(number, name, getText());
                                }
                            }
                        });
                }
            });

        // Clicking OK submits the form.
        okButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent event) {
                    submit();
                }
            });

        // Pressing cancel sets the cancelled flag and hides the dialog.
        cancelButton.addMouseListener(new MouseAdapter() {
                // Acts on press rather than release. Setting cancelled first keeps queued checks
                // and error dialogs silent.
                public void mousePressed(MouseEvent event) {
                    cancelled = true;
                    cancel();
                }
            });

        // Limit the VLAN Name to 16 characters.
        nameField.setDocument(new PlainDocument() {
                public void insertString(int offset, String str, AttributeSet a)
                    throws BadLocationException {
                    // updateOkButton runs whether or not the text was added.
                    if (getLength() < 16) {
                        super.insertString(offset, str, a);
                    } else {
                        Toolkit.getDefaultToolkit().beep();
                    }
                    updateOkButton();
                }

                public void remove(int offset, int length)
                    throws BadLocationException {
                    super.remove(offset, length);
                    updateOkButton();
                }
            });
    }

    // Build the actual layout for our dialog.
    public void buildLayout() {
        GridBagLayout g = new GridBagLayout();

        JLabel idLabel = new JLabel("VLAN ID:");
        JLabel nameLabel = new JLabel("VLAN Name:");

        formPanel.setBorder(BorderFactory.createEmptyBorder(10, 15, 15, 15));

        // GridLayout(0, 2) fills row by row, so labels and fields must be added in pairs.
        formPanel.add(idLabel);
        formPanel.add(numberField);
        formPanel.add(nameLabel);
        formPanel.add(nameField);

        buttonPanel = ViewUtils.a(new JButton[] { okButton, cancelButton });

        contentPanel.add(formPanel, BorderLayout.NORTH);
        contentPanel.add(extraPanel, BorderLayout.CENTER);
        contentPanel.add(buttonPanel, BorderLayout.SOUTH);

        setLayout(new BorderLayout());
        add(messageLabel, BorderLayout.NORTH);
        add(contentPanel, BorderLayout.CENTER);

        messageLabel.setForeground(Color.blue);

        DialogUtils.layoutDialog(this, false);
    }

    // Show the dialog for adding a new VLAN.
    public void showAddDialog(String title) {
        adding = true;
        cancelled = false;

        // OK stays disabled until a name is typed, since the name document enables it.
        okButton.setEnabled(false);
        // The range is read again each time the dialog opens, so it follows the network's current
        // limits.
        numberField.setRange(controller.getNetwork().getMinVlanId(), controller.getNetwork().getMaxVlanId());
        numberField.setText("");
        nameField.setText("");
        numberField.setEnabled(true);

        // Shows -1 when no ID is free.
        messageLabel.setText("The first available VLAN ID is " + findFreeVlanId(1) + ".");
        setText(title);

        // The dialog is shown first; the focus request is queued behind it.
        setVisible(true);
        requestFocusLater(numberField);
    }

    // Show the dialog for updating the name of an existing VLAN.
    public void showEditDialog(int number, String name, String title) {
        adding = false;
        cancelled = false;

        okButton.setEnabled(false);
        numberField.setRange(controller.getNetwork().getMinVlanId(), controller.getNetwork().getMaxVlanId());
        // setText also triggers updateBackground and updateOkButton. The latter still compares
        // against the previous originalName, which is why it runs again at the end.
        numberField.setText("" + number);
        nameField.setText(name);

        // This allows us to disable the "OK" button if the name changed and
        // then changed back.
        originalName = name;
        numberField.setEnabled(false);
        numberField.setBackground(Color.lightGray);
        numberField.setForeground(Color.black);
        messageLabel.setText("");
        setText(title);

        setVisible(true);
        requestFocusLater(nameField);
        // Update the OK button for the current name.
        updateOkButton();
    }

    // Queue the focus request on the event thread.
    public void requestFocusLater(final JComponent focusTarget) {
        SwingUtilities.invokeLater(new Runnable() {
                private final JComponent focusTargetField = focusTarget;

                public void run() {
                    focusTargetField.requestFocus();
                }
            });
    }

    public void reset() {
        cancel();
    }

    // This is called when the user cancels the form.
    public void cancel() {
        cancelled = true;
        hideDialog();
    }

    // Called when the user hits OK.
    public void submit() {
        // In add mode an empty or out-of-range ID arrives here as -1 and is rejected by
        // checkVlanId.
        int number = numberField.getNumber();
        String name = nameField.getText();

        if (!isValidInput(number, name)) {
            return;
        }

        // Errors reported while fetching the VLAN or updating the device entry do not stop the
        // submit.
        Vlan vlan = getOrCreateVlan(number, name);
        updateVlan(vlan, number, name);

        // hideDialog sets cancelled, so any error raised after this point is not shown.
        hideDialog();
        controller.getView().getTable().selectVlan(number);

        controller.applyChanges();
    }

    // Validate user input for a VLAN ID and Name. Note that we do not create
    // Vlan or VlanEntry objects here, we only poke at the lists to see if the
    // VLAN exists.
    public boolean isValidInput(int number, String name) {
        // In edit mode the ID belongs to an existing VLAN, so only the name is checked.
        if (adding && !checkVlanId(number)) {
            return false;
        }

        // checkName runs first, and the short-circuit limits each submit to one error.
        if (!checkName(name) || isNameInUse(number, name)) {
            return false;
        }

        return true;
    }

    // Dismiss the dialog and update the VLAN view.
    public void hideDialog() {
        // This also silences every later showError call. Only the message dialog held in the
        // dialog field is hidden here.
        cancelled = true;
        if (dialog != null) {
            dialog.hide();
        }
        controller.getView().setEnabled(false);
    }

    // Get or create the given VLAN. This will only be called if we know the
    // VLAN name is good.
    public Vlan getOrCreateVlan(int number, String name) {
        Vlan vlan = controller.getNetwork().getVlans().getVlan(number);

        if (vlan == null) {
            vlan = controller.getNetwork().getVlans().createVlan(number);
        }

        // The VLAN is returned even after this error.
        if (!vlan.acceptsName(name) && !vlan.isLocked()) {
            showError("Cannot update Master VLAN List.");
        }

        return vlan;
    }

    // Update the device-side entry for the given VLAN.
    public void updateVlan(Vlan vlan, int number, String name) {
        // Device entries are only updated when there is exactly one device.
        if (controller.getNetwork().getDevices().size() != 1) {
            return;
        }

        VlanDevice device = controller.getNetwork().getSingleDevice();
        updateVlanEntry(vlan, device, number, name);
    }

    // Update the corresponding VLAN in the given VLAN device.
    public void updateVlanEntry(Vlan vlan, VlanDevice device, int number, String name) {
        MemberState vlanEntry = device.getVlans().getVlan(number);

        if (vlanEntry == null) {
            // createVlan returns null on failure, and the reason comes from getLastError.
            vlanEntry = device.createVlan(number, name);

            // If we couldn't create a new VLAN entry, report the problem.
            if (vlanEntry == null) {
                showError(device.getLastError());
                return;
            }
        }

        // The device entry is renamed before the master VLAN.
        vlanEntry.getVlanInfo().setName(name);
        vlan.setName(name);
    }

    // Find an open VLAN id, starting with the given number and wrapping around
    // to 1.
    public int findFreeVlanId(int number) {
        // Search from this number up to MaxVlanNumber.
        int max = controller.getNetwork().getMaxVlanId();

        // Example: with number 5 and max 8 this tries 5, 6, 7, then 1 to 4. A start at or above
        // max goes straight to the second loop.
        for (int i = number; i < max; ++i) {
            if (controller.getNetwork().getVlans().getVlan(i) == null) {
                return i;
            }
        }

        // Then search again from 1 up to this number.
        for (int i = 1; i < number; ++i) {
            if (controller.getNetwork().getVlans().getVlan(i) == null) {
                return i;
            }
        }

        // Failure.
        return -1;
    }

    // Check the given VLAN ID for completeness and existence, and if a problem
    // exists, report the error and return false.
    public boolean checkVlanId(int number) {
        int low = controller.getNetwork().getMinVlanId();
        int high = controller.getNetwork().getMaxVlanId();

        // A negative number is the -1 from getNumber for empty, unparsable or out-of-range text.
        // The range itself is not rechecked here, and focus goes back to the ID field before the
        // modal error opens.
        if (number < 0) {
            numberField.requestFocus();
            showError("Invalid VLAN ID.\n" + "Please enter a VLAN ID between " + low + " and " +
                high + ".");
            return false;
        }

        // Conflict with an existing VLAN ID.
        if (controller.getNetwork().getVlans().getVlan(number) != null) {
            numberField.requestFocus();

            // Suggest the next free ID after the conflicting one, wrapping to 1. A result of -1
            // means every ID is taken.
            int freeId = findFreeVlanId(number + 1);

            if (freeId < 0) {
                showError("VLAN " + number + " already exists.\n" + "There is no available VLAN ID.");
            } else {
                showError("VLAN " + number + " already exists.\n" + "The next available VLAN ID is " +
                    freeId + ".");
            }

            return false;
        }

        return true;
    }

    // Check the given VLAN Name for validity, and report failure.
    public boolean checkName(String name) {
        // Don't allow empty Names.
        if (NameValidator.isEmpty(name)) {
            showError("VLAN Name cannot be empty.");
            return false;
        }

        if (NameValidator.containsSpaces(name)) {
            showError("VLAN Name cannot include spaces.");
            return false;
        }

        return true;
    }

    // Returns true, and reports it, if another VLAN already uses the name.
    public boolean isNameInUse(int id, String name) {
        for (Enumeration e = controller.getNetwork().getVlans().elements(); e.hasMoreElements();) {
            Vlan vlan = (Vlan) e.nextElement();

            // Skipping the VLAN's own ID lets an edit keep its current name or change only its
            // case.
            if (vlan.getId() == id) {
                continue;
            }

            // The match ignores case, so "Sales" clashes with "SALES". A VLAN with a null name
            // never matches.
            if (name.equalsIgnoreCase(vlan.getName())) {
                showError("VLAN name already in use.");
                return true;
            }
        }

        return false;
    }

    // Display an error message to the user in a modal dialog.
    public void showError(String text) {
        // Nothing is shown once the dialog has been cancelled or hidden.
        if (cancelled) {
            return;
        }

        showMessage(this, text, getText() + " - " + controller.getDialogTitle(), JOptionPane.ERROR_MESSAGE);
    }

    // Display a message to the user in a separate dialog.
    public void showMessage(Component parent, Object message, String title, int messageType) {
        if (cancelled) {
            return;
        }

        JOptionPane pane = new JOptionPane(message, messageType, JOptionPane.DEFAULT_OPTION, /* icon */ null, /* options */ null, null);
        pane.setInitialValue(null);

        // Kept in the field while open so that hideDialog can close it.
        dialog = pane.createDialog(parent, title);
        pane.selectInitialValue();

        if (cancelled) {
            return;
        }

        // The dialog is modal, so this blocks until it closes, and only then is the field cleared.
        dialog.show();
        dialog = null;
    }

    // Enable the OK button only for a non-empty name that differs from the
    // original one.
    public void updateOkButton() {
        // Example: with original name "Sales", typing "Sales" or clearing the field disables OK,
        // while "Sales2" enables it.
        okButton.setEnabled(!nameField.getText()
                                      .equals(originalName) && (nameField.getText()
                                                                             .length() > 0));
    }
}
