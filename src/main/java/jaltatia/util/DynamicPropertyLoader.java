/*
 * Keeps a set of property files, merges them into one Properties table and calls registered
 * listeners when a watched key's value differs from what that listener last saw. Each listener is
 * wrapped in a PropertyEntry holding its key, its last value (starting at the default given on
 * registration) and the callback, and entries are grouped by key in propertyListeners.
 * loadAndUpdate rereads every file, swaps in the new table and runs every watched key through
 * notifyListeners, which calls an entry only on a real change. start runs PropertyLoadRunnable to
 * repeat this on a timer, and the loader watches three of its own keys to set verbosity, stopping
 * and the interval.
 */
package jaltatia.util;

import java.io.File;
import java.io.FileInputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

public class DynamicPropertyLoader {
    /*
     * map between values and listener object. property -> {listener objects}.
     * if some property changes it loops on all the listeners attached to it
     */
    public Hashtable propertyListeners = new Hashtable();
    /**
     * Files read by loadAndUpdate in the order they were added; a key in a later file replaces the
     * same key from an earlier one.
     */
    public Vector m_items = new Vector();
    /**
     * Milliseconds the reload thread sleeps between passes; it is read again on each pass, so a
     * change applies from the next sleep.
     */
    public long m_propertyLoadInterval = 60000;
    /**
     * Checked by the reload thread only after each sleep; once true, the thread ends after that
     * sleep.
     */
    public boolean m_stopLoading = false;
    public boolean m_verbose = false;
    
    /**
     * Merged contents of the last load, replaced as a whole by loadAndUpdate; empty until the
     * first file is added.
     */
    public Properties properties = new Properties();

    /**
     * Counts every registration, including the three made by the constructor; PropertyLoadRunnable
     * reads it through getListenerCount.
     */
    private int listenerCount = 0;    // Number of listeners added so far
    private Boolean unusedFlag = Boolean.FALSE;

    public DynamicPropertyLoader() {
        super();

        // Adding property to the property list itself.
        addPropertyListener("DynamicPropertyLoader.verbose", "false", new Listener() {
            public void propertyChanged(String key, String oldValue, String newValue) {
                // Any value other than false, in any case, turns verbose output on; e.g. "no"
                // gives true.
                setVerbose(!("false".equalsIgnoreCase(newValue)));
            }
        });
        
        addPropertyListener("DynamicPropertyLoader.stopLoading", "true", new Listener() {
            public void propertyChanged(String key, String oldValue, String newValue) {
                // Only true, in any case, stops reloading; because the entry starts at "true",
                // this fires only once a file gives some other value.
                setStopLoading("true".equalsIgnoreCase(newValue));
            }
        });
        
        addPropertyListener("DynamicPropertyLoader.propertyLoadInterval", "60000", new Listener() {
            public void propertyChanged(String key, String oldValue, String newValue) {
                try {
                    // A non-numeric value such as "1m" throws and is ignored below, so the
                    // interval stays as it was, while the entry already records "1m" as its last
                    // value.
                    long interval = Long.parseLong(newValue);
                    setPropertyLoadInterval(interval);
                } catch (Exception e) {
                    // Would be happy to have a Logger here
                }
            }
        });
    }

    /**
     * Sets the loading interval between reloads (in milli-seconds) <p>
     * Note: values less than 1 minute are raised to 1 minute
     */
    public void setPropertyLoadInterval(long interval) {
        // Example: 5000 becomes 60000, while 120000 is kept as given.
        if (interval < 60000) {
            interval = 60000;
        }
        
        m_propertyLoadInterval = interval; 
    }

    public void setStopLoading(boolean stopLoading) {
        this.m_stopLoading = stopLoading;
    }
    
    public void setVerbose(boolean verbose) {
        this.m_verbose = verbose;
    }
    
    /**
     * Registers listener under propName with defaultPropertyValue as its starting value; a null
     * argument makes PropertyEntry throw before anything is stored. Several listeners may share a
     * key, each keeping its own last value.
     */
    public synchronized void addPropertyListener(String propName, String defaultPropertyValue, Listener listener) {
        Vector listeners = (Vector) propertyListeners.get(propName);
        PropertyEntry listenerEntry = new DynamicPropertyLoader.PropertyEntry(propName, defaultPropertyValue, listener);
        
        if (listeners == null) {
            listeners = new Vector();
            propertyListeners.put(propName, listeners);
        }
        
        listeners.add(listenerEntry);
        
        ++listenerCount;
        
        if (m_verbose) {
            System.out.println("Property listener: " + describeListener(listener) + ", with property: " + propName + " was added!");
        }
        
        // Passing the listener limits this to the new entry, which gets the loaded value only if
        // one exists and differs from its default; listeners already on the key are not told
        // again.
        notifyListeners(propName, listener);
    }

