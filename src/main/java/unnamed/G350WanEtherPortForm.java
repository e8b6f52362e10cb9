/*
 * Builds the tabbed configuration panel for one Ethernet WAN port and supplies its General tab.
 * createPortForm creates the General, PPPoE, DHCP client and keep-alive forms and loads each from
 * an SNMP config item that shares the port item's session. It then reads the port's encapsulation
 * code from the device to decide which tabs to include. The General tab's fields reach EtherPort's
 * rows by label id, and disableConverter translates the shaper rate between the text "Disable" and
 * the stored value 0.
 */
package unnamed;

import jaltatia.config.Configuration;
import jaltatia.config.form.ConfigForm;
import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;

import java.util.Vector;

public class G350WanEtherPortForm
        extends FieldPanelForm
{
    private static final Log LOG = LogManager.getLogger("jaltatia.g350dm.config.wan.form.ConfigFormG350WanEtherPort");
    /**
     * Shared converter between the shaper rate combo box text and the row value. It holds no
     * state.
     */
    public static ValueConverter disableConverter = new ValueConverter()
    {
        public Object parse(Object p_Object)
                throws IllegalArgumentException
        {
            // Example: "Disable" parses to EtherPort.DISABLED (0), and "128000" goes through
            // Integer.decode to 128000. A value other than "Disable" that is not a String throws
            // ClassCastException. Unparsable text throws NumberFormatException, which is an
            // IllegalArgumentException.
            if ("Disable".equals(p_Object))
            {
                return EtherPort.DISABLED;
            }

            return Integer.decode((String) p_Object);
        }

        public Object format(Object p_Object)
        {
            // Any value whose text is "0", such as Integer 0 or String "0", is shown as "Disable".
            // Every other value is shown as its own text. A null value throws
            // NullPointerException.
            String str = p_Object.toString();
            if (EtherPort.DISABLED.toString().equals(str))
            {
                return "Disable";
            }
            return str;
        }
    };

    /**
     * Sends one Get for the port's encapsulation OID and returns the first returned value. If the
     * request throws SnmpException, it prints the stack trace and returns null. p_Item must be an
     * EtherPort, or the cast throws ClassCastException.
     */
    private static Object readPortMode(SnmpConfigItem p_Item)
    {
        int i = ((EtherPort) p_Item).getPortIndex();

        Vector localVector1 = new Vector();
        localVector1.add(new VarBind(
                ".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.14." + i));

        SnmpRequest localSnmpRequest = new SnmpRequest("Get");
        localSnmpRequest.setVariables(localVector1);
        try
        {
            ResponseEvent localSnmpResponse = p_Item.getSession().sendRequest(localSnmpRequest);
            Vector localVector2 = localSnmpResponse.getVariables();
            VarBind localVarBind1 = (VarBind) localVector2.get(0);

            return localVarBind1.getValue();
        }
        catch (SnmpException localSnmpException)
        {
            localSnmpException.printStackTrace();
            return null;
        }
    }

    /**
     * p_Item must be an EtherPort. Its port index indexes the health check and DHCP client items,
     * and its session is given to all three extra items.
     */
    public static ConfigFormModel2 createPortForm(SnmpConfigItem p_Item, final String p_Title)
    {
        ConfigForm localG350WanEtherPortForm = new G350WanEtherPortForm();
        ConfigForm localKeepAliveForm = new KeepAliveIcmpForm();
        ConfigForm localPppoeForm = new PppoeClientForm();
        ConfigForm localDhcpForm = new DhcpClientForm();

        int i = ((EtherPort) p_Item).getPortIndex();
        // The health check and DHCP client items are indexed by port. The PPPoE item uses the
        // fixed index 587205122 whatever the port.
        SnmpConfigItem localHealthCheck = new ConfigurationHealthCheck(i);
        localHealthCheck.setSession(p_Item.getSession());

        SnmpConfigItem localPPPoE = new ConfigurationPPPoE(587205122);
        localPPPoE.setSession(p_Item.getSession());
        SnmpConfigItem localDhcpClient2 = new ConfigurationDhcpClient(i);
        localDhcpClient2.setSession(p_Item.getSession());
        // Each load has its own try block, so a failure is printed to standard error and the
        // remaining forms still load. A form whose load failed is still placed in the panel.
        try
        {
            localG350WanEtherPortForm.loadConfiguration(p_Item);
        }
        catch (Exception localException3)
        {
            localException3.printStackTrace();
        }
        try
        {
            localPppoeForm.loadConfiguration(localPPPoE);
        }
        catch (Exception localException4)
        {
            localException4.printStackTrace();
        }
        try
        {
            localKeepAliveForm.loadConfiguration(localHealthCheck);
        }
        catch (Exception localException5)
        {
            localException5.printStackTrace();
        }
        try
        {
            localDhcpForm.loadConfiguration(localDhcpClient2);
        }
        catch (Exception localException6)
        {
            localException6.printStackTrace();
        }
        // All four forms are loaded before the mode is read. The DHCP and keep-alive items are
        // therefore read even when their tabs will not be shown.
        TabbedConfigPanel localTabbedConfigPanel = null;
        Object localObject = readPortMode(p_Item);
        // MODE_4 gives the General, PPPoE, DHCP client and keep-alive tabs. MODE_3, any other
        // value and null from a failed read all give only General and PPPoE. Exactly one panel is
        // built on every path, so the result is never null, and each panel's getTitle returns
        // p_Title.
        if (localObject != null && (localObject.equals(EtherPort.MODE_4) || localObject.equals(EtherPort.MODE_3)))
        {
            if (localObject.equals(EtherPort.MODE_4))
            {
                localTabbedConfigPanel = new TabbedConfigPanel(new ConfigFormModel2[] { localG350WanEtherPortForm,
                                                                                        localPppoeForm, localDhcpForm, localKeepAliveForm })
                {
                    public String getTitle()
                    {
                        return p_Title;
                    }
                };
            }
            if (localObject.equals(EtherPort.MODE_3))
            {
                localTabbedConfigPanel = new TabbedConfigPanel(new ConfigFormModel2[] { localG350WanEtherPortForm, localPppoeForm })
                {
                    public String getTitle()
                    {
                        return p_Title;
                    }
                };
            }
        } else
        {
            localTabbedConfigPanel = new TabbedConfigPanel(new ConfigFormModel2[] { localG350WanEtherPortForm,
                                                                                     localPppoeForm })
            {
                public String getTitle()
                {
                    return p_Title;
                }
            };
        }
        return localTabbedConfigPanel;
    }

    public String getTitle()
    {
        return "General";
    }

    /**
     * Binds each General-tab field to an EtherPort row by the label id used when that row was
     * added; only the first configuration is read. The shaper rate field pairs disableConverter
     * with a combo box, so "Disable" and numeric rates share one control.
     */
    public FormField[] createFields(Configuration[] paramArrayOfConfiguration)
    {
        FormField[] arrayOfFormField =
                {
                        new FormField(PortFieldLabels.description, paramArrayOfConfiguration[0]
                                .getComponent(PortLabels.portDescription),
                                      new LabeledTextField()),
                        new FormField(PortFieldLabels.portType, paramArrayOfConfiguration[0]
                                .getComponent(PortLabels.portType),
                                      new LabeledTextField()),
                        new FormField(PortFieldLabels.portFunctionality, paramArrayOfConfiguration[0]
                                .getComponent(PortLabels.portFunctionality),
                                      new LabeledTextField()),
                        new FormField(PortFieldLabels.administrativeStatus, paramArrayOfConfiguration[0]
                                .getComponent(AdminSecurityLabels.adminStatus),
                                      new LabeledComboBox()),
                        new FormField(PortFieldLabels.macAddress, paramArrayOfConfiguration[0]
                                .getComponent(DeviceLabels.macAddressLabel),
                                      new LabeledTextField()),
                        new FormField(PortFieldLabels.operationalStatus, paramArrayOfConfiguration[0]
                                .getComponent(StatusConstants.operationalStatus),
                                      new LabeledTextField()),
                        new FormField(PortFieldLabels.autoNegotiationMode, paramArrayOfConfiguration[0]
                                .getComponent(PortLabels.autoNegotiation),
                                      new LabeledComboBox()),
                        new FormField(PortFieldLabels.duplexMode, paramArrayOfConfiguration[0]
                                .getComponent(PortLabels.duplexMode),
                                      new LabeledComboBox()),
                        new FormField(PortFieldLabels.speedMode, paramArrayOfConfiguration[0]
                                .getComponent(PortLabels.portSpeed),
                                      new LabeledComboBox()),
                        new FormField(PortFieldLabels.encapsulation, paramArrayOfConfiguration[0]
                                .getComponent(DeviceLabels.encapsulationLabel),
                                      new LabeledTextField()),
                        new FormField(PortFieldLabels.trafficShaperRate, paramArrayOfConfiguration[0]
                                .getComponent(DeviceLabels.trafficShaperRateLabel),
                                      disableConverter, new LabeledComboBox(true)),
                        new FormField(PortFieldLabels.voipQueue, paramArrayOfConfiguration[0]
                                .getComponent(DeviceLabels.voipQueueLabel),
                                      new LabeledComboBox())
                };

        return arrayOfFormField;
    }

    /**
     * Calls loadFrom on every configuration bound to the form, then the superclass's reset and
     * reloadFrom, in that order. An exception from any loadFrom stops the loop and propagates
     * before reset runs.
     */
    public void applyTo(ExceptionHandler paramExceptionHandler)
            throws Exception
    {
        Configuration[] arrayOfConfiguration = this.configurations;
        for (int k = 0; k < arrayOfConfiguration.length; k++)
        {
            arrayOfConfiguration[k].loadFrom(paramExceptionHandler);
        }
        super.reset();
        super.reloadFrom(paramExceptionHandler);
    }
}
