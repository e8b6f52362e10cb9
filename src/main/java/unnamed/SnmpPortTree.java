/*
 * Supplies the properties of one media module slot as SNMP-backed components. createComponent maps
 * each known id to a property, and any other id falls through to the superclass. Most rows are
 * table columns addressed by appending the source entry's second index through getOidSuffix, so
 * one instance reads one slot. A few ids build composite or decoded properties: the title combines
 * source names, the hardware version joins two other rows, and the status and fault properties
 * turn bit strings into labels.
 */
package unnamed;

import java.util.Vector;

import lucent.util.StringLoader;

/**
*  SNMP configuration item for a media module slot.
*/
public class SnmpPortTree extends SnmpConfigItem {

	/**
	 * The slot entry. Its name and first index feed the title, and its second index selects the
	 * table row.
	 */
	public final NamedIndexedEntry source;
	public static final StringLoader loader = StringLoader.a();
	public static final Integer slotBase = new Integer(4110);
	
	public SnmpPortTree(NamedIndexedEntry source) {
		this.source = source;
	}

	public Property createComponent(String id) {
		if (MediaGatewayLabels.mmTitle.equals(id)) {
			// Computed locally and never written: applyValue does nothing and isReadOnly is true.
			return new Property() {
				public String getId() {
					return MediaGatewayLabels.mmTitle;
				}

				public void applyValue(Object newValue) {
				}

				public Object computeDefault() {
					return null;
				}

				public Object[] getLegalValues() {
					return null;
				}

				public boolean isReadOnly() {
					return true;
				}

				// For a source named gw with index 1 and second index 3, this yields "gw-1, "
				// followed by the localized MM SLOT text and "-3".
				public Object getActualValue() {
					String sourceName = source.getName() + "-" + source.getIndex();
					String portNum = loader.c("MM SLOT") + "-" + source.getIndex2();
					return sourceName + ", " + portNum;
				}
			};
		}
		else if (MediaGatewayLabels.gatewayNumber.equals(id)) {
			// A single value with no slot suffix, unlike the rows below.
			return new ConfigRow(MediaGatewayLabels.gatewayNumber, ".1.3.6.1.4.1.6889.2.9.1.2.1.1.0", true);
		}
		else if (MediaGatewayLabels.mmIdentifier.equals(id)) {
			return new IndexedIdentifier(source.getIndex2());
		}
		else if (MediaGatewayLabels.mmType.equals(id)) {
			// Maps each raw value to a display name; two different constants both show as MM314.
			return new ConfigRow(MediaGatewayLabels.mmType, ".1.3.6.1.4.1.81.8.1.1.4" + getOidSuffix(),
								 new Pair2[] { new Pair2("MM312", SnmpConstants.mm312), new Pair2("MM314", SnmpConstants.mm314),
											  new Pair2("MM316", SnmpConstants.mm316),
											  new Pair2("MM314", SnmpConstants.mm314Alt), new Pair2("MM340", SnmpConstants.mm340),
											  new Pair2("MM342", SnmpConstants.mm342), new Pair2("MM710", SnmpConstants.mm710),
											  new Pair2("MM711", SnmpConstants.mm711), new Pair2("MM712", SnmpConstants.mm712),
											  new Pair2("MM714", SnmpConstants.mm714), 
											  new Pair2("MM717", SnmpConstants.mm717), 
											  new Pair2("MM716", SnmpConstants.mm716),
											  new Pair2("MM720", SnmpConstants.mm720),
											  new Pair2("MM722", SnmpConstants.mm722),
											  new Pair2("S8300", SnmpConstants.s8300)},
								 true);
		}
		else if (MediaGatewayLabels.mmDescription.equals(id)) {
			return new ConfigRow(MediaGatewayLabels.mmDescription, ".1.3.6.1.4.1.6889.2.9.1.1.11.1.1.3" + getOidSuffix(), true);
		}
		else if (MediaGatewayLabels.mmName.equals(id)) {
			// The only row here built with false and given a legality check, which tests the
			// value's length against the range 0 to 32.
			return new ConfigRow(MediaGatewayLabels.mmName, ".1.3.6.1.4.1.6889.2.9.1.1.11.1.1.4" + getOidSuffix(), false) {
				public boolean isLegal(Object value) {
					return ValueChecker.isLengthInRange(value,0,32);
				}
			};
		}
		else if (MediaGatewayLabels.serialNumber.equals(id)) {
			return new ConfigRow(MediaGatewayLabels.serialNumber, ".1.3.6.1.4.1.6889.2.9.1.1.11.1.1.5" + getOidSuffix(), true);
		}
		else if (MediaGatewayLabels.moduleHwVintage.equals(id)) {
			return new ConfigRow(MediaGatewayLabels.moduleHwVintage, ".1.3.6.1.4.1.6889.2.9.1.1.11.1.1.6" + getOidSuffix(), true);
		}
		else if (MediaGatewayLabels.moduleHwSuffix.equals(id)) {
			return new ConfigRow(MediaGatewayLabels.moduleHwSuffix, ".1.3.6.1.4.1.6889.2.9.1.1.11.1.1.7" + getOidSuffix(), true);
		}
		else if (MediaGatewayLabels.mmHwVersion.equals(id)) {
			// A derived property. Its get and set OID sets combine those of the vintage and suffix
			// rows, so reading it fetches both, and it resolves both rows through getSnmpProperty
			// on each call.
			return new SnmpProperty() {
				public String getId() {
					return MediaGatewayLabels.mmHwVersion;
				}

				public OidSet getSetOids() {
					CompositeOids result = new CompositeOids();
					result.add(getSnmpProperty(MediaGatewayLabels.moduleHwVintage).getSetOids());
					result.add(getSnmpProperty(MediaGatewayLabels.moduleHwSuffix).getSetOids());
					return result;
				}

				public OidSet getGetOids() {
					CompositeOids result = new CompositeOids();
					result.add(getSnmpProperty(MediaGatewayLabels.moduleHwVintage).getGetOids());
					result.add(getSnmpProperty(MediaGatewayLabels.moduleHwSuffix).getGetOids());
					return result;
				}

				public Object getActualValue() {
					String vintage = (String) getSnmpProperty(MediaGatewayLabels.moduleHwVintage).getActualValue();
					String suffix = (String) getSnmpProperty(MediaGatewayLabels.moduleHwSuffix).getActualValue();
					// Both parts must be present. With vintage "3" and suffix "A" the version is
					// "3A"; if either is null, the result is null.
					if ((vintage != null) && (suffix != null)) {
						return vintage + suffix;
					}
					return null;
				}

				public Object computeDefault() {
					return null;
				}

				public boolean isReadOnly() {
					return true;
				}

				public Object[] getLegalValues() {
					return null;
				}
			};
		}
		else if (MediaGatewayLabels.fwVersion.equals(id)) {
			return new ConfigRow(MediaGatewayLabels.fwVersion, ".1.3.6.1.4.1.6889.2.9.1.1.11.1.1.8" + getOidSuffix(), true);
		}
		else if (MediaGatewayLabels.numberOfPorts.equals(id)) {
			return new ConfigRow(MediaGatewayLabels.numberOfPorts, ".1.3.6.1.4.1.6889.2.9.1.1.11.1.1.9" + getOidSuffix(), true);
		}
		else if (StatusConstants.faultMask.equals(id)) {
			return new SubtreeOidAttribute(getOidSuffix());
		}
		else if (StatusConstants.operationalStatus.equals(id)) {
			return new BinaryValue() {
				public static final byte[] defaultTwoBits = new BitString("0010_0000", (byte)0).getBytes();
				public static final byte[] defaultOneBits = new BitString("1100_0110", (byte)0).getBytes();
				public static final byte[] warningBits = new BitString("0000_1000", (byte)0).getBytes();

				public Object decodeBytes(byte[] bytes) {
					// Masks are tried in order, and the first that shares any bit with the value
					// wins. A value matching both the first and second mask therefore reports
					// defaultStatusTwo, and no match gives okStatus.
					if (BitString.bytesIntersect(defaultTwoBits,bytes))
						return MediaGatewayLabels.defaultStatusTwo;
					else if (BitString.bytesIntersect(defaultOneBits,bytes))
						return MediaGatewayLabels.defaultStatusOne;
					else if (BitString.bytesIntersect(warningBits,bytes))
						return StatusConstants.warningStatus;
					else
						return StatusConstants.okStatus;
				}
			};
		}
		else if (StatusConstants.faultMessages.equals(id)) {
			return new FaultMessageProperty() {
				public Vector parseFaults(byte[] bytes)
				{
					// Checks bits 0, 1, 2, 4, 5 and 6 in that order and adds one message per set
					// bit. Bit 3 and bits past 6 add nothing, and a value with none of these bits
					// set gives an empty vector.
					Vector faults = new Vector();
					if (BitString.getBit(bytes,0))
						faults.add(FaultMessages.mediaModuleBusyOut);
					if (BitString.getBit(bytes,1))
						faults.add(FaultMessages.mediaModulePortsBusyOut);
					if (BitString.getBit(bytes,2))
						faults.add(FaultMessages.insertionSequenceFailed);
					if (BitString.getBit(bytes,4))
						faults.add(FaultMessages.mediaModuleAutoReset);
					if (BitString.getBit(bytes,5))
						faults.add(FaultMessages.powerOnStartupTestsFailed);
					if (BitString.getBit(bytes,6))
						faults.add(FaultMessages.mediaModuleParameterExchangeFailed);
					return faults;
				}
			};
		}
		return super.createComponent(id);
	}

	public void addComponent(Property component) {
		super.addComponent(component);
	}

	/**
	 * For a second index of 3 this returns ".3", which is appended to each column OID.
	 */
	public String getOidSuffix() {
		return "." + source.getIndex2();
	}

    /**
     * The source entry itself serves as this item's state.
     */
    public Object newState()
    {
        return source;
    }
}
