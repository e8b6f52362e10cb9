package jaltatia.util;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
   A map that stores key/value pairs, so that they expire on their own.<p>

   An <code>ImpermanentMap</code> works similar to a <code>Map</code>.
   Key/value pairs are stored and later can be retrieved by the key.<p>

   The <code>ImpermanentMap</code>, however, has a built-in mechanism for removing
   stale entries once their expiration period has passed. Depending on
   the mode, an expired entry may be retained while its key or its
   value is still in use.<p>

   An <code>ImpermanentMap</code> also cleans up the effects of GC:
   GC-ed keys and values of entries are removed from the map too.<p>
*/
public class ImpermanentMap extends AbstractMap {
    /**
     * Maps each key to its entry. entrySet() hands out m_entrySet, so the two must always be
     * changed together. WeakHashMap holds its keys weakly.
     */
    WeakHashMap    m_entryMap        = new WeakHashMap();
    HashSet        m_entrySet        = new HashSet(); // no order is required.

    /**
     * Weak entries register here, so once a key or value is collected its entry is queued for
     * removeStaleEntries().
     */
    ReferenceQueue m_weakRefQueue    = new ReferenceQueue();
    /**
     * Holds the strong references that keep a key, value or entry alive until it expires. The set
     * is in order of last touch, oldest first, because setTemporaryReference() removes and then
     * re-adds.
     */
    protected LinkedHashSet m_temporaryReferences = new LinkedHashSet();

    //
    // controlled by properties :

    protected int     m_expirationSec=0; // seconds
    protected boolean m_prolongOnGet=true;
    protected int     m_mode=REMOVE_EXPIERED_ENTRIES;

    /**
     * Only 1 and 2 are tested explicitly; any other value behaves like REMOVE_EXPIERED_ENTRIES.
     */
    public static int RETAIN_EXPIERED_ENTRIES_WHILE_KEY_IN_USE   =1;
    public static int RETAIN_EXPIERED_ENTRIES_WHILE_VALUE_IN_USE =2;
    public static int REMOVE_EXPIERED_ENTRIES                    =3;

    public ImpermanentMap(int expirationSec)
    {
        this(expirationSec,REMOVE_EXPIERED_ENTRIES);
    }

    /**
       Constructor for the ImpermanentMap class.

       @param expirationSec (seconds) The period of time one entry
       could be expected to be a valid entry in the map.
     */
    public ImpermanentMap(int expirationSec,int removePolicy)
    {
        m_expirationSec=expirationSec;
        m_mode = removePolicy; //1 :use a weak reference to a key
        //2 :use a weak reference to a value
        //3 :remove the entry regardless.
    }

    /** If set, doing get()s are considered to be access points which
        should move the key/value entry into the not-expired region of
        the map.  Otherwise, only calls to put will cause this
        movement to happen.  The default value of this property is
        <code>true</code>.
    */
    public void setProlongOnGet(boolean b)
    {
        m_prolongOnGet=b;
    }

    /** @see #setProlongOnGet */
    public boolean getProlongOnGet()
    {
        return m_prolongOnGet;
    }

    /* package private */ static boolean equalEntries(Map.Entry e1,Object o)
    {
        if (o==e1) {
            return true;
        }
        if (!(o instanceof Map.Entry)) {
            return false;
        }

        Map.Entry e2 = (Map.Entry)o;

        Object key1 = e1.getKey();
        Object key2 =  e2.getKey();

        // entries are equal by key only
        if (key1==null||key2==null) {
            return false;
        }

        return (key1.equals(key2));

    }

