/*
 * Builds the property objects for a media gateway device, choosing an implementation per label in
 * createComponent, and keeps the lookup data that several of those properties read. After
 * setSession creates two table walkers, loadNames fills four cached strings and the name-to-index
 * map through SNMP gets and walks. The anonymous properties read those caches as their defaults
 * and legal values. A change to the next PMI interface is not applied by its property but by
 * performDependencies, which maps the chosen name to its table index and sets that index as an IP
 * address. The legacy flag shifts the dot1x group OID instances and hides the PoE and
 * general-group fault entries.
 */
package unnamed;

import jaltatia.snmp.SNMP_Session;

import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.Vector;

public class SnmpDeviceInfo extends SnmpConfigItem
{
    public Hashtable       indexByName  = new Hashtable();
    /**
     * Walks the single device name column. It stays null until setSession runs.
     */
    public MibTableWalker  deviceTable  = null;
    /**
     * Walks the IF-MIB ifType column to pick an interface for getMacAddress. It also stays null
     * until setSession runs.
     */
    public MibTableWalker  ifTypeTable  = null;
    /**
     * Holds the colon-separated MAC address from getMacAddress, not a host name. It serves as the
     * default of the vlanMacAddress row.
     */
    public String          hostName     = null;
    public String          location     = null;
    /**
     * Table entry name for the current PMI IP address, read by readHostName and returned by
     * getLocation.
     */
    public String          description  = null;
    /**
     * Table entry name for the next PMI IP address. readLocation sets it, and setSelectedEntry
     * sets it again after a successful write. getDescription returns it.
     */
    public String          selectedEntry= null;
    /**
     * Sorted entry names from readEntryNames, offered as the legal values of the nextPmiInterface
     * property. It is null if the walk failed.
     */
    public String          entryNames[] = null;
    /**
     * When true, the dot1x group OIDs end in .6 instead of .10, and the PoE and general-group
     * fault labels are not handled in this class.
     */
    private boolean legacyMode   = false;

    public SnmpDeviceInfo(boolean flag)
    {
        legacyMode = flag;
    }

    /**
     * Must run before loadNames, because it creates both walkers on the given session, each
     * limited to one column. A later call replaces the walkers, so they follow the latest session.
     */
    public void setSession(SNMP_Session snmp_session)
    {
        super.setSession(snmp_session);
        deviceTable  = new MibTableWalker(snmp_session);
        deviceTable.addOid(new Oid(".1.3.6.1.4.1.81.31.1.2.1.11"));
        ifTypeTable  = new MibTableWalker(snmp_session);
        ifTypeTable.addOid(new Oid(".1.3.6.1.2.1.2.2.1.3"));
    }

