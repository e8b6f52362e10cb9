/*
 * Trap manager form that adds per-category event toggles to the base form. It replaces the base
 * columns with IP, user name and notify type columns that show a fixed caption for DefaultedTable
 * rows and treat them as equal in sorting, extends the base form fields with tri-state boxes bound
 * to category keys of the first configuration, and supplies an EventCategoryTable so those rows
 * are shaded. The static class$ helper and its cache field give EventCategoryTable the Class for
 * java.lang.Object.
 */
package unnamed;

import jaltatia.config.Configuration;

import java.util.Arrays;
import java.util.Vector;

public class TrapManagerEventsForm extends TrapManagerConfigForm {
    public static final String configChangeEventsLabel = strings.getString("Config Change Events");
    public static final String switchRedundancyEventsLabel = strings.getString("SW Redundancy Events");
    public static final String poeEventsLabel = strings.getString("PoE Events");
    public static final String hardwareEventsLabel = strings.getString("Hardware Events");
    public static final String rmonEventsLabel = strings.getString("RMON Events");
    public static final String wanEventsLabel = strings.getString("WAN Events");
    public static final String tftpServerEventsLabel = strings.getString("TFTP Server Events");
    public static final String dhcpServerEventsLabel = strings.getString("DHCP Server Events");
    public static final String dhcpClientsEventsLabel = strings.getString("DHCP Clients Events");
    public static final String fileSysEventsLabel = strings.getString("FileSys Events");
    public static final String mediaGatewayEventsLabel = strings.getString("Media-Gateway Events");
    public static final String l3EventsLabel = strings.getString("L3 Events");
    public static final String linkEventsLabel = strings.getString("Link Events");
    public static final String policyEventsLabel = strings.getString("Policy Events");
    public static final String ethPortFaultEventsLabel = strings.getString("Eth Port Fault Events");
    public static final String securityEventsLabel = strings.getString("Security Events");
    public static final String rtpEventsLabel = strings.getString("RTP Events");
    public static final String genericEventsLabel = strings.getString("Generic Events");
    /**
     * EventCategoryTable fills this on its first renderer registration; it is null until then.
     */
    public static Class class$java$lang$Object;

    public TrapManagerEventsForm(TrapManagersModel trapManagersModel) {
        super(trapManagersModel);
    }

    /**
     * Factory that sets the title after construction; without it the title stays an empty string.
     */
    public static TrapManagerEventsForm create(TrapManagersModel trapManagersModel, String title) {
        TrapManagerEventsForm form = new TrapManagerEventsForm(trapManagersModel);
        form.setTitle(title);
        return form;
    }

    /**
     * Runs from the base constructor and, unlike the base version, does not call
     * super.initColumns, so the table has exactly these three columns.
     */
    public void initColumns() {
        tableModel().addColumn(new ConfigKeyAttribute(TrapManagerConfigForm.managerIpLabel, false, SnmpStrings.managerType) {
            private final TrapManagerEventsForm owner;

            // A DefaultedTable on either side returns 0, so such rows never reorder against
            // others; two ordinary rows compare by VersionComparator.
            public int compare(Object row1, Object row2) {
                if((row1 instanceof DefaultedTable) || (row2 instanceof DefaultedTable))
                    return 0;
                else
                    return VersionComparator.compareVersions(getValue(row1), getValue(row2));
            }

            // DefaultedTable rows show a fixed caption in place of an address.
            public String getDisplayText(Object row) {
                if(row instanceof DefaultedTable)
                    return "Dynamic Trap Manager";
                else
                    return super.getDisplayText(row);
            }
            {
                owner = TrapManagerEventsForm.this;
            }
        });

        // Same DefaultedTable handling as the IP column, with the base comparison for ordinary
        // rows.
        tableModel().addColumn(new ConfigKeyAttribute(TrapManagerConfigForm.userNameLabel, false, SnmpStrings.snmpTargetParamsSecurityName) {
            private final TrapManagerEventsForm owner;

            public int compare(Object row1, Object row2) {
                if((row1 instanceof DefaultedTable) || (row2 instanceof DefaultedTable))
                    return 0;
                else
                    return super.compare(row1, row2);
            }

            public String getDisplayText(Object row) {
                if(row instanceof DefaultedTable)
                    return "Dynamic Trap Manager";
                else
                    return super.getDisplayText(row);
            }
            {
                owner = TrapManagerEventsForm.this;
            }
        });

        // The notify type column repeats the same pattern over the tag list attribute.
        tableModel().addColumn(new ConfigKeyAttribute(TrapManagerConfigForm.notifyTypeLabel, false, SnmpStrings.snmpTargetAddrTagList) {
            private final TrapManagerEventsForm owner;

            public int compare(Object row1, Object row2) {
                if((row1 instanceof DefaultedTable) || (row2 instanceof DefaultedTable))
                    return 0;
                else
                    return super.compare(row1, row2);
            }

            public String getDisplayText(Object row) {
                if(row instanceof DefaultedTable)
                    return "Dynamic Trap Manager";
                else
                    return super.getDisplayText(row);
            }
            {
                owner = TrapManagerEventsForm.this;
            }
        });
    }

