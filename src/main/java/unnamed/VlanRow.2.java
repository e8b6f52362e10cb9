package unnamed;

public class VlanRow extends ConfigRow {
	public VlanRow(final int index) {
		super(SerialPortLabels.ifTableXtndVoipQueue, new StringBuffer().append(".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.3.")
				.append(index).toString(), new Pair2[] { new Pair2(SerialPortLabels.on, IntConstants.voipQueueOn),
				new Pair2(SerialPortLabels.off, IntConstants.voipQueueOff),
				new Pair2(SerialPortLabels.fairVoipQueue, IntConstants.fairVoipQueue) }, false, true);
	}
}
