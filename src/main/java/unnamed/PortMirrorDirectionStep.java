/*
 * Wizard step where the user picks which frames the port mirror copies. The content area shows
 * read-only help text plus the source and destination port names, and prepare2 rebuilds it on
 * every onEnter. The footer holds a combo whose model stores frame-type Integers while the
 * renderer shows their describeFrames text. prepare writes the chosen value into the shared mirror
 * object, and next either continues normally or jumps straight to the confirmation step when the
 * source port's status is not enabled.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ListCellRenderer;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

public class PortMirrorDirectionStep extends PortMirrorWizardPanel {
	
	public String helpText = "Please choose the Frame Direction mode for your Port Mirroring configuration by selecting the appropriate option in the Frame Direction Mode combo box."
										+ "\n\n";

	// layout
	public JPanel framePanel = new JPanel();
	public BorderLayout frameLayout = new BorderLayout();
	public JScrollPane scrollPane = new JScrollPane();
	public JTextArea textArea = new JTextArea();
	public BorderLayout textLayout = new BorderLayout();


	public GridBagLayout framePanelLayout = new GridBagLayout();
	

	// data
	public DefaultComboBoxModel directionModel = new DefaultComboBoxModel(new Integer[] {
		PortMirrorEntry.ALL_FRAMES, PortMirrorEntry.RX_FRAMES, PortMirrorEntry.TX_FRAMES});
	
	public ListCellRenderer directionRenderer = new DefaultListCellRenderer()
	{
		public Component getListCellRendererComponent(JList list, Object val, int index,
			boolean b1, boolean b2)
		{
			JLabel l = (JLabel)super.getListCellRendererComponent(list, val, index,
					b1, b2);
			// Skips the null value a combo renders when nothing is selected; otherwise the Integer
			// code is replaced by its descriptive text.
			if (val != null)
				l.setText(PortMirrorEntry.describeFrames((Integer)val));
			return l;
		}
	};
	
	
	// combo panel
	// for bottom panel
	public Border emptyBorder;
	public JPanel comboPanel = new JPanel();
	public JLabel titleLabel = new JLabel();
	public JLabel directionLabel = new JLabel();
	public JComboBox directionCombo = new JComboBox();
	public GridBagLayout comboLayout = new GridBagLayout();
	

	public PortMirrorDirectionStep() {
		super();
		try {
			buildLayout();
			layoutPanels();
			setStepIcon();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void buildLayout() {
		
		emptyBorder = BorderFactory.createCompoundBorder(
				new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(142, 142, 142)), 
				BorderFactory.createEmptyBorder(2,0,2,0));
		// the top
		framePanel.setOpaque(false);
		framePanel.setLayout(framePanelLayout);
		textArea.setLineWrap(true);
		textArea.setWrapStyleWord(true);
		textArea.setOpaque(false);
		textArea.setBorder(null);
		textArea.setEditable(false);
		scrollPane.setBorder(null);
		scrollPane.setOpaque(false);
		scrollPane.getViewport().setOpaque(false);
		
		// for bottom 
		// title
		comboPanel.setMinimumSize(new Dimension(110, 200));
		comboPanel.setOpaque(false);
    comboPanel.setPreferredSize(new Dimension(110, 200));
    comboPanel.setLayout(comboLayout);	
		titleLabel.setBorder(emptyBorder);
		titleLabel.setMaximumSize(new Dimension(4, 2));
		titleLabel.setMinimumSize(new Dimension(4, 2));
    titleLabel.setPreferredSize(new Dimension(4, 2));
     
    // direction panel
    directionLabel.setForeground(Color.black);
    directionLabel.setText("Direction");
    directionCombo.setMinimumSize(new Dimension(100, 21));
    directionCombo.setPreferredSize(new Dimension(100, 21));
    directionCombo.setModel(directionModel);
    directionCombo.setRenderer(directionRenderer);
    
    // add components
    scrollPane.getViewport().add(textArea, null);
    framePanel.add(scrollPane, new GridBagConstraints(0, 0, 1, 1, 1.0d, 
					1.0d, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
 
    comboPanel.add(titleLabel, new GridBagConstraints(0, 0, 1, 1, 1.0d, 0.0d, 
     GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 10, 0, 0), 0, 0));
    comboPanel.add(directionLabel, new GridBagConstraints(0, 1, 1, 1, 0.0d, 0.0d, 
    GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 0, 0));
    // Weight 1.0 on this last row takes the spare height, keeping the caption and combo anchored
    // at the top.
    comboPanel.add(directionCombo, new GridBagConstraints(0, 2, 1, 1, 0.0d, 1.0d, 
    		GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 0, 0));

	}

	
  public String getTitle() {
  	return "Select Frame Direction mode";
  }
 
	public void prepare2() {
		textArea.setText(helpText + "\n" 
				+ "Source Port:" + "\n" + getSourceName() + "\n\n" +
				"Destination Port:" + "\n" + getDestinationName());
		
	}
	
	public void prepare() {
		// The cast holds because the model contains only Integers; the value is stored on the
		// mirror, where the VLAN and summary steps read it back through getFrameType.
		Integer frameDirection = (Integer) directionCombo.getSelectedItem();
		getMirror().setFrameType(frameDirection);
	}

	
	public void onEnter() {
		prepare2();
		// Moves the caret to the start so the freshly set text is shown from its top.
		textArea.setCaretPosition(0);
	}

	
	public void next() {
		// When the source port's status is not enabled, the steps in between are skipped by
		// navigating to the step whose title matches the confirmation page's getTitle, so this
		// string must stay identical to that title.
		if (!((PortMirrorForm) getWizard()).getMirror2().isStatusEnabled(getMirror().getSource())){
			navigateToNamed("Confirm Port Mirroring Creation");
			return; 

		}
		super.next();
		
	}

	
	public void layoutPanels() {
		setContent(framePanel);
		setFooter(comboPanel);

	}

	public void setStepIcon(){
		super.setIcon("copy4.gif");
	}
	
	
	public String getHelpId()
	{
		return "Port_Mirroring_Wizard_Frames_Direction_Selection";
	}
	
	
}
