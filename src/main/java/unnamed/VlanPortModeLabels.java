package unnamed;

import lucent.util.StringLoader;

/**
 * Display labels resolved through the string loader.
 */
public class VlanPortModeLabels {

    public static final StringLoader loader = StringLoader.a();


    public static final String staticLabel =  VlanPortModeLabels.loader.c("Static");
    public static final String  bindAllLabel = VlanPortModeLabels.loader.c("Bind to All");
    public static final String bindConfiguredLabel = 
                           VlanPortModeLabels.loader.c("Bind to Configured");

    public static final String bindReceivedLabel = 
                           VlanPortModeLabels.loader.c("Bind to Received");
    

    public static final String gvrpLabel =  VlanPortModeLabels.loader.c("GVRP");
    public static final String notSupportedLabel =  
                           VlanPortModeLabels.loader.c("Not Supported");

    public static final String unknownLabel =  VlanPortModeLabels.loader.c("Unknown");
    public static final String clearLabel =  VlanPortModeLabels.loader.c("Clear");
    public static final String ieee8021qLabel =  
                           VlanPortModeLabels.loader.c("IEEE-802.1Q");

    public static final String notSupportedLabel2 =  
                           VlanPortModeLabels.loader.c("Not Supported");

    public static final String unknownLabel2 =  VlanPortModeLabels.loader.c("Unknown");
    
}
