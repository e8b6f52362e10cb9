package jaltatia.util;

import java.util.HashMap;
import java.util.Map;

/**
 * This class can hold Shared instances in a Map. Ant the names implies it is serving as a standard Factory.
 * It is addaptable to any methods done by Client objects by extending it and implementing the 
 * <code>createNewInstance</code> method that serves as a factory and usually holds the behaiviour of creating new 
 * objects of a certain class Interface.
 */
public abstract class Factory {
    protected Map m_shared = new HashMap();
    
    /**
     * Since this method is not synchronized it must be handled by the sub class.
     * In other words - it must handle it's own synchronization.
     * 
     * @param type Is any Objec that identifies or tells which Object should be created.
     * So the <code>createNewInstance()</code> can either take the Given Object as an identifier to set in the 
     * new created Object, or the Implementation can ignore this given <code>type</code> and simply serve as a standard
     * "Default" build method that will always return the same type of Objects.  
     * 
     */
    public abstract Object createNewInstance(Object type);

    /**
     * Returns a Single instance of the Given Object type
     * If the Instance being requested does not exit it will be created 
     * using the implementation of the <code>createNewInstance</code> method by the sub class
     * 
     * @param type an object representing the requested Instance.
     */
    public Object getSharedInstance(Object type) {
        Object retVal = m_shared.get(type);

        // The containsKey check lets a null result be cached too, so createNewInstance runs once
        // per type even when it returns null. The method is not synchronized, so concurrent first
        // requests may each create an instance.
        if ( (retVal == null) && ( !m_shared.containsKey(type)) ) {
            retVal = createNewInstance(type);
            m_shared.put(type, retVal);
        }

        return retVal;
    }
    
    /**
     * @return the internal map of type(Objects) - SharedInstance(Objects) representing the Instances of the 
     * Factory.
     */
    public Map getSharedMap() {
        // Returns the live map, so changes go straight into the shared instances.
        return m_shared;
    }
    
    public void putSharedInstance(Object type, Object instance) {
        m_shared.put(type, instance);
    }
    
    /**
     * Returns a new Factory that creates its instances through this factory's
     * <code>createNewInstance</code> but keeps its own shared instances.
     */
    public Factory getCloneFactory() {
        // The clone starts with an empty map and never sees or fills this factory's instances.
        return new Factory() {
            public Object createNewInstance(Object type) {
                return Factory.this.createNewInstance(type);
            }
        };
    }
}
