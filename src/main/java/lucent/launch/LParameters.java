package lucent.launch;

import java.io.File;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * The launch parameters of an applet, name to value; on the command line each one is given
 * as Name=Value.
 */
public class LParameters extends HashMap
{
    public LParameters()
    {
        super();
    }

    public LParameters(Map parameters)
    {
        super(parameters);
    }

    /** Reads the Name=Value arguments of a command line; the value runs to the end. */
    public LParameters(String[] args)
    {
        for (int i = 0; i < args.length; i++)
        {
            int eq = args[i].indexOf('=');
            if (eq > 0)
                put(args[i].substring(0, eq), args[i].substring(eq + 1));
            else
                System.err.println("LParameters: ignored argument without Name=Value: " + args[i]);
        }
    }

    public String getParameter(String name)
    {
        Object value = get(name);
        return value == null ? null : value.toString();
    }

    /**
     * The URLs of a class path string: entries split at ';' or ',', each a URL or else a
     * file name. Null for a null string.
     */
    public static URL[] parseClassPathString(String classPath)
    {
        if (classPath == null)
            return null;
        Vector urls = new Vector();
        StringTokenizer st = new StringTokenizer(classPath, ";,");
        while (st.hasMoreTokens())
        {
            String entry = st.nextToken().trim();
            try
            {
                urls.add(entry.indexOf("://") > 0 || entry.startsWith("file:") ? new URL(entry) : new File(entry).toURI().toURL());
            }
            catch (Exception e)
            {
                System.err.println("LParameters: bad class path entry " + entry + ": " + e);
            }
        }
        return (URL[]) urls.toArray(new URL[0]);
    }
}
