/*
 * Loops forever, waiting on the owning Delay's control-thread monitor for the current timeout,
 * then passing the pending operation to the worker thread through m_readyOperation. A notify from
 * startDelay or interruptDelay sets m_interrupted, so the loop restarts the wait with the new
 * timeout instead of firing.
 */
package jaltatia.util;

class ControlThread extends Thread
{
    private final Delay owner;

    ControlThread(Delay owner)
    {
        this.owner = owner;
    }
    
    public void run()
    {
        Runnable run;
        while (true)
        {
            synchronized( owner.m_controlThread )
            {
                owner.m_interrupted = false;
                // With nothing pending, a timeout of 0 makes wait block until the next notify.
                if(owner.m_delayedoperation==null)
                    owner.m_timeout = 0;
                try
                {
                    owner.m_controlThread.wait(owner.m_timeout);
                }
                catch ( Exception e )
                {
                }
                if ( owner.m_interrupted )
                    continue;
                
                run = owner.m_delayedoperation;
                owner.m_delayedoperation = null;
            }
            
            // run may be null here if the pending operation was cleared; the worker skips a null
            // operation.
            synchronized ( owner.m_workerThread )
            {
                 owner.m_readyOperation = run;
                 owner.m_workerThread.notify();
            }
        }
    }
}
