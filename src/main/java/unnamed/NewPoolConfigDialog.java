package unnamed;

import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import lucent.util.ViewUtils;

/**
 * Dialog that edits a DHCP pool form, with Cancel and Apply buttons.
 */
public class NewPoolConfigDialog extends ConfigForm2 {

	public DhcpPoolDialog poolModel;
	public JButton cancelButton = null;
	public JButton applyButton = null;
	public JPanel buttonPanel = null;
	public static int defaultTab = 1;

    private static final Log logger = LogManager.getLogger(
            "jaltatia.config.form.NewPoolConfigTabFormDialog");
    

	/**
	 * poolModel and model are set before init, because init reads this.model and the button
	 * listeners use poolModel.
	 */
	public NewPoolConfigDialog(DhcpPoolForm form, DhcpPoolDialog dhcpPoolDialog) {
		poolModel = dhcpPoolDialog;
		this.model = form;
		this.init(this.model);
	}

	/**
	 * init uses this.model, not its argument. Apply starts disabled and is enabled only when the
	 * model has changed and validates.
	 */
	public void init(ConfigFormModel2 form) {

		// The buttons must exist before createButtons, which builds the panel from them.
		cancelButton = new JButton("Cancel");
		applyButton = new JButton("Apply");
		cancelButton.setToolTipText("Cancel");
		applyButton.setToolTipText("Apply Changes");
		cancelButton.setOpaque(false);
		applyButton.setOpaque(false);

		// Set up the control buttons.
		createButtons();

		// Set up the button listeners.
		cancelButton.addActionListener(new CancelListener(this));

		cancelButton.setEnabled(true);
		applyButton.addActionListener(new ApplyListener(this));
		applyButton.setEnabled(false);

		panel.add(buttonPanel, "South");
		panel.setOpaque(false);

		// Keep the apply button state in step with form changes.
		this.model.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				updateButtons();
			}
		});

		// A load failure is only logged; the dialog is still built and the buttons refreshed.
		try {
			applyConfig(); // Load the data to the form.
		} catch (Exception e) {
			logger.error("Failed in: init ", e);
		}

		updateButtons();
	}

	/**
	 * Apply is offered only for changed input that passes validation. A validation exception is
	 * logged and treated as not applicable.
	 */
	public boolean isInputApplicable() {

		if (!this.model.isChanged()) {
			return false;
		}

		try {
			// Call the generic validate.
			this.model.validate();	
		} catch (Exception vde) {
			logger.error("isInputApplicable is false", vde);
			return false;
		}

		return true;
	}

	public void updateButtons() {
		applyButton.setEnabled(isInputApplicable());
	}

	/** Create the control panel for the dialog. */
	public void createButtons() {

		buttonPanel = ViewUtils.createButtonPanel(new JButton[] { cancelButton, applyButton });
	}

	/**
	 * Reloads the form data.
	 */
	public void refresh() {
		ViewUtils.runTask(new Runnable() {
			public void run() {
				try {
					applyConfig();
				} catch (Exception e) {
					getLogger().error("Failed in: start ", e);
				}
			}
		}, getPanel());
	}

	/**
	 * Resets the model, dropping unsaved edits, then refreshes the Apply button.
	 */
	public void applyConfig() {
		this.model.reset();
		updateButtons();
	}

	/**
	 * @return the buttonPanel
	 */
	public JPanel getButtonPanel() {
		return buttonPanel;
	}

	public static JPanel getFormPanel(NewPoolConfigDialog dialog) {
		return dialog.panel;
	}

	/**
	 * @return the logger
	 */
	public static Log getLogger() {
		return logger;
	}

	/**
	 * Cancel and Apply both run their tasks against the same form panel.
	 */
	public static JPanel getCancelPanel(NewPoolConfigDialog dialog) {
		return dialog.panel;
	}

	public static JPanel getApplyPanel(NewPoolConfigDialog dialog) {
		return dialog.panel;
	}

/**
 *  Listener for the apply button: resets the dialog and runs the
 *  pool dialog's menu action.
 */
public static class ApplyListener implements ActionListener {
	
  private final NewPoolConfigDialog owner;

  public ApplyListener(NewPoolConfigDialog owner) {
    this.owner = owner;
  }

  public void actionPerformed(ActionEvent e)
  {
    ViewUtils.runTask(new Runnable() 
    {
        public void run()
        {
          // apply(true) runs before the pool dialog's menu action.
          owner.apply(true);
          owner.poolModel.performMenuAction(2);
        }
      }, NewPoolConfigDialog.getApplyPanel(owner));
  }

  public static NewPoolConfigDialog getOwner(ApplyListener o) {
    return o.owner;
  }
}
}
