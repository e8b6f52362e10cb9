package unnamed;

/**
 * Counts the requests an AsyncSnmpHelper has under way and reports their errors to the handler.
 */
public class AsyncSnmpBlocker {
    public ExceptionHandler handler;
    public int pending = 0;

    public AsyncSnmpBlocker(ExceptionHandler handler) {
        this.handler = handler;
    }

    public synchronized void block() {
        pending++;
    }

    public synchronized void unblock() {
        pending--;
        notifyAll();
    }

    public synchronized void onError(VmSnmpException e) {
        if (handler != null) {
            handler.onError(e);
        }
    }

    /** Waits until no request is under way. */
    public synchronized void awaitUnblocked() {
        while (pending > 0) {
            try {
                wait();
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    public Object getBundle() {
        return handler;
    }
}
