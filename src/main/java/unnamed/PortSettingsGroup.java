/*
 * Groups the configuration rows of one serial port, all keyed by the same board number. loadFrom
 * wraps the superclass load: when the encapsulation row was modified and the load failed in any
 * way, it throws one message asking the user to remove interfaces first, and otherwise it rethrows
 * any caught failure unchanged.
 */
package unnamed;

public class PortSettingsGroup extends SnmpConfigItem {

	/**
	 * Components are added in a fixed order. The superclass may rely on this order when loading or
	 * displaying.
	 */
	public PortSettingsGroup(int boardNum) {
		addComponent(new PortSettingsGroupIndex(boardNum));
		addComponent(new ChannelGroupNameRow());
		addComponent(new Ds0BundleRow(boardNum));
		addComponent(new LinkModeRow(boardNum));
		addComponent(new IdleCharsRow(boardNum));
		addComponent(new IfSpeedRow(boardNum));
		addComponent(new AdminStatusRow(boardNum));
		addComponent(new VoipQueueRow(boardNum));
		addComponent(new OperStatusRow(boardNum));
	}

	@Override
	public Object newState() {
		return null;
	}	
	
	@Override
	public void loadFrom(ExceptionHandler handler) throws Exception {
		// Modification state and the shown value are captured before loading, because the load
		// itself may change them.
		boolean isSerial = getComponent(SerialPortLabels.tableXtndEncapsulation)
				.isModified();
		String elementName = (String) getComponent(SerialPortLabels.tableXtndEncapsulation)
		.getActualValue();		
		Exception caught = null;
		try {
			super.loadFrom(handler);
		} catch (Exception e) {
			caught = e;
		}
		// Requires the handler to be an ErrorBundle. Other handlers throw ClassCastException here,
		// after the load has already run.
		ErrorBundle errors = (ErrorBundle) handler;
		// Errors collected in the bundle count as failures just like a thrown exception, but only
		// when the encapsulation row was modified.
		if (isSerial && (!errors.getExceptions().isEmpty() || caught != null))
			throw new Exception(
					"Failed to apply changes.\n" +
					"Please ensure that there are no interfaces " +
					"defined on the " + elementName);
		// When the encapsulation row was not modified, a thrown failure is passed on as is, and
		// errors only in the bundle are not thrown here.
		if (caught != null)
			throw caught;
	}
	
}
