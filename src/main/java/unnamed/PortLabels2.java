package unnamed;

import lucent.util.StringLoader;

/**
 * Display labels resolved through the string loader.
 */
public class PortLabels2 {

    public static final StringLoader loader = StringLoader.a();


    public static final String staticLabel =  PortLabels2.loader.c("Static");
    public static final String  bindAllLabel = PortLabels2.loader.c("Bind to All");
    public static final String bindConfiguredLabel = 
                           PortLabels2.loader.c("Bind to Configured");

    public static final String bindReceivedLabel = 
                           PortLabels2.loader.c("Bind to Received");
    

    public static final String gvrpLabel =  PortLabels2.loader.c("GVRP");
    public static final String notSupportedLabel =  
                           PortLabels2.loader.c("Not Supported");

    public static final String unknownLabel =  PortLabels2.loader.c("Unknown");
    public static final String clearLabel =  PortLabels2.loader.c("Clear");
    public static final String ieee8021qLabel =  
                           PortLabels2.loader.c("IEEE-802.1Q");

    public static final String notSupportedLabel2 =  
                           PortLabels2.loader.c("Not Supported");

    public static final String unknownLabel2 =  PortLabels2.loader.c("Unknown");
    
}
