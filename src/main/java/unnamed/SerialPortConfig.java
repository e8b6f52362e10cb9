/*
 * Config item that groups eleven rows for one serial port index. When loading fails after an
 * encapsulation change, it replaces the error with a message that names the encapsulation.
 */
package unnamed;

public class SerialPortConfig extends SnmpConfigItem {
	public SerialPortConfig(final int index) {
		addComponent(new PortIndexRow(index));
		addComponent(new SerialPortRow());
		addComponent(new DuplexRow(index));
		addComponent(new SpeedRow(index));
		addComponent(new CombinedPortRow());
		addComponent(new PolicyRow(index));
		addComponent(new MediaRow(index));
		addComponent(new RateLimitRow(index));
		addComponent(new AdminStatusRow(index));
		addComponent(new VoipQueueRow(index));
		addComponent(new LinkRow(index));
	}

	public Object newState() {
		return null;
	}

	public void loadFrom(final ExceptionHandler handler) throws Exception {
		Exception failure = null;
		// Both values are read before super.loadFrom runs, so the message uses the policy as it
		// stood then.
		final boolean changePolicy = getComponent(SerialPortLabels.tableXtndEncapsulation).isModified();
		final String policy = (String) getComponent(SerialPortLabels.tableXtndEncapsulation).getActualValue();
		try {
			super.loadFrom(handler);
		} catch (Exception ex) {
			failure = ex;
		}
		// The handler must be an ErrorBundle, or this cast fails.
		final ErrorBundle bundle = (ErrorBundle) handler;
		// The error is replaced only when the policy changed, loading threw, and the bundle
		// collected exceptions. Otherwise any original failure is rethrown unchanged.
		if (changePolicy && !bundle.getExceptions().isEmpty() && (failure != null)) {
			throw new Exception(new StringBuffer().append("Failed to apply changes.\n").append(
					"Please ensure that there are no interfaces defined on the ").append(policy).toString());
		}
		if (failure != null) {
			throw failure;
		}
	}
}
