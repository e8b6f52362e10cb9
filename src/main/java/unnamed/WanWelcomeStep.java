/*
 * First page of the WAN channel group wizard. The constructor builds two wrapping, read-only text
 * areas inside scroll panes and fills the outer one with the welcome and intro text. onEnter picks
 * the step list for the inner area from the wizard's state, scrolls both panes to the top and
 * refreshes the buttons. contentPanel2 serves as the step's content, and borderPanel as the bottom
 * panel that the base class places below the image.
 */
package unnamed;

import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.Border;

public class WanWelcomeStep extends WanWizardStep {

	private static final Log log = LogManager.getLogger("jaltatia.g350dm.wan.wizard.WAN_WizardWelcomeStep");
	public String welcomeText = "Welcome to the WAN Channel Group wizard.\n";
	public String introText = "This wizard will guide you through the process of creating or editing a Channel Group configuration, " 
		+ "which consists of these steps:";
	/**
	 * Four-step list, shown when the wizard has neither a channel group nor a port.
	 */
	public String stepsWithPort = "1. Selecting a name." + "\n" + "2. Selecting an E1/T1 port." + "\n" + "3. Selecting channels." + "\n" + "4. Confirmation." + "\n";
	/**
	 * Shown when the wizard already has a channel group, so channels are added or removed rather
	 * than selected.
	 */
	public String stepsWithAdd = "1. Selecting a name." + "\n" + "2. Adding/Removing channels." + "\n" + "3. Confirmation." + "\n";
	/**
	 * Shown when a port is known but there is no channel group, so the port step is skipped.
	 */
	public String stepsWithChannels = "1. Selecting a name." + "\n" + "2. Selecting channels." + "\n" + "3. Confirmation." + "\n";

	public JPanel contentPanel2 = new JPanel();
	public JPanel borderPanel = new JPanel();
	public BorderLayout borderLayout = new BorderLayout();
	public JScrollPane scrollOuter = new JScrollPane();
	public JTextArea textOuter = new JTextArea();
	public JScrollPane scrollInner = new JScrollPane();
	public JTextArea textInner = new JTextArea();
	public Border emptyBorder;
	public BorderLayout contentLayout = new BorderLayout();


	public WanWelcomeStep() {
		// Any exception while building is logged and swallowed, which can leave the step only
		// partly built.
		try {
			buildUi();
			fillText();
		}
		catch ( Exception e ) {
			log.error("Failed in: " + "WAN_WizardWelcomeStep ", e);
		}
	}

	public void buildUi() {

		// indentation: 10 pixels on top, 40 on the left
		emptyBorder = javax.swing.BorderFactory.createEmptyBorder(10, 40, 0, 0);

		// main panel
		contentPanel2.setOpaque(false);
		contentPanel2.setLayout(contentLayout);

		// the panel with a border
		borderPanel.setBorder(emptyBorder);
		borderPanel.setOpaque(false);
		borderPanel.setLayout(borderLayout);
		// outer text panel
		textOuter.setLineWrap(true);
		textOuter.setWrapStyleWord(true);
		textOuter.setOpaque(false);
		textOuter.setBorder(null);
		textOuter.setEditable(false);
		// Font style 1 is Font.BOLD.
		textOuter.setFont(new java.awt.Font("Dialog", 1, 12));
		scrollOuter.setBorder(null);
		// The width of 3 has no effect here, because the pane sits in the CENTER of a
		// BorderLayout, which stretches it. The height of 130 is the size that counts.
		scrollOuter.setMinimumSize(new Dimension(3, 130));
		scrollOuter.setPreferredSize(new Dimension(3, 130));
		scrollOuter.getViewport().setOpaque(false);
		scrollInner.getViewport().setOpaque(false);
		scrollOuter.setOpaque(false);
		scrollInner.setOpaque(false);

		// inner text panel
		textInner.setLineWrap(true);
		textInner.setWrapStyleWord(true);
		textInner.setOpaque(false);
		textInner.setEditable(false);
		textInner.setFont(new java.awt.Font("Dialog", 1, 12));
		scrollInner.setBorder(null);
		// In the NORTH region the width stretches and the preferred height of 150 is used.
		scrollInner.setMinimumSize(new Dimension(0, 100));
		scrollInner.setPreferredSize(new Dimension(0, 150));
		borderPanel.add(scrollInner, java.awt.BorderLayout.NORTH);
		// Adding to the viewport makes the text area the pane's scrolled view.
		scrollInner.getViewport().add(textInner, null);
		contentPanel2.add(scrollOuter, java.awt.BorderLayout.CENTER);
		scrollOuter.getViewport().add(textOuter, null);
	}

	public void fillText() {
		textOuter.setText(welcomeText + introText);
	}

	public void onEnter() {
		//set text according to scenario.
		if (getWanWizard().hasChannelGroup()) {
			textInner.setText(stepsWithAdd);
		}
		else if (getWanWizard().hasPort()) {
			textInner.setText(stepsWithChannels);
		}
		else {
			textInner.setText(stepsWithPort);
		}
		
		// Pointing both panes at their origin resets any scrolling left over from an earlier visit
		// to this step.
		java.awt.Rectangle r = new java.awt.Rectangle(0, 0, 0, 0);
		scrollOuter.scrollRectToVisible(r);
		scrollInner.scrollRectToVisible(r);
		if(log.isDebugEnabled())
			log.debug("scrolled to home");

		updateButtons();
	}

	public String getImageNameForStep() {
		return "WANwizard01.gif";
	}

	public String getTitle() {
		return "Welcome";
	}

	public JPanel getContentPanelForStep() {
		return contentPanel2;
	}

	/**
	 * Nothing to prepare, because the step text is chosen in onEnter.
	 */
	public void prepare() {
	}

	/**
	 * borderPanel holds the inner step list and becomes the bottom panel of the layout.
	 */
	public JPanel getImagePanelForStep() {
		return borderPanel;
	}

	public String getStepId() {
		return "cg_wiz_welcome";
	}
}
