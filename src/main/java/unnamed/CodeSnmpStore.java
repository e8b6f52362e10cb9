/*
 * Reads and writes one index's option settings on an SNMP agent, in two groups: four well-known
 * columns under oidBases, and a table of generic rows keyed by index and code. loadGroups() walks
 * the four columns for every entry. It builds per-entry address and code arrays, plus a map from
 * each column's last sub-identifier to the entry's position. loadRows() walks the generic rows of
 * the current index. The getters only return what the latest load stored, so a load must come
 * first. setCode(), destroyRow() and writeRow() send SET requests through the shared session and
 * leave the loaded arrays unchanged.
 */
package unnamed;

import jaltatia.snmp.SNMP_Session;

import java.util.Hashtable;
import java.util.Vector;

public class CodeSnmpStore {
     /**
      * Instance suffix appended to every OID built here. The getters for the well-known group
      * parse the part after its first dot as an integer: "3.12" gives 12, and a value without a
      * dot is parsed whole.
      */
     public String index = null;

   /**
    * Walked in this order by loadGroups(), so position k of a walked entry maps to the subnet
    * mask, router, domain name and DNS server codes for k = 0..3. setCode() and writeRow() choose
    * a base from a code number: 1 gives [0], 3 gives [1], 15 gives [2] and 6 gives [3].
    */
   public static final String oidBases[] = { "1.3.6.1.4.1.6889.2.1.16.2.2.1.1.10", "1.3.6.1.4.1.6889.2.1.16.2.2.1.1.11", "1.3.6.1.4.1.6889.2.1.16.2.2.1.1.13","1.3.6.1.4.1.6889.2.1.16.2.2.1.1.12"};

    /**
     * Jagged and indexed by walked entry position. Each inner array holds only the non-empty
     * columns of that entry, and types[i][j] is the code string for the trimmed value in
     * addresses[i][j].
     */
    private String types[][];
    private String addresses[][];

    /**
     * Dst, Msk, typeCode and values are parallel arrays with one slot per row walked by
     * loadRows(). Each load replaces them.
     */
    private String Dst[];
    private String Msk[];
    private String typeCode[];
    private String values[];
    public SNMP_Session session;
    public CodeTableModel owner;

    /** The number of entries in the well-known groups */ 
    public int groupCount = 0;
    /** The number of rows read by loadRows() */
    public int rowCount = 0;
    /**
     * All four columns of an entry map to the same entry position. A later entry with the same
     * last sub-identifier replaces the earlier mapping.
     */
    private Hashtable rowIndexByOid = new Hashtable(); 
    
    /** Builds a new store object.   Works with the given session */
    public CodeSnmpStore(SNMP_Session session, CodeTableModel owner, String index) {
        this.session = session;
        this.index = index;
        this.owner = owner;
    }
    /** Loads the well-known code columns from the MIB.   A table walker
     * is built to do this and the results of the walk are stored
     * privately.   Later calls to getTypesForIndex(), getTypesForEntry()
     * and getAddressesForIndex() will access them.
     */

    public void loadGroups() throws SnmpException {
        MibTableWalker walker = new MibTableWalker(session);
        Vector inputRow = new Vector();
        
        // First, build into the walker which columns we want
        for (int i=0; i<4; i++) {
            inputRow.add(new VarBind(oidBases[i]));
        } 
        walker.addAllEntries(inputRow);
        
        VarBind current=null;
        Oid oid=null;

        // Each element is a Vector of four VarBinds for one table entry, in the order the columns
        // were added.
        Vector results = walker.walkAll(); 
        int size = results.size();

        // Find the length of each entry, and resize the arrays into
        // which the entries will be put
        groupCount = size;
        addresses = new String[size][]; 
        types = new String[size][];

        for (int i = 0; i < size; i++) {
            Vector entry = (Vector) results.elementAt(i);
            // find the number of addresses for the entry
            int c = 0;
            for (int j = 0; j < 4; j++) {
                if(j == 0)
                    if(((VarBind)entry.elementAt(j)).getValue().toString().equals("0.0.0.0"))
                    continue;
                if(!(((VarBind)entry.elementAt(j)).getValue().toString().equals("")))
                    c++;
            }
            // Records this entry's position under the last sub-identifier of each returned column
            // OID, for later lookup by index.
            for (int j = 0; j < 4; j++) {
                int oidArray[] = ((VarBind)entry.elementAt(j)).getOid().toIntArray();
                rowIndexByOid.put(new Integer(oidArray[oidArray.length-1]), new Integer(i));
            }
            addresses[i] = new String[c];
            types[i] = new String[c];
        }
        // The fill pass uses the same skip rules as the counting pass, so j ends exactly at
        // addresses[i].length. The k loop fills all c slots in one run, which ends the j loop.
        // When c is 0, no slot is filled.
        for (int i = 0; i < size; i++) {
            Vector entry = (Vector) results.elementAt(i);
            for (int j = 0; j < addresses[i].length; ) {
                for (int k = 0; k < 4; k++) {
                    if(((VarBind)entry.elementAt(k)).getValue().toString().length() == 0)
                        continue;
                    if(k == 0)
                        if(((VarBind)entry.elementAt(k)).getValue().toString().equals("0.0.0.0"))
                        continue;
                    addresses[i][j] = ((VarBind)entry.elementAt(k)).getValue().toString().trim();

                    // Position k alone decides the code. It is stored as the string form of the
                    // matching ConfigLabels constant.
                    switch( k ) {
                    case 0:
                        types[i][j] = ConfigLabels.SUBNET_MASK_CODE.toString();
                        j++;
                        break;
                    case 1:
                        types[i][j] = ConfigLabels.ROUTER_CODE.toString();
                        j++ ;
                        break;
                    case 2:
                        types[i][j] = ConfigLabels.DOMAIN_NAME_CODE.toString();
                        j++ ;
                        break;
                    case 3:
                        types[i][j] = ConfigLabels.DNS_SERVER_CODE.toString();
                        j++ ;
                        break;
                    default: break;
                    }                   
                }
            }
        }
    }
    /** Loads the rows for the current index.  Results of the walk are
     * stored privately and later calls to getDestinations(), getMasks(),
     * getTypeCodes() and getValues() will access them.
     */
    
