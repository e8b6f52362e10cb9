/*
 * Groups elements into sets keyed by a subset ID that a subclass computes for each element in
 * getSubsetID. divide sends each element through putToSubset, which creates the HashSet for an ID
 * on first use. The map keeps its contents across calls until clear, and an element added twice to
 * one subset is stored once.
 */
package jaltatia.util;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public abstract class Divider
{
    protected HashMap m_allSubsets = new HashMap();
 
    abstract public Object getSubsetID( Object element );
      
    public Set getAllSubsetIDs()
    {
        // The key set is a live view, so later puts and clear show up in it.
        return m_allSubsets.keySet();           
    }
    
    public Set getSubSet( Object subsetID )
    {
        // Returns null for an ID never used; putToSubset relies on that to create the set.
        return (HashSet)m_allSubsets.get( subsetID );
    }
    
    public void putToSubset( Object element, Object subsetID )
    {
        Set subSet = getSubSet(subsetID);
        if(subSet==null)
        {
            subSet = new HashSet();
            m_allSubsets.put( subsetID, subSet );
        }
        subSet.add(element); 
    }
    
    public void putToSubset( Object element )
    {   
        putToSubset( element, getSubsetID( element ) );
    }
    
    public void divide( Collection elements )
    {
        Iterator iter = elements.iterator();
        while( iter.hasNext() )
        {
            putToSubset( iter.next() );
        }
    }
    
    public void clear()
    {
        m_allSubsets.clear();
    }

}
