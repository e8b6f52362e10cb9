/*
 * Builds and applies tabbed configuration forms for a WAN channel group or a serial port, each
 * ending with Frame Relay, Sub-Interfaces and DLCI tabs. The static factories create the forms and
 * SNMP config items and share one SNMP session from the multilink manager. They build a
 * "prefix-shelf, port name" title, pick a constructor, attach help ids by tab position, and store
 * the context (configuration, apply handler, and either a channel index or a WAN port). applyTo
 * applies every tab, relearns channel groups when the encapsulation setting changed, then reloads.
 * getTarget returns the WAN port in port context, otherwise the channel group at channelIndex.
 */
package unnamed;

import jaltatia.config.Configuration;
import jaltatia.config.form.ConfigForm;
import jaltatia.g350dm.element.wan.PortWAN_V35;
import jaltatia.g350dm.element.wan.kernel.ChannelGroup;
import jaltatia.snmp.SNMP_Session;

import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.event.ChangeListener;

public class WanChannelForm extends TabbedConfigPanel
{
    public String title = null;
    /**
     * Table and model taken from the tab that the constructors cast to FrameRelayPanel.
     */
    public EditableTable frameRelay = null;
    public EditableTableModel dlciModel = null;
    public Configuration config = null;
    public SerialManager port = null;
    /**
     * Stays -1 unless setChannelContext is called.
     */
    public int channelIndex = -1;
    public DmControllerView applyHandler = null;
    /**
     * Set only by setPortContext; when non-null, isWanPort and getTarget treat the form as a port
     * form.
     */
    public PortWAN_V35 wanPort = null;

