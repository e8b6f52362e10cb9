package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import lucent.util.ViewUtils;

/**
 *  Listener for the apply button: resets the dialog and runs the
 *  pool dialog's menu action.
 */
public class ApplyListener implements ActionListener {
	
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
          owner.resetAll(true);
          owner.poolModel.performMenuAction(2);
        }
      }, NewPoolConfigDialog.getApplyPanel(owner));
  }

  public static NewPoolConfigDialog getOwner(ApplyListener o) {
    return o.owner;
  }
}
