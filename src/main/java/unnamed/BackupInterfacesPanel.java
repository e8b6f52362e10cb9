/*
 * Shows the WAN model's backup interface pairs in an editable table with Refresh, Apply, Undo,
 * Delete and Wizard buttons. attach must run first: it lays out the buttons, fetches the WAN model
 * from the view's frame map, builds the table, and wires a coordinator. The coordinator's edit
 * hook relearns and reloads the rows, and its apply hook deletes the rows marked as deleted. Work
 * against the model goes through ViewUtils.runTask with the table. The Wizard button's state is
 * recomputed on every selection change and after every relearn or apply.
 */
package unnamed;

import jaltatia.g350dm.wan.WANModel;
import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;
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
BackupInterfacesPanel
*
*/
public class BackupInterfacesPanel implements ConfigPanel{


	private static final Log log = LogManager.getLogger("jaltatia.g350dm.wan.backup.WAN_DialogBackUp");

	/**
	 * Set by attach; onWizard passes it to the wizard factory and uses it to show the frame.
	 */
	public DmControllerView context = null;	
	/**
	 * Null until attach runs; getWanModel returns this field as is, so refresh, hasInterfaces and
	 * the loaders need attach first.
	 */
	public WANModel wanModel = null;
	
	public EditableTable table = null;
	public ModelTable tableModel = null;

	public WizardNavigator callback = null;
	public PanelListener tabHost = null;
	
	/**
	 * Root component: createButtons puts the scroll pane in the center and the button bar at the
	 * bottom.
	 */
	public JPanel panel = new JPanel();	
	public JScrollPane scrollPane = new JScrollPane();	
	public JPanel buttonPanel = null;
	
	public JButton refreshButton = new JButton("Refresh");
	public JButton applyButton = new JButton("Apply");
	public JButton undoButton = new JButton("Undo");
	public JButton deleteButton = new JButton("Delete");
	public JButton wizardButton = new JButton("Wizard");

	/**
	 * Class key for the frame map lookup, loaded on the first attach of any instance and then
	 * reused by all instances because the field is static.
	 */
	public static Class wanModelClass;
	
	public void attach(DmControllerView context){

		this.context = context;
		
		// Lays out the panel with the scroll pane still empty; the table is added to the pane's
		// viewport further down, after it exists.
		createButtons();
		
		// Retrieve the WAN model from the frame map
		wanModel = (WANModel) (this.context).getFrameMap().get(wanModelClass == null 
								? (wanModelClass = loadClass("jaltatia.g350dm.wan.WANModel"))
								: wanModelClass);
			
		// create the table and table model
		createTableModel();
		// createTable wraps tableModel, so createTableModel must run before it or the table would
		// get a null model.
		createTable();

		scrollPane.getViewport().add(table);
		scrollPane.setOpaque(false);
		scrollPane.getViewport().setOpaque(false);
				
		table.setClearSelectionOnBlank(true, scrollPane);
		
		// Recomputes the Wizard button on every selection change, so it follows 0, 1 or several
		// selected rows.
		table.getSelectionModel().addListSelectionListener(new ListSelectionListener(){
			public void valueChanged(ListSelectionEvent e){
				updateWizardButton();
			}
		});
		
		
		// create Table Controller
		TableOperationsCoordinator controller = new TableOperationsCoordinator(tableModel, table){
			
			// Bound to the Refresh button: relearns backup interfaces from the model, then feeds
			// the current list back into the table.
			public void editRows(Vector rows) {
				refreshTable();
				loadTableData();            
			}

			// Bound to Apply: rows and pred are not read; deleting the rows marked as deleted is
			// the only change applied, then rows are reloaded and the Wizard button recomputed.
			public void applyChanges(Vector rows, ObjectPredicate pred) {
			
				deleteSelected();
				loadTableData();            
				updateWizardButton();
			}		
		};
		// Refresh acts as the coordinator's edit button, Undo as its revert button and Delete as
		// its remove button.
		controller.setApplyButton(applyButton);
		controller.setEditButton(refreshButton);
		controller.setRevertButton(undoButton);
		controller.setRemoveButton(deleteButton);
	}	

    /**********************************************************************
    * refreshTable
	*/
    public void refreshTable(){
		
		// Relearn and Wizard update share one task, so the button is computed from the freshly
		// learned primary and backup lists.
		Runnable loader = new Runnable(){
	
			public void run(){
								
				getWanModel().learnBackupInterfaces();	
				updateWizardButton();
			}
		};	
		ViewUtils.runTask(loader, table);
	}

