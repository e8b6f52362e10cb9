/*
 * Builds an SNMP table model of VoIP engines. For each column it creates a MibVariable from a
 * shared MibTableWalker, adds a MappedColumn that turns the raw value into display text, a tooltip
 * and a header, and then adds the variable itself. Retrieval fetches the rows and reorders them by
 * slot. stateColumn keeps the operational-status variable so that getRowFlags can read a row's raw
 * octet string, which statusFromBits reduces to a warning or ok status and decodeFlags expands
 * into fault messages.
 */
package unnamed;

import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;
import jaltatia.snmp.SNMP_Session;

import java.util.Vector;

/**
 * Implements a table model for displaying VoIP engines
 */
public class VoIPStatusTableModel extends DefaultSnmpTableModel {
	private final static Log log = LogManager.getLogger("jaltatia.g350dm.config.mg.tables.VoIPStatusTableModel");

	public MibVariable stateColumn = null;
	
	/**
	 * Bit mask 1101_1000
	 */
	public static final byte[] onMask = new BitString("1101_1000", (byte) 0).getBytes();

	/**
	 * Bit mask 0010_0000
	 */
	public static final byte[] offMask = new BitString("0010_0000", (byte) 0).getBytes();

    public VoIPStatusTableModel(SNMP_Session session) { 
        super((RowCreationPolicy)null); // No adds or deletes
        
        MibTableWalker helper = new MibTableWalker(session);
        
        // Slot 
        MibVariable c1 = new MibVariable(helper, new Oid(".1.3.6.1.4.1.6889.2.9.1.4.5.1.1"));
        // Shows the slot as "V" plus the number, so 3 becomes "V3", while the value 100 becomes
        // "V0". A missing value stays null.
        addColumn(new MappedColumn(DeviceFieldLabels.slotNumber, true, c1, this) {
        	public Object getValue(Object row) {
	            Integer n = (Integer)super.getValue(row);
	            if (n == null) {
	            	return null;
	            }
	            
	            int v = n.intValue();
	            if (v == 100) {
	            	return "V0";
	            }
	            
	            return "V" + v;
        	}
        	
        	// Add tooltip and header support
        	public String getTooltip(Object row) {
        		return getValue(row).toString();
        	}
        	
        	public String getHeaderText() {
        		return DeviceFieldLabels.slotNumber;
        	}
        });
        
        // Each raw variable is added after its mapped column, which wraps the same variable.
        addColumn(c1);
        
        // Channels in use
        
        MibVariable cinfu = new MibVariable(helper, new Oid(".1.3.6.1.4.1.6889.2.9.1.4.5.1.7"));
        addColumn(new MappedColumn(DeviceFieldLabels.channelsInUseWrapped, true, cinfu, this) {
        	public String getTooltip(Object row) {
        		return getValue(row).toString();
        	}
        	
        	// Add tooltip and header support
        	public String getHeaderText() {
        		return DeviceFieldLabels.channelsInUse;
        	}
        });

        addColumn(cinfu);
        
        // Max Supported channels
        
        MibVariable c4= new MibVariable(helper, new Oid(".1.3.6.1.4.1.6889.2.9.1.4.5.1.6"));
        addColumn(new MappedColumn(DeviceFieldLabels.totalVoiceChannelsWrapped, true, c4, this) {
        	public String getTooltip(Object row) {
        		return getValue(row).toString();
        	}
        	
        	// Add tooltip and header support
        	public String getHeaderText() {
        		return DeviceFieldLabels.totalVoiceChannels;
        	}
        });

        addColumn(c4);
        
        // Jitter buffer size
        MibVariable c5 = new MibVariable(helper, new Oid(".1.3.6.1.4.1.6889.2.9.1.4.5.1.5"));
        addColumn(new MappedColumn(DeviceFieldLabels.jitterBufferSizeWrapped, true, c5, this) {
        	public String getTooltip(Object row) {
        		return getValue(row).toString();
        	}
        	
        	// Add tooltip and header support
        	public String getHeaderText() {
        		return DeviceFieldLabels.jitterBufferSize;
        	}
        });
        
        addColumn(c5);        
        
        // VoIP port state
        final Pair2 statusPairs[] = new Pair2[] {
        	new Pair2(MediaGatewayLabels.busyOut, CodeConstants.code147),
        	new Pair2(MediaGatewayLabels.release, CodeConstants.code148),
        	new Pair2(MediaGatewayLabels.unknown, CodeConstants.code149)
        };
    	
		MibVariable voipstate = new MibVariable(helper, new Oid(".1.3.6.1.4.1.6889.2.9.1.4.5.1.10"));

        MappedColumn defaultcolumn = new MappedColumn(DeviceFieldLabels.voipStateWrapped, true, voipstate, this) {
            // Maps the integer code to the label of the matching pair. A code matching none of the
            // three pairs, or a missing value, gives null.
            public Object getValue(Object bindings) { 
            	Integer n = (Integer)super.getValue(bindings);
				if (statusPairs[0].second.equals(n)) 	{ return statusPairs[0].first; }
				if (statusPairs[1].second.equals(n)) 	{ return statusPairs[1].first; }
				if (statusPairs[2].second.equals(n)) 	{ return statusPairs[2].first; }
				return null; 
            }
            
        	public String getTooltip(Object row) {
        		return getValue(row).toString();
        	}
        	
        	// Add tooltip and header support
        	public String getHeaderText() {
        		return DeviceFieldLabels.voipState;
        	}
        };
		// This column alone is disabled before it is added.
		defaultcolumn.setEnabled(false);
        addColumn(defaultcolumn);
        addColumn(voipstate);

		// Operational status
        stateColumn = new MibVariable(helper, new Oid(".1.3.6.1.4.1.6889.2.9.1.4.5.1.14"));
        addColumn(new MappedColumn(DeviceFieldLabels.operationalStatusWrapped, true, stateColumn, this) {
            public Object getValue(Object bindings) {
            	// Without row information it falls back to the plain column value. Otherwise it
            	// reads the raw bytes of this column's binding for the row.
            	BindingTable rd = getRowInfo(bindings);
            	if (rd == null) {
            		return super.getValue(bindings);
            	}

				VarBind b3 = rd.getHandle(getVariable());
				if (b3 != null) {
					try {
						// Conversion failures are logged and shown as null rather than propagated.
						return statusFromBits(b3.getRawBytes());
					}
					catch (Exception e) {
						getLog().error("Failed in: VoIPStatusTableModel ", e);
						return null;
					}
				}
				
				return null; 
            }
        	
        	// Add tooltip and header support
        	public String getTooltip(Object row) {
        		return getValue(row).toString();
        	}
        	
        	public String getHeaderText() {
        		return DeviceFieldLabels.operationalStatus;
        	}
        });
        // The variable is kept in stateColumn so that getRowFlags can read the same binding later.
        addColumn(stateColumn);
        
        VoIPConfigurationTableModel.addFilteredVariable(this, helper);
    }
    
