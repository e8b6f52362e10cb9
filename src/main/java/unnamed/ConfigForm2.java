/*
 * Swing panel that shows a ConfigFormModel2's own panel above a Refresh and Apply button bar. init
 * wires the buttons to RefreshListener and ApplyListener, and listens to the model so each model
 * change recomputes the buttons. It also resets the model once. Apply is enabled only when the
 * model has changes that pass validate. apply and reloadForm both end by resetting the model and
 * updating the buttons, and subclasses can override reloadForm to reload first.
 */
package unnamed;

import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import lucent.util.ViewUtils;

public class ConfigForm2 implements ConfigPanel {

    private static final Log LOG = LogManager.getLogger("jaltatia.config.form.BasicFormDialog");

    public void init(ConfigFormModel2 model) {
        this.model = model;
        refreshButton = new JButton("Refresh");
        applyButton = new JButton("Apply");
        refreshButton.setToolTipText("Refresh");
        applyButton.setToolTipText("Apply Changes");
        refreshButton.setOpaque(false);
        applyButton.setOpaque(false);
        // Must run after both buttons are created, since createButtonPanel reads them.
        createButtonPanel();
        refreshButton.addActionListener(new RefreshListener(this));
        refreshButton.setEnabled(false);
        applyButton.addActionListener(new ApplyListener(this));
        applyButton.setEnabled(false);
        panel.setLayout(new BorderLayout());
        panel.add(this.model.getPanel(), "Center");
        panel.add(buttonPanel, "South");
        panel.setOpaque(false);
        this.model.addChangeListener(new ChangeListener() {

            public void stateChanged(ChangeEvent ev) {
                updateButtons();
            }
        });
        // A failed first reset is only logged; the buttons are still updated below.
        try {
            this.model.reset();
        } catch (Exception e) {
            LOG.error("Failed in: init ", e);
        }
        updateButtons();
    }

    public void createButtonPanel() {
        buttonPanel = ViewUtils.createButtonBar(new JButton[] {
            refreshButton, applyButton
        });
    }

    public String getName() {
        return model.getTitle();
    }

    public JPanel getPanel() {
        return panel;
    }

    public void setListener(PanelListener listener) {
    }

    /**
     * Runs reloadForm through ViewUtils.runTask with this panel. Failures are logged, not shown to
     * the user.
     */
    public void refresh() {
        ViewUtils.runTask(new Runnable() {

            public void run() {
                try {
                    reloadForm();
                } catch (Exception e) {
                    getLog().error("Failed in: start ", e);
                }
            }
        }, getPanel());
    }

    public void reloadForm() throws Exception {
        model.reset();
        updateButtons();
    }

    /**
     * yesno decides whether dialogs appear, and they also need the panel to be displayable. If
     * doApply throws, the error is logged and the method returns without a reset. If it returns a
     * bundle with exceptions, a warning is shown and the model is still reset, as on success.
     */
    public void apply(boolean yesno) {
        ErrorBundle problems = null;
        try {
            problems = model.doApply();
        } catch (Exception e) {
            LOG.error("Failed in: apply ", e);
            if (yesno && panel.isDisplayable()) {
                JOptionPane.showMessageDialog(panel, e.getMessage(), getName(), JOptionPane.ERROR_MESSAGE);
            }
            return;
        }
        if (problems != null && !problems.getExceptions().isEmpty()) {
            LOG.error("Exception in BasicFormDialog.apply(boolean)", problems);
            if (yesno && panel.isDisplayable()) {
                JOptionPane.showMessageDialog(panel, "The Operation Could Not Be Fully Completed", getName(), JOptionPane.WARNING_MESSAGE);
            }
        }
        model.reset();
        updateButtons();
    }

    /**
     * An exception from validate is caught and keeps Apply disabled.
     */
    public boolean canApply() {
        if (!model.isChanged()) {
            return false;
        }
        try {
            model.validate();
            return true;
        } catch (Exception e) {
        }
        return false;
    }

    public void updateButtons() {
        applyButton.setEnabled(canApply());
        refreshButton.setEnabled(true);
    }

    /**
     * Returns true without asking when the model is unchanged. Otherwise it asks whether to
     * discard the changes. Yes resets the model, ignoring reset errors, and returns true; No
     * returns false. Closing the dialog gives -1, which also returns true.
     */
    public boolean isDirty() {
        if (!model.isChanged()) {
            return true;
        }
        int value = JOptionPane.showOptionDialog(panel, "The changes that you have made will be lost.\nDo you want to continue?", getName(), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, new Object[] {
            "Yes", "No"
        }, "Yes");
        if (value == 0) {
            try {
                model.reset();
            } catch (Exception e) {
            }
            return true;
        }
        if (value == 1) {
            return false;
        } else {
            return true;
        }
    }

    public static Log getLog() {
        return LOG;
    }

    public JPanel panel = new JPanel();
    public Exception lastError = null;
    public ConfigFormModel2 model = null;
    public JButton refreshButton = null;
    public JButton applyButton = null;
    public JPanel buttonPanel = null;

}
