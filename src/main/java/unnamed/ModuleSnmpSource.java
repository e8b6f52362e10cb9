/*
 * Serves the properties of one module's SNMP row, each built from the index source held in agent.
 * createComponent maps an id to a property object and otherwise defers to SnmpConfigItem's own
 * createComponent. Each time one of the three PoE power rows is created, the code probes the
 * device with supportsMmTable to choose between two OID layouts. That probe sends a request
 * through the item's session, so the item needs its session before those components are created.
 * The status and fault properties derive their values from bits of the bytes they receive.
 */
package unnamed;

import jaltatia.snmp.SNMP_Session;

import java.util.Vector;

public class ModuleSnmpSource extends SnmpConfigItem 
{
    /**
     * the source of the indexes specifying the snmp row of this item.
     */
    public IndexProvider agent = null;

    /**
     * Create an instance of this class whose indexes are provided from the
     * specified source.
     * 
     * @param agent
     *            the source of the indexes specifying the snmp row of this
     *            item.
     */
    public ModuleSnmpSource(IndexProvider agent) {
        this.agent = agent;
    }

    /**
     * ConfigFieldValue reports StatusConstants.propagateStatus as its id, the component the module
     * forms' Operational Status field asks for; createComponent itself has no branch for that id.
     */
    public void setSource(ConfigFieldValue source) {
        addComponent(source);
    }

    /**
     * Returns the Configuration item for the given name/id.
     * 
     * @param id
     *            the name/id of the configuration item to return
     */
    public Property createComponent(String id) {
        if (ChassisFieldLabels.moduleNumber.equals(id)) {
            return new PortIfIndexRow(this.agent);
        }

        // module description
        else if (ChassisFieldLabels.moduleDescription.equals(id)) {
            return new EnterpriseOidVariable(this.agent);
        }

        //configuration symbol
        else if (ChassisFieldLabels.configurationSymbol.equals(id)) {
            return new PortPowerRow(this.agent);
        } 

        else if (ModuleTypeLabels.mainPsePower.equals(id)) {
            // When the probe succeeds, the OID ends in this item's row suffix from OidSuffix;
            // otherwise a fixed OID is used that does not depend on agent.
            if (supportsMmTable(getSession()))
                return new ConfigRow(ModuleTypeLabels.mainPsePower, 
                                     ".1.3.6.1.2.1.105.1.3.1.1.2" +
                                     OidSuffix.toOidSuffix(this.agent), 
                                     null, true, true);

            return new ConfigRow(ModuleTypeLabels.mainPsePower,
                                 ".1.3.6.1.2.1.10.7.20.1.3.1.1.2.1", 
                                 null, true, true);
        }
        
        else if (ModuleTypeLabels.mainPseConsumptionPower.equals(id)) {
            if (supportsMmTable(getSession()))
                return new ConfigRow(ModuleTypeLabels.mainPseConsumptionPower, 
                                     ".1.3.6.1.2.1.105.1.3.1.1.4" +
                                     OidSuffix.toOidSuffix(this.agent), 
                                     null, true, true);

            return new ConfigRow(ModuleTypeLabels.mainPseConsumptionPower,
                                 ".1.3.6.1.2.1.10.7.20.1.3.1.1.4.1", 
                                 null, true, true);
        }
        
        else if (ModuleTypeLabels.mainPseUsageThreshold.equals(id)) {
            // Both usage-threshold variants override isLegal to check values against bounds 1 and
            // 99 with ValueChecker.isIntInRange.
            if (supportsMmTable(getSession()))
                return new ConfigRow(ModuleTypeLabels.mainPseUsageThreshold, 
                                     ".1.3.6.1.2.1.105.1.3.1.1.5" + 
                                     OidSuffix.toOidSuffix(this.agent), 
                                     null, false, true) {
                    
                    public boolean isLegal(Object val) {
                        return ValueChecker.isIntInRange(val, 1, 99);
                    }
                    
                };
            
            return new ConfigRow(ModuleTypeLabels.mainPseUsageThreshold, 
                                 ".1.3.6.1.2.1.10.7.20.1.3.1.1.7.1", 
                                 null, false, true) {
                
                public boolean isLegal(Object val) {
                    return ValueChecker.isIntInRange(val, 1, 99);
                }
                
            }; 
        }
        
        else if (ModuleTypeLabels.poeNotificationControlEnable.equals(id)) {
            // Not probed: this row always uses the suffixed OID and offers two label/code pairs,
            // one for enable and one for disable.
            return new ConfigRow(ModuleTypeLabels.poeNotificationControlEnable,
                                 ".1.3.6.1.2.1.105.1.4.1.1.2" +
                                 OidSuffix.toOidSuffix(this.agent), 
                                 new Pair2[] {
                                     new Pair2(PoeStrings.enableLabel2,
                                               PoeCodes.enableCode),
                                     new Pair2(PoeStrings.disableLabel2,
                                               PoeCodes.disableCode) },
                                               false, true);
        }

        // operational status
        else if (StatusConstants.operationalStatus.equals(id)) {
            // Decodes the received bytes against a fixed mask: if any mask bit is also set the
            // status is fatal, otherwise it is ok. ConfigFieldValue falls back to this property
            // when it has no view.
            return new BinaryValue() {
                public static final byte[] bits = 
                        (new BitString("0000_0000_0000_0000_0000_0100",
                                      (byte) 0)).getBytes();

                public Object decodeBytes(byte[] bitBytes) {
                    return BitString.bytesIntersect(bits, bitBytes)
                            ? StatusConstants.fatalStatus
                            : StatusConstants.okStatus;
                }
            };
        }

        // fault mask attribute
        else if (StatusConstants.faultMask.equals(id)) {
            // A constant property whose OID is a fixed prefix followed by agent's index.
            return new SlotDescriptorOid(this.agent);
        }

        // faults property
        else if (StatusConstants.faultMessages.equals(id)) {
            return new FaultMessageProperty() {
                public Vector parseFaults(byte[] slotDescriptor) {
                    Vector faults = new Vector();

                    // Only bit 21 is examined; a descriptor without it yields an empty vector,
                    // never null.
                    if (BitString.getBit(slotDescriptor, 21)) {
                        faults.add(FaultMessages.poeThresholdCrossed);
                    }

                    return faults;
                }
            };
        }

        // Ids not matched above are resolved by SnmpConfigItem.
        return super.createComponent(id);
    }
    
    public Object getAgent()
    {
        
        return this.agent;
        
    };

    /**
     * Checks whether the device answers the module-indexed PoE mib table.
     * 
     * @return if supported returns <tt>true</tt>, otherwise <tt>false</tt>
     */
    public static boolean supportsMmTable(SNMP_Session session) {
        // The probe reads one fixed instance in a single-variable request.
        VarBind poePort = 
                new VarBind(".1.3.6.1.2.1.105.1.4.1.1.2.6");
        Vector tmp = new Vector();

        tmp.add(poePort);
        
        SnmpRequest req = SnmpRequest.create(tmp);
        boolean valSupported = false;

        try {
            // A normal reply counts as supported exactly when isSuccess returns true.
            valSupported = session.sendRequest(req).isSuccess();
        } catch (SnmpException e) {
            int errorIndex = e.getErrorIndex();

            // An SnmpException means unsupported only for error index 2, 122 or 123; any other
            // index, for example 5, is taken as supported.
            if (errorIndex == 2 ||
                errorIndex == 123 ||
                errorIndex == 122) {
                valSupported = false;
            } else {
                valSupported = true;
            }
        }

        tmp = null;
        poePort = null;
        req = null;

        return valSupported;
    }
}