    /**
     * Returns a new property for the label s by testing it against each known label in order. The
     * first match wins, and unmatched labels go to the superclass. Several branches are anonymous
     * classes that read this object's cached fields, so their defaults reflect the last loadNames
     * call.
     */
    public Property createComponent(String s)
    {
        if (SystemStrings.systemNameLabel.equals(s))
        {
            return new SysNameProperty();
        }
        if (MediaGatewayLabels.gatewayNumber.equals(s))
        {
            return new ConfigRow(MediaGatewayLabels.gatewayNumber, ".1.3.6.1.4.1.6889.2.9.1.2.1.1.0", null, true, true);
        }
        if (MediaGatewayLabels.fwVersion.equals(s))
        {
            return new ConfigRow(MediaGatewayLabels.fwVersion, ".1.3.6.1.4.1.6889.2.9.1.2.1.3.0", null, true, true);
        }
        if (SystemStrings.systemContactLabel.equals(s))
        {
            return new SysContactProperty();
        }
        if (SystemStrings.systemLocationLabel.equals(s))
        {
            return new SysLocationProperty();
        }
        if (SystemStrings.systemDescriptionLabel.equals(s))
        {
            return new SysDescrProperty();
        }
        if (SystemStrings.numberOfModulesLabel.equals(s))
        {
            return new HardwareFaultProperty();
        }
        if (MediaGatewayLabels.vlanMacAddress.equals(s))
        {
            // Value row with no OID of its own. Its default is the MAC address cached in hostName
            // by loadNames.
            return new ValueRow()
                    {

                        public String getId()
                        {
                            return MediaGatewayLabels.vlanMacAddress;
                        }

                        public Object computeDefault()
                        {
                            return SnmpDeviceInfo.this.getHostName();
                        }

                    };
        }
        if (MediaGatewayLabels.currentDsMode.equals(s))
        {
            // The current mode accepts three codes (E1, T1, J1). The nextDsMode row in the next
            // branch offers only E1 and T1 and is built with its first flag false.
            return new ConfigRow(MediaGatewayLabels.currentDsMode, ".1.3.6.1.4.1.6889.2.1.6.2.1.2.0", (new Pair2[] {
                new Pair2(MediaGatewayLabels.e1, IntConstants.e1Mode), new Pair2(MediaGatewayLabels.t1, IntConstants.t1Mode), new Pair2(MediaGatewayLabels.j1, IntConstants.j1Mode)
            }), true, true);
        }
        if (MediaGatewayLabels.nextDsMode.equals(s))
        {
            return new ConfigRow(MediaGatewayLabels.nextDsMode, ".1.3.6.1.4.1.6889.2.1.6.2.1.1.0", (new Pair2[] {
                new Pair2(MediaGatewayLabels.e1, IntConstants.e1Mode), new Pair2(MediaGatewayLabels.t1, IntConstants.t1Mode)
            }), false, true);
        }
        if (MediaGatewayLabels.nextPmiIpAddress.equals(s))
        {
            return new ConfigRow(MediaGatewayLabels.nextPmiIpAddress, ".1.3.6.1.4.1.81.31.1.1.5.0", null, true, true);
        }
        if (MediaGatewayLabels.currentPmiInterface.equals(s))
        {
            // Its default comes from getLocation, which returns description: the entry name for
            // the current PMI IP address.
            return new ValueRow()
                    {

                        public String getId()
                        {
                            return MediaGatewayLabels.currentPmiInterface;
                        }

                        public Object computeDefault()
                        {
                            return SnmpDeviceInfo.this.getLocation();
                        }

                    };
        }
        if (MediaGatewayLabels.nextPmiInterface.equals(s))
        {
            // Choice property over the device table names. Its legal values are entryNames and its
            // default is selectedEntry, reached through getDescription.
            return new Property()
            {

                public String getId()
                {
                    return MediaGatewayLabels.nextPmiInterface;
                }

                public Object[] getLegalValues()
                {
                    return SnmpDeviceInfo.this.getEntryNames();
                }

                public Object computeDefault()
                {
                    return SnmpDeviceInfo.this.getDescription();
                }

                // Does nothing. The chosen name reaches the device through setSelectedEntry, when
                // performDependencies finds this label in its change list.
                public void applyValue(Object obj)
                {
                }

                public boolean isReadOnly()
                {
                    return false;
                }
            };
        }
        if (MediaGatewayLabels.currentPmiIpAddress.equals(s))
        {
            return new ConfigRow(MediaGatewayLabels.currentPmiIpAddress, ".1.3.6.1.4.1.81.31.1.1.4.0", true);
        }
        if (MediaGatewayLabels.currentDefaultGateway.equals(s))
        {
            return new IpRouteDefaultProperty();
        }
        if (MediaGatewayLabels.currentSubnetMask.equals(s))
        {
            return new IpInterfaceAddressProperty();
        }
        if (AdminSecurityLabels.vlanNumber.equals(s))
        {
            // Accepts only integers from 1 to 3070, as judged by ValueChecker.isIntInRange.
            return new ConfigRow(AdminSecurityLabels.vlanNumber, ".1.3.6.1.4.1.6889.2.9.1.2.2.6.0", null, false, true)
            {

                public boolean isLegal(Object obj)
                {
                    return ValueChecker.isIntInRange(obj, 1, 3070);
                }
            };
        }
        if (SystemStrings.switchSpanningTreePriorityLabel.equals(s))
        {
            return new PortPriorityProperty();
        }
        if (SystemStrings.switchSpanningTreeStatusLabel.equals(s))
        {
            return new PortStateProperty();
        }
        if (SpanningTreeStrings.stpVersionLabel.equals(s))
        {
            return new BridgeForwardDelayProperty();
        }
        if (SpanningTreeStrings.stpMaxAgeLabel.equals(s))
        {
            return new StpForwardDelayProperty();
        }
        if (SpanningTreeStrings.stpHelloTimeLabel.equals(s))
        {
            return new StpHelloProperty();
        }
        if (SpanningTreeStrings.stpForwardDelayLabel.equals(s))
        {
            return new StpAgeProperty();
        }
        if (SpanningTreeStrings.stpBridgeForwardDelayLabel.equals(s))
        {
            return new StpTxHoldProperty();
        }
        if (SpanningTreeStrings.stpBridgeHelloTimeLabel.equals(s))
        {
            return new StpMaxAgeProperty();
        }
        if (SpanningTreeStrings.stpBridgeMaxAgeLabel.equals(s))
        {
            return new StpHelloTimeProperty();
        }
        if (Dot1xLabels.ieee8021xMode.equals(s))
        {
            return new LldpMessageProperty();
        }
        if (ModuleTypeLabels.dot1xSwitchPortMaxSupplicants.equals(s))
        {
            return new ConfigRow(ModuleTypeLabels.dot1xSwitchPortMaxSupplicants, ".1.3.6.1.4.1.81.28.1.5.1.1.37.1", null, false, true);
        }
        if (ModuleTypeLabels.dot1xGroupSystemMaxSupplicants.equals(s))
        {
            // The instance comes from getOidSuffix. For example .1.3.6.1.4.1.81.28.1.3.5.1.2 plus
            // .10 gives ...1.2.10, or ...1.2.6 in legacy mode. The next two group counters follow
            // the same rule.
            return new ConfigRow(ModuleTypeLabels.dot1xGroupSystemMaxSupplicants, (new StringBuffer(String.valueOf(".1.3.6.1.4.1.81.28.1.3.5.1.2"))).append(getOidSuffix()).toString(), null, true, true);
        }
        if (ModuleTypeLabels.dot1xSwitchLldpTxVlanName.equals(s))
        {
            return new ConfigRow(ModuleTypeLabels.dot1xSwitchLldpTxVlanName, ".1.3.6.1.4.1.81.28.1.5.1.1.38.1", (new Pair2[] {
                new Pair2(ModuleTypeLabels.enable, PairCodes.modeOn), new Pair2(ModuleTypeLabels.disable, PairCodes.modeOff)
            }), false, true);
        }
        if (ModuleTypeLabels.dot1xGroupCurrentSupplicants.equals(s))
        {
            return new ConfigRow(ModuleTypeLabels.dot1xGroupCurrentSupplicants, (new StringBuffer(String.valueOf(".1.3.6.1.4.1.81.28.1.3.5.1.3"))).append(getOidSuffix()).toString(), null, true, true);
        }
        if (ModuleTypeLabels.dot1xGroupAuthenticatedSupplicants.equals(s))
        {
            return new ConfigRow(ModuleTypeLabels.dot1xGroupAuthenticatedSupplicants, (new StringBuffer(String.valueOf(".1.3.6.1.4.1.81.28.1.3.5.1.4"))).append(getOidSuffix()).toString(), null, true, true);
        }
        if (ModuleTypeLabels.dot1xGroupAuthenticatingSupplicants.equals(s))
        {
            return new ConfigRow(ModuleTypeLabels.dot1xGroupAuthenticatingSupplicants, (new StringBuffer(String.valueOf(".1.3.6.1.4.1.81.28.1.3.5.1.5"))).append(getOidSuffix()).toString(), null, true, true);
        }
        if (SystemStrings.agingTimeLabel.equals(s))
        {
            // This anonymous subclass forces the aging-time property to be read-only.
            return new StpTopologyChangeProperty()
            {

                public boolean isReadOnly()
                {
                    return true;
                }

            };
        }
        // Entries in this block exist only outside legacy mode. In legacy mode these labels fall
        // through to the later checks and then to the superclass.
        if (!legacyMode)
        {
            if (ModuleTypeLabels.mainPsePower.equals(s))
            {
                // The PoE rows use the POWER-ETHERNET-MIB main PSE table at the fixed instance
                // .10, independent of getOidSuffix.
                return new ConfigRow(ModuleTypeLabels.mainPsePower, ".1.3.6.1.2.1.105.1.3.1.1.2.10", null, true, true);
            }
            if (ModuleTypeLabels.mainPseConsumptionPower.equals(s))
            {
                return new ConfigRow(ModuleTypeLabels.mainPseConsumptionPower, ".1.3.6.1.2.1.105.1.3.1.1.4.10", null, true, true);
            }
            if (ModuleTypeLabels.mainPseUsageThreshold.equals(s))
            {
                return new ConfigRow(ModuleTypeLabels.mainPseUsageThreshold, ".1.3.6.1.2.1.105.1.3.1.1.5.10", null, false, true)
                {

                    public boolean isLegal(Object obj)
                    {
                        // The usage threshold must be an integer from 1 to 99.
                        return ValueChecker.isIntInRange(obj, 1, 99);
                    }
                };
            }
            if (ModuleTypeLabels.poeNotificationControlEnable.equals(s))
            {
                return new ConfigRow(ModuleTypeLabels.poeNotificationControlEnable, ".1.3.6.1.2.1.105.1.4.1.1.2.10", (new Pair2[] {
                    new Pair2(PoeStrings.enableLabel2, PoeCodes.notificationEnable), new Pair2(PoeStrings.disableLabel2, PoeCodes.notificationDisable)
                }), false, true);
            }
            // Reads the same OID that the genGroupFaultmask branch further down uses.
            if (ModuleTypeLabels.faultMaskGenGroup.equals(s))
            {
                return new FaultMaskGenGroupProperty();
            }
            if (ModuleTypeLabels.faultMessagesGenGroup.equals(s))
            {
                return new FaultMessageProperty()
                {

                    public String getId()
                    {
                        return ModuleTypeLabels.faultMessagesGenGroup;
                    }

                    // Derives its value from the faultMaskGenGroup property instead of an OID of
                    // its own. Any failure, such as a missing property or a value that is not a
                    // byte array, yields null.
                    public Object getActualValue()
                    {
                        try
                        {
                            byte bits[] = (byte[])getProperty(ModuleTypeLabels.faultMaskGenGroup).getActualValue();
                            return parseFaults(bits);
                        }
                        catch(Exception exception)
                        {
                            return null;
                        }
                    }

                    public Vector parseFaults(byte bits[])
                    {
                        Vector vector = new Vector();
                        // Only bit 21 is decoded; every other bit of the mask is ignored.
                        if(BitString.getBit(bits, 21))
                            vector.add(FaultMessages.poeThresholdCrossed);
                        return vector;
                    }

                };
            }
        }
        if (LldpStrings.lldpMode.equals(s))
        {
            return new ConfigRow(LldpStrings.lldpMode, ".1.3.6.1.4.1.81.7.26.0", (new Pair2[] {
                new Pair2(LldpStrings.enable, SnmpConstants.enabledValue), new Pair2(LldpStrings.disable, SnmpConstants.disabledValue)
            }), false, true);
        }
        if (LldpStrings.lldpTxInterval.equals(s))
        {
            return new ConfigRow(LldpStrings.lldpTxInterval, ".1.0.8802.1.1.2.1.1.1.0", null, false, true)
            {

                public boolean isLegal(Object obj)
                {
                    return ValueChecker.isIntInRange(obj, 5, 32768);
                }
            };
        }
        if (LldpStrings.lldpTxHoldMultiplier.equals(s))
        {
            return new ConfigRow(LldpStrings.lldpTxHoldMultiplier, ".1.0.8802.1.1.2.1.1.2.0", null, false, true)
            {

                public boolean isLegal(Object obj)
                {
                    return ValueChecker.isIntInRange(obj, 2, 10);
                }
            };
        }
        if (LldpStrings.lldpTxDelay.equals(s))
        {
            return new ConfigRow(LldpStrings.lldpTxDelay, ".1.0.8802.1.1.2.1.1.4.0", null, false, true)
            {

                public boolean isLegal(Object obj)
                {
                    return ValueChecker.isIntInRange(obj, 1, 8192);
                }
            };
        }
        if (LldpStrings.lldpReInitDelay.equals(s))
        {
            return new ConfigRow(LldpStrings.lldpReInitDelay, ".1.0.8802.1.1.2.1.1.3.0", null, false, true)
            {

                public boolean isLegal(Object obj)
                {
                    return ValueChecker.isIntInRange(obj, 1, 10);
                }
            };
        }
        
        // Constant property on the same OID as the hardwareFaultmask branch below.
        if (StatusConstants.faultMask.equals(s))
        {
            return new ConstantProperty(".1.3.6.1.4.1.6889.2.9.1.1.10.12.0")
            {

            };
        }
        if (StatusConstants.faultMessages.equals(s))
        {
            return new FaultMessageProperty()
            {

                // Turns set bits into messages in ascending bit order, so the vector lists faults
                // from bit 0 upward. Bits 3, 6, 7, 15 and any above 18 add nothing. For example a
                // mask with bits 1 and 16 set yields the 10-minute fan message followed by
                // clockSyncLost.
                public Vector parseFaults(byte bits[])
                {
                    Vector vector = new Vector();
                    if (BitString.getBit(bits, 0))
                    {
                        vector.add(FaultMessages.multipleFan5MinLowPerformance);
                    }
                    if (BitString.getBit(bits, 1))
                    {
                        vector.add(FaultMessages.multipleFan10MinLowPerformance);
                    }
                    if (BitString.getBit(bits, 2))
                    {
                        vector.add(FaultMessages.multipleFanOver15MinLowPerformance);
                    }
                    if (BitString.getBit(bits, 4))
                    {
                        vector.add(FaultMessages.cpuTemperatureWarning);
                    }
                    if (BitString.getBit(bits, 5))
                    {
                        vector.add(FaultMessages.dspTemperatureWarning);
                    }
                    if (BitString.getBit(bits, 8))
                    {
                        vector.add(FaultMessages.mgPowerSupply51vOutOfRange);
                    }
                    if (BitString.getBit(bits, 9))
                    {
                        vector.add(FaultMessages.mediaModulePowerSupply48vOutOfRange);
                    }
                    if (BitString.getBit(bits, 10))
                    {
                        vector.add(FaultMessages.voipComplexPowerSupply33vOutOfRange);
                    }
                    if (BitString.getBit(bits, 11))
                    {
                        vector.add(FaultMessages.dspPowerSupply158vOutOfRange);
                    }
                    if (BitString.getBit(bits, 12))
                    {
                        vector.add(FaultMessages.processor8260PowerSupply25vOutOfRange);
                    }
                    if (BitString.getBit(bits, 13))
                    {
                        vector.add(FaultMessages.endpointsPowerSupply48vOutOfRange);
                    }
                    if (BitString.getBit(bits, 14))
                    {
                        vector.add(FaultMessages.fansPowerSupply12vOutOfRange);
                    }
                    if (BitString.getBit(bits, 16))
                    {
                        vector.add(FaultMessages.clockSyncLost);
                    }
                    if (BitString.getBit(bits, 17))
                    {
                        vector.add(FaultMessages.clockSyncWarning);
                    }
                    if (BitString.getBit(bits, 18))
                    {
                        vector.add(FaultMessages.clockSyncExcessiveSwitching);
                    }
                    return vector;
                }

            };
        }
        if (StatusConstants.operationalStatus.equals(s))
        {
            // Read-only summary status computed from five fault masks rather than read from a
            // single OID.
            return new SnmpProperty()
            {

                public String getId()
                {
                    return StatusConstants.operationalStatus;
                }

                // The checks run from most to least severe, and the first hit returns. For
                // example, an mgp mask that hits maskA together with a voip mask that hits maskE
                // reports defaultStatusTwo, not a warning.
                public Object getActualValue()
                {
                    try
                    {
                        // A missing property or a value that is not a byte array throws here. The
                        // catch then returns null, which also makes isActive false.
                        byte mgpMask[] = (byte[])getProperty(MediaGatewayLabels.mgpFaultmask).getActualValue();
                        byte voipMask[] = (byte[])getProperty(MediaGatewayLabels.voipFaultmask).getActualValue();
                        byte hardwareMask[] = (byte[])getProperty(MediaGatewayLabels.hardwareFaultmask).getActualValue();
                        byte rtpMask[] = (byte[])getProperty(MediaGatewayLabels.rtpFaultmask).getActualValue();
                        byte genGroupMask[] = (byte[])getProperty(MediaGatewayLabels.genGroupFaultmask).getActualValue();
                        if (BitString.bytesIntersect(maskA, mgpMask) || BitString.bytesIntersect(maskH, hardwareMask))
                        {
                            return MediaGatewayLabels.defaultStatusTwo;
                        }
                        if (BitString.bytesIntersect(maskC, voipMask) || BitString.bytesIntersect(maskB, mgpMask) || BitString.bytesIntersect(maskG, hardwareMask))
                        {
                            return MediaGatewayLabels.defaultStatusOne;
                        }
                        // Only the rtp mask is null-checked. A null rtp mask skips this test, and
                        // evaluation continues with the next one.
                        if (rtpMask != null && BitString.bytesIntersect(maskD, rtpMask))
                        {
                            return StatusConstants.fatalStatus;
                        }
                        // Gives the same fatal result as the rtp check, driven by the
                        // general-group mask.
                        if (BitString.bytesIntersect(maskI, genGroupMask))
                        {
                            return StatusConstants.fatalStatus;
                        }
                        // No earlier check matched. Warning bits in the voip or hardware mask give
                        // the warning status; otherwise the status is ok.
                        if (BitString.bytesIntersect(maskE, voipMask) || BitString.bytesIntersect(maskF, hardwareMask))
                        {
                            return StatusConstants.warningStatus;
                        } else
                        {
                            return StatusConstants.okStatus;
                        }
                    }
                    catch(Exception exception)
                    {
                        return null;
                    }
                }

                public OidSet getGetOids()
                {
                    // Combines the get OIDs of the five mask properties that getActualValue reads,
                    // nesting CompositeOids.combine pairwise.
                    OidSet mgpOids = getSnmpProperty(MediaGatewayLabels.mgpFaultmask).getGetOids();
                    OidSet oids = CompositeOids.combine(getSnmpProperty(MediaGatewayLabels.voipFaultmask).getGetOids(), CompositeOids.combine(getSnmpProperty(MediaGatewayLabels.hardwareFaultmask).getGetOids(), CompositeOids.combine(mgpOids, CompositeOids.combine(getSnmpProperty(MediaGatewayLabels.rtpFaultmask).getGetOids(), getSnmpProperty(MediaGatewayLabels.genGroupFaultmask).getGetOids()))));
                    return oids;
                }

                // There are no set OIDs, because this status is never written.
                public OidSet getSetOids()
                {
                    return null;
                }

                public Object computeDefault()
                {
                    return null;
                }

                public boolean isReadOnly()
                {
                    return true;
                }

                // Active only while a status can be computed. Each call runs getActualValue again.
                public boolean isActive()
                {
                    return getActualValue() != null;
                }

                public Object[] getLegalValues()
                {
                    return null;
                }

                public static final byte maskA[];
                public static final byte maskB[];
                public static final byte maskC[];
                public static final byte maskD[];
                public static final byte maskE[];
                public static final byte maskF[];
                public static final byte maskG[];
                public static final byte maskH[];
                public static final byte maskI[];

                static 
                {
                    // maskA and maskB share no set position (first group 1111_1101 against
                    // 0000_0010), nor do C and E, nor F, G and H. So each mgp, voip or hardware
                    // position leads to at most one severity.
                    maskA = (new BitString("1111_1101 1111_0001", (byte)0)).getBytes();
                    maskB = (new BitString("0000_0010 0000_0010", (byte)0)).getBytes();
                    maskC = (new BitString("1101_1000", (byte)0)).getBytes();
                    maskD = (new BitString("01", (byte)1)).getBytes();
                    maskE = (new BitString("0010_0000", (byte)0)).getBytes();
                    maskF = (new BitString("1000_0000 0000_0000 0100_0000", (byte)0)).getBytes();
                    maskG = (new BitString("0100_0000 0000_0000 0010_0000", (byte)0)).getBytes();
                    maskH = (new BitString("0010_1100 1111_1110 1000_0000", (byte)0)).getBytes();
                    // maskI has a single one, at position 21 counting from 0 once the underscores
                    // are dropped; faultMessagesGenGroup decodes the same index.
                    maskI = (new BitString("0000_0000_0000_0000_0000_0100", (byte)0)).getBytes();
                }
            };
        }
        // The raw fault-mask properties below are the inputs of operationalStatus. This one shares
        // its OID with faultMask above.
        if (MediaGatewayLabels.hardwareFaultmask.equals(s))
        {
            return new SnmpValueProperty(MediaGatewayLabels.hardwareFaultmask, ".1.3.6.1.4.1.6889.2.9.1.1.10.12.0", null, true, true);
        }
        if (MediaGatewayLabels.mgpFaultmask.equals(s))
        {
            return new SnmpValueProperty(MediaGatewayLabels.mgpFaultmask, ".1.3.6.1.4.1.6889.2.9.1.2.1.15.0", null, true, true);
        }
        if (MediaGatewayLabels.voipFaultmask.equals(s))
        {
            // Unlike the other masks, the voip mask is read at the table instance .10 rather than
            // the scalar .0.
            return new SnmpValueProperty(MediaGatewayLabels.voipFaultmask, ".1.3.6.1.4.1.6889.2.9.1.4.5.1.14.10", null, true, true);
        }
        if (MediaGatewayLabels.rtpFaultmask.equals(s))
        {
            return new SnmpValueProperty(MediaGatewayLabels.rtpFaultmask, ".1.3.6.1.4.1.6889.2.7.1.15.0", null, true, true);
        }
        if (MediaGatewayLabels.genGroupFaultmask.equals(s))
        {
            // Uses the same OID as FaultMaskGenGroupProperty. Any label still unmatched falls
            // through to the superclass.
            return new SnmpValueProperty(MediaGatewayLabels.genGroupFaultmask, ".1.3.6.1.4.1.81.8.1.1.36.10", null, true, true);
        } else
        {
            return super.createComponent(s);
        }
    }

