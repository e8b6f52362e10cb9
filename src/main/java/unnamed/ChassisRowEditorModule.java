package unnamed;

import jaltatia.config.form.ConfigForm;
import jaltatia.snmp.SNMP_Session;

import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import lucent.util.ViewUtils;

/**
 * Dialog for a ChassisFormModule. It adds undo, delete and insert buttons, which act on the pmi
 * table tab through a TableOperationsCoordinator.
 */
public class ChassisRowEditorModule extends ConfigDialog{
	
	/**
     * the undo button
     */
    public JButton undoButton = new JButton("Undo");

    /**
     * the delete button
     */
    public JButton deleteButton = new JButton("Delete");

    /**
     * the insert button
     */
    public JButton insertButton = new JButton("Insert");
    
    /**
     * Stays null until show() creates it; updateButtons skips it until then.
     */
    public TableOperationsCoordinator rowEditor = null;
    
    public ChassisRowEditorModule()
    {
        super();
    };
    
    /**
     * Sets up the buttons and the row editor for the given model.
     * 
     * @overide
     */
    public void show(ConfigFormModel2 model) {
        // this.model must be a ChassisFormModule, because createRowEditor and the tab listener
        // below both cast it.
        super.show(model);

        undoButton.setToolTipText("Undo");
        deleteButton.setToolTipText("Delete Selected Row(s)");
        insertButton.setToolTipText("Insert New Row");

        this.undoButton.setOpaque(false);
        this.deleteButton.setOpaque(false);
        this.insertButton.setOpaque(false);


        // row editor
        rowEditor = createRowEditor();
        // The base refresh button also serves as the row editor's edit button.
        rowEditor.setEditButton(super.refreshButton);
        rowEditor.setApplyButton(this.applyButton);
        rowEditor.setRevertButton(this.undoButton);
        rowEditor.setRemoveButton(this.deleteButton);
        rowEditor.setAddButton(this.insertButton);
        rowEditor.updateButtons();
        // Exceptions from pending row work are logged as errors; any other result is logged only
        // at debug level.
        rowEditor.setPendingTask(new ObjectPredicate() {
                public boolean accepts(Object result) {
                    if (result instanceof Exception) {
                        ChassisFormModule.getLogger().error("Failed in: init ",
                                                       (Exception) result);
                    } else if (ChassisFormModule.getLogger().isDebugEnabled()) {
                        ChassisFormModule.getLogger().debug(result);
                    }
                    return false;
                }
        });  
        
        ((ChassisFormModule)this.model).addChangeListener3(new ChangeListener() {
                public void stateChanged(ChangeEvent event) {
                    // Delete, undo and insert depend on the selected tab, so every tab switch
                    // recomputes the buttons.
                    updateButtons();
                }
        });
            
        updateButtons(); 
        
        }

    /**
     * Applies the changes on the model
     * 
     * @overide
     * @return <tt>true</tt> if the apply succeeded <tt>false</tt> otherwise
     */
    public boolean applyChanges()
    {
    	// Panel 0 must be the general form; its first configuration holds the ICC VLAN, next DS
    	// mode and next PMI properties.
    	ConfigForm generalForm = (ConfigForm) 
    			                ( (TabbedConfigPanel)this.model).getPanels()[0];
    	Property ICCVlanItem = generalForm.getConfigurations()[0].getComponent(AdminSecurityLabels.vlanNumber);
    	Property nextDsModeItem = generalForm.getConfigurations()[0].getComponent(MediaGatewayLabels.nextDsMode);
    	Property nextPmiModeItem = generalForm.getConfigurations()[0].getComponent(MediaGatewayLabels.nextPmiInterface);
    	
    	SNMP_Session session = ((SnmpConfigItem)generalForm.getConfigurations()[0]).getSession();
    	
    	// Both flags are read before the apply below, so the commit prompt reflects what the user
    	// changed.
    	boolean isDSModified = (nextDsModeItem).isModified();
    	boolean isPmiModified = nextPmiModeItem != null && nextPmiModeItem.isModified();

    	boolean doCommit = false;
    	
    	String warningLabel="";
    	
    	// The label is shown only when at least one flag is set, so the final else stands for both
    	// changed.
    	if(isDSModified && !isPmiModified){
    		warningLabel = "Next DS Mode Change";
    	}
    	
    	else if (isPmiModified && !isDSModified){
    		warningLabel = "Next PMI Change";
    	}
    	
    	else{
    		warningLabel = "Next DS Mode & Next PMI Change"; 
    	}
    	
    	// Declining clears only the VLAN value, before the apply runs, so the other changes are
    	// still applied.
    	if( ICCVlanItem.isModified() ){
    		if(ViewUtils.showConfirmDialog(null,"Are you sure you want to change the agent's vlan?",
    		    	"Agent VLAN Change", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE)
    		    	!= JOptionPane.YES_OPTION
    		    	) {
    			// drop the vlan change so that the apply doesn't configure
    			// the new icc interface.
    			ICCVlanItem.clearValue();
    		}
    	}
    	
    	boolean result;
// try to perform the apply
		result = super.applyChanges();
	  	// A failed apply returns before any commit or reset is offered.
	  	if (result == false){
	  		return false;
	  	}
	  	
// offer to commit and reset the device when the next ds mode or pmi changed
	  	if(isDSModified || isPmiModified){
    		doCommit = ViewUtils.showConfirmDialog(null,
				    	"Changes will take affect only after committing"
				    			                + "\nchanges and resetting the device."
				    			 + "\nTo Commit changes and Reset the device press the Yes Button.",
					    warningLabel, JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE)
					    == JOptionPane.YES_OPTION;
	  	}

	  	// The reset follows only if commitWithConfirm reports success. The method returns the
	  	// apply's result, whatever the commit and reset do.
	  	if(doCommit){   		
    		
    		CommitAction commit = new CommitAction();
    		doCommit = commit.commitWithConfirm(session, getPanel(), false);
    	
    		if(doCommit){
    		
    			DeviceResetter resetter = new DeviceResetter();
    		    resetter.resetDevice(session);
    		}
    	
    	}
    	
    return result;
}
    
