/*
 * Picks and sets up a logging backend at run time. When log4j is on the classpath, its
 * configurator and logger classes are found by reflection and configured from a properties file;
 * otherwise a JaltatiaLog4j instance is built with a coarse level read from that file. The init
 * methods record the file name and default level, then register a listener on a
 * DynamicPropertyLoader that reconfigures log4j when watched properties change, and can start a
 * file configurator server per port. getLogger runs the one-time class lookup and configuration on
 * its first call and prefixes every logger name with the root set by setRootName; all state is
 * static and shared.
 */
package jaltatia.javalog;

import jaltatia.util.DynamicPropertyLoader;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

import lucent.util.StringLoader;

public class LogManager
{

    /**
     * System property that holds the log4j configuration file name; read by
     * initAccordingProjectName, getValueOf_PROPERTY_log4j_configuration and
     * loadLog4jPropertyFileToSystemProperties.
     */
    public static final String PROPERTY_log4j_configuration = "log4j.configuration";

    /**
     * File name used by getValueOf_PROPERTY_log4j_configuration when the system property is unset
     * or cannot be read.
     */
    public static final String PROPERTY_log4j_configuration_DEFAULT_VALUE = "log4j.default.properties";

    public static String DEBUG = "DEBUG";

    public static String INFO = "INFO";

    public static String WARN = "WARN";

    public static String ERROR = "ERROR";

    public static String FATAL = "FATAL";

    /**
     * JaltatiaLog4j fallback built by initializeJaltatiaLog4j; getLogger returns it whenever log4j
     * gives no usable Log.
     */
    private static Log log = null;

    /**
     * Root prepended to every logger name in getLogger; it is either "" (no root) or a string
     * ending in ".".
     */
    private static String prefix = "";

    /**
     * Set at the end of initializeLogClasses so getLogger runs that lookup and configuration only
     * once.
     */
    private static boolean afterInitialization = false;

    private static String initLogName = null;

    /**
     * Level last parsed by getDebugLevelFromProperty; initializeJaltatiaLog4j reads this field
     * rather than that method's return value.
     */
    private static String debugLevel = null;

    /**
     * One of the five level names, as accepted by init (original case kept), or FATAL; it stays
     * null until some init overload runs.
     */
    private static String defaultDebugLevel = null;

    /**
     * Set by getLog4jConfigurationProperty; initializeLogConfiguration uses it to choose
     * PropertyConfigurator.configure over BasicConfigurator.configure.
     */
    private static boolean propertyInitialization = false;

    private static Class logClass = null;

    private static Method logGetMethod = null;

    private static Class basicConfiguratorClass = null;

    private static Method logBasicConfigureMethod = null;

    private static Class propertyConfiguratorClass = null;

    private static Method logPropertyConfigureMethod = null;

    private static Method logPropertyConfigurePropertyMethod = null;

    private static Log s_defaultLog = null;

    /**
     * Cleared the first time the PropertyConfigurator lookup fails, so later listener
     * registrations return at once.
     */
    private static boolean log4jExists = true;

    //the two methods below are looked up reflectively in log4j's PropertyConfigurator,
    //since the class may not be available.
    private static Method configureMethod = null;
    private static Method configureAndWatchMethod = null;

    /**
     * Loader shared by every init call; created and started at most once unless a caller supplies
     * its own.
     */
    private static DynamicPropertyLoader sDynamicPropertyLoader = null;

    public static final String LOG4J_RELOAD_CONFIGURATION_FILE = "log4j.reloadConfigurationFile";

    /** port of the log4j FileConfiguratorServer; a negative value means no server is started. */
    public static final String log4j_configurationFile_configuratorServerPort = "log4j.configurationFile.configuratorServerPort";

    /**
     * Maps the port value, as the string received by the listener, to the FileConfiguratorServer
     * started on that port, so the next port change can stop it.
     */
    private static final Hashtable sConfiguratorServerPortMapping = new Hashtable();



