/*
 * Lists the WAN model's channel groups in an editable five-column table with Refresh, Apply, Undo,
 * Delete and Wizard buttons. attach must run first: it lays out the panel, fetches the WAN model
 * from the view's frame map, builds the table, and wires a coordinator. The coordinator's edit
 * hook relearns serial data and reloads rows, and its apply hook deletes the rows marked as
 * deleted. Unframed channel groups are kept out of both deletion and the wizard. With nothing
 * selected, the wizard is offered only while the serial model has no backup interfaces and some
 * WAN port is in use.
 */
package unnamed;

import jaltatia.g350dm.element.Port_Router;
import jaltatia.g350dm.element.wan.PortWAN;
import jaltatia.g350dm.element.wan.kernel.ChannelGroup;
import jaltatia.g350dm.wan.WANModel;
import jaltatia.table.edit.EditableRowStateColumn;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import lucent.util.ViewUtils;

/**********************************************************************
ChannelGroupDialog
*
*/
public class ChannelGroupDialog implements ConfigPanel{

	/**
	 * Set by attach; hasEligiblePort walks its root element and onWizard shows frames through it.
	 */
	public DmControllerView context = null;	
	public WANModel wanModel = null;
	
	public EditableTable table = null;
	public ModelTable tableModel = null;

	public WizardNavigator callback = null;
	public PanelListener tabHost = null;
	
	public JPanel panel = new JPanel();	
	public JScrollPane scrollPane = new JScrollPane();	
	public JPanel buttonPanel = null;
	
	public JButton refreshButton = new JButton("Refresh");
	public JButton applyButton = new JButton("Apply");
	public JButton undoButton = new JButton("Undo");
	public JButton deleteButton = new JButton("Delete");
	public JButton wizardButton = new JButton("Wizard");
	
	/**
	 * Accepts WAN ports but rejects router ports; e.g. a PortWAN that is also a Port_Router is
	 * filtered out.
	 */
	public NodeFilter portFilter = new NodeFilter(){
		public boolean accept(Object value){ 
			return ((value instanceof PortWAN) && !(value instanceof Port_Router));
		}
	};

	/**
	 * Class key for the frame map lookup, loaded on first attach and then shared by all instances.
	 */
	public static Class wanModelClass;

	public void attach(DmControllerView context){

		this.context = context;
		
		createButtons();
		
		// Retrieve the WAN model from the frame map
		wanModel = (WANModel) (this.context).getFrameMap().get(wanModelClass == null 
								? (wanModelClass = loadClass("jaltatia.g350dm.wan.WANModel"))
								: wanModelClass);
			
		// create the table and table model
		createTableModel();
		createTable();

		scrollPane.getViewport().add(table);
		scrollPane.setOpaque(false);
		scrollPane.getViewport().setOpaque(false);
		
		table.setClearSelectionOnBlank(true, scrollPane);
		
		// Recomputes the Wizard button on every selection change.
		table.getSelectionModel().addListSelectionListener(new ListSelectionListener(){
			public void valueChanged(ListSelectionEvent e){
				updateWizardButton();
			}
		});
		
		
		// create Table Controller
		TableOperationsCoordinator controller = new TableOperationsCoordinator(tableModel, table){
			
			// Bound to Refresh: relearns serial data, then reloads the channel group rows.
			public void editRows(Vector rows) {
				refreshTable();
				loadTableData();            
			}

			// Bound to Apply: rows and pred are not read; deleting rows marked as deleted is the
			// only change applied.
			public void applyChanges(Vector rows, ObjectPredicate pred) {
			
				deleteSelectedGroups();
				loadTableData();            
				updateWizardButton();
			}
			
			// Vetoes deletion if any selected group is unframed, without consulting the base rule;
			// e.g. one framed plus one unframed group returns false. Otherwise the coordinator's
			// default decides.
			public boolean canDeleteRows(Vector objects) {
			
				for (int i=0; i < objects.size(); i++){
					ChannelGroup cg = (ChannelGroup) objects.elementAt(i);
					if (cg.isUnframed()){
						return false;
					}
				}
				return super.canDeleteRows(objects);
			}
							
		};
		// Refresh is the coordinator's edit button, Undo its revert button and Delete its remove
		// button.
		controller.setApplyButton(applyButton);
		controller.setEditButton(refreshButton);
		controller.setRevertButton(undoButton);
		controller.setRemoveButton(deleteButton);
	}	

