package unnamed;

/**
 * Creates the same properties as ModuleSnmpSource, for a WAN module row.
 */
public class WanSnmpSource extends ModuleSnmpSource {
	
	/**
     * Create an instance of this class whose indexes are provided from the
     * specified source.
     * 
     * @param agent
     *            the source of the indexes specifying the snmp row of this
     *            item.
     */
    public WanSnmpSource(IndexProvider agent) {
    	super(agent);
        this.agent = agent;
    }

}
