/*
 * Supplies fault and alarm message texts as public String constants, each the result of calling c
 * on a shared StringLoader with a full English sentence as the key. Nothing else is computed. The
 * 50 calls run once, in declaration order, when the class first initializes, and the fields never
 * change afterwards. An exception from a() or any c call aborts class initialization, so every
 * later reference fails with NoClassDefFoundError.
 */
package unnamed;

import lucent.util.StringLoader;

/**
 * The FaultMessages class holds fault message
 * strings pulled in from a strings loader object.
 * 
 */
public class FaultMessages 
{
    /**
     * Declared first so the initializers below can use it; moving it lower would be an illegal
     * forward reference and stop compilation.
     */
    private static final StringLoader loader = StringLoader.a(); 

    /**
     * The three fan keys differ only in their duration text: 5 minutes, 10 minutes, and over 15
     * minutes.
     */
    public static final String multipleFan5MinLowPerformance = loader.c("Multiple fan 5 minutes low performance");
    public static final String multipleFan10MinLowPerformance = loader.c("Multiple fan 10 minutes low performance");
    public static final String multipleFanOver15MinLowPerformance = loader.c("Multiple fan over 15 minutes low performance");
    /**
     * The key is passed exactly as written: two sentences with a double space between them. Any
     * edit to its spacing or wording changes the key given to c.
     */
    public static final String otherFanWarning = loader.c("Other fan warning: three other fans are operating at less than 90% of their nominal speed.  If two or more fans are below 90% nominal speed, this may be an early warning of overheating");
    public static final String cpuTemperatureWarning = loader.c("CPU Temperature exceeded warning threshold");
    public static final String dspTemperatureWarning = loader.c("DSP Temperature exceeded warning threshold");
    /**
     * Seven power-supply keys follow, each naming a rail voltage in its text (+5.1, -48, +3.3,
     * +1.58, +2.5, -48, +12). The two -48 v keys differ only in the part they supply.
     */
    public static final String mgPowerSupply51vOutOfRange = loader.c("+5.1 v MG processor power supply is out of range");
    public static final String mediaModulePowerSupply48vOutOfRange = loader.c("-48 v media modules power supply is out of range");
    public static final String voipComplexPowerSupply33vOutOfRange = loader.c("+3.3 v to the VoIP complexes power supply is out of range");
    public static final String dspPowerSupply158vOutOfRange = loader.c("+1.58 v DSP units power supply is out of range");
    public static final String processor8260PowerSupply25vOutOfRange = loader.c("+2.5 v 8260 processor power supply is out of range");
    public static final String endpointsPowerSupply48vOutOfRange = loader.c("-48 v endpoints auxiliary power supply is out of range");
    public static final String fansPowerSupply12vOutOfRange = loader.c("+12 v fans power supply is out of range");
    /**
     * These clock-synchronization keys cover three cases: the signal is lost, a warning, and
     * excessive switching.
     */
    public static final String clockSyncLost = loader.c("Clock synchronization signal is lost");
    public static final String clockSyncWarning = loader.c("Clock synchronization signal warning");
    public static final String clockSyncExcessiveSwitching = loader.c("Clock synchronization signal excessive switching");
    /**
     * The two busy-out keys differ in scope: the whole media module versus one or more of its
     * ports.
     */
    public static final String mediaModuleBusyOut = loader.c("Media module is in administrative busy-out");
    public static final String mediaModulePortsBusyOut = loader.c("One or more ports on this media module is in administrative busy-out");
    public static final String insertionSequenceFailed = loader.c("Insertion sequence failed");
    public static final String mediaModuleAutoReset = loader.c("Media module automatic reset occurred");
    public static final String powerOnStartupTestsFailed = loader.c("One or more power-on startup tests failed");
    public static final String mediaModuleParameterExchangeFailed = loader.c("Media module parameter exchange failed");
    public static final String memoryFailure = loader.c("Memory failure");
    public static final String dhcpRequestFailure = loader.c("DHCP request failure");
    public static final String firmwareDownloadFailure = loader.c("Firmware download failure");
    public static final String softwareWatchdogAlert = loader.c("Software watchdog alert - MG processes restarting");
    public static final String internalCommunicationsControllerMissing = loader.c("Internal Communications Controller expected but not present");
    public static final String internalCommunicationsControllerAutoReset = loader.c("Internal Communications Controller automatic reset");
    public static final String mediaGatewayBusyOut = loader.c("Media Gateway busy-out");
    public static final String configurationUploadFailure = loader.c("Configuration Upload Failure");
    /**
     * The controller keys separate a missing primary controller from the case where no controller
     * is found at all.
     */
    public static final String primaryControllerNotFound = loader.c("Primary controller not found");
    public static final String noControllerFound = loader.c("No controller found");
    public static final String registrationFailure = loader.c("Registration failure");
    public static final String h248ControlLinkDown = loader.c("H.248 control link down");
    public static final String rtpSessionsBadQos = loader.c("RTP Sessions Bad QoS");
    public static final String maintenanceTestFailure = loader.c("Maintenance test failure");
    public static final String maintenanceTestFailureOverThreshold = loader.c("Maintenance test failure over threshold");
    /**
     * rtpSessionsBadQosAlt passes exactly the same key as rtpSessionsBadQos, so both fields
     * receive the results of identical c calls.
     */
    public static final String rtpSessionsBadQosAlt = loader.c("RTP Sessions Bad QoS");
    /**
     * The two occupancy keys name different sources in their text: a snapshot ratio of channels in
     * use to total channels, and an average occupancy value.
     */
    public static final String occupancyAboveThresholdSnapshot = loader.c("Occupancy above threshold, based on a snapshot of cmgVoipChannelsInUse divided by cmgVoipTotalChannels");
    public static final String occupancyAboveThresholdAverage = loader.c("Occupancy above threshold, based on cmgVoipAverageOccupancy");
    public static final String voipEngineAutoReset = loader.c("VoIP engine automatic reset");
    public static final String voipHardwareFault = loader.c("VoIP hardware fault");
    public static final String voipIpConfigFault = loader.c("VoIP IP configuration fault");
    /**
     * The DSU keys run to the end of the list. The TxD and RxD keys differ in direction: data from
     * the DTE versus data from the far end.
     */
    public static final String dsuFpgaConfigFailure = loader.c("DSU FPGA configuration failure");
    public static final String dsuAutoReset = loader.c("DSU automatic reset");
    public static final String dsuDteDtrOff = loader.c("DSU DTE DTR off - DTE is disconnected or not functioning");
    public static final String dsuDteRtsOff = loader.c("DSU DTE RTS off - DTE is not sending data");
    public static final String dsuTxdFailure = loader.c("DSU TxD failure - data received from DTE is all zeroes or all ones");
    public static final String dsuRxdFailure = loader.c("DSU RxD failure - data received from far end is all zeroes or all ones");
    /**
     * Last field; any field added after it initializes after every earlier one, since static
     * initializers run in textual order.
     */
    public static final String poeThresholdCrossed = loader.c("PoE Threshold Crossed");
}
