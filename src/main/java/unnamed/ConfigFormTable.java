/*
 * Builds a form of fourteen media-gateway settings, all bound to components of the first
 * configuration passed in. createFields registers each field in itemsByName under its component's
 * name and then reads them back in a fixed order. createPanel later looks the same fields up by
 * name and places them in four groups: an untitled top group, then titled QoS, RTCP-monitoring and
 * RSVP sections. createFields must therefore run before createPanel. Each label constant used for
 * a lookup must equal the name of the component it was registered under, or the lookup finds
 * nothing.
 */
package unnamed;

import jaltatia.config.Configuration;

import java.awt.Insets;
import java.util.Hashtable;

import javax.swing.JPanel;

public class ConfigFormTable extends FieldPanelForm {

   /**
    * Keyed by component name; a second field with the same name replaces the first, and a null
    * name makes Hashtable throw NullPointerException.
    */
   public Hashtable itemsByName = new Hashtable();
   
   public String getTitle() { return DeviceFieldLabels.voipResources; }

   public FormField[] createFields(Configuration[] configs) {
      // Only configs[0] is read, so an empty array throws ArrayIndexOutOfBoundsException. The
      // registration order here does not matter, because the returned order comes from the lookups
      // below.
      addItem(new FormField(DeviceFieldLabels.rtpPortMin, configs[0].getComponent(MediaGatewayLabels.rtpPortMin), ValueConverter.INTEGER, new LabeledTextField()));
      addItem(new FormField(DeviceFieldLabels.rtpPortMax, configs[0].getComponent(MediaGatewayLabels.rtpPortMax), ValueConverter.INTEGER, new LabeledTextField()));
      addItem(new FormField(DeviceFieldLabels.qosControl, configs[0].getComponent(MediaGatewayLabels.qosControl), new LabeledTextField()));
      addItem(new FormField(DeviceFieldLabels.priority802, configs[0].getComponent(MediaGatewayLabels.priority802), ValueConverter.INTEGER, new LabeledTextField()));
      addItem(new FormField(DeviceFieldLabels.efDscp, configs[0].getComponent(MediaGatewayLabels.efdScp), ValueConverter.INTEGER, new LabeledTextField()));
      addItem(new FormField(DeviceFieldLabels.bbeDscp, configs[0].getComponent(MediaGatewayLabels.bbeDscp), ValueConverter.INTEGER, new LabeledTextField()));
      addItem(new FormField(DeviceFieldLabels.monitoringEnabled, configs[0].getComponent(MediaGatewayLabels.rtcpMonitoringEnabled), new TriStateCheckBox()));
      addItem(new FormField(DeviceFieldLabels.ipAddressLower, configs[0].getComponent(MediaGatewayLabels.rtcpIpAddress), AddressConverters.ipConverter, new LabeledTextField()));
      addItem(new FormField(DeviceFieldLabels.port, configs[0].getComponent(MediaGatewayLabels.rtcpPort), ValueConverter.INTEGER, new LabeledTextField()));
      addItem(new FormField(DeviceFieldLabels.reportPeriod, configs[0].getComponent(MediaGatewayLabels.rtcpReportPeriod), ValueConverter.INTEGER, new LabeledTextField()));
      addItem(new FormField(DeviceFieldLabels.rsvpEnabled, configs[0].getComponent(MediaGatewayLabels.rsvpEnabled), new TriStateCheckBox()));
      addItem(new FormField(DeviceFieldLabels.retryOnFailure, configs[0].getComponent(MediaGatewayLabels.retryOnFailure), new TriStateCheckBox()));
      addItem(new FormField(DeviceFieldLabels.retryDelay, configs[0].getComponent(MediaGatewayLabels.retryDelay), ValueConverter.INTEGER, new LabeledTextField()));
      addItem(new FormField(DeviceFieldLabels.serviceProfile, configs[0].getComponent(MediaGatewayLabels.serviceProfile), new LabeledComboBox()));
      
      // A lookup that misses puts null into this array rather than raising an error.
      return new FormField[] { 
         getItem(MediaGatewayLabels.rtpPortMin),
         getItem(MediaGatewayLabels.rtpPortMax),
         getItem(MediaGatewayLabels.qosControl),
         getItem(MediaGatewayLabels.priority802),
         getItem(MediaGatewayLabels.efdScp),
         getItem(MediaGatewayLabels.bbeDscp),
         getItem(MediaGatewayLabels.rtcpMonitoringEnabled),
         getItem(MediaGatewayLabels.rtcpIpAddress),
         getItem(MediaGatewayLabels.rtcpPort),
         getItem(MediaGatewayLabels.rtcpReportPeriod),
         getItem(MediaGatewayLabels.rsvpEnabled),
         getItem(MediaGatewayLabels.retryOnFailure),
         getItem(MediaGatewayLabels.retryDelay),
         getItem(MediaGatewayLabels.serviceProfile)
      };
   }
   
   /**
    * Returns null for any name that was never registered by addItem.
    */
   public FormField getItem(String name) { return (FormField)itemsByName.get(name); }
   
   public void addItem(FormField field) {
      itemsByName.put(field.getItem().getName(), field);
   }

   public JPanel createPanel(FormField[] fields) {
      Insets insets = new Insets(5,5,5,5);
      
      // The anonymous panel returns these fixed 5-pixel insets on every side instead of computing
      // them from a border.
      final Insets panelInsets  = insets;
		JPanel host = new JPanel() {
			public Insets getInsets() { return panelInsets; }
         
		};
      

      // The four arrays split the fields into display groups; a field left out of every group is
      // never shown, even though createFields registered it.
      FormField[] topFields = new FormField[] {
         getItem(MediaGatewayLabels.rtpPortMin),
         getItem(MediaGatewayLabels.rtpPortMax),
         getItem(MediaGatewayLabels.qosControl)
      };
      
      FormField[] qosFields = new FormField[] {
         getItem(MediaGatewayLabels.priority802),
         getItem(MediaGatewayLabels.efdScp),
         getItem(MediaGatewayLabels.bbeDscp)
      };
      
      FormField[] rtcpFields = new FormField[] {
         getItem(MediaGatewayLabels.rtcpMonitoringEnabled),
         getItem(MediaGatewayLabels.rtcpIpAddress),
         getItem(MediaGatewayLabels.rtcpPort),
         getItem(MediaGatewayLabels.rtcpReportPeriod)
      };
            
      FormField[] rsvps = new FormField[] {
         getItem(MediaGatewayLabels.rsvpEnabled),
         getItem(MediaGatewayLabels.retryOnFailure),
         getItem(MediaGatewayLabels.retryDelay),
         getItem(MediaGatewayLabels.serviceProfile)
      };
   	
   	// The untitled top fields are laid into host, and the returned panel becomes the container the
   	// three titled sections are appended to. The order of the add calls below is their on-screen
   	// order.
   	JPanel result = layoutFields(host, topFields, getPanelSize());
      JPanel qosPanel = layoutTitledFields(null, qosFields, getPanelSize(), DeviceFieldLabels.qos);
      JPanel rtcpPanel = layoutTitledFields(null, rtcpFields, getPanelSize(), DeviceFieldLabels.rtcpMonitoring);
      JPanel rsvpPanel = layoutTitledFields(null, rsvps, getPanelSize(), DeviceFieldLabels.rsvp);
      
      result.add(qosPanel);
      result.add(rtcpPanel);      
      result.add(rsvpPanel);
      
      // The result is wrapped with all-zero insets.
      return wrapWithInsets(result, new Insets(0,0,0,0));
   }
}
