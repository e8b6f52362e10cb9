/*
 * Forwards one response or error to an ItemChangeListener on a named thread pool, which the static
 * initializer creates once at class load. Each callback stores its result under the object's lock
 * and submits this job. run copies the fields and calls onItemChanged for a response or
 * onItemMoved for an error, passing the stored request id.
 */
package unnamed;

/**
 * Passes a response or an error to the listener on a pooled thread.
 */
public class SnmpClerkJob implements PduResponseListener, Runnable
{
  static {
    ThreadResource.createPool("SnmpAtomicInspectionClerkPool",PduResponseListener.defaultValue,5);
  }

  private ItemChangeListener session;
  private int requestId;
  private PduVarBind response;
  private int errorStatus;
  private boolean isResponse;

  public SnmpClerkJob(ItemChangeListener session,int requestId) {
    this.session = session;
    this.requestId = requestId;
    this.response = null;
    this.errorStatus = 0;
    this.isResponse = false;
  }

  public synchronized void onVarBind(PduVarBind response) {
    this.response = response;
    this.isResponse = true;
    this.errorStatus = 0;
    ThreadResource.execute("SnmpAtomicInspectionClerkPool",this);
  }

  public synchronized void onError(int errorStatus) {
    this.response = null;
    this.isResponse = false;
    this.errorStatus = errorStatus;
    ThreadResource.execute("SnmpAtomicInspectionClerkPool",this);
  }

  public void run() {
    if (Log2.getLogger().isLevelEnabled(4)) {
      Log2.getLogger().debug("SnmpAtomicInspectionClerk.run(): job started");
    }

    int requestId;
    PduVarBind response;
    int errorStatus;
    // Copies under the same lock the callbacks use, so the id, response and status read together
    // come from one callback.
    synchronized (this) {
      requestId  = this.requestId;
      response = this.response;
      errorStatus = this.errorStatus;
    }
    if (isResponse) {
      session.onItemChanged(requestId,response);
    }
    else {
      session.onItemMoved(requestId,errorStatus);
    }

    if (Log2.getLogger().isLevelEnabled(4)) {
      Log2.getLogger().debug("SnmpAtomicInspectionClerk.run(): job finished");
    }
  }
}
