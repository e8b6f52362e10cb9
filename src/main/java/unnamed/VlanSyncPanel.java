package unnamed;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.HashSet;
import java.util.Iterator;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

/**
 * Panel to show a table of all name conflicts among vlans being synced.
 *
 */
public class VlanSyncPanel {
	/**
	 * The panel into which everything goes.
	 */
	public JPanel panel; 
	
	/**
	 * The table model for keeping track of current selection states.
	 */
	public VlanTableModel model;
	
	/**
	 * The table shown to the user.
	 */
	public JTable table;
	
	/**
	 * The table's container.
	 */
	public JScrollPane scrollPane;
	
	/**
	 * The context for this resolution session.
	 */
	public VlanConfig context;
	
	/**
	 * Construct a panel to display name conflicts and ask for changes.
	 */
	public VlanSyncPanel(VlanConfig context) {
		this.table = new JTable();
		this.panel = new JPanel(new BorderLayout());
		this.scrollPane = new JScrollPane(table);
		this.context = context;

		 /*  
		  *  Populate the scroll pane with the conflict table.
		  */
		panel.add(scrollPane, BorderLayout.CENTER);
		
		model = new VlanTableModel(context);
		table.setModel(model);
		// Column 0 holds the selection checkbox and column 1 the id, so both are kept narrow.
		table.getColumnModel().getColumn(0).setMaxWidth(30);
		table.getColumnModel().getColumn(1).setMaxWidth(70);
		table.setOpaque(true);
		table.setBackground(scrollPane.getBackground());
		
		JTextArea note = new JTextArea("Marked VLAN Names will be copied to network devices.");
		JLabel note2 = new JLabel("* Names on devices conflict, using default name.");
		JLabel note3 = new JLabel("** Name not found, will be created in Master VLAN List.");
		
		note.setLineWrap(true);
		note.setWrapStyleWord(true);
		note.setEditable(false);
		note.setBackground(scrollPane.getBackground());
		note2.setBackground(scrollPane.getBackground());
		note3.setBackground(scrollPane.getBackground());
		
		panel.add(note, BorderLayout.NORTH);

		JPanel southSouth = new JPanel(new BorderLayout());
		JPanel southNorth = new JPanel(new GridLayout(0, 1));
		JPanel south = new JPanel();
		south.setLayout(new BoxLayout(south, BoxLayout.X_AXIS));

		southSouth.add(southNorth, BorderLayout.NORTH);
		southSouth.add(south, BorderLayout.SOUTH);
		panel.add(southSouth, BorderLayout.SOUTH);

		// The asterisk legends are shown only when the tree is disabled.
		if (!context.isTreeEnabled()) {
			southNorth.add(note2);
			southNorth.add(note3);
		}
		
		// Blank label used as a spacer above the buttons.
		southNorth.add(new JLabel(" "));
		
		JButton selectAll = new JButton("Select All");
		JButton unselectAll = new JButton("Unselect All");
		
		south.add(Box.createGlue());		
		south.add(selectAll);
		south.add(new JLabel(" "));
		south.add(unselectAll);
		south.add(Box.createGlue());		
		
		selectAll.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				model.setAllSelected(Boolean.TRUE);
				// updateUI reinstalls look-and-feel defaults, so the background is set again
				// afterwards.
				table.updateUI();
				table.setBackground(scrollPane.getBackground());
			}
		});
		
		unselectAll.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				model.setAllSelected(Boolean.FALSE);
				table.updateUI();
				table.setBackground(scrollPane.getBackground());
			}
		});
		
        /* Sorting by clicking on a column header
         */
         
        JTableHeader th = table.getTableHeader();
        // Without a header only click-to-sort is left out; the rest of the panel is already built.
        if (th == null) {
        	return;
        }
        
        th.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent event) {
                TableColumnModel tcm = table.getColumnModel();
                int vColIndex = tcm.getColumnIndexAtX(event.getX());
                // Converts the view index to the model index so sorting still works after columns
                // are dragged. Each click reverses the direction.
                int mColIndex = table.convertColumnIndexToModel(vColIndex);
				model.sortByColumn(mColIndex);
            }
        });
	}
	
	/**
	 * Show a dialog to allow the user to resolve name conflicts.
	 */
	public void showSyncDialog() {
		/*  
		 *  Repopulate the model from the configuration tree
		 */
		model.reloadRows();
		
		// Rows are reloaded first so the checks below see current data. A missing master list
		// shows a warning and no dialog.
		if (!Vlan.masterListExists()) {
			JOptionPane.showMessageDialog(context.getView().getFrame(), 
				"Master VLAN List not found.", getTitle() + " - " + context.getDialogTitle(),
				JOptionPane.WARNING_MESSAGE);
			return;
		}
		
		// Nothing to show when no row was loaded.
		if (model.rows.size() == 0) {
			JOptionPane.showMessageDialog(context.getView().getFrame(), 
				"No VLAN name conflicts were found.", getTitle() + " - " + context.getDialogTitle(),
				JOptionPane.WARNING_MESSAGE);
			return;
		}
				
		final JButton synchronize = new JButton("OK");
		JButton help = new JButton("Help");
		// Cancel is a plain option with no listener, so it leaves names and pending changes
		// untouched.
		Object[] options = { synchronize, "Cancel" };
		
		// Set up the help listener
		help.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) { 
				if (context.getListener() == null) {
					return;
				}
				context.getListener();
				HelpLauncher.setHelpId(panel, context.getFooterText());
				context.getListener().showHelp(panel); 
			}
		});
		
		panel.setPreferredSize(new Dimension(330, 350));
		
		final JDialog dialog = GenUtil.showDialog(true, context.getView().getFrame(), panel,
			getTitle() + " - " + context.getDialogTitle(), 0, JOptionPane.PLAIN_MESSAGE, 
			null, options, synchronize);
		
		// Order matters: the selected names are written to the devices before applyChanges runs.
		synchronize.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				dialog.setVisible(false);
				
				/*  
				 *  Apply name changes per the selections
				 */
				reportUpdateFailures();					
			
				/*  
				 *  Apply the pending changes
				 */
				context.applyChanges();
			}
		});
	}
	
	public String getTitle() {
		return "VLAN Synchronize";
	}
	
	/**
	 * Set the name on the vlan's member devices and check whether the vlan can use it.
	 */
	public boolean applyVlanName(Vlan vlan, String name) {
		// A blank name succeeds without touching any device.
		if (NameValidator.isBlank(name)) {
			// Nothing to do here
			return true;
		}
		
		// Set this name on the devices...
		HashSet members = context.getNetwork().getMembership().getMembers(vlan);
		// Every member device gets the name before the checks below, so devices are updated even
		// when this returns false.
		Iterator mi = members.iterator();
		while (mi.hasNext()) {
			MemberState member = (MemberState)mi.next();
			member.getNameHolder().setName(name);
		}

		// A master VLAN always accepts the name.
		if (vlan.isMaster()) {
			return true;
		}
				
		// An unchanged name always succeeds; any other name depends on the VLAN accepting it.
		if (name.equals(vlan.getName()) || vlan.canUseName(name)) {
			return true;
		}
		
		return false;
	}

	/**
	 * Apply the selected names and show a dialog if any update failed.
	 */
	public void reportUpdateFailures() {
		boolean haveFailure = false;
		int size = model.rows.size();
		// Only selected rows are applied. Every selected row is tried even after a failure, and a
		// single message follows.
		for (int i = 0; i < size; i++) {
			VlanRow row = (VlanRow)model.rows.elementAt(i);
			if (row.selected.booleanValue()) {
				if (!applyVlanName(row.vlan, row.name)) {
					haveFailure = true;
				}
			}
		}
		
		if (haveFailure) {
			JOptionPane.showMessageDialog(panel,
				"Cannot update Master VLAN List", getTitle() + " - " + context.getDialogTitle(), JOptionPane.OK_OPTION);
		}
	}
}
