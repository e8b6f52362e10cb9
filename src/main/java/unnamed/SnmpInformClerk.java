/*
 * Relays a PDU response to an ItemChangeListener on a pooled thread. onVarBind or onError records
 * the outcome under the object's lock and queues this object in SnmpInformClerkPool. The pool's
 * worker then calls run, which forwards the outcome together with the id given at construction.
 */
package unnamed;

public class SnmpInformClerk implements PduResponseListener, Runnable
  {
  private ItemChangeListener agent = null;
  private int pduId = 0;
  private PduVarBind request = null;
  private int value = 0;
  private boolean hasRequest = false;

  public SnmpInformClerk(ItemChangeListener l, int i)
    {
    agent = l;
    pduId = i;
    request = null;
    value = 0;
    hasRequest = false;
    }

  public synchronized void onVarBind(PduVarBind vb2)
    {
    request = vb2;
    hasRequest = true;
    value = 0;
    ThreadResource.execute("SnmpInformClerkPool", this);
    }

  public synchronized void onError(int i)
    {
    request = null;
    hasRequest = false;
    value = i;
    ThreadResource.execute("SnmpInformClerkPool", this);
    }

  public void run()
    {
    if (Log2.getLogger().isLoggable(4))
      Log2.getLogger().info("SnmpInformClerk.run(): job started");

    int id;
    int val;
    synchronized (this)
      {
      id = pduId;
      val = value;
      }
    // A varbind stored by onVarBind goes to onItemChanged, while an error code stored by onError
    // goes to onItemMoved.
    if (hasRequest)
      agent.onItemChanged(id, request);
    else
      agent.onItemMoved(id, val);

    if (Log2.getLogger().isLoggable(4))
      Log2.getLogger().info("SnmpInformClerk.run(): job finished");

    agent = null;
    request = null;
    }

  static
    {
    // The pool is registered when the class loads, so it exists before the first callback calls
    // execute.
    ThreadResource.createPool("SnmpInformClerkPool", PduResponseListener.defaultValue, Thread.NORM_PRIORITY + 0);
    }
  }
