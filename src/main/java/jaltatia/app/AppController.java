package jaltatia.app;

import lucent.launch.CancelException;
import lucent.launch.ProgressListener;

import java.awt.Component;
import java.util.Map;

/** Abstraction of a controller used to deliver the actual functionality to this LApplet.  
* 
*/
public interface AppController
{
    /** Initializes the controller with the provided parameters.
    * @param owner is the booter that hosts this controller.
    * @param parameters is a Map of name to value parameters supplied by the booter.
    * @param parent is the container component used to act as our parent.
    * @param progressListener is a progress listener. May only be weakly supported.
    * @throws exception when a critical error is encountered or user canceled.
    */
    public void init( AppBooter owner, Map parameters, Component parent, ProgressListener progressListener ) throws CancelException, Exception;
    /** Returns the main function area composed of a menu bar and content pane.
    */
    public AppArea getArea();
    /** Performs application start up should the above has been executing in a stopped state.
    */
    public void start();
    /** Performs application stop invoked to induce a suspending state until started.
    */
    public void stop();
    /** Performs application destruction by clearing out references to owner and dependents referenced.
    */
    public void destroy();
    /** Invoked to seek verification of termination by the presiding controller.
    * @return boolean true to confirm an action, false otherwise.
    */
    public boolean confirmDestroy();
    
} //end AppController
