/*
 * A framing row for a DS1 WAN port, built from a board number. Its OID ends with an identifier
 * that encodes that board's port and board indices. Its choices are four "ds0 bundle" entries and
 * one "Unframed E1", each with its own code.
 */
package unnamed;

import jaltatia.g350dm.element.wan.PortWAN_DS1;

public class Ds0BundleRow extends ConfigRow {

	public Ds0BundleRow(int boardNum) {
        // The OID suffix comes from encodeDs1Id applied to the port index and board index that
        // ChannelGroupManager derives from boardNum, not from boardNum directly.
        super(DeviceLabels.wanPortFramingLabel,
        		".1.3.6.1.2.1.10.18.6.1.5." 
        		+ PortWAN_DS1.encodeDs1Id(
        			ChannelGroupManager.getPortIndex(boardNum),
            		ChannelGroupManager.getBoardIndex(boardNum)), 
                new Pair2[] {
            		new Pair2("ds0 bundle", IntCodes.code2), 
            		new Pair2("ds0 bundle", IntCodes.code3),
                    new Pair2("ds0 bundle", IntCodes.code4),
                    new Pair2("ds0 bundle", IntCodes.code5),
                    new Pair2("Unframed E1", IntCodes.code9)
                } , true, true);
	}
	
}