    /**********************************************************************
    * refreshTable
	*/
    public void refreshTable(){
		
		// Relearn and Wizard update share one task, so the button state is computed after
		// learnSerials.
		Runnable loader = new Runnable(){
	
			public void run(){
								
				getWanModel().learnSerials();	
				updateWizardButton();
			}
		};	
		ViewUtils.runTask(loader, table);
	}

    /**********************************************************************
    * updateWizardButton
	*/
    public void updateWizardButton(){
		
		Vector selectedObjects = table.getSelectedObjects();
		
		// Nothing selected: enabled only when adding is not blocked and an in-use WAN port exists.
		// One selected: enabled unless that group is unframed. Two or more selected: disabled.
		if (selectedObjects.size() == 0){
			wizardButton.setEnabled(!isAddBlocked() && hasEligiblePort());
		}
		else{
		
			boolean enabled = selectedObjects.size() == 1 && !((ChannelGroup)(selectedObjects.firstElement())).isUnframed();
			wizardButton.setEnabled(enabled);
		}
	}
	
    /**********************************************************************
    *	hasEligiblePort
	*/
    public boolean hasEligiblePort(){
		
		//get a list of WAN ports
		Vector all = TreeUtils.descendants(context.getRootElement(), getPortFilter()); 	
		
		// Stops at the first accepted port that is in use; no accepted ports, or none in use,
		// gives false.
		for (int i=0; i< all.size(); i++){
	
			PortWAN port = (PortWAN) all.get(i);
			
			if (port.isInUse()){
				return true;
			}	
		}
		return false;
	}
	
    /**********************************************************************
    *	isAddBlocked
	*/
	public boolean isAddBlocked(){
		// Blocked while the serial model lists any backup interface; an empty list unblocks.
		return !(getWanModel().getSerialModel().getBackupInterfaces().isEmpty());
	}	
	
    /**********************************************************************
    *	loadTableData
	*/
	public void loadTableData(){
		
		// Feeds the model's channel groups into the table model with the state argument 1 as is.
		tableModel.setRowsState(getWanModel().getChannelGroups(), 1);
	}
	
	
	public WANModel getWanModel(){
		
		return wanModel;
	}

    /**********************************************************************
    * createTableModel
	*/
	public void createTableModel(){

		tableModel = new ModelTable();
		addColumns();
	}	

