/*
 * Models one Ethernet WAN port as a set of SNMP-backed rows, each keyed by a label id and bound to
 * an OID whose last arc is the port index given to the constructor. The constructor adds the rows
 * one after another. Fixed-choice rows pair display labels with device codes, and anonymous
 * subclasses add range checks, hex formatting of the MAC bytes and read-only rules. The VoIP queue
 * row depends on the traffic shaper rate row: it reads that row's property and also calls
 * isDisabled, which fetches the same OID from the device with a Get. G350WanEtherPortForm looks
 * the rows up by the same label ids.
 */
package unnamed;

import jaltatia.snmp.SNMP_Session;

import java.util.Vector;

public class EtherPort
        extends SnmpConfigItem
{
    /**
     * Stored traffic shaper rate that means shaping is off. disableConverter maps it to and from
     * the text "Disable".
     */
    public static final Integer DISABLED = new Integer(0);
    /**
     * Encapsulation code paired with DeviceLabels.arpaLabel. For a port in this mode,
     * createPortForm shows all four tabs.
     */
    public static final Integer MODE_4 = new Integer(4);
    /**
     * Encapsulation code paired with DeviceLabels.pppoeLabel. For this mode, createPortForm shows
     * only the General and PPPoE tabs.
     */
    public static final Integer MODE_3 = new Integer(3);
    /**
     * Appended to every per-port OID built here, and read again by isDisabled callers and by
     * createPortForm through getPortIndex.
     */
    public int portIndex = 0;

    /**
     * Always returns null.
     */
    public Object newState()
    {
        return null; }

    public int getPortIndex() { return this.portIndex; }

    /**
     * paramRangeBounds is handed unchanged to each of the four channel rows added below.
     */
    public EtherPort(RangeBounds paramRangeBounds, final int portIndex)
    {
        this.portIndex = portIndex;

        // The description accepts any value whose length is from 0 to 255, so an empty description
        // is legal.
        ConfigRow localConfigRow1 = new ConfigRow(PortLabels.portDescription, new StringBuffer().append(".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.6.").append(portIndex).toString(), null, false, true)
        {
            public boolean isLegal(Object p_Object) { return ValueChecker.isLengthInRange(p_Object, 0, 255); }


        };
        addComponent(localConfigRow1);

        // This row has no OID. It supplies only an id and a computed default, the constant text
        // returned below.
        ValueRow localValueRow1 = new ValueRow()
        {
            public String getId()
            {
                return PortLabels.portType;
            }

            public Object computeDefault()
            {
                return "10/100 BaseTX";
            }
        };
        addComponent(localValueRow1);

        // The two choices pair the Ethernet and Fast Ethernet labels, suffixed " - 10mb" and " -
        // 100mb", with StatusCodeValues.ethernetIfType and 62 respectively.
        ConfigRow localConfigRow2 = new ConfigRow(PortLabels.portFunctionality, new StringBuffer().append(".1.3.6.1.2.1.2.2.1.3.").append(portIndex).toString(), new Pair2[] { new Pair2(new StringBuffer().append(PortLabels.ethernet).append(" - 10mb").toString(), StatusCodeValues.ethernetIfType),
                                                                                                                                                                                                                                                                                                new Pair2(new StringBuffer().append(PortLabels.fastEthernet).append(" - 100mb").toString(), new Integer(62)) }, true, true);

        addComponent(localConfigRow2);

        // Enable maps to StatusCodeValues.adminStatusUp and disable to adminStatusDown.
        ConfigRow localConfigRow3 = new ConfigRow(AdminSecurityLabels.adminStatus, new StringBuffer().append(".1.3.6.1.2.1.2.2.1.7.").append(portIndex).toString(), new Pair2[] { new Pair2(AdminSecurityLabels.adminStatusEnable, StatusCodeValues.adminStatusUp),
                                                                                                                                                                                                                                                                                                         new Pair2(AdminSecurityLabels.adminStatusDisable, StatusCodeValues.adminStatusDown) }, false, true);

        addComponent(localConfigRow3);

        ConfigRow localConfigRow4 = new ConfigRow(DeviceLabels.macAddressLabel, new StringBuffer().append(".1.3.6.1.2.1.2.2.1.6.").append(portIndex).toString(), null, true, true)
        {
            // The incoming value is used only for the null check. The displayed text is built from
            // the raw value getMib().getRawValue returns for this row's OID, formatted as hex with
            // ':' as separator.
            public Object mapFromRaw(Object p_Object)
            {
                if (p_Object == null)
                    return null;
                return BitString.formatHex(getSession().getMib().getRawValue(getOid()), ":");
            }
        };
        addComponent(localConfigRow4);

        LegacyChannelRow localLegacyChannelRow = new LegacyChannelRow(paramRangeBounds);

        addComponent(localLegacyChannelRow);

        // Half duplex maps to code 1 and full duplex to code 7.
        PppSerialChannelRow localPppSerialChannelRow = new PppSerialChannelRow(paramRangeBounds, new Pair2[] {
                new Pair2(PortLabels.halfDuplex, new Integer(1)),
                new Pair2(PortLabels.fullDuplex, new Integer(7)) }, false);

        addComponent(localPppSerialChannelRow);

        ExtendedWanChannelRow localExtendedWanChannelRow = new ExtendedWanChannelRow(paramRangeBounds);

        addComponent(localExtendedWanChannelRow);

        // The subset of flow-control labels offered for selection. It is captured by the anonymous
        // row below, so it must stay final.
        final Object[] arrayOfObject = {
                PortLabels.noFlowControl,
                PortLabels.symFlow };

        PortWanChannelRow localPortWanChannelRow = new PortWanChannelRow(paramRangeBounds, new Pair2[] {
                new Pair2(PortLabels.noFlowControl, ValueCodes.noFlowControlValue),
                new Pair2(PortLabels.symFlow, ValueCodes.symFlowValue),
                new Pair2(PortLabels.proprietaryFlow, ValueCodes.proprietaryFlowValue) }, false)
        {
            // The proprietary pair stays in the row's mapping, but only the first two labels are
            // returned as legal values.
            public Object[] getLegalValues()
            {
                return arrayOfObject;
            }
        };
        addComponent(localPortWanChannelRow);

        // Maps six labelled operational states to their IntConstants codes.
        ConfigRow localConfigRow5 = new ConfigRow(StatusConstants.operationalStatus, new StringBuffer().append(".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.15.").append(portIndex).toString(), new Pair2[] {
                new Pair2(DeviceLabels.upLabel, IntConstants.upValue),
                new Pair2(DeviceLabels.downLabel, IntConstants.downValue),
                new Pair2(DeviceLabels.testingLabel, IntConstants.testingValue),
                new Pair2(DeviceLabels.partialDownLabel, IntConstants.partialDownValue),
                new Pair2(DeviceLabels.disabledLabel, IntConstants.disabledValue),
                new Pair2(DeviceLabels.keepAliveDownLabel, IntConstants.keepAliveDownValue) }, true, true);

        addComponent(localConfigRow5);

        ConfigRow localVoipQueueRow = new ConfigRow(DeviceLabels.voipQueueLabel, new StringBuffer().append(".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.3.").append(portIndex).toString(), new Pair2[] { new Pair2(DeviceLabels.onLabel, IntConstants.voipQueueOnValue),
                                                                                                                                                                                                                                                                                               new Pair2(DeviceLabels.offLabel2, IntConstants.voipQueueOffValue),
                                                                                                                                                                                                                                                                                               new Pair2(DeviceLabels.fairVoipQueueLabel, IntConstants.fairVoipQueueValue) }, false, false)
        {
            // the VoIP queue only applies while traffic shaping is enabled
            public boolean isReadOnly()
            {
                // Read-only when the shaper rate property is null or zero, or when isDisabled
                // reads "0" from the device. Each call therefore sends a live Get. Example: the
                // property holds 128000 but the device answers 0, so the row stays read-only. A
                // rate whose text is not a decimal integer makes new Integer throw
                // NumberFormatException.
                Object localObject = ((SnmpProperty)getProperty(DeviceLabels.trafficShaperRateLabel)).getValue();
                if (localObject == null) {
                    return true;
                }
                return (new Integer(localObject.toString()).intValue() == 0) || (EtherPort.this.isDisabled(getSession(), EtherPort.this.portIndex));
            }

            public boolean isActive()
            {
                // The exact negation of isReadOnly: a null rate gives false here and true there.
                // Because each method sends its own Get, two calls can disagree if the device
                // changes in between.
                Object localObject = ((SnmpProperty)getProperty(DeviceLabels.trafficShaperRateLabel)).getValue();
                if (localObject == null) {
                    return false;
                }
                return (new Integer(localObject.toString()).intValue() != 0) && (!EtherPort.this.isDisabled(getSession(), EtherPort.this.portIndex));
            }
        };
        addComponent(localVoipQueueRow);

        ConfigRow localConfigRow6 = new ConfigRow(DeviceLabels.trafficShaperRateLabel, new StringBuffer().append(".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.30.").append(portIndex).toString(), null, false, true)
        {
            public boolean isLegal(Object p_Object)
            {
                // A legal rate is 0 or within 64000 to 2048000. For example, 32000 is rejected,
                // while 0 means shaping is off.
                return (ValueChecker.isIntInRange(p_Object, 64000, 2048000)) ||
                       (ValueChecker.isIntInRange(p_Object, 0, 0));
            }

            public Object[] getLegalValues()
            {
                // "Disable" is the only listed choice. disableConverter turns it into DISABLED,
                // which passes the 0-to-0 check above.
                return new Object[] { "Disable" };
            }
        };
        addComponent(localConfigRow6);

        ConfigRow localConfigRow7 = new ConfigRow(DeviceLabels.encapsulationLabel, new StringBuffer().append(".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.14.").append(portIndex).toString(), new Pair2[] {
                new Pair2(DeviceLabels.arpaLabel, MODE_4),
                new Pair2(DeviceLabels.pppoeLabel, MODE_3) }, true, true);

        addComponent(localConfigRow7);
    }

    /**
     * Sends a Get for the shaper rate OID of the given port index. Returns true only if the first
     * returned variable's text is "0". An SnmpException is printed and yields false, so a failed
     * request counts as not disabled. A response without variables throws from get(0).
     */
    public boolean isDisabled(SNMP_Session paramSNMP_Session, int paramInt)
    {
        String str = ".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.30." + paramInt;

        Vector localVector1 = new Vector();
        localVector1.add(str);

        SnmpRequest localSnmpRequest = new SnmpRequest("Get");
        localSnmpRequest.setVariables(localVector1);
        try
        {
            ResponseEvent localSnmpResponse = paramSNMP_Session.sendRequest(localSnmpRequest);
            Vector localVector2 = localSnmpResponse.getVariables();
            VarBind localVarBind = (VarBind)localVector2.get(0);

            Object localObject1 = localVarBind.getValue();
            boolean bool = localObject1.toString().equals("0");
            return bool;
        }
        catch (SnmpException localSnmpException)
        {
            localSnmpException.printStackTrace();
        }
        return false;
    }
}
