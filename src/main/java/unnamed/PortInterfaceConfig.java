package unnamed;

import java.util.Vector;

/**
 * The configuration of an E1/T1 WAN port, from the DS1-MIB dsx1ConfigTable and the
 * interface tables, by the port's ifIndex (the bounds' minimum, PortWAN.getId()).
 */
public class PortInterfaceConfig extends SnmpConfigItem {
	public static final String DSX1 = ".1.3.6.1.2.1.10.18.6.1.";
	/** The T1 line build-out (cable length, 1) and receiver gain (2) by ifIndex: chosen under the WAN subtree. */
	public static final String T1_LINE = ".1.3.6.1.4.1.6889.2.1.6.1.3.1.";

	/** dsx1LineStatus bits, from dsx1NoAlarm(1) up to dsx1Ds2PerfThreshold(65536). */
	public static final String[] lineStatusLabels = { DeviceLabels.noAlarmLabel, DeviceLabels.yellowAlarmLabel,
			DeviceLabels.lofNearEndLabel, DeviceLabels.aisFarEndLabel, DeviceLabels.aisNearEndLabel,
			DeviceLabels.redAlarmLabel, DeviceLabels.losLabel, DeviceLabels.loopNearEndLabel,
			DeviceLabels.e1Ts16AisLabel, DeviceLabels.ts16LomfFarEndLabel, DeviceLabels.ts16LomfNearEndLabel,
			DeviceLabels.nearEndTestCodeLabel, DeviceLabels.otherLabel, DeviceLabels.nearEndNotInSignalLabel,
			DeviceLabels.carrierOutOfServiceLabel, DeviceLabels.ds2PayloadAisLabel,
			DeviceLabels.ds2PerformanceThresholdLabel };

