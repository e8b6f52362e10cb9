/*
 * Maps each dialer label to an SNMP ConfigRow whose OID ends with the port index, and writes the
 * modem interface choice itself. The USB and console codes offered for that choice depend on
 * whether the system description contains G350; it is read over SNMP when the session is set and
 * again when names are loaded. During apply, performDependencies writes the chosen modem mode with
 * a direct SET, removes that label from the vector, passes the rest to the base class, then saves
 * all.
 */
package unnamed;

import jaltatia.snmp.SNMP_Session;

import java.util.Vector;

public class DialerConfigSettings extends SnmpConfigItem
{
	/**
	 * Appended in decimal to every component OID: 0x31000001 prints as 822083585, so the modem
	 * row's OID ends in 1.1.1.822083585.
	 */
	public int portIndex = 0x31000001;
	/**
	 * getUsbValue and getConsoleValue choose between the g350 pair and the plain pair; none of
	 * these constants is written unless chosen.
	 */
	public static final Integer g350UsbValue = new Integer(0x33000A06);
	public static final Integer g350ConsoleValue = new Integer(0x33000A05);
	public static final Integer defaultPortIndex = new Integer(0x31000001);
	public static final Integer usbValue = new Integer(0x33000A0D);
	public static final Integer consoleValue = new Integer(0x33000A0C);
	/**
	 * Starts empty, so isG350 is false until a read succeeds; a failed read stores null, which
	 * isG350 also treats as false.
	 */
	private String sysDescr = "";

	public Object newState()
	{
		return null;
	}

