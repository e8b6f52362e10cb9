/*
 * Maps a property name to a new property object for settings and status shared by chassis and
 * module models, handing any name it does not recognise to the superclass. Plain settings are rows
 * bound to one SNMP object identifier each, and the dscp and priority802 names combine a local row
 * and a remote row, fetched through getItem, into one PropertySwitchItem. Two read-only derived
 * properties compute an operational status and a list of fault messages from the mgp and rtp fault
 * mask properties each time they are read. Static helpers read a slot id over an SNMP session and
 * pad it to three digits.
 */
package unnamed;

import jaltatia.g350dm.element.ChassisG350;
import jaltatia.g350dm.element.MediaModuleG350;
import jaltatia.snmp.SNMP_Session;

import java.util.Vector;

/**
 * A config model containing items shared by config models for G350 chassis and modules.
 */
public class G350FieldSet extends SnmpConfigItem
{
    /**
     * Returns <code>null</code>
     * @return <code>null</code>
     */
    public Object newState()
    {
        return null;
    }

    /**
     * Creates config items for fields shared by different G350 models.
     * @param name The property name, a constant from MediaGatewayLabels or StatusConstants
     * @return a new <code>Property</code>
     */
    public Property createComponent(String name)
    {
        // Names are tested in order with equals on the constant, so the first matching branch
        // wins, and a null name matches nothing and falls through to super.createComponent. Rows
        // with fixed choices get Pair2 entries pairing a label with a code; local rows here carry
        // a false trailing flag and an isLegal override, while remote rows carry true and keep
        // ConfigRow's own check.
        if (MediaGatewayLabels.qosControl.equals(name))
            return new ConfigRow(MediaGatewayLabels.qosControl, 
                                ".1.3.6.1.4.1.6889.2.9.1.2.2.1.0",
                                new Pair2[] { new Pair2(MediaGatewayLabels.local, CodeConstants.code113),
                                              new Pair2(MediaGatewayLabels.remote, CodeConstants.code114) }, true);
        else if (MediaGatewayLabels.localDscp.equals(name))
            return new ConfigRow(MediaGatewayLabels.localDscp, ".1.3.6.1.4.1.6889.2.9.1.2.2.4.0", false)
            {
                public boolean isLegal(Object codedValue)
                {
                    // Legal only when ValueChecker.isIntInRange accepts the value for 0 to 63.
                    return ValueChecker.isIntInRange(codedValue, 0, 63);
                }
            };
        else if (MediaGatewayLabels.remoteDscp.equals(name))
            return new ConfigRow(MediaGatewayLabels.remoteDscp, ".1.3.6.1.4.1.6889.2.9.1.2.2.2.0", true);
        else if (MediaGatewayLabels.dscp.equals(name))
            return new PropertySwitchItem(MediaGatewayLabels.dscp, getItem(MediaGatewayLabels.localDscp), getItem(MediaGatewayLabels.remoteDscp));
        else if (MediaGatewayLabels.local802Priority.equals(name))
            return new ConfigRow(MediaGatewayLabels.local802Priority, ".1.3.6.1.4.1.6889.2.9.1.2.2.5.0", false)
            {
                public boolean isLegal(Object codedValue)
                {
                    // Same kind of check with the range 0 to 7; the remote row below keeps the
                    // inherited check.
                    return ValueChecker.isIntInRange(codedValue, 0, 7);
                }
            };
        else if (MediaGatewayLabels.remote802Priority.equals(name))
            return new ConfigRow(MediaGatewayLabels.remote802Priority, ".1.3.6.1.4.1.6889.2.9.1.2.2.3.0", true);
        else if (MediaGatewayLabels.priority802.equals(name))
            return new PropertySwitchItem(MediaGatewayLabels.priority802, getItem(MediaGatewayLabels.local802Priority), getItem(MediaGatewayLabels.remote802Priority));
        else if (MediaGatewayLabels.mgpFaultmask.equals(name))
            return new SnmpValueProperty(MediaGatewayLabels.mgpFaultmask, ".1.3.6.1.4.1.6889.2.9.1.2.1.15.0", 
                                         null, true, true);
        else if (MediaGatewayLabels.rtpFaultmask.equals(name))
            return new SnmpValueProperty(MediaGatewayLabels.rtpFaultmask, ".1.3.6.1.4.1.6889.2.7.1.15.0", 
                                         null, true, true);
        else if (StatusConstants.faultMask.equals(name))
            return new FaultStatusProperty(".1.3.6.1.4.1.6889.2.9.1.2.1.15.0") { };
        else if (MediaGatewayLabels.mgpOperationalStatus.equals(name))
        {
            // Derived, read-only status with no object identifier of its own: every read looks at
            // the mgp and rtp fault mask properties and turns them into one status constant.
            return new SnmpProperty()
            {
                // Static finals built once for the anonymous class and shared by every instance;
                // getActualValue only compares against them and never changes them.
                public final static byte[] defaultTwoMask = new BitString("1111_1101 1111_0001", (byte)0).getBytes();
                public final static byte[] defaultOneMask = new BitString("0000_0010 0000_0010", (byte)0).getBytes();
                public final static byte[] fatalMask = new BitString("01", (byte)1).getBytes();
                
                public String getId()
                {
                    return MediaGatewayLabels.mgpOperationalStatus;
                }
                
                public Object computeDefault()
                {
                    return null;
                }
                
                public Object getActualValue()
                {
                    try
                    {
                        // Both casts assume the mask properties hold byte arrays; a
                        // ClassCastException, or a NullPointerException from a missing property,
                        // lands in the catch and yields null.
                        byte[] mgpFaultMaskBits = (byte[])getProperty(MediaGatewayLabels.mgpFaultmask).getActualValue();
                        byte[] rtpFaultMaskBits = (byte[])getProperty(MediaGatewayLabels.rtpFaultmask).getActualValue();
                        
                        // Order sets precedence: defaultTwoMask is tested first, then
                        // defaultOneMask, both against the mgp mask, and the rtp mask only when
                        // neither overlaps. An mgp mask overlapping both gives defaultStatusTwo;
                        // with no overlap and a null rtp mask the result is okStatus.
                        if (BitString.bytesIntersect(defaultTwoMask, mgpFaultMaskBits))
                            return MediaGatewayLabels.defaultStatusTwo; 
                        else if (BitString.bytesIntersect(defaultOneMask, mgpFaultMaskBits))
                            return MediaGatewayLabels.defaultStatusOne;
                        else if (rtpFaultMaskBits != null && BitString.bytesIntersect(fatalMask, rtpFaultMaskBits))
                            return StatusConstants.fatalStatus;
                        else
                            return StatusConstants.okStatus;
                    }
                    catch (Exception e)
                    {
                        // Any failure becomes null, which also makes isActive report false.
                        return null;
                    }
                }
                
                public Object[] getLegalValues()
                {
                    return null;
                }
                
                public boolean isActive()
                {
                    // Recomputes the status on each call, so the property is active only when
                    // getActualValue finishes without an exception.
                    return getActualValue() != null;
                }
                
                public boolean isReadOnly()
                {
                    return true;
                }
        
                public OidSet getGetOids()
                {
                    // The get identifiers are those of the two mask properties combined by
                    // CompositeOids.combine, the only inputs getActualValue reads.
                    return CompositeOids.combine(getSnmpProperty(MediaGatewayLabels.mgpFaultmask).getGetOids(),
                                                 getSnmpProperty(MediaGatewayLabels.rtpFaultmask).getGetOids());
                }
                
                public OidSet getSetOids()
                {
                    return null;
                }
            };
        }
        else if (StatusConstants.faultMessages.equals(name))
        {
            // Second derived read-only property, built like the status one above, but its value is
            // a Vector of fault messages instead of a single status.
            return new SnmpProperty()
            {
                public String getId()
                {
                    return StatusConstants.faultMessages;
                }
                
                public Object computeDefault()
                {
                    return null;
                }
                
                public Object getActualValue()
                {
                    try
                    {
                        byte[] mgpFaultMaskBits =(byte[])getProperty(MediaGatewayLabels.mgpFaultmask).getActualValue();
                        byte[] rtpFaultMaskBits =(byte[])getProperty(MediaGatewayLabels.rtpFaultmask).getActualValue();
                        // Any exception from the casts or from collectFaults is caught below and
                        // gives null, so isActive then reports false.
                        return collectFaults(mgpFaultMaskBits, rtpFaultMaskBits);
                    }
                    catch (Exception e)
                    {
                        return null;
                    }
                }
                
                public Object[] getLegalValues()
                {
                    return null;
                }
                
                public boolean isActive()
                {
                    return getActualValue() != null;
                }
                
                public boolean isReadOnly()
                {
                    return true;
                }
        
                public OidSet getGetOids()
                {
                    return CompositeOids.combine(getSnmpProperty(MediaGatewayLabels.mgpFaultmask).getGetOids(),
                                                 getSnmpProperty(MediaGatewayLabels.rtpFaultmask).getGetOids());
                }
                
                public OidSet getSetOids()
                {
                    return null;
                }
                
                // Adds one message per set bit in ascending bit order: bits 0 to 11, 14 and 15 of
                // the mgp mask, then bit 7 of the rtp mask; bits 12 and 13 are not read. With only
                // mgp bits 1 and 11 set the result is dhcpRequestFailure followed by
                // h248ControlLinkDown; with no bits set it is an empty Vector, not null.
                public Vector collectFaults(byte[] mgpFaultMaskBits, byte[] rtpFaultMaskBits)
                {
                    Vector faults = new Vector();
                    if (BitString.getBit(mgpFaultMaskBits, 0))
                        faults.add(FaultMessages.memoryFailure);
                    if (BitString.getBit(mgpFaultMaskBits, 1))
                        faults.add(FaultMessages.dhcpRequestFailure);
                    if (BitString.getBit(mgpFaultMaskBits, 2))
                        faults.add(FaultMessages.firmwareDownloadFailure);
                    if (BitString.getBit(mgpFaultMaskBits, 3))
                        faults.add(FaultMessages.softwareWatchdogAlert);
                    if (BitString.getBit(mgpFaultMaskBits, 4))
                        faults.add(FaultMessages.internalCommunicationsControllerMissing);
                    if (BitString.getBit(mgpFaultMaskBits, 5))
                        faults.add(FaultMessages.internalCommunicationsControllerAutoReset);
                    if (BitString.getBit(mgpFaultMaskBits, 6))
                        faults.add(FaultMessages.mediaGatewayBusyOut);
                    if (BitString.getBit(mgpFaultMaskBits, 7))
                        faults.add(FaultMessages.configurationUploadFailure);
                    if (BitString.getBit(mgpFaultMaskBits, 8))
                        faults.add(FaultMessages.primaryControllerNotFound);
                    if (BitString.getBit(mgpFaultMaskBits, 9))
                        faults.add(FaultMessages.noControllerFound);
                    if (BitString.getBit(mgpFaultMaskBits, 10))
                        faults.add(FaultMessages.registrationFailure);
                    if (BitString.getBit(mgpFaultMaskBits, 11))
                        faults.add(FaultMessages.h248ControlLinkDown);
                    if (BitString.getBit(mgpFaultMaskBits, 14))
                        faults.add(FaultMessages.maintenanceTestFailure);
                    if (BitString.getBit(mgpFaultMaskBits, 15))
                        faults.add(FaultMessages.maintenanceTestFailureOverThreshold);
                    if (BitString.getBit(rtpFaultMaskBits, 7))
                        faults.add(FaultMessages.rtpSessionsBadQosAlt);
                    return faults;
                }
            };
        }
        else
            return super.createComponent(name);
    }
    
