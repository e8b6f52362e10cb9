/*
 * Config row at an index-suffixed OID whose raw value is converted to a text duration.
 */
package unnamed;

/** Time since the last fault, shown as days:hours:minutes:seconds. */

public class UptimeRow extends ConfigRow {
	public UptimeRow(final int index) {
		super(DlcmiStrings.errFaultTimeKey, new StringBuffer().append(".1.3.6.1.2.1.10.32.3.1.6.")
				.append(index).toString(), null, true, true);
	}

	public Object mapFromRaw(final Object val) {
		if (val == null) {
			return null;
		}
		// The raw Long is read as hundredths of a second. Example: 9006100 gives 90061 seconds,
		// shown as "1:1:1:1" with no zero padding.
		final long tmp = ((Long) val).longValue() / 100;
		final long sec = tmp % 60;
		final long min = (tmp / 60) % 60;
		final long hours = (tmp / 3600) % 24;
		final long days = (tmp / 86400);
		return new StringBuffer().append(days).append(":").append(hours).append(":").append(min).append(":").append(sec)
				.toString();
	}
}
