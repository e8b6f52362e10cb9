package unnamed;

public class AdminStatusRow extends ConfigRow {
	public AdminStatusRow(int boardNum) {
    super(SerialPortLabels.adminStatus, 
    		".1.3.6.1.2.1.2.2.1.7." + boardNum, 
    		new Pair2[] {
    			new Pair2(SerialPortLabels.enable, LinkOptionCodes.code1), 
    			new Pair2(SerialPortLabels.disable, LinkOptionCodes.code2)
    		}, 
    		false, true);
	}
	
}
