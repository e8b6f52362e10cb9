/*
 * Config-change listener; ConfigFormApp's implementation disposes its dialog on any call.
 */
package unnamed;

import java.util.Vector;

public interface ConfigChangeListener {

    public void onConfigChanged(Vector methodChanged, String method, Object boolResult);
}
