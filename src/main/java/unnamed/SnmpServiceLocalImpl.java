package unnamed;

import com.ms.security.PermissionID;
import com.ms.security.PolicyEngine;

import java.net.DatagramPacket;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import netscape.security.PrivilegeManager;

/**
 * Local SNMP service. Places 'get', 'get-next', 'set' and 'inform' orders
 * and delivers incoming traps and informs to the registered trap listeners.
 */
public class SnmpServiceLocalImpl implements Runnable , SnmpService {

/**
 * Hook for resolving symbolic MIB names to numeric OIDs; the OID is currently returned unchanged.
 */
	private String normalizeOid( String oid ) {
		if ( oid == null ) return  null;
		// An empty string throws StringIndexOutOfBoundsException here. Names starting with a
		// letter are treated as MIB names but are still returned unchanged.
		if ( Character.isLetter( oid.charAt(0) ) ) { //assume it is MIBname
			String newOid = null;
			if ( newOid != null ) 
				return newOid;
		}
		return oid;
	}
	
	
/**
 * Security Privilege check
 */
	private void enablePrivilege()
	{
		// Issued before each network operation. PlatformType values other than 1 and 2 skip it.
		if ( PlatformType.getType() == 1 )
			PrivilegeManager.enablePrivilege("UniversalConnect");
		else
			if ( PlatformType.getType() == 2 )
				PolicyEngine.assertPermission(PermissionID.NETIO);
	}

// two step construction
	private SnmpLoadingDock transport;
	private SnmpShipper requestSender;
	
// caches expensive responses
	private Hashtable clerks;
	private Thread cleanupThread;

	private Hashtable listenerFilters;
	
	private Vector subscriptions; // list of SnmpTrapReceivers
	private Hashtable pendingOperations;
	private boolean started=false;
	private SecurityModelRegistry securityService;
    /**
     * Supplies unique cache keys for requests without a timestamp. It is read and replaced only
     * under counterLock.
     */
    private Integer requestCounter = new Integer(0);
    // guards requestCounter
    private final Object counterLock = new Object();

	/**
	 * Does nothing while started. Called by the constructor, and by startService after
	 * stopService.
	 */
	private synchronized void initialize() throws SocketException
	{
		if (Log2.getLogger().isEnabled(4))
			Log2.getLogger().trace("SnmpServiceLocalImpl.start() : ENTERING");
		
		if (!started) {
			
			pendingOperations = new Hashtable();
			listenerFilters = new Hashtable();
		        subscriptions = new Vector();
			    
            try {
            	transport = new SnmpLoadingDock();
                requestSender = new SnmpShipper(transport);
            } catch (UnknownHostException uhe) {
            	// Rethrown as SocketException, so callers handle a single exception type.
            	throw new SocketException(uhe.getMessage());
            }
			
	    // With caching disabled, clerks and cleanupThread stay null and dispatchOrder builds a
	    // fresh clerk for each item.
	    if (!JSnmpConfig.cacheDisabled) {        	
			clerks = new Hashtable();
			cleanupThread = new Thread(this, "Clerk Cleanup");
			if (Log2.getLogger().isEnabled(4))
				Log2.getLogger().debug("Starting Clerk Cleanup thread");

			// Below Thread.NORM_PRIORITY (5), so pruning yields to request work.
			cleanupThread.setPriority(4);
			cleanupThread.start();
		}    	    	

		UptimeClock.resetClock (); 
		
	        SnmpDefaultHandler defHandler = new SnmpDefaultHandler();
		
        UsmDiscovery usm = new UsmDiscovery();
        securityService = new PduRegistry();
        securityService.register(defHandler);
        securityService.register(usm);		

		started=true;
		Log2.getLogger().info("SnmpService started");
	    }
		
		if (Log2.getLogger().isEnabled(4))
			Log2.getLogger().trace("SnmpServiceLocalImpl.start() : LEAVING");	
        
	}


