package jaltatia.config;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import unnamed.ErrorBundle;
import unnamed.ExceptionHandler;
import unnamed.Property;
import unnamed.NamedValue;

/** Configuration is an Abstract association of References to ConfigNodes.
* <p>
* Components are registered by their id and may be created lazily through createComponent.
* Property access by name is forwarded to the registered component.
*/
public abstract class Configuration
{
    /**
     * components keeps insertion order. properties maps id to component, so a repeated id is
     * listed twice but maps to the later one.
     */
    public Vector  components = new Vector();
    public Vector  nameCache  = null;
    public HashMap properties = new HashMap();
    public boolean modified   = false;
    public Configuration() {}
    public Object newState() { return null; }
    public void addComponent(Property c) {
        components.add(c);
        c.setConfiguration(this);
        properties.put( c.getId(), c );
        nameCache = null;
    }
    /**
     * Returns a snapshot, so components added during a loop are not visited.
     */
    public final Property[] getComponents() { return ((Property [])components.toArray(new Property[0])); }
    /**
     * Cached until the next addComponent. The order follows HashMap iteration, not insertion, and
     * callers receive the cached Vector itself.
     */
    public Vector getNames() {
        if (nameCache != null) return nameCache;
        Iterator iter = properties.entrySet().iterator();
        nameCache = new Vector();
        while (iter.hasNext()) nameCache.add( ((Map.Entry)iter.next()).getKey() );
        return nameCache;
    } //end getNames()
    
    public Vector getSelectedNames() {
        Vector result = new Vector();
        Property [] conc = getComponents();
        for (int i = 0; i < conc.length; i++) if (conc[i].isInConfiguration()) result.addElement(conc[i].getId());
        return result;
    }
    
