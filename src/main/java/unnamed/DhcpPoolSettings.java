package unnamed;

import jaltatia.snmp.SNMP_Session;

import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JPanel;

import lucent.util.ViewUtils;

/**
 * DhcpPoolSettings handles the fields that are associated with the snmp config (tab) items
 * of a DHCP server pool.
 */
public class DhcpPoolSettings extends SnmpConfigItem {


  /**
    Suffix appended to the column OIDs to address the row of this pool.
  */
  private String oidSuffix = null;
  /**
    JPanel is needed here to set parent of the dialogs,
    because they are created in DhcpPoolSettings class.
  */
  private JPanel parentPanel = null;
  /**
    An array containing the start addresses of the IP address ranges
    configured for each pool.
  */
  
  private BadValueException[] startAddresses;
  
  /**
    An array containing the end addresses of the IP address ranges
    configured for each pool.
  */
  private BadValueException [] endAddresses;
  /**
    An array containing the pool name column (.5) of each pool.
  */
  private String[] clientIds;
  /**
    An array containing the pool keys of the each pool.
  */
  private String[] poolKeys;
  /**
    An array containing the all client Identifiers configured for all pools.
  */
  private String[] allClientIds;

  /**
    No state object is kept for this item.
  */
  public Object newState() {
	 
		return null;
  }

  /**
    Parametarized constuctor.
    @param oidSuffix Suffix to the Oid for this configuration item.
    @param parentPanel Parent panel for this configuration item to display the
    dialog box.
  */
  public DhcpPoolSettings(String oidSuffix, JPanel parentPanel) {
   
    this.oidSuffix = oidSuffix;
    this.parentPanel = parentPanel;
  }

  public DhcpPoolSettings() {
  
  }

