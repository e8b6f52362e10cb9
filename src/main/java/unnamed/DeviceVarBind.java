/*
 * WAN channel row that offers only the gigabit Ethernet label and code, passing true as the final
 * flag.
 */
package unnamed;

public class DeviceVarBind extends WanChannelRow {

	public DeviceVarBind(RangeBounds rb) {
		super(
			rb, 
			new Pair2[]{ new Pair2(PortLabels.gigaEthernet, ValueCodes.gigaEthernet) }, true);
	}

}
