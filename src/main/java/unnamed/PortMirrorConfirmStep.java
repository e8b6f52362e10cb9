/*
 * Builds the read-only confirmation page of the port-mirroring wizard. The constructor places a
 * transparent, non-editable, word-wrapping text area in a scroll pane, installs it as the step
 * content and sets the step icon. prepare2 then fills the text with the chosen source and
 * destination port names. Subclasses reuse this layout and replace only the text.
 */
package unnamed;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class PortMirrorConfirmStep extends PortMirrorWizardPanel {
	
	public String introText = "Please confirm the activation of the Port Mirroring operation with the following parameters:";

	// layout
	public JPanel confirmPanel = new JPanel();
	public BorderLayout confirmLayout = new BorderLayout();
	public JScrollPane scrollPane = new JScrollPane();
	public JTextArea textArea = new JTextArea();

	
	public PortMirrorConfirmStep() {
		super();
		try {
			initComponents();
			layoutPanel();
			setStepIcon();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	 
	/**
	 * Calls the base attach first, then binds this step's help id to its panel.
	 */
	public void attach(WizardNavigator p) {
		super.attach(p);
		HelpLauncher.setHelpId(getPanel(), getHelpId());	
	}
	
	public void initComponents() {
		confirmPanel.setOpaque(false);
		confirmPanel.setLayout(confirmLayout);
		textArea.setLineWrap(true);
		textArea.setWrapStyleWord(true);
		textArea.setOpaque(false);
		textArea.setBorder(null);
		textArea.setEditable(false);
		scrollPane.setBorder(null);
		confirmPanel.add(scrollPane, BorderLayout.CENTER);
		scrollPane.getViewport().add(textArea, null);
		scrollPane.setOpaque(false);
		scrollPane.getViewport().setOpaque(false);
	}
	

	
	public String getTitle() {
		return "Confirm Port Mirroring Creation";
	}

	
	public void prepare2() {
		textArea.setText( introText + "\n\n\n" + 
				"Source Port:" + "\n" + getSourceName() + "\n\n" +
				"Destination Port" + "\n" + getDestinationName());
	}
	
	
	public void layoutPanel() {
		setContent(confirmPanel);
	}
	
	public void setStepIcon(){
		super.setIcon("copy5.gif");
	}
	
  public String getHelpId() {
		return "Port_Mirroring_Wizard_Confirmation";
	}
	

}
