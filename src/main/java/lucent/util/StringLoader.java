package lucent.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Properties;

/**
 * The texts and resource names of a program, read from resource maps in Properties form
 * ("oem.map", "log4j.default.properties", ...). A map is looked up on the class path, then
 * as a file; a map that is found nowhere leaves the loader empty. A key the maps lack stands
 * for its own text, so label classes can use the English text itself as key.
 */
public class StringLoader extends Properties
{
    protected static StringLoader s_instance = null;

    protected static Hashtable s_loaders = new Hashtable();

    protected ClassLoader m_classLoader;

    public StringLoader(String mapName)
    {
        this(mapName, null);
    }

    public StringLoader(String mapName, ClassLoader classLoader)
    {
        m_classLoader = classLoader != null ? classLoader : StringLoader.class.getClassLoader();
        if (mapName != null)
            addMapFile(mapName);
    }

    /** The shared loader, holding the maps added to it. */
    public static synchronized StringLoader getInstance()
    {
        if (s_instance == null)
            s_instance = new StringLoader(null);
        return s_instance;
    }

    public static StringLoader a() { return getInstance(); }

    public static StringLoader getStringLoader() { return getInstance(); }

    /** The loader of the named map, read once and then shared. */
    public static synchronized StringLoader getStringLoader(String mapName)
    {
        StringLoader loader = (StringLoader) s_loaders.get(mapName);
        if (loader == null)
        {
            loader = new StringLoader(mapName);
            s_loaders.put(mapName, loader);
        }
        return loader;
    }

    /** Adds the keys of the named map; returns false when the map is found nowhere. */
    public synchronized boolean addMapFile(String mapName)
    {
        try
        {
            InputStream in = m_classLoader.getResourceAsStream(mapName);
            if (in == null && new File(mapName).isFile())
                in = new FileInputStream(mapName);
            if (in == null)
                return false;
            try { load(in); } finally { in.close(); }
            return true;
        }
        catch (Exception e)
        {
            System.err.println("StringLoader: failed to read " + mapName + ": " + e);
            return false;
        }
    }

    public boolean load(String mapName) { return addMapFile(mapName); }

    /** The text of key, or the key itself when no map has it. */
    public String getString(String key)
    {
        return getProperty(key, key);
    }

    public String c(String key) { return getString(key); }

    public String getText(String key) { return getString(key); }

    public String getString(String key, String defaultValue)
    {
        return getProperty(key, defaultValue);
    }

    public String getStringOrDefault(String key, String defaultValue) { return getString(key, defaultValue); }

    /** The name of the resource (an image, a help set) the maps give for key, or null. */
    public String getResourceName(String key)
    {
        return getProperty(key);
    }
}
