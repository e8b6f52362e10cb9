/*
 * Holds the PPPoE settings of one WAN port as rows keyed by device labels, each addressed by the
 * port index. performDependencies handles the negotiated-IP row itself. After checking that no
 * matching active interface exists, it calls writeStatus, which probes whether the interface row
 * exists and then sends create-and-go, active or destroy. The other changed rows then go to the
 * superclass, after which everything is saved and refreshed.
 */
package unnamed;

import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;
import jaltatia.snmp.SNMP_Session;

import java.util.Vector;

/** Configuration of a PPPoE WAN port. The interface is created/activated or destroyed
 * through the negotiated IP row, which writes the row status at ".1.3.6.1.4.1.81.31.10.1.1.2.<port>".
 * Requesting DNS servers can be enabled or disabled.
 */
public class ConfigurationPPPoE extends SnmpConfigItem {
	
	private static final Log log = LogManager.getLogger("jaltatia.g350dm.config.wan.port.ConfigurationPPPoE");

	/**
	 * Row status codes that writeStatus sends to the interface row.
	 */
	public static final Integer ROW_STATUS_ACTIVE = new Integer(1);
	public static final Integer ROW_STATUS_CREATE_AND_GO = new Integer(4);
	public static final Integer ROW_STATUS_DESTROY = new Integer(6);

	/**
	 * the index of the port.
	 */
	public int portIndex = 0;
	
	/**
	 * Codes for the request-DNS-servers row.
	 */
	public static final Integer OPTION_ENABLED = new Integer(1);
	public static final Integer OPTION_DISABLED = new Integer(2);
	
	public static final Integer VALUE_NOT_SET = new Integer(255);
	
	public ConfigurationPPPoE(int portIndex){
		super();
		this.portIndex = portIndex;
		
		// Each ConfigRow pairs a label with an OID made of a column prefix plus the port index,
		// and optionally a list mapping labels to device codes.
		this.addComponent(new ConfigRow(DeviceLabels.encapsulationLabel, ".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.14." + portIndex, 
				 new Pair2[]{
				 new Pair2(DeviceLabels.pppLabel, IntConstants.pppValue),
				 new Pair2(DeviceLabels.notSupportedLabel4, IntConstants.encapsulationNotSupportedValue)
				 },
				true, true));
		
		
		this.addComponent(new ConfigRow(DeviceLabels.statusLabel, ".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.15." + portIndex, 
				 new Pair2[]{
					new Pair2(DeviceLabels.upLabel2, IntConstants.statusUpValue),
			 		new Pair2(DeviceLabels.downLabel2, IntConstants.statusDownValue),
			 		new Pair2(DeviceLabels.testingLabel2, IntConstants.statusTestingValue),
			 		new Pair2(DeviceLabels.partialDownLabel2, IntConstants.statusPartialDownValue),
			 		new Pair2(DeviceLabels.disabledLabel2, IntConstants.statusDisabledValue),
			 		new Pair2(DeviceLabels.dormantLabel, IntConstants.statusDormantValue),
			 		new Pair2(DeviceLabels.keepAliveDownLabel2, IntConstants.statusKeepAliveDownValue),
			 		new Pair2(DeviceLabels.notSupportedLabel5, IntConstants.statusNotSupportedValue)
				 },
				true, true));
		
		
		
		// Changes to this row are applied through writeStatus instead of by the superclass.
		this.addComponent(new NegotiatedIpRow(portIndex));
		
		this.addComponent(new ConfigRow(DeviceLabels.ipAddressLabel, ".1.3.6.1.4.1.81.31.10.1.1.4." + portIndex, 
				null, true, true));
		
		this.addComponent(new ConfigRow(DeviceLabels.requestDnsServersLabel, ".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.38." + portIndex, 
				new Pair2[]{
				 new Pair2(DeviceLabels.enableLabel3, OPTION_ENABLED),
				 new Pair2(DeviceLabels.disableLabel3, OPTION_DISABLED)
				},
				false, true));
		
	}
	
