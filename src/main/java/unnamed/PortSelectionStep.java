package unnamed;

import jaltatia.g350dm.element.wan.PortWAN;
import jaltatia.g350dm.element.wan.PortWAN_DS1;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * WAN channel-group wizard step: the E1/T1 port of a new channel group, picked from the list
 * or by clicking the port in the chassis view.
 */
public class PortSelectionStep extends WanWizardStep {

	public JPanel contentPanel4 = new JPanel(new BorderLayout());
	public JList portList = new JList();

	public PortSelectionStep() {
		contentPanel4.setOpaque(false);
		contentPanel4.add(new JLabel("Select the E1/T1 port of the Channel Group:"), BorderLayout.NORTH);
		contentPanel4.add(new JScrollPane(portList), BorderLayout.CENTER);
		portList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		portList.setCellRenderer(new DefaultListCellRenderer() {
			public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
				return super.getListCellRendererComponent(list, describe((NamedElement) value), index, isSelected, cellHasFocus);
			}
		});
		portList.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				if (portList.getSelectedValue() != null) {
					getWizard().setPort((PortWAN) portList.getSelectedValue());
					// channels belong to one port
					getWizard().setChannels(new java.util.Vector());
				}
				updateButtons();
			}
		});
	}

	public void onEnter() {
		portList.setListData(TreeUtils.descendantsOfType(getWizard().getHost().getRootNode(), PortWAN_DS1.class));
		portList.setSelectedValue(getPort(), true);
		updateButtons();
	}

	public void onAction(ElementView view, ClickContext context) {
		if (view instanceof PortWAN_DS1)
			portList.setSelectedValue(view, true);
	}

	public boolean isNextEnabled() {
		return getPort() != null;
	}

	public String getImageNameForStep() {
		return "WANwizard03.gif";
	}

	public String getTitle() {
		return "Select E1/T1 Port";
	}

	public JPanel getContentPanelForStep() {
		return contentPanel4;
	}

	public JPanel getImagePanelForStep() {
		return null;
	}

	public String getStepId() {
		return "cg_wiz_select_port";
	}
}