    /**********************************************************************
    * updateWizardButton
	*/
    public void updateWizardButton(){
		
		// Cases: 0 selected with both lists non-empty enables it; 0 selected with either list
		// empty disables it; exactly 1 selected enables it; 2 or more disables it.
		int selectedCount = table.getSelectedObjects().size();
		
		if (selectedCount == 0 
				&& hasInterfaces()){

			wizardButton.setEnabled(true);
		}
		else{
			wizardButton.setEnabled(selectedCount==1);
		}
	}
	
    /**********************************************************************
    *	hasInterfaces
	*/
    public boolean hasInterfaces(){
		
		return (getWanModel().getBackupModel().getPrimaryInterfaces().size() > 0
				&& getWanModel().getBackupModel().getBackupInterfaces().size() > 0);
	}
	
    /**********************************************************************
    *	loadTableData
	*/
	public void loadTableData(){
		
		// Feeds the model's current backup interfaces into the table model; the state argument 1
		// is passed as is.
		tableModel.setRowsState((getWanModel().getBackupInterfaces()), 1);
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
		
		// Row-state column first, then four data columns, each casting its row object to
		// WanBackupEntry.
		tableModel.addColumn(new EditableRowStateColumn("", tableModel));

		tableModel.addColumn(new ColumnDefinition("Primary\nInterface", true){
	
			public Object getValue(Object o){
				// The primary interface comes from getName, while the backup column below reads
				// getDescription.
				return ((WanBackupEntry)o).getName();				
			}
		});
					
		tableModel.addColumn(new ColumnDefinition("Backup\nInterface", true){
		
			public Object getValue(Object o){
				return ((WanBackupEntry)o).getDescription();				
			}
		});

		tableModel.addColumn(new ColumnDefinition("Failure\nDelay", true){
		
			public Object getValue(Object o){
				// The failure delay is taken from getOrdinal and boxed as an Integer.
				return new Integer (((WanBackupEntry)o).getOrdinal());
			}
		});
							
		tableModel.addColumn(new ColumnDefinition("Secondary\nDisable\nDelay", true){
		
			public Object getValue(Object o){
				// -1 is shown as Never; e.g. mode 30 shows 30 and mode -1 shows Never.
				if (((WanBackupEntry)o).getMode() == -1){
					return "Never";
				}
				return new Integer (((WanBackupEntry)o).getMode());
			}
		});
		
		tableModel.setEnabled(true);
	}
	
	public void deleteSelected(){
		
		// rows marked as deleted
		final Vector vector = tableModel.getRowsOfType(4);
	
		// The rows marked as deleted were collected before this task is scheduled; the task only
		// reads that vector.
		Runnable runnable = new Runnable(){

			public void run(){
				
				// Table updates are suspended while entries are removed and the serial model
				// saved, and are resumed at the end of the task.
				table.suspendUpdates();
				
				// One try wraps the whole loop: the first failing removal skips the remaining
				// entries and the save, shows a single message and logs the exception.
				try {
					for (int i=0; i < vector.size(); i++){
					
						getWanModel().removeItem((WanBackupEntry)vector.get(i));
					}
					getWanModel().getSerialModel().save();
				}
				catch (Exception e){
					ViewUtils.showMessage(table,
						"Failed to delete at-least one Backup Interface.", "Message", JOptionPane.INFORMATION_MESSAGE);
					log.error("Failed in: applyTableChanges ", e);
					refreshTable();					
				}
								
				// Runs on both the success and the failure path, so the rows are always relearned
				// and reloaded after a delete.
				refreshTable();	
				loadTableData();
				table.resumeUpdates();
			}
		};
		ViewUtils.runTask(runnable, table);
	}	

	public void createTable(){
		table = new EditableTable(tableModel, false, true); 
	}
	

	public String getName(){ return "WAN Backup Interfaces Manager"; }
	
	public JPanel getPanel() { 
		return panel; 
	}
	
	public void setListener(PanelListener host) { 
		tabHost = host; 
	}
	
	/**
	 * Same two steps as the Refresh button's edit hook.
	 */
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
		
		// Only Wizard gets a listener here; the coordinator set up in attach drives the other four
		// buttons.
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
					
		// The current table selection goes to the wizard factory before the factory is shown as a
		// frame without blocking.
		WanBackupWizardFactory factory = new WanBackupWizardFactory();
		
		factory.start(context, (WanBackupEntry) table.getSelectedObject());
		(context).showFrameAsync(factory, true);
	}

	
	/**
	 * Resolves a class by name and rethrows a missing class as NoClassDefFoundError, so callers
	 * need not handle the checked exception.
	 */
	public static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

}
