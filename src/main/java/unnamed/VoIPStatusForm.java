/*
 * A status form with a single-selection table of VoIP status rows and, beneath it, a ComboPanel
 * listing the flags of the selected row. Timer refreshes and reloads pull fresh rows into the
 * model, after which updateSelection rebuilds the combo. Table-model changes and selection changes
 * are both passed on to listeners through fireChange. It edits no configuration fields, so
 * createFields returns none and only fills the combo.
 */
package unnamed;

import jaltatia.config.Configuration;
import jaltatia.config.form.ConfigForm;
import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;
import jaltatia.snmp.SNMP_Session;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

public class VoIPStatusForm extends ConfigForm implements ChartRefreshListener {
   static private final Log log = LogManager.getLogger("jaltatia.g350dm.config.mg.form.ConfigFormVoIPStatus");

   public EditableTable table = null;
   public VoIPStatusTableModel model = null;
   
   public void onRefresh(PeriodicTimer timer) {
      try {
         model.refresh3();
         // Refreshing may change the selected row's flags, so the combo is rebuilt right after;
         // the null event is ignored.
         this.updateSelection((ListSelectionEvent)null);
         if (log.isDebugEnabled())
            log.debug("laded ConfigFormVoIPStatus");
      } catch (Exception e) {
         log.error("Failed in: timerExpiered ", e);
      }
   }   
   
   public VoIPStatusForm(SNMP_Session session) {
      model = new VoIPStatusTableModel(session);
      table = new EditableTable(model);
      table.setScrollable(false);
      table.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
      // Two selection listeners are registered: this one refills the combo, and the later one
      // reports the change to the form's listeners.
      table.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
         public void valueChanged(ListSelectionEvent event) { updateSelection(event); }
      });
      table.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      model.addTableModelListener(new TableModelListener() {
         public void tableChanged(TableModelEvent event) { onTableChanged(VoIPStatusForm.this, (ChangeEvent)null); }
      });
      table.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
         public void valueChanged(ListSelectionEvent event) { onSelectionChanged(VoIPStatusForm.this, (ChangeEvent)null); }
      });
        
      try {
         // Loads with no configurations; any failure is logged, so the constructor still
         // completes.
         super.load(new Configuration[0]);
      } catch (Exception e) {
         log.error("Failed in: ConfigFormVoIPStatus ", e);
      }
      
      
   }
   
   public boolean isChanged() {
   	return model.hasModifiedRows();
   }
   
   public String getTitle() { 
      return DeviceFieldLabels.voipStatus;
   }

   public FormField[] createFields(Configuration[] configs) {
      // The dummy event is never read; updateSelection takes the row from the table's own
      // selection.
      updateSelection(new ListSelectionEvent(table, -1, -1, false));
      return new FormField[0];
   }

   /**
    * Created by its initializer before the constructor body runs, so it already exists when the
    * table listeners first fire.
    */
   public ComboPanel comboPanel = new ComboPanel();
   
   public JPanel createPanel(FormField[] fields) {
  		JPanel host = new JPanel();
      host.setOpaque(false);
      
      // Five-pixel vertical gap between the table and the combo panel.
      Dimension filler = new Dimension(1,5);
      
      host.setLayout(new BoxLayout(host, BoxLayout.Y_AXIS));
  
      JScrollPane scrollPane = new JScrollPane();
      
      scrollPane.setOpaque(false);
      scrollPane.getViewport().setOpaque(false);
      
      scrollPane.setAlignmentX(Box.CENTER_ALIGNMENT);
      
      scrollPane.getViewport().add(table, null);
      table.attachTo(true, scrollPane);
      
      host.add(scrollPane);
      host.add(new Box.Filler(filler, filler, filler));
      
      Dimension size = new Dimension(300, 20);
      
      comboPanel.setAlignmentX(Box.CENTER_ALIGNMENT);
      
      // Minimum, maximum and preferred are all set, so BoxLayout keeps the combo panel at exactly
      // 300 by 20, centred.
      comboPanel.setMinimumSize(size);
      comboPanel.setMaximumSize(size);
      comboPanel.setPreferredSize(size);
      
      host.add(comboPanel);
      
      Insets insets = new Insets(5,5,5,5);
		final Insets panelInsets  = insets;
      
		JPanel result = new JPanel(new BorderLayout()) {
			public Insets getInsets() { return panelInsets; }
         
		};
      result.setOpaque(false);
      result.add(host, BorderLayout.CENTER);
   	
   	return result;
   }
   
   public void applyTo(ExceptionHandler ex) throws Exception {     
   	// Open edits are cancelled before applying, so a half-typed value is not applied; the model
   	// reloads afterwards.
   	table.editingCanceled((ChangeEvent)null);
      super.applyTo(ex);
   	model.reload((ObjectPredicate)null, true);
   }   
   
   public void reloadFrom(ExceptionHandler ex) throws Exception {
      // Cancelling first stops an open editor from writing over the refreshed rows.
      table.editingCanceled((ChangeEvent)null);
      
   	model.refresh3();
   }
   
   public void updateSelection(ListSelectionEvent event) {
   	boolean enabled;
      boolean locked;
      boolean visible;
   	
   	String rootLabel = StatusConstants.faultMessages;
   	Vector options = new Vector();
      String[] values;
   	final Object[] formulas = null;
      
   	// getSelectedRow returns -1 with no selection; then the heading is the faultMessages label
   	// over an empty list, and true for updateChart disables the combo with its arrow off.
   	int row = table.getSelectedRow();
   	   	   	
      // With a row selected the heading counts its flags, e.g. three flags give formatCount(3)
      // over those three entries. enabled and locked are both false, so updateChart is false and
      // the combo stays enabled.
      if (row != -1) {
         values = model.getRowFlags(row);
         if (values != null) {
            for (int i=0; i<values.length; i++)
               options.add(values[i]);
         }
   		
         if (options != null)
            rootLabel = FaultCountProperty.formatCount(options.size());
         
         enabled = false;
         locked = false;
         visible = false;
         if (enabled || locked)
            visible = true;
      
      
   		comboPanel.dispatch(rootLabel, options, formulas, enabled, locked, visible);
      } else
         comboPanel.dispatch(rootLabel, options, formulas, true, true, false);
   }   
   
   /**
    * Static forwarders used by the anonymous listeners; both pass a null ChangeEvent.
    */
   public static void onTableChanged(VoIPStatusForm instance, ChangeEvent event) {
      instance.fireChange(event);  
   }
   
   public static void onSelectionChanged(VoIPStatusForm instance, ChangeEvent event) {
      instance.fireChange(event);
   }   
}