  /**
    Creates the configuration item for the given key, bound to its column OID
    of this pool and with its input check.
  */
  public Property createComponent(String key) {
    // Each column OID is the pool table column plus oidSuffix, so a suffix of ".7" makes the name
    // column "1.3.6.1.4.1.6889.2.1.16.2.2.1.1.5.7". Keys not handled here fall through to
    // super.createComponent.
    if (ConfigKeys.POOL_NAME.equals(key)) {
      return new ConfigRow(ConfigKeys.POOL_NAME,
          (new StringBuffer()).append("1.3.6.1.4.1.6889.2.1.16.2.2.1.1.5").append(oidSuffix).toString(),
          null, false, true) {

        public boolean isLegal(Object value) {
          return InputValidator.isLengthInRange(value, 0, 16);
        }
      };
    }
    if (ConfigKeys.POOL_STATUS.equals(key)) {
      return new ConfigRow(ConfigKeys.POOL_STATUS,
          (new StringBuffer()).append("1.3.6.1.4.1.6889.2.1.16.2.2.1.1.4").append(oidSuffix).toString(),
          new ColumnSpec[] {new ColumnSpec(ConfigKeys.STATUS_DISABLED, ConfigValues.DISABLED_CODE),
                            new ColumnSpec(ConfigKeys.STATUS_ENABLED, ConfigValues.ENABLED_CODE)},
          false, true);
    }
    if (ConfigKeys.START_ADDRESS.equals(key)) {
      return new ConfigRow(ConfigKeys.START_ADDRESS,
          (new StringBuffer()).append("1.3.6.1.4.1.6889.2.1.16.2.2.1.1.2").append(oidSuffix).toString(),
          null, false, true) {

        public boolean isLegal(Object value) {
          return InputValidator.isIpAddress(value);
        }

        public boolean isActive() {
          // The start address is editable only while the client identifier is unmodified, so the
          // two never change in one apply.
          if (!super.isActive()) {
            return false;
          }
          try {
            // The address can not be edited while the client identifier is modified.
            if (getProperty(ConfigKeys.CLIENT_ID).isModified()) {
              return false;
            }
            return true;
          } catch (Exception e) {
            e.printStackTrace();
            return false;
          }
        }
      };
    }
    if (ConfigKeys.END_ADDRESS.equals(key)) {
      return new ConfigRow(ConfigKeys.END_ADDRESS,
          (new StringBuffer()).append("1.3.6.1.4.1.6889.2.1.16.2.2.1.1.3").append(oidSuffix).toString(),
          null, false, true) {

        public boolean isLegal(Object value) {
          return InputValidator.isIpAddress(value);
        }

        public boolean isActive() {
          // Same lock as the start address: no edit while the client identifier is modified.
          if (!super.isActive()) {
            return false;
          }
          try {
            // The address can not be edited while the client identifier is modified.
            if (getProperty(ConfigKeys.CLIENT_ID).isModified()) {
              return false;
            }
            return true;
          } catch (Exception e) {
            e.printStackTrace();
            return false;
          }
        }
      };
    }
    if (ConfigKeys.CLIENT_ID.equals(key)) {
      return new ConfigRow(ConfigKeys.CLIENT_ID,
          (new StringBuffer()).append("1.3.6.1.4.1.6889.2.1.16.2.2.1.1.6").append(oidSuffix).toString(),
          null, false, true) {

        public boolean isLegal(Object value) {
          // Accepts 0 to 255 characters, and also requires the format that isValidClientId checks.
          return InputValidator.isLengthInRange(value, 0, 255)
              && DhcpPoolSettings.isValidClientIdString(DhcpPoolSettings.this, value.toString());
        }

        public boolean isActive() {
          if (!super.isActive()) {
            return false;
          }
          // Each call sends a Get for the start and for the end address stored on the device. Any
          // exception from these lookups makes the field inactive.
          try {
            getProperty(ConfigKeys.START_ADDRESS).getValue();
            getProperty(ConfigKeys.END_ADDRESS).getValue();
            DhcpPoolSettings.readStartAddress(DhcpPoolSettings.this);
            DhcpPoolSettings.readEndAddress(DhcpPoolSettings.this);
            Property startItem = getProperty(ConfigKeys.START_ADDRESS);
            Property endItem = getProperty(ConfigKeys.END_ADDRESS);
            // The client identifier can not be edited while an address is modified.
            if (startItem.isModified() || endItem.isModified()) {
              return false;
            }
            return true;
          } catch (Exception e) {
            e.printStackTrace();
            return false;
          }
        }
      };
    }
    if (ConfigKeys.LEASE_TIME.equals(key)) {
      return new ConfigRow(ConfigKeys.LEASE_TIME,
          (new StringBuffer()).append("1.3.6.1.4.1.6889.2.1.16.2.2.1.1.7").append(oidSuffix).toString(),
          null, false, true);
    }
    if (ConfigKeys.DESCRIPTION.equals(key)) {
      return new ConfigRow(ConfigKeys.DESCRIPTION,
          (new StringBuffer()).append("1.3.6.1.4.1.6889.2.1.16.2.2.1.1.8").append(oidSuffix).toString(),
          null, false, true) {

        public boolean isLegal(Object value) {
          return InputValidator.isLengthInRange(value, 0, 128);
        }
      };
    }
    if (ConfigKeys.GATEWAY.equals(key)) {
      return new ConfigRow(ConfigKeys.GATEWAY,
          (new StringBuffer()).append("1.3.6.1.4.1.6889.2.1.16.2.2.1.1.9").append(oidSuffix).toString(),
          null, false, true) {

        public boolean isLegal(Object value) {
          return InputValidator.isIpAddress(value);
        }
      };
    }
    if (ConfigKeys.VENDOR.equals(key)) {
      return new ConfigRow(ConfigKeys.VENDOR,
          (new StringBuffer()).append("1.3.6.1.4.1.6889.2.1.16.2.2.1.1.14").append(oidSuffix).toString(),
          null, false, true) {

        public boolean isLegal(Object value) {
          return InputValidator.isLengthInRange(value, 0, 64);
        }
      };
    }
    return super.createComponent(key);
  }
  

