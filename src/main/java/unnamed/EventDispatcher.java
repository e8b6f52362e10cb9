package unnamed;

/**
 * A queue served by its own thread: every object posted is passed, in the
 * order posted, to dispatch(), which by default passes it on to handle().
 * Subclasses override one of the two.
 */
public class EventDispatcher implements Runnable {
    private RingBuffer queue = new RingBuffer(50, 50);
    private Thread thread;

    public EventDispatcher() {
        this("EventDispatcher");
    }

    public EventDispatcher(String name) {
        thread = new Thread(this, name);
        thread.setDaemon(true);
    }

    public void start() {
        thread.start();
    }

    public void post(Object event) {
        queue.put(event);
    }

    public void enqueue(Object event) {
        post(event);
    }

    public void dispatch(Object event) {
        handle(event);
    }

    public void handle(Object event) {
    }

    public void run() {
        while (true) {
            try {
                dispatch(queue.take());
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
}
