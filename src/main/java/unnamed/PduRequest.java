package unnamed;

import java.util.Vector;

/**
 * A PduRequest holds the variable bindings of a PDU to send, together
 * with one response handler per binding.
 */
public class PduRequest {
  private Connection peer; 
  private int retryCount;
  private int requestId;
  private byte pduType;
  private int errorIndex;
  private int timeout;
  private PduResponseListener[] handlers;
  private int size;
  private int capacity;
  private int growStep;
  private int maxSize;
  private Vector bindings;
  private boolean fixedSize;

  /**
   * Capacity, grow step and size limit all start at the same value, and bindings start empty.
   */
  private PduRequest(int maxSize)
  {
    this.maxSize = maxSize;
    growStep = maxSize;
    capacity = maxSize;
    handlers = new PduResponseListener[maxSize];
    size = 0;

    bindings = new Vector();
  }

  /**
   *  Constructor for a blank request.
   */
  public PduRequest(Connection peer, int retryCount, int requestId,
               byte pduType, int errorIndex, int timeout,
               boolean fixedSize, int initSize) {

    this(initSize);
    this.peer = peer;
    this.retryCount = retryCount;
    this.requestId = requestId;
    this.pduType = pduType;
    this.fixedSize = fixedSize;
    this.errorIndex = errorIndex;
    this.timeout = timeout;

    // GetRequest (0xA0) or GetNextRequest (0xA1): also ask for sysUpTime
    if (JSnmpConfig.retrieveTimeStamps && 
       (pduType == -96 || 
	 pduType == -95)) 
    {
      String sysUpTime = null;
      if (pduType == -96) { 
      	sysUpTime = "1.3.6.1.2.1.1.3.0";
      }
      else if (pduType == -95) { 
      	sysUpTime = "1.3.6.1.2.1.1.3";
      }
	  
      try {
      	addBinding(new NullResponseHandler(), sysUpTime, (byte) 5, null);
      }
      catch (PackingException e) {
	      Log2.getLogger().error("Invoice full with zero elements!");
      }
    }

  }

  /**
   *  Constructor for a request holding a subset of another's bindings.
   */
  public PduRequest(PduRequest orig, int offset, int size) {

    // Copies bindings offset to offset+size-1 together with their handlers; that range must lie
    // within orig's bindings and handler array.
    this(orig.maxSize);
    this.peer = orig.peer;
    this.retryCount = orig.retryCount;
    this.requestId = orig.requestId;
    this.pduType = orig.pduType;
    this.errorIndex = orig.errorIndex;
    this.timeout = orig.timeout;
    this.fixedSize = orig.fixedSize;

    this.size = size;
    // A slice larger than orig.maxSize gets a handler array of exactly its own size.
    if (size > capacity) {
      capacity = size;
      handlers = new PduResponseListener[capacity];
    }
    for (int i = offset; i < size + offset; i++) { 
      handlers[i - offset] = orig.handlers[i];
      bindings.addElement(orig.bindings.elementAt(i));
    }
  }

  /**
   *  Add a response handler. Grows the handler array unless the
   *  request has a fixed size, in which case a full request throws.
   */
  private synchronized void addHandler(PduResponseListener handler)
      throws PackingException
  {
    if (! fixedSize) { 
      // Grows by the initial size each time: with initSize 10, capacity runs 10, 20, 30.
      if (size == capacity) { 
	    PduResponseListener[] newSet = null;
	    try {
		newSet = new PduResponseListener[capacity + growStep];
      }
	    catch (Exception e) {
        throw new PackingException();
      }
	  catch (Error e) {
        throw new PackingException();
      }

	    capacity += growStep;

      // array copy them
	    for (int i=0; i<size; i++) { 
		    newSet[i] = handlers[i];
		    handlers[i] = null;             // Assists gc
      }
	    handlers = newSet;
      }
    }
    else if (size == maxSize) { 
    	throw new PackingException();
    }

    handlers[size++] = handler;
  }

  /**
   *  Add a handler and bindings to the request.
   */
  public void addBinding(PduResponseListener handler, String oid, 
			 byte valueType, Object value) throws PackingException {
    // The handler is added first, so a full request throws before the binding is stored.
    addHandler(handler);

    bindings.addElement(new PduVarBind(oid, valueType, value));
  }

  /**
   * Add a binding to this request.  A default, empty response
   * handler is provided if there is none yet.
   * @param vb the {@link PduVarBind} to add to this request
   */
  public void addVarBind(PduVarBind vb)
  {
    // size counts handlers, not bindings; this path adds a handler only for the first binding.
    if (size == 0) {
      handlers[size++] = new NullResponseHandler();
    }
    bindings.addElement(vb);
  }

  public int getSize() 
  {
    return size;
  }

  /**
      Converts a PduRequest to the corresponding PDU with no
      associated listeners.
   */
  public Pdu toPdu()
  {
      return new Pdu(pduType, 0, errorIndex, timeout, bindings, null);
  }

  // Read:
  public Connection getPeer() { return peer; }
  /**
   * Returns the array in use; its length is the capacity, and slots from getSize() on are null.
   */
  public PduResponseListener[] getHandlers() { return handlers; }
  public boolean isFixedSize() { return fixedSize; }
  public int getRequestId() { return requestId; }
  public int getRetryCount() { return retryCount; }

  public void decrementRetry() {
    // Never goes below zero.
    if (retryCount > 0)
      retryCount--;
  }

  /**
   *  Get the PduVarBind at element.  If the element does not exist, 
   *  return null.
   */
  public PduVarBind getVarBind(int element)
  {
    // Bounds come from the bindings, which can outnumber getSize().
    if (element < 0 || element >= bindings.size()) {
      return null;
    }

    return (PduVarBind) bindings.elementAt(element);
  }

} // PduRequest