    /**
     * Pads by the length of toString(): 7 becomes 007, 42 becomes 042, and 123 or 1234 come back
     * unchanged, as does an empty string. Null input returns null.
     */
    public static String padTo3Digits(Object number)
    {
        if (number == null)
            return null;
        else
        {
            String digits = number.toString();
            if (digits.length() == 1)
                return "00" + digits;
            else if (digits.length() == 2)
                return "0" + digits;
            else
                return digits;
        }
    }

    /**
     * Returns the slot id, 3 digits, with leading zeros.
     * @param module The module
     * @return The slot id
     * @throws SnmpException If there is a problem
     */
    public static String moduleAddress(MediaModuleG350 module) throws SnmpException
    {
        // Module and chassis both read the same object through their agent's session, so the two
        // methods differ only in where the session comes from.
        return readSlotId(module.getAgent().getSession());
    }
    
    /**
     * Returns the slot id, 3 digits, with leading zeros.
     * @param chassis The chassis
     * @return The slot id
     * @throws SnmpException If there is a problem
     */
    public static String chassisAddress(ChassisG350 chassis) throws SnmpException
    {
        return readSlotId(chassis.getAgent().getSession());
    }

    /**
     * Returns the slot id, 3 digits, with leading zeros.
     * @param session The session
     * @return The slot id
     * @throws SnmpException If there is a problem
     */
    public static String readSlotId(SNMP_Session session) throws SnmpException
    {
        // Issues one SNMP get for a single VarBind and pads its value; an SnmpException from the
        // get reaches the caller, and a null value gives null.
        return padTo3Digits(session.get(new VarBind(".1.3.6.1.4.1.6889.2.9.1.2.1.1.0")).getValue());
    }
}
