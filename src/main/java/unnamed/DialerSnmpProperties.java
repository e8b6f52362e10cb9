/*
 * Supplies the test-plug SNMP components by label. Three are choice rows with fixed OIDs: global
 * enable, registration status and configuration row status. The others are plain rows built with a
 * three-argument ConfigRow constructor, and any other label goes to the base class. Unlike
 * DialerConfigSettings, no OID here carries a port index; each ends in a fixed instance.
 */
package unnamed;

public class DialerSnmpProperties extends SnmpConfigItem
{
	public Object newState()
	{
		return null;
	}

	public Property createComponent(final String pikachu)
	{
		if (CnaTpLabels.globalEnable.equals(pikachu))
		{
			// Global enable and configuration row status share the same enable/disable pair,
			// IntegerCodes.code12 and code13.
			return new ConfigRow(CnaTpLabels.globalEnable,".1.3.6.1.4.1.6889.2.13.2.1.1.0",new Pair2[] {
				new Pair2(CnaTpLabels.enable,IntegerCodes.code12),
				new Pair2(CnaTpLabels.disable,IntegerCodes.code13)
			},false,true);
		}
		else if (CnaTpLabels.monRegStatus.equals(pikachu))
		{
			// Registration status lists eleven states and passes true as the fourth argument, as
			// the dialer status row does.
			return new ConfigRow(CnaTpLabels.monRegStatus,".1.3.6.1.4.1.6889.2.13.2.1.6.1.1.1",new Pair2[] {
				new Pair2(CnaTpLabels.unregistered,IntegerCodes.code1),
				new Pair2(CnaTpLabels.schedulerListExhausted,IntegerCodes.code2),
				new Pair2(CnaTpLabels.idle,IntegerCodes.code3),
				new Pair2(CnaTpLabels.test,IntegerCodes.code4),
				new Pair2(CnaTpLabels.suspend,IntegerCodes.code5),
				new Pair2(CnaTpLabels.noIpAddress,IntegerCodes.code6),
				new Pair2(CnaTpLabels.badIpAddress,IntegerCodes.code7),
				new Pair2(CnaTpLabels.emptySchedulerList,IntegerCodes.code8),
				new Pair2(CnaTpLabels.failedControlPortBind,IntegerCodes.code9),
				new Pair2(CnaTpLabels.failedRtpPortBind,IntegerCodes.code10),
				new Pair2(CnaTpLabels.suspendedByRateLimiter,IntegerCodes.code11)
			},true,true);
		}
		else if (CnaTpLabels.confRowStatus.equals(pikachu))
		{
			return new ConfigRow(CnaTpLabels.confRowStatus,".1.3.6.1.4.1.6889.2.13.2.1.4.1.14.1",new Pair2[] {
				new Pair2(CnaTpLabels.enable,IntegerCodes.code12),
				new Pair2(CnaTpLabels.disable,IntegerCodes.code13)
			},false,true);
		}
		else if (CnaTpLabels.confControlPort.equals(pikachu))
		{
			// Among the plain rows, only confMac passes true; the port and limiter rows pass
			// false.
			return new ConfigRow(CnaTpLabels.confControlPort,".1.3.6.1.4.1.6889.2.13.2.1.4.1.6.1",false);
		}
		else if (CnaTpLabels.confRtpTestPort.equals(pikachu))
		{
			return new ConfigRow(CnaTpLabels.confRtpTestPort,".1.3.6.1.4.1.6889.2.13.2.1.4.1.8.1",false);
		}
		else if (CnaTpLabels.confRtpEchoPort.equals(pikachu))
		{
			return new ConfigRow(CnaTpLabels.confRtpEchoPort,".1.3.6.1.4.1.6889.2.13.2.1.4.1.9.1",false);
		}
		else if (CnaTpLabels.confMac.equals(pikachu))
		{
			return new ConfigRow(CnaTpLabels.confMac,".1.3.6.1.4.1.6889.2.13.2.1.4.1.11.1",true);
		}
		else if (CnaTpLabels.confTestLimiterInterval.equals(pikachu))
		{
			return new ConfigRow(CnaTpLabels.confTestLimiterInterval,".1.3.6.1.4.1.6889.2.13.2.1.4.1.12.1",false);
		}
		else if (CnaTpLabels.confTestLimiterMaxTests.equals(pikachu))
		{
			return new ConfigRow(CnaTpLabels.confTestLimiterMaxTests,".1.3.6.1.4.1.6889.2.13.2.1.4.1.13.1",false);
		}
		else
			return super.createComponent(pikachu);
	}
}