    /**
     * Creates the buttons panel for this editor.
     * 
     * @overide
     * @return the created panel 
     */
    public JPanel createButtonPanel(){
        // The buttons appear in this array order.
        return ViewUtils.createButtonPanel(
                            new JButton[] 
                                         { refreshButton,
                                           applyButton,
                                           undoButton,
                                           deleteButton,
                                           insertButton
                                         }
                           );
    }
    

    /**
     * Create and return a row editor for use by this dialog.
     * 
     * @return the created row editor
     */
    private TableOperationsCoordinator createRowEditor()
    {
        return new TableOperationsCoordinator(getPmiForm(false).getModel(),
                getPmiForm(false).getTable()) {
        	
        	private final ChassisRowEditorModule main = ChassisRowEditorModule.this;
        	
            public void applyChanges(Vector result, ObjectPredicate pred) {
                // Table changes are applied only while the table model is enabled.
                if (this.getModel().isEnabled())
                    super.applyChanges(result, pred);
            }
            
            public boolean canDeleteRows(Vector selectedRows) { 
                // Delete requires the pmi tab to be the selected one.
                return main.getPmiForm(true) != null
                        && super.canDeleteRows(selectedRows);
            }
            
            public boolean canRevert(Vector selectedRows) {
                return main.getPmiForm(true) != null
                        && super.canRevert(selectedRows);
            }
            
            public boolean canApply(Vector selectedRows) {
            	// Apply also stays enabled whenever the dialog's input is valid, not only when the
            	// table has pending rows.
            	return super.canApply(selectedRows) || hasChanges(main);
            }
                        
            public boolean alwaysEnabled(Vector selectedRows) {
                return true;
            }
            
            public boolean canAdd(Vector selectedRows) {
                // Insert requires the pmi tab and fewer than 4 rows; for example, at 4 rows it is
                // disabled.
                return main.getPmiForm(true) != null
                        && (main.getPmiForm(false).getModel()).getRowCount() < 4;	  // at most 4 rows
            }
            
        }; 
    }
     ;    
    
    /**
     * Update the buttons state of this editor.
     * The state is determined according the user input.
     * 
     * @overide
     */
    public void updateButtons()
    {
        super.updateButtons();
        if (rowEditor != null) {
            rowEditor.updateButtons(); 
        }
    }; 
    
    /**
     * Returns the pmi form used by this editor.
     * 
     * @param temp
     *            if true the pmi form is returned only while its tab is
     *            selected, otherwise it is always returned.
     * @return the pmi form
     */
    public FieldTableForm getPmiForm(boolean temp)
    {
        return ((ChassisFormModule)this.model).getPmiForm(temp); 

    };
    
    /**
     * Checks if the user changed any data; if so the status timer is stopped.
     * 
     * @overide
     * @return true if changes were made by the user, otherwise false
     */
    public boolean isDirty(){
    	
    	// The first dirty check that finds edits stops the status timer. It stays stopped until
    	// the dialog's refresh restarts it.
    	if( super.isDirty() ){
    		//stop the status panel timer
    		((ChassisFormModule)this.model).stopStatusTimer();
    		return true;
    	}
    	return false;
    	
    };
    
    /**
     * Check whether the given dialog has valid input.
     * 
     * @param rowEditor
     *            the dialog to check
     * 
     * @return <tt>true</tt> if the input of <tt>rowEditor</tt> is valid,
     *         otherwise return <tt>false</tt>
     */
    public static boolean hasChanges(ChassisRowEditorModule rowEditor) {
        return rowEditor.isInputValid();
    }
}
