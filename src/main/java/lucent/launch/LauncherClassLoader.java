package lucent.launch;

import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;

/**
 * Class loader of the launched applets and of what they load later (help sets): a
 * URLClassLoader that takes further class path entries while it runs.
 */
public class LauncherClassLoader extends URLClassLoader
{
    public LauncherClassLoader(URL[] urls, ClassLoader parent)
    {
        super(urls, parent);
    }

    /** Adds each of the URLs that can be read now; the others are left out. */
    public void addURLsIfAccessible(URL[] urls)
    {
        for (int i = 0; i < urls.length; i++)
        {
            try
            {
                InputStream in = urls[i].openStream();
                in.close();
                addURL(urls[i]);
            }
            catch (Exception e)
            {
                System.err.println("LauncherClassLoader: cannot read " + urls[i] + ": " + e);
            }
        }
    }
}
