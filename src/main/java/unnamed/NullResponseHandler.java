package unnamed;

/**
 * <P> A NullResponseHandler is a {@link PduResponseListener} that ignores
 *  all responses.</P> 
 * <P>In objects of this class, both onVarBind() and onError()
 * do nothing.</P>
 */
public class NullResponseHandler implements PduResponseListener
{
  /**
   * PduRequest binds one of these to entries whose responses nobody needs, such as the sysUpTime
   * binding.
   */
  public void onVarBind(PduVarBind response) {}
  public void onError(int errorStatus) {}
}