    /**
     * Called only from the synchronized public methods.
     */
    protected void removeStaleEntries()
    {
        long now = System.currentTimeMillis();
        ArrayList temp = new ArrayList();
        // The scan stops at the first reference that has not expired, which relies on the
        // oldest-first order.
        for(Iterator i = m_temporaryReferences.iterator(); i.hasNext();) {
            TemporaryReference tr = (TemporaryReference)i.next();
            // temporary references should be in increasing-creaction-time order.
            long idleTime = now - tr.m_time;
            // Integer division truncates. With m_expirationSec 60, an idle time of 59 999 ms gives
            // 59, so the entry is kept.
            if ((idleTime/1000)<m_expirationSec) {
                break;
            } else {
                temp.add(tr);
                // Only StrongEntry referents are removed directly. In the weak modes the referent
                // is the key or value, so dropping it lets GC collect it unless it is still used
                // elsewhere, and the entry then leaves through the queue.
                if (tr.m_referent instanceof StrongEntry) {
                    removeEntry((StrongEntry)tr.m_referent);
                }
            }
        }

        // GC.
        m_temporaryReferences.removeAll(temp);
        if (temp.size()>0) {
            temp.clear();
            // System.gc() is only a hint, so released referents may reach the queue only on a
            // later call.
            System.gc();
        }

        // remove all whose key or value got collected.
        Reference ref = null;
        // Queued entries are removed by identity; their hash does not depend on the collected
        // referent.
        for (;(ref=m_weakRefQueue.poll())!=null;) {
            Map.Entry entry = (Map.Entry)ref;

            // if an entry has been removed as a stale entry, it
            // will be in the weak queue too after GC.
            removeEntry((Map.Entry)ref);
            }
    }

    /** Returns the complete Set of entries in this Map.
    */
    public synchronized Set entrySet()
    {
        // Returns the internal set itself. AbstractMap's size(), containsKey() and the like go
        // through here, so each such call purges stale entries first.
        removeStaleEntries();
        return m_entrySet;
    }

    /** Puts a key/value pair into this Map. <P>

        The value part of a key/value pair will soon become stale and
        removed and will need to be put back by the user.
    */
    public synchronized Object put(Object key,Object value)
    {
        // A null key would throw in the entries' hashCode() and would look the same as a collected
        // weak key.
        if (key==null) {
            throw new RuntimeException("This map does no support null keys");
        }

        removeStaleEntries();

        // Removing first is required: HashSet.add() keeps an existing element that is equal by
        // key, so the old entry would stay.
        Object oldValue= remove(key);// drops any entry with the same key
        Map.Entry entry = createNewEntry(key,value);
        setTemporaryReference(entry);

        m_entryMap.put(key,entry);
        m_entrySet.add(entry);

        return oldValue;
    }

    /**
       Returns the value of a key, or null if there is no entry,
       the entry has expired, or its key or value has been collected.
    */
    public synchronized Object get(Object key)
    {
        if (key==null) {
            throw new RuntimeException("This map does no support null keys");
        }

        removeStaleEntries();

        Map.Entry entry = (Map.Entry)m_entryMap.get(key);// get will call equals (and hashCode maybe).
        // A weak entry can still be mapped after its key or value has been collected but before it
        // is polled from the queue; such an entry reads as missing. A stored null value reads as
        // missing too.
        if (entry==null || entry.getKey()==null || entry.getValue()==null) {
            return null;
        }

        // Re-touching moves the reference to the end of the set and restarts its expiration.
        if (m_prolongOnGet) {
            setTemporaryReference(entry);
        }

        return entry.getValue();
    }

    /**
       Removes a value (specified by its key) from the collection,
       returning the old value. If the value does not exist or has
       expired already, null is returned.
    */
    public synchronized Object remove(Object key)
    {
        removeStaleEntries();

        Map.Entry entry = getEntry(key);
        if (entry==null) {
            return null;
        }

        removeEntry(entry);
        // For a weak-value entry this can be null if the value was already collected.
        return entry.getValue();
    }

    /**
       Removes an Map.Entry from internal data structures.<P>

       @param entry Map.Entry should have be in <code>m_entrySet</code>.
    */
    protected void removeEntry(Map.Entry entry)
    {
        m_entrySet.remove(entry);
        Object keyHardRef=entry.getKey();// to prevent GC'ing
        if (keyHardRef!=null) {
            m_entryMap.remove(keyHardRef);
        }
    }

    protected Map.Entry getEntry(Object key)
    {
        Map.Entry entry = (Map.Entry)m_entryMap.get(key);
        return entry;
    }

    // TemporaryReference creates a strong reference for its referent
    // (an entry, a key or a value, depending on the mode) until it
    // expires.
    protected class TemporaryReference
    {
        Object/*Map.Entry,Key or Value*/  m_referent;
        long m_time;
        public TemporaryReference(Object referent,long time)
        {
            m_referent=referent;
            m_time=time;
        }

