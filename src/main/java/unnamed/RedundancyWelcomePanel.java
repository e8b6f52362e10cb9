/*
 * Builds the first step of the port redundancy wizard: a panel with an icon on the left and
 * read-only welcome text in the centre. The constructor lays out the components once through
 * buildLayout, and createPanel returns that same panel on every call. When the step is attached it
 * registers its help id. On entering, it disables Back and enables Finish only when the wizard
 * model reports that it is complete.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextPane;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

import lucent.util.ViewUtils;

/**
 * This is the first panel used by the Redundancy wizard, and describes
 * the port redundancy function to the user
 */
public class RedundancyWelcomePanel extends AbstractWizardStep {

    public JPanel     panel5      = new JPanel();

    public ImageIcon  icon        = new ImageIcon (ViewUtils.loadImageWithFallback("redun1.gif", "wizard.gif"));
    public BorderLayout layout    = new BorderLayout ();
    public JLabel       iconLabel = new JLabel ();
    public Border border;
    public JTextPane textPane = new JTextPane ();

    public RedundancyWelcomePanel() {
	// Layout failures are printed rather than thrown, which can leave the panel partly built.
	try {
	    buildLayout();
	}
	catch (Exception ex) {
	    ex.printStackTrace();
	}

    }

    public void attach (WizardNavigator wiz) {
	super.attach (wiz);
	HelpLauncher.setHelpId (getPanel (), getPanelId ());
    }

    public void buildLayout() {
	// The icon label and the text pane share this one border: 30 pixels of padding at the top and
	// 10 on each of the other sides.
	border = BorderFactory.createEmptyBorder (30, 10, 10, 10);
	panel5.setLayout (layout);

	iconLabel.setBorder (border);
	iconLabel.setIcon (icon);
	iconLabel.setVerticalAlignment(SwingConstants.TOP);

	panel5.setFont  (new Font ("Dialog", Font.BOLD, 12));
	panel5.setOpaque(false);

	textPane.setOpaque (false);
	textPane.setBorder (border);
	textPane.setFont (new Font ("Dialog", Font.BOLD, 12));
	textPane.setEditable (false);

	panel5.add (iconLabel, BorderLayout.WEST);
	panel5.add (textPane, BorderLayout.CENTER);

	textPane.setText ("Welcome to the Port Redundancy Wizard\n\nThis wizard will guide you through the process of creating a port redundancy connection between two ports\n\nTo proceed, please press 'Next'.");
    }

    public String getTitle() {
	return "Port Redundancy";
    }

    public JPanel createPanel(AbstractWizardStep wizard) {
	return panel5;
    }


/**
 * Update button states
 */
    public void updateButtons () {
	getButtonBar().setButtonEnabled("Back", false);
	// The cast assumes the navigator this step is attached to is a RedundancyWizardModel.
	getButtonBar().setButtonEnabled("Finish", ((RedundancyWizardModel)getWizard ()).isComplete ());
    }

/**
 * Update the button states
 */
    public void onEnter () {
	updateButtons ();
    }

    public String getPanelId() {
	return "Software_Redundancy_Wizard_Welcome";
    }

/**
 *  Nothing to prepare
 */
    public void prepare() {
    }
}
