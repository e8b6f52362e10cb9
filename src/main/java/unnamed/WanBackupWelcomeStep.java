/*
 * Opening page of the WAN backup wizard. It builds two transparent, read-only, bold text areas in
 * scroll panes and puts the welcome and purpose text in the main one, which serves as the step
 * content. The other area, inside a padded top panel, is handed back as the image panel. onEnter
 * scrolls both panes back to their origin and refreshes the buttons; this step reports Finish as
 * unavailable, and prepare stores nothing.
 */
package unnamed;

import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.Border;

/**
 * Backup-Wizard welcome step
 */
public class WanBackupWelcomeStep extends WanBackupStep {
	private static final Log log =
		LogManager.getLogger(
			"jaltatia.g350dm.wan.backup.wizard.WAN_WizardBackUpWelcomeStep");

	public String welcomeText = "Welcome to the Backup Interfaces Wizard.\n";
	
	public String backupText = "This Wizard will guide you through the process "
		+ " of creating backup relations between WAN router interfaces."
		+ "To proceed, please press 'Next'";

	public JPanel mainPanel2 = new JPanel();

	public JPanel topPanel = new JPanel();

	public BorderLayout panelLayout = new BorderLayout();

	public JScrollPane mainScrollPane = new JScrollPane();

	public JTextArea mainTextArea = new JTextArea();

	public JScrollPane topScrollPane = new JScrollPane();

	public JTextArea topTextArea = new JTextArea();

	public Border emptyBorder;
	public BorderLayout topLayout2 = new BorderLayout();
  
	public WanBackupWelcomeStep()
	{
		try
		{
			initPanels();
			setTexts();

		}
		catch (Exception e)
		{
			log.error("Failed in: WAN_WizardBackUpWelcomeStep ", e);
		}
	}

	
	//initialize
	public void initPanels()
	{
		//top and main panel
		emptyBorder = BorderFactory.createEmptyBorder(10, 40, 0,0);
		mainPanel2.setOpaque(false);
		mainPanel2.setLayout(topLayout2);
		topPanel.setBorder(emptyBorder);
		topPanel.setOpaque(false);
		topPanel.setLayout(panelLayout);

		//main
		mainTextArea.setLineWrap(true);
		mainTextArea.setWrapStyleWord(true);
		mainTextArea.setOpaque(false);
		mainTextArea.setBorder(null);
		mainTextArea.setEditable(false);
		// Style 1 is Font.BOLD.
		mainTextArea.setFont(new Font("Dialog", 1, 12));

		//scrollpanes
		mainScrollPane.setBorder(null);
		// The 130-pixel height feeds the panel's preferred size; in the CENTER slot the pane is
		// stretched to fill whatever space it gets.
		mainScrollPane.setMinimumSize(new Dimension(3, 130));
		mainScrollPane.setPreferredSize(new Dimension(3, 130));
		mainScrollPane.getViewport().setOpaque(false);
		topScrollPane.getViewport().setOpaque(false);
		mainScrollPane.setOpaque(false);
		topScrollPane.setOpaque(false);

		//top
		topTextArea.setLineWrap(true);
		topTextArea.setWrapStyleWord(true);
		topTextArea.setOpaque(false);
		topTextArea.setEditable(false);
		topTextArea.setFont(new Font("Dialog", 1, 12));
		topScrollPane.setBorder(null);	
		topScrollPane.setMinimumSize(new Dimension(0, 100));
		topScrollPane.setPreferredSize(new Dimension(0, 150));

		//add components to panels
		topPanel.add(topScrollPane, BorderLayout.NORTH);
		topScrollPane.getViewport().add(topTextArea, null);
		mainPanel2.add(mainScrollPane, BorderLayout.CENTER);
		mainScrollPane.getViewport().add(mainTextArea, null);
	}
  
	
	//set texts
	public void setTexts()
	{
		String text = welcomeText + backupText;
		mainTextArea.setText(text);
	}

	
	public void onEnter()
	{
		//scroll back to home
		Rectangle r = new Rectangle(0, 0, 0, 0);
		mainScrollPane.scrollRectToVisible(r);
		topScrollPane.scrollRectToVisible(r);
		// Skips the debug call when debug logging is off.
		if (log.isDebugEnabled())
			 log.debug("scrolled to home");
			     
		updateButtons();
		 
	}

	public String getImageNameForStep()
	{
		return "WANwizard01.gif";
	}

	
  public String getTitle()
	{
		return "Welcome";
	}


	public JPanel getContentPanelForStep()
	{
		return mainPanel2;
	}

	
	public void prepare()
	{
		//do nothing
	}

	
	public JPanel getImagePanelForStep()
	{
		return topPanel;
	}

	
	public String getStepId()
	{
		return "bkp_wiz_welcome";
	}

	
	/**
	 * Returns false, so this step never reports Finish as available.
	 */
	public boolean isFinishEnabled()
	{
		return false;
	}
}