    /** Returns configNode for this or null if in not a valid key.
    * This method will create objects when needed and "when possible".
    */
    public Property getComponent(String key) {
        Property tmpNode = (Property)properties.get(key);
        // A null from createComponent is not remembered, so creation is retried on every lookup of
        // that key.
        if (tmpNode == null && !properties.containsKey(key)) {
            tmpNode = createComponent(key); 
            if (tmpNode != null) addComponent(tmpNode);
        }
        return tmpNode;
    } //end getComponentConfigNode
    /** Override this to allow for lazy binding of Component to a configuration. Component assigned will be both added and returned.
    * return null for non existant component (default already returns a null)... 
    */
    public Property createComponent(String key) { return null; }
    /** Returns true if this configuration is composed of active component nodes, hence it is pragmatically valid.
    * For instance, default implementation returns false, because no components are added.
    */
    public boolean isAvailable() { return false; }
    /** Returns true if this configuration has the specified property component.
    ** The work is done by "getComponent", which may create the component if possible.
    */ 
    public boolean hasComponent(String key)       { return (getComponent(key) != null); } 
    /** Returns recommended flag for if an object can be assigned as a value to a component.
    * This tests ownership of property and a sense of "should be allowed" sense.
    */
    public boolean acceptsProperty(NamedValue nv) { return acceptsValue(nv.getName(),nv.getValue()); }
    /**
     * An unknown id returns false rather than throwing, and looking it up may lazily create the
     * component.
     */
    public boolean acceptsValue(String componentID, Object value) {
        Property c = getComponent(componentID);
        if (c != null && c.isLegal(value))  return true;
        return false;
    } //end flag
    /** Returns true if this property is part of the configuration, else false.
    */
    public boolean isPropertyEnabled(String propertyName) {
        Property c = getComponent(propertyName);
        if (c == null) throw new IllegalArgumentException("Unsupported Property "+propertyName);
        return c.isInConfiguration();
    }
    /** Will "Try" to commit the property in this NamedValue to the configuration.
    * If value is not acceptable to the underlying property it is ignored.
    */
    public void applyProperty(NamedValue nameValue) throws IllegalArgumentException {
        // Values the property rejects are dropped without any signal.
        if (acceptsProperty(nameValue)) getComponent(nameValue.getName()).setValue(nameValue.getValue());
    }
    /** Applies Property value associated with name, or throws an IllegalArgumentException if the configuration
    * has no such property.
    */
    public void setProperty(String name, Object value) throws IllegalArgumentException {
        // hasComponent may create and register the component, so the getComponent that follows
        // finds it.
        if (!hasComponent(name))  throw new IllegalArgumentException("Unsupported Property: "+name);
        getComponent(name).setValue(value);
    } //end setProperty
    /** Fills the value of the property named with it's value in the configuration.
    */
    public void fillProperty(NamedValue nameValue) {
        Property cfg = getComponent(nameValue.getName());
        if (cfg != null) nameValue.setValue(cfg.getValue());
    } //end fillProperty
    /** Returns the current value of a property.
    * @param propertyName the name of the property.
    * @return the stored value, if available.
    */
    public Object getProperty(String propertyName) {
        Property c = getComponent(propertyName);
        if (c == null) throw new IllegalArgumentException("Unsupported Property "+propertyName);
        return c.getValue();
    } //end getProperty
    /** Returns true if the named property is read only.
    */
    public boolean isPropertyLocked(String propertyName) {
        Property c = getComponent(propertyName);
        if (c == null) throw new IllegalArgumentException("Unsupported Property "+propertyName);
        return c.isReadOnly();
    }
    /** Returns a boolean sense of if a component is tagged as a modification, but not necessarily modified.
    */
    public boolean isPropertyChanged(String componentID) {
        Property cn = getComponent(componentID);
        return (cn != null) ? cn.isActive() : false;
    }
    /** Thorough operation to ensure any cached values are not asserted over a later reset.
    */
    public void resetComponents() {
        Property [] conc = getComponents();
        for (int i = 0; i < conc.length; i++) conc[i].clearValue();
    } //end resetComponents
    /** Resets every component to its actual value.
    */
    public void refreshComponents() {
        Property [] conc = getComponents();
        for (int i = 0; i < conc.length; i++) conc[i].resetActualValue();
    } //end refreshComponents
    /**
     * Reads the map directly, with no lazy creation. The shared modified flag makes every id
     * report true.
     */
    public boolean isModified(String componentID ) { Property c = (Property)properties.get(componentID); return modified || (c != null && c.value != null); } 
    /** Commit nodes, return InterfaceList to caller.
    */
    public ErrorBundle save() throws Exception {
        ErrorBundle iList = new ErrorBundle();
        loadFrom( iList );
        return iList;
    } //end save
    /** Commits every component that is part of the configuration, resetting values before and after.
    */
    public void loadFrom( ExceptionHandler errorManager ) throws Exception {
        // Each component is reset before and after commit. Only components in the configuration
        // commit, and an exception stops the remaining ones.
        Property [] conc = getComponents();
        for (int i = 0; i < conc.length; i++) {
            conc[i].resetActualValue();
            if ( conc[i].isInConfiguration() ) conc[i].commit();
            conc[i].resetActualValue();
        }
    } //end loadFrom
    public boolean hasSelected() {
        Property [] conc = getComponents();
        for (int i = 0; i < conc.length; i++) if ( conc[i].isInConfiguration() ) return true;
        return false;
    } //end hasSelected
    /**
     * Does nothing unless overridden, so loadAll and saveAll have no effect by default.
     */
    public void loadNames(Vector namez, ExceptionHandler errorManager) throws Exception {
    } //end loadNames
    public void loadAll(ExceptionHandler errorManager) throws Exception {
        loadNames(getNames(),errorManager);
    } //end loadAll
    /** Loads all names into a new InterfaceList and returns it.
    */
    public ErrorBundle saveAll() throws Exception {
        ErrorBundle iList = new ErrorBundle();
        loadAll(iList);
        return iList;
    } //end saveAll()
} //end class
