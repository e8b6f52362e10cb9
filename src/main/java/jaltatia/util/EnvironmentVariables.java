/*
 * Captures the process environment once, when the class is initialised, by running a platform set
 * command and parsing its NAME=value lines into a Properties table. On SunOS the command's
 * standard output is read directly; under any other name the output is redirected to a temporary
 * file, optionally prefixed by an executable copied from the classpath, and that file is read
 * after the process ends. Callers reach the single instance through getEnvironmentVariables, then
 * read values with getValue or take a copy with getAll; the table is not reloaded afterwards.
 */
package jaltatia.util;

import jaltatia.javalog.LogManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * This class holds the environment variables of local system.
 * It is built in singleton mode because there is no point holding it more than
 * once and we don't want to run the creation code all the time.
 * Another reason it is almost a coonstant (Read Only) is that the environmnet does not change
 * so no point in it changing through the applications run
 */
public class EnvironmentVariables {

    /**
     * Classpath resource, absolute from the root, copied to a temp file and placed in front of the
     * command on non-Sun systems.
     */
    public static final String RUNW_FILENAME = "/runw.exe";            
    
    /** 
     * Operating system names
     */
    public static final String OS_NAME_Win95_98 = "Windows 95";
    public static final String OS_NAME_WinNT = "Windows NT";
    
    public static final String OS_NAME_Win2000 = "Windows 2000";
    public static final String OS_NAME_WinXP = "Windows XP";
    
    /**
     * Compared exactly with the os.name system property by init and getCommand.
     */
    public static final String OS_NAME_Sun = "SunOS";
    
    /** 
     * SET command controls 
     */
    public static final String SET_COMMAND_Win95_98 =  "command.com /C set";
    public static final String SET_COMMAND_WinNT_2000_XP = "cmd /C set";
    public static final String SET_COMMAND_Sun = "command set";

    /**
     * Created eagerly; the static block below fills it, and the constructor does nothing itself.
     */
    private static EnvironmentVariables s_instance = new EnvironmentVariables();
    
    private Properties m_variables = new Properties();

    /**
     * An IOException is only logged, leaving the singleton with an empty table so every lookup
     * returns null.
     */
    static
    {
        try {
            s_instance.init();
        }catch(IOException e) {
            LogManager.getDefaultLog().error("Failed in: EnvironmentVariables - static", e);
        }
    }
    
    private EnvironmentVariables() {
    }

    public static EnvironmentVariables getEnvironmentVariables() {
        return s_instance;
    }

    private synchronized void init() throws IOException {
        String osName = System.getProperty("os.name");
        Process proc = null;

        InputStreamReader isr = null;
        
        // Only an exact SunOS name takes the direct-read path; every other name, Windows or not,
        // goes through the temp-file path.
        if (osName.equals(OS_NAME_Sun)) {            
            
            String cmdLine = getCommand(osName);            
            proc = Runtime.getRuntime().exec(cmdLine);
            isr = new java.io.InputStreamReader(proc.getInputStream());
        }
        else {
            // createTempFile gives each file a unique generated name, so separate runs don't share
            // files.
            File dummy = File.createTempFile("runw", ".exe");
            File output = File.createTempFile("envvar", ".txt");

            // Should be deleted after the jvm dies.
            dummy.deleteOnExit();
            output.deleteOnExit();

            // If the resource is missing or the copy fails, made is false and the command runs
            // without the prefix.
            boolean made = fromJarToFile(RUNW_FILENAME, dummy);

            if (made) {
                try {
                    // Wait briefly before running the extracted file
                    Thread.sleep(2000);
                } catch (InterruptedException ignored) {}
            }

            // Example on Windows XP with the resource found: "<dummy path>" cmd /C set > "<output
            // path>"; without it, just cmd /C set > "<output path>".
            String cmd = (made ? ("\"" + dummy.getAbsolutePath() + "\" ") : "") + getCommand(osName) + " > \"" + output.getAbsolutePath() + "\"";

            if (LogManager.getDefaultLog().isDebugEnabled()) {
                LogManager.getDefaultLog().debug("Running command:\n" + cmd);
            }

            proc = Runtime.getRuntime().exec(cmd);
            try {
                // The output file is opened only after this returns; an interrupt ends the wait
                // early and the file may still be incomplete.
                proc.waitFor();
            } catch (InterruptedException ignored) {}

            isr = new InputStreamReader(new FileInputStream(output));

            // Give the command a second to write its output
            try {
                Thread.sleep(1000);
            } catch (InterruptedException ignored) {}
        }

        BufferedReader in = new BufferedReader(isr);
        parseSETOutput(in);
    }
    
