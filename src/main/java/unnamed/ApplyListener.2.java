package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import lucent.util.ViewUtils;

/**
   * The action listener for the "Apply" button.
   */
  public class ApplyListener implements ActionListener {
	private final GeneralTabForm form;

	public ApplyListener(GeneralTabForm form) {
	  this.form = form;
	}

	public void actionPerformed(ActionEvent evt) {
	  ViewUtils.a(new Runnable() {
		  public void run() {
			form.resetAll(true);
		  }
		}, form.panel);
	}
  }
