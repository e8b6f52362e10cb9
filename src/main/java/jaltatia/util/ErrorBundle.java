/*
 * An exception that also collects errors: it can be passed wherever a MethodScopeErrorHandler is
 * expected, appends each reported exception to m_allErrors in arrival order, and can later be
 * thrown or printed as one. Its message is that of the most recent error, and its stack-trace
 * output lists every collected exception from newest to oldest.
 */
package jaltatia.util;

import jaltatia.javalog.LogManager;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.util.Vector;

/**
 * Collects the exceptions reported to it as a MethodScopeErrorHandler.
 */
public class ErrorBundle extends Exception implements MethodScopeErrorHandler {

    /**
     * Collected exceptions, oldest first; getAllErrors returns this same Vector, so changes
     * through it affect the bundle.
     */
    protected Vector m_allErrors = new Vector();
    
    /**
     * Starts the bundle with e as its first error.
     */
    public ErrorBundle(Exception e) {
        super();
        m_allErrors.add(e);
    }
    
    public ErrorBundle() {
        super();
    }

    public String toString() {
        return getMessage();
    }

    /**
     * Message of the last error added, or null while the bundle is empty; e.g. after errors A then
     * B it returns B's message.
     */
    public String getMessage() {
        if (m_allErrors.isEmpty()) {
            return null;
        }
        
        return ((Exception) m_allErrors.get(m_allErrors.size()-1)).getMessage();
    }

    /**
     * i counts from 0 in arrival order; an index outside the list makes the Vector throw.
     */
    public String getMessage(int i) {
        return ((Exception) m_allErrors.get(i)).getMessage();
    }
    
    /**
     * @see jaltatia.util.MethodScopeErrorHandler#errorOccurred(java.lang.Exception)
     */
    public void errorOccurred(Exception e) {
        m_allErrors.add(e);
    }

    /**
     * @return a vector of Exception instances.
     */
    public Vector getAllErrors() {
        return m_allErrors;
    }

    public void removeAllErrors() {
        m_allErrors.removeAllElements();
    }

    public int getErrorCount() {
        return m_allErrors.size();
    }

    /**
     * Adds all the errors from the given error bundle to this bundle.
     * @param aBundle the Errors to join.
     * @return this object - joined with the error bundle.
     */
    public ErrorBundle join(ErrorBundle aBundle) {
        if (aBundle == null) {
            return this;
        }
        // Appends the other bundle's errors after this one's, in their order, leaving the other
        // bundle's list as it was.
        m_allErrors.addAll(aBundle.getAllErrors());
        
        return this;
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Throwable#printStackTrace()
     */
    public void printStackTrace() {
        printStackTrace(System.err);
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Throwable#printStackTrace(java.io.PrintStream)
     */
    public void printStackTrace(PrintStream s) {
        // Locking the stream keeps this block of lines together against other writers that lock
        // the same stream.
        synchronized(s) {
            s.println("\n\nErrorBundle - Total " + m_allErrors.size() + " Exceptions");

            // Prints newest first, each labelled with its arrival index, e.g. [1] then [0] for two
            // errors.
            for (int i = m_allErrors.size()-1; i >= 0; i--) {        
                s.println("[" + i + "]: ");
                // Try printing 
                ((Exception) m_allErrors.elementAt(i)).printStackTrace(s);
            }
        }
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Throwable#printStackTrace(java.io.PrintWriter)
     */
    public void printStackTrace(PrintWriter s) {
        synchronized (s) {
            s.println("\n\nErrorBundle - Total " + m_allErrors.size() + " Exceptions");

            for (int i = m_allErrors.size()-1; i >= 0; i--) {        
                s.println("[" + i + "]: ");
                // Try printing 
                ((Exception) m_allErrors.elementAt(i)).printStackTrace(s);
            }
        }
    }

    public void printMessages() {
        // Unlike printStackTrace, this logs messages oldest first.
        for (int i = 0; i < m_allErrors.size(); i++) {
             LogManager.getDefaultLog().error("Error message number " + i + ": " + ((Exception) m_allErrors.elementAt(i)).getMessage());
        }
    }
    
    public void printMessage(int i) {
        LogManager.getDefaultLog().error(((Exception) m_allErrors.elementAt(i)).getMessage());
    }

	
}
