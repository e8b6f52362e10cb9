/*
 * Runs one Runnable after a timeout on two low-priority background threads started by the
 * constructor: a ControlThread that waits out the timeout and a WorkerThread that runs the
 * operation. Both lock on the thread objects themselves. startDelay replaces any pending operation
 * and restarts the timer; interruptDelay cancels it.
 */
package jaltatia.util;

public class Delay
{
    protected Runnable m_delayedoperation = null;
    protected Runnable m_readyOperation = null;
    protected int m_timeout = 0;
    protected boolean m_interrupted = false;
        
    protected Thread m_controlThread = new ControlThread(this);
    protected Thread m_workerThread = new WorkerThread(this);
        
    public Delay()
    {
       m_controlThread.setPriority( Thread.MIN_PRIORITY );
       m_workerThread.setPriority( Thread.MIN_PRIORITY );
       m_controlThread.start();
       m_workerThread.start();
    }
        
    public void interruptDelay()
    {
        synchronized( m_controlThread )
        {
            m_delayedoperation = null;
            m_interrupted = true;
            m_timeout = 0;
            m_controlThread.notify();
        }
    }

    public void startDelay( Runnable operation, int timeout )
    {
        synchronized( m_controlThread )
        {
            m_delayedoperation = operation;
            m_timeout = timeout;
            // Setting the flag makes the control thread start a new wait with this timeout.
            m_interrupted = true;
            m_controlThread.notify();
		}
    }
    public boolean onDelay()
    {
        synchronized( m_controlThread )
        {
            // Turns false as soon as the control thread takes the operation, which can be before
            // the worker has run it.
            return ( m_delayedoperation != null );
        }
    }
}