	/**
	 * Reports err once per name, with handles counting up from handle. With null or empty names it
	 * reports once, with handle itself. Does nothing when listener is null.
	 */
	private void reportError(String[] names, ItemChangeListener listener, 
					int handle, int err) 
	{
		if (Log2.getLogger().isEnabled(4)) 
			Log2.getLogger().debug(SnmpErrors.getErrorMessage(err));
		if (listener != null) {
			if (names != null && names.length>0)
				for (int i=0; i<names.length; i++) {
					listener.onItemMoved(handle, err);
					handle++;
				}
			else
				listener.onItemMoved(handle, err);
		}
	}

	/**
	 * Returns the handle after the last one used, or 0 on bad input. Handles skip 0 and negatives,
	 * so Integer.MAX_VALUE is followed by 1. Example: handle 5 with three names uses 5, 6 and 7
	 * and returns 8.
	 */
	private int dispatchOrder(Connection session, SnmpRequestContext ctx, 
							 boolean atomic, byte command, 
							 String[] names, 
							 ItemChangeListener listener, 
							 int handle) 
	{
		if (session == null || ctx == null || listener == null ||
			names == null || names.length <= 0) {

			reportError(names, listener, handle, 117);
			return(0);
		}

		// Atomic requests never cached
		if (atomic) {
			// One listener per name, each with its own handle; all are shipped together.
			PduResponseListener[] listeners = new PduResponseListener[names.length];

			for (int i=0; i<listeners.length; i++) {
				listeners[i] = new SnmpClerkJob(listener,handle);
				
				if ( ++handle <= 0 ) handle = 1;
			}

			requestSender.shipAtomicInspectors (listeners,
							  session,
							  ctx.getRetryCount(),
							  ctx.getTimeout(),
							  command, 
							  names);
		}
		else if (!JSnmpConfig.cacheDisabled) { // Non-Atomic Request, cache enabled
			SnmpInspectionClerk clerk = null;
			String key = null;
			String perVarKey = null;

			// The command byte prints signed, so 0xA0 gives e.g. "<session key>:3:5000:-96". Each
			// name is then appended to form the per-item key.
			key = ((AbstractSnmpSession)session).getKey() + ':' + 
			        ctx.getRetryCount() + ':' + 
			        ctx.getTimeout() + ':' +
			        command;
		        
		    // if Timestamp is not set, generate a key unique enough
		    // so that caching is effectively disabled
		    if (ctx.getTimestamp() == 0) {
            	                // The counter suffix makes the key unique per request, so no clerk
            	                // is shared.
            	                synchronized(counterLock) {
            	                    key += requestCounter.toString();
            	                    requestCounter = new Integer(requestCounter.intValue() + 1);
            	                    }
    	            	}
			
			for (int i=0; i<names.length;i++) {
				// Don't hold lock on top level collection
				perVarKey = key + names[i];
				// Unlocked lookup first. Only the locked path below creates and stores a clerk,
				// after checking again.
				clerk = (SnmpInspectionClerk) clerks.get(perVarKey);

				if (clerk == null) {
					// update caches
					synchronized(clerks) {
						// check again, someone may have
						// come in before us.
						clerk = (SnmpInspectionClerk) clerks.get(perVarKey);
						if (clerk == null) {
							clerk = new SnmpInspectionClerk (requestSender,
															session,
															ctx.getRetryCount(),
															ctx.getTimeout(),
															command,
															names[i]);
							clerks.put(perVarKey,clerk);
						}
					}
				}
				   
				// forward up notification and request for cache update	
				clerk.submit(listener, handle, ctx.getTimestamp());
				if ( ++handle <= 0 ) handle = 1;
			}
		}
		else { // Non-Atomic Request, cache disabled
			SnmpInspectionClerk clerk = null;
			
			for (int i=0; i<names.length;i++) {
				clerk = new SnmpInspectionClerk (requestSender, session,
												 ctx.getRetryCount(),
												 ctx.getTimeout(),
												 command,
												 names[i]);

				// forward up notification; the clerk is not cached.
				clerk.submit(listener, handle, ctx.getTimestamp());
				if ( ++handle <= 0 ) handle = 1;
			}
		}
		
		return(handle);
	}

/**
 * performs local verification of arguments
 */
	private int dispatchSetOrder (Connection session,
								  SnmpRequestContext ctx,
								  boolean atomic,
								  String[] names, byte[] syntax, Object[] values,
								  ItemChangeListener listener,
								  int handle) {
	
		// All three arrays must be non-null and share one non-zero length; otherwise error 117 is
		// reported and 0 returned.
		if (session == null || ctx == null || listener == null ||
			names == null || syntax == null || values == null ||
			names.length <= 0 || syntax.length != names.length || values.length != names.length) {
			
			reportError(names, listener, handle, 117);
			return(0);
		}

		PduResponseListener[] listeners = new PduResponseListener[names.length];

		for (int i=0; i<listeners.length; i++) {
			listeners[i] = new SnmpModificationClerk (listener,handle);
			if ( ++handle <= 0 ) handle = 1;
		}

		requestSender.shipModifiers (listeners,
						 session,
						 ctx.getRetryCount(),
						 ctx.getTimeout(),
						 atomic,
						 names,
						 syntax,
						 values, 0);

		return(handle);
	}

