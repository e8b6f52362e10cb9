package unnamed;

/**
 * <P> A NullResponseHandler is a {@link ResponseListener2} that ignores
 *  all responses.</P> 
 * <P>In objects of this class, both onVarBind() and onError()
 * do nothing.</P>
 */
public class NullResponseHandler implements ResponseListener2
{
  public void onVarBind(VarBind2 response) {}
  public void onError(int errorStatus) {}
}
