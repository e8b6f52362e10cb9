/*
 * Describes one pending change to a table row: a type (UPDATE, NEW or DELETE), a row key, change
 * parameters and, once applied, the row's updated data. NetworkHandler.applyChanges receives an
 * array of these; each request starts at STATUS_NOT_STARTED, and its status is then moved on
 * through setStatus, setFailed or setSucceded.
 */
package jaltatia.util.table;

/**
 * Represents a change request for a table 
 */
public class ChangeRequest
{
	protected int m_type;
	protected Object m_key, m_changeParams;
	protected int m_status;
	
	/**
	 * Data indicating the current state of the row after it's changed
	 */
	protected Object m_updatedData=null;
	
	/**
	 * Type codes start at 2, and the constructor stores whatever int it is given without checking
	 * it against these.
	 */
	public static final int UPDATE = 2;
	public static final int NEW = 3;
	public static final int DELETE = 4;

	public static final int STATUS_NOT_STARTED=1;
	public static final int STATUS_IN_PROGRESS=2;
	public static final int STATUS_FAILED=3;
	public static final int STATUS_SUCCEEDED=4;
	
	public ChangeRequest(int p_type, Object p_key, Object p_changeParams)
	{
		m_type = p_type;
		setKey (p_key);
		setChangeParams (p_changeParams);
		m_status = STATUS_NOT_STARTED;
	}
	public int getType()
	{
		return m_type;
	}
	public Object getKey()
	{
		return m_key;
	}
	public Object getChangeParams()
	{
		return m_changeParams;
	}
	public int getStatus()
	{
		return m_status;
	}
	
	public void setChangeParams(Object p_changeParams)
	{
		m_changeParams = p_changeParams;
	}
	public void setKey(Object p_key)
	{
		m_key = p_key;
	}
	public void setStatus(int p_status)
	{
		m_status = p_status;
	}
	public void setFailed()
	{
		setStatus(STATUS_FAILED);
	}
	public void setSucceded()
	{
		setStatus(STATUS_SUCCEEDED);
	}
	public String toString()
	{
		// Type and status are printed as raw int codes, so a fresh NEW request prints
		// "ChangeRequest 3" and ends with "status 1".
		return "ChangeRequest " + getType() + " key - " + getKey() +
			" params - " + getChangeParams() + " status " + getStatus();
	}
	public Object getUpdatedData()
	{
		return m_updatedData;
	}
	public void setUpdatedData(Object p_data)
	{
		m_updatedData = p_data;
	}
}
