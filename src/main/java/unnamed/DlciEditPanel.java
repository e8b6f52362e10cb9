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
 * Dialog panel with an editable table and additional undo, delete and
 * insert buttons for the table rows.
 */
public class DlciEditPanel extends ConfigDialog
{   
    public JButton undoButton = new JButton("Undo");
    public JButton deleteButton = new JButton("Delete");
    public JButton insertButton = new JButton("Insert");
    public TableOperationsCoordinator table = null;
    
    
    /**
     * Overrides the show method of ConfigDialog class. 
     */
    public void show(ConfigFormModel2 model)
    {
        // Runs first because createTable and the listener below both cast and read super.model.
        super.show(model);

	    // set the tooltiptexts for the buttons
		undoButton.setToolTipText("Undo");
		deleteButton.setToolTipText("Delete Selected Row(s)");
        insertButton.setToolTipText("Insert New Row");
        // draw the buttons transparent
        undoButton.setOpaque(false);
        deleteButton.setOpaque(false);
        insertButton.setOpaque(false);
        
        // Built after the buttons are configured. Until show runs, table is null, which
        // updateButtons checks for.
        table = createTable();
        table.setEditButton(super.refreshButton);
        table.setApplyButton(applyButton);
        table.setRevertButton(undoButton);
        table.setRemoveButton(deleteButton);
        table.setAddButton(insertButton);
        // Sets the initial enabled state before any change event arrives.
        table.updateButtons();
        // Exceptions are logged as errors and anything else at debug level. The predicate returns
        // false in every case.
        table.setPendingTask(new ObjectPredicate() {
            public boolean accepts(Object arg) {
                if (arg instanceof Exception) {
                    DlciConfigTab.getLog().error("Failed in: init ", ((Exception)arg));
                } else if (DlciConfigTab.getLog().isDebugEnabled()){
                    DlciConfigTab.getLog().debug(arg);
                }
                return false;
            }
        });
        ((ChassisFormModule)super.model).addChangeListener3(new ChangeListener(){
            public void stateChanged(ChangeEvent e){
                updateButtons();
            }
        });
        updateButtons();
    }
    
    
    /**
     * Applies the changes. If the agent VLAN was changed, a confirm is shown; if the
     * user does NOT answer yes, the vlan field is cleared so it won't be set.
     * When the next DS mode or next PMI was changed, the user may commit the changes
     * and reset the device.
     */
    public boolean applyChanges()
    {
        // Expects the model to be a TabbedConfigPanel whose first panel is a ConfigForm, and whose
        // first configuration is an SnmpConfigItem. The vlan and next DS mode properties are used
        // without a null check; the next PMI property may be null.
        ConfigForm panel = (ConfigForm)((TabbedConfigPanel)super.model).getPanels()[0];
        Property vlanNumber = panel.getConfigurations()[0].getComponent(AdminSecurityLabels.vlanNumber);
        Property nextDSModeProperty = panel.getConfigurations()[0].getComponent(MediaGatewayLabels.nextDsMode);
        Property nextPMIInterfaceProperty =  panel.getConfigurations()[0].getComponent(MediaGatewayLabels.nextPmiInterface);
        SNMP_Session session = ((SnmpConfigItem)panel.getConfigurations()[0]).getSession();
        
        // Captured before super.applyChanges, so the prompt after applying depends on what was
        // modified when this call began.
        boolean modifiedNextDSMode = nextDSModeProperty.isModified();
        boolean modifiedNextPMI = ((nextPMIInterfaceProperty != null)?nextPMIInterfaceProperty.isModified():false);
        String dialogTitle = "";
        
        // When neither flag is set, the combined title is chosen, but in that case it is never
        // shown.
        if(modifiedNextDSMode && !modifiedNextPMI) dialogTitle = "Next DS Mode Change";
        else if(modifiedNextPMI && !modifiedNextDSMode )dialogTitle = "Next PMI Change";
        else dialogTitle = "Next DS Mode & Next PMI Change";
        
        // check if vlan has changed
        if(vlanNumber.isModified())
        {
            int ret = ViewUtils.showConfirmDialog(null, "Are you sure you want to change the agent's vlan?", "Agent VLAN Change", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
            // Declining only drops the vlan change. The other modified fields are still applied
            // below.
            if(ret != JOptionPane.YES_OPTION) vlanNumber.clearValue();
        }
        
        // If this returns false, no commit or reset prompt is shown.
        boolean ret = super.applyChanges();
        
        if(ret == false)
        {
            //applying changes was aborted
            return false;
        }
        if(modifiedNextDSMode || modifiedNextPMI)
        {
            String message = "Changes will take affect only after committing\n" +
            "changes and resetting the device.\n" +
            "To Commit changes and Reset the device press the Yes Button.";

            int dialogResult = ViewUtils.showConfirmDialog(null, message, dialogTitle, JOptionPane.YES_NO_OPTION,  JOptionPane.INFORMATION_MESSAGE);

            //If confirmed then commit and reset
            if(dialogResult == JOptionPane.YES_OPTION){
                // The device is reset only when the commit confirmation returns true.
                if (new CommitAction().commitWithConfirm(session, super.getPanel(), false))
                {
                    new DeviceResetter().resetDevice(session);
                }
            }
        }
        return ret;
    }
    
    
    /**
     * Overrides the createButtonPanel method of ConfigDialog class. 
     */
    public JPanel createButtonPanel()
    {
        // The buttons appear in this order: refresh, apply, undo, delete, insert.
        JPanel buttonPanel = ViewUtils.createButtonPanel(new JButton[]{ super.refreshButton, applyButton, undoButton, deleteButton, insertButton });
        return buttonPanel;
    }

    
    /**
     * Creates a table operation coordinator for the table of the model.
     * 
     * @return Object of type TableOperationsCoordinator
     */
    private TableOperationsCoordinator createTable()
    {
        return new TableOperationsCoordinator(getTableModel(false).getModel(), getTableModel(false).getTable()) 
        {
            public void applyChanges(Vector newEntries, ObjectPredicate handler) 
            {
                // Apply is ignored when the model is disabled, and the handler is not called.
                if (getModel().isEnabled()){
                    super.applyChanges(newEntries, handler);
                }
            }
            public boolean canDeleteRows(Vector selRows)
            {
                // getTableModel(true) returning null disables delete; revert and add below use the
                // same check.
                return getTableModel(true) != null && super.canDeleteRows(selRows);
            }
            public boolean canRevert(Vector selRows)
            {
                return getTableModel(true) != null && super.canRevert(selRows);
            }
            public boolean canApply(Vector selRows)
            {
                // Apply is enabled when the base check allows it or when the panel's input is
                // valid.
                return super.canApply(selRows) || DlciEditPanel.inputValid(DlciEditPanel.this);
            }
            public boolean alwaysEnabled(Vector selRows)
            {
                return true;                    // so that it will stay active
            }
            public boolean canAdd(Vector balRows)
            {
                // Insert is disabled once the table holds 4 rows, so at most 4 rows can be added
                // through this panel.
                return getTableModel(true) != null 
                    && getTableModel(false).getModel().getRowCount() < 4;
            }
        };
    }
    
    
    /**
     * Updates the buttons of this panel and of the table.
     */
    public void updateButtons()
    {
	    // The refresh and apply buttons are updated before the table buttons.
	    super.updateButtons();	//update the refresh and apply buttons		
        // table is null until show() has created it.
        if (table != null)
        {
            table.updateButtons();
        }
	 }
    
    
    /**
     * Returns the table form of the model.
     */
    public FieldTableForm getTableModel(boolean b)
    {
        return ((ChassisFormModule)super.model).getPmiForm(b);
    }
    
    
    /**
     * Returns a flag corresponding to whether the model has different values compared to device. 
     */
    public boolean isDirty(){
        // Not a pure query: each dirty result also stops the status timer.
        if (super.isDirty()){    
            ((ChassisFormModule)super.model).stopStatusTimer();
            return true;
        }
        return false;
    }
    
    
    /**
     * Checks the validity of the input of the given panel.
	 */
    public static boolean inputValid(DlciEditPanel panel) {
	    return panel.isInputValid();
    }
}