  /**
    Retrieves the client Identifiers configured on all pools.
  */
  private void loadClientIds() throws SnmpException {
   
	// Walks only the client identifier column (.6) across every row, so each row vector holds
	// exactly one VarBind.
	String oid = "1.3.6.1.4.1.6889.2.1.16.2.2.1.1.6";
	MibTableWalker walker = new MibTableWalker(this.session);

	Vector columns = new Vector();
	columns.add(new VarBind(oid));
	walker.addAllEntries(columns);

	Oid startOid = null;
	Oid endOid = null;
	Vector vbl = walker.walkAll();

	//Build data arrays
	int rowCnt = vbl.size();
	// The array is rebuilt on every call. An empty table gives a zero-length array, and Rule 8
	// then finds no duplicate.
	allClientIds = new String[rowCnt];
        for (int i = 0; i < rowCnt; i++) {
	  int ii = 0;
	  Vector v = (Vector) vbl.elementAt(i);
	  VarBind vb = null;

	  //Only item is the client identifier.
	  vb = (VarBind) v.elementAt(ii++);
	  allClientIds[i] =  (String)vb.getValue();

        }
  }
  private Object 	getStartAddress(){
	// Single Get on this pool's start address column (.2). It returns null when the request fails
	// with SnmpException.
	String oid = (new StringBuffer()).append("1.3.6.1.4.1.6889.2.1.16.2.2.1.1.2").append(oidSuffix).toString();
    Vector v = new Vector();  // an empty vector
    v.add(new VarBind(oid));
    SNMP_Session session1 = getSession();
    SnmpRequest rq = new SnmpRequest("Get");
    rq.setVarBinds(v);

    ResponseEvent rsp;
    try {
        rsp = session1.sendRequest(rq);
        Vector responseBind = rsp.getVarBinds();
        VarBind bindSt=(VarBind) responseBind.get(0);
        return bindSt.getValue();
    } catch (SnmpException e) {
        e.printStackTrace();
    }

    return null;}
	
	private Object getEndAddress(){
		// Single Get on this pool's end address column (.3). It returns null when the request
		// fails with SnmpException.
		String oid = (new StringBuffer()).append("1.3.6.1.4.1.6889.2.1.16.2.2.1.1.3").append(oidSuffix).toString();
    Vector v = new Vector();  // an empty vector
    v.add(new VarBind(oid));
    SNMP_Session session1 = getSession();
    SnmpRequest rq = new SnmpRequest("Get");
    rq.setVarBinds(v);

    ResponseEvent rsp;

    try {
        rsp = session1.sendRequest(rq);
        Vector responseBind = rsp.getVarBinds();
        VarBind bindSt=(VarBind) responseBind.get(0);
        return bindSt.getValue();
    } catch (SnmpException e) {
        e.printStackTrace();
    }

    return null;
 
	
	}

   /**
	* Retrieves all start and end IP address ranges which are configured
    on all pools, together with the key of each pool.
   */
  private void loadPoolRanges() throws SnmpException {
    MibTableWalker walker = new MibTableWalker(this.session);
    Vector columns = new Vector();
    // The columns are added as key (.1), name (.5), start (.2), end (.3). Each row vector returns
    // values in this order, so the loop below reads them by position.
    columns.add(new VarBind("1.3.6.1.4.1.6889.2.1.16.2.2.1.1.1"));
    columns.add(new VarBind("1.3.6.1.4.1.6889.2.1.16.2.2.1.1.5"));
    columns.add(new VarBind("1.3.6.1.4.1.6889.2.1.16.2.2.1.1.2"));
    columns.add(new VarBind("1.3.6.1.4.1.6889.2.1.16.2.2.1.1.3"));
    walker.addAllEntries(columns);

    Oid startOid = null;
    Oid endOid = null;
    Vector vbl = walker.walkAll();

    int rowCnt = vbl.size();
    // The four arrays are parallel: index i describes one row of the walk.
    poolKeys = new String[rowCnt];
	clientIds = new String[rowCnt];
    startAddresses = new BadValueException[rowCnt];
    endAddresses = new BadValueException[rowCnt];

    for (int i = 0; i < rowCnt; i++) {
	  int ii = 0;
	  Vector v = (Vector) vbl.elementAt(i);

	  //First item is the pool key.
	  poolKeys[i] = ((VarBind) v.elementAt(ii++)).getValue().toString();

	  //Second item is the pool name column.
	  clientIds[i] = (String) ((VarBind) v.elementAt(ii++)).getValue();

	  //Third item is the start address.
	  startAddresses[i] = new BadValueException(((VarBind) v.elementAt(ii++)).getValue().toString());

	  //Fourth item is the end address.
	  endAddresses[i] = new BadValueException(((VarBind) v.elementAt(ii++)).getValue().toString());
    }
  }

