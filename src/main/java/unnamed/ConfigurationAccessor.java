/*
 * Resolves component objects to Configuration objects through a ConfigLookup store and hands each
 * batch, with a vector of keys and retry flags, to SnmpExecutor for loading or storing. It also
 * reads and writes a single keyed component value. The shorter load and store overloads all lead
 * to the five-argument forms: they default retry to true and the handler to null, and they use the
 * one retry flag as both the high and the low flag. With no store set, the batch methods return
 * without doing anything.
 */
package unnamed;

import jaltatia.config.Configuration;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Vector;

public class ConfigurationAccessor
{
    /**
     * Loads and stores copies of configuration objects.
     */
    public ConfigLookup store = null;
    
    /**
     * Creates configuration accessor to load and store configuration objects.
     */
    public ConfigurationAccessor (ConfigLookup store)
    {
        setStore (store);
    }

    /**
     * Sets the store to keep values in the form of configuration objects.
     */
    public void setStore (ConfigLookup store)
    {
       this.store = store;
    }
    
    
/***** Load configuration objects **********************************/  
    
    public  void loadConfigurations (
       Iterator components, Vector keys) throws Exception 
    {
       loadConfigurations (components, keys, true, null);
    }
    
    public  void loadConfigurations (
       Iterator components, Vector keys, boolean retry, ExceptionHandler handler) throws Exception 
    {
       loadConfigurations (components, keys, retry, retry, handler);
    }

    public  void loadConfigurations (
       Iterator components, Vector keys, boolean retryHighFlag, boolean retryLowFlag, ExceptionHandler handler) 
       throws Exception 
    {
       // A null store makes the call a no-op rather than an error, and the components iterator is
       // left unconsumed.
       if (store == null) {
          return;
       }
       
       Iterator iter = components;
       // Collecting into a HashSet passes equal Configuration objects only once, and components
       // with no stored configuration are dropped before the executor sees them.
       HashSet watcherSet = new HashSet();
       while (iter.hasNext()) {
          Configuration config = (Configuration) store.get (iter.next());
          if (config != null) {
             watcherSet.add (config);
          }
       }
       
       // Any exception from the executor propagates to the caller; storeConfigurations below
       // differs only in calling performWithFlags instead.
       SnmpExecutor.performAuto (watcherSet, keys, retryHighFlag, retryLowFlag, handler);
    }
    
    public void storeConfigurations (Iterator components, Vector keys) throws Exception
    {
       storeConfigurations (components, keys, true, null);
    }

    public  void storeConfigurations (
        Iterator components, Vector keys, boolean retry, ExceptionHandler handler) throws Exception
    {
        storeConfigurations (components, keys, retry, retry, handler);
    }

    public    void storeConfigurations (
        Iterator components, Vector keys, boolean retryHighFlag, boolean retryLowFlag, ExceptionHandler handler) throws Exception
    {
       if (store == null) {
          return;
       }

       Iterator iter = components;
       HashSet watcherSet = new HashSet();
       while (iter.hasNext()) {
          Configuration config = (Configuration) store.get (iter.next());
          if (config != null)
             watcherSet.add (config);
       }
       
       SnmpExecutor.performWithFlags (watcherSet, keys, retryHighFlag, retryLowFlag, handler);
    }




    public Object getConfigValue (Object src, String key)
    {
        // Every failure along this chain is caught and returned as null: no store, no
        // configuration for src, or no component for key. A null result therefore cannot be told
        // apart from a stored null value.
        try {
          return ((Configuration) store.get (src)).getComponent (key).getValue();
        }
        catch (Exception ex) {
            return null;
        }
    }
    
    public void setConfigValue (Object src, String key, Object value)
    {
        // Failures are swallowed the same way, so a write to a missing configuration or key
        // silently does nothing.
        try {
           ((Configuration) store.get (src)).getComponent (key).setValue (value);
        }
        catch (Exception ex) {
        }
    }
}
