/*
 * Button listener that runs the form's apply(true) through ViewUtils.runTask with the form's
 * panel, so apply may show its error and warning dialogs.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import lucent.util.ViewUtils;

public class ApplyListener implements ActionListener {

    public ApplyListener(final ConfigForm2 form) {
        this.form = form;
    }

    public void actionPerformed(ActionEvent e) {
        ViewUtils.runTask(new Runnable() {

            public void run() {
                form.apply(true);
            }
        }, form.panel);
    }

    private final ConfigForm2 form;

}
