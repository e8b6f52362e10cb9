/*
 * Redundancy app whose table is a RedundancyDialog opened on the controller and model. Each event
 * passes its target to the dialog's onChanged.
 */
package unnamed;

import jaltatia.dm.redundancy.RedundancyModel;

public class RedundancyApp extends AbstractRedundancyApp {

    public RedundancyTableView createTable(DmControllerView controller, RedundancyModel model) {
        RedundancyDialog dialog = new RedundancyDialog();
        dialog.open(controller, model);
        return dialog;
    }

    public void onEvent(Binding l) {
        ((RedundancyDialog) getState()).onChanged(l.target);
    }
}
