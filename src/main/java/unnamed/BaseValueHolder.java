package unnamed;

/**
 * getConnection, getContext and getSession all return the one held value. toString shows the
 * runtime class and getDescription(), which defaults to getName().
 */
public abstract class BaseValueHolder implements NamedElement
{
	public SessionHolder value=null;

	/**
	 * Returns the held value.
	 * 
	 * @return SessionHolder
	 */
	public SessionHolder getValue()
	{
		return value;
	}

	public SessionHolder getConnection() { return getValue(); }

	public SessionHolder getContext() { return getValue(); }

	public SessionHolder getSession() { return getValue(); }

	public void setValue(SessionHolder value)
	{
		this.value = value;
	}

	/**
	 * 
	 * Returns the item name as the description.
	 * 
	 * @return description
	 */
	public String getDescription()
	{
		// Subclasses must define name.
		return getName();
	}

	public String toString()
	{
		return getClass() + " - " + getDescription();
	}
	
	public abstract String getName();

}
