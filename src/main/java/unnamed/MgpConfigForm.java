/*
 * A media-gateway form showing three QoS settings in a titled section, with the operational status
 * and a fault-count field below them, all bound to the first configuration. onRefresh is a timer
 * callback: it reloads the names listed in items into that configuration and then pushes the last
 * two fields' values. createPanel fetches each field by configuration and component name through
 * getField.
 */
package unnamed;

import jaltatia.config.Configuration;
import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.JPanel;

public class MgpConfigForm extends FieldPanelForm implements ChartRefreshListener {

   static private final Log log = LogManager.getLogger("jaltatia.g350dm.config.mg.form.ConfigFormMGP");
   /**
    * Shared by every instance; the static block adds faultMask once, when the class loads.
    */
   static private Vector items = new Vector();

   static {
      items.add(StatusConstants.faultMask);
   }

   public void onRefresh(PeriodicTimer timer) {
      try {
         getConfigurations()[0].loadNames(items,null);
         // Indexing from the end of fields means the two refreshed are whatever the form holds
         // last; appending a field changes which ones these are.
         fields[fields.length-1].pushValue(true);
         fields[fields.length-2].pushValue(true);
         if (log.isDebugEnabled())
            log.debug("laded ConfigFormMGP");
      } catch (Exception e) {
         // Any failure is logged and swallowed, so nothing propagates back to the timer.
         log.error("",e);
      }
   }   
   
   public String getTitle() { return DeviceFieldLabels.mgConfig; }

   public FormField[] createFields(Configuration[] configs) {
      return new FormField[] {
   	     new FormField(DeviceFieldLabels.qosControl, configs[0].getComponent(MediaGatewayLabels.qosControl), new LabeledTextField()),
   	     new FormField(DeviceFieldLabels.priority802, configs[0].getComponent(MediaGatewayLabels.priority802), ValueConverter.INTEGER, new LabeledTextField()),
	     new FormField(DeviceFieldLabels.dscp, configs[0].getComponent(MediaGatewayLabels.dscp), ValueConverter.INTEGER, new LabeledTextField()),
	     new FormField(MediaGatewayLabels.mgpOperationalStatus, configs[0].getComponent(MediaGatewayLabels.mgpOperationalStatus), new LabeledTextField()),
         new FaultCountProperty(DeviceFieldLabels.faultMessages, configs[0].getComponent(StatusConstants.faultMessages))
      };
   }

   public JPanel createPanel(FormField[] fields) {
      Insets insets = new Insets(5,5,5,5);
      
      final Insets panelInsets = insets;
      JPanel host = new JPanel() {
         public Insets getInsets() { return panelInsets; }
      };
                  
      // There are no header fields, so the first layoutFields call only produces the container
      // that the following sections are added to.
      FormField[] headerFields = new FormField[0];
      
      FormField[] qosFields = new FormField[] {
         getField(configurations[0], MediaGatewayLabels.qosControl),
         getField(configurations[0], MediaGatewayLabels.dscp),
         getField(configurations[0], MediaGatewayLabels.priority802)
      };
      
      FormField[] statusFields = new FormField[] {
         getField(configurations[0], MediaGatewayLabels.mgpOperationalStatus),
         getField(configurations[0], StatusConstants.faultMessages)
      };
      
      // The QoS section is sized 490 by 20 instead of getPanelSize().
      Dimension statusSize = new Dimension(490, 20);
      
   	JPanel result = layoutFields(host, headerFields, getPanelSize());
   	JPanel availabilityPanel = layoutTitledFields(null, qosFields, statusSize, DeviceFieldLabels.deviceStatus);
   	
    JPanel gwAvailabilityChart = new JPanel();
    JPanel mgpAvailabilityChart = new JPanel();
    
    gwAvailabilityChart.setLayout(new GridLayout());
    mgpAvailabilityChart.setLayout(new GridLayout());
    
    gwAvailabilityChart.setOpaque(false);
    mgpAvailabilityChart.setOpaque(false);
    
    result.add(availabilityPanel);
    // Vertical glue separates the QoS section from the status fields, which are laid into the same
    // container next.
    result.add(Box.createVerticalGlue());
       
    result = layoutFields(result, statusFields, getPanelSize());
    
    gwAvailabilityChart.setPreferredSize(gwAvailabilityChart.getMinimumSize());
    gwAvailabilityChart.setMaximumSize(gwAvailabilityChart.getMinimumSize());
    mgpAvailabilityChart.setPreferredSize(mgpAvailabilityChart.getMinimumSize());
    mgpAvailabilityChart.setMaximumSize(mgpAvailabilityChart.getMinimumSize());
       
    
      return wrapWithInsets(result, new Insets(0,0,0,0));
   }
}
