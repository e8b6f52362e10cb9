/*
 * Caches VarBind results keyed by their oid string and tells listeners about changes.
 * filterAndDispatch drops failed, unchanged and stale values under the cache lock, stores the
 * rest, then posts them as one Notification outside the lock to a dispatcher shared by every
 * ValueCache. The dispatcher thread hands each notification to the listeners of the cache that
 * posted it. The get, lookup, store and remove variants all reduce to the same oid-string key.
 */
package unnamed;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

public class ValueCache {

    /**
     * The underlying cache
     */
    public HashMap cache = new HashMap();

    /**
     * Config Change Listeners
     */
    public Vector listeners = new Vector();

    /**
     * Sends Config events to listeners.
     */
    public static EventDispatcher dispatcher = new EventDispatcher() {
        // Runs on the dispatcher's thread; a listener that throws is printed and skipped so later
        // listeners are still called.
        public void handle(Object event) {
            Notification notify = (Notification) event;
            for (int i = 0; i < notify.owner.listeners.size(); i++) {
                try {
                    ConfigChangeListener cl = (ConfigChangeListener) notify.owner.listeners.elementAt(
                        i);
                    cl.onConfigChanged(notify.vector, notify.name,
                        notify.payload);
                } catch (Exception exp) {
                    exp.printStackTrace();
                }
            }
        }
    };

    static {
        // Started once when the class loads, before any cache can post.
        dispatcher.start();
    }

    protected class Notification {
        public Vector vector;
        public String name;
        public Object payload;
        public ValueCache owner;

        public Notification(Vector vector, String name, Object payload) {
            // Captures the enclosing cache so the shared dispatcher reaches the right listener
            // list.
            this.owner = ValueCache.this;
            this.vector = vector;
            this.name = name;
            this.payload = payload;
        }
    }

    public void dispatch(Vector vector, String mode, Object context) {
        dispatcher.post(new Notification(vector, mode, context));
    }

    public void filterAndDispatch(Vector vector, String mode, Object context, long ticks, long detectTicks) {
        Vector updates = new Vector();
        VarBind cachedValue;
        synchronized (this) {
            for (int i = 0; i < vector.size(); i++) {
                VarBind newValue = (VarBind) vector.elementAt(i);
                if (newValue.status != 0) {
                    // mode is compared by reference, so only the literal "Get" or an interned copy
                    // takes this path; a recoverable error is replaced by a fresh VarBind for the
                    // chained oid, and any other failed binding is skipped.
                    if (mode == "Get" &&
                        SnmpException.isRecoverable(newValue.status)) {
                        newValue = new VarBind(newValue.chained.oid);
                    }
                    else {
                        continue;
                    }
                }
                cachedValue = (VarBind) cache.get(newValue.getOid()
                    .toString());

                // value same - ignore it
                if ((cachedValue != null) &&
                    (VarBind.valuesEqual(newValue.getValue(),
                        cachedValue.getValue()))) {
                    continue;
                }

                // Set and Send Inform results are stamped with detectTicks, all others with ticks.
                // Example: with cached ticks 500, a Get at ticks 400 is dropped and one at 500
                // replaces it.
                boolean scalar = "Set".equals(mode) || "Send Inform".equals(
                    mode);
                long valueTicks = scalar ? detectTicks : ticks;

                // if it is not older than what was in the cache, then
                // use it, otherwise ignore it.
                if ((cachedValue != null) && (valueTicks < cachedValue.ticks)) {
                    continue;
                }

                // The stored VarBind is the same object listeners later receive.
                newValue.ticks = valueTicks;
                updates.addElement(newValue);
                cache.put(newValue.getOid()
                    .toString(), newValue);
            }
        }

        // No notification is posted when nothing changed.
        if (!updates.isEmpty()) {
            dispatch(updates, mode, context);
        }
    }

    /**
     * Returns the cached value for the specified oid.
     */
    public Object getValue(String oid) {
        VarBind value = (VarBind) cache.get(oid);
        return value == null ? null : value.getValue();
    }

    public Object getValue(Oid value) {
        return getValue(value.toString());
    }

    public Object getValue(VarBind value) {
        return getValue(value.getOid()
            .toString());
    }

    /**
     * Retrieves the RAW bytes for the given key object.
     */
    public byte[] getBytes(String oid) {
        VarBind value = (VarBind) cache.get(oid);
        return value == null ? null : value.getRawBytes();
    }

    public byte[] getBytes(VarBind value) {
        return getBytes(value.getOid()
            .toString());
    }

    public VarBind getEntry(String oid) {
        return (VarBind) cache.get(oid);
    }

    public VarBind getEntry(VarBind entry) {
        return getEntry(entry.getOid()
            .toString());
    }

    /**
     * Removes the value for the given key object.
     */
    public synchronized void remove(Object key) {
        // A VarBind key is reduced to its oid; any other key is used through toString.
        if (key instanceof VarBind) {
            key = ((VarBind) key).getOid();
        }
        cache.remove(key.toString());
    }

    public void removeAll(Collection c) {
        Iterator it = c.iterator();
        while (it.hasNext()) {
            remove(it.next());
        }
    }

    public void addListener(ConfigChangeListener listener) {
        listeners.add(listener);
    }

    public void removeListener(ConfigChangeListener listener) {
        listeners.remove(listener);
    }

    // the names the callers use
    public void storeResults(Vector vector, String mode, Object context, long ticks, long detectTicks) {
        filterAndDispatch(vector, mode, context, ticks, detectTicks);
    }

    /** The cached value for an Oid, a VarBind or an oid string. */
    public Object get(Object key) {
        // Keys that are not VarBinds go through toString, so an Oid and its string form find the
        // same entry.
        return key instanceof VarBind ? getValue((VarBind) key) : getValue(key.toString());
    }

    public byte[] getRawValue(Object key) {
        return key instanceof VarBind ? getBytes((VarBind) key) : getBytes(key.toString());
    }

    public byte[] fetchBytes(Object key) {
        return getRawValue(key);
    }

    public VarBind lookup(VarBind entry) {
        return getEntry(entry);
    }

    public VarBind resolve(VarBind entry) {
        return getEntry(entry);
    }

    /** Puts a VarBind into the cache. */
    public synchronized void store(Object entry) {
        // Throws ClassCastException for anything but a VarBind.
        cache.put(((VarBind) entry).getOid().toString(), entry);
    }

    public void set(VarBind entry) {
        store(entry);
    }

    public void invalidate(Object key) {
        // A Collection removes each element as its own key; anything else is one key.
        if (key instanceof Collection)
            removeAll((Collection) key);
        else
            remove(key);
    }

    public void addConfigChangeListener(ConfigChangeListener listener) {
        addListener(listener);
    }
}
