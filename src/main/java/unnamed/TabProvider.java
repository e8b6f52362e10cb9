/*
 * Builds tab descriptions from a parameter map. createTabs reads the "Tabs" entry, splits it on
 * '+' and wraps the names in a TabNameProvider, while createRenderer returns a new LauncherTab
 * whatever the map holds.
 */
package unnamed;

import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

public class TabProvider extends AppletContainer {

    public static String tabsKey = "Tabs";
    public static String selectTabKey = "SelectTab";

    public TabNameProvider createTabs(Map params)
        throws Exception {
        TabNameProvider nameProvider = null;

        String listOfTabsStr = (String)params.get(tabsKey);
        // A missing "Tabs" entry throws instead of yielding an empty provider.
        if (listOfTabsStr == null) {
            throw new Exception("Container: parameter 'Tabs' expected");
        }

        final Vector tabNames = new Vector();

        // StringTokenizer skips empty tokens, so "A++B" yields A and B, and "+" alone yields no
        // names.
        StringTokenizer st = new StringTokenizer(listOfTabsStr,"+");
        while (st.hasMoreTokens()) {
            tabNames.add(st.nextToken());
        }
        // With no names, createTabs returns null instead of a provider.
        if (!tabNames.isEmpty()) {
            nameProvider = new TabNameProvider() {
                public String[] getNames() {
                    // Each call copies the captured Vector into a new array.
                    return (String[])tabNames.toArray(new String[0]);
                }
            };
        }

        return nameProvider;

    }

    public LaunchableTab createRenderer(Map params) {
        return new LauncherTab();
    }


}
