package unnamed;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Runs one task after a delay; scheduling again replaces the pending task.
 */
public class Delayer {

  public Timer timer = null;
  public TimerTask pending = null;

  public synchronized void schedule(final Runnable task, int delay) {
    cancel();
    if (timer == null) timer = new Timer(true);
    pending = new TimerTask() {
      public void run() {
        synchronized (Delayer.this) {
          if (pending == this) pending = null;
        }
        task.run();
      }
    };
    timer.schedule(pending, delay);
  }

  public synchronized void cancel() {
    if (pending != null) pending.cancel();
    pending = null;
  }

  public synchronized boolean hasPendingTask() {
    return pending != null;
  }
}
