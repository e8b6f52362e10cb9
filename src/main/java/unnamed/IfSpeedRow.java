/*
 * A read-only-style speed row whose OID ends with the board number. mapFromRaw turns the raw value
 * into text in kb/s.
 */
package unnamed;

public class IfSpeedRow extends ConfigRow {
	public IfSpeedRow(int boardNum) {
		super(SerialPortLabels.speed,
        ".1.3.6.1.2.1.2.2.1.5." + boardNum, null, true, true);
	}
	
	@Override
	public Object mapFromRaw(Object obj) {
        // A missing value is shown as "N/A".
        if (obj == null) {
			return "N/A";
		}
        else {
        	// The raw value must be a Long. It is narrowed to int and then divided by 1000 with
        	// truncation: 64000 becomes "64 kb/s", and 1500 becomes "1 kb/s".
        	long tmpValue = ((Long) obj).longValue();

			int value = (int) tmpValue;
			int bps = value / 1000;
			return "" + bps + " kb/s";
        }
    }
}
