package unnamed;

/**
 * <P>This ring buffer accepts input from any number of 
 * producers and outputs the information on demand to any 
 * number of clients.
 * <P>Besides <I>take()</I>, which gets one object out of the buffer,
 * <I>drainAll()</I> lets consumers obtain all waiting objects
 * <I>en masse</I>.
 */
public class RingBuffer {
    // all of these variables MUST be synchronized together!
    public Object[] buffer;
    // a pointer into the next slot to be used
    public int tail;
    // a pointer into the current slot to use data from
    public int head;
    // current capacity of the buffer
    public int capacity;
    // number of slots to grow by
    public int growStep;
    
    /**
     * initialCapacity must be at least 1 and growIncrement must be positive. put() writes at tail
     * before wrapping, and after grow() tail equals the old capacity.
     */
    public RingBuffer(int initialCapacity, int growIncrement) {
        buffer = new Object[initialCapacity];
        head = 0;
        tail = 0;
        capacity = initialCapacity;
        growStep = growIncrement;
    }
    
    /**
     * Add an object to the end of the list.  
     */
    public synchronized Object put(Object newEntry) {
        // Outside this method head == tail means empty, so equality after a put means the buffer
        // just filled. Growing at once keeps that meaning. With capacity 3 and head 0, the third
        // put wraps tail to 0 and grows the buffer.
        buffer[tail++] = newEntry;
        tail %= capacity;
        if(head == tail) {
            grow();
        }
        // notify any waiting ones that data is here
        notify();
        return newEntry;
    }

    /**
     * This removes an object from the head of the list.  If it
     * is empty, then it will wait for a value to arrive.
     */
    public synchronized Object take(){
        while (head == tail) {
            try {
                // An interrupt does not end the wait; only a put() does, through its notify().
                wait();
            }
            catch (InterruptedException e) {}
        }
        Object taken = buffer[head];
        // remove the reference to help with cleanup.
        buffer[head] = null;
        head++;
        head %= capacity;
        return taken;
    }

    /**
     * This clears everything that is in the ring buffer.
     */
    public synchronized void clear() {
        buffer = new Object[capacity];
        head = 0;
        tail = 0;
    }

    /**
     * This pulls out every object that is in the ring buffer, waiting
     * for one to arrive if it is empty.
     */
    public synchronized Object[] drainAll() {
        Object[] newBuffer;
        while (head == tail) {
            try {
                wait();
            }
            catch (InterruptedException e) {}
        }
        if(head < tail) {
            newBuffer = new Object[tail - head];
            System.arraycopy(buffer, head, newBuffer, 0, tail - head);
        }
        else {
            // Wrapped contents, for example capacity 10, head 7, tail 3: returns old slots 7..9
            // then 0..2, six objects.
            newBuffer = new Object[(capacity - head) + tail];
            System.arraycopy(buffer, head, newBuffer, 0, capacity - head);
            System.arraycopy(buffer, 0, newBuffer, (capacity - head), tail);
        }
        // The array is replaced at its current, possibly grown, capacity; capacity never shrinks.
        buffer = new Object[capacity];
        head = 0;
        tail = 0;
        return newBuffer;
    }
    
    /**
     * The current number of objects in the ring buffer.
     */
    public synchronized int size() {
        if(head < tail) {
            return tail - head;
        }
        else if(head > tail) {
            // For example capacity 10, head 7, tail 3 gives 10 - 7 + 3 = 6.
            return capacity - head + tail;
        }
        else {
            return 0; // same position
        }
    }
    
    /** 
     * This grows the capacity of the buffer.  Afterwards the contents start
     * at index 0 with head == 0, and end at tail == the old capacity.
     */
    public void grow() {
        // Not synchronized itself; it relies on put() holding the lock. With capacity 4 and head
        // 2, the new array holds old slots 2, 3, 0, 1.
        Object[] newBuffer = new Object[capacity + growStep];
        // shift everything starting at head to the end of the list to the 
        // beginning of the list.
        System.arraycopy(buffer, head, newBuffer, 0, capacity - head);
        // get everything from the beginning of the list to the end 
        // (the tail of the array)
        System.arraycopy(buffer, 0, newBuffer, capacity - head, head);
        buffer = newBuffer;
        head = 0;
        tail = capacity;
        capacity += growStep;
    }
}