	public SnmpServiceLocalImpl() throws SocketException {
		
		if (Log2.getLogger().isEnabled(4))
			Log2.getLogger().trace("SnmpServiceLocalImpl constructor : ENTERING");
		
		// Starts the service at once; a startup SocketException fails construction.
		initialize ();
		
		if (Log2.getLogger().isEnabled(4))
			Log2.getLogger().trace("SnmpServiceLocalImpl constructor : LEAVING");		
	}

	public SnmpLoadingDock getTransport() { return(transport); }
	
/**
 * Initiates all threads dependent on this service.  This method has no effect if the threads
 * are already running.
 *
 */
	public boolean startService() {
		
		if (Log2.getLogger().isEnabled(4))
			Log2.getLogger().trace("SnmpServiceLocalImpl.startService() : ENTERING");		
		
		// Returns false instead of throwing when startup fails.
		try {
			initialize ();
			if (Log2.getLogger().isEnabled(4))
				Log2.getLogger().trace("SnmpServiceLocalImpl.startService() : LEAVING");
			return(true);
		} catch (SocketException jse) {
			if (Log2.getLogger().isEnabled(1))
				Log2.getLogger().error("Unable to start SnmpService (" + jse.getMessage() + ")");
			if (Log2.getLogger().isEnabled(4))
				Log2.getLogger().trace("SnmpServiceLocalImpl.startService() : LEAVING");			
			return(false);	
		}
	}

/*
 * Callback from Receiver to deliver traps
 */

	public synchronized void incomingTrap(DatagramPacket dpkt, int v)
	{	
		// Traps arriving while stopped are dropped without logging.
		if ( !started )
			return; 
		
		enablePrivilege();
		
		boolean delivered = false;

		Boolean finished = new Boolean(false);

		// One tuple is shared by every receiver tried for this datagram.
		Pair messageTypeTuple = new Pair(finished, null);
		TrapMessage tm = null;

		for (Enumeration en = listenerFilters.keys(); en.hasMoreElements();) {
			TrapListener l = (TrapListener) en.nextElement();
		
			// Each listener gets at most one message: the first of its receivers to return one
			// wins. The other listeners are still tried.
			for (Enumeration e = ((Vector)listenerFilters.get(l)).elements(); e.hasMoreElements();) {
				TrapReceiver trp = (TrapReceiver) e.nextElement();

				tm = trp.receive(dpkt, v, messageTypeTuple, this);
				
				if (tm != null) {
					// Keep the raw datagram bytes with the message
					tm.rawPayload = dpkt.getData();
					l.onTrap(tm);
					delivered = true;
					if (Log2.getLogger().isEnabled(4))
						Log2.getLogger().debug("SnmpServiceLocalImpl.incomingTrap(): delivered to listener");
					break;
				}
			}
		}

		if (!delivered) 
			Log2.getLogger().info ("(1) SNMP service received trap/inform from " + 
					AddressFormatter.format(dpkt.getAddress().getAddress()) +
					" for which there is no matching profile.  Trap discarded.");
					
	}	
		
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
 * @return the next handle after this order, or 0 on error
 * @throws IllegalArgumentException if the session is not a remote authoritative session.
 */

