package jaltatia.app;

import lucent.launch.CancelException;
import lucent.launch.LApplet;
import lucent.launch.Launcher;
import lucent.launch.ProgressListener;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Image;
import java.util.Map;

import javax.swing.SwingUtilities;

import lucent.util.StringLoader;
import lucent.util.ViewUtils;

/** Abstraction of a top level Java "Booter" or start processor.
* <p>
* The purpose of the Booter is to manage the startup of the application,
* hand the initial parameters to a newly created controller, and
* provide a controlled transition to the core runnable application.
* <p>
* The AppBooter lifecycle starts by acquiring a Map of parameter name to
* value pairs.  A controller is then created from these parameters and
* initialized; its area is placed into this applet.  A reboot repeats this
* with new parameters and replaces the previous controller.
*/
public abstract class AppBooter extends LApplet
{
    /** Controller wrapped by this LApplet booter.
    */
    protected AppController m_controller    = null;
    /** Last used set of user parameters.
    */
    protected Map           m_parameters    = null;
    /** Last used parent parameter, may be over-ridden on reboot.
    */
    protected Component     m_parent        = null;
    /** Standard reference to the product definitions of this application.
    */
    protected ProductDefinitions m_definitions = new OemProductDefinitions(getStringLoader());
    /** Constant for title override.
    */
    public static String PARAM_TITLE        = "Title";
    /** Instantiates an AppBooter
    */
    public AppBooter() { setLayout(new BorderLayout()); }