  /*
    Method used for validation after user hits ok,applyCHanges and load.
  */
  private boolean validateConfiguration(Vector v) {

    String clientId = (String) getItem(ConfigKeys.CLIENT_ID).getValue();

    BadValueException startIPAddress = new BadValueException(getItem(ConfigKeys.START_ADDRESS).
                                             getValue().toString());
    BadValueException endIPAddress = new BadValueException(getItem(ConfigKeys.END_ADDRESS).getValue().toString());

    /*
                Rule 1: Start address should be smaller than End Address.
    */

    if (
			(startIPAddress.compareTo(new BadValueException("0.0.0.0")) != 0)
			&& (endIPAddress.compareTo(new BadValueException("0.0.0.0")) != 0)
			&& (startIPAddress.compareTo(endIPAddress) > 0)) {
       
	/*Rule 1.  Show dialog */
	ViewUtils.showMessage(parentPanel,
					"Start IP address must be smaller than End IP address.", "Pool Configuration",
					2);
		
	return false;
    }

    try {
    	// The pool arrays must be reloaded before overlapsExistingPool, which reads them to check
    	// against the ranges now on the device.
    	loadPoolRanges();
    } catch (SnmpException e) {
		System.out.println("Exception thrown by :  getStartAndEndIPsonAllPools()");
		e.printStackTrace();
		return false;
    }

    /*Rule 2. Check if address they want to configure conflicts with any pool */

    if (overlapsExistingPool(startIPAddress, endIPAddress)) {
		return false;
    }

    //Rule 3: If client id is modified and set, start and end Ip must be equal.
    if ( isPropertyEnabled(ConfigKeys.CLIENT_ID)
			&& 	clientId.length() != 0) {

		//Rule 4: The start and end ip stored on the device must be equal.
		BadValueException oldStartAddress1 = new BadValueException(
			getStartAddress().toString());
		BadValueException oldEndAddress1 = new BadValueException(getEndAddress().toString());

			if (oldStartAddress1.compareTo(oldEndAddress1) != 0) {
				//means start and end address both exists and are different from each other.
				ViewUtils.showMessage(parentPanel,
					"Start IP address must be equal to End IP address to set Client Identifier.",
					"Pool Configuration", 2);
			return false;
		}
	
		if (startIPAddress.compareTo(endIPAddress) != 0) {
			//means start and end address are different from each other specified on gui.
			ViewUtils.showMessage(parentPanel,
				"Start IP must be equal to End IP address to set Client Identifier.",
			"Pool Configuration", 2);
			return false;
		}
	}

    // A non-empty client identifier combined with an edited start or end address needs the two
    // addresses to be equal.
    if (
		(isPropertyEnabled(ConfigKeys.START_ADDRESS)
			&& startIPAddress.compareTo(endIPAddress) != 0
			&& clientId.length() != 0)
			|| (isPropertyEnabled(ConfigKeys.END_ADDRESS)
				&& startIPAddress.compareTo(endIPAddress) != 0
		  	&& 	clientId.length() != 0)) {
	
		//Rule 5. Show dialog of address not equal and client id set.
		ViewUtils.showMessage(parentPanel,
	     "Client Identifier is set, Start IP address must be equal to " + "End IP address.",
	      "Pool Configuration",
			2);
		
		return false;
    }

    String newPoolStatus = (String) getItem(ConfigKeys.POOL_STATUS).getValue();

    if (
		(
			(isPropertyEnabled(ConfigKeys.START_ADDRESS)
			&& (startIPAddress.compareTo(new BadValueException("0.0.0.0")) == 0))
		|| (isPropertyEnabled(ConfigKeys.END_ADDRESS)
			&& (endIPAddress.compareTo(new BadValueException("0.0.0.0")) == 0)))
    	&& newPoolStatus.equals(ConfigKeys.DEFAULT_STATE)) {
		
		//Rule 6: If start or end address is modified to default the pool must be inactive.
		ViewUtils.showMessage(parentPanel,
	    "Deactivate pool before restoring this to default.",
			"Pool Configuration",
			2);
		return false;
    }
		
  
    if ( isPropertyEnabled(ConfigKeys.POOL_STATUS) &&
		newPoolStatus.equals(ConfigKeys.DEFAULT_STATE) &&
		(startIPAddress.compareTo(new BadValueException("0.0.0.0")) == 0 ||
		endIPAddress.compareTo(new BadValueException("0.0.0.0")) == 0)) {
		
		//Rule  7: If pool is modified to be activated the start and end address must not be default.
		ViewUtils.showMessage(parentPanel,
	   	"The pool can not be activated if start IP address and/or end IP" +
			" address have default values.",
			"Pool Configuration",
			2);
		return false;
    }

    //Rule 8: A client identifier must not be configured on more than one pool.
    if (isPropertyEnabled(ConfigKeys.CLIENT_ID)) {
		// Every row from the walk is compared. An empty clientId never matches.
		try {
			loadClientIds();
		} catch (SnmpException e) {
			System.out.println("Exception thrown by :  getAllClientIDs()");
			e.printStackTrace();
			return false;
		}
		
		for (int i = 0; i < allClientIds.length; i++) {
		
			System.out.println("");
			if (clientId.length() != 0 && allClientIds[i].equals(clientId)) {
				ViewUtils.showMessage(parentPanel,
		    "Same client identifier can not be configured for multiple pools.",
					"Pool Configuration", 2);
				return false;
			}
		}
    }

    //Rule 9: Should not send modified requests containing old value.
    if (isPropertyEnabled(ConfigKeys.START_ADDRESS) &&
			isPropertyEnabled(ConfigKeys.END_ADDRESS)) {
		
	Integer newPoolStatusnew = ConfigLabels.toEnableState(newPoolStatus);
		
		/*
			Rule 9: 
		
			1. Set the pool status first
			2. Reset Address to default.
			3. Set to new state.
		*/
	try {
	    // These Sets go to the device during validation, before super.performDependencies runs.
	    // Each is a separate request, so a failure part-way leaves the earlier Sets applied, and
	    // validation returns false.
	    enablePool();
	    resetStartAddress();
	    resetEndAddress();
	    setPoolStatus(newPoolStatusnew);

	} catch (SnmpException e) {
	    e.printStackTrace();
	    return false;

	}
    }

    return true;
  }
  private void enablePool()throws SnmpException {
  	
    // Writes ConfigValues.DISABLED_CODE to this pool's status column (.4). The exception is
    // rethrown so the Rule 9 sequence stops at the first failed Set.
    Oid oidObj = new Oid("1.3.6.1.4.1.6889.2.1.16.2.2.1.1.4" + oidSuffix);
    Vector vb = new Vector();
    VarBind vb1 = new VarBind(oidObj);
    vb1.setValue(ConfigValues.DISABLED_CODE);
    vb.add(vb1);
  
    SnmpRequest rq = new SnmpRequest("Set", vb);
    try {
        this.session.sendRequest(rq);
    } catch (SnmpException ae) {
        ae.printStackTrace();
        throw ae;
    }

    }
    
    
  private void resetStartAddress() throws SnmpException {
    Oid oidObj = new Oid("1.3.6.1.4.1.6889.2.1.16.2.2.1.1.2" + oidSuffix);
    Vector vb = new Vector();
    VarBind vb1 = new VarBind(oidObj);
    vb1.setValue(new BadValueException("0.0.0.0"));
    vb.add(vb1);

    SnmpRequest rq = new SnmpRequest("Set", vb);
    try {
        this.session.sendRequest(rq);
    } catch (SnmpException ae) {
        ae.printStackTrace();
        throw ae;
    }
  }