        public boolean equals(Object o)
        {
            if (o==this) {
                return true;
            }
            if (o instanceof TemporaryReference) {
                return m_referent.equals(((TemporaryReference)o).m_referent);
            } else {
                return false;
            }
        }

        public int hashCode()
        {
            return m_referent.hashCode();
        }

        public String toString()
        {
            return "temp. ref. to "+m_referent;
        }
    }

    protected void setTemporaryReference(Map.Entry entry)
    {
        TemporaryReference tr=null;
        long time = System.currentTimeMillis();// in milliseconds
        if (m_mode==RETAIN_EXPIERED_ENTRIES_WHILE_KEY_IN_USE) {
            tr = new TemporaryReference(entry.getKey(),time);
        } else if (m_mode==RETAIN_EXPIERED_ENTRIES_WHILE_VALUE_IN_USE) {
            tr = new TemporaryReference(entry.getValue(),time);
        } else {
            tr = new TemporaryReference(entry,time);
        }

        // add() alone would keep an equal element at its old position with its old m_time, so the
        // element must be removed first.
        m_temporaryReferences.remove(tr);
        m_temporaryReferences.add(tr);
    }

    protected Map.Entry createNewEntry(Object key,Object value)
    {
        if (m_mode==RETAIN_EXPIERED_ENTRIES_WHILE_KEY_IN_USE) {
            return new WeakKeyEntry(this,key,value);
        } else if (m_mode==RETAIN_EXPIERED_ENTRIES_WHILE_VALUE_IN_USE) {
            return new WeakValueEntry(this,key,value);
        } else {
            return new StrongEntry(key,value);
        }
    }

    /**
     * Holds the key strongly and the value weakly. Its hash comes from the key, so it stays
     * findable after the value is gone.
     */
    protected static class WeakValueEntry extends WeakReference implements Map.Entry
    {
        protected Object m_key;
        private final ImpermanentMap owner;
        public WeakValueEntry(ImpermanentMap owner,Object key,Object value)// key must be non-null.
        {
            super(value, owner.m_weakRefQueue );
            this.owner=owner;
            m_key=key;
        }

        public Object getKey()
        {
            return m_key;
        }

        public Object getValue()
        {
            return super.get();
        }

        public Object setValue(Object newValue)
        {
            throw new RuntimeException("illegal operation");
        }

        public boolean equals(Object o)
        {
            return equalEntries(this,o);
        }

        public int hashCode()
        {
            return m_key.hashCode();
        }
    }

    /**
     * The hash is cached at construction so that it stays stable after the key is collected and
     * getKey() returns null.
     */
    protected static class WeakKeyEntry extends WeakReference implements Map.Entry
    {
        protected Object m_value;
        int m_hashCode;
        private final ImpermanentMap owner;
        public WeakKeyEntry(ImpermanentMap owner,Object key,Object value)// value can be null.
        {
            super(key,owner.m_weakRefQueue );
            this.owner=owner;
            m_value=value;
            m_hashCode=key.hashCode();
        }

        public Object getKey()
        {
            return super.get();
        }

        public Object getValue()
        {
            return m_value;
        }

        public Object setValue(Object o)
        {
            throw new RuntimeException("illegal operation");
        }

        public boolean equals(Object o)
        {
            return equalEntries(this,o);
        }

        public int hashCode()
        {
            return m_hashCode;
        }
    }

    /**
     * Holds the key and value strongly. It leaves the map only by remove(), replacement, or expiry
     * in removeStaleEntries().
     */
    protected
        class StrongEntry implements Map.Entry
        {
            Object m_key, m_value;
            public StrongEntry(Object key, Object value)
            {
                m_key = key;
                m_value = value;
            }

            public Object getKey()
            {
                return m_key;
            }

            public Object getValue()
            {
                return m_value;
            }

            public Object setValue(Object o)
            {
                throw new RuntimeException("illegal operation");
            }

            public boolean equals(Object o)
            {
                return equalEntries(this,o);
            }

            public int hashCode()
            {
                return m_key.hashCode();
            }
        }
}
