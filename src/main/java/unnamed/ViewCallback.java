/*
 * Start and stop notifications; InvokeLaterCallback answers both the same way.
 */
package unnamed;

public interface ViewCallback {

    public void onStart();
    public void onStop();

}
