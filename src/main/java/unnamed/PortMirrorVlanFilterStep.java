/*
 * Wizard step for choosing a VLAN filter for a backbone source port. On each onEnter it rebuilds
 * the summary text from the mirror's source, destination and frame direction. It then reloads the
 * combo by walking a VLAN table over the wizard page's session; the combo stores Integer VLAN ids
 * rendered through describeVlan. prepare copies the selected id into the mirror's VLAN filter,
 * which the confirmation summary later prints.
 */
package unnamed;

import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Vector;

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

public class PortMirrorVlanFilterStep extends PortMirrorWizardPanel {

	private final static Log log = LogManager
		.getLogger("jaltatia.g350dm.copyport.wizard.VlanFilterStep");

	public String backboneNote = "You have chosen a backbone port as Source Port. You may monitor all traffic flowing through this " +
		"port, or filter on a specific VLAN.\n"; 

	// layout
	public JPanel vlanPanel = new JPanel();
	public BorderLayout vlanLayout = new BorderLayout();
	public JScrollPane scrollPane = new JScrollPane();
	public JTextArea infoArea = new JTextArea();
	
	public JPanel comboPanel = new JPanel();
	public JLabel vlanLabel = new JLabel();
	public BorderLayout comboLayout = new BorderLayout();
	public JComboBox vlanCombo = new JComboBox();
	public DefaultComboBoxModel vlanModel;
	
	public ListCellRenderer vlanRenderer = new DefaultListCellRenderer()
	{
		public Component getListCellRendererComponent(JList list, Object val, int index,
			boolean b1, boolean b2)
		{
			JLabel l = (JLabel)super.getListCellRendererComponent(list, val, index,
				b1, b2);
			if (val != null)
				l.setText(PortMirrorEntry.describeVlan((Integer)val));
			return l;
		}
	}; 

	public GridBagLayout panelLayout = new GridBagLayout();
	public JLabel borderLabel = new JLabel();	
	public Border emptyBorder;
	
	public PortMirrorVlanFilterStep() {
		super();
		try
		{
			buildLayout();
			addPanel();
			setStepIcon();
		}
		catch (Exception e)
		{
			// A construction failure is logged and leaves the step partly built instead of
			// propagating.
			log.error("Failed in: VlanFilterStep ", e);
		}
	}

	
	public void buildLayout() {

		emptyBorder = BorderFactory.createCompoundBorder(
				new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(142, 142, 142)), 
				BorderFactory.createEmptyBorder(2,0,2,0));
		// the top layout
		vlanPanel.setOpaque(false);
		vlanPanel.setLayout(panelLayout);
		infoArea.setLineWrap(true);
		infoArea.setWrapStyleWord(true);
		infoArea.setOpaque(false);
		infoArea.setBorder(null);
		infoArea.setEditable(false);
		
		// the bottom layout
		vlanLabel.setForeground(Color.black);
		vlanLabel.setText("VLAN Filter:");
		vlanCombo.setRenderer(vlanRenderer);
		scrollPane.setBorder(null);
		scrollPane.setOpaque(false);
		scrollPane.getViewport().setOpaque(false);
		scrollPane.setMinimumSize(new Dimension(173, 200));
    scrollPane.setPreferredSize(new Dimension(173, 200));
    
    borderLabel.setBorder(emptyBorder);
    borderLabel.setMaximumSize(new Dimension(4, 2));
    borderLabel.setMinimumSize(new Dimension(4, 2));
		borderLabel.setPreferredSize(new Dimension(4, 2));
		// add components
		scrollPane.getViewport().add(infoArea, null);
		// Grid rows are: 0 the text, 1 a thin etched-border label used as a divider, 2 the
		// caption, and 3 the combo. The combo's row takes the spare height, so the controls stay
		// directly under the text.
		vlanPanel.add(scrollPane, new GridBagConstraints(0, 0, 1, 1, 1.0d, 
				1.0d, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		vlanPanel.add(vlanLabel, new GridBagConstraints(0, 2, 1, 1, 0.0d, 0.0d, 
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 0, 0, 0), 0, 0));
		vlanPanel.add(vlanCombo, new GridBagConstraints(0, 3, 1, 1, 0.0d, 1.0d, 
				GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		vlanPanel.add(borderLabel, new GridBagConstraints(0, 1, 1, 1, 1.0d, 0.0d, 
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
	}

	
	public String getTitle() {
		return "Select VLAN Filter";
	}

	
	public void prepare2() {
		infoArea.setText(backboneNote + "\n" + "Source Port:" + "\n" 
				+ getSourceName() + "\n\n" + "Destination Port:" + "\n" 
				+ getDestinationName() + "\n\n" + "Frames Direction:" + "\n" 
				+ getFramesDirectionText() + "\n\n" );
	}
	
	
	public String getFramesDirectionText() {
		return PortMirrorEntry.describeFrames(getMirror().getFrameType());
	}
	
	
	public void prepare() {
		// The cast is sound because every model built by loadVlans holds only Integers.
		Integer vlanid = (Integer) vlanCombo.getSelectedItem();
		getMirror().setVlanFilter(vlanid);
	}

	
	public void onEnter() {
		prepare2();
		// Reloading on every entry replaces the model, so any earlier pick is dropped and the
		// first entry, ALL_VLANS, is selected again.
		loadVlans();	
	}
	
	
	public void loadVlans() {
		// Fallback list of ALL_VLANS plus VLAN 1; it is kept only when the walk or the id parsing
		// throws, and that failure is logged, not propagated.
		Integer[] vlans = new Integer[] { PortMirrorEntry.ALL_VLANS, new Integer(1) };
		try
		{
			vlans = fetchVlanIds();
		}
		catch (Exception e)
		{
			log.error("Failed in: initVlansComboBox ", e);
		}
		
		vlanModel = new DefaultComboBoxModel(vlans);
		vlanCombo.setModel(vlanModel);		
	}
	
	
	// fetch list of VLAN ids
	public Integer[] fetchVlanIds() throws Exception{
		
		// walk on vlan table
		MibTableWalker vlanWalker = new MibTableWalker(((PortMirrorWizardPage) getWizard()).getSession());
		// Base column OID of the walk; each returned row carries this OID with the VLAN id
		// appended as its final component.
		VarBind vlanOid = new VarBind(".1.3.6.1.2.1.17.7.1.4.3.1.1");
		vlanWalker.addVarBind(vlanOid);
		Vector allVlans = vlanWalker.walkAll();
		int vlansSize = allVlans.size();

		// init vlans array
		Integer[] vlans = new Integer[vlansSize];
		vlans[0] = PortMirrorEntry.ALL_VLANS;
		
		String vlanIdStr;
		VarBind vb;
		Vector v;
		// the first walked row is skipped; the id is the OID suffix
		for (int i = 1; i < vlansSize; i++) {
			v = (Vector) allVlans.get(i);
			vb = (VarBind) v.get(0);
			// Cuts off the base OID and the dot after it: with base B, a row OID "B.10" leaves
			// "10", which is parsed to 10; a suffix containing further dots would make parseInt
			// throw.
			vlanIdStr = vb.getOid().toString().substring(vlanOid.getOid().toString().length()+1);
			vlans[i] = new Integer(Integer.parseInt(vlanIdStr));
		}
		// return list of vlan ids
		return vlans;
	}

	
	public void addPanel(){
		setContent(vlanPanel);
	}
	
	public void setStepIcon(){
		super.setIcon("copy4.gif");
	}
	
}
