/*
 * Shows a code table for one SNMP session and configuration name as an editable table, with the
 * details panel's button bar placed below it. The page listens to both the table model and the row
 * selection. Each event refreshes the details panel's button states and stores the selected row's
 * name and status, so repeated events that show unchanged values stop early. load must run before
 * any table or selection event reaches the listeners, because it creates the details panel they
 * use. Change tracking, validation, apply and reload each run the base form step first and then
 * the table model's.
 */
package unnamed;

import jaltatia.config.Configuration;
import jaltatia.snmp.SNMP_Session;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;

public class GeneralOptionsPage extends FieldPanelForm implements TableModelListener, ListSelectionListener {

    // Table Model
    public CodeTableModel tableModel;

    // Editable Table
    public EditableTable table;

    // Details Panel //
    public GeneralOptionConfigTab detailsPanel;

    // Target SNMP session
    public SNMP_Session session;

    // Target  Config name
    public String configName = null;


    // Content Panel
    private JPanel contentPanel = new JPanel() {
		// Fixed 5-pixel margin on every side, returned in place of any inset the panel's border
		// would give.
		public Insets getInsets() {
			 return new Insets(5,5,5,5);
		}
    };

    /* Keep track of last selected row */
    private int lastSelectedRow = -1;

    /* Keep track of last selected row waiting for validation */
    private int lastSelectedRowPending = -1;

    /* Keep track of last status value */
    private Object lastStatus = null;

    /* Name column value of the last selected row */
    private Object lastSelectedValue = null;

    /* Name column value seen at the last table change */
    private Object lastPortEdited = null;

    // Column Names //
	private final int COLUMN_NAME   = 1;
	/**
	 * Indices into the table's columns. Column 0 has no constant here; the constructor caps it at
	 * 20 pixels wide.
	 */
	private final int COLUMN_VALUE  = 2;
	private final int COLUMN_STATUS = 3;
	private final int COLUMN_ACTION = 4;

    /**
     * Cached Class for java.lang.String. It is filled by loadClass the first time a page is built
     * and then shared by all later pages.
     */
    public static Class stringClass;

	public GeneralOptionsPage(SNMP_Session s, String configName) {

		this.session    = s;
		this.configName = configName;

		// The page registers itself on both the selection model and the table model, so cell edits
		// and row changes both come back through this class.
		this.tableModel =  new CodeTableModel( s, configName );
		this.table=  new EditableTable(tableModel);
		table.getSelectionModel().addListSelectionListener(this);
		tableModel.addTableModelListener(this);
		tableModel.setEnabled(true);

		// Create default cell renderer
		DefaultTableCellRenderer canBlueRenderer = new DefaultTableCellRenderer();
		// Only the name column gets this white-background renderer; the other columns keep the
		// table's defaults.
		canBlueRenderer.setBackground(Color.white);
		table.getColumnModel().getColumn(COLUMN_NAME).setCellRenderer(canBlueRenderer);
	  	table.getColumnModel().getColumn(0).setMaxWidth(20);
	  	// Edits in the name column go through a validating editor tied to the model. The
	  	// conditional expression loads and caches the String class on first use.
	  	table.getColumnModel().getColumn(COLUMN_NAME).setCellEditor(new ValidatingCellEditor(new JTextField(),
		tableModel, stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass));
    }


    /*
     * Update the component states
     */
	public void tableChanged(TableModelEvent e) {

		// detailsPanel is created in load, so this line fails if a table event arrives before
		// load.
		detailsPanel.updateButtonStates();

		int currentSelRow = table.getSelectedRow();


		// Repeat check. If the selected row's status equals the last stored status and its name
		// equals the last edited name, the stored values are refreshed and the handler ends.
		// Example: stored name "a" with status 1, and the row still shows "a" and 1, so it returns
		// here.
		if( lastStatus != null)
	 		if( table.getValueAt(currentSelRow, COLUMN_STATUS)!=null
		   && table.getValueAt(currentSelRow, COLUMN_STATUS).equals(lastStatus)
		   && lastPortEdited!= null && table.getValueAt(currentSelRow, COLUMN_NAME)!=null)
		   if( lastPortEdited.equals(table.getValueAt(currentSelRow,COLUMN_NAME))){
		  		lastPortEdited = table.getValueAt(currentSelRow, COLUMN_NAME);
		  		lastStatus = table.getValueAt(currentSelRow, COLUMN_STATUS);
		  		return;
		   }


		Object currentValue = table.getValueAt(currentSelRow, COLUMN_NAME);

		if (table.getEditingColumn() == COLUMN_NAME && table.getEditingRow() == currentSelRow){

			if( table.getValueAt( currentSelRow, COLUMN_STATUS) == null) {
			}
		}

		// The name is stored before the status test below, so the next event compares against this
		// row even when the method returns early.
		lastPortEdited = currentValue;

		// A status that is null both now and at the last event means there is nothing further to
		// track.
		if( table.getValueAt(currentSelRow, COLUMN_STATUS) == null && lastStatus == null)
			return;

		lastStatus = table.getValueAt(currentSelRow, COLUMN_STATUS);

		// Only rows whose ValueStore mode is 1, 2 or 3 go on to read and normalise their name
		// value.
		if( tableModel.getRowObject(currentSelRow)!= null &&
		    (((ValueStore)tableModel.getRowObject(currentSelRow)).getMode() == 3 ||
   		   ((ValueStore)tableModel.getRowObject(currentSelRow)).getMode() == 2 ||
   		   ((ValueStore)tableModel.getRowObject(currentSelRow)).getMode() == 1) ){

		   		if( ((ValueStore)tableModel.getRowObject(currentSelRow)).getMode() == 1) {
		   		}
		  		String portValue = new String();
		   		currentValue = table.getValueAt(currentSelRow, COLUMN_NAME);
		   		// A row with no name value ends the handler here.
		   		if( currentValue == null ) return;
		   		if( currentValue instanceof String) {
				  ((String)currentValue).trim();
	   			}
 				else
    			if( currentValue instanceof Integer) {
					// An Integer name is turned into its decimal string, e.g. Integer 7 becomes
					// "7".
					currentValue = new Integer( currentValue.toString()).toString();
				}
        }
	}

