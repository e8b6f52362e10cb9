package unnamed;

import java.awt.Component;
import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Date;
import java.util.Properties;
import java.util.StringTokenizer;

import lucent.util.StringLoader;
import lucent.util.ViewUtils;

/**
 * This class is responsible for reading the version properties
 * of projects. It provides access to their members and also
 * functionality like producing reports and displaying them or
 * adding report info to UI components' mouse listeners.
 */
public class ProjectVersion
{
    /**
     *  Loads the version properties of the given projectname
     */
    public static final Properties loadProperties(String projectName, ClassLoader projectClassLoader)
    {
        // The file name is built from the project name, e.g. "core" gives
        // "ProjectVersion.core.properties", and every key inside is prefixed with the same name.
        String filename = "ProjectVersion." + projectName + ".properties";

        // A new loader is created on every call, so each getter below reads the file again rather
        // than sharing a cache.
        return new StringLoader(filename, projectClassLoader);

    }

    /**
     * Gets the project version in the properties matching the given name and class loader
     * Returns null if not available
     */
    public static final String getProjectVersion(String projectName, ClassLoader projectClassLoader)
    {
        // Passes normalized=false, so the version text comes back exactly as stored.
        return getVersionString(projectName, false, projectClassLoader);
    }

    public static final String getUserName(String projectName, ClassLoader projectClassLoader) {
        // Reads the key "<projectName>.user.name", e.g. "core.user.name".
        return getProperty2(projectName, projectClassLoader, ".user.name");
    }

    /**
     * Will get a property based on the given suffix from the project's
     * properties. Returnes null if not available
     */
    public static final String getProperty2(String projectName, ClassLoader projectClassLoader, String suffix)
    {
        ClassLoader projectLoader = projectClassLoader;
        Properties properties = loadProperties(projectName, projectLoader);
        // The key is the project name plus the suffix, e.g. "core" + ".projectVersion" gives
        // "core.projectVersion". Properties.getProperty returns null when the key is absent.
        String property = properties.getProperty(projectName + suffix);
        return property;
    }

    /**
     * Gets the project version in the properties matching the given name
     * Returns null if not available.
     * Will also normalize the version if wanted
     */
    public static final String getVersion(String projectName, boolean normalized)
    {
        // Passes a null class loader through to the property loader.
        return getVersionString(projectName, normalized, null);
    }

    /**
     * Gets the project version in the properties matching the given name and class loader
     * Returns null if not available.
     * Will also normalize the version if wanted
     */
    public static final String getVersionString(String projectName, boolean normalized, ClassLoader projectClassLoader)
    {
        String property = getProperty2(projectName, projectClassLoader, ".projectVersion");
        // normalizeVersion returns null for null, so a missing version stays null in both modes.
        return normalized?normalizeVersion(property):property;
    }

    /**
     *  Will get the creation Date timestamp of the given project
     */
    public static final Date getCreationTime(String projectName, ClassLoader projectClassLoader)
    {
        Date result = null;
        try
        {
            // A missing key makes parseLong(null) throw, and so does a non-numeric value. Both are
            // swallowed and the result stays null.
            String time = getProperty2(projectName, projectClassLoader, ".creationTime.milliseconds");
            result = new Date(Long.parseLong(time));
        }
        catch(Exception e)
        {
        }
        // Null whenever the timestamp is absent or cannot be parsed.
        return result;
    }

    /**
     * This method takes a dot separated version number
     * And tranforms it so that each part is treate as a number.
     * If not a number, will just append a '.' to it.
     */
    public static final String normalizeVersion(String s)
    {
        String result = null;
        if(s != null)
        {
            result = "";
            // The leading dot has to be added by hand because StringTokenizer drops empty tokens.
            if(s.startsWith("."))
            {
                result = ".";
            }
            StringTokenizer st = new StringTokenizer(s, ".");
            String token = null;
            while(st.hasMoreTokens())
            {
                token = st.nextToken();
                try
                {
                    // Parsing drops leading zeros: "1.02.003" becomes "1.2.3".
                    result = result + Integer.parseInt(token) + ".";
                }
                catch(NumberFormatException nfe)
                {
                    // Tokens that are not ints, including numbers outside int range, are kept
                    // verbatim.
                    result += token + ".";
                }
            }
            // Removes the dot the loop appended after the last token, unless the input itself
            // ended with a dot. ".01.a." gives ".1.a.", and "1..2" gives "1.2". For "" the length
            // check prevents substring(0, -1).
            if(!s.endsWith(".") && result.length() > 0)
            {
                result = result.substring(0, result.length()-1);
            }
        }
        return result;
    }

