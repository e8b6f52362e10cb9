/*
 * One batch of variable bindings within a request run by SnmpRequestRunner. execute places a Get,
 * Get Next, Set or Inform order through the default session context and registers this batch as
 * its listener. Each per-variable callback reaches applyResult, which records errors, loads the
 * value and counts down pending. At zero, completeIfDone resends, reports success, splits, or
 * reports failure to the runner. Batches are linked through next.
 */
package unnamed;

import jaltatia.snmp.SNMP_Session;

import java.util.Enumeration;
import java.util.Vector;

public class SnmpRequestBatch implements ItemChangeListener
{
  public Vector         varBinds;
  public int            pending;
  public int            responseCount;
  /**
   * -1 means no failing position was recorded, and buildException then names no binding.
   */
  public int            firstErrorIndex;
  public SnmpRequestBatch next;
  public int            errorStatus;
  public boolean        hasNullValue;
  /**
   * Not reset by execute, so once set it persists across resends of this batch.
   */
  public boolean        errorSeen;
  private final SnmpRequestRunner   owner;

  public SnmpRequestBatch (SnmpRequestRunner owner_)
  {
    owner           = owner_;
    responseCount   = 0;
    firstErrorIndex = -1;
    next            = null;
    errorStatus     = 0;
    hasNullValue    = false;
    errorSeen       = false;
  }

  public void removeFailed () 
  {
    VarBind failed[] = (VarBind[])varBinds.toArray (new VarBind[0]);

    for (int f = 0; f < failed.length; f++) 
    {
      if (isFailure (failed[f].status)) 
      {
        varBinds.remove (failed[f]);
      }
    }
  }

  public String[] getOidNames () 
  {
    String result[] = new String[varBinds.size ()];

    for (int f = 0; f < result.length; f++) 
    {
      result [f] = (((VarBind)varBinds.elementAt (f)).chained.getOid ()).toString ();
    }

    return result;
  }

  public Object[] getValues () 
  {
    Object result[] = new Object[varBinds.size ()];

    for (int f = 0; f < result.length; f++) 
    {
      result [f] = ((VarBind)varBinds.elementAt (f)).chained.encodeValue ();
    }

    return result;
  }

  public byte[] getTypes () 
  {
    byte result[] = new byte[varBinds.size ()];

    for (int f = 0; f < result.length; f++) 
    {
      result [f] = ((VarBind)varBinds.elementAt (f)).chained.getType ();
    }

    return result;
  }

  public void execute () 
  {
    hasNullValue = false;
    pending      = varBinds.size ();
    responseCount    = 0;
    errorStatus        = 0;
    firstErrorIndex    = -1;

    String oids[] = getOidNames ();

    if ("Get" == owner.request.type) 
    {
      SNMP_Session.defaultContext.placeGetOrder (owner.sendResult, owner.timeout, true, oids, this, 0);
    }
    else if ("Get Next" == owner.request.type) 
    {
      SNMP_Session.defaultContext.placeGetNextOrder (owner.sendResult, owner.timeout, true, oids, this, 0);
    }
    else 
    {
      // Only Set and Send Inform carry types and values; any other type reaching this branch
      // places no order.
      Object values[] = getValues ();
      byte types[] = getTypes ();

      if ("Set" == owner.request.type) 
      {
        SNMP_Session.defaultContext.placeSetOrder (owner.sendResult, owner.timeout, true, oids, types, values, this, 0);
      }
      else if ("Send Inform" == owner.request.type) 
      {
        SNMP_Session.defaultContext.placeInformOrder (owner.sendResult, owner.timeout, owner.request.informUptime, owner.request.informTrapOid, oids, types, values, this, 0);
      }
    } 
  }

  public Vector getChainedVarBinds () 
  {
    Vector result = new Vector ();

    for (Enumeration f = varBinds.elements (); f.hasMoreElements ();) 
    {
      VarBind binding = (VarBind)f.nextElement ();
      result.add (binding.chained);
    }

    return result;
  }

