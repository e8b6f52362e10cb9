/*
 * Runs one SnmpRequest over a session. start marks the request engaged, builds batches, resolves a
 * connection target and waits for its listener to call send. send may wait its turn in a shared
 * queue, then executes the batches one at a time or all at once. Batches report through
 * batchComplete and batchFailed, which count down batchCount and call finishRequest. That method
 * passes the queue on, stores results if enabled, fires an event and calls complete, which clears
 * engaged and notifies the handler.
 */
package unnamed;

import jaltatia.snmp.SNMP_Session;

import java.util.Vector;

public class SnmpRequestRunner 
{
  public SnmpRequest      request;
  public SNMP_Session     session;
  public ExceptionHandler listener     = null;
  public ResponseEvent     context      = null;
  public ResponseListener          completionHandler     = null;
  public SnmpRequestBatch    firstBatch         = null;
  public int              batchCount   = 0;
  public boolean          sequential    = false;
  public Connection        sendResult;
  public int              requestId;
  public SnmpRequestContext      timeout;
  public Vector           queue      = null;
  public boolean          recordResult;
  public boolean          splitOnFailure;
  /**
   * Serves both as the lock for the engaged flag and as a dispatcher; complete(true) posts the
   * runner here, so the handler later runs through complete(false) on the dispatcher instead of in
   * the caller.
   */
  public static       EventDispatcher queueLock  = new EventDispatcher () { public void dispatch (Object val) { ((SnmpRequestRunner)val).complete (false); } };

  static
  {
    queueLock.start ();
    
    JSnmpConfig.enabled = true;
  }

  public void complete (boolean sync)
  {
    if (sync == true)
    {
      queueLock.post (this);
      return;
    }

    // silent suppresses only this one notification, and both flags are cleared so the request can
    // be started again.
    boolean initial = request.silent;

    request.silent  = false;
    request.engaged  = false;

    if (completionHandler != null && initial == false)
    {
      try
      {
        completionHandler.onResponse (context);
      }
      catch (Exception e)
      {
        e.printStackTrace ();
      }
    }
  }

  public void start (SnmpRequest request_, SNMP_Session session_, ResponseListener completionHandler_, ExceptionHandler listener_, boolean sequential_, Vector queue_) throws RuntimeException
  {
    session  = session_;
    request  = request_;
    sequential = sequential_;
    completionHandler = completionHandler_;
    listener = listener_;
    queue    = queue_;

    // The check and the set share one lock, so two concurrent starts of the same request cannot
    // both pass.
    synchronized (queueLock)
    {
      if (request_.engaged  == true)
        throw new IllegalArgumentException ("SNMP Request Is Engaged");

      request_.engaged  = true;
    }
    
    try
    {
      if (request.variables == null)
        throw new IllegalArgumentException ("SNMP Request is Uninitialized");

      context  = new ResponseEvent (request, session);

      if (request.variables.isEmpty () == true)
      {
        complete (true);
        return;
      }

      // The request's maxVariables is used if it is not negative, otherwise the session's
      // maxRepetitions. 0 means all variables, and the value is capped at the count; 10 variables
      // with maxVariables 4 gives 4.
      int maxVars;
     
      if (request.maxVariables  >= 0)
        maxVars = request.maxVariables ;
      else
        maxVars = session.maxRepetitions;
      
      if (maxVars == 0)
        maxVars = request_.variables.size ();
      
      if (request_.variables.size () < maxVars)
        maxVars = request_.variables.size ();
      
      JSnmpConfig.setMaxClerks (maxVars);

      recordResult = (request_.recordResult == null) ? session.getBulkEnabled () : request_.recordResult.booleanValue ();
      splitOnFailure = (request_.splitOnFailure == null) ? session.getRetryOnError () : request_.splitOnFailure.booleanValue ();

      int timeoutVal  = (request.timeout  > 0) ? request.timeout  : session.timeout;
      int retriesVal = (request.retries  > 0) ? request.retries  : session.retries;

      timeout = new SnmpRequestContext (timeoutVal, retriesVal, 0L);
     
      firstBatch = createBatches (maxVars);

      try
      {
        sendResult = session.getTargetFor (request);
      }
      catch (Exception e)
      {
        context.exception  = new SnmpException (session, e.getMessage ());
        context.exception.varBinds = context;
        complete (true);
        return;
      }
      
      // Sending begins only here, once the target reports ready. A connection error instead
      // completes the request with an exception, and a ConnectionFailedException sets errorIndex
      // 112.
      sendResult.addListener (new SessionListener ()
      {
        public void onResult (int retryCnt, Exception error)
        {
          if (error == null)
          {
            send ();
          }
          else
          { 
            context.exception  = new SnmpException (session, error.getMessage ());
            
            if (error instanceof ConnectionFailedException)
              context.exception.errorIndex = 112;
            
            context.exception.varBinds = context;
            complete (true);
          }
        }
      });
    }
    catch (RuntimeException e)
    {
      // Releases engaged after any setup failure so the request is not left locked, then rethrows.
      request_.engaged  = false;
      throw e;
    }
  }