	public int placeGetOrder(Connection protocolOptions, 
							 SnmpRequestContext ctx,
							 boolean atomic,
							 String[] itemNames,
							 ItemChangeListener listener,
							 int handle) throws IllegalArgumentException {

		if (Log2.getLogger().isEnabled(4))
			Log2.getLogger().debug("SnmpServiceLocalImpl.placeGetOrder()");							 	 	
		// A non-remote session throws. Every other problem is reported through the listener with a
		// 0 return.
		if ( !protocolOptions.isRemote() )  
			throw new IllegalArgumentException ("cSnmpAuthoritativeSession must be a 'remote' authoritative session");

		// Restarts a stopped service on demand; if that fails, error 118 is reported.
		if ( !started ) 
			if ( !startService() ) {
				reportError(itemNames, listener, handle, 118);
				return 0;
			}

		enablePrivilege();
		
		return dispatchOrder (protocolOptions, ctx, atomic,
								(byte) 0xA0, // GetRequest-PDU
								itemNames, listener, handle);
	}

/**
 * @see #placeGetOrder
 */

	public int placeGetNextOrder(Connection protocolOptions, 
								 SnmpRequestContext ctx,
								 boolean atomic,
								 String[] itemNames,
								 ItemChangeListener listener,
								 int handle) throws IllegalArgumentException {

		if (Log2.getLogger().isEnabled(4))
			Log2.getLogger().debug("SnmpServiceLocalImpl.placeGetNextOrder()");		

		if ( !protocolOptions.isRemote() )  
			throw new IllegalArgumentException ("cSnmpAuthoritativeSession must be a 'remote' authoritative session");		
	
		if ( !started ) 
			if ( !startService() ) {
				reportError(itemNames, listener, handle, 118);
				return 0;
			}
			
		enablePrivilege();				
								
		return dispatchOrder (protocolOptions,
								ctx,
								atomic,
								(byte) 0xA1, // GetNextRequest-PDU
								itemNames,
								listener, handle);
	}

/**
 * Places a 'set' order for the given data elements on the given session.
 *
 * @param protocolOptions Network information to communicate with the requested device
 * @param names Array of device specific data element names to set
 * @param listener Target listener to send response data to
 * @param handle Arbitrary ID to identify this request
 * @return the next handle after this order, or 0 on error
 * @throws IllegalArgumentException if the session is not a remote authoritative session.
 */

	public int placeSetOrder(Connection protocolOptions, 
							SnmpRequestContext ctx,
							boolean atomic,
							String[] names,
							byte[] syntax,
							Object[] values,
							ItemChangeListener listener,
							int handle) throws IllegalArgumentException {

		if (Log2.getLogger().isEnabled(4))
			Log2.getLogger().debug("SnmpServiceLocalImpl.placeSetOrder()");		
		
		if ( !protocolOptions.isRemote() )  
			throw new IllegalArgumentException ("cSnmpAuthoritativeSession must be a 'remote' authoritative session");		
		
			if ( !started ) 
							if ( !startService() ) {
									reportError(names, listener, handle, 118);
									return 0;
									}
			
		enablePrivilege();
								
		return dispatchSetOrder (protocolOptions,
									ctx,
									atomic,
									names,
									syntax,
									values,
									listener,
									handle);
	}

