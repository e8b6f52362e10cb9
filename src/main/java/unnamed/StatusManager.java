package unnamed;

import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;
import java.util.WeakHashMap;

/*
 * Responsible for computing status.
 */
public class StatusManager
{
    private static final Log log = LogManager.getLogger ("jaltatia.dm.status.StatusManager");
    
    /**
     * Stores configurations for display.
     */
    public ConfigurationAccessor configAccessor = null;
    
    /**
     * Configurator component keys to load from devices (for configAccessor to load).
     */
    public Vector statusKeys = null;
    
    /**
     * The collection of modules to monitor.
     */
    public Collection keys = new Vector();
    
    /**
     * Caches the computed status values.
     */
    public WeakHashMap cache = new WeakHashMap();
    
    /**
     * Combines different statuses (of parents and children) to return
     * computed status.
     */
    public StatusCombiner combiner = StatusConstants.getCombiner();
    
    /**
     * Creates a status manager that uses the store to retrieve values.
     */
    public StatusManager (ConfigLookup store)
    {
        this.configAccessor = new ConfigurationAccessor (store);
        // statusKeys is still null here, so getStatusKeys builds the list.
        statusKeys = getStatusKeys();
    }
    
    public void setKeys (Collection keys)
    {
        this.keys = keys;
    }
    
    /**
     * Loads the status values from the network and clears the status cache.
     */
    public void refresh()
    {
       // Load failures are only logged, and the cache is cleared either way, so later reads
       // recompute from whatever the store holds.
       try {
          configAccessor.loadConfigurations (
             keys.iterator(), statusKeys);
       }
       catch (Exception ex) {
          log.error ("Failed in: loadDataFromNetwork ", ex);
       }
       cache.clear();
    }
    
    /**
     * Returns status of this object.
     */
    public Object getStatus (NamedElement element)
    {
        return getValue (element, StatusConstants.operationalStatus);
    }
    
    /**
     * Returns cached (or computed and cached) status of the given object.
     */
    public Object getCachedStatus (NamedElement element)
    {
        // containsKey lets a cached null status return without recomputing. Weak keys drop entries
        // once an element is no longer referenced.
        Object status = cache.get (element);
        if (cache.containsKey (element)) {
            return status;
        }
        
        // not found - compute
        status = computeStatus (element);
        cache.put (element, status);
        return status;
    }
    
    /**
     * Combines status of children with status of the current node.
     */
    public Object computeStatus (NamedElement element)
    {
        // A non-container's status is just its own operational status.
        if (!(element instanceof ContainerNode)) {
            return getStatus (element);
        }
        
        // get child status items
        Vector items = (Vector) ((ContainerNode) element).getChildren().clone();

        // combine statuses
        Object status = getStatus (element); // own status
        // Iterates a clone of the child list, so changes to the children during the walk do not
        // affect it. The worst status wins: own OK with children Warning and OK gives Warning.
        for (int i = 0; i < items.size(); ++i)
        {
            Object child = getCachedStatus ((NamedElement) items.elementAt (i));
            status = combiner.combine (status, child);
        }

        return status;
    }
    
    public Object getTargetStatus (ModuleHolder element)
    {
        return getValue (element, AdminSecurityLabels.adminStatus);
    }

    /**
     * An empty fault list gives "". A missing or non-Vector value gives null. ["A", "B"] gives
     * "Faults: A, B".
     */
    public String getFaultText (NamedElement element)
    {
       try {
          Iterator iter = ((Vector) getValue (element, StatusConstants.faultMessages)).iterator();
          
          if (!iter.hasNext()) {
             return "";
          }
          else {
             StringBuffer buffer = new StringBuffer ("Faults: ");
             while (iter.hasNext()) {
                buffer.append ((String) iter.next());
                if (iter.hasNext()) {
                   buffer.append (", ");
                }
             }
             return buffer.toString();
          }
       }
       catch (Exception ex)
       {
          return null;
       }
    }
    
    /**
     * Returns value of the component with the given key for the given object.
     */
    public Object getValue (Object src, String key)
    {
        return configAccessor.getConfigValue (src, key);
    }
    
    /**
     * Returns the list of configurator component keys to fetch for this manager.
     */
    public Vector getStatusKeys()
    {
        // Built once, and the same Vector instance is passed to every load.
        if (statusKeys != null) {
            return statusKeys;
        }
        
        statusKeys = new Vector();
        statusKeys.add (StatusConstants.operationalStatus);
        statusKeys.add (StatusConstants.faultMessages);
        statusKeys.add (AdminSecurityLabels.adminStatus);
        return statusKeys;
    }
}
