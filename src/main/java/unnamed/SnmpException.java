package unnamed;

import jaltatia.snmp.SNMP_Session;

import java.util.Vector;

/**
 * The SnmpException class is a specialized exception for SNMP errors.
 */
public class SnmpException extends Exception {
	public VarBind errorStatus = null;
	/**
	 * 998 is the default left by the two shorter constructors. getMessage treats it like 0 and
	 * falls back to the plain message.
	 */
	public int errorIndex = 998;
	/**
	 * Not serialized, so after deserialization this is null.
	 */
	public transient SNMP_Session session = null;
	public ResponseEvent varBinds = null;
	/**
	 * The varBinds that were attempted in the PDU
	 */
	public Vector attemptedVars = null;

	public SnmpException() { super(); }
	public SnmpException(SNMP_Session s, String msg) {
		super(msg);
		session = s;
		
	}
	/**
	 * Passes no message to super. With index 0 or 998, getMessage therefore returns null.
	 * attemptedVars is set by no constructor and stays null unless assigned directly.
	 */
	public SnmpException(SNMP_Session s, VarBind v, int index, ResponseEvent vars) {
		session = s;
		errorIndex = index;
		errorStatus = v;
		varBinds = vars;
	}
	
	@Override
	public String getMessage() {
		if (errorIndex == 998 || errorIndex == 0)
			return super.getMessage();
		
		// Example: errorStatus v with index 5 gives v + ": SNMP Error: " + the text for 5. A null
		// errorStatus drops the prefix.
		String err1 = (errorStatus != null) ? errorStatus+": " : "";
		String err2 = describeError(errorIndex);
		return err1+err2;
	}
	@Override
	public String toString() {
		String s = super.toString();
		Vector vars = (varBinds == null) ? null : varBinds.getBindings();
		// The no-error-index note depends on errorStatus being null, not on errorIndex. A null
		// varBinds prints as "null".
		return s + (errorStatus == null ? " (No error index reported)" : "")+
				"\n Requested vars: "+vars+
				"\n Vars of attempted PDU: "+getAttemptedVars();
	}
	public static String describeError(int index)  {
		return ("SNMP Error: "+ SnmpErrors.getErrorMessage(index));
	}
	
	/**
	 * Get the errorStatus that caused this SNMPException
	 */
	public VarBind getErrorStatus() {
		return errorStatus;
	}
	/**
	 * Get the errorIndex that caused this error
	 */
	public int getErrorIndex() {
		return errorIndex;
	}

	/**
	 * Get the SNMP_Session that threw this Exception
	 */
	public SNMP_Session getSession() {
		return session;
	}
	/** 
	 * Return the ResponseEvent describing what elements were requested
	 */
	public ResponseEvent getVarBinds() {
		return varBinds;
	}
	/** 
	 * Returns the Vector with the varbinds of the attempted PDU, or null if none were set
	 */
	public Vector getAttemptedVars() {
		return attemptedVars;
	}
	/**
	 * An exception is transient if its error code is 112 or 114
	 */
	public boolean isTransient() {
		return errorIndex == 112 || errorIndex == 114;
	}
	
	/**
	 * Returns whether a given error code is unrecoverable
	 */
	public static boolean isFatalError(int err) {
		// 122 and 123 count as fatal here and also as recoverable in isRecoverable. Only 124 is
		// fatal alone, and only 2 is recoverable alone.
		return err == 124 || err == 123 ||
				err == 122;
	}
	/**
	 * Returns whether a given error code is recoverable.
	 * This is not the same as !isFatalError.
	 */
	public static boolean isRecoverable(int err)
	{
		return err == 123 || err == 2 ||
			err == 122;
	}
}