	/**
	 * The inform carries the uptime binding and the trap OID binding first, then the caller's
	 * bindings. A non-null uptime replaces the service clock value.
	 */
	public int placeInformOrderWithUptime(Connection protocolOptions, Long uptime,
							SnmpRequestContext ctx,		  
							String trapType, 
							 int specific,
							 String[] names, byte[] syntaxes, Object[] values,
							 ItemChangeListener listener,
							 int handle) throws IllegalArgumentException {

		if (Log2.getLogger().isEnabled(4))
			Log2.getLogger().debug("SnmpServiceLocalImpl.placeInformOrder()");

		if ( !protocolOptions.isRemote() )
			throw new IllegalArgumentException ("cSnmpAuthoritativeSession must be a 'remote' authoritative session");
			
		if ( !started )
			if ( !startService() ) {
					reportError(names, listener, handle, 118);
					return 0;
				}
		
		enablePrivilege();
			
		// Sessions with version 0 are rejected with error 117.
		if ( protocolOptions == null || ctx == null || listener == null
			 || protocolOptions.getSnmpVersion() == 0 ) {

			reportError(names, listener, handle, 117);
			return(0);
		}
		String sysOID=null; 
		StringBuffer newOID=null;
		String trapOID=null;
		int numVars = 2;
		Long up=null;		
		
		String mType = normalizeOid(trapType);
		// Rewrites the caller's array in place.
		if ( names != null )
			for ( int i=0; i<names.length; i++ ) names[i] = normalizeOid( names[i] );
		
		sysOID = new String("1.3.6.1.2.1.1.3.0");			
		// Ticks since UptimeClock was reset in initialize, unless uptime is given.
		up = new Long(UptimeClock.getElapsedTicks());
		if ( uptime != null ) up = new Long ( uptime.toString() );					
		
		// Standard traps: specific must lie between errNone+1 and errGeneral+1 and is appended,
		// e.g. 3 gives "1.3.6.1.6.3.1.1.5.3".
		if ( mType == null || mType.compareTo("1.3.6.1.6.3.1.1.5") == 0 ) {
			if ( specific < (SnmpErrors.errNone.intValue()+1) || specific > (SnmpErrors.errGeneral.intValue()+1) ) {
				reportError(names, listener, handle, 117);
				return 0;
			}			
			newOID = new StringBuffer ("1.3.6.1.6.3.1.1.5.");
			newOID.append(specific);
		}
		else {
			// Other trap types accept any non-negative specific, appended after ".0.", e.g.
			// "1.2.3" with 7 gives "1.2.3.0.7".
			if ( specific < 0 ) {
				reportError(names, listener, handle, 117);
				return 0;
			}			
			newOID = new StringBuffer (mType);
			newOID.append(".0.");
			newOID.append(specific);
		}
			
		trapOID = new String("1.3.6.1.6.3.1.1.4.1.0");
		
		String inrDat = newOID.toString();
		
		// Two fixed bindings plus one per name: three names give five.
		if ( names != null ) numVars = numVars + names.length;
			
		String[] newNames = new String[numVars];
		byte[] newSyntax = new byte[numVars];
		Object[] newValues = new Object[numVars];
		PduResponseListener[] listeners = new PduResponseListener[numVars];
	
		newNames[0] = sysOID;
		newSyntax[0] = 67; // TimeTicks
		newValues[0] = up;
		listeners[0] = new NullResponseHandler();
		
		newNames[1] = trapOID;
		newSyntax[1] = 6; // OBJECT IDENTIFIER
		newValues[1] = inrDat;
		// Only binding 1 reports to the caller's listener, so an inform uses one handle whatever
		// the number of names.
		listeners[1] = new SnmpInformClerk(listener, handle);
		
		// Example: handle 9 returns 10.
		if ( ++handle <= 0 ) handle = 1;
		
		// syntaxes and values need at least names.length entries. With null names this loop does
		// not run.
		for ( int i=2; i<newNames.length; i++ ) {
			listeners[i] = new NullResponseHandler();			
			newNames[i] = names[i-2];
			newSyntax[i] = syntaxes[i-2];
			newValues[i] = values[i-2];			
			}
		
		requestSender.shipInform(listeners, 
								 protocolOptions, 
								 ctx.getRetryCount(), 
								 ctx.getTimeout(), 
								 newNames, newSyntax, newValues);

		return(handle);
	}

	public int placeInformOrder(Connection protocolOptions,
							SnmpRequestContext ctx,		  
							String trapType, 
							 int specific,
							 String[] names, byte[] syntaxes, Object[] values,
							 ItemChangeListener listener,
							 int handle) throws IllegalArgumentException {

		// Uses the service's own uptime clock.
		return placeInformOrderWithUptime ( protocolOptions, null, 
							ctx, trapType, specific, names, syntaxes, values, listener, handle);
	}