  private void setPoolStatus(Integer newPoolStatus) throws SnmpException {
   // Writes the Integer from ConfigLabels.toEnableState to the status column (.4). This is the
   // last step of Rule 9.
   Oid oidObj = new Oid("1.3.6.1.4.1.6889.2.1.16.2.2.1.1.4" + oidSuffix);
    Vector vb = new Vector();
    VarBind vb1 = new VarBind(oidObj);
    vb1.setValue(newPoolStatus);
    vb.add(vb1);
    
    SnmpRequest rq = new SnmpRequest("Set", vb);
    try {
        this.session.sendRequest(rq);
    } catch (SnmpException ae) {
        ae.printStackTrace();
        throw ae;
    }
  }


  private void resetEndAddress() throws SnmpException {
  	Oid oidObj = new Oid("1.3.6.1.4.1.6889.2.1.16.2.2.1.1.3" + oidSuffix);
    Vector vb = new Vector();
    VarBind vb1 = new VarBind(oidObj);
    vb1.setValue(new BadValueException("0.0.0.0"));
    vb.add(vb1);

    SnmpRequest rq = new SnmpRequest("Set", vb);
    try {
        this.session.sendRequest(rq);
    } catch (SnmpException ae) {
        ae.printStackTrace();
        throw ae;
    }
  }
	
