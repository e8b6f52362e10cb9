/*
 * A background thread that loads each tab class in order through TabBuilder.createNewApp and adds
 * every app it gets as a tab. After each added tab it marks success, wakes the waiting buildTabs
 * and drops to minimum priority; it notifies once more at the end so buildTabs wakes even when
 * nothing loaded.
 */
package jaltatia.container;

import jaltatia.javalog.LogManager;
import lucent.launch.LApplet;

import java.util.Map;

class TabLoader extends Thread
{
    private final String[] classNames;
    private final Map params;
    private final StringBuffer error;
    private final boolean[] result;
    private final TabBuilder builder;


    TabLoader(TabBuilder builder,String[] i_tabClasses, Map i_params, StringBuffer error, boolean[] result)
    {
        this.builder = builder;
        this.classNames = i_tabClasses;
        this.params = i_params;
        this.error = error;
        this.result = result;
    }

    public void run()
    {
        // A failed class does not stop the loop; later classes are still tried.
        for (int i = 0; i < classNames.length; i++)
        {
            LApplet app = null;
            try
            {
                app = builder.createNewApp(classNames[i], params, builder.m_launcher, error);
            }
            catch(Throwable e)
            {
                LogManager.getDefaultLog().error("Failed in: TabBuilder.buildTabs ",e);
            }
            if(LogManager.getDefaultLog().isDebugEnabled())
                LogManager.getDefaultLog().debug("TAB IS " + app );

            if (app == null)
            {
                // The newline separates this failure from the next message in the shared error
                // text.
                LogManager.getDefaultLog().error("failed to create tab " + classNames[i]);
                error.append("\n");
            }
            // error accumulates across all classes, so each log line shows every failure so far.
            if( error.length() > 0 )
            {
                LogManager.getDefaultLog().error("[error is: " + error + "]");
            }


            if (app != null)
            {
                builder.addTab(app, params);

                result[0] = true;

                synchronized( builder.m_sync)
                {
                    // Only the first notify finds buildTabs waiting; later ones have no waiter.
                    builder.m_sync.notify();
                }
                // Once a tab is showing, the remaining loads run at low priority.
                builder.m_bgThread.setPriority(Thread.MIN_PRIORITY);
            }
        }
        // Wakes buildTabs when no tab was added, so it can throw the error text.
        synchronized( builder.m_sync)
                {
                    builder.m_sync.notify();
                }
    }
}