    public SecurityModelRegistry getSecurityService()
    {
        return securityService;
    } 

/**
 * Stops this SNMP service and all threads associated with it.  This method has no effect if the
 * SNMP service is already stopped.  
 * 
 */
	public synchronized void stopService() {

		// Stopping twice has no effect.
		if (started) {
			Log2.getLogger().info("Stopping SnmpService");
		
		if (!JSnmpConfig.cacheDisabled) {	    	
		    clerks.clear();
		    clerks = null;
		    Thread t =  cleanupThread;
		    // Clearing the field ends the loop in run(); the interrupt wakes that thread from its
		    // sleep.
		    cleanupThread = null; // signal to thread to end
		    t.interrupt();
		}
	    	    	

		// teardown TrapReceivers

		for (Enumeration e = subscriptions.elements(); e.hasMoreElements();) {
			SnmpTrapReceiver rcv = (SnmpTrapReceiver) e.nextElement();
			rcv.stop();
			subscriptions.removeElement(rcv);
		}

		subscriptions = null;
		pendingOperations.clear();
		pendingOperations = null;
		listenerFilters.clear();
		listenerFilters = null;
		
		transport.stop2();
		transport = null;
		requestSender.shutdown();
		requestSender = null;
		
		ThreadResource.releaseAllThreads();

		started=false;
	}	}

		/**
		 * Cache pruning loop run by the cleanup thread.
		 */
		public void run() {
			
			// Prunes expired clerks from the cache until the cleanup
			// thread is stopped (cleanupThread == null)
			SnmpInspectionClerk clerk = null;			
			
			if (JSnmpConfig.cacheDisabled) return;
	    				
			if (Log2.getLogger().isEnabled(4))
				Log2.getLogger().trace("SnmpServiceLocalImpl.run(): thread is starting");

			int count = 0;
			Runtime r = java.lang.Runtime.getRuntime();

			try {
				// Loops while this thread is still the registered cleanup thread; stopService ends
				// it by clearing the field.
				while (cleanupThread == Thread.currentThread()) {
					try {
						// Walks a snapshot so removals from clerks do not disturb the enumeration.
						Hashtable clone = (Hashtable) clerks.clone();
						Enumeration e = clone.keys();
						Object key = null;

						if (Log2.getLogger().isEnabled(4))
							Log2.getLogger().debug("Start--Memory: " + (r.totalMemory() - r.freeMemory()) +
								   " Clerks: " + clone.size());

						while (e.hasMoreElements()) {
							key = e.nextElement(); 
							clerk = (SnmpInspectionClerk) clone.get(key);

							if (clerk.isExpired()) {
								synchronized (clerks) {
									// Checked again while holding the table's lock, the same lock
									// dispatchOrder holds when it creates a clerk.
									if (clerk.isExpired())
										clerks.remove(key);
								}
							}
						}
							
						if (JSnmpConfig.forceGc)
							r.gc();
                       
						clone.clear();
						clone = null;

						if (Log2.getLogger().isEnabled(4))
							Log2.getLogger().debug("End--Memory: " + (r.totalMemory() - r.freeMemory()) +
								   " Clerks: " + clerks.size());

						try {
						    // cachePrunePeriod is in seconds: 30 gives a 30000 ms sleep. An
						    // interrupt only cuts the sleep short.
						    Thread.currentThread().sleep(JSnmpConfig.cachePrunePeriod * 1000);
						} catch (InterruptedException ie) { }
				
					} catch (OutOfMemoryError oome) {
						// On running out of memory the thread collects garbage and keeps looping
						// instead of ending.
						r.gc();
						r.runFinalization();
					}
				}
			} catch (ThreadDeath td) {
					if (Log2.getLogger().isEnabled(4))
						Log2.getLogger().trace("SnmpServiceLocalImpl.run(): thread is exiting");
					// The service is stopped and ThreadDeath rethrown, so the thread still dies.
					stopService();
					throw td;

			}
			
			if (Log2.getLogger().isEnabled(4))
				Log2.getLogger().trace("SnmpServiceLocalImpl.run(): thread is exiting");	
			
		}
}
