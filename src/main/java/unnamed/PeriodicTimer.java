/*
 * Runs a background thread that sleeps for delay milliseconds and then calls onRefresh on each
 * registered ChartRefreshListener, repeating until stopped. start and startTimer stop any thread
 * already running before creating a new one. stop interrupts the thread and clears the field, and
 * the loop exits once it sees it is no longer the current thread. Exceptions thrown while firing
 * are logged, so one failed firing does not end the loop.
 */
package unnamed;

import jaltatia.javalog.LogManager;

import java.util.Vector;

public class PeriodicTimer {
   public long delay = 1000;
   public boolean running = false;  
   public volatile Thread thread = null;
   public Vector listeners = new Vector();
   /**
    * Applied only when a thread is started, so a change takes effect at the next start.
    */
   public int priority = Thread.MIN_PRIORITY;
  
   public void setDelay (long msec)
   {
      delay = msec;
   }

   public void setPriority (int priority)
   {
      this.priority = priority;
   }

   public void notifyListeners()
   {
      // Every listener must be a ChartRefreshListener. size is re-read on each step, so a listener
      // added during a pass is notified in that same pass.
      for (int i = 0; i < listeners.size(); ++i) {
         ((ChartRefreshListener) listeners.elementAt (i)).onRefresh (this);
      }
   }
   
   public void addListener (ChartRefreshListener listener)
   {
      listeners.addElement (listener);
   }

  /**
   * Start the timer.
   */
  public void start() {
    startTimer(false);
  }
  
  /**
   * With fireAfterStart true, the first firing happens at once instead of after the first delay.
   */
  public void startTimer (final boolean fireAfterStart)
  {
     if (thread != null) {
       stop();
     }

     thread = new Thread() {
        public void run()
        {
           // first fire
           if (fireAfterStart) {
              fireFor (PeriodicTimer.this);
           }
           // Comparing the field with this lets a replaced thread end by itself. After start, stop
           // and start again, the old thread is interrupted out of its sleep; if it was firing
           // instead, it finds the field pointing at the new thread on its next check.
           while (thread == this && !interrupted()) { // stopped: an interrupt during a fire may be swallowed by its requests
              try {
                 Thread.sleep (delay);
              }
              catch (InterruptedException ex) {
                 break;
              }
              fireFor (PeriodicTimer.this);
           }
        }
     };

     thread.setPriority (priority);
     thread.start();
  }

   private void fireSafely()
   {
      try {
         fire();
      }
      catch (Throwable ex) {
         LogManager.getDefaultLog().error ("Failed in: Timer_.timerExpiered_ ", ex);
      }
   }

  /**
   * Fire an event. The method is invoked repeatedly by timer.
   */
  public void fire() {
    notifyListeners();
  }
  
  /**
   * Stop the timer.
   */
  public void stop() {
    if (thread != null) { thread.interrupt(); thread = null; }
  }

  public static void fireFor (PeriodicTimer timer)
  {
     timer.fireSafely();
  }
}