  /**
   * Chunks the variables with a shorter last batch: 10 variables at 4 gives remainder 2 and
   * batches of 4, 4 and 2. Bindings are taken by position from context.variables, so context must
   * exist first, and maxVars must be above zero or the modulo throws.
   */
  public SnmpRequestBatch createBatches (int maxVars) 
  {
    int vars       = request.variables.size ();
    int remainder = vars % maxVars;
    int batchCount = vars / maxVars;
    SnmpRequestBatch result  = null;
    SnmpRequestBatch prev    = null;

    if (remainder != 0)
      batchCount++;

    for (int f = 0; f < batchCount; f++)
    {
      SnmpRequestBatch batch = new SnmpRequestBatch (this);
      
      if (result == null)
        result = batch;

      if (prev != null)
        prev.next = batch;

      prev = batch;

      batch.varBinds = new Vector (maxVars);

      int count = maxVars;
      
      if (f == batchCount - 1 && remainder > 0)
        count = remainder;

      for (int g = 0; g < count; g++)
      {
        batch.varBinds.add (context.variables.elementAt (f * maxVars + g));
      }
    }
    
    this.batchCount = batchCount;
    
    return result;
  }

  public void send () 
  {

    if (queue != null)
    {
      synchronized (queue) 
      {
        if (queue.contains (this) == false)
          queue.add (this);

        // only the request at the head of the queue is sent now
        if (this != queue.elementAt (0))
          return;
      }
    }

    requestId = SNMP_Session.nextId ();

    session.fireEvent (SNMP_Session.EVENT_SEND, request, null);
    
    // Sequential mode sends only the first batch, and batchComplete sends each next one. Otherwise
    // every batch goes out now, 10 ms apart, without waiting for replies.
    if (this.sequential)
    {
      firstBatch.execute ();
    }
    else
    {
      sendBatchesSequentially ();
    }
  }

  /**
   * Leaves the queue before waking the next runner, so that runner finds itself at the head and
   * sends.
   */
  public void finishRequest () 
  {
    if (queue != null)
    {
      SnmpRequestRunner next = null;
    
      synchronized (queue) 
      {
        queue.remove (this);
        
        try
        {
          next = (SnmpRequestRunner)queue.elementAt (0);
        }
        catch (Exception e) { }
      }
      
      if (next != null)
        next.send ();
    } 

    if (recordResult == true)
      session.getMib ().storeResults (context.variables, context.request.type, context, requestId, SNMP_Session.nextId ());
    
    if (context.exception  != null && context.exception.isTransient ())
      session.fireEvent (SNMP_Session.EVENT_ERROR, request, context.exception);
    else
      session.fireEvent (SNMP_Session.EVENT_RECEIVE, request, context.exception);

    complete (false);
  }

  public void sendBatchesSequentially () 
  {
    SnmpRequestBatch batch = firstBatch;
    
    while (batch != null)
    {
      try { Thread.sleep (10); } catch (Exception ex) {}
      batch.execute ();
      batch = batch.next;
    }
  }

  public boolean allBatchesComplete () 
  {
    return batchCount == 0;
  }

  public void batchComplete (SnmpRequestBatch batch) 
  {
    batchCount--;

    if (allBatchesComplete ())
    {
      finishRequest ();
    }
    else
    {
      if (sequential && batch.next != null)
        batch.next.execute ();
    }
  }

  /**
   * Only the first failure is kept. In sequential mode a failure ends the request at once and
   * later batches are never sent; otherwise the request ends when the last batch reports.
   */
  public void batchFailed (SnmpRequestBatch batch, SnmpException exception) 
  {
    batchCount--;

    if (context.exception  == null) 
      context.exception  = exception;

    if (sequential || allBatchesComplete ())
      finishRequest ();
  }
}
