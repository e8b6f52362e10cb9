/*
 * Drives a commit of the device configuration over SNMP. commitWithConfirm can first ask the user,
 * then hands a task to ViewUtils.runTask that reads the commit status entry, goes on only when it
 * equals commitIdle, calls sendCommit, and then polls the status until it is idle again or the
 * polling limit is reached. sendCommit writes the action and flag entries in one request, then
 * sets the status entry in a separate set. Every OID used ends in ".10." followed by INDEX_COMMIT,
 * so with the index 6 the suffix is ".10.6".
 */
package unnamed;

import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;
import jaltatia.snmp.SNMP_Session;

import java.awt.Component;
import java.util.Vector;

import javax.swing.JOptionPane;

import lucent.util.StringLoader;
import lucent.util.ViewUtils;

public class CommitAction
{

    public CommitAction()
    {
    }

    /**
     * Any SNMP failure is thrown to the caller; commitWithConfirm catches it, logs it and shows
     * the failure message.
     */
    public void sendCommit(SNMP_Session session)
        throws Exception
    {
        // Built once so that all three entries address the same row; with INDEX_COMMIT = 6 this is
        // ".10.6".
        String suffix = (new StringBuffer()).append(".10.").append(INDEX_COMMIT).toString();
        VarBind action = new VarBind((new StringBuffer()).append(actionOid).append(suffix).toString());
        action.setValue(ACTION_TWO);
        if(log.isDebugEnabled())
            log.debug((new StringBuffer()).append("Setting oid: ").append(action).append(" with value: ").append(action.getValue()).toString());
        VarBind actionValue = new VarBind((new StringBuffer()).append(flagOid).append(suffix).toString());
        actionValue.setValue(ACTION_ONE);
        if(log.isDebugEnabled())
            log.debug((new StringBuffer()).append("Setting oid: ").append(actionValue).append(" with value: ").append(actionValue.getValue()).toString());
        Vector actions = new Vector();
        actions.add(action);
        actions.add(actionValue);
        // The action entry (ACTION_TWO) and the flag entry (ACTION_ONE) go out together as one
        // request, in that order.
        session.sendRequest(SnmpRequest.fromVector(actions));
        // The status entry is set only after that request has been sent, with VALUE_TWO.
        VarBind request = new VarBind((new StringBuffer()).append(statusOid).append(suffix).toString());
        request.setValue(VALUE_TWO);
        session.set(request);
    }

    /**
     * Returns false at once if confirm is set and the user picks anything but Yes; the task then
     * never runs.
     */
    public boolean commitWithConfirm(SNMP_Session session, Component parent, boolean confirm)
    {
        int result = 0;
        if(confirm && JOptionPane.showConfirmDialog(parent, getConfirmMessage(), "Warning", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE) != JOptionPane.YES_OPTION)
            return false;
        // A one-element final array lets the anonymous task write a result that this method can
        // read after runTask returns.
        final boolean success[] = {
            true
        };
        // Final copies of the parameters, because the anonymous Runnable may only use final
        // locals.
        final SNMP_Session session2 = session;
        final Component parent2 = parent;
        ViewUtils.runTask(new Runnable() {

            public void run()
            {
                String FAIL_MESSAGE = "Failed to commit changes to the device\n";
                String READY_MESSAGE = "The Commit action is already in progress\n";
                // Same entry as statusOid plus the shared suffix, so this read sees the status
                // that sendCommit sets.
                VarBind get = new VarBind((new StringBuffer()).append(".1.3.6.1.4.1.1751.2.53.1.2.1.3.10.").append(INDEX_COMMIT).toString());
                Integer getVal = null;
                try
                {
                    getVal = (Integer)session2.get(get).getValue();
                }
                catch(SnmpException e)
                {
                    getLog().error("Failed in: commitWithMessage ", e);
                    success[0] = false;
                }
                // A failed first read ends the task with the failure message, before any commit is
                // sent.
                if(!success[0])
                {
                    ViewUtils.showMessage(parent2, FAIL_MESSAGE, "Error Reporting", 0);
                    return;
                }
                // Any status other than commitIdle, null included, counts as a commit in progress,
                // and nothing is sent.
                if(!OptionCodes.commitIdle.equals(getVal))
                {
                    ViewUtils.showMessage(parent2, READY_MESSAGE, "Error Reporting", 0);
                    return;
                }
                try
                {
                    sendCommit(session2);
                }
                catch(Exception e)
                {
                    getLog().error("Failed in: commitWithMessage ", e);
                    success[0] = false;
                }
                if(!success[0])
                {
                    ViewUtils.showMessage(parent2, FAIL_MESSAGE, "Error Reporting", 0);
                    return;
                }
                // poll the commit status until it is idle again or the time limit has passed
                getVal = OptionCodes.commitBusy;
                // With a 1000 ms interval and a 20000 ms limit the loop polls at most 20 times:
                // counter goes 0, 1000, and so on to 20000, and the top check then breaks.
                int maxSleepTime = 20000;
                int interval = 1000;
                int counter = 0;
                do
                {
                    // Checked before each poll; getVal starts as commitBusy so the first pass
                    // always polls. Reaching the limit ends the loop without a message and leaves
                    // success[0] as it is.
                    if(OptionCodes.commitIdle.equals(getVal) || counter >= maxSleepTime)
                        break;
                    try
                    {
                        getVal = (Integer)session2.get(get).getValue();
                        if(getLog().isDebugEnabled())
                            getLog().debug((new StringBuffer()).append("sleeping...").append(counter).toString());
                        Thread.sleep(interval);
                        counter += interval;
                    }
                    catch(InterruptedException e)
                    {
                        // An interrupt ends the task quietly, with no message and success[0]
                        // unchanged.
                        return;
                    }
                    catch(SnmpException e)
                    {
                        ViewUtils.showMessage(parent2, (new StringBuffer()).append("Failed to monitor execution:\n").append(e.getMessage()).toString(), "Error Reporting", 0);
                        // A failed poll is reported with the SNMP error text and marks the commit
                        // as failed.
                        success[0] = false;
                        return;
                    }
                } while(true);
            }
        }, parent);
        // Returns whatever success[0] holds once runTask has returned.
        return success[0];
    }

    public String getConfirmMessage()
    {
        StringBuffer confirmMessage = new StringBuffer();
        confirmMessage.append("This operation will save the current configuration of the device permanently.\n");
        confirmMessage.append("Do you want to continue?");
        return confirmMessage.toString();
    }

    /**
     * Static so the anonymous task can log through the same logger.
     */
    public static Log getLog()
    {
        return log;
    }

    private static final Log log = LogManager.getLogger("jaltatia.g350dm.app.Commit");
    public static String statusOid = ".1.3.6.1.4.1.1751.2.53.1.2.1.3";
    public static Integer VALUE_ONE = new Integer(1);
    public static Integer VALUE_TWO = new Integer(2);
    public static Integer INDEX_COMMIT = new Integer(6);
    public static String flagOid = ".1.3.6.1.4.1.1751.2.53.1.2.1.5";
    public static String actionOid = ".1.3.6.1.4.1.1751.2.53.1.2.1.4";
    public static Integer ACTION_TWO = new Integer(2);
    public static Integer ACTION_ONE = new Integer(1);
    private static final StringLoader loader = StringLoader.getInstance();

}