 public void loadRows() throws SnmpException {

        
        // Walks generic-row columns 2 to 5 under the current index, with a row limit of 10 passed
        // to the walker.
        MibTableWalker walker = new MibTableWalker(session);
        walker.setRowLimit(10);
        Vector inputRow = new Vector();
    
        // The order added here fixes the read order below: position 0 fills Dst, 1 fills Msk, 2
        // fills typeCode and 3 fills values.
        inputRow.add(new VarBind(".1.3.6.1.4.1.6889.2.1.16.2.2.2.1.2."+index));
        inputRow.add(new VarBind(".1.3.6.1.4.1.6889.2.1.16.2.2.2.1.3."+index));
        inputRow.add(new VarBind(".1.3.6.1.4.1.6889.2.1.16.2.2.2.1.4."+index));
        inputRow.add(new VarBind(".1.3.6.1.4.1.6889.2.1.16.2.2.2.1.5."+index));
        walker.addAllEntries(inputRow);
        VarBind current=null;
        Oid oid=null;
        Vector results = walker.walkAll(); 
        int size = results.size();
        rowCount = size;
        Dst = new String[size]; 
        Msk = new String[size];
        this.typeCode = new String[size];
        this.values = new String[size];
        // Any length is valid, so just copy the rows over
        for (int i = 0; i < size; i++) {
            int j = 0;
            Vector entry = (Vector) results.elementAt(i);
            Dst[i] = ((VarBind)entry.elementAt(j++)).getValue().toString();
            Msk[i] = ((VarBind)entry.elementAt(j++)).getValue().toString();

            typeCode[i] = ((VarBind)entry.elementAt(j++)).getValue().toString();
	    // A type code of 2 renders the value's raw bytes through HardwareAddress instead of
	    // toString(). typeCode must parse as an integer, or a NumberFormatException leaves
	    // loadRows().
	    if(new Integer(typeCode[i]).intValue()!=2)
	            values[i] = ((VarBind)entry.elementAt(j++)).getValue().toString();
	    else{
		byte[] rawBytes = ((VarBind)entry.elementAt(j++)).getRawBytes();
		HardwareAddress address = new HardwareAddress(rawBytes, false);
		String hexBytes = address.toString();
		values[i] = hexBytes;
	    }
        }
    }
    public String[] getTypesForIndex(){   
        // Requires loadGroups() to have run and the parsed number to be in rowIndexByOid. For
        // index "3.12", the codes of the entry recorded under 12 are returned.
        int entIndex = new Integer(index.substring(index.indexOf(".")+1));
        return types[((Integer)rowIndexByOid.get(new Integer(entIndex))).intValue()];
    }
    /**
     * Same lookup and same array as getTypesForIndex().
     */
    public String[] getTypesForEntry(){   
        int entIndex = new Integer(index.substring(index.indexOf(".")+1));
        return types[((Integer)rowIndexByOid.get(new Integer(entIndex))).intValue()];
    }
    /**
     * Same lookup as getTypesForIndex(), returning the parallel address array, so element j pairs
     * with element j of the codes.
     */
    public String[] getAddressesForIndex(){   
        int entIndex = new Integer(index.substring(index.indexOf(".")+1));
        return addresses[((Integer)rowIndexByOid.get(new Integer(entIndex))).intValue()];
    }

    /**
     * These getters return the stored arrays from the latest loadRows() as they are.
     */
    public String[] getDestinations() {
        return Dst;
    }
    public String[] getMasks(){
        return Msk;
    }
    public String[] getTypeCodes(){
        return typeCode;  
    }
    public String[] getValues(){
        return values;
    }
    
