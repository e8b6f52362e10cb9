package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

import lucent.util.ViewUtils;

/**
   * The action listener for the "Refresh" button.  Saves the form and
   * refreshes the controller's tree; failures are shown in an error dialog.
   */
  public class RefreshListener implements ActionListener {
	private final GeneralTabForm form;
	
	public RefreshListener(GeneralTabForm form) {
	  this.form = form;
	}


	public void actionPerformed(ActionEvent evt) {
	  ViewUtils.a(new Runnable() {
		  public void run() {
			try {
			  form.save();
			  form.controller.refreshTree(true);
			}
			catch(Exception e) {
			  ViewUtils.a(form.panel, e.getMessage(), form.getTitle(),
						  JOptionPane.ERROR_MESSAGE);
			  GeneralTabForm.getLog().error("Failed in: init ", e);			  

			}
		  }
		}, form.panel);
	}
  }
