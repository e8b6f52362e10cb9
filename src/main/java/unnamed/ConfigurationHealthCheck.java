/*
 * Manages the keep-alive settings of one WAN port and writes a new keep-alive source address to
 * the device when it changes. setSession must run before loadNames, because it creates the walker
 * that readIndexes uses. loadNames fills currentValue and rows, which KeepAliveSrcIpAddrProperty
 * reads for its default and its choices. performDependencies writes the source address first, then
 * passes the remaining changes to the superclass.
 */
package unnamed;

import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;
import jaltatia.snmp.SNMP_Session;

import java.util.Vector;

public class ConfigurationHealthCheck extends SnmpConfigItem {

	private static final Log log = LogManager.getLogger("jaltatia.g350dm.config.wan.port.ConfigurationHealthCheck");
	
	public int portIndex = 0;
	
	/**
	 * Last source address known on the device: set by fetchCurrentValue during loadNames and by
	 * writeValue only after a successful SET, and null before loading.
	 */
	public String currentValue = null;
	
	public ConfigurationHealthCheck(int portIndex){
		super();
		
		this.portIndex = portIndex;
	}
	
	public Object newState() {
		return null;
	}
	
	/**
	 * Every key except the source address gets a row bound to portIndex. The source address gets a
	 * property that reads its choices and default from this object. Unknown keys fall back to the
	 * superclass.
	 */
	public Property createComponent(String key) {
		if (KeepAliveMibStrings.mibKeepAliveDownRetries.equals(key)) return new KeepAliveDownRetriesRow(portIndex);
		if (KeepAliveMibStrings.mibKeepAliveInterval.equals(key)) return new KeepAliveIntervalRow(portIndex);
		if (KeepAliveMibStrings.mibKeepAliveIpAddr.equals(key)) return new KeepAliveIpAddrRow(portIndex);
		if (KeepAliveMibStrings.mibKeepAliveMethod.equals(key)) return new KeepAliveMethodRow(portIndex);
		if (KeepAliveMibStrings.mibKeepAliveMode.equals(key)) return new KeepAliveModeRow(portIndex);
		if (KeepAliveMibStrings.mibKeepAliveNextHopMac.equals(key)) return new KeepAliveNextHopMacRow(portIndex);
		if (KeepAliveMibStrings.mibKeepAliveSrcIpAddr.equals(key)) return new KeepAliveSrcIpAddrProperty(this);
		if (KeepAliveMibStrings.mibKeepAliveStatus.equals(key)) return new KeepAliveStatusRow(portIndex);
		if (KeepAliveMibStrings.mibKeepAliveTimeout.equals(key)) return new KeepAliveTimeoutRow(portIndex);
		if (KeepAliveMibStrings.mibKeepAliveUpRetries.equals(key)) return new KeepAliveUpRetriesRow(portIndex);
		else
		return super.createComponent(key);
	}
	
	/**
	 * tables' walker
	 */
	public MibTableWalker table = null;
	
	/**
	 * A new walker is built on each session change, so walks use the current session; until this
	 * runs, table is null.
	 */
	public void setSession(SNMP_Session session) {
		super.setSession(session);
		this.table= new MibTableWalker(session);
		this.table.addOid (new Oid(".1.3.6.1.4.1.81.31.1.2.1.11"));
	}
	
	/**
	 * Index suffixes from the last readIndexes call, replaced on each loadNames and null if that
	 * walk failed.
	 */
	public Vector rows= new Vector();
	
	/**
	 * walks the table column and returns the index part of each OID found.
	 */
	public Vector readIndexes(SNMP_Session session, ExceptionHandler handler)  {
		Vector vars = null;
		try {
			vars = this.table.walkAll();
		} catch(Exception e){	
			return null;

		}
		Vector indexes = new Vector();
		for (int j=0; j<vars.size(); ++j){
			Vector v = (Vector) vars.get(j);
			Oid ifOid = ((VarBind) v.firstElement()).getOid();
			// Strips the column prefix and the dot after it, so .1.3.6.1.4.1.81.31.1.2.1.11.5
			// gives "5"; only the first VarBind of each row is read.
			String indexOid = ifOid.toString().substring(".1.3.6.1.4.1.81.31.1.2.1.11".length() + 1);
			
			indexes.add(indexOid);
		}
		return indexes;
	}
	
	public void loadNames(Vector interfaceNames, ExceptionHandler handler) throws Exception {
		super.loadNames(interfaceNames, handler);
		
		// An SNMP error while reading the current value throws out of loadNames before the walk,
		// leaving rows unchanged.
		this.currentValue = fetchCurrentValue();
		
			this.rows = readIndexes(getSession(), handler);
		
	}
	
	/**
	 * reads the keep-alive source address currently set on the device.
	 * 
	 * @return the current value
	 * @throws SnmpException
	 */
	public String fetchCurrentValue() throws SnmpException{
		VarBind v = new VarBind(".1.3.6.1.4.1.6889.2.1.6.2.2.2.1.7." + this.portIndex);
		
		v = getSession().get(v);
		
		return v.getValue().toString();
	}
	
	/**
	 * perform the set operation.
	 * 
	 * @param changed
	 * @throws Exception
	 */
	public void performDependencies(Vector changed, ExceptionHandler error) throws Exception {
	
		// The source address is written here because its property's applyValue does nothing.
		if(changed.contains(KeepAliveMibStrings.mibKeepAliveSrcIpAddr))
			this.writeValue(getSession(),error);
	    super.performDependencies(changed, error);
		
		
	}
	
	/**
	 * returns the retrieved rows.
	 * 
	 * @return the retrieved rows
	 */
	public Vector getRows(){
		return this.rows;
	}
	
	/**
	 * writes the selected source address to the device.
	 */
	public void writeValue(SNMP_Session session, ExceptionHandler error){
		// On SNMP failure the error goes to the handler and is not rethrown, so currentValue keeps
		// the old address.
		String value = (String) this.getComponent(KeepAliveMibStrings.mibKeepAliveSrcIpAddr).getValue();
		VarBind v = new VarBind(".1.3.6.1.4.1.6889.2.1.6.2.2.2.1.7." + this.portIndex);
		v.setValue( new IpAddress(value) );
		
		
		try{
			getSession().set(v);
			this.currentValue = value;
			
		} catch(SnmpException e){
			error.onError(e);
			e.printStackTrace();
		}
		
	}
	
	/**
	 * @return returns the currentValue.
	 */
	public String getCurrentValue() {
		return currentValue;
	}	
	
}
