package unnamed;

import java.util.Vector;

/**
 * The list of the SNMP_Session objects created so far.
 */
public class SessionRegistry extends Vector {
}
