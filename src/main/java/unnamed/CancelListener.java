package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import lucent.util.ViewUtils;

/**
 *  Listener for the cancel button: clears the pool tree selection
 *  and selects its first row.
 */
public class CancelListener implements ActionListener {
	
  private final NewPoolConfigDialog owner;

  /** Create a new CancelListener for the given dialog. */
  public CancelListener(NewPoolConfigDialog owner) {
    this.owner = owner;
  }

  /**
   * Runs through ViewUtils.runTask against the dialog panel. Selecting row 0 after clearing leaves
   * the first row as the only selection. Failures are shown and logged, not thrown.
   */
  public void actionPerformed(ActionEvent e)
  {
    ViewUtils.runTask(new Runnable() {

        public void run()
        {
          try
          {
            owner.poolModel.getTree().clearSelection();
            owner.poolModel.getTree().setSelectionRow(0);
          }
          catch (Exception exc) {
        	  ViewUtils.showMessage(NewPoolConfigDialog.getFormPanel(owner), exc.getMessage(), owner.getName(), 0);
            NewPoolConfigDialog.getLogger().error("Failed in: init ", exc);
          }
        }

      }
    , NewPoolConfigDialog.getCancelPanel(owner));
    
  }

  public static NewPoolConfigDialog getOwner(CancelListener o) {
    return o.owner;
  }
}
