package unnamed;

import lucent.launch.LParameters;
import lucent.launch.ProgressListener;

/**
 * Holds product-specific information about one step in the setup process.
 * The step can do work and have it's own sub-steps.  The main job of this
 * step in the sequence is to provide a view and name for the main setup
 * application frame.  If there is no bean associated with the view, then it
 * should be disabled.
 */
public interface SetupStep {
    /**
     * It throws up a progress window if this processing should
     * take a long time.  It works on the assumption that the the setup
     * step will be visited more than once.
     *
     * @return true if the execution was successful.
     */
    public boolean run2(ManagerApplet oApplet, LParameters cEnv,
                       ProgressListener oListener, StringBuffer oError);

    /**
     * This method returns the view that will appear in the right
     * panel of the main application frame.  If there is no special bean
     * associated, then this value should be null.
     *
     * @return The view for this step - or - null.
     */
    public ViewFrame getView();

    /**
     * This method is invoked just before the view associated with this step
     * is put on the screen.  It should perform any pre-display operations.
     */
    public void onShow();

    /**
     * This method is invoked when the view associated with this step
     * is taken off the screen.
     */
    public void onHide();

    /**
     * Frees up any held references.  After a call to this method, the setup
     * step must be visited again by running it.  A reset must leave the
     * setup step in a state such that it can process subsequent steps.
     */
    public void reset();
}
