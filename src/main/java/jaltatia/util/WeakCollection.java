package jaltatia.util;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.lang.reflect.Array;
import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 *
 * A collection which doesn't prevent the objects contained in it
 * from being garbage-collected - hence Weak.
 */
public class WeakCollection extends AbstractCollection
{
	/**
	 * Underlying collection of references.
	 */
	protected Collection m_references;
	/**
	 * Every WeakReference made by add is registered on this queue, so clearStaleReferences can
	 * find and drop the cleared ones.
	 */
	protected ReferenceQueue m_refQueue = new ReferenceQueue();


	/**
	 * Constructs the Weak collection
	 * @param p_collectionClass Class which will hold
	 * 		the references within. The constructor of this
	 * 		class is called to construct a collection to put
	 * 		the references in.
	 */
	public WeakCollection(Class p_collectionClass) throws Exception
	{
		// The class needs an accessible no-argument constructor; any exception from creating it
		// goes to the caller.
		m_references = (Collection)p_collectionClass.newInstance();
	}
	public WeakCollection()
	{
		m_references = new Vector();
	}

	/**
	 * Returns an iterator over the defreferenced objects.
	 * It will not return objects which were collected by gc.
	 */
	public synchronized Iterator iterator()
	{
		return iterator(true);
	}

	/**
	 * Passing false skips purging the queue; toArray uses this right after size() has just purged
	 * it.
	 */
	protected Iterator iterator(boolean p_clear)
	{
		// first remove references which were colleced by gc
		if (p_clear)
			clearStaleReferences();

		return new WeakIterator(m_references.iterator());
	}

	/**
	 * Returns the number of objects which were not collected by gc
	 */
	public synchronized int size()
	{
		clearStaleReferences();
		return m_references.size();
	}

	/**
	 * Adds the object to the weak collection. A weak reference of the object
	 * is stored.
	 * Other than that it behaves just like the <code>add</code> method of
	 * a generic <code>Collection</code> class
	 */
    public synchronized boolean add(Object p_obj)
    {
		clearStaleReferences();
		// Purging first keeps cleared references from piling up. Each add makes a new reference,
		// so the same object added twice is held twice.
		return m_references.add(new WeakReference(p_obj, m_refQueue));
    }

	/**
	 * Returns an array containing all of the NON garbage-collected elements
	 *  in this collection. If the collection makes any guarantees as to what
	 * order its elements are returned by its iterator, this method must return
	 * the elements in the same order. The returned array's <i>runtime</i>
	 * type is <tt>Object[]</tt>.
	 * Obviously, the array is not "linked" to the collection - any
	 * change in the array will not be refleted in the collection .
	 */
	public synchronized Object[] toArray()
	{
		return super.toArray();
	}

	/**
	 * Copies all of the non garbage-collected elements returned by iterator into
	 * the given array. If the array is too small, a new array will be allocated
	 * with the same component type. If the collection fits in the specified array,
	 * it is returned therein.
	 * If the array is bigger than the collection, the element right after
	 * the collection's elements is set to null.    */
	public synchronized Object[] toArray(Object p_array[])
	{
		// first calculate the size of the collection
		int size = size();
		// Only a too-short array is replaced, and the new one keeps the caller's component type,
		// e.g. a String[0] becomes a String[size].
		if (p_array.length < size)
			p_array = (Object[])Array.newInstance(p_array.getClass().getComponentType(),size);

		// copy the elements into the array
		Iterator iter = iterator(false);
		int counter=0;

		while(iter.hasNext())
		{
			p_array[counter] = iter.next();
			counter++;
		}

		// if the array is bigger than the collection set the
		//  entry following the last element to null
		if (p_array.length > size)
			p_array[size] = null;
		return p_array;
	}


	/**
	 * Poll the reference queue and remove any element in the
	 * underlying collection from which the reference was cleared
	 */
    public synchronized void clearStaleReferences()
    {
		Reference aRef;
		// Removal finds the queued reference because it is the very object stored by add, and
		// WeakReference compares by identity.
		while ((aRef = m_refQueue.poll()) != null)
			m_references.remove(aRef);
	}

	/**
	 * Iterator which wraps the class iterator and does not iterate
	 * references which were reclaimed by GC
	 */
    class WeakIterator implements Iterator
    {
		Iterator m_refIterator;
		/**
		 * Null marks the end of iteration, so a null added to the collection is never returned.
		 */
		Object m_next = null;

		WeakIterator(Iterator p_refIter)
		{
			m_refIterator = p_refIter;

			// get the next element to be returned in hasNext/next() "call"
			m_next = holdNext();
		}

		protected Object holdNext()
		{
			Object anObj = null;
			// get next object
			while ((anObj == null) && (m_refIterator.hasNext()) )
			{
				// Skips references whose object was already collected but whose reference is still
				// in the underlying collection.
				anObj = ((WeakReference)m_refIterator.next()).get();
			}
			return anObj;
		}

		public boolean hasNext()
		{
			return (m_next != null);
		}

		public Object next()
		{
			if (m_next == null)
				throw new NoSuchElementException();

			Object rc = m_next;
			// Reads one element ahead, so the object returned next stays strongly held and cannot
			// be collected between hasNext and next.
			m_next = holdNext();

			return rc;
		}

		public void remove()
		{
			// Elements leave the collection only when their objects are collected.
			throw new UnsupportedOperationException();
		}
	}
}
