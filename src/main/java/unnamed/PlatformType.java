package unnamed;

/**
 * This class manages <b>Platform Type</b> information
 *
 */

public class PlatformType
{
    /**
     * 0 standalone, 1 Netscape, 2 Microsoft, 3 Sun plugin; set only in the static block.
     */
    private static int environment;

    static
    {
	// Stays 0 if either property is missing or no vendor and browser pair matches.
	environment = 0;

        try {

          String envVendor = System.getProperty("java.vendor");
          String envHostName = System.getProperty("browser");

          if ( envVendor != null && envHostName != null )
          {
	      // Both properties must contain the name, compared in lower case.
	      if (envVendor.toLowerCase().indexOf("netscape") != -1 && envHostName.toLowerCase().indexOf("netscape") != -1 )
	      {
		  System.out.println("Host Environment: Netscape");
		  environment = 1;
	      }
	      else if (envVendor.toLowerCase().indexOf("microsoft") != -1  && envHostName.toLowerCase().indexOf("activex") != -1 )
	      {
		  System.out.println("Host Environment: Microsoft");
		  environment = 2;
	      }
	      else if (envVendor.toLowerCase().indexOf("sun microsystems") != -1 && envHostName.toLowerCase().indexOf("sun.plugin") != -1)
	      {
		  System.out.println("Host Environment: Sun Microsystems Java Plugin");
		  environment = 3;
	      }
	      
          }
        }
        catch (SecurityException e) { // a denied property read is treated as the Sun Java Plugin
            System.out.println("Host Environment: Sun Microsystems Java Plugin");
            environment = 3;
        }
    }

    /**
     * Get the platform type.
     * @return The environment the current session is running in (0 = Standalone, 1 = Netscape, 2 = MSIE, 3 = Sun Java Plugin)
     *
     *
     */
    public static int getEnvironment()
    {
	return environment;
    }

    /**
     * Is this platform type hosted?
     * @return A boolean. If TRUE then the session is not running in Standalone mode (that is, it runs in a browser or plugin)
     *
     * 
     */
    public static boolean isHosted()
    {
	// Any value other than 0 counts as hosted.
	return (environment != 0);
    }

    // the names the SNMP classes call
    public static int getType()
    {
	// Same value as getEnvironment.
	return environment;
    }

    public static int getPlatformType()
    {
	return environment;
    }

    /** Hosted sessions may not read system properties. */
    public static boolean isRestricted()
    {
	return isHosted();
    }

    /** Hosted sessions always reuse the service threads. */
    public static boolean isReuseSupported()
    {
	return isHosted();
    }
}
