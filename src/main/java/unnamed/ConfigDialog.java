/*
 * Wraps a ConfigFormModel2 in a panel with Refresh and Apply buttons and drives the model's
 * reload, apply, reset and validate cycle. show must run first: it stores the model, builds the
 * buttons and the panel, and subscribes to model changes so Apply tracks whether the input is both
 * changed and valid. Refresh and Apply run under a wait cursor and log their failures, showing a
 * message dialog only when the panel is displayable. Each reports its success through a
 * one-element array that the runnable sets.
 */
package unnamed;

import jaltatia.dm.config.form.app.ConfigFormDialog;
import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import lucent.util.ViewUtils;

public class ConfigDialog implements ConfigPanel, ConfigFormDialog {

    private static final Log LOG = LogManager.getLogger("jaltatia.dm.config.form.app.BasicConfigFormDialog");

    /**
     * When true, a successful apply is followed by a full reload instead of a plain reset.
     */
    public boolean readOnly;

    public ConfigFormModel2 model = null;

    public JButton refreshButton = null;

    public JButton applyButton = null;

    public JPanel buttonPanel = null;

    public JPanel contentPanel = new JPanel();

    public String title = null;

    public ConfigDialog() {
    }

    public void show(ConfigFormModel2 model) {
        show(model, false);
    }

    public void show(ConfigFormModel2 model, boolean readOnly) {

        this.model = model;
        this.readOnly = readOnly;

        createButtons();
        buttonPanel = createButtonPanel();

        contentPanel.setLayout(new BorderLayout());
        contentPanel.add(this.model.getPanel(), BorderLayout.CENTER);
        contentPanel.add(buttonPanel, BorderLayout.SOUTH);
        contentPanel.setOpaque(false);

        // Every model change re-evaluates the button states.
        this.model.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent ev) {
                updateButtons();
            }
        });

        // A reset error is logged, not thrown, so the panel is still built and updateButtons still
        // runs.
        try {
            resetModel();
        } catch (Exception e) {
            LOG.error("Failed reset();", e);
        }

        updateButtons();
    }

    /**
     * Both buttons start disabled; the first updateButtons call after show enables them.
     */
    public void createButtons() {
        refreshButton = new JButton("Refresh");
        applyButton = new JButton("Apply");

        refreshButton.setToolTipText("Refresh");
        applyButton.setToolTipText("Apply Changes");

        refreshButton.setOpaque(false);
        applyButton.setOpaque(false);

        refreshButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ev) {
                reload();
            }
        });
        refreshButton.setEnabled(false);

        applyButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ev) {
                applyChanges();
            }
        });
        applyButton.setEnabled(false);
    }

    public JPanel createButtonPanel() {
        return ViewUtils.createButtonPanel(new JButton[] {
            refreshButton, applyButton
        });
    }

    /**
     * A title set through setTitle takes precedence over the model's title.
     */
    public String getName() {
        if (title != null) {
            return title;
        }

        return model.getTitle();
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public JPanel getPanel() {
        return contentPanel;
    }

    public void setListener(PanelListener listener) {
    }

    public void refresh() {
        reload();
    }

    public void onCancel() {
    }

    /**
     * Fetches fresh values, resets the form to them and updates the buttons. Any exception stops
     * the sequence, is logged and shown, and makes the method return false. The array lets the
     * anonymous runnable set the result.
     */
    public boolean reload() {
        final boolean[] success = new boolean[] { true };
        ViewUtils.runWithWaitCursor(new Runnable() {
            public void run() {
                try {
                    reloadModel();
                    resetModel();
                    updateButtons();
                } catch (Exception ex) {
                    getLog().error("Failed reloadAction()", ex);
                    if (contentPanel.isDisplayable()) {
                        JOptionPane.showMessageDialog(contentPanel, ex.getMessage(), getName(),
                                JOptionPane.ERROR_MESSAGE);
                    }
                    success[0] = false;
                }
            }
        }, contentPanel);
        return success[0];
    }

    /**
     * An exception aborts with false and leaves the form untouched. A bundle holding exceptions
     * shows a warning and returns false, but the form is still reset. On success the form is
     * reset, or, for a read-only dialog, reloaded from the source instead.
     */
    public boolean applyChanges() {
        final boolean[] success = new boolean[] { true };
        ViewUtils.runWithWaitCursor(new Runnable() {
            public void run() {
                ErrorBundle errorBundle = null;
                try {
                    errorBundle = applyModel();
                } catch (Exception ex) {
                    getLog().error("Failed applyAction()", ex);
                    if (contentPanel.isDisplayable()) {
                        JOptionPane.showMessageDialog(contentPanel, ex.getMessage(), getName(),
                                JOptionPane.ERROR_MESSAGE);
                    }
                    success[0] = false;
                    return;
                }
                // A null bundle counts as success.
                if (errorBundle != null && !errorBundle.getExceptions().isEmpty()) {
                    getLog().error("Failed reloadAction()", errorBundle);
                    if (contentPanel.isDisplayable()) {
                        JOptionPane.showMessageDialog(contentPanel,
                                "The Operation Could Not Be Fully Completed", getName(),
                                JOptionPane.WARNING_MESSAGE);
                    }
                    success[0] = false;
                } else {
                    // The nested reload runs its own wait-cursor pass and handles its own errors;
                    // its result does not change the value this method returns.
                    if (isReadOnly()) {
                        reload();
                        return;
                    }
                }

                resetModel();
                updateButtons();
            }
        }, getPanel());
        return success[0];
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public ErrorBundle applyModel() throws Exception {
        return model.doApply();
    }

    public ErrorBundle reloadModel() throws Exception {
        return model.doReload();
    }

    public void resetModel() {
        model.reset();
    }

    /**
     * Clears the model's value and then updates the buttons; Apply stays enabled only if the
     * cleared model still reports a valid change.
     */
    public void dispose() {
        model.setValue(null);
        updateButtons();
    }

    /**
     * Apply is allowed only when the model reports a change and validate throws nothing; a
     * validation exception is logged and counted as invalid.
     */
    public boolean isInputValid() {
        if (!model.isChanged()) {
            return false;
        }

        try {
            model.validate();
            return true;
        } catch (Exception ex) {
            LOG.error("Failed in: isInputApplicable ", ex);
        }
        return false;
    }

    /**
     * Refresh is enabled unconditionally whenever this runs.
     */
    public void updateButtons() {
        applyButton.setEnabled(isInputValid());
        refreshButton.setEnabled(true);
    }

    /**
     * Returns true when it is fine to proceed: at once if nothing changed, or after the user
     * confirms losing the edits, in which case the form is reset and onCancel runs. Answering No
     * returns false; closing the prompt returns true.
     */
    public boolean isDirty() {
        if (!model.isChanged()) {
            return true;
        }
        int choice = JOptionPane.showOptionDialog(contentPanel,
                "The changes that you have made will be lost.\n"
                        + "Do you want to continue?", getName(), JOptionPane.YES_NO_OPTION,
                JOptionPane.QUESTION_MESSAGE, null, new Object[] {
                        "Yes", "No"
                }, "Yes");

        if (choice == JOptionPane.OK_OPTION) {
            try {
                // Any reset exception is discarded, and the method still returns true.
                resetModel();
            } catch (Exception ex) {
            }
            onCancel();
            return true;
        } else if (choice == JOptionPane.NO_OPTION) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Gets the logger
     */
    public static Log getLog() {
        return LOG;
    }
}
