/*
 * Button listener that runs the form's reloadForm through ViewUtils.runTask with the form's panel.
 * If the reload fails, an error dialog titled with the form's name appears when the panel is
 * displayable. The failure is also logged in every case through the form's shared log.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

import lucent.util.ViewUtils;

public class RefreshListener implements ActionListener {

    public RefreshListener(final ConfigForm2 form) {
        this.form = form;
    }

    public void actionPerformed(ActionEvent e) {
        ViewUtils.runTask(new Runnable() {

            public void run() {
                try {
                    form.reloadForm();
                } catch (Exception ex) {
                    if (form.panel.isDisplayable()) {
                        JOptionPane.showMessageDialog(form.panel, ex.getMessage(), form.getName(), JOptionPane.ERROR_MESSAGE);
                    }
                    ConfigForm2.getLog().error("Failed in: init ", ex);
                }
            }
        }, form.panel);
    }

    private final ConfigForm2 form;

}