    /**
     * Will extract all versions related to this project, provided applicable
     * And make a list of each projectname and version combination
     */
    public static ProjectVersionInfo[] getProjectVersions(String projectName, ClassLoader projectClassLoader)
    {
        ProjectVersionInfo[] vInfo = null;
        Properties properties = loadProperties(projectName, projectClassLoader);

        // Reads a comma-separated list, e.g. "core.dependsOn=util,net". Names are taken exactly as
        // written between the commas, so surrounding spaces stay part of the name.
        String dependsOn = properties.getProperty(projectName+".dependsOn");
        if(dependsOn != null)
        {
            String[] dependencies = splitTokens(dependsOn, ",");
            // Slot 0 is reserved for this project, and dependencies fill slots 1..n.
            vInfo = new ProjectVersionInfo[dependencies.length+1];

            for(int i = 0; i < dependencies.length; i++)
            {
                //property=dependencyName
                //compiled version = property dependencyName.projectVersion
                //running version = dependencyName.projectVersion from the dependency's own properties
                vInfo[i+1] = new ProjectVersionInfo(dependencies[i],
                        //compiled
                        properties.getProperty(dependencies[i]+".projectVersion"),
                        //running
                        ProjectVersion.getProjectVersion(dependencies[i], projectClassLoader),
                        //creationTime
                        ProjectVersion.getCreationTime(dependencies[i], projectClassLoader),
                        //created by
                        ProjectVersion.getUserName(dependencies[i], projectClassLoader));
            }
        }
        // Without a dependsOn key the array holds only this project. An empty or comma-only value
        // still yields a one-element array from the branch above.
        if(vInfo == null)
        {
            vInfo = new ProjectVersionInfo[1];
        }
        //set this projects version as well
        vInfo[0] = new ProjectVersionInfo(projectName,
                        //compiled version = property projectName.projectVersion
                        properties.getProperty(projectName+".projectVersion"),
                        //running version = the same property
                        properties.getProperty(projectName+".projectVersion"));

        // Index 0 always holds this project. Its compiled and running versions come from the same
        // key, so they always match.
        return vInfo;
    }

    /**
     *  Creates the Version Report string and prints it to System.out and returns the string
     */
    public static String getReport(String projectName, ClassLoader projectClassLoader)
    {
        return printReport(projectName, projectClassLoader, System.out);
    }

    /**
     *  Creates the Version Report string and prints it to stream and returns the string
     */
    public static String printReport(String projectName, ClassLoader projectClassLoader, PrintStream stream)
    {
        // getProjectVersions loads the properties itself. The header fields below need a second
        // load.
        ProjectVersionInfo[] vInfo = getProjectVersions(projectName, projectClassLoader);

        Properties properties = loadProperties(projectName, projectClassLoader);

        String result = "";
        ProjectVersionInfo javaVm = null;
        String divider = "\n----------------------------------------------------------------------------------\n";
        String divider2 = "\n\n----------------------------------------------------------------------------------";
        // Kept so the footer can report the elapsed milliseconds.
        Date handleStart = new Date();


        //Create stringbuilder
        result += divider2;
        result += "\n" + "Start report: " + handleStart.toString() + "\n";
        result += divider2;

        String warningMsg = "";
        // Counts dependencies whose compiled and running versions differ. The numbering in
        // warningMsg starts at 1.
        int warningNr = 0;
        //header
        result += divider2;
        result += "\n" + "Printing project version information report for project " + projectName + ":";
        result += "\n";

        //The runtime and user
        result += "\n" + "Creation Time: " + properties.getProperty(projectName+".creationTime");
        // The header uses the raw ".creationTime" key. Dependency rows use
        // ".creationTime.milliseconds" instead.
        result += "\n" + "Created by user: " + properties.getProperty(projectName+".user.name");


        //create the javaVm version
        javaVm = new ProjectVersionInfo("Java VM Version",
                properties.getProperty(projectName+".java.vm.version"),
                System.getProperty("java.vm.version"));


        result += "\n";
        result += "\nVerion of this project:";
        result += divider;
        // This project's row is printed on its own, outside the sorted dependency list.
        result += "\n" + vInfo[0];
        result +=  "\n" + javaVm.toString() + "\n";

        result +=  "\n";
        result += "\nVerion of this project's dependsOn projects:";
        result += divider;

        // only the dependencies are sorted, this project stays at index 0
        Arrays.sort(vInfo, 1, vInfo.length);
        // The sort orders rows by their comparison symbol in character order: "<", then "=", then
        // ">", then "?" (unknown).
        for(int i = 1; i < vInfo.length; i++)
        {
            // A dependency with the same name as this project is left out of the list.
            if(vInfo[i].getName().equals(projectName)) continue;
            result +=  "\n" + vInfo[i];

            // Consistency is exact text equality, so "1.02" against "1.2" raises a warning even
            // though its row shows "=". Two missing versions count as consistent.
            if(!vInfo[i].isConsistent())
            {
                warningNr++;
                warningMsg+= warningNr+": "+vInfo[i].getName()+"\n";
            }
        }

        //conditional Warning
        result += divider2;
        // The warning block is added only when at least one dependency is inconsistent.
        if(warningNr > 0)
        {
            result += "\n-----------   W A R N I N G      ! ! !   -----------------------------------------";
            result += "\n----------------------------------------------------------------------------------";
            result += "\n-- The following projects don't have the same compilation and running versions: --";
            result += "\n"+warningMsg;
            result += "\n----------------------------------------------------------------------------------";
        }


        result += divider2;
        result += "\n" + "End report: " + new Date().toString() + " (took " + (System.currentTimeMillis()-handleStart.getTime()) + " miliseconds)\n";
        result += divider2;
        // The whole report is printed in a single println and also returned to the caller.
        stream.println(result);

        return result;
    }