    /** Initializes the controller with the supplies parameters and pertinent inter object references.
    * @param parameters is a map of name value parameters for the booter.
    * @param parent is the containing parent component, typically the standard application frame.
    * @param progressListener is the invoker supplied overall progress indicator.
    */
    public void init(    final Map                parameters,
                         final Component          parent,
                         final ProgressListener   progressListener
                     ) throws CancelException, Exception
    {
        // ------------------------------------------------------------------------------------
        // First create a new controller object,
        // then wrap this initializing controller with a runnable
        // --------------------------------------------------------------------------------------
        AppController newCtrlr = createController( parameters );
        // ------------------------------------------------------------------------
        // Define this holder last exception for do initialize... we cannot throw
        // from this runnable very easily, if at all
        // ------------------------------------------------------------------------
        final Exception [] error = { null };
        // ----------------------------------------------------------------------------
        // We may be holding onto our caller's thread so block all inputs to 
        // prevent secondary interactions in ourself or self.
        // ----------------------------------------------------------------------------
        Runnable runnable = new Runnable() { public void run() {
            try {
                newCtrlr.init( AppBooter.this, parameters, parent, progressListener );
            } catch (Throwable t) {
                t.printStackTrace();    // not expecting to get here...
                // Errors and other non-Exception throwables are wrapped so callers see a single
                // Exception type. When there is no message, the class name is used instead.
                if (t instanceof Exception) {
                    error[0] = (Exception)t;
                } else {
                    // -----------------------------------------------------------------------
                    // Path to change non Exceptions into Exceptions...
                    // as a REAL exception we will hand it to our dialog.
                    // -----------------------------------------------------------------------
                    String msg = t.getMessage();
                    if (msg == null || msg.length() == 0) msg = t.getClass().toString();
                    error[0] = new Exception(msg);
                } //end else
            } //end catch
        } }; //end runnable
        // On the event thread, input is blocked while the controller initializes. On any other
        // thread, it runs inline.
        if (SwingUtilities.isEventDispatchThread()) ViewUtils.blockInputWhileDoing(runnable,this);
		else runnable.run();
        // A failed init throws before any state or UI changes, so the previous controller and
        // parameters stay in place.
        if (error[0] != null) throw error[0];
        
        m_parameters = parameters;
        // --------------------------------------------------------------------
        // remove all and attempt to assert our controller content pane...
        // then our optional menu/panel
        // --------------------------------------------------------------------
        removeAll();
        // The new area is installed before the old controller is destroyed, so the applet is never
        // left without content.
        add(newCtrlr.getArea().getContentPane(),BorderLayout.CENTER);
        if (newCtrlr.getArea().getMenuBar() != null) add(newCtrlr.getArea().getMenuBar(),BorderLayout.NORTH);
        repaint();
        // ------------------------------------------------------------------------
        // Destroy previous controller, if one, and assign new...
        // ------------------------------------------------------------------------
        if (m_controller != null) try { m_controller.destroy(); } catch (Exception ne) {}
        // Old controller destroy failures are ignored so the swap always completes.
        m_controller = newCtrlr;
        // After the first init, reboots use this booter as the parent rather than the caller's
        // component.
        m_parent = this;
    } //end init
    /** Re-initializes with the new parameter table, that is a hopeful reboot (quick destroy/create).
    * @param prms to be assigned to the new controller and it's contained area.
    * @param doErrWarning is send to perform a quick error notification on failures (true default), false propagation
    * is a non display exception.
    * @return boolean true for succes false otherwise.
    */
    public boolean reboot( Map prms, boolean doErrWarning )
    {
        // ---------------------------------------------------------------------------------
        // RE-BOOT (same but new initialization parameters)
        // ---------------------------------------------------------------------------------
        if (m_controller == null) throw new RuntimeException("Booter: Inappropriate State For Reboot");
        // Needs a controller from an earlier successful init, or it throws. No progress is
        // reported on reboot.
        try {
            init( prms, m_parent, Launcher.nullProgressListener );
            return true;
        } catch (CancelException ne) { return false;
        } catch (Exception e) {
            // A cancel returns false silently. Other failures show a dialog only when doErrWarning
            // is set.
            if (doErrWarning) Launcher.showErrorDialog(m_parent,e,"Initialization Failed",getTitle());
            return false;
        }
    } //end reboot
    /** Performs reboot with the currnet parameters, and on error will notify.
    * @return boolean true for success on reboot, false otherwise.
    */
    public boolean reboot() { return reboot(m_parameters,true); }
    /** Forwards the start notification to the active controller.
    */
    public void start() { try { m_controller.start(); } catch (Exception e) {} }
    /** Forwards the stop notification to the active controller.
    */
    public void stop()  { try { m_controller.stop(); }  catch (Exception e) {} }
    /** Forwards the destroy notification to the active controller.
    */
    public void destroy() { try { m_controller.destroy(); } catch (Exception e) {} }
    /** Invoked to seek verification of termination by the presiding controller.
    * @return boolean true to confirm an action, false otherwise.
    */
    public boolean confirmDestroy() { return m_controller.confirmDestroy(); }
    /** Returned the command name value parameters last supplied to the controller.
    */
    public Map getParameters() { return m_parameters; }
    /** Abstract method creates a controller object intended for use with this LApplet.
    * For this override, simply create and return a controller.
    * @param parameters are the key value selection made by the user, typically for presentation by the controller.
    */
    protected abstract AppController createController( Map parameters );
    /** Returns the appropriate instance of the bundled string Loader default is "oem.map".
    */
    public StringLoader getStringLoader()
    { return StringLoader.getStringLoader("oem.map"); }
    /** Returns the object with appropriate product details; override with a more suitable specialized implementation as you see fit.
    */
    public ProductDefinitions getProductDefinitions()
    { return m_definitions; }
    /** Returns the OEM provided splash image, or null if it cannot be obtained.
    */
    public Image getSplashImage()
    { try { return getProductDefinitions().getSplashImage(); } catch (Exception e) { return null; } }

    /**
     * A "Title" parameter wins. Otherwise the loader's "title" string is used, with the product
     * name as the second argument. Any failure there yields "". Before the first init,
     * getParameters is null, and that exception is caught.
     */
    public String getTitle() {
        String ovrTitle = null;
        // The cast fails if the Title parameter is not a String. The failure is caught, so the
        // loader title is used instead.
        try { ovrTitle = (String)getParameters().get(PARAM_TITLE); } catch (Exception e) {}
        String productName = "";
        try { productName = getProductDefinitions().getProductName(); } catch (Exception e) {}
        if (ovrTitle == null) try { return getStringLoader().getString("title",productName); } catch (Exception e) { return ""; }
        return ovrTitle;
    } //end getTitle
} //end class
