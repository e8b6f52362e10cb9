/*
 * Assembles a port's tabbed configuration page from one config item. It builds a General form and
 * an Advanced form, both defined inline, plus an LldpConfigForm made from the item's session and
 * bounds. Every form loads from the same item in its own try block, so a failure in one is
 * reported while the others still load and appear. The forms go into a TabbedConfigPanel whose
 * title names the module and port taken from the item's bounds.
 */
package unnamed;

import jaltatia.config.Configuration;
import jaltatia.config.form.ConfigForm;
import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;
import jaltatia.snmp.SNMP_Session;

public class PortConfigPageFactory {
  /**
   * Logger under a constant name string; load failures of the General and Advanced forms are
   * written here.
   */
  private final static Log log = LogManager.getLogger("jaltatia.g350dm.config.port.ConfigFormPortG350");

  public static ConfigFormModel2 buildPortConfig( final SnmpConfigItem portConfigItem) {

    // The session is read once and passed only to the LLDP form.
    SNMP_Session snmp = portConfigItem.getSession();

    final ConfigForm generalForm = new FieldPanelForm() {
      public String getTitle() {
        return "General";
      }

      public FormField[] createFields(Configuration portComponent[]) {

        // Only the first configuration is used; each field's component is looked up in it by a
        // label constant.
        Configuration component = portComponent[0];
        // Name, type, functionality, negotiation status and operational status use text fields,
        // and the settings use combo boxes. The VLAN ID passes through ValueConverter.INTEGER, and
        // the fault count comes last as a FaultCountProperty.
        return new FormField[] {
            new FormField( PortFieldLabels.portName, component.getComponent(PortLabels.portName), new LabeledTextField()),
            new FormField( PortFieldLabels.portType, component.getComponent( PortLabels.portType), new LabeledTextField()),
            new FormField( PortFieldLabels.portFunctionality, component.getComponent( PortLabels.portFunctionality), new LabeledTextField()),
            new FormField( PortFieldLabels.administrativeStatus, component.getComponent( AdminSecurityLabels.adminStatus), new LabeledComboBox()),
            new FormField( PortFieldLabels.taggingMode, component.getComponent( PortLabels.vlanMode), new LabeledComboBox()),
            new FormField( PortFieldLabels.vlanId, component.getComponent( AdminSecurityLabels.vlanNumber), ValueConverter.INTEGER, new DualLabelPanel()),
            new FormField( PortFieldLabels.portPriorityLevel, component.getComponent( PortLabels.priorityLevel), new LabeledComboBox()),
            new FormField( PortFieldLabels.autoNegotiationMode, component.getComponent( PortLabels.autoNegotiation), new LabeledComboBox()),
            new FormField( PortFieldLabels.autoNegotiationStatus, component.getComponent( PortLabels.autoNegStatus), new LabeledTextField()),
            new FormField( PortFieldLabels.flowControlAdvertised, component.getComponent( PortLabels.flowControlCapabilities), new LabeledComboBox()),
            new FormField( PortFieldLabels.duplexMode, component.getComponent( PortLabels.duplexMode), new LabeledComboBox()),
            new FormField( PortFieldLabels.speedMode, component.getComponent( PortLabels.portSpeed), new LabeledComboBox()),
            new FormField( PortFieldLabels.flowControlMode, component.getComponent( PortLabels.flowControl), new LabeledComboBox()),
            new FormField( PortFieldLabels.operationalStatus, component.getComponent( StatusConstants.operationalStatus), new LabeledTextField()),            
            new FaultCountProperty(PortFieldLabels.faultMessages, component.getComponent( StatusConstants.faultMessages))
        };
      }
    };

    final ConfigForm advancedForm = new FieldPanelForm() {

      public FormField[] createFields(Configuration portComponent[]) {

        Configuration component = portComponent[0];
        // Lookups follow the General form; admin path cost and priority pass through
        // ValueConverter.INTEGER, and force migration uses a TriStateCheckBox.
        return new FormField[] {
            new FormField( PortFieldLabels.portStpMode, component.getComponent( PortLabels.portSpanningTreeStatus), new LabeledComboBox()),
            new FormField( PortFieldLabels.portStpState, component.getComponent( PortLabels.portSpanningTreeState), new LabeledTextField()),
            new FormField( PortFieldLabels.stpAdminEdge, component.getComponent( SpanningTreeStrings.stpAdminEdgePortLabel), new LabeledComboBox()),
            new FormField( PortFieldLabels.stpOperEdge, component.getComponent( SpanningTreeStrings.stpOperEdgePortLabel), new DualLabelPanel()),
            new FormField( PortFieldLabels.stpAdminP2p, component.getComponent( SpanningTreeStrings.stpAdminP2pLabel), new LabeledComboBox()),
            new FormField( PortFieldLabels.stpOperP2p, component.getComponent( SpanningTreeStrings.stpOperP2pLabel), new DualLabelPanel()),
            new FormField( PortFieldLabels.stpAdminPathCost, component.getComponent( SpanningTreeStrings.stpAdminPathCostLabel), ValueConverter.INTEGER, new LabeledTextField()),
            new FormField( PortFieldLabels.stpPathCost, component.getComponent( PortLabels.portSpanningTreePathCost), new LabeledTextField()),
            new FormField( PortFieldLabels.stpPriority, component.getComponent( PortLabels.portSpanningTreePriority), ValueConverter.INTEGER, new LabeledComboBox()),
            new FormField( PortFieldLabels.stpForceMigration, component.getComponent( SpanningTreeStrings.stpForceProtocolMigrationLabel), new TriStateCheckBox()),
            new FormField( PortFieldLabels.portClassification, component.getComponent( PortLabels.portClassification), new LabeledComboBox())
        };
      }
      
      public String getTitle() {
        return "Advanced";
      }
    };

    // getBounds must return a non-null RangeBounds here: any other type throws ClassCastException,
    // and null fails at the getMax call below.
    RangeBounds bounds = (RangeBounds)portConfigItem.getBounds();

    final ConfigForm lldpForm = new LldpConfigForm(snmp,bounds);

    // The module slot takes getMax and the port slot takes getMin; with max 6 and min 2, the title
    // reads module label 6, port label 2.
    final String portTitle = PortFieldLabels.formatPortKey(bounds.getMax(), bounds.getMin());

    // Each load sits in its own try, so an exception here does not stop the later forms from
    // loading.
    try {
      generalForm.loadConfiguration(portConfigItem);
    } catch(Exception e) {
      log.error("Init form", e);
    }
    try {
      advancedForm.loadConfiguration(portConfigItem);
    } catch(Exception e) {
      log.error("Init form", e);
    }

    try {
      lldpForm.loadConfiguration(portConfigItem);
    }
    catch (Exception x) {
      // Unlike the two forms above, this failure goes to standard error through printStackTrace
      // rather than to the logger.
      x.printStackTrace();
    }
    
    
    // First show the common panel, then the rest
    ConfigFormModel2 allForms[] = new ConfigFormModel2[] { generalForm, advancedForm, lldpForm}; 
    
    
    // The anonymous subclass copies portTitle into a field and returns it from getTitle, so the
    // tab container shows the module and port title.
    return new TabbedConfigPanel( allForms) {
      private final String title = portTitle;
      
      public String getTitle() {
        return title;
      }
    };
  }

    
  
}
