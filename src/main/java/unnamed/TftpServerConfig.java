/*
 * Builds the TFTP server form from an SNMP session. fromSession wraps the session in a
 * TftpServerConfigDefinition, and fromDefinition loads that as a Configuration. createFields then
 * turns five of its components into labelled form fields.
 */
package unnamed;

import jaltatia.config.Configuration;
import jaltatia.snmp.SNMP_Session;

public class TftpServerConfig extends FieldPanelForm
{
  public static TftpServerConfig fromSession(SNMP_Session session)
  {
    TftpServerConfigDefinition definition = new TftpServerConfigDefinition();
    definition.setSession(session);
    return fromDefinition(definition);
  }

  public static TftpServerConfig fromDefinition(TftpServerConfigDefinition aDefinition)
  {
    TftpServerConfig config = new TftpServerConfig();
    // A failed load is not reported; the caller still gets the form.
    try
    {
      config.loadConfiguration((Configuration) aDefinition);
    }
    catch(Exception ex)
    {
      
    }
    return config;
  }
  
  public String getTitle()
  {
    return "TFTP Server Configuration";
  }
  
  public FormField[] createFields(Configuration[] configs)
  {
    // The array length must match the five assignments below, so adding a field means growing it.
    // Every field reads from configs[0] only.
    FormField[] fields = new FormField[5];
    int index = 0;
    
    // Mode is the only choice field; the four byte counts below are text fields converted through
    // ValueConverter.LONG.
    fields[index++]  = new FormField(
        "Mode",
        configs[0].getComponent(TftpConfigKeys.MODE),
        new LabeledComboBox());
    
    fields[index++]  = new FormField(
        "NVRAM Total Bytes Used",
        configs[0].getComponent(TftpConfigKeys.NVRAM_USED),
        ValueConverter.LONG,
        new LabeledTextField());

    fields[index++]  = new FormField(
        "NVRAM Total Bytes Capacity",
        configs[0].getComponent(TftpConfigKeys.NVRAM_CAPACITY),
        ValueConverter.LONG,
        new LabeledTextField());
    
    fields[index++]  = new FormField(
        "RAM Total Bytes Used",
        configs[0].getComponent(TftpConfigKeys.RAM_USED),
        ValueConverter.LONG,
        new LabeledTextField());

    fields[index++]  = new FormField(
        "RAM Total Bytes Capacity",
        configs[0].getComponent(TftpConfigKeys.RAM_CAPACITY),
        ValueConverter.LONG,
        new LabeledTextField());
    
    return fields;
  }


}
