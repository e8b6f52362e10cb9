package unnamed;

/**
 * A timeout service.  The countdown checks its timeouts every half second, 
 * so a timeout callback occurs up to about half a second (plus some 
 * processing time) later than its actual timeout time.
 */
public class Countdown implements Runnable {
    // scheduled timeouts waiting to be picked up by the countdown thread
    public RingBuffer queue;
    public Object[] pending;
    // indicates that the thread is running and the timer continues to run.
    public boolean running;
    public String name;
    
    /**
     * Entries are (expiry Long, (listener, id)) pairs. Only the countdown thread reads and
     * replaces this array, in run(); schedule() never touches it.
     */
    public Countdown(){
        this("Unknown");
    }
    
    public Countdown(String countdownName){
        name = countdownName;
        // Starts with room for 100 scheduled timeouts and grows by 50 whenever put() fills it, so
        // schedule() never waits for the countdown thread.
        queue = new RingBuffer(100, 50);
        pending = new Object[0];        
    }
    
    /**
     * Schedules a timeout.
     */
    public void schedule(TimeoutListener callback, Object timeoutID, 
            long timeout) {
        // Stores the absolute expiry in milliseconds. A timeout of 2000 scheduled at time 10000
        // gives 12000, and it fires on the first pass after 12000.
        Pair mark = new Pair(
            new Long(System.currentTimeMillis() + timeout), 
                new Pair(callback, timeoutID));
        // store the mark and some info about what is expired -- synchronized!
        queue.put(mark);
    }
    
    /**
     * Stops this timer.
     */
    public void stop(){
        // run() sees this at the top of its next pass, so the thread ends within about half a
        // second. Timeouts still pending are dropped without firing.
        running = false;
    }
    
    /**
     * Calls the timeout listener of the (listener, timeout id) pair; a
     * failing listener must not stop the others.
     */
    private static void fire(Pair listenerAndId) {
        // Only RuntimeException is caught, so one failing listener neither ends the loop nor skips
        // the rest of the pass.
        try {
            ((TimeoutListener)listenerAndId.first).
                onTimeout(listenerAndId.second);
        }
        catch(RuntimeException e) {
            if(Log2.getLogger().isEnabled(4)) {
                Log2.getLogger().
                    debug("Countdown.run(): listener failed: " + e);
            }
        }
    }
    
    /**
     * Every half second, fires the callbacks of expired timeouts and keeps
     * the rest pending.
     *
     */
    public void run() {
        if(Log2.getLogger().isEnabled(4)) {
            Log2.getLogger().
                    debug("Countdown.run(): thread is starting");
        }
        running = true;
        while(running) {
            try {
            int size = 0;
            Object[] inQueue = null;
            Object[] newPending = null;
            int queueLength = 0;
            // take everything that is waiting in the queue
            if(queue.size() > 0) {            
                // drainAll() waits while the buffer is empty. Checking size() first keeps this
                // thread from blocking when nothing was scheduled; no other thread drains this
                // queue.
                inQueue = queue.drainAll();
                // get the new length
                queueLength = inQueue.length;
            }
            int oldPendingLength = pending.length;
            // do nothing if there aren't any...
            if((queueLength + oldPendingLength) > 0) {
                newPending = new Object[queueLength + oldPendingLength];
                // An entry expires only when its time is strictly below this value, so one due
                // exactly now waits for the next pass.
                long currentTime = System.currentTimeMillis();
                // store the new entries first...
                for(int x = 0; x < queueLength; x++) {
                    // this one expired
                    if((((Long)((Pair)(inQueue[x])).first).longValue() < 
                            currentTime) ) {
                        Pair pairs = (Pair)((Pair)inQueue[x]).second;
                        fire(pairs);
                    }
                    // copy this over into the proper array
                    else {
                        newPending[size++] = inQueue[x];
                    }
                }
                // store what's still left.
                for(int x = 0; x < oldPendingLength; x++) {
                    // expired
                    if((((Long)((Pair)(pending[x])).first).longValue() < 
                            currentTime) ) {
                        Pair p = (Pair)((Pair)(pending[x])).second;
                        fire(p);
                    }
                    // copy this over into the proper array
                    else {
                        newPending[size++] = pending[x];
                    }
                }
                // set to new state
                pending = new Object[size];
                // copy over the new array range, leaving off expired packets
                if(size > 0) {                
                    System.arraycopy(newPending, 0, pending, 0, size);
                }
                inQueue = null;
                newPending = null;
            }
            try {
                // An interrupt only cuts this sleep short. The loop ends only when stop() clears
                // running.
                Thread.currentThread().sleep(500);
            }
            catch(InterruptedException e) {
                // nobody cares
            }
            }
            catch(OutOfMemoryError e) {
                // An OutOfMemoryError does not end the thread. It tries to free memory and starts
                // the next pass.
                System.gc();
                System.runFinalization();
            }
        }
        if(Log2.getLogger().isEnabled(4)) {
            Log2.getLogger().
                    debug("Countdown.run(): countdown service thread for " + 
                        name + " is exiting");
        }
    }
}