    /** Starts the thread that reads the property files again every load interval. */
    public void start() {
        // Each call starts another reload thread; as a daemon it does not keep the JVM alive.
        Thread thread = new Thread(new PropertyLoadRunnable(this), "DynamicPropertyLoader");
        thread.setDaemon(true);
        thread.start();
    }

    /** Adds a property file (m_items) and reads it now. */
    public synchronized void addPropertyFile(File file) {
        m_items.add(file);
        // Rereads every file, not just the new one, so the new keys merge with the rest and
        // listeners see the result at once.
        loadAndUpdate();
    }

    public String getProperty(String propName) {
        // Not synchronized; it reads whichever table loadAndUpdate last installed.
        return properties.getProperty(propName);
    }

    /** Reads all property files again and tells the listeners of each changed property. */
    public synchronized void loadAndUpdate() {
        // Built in a fresh table so the current one stays untouched until all files are read; a
        // file that cannot be opened or parsed is skipped, so its keys drop out.
        Properties loaded = new Properties();
        for (int i = 0; i < m_items.size(); i++) {
            try {
                FileInputStream in = new FileInputStream((File) m_items.elementAt(i));
                try { loaded.load(in); } finally { in.close(); }
            } catch (Exception e) {
                if (m_verbose) {
                    System.out.println("Failed to load " + m_items.elementAt(i) + ": " + e);
                }
            }
        }
        properties = loaded;
        // Every watched key is checked; a key missing from the new table is skipped by
        // notifyListeners, so its listeners keep their last value.
        for (Enumeration names = propertyListeners.keys(); names.hasMoreElements();) {
            notifyListeners((String) names.nextElement(), null);
        }
    }

    static int getListenerCount(DynamicPropertyLoader loader) {
        return loader.listenerCount;
    }

    private String describeListener(Listener listener) {
        // Class name plus hex hash code; e.g. a class Foo whose hash is 255 gives Foo@ff.
        return listener.getClass().getName() + "@" + Integer.toHexString(listener.hashCode());
    }

    /**
     * A null aListener means every entry on the key, otherwise only entries holding that exact
     * listener object; does nothing if the key has no loaded value or no listeners.
     */
    private void notifyListeners(String propertyName, Listener aListener)
    {
        if (propertyName == null) 
            return;
        
        // Give the listeners the current value
        String listenerValue = properties.getProperty(propertyName);
        
        if (listenerValue == null)
            return;
            
        Vector listenerList = (Vector)propertyListeners.get(propertyName);
        
        if (listenerList == null) {
            return;
        }
        
        for (int i = 0; i < listenerList.size(); i++) {
            // Notify 
            PropertyEntry listenerEntry = (PropertyEntry) listenerList.elementAt(i);
            
            // With a given listener, only that listener is notified
            if (aListener == null || listenerEntry.m_listener == aListener) { 
                // The entry compares against its own last value, so reloading an unchanged file
                // calls no listener.
                listenerEntry.setValueAndNotifyListenerIfChanged(listenerValue);
            }
        }
    }

    /**
     * An inner class, so each entry reads the loader's m_verbose when reporting a change.
     */
    private class PropertyEntry {
        protected String m_key = null;
        protected String m_value = null;
        protected Listener m_listener = null;
        
        public PropertyEntry(String key, String value, Listener listener) {
            if ( (key == null) || (value == null) || (listener == null)) {
                throw new NullPointerException("Can't be null!");
            }
            
            m_key = key;
            m_value = value;
            m_listener = listener;
        }

        public String getKey() {
            return m_key;
        }
        
        public String getValue() {
            return m_value;
        }
        
        /**
         * Since the constructor rejects null and notifyListeners passes only non-null values,
         * m_value is never null here and the first branch returns false.
         */
        public boolean hasSameValue(String value) {
            if (value == null) {
                return (m_value == null);
            } else {
                return value.equals(m_value);
            }
        }
        
        public void setValueAndNotifyListenerIfChanged(String value) {
            if (hasSameValue(value)) {
                // No change 
                return;
            }
            
            String oldValue = m_value;
            
            // Stored before the callback, so the entry counts as updated even if propertyChanged
            // throws.
            m_value = value;
            
            m_listener.propertyChanged(m_key, oldValue, m_value);
            
            if (m_verbose) {
                System.out.println("Property: " + m_key + " changed from: " + oldValue + " to: " + m_value);
            }
        }
    }
    
    /**
     * Property changed listener
     */
    public interface Listener {
        public void propertyChanged(String propertyName, String oldValue, String newValue);
    }
}