    /**
     * Keeps no per-instance state and always returns null.
     */
    public Object newState()
    {
        return null;
    }

    /**
     * Returns the MAC address string that loadNames stored. It is null before loadNames runs or
     * after a failed read.
     */
    public String getHostName()
    {
        return hostName;
    }

    /**
     * Returns description, the current PMI entry name, rather than the location field.
     */
    public String getLocation()
    {
        return description;
    }

    /**
     * Returns selectedEntry, the next PMI entry name.
     */
    public String getDescription()
    {
        return selectedEntry;
    }

    /**
     * Returns the cached array itself, so callers share it with this object.
     */
    public String[] getEntryNames()
    {
        return entryNames;
    }

    /**
     * Instance suffix appended to the dot1x group OIDs: .6 in legacy mode, otherwise .10.
     */
    public String getOidSuffix()
    {
        if(legacyMode)
            return ".6";
        else
            return ".10";
    }

    /**
     * Runs the superclass load first, then refreshes the four caches. Each reader catches its own
     * failure and returns null, so one failed read does not stop the others. readEntryNames must
     * have run before setSelectedEntry, so that lookupIndex sees current names.
     */
    public void loadNames(Vector vector, ExceptionHandler exceptionhandler)
        throws Exception
    {
        super.loadNames(vector, exceptionhandler);
        // readHostName looks up the entry for the current PMI IP address, and readLocation the
        // entry for the next one.
        description   = readHostName(getSession(), exceptionhandler);
        selectedEntry = readLocation(getSession(), exceptionhandler);
        entryNames    = readEntryNames(getSession(), exceptionhandler);
        hostName      = getMacAddress(getSession(), exceptionhandler);
    }