	public Property createComponent(final String label)
	{
		if (DeviceLabels.wanDialerModemIfLabel.equals(label))
		{
			// The choice list is fixed when the row is created, so it uses whatever platform
			// sysDescr held at that moment; None maps to 0.
			return new ConfigRow(
					DeviceLabels.wanDialerModemIfLabel,
					".1.3.6.1.4.1.6889.2.1.6.2.5.1.1.1." + portIndex,
					new Pair2[] {
						new Pair2(DeviceLabels.usbLabel,getUsbValue()),
						new Pair2(DeviceLabels.consoleLabel,getConsoleValue()),
						new Pair2(DeviceLabels.noneLabel2,new Integer(0))
					},
					false,
					true);
		}
		else if (DeviceLabels.adminStatusLabel.equals(label))
		{
			return new ConfigRow(DeviceLabels.adminStatusLabel,".1.3.6.1.2.1.2.2.1.7." + portIndex,
					new Pair2[] {
						new Pair2(DeviceLabels.enableLabel5,NumericOptions.value15),
						new Pair2(DeviceLabels.disableLabel5,NumericOptions.value16)
					}
			,false,true);
		}
		else if (DeviceLabels.wanDialerPersistentDelayLabel.equals(label))
		{
			// Each numeric timer and count row accepts only values ValueChecker.isNonNegativeInt
			// approves.
			return new ConfigRow(DeviceLabels.wanDialerPersistentDelayLabel,".1.3.6.1.4.1.6889.2.1.6.2.5.1.1.3." + portIndex,null,false,true) {
				public boolean isLegal(Object foo)
				{
					return ValueChecker.isNonNegativeInt(foo);
				}
			};
		}
		else if (DeviceLabels.wanDialerPersistentInitialDelayLabel.equals(label))
		{
			return new ConfigRow(DeviceLabels.wanDialerPersistentInitialDelayLabel,".1.3.6.1.4.1.6889.2.1.6.2.5.1.1.14." + portIndex,null,false,true) {
				public boolean isLegal(Object foo)
				{
					return ValueChecker.isNonNegativeInt(foo);
				}
			};
		}
		else if (DeviceLabels.wanDialerPersistentMaxAttemptsLabel.equals(label))
		{
			return new ConfigRow(DeviceLabels.wanDialerPersistentMaxAttemptsLabel,".1.3.6.1.4.1.6889.2.1.6.2.5.1.1.4." + portIndex,null,false,true) {
				public boolean isLegal(Object foo)
				{
					return ValueChecker.isNonNegativeInt(foo);
				}
			};
		}
		else if (DeviceLabels.wanDialerPersistentReenableLabel.equals(label))
		{
			return new ConfigRow(DeviceLabels.wanDialerPersistentReenableLabel,".1.3.6.1.4.1.6889.2.1.6.2.5.1.1.5." + portIndex,null,false,true) {
				public boolean isLegal(Object foo)
				{
					return ValueChecker.isNonNegativeInt(foo);
				}
			};
		}
		else if (DeviceLabels.wanDialerWaitForIpcpLabel.equals(label))
		{
			return new ConfigRow(DeviceLabels.wanDialerWaitForIpcpLabel,".1.3.6.1.4.1.6889.2.1.6.2.5.1.1.13." + portIndex,null,false,true) {
				public boolean isLegal(Object foo)
				{
					return ValueChecker.isNonNegativeInt(foo);
				}
			};
		}
		else if (DeviceLabels.wanDialerOrderLabel.equals(label))
		{
			return new ConfigRow(DeviceLabels.wanDialerOrderLabel,".1.3.6.1.4.1.6889.2.1.6.2.5.1.1.6." + portIndex,
						new Pair2[] { new Pair2(DeviceLabels.sequentialLabel,NumericOptions.value1),
													new Pair2(DeviceLabels.roundRobinLabel,NumericOptions.value2),
													new Pair2(DeviceLabels.lastSuccessfulLabel,NumericOptions.value3)
											},false,true);
		}
		else if (DeviceLabels.wanDialerString1Label.equals(label))
		{
			return new ConfigRow(DeviceLabels.wanDialerString1Label,".1.3.6.1.4.1.6889.2.1.6.2.5.1.1.7." + portIndex,null,false,true);
		}
		else if (DeviceLabels.wanDialerString2Label.equals(label))
		{
			return new ConfigRow(DeviceLabels.wanDialerString2Label,".1.3.6.1.4.1.6889.2.1.6.2.5.1.1.8." + portIndex,null,false,true);
		}
		else if (DeviceLabels.wanDialerString3Label.equals(label))
		{
			return new ConfigRow(DeviceLabels.wanDialerString3Label,".1.3.6.1.4.1.6889.2.1.6.2.5.1.1.9." + portIndex,null,false,true);
		}
		else if (DeviceLabels.wanDialerString4Label.equals(label))
		{
			return new ConfigRow(DeviceLabels.wanDialerString4Label,".1.3.6.1.4.1.6889.2.1.6.2.5.1.1.10." + portIndex,null,false,true);
		}
		else if (DeviceLabels.wanDialerString5Label.equals(label))
		{
			return new ConfigRow(DeviceLabels.wanDialerString5Label,".1.3.6.1.4.1.6889.2.1.6.2.5.1.1.11." + portIndex,null,false,true);
		}
		else if (DeviceLabels.wanDialerStateLabel.equals(label))
		{
			// The status and last dialed rows pass true as the fourth argument, where every
			// editable row passes false.
			return new ConfigRow(DeviceLabels.wanDialerStateLabel,".1.3.6.1.4.1.6889.2.1.6.2.5.1.1.2." + portIndex,
				new Pair2[] {
							new Pair2(DeviceLabels.initModemLabel,NumericOptions.value4),
							new Pair2(DeviceLabels.idleLabel2,NumericOptions.value5),
							new Pair2(DeviceLabels.waitingForModemLabel,NumericOptions.value6),
							new Pair2(DeviceLabels.maxAttemptsDisabledLabel,NumericOptions.value7),
							new Pair2(DeviceLabels.preDialResetLabel, NumericOptions.value8),
							new Pair2(DeviceLabels.waitForConnectLabel, NumericOptions.value9),
							new Pair2(DeviceLabels.waitForDcdLabel, NumericOptions.value10),
							new Pair2(DeviceLabels.hangUpLabel,NumericOptions.value11),
							new Pair2(DeviceLabels.persistentDelayLabel, NumericOptions.value12),
							new Pair2(DeviceLabels.waitForIpcpLabel,NumericOptions.value13),
							new Pair2(DeviceLabels.connectedLabel,NumericOptions.value14)
											},true,true);
		}
		else if (DeviceLabels.wanDialerLastDialedLabel.equals(label))
		{
			return new ConfigRow(DeviceLabels.wanDialerLastDialedLabel,".1.3.6.1.4.1.6889.2.1.6.2.5.1.1.12." + portIndex,null,true,true);
		}
		else
		{
			// Any label not matched above is created by the base class.
			return super.createComponent(label);
		}
	}