	public Object newState() {
		return null;
	}
	
	
	/**
	 * we check if the changed items contain the negotiated ip row, and if yes we perform additional action.
	 */
	public void performDependencies(Vector changed, ExceptionHandler error) throws Exception {
		
		final String c = (String)this.getComponent(DeviceLabels.negotiatedIpLabel).getValue();
		
		VarBind g = new VarBind(".1.3.6.1.4.1.81.31.10.1.1.2." + this.portIndex);
		
		if(changed.contains(DeviceLabels.negotiatedIpLabel)){
			try{
			
				// This plain Exception is not caught by the SnmpException handler below, so it
				// leaves performDependencies before any other row is written or saved.
				if(this.hasStaticIpInterface())
					throw new Exception("There is static IP interface on this interface.");


				this.writeStatus(getSession(), error);
	
		
			}catch(SnmpException e){
				// SNMP errors from writeStatus, already reported to the handler there, stop here
				// so the other changes are still written.
				if(e.getErrorIndex()==2||e.getErrorIndex()==123||e.getErrorIndex()==122){ 
				int a = 0;
				}
	
			}
		}
		// Removed whether or not it changed, so the superclass call below never receives it.
		changed.remove(DeviceLabels.negotiatedIpLabel);
		
		super.performDependencies(changed, error);
		saveAll();
		refreshComponents();
	}
	

	/**	 .1.3.6.1.4.1.81.31.10.1.1.2.$interfaceId
	 * 
	 * @param session
	 * @param error
	 * @throws SnmpException
	 */
	private void writeStatus(SNMP_Session session, ExceptionHandler error) throws SnmpException{
		// Stays true unless the probing GET fails with error index 2, 122 or 123, which marks the
		// row as absent.
		boolean get = true;
		final String c = (String)this.getComponent(DeviceLabels.negotiatedIpLabel).getValue();
		
		VarBind g = new VarBind(".1.3.6.1.4.1.81.31.10.1.1.2." + this.portIndex);

		try{
			getSession().get(g);	
				
		}catch(SnmpException e){
			if(e.getErrorIndex()==2||e.getErrorIndex()==123||e.getErrorIndex()==122){ 
				get = false;
			}

		}

		// Enable on an absent row sends create-and-go (4), enable on an existing row sends active
		// (1), and disable sends destroy (6).
		if(c.equals(DeviceLabels.enableLabel2)){
			if (!get){
				g.setValue(ROW_STATUS_CREATE_AND_GO);
			}else
				g.setValue(ROW_STATUS_ACTIVE);
		} else
		if(c.equals(DeviceLabels.disableLabel2)){
			g.setValue(ROW_STATUS_DESTROY);
		} 
		// A failed SET is reported to the handler and also rethrown.
		try{
			getSession().set(g);
		}catch(SnmpException e){
			error.onError(e);
			e.printStackTrace();
			throw e;
		}
	
	}
	
	/**	this method checks whether an active interface named "FastEthernet 10/2" exists,
	 * by walking the name and active columns of all interfaces.
	 * 
	 * @throws SnmpException
	 */
	private boolean hasStaticIpInterface() throws SnmpException {		
		// Walks the name and active columns together; each result row holds the name first and the
		// flag second, in the order they were added.
		final MibTableWalker mibTableWalker = new MibTableWalker(super.session);
		final Vector vbv= new Vector();
		vbv.add(new VarBind(".1.3.6.1.4.1.81.31.1.2.1.3"));
		vbv.add(new VarBind(".1.3.6.1.4.1.81.31.1.2.1.16"));
		mibTableWalker.addAllEntries(vbv);
		
		String names[] = null;
		Integer active[] = null;		
		
		Vector vars = mibTableWalker.walkAll();
	
		final int size = vars.size();
		names = new String[size];
		active = new Integer[size];
		for(int i=0; i<size; ++i){
			int j = 0;
			Vector v = (Vector) vars.elementAt(i);
	
			names[i] = (String)((VarBind)v.elementAt(j++)).getValue();
			active[i] = (Integer)((VarBind)v.elementAt(j++)).getValue();
			
			
			// Returns at the first row whose name starts with this text and whose flag is 1; an
			// empty walk gives false.
			if(names[i].startsWith("FastEthernet 10/2")&&active[i].intValue()==1)
				return true;
			
				
		}
		return false;
	
	}
	
}
