package unnamed;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Runs one task after a delay; scheduling again or cancelling drops the
 * task still waiting.
 */
public class Delayer {
    public static Timer timer = new Timer("Delayer", true);
    public TimerTask pending = null;

    public synchronized void schedule(final Runnable task, int delay) {
        cancel();
        pending = new TimerTask() {
            public void run() {
                synchronized (Delayer.this) {
                    if (pending != this)
                        return;
                    pending = null;
                }
                task.run();
            }
        };
        timer.schedule(pending, delay);
    }

    public synchronized void cancel() {
        if (pending != null)
            pending.cancel();
        pending = null;
    }

    public synchronized boolean hasPendingTask() {
        return pending != null;
    }
}
