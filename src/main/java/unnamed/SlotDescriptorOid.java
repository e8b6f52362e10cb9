/*
 * Constant property holding a fixed OID prefix followed by the agent's index.
 */
package unnamed;

public class SlotDescriptorOid extends ConstantProperty{
	
	public SlotDescriptorOid(IndexProvider agent) {
	    super(".1.3.6.1.4.1.81.8.1.1.36." + agent.getIndex());
	}
}
