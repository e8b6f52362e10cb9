package unnamed;

import jaltatia.config.Configuration;
import jaltatia.config.form.ConfigForm;
import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;
import jaltatia.snmp.SNMP_Session;

public class PortConfigPageFactory {
  private final static Log log = LogManager.getLogger("jaltatia.g350dm.config.port.ConfigFormPortG350");

  public static ConfigFormModel2 buildPortConfig( final SnmpConfigItem portConfigItem) {

    SNMP_Session snmp = portConfigItem.getSession();

    final ConfigForm generalForm = new FieldPanelForm() {
      public String getTitle() {
        return "General";
      }

      public FormField[] createFields(Configuration portComponent[]) {

        Configuration component = portComponent[0];
        return new FormField[] {
            new FormField( PortLabels3.portName, component.getComponent(PortLabels.portName), new LabeledTextField()),
            new FormField( PortLabels3.portType, component.getComponent( PortLabels.portType), new LabeledTextField()),
            new FormField( PortLabels3.portFunctionality, component.getComponent( PortLabels.portFunctionality), new LabeledTextField()),
            new FormField( PortLabels3.administrativeStatus, component.getComponent( AdminSecurityLabels.adminStatus), new LabeledComboBox()),
            new FormField( PortLabels3.taggingMode, component.getComponent( PortLabels.vlanMode), new LabeledComboBox()),
            new FormField( PortLabels3.vlanId, component.getComponent( AdminSecurityLabels.vlanNumber), ValueConverter.INTEGER, new DualLabelPanel()),
            new FormField( PortLabels3.portPriorityLevel, component.getComponent( PortLabels.priorityLevel), new LabeledComboBox()),
            new FormField( PortLabels3.autoNegotiationMode, component.getComponent( PortLabels.autoNegotiation), new LabeledComboBox()),
            new FormField( PortLabels3.autoNegotiationStatus, component.getComponent( PortLabels.autoNegStatus), new LabeledTextField()),
            new FormField( PortLabels3.flowControlAdvertised, component.getComponent( PortLabels.flowControlCapabilities), new LabeledComboBox()),
            new FormField( PortLabels3.duplexMode, component.getComponent( PortLabels.duplexMode), new LabeledComboBox()),
            new FormField( PortLabels3.speedMode, component.getComponent( PortLabels.portSpeed), new LabeledComboBox()),
            new FormField( PortLabels3.flowControlMode, component.getComponent( PortLabels.flowControl), new LabeledComboBox()),
            new FormField( PortLabels3.operationalStatus, component.getComponent( StatusConstants.operationalStatus), new LabeledTextField()),            
            new FaultCountProperty(PortLabels3.faultMessages, component.getComponent( StatusConstants.faultMessages))
        };
      }
    };

    final ConfigForm advancedForm = new FieldPanelForm() {

      public FormField[] createFields(Configuration portComponent[]) {

        Configuration component = portComponent[0];
        return new FormField[] {
            new FormField( PortLabels3.portStpMode, component.getComponent( PortLabels.portSpanningTreeStatus), new LabeledComboBox()),
            new FormField( PortLabels3.portStpState, component.getComponent( PortLabels.portSpanningTreeState), new LabeledTextField()),
            new FormField( PortLabels3.stpAdminEdge, component.getComponent( SpanningTreeStrings.stpAdminEdgePortLabel), new LabeledComboBox()),
            new FormField( PortLabels3.stpOperEdge, component.getComponent( SpanningTreeStrings.stpOperEdgePortLabel), new DualLabelPanel()),
            new FormField( PortLabels3.stpAdminP2p, component.getComponent( SpanningTreeStrings.stpAdminP2pLabel), new LabeledComboBox()),
            new FormField( PortLabels3.stpOperP2p, component.getComponent( SpanningTreeStrings.stpOperP2pLabel), new DualLabelPanel()),
            new FormField( PortLabels3.stpAdminPathCost, component.getComponent( SpanningTreeStrings.stpAdminPathCostLabel), ValueConverter.INTEGER, new LabeledTextField()),
            new FormField( PortLabels3.stpPathCost, component.getComponent( PortLabels.portSpanningTreePathCost), new LabeledTextField()),
            new FormField( PortLabels3.stpPriority, component.getComponent( PortLabels.portSpanningTreePriority), ValueConverter.INTEGER, new LabeledComboBox()),
            new FormField( PortLabels3.stpForceMigration, component.getComponent( SpanningTreeStrings.stpForceProtocolMigrationLabel), new TriStateCheckBox()),
            new FormField( PortLabels3.portClassification, component.getComponent( PortLabels.portClassification), new LabeledComboBox())
        };
      }
      
      public String getTitle() {
        return "Advanced";
      }
    };

    RangeBounds bounds = (RangeBounds)portConfigItem.getBounds();

    final ConfigForm lldpForm = new LldpConfigForm(snmp,bounds);

    final String portTitle = PortLabels3.formatPortKey(bounds.getMax(), bounds.getMin());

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
      x.printStackTrace();
    }
    
    
    // First show the common panel, then the rest
    ConfigFormModel2 allForms[] = new ConfigFormModel2[] { generalForm, advancedForm, lldpForm}; 
    
    
    return new TabbedConfigPanel( allForms) {
      private final String title = portTitle;
      
      public String getTitle() {
        return title;
      }
    };
  }

    
  
}