    /**
     * Splits each line at its first '=', trims both sides and stores the pair; a later line with
     * the same key replaces an earlier one. Example: "PATH = C:\a=b" gives key PATH and value
     * C:\a=b, a line with no '=' becomes a key with an empty value, and a blank line becomes the
     * empty key.
     */
    private void parseSETOutput(BufferedReader in) throws IOException {
        String line = null;
        String assigment = "=";
        int assigmentPlace = -1;

        String key = null;
        String value = null;

        // Cleared first so the table holds only this run's output.
        m_variables.clear();
        
        while ( (line = in.readLine()) != null) {
            
            assigmentPlace = line.indexOf(assigment);
            
            if (assigmentPlace != -1) {
                key = line.substring(0, assigmentPlace);
                value = line.substring(assigmentPlace + 1);
            } else {
                key = line;
                value = "";
            }

            key = key.trim();
            value = value.trim();
            
            m_variables.put(key, value);
        }
    }
    
    /**
     * @return the value of the given environment variable
     */
    public synchronized String getValue(String key) {
        // Case-sensitive lookup; null when the variable is absent.
        return getValue(key, false);
    }

    /**
     * @return the value of the given environment variable. In case there is no
     *         such key it will search for a non cas sensitive match and return it's value
     */
    public synchronized String getValue(String key, boolean ignoreCase) {
        // An exact match always wins; the case-insensitive scan runs only when it fails, and if
        // several keys differ only by case, whichever the table enumerates first is returned. E.g.
        // path finds PATH only with ignoreCase true.
        String value = (String) m_variables.get(key);

        if ((value == null) && (ignoreCase)) {
            Enumeration propertyNames = m_variables.keys();
            Object nextObj = null;
            String nextKey = null;

            while (propertyNames.hasMoreElements()) {
                nextObj = propertyNames.nextElement();
                nextKey = nextObj.toString();

                if (nextKey.equalsIgnoreCase(key)) {
                    // Found a Match
                    value = (String) m_variables.get(nextKey);
                    break;
                }
            }

        }

        return value;
    }

    /**
     * @return a copy of the Environment Variables
     */
    public Map getAll() {
        // A separate HashMap, so callers can change it without touching the stored variables.
        return new HashMap(m_variables);
    }

    /**
     * Copies a classpath resource to output in 1 KB chunks and reports success; a missing resource
     * or an IOException during the copy is logged and yields false, while a failure opening either
     * stream is thrown to init.
     */
    private boolean fromJarToFile(String source, File output) throws IOException {
        URL url = this.getClass().getResource(source);

        if (url == null) {
          LogManager.getDefaultLog().error("Can't find: " + source);
          return false;
        }

        InputStream is = url.openStream();
        OutputStream fio = new FileOutputStream(output);
        try {
            byte[] buffer = new byte[1024];
            int sz = is.read(buffer);
            // read returns -1 at the end of the stream, which ends the loop.
            while (sz > 0) {
                fio.write(buffer, 0, sz);
                sz = is.read(buffer);
            }
            is.close();
            fio.flush();
            fio.close();
            return true;
        }
        catch (IOException ioe) {
            LogManager.getDefaultLog().error("Failed in: EnvironmentVariables.fromJarToFile ", ioe);
            return false;
        }
    }

    public String toString() {
        // One tab-indented [key=value] line per variable, in the table's enumeration order.
        StringBuffer retVal = new StringBuffer("EnvironmentVariables \n");

        Enumeration keys = m_variables.keys();
        Object key = null;
        Object value = null;

        while (keys.hasMoreElements()) {
            key = keys.nextElement();
            value = m_variables.get(key);
            retVal.append("\t[" + key + "=" + value + "]\n");
        }

        return retVal.toString();
    }
    
    private static String getCommand(String osName) {
        if( osName.equals(EnvironmentVariables.OS_NAME_WinNT) ||
            osName.equals(EnvironmentVariables.OS_NAME_Win2000) || 
            osName.equals(EnvironmentVariables.OS_NAME_WinXP)) {
            return EnvironmentVariables.SET_COMMAND_WinNT_2000_XP;
        }
        else if( osName.equals(EnvironmentVariables.OS_NAME_Win95_98) ) {
            return EnvironmentVariables.SET_COMMAND_Win95_98;
        }
        else if( osName.equals(EnvironmentVariables.OS_NAME_Sun) ) {
            return EnvironmentVariables.SET_COMMAND_Sun;
        }
        else {
            // Unrecognised names are logged and then handled like the NT family.
            LogManager.getDefaultLog().error("Unknown operating system: " + osName);
            return EnvironmentVariables.SET_COMMAND_WinNT_2000_XP; // Should be best guess
        }
    }
}
