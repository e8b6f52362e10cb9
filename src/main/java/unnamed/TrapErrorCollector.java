/*
 * Collects error entries from vectors, error bundles, exceptions or plain objects, then shows them
 * all in one dialog. accepts adds vector elements as they are, passes each exception in a bundle
 * back through accepts, and keeps only an exception's message. clear empties the list between
 * runs.
 */
package unnamed;

import java.awt.Component;
import java.util.Vector;

import javax.swing.JOptionPane;

public class TrapErrorCollector
    implements ObjectPredicate
{

    public Vector errors;

    public TrapErrorCollector()
    {
        errors = new Vector();
    }

    public boolean accepts(Object obj)
    {
        if(obj instanceof Vector)
        {
            boolean flag = false;
            for(int i = 0; i < ((Vector)obj).size(); i++)
            {
                // Vector elements go straight to addError, so an exception inside a vector is
                // stored as the object itself, not its message.
                flag = addError(((Vector)obj).elementAt(i));
                if(!flag)
                {
                    return flag;
                }
            }

            return true;
        } else
        if(obj instanceof ErrorBundle)
        {
            Vector vector = ((ErrorBundle)obj).getExceptions();
            boolean flag1 = false;
            for(int j = 0; j < vector.size(); j++)
            {
                // Each bundled exception takes the Exception branch, so only its message is
                // stored.
                boolean flag2 = accepts((Exception)vector.elementAt(j));
                if(!flag2)
                {
                    return flag2;
                }
            }

            return true;
        } else
        if(obj instanceof Exception)
        {
            return addError(((Exception)obj).getMessage());
        } else
        {
            return addError(obj);
        }
    }

    public boolean addError(Object obj)
    {
        errors.add(obj);
        return true;
    }

    public void showErrors(Component component)
    {
        if(errors.isEmpty())
        {
            return;
        }
        String s = "An error occured in the following trap managers:\n";
        for(int i = 0; i < errors.size(); i++)
        {
            // Each error becomes one line after the header, e.g. two errors give the header plus
            // two lines.
            s = (new StringBuffer(String.valueOf(s))).append(errors.elementAt(i).toString()).append("\n").toString();
        }

        // A null component still shows the dialog. A non-null component that is not displayable
        // suppresses it, but the errors stay collected.
        if(component == null || component.isDisplayable())
        {
            JOptionPane.showMessageDialog(component, s, "Error", JOptionPane.ERROR_MESSAGE);
        }
    }

    public void clear()
    {
        errors.clear();
    }
}