    /**********************************************************************
    * addColumns
	*/
	public void addColumns(){
		
		// Row-state column first, then five data columns, each casting its row object to
		// ChannelGroup.
		tableModel.addColumn(new EditableRowStateColumn("", tableModel));

		tableModel.addColumn(new ColumnDefinition("Module", true){
	
			public Object getValue(Object o){
				// Module number is boxed as an Integer for the cell.
				return new Integer(((ChannelGroup)o).getModuleNumber());
			}
		});
		
		tableModel.addColumn(new ColumnDefinition("Channel-Group", true){
		
			public Object getValue(Object o){
				return ((ChannelGroup)o).getDescription();
			}
		});
		
		tableModel.addColumn(new ColumnDefinition("Bandwidth", true){
		
			public Object getValue(Object o){
				return ((ChannelGroup)o).getBandwidth();
			}
		});

		tableModel.addColumn(new ColumnDefinition("Encapsulation", true){
		
			public Object getValue(Object o){
				return ((ChannelGroup)o).getProtocolName();
			}
		});
							
		tableModel.addColumn(new ColumnDefinition("Status", true){
		
			public Object getValue(Object o){
				return ((ChannelGroup)o).getStatusText();
			}
		});
		
		tableModel.setEnabled(true);
	}
	
	
	public void deleteSelectedGroups(){
		
		// rows marked as deleted
		final Vector vector = tableModel.getRowsOfType(4);
	
		// Runs as one task so the deletions, the error message and the reload happen in sequence
		// with table updates suspended.
		Runnable runnable = new Runnable(){

			public void run(){
				
				table.suspendUpdates();

				// The pieces are joined below: one failure gives "Failed to delete one Channel
				// Group… above this Channel Group."; two or more give "Failed to delete at-least
				// one Channel Group… above those Channel Groups."
				String deleteError = "Failed to delete ";
				String genericError = "one Channel Group.\n Please make sure that no higer layer interfaces are configured above ";
				String msg = "";
				int errorsSoFar = 0;

				// Each deletion has its own try, so a failing group is only counted and the loop
				// goes on with the remaining groups.
				for (int i=0; i < vector.size(); i++){
					
					try{
						getWanModel().deleteChannelGroup((ChannelGroup) vector.get(i));
					}
					catch (Exception e){
						errorsSoFar++;
					}
				}
					
				// The model is relearned only when some deletion failed; in both cases the rows
				// are reloaded below.
				if (errorsSoFar > 0){

					String msgStr;

					if (errorsSoFar==1){
						msgStr = deleteError + genericError + "this Channel Group.";
					}
					else {
						msgStr = deleteError + "at-least " + genericError + "those Channel Groups.";
					}										
	
					ViewUtils.showMessage(table, msgStr, "Message", JOptionPane.INFORMATION_MESSAGE);
					refreshTable();										
				}
								
				loadTableData();
				table.resumeUpdates();
			}
		};
		ViewUtils.runTask(runnable, table);
	}	

	public void createTable(){
		table = new EditableTable(tableModel, false, true); 
	}
	

	public String getName(){ return "WAN Channel Group Manager"; }
	
	public JPanel getPanel() { 
		return panel; 
	}
	
	public void setListener(PanelListener host) { 
		tabHost = host; 
	}
	
	public void refresh() {
	
		refreshTable();
		loadTableData();
	}
	
	public boolean isDirty() { 
		return true;
	}
	
    /**********************************************************************
    * createButtons
	*/
	public void createButtons(){
		
		wizardButton.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e){
					onWizard(e);
				}
			});
		
		panel.setOpaque(false);
		deleteButton.setOpaque(false);
		refreshButton.setOpaque(false);
		undoButton.setOpaque(false);
		applyButton.setOpaque(false);
		wizardButton.setOpaque(false);

		refreshButton.setToolTipText ("Refresh The Table");
		applyButton.setToolTipText ("Update Device");
		undoButton.setToolTipText ("Undo");
		deleteButton.setToolTipText ("Delete Selected Row(s)");
		wizardButton.setToolTipText ("Launch The Wizard");
	
		buttonPanel = ViewUtils.createButtonPanel(new JButton[] {refreshButton, applyButton, undoButton, deleteButton, wizardButton} );
						
		panel.setLayout (new BorderLayout());
		panel.add(scrollPane, BorderLayout.CENTER);
		panel.add(buttonPanel, BorderLayout.SOUTH);
	}

	public void onWizard(ActionEvent e){
					
		WanPortController controller = new WanPortController();
		
		// The selected channel group is attached to a new port controller, which is then shown as
		// a frame without blocking.
		controller.attachChannelGroup(context,(ChannelGroup) table.getSelectedObject());
		(context).showFrameAsync(controller, true);
	}
	
	public NodeFilter getPortFilter() {
		return portFilter;
	}

	
	/**
	 * Resolves a class by name and turns a missing class into NoClassDefFoundError.
	 */
	public static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

}