    /**
     * When the changed labels include nextPmiInterface, writes the new selection to the device
     * before the superclass handles the rest.
     */
    public void performDependencies(Vector vector, ExceptionHandler exceptionhandler)
        throws Exception
    {
        if(vector.contains(MediaGatewayLabels.nextPmiInterface))
            setSelectedEntry(getSession(), exceptionhandler);
        super.performDependencies(vector, exceptionhandler);
    }

    public void setSelectedEntry(SNMP_Session snmp_session, ExceptionHandler exceptionhandler)
    {
        String s = (String)getProperty(MediaGatewayLabels.nextPmiInterface);
        String index = lookupIndex(s);
        VarBind varbind = new VarBind(".1.3.6.1.4.1.81.31.1.1.5.0");
        varbind.setValue(new IpAddress(index));
        try
        {
            getSession().set(varbind);
            selectedEntry = s;
        }
        catch(SnmpException snmpexception)
        {
            exceptionhandler.onError(snmpexception);
            snmpexception.printStackTrace();
        }
    }

    /**
     * Exact-key lookup. It returns null for a name not seen in the last successful walk.
     */
    public String lookupIndex(String s)
    {
        return (String)indexByName.get(s);
    }

    // Returns the index of the first interface of type 135 (l2vlan), or the last one seen
    public String findVlanName()
    {
        Object obj = null;
        Vector vector;
        try
        {
            // A failed walk, including one attempted before setSession, returns null at once.
            vector = ifTypeTable.walkAll();
        }
        catch(Exception e)
        {
            return null;
        }
        String index = null;
        for(int i = 0; i < vector.size(); i++)
        {
            VarBind varbind = (VarBind)((Vector)vector.get(i)).firstElement();
            // Strips the ifType column prefix and the dot after it; for example
            // .1.3.6.1.2.1.2.2.1.3.7 gives "7".
            index = varbind.getOid().toString().substring(".1.3.6.1.2.1.2.2.1.3".length() + 1);
            if(((Integer)varbind.getValue()).intValue() == 135)
                break;
        }

        // An empty walk leaves index null.
        return index;
    }

