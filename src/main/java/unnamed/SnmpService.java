package unnamed;

/**
 * SNMP service: places 'get', 'get-next', 'set' and 'inform' orders.
 */
public interface SnmpService{
	/**
	 * Places a 'get' order for the referenced items on the given session.
	 *
	 * @param protocolOptions Network information to communicate with the requested device
	 * @param ctx SNMP specific network information to communicate with the requested device
	 * @param atomic if true, forces this request to be sent on it own datagram, if false this request may be
	 *               packaged with other packets on the same transmission
	 * @param itemNames Array of device specific data element names to get
	 * @param listener Target listener to send response data to
	 * @param handle Arbitrary ID to identify this request.
	 * @return int handle that identifies this order
	 * @throws IllegalArgumentException if one or more of the provides arguments were deemed unsuitable.
	 */
	public abstract int placeGetOrder(Connection protocolOptions, 
			 SnmpRequestContext ctx,
			 boolean atomic,
			 String[] itemNames, 			
			 ItemChangeListener listener,
			 int handle) throws IllegalArgumentException;
	
	
	
	/**
	 * Same parameters and return as placeGetOrder, for get-next.
	 */
	public abstract int placeGetNextOrder(	Connection protocolOptions,
			 		SnmpRequestContext ctx,
			 		boolean atomic,
			 	 	String[] itemNames, 
			 		ItemChangeListener listener, 
			 		int handle) throws IllegalArgumentException ;
	
	/**
	 * SnmpServiceLocalImpl requires syntax and values to have the same length as names.
	 */
	public abstract int placeSetOrder(		Connection protocolOptions, 
			 								SnmpRequestContext ctx,
			 								boolean atomic, 
			 								String[] names, 
			 								byte[] syntax, Object[] values, 
			 								ItemChangeListener listener, 
			 								int handle) throws IllegalArgumentException;
	
	
	/**
	 * trapType and specific select the trap OID; names, syntaxes and values become extra bindings.
	 */
	public abstract int placeInformOrder(Connection protocolOptions, 
			SnmpRequestContext ctx,		  
	 		String trapType, 
	 		int specific, 
	 		String[] names, byte[] syntaxes, Object[] values, 
	 		ItemChangeListener listener, 
	 		int handle) throws IllegalArgumentException ;


	public abstract SecurityModelRegistry getSecurityService();

	/**
	 * Alias, so implementations only need to supply getSecurityService.
	 */
	public default SecurityModelRegistry getPduRegistry() {
		return getSecurityService();
	}
}
