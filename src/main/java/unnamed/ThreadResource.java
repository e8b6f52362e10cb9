package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * A ThreadResource is a pooled worker thread.  Rather than creating a thread every time a job comes in, jobs are
 * stored in the named pool's buffer until a thread picks them up.  Delay statistics are kept for every job taken.
 */
public class ThreadResource extends Thread 
  {
  /**
   * Maps each pool name to its PortEntry. portNumber acts as the maximum thread count and slot as
   * the thread priority.
   */
  public static Hashtable pools = new Hashtable();
  public static boolean reuseThreads = true;
  public PortEntry pool;
  /**
   * These statistics cover all pools together, not each pool separately.
   */
  public static long maxDelay = 0;    // stats
  public static float averageDelay = 0;    // stats
  public static float jobCount = 0;    // stats

  /**
   * Repeat calls with the same maximum and priority return false, while differing values throw.
   * Returns true only when the pool is created.
   */
  public static synchronized boolean createPool(String name, int portNumber, int slot)
    {
    PortEntry pe = (PortEntry) pools.get(name);
    if (pe != null)
      {
      if (portNumber != pe.portNumber)
        throw new IllegalArgumentException("ThreadPool already exists with different max threads");
      if (slot != pe.slot)
        throw new IllegalArgumentException("ThreadPool already exists with different thread priority");
      return false;
      }

    pe = new PortEntry(name, portNumber, slot);
    pools.put(name, pe);

    return true;
    }

  /**
   * execute the new job against a resource pool.  The creation time of the job is recorded and stored so that stats
   * can be compiled as to how long a job is stored before a thread picks it up.
   *
   * @param name   The pool name to execute the job against
   * @param job    The runnable job to execute.
   */
  public static synchronized void execute(String name, Runnable job)
    {
    PortEntry pe = (PortEntry) pools.get(name);

    if (pe == null)
      throw new IllegalArgumentException("ThreadPool named " + name + " does not exist");

    Long currentTime = new Long(System.currentTimeMillis());
    Pair pair = new Pair(currentTime, job);
    // The job is queued before a thread is considered, so a new thread finds work at once.
    pe.buffer.put(pair);
    // Threads are started only up to portNumber. Beyond that, jobs wait for an existing worker.
    if (pe.count < pe.portNumber)
      {
      if (pe.buffer.size() > 0)         // possibility of delay
        {
        if (Log2.getLogger().isLoggable(4))
          Log2.getLogger().debug("Creating new ThreadResource for ThreadPool " + pe.name);

        Thread c = new ThreadResource(pe);
        // count is raised under the class lock. releaseResource lowers it under the same lock.
        pe.count++;
        c.start();
        }
      }
    }

  /**
   * This method is called by the ThreadResource Thread when it is ready for another job.  If threads are not reused
   * and there are no jobs left, then the current ThreadResource will finish executing.
   */
  public static Runnable nextJob(ThreadResource r)
    {
    // Only one worker per pool waits in take at a time. The others wait for this monitor.
    synchronized (r.pool)
      {
      if (reuseThreads)
        {
        // by calling the blocking take method, execute only when there is data available for us.  If we
        // passed in a null value, then we know to destroy the thread.
        Pair pair = null;
        pair = (Pair) r.pool.buffer.take();

        // A Pair with a null time is the release marker that releaseAllThreads puts in the buffer.
        if (pair.first == null)         // a dummy job requesting release of the thread
          {
          releaseResource(r);
          return null;
          }
        recordStats(r, pair);

        return (Runnable) pair.second;
        }
      else
        {
        // Without reuse, a worker finishes as soon as the buffer is empty.
        if (r.pool.buffer.size() > 0)
          {
          Pair pair = null;
          pair = (Pair) r.pool.buffer.take();

          if (pair.first == null)         // a dummy job requesting release of the thread
            {
            releaseResource(r);
            return null;
            }
          recordStats(r, pair);

          return (Runnable) pair.second;
          }
        releaseResource(r);
        }
      return null;
      }
    }

  private static void releaseResource(ThreadResource r)
    {
    if (Log2.getLogger().isLoggable(4))
      Log2.getLogger().debug("Releasing ThreadResource for ThreadPool " + r.pool.name);

    int remaining;
    synchronized (ThreadResource.class)
      {
      remaining = --r.pool.count;
      }
    if (remaining == 0)
      {
      if (Log2.getLogger().isLoggable(4))
        Log2.getLogger().debug("ThreadPool " + r.pool.name + " is empty");
      }
    }

  public static void recordStats(ThreadResource r, Pair pair)
    {
    // Example: a job queued at 1000 ms and taken at 1250 ms gives a delay of 250.
    long delay = System.currentTimeMillis() - ((Long) pair.first).longValue();
    String name = r.pool.name;
    if (delay > maxDelay)
      maxDelay = delay;
    // Running mean: an average of 100 over 3 jobs plus a delay of 200 gives (300 + 200) / 4 = 125.
    averageDelay = (averageDelay * jobCount + delay) / (++jobCount);
    if (Log2.getLogger().isLoggable(4))
      Log2.getLogger().info(
          "ThreadResource.recordStats() - A job in " + name + " was delayed " + delay + " milliseconds in the ThreadPool");
    }

  /**
   * Queues one release marker per maximum thread count in every pool, however many workers are
   * running.
   */
  public static synchronized void releaseAllThreads()
    {
    if (Log2.getLogger().isLoggable(4))
      Log2.getLogger().debug("ThreadResource releasing all threads: " + pools);

    Enumeration poolsEnum = pools.elements();
    while (poolsEnum.hasMoreElements())
      {
      PortEntry pe = (PortEntry) poolsEnum.nextElement();
      int number = pe.portNumber;
      for (int i = 0; i < number; i++)
        {
        if (Log2.getLogger().isLoggable(4))
          Log2.getLogger().info("ThreadResource.releaseAllThreads() - adding dummy job");
        pe.buffer.put(new Pair(null, null));
        }
      }
    }

  /**
   * create a worker thread bound to the given resource pool.
   */
  public ThreadResource(PortEntry pe)
    {
    // count + 1 numbers this thread because count is raised only after construction. Example:
    // "ThreadResource (P) : 2/5".
    super("ThreadResource (" + pe.name + ") : " + (pe.count + 1) + "/" + pe.portNumber);

    // The flag is static and every new thread resets it. outback.noReuseThreads disables reuse
    // only where isReuseSupported is false.
    if (PlatformType.isReuseSupported())
      ThreadResource.reuseThreads = true;
    else
      ThreadResource.reuseThreads = !Boolean.getBoolean("outback.noReuseThreads");

    if (Log2.getLogger().isLoggable(4))
      Log2.getLogger().info("ThreadResource creation. " + pe.name + " Bound Resources:" + (pe.count + 1)
          + " outback.reuseThreads: " + reuseThreads);

    pool = pe;
    setPriority(pe.slot);
    }

  /**
   * run jobs taken from the pool until no further job is handed out.
   */
  public void run()
    {
    if (Log2.getLogger().isLoggable(4))
      Log2.getLogger().info("ThreadResource.run(): thread is starting");

    try
      {
      Runnable job = nextJob(this);
      // A null job ends the thread, and its slot has already been released in nextJob.
      while (job != null)
        {
        try
          {
          job.run();
          }
        catch (OutOfMemoryError e)
          {
          System.gc();
          System.runFinalization();
          if (Log2.getLogger().isLoggable(1))
            {
            Log2.getLogger().error("ThreadResource.run() : Caught Exception (" + e.getMessage() + ") and aborting current execution");
            e.printStackTrace();
            }
          }
        catch (Exception e)
          {
          e.printStackTrace();
          if (Log2.getLogger().isLoggable(1))
            {
            Log2.getLogger().error("ThreadResource.run() : Caught Exception (" + e.getMessage() + ") and aborting current execution");
            e.printStackTrace();
            }
          }

        job = nextJob(this);
        }
      }
    catch (ThreadDeath t)
      {
      // ThreadDeath bypasses nextJob, so the pool count is lowered here before rethrowing.
      synchronized (ThreadResource.class)
        {
        pool.count--;
        }

      if (Log2.getLogger().isLoggable(4))
        Log2.getLogger().info("ThreadResource.run(): thread is exiting");
      throw t;
      }

    if (Log2.getLogger().isLoggable(4))
      Log2.getLogger().info("ThreadResource.run(): thread is exiting");
    }
  }