    /**
     * Reads ifPhysAddress for the interface chosen by findVlanName and formats its raw bytes as
     * hex joined by colons. Any failure goes to the handler and yields null.
     */
    public String getMacAddress(SNMP_Session snmp_session, ExceptionHandler exceptionhandler)
    {
        try
        {
            String ifIndex = findVlanName();
            VarBind varbind = snmp_session.get(new VarBind((new StringBuffer(".1.3.6.1.2.1.2.2.1.6.")).append(ifIndex).toString()));
            String mac = BitString.formatHex(varbind.getRawBytes(), ":");
            return mac;
        }
        catch(Exception exception)
        {
            exceptionhandler.onError(exception);
        }
        return null;
    }

    /**
     * Walks the device name column, rebuilds indexByName and returns the names sorted by
     * String.compareTo. That sort is case-sensitive, so "Zeta" sorts before "alpha". If the walk
     * fails, it returns null without touching the map.
     */
    public String[] readEntryNames(SNMP_Session snmp_session, ExceptionHandler exceptionhandler)
    {
        Object obj = null;
        Vector vector;
        try
        {
            vector = deviceTable.walkAll();
        }
        catch(Exception e)
        {
            return null;
        }
        // The map is cleared only after a successful walk. A duplicate name keeps the index of its
        // last row but appears twice in the returned array.
        indexByName.clear();
        Vector names = new Vector();
        for(int i = 0; i < vector.size(); i++)
        {
            VarBind varbind = (VarBind)((Vector)vector.get(i)).firstElement();
            // The index is the OID text after the column prefix and its dot, the same scheme
            // findVlanName uses.
            String index = varbind.getOid().toString().substring(".1.3.6.1.4.1.81.31.1.2.1.11".length() + 1);
            String name = varbind.getValue().toString();
            indexByName.put(name, index);
            names.add(name);
        }

        Collections.sort(names, new Comparator()
        {

            public int compare(Object o1, Object o2)
            {
                return ((String)o1).compareTo((String)o2);
            }
        });
        return (String[])names.toArray(new String[0]);
    }

    /**
     * Looks up the device table name whose index is the current PMI IP address, by appending that
     * address to the column OID. Errors go to the handler and give null.
     */
    public String readHostName(SNMP_Session snmp_session, ExceptionHandler exceptionhandler)
    {
        try
        {
            String address = getProperty(MediaGatewayLabels.currentPmiIpAddress).toString();
            VarBind varbind = snmp_session.get(new VarBind((new StringBuffer(".1.3.6.1.4.1.81.31.1.2.1.11.")).append(address).toString()));
            return varbind.getValue().toString();
        }
        catch(Exception exception)
        {
            exceptionhandler.onError(exception);
        }
        return null;
    }

    /**
     * Same lookup as readHostName, but keyed by the next PMI IP address.
     */
    public String readLocation(SNMP_Session snmp_session, ExceptionHandler exceptionhandler)
    {
        try
        {
            String address = getProperty(MediaGatewayLabels.nextPmiIpAddress).toString();
            VarBind varbind = snmp_session.get(new VarBind((new StringBuffer(".1.3.6.1.4.1.81.31.1.2.1.11.")).append(address).toString()));
            return varbind.getValue().toString();
        }
        catch(Exception exception)
        {
            exceptionhandler.onError(exception);
        }
        return null;
    }

}
