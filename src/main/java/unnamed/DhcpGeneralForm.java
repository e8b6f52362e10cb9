/*
 * Form for the server-wide DHCP settings: createFields builds a mode combo, a ping-detection combo
 * and a LONG text field for the ping timeout, all bound to components of configs[0]. load runs the
 * inherited load first, then places a GeneralTabForm panel beneath the fields and calls its save.
 */
package unnamed;

import jaltatia.config.Configuration;
import jaltatia.snmp.SNMP_Session;

import java.awt.BorderLayout;

public class DhcpGeneralForm extends FieldPanelForm {
   
   public GeneralTabForm generalPanel;
   public SNMP_Session session;
   /**
    * Handed to GeneralTabForm in load; the session is only stored.
    */
   public DhcpPoolDialog parentDialog;
  
   public DhcpGeneralForm(SNMP_Session session, DhcpPoolDialog dialog) {    
      super();
      this.parentDialog = dialog;
      this.session = session;
   }
   
   public String getTitle(){
      return "DHCP Server - General";
   }
   
   public void load(Configuration[] configs) throws Exception {
      super.load(configs);
      generalPanel = new GeneralTabForm(this, parentDialog);
      panel.add(generalPanel.getPanel3(), BorderLayout.SOUTH);    
      generalPanel.save();
   }
   
   /**
    * Only configs[0] is read; an empty array makes the first lookup throw
    * ArrayIndexOutOfBoundsException.
    */
   public FormField[] createFields(Configuration[] configs) {
      FormField[] schemaItems  = new FormField[]{
            
            new FormField(ConfigLabels.MODE_TITLE,
                  configs[0].getComponent(DhcpKeys.MODE), 
                  new LabeledComboBox()
           ),
           new FormField(ConfigLabels.PING_DETECTION_LABEL,
                 configs[0].getComponent(DhcpKeys.PING_DETECTION), 
                 new LabeledComboBox()
          ),
          new FormField(ConfigLabels.PING_TIMEOUT_LABEL,
                 configs[0].getComponent(DhcpKeys.PING_TIMEOUT), FieldKinds.LONG,
                 new LabeledTextField()
          )
      };
      
      return schemaItems;
   }


}
