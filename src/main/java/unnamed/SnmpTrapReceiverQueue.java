/*
 * Takes raw trap datagrams from the receiver and trims each one to the length implied by its ASN.1
 * sequence header. It then offers the trap to every Connection in the static listeners Vector.
 * With no listeners, or once every listener has reported onFailure, the packet and its port go
 * into jobQueue. run, on the queue's own thread, takes entries from jobQueue and passes them to
 * handler.incomingTrap until it takes a Pair whose first element is null, as sent by stop.
 */
package unnamed;

import com.ms.security.PermissionID;
import com.ms.security.PolicyEngine;

import java.net.DatagramPacket;
import java.util.Vector;

import netscape.security.PrivilegeManager;

public class SnmpTrapReceiverQueue implements Runnable
  {
  private SnmpServiceLocalImpl handler = null;
  private Thread thread = null;
  private RingBuffer jobQueue = null;
  /**
   * Static, so it is shared by all queues; enqueueTrap iterates over a clone, so later changes do
   * not affect a delivery already in progress.
   */
  public static Vector listeners = new Vector();

  public void enqueueTrap(DatagramPacket dp, int port)
    {
    AsnInputStream ais = null;

    // check the length of the packet
    int blockLength = 8;
    ais = new AsnInputStream(dp.getData());
    int messageLength = 0;
    try
      {
      // The length after the sequence header plus the reader position gives the header-and-content
      // size, and blockLength adds 8 more, capped at the array size. For example, content 40 read
      // at position 2 gives 50 bytes out of a 1500-byte buffer.
      messageLength = ais.readSequenceLength(); // this is the length after the
                                                // sequence specifier
      messageLength += ais.getPosition(); // this is the position header -- block
                                       // length
      messageLength += blockLength;
      if (messageLength > dp.getData().length)
        messageLength = dp.getData().length;
      }
    catch (Exception e)
      {
      // If the header cannot be parsed, the whole received array is kept.
      messageLength = dp.getData().length;
      }

    // rebuild the data packet
    try
      {
      // A negative computed length fails here and is caught as NegativeArraySizeException below. A
      // fresh array is needed because the receiver reuses its buffer for the next datagram.
      byte[] data = new byte[messageLength];
      System.arraycopy(dp.getData(), 0, data, 0, messageLength);

      // The port travels as the Pair's second element, and run unboxes it for incomingTrap.
      Pair pair = new Pair(new DatagramPacket(data, messageLength, dp.getAddress(), dp.getPort()), new Integer(port));

      SessionListener sl = new SessionListener()
        {
        // count holds the listeners that have not yet failed.
        public int count = 0;
        public Pair pair = null;

        public void onPacket(Pair pair)
          {
          this.pair = pair;

          Vector targets = (Vector) SnmpTrapReceiverQueue.listeners.clone();
          count = targets.size();
          // With no listeners the packet goes straight to jobQueue.
          if (count == 0)
            SnmpTrapReceiverQueue.getJobQueue(SnmpTrapReceiverQueue.this).put(this.pair);
          else
            for (int i = 0; i < targets.size(); i++)
              {
              Connection sa = (Connection) targets.elementAt(i);
              // The session is passed to each listener so that it can report back through
              // onFailure.
              sa.deliver(this);
              }

          }

        public void onFailure(int status, Exception e)
          {
          // The put happens only on the failure that brings count to zero, which is after every
          // listener targeted in onPacket has failed.
          if (--count == 0)
            SnmpTrapReceiverQueue.getJobQueue(SnmpTrapReceiverQueue.this).put(pair);
          }
        };
      sl.onPacket(pair);
      }
    catch (OutOfMemoryError e)
      {
      // The copy and delivery are retried once after a garbage collection. A second
      // OutOfMemoryError empties jobQueue, dropping every trap that was waiting there.
      Log2.getLogger().notice(
          "SNMP service trap queue is in a out-of memory condition.  Running the garbage collector to reclaim memory.");
      System.gc();
      try
        {
        byte[] data = new byte[messageLength];
        System.arraycopy(dp.getData(), 0, data, 0, messageLength);

        Pair pair = new Pair(new DatagramPacket(data, messageLength, dp.getAddress(), dp.getPort()), new Integer(port));

        SessionListener sl = new SessionListener()
          {
          public int count = 0;
          public Pair pair = null;

          public void onPacket(Pair pair)
            {
            this.pair = pair;

            Vector targets = (Vector) SnmpTrapReceiverQueue.listeners.clone();
            count = targets.size();
            if (count == 0)
              SnmpTrapReceiverQueue.getJobQueue(SnmpTrapReceiverQueue.this).put(this.pair);
            else
              for (int i = 0; i < targets.size(); i++)
                {
                Connection sa = (Connection) targets.elementAt(i);
                sa.deliver(this);
                }

            }

          public void onFailure(int status, Exception e)
            {
            if (--count == 0)
              SnmpTrapReceiverQueue.getJobQueue(SnmpTrapReceiverQueue.this).put(pair);
            }
          };
        sl.onPacket(pair);
        }
      catch (OutOfMemoryError ee)
        {
        jobQueue.clear();
        System.gc();
        Log2.getLogger()
            .warn("SNMP service trap queue is in a out-of memory condition.  All outstanding traps are void and cancelled.");
        }
      }
    catch (NegativeArraySizeException e)
      {
      // Reached when the header gives a negative length; the trap is logged with its source
      // address and dropped.
      Log2.getLogger().warn(
          "(7) SNMP service received invalid trap/inform PDU from " + AddressFormatter.formatAddress(dp.getAddress().getAddress()) + ".  Trap discarded.");
      }
    }

  public void stop()
    {
    // A Pair with a null first element is the signal for run to leave its loop.
    jobQueue.put(new Pair(null, null));
    }

  public void run()
    {
    if (Log2.getLogger().isLoggable(4))
      Log2.getLogger().info("SnmpTrapReceiverQueue.run(): thread is starting");

    // The same platform-dependent privileges as in the receiver are asserted for this thread.
    if (PlatformType.getPlatformType() == 1)
      {
      PrivilegeManager.enablePrivilege("UniversalConnect");
      PrivilegeManager.enablePrivilege("UniversalListen");
      }
    else if (PlatformType.getPlatformType() == 2)
      {
      PolicyEngine.assertPermission(PermissionID.NETIO);
      }

    boolean keepRunning = true;
    while (keepRunning)
      {
      try
        {
        Pair pair = null;
        // Each Pair is either a trap packet with its port or the stop marker.
        pair = (Pair) jobQueue.take();
        if (pair.first == null)
          keepRunning = false;
        else
          {
          // yield is static, so this yields the current thread whatever the field holds.
          thread.yield();
          Integer port = (Integer) pair.second;
          handler.incomingTrap((DatagramPacket) pair.first, port.intValue());
          }
        }
      catch (OutOfMemoryError e)
        {
        // The trap that was taken is lost, and the loop continues with the next entry.
        System.gc();
        System.runFinalization();
        }
      }

    if (Log2.getLogger().isLoggable(4))
      Log2.getLogger().info("SnmpTrapReceiverQueue.run(): thread is exiting");
    }

  /**
   * Static accessor that the anonymous SessionListener instances use to reach the enclosing
   * queue's jobQueue.
   */
  public static RingBuffer getJobQueue(SnmpTrapReceiverQueue pReceiver)
    {
    return pReceiver.jobQueue;
    }
  }
