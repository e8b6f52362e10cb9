/*
 * A booter that reads the '+'-separated Tabs parameter into tab class names and hands control to a
 * ContainerController.
 */
package jaltatia.container;

import jaltatia.app.AppBooter;
import jaltatia.app.AppController;

import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

public class Container extends AppBooter
{

   /**
    * Parameter keys: SelectTab names the class of the tab to select, Tabs lists the tab classes.
    */
   public static String PARAM_SELECT_TAB  = "SelectTab",
                        PARAM_TABS        = "Tabs";



    /**
     * "a.A+b.B" gives {"a.A", "b.B"}. StringTokenizer skips empty tokens, so "" or "+" yields no
     * names and null is returned; a missing parameter throws.
     */
    public ContainerDefs getTabDefs(Map i_params) throws Exception
    {
        ContainerDefs result = null;
        String tabs = (String)i_params.get(PARAM_TABS);
        if (tabs == null)
        {
            throw new Exception("Container: parameter 'Tabs' expected");
        }
        Vector apps = new Vector();
        StringTokenizer st = new StringTokenizer(tabs,"+");
        while (st.hasMoreTokens())
        {
            apps.add(st.nextToken());
        }
        if (!apps.isEmpty())
        {
            result = new ContainerDefs()
            {
                public String[] getClassNames()
                {
                    return (String[])apps.toArray(new String[0]);
                }
            };
        }
        return result;
    }


    protected AppController createController(Map i_params)
    {
	return new ContainerController();
    }

    public static void main(String[] args)
    {
	new Container().launchStandAlone(args);
    }

}
