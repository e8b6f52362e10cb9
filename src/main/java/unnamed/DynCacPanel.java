/*
 * Builds a Dynamic CAC panel with a status form at the top, a CAC table in the center and a button
 * bar at the bottom. The constructor takes the SNMP session from the view's root element and wraps
 * it in a DynCacSnmpConfig. buildUi loads that configuration into the form and builds a table
 * model over the handler found in the frame map. A table coordinator drives the five buttons: its
 * edit run first calls saveAll on the configuration, and its finish step resets the form.
 */
package unnamed;

import jaltatia.config.Configuration;
import jaltatia.config.form.ConfigForm;
import jaltatia.g350dm.cac.DynCAChandler;
import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;
import jaltatia.snmp.SNMP_Session;

import java.awt.BorderLayout;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import lucent.util.ViewUtils;

/***********************************************************************************
* DynCacPanel.java 
************************************************************************************/
public class DynCacPanel implements ConfigPanel {

	/**
	 * The same object is loaded into the form and has saveAll called on it by the coordinator's
	 * edit run.
	 */
	public SnmpConfigItem	 snmpConfig = null;
	public ConfigForm form = null;
	public EditableTable table = null;
	public EditableTableModel tableModel = null;
	public TableOperationsCoordinator actions = null;	
	public JButton insertButton =  new JButton("Insert");
	public JButton deleteButton = new JButton("Delete");
	public JButton undoButton = new JButton("Undo");
	public JButton applyButton = new JButton("Apply");
	public JButton refreshButton = new JButton("Refresh");
	public JPanel buttonPanel = null;
	public PanelListener tabHost;
	public JPanel panel = new JPanel();

	public DmControllerView context = null;
	public SNMP_Session session = null;		

	private static final Log log = LogManager.getLogger("jaltatia.g350dm.cac.app.DynCACdialog");

	/**
	 * Class key for the handler lookup, loaded on first use and shared by all instances.
	 */
	public static Class dynCacClass;


	public DynCacPanel(DmControllerView context) {
		
                    
		this.context = context;
		// Must be set before the next line, because createSnmpConfig is handed getSession(), which
		// returns this field.
		session = this.context.getRootElement().getSession().getSession();
					
		snmpConfig = createSnmpConfig(getSession());
		buildUi(snmpConfig);
	}

	public void buildUi(SnmpConfigItem config) {
		
		// create the form
		form = createConfigForm((Configuration)config);

		panel.setLayout(new BorderLayout());
		panel.setOpaque(false);

		// create the button panel
		buttonPanel = createButtonBar();
		buttonPanel.setOpaque(false);

		// create the scroll pane
		JScrollPane scrollPane = new JScrollPane();

		tableModel = createTableModel();
		table = createTable(tableModel);
				
		scrollPane.getViewport().add(table);
		scrollPane.getViewport().setOpaque(false);
		scrollPane.setOpaque(false);

		// add components to this panel
		panel.add(form.getPanel(), BorderLayout.NORTH);
		// Added without a constraint, so BorderLayout places the scroll pane in the center.
		panel.add(scrollPane);
		panel.add(buttonPanel, BorderLayout.SOUTH);

		//create the table controller
		actions = new TableOperationsCoordinator(tableModel, table){
					
			// saveAll runs before the base edit; if it throws, the exception propagates and the
			// base run is skipped.
			public void runEdit(Vector rows) throws Exception {
				
				getSnmpConfig().saveAll();
				super.runEdit(rows);
			}
			
			// Resets the form before the base finish step runs.
			public void finishEdit(Vector rows) {
				form.reset();
				super.finishEdit(rows);
			}
						
		};	
		actions.setAddButton(insertButton);
		actions.setApplyButton(applyButton);
		actions.setRevertButton(undoButton);
		actions.setRemoveButton(deleteButton);
		actions.setEditButton(refreshButton);
		
		// Sets the initial button states once all five buttons are handed to the coordinator.
		actions.updateButtons();		
	}

	public SnmpConfigItem createSnmpConfig(SNMP_Session session) {
		SnmpConfigItem config = new DynCacSnmpConfig();
		config.setSession(session);
		return config;
	}

	public ConfigForm createConfigForm(Configuration config) {
		ConfigForm form = new DynCacConfigForm();
		// A load failure is only logged; the form is still returned and placed in the panel.
		try {
			form.loadConfiguration(config);
		} catch (Exception ex) {
			log.error("Failed in: createForm ", ex);
		}
		return form;
	}

	public EditableTable createTable(EditableTableModel model) {
		EditableTable t = new EditableTable(model);
		t.setAutoInit(true);

		return t;
	}

	public EditableTableModel createTableModel() {
		CacTableModel model = new CacTableModel(getDynCacHandler());
		model.setCachingEnabled(true);
		return model;
	}

	public DynCAChandler getDynCacHandler() {
		// Frame map lookup keyed by the handler class, loaded once and cached in dynCacClass; the
		// result is cast as is and passed to the table model.
		return (DynCAChandler) (context).getFrameMap().get(dynCacClass == null 
							     ? (dynCacClass = loadClass("jaltatia.g350dm.cac.DynCAChandler"))
							     : dynCacClass);
	}

	public JPanel createButtonBar() {

		insertButton.setOpaque(false);
		deleteButton.setOpaque(false);
		undoButton.setOpaque(false);
		applyButton.setOpaque(false);
		refreshButton.setOpaque(false);

		refreshButton.setToolTipText ("Refresh The Table");
		applyButton.setToolTipText ("Update Device");
		undoButton.setToolTipText ("Undo");
		deleteButton.setToolTipText ("Delete Selected Row(s)");
		insertButton.setToolTipText("Insert New Row");
		return ViewUtils.createButtonPanel(new JButton[] {refreshButton, applyButton, undoButton, deleteButton, insertButton} );
	}

	public String getName() { return "Dynamic CAC"; }
	public JPanel getPanel() { return panel; }
	public void setListener(PanelListener host) { tabHost = host; }
	public void refresh() { 
		
		// The host's refresh delegates to the coordinator's editAll.
		actions.editAll();
	}
	public boolean isDirty() { return true; }

	public SNMP_Session getSession() { return session; }
	public Configuration getSnmpConfig() { return snmpConfig; }
	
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
