package unnamed;

/**
   A {@link PduResponseListener} is registered with a {@link PduRequest}
   and receives the responses to it.
*/
public interface PduResponseListener {

	public static final int defaultValue = 
		JSnmpConfig.clerkThreadPool;

  /**
     Called with one parsed response.

     @param varBind a {@link PduVarBind} holding the response
  */
	public void onVarBind(PduVarBind varBind);

  /**
     Called when no response will follow.

     @param errorStatus the reason for the missing response
  */
	public void onError(int errorStatus); 
}
