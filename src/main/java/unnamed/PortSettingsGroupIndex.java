/*
 * A description row for a serial port, keyed by board number, that accepts values whose length is
 * 0 to 255.
 */
package unnamed;

public class PortSettingsGroupIndex extends ConfigRow {
	public PortSettingsGroupIndex(int boardNum) {
		super(SerialPortLabels.tableXtndDescription,
				".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.6." + boardNum, null, false,
				true);
	}
	
	@Override
	public boolean isLegal(Object obj) {
    	// Legality depends only on length, checked by ValueChecker with bounds 0 and 255.
    	return ValueChecker.isLengthInRange(obj, 0, 255);    	
    }
}