    /**
     *  Will create and show the report dialog containing the entire version
     *  report for this project and the versions which it depends on
     */
    public static void showReport(Component jc, final String projectName, final ClassLoader projectClassLoader)
    {
        Frame parentFrame = ViewUtils.getFrame(jc);
        // The dialog is built and shown by the Runnable that runWithFrame receives, together with
        // the frame that contains jc.
        ViewUtils.runWithFrame(new ReportDialog(projectName, projectClassLoader, parentFrame), parentFrame);

    }

    /**
     * Will add a mouseListener for capturing mouseclicks with SHIFT+CTRL and if wantReport is set, ALT
     * to open the popup dialog with the report on all appended versions related to this project.
     * Without ALT it will call start() on the CursorPicker.getInstance()
     */
    public static void addReportListener(Component jc, String projectName, boolean wantReport)
    {
        // Uses a null class loader for every properties lookup.
        addReportListenerWithLoader(jc, projectName, wantReport, null);
    }

    /**
     * Will add a mouseListener for capturing mouseclicks with SHIFT+CTRL and if wantReport is set, ALT
     * to open the popup dialog with the report on all appended versions related to this project.
     * Without ALT it will call start() on the CursorPicker.getInstance()
     * ClassLoader must be given to gain access to the Project Version Properties files
     */
    public static void addReportListenerWithLoader(final Component jc, final String projectName, final boolean wantReport, final ClassLoader projectClassLoader)
    {
        jc.addMouseListener(new MouseListener()
        {
            private final boolean enableLoader = wantReport;
            private final Component target = jc;
            private final String name = projectName;
            private final ClassLoader classLoader = projectClassLoader;

            public void mouseClicked(MouseEvent me){}
            // Reacts to the press, not the click. Ctrl+Shift is required. With Alt, the report
            // opens only if wantReport was set. Without Alt, the cursor picker starts on the
            // component.
            public void mousePressed(MouseEvent me)
            {
                if(me.isControlDown() && me.isShiftDown())
                {
                    if(me.isAltDown())
                    {
                        if(enableLoader)
                        {
                             ProjectVersion.showReport(target, name, classLoader);
                        }
                    }
                    else
                    {
                        CursorPicker.getInstance().start(target);
                    }
                }
            }
            public void mouseReleased(MouseEvent me){}
            public void mouseEntered(MouseEvent me){}
            public void mouseExited(MouseEvent me){}
        });
   }

    /**
     * Empty tokens are dropped: "a,,b" gives ["a","b"], and "" gives an empty array.
     */
    private static String[] splitTokens(String string, String delim)
    {
        StringTokenizer st = new StringTokenizer(string, delim);
        String[] result = new String[st.countTokens()];
        for(int i = 0; i < result.length; i++)
        {
            result[i] = st.nextToken();
        }
        return result;
    }
}