    public FormField[] createColumnConfigs(Configuration config[]) {
        // Starts from the base notify mode, timeout and retry fields, then appends eighteen
        // tri-state boxes, all bound to keys of config[0], so the form shows twenty-one fields in
        // this order.
        Vector super_ = new Vector(Arrays.asList(super.createColumnConfigs(config)));
        super_.addAll(Arrays.asList(new FormField[] {
            new FormField(configChangeEventsLabel, config[0].getComponent(SnmpStrings.lntConfigChangeEvents), new TriStateCheckBox()), new FormField(switchRedundancyEventsLabel, config[0].getComponent(SnmpStrings.lntSwRedundancyEvents), new TriStateCheckBox()), new FormField(poeEventsLabel, config[0].getComponent(TrapSettings.pethNotificationsKey), new TriStateCheckBox()), new FormField(hardwareEventsLabel, config[0].getComponent(TrapSettings.avEntTrapsKey), new TriStateCheckBox()), new FormField(rmonEventsLabel, config[0].getComponent(TrapSettings.rmonKey), new TriStateCheckBox()), new FormField(wanEventsLabel, config[0].getComponent(TrapSettings.frameRelayDteKey), new TriStateCheckBox()), new FormField(tftpServerEventsLabel, config[0].getComponent(TrapSettings.cigTftpServersNotificationKey), new TriStateCheckBox()), new FormField(dhcpServerEventsLabel, config[0].getComponent(TrapSettings.cigDhcpServersNotificationKey), new TriStateCheckBox()), new FormField(dhcpClientsEventsLabel, config[0].getComponent(TrapSettings.cigDhcpClientsNotificationKey), new TriStateCheckBox()), new FormField(fileSysEventsLabel, config[0].getComponent(TrapSettings.avLoadNotificationKey), new TriStateCheckBox()), new FormField(mediaGatewayEventsLabel, config[0].getComponent(TrapSettings.cmgTrapTypesKey), new TriStateCheckBox()), new FormField(l3EventsLabel, config[0].getComponent(SnmpStrings.lntL3Events), new TriStateCheckBox()), new FormField(linkEventsLabel, config[0].getComponent(SnmpStrings.lntLinkEvents), new TriStateCheckBox()), new FormField(policyEventsLabel, config[0].getComponent(SnmpStrings.lntPolicyEvents), new TriStateCheckBox()), new FormField(ethPortFaultEventsLabel, config[0].getComponent(SnmpStrings.lntEthPortFaultEvents), new TriStateCheckBox()), new FormField(securityEventsLabel, config[0].getComponent(SnmpStrings.lntSecurityEvents), new TriStateCheckBox()), new FormField(rtpEventsLabel, config[0].getComponent(TrapSettings.avRtpNotificationKey), new TriStateCheckBox()), new FormField(genericEventsLabel, config[0].getComponent(SnmpStrings.snmpTraps), new TriStateCheckBox())
        }));
        // The typed empty array makes toArray return a FormField[] sized to the Vector.
        return (FormField[])super_.toArray(new FormField[0]);
    }

    public EditableTable createTable() {
        // The table is sortable but not editable in place; being non-opaque lets the parent
        // background show through.
        EventCategoryTable super_ = new EventCategoryTable(this, tableModel());
        super_.setOpaque(false);
        super_.setSortable(true);
        super_.setEditable(false);
        return super_;
    }

    /**
     * Turns a ClassNotFoundException into NoClassDefFoundError, so a missing class surfaces as an
     * Error rather than a checked exception.
     */
    public static Class class$(String x0)
    {
        try {
            return Class.forName(x0);
        } catch (ClassNotFoundException x1) {
            throw new NoClassDefFoundError(x1.getMessage());
        }
    }

}