	public PortInterfaceConfig(RangeBounds bounds) {
		final int ifIndex = bounds.getMin();
		addComponent(new ConfigRow(PortLabels.portDescription, ".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.6." + ifIndex, null, false, true) {
			public boolean isLegal(Object value) { return ValueChecker.isLengthInRange(value, 0, 255); }
		});
		addComponent(new ConfigRow(PortLabels.portType, DSX1 + "5." + ifIndex, new Pair2[] {
				new Pair2(DeviceLabels.t1Label, new Integer(2)), new Pair2(DeviceLabels.t1Label, new Integer(3)),
				new Pair2(DeviceLabels.e1Label, new Integer(4)), new Pair2(DeviceLabels.e1Label, new Integer(5)),
				new Pair2(DeviceLabels.e1Label, new Integer(9)) }, true, true));
		addComponent(new ConfigRow(PortLabels.portFunctionality, ".1.3.6.1.2.1.2.2.1.3." + ifIndex, new Pair2[] {
				new Pair2("E1/T1", new Integer(18)) }, true, true));
		addComponent(new ConfigRow(AdminSecurityLabels.adminStatus, ".1.3.6.1.2.1.2.2.1.7." + ifIndex, new Pair2[] {
				new Pair2(AdminSecurityLabels.adminStatusEnable, StatusCodeValues.adminStatusUp),
				new Pair2(AdminSecurityLabels.adminStatusDisable, StatusCodeValues.adminStatusDown) }, false, true));
		addComponent(new LinkRow(ifIndex));
		addComponent(new ConfigRow(DeviceLabels.wanPortFramingLabel, DSX1 + "5." + ifIndex, new Pair2[] {
				new Pair2(DeviceLabels.esfLabel, new Integer(2)), new Pair2(DeviceLabels.sfLabel, new Integer(3)),
				new Pair2(DeviceLabels.noCrc4Label, new Integer(4)), new Pair2(DeviceLabels.crc4Label, new Integer(5)),
				new Pair2(DeviceLabels.unframedE1Label, new Integer(9)) }, false, true));
		addComponent(new ConfigRow(DeviceLabels.wanLinecodeLabel, DSX1 + "6." + ifIndex, new Pair2[] {
				new Pair2(DeviceLabels.b8zsLabel, new Integer(2)), new Pair2(DeviceLabels.hdb3Label, new Integer(3)),
				new Pair2(DeviceLabels.amiLabel, new Integer(5)) }, false, true));
		addComponent(new ConfigRow(DeviceLabels.cableLengthLabel, T1_LINE + "1." + ifIndex, new Pair2[] {
				new Pair2(DeviceLabels.long0Label, new Integer(1)), new Pair2(DeviceLabels.longMinus7Label, new Integer(2)),
				new Pair2(DeviceLabels.longMinus15Label, new Integer(3)), new Pair2(DeviceLabels.longMinus22Label, new Integer(4)),
				new Pair2(DeviceLabels.short133Label, new Integer(5)), new Pair2(DeviceLabels.short266Label, new Integer(6)),
				new Pair2(DeviceLabels.short399Label, new Integer(7)), new Pair2(DeviceLabels.short533Label, new Integer(8)),
				new Pair2(DeviceLabels.short655Label, new Integer(9)), new Pair2(DeviceLabels.notSupportedLabel3, new Integer(0)) }, false, true));
		addComponent(new ConfigRow(DeviceLabels.gainLabel, T1_LINE + "2." + ifIndex, new Pair2[] {
				new Pair2(DeviceLabels.gain26Label, new Integer(1)), new Pair2(DeviceLabels.gain36Label, new Integer(2)) }, false, true));
		addComponent(new ConfigRow(DeviceLabels.clockSourceLabel, DSX1 + "12." + ifIndex, new Pair2[] {
				new Pair2(DeviceLabels.lineLabel, new Integer(1)), new Pair2(DeviceLabels.internalLabel, new Integer(2)) }, false, true));
		addComponent(new ConfigRow(DeviceLabels.fdlLabel, DSX1 + "13." + ifIndex, new Pair2[] {
				new Pair2(DeviceLabels.ansiLabel, new Integer(2)), new Pair2(DeviceLabels.attLabel, new Integer(4)),
				new Pair2(DeviceLabels.bothAnsiAttLabel, new Integer(6)), new Pair2(DeviceLabels.noneLabel, new Integer(8)) }, false, true));
		addComponent(new ConfigRow(DeviceLabels.localLoopbackLabel, DSX1 + "9." + ifIndex, new Pair2[] {
				new Pair2(DeviceLabels.noLoopbackLabel2, new Integer(1)), new Pair2(DeviceLabels.payloadLoopbackLabel, new Integer(2)),
				new Pair2(DeviceLabels.lineLoopbackLabel, new Integer(3)), new Pair2(DeviceLabels.diagLoopbackLabel, new Integer(5)) }, false, true));
		addComponent(new ConfigRow(DeviceLabels.remoteLoopbackLabel, DSX1 + "7." + ifIndex, new Pair2[] {
				new Pair2(DeviceLabels.noRemoteLoopbackLabel, new Integer(1)), new Pair2(DeviceLabels.remoteLineLabel, new Integer(2)),
				new Pair2(DeviceLabels.remotePayloadLabel, new Integer(3)), new Pair2(DeviceLabels.resetRemoteLoopbackLabel, new Integer(4)) }, false, true));
		addComponent(new ConfigRow(DeviceLabels.wanLoopbackStatusLabel, DSX1 + "18." + ifIndex, new Pair2[] {
				new Pair2(DeviceLabels.noLoopbackLabel, new Integer(1)), new Pair2(DeviceLabels.nearEndPayloadLoopbackLabel, new Integer(2)),
				new Pair2(DeviceLabels.nearEndLineLabel, new Integer(4)), new Pair2(DeviceLabels.nearEndOtherLoopbackLabel, new Integer(8)),
				new Pair2(DeviceLabels.nearEndDiagLabel, new Integer(16)), new Pair2(DeviceLabels.farEndPayloadLabel, new Integer(32)),
				new Pair2(DeviceLabels.farEndLineLabel, new Integer(64)) }, true, true));
		addComponent(new ConfigRow(DeviceLabels.wanLineStatusLabel, DSX1 + "10." + ifIndex, null, true, true) {
			// the faults: the labels of the bits set, but for dsx1NoAlarm
			public Object mapFromRaw(Object raw) {
				Vector faults = new Vector();
				int bits = raw instanceof Integer ? ((Integer) raw).intValue() : 1;
				for (int i = 1; i < lineStatusLabels.length; i++)
					if ((bits & (1 << i)) != 0)
						faults.add(lineStatusLabels[i]);
				return faults;
			}
		});
	}

	public Object newState() {
		return null;
	}
}
