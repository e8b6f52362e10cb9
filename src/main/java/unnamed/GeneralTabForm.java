/*
 * Builds a DHCP general-settings form with Refresh, Apply and New Pool buttons over a
 * DhcpGeneralForm model and a DhcpPoolDialog controller. The constructor stores the controller and
 * model, then initialize creates and wires the buttons. It also registers a model change listener
 * so that every model change re-runs updateButtons, and then resets the model. New Pool is enabled
 * only while the model reports no unsaved changes. Refresh runs save, which resets and reloads the
 * model and then the form, and afterwards asks the controller to refresh its tree.
 */
package unnamed;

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

public class GeneralTabForm extends ConfigForm2 {

  /**
   * Shared with NewPoolListener and RefreshListener, which call back into the dialog through it.
   */
  public DhcpPoolDialog controller = null;

  public JButton newPoolButton = null;
  /**
   * Passed as the poolIndex of the New Pool listener, so each New Pool click calls
   * controller.performMenuAction(1).
   */
  public static int addMode = 1; 
  public static int editMode =2; 
  public GeneralTabForm (DhcpGeneralForm form, DhcpPoolDialog controller){
    super();
    // Must be set before initialize, because initialize hands the controller to NewPoolListener;
    // otherwise that listener would keep null.
    this.controller =  controller;
    super.model = form;
    initialize(super.model);
  }
  public void initialize(ConfigFormModel2 form){
    // The cast throws ClassCastException if initialize is ever called with a model that is not a
    // DhcpGeneralForm.
    super.model = (DhcpGeneralForm)form;
	super.refreshButton = new JButton("Refresh");
	super.applyButton = new JButton("Apply");
	newPoolButton = new JButton("New Pool");
	super.refreshButton.setToolTipText("Refresh");
	super.applyButton.setToolTipText("Apply Changes");
	newPoolButton.setToolTipText("New DHCP Pool");
	super.refreshButton.setOpaque(false);
	super.applyButton.setOpaque(false);
	newPoolButton.setOpaque(false);
	// Must follow the creation of the three buttons, since createButtonPanel puts the current
	// button references into its array.
	createButtonPanel();
	newPoolButton.addActionListener(new NewPoolListener(controller, addMode));
	super.refreshButton.addActionListener(new RefreshListener(this));
	// Refresh and Apply start disabled; updateButtons at the end of initialize sets their state
	// from the model.
	super.refreshButton.setEnabled(false);
	super.applyButton.addActionListener(new ApplyListener(this));
	super.applyButton.setEnabled(false);
	panel.setLayout(new BorderLayout());

	/*
	 * Update the button states whenever the form changes.
	 */
	super.model.addChangeListener(new ChangeListener() {
		  public void stateChanged(ChangeEvent evt) {
			updateButtons();
		  }
	});

	// A failed reset is only logged, so construction still finishes and the button states are
	// still updated.
	try { super.model.reset(); }
	catch(Exception e) { log.error("Failed in: init ", e); }
	updateButtons();

  }
  public void createButtonPanel(){
	super.buttonPanel= ViewUtils.a(new JButton[]{super.refreshButton,super.applyButton,newPoolButton});
  }
  /**
   * Exceptions propagate: refresh swallows them after printing a stack trace, while
   * RefreshListener reports them to the user and logs them.
   */
  public void save() throws Exception {
    super.model.resetAll(true);
    super.model.doReload();

    super.reloadForm();
  }

  public void refresh() {
	ViewUtils.a(new Runnable() {
		  public void run() {
			try { save(); }
			catch(Exception e) {
			  e.printStackTrace();
			}
		  }
		}, model.getPanel());
  }
  public JPanel getPanel3(){
	return buttonPanel;
	
  }
  /**
   * The superclass sets Refresh and Apply first; New Pool is then disabled while isChanged() is
   * true, so a pool cannot be added over unsaved edits.
   */
  public void updateButtons(){
	super.updateButtons();
	if (super.model.isChanged())
	  newPoolButton.setEnabled(false);
	else
	  newPoolButton.setEnabled(true);
  }
    private static final Log log = LogManager.getLogger("jaltatia.config.form.GeneralTabFormDialog");
  public static Log getLog() {  return log;  }

/**
   * The action listener for the "Apply" button.
   */
  public static class ApplyListener implements ActionListener {
	private final GeneralTabForm form;

	public ApplyListener(GeneralTabForm form) {
	  this.form = form;
	}

	public void actionPerformed(ActionEvent evt) {
	  ViewUtils.a(new Runnable() {
		  public void run() {
			// The true argument is passed straight to the superclass apply.
			form.apply(true);
		  }
		}, form.panel);
	}
  }

/**
   * The action listener for the "Refresh" button.  Saves the form and
   * refreshes the controller's tree; failures are shown in an error dialog.
   */
  public static class RefreshListener implements ActionListener {
	private final GeneralTabForm form;
	
	public RefreshListener(GeneralTabForm form) {
	  this.form = form;
	}


	public void actionPerformed(ActionEvent evt) {
	  ViewUtils.a(new Runnable() {
		  public void run() {
			try {
			  form.save();
			  // Runs only when save returns normally, so the tree is not refreshed after a failed
			  // save.
			  form.controller.refreshTree(true);
			}
			catch(Exception e) {
			  ViewUtils.a(form.panel, e.getMessage(), form.getName(),
						  JOptionPane.ERROR_MESSAGE);
			  GeneralTabForm.getLog().error("Failed in: init ", e);			  

			}
		  }
		}, form.panel);
	}
  }
}