    /*
     * Track the name value of the selected row
     */
	public void valueChanged(ListSelectionEvent evt) {

			/* Update the panel to enable/disable the buttons */
			detailsPanel.updateButtonStates();

			// Holds the selected row index; the name and status reads below all use it.
			int currentSelRow = table.getSelectedRow();

			// Selecting a row whose name equals the previously selected name stops here, so moving
			// between rows with the same name does nothing more.
			if( lastSelectedValue!= null)
				if( table.getValueAt(currentSelRow, COLUMN_NAME)!=null
			   			&& table.getValueAt(currentSelRow, COLUMN_NAME).equals(lastSelectedValue))
			   				return;

			Object currentValue = null;
			currentValue = table.getValueAt(currentSelRow, COLUMN_NAME);
 		   	// Stored before the mode check, so later selections compare against this name even if
 		   	// this one returns early.
 		   	lastSelectedValue = currentValue;

			Object oValue = tableModel.getRowObject(currentSelRow);
			int  mode =  tableModel.getRowStatus(oValue);
		   		// A row with no name goes further only when its model status is 3.
		   		if( lastSelectedValue == null && mode != 3){
		   			return;
		   		}

			currentValue = table.getValueAt(currentSelRow, COLUMN_STATUS);
			Object status = null;
			currentValue = null;
			currentValue = table.getValueAt(currentSelRow, COLUMN_NAME);
			if( currentValue != null) currentValue.toString();
    }

	public String getTitle() {
		return "General Options Configuration";
	}

    /**
     * The base load runs first. Only then is the details panel built around this page and its
     * button bar added to the south of the inherited panel.
     */
    public void load( Configuration[] config )  throws Exception {
	  	super.load(config);
	  	detailsPanel = new GeneralOptionConfigTab(this);
        panel.add( detailsPanel.getButtonBar(), BorderLayout.SOUTH );
	} 

    /**
     * The page has no form fields; all of its content is the table built in createPanel.
     */
    public FormField[] createFields( Configuration[] config ) {
        return new FormField[0];
    }


 	public void reloadFrom (ExceptionHandler handler) throws Exception {
    	super.reloadFrom(handler);
    	// After the base reload, the table model is reloaded so the rows match the freshly loaded
    	// configuration.
    	tableModel.reload();
    }

      public void reset(){
		try {
			// Any open cell edit is cancelled before the base reset. Fields are then re-enabled
			// and listeners notified; any exception is printed, not thrown.
			table.editingCanceled(null);
			super.reset();
			setFieldsEnabled(true);
		    notifyChanged();
        }
        catch(Exception e){ e.printStackTrace(); }
     }


	public JPanel createPanel(FormField[] fields) {
        BorderLayout contentLayout = new BorderLayout(10,10);
        contentPanel.setLayout( contentLayout );
        // The table sits in a scroll pane with a preferred size of 100 by 200 at the top of the
        // content panel. The pane, its viewport and the content panel are made transparent so the
        // background shows through.
        JScrollPane scrollPane = new JScrollPane( table );
        scrollPane.setPreferredSize( new Dimension( 100, 200)  );
        scrollPane.setOpaque( false );
        scrollPane.getViewport().setOpaque( false );
        contentPanel.add( scrollPane, BorderLayout.NORTH);
        contentPanel.setOpaque( false );
        // The model is handed the content panel as its component.
        tableModel.setComponent( contentPanel );
        // When the base form is not bordered, the content panel gets an empty border.
        if( !super.bordered )
            contentPanel.setBorder( new EmptyBorder(0,0,0,0) );
        return wrapInScrollPane(contentPanel, new Insets(0,0,0,0));
    }

    /**
     * The page counts as changed if either the base fields changed or the table model has any
     * modified row.
     */
    public boolean isChanged(){ return super.isChanged() || tableModel.hasModifiedRows(); }

	public void validate() throws Exception {

	    super.validate();

	    int currentSelRow = table.getSelectedRow();

	    // After base validation, an invalid table model fails the whole page with a fixed message.
	    if(!tableModel.isValid()) throw new Exception("CodeValmodel is illegal.");

	    if( currentSelRow!= -1 && table.getValueAt(currentSelRow, COLUMN_ACTION) == null ) {
		      Object oValue = tableModel.getRowObject( currentSelRow);
   		      int  mode =  tableModel.getRowStatus(oValue);
		}
    }


	public void applyTo( ExceptionHandler handler ) throws Exception {
	   super.applyTo( handler );
       // After the base apply, the table data is reloaded with the flag set to true.
       tableModel.reloadData(true);
    }

    /** Return the code table model  */
	public CodeTableModel getModel() { return tableModel;  }

    /** Return the Editable Table  */
	public EditableTable getTable() {return table;}

    /** Return the details panel  */
	public GeneralOptionConfigTab getDetailsPanel() {return detailsPanel;}

  	/**
  	 * A missing class becomes NoClassDefFoundError, an unchecked Error, so callers such as the
  	 * constructor need no checked handler.
  	 */
  	public static Class loadClass(String className){
		try {
			 return Class.forName(className);
		} catch (ClassNotFoundException ex){
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

}