  private boolean overlapsExistingPool(BadValueException startIPAddressNew,
															BadValueException endIPAddressNew) {
    
	//Rule 1: Pool is inactive so both the default ips.
    if (
		startIPAddressNew.compareTo(new BadValueException("0.0.0.0")) == 0
		&& endIPAddressNew.compareTo(
				new BadValueException("0.0.0.0")) == 0) {
				
		return false;
    }

    // Relies on loadPoolRanges having filled all four arrays with the same length.
    for (int i = 0; i < startAddresses.length; i++) {

		//Rule 2: The pool being verified is not checked against itself.
		if (!poolKeys[i].equals(oidSuffix.substring(oidSuffix.indexOf(".") + 1))) {
			
			//Rule 3: Only the end address is set and it lies in the pool range.
	    if (
			startIPAddressNew.compareTo(new BadValueException("0.0.0.0")) == 0
			&&  endIPAddressNew.compareTo(startAddresses[i]) >= 0
			&&	endIPAddressNew.compareTo(endAddresses[i]) <= 0) {
	
			showOverlapError(i);
			return true;
	    }

		//Rule 4: Only the start address is set and it lies in the pool range.
	    if ((endIPAddressNew.compareTo(new BadValueException("0.0.0.0")) ==
					0) && (startIPAddressNew.compareTo(startAddresses[i]) >= 0) &&
				(startIPAddressNew.compareTo(endAddresses[i]) <= 0)) {
					
			showOverlapError(i);
			return true;
	    }

		//Rules that should be carried out only when non-default address are available.
	    if ((startIPAddressNew.compareTo(new BadValueException("0.0.0.0")) != 0)
					&&
					(endIPAddressNew.compareTo(new BadValueException("0.0.0.0")) !=
					0)) {
		
			//Rule 5: Address subnet is completely encapsulated by pool range.
		if (startIPAddressNew.compareTo(startAddresses[i]) >= 0
				&& endIPAddressNew.compareTo(endAddresses[i]) <= 0) {
					
				showOverlapError(i);
			return true;
		}

			//Rule 6: Address subnet overlaps the pool range on starting end.
		if (startIPAddressNew.compareTo(startAddresses[i]) <= 0
				&& endIPAddressNew.compareTo(startAddresses[i]) >= 0) {
					
			showOverlapError(i);
			return true;
		}

			//Rule 7: Address subnet overlaps the pool range on end of pool.
		if (startIPAddressNew.compareTo(startAddresses[i]) >= 0
				&& startIPAddressNew.compareTo(endAddresses[i]) <= 0) {
					
			showOverlapError(i);
			return true;
		}
			/*
				Rule 8: Address subnet overlaps the pool along with the end of
						the pool range.
			*/
		if (endIPAddressNew.compareTo(startAddresses[i]) >= 0
				&& endIPAddressNew.compareTo(endAddresses[i]) <= 0) {
					
			showOverlapError(i);
			return true;
		}
		}
		}
    }

    return false;
  }