    /**
     * Built lazily on first call, so the logger name gets whatever prefix is set at that moment,
     * e.g. "shop.DefaultLog" after setRootName("shop").
     */
    public static final Log getDefaultLog()
    {
        if (s_defaultLog == null)
        {
            // getLogger may return null here (see its catch block), in which case the next call
            // tries again.
            s_defaultLog = getLogger("DefaultLog");
        }

        return s_defaultLog;
    }

    public static void init(String initLogName)
    {
        init(initLogName, (DynamicPropertyLoader) null);
    }

    public static void init(String initLogName, DynamicPropertyLoader sDynamicPropertyLoader)
    {
        // The plain init overload defaults to FATAL, while initAccordingProjectName defaults to
        // ERROR.
        init(initLogName, FATAL, sDynamicPropertyLoader);
    }

    public static void initAccordingProjectName(String projectName)
    {
        initAccordingProjectName(projectName, (DynamicPropertyLoader) null);
    }

    public static void initAccordingProjectName(String projectName, DynamicPropertyLoader sDynamicPropertyLoader)
    {
        initAccordingProjectName(projectName, ERROR, sDynamicPropertyLoader);
    }

    public static void initAccordingProjectName(String projectName, String defaultDebugLevel)
    {
        initAccordingProjectName(projectName, defaultDebugLevel, null);
    }

    /**
     * in this method initLogName is defined (if it is not defined), by the projectName. come as follows:
     * "log4j.projectName.properties"
     * and also prefix is set to be projectName (if it is already defined it will be replaced)
     * @param projectName : the prefix of the properties file
     * @param defaultDebugLevel : the default debug level.
     */
    public static void initAccordingProjectName(String projectName, String defaultDebugLevel,
        DynamicPropertyLoader sDynamicPropertyLoader)
    {
        // An explicit -Dlog4j.configuration wins; the project name is used only when that property
        // is absent.
        String initLogName = System.getProperty(PROPERTY_log4j_configuration);

        if (initLogName == null)
        {
            // For project "shop" this yields "log4j.shop.properties", which is also published as
            // the system property so later lookups see the same name.
            initLogName = new StringBuffer().append("log4j.").append(projectName).append(".properties").toString();

            System.setProperty(PROPERTY_log4j_configuration, initLogName);
        }

        init(initLogName, defaultDebugLevel, sDynamicPropertyLoader);

        // Runs after init, so only loggers fetched from now on carry the project prefix.
        setRootName(projectName);
    }

    public static void init(String initLogName, String defaultDebugLevel)
    {
        init(initLogName, defaultDebugLevel, (DynamicPropertyLoader) null);
    }

    public static void init(String initLogName, String defaultDebugLevel, DynamicPropertyLoader sDynamicPropertyLoader)
    {
        System.out.println(new StringBuffer().append("jaltatia.javalog.LogManager.init(").append(initLogName).append(", ").append(defaultDebugLevel).append("): ").toString());

        // Matching ignores case but stores the value as passed, so "warn" is kept as "warn"; any
        // other value such as "TRACE" or null falls back to FATAL.
        if (DEBUG.equalsIgnoreCase(defaultDebugLevel) || INFO.equalsIgnoreCase(defaultDebugLevel)
                || WARN.equalsIgnoreCase(defaultDebugLevel) || ERROR.equalsIgnoreCase(defaultDebugLevel)
                || FATAL.equalsIgnoreCase(defaultDebugLevel))
        {
            LogManager.defaultDebugLevel = defaultDebugLevel;
        }
        else
        {
            LogManager.defaultDebugLevel = FATAL;
        }//else

        if (initLogName != null)
        {
            initLogName = initLogName.trim();
        }//if

        if (initLogName != null && initLogName.equals(""))
        {
            LogManager.initLogName = null;
        }//if

        // The trimmed name is what is stored and passed on; note the first getLogger call replaces
        // it through getLog4jConfigurationProperty.
        LogManager.initLogName = initLogName;

        System.out.println(new StringBuffer().append("\tinitLogName: ").append(initLogName).append(", defaultDebugLevel: ").append(LogManager.defaultDebugLevel).toString());

        // Done on every init call, so each call adds the file to the shared loader and registers
        // the listener again.
        addLog4jConfigurationFileListener(initLogName, sDynamicPropertyLoader);
    }//()

