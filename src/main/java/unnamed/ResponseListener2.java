package unnamed;

/**
   A {@link ResponseListener2} is registered with a {@link PduRequest}
   and receives the responses to it.
*/
public interface ResponseListener2 {

	public static final int defaultValue = 
		JSnmpConfig.clerkThreadPool;

  /**
     Called with one parsed response.

     @param varBind a {@link VarBind2} holding the response
  */
	public void onVarBind(VarBind2 varBind);

  /**
     Called when no response will follow.

     @param errorStatus the reason for the missing response
  */
	public void onError(int errorStatus); 
}