    /**
     * i is the channel group index and portIndex the port. A load failure is printed and the form
     * is still built. For shelf 2 the title is the shelf prefix, "-2, ", and the port's long name;
     * an unknown port gives shelf 0 and an empty name.
     */
    public static WanChannelForm createChannelGroupForm(int i, int portIndex, SerialManager serialmanager, DmControllerView controllerView)
    {
        ConfigForm configForm = null;
        ChannelGroupAdvancedForm configform1 = null;
        SnmpConfigItem config2 = null;
        SnmpConfigItem chanGroupConfig = null;
        String s = "";
        StringBuffer stringbuffer = new StringBuffer();
        WanChannelForm wanChanForm = null;
        ChannelGroup chanGrp = serialmanager.getChannelSource().getChannelGroup(i);
        configForm = new ChannelGroupConfigForm();
        configform1 = new ChannelGroupAdvancedForm(serialmanager, i);
        config2 = new ChannelQuery(portIndex);
        chanGroupConfig = new PortSettingsGroup(i);
        SNMP_Session snmpsession = serialmanager.getMultilinkManager().getSession();
        config2.setSession(snmpsession);
        chanGroupConfig.setSession(snmpsession);

        try
        {
            configForm.loadConfiguration(chanGroupConfig);
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        
        AbstractPort abstractport = serialmanager.getMultilinkManager().getPort(new Integer(portIndex));
        int shelf = abstractport != null ? abstractport.getShelf() : 0;
        String s2 = abstractport != null ? abstractport.getLongName() : "";
        stringbuffer.append(serialmanager.getMultilinkManager().getModel().getShelfPrefix(shelf)).append("-").append(shelf).append(", ").append(s2);
        s = stringbuffer.toString();
        // Unframed groups get the four-tab constructor with no advanced tab, so every later tab
        // index is one lower, and the help ids below follow that shift.
        wanChanForm = chanGrp.isUnframed() ? new WanChannelForm(s, configForm, config2, portIndex, serialmanager) : new WanChannelForm(s, configForm, configform1, config2, portIndex, serialmanager);
        wanChanForm.setChannelContext(chanGroupConfig, controllerView, i);
        if(chanGrp.isUnframed())
        {
            HelpLauncher.setHelpId(((ConfigFormModel2) (wanChanForm.getPanels()[0])).getPanel(), "cg_channel_group");
            HelpLauncher.setHelpId(((ConfigFormModel2) (wanChanForm.getPanels()[1])).getPanel(), "cg_fr");
            HelpLauncher.setHelpId(((ConfigFormModel2) (wanChanForm.getPanels()[2])).getPanel(), "cg_sub_fr");
            HelpLauncher.setHelpId(((ConfigFormModel2) (wanChanForm.getPanels()[3])).getPanel(), "cg_dlcis");
        } else
        {
            HelpLauncher.setHelpId(((ConfigFormModel2) (wanChanForm.getPanels()[0])).getPanel(), "cg_channel_group");
            HelpLauncher.setHelpId(((ConfigFormModel2) (wanChanForm.getPanels()[1])).getPanel(), "cg_advanced");
            HelpLauncher.setHelpId(((ConfigFormModel2) (wanChanForm.getPanels()[2])).getPanel(), "cg_fr");
            HelpLauncher.setHelpId(((ConfigFormModel2) (wanChanForm.getPanels()[3])).getPanel(), "cg_sub_fr");
            HelpLauncher.setHelpId(((ConfigFormModel2) (wanChanForm.getPanels()[4])).getPanel(), "cg_dlcis");
        }
        wanChanForm.setSwitching(true);
        
        return wanChanForm;
    }

    public void setChannelContext(Configuration configuration, DmControllerView dmcontrollerview, int i)
    {
        config = configuration;
        applyHandler = dmcontrollerview;
        channelIndex = i;
    }

    public void setPortContext(Configuration configuration, DmControllerView dmcontrollerview, PortWAN_V35 portwan_v35)
    {
        config = configuration;
        applyHandler = dmcontrollerview;
        wanPort = portwan_v35;
    }

    public boolean isWanPort()
    {
        return wanPort != null;
    }

    /**
     * The encapsulation modified flag is read before applying. The cast requires the handler to be
     * an ErrorBundle. If encapsulation changed and applying raised an exception or recorded any, a
     * generic failure is thrown. Otherwise, after an encapsulation change, channel groups are
     * relearned, and any stored exception is rethrown before the form reloads into a fresh
     * ErrorBundle.
     */
    public void applyTo(ExceptionHandler exceptionhandler)
        throws Exception
    {
        Exception exception = null;
        boolean flag = config.getComponent(SerialPortLabels.tableXtndEncapsulation).isModified();

        try
        {
            super.applyTo(exceptionhandler);
        }
        catch(Exception exception1)
        {
            exception = exception1;
        }
        
        boolean hasExceptions = exception != null || !((ErrorBundle) exceptionhandler).getExceptions().isEmpty();

        if(flag && hasExceptions)
            throw new Exception("Failed to apply changes.\nPlease ensure that there are no interfaces defined on the port");
        
        if(flag)
        {
            try
            {
                port.learnChannelGroups();
            }
            catch(Exception exception2)
            {
                exception = exception2;
            }

            WanConfigFormFactory wanconfigformfactory = new WanConfigFormFactory(applyHandler);
            wanconfigformfactory.setTarget(getTarget());
            if(exception != null)
                throw exception;
        }
        if(exception != null)
            throw exception;
        else
            reloadFrom(new ErrorBundle());
    }

    /**
     * Needs port to be set, which both constructors do, when no WAN port is present.
     */
    public Object getTarget()
    {
        return isWanPort() ? ((Object) (wanPort)) : ((Object) (port.getChannelSource().getChannelGroup(channelIndex)));
    }

    /**
     * i selects the serial port's config and counter items. The counter group loads into the
     * advanced tab, and the title prefix comes from getWanModel instead of the multilink manager's
     * model. Unlike the channel-group factory, this one always builds the five-tab form.
     */
    public static WanChannelForm createUspForm(int i, int portIndex, SerialManager serialmanager, DmControllerView controllerView, PortWAN_V35 portwan_v35)
    {
        ConfigForm configForm = null;
        ConfigForm configform1 = null;
        SnmpConfigItem config2 = null;
        SnmpConfigItem chanGroupConfig = null;
        SnmpConfigItem channelQuery = null;
        String s = "";
        StringBuffer stringbuffer = new StringBuffer();
        WanChannelForm wanChanForm = null;
        configForm = new SerialPortForm();
        configform1 = new AdvancedPortForm();
        config2 = new SerialPortConfig(i);
        chanGroupConfig = new PortCounterGroup(i);
        channelQuery = new ChannelQuery(portIndex);
        SNMP_Session snmpsession = serialmanager.getMultilinkManager().getSession();
        config2.setSession(snmpsession);
        chanGroupConfig.setSession(snmpsession);
        channelQuery.setSession(snmpsession);
        AbstractPort abstractport = serialmanager.getMultilinkManager().getPort(new Integer(portIndex));
        int shelf = abstractport != null ? abstractport.getShelf() : 0;
        String s2 = abstractport != null ? abstractport.getLongName() : "";
        stringbuffer.append(serialmanager.getWanModel().getShelfPrefix(shelf)).append("-").append(shelf).append(", ").append(s2);
        s = stringbuffer.toString();
        
        try
        {
            configForm.loadConfiguration(config2);
            configform1.loadConfiguration(chanGroupConfig);
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        wanChanForm = new WanChannelForm(s, configForm, configform1, channelQuery, portIndex, serialmanager);
        wanChanForm.setPortContext(config2, controllerView, portwan_v35);
        HelpLauncher.setHelpId(((ConfigFormModel2) (wanChanForm.getPanels()[0])).getPanel(), "usp_serial_port");
        HelpLauncher.setHelpId(((ConfigFormModel2) (wanChanForm.getPanels()[1])).getPanel(), "usp_advanced");
        HelpLauncher.setHelpId(((ConfigFormModel2) (wanChanForm.getPanels()[2])).getPanel(), "usp_fr");
        HelpLauncher.setHelpId(((ConfigFormModel2) (wanChanForm.getPanels()[3])).getPanel(), "usp_sub_fr");
        HelpLauncher.setHelpId(((ConfigFormModel2) (wanChanForm.getPanels()[4])).getPanel(), "usp_dlcis");
        wanChanForm.setSwitching(true);
        
        return wanChanForm;
    }

    /**
     * Tabs are: main form, advanced form, Frame Relay, Sub-Interfaces, DLCIs. Index 3 is the
     * Sub-Interfaces form in the array passed to super, and that tab's table and model are kept.
     */
    public WanChannelForm(String s, ConfigForm configform, ConfigFormModel2 configformmodel2, SnmpConfigItem frameRelayConfig, int i, SerialManager serialmanager)
    {
        super(new ConfigFormModel2[] {
            configform, configformmodel2, FrameRelayInterfaceForm.createInstance(frameRelayConfig, "Frame Relay"), SubFrameRelayForm.create(serialmanager, i, "Sub-Interfaces"), DlciConfigForm.create(serialmanager, i, "DLCIs")
        });

        SnmpConfigItem config2 = new ChannelQuery(i);
        SNMP_Session snmpsession = serialmanager.getMultilinkManager().getSession();
        config2.setSession(snmpsession);

        FrameRelayPanel framerelaypanel = (FrameRelayPanel) super.panels[3];
        frameRelay = framerelaypanel.getTable();
        dlciModel = framerelaypanel.getTableModel();
        title = s;
        port = serialmanager;
    }

    /**
     * Four-tab variant without the advanced form, so the Sub-Interfaces tab is at index 2.
     */
    public WanChannelForm(String s, ConfigForm configform, SnmpConfigItem frameRelayConfig, int i, 
    SerialManager serialmanager)
    {
        super(new ConfigFormModel2[] {
            configform, FrameRelayInterfaceForm.createInstance(frameRelayConfig, "Frame Relay"), SubFrameRelayForm.create(serialmanager, i, "Sub-Interfaces"), DlciConfigForm.create(serialmanager, i, "DLCIs")
        });
        
        SnmpConfigItem config2 = new ChannelQuery(i);
        SNMP_Session snmpsession = serialmanager.getMultilinkManager().getSession();
        config2.setSession(snmpsession);
        
        FrameRelayPanel framerelaypanel = (FrameRelayPanel) super.panels[2];
        frameRelay = framerelaypanel.getTable();
        dlciModel = framerelaypanel.getTableModel();
        title = s;
        port = serialmanager;
    }

    /**
     * Acts only when the current tab is a FrameRelayPanel with rows of type 3 or 4. OK in the
     * dialog commits them, and cancel throws so the caller stops.
     */
    public void applyCurrentPanel()
        throws Exception
    {
        if(!(super.currentPanel instanceof FrameRelayPanel))
            return;
        EditableTableModel model = ((FrameRelayPanel) super.currentPanel).getTableModel();
        Vector vector = model.getRowsOfType(3);
        Vector vector1 = model.getRowsOfType(4);
        if(vector.size() > 0 || vector1.size() > 0)
            if(JOptionPane.showConfirmDialog(getPanel(), "Lose changes?", "Changes were made", JOptionPane.OK_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE) == JOptionPane.OK_OPTION)
                model.commitChanges();
            else
                throw new Exception("Please apply current changes first!");
    }

    public EditableTable getFrameRelay()
    {
        return frameRelay;
    }

    public EditableTableModel getDlciModel()
    {
        return dlciModel;
    }

    /**
     * Maps the selected tab component back to its form through panelsByComponent.
     */
    public ConfigFormModel2 getSelectedPanel()
    {
        return (ConfigFormModel2) super.panelsByComponent.get(((Object) (super.tabbedPane.getSelectedComponent())));
    }

    public String getTitle()
    {
        return title;
    }

    /**
     * Listeners added here fire when the selected tab changes.
     */
    public void addChangeListener2(ChangeListener changelistener)
    {
        super.tabbedPane.addChangeListener(changelistener);
    }
}