  public SnmpException buildException (int position, int status) 
  {
    VarBind binding = null;

    if (position >= 0)
    {
      binding = ((VarBind)varBinds.elementAt (position)).chained;
    }
    SnmpException e = new SnmpException (owner.session, binding, status, owner.context);
    e.attemptedVars = getChainedVarBinds ();
    return e;
  }

  public boolean isFailure (int status) 
  {
    return  status != 0 && 
            status != 120 &&
            status != 121;
  }

  /**
   * Halves the bindings, so 5 become 2 and 3, and chains first, then second, then this batch's
   * next. batchCount rises by one because one batch becomes two. The second half is sent here only
   * when not sequential; otherwise it is sent later through next.
   */
  public void split () 
  {
    SnmpRequestBatch firstBatch = new SnmpRequestBatch (owner);
    SnmpRequestBatch secondBatch    = new SnmpRequestBatch (owner);

    firstBatch.varBinds  = new Vector ();
    secondBatch.varBinds = new Vector ();

    int splitSize = varBinds.size () / 2;
    int firstPosition = 0; 

    while (firstPosition < splitSize)
    {
      firstBatch.varBinds.add (varBinds.elementAt (firstPosition++));
    }
    
    while (firstPosition < varBinds.size ())
    {
      secondBatch.varBinds.add (varBinds.elementAt (firstPosition++));
    }

    firstBatch.next  = secondBatch;
    secondBatch.next = next;
    owner.batchCount++;
    firstBatch.execute ();
    
    if (owner.sequential == false)
      secondBatch.execute ();
  }

  public int abs (int val) 
  {
    if (val < 0)
      return -val;

    return val;
  }

  /**
   * Failure is judged on abs(status). A zero or negative status, or a fatal one, records the first
   * failing position and status only once. Other failures set errorSeen and overwrite errorStatus.
   * responseCount counts failures only.
   */
  public void applyResult (int position, PduVarBind newVar, int status) 
  {
    boolean isError = isFailure (abs (status));;

    if (isError)
    {
      if (status <= 0 || SnmpException.isFatalError (status))
      {
        if (firstErrorIndex == -1)
        {
          firstErrorIndex = position;
          status = abs (status);
          errorStatus = status;
        }
      }
      else
      {
        errorSeen  = true;
        errorStatus = status;
      }
      
      responseCount++;
    }
    
    if (newVar == null && isError == false && owner.request.continueOnError)
      hasNullValue = true;

    ((VarBind)varBinds.elementAt (position)).load (newVar, status);

    // Per-variable errors reach the listener only under continueOnError and before any non-fatal
    // error. Exceptions thrown by the listener are ignored.
    if (isError && errorSeen == false && owner.request.continueOnError)
    {
      SnmpException se = buildException (position, status);
      
      try 
      { 
        owner.listener.onError (se); 
      } 
      catch (Exception ex) {}
    }

    if (--pending == 0)
    {
      completeIfDone ();
    }
  }

  /**
   * A null value triggers removeFailed and a resend first. Success needs no non-fatal error and
   * either no failures or continueOnError. Next, an errorStatus of 1 with splitOnFailure and two
   * or more bindings splits the batch. Anything else fails it with the first recorded error.
   */
  public void completeIfDone () 
  {
    if (hasNullValue) 
    {
      removeFailed ();
      execute ();
    }
    else if (errorSeen == false && (responseCount == 0 || owner.request.continueOnError)) 
    {
      owner.batchComplete (this);
    }
    else if (errorStatus == 1 && owner.splitOnFailure && varBinds.size () >= 2) 
    {
      split ();
    }
    else 
    {
      SnmpException e = buildException (firstErrorIndex, errorStatus);

      owner.batchFailed (this, e);
    }
  }

  public void onItemChanged (int position, PduVarBind newVar)
  {
    applyResult (position, newVar, 0);
  }

  public void onItemMoved (int position, int status) 
  {
    applyResult (position, null, status);
  }
}
