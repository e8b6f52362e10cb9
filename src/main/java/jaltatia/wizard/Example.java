/*
 * Runs the sample wizard in a frame, with each step's panel on a pink background. A manager swaps
 * in the new panel and title whenever the step changes, and exits when the wizard closes.
 */
package jaltatia.wizard;

import jaltatia.util.InternalDialog;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JFrame;
import javax.swing.JPanel;

public class Example {

    public static void main(String[] args) {

        JFrame frame = new JFrame();

        frame.setSize(400, 400);

        Wizard wz = new TestWizard();

        wz.init();

        final JPanel bgPanel = new JPanel();

        bgPanel.setBackground(Color.pink);

        bgPanel.setLayout(new BorderLayout());

        bgPanel.add(wz.getPanel());

        frame.setContentPane(bgPanel);

        frame.setTitle(wz.getTitle());

        // init() reaches the first step before any manager is set, so that first panel is added by
        // hand above.
        wz.setManager(new InternalDialog.Manager() {

            public void dialogChanged(InternalDialog dialog) {

                bgPanel.removeAll();

                bgPanel.add(wz.getPanel());

                frame.setTitle(wz.getTitle());

                frame.validate();
            }

            public void close(InternalDialog dialog) {

                System.exit(0);
            }
        });

        frame.show();
    }
}