  /**
    Shows the dialog that an IP address range is already in use.
  */
  private void showOverlapError(int i) {
    
     ViewUtils.showMessage(parentPanel,
		"Overlaps with existing IP address range.",
	  "Pool Configuration",
	  2);
  }

  /**
    Validates the Client Identifier. Returns true if the Client Identifier is in
    valid format otherwise returns false.
  */
  private boolean isValidClientId(String clientId) {
   
    // Null and the empty string both pass; the empty string clears the identifier.
    if (clientId == null) {
		//clientId not set, so allow to set
	return true;
    }

    if ((clientId != null) && (clientId.length() == 0)) {
		//clientId set to off == '' == 0
	return true;
    }

    // One to four characters are rejected, so the shortest accepted value is five characters, as
    // in "01:ab".
    if ((clientId.length() > 0) && (clientId.length() < 5)) {
		//client ID should have at least 5 characters.
        return false;
    }

    String clientType = null;
    int semicolonI = clientId.indexOf(":");

    if (semicolonI != -1) {
        clientType = clientId.substring(0, semicolonI);
    }
  
    // When there is a colon, the part before the first one must be "01". Without a colon there is
    // a single token longer than two characters, so any non-empty valid value starts with "01:".
    if (clientType != null && !clientType.equals("01")) {
        return false;
    }

    //validate Client Id String
    int semicolonCounter = 0;
	
    for (int i = 0, endLen = clientId.length(); i < endLen; i++) {

        if (clientId.charAt(i) == ':') {
        	semicolonCounter += 1;
        }
    }

    
    // Expected token count is colons plus one. For example, "01:aa:bb" has two colons and three
    // tokens.
    int tokens = semicolonCounter + 1; // there is a token FIRST+ 1 token_after ':'
    StringTokenizer st = new StringTokenizer(clientId, ":");

    while (st.hasMoreTokens()) {
    	String nextString = st.nextToken();

        if (nextString.length() != 2) {
        	return false;
        }
    }

    //Verify there are no empty tokens
    st = new StringTokenizer(clientId, ":");

    int tokense = st.countTokens();

    // StringTokenizer skips empty tokens, so "01::aa" yields two tokens against three expected and
    // is rejected.
    if (tokense != tokens) {
    	return false;
    }
    
    while (st.hasMoreTokens()) {

        int number = 0;

        try {
        	// Each token is two characters read as hex. parseInt accepts a sign, so "-1" parses to
        	// -1 and is caught by the range check.
        	number = Integer.parseInt((String)st.nextToken(), 16);

        } catch (Exception e) {
        	return false;
        }

		//range check
        if (number < 0 || number > 255) {
			return false;
		}

    }

    return true;

  }

  /**
    Calls the validateConfiguration() which validates one to one relationships in the
    configuration items before the modified configuration is written to the device.
    ExceptionHandler is not used by this method so it is passed to super if the
    validation is successful.
  */
  public void performDependencies(Vector v, ExceptionHandler excpHandler) throws Exception{

	// A false result, which follows any dialog, aborts the apply with an exception before
	// super.performDependencies runs.
	if (!validateConfiguration(v)){
      		throw new Exception("Invalid Configuration Exception");
	}

	super.performDependencies(v, excpHandler);
      
    }

  /**
    Returns true if the supplied argument is a valid Client Identifier String.
  */
  public  static boolean isValidClientIdString(DhcpPoolSettings obj, String clientId) {
    
    // Used by the CLIENT_ID row's isLegal to run the format check against a given instance.
    return obj.isValidClientId(clientId);
  }

  /**
    Reads the start address of the pool from the device.
  */
  public static Object readStartAddress(DhcpPoolSettings obj){
	
	return obj.getStartAddress(); 
}

  /**
    Reads the end address of the pool from the device.
  */
  public static Object readEndAddress(DhcpPoolSettings obj){
	
	return obj.getEndAddress();
}
	
}
