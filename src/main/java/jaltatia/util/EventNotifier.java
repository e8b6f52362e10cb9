package jaltatia.util;

import java.util.Vector;

/**
 * Used to handle event notification in a separate thread
 *
 */
public abstract class EventNotifier {

    /**
     * The queue is first in, first out, and is guarded by its own monitor, which both putEvent and
     * the notify thread lock.
     */
    protected Vector m_eventQueue = new Vector();
    
    /**
     * This thread will listen to queued events and notify the listeners of each incoming event.
     */
    protected Thread m_notifyThread = new Thread() {
            public void run() {
                while(true) {
                    Object event = null;

                    // Listen to events in the queue, if empty - wait until notified
                    synchronized(m_eventQueue) {
                        if (m_eventQueue.isEmpty()) {
                            try {
                                m_eventQueue.wait();
                            } catch(Exception e) {}
                        }
                        // take the next event from the queue
                        event = m_eventQueue.remove(0);
                    }
                    
                    // notify the event outside of the synchronized block.
                    try {
                        // Runs outside the lock so putEvent is not blocked during delivery. The
                        // single thread delivers events in queue order.
                        fireEvent(event);
                    } 
                    catch(Exception e) {
                        // Swollow the exception to avoid listener crashes from crashing us...
                    }
                }
            }
    };

    public EventNotifier() {
    }
    
    /**
     * The name has to be set before start.
     */
    public EventNotifier(String name) {
        m_notifyThread.setName(name);
    }

    /**
     * May be called only once: a second call throws IllegalThreadStateException.
     */
    public void start() {
        m_notifyThread.start();
    }
    
    /**
     * Queues an Object for notification.
     * 
     * @param event the event to be passed to the 'fireEvent' method
     */
    public void putEvent(Object event) {
        synchronized (m_eventQueue) {
            m_eventQueue.add(event);
            m_eventQueue.notify();
        }
    }

    /**
     * Fires the event to all listeners
     */
    protected abstract void fireEvent(Object event);
}
