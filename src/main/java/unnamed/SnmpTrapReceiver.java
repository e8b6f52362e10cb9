/*
 * Receives datagrams on a UDP socket in its own thread and passes each one, with the port field,
 * to SnmpTrapReceiverQueue.enqueueTrap. The loop runs only while receiverThread names the current
 * thread. stop ends it by clearing that field, closing the socket to unblock receive, and queuing
 * a stop marker in the queue. A receive failure while not stopped can lead to restartSocket, which
 * binds a new socket on the same port or throws an Error when it cannot.
 */
package unnamed;

import com.ms.security.PermissionID;
import com.ms.security.PolicyEngine;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketException;

import netscape.security.PrivilegeManager;

public class SnmpTrapReceiver implements Runnable 
  {
  private DatagramSocket socket = null;      // receiver socket
  private int port = 0;                      // port
  private SnmpTrapReceiverQueue queue = null;
  private Thread receiverThread = null;
  /**
   * Every packet in run is built over this same array, so enqueueTrap copies the bytes out before
   * the next receive overwrites them.
   */
  private byte[] buffer;
  /**
   * Lets run tell an IOException caused by stop's close apart from a real socket failure.
   */
  private boolean stopped = false;
  private int length;

  /**
   * stopped is set before the socket closes, so the IOException this raises in run is logged as a
   * normal close instead of triggering restartSocket.
   */
  public void stop() 
    {
    if (Log2.getLogger().isLoggable(4))
      Log2.getLogger().debug("Stopping the SnmpTrapReceiver");

    stopped = true;
    receiverThread = null;
    socket.close();
    // Sends the marker that ends SnmpTrapReceiverQueue.run.
    queue.stop();
    }

  public void run()
    {
    if (Log2.getLogger().isLoggable(4))
      Log2.getLogger().info("SnmpTrapReceiver.run(): thread is starting");

    // Assert privilege for local socket creation.
    if (PlatformType.getPlatformType() == 1)
      {
      // Platform type 1 enables the connect and listen privileges, type 2 asserts the NETIO
      // permission, and any other type does neither.
      PrivilegeManager.enablePrivilege("UniversalConnect");
      PrivilegeManager.enablePrivilege("UniversalListen");
      }
    else if (PlatformType.getPlatformType() == 2)
      {
      PolicyEngine.assertPermission(PermissionID.NETIO);
      }

    try
      {
      // This is asserted again at the start of the try block, but only the connect privilege on
      // type 1.
      if (PlatformType.getPlatformType() == 1)
        {
        PrivilegeManager.enablePrivilege("UniversalConnect");
        }
      else if (PlatformType.getPlatformType() == 2)
        {
        PolicyEngine.assertPermission(PermissionID.NETIO);
        }

      // Clearing receiverThread in stop, or assigning another thread to it, ends this loop after
      // the current iteration.
      while (receiverThread == Thread.currentThread())
        {
        try
          {
          // sit, blocked on the datagram socket.
          DatagramPacket packet = new DatagramPacket(buffer, length);
          try
            {
            // Blocks until a datagram arrives, which is read into buffer up to length bytes.
            socket.receive(packet);

            if (JSnmpConfig.isDumpPackets() && Log2.getLogger().isLoggable(4))
              Log2.getLogger().info("INCOMING PACKET\n" + AddressFormatter.formatBytes(packet.getData()) + "\n");

            queue.enqueueTrap(packet, port);
            }
          catch (IOException e)
            {
            if (stopped) // the correct time to get this call is when stopped
              {
              Log2.getLogger().notice("The SnmpTrapReceiver socket has closed.");
              }
            else // we lost the socket for another reason
              {
              // On platform type 1 a failure gets one immediate retry of the receive while
              // receiverThread is set, and only a second failure restarts the socket.
              if (PlatformType.getPlatformType() == 1)
                {
                if (receiverThread != null)
                  {
                  try
                    {
                    socket.receive(packet);
                    if (JSnmpConfig.isDumpPackets() && Log2.getLogger().isLoggable(4))
                      Log2.getLogger()
                          .info("INCOMING PACKET\n" + AddressFormatter.formatBytes(packet.getData()) + "\n");
                    queue.enqueueTrap(packet, port);
                    }
                  catch (IOException ioe)
                    {
                    if (Log2.getLogger().isLoggable(1))
                      {
                      Log2.getLogger().error(ioe.getMessage());
                      }
                    restartSocket();
                    }
                  }
                }
              else
                {
                // On other platforms the error is logged and the socket is replaced at once.
                if (Log2.getLogger().isLoggable(1))
                  {
                  Log2.getLogger().error(e.getMessage());
                  }
                restartSocket();
                }
              }
            }
          }
        catch (OutOfMemoryError e)
          {
          // The packet being handled is dropped and memory is reclaimed, and then the loop goes
          // back to receiving.
          System.gc();
          System.runFinalization();
          }
        catch (ThreadDeath t)
          {
          if (Log2.getLogger().isLoggable(4))
            Log2.getLogger().info("SnmpTrapReceiver.run(): thread is exiting");
          // Rethrown so the thread can still die; the finally block logs the exit as well.
          throw t;
          }
        }
      }
    finally
      {
      if (Log2.getLogger().isLoggable(4))
        Log2.getLogger().info("SnmpTrapReceiver.run(): thread is exiting");
      }
    }

  private void restartSocket() 
    {
    // Closes the failed socket and binds a new one on the same port with the buffer sizes from
    // SnmpServiceLocator. A SocketException or SecurityException becomes an Error, which leaves
    // run because run catches only OutOfMemoryError and ThreadDeath.
    if (!stopped) // if the internal state is stopped that means it was closed
                  // deliberately and thus this is *not* a concern
      {

      try
        {
        Log2.getLogger().warn("SNMP trap receiver communication layer encountered socket failure.");
        if (Log2.getLogger().isLoggable(1))
          {
          // print the current stack trace
          Thread.currentThread();
          Thread.dumpStack();
          }

        socket.close();

        // Rebinding to port keeps traps arriving at the same address after recovery.
        socket = new DatagramSocket(port);
        SnmpServiceLocator.setSocketBufferSizes(socket);
        Log2.getLogger().warn("SNMP trap receiver communication layer restarted successfully.");
        }
      catch (SocketException e)
        {
        throw new Error("SNMP trap receiver communication layer cannot re-establish communication (" + e.getMessage()
            + "); SNMP trap receiver is inactive.");
        }
      catch (SecurityException e)
        {
        throw new Error("SNMP trap receiver communication layer cannot re-establish communication (" + e.getMessage()
            + "); SNMP trap receiver is inactive.");
        }
      }
    }

  public void finalize()
    {
    // Runs stop when the garbage collector finalizes the receiver.
    stop();
    }
  }