    private static final void addLog4jConfigurationFileListener(final String log4jFileName, final DynamicPropertyLoader sDynamicPropertyLoader)
    {
        if (!log4jExists)
        {
            return;
        }//if

        Object configurationFileServer = null;

        try
        {
            // Looking the configurator up by name lets this class load and run without log4j on
            // the classpath; any failure, including a missing class error, marks log4j absent.
            final Class propertyConfiguratorClass = Class.forName("org.apache.log4j.PropertyConfigurator");

            configureMethod = propertyConfiguratorClass.getMethod(
                    "configure", new Class[] { stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass });

            configureAndWatchMethod = propertyConfiguratorClass.getMethod(
                    "configureAndWatch", new Class[] { stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass, Long.TYPE }
            );
        }
        catch (Throwable e)
        {
            log4jExists = false;

            return;
        }//catch

        Constructor serverConstructor = null;

        try
        {
            // Takes the first public constructor the class reports; the listener later calls it
            // with a File and an Integer port.
            serverConstructor = Class.forName("org.apache.log4j.file_configurator.FileConfiguratorServer")
                    .getConstructors()[0];
        }
        catch (Throwable e)
        {
            //the file configurator server is optional
        }//catch

        final Constructor fileConfiguratorServerConstructor = serverConstructor;

        // A caller-supplied loader always replaces the stored one; otherwise a default loader is
        // created and started only if none exists yet.
        if (sDynamicPropertyLoader != null)
        {
            LogManager.sDynamicPropertyLoader = sDynamicPropertyLoader;
        }//if
        else if (LogManager.sDynamicPropertyLoader == null)
        {
            LogManager.sDynamicPropertyLoader = new DynamicPropertyLoader();
            LogManager.sDynamicPropertyLoader.start();
        }//else

        // With a null name the loader watches no file, but the listener and the final configure
        // call still run.
        if (log4jFileName != null)
        {
            LogManager.sDynamicPropertyLoader.addPropertyFile(new File(log4jFileName));
        }//if

        final DynamicPropertyLoader.Listener listener = new DynamicPropertyLoader.Listener()
        {
            public void propertyChanged(String name, String oldValue, String value)
            {
                // A port change first swaps the configurator server, then falls through to the
                // reconfigure step below.
                if (log4j_configurationFile_configuratorServerPort.equals(name))
                {

                    //stop the last configurationFileServer, if about to start new one.
                    try
                    {
                        int newPort = Integer.parseInt(value);

                        // A negative port or a missing server class returns from propertyChanged
                        // itself, so such a change also skips the reconfigure step.
                        if (newPort < 0 || fileConfiguratorServerConstructor == null)
                        {
                            return;//no port or no server class - nothing to do
                        }//if

                        final Class parameters[] = new Class[] { stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass,
                                Integer.TYPE };

                        // The old server is found under the previous port string, e.g. "-1" finds
                        // nothing while "4560" finds the server started for that value.
                        Object oldConfiguratorServer = sConfiguratorServerPortMapping.get(oldValue);

                        if (oldConfiguratorServer != null)
                        {
                            //the configuratorServer class is only reachable reflectively, so stop it that way

                            try
                            {
                                Class fileConfiguratorServerClass = Class.forName("org.apache.log4j.file_configurator.FileConfiguratorServer");
                                Method stopMethod = fileConfiguratorServerClass.getMethod("stop", null);

                                stopMethod.invoke(oldConfiguratorServer);
                            }//try
                            catch (Exception e)
                            {
                                System.err.println(new StringBuffer()
                                        .append("Failed to stop FileConfiguratorServer in port ").append(oldValue).toString());

                                e.printStackTrace();
                            }
                        }//if

                        // A non-numeric port makes parseInt throw before this point; the catch
                        // below prints it and the reconfigure step still runs.
                        Object newConfiguratorServer = fileConfiguratorServerConstructor
                                .newInstance(new Object[] { new File(log4jFileName), new Integer(newPort) });

                        //put the new configurationFileServer instance in the sConfiguratorServerPortMapping
                        sConfiguratorServerPortMapping.put(value, newConfiguratorServer);

                    }//try
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }//catch
                }//if

                //reload the configuration by reflection, watching the file if reloading is enabled.
                if ("true".equalsIgnoreCase(String.valueOf(LogManager.sDynamicPropertyLoader.getProperty(LOG4J_RELOAD_CONFIGURATION_FILE))))
                {
                    // Used only when the loader has no interval property; note the listener's
                    // registered default for that property is "10000".
                    long propertyLoadInterval = 15000;
                    String interval = LogManager.sDynamicPropertyLoader.getProperty("DynamicPropertyLoader.propertyLoadInterval");

                    if (interval != null)
                    {
                        // A value like "30000" gives configureAndWatch a 30 second poll; a
                        // non-numeric value throws here, outside the try below.
                        propertyLoadInterval = Long.parseLong(interval.toString());
                    }//if

                    try
                    {
                        configureAndWatchMethod.invoke(null, new Object[] { log4jFileName, new Long(propertyLoadInterval) });

                    }//try
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }//catch
                }//if
                else
                {
                    try
                    {
                        configureMethod.invoke(null, new Object[] { log4jFileName });
                    }//try
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }//catch
                }//else
            }//()
        };

        // The defaults "false", "10000" and "-1" mean: no file watching, the stated interval, and
        // no configurator server.
        LogManager.sDynamicPropertyLoader.addPropertyListener(LOG4J_RELOAD_CONFIGURATION_FILE, "false", listener);
        LogManager.sDynamicPropertyLoader.addPropertyListener("DynamicPropertyLoader.propertyLoadInterval", "10000", listener);
        LogManager.sDynamicPropertyLoader.addPropertyListener(log4j_configurationFile_configuratorServerPort, "-1", listener);

        try
        {
            // Initial configuration from the file name, independent of whether any listener has
            // fired yet.
            configureMethod.invoke(null, new Object[] { log4jFileName });
        }//try
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }//()

    /**
     * Loads the file with StringLoader and reduces log4j.rootLogger to a bare level by prefix
     * match, e.g. "WARN, stdout" becomes WARN; the result is also stored in the debugLevel field.
     */
    private static String getDebugLevelFromProperty(String fileName)
    {
        System.out.println(new StringBuffer().append("jaltatia.javalog.LogManager.getDebugLevelFromProperty(").append(fileName).append("): ").toString());

        try
        {
            StringLoader props = new StringLoader(fileName);
            // A missing key leaves debugLevel null here, and the chain below is skipped, so the
            // caller sees null rather than the default.
            debugLevel = props.getProperty("log4j.rootLogger");

            if (debugLevel != null)
            {
                // startsWith is case-sensitive, so "debug, stdout" matches nothing and takes the
                // default level.
                if (debugLevel.startsWith(DEBUG))
                {
                    debugLevel = DEBUG;
                }//if
                else if (debugLevel.startsWith(INFO))
                {
                    debugLevel = INFO;
                }//if
                else if (debugLevel.startsWith(WARN))
                {
                    debugLevel = WARN;
                }//if
                else if (debugLevel.startsWith(ERROR))
                {
                    debugLevel = ERROR;
                }//if
                else if (debugLevel.startsWith(FATAL))
                {
                    debugLevel = FATAL;
                }//if
                else
                {
                    debugLevel = defaultDebugLevel;
                }//else
            }//if
        }//try
        catch (Exception e)
        {
            // Any load failure also falls back to the default level chosen by init, which may
            // still be null if init never ran.
            debugLevel = defaultDebugLevel;
            System.err.println(new StringBuffer()
                    .append("\tFailed in loading ").append(fileName).append(", Reason: ").append(e.getMessage()).toString());
        }//catch so we keep the default debug level.

        System.out.println(new StringBuffer().append("\tdebugLevel: ").append(debugLevel).append(", defaultDebugLevel: ").append(defaultDebugLevel).toString());

        return debugLevel;
    }//()

    /**
     * this method put the contents of the log4j.properties to the system properties.
     * This method can be called outside this class if there is 
     * a need for this.
     */
    public static void loadLog4jPropertyFileToSystemProperties()
    {
        System.out.println("jaltatia.javalog.LogManager.loadLog4jPropertyFileToSystemProperties(): ");
        // The file name is read again from the system property here, not from initLogName.
        String log4jPropertyFileName = System.getProperty(PROPERTY_log4j_configuration);
        try
        {

            StringLoader props = new StringLoader(log4jPropertyFileName);

            Enumeration key = props.keys();

            String propertyKey = null;

            String propertyValue = null;

            while (key.hasMoreElements())
            {
                propertyKey = key.nextElement().toString();
                // Each file entry becomes a system property, overwriting any existing property
                // with the same key.
                System.setProperty(propertyKey, props.getProperty(propertyKey));

            }//while
            System.out.println(new StringBuffer().append("\tLoaded successfully from file: ").append(log4jPropertyFileName).toString());

        }
        catch (Exception e)
        {
            System.err.println(new StringBuffer().append("\tFailed in loading ").append(log4jPropertyFileName)
                    .append(", Reason: ").append(e.getMessage()).toString());

        }

    }

    /**
     * in this method we define the prefix for the logStatements. the prefix is the root of the 
     * logStatement. it is the beginning of a logStatement <root>.<name>.
     * if the prefix is already defined, it will be replaced by the new one.
     * @param rootName
     */
    public static void setRootName(String rootName)
    {
        System.out.println(new StringBuffer().append("jaltatia.javalog.LogManager.setRootName(").append(rootName).append("): ").toString());

        if (rootName == null)
        {
            return;
        }//if

        // Normalises to a trailing dot: "shop" and "shop." both give prefix "shop."; an empty name
        // gives ".".
        if (rootName.endsWith("."))
        {
            prefix = rootName;
        }//if
        else
        {
            prefix = new StringBuffer().append(rootName).append(".").toString();
        }//else

        System.out.println(new StringBuffer().append("\tprefix: ").append(prefix).toString());
    }

    public static String getRootName()
    {
        // The empty prefix means no root was ever set; otherwise the dot added by setRootName is
        // removed, so "shop." returns "shop".
        if (prefix.equals(""))
        {
            return null;
        }
        // strip the trailing "." added by setRootName
        return prefix.substring(0, prefix.length() - 1);
    }

    /**
     * The Basic and Property configurator lookups must run before initializeLogConfiguration,
     * which reads the method fields they set; the flag is set last.
     */
    private static void initializeLogClasses()
    {
        getBasicConfigureMethod();
        getPropertyConfigureMethod();
        getPropertyConfigurePropertyMethod();
        getLog4jGetMethod();
        getLog4jConfigurationProperty();
        initializeLogConfiguration();
        afterInitialization = true;
    }

    /**
     * Replaces the name stored by init with the system property or the default file name, so
     * afterwards initLogName is never null on this path.
     */
    private static void getLog4jConfigurationProperty()
    {
        String s = getValueOf_PROPERTY_log4j_configuration();
        propertyInitialization = true;
        initLogName = s;
    }//()

    public static String getValueOf_PROPERTY_log4j_configuration()
    {
        String initLogNameProperty;

        try
        {
            // System.getProperty can throw a SecurityException under a security manager; that is
            // treated like an unset property.
            initLogNameProperty = System.getProperty(PROPERTY_log4j_configuration);
        }//try
        catch (Exception e)
        {
            initLogNameProperty = null;
        }//catch

        return initLogNameProperty == null ? PROPERTY_log4j_configuration_DEFAULT_VALUE : initLogNameProperty;
    }

    /**
     * Builds the fallback logger; the level is 0 when no level was found, 2 for DEBUG, INFO or
     * WARN, and 1 for ERROR or FATAL.
     */
    private static void initializeJaltatiaLog4j()
    {
        System.out.println("jaltatia.javalog.LogManager.initializeJaltatiaLog4j(): ");

        try
        {
            if (initLogName != null)
            {
                initLogName = initLogName.trim();
            }//if

            if (initLogName != null && initLogName.equals(""))
            {
                initLogName = null;
            }//if

            int level = 0;

            if (initLogName != null)
            {
                // The return value is ignored; the method's effect is to update the debugLevel
                // field read just below.
                getDebugLevelFromProperty(initLogName);
            }//if

            if (debugLevel == null)
            {
                level = 0;
            }//if
            else if (debugLevel.equals(DEBUG) || debugLevel.equals(INFO) || debugLevel.equals(WARN))
            {
                level = 2;
            }//if
            else if (debugLevel.equals(ERROR) || debugLevel.equals(FATAL))
            {
                level = 1;
            }//if

            log = new JaltatiaLog4j(level, 5, "");
        }//try
        catch (Exception e)
        {
            System.out.println("\tLog initialization failed - creating default logger");
            e.printStackTrace();

            // Retried with level 0; if even that fails, log keeps its previous value, possibly
            // null.
            try
            {
                log = new JaltatiaLog4j(0, 5, "");
                System.out.println("\tdefault logger created");
            }//try
            catch (Exception e2)
            {
                System.out.println("\tDefault Log initialization failed - quitting");
                e2.printStackTrace();
            }//catch
        }//catch
    }//()

    private static void initializeLogConfiguration()
    {
        try
        {
            // The BasicConfigurator method found by reflection is the test for log4j being usable;
            // without it the JaltatiaLog4j fallback is built.
            if (logBasicConfigureMethod != null)
            {
                if (initLogName != null)
                {
                    Object args[] =
                    { initLogName };

                    if (!propertyInitialization)
                    {
                        logBasicConfigureMethod.invoke(null, null);
                    }//if
                    else
                    {
                        logPropertyConfigureMethod.invoke(null, args);
                    }//else
                }//if

                if (initLogName == null)
                {
                    System.out.println("\tsetting hardCoded default");

                    Properties log4jProps = new Properties();
                    // With defaultDebugLevel ERROR this gives "ERROR,stdout", a console appender
                    // with a pattern layout.
                    log4jProps.setProperty("log4j.rootLogger", new StringBuffer().append(defaultDebugLevel).append(",stdout").toString());
                    log4jProps.setProperty("log4j.appender.stdout",
                            "org.apache.log4j.ConsoleAppender");
                    log4jProps.setProperty("log4j.appender.stdout.layout",
                            "org.apache.log4j.PatternLayout");

                    Properties propArr[] =
                    { log4jProps };
                    logPropertyConfigurePropertyMethod.invoke(null, propArr);
                }//if
            }//if
            else
            {
                initializeJaltatiaLog4j();
            }//else
        }//try
        catch (Exception e)
        {
            // Any reflective failure, including an exception thrown by the configurator, also
            // leads to the fallback logger.
            initializeJaltatiaLog4j();
        }//catch
    }//()

    /**
     * Returns the class and caches it in logClass, or null if log4j's Logger class cannot be
     * loaded.
     */
    private static Class getLog4jClass()
    {
        try
        {
            return logClass = Class.forName("org.apache.log4j.Logger");
        }
        catch (Throwable pte)
        {
            return null;
        }
    }

    /**
     * Caches Logger.getLogger(String) in logGetMethod; null means getLogger will use the fallback
     * Log.
     */
    private static Method getLog4jGetMethod()
    {
        try
        {
            getLog4jClass();

            if (logClass == null)
            {
                return null;
            }

            Class params1[] =
            { stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass };
            return logGetMethod = logClass.getMethod("getLogger", params1);
        }//try
        catch (Throwable e)
        {
            return null;
        }//catch
    }//()

    private static Class getBasicConfiguratorClass()
    {
        try
        {
            return basicConfiguratorClass = Class.forName("org.apache.log4j.BasicConfigurator");
        }//try
        catch (Throwable e)
        {
            return null;
        }//catch
    }//()

    /**
     * Caches the no-argument BasicConfigurator.configure method; any Throwable leaves the field
     * null.
     */
    private static Method getBasicConfigureMethod()
    {
        try
        {
            getBasicConfiguratorClass();

            if (basicConfiguratorClass == null)
            {
                return null;
            }

            return logBasicConfigureMethod = basicConfiguratorClass.getMethod("configure", null);
        }//try
        catch (Throwable pte)
        {
            return null;
        }//catch
    }//()

    private static Class getPropertyConfiguratorClass()
    {
        try
        {
            return propertyConfiguratorClass = Class.forName("org.apache.log4j.PropertyConfigurator");
        }//try
        catch (Throwable e)
        {
            return null;
        }//catch
    }//()

    /**
     * Caches PropertyConfigurator.configure(String), which takes a file name.
     */
    private static Method getPropertyConfigureMethod()
    {
        try
        {
            getPropertyConfiguratorClass();

            if (propertyConfiguratorClass == null)
            {
                return null;
            }

            Class params1[] =
            { stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass };
            return logPropertyConfigureMethod = propertyConfiguratorClass.getMethod("configure", params1);
        }//try
        catch (Throwable pte)
        {
            return null;
        }//catch
    }//()

    /**
     * Caches the Properties overload of configure, used only for the hard-coded console setup.
     */
    private static Method getPropertyConfigurePropertyMethod()
    {
        try
        {
            getPropertyConfiguratorClass();

            if (propertyConfiguratorClass == null)
            {
                return null;
            }

            Class params2[] =
            { propertiesClass == null ? (propertiesClass = loadClass("java.util.Properties")) : propertiesClass };
            return logPropertyConfigurePropertyMethod = propertyConfiguratorClass.getMethod("configure", params2);
        }//try
        catch (Throwable pte)
        {
            return null;
        }//catch
    }//()

    /**
     * The first call runs the one-time initialization; a name "Order" with prefix "shop." is
     * requested as "shop.Order".
     */
    public static Log getLogger(String name)
    {
        String configuredName = new StringBuffer().append(prefix).append(name).toString();

        try
        {
            if (!afterInitialization)
            {
                initializeLogClasses();
            }//if

            if (logGetMethod != null)
            {
                Object args[] =
                { configuredName };
                Object logger = logGetMethod.invoke(null, args);

                // The object returned by log4j is used only if it implements Log; otherwise
                // control falls through to the fallback below.
                if (logger instanceof Log)
                {
                    return (Log) logger;
                }//if
            }//if
        }//try
        catch (Exception pte)
        {
            pte.printStackTrace();

            // On a reflective failure the current fallback is returned as is, which is null if
            // initializeJaltatiaLog4j never ran.
            return log;
        }//catch

        if (log == null)
        {
            //log4j's own Logger is no Log: fall back to ours
            initializeJaltatiaLog4j();
        }//if

        return log;
    }//()

    /**
     * A null class gives the empty name, so the logger is named by the prefix alone.
     */
    public static Log getLogger(Class type)
    {
        String name = "";

        if (type != null)
        {
            name = type.getName();
        }//if

        return getLogger(name);
    }//()

    public static void main(String[] args)
    {
        // Runs only init with a fixed properties path, which configures log4j if present and
        // registers the property listener.
        init("I:\\javaLibs\\BuildUtilities\\UServerLog.properties");
        int i = 0;
    }//()

    /**
     * Lazily loaded through loadClass and cached; both fields are package-visible and shared by
     * all reflective lookups.
     */
    static Class stringClass;
    static Class propertiesClass;

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, which the
     * helpers above catch through Throwable.
     */
    static Class loadClass(String s)
    {
        try
        {
            return Class.forName(s);
        }//try
        catch (ClassNotFoundException classnotfoundexception)
        {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }//catch
    }//()
}//LogManager