	public boolean isG350()
	{
		// indexOf is case-sensitive: a description "X G350 Y" gives true, while "g350" gives
		// false.
		if (sysDescr != null && sysDescr.indexOf("G350") != -1)
			return true;
		else
			return false;
	}

	public String readSysDescr(SNMP_Session session, ExceptionHandler handler)
	{
		String daVal=null;
		try
		{
			// The value is cast to String; a failed get or a non-String value goes to the handler,
			// and null is returned.
			daVal = (String)session.get(new VarBind(".1.3.6.1.2.1.1.1.0")).getValue();
		}
		catch (Exception e)
		{
			handler.onError(e);
		}
		return daVal;
	}

	public Integer getConsoleValue()
	{
		if (isG350())
			return g350ConsoleValue;
		else
			return consoleValue;
	}

	public Integer getUsbValue()
	{
		if (isG350())
			return g350UsbValue;
		else
			return usbValue;
	}

	private void writeNoneMode()
		throws SnmpException
	{
		// The direct writes always target defaultPortIndex rather than the portIndex field; both
		// start at the same value.
		VarBind daBind = new VarBind(".1.3.6.1.4.1.6889.2.1.6.2.5.1.1.1." + defaultPortIndex);
		daBind.setValue(new Integer(0));

		try{
			this.getSession().set(daBind);
		}catch(SnmpException e){
		// The exception is printed and then rethrown, so performDependencies and its caller still
		// see the failure.
		e.printStackTrace();
		throw e;
		}
	}

	private void writeUsbMode()
		throws SnmpException
	{
		VarBind daBind = new VarBind(".1.3.6.1.4.1.6889.2.1.6.2.5.1.1.1." + defaultPortIndex);
		daBind.setValue(getUsbValue());

		try{
			this.getSession().set(daBind);
		}catch(SnmpException e){
		e.printStackTrace();
		throw e;
		}
	}

	private void writeConsoleMode()
		throws SnmpException
	{
		VarBind daBind = new VarBind(".1.3.6.1.4.1.6889.2.1.6.2.5.1.1.1." + defaultPortIndex);
		daBind.setValue(getConsoleValue());

		try{
			this.getSession().set(daBind);
		}catch(SnmpException e){
		e.printStackTrace();
		throw e;
		}
	}

	// the modem port codes depend on the platform: learn it before the components are made
	public void setSession(SNMP_Session session)
	{
		super.setSession(session);
		// A failed read here goes to a new ErrorBundle rather than to a caller's handler.
		sysDescr = readSysDescr(session, new ErrorBundle());
	}

	public void loadNames(Vector names, ExceptionHandler handler)
		throws Exception
	{
		super.loadNames(names,handler);
		// Re-read on each name load, so rows created afterwards reflect the current platform.
		sysDescr = readSysDescr(this.getSession(),handler);
	}

	public void performDependencies(Vector components, ExceptionHandler handler)
		throws Exception
	{
		// The modem interface is written directly; the remaining components go through the base class
		if (components.contains(DeviceLabels.wanDialerModemIfLabel))
		{
			// Text other than USB, Console or None writes nothing, but the label is still removed
			// below.
			String daValue = (String)this.getItem(DeviceLabels.wanDialerModemIfLabel).getValue();
			if (daValue.equals("USB"))
				writeUsbMode();
			else if (daValue.equals("Console"))
				writeConsoleMode();
			else if (daValue.equals("None"))
				writeNoneMode();
		}

		// Removed whether or not it was present, so the base class does not receive the modem
		// interface label.
		components.remove(DeviceLabels.wanDialerModemIfLabel);
		super.performDependencies(components,handler);
		this.saveAll();
	}
}