    //Set Method
    public void setCode(String Row) throws SnmpException {
        VarBind vb = null;
        Oid oidBase = null;
	// Row is a code number. Codes 1, 3, 15 and 6 target one of the oidBases columns; any other
	// code targets a generic row.
	int type =  new Integer(Row);
	boolean multiples = false;
	   switch (type) {
	        case 3: oidBase = new Oid(oidBases[1]);
		    break;
	        case 1: oidBase = new Oid(oidBases[0]);
		    break;
	        case 15: oidBase = new Oid(oidBases[2]);
		    break;
	        case 6: oidBase = new Oid(oidBases[3]);
		    break;
	        default: multiples = true;
	    }
	if(!multiples){
                Oid newOid =
                Oid.append(oidBase, index);
	    vb = new VarBind(newOid);

	if(type ==1)
	    vb.setValue(new IpAddress("0.0.0.0"));
	else
        vb.setValue("");	    

        session.set(vb);
	}else{
	    //Delete
	    Oid newOid =Oid.append
	    (Oid.append(new Oid(".1.3.6.1.4.1.6889.2.1.16.2.2.2.1.6"),
                                 index),Row );
	    vb = new VarBind(newOid);
	    vb.setValue(new Integer(6));
	    session.set(vb);
	}
    }
    //Set Method
    public void destroyRow(String Row) throws SnmpException {
        VarBind vb = null;
        Vector bindings = new Vector();
        // Builds the same column-6 OID as setCode() and sends 4 in a Set request. The exception is
        // printed and rethrown, so the caller still receives it.
        Oid newOid = Oid.append(Oid.append(new Oid(".1.3.6.1.4.1.6889.2.1.16.2.2.2.1.6"), index),Row );
        vb = new VarBind(newOid);
        vb.setValue(new Integer(4));
        bindings.add(vb);
        SnmpRequest request =new SnmpRequest("Set", bindings);
        try  {
            session.sendRequest(request);
        } catch (SnmpException e) {
            e.printStackTrace();
            throw e;
        }   
    }
    //Set Method
    public void writeRow(String code,String codeOld,String l_name,
                         String l_nameOld,String type,String typeOld, String value,
                         String valueOld,String typeRow) 
    
        throws SnmpException {

        // Build the right oid location in which to store the data;
        // build its varbind.
        VarBind vb = null;
      
        Oid oidBase = null;
	// typeRow selects the target as in setCode(): 1, 3, 15 and 6 map to oidBases, and any other
	// number maps to the generic table.
	int t =  new Integer(typeRow);
	boolean multiples = false;
	   switch (t) {
	        case 3: oidBase = new Oid(oidBases[1]);
		    break;
	        case 1: oidBase = new Oid(oidBases[0]);
		    break;
	        case 15: oidBase = new Oid(oidBases[2]);
		    break;
	        case 6: oidBase = new Oid(oidBases[3]);
		    break;
	        default: 
                      multiples = true;
	    }
	// For a well-known code whose value changed, valueOld, not value, is written to that column;
	// code 1 wraps it as an IpAddress.
	if(valueOld!=null&&!valueOld.equals(value)&&!multiples){
	   Vector bindings = new Vector();
               Oid newOid = Oid.append(oidBase, index);
	       vb = new VarBind(newOid);
	   if(t ==1)
	       vb.setValue(new IpAddress(valueOld));
	   else
	       vb.setValue(valueOld);
	   bindings.add(vb);	    
           SnmpRequest request =new SnmpRequest("Set", bindings);
	try  {
	    session.sendRequest(request);
	} catch (SnmpException e) {
	    e.printStackTrace();
	    throw e;
	}   
	}else{
	    // Also reached for codes 1, 3, 6 and 15 when valueOld is null or equals value. Bindings at
	    // index.typeRow go to column 3 (l_nameOld if changed), column 4 (typeOld's data type if
	    // changed) and column 5 (valueOld). Because a null valueOld becomes "0", column 5 is
	    // always sent here.
	    Vector bindings = new Vector();
	    if(valueOld==null) valueOld = "0";
	    if(l_nameOld!=null&&!l_nameOld.equals(l_name)) {
                Oid newOid = Oid.append(Oid.append(new Oid(".1.3.6.1.4.1.6889.2.1.16.2.2.2.1.3"),index),typeRow);
                vb = new VarBind(newOid,l_nameOld);
                bindings.add(vb);          
            }
    	    if(typeOld!=null&&!typeOld.equals(type)){
                Oid newOid = Oid.append(Oid.append(new Oid(".1.3.6.1.4.1.6889.2.1.16.2.2.2.1.4"),index),typeRow);
                vb = new VarBind(newOid,ConfigLabels.toDataType(typeOld));
                bindings.add(vb);          
            }
	    if(valueOld!=null){
                Oid newOid = Oid.append(Oid.append(new Oid(".1.3.6.1.4.1.6889.2.1.16.2.2.2.1.5"),index),typeRow);
		vb = new VarBind(newOid,valueOld);
                bindings.add(vb);          
            }
	    SnmpRequest request =new SnmpRequest("Set", bindings);
	    try {
		// Mode 1 is set on this request only. Unlike the other branch, the exception is rethrown
		// without printing.
		request.setMode(1);
                session.sendRequest(request);
            } catch(SnmpException e) {
		throw e;
	    }
        }
    }
}
