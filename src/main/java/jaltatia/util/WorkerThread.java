/*
 * Loops forever, waiting on the owning Delay's worker-thread monitor until the control thread puts
 * an operation in m_readyOperation, then runs it outside the lock. Any Throwable from the
 * operation is logged so the loop keeps going.
 */
package jaltatia.util;

import jaltatia.javalog.LogManager;

class WorkerThread extends Thread
{
    private final Delay owner;

    WorkerThread(Delay owner)
    {
        this.owner = owner;
    }
    
    public void run()
    {
       Runnable r;
       while(true)
       {
           synchronized ( owner.m_workerThread )
           {
                // Waits only when nothing is ready, so an operation posted before this thread
                // reached wait is still picked up.
                if ( owner.m_readyOperation == null )
                {
                	try
                	{
                	    owner.m_workerThread.wait();        
                	}
                	catch ( Exception e )
                	{
                	}
                }             	 
                r = owner.m_readyOperation;
                owner.m_readyOperation = null; 
           }
           // r is null when the control thread handed over no operation.
           if( r != null )
	           try
	           {      
	               r.run();
	           }
	           catch (Throwable e2)
	           {
	               LogManager.getDefaultLog().error(
	                   "Failed in: Delay.enclosing_method ", e2);
	           }
	       r = null;
       }
    }
}