    /**
     * Retrieve the data and sort the rows by slot.
     */
	public void retrieve(boolean cumulative, ObjectPredicate ss, boolean checkAgentIndex) throws Exception {
		// The slot column index is looked up before retrieval and then used to reorder the fetched
		// rows.
		int columnIndex = findColumn(DeviceFieldLabels.slotNumber);
		
		super.retrieve(cumulative, ss, checkAgentIndex);
		
		if (log.isDebugEnabled()) {	
			log.debug("sorting status..." + columnIndex);
		}
		
		// The sort runs between setEnabled(true) and setEnabled(false), so the model is left with
		// enabled false afterwards. Listeners are then told that all data changed.
		setEnabled(true);
		super.sortByColumn(columnIndex, false);
		setEnabled(false);
				
		fireTableDataChanged();
	}
	
	/**
     * Returns a status string for the specifed OCTET STRING
     */
    public static String statusFromBits(byte[] octetString) {
        // Both masks lead to the same warning status. The result is warning when either mask
        // intersects the octet string, and ok otherwise.
        if (BitString.bytesIntersect(onMask, octetString)) return StatusConstants.warningStatus;
        if (BitString.bytesIntersect(offMask, octetString)) return StatusConstants.warningStatus;
        return StatusConstants.okStatus;
    }
    
    /**
     * Returns an array of flags for a particular row
     */
   public String[] getRowFlags(int row) {
		// Can't just walk rows, must translate the index
		byte[] octet = getRowInfo(getRowObject(row)).getHandle(stateColumn).getRawBytes();
		// The view row is translated to its row object first, so the flags come from the row as
		// displayed. A missing octet string gives null.
		if (octet != null) {
			return decodeFlags(octet);
		}
		
		return null;
    }
    
    /**
     * Returns the fault messages for the bits set in the given bytes
     */
     public static String[] decodeFlags(byte[] bytes) {
   		// Bits 0 to 4 each add one fault message, in bit order. For example, bits 0 and 3 give the
   		// snapshot occupancy and hardware fault messages, and no set bits gives an empty array.
   		Vector v = new Vector();
		
		if (BitString.getBit(bytes, 0)) {
			v.add(FaultMessages.occupancyAboveThresholdSnapshot);
		}
		
		if (BitString.getBit(bytes, 1)) {
			v.add(FaultMessages.occupancyAboveThresholdAverage);
		}
		
		if (BitString.getBit(bytes, 2)) {
			v.add(FaultMessages.voipEngineAutoReset);
		}
		
		if (BitString.getBit(bytes, 3)) {
			v.add(FaultMessages.voipHardwareFault);
		}
		
		if (BitString.getBit(bytes, 4)) {
			v.add(FaultMessages.voipIpConfigFault);
		}
		
		return (String[])v.toArray(new String[0]);
    }

	public static Log getLog() {
		return log;
	}    
}
