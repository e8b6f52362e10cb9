/*
 * Exposes display strings as public static final fields. Each field is set once, during class
 * initialization, to the value that the shared loader's c method returns for a literal key. Fields
 * are grouped by topic in declaration order: port and module kinds for two device prefixes, then
 * power settings, interface states and WAN line settings. After those come VoIP queue and
 * encapsulation values, DHCP client fields, modem and dialer fields, and 802.1x port modes.
 * Several keys recur, so some fields hold the results of separate calls made with the same key.
 */
package unnamed;

import lucent.util.StringLoader;

/**
 * Device, interface and dialer labels resolved through the string loader.
 */
public class DeviceLabels {

    /**
     * Shared loader, obtained once from StringLoader.a(). It must stay declared above every field
     * that reads it by its simple name, because Java rejects that forward reference in a static
     * initializer and runs static initializers in textual order.
     */
    private static final StringLoader loader = StringLoader.a();

    /**
     * Because the value comes from a method call, neither this field nor any other here is a
     * compile-time constant. Other classes read it at run time instead of copying it in, so
     * changing a key takes effect without recompiling them.
     */
    public static final String lagLabel = 
                                loader.c("Jaltatia G350 LAG"); 
    
    /**
     * The two SFP module keys differ only in the 1000SX or 1000LX part; keep that text exact,
     * since each field gets only what c returns for its own literal key.
     */
    public static final String sfp1000SxLabel = 
                               loader.c("Jaltatia G350 1000SX_SFP");

    public static final String sfp1000LxLabel = 
                               loader.c("Jaltatia G350 1000LX_SFP");

    public static final String lag100Label = 
                               loader.c("Jaltatia G350 LAG100");

    public static final String lag1000Label = 
                               loader.c("Jaltatia G350 LAG1000");
    
    public static final String port100or1000Label = 
                             loader.c("Jaltatia G350 100or1000TPort");

    public static final String port10or100Label = 
                             loader.c("Jaltatia G350 10or100TPort");
    
    /**
     * Two SFP states, one for a missing module and one for an unsupported one, sit beside the port
     * kinds as separate keys.
     */
    public static final String sfpNotPresentLabel = 
                             loader.c("Jaltatia G350 SFP_NotPresent");

    public static final String sfpNotSupportedLabel = 
                             loader.c("Jaltatia G350 SFP_NotSupported");
    
    public static final String port10or100PowerLabel = 
                      loader.c("Jaltatia G350 10or100TPortAndInPWR");

    public static final String port10or100or1000Label = 
                      loader.c("Jaltatia G350 10or100or1000TPort");
    /**
     * The keys switch to a second device prefix here; its two port keys mirror the 10or100TPort
     * keys above, so the same kind of port has a distinct field for each prefix.
     */
    public static final String g250Port10or100Label = 
                             loader.c("Jaltatia G250 10or100TPort");

    public static final String g250Port10or100PowerLabel = 
                     loader.c("Jaltatia G250 10or100TPortAndInPWR");
    
    
    /**
     * Power fields come in runs: a heading key is followed by the keys of its values, here Enable
     * and Disable, then Power Status with Ok, Under Current, Over Current and Both.
     */
    public static final String powerAdminStatusLabel = 
                               loader.c("Power Administrative Status");
    
    /**
     * The Enable and Disable keys are each passed to c five times in this class, here and in
     * enableLabel2 to enableLabel5 and disableLabel2 to disableLabel5; every one of those fields
     * is filled by its own call.
     */
    public static final String enableLabel = loader.c("Enable");
    public static final String disableLabel = loader.c("Disable");
    
    public static final String powerStatusLabel = 
                                loader.c("Power Status");
    
    public static final String okLabel = loader.c("Ok");
    public static final String underCurrentLabel = loader.c("Under Current");
    public static final String overCurrentLabel = loader.c("Over Current");
    public static final String bothLabel = loader.c("Both");
    
    public static final String powerPriorityLabel = 
                               loader.c("Power Priority");
    
    /**
     * Priority values are listed from highest to lowest: Critical, High, Low.
     */
    public static final String criticalLabel = loader.c("Critical");
    public static final String highLabel = loader.c("High");
    public static final String lowLabel = loader.c("Low");
    
    public static final String powerClassificationsLabel = 
                                 loader.c("Power Classifications");
    
    /**
     * Six class keys run from Class 0 to Class 5, and the digit in each field name matches the
     * digit in its key.
     */
    public static final String class0Label = loader.c("Class 0");
    public static final String class1Label = loader.c("Class 1");
    public static final String class2Label = loader.c("Class 2");
    public static final String class3Label = loader.c("Class 3");
    public static final String class4Label = loader.c("Class 4");
    public static final String class5Label = loader.c("Class 5");
    
    public static final String powerDetectionStatusLabel = 
                                loader.c("Power Detection Operational Status");
    
    /**
     * Detection values follow their heading: Delivering Power, Off, Searching, Fault, Deny Low
     * Priority and Inline Power Failure. The Off key is passed again for offLabel2 further down,
     * in a separate call.
     */
    public static final String deliveringPowerLabel = 
                               loader.c("Delivering Power");

    public static final String offLabel = loader.c("Off");
    public static final String searchingLabel = loader.c("Searching");
    public static final String faultLabel = loader.c("Fault");
    public static final String denyLowPriorityLabel = 
                               loader.c("Deny Low Priority");

    public static final String inlinePowerFailureLabel = 
                               loader.c("Inline Power Failure");   
    
    /**
     * Interface state keys. Up, Down, Testing, Partial Down, Disabled and Keep Alive Down are
     * passed again for the fields suffixed 2 under the Status heading further down, where Dormant
     * is added between Disabled and Keep Alive Down.
     */
    public static final String upLabel = loader.c("Up");
    public static final String downLabel = loader.c("Down");
    public static final String testingLabel = loader.c("Testing");
    public static final String partialDownLabel = loader.c("Partial Down");
    public static final String disabledLabel = loader.c("Disabled");
    public static final String keepAliveDownLabel = 
                               loader.c("Keep Alive Down");
    
    /**
     * T1 and E1 are followed by the framing heading and its values, in the order ESF, SF, No CRC4,
     * CRC4 and Unframed E1.
     */
    public static final String t1Label = loader.c("T1");
    public static final String e1Label = loader.c("E1");
    
    public static final String wanPortFramingLabel = 
                               loader.c("WAN Port Framing");
    
    public static final String esfLabel = loader.c("ESF");
    public static final String sfLabel = loader.c("SF");
    
    public static final String noCrc4Label = loader.c("No CRC4");
    public static final String crc4Label = loader.c("CRC4");
    public static final String unframedE1Label = loader.c("Unframed E1");
    
    public static final String macAddressLabel = loader.c("MAC Address");
    /**
     * This key, like ifTableXtndEncapsulation and the cig-prefixed DHCP keys below, is written as
     * a single identifier rather than a phrase, and is passed to c exactly as written, case
     * included.
     */
    public static final String idleCharsLabel = 
                               loader.c("ifTableXtndIdleChars");

    /**
     * Flags and Marks are the two values that follow the idle-characters key.
     */
    public static final String flagsLabel = loader.c("Flags");
    public static final String marksLabel = loader.c("Marks");
    
    /**
     * Line code values follow this heading in the order B8ZS, HDB3, AMI.
     */
    public static final String wanLinecodeLabel = loader.c("WAN Linecode");
    public static final String b8zsLabel = loader.c("B8ZS");
    public static final String hdb3Label = loader.c("HDB3");
    public static final String amiLabel = loader.c("AMI");
    
    public static final String wanLoopbackStatusLabel = 
                               loader.c("WAN Loopback Status");
    
    /**
     * The same key is passed again for noLoopbackLabel2 under the Local Loopback heading further
     * down.
     */
    public static final String noLoopbackLabel = 
                               loader.c("No Loopback");
    
    public static final String nearEndPayloadLoopbackLabel = 
                               loader.c("Near End Payload Loopback");
    
    public static final String nearEndLineLabel = 
                               loader.c("Near End Line");
    
    public static final String nearEndOtherLoopbackLabel = 
                               loader.c("Near End Other Loopback");
    
    public static final String nearEndDiagLabel = 
                               loader.c("Near End Diag");
    
    public static final String farEndPayloadLabel = 
                               loader.c("Far End Payload");
    
    public static final String farEndLineLabel = 
                               loader.c("Far End Line");
    
    /**
     * This key is repeated by wanLineStatusLabel2 below; the alarm and status keys between the two
     * are the values listed under it.
     */
    public static final String wanLineStatusLabel = 
                               loader.c("WAN Line Status");
    
    public static final String noAlarmLabel = 
                               loader.c("No Alarm");
    
    public static final String yellowAlarmLabel = 
                               loader.c("Yellow Alarm");
    
    public static final String lofNearEndLabel = 
                               loader.c("LOF near end");
    
    public static final String aisFarEndLabel = 
                               loader.c("AIS Far End");
    
    public static final String aisNearEndLabel = 
                               loader.c("AIS Near End");
    
    public static final String redAlarmLabel = 
                               loader.c("Red Alarm");
    
    public static final String losLabel = 
                               loader.c("LOS");
    
    /**
     * The key contains an en dash, written as the Java escape for code point U+2013, not a hyphen;
     * a key typed with a plain hyphen is a different string.
     */
    public static final String loopNearEndLabel = 
                               loader.c("loop \u2013 near end");
    
    public static final String e1Ts16AisLabel = 
                               loader.c("E1 Ts16 AIS");
    
    public static final String ts16LomfFarEndLabel = 
                               loader.c("TS16 LOMF far end");
    
    public static final String ts16LomfNearEndLabel = 
                               loader.c("TS16 LOMF near end");
    
    /**
     * Keys from here to the DS2 entries are mostly lower case and phrased differently from the
     * alarm keys above; each is passed with its case unchanged.
     */
    public static final String nearEndTestCodeLabel = 
                               loader.c("near end detects test code");
    
    public static final String otherLabel = 
                               loader.c("other");
    
    public static final String nearEndNotInSignalLabel = 
                               loader.c("near end not in signal state");
    
    public static final String carrierOutOfServiceLabel = 
                               loader.c("Carrier out of service");
    
    public static final String ds2PayloadAisLabel = 
                               loader.c("DS2 Payload AIS");
    
    public static final String ds2PerformanceThresholdLabel = 
                               loader.c("DS2 Performance Threshold Exceeded");
    
    
    /**
     * Same key as wanLineStatusLabel, filled by its own call; the cable length keys after it form
     * a separate run.
     */
    public static final String wanLineStatusLabel2 = 
                               loader.c("WAN Line Status");
    
    public static final String cableLengthLabel = 
                               loader.c("Cable Length");
    
    /**
     * Long-line keys carry decibel values after a comma, space and minus sign, for example Long,
     * -22.5db, while short-line keys carry distances in feet from 133 to 655. Each text must match
     * its key exactly.
     */
    public static final String longMinus15Label = 
                               loader.c("Long, -15db");
    public static final String longMinus22Label = 
                               loader.c("Long, -22.5db");
    public static final String longMinus7Label = 
                               loader.c("Long, -7.5db");
    public static final String long0Label = 
                               loader.c("Long, 0db");
    public static final String short133Label = 
                               loader.c("Short, 133ft");
    public static final String short266Label = 
                               loader.c("Short, 266ft");
    public static final String short399Label = 
                               loader.c("Short, 399ft");
    public static final String short533Label = 
                               loader.c("Short, 533ft");
    public static final String short655Label = 
                               loader.c("Short, 655ft");
    /**
     * Not Supported is passed four times in this class: here, and in notSupportedLabel4,
     * notSupportedLabel5 and notSupportedLabel6.
     */
    public static final String notSupportedLabel3 = 
                               loader.c("Not Supported");
    
    public static final String gainLabel = 
                               loader.c("Gain");
    
    /**
     * Two gain values, 26db and 36db, follow the Gain heading.
     */
    public static final String gain26Label = 
                               loader.c("26db");
    
    public static final String gain36Label = 
                               loader.c("36db");
    
    /**
     * The clock source values are Line and Internal.
     */
    public static final String clockSourceLabel = 
                               loader.c("Clock Source");
    
    public static final String lineLabel = 
                               loader.c("Line");
    
    public static final String internalLabel = 
                               loader.c("Internal");
    
    /**
     * The FDL heading is followed by four value keys. The last, NONE in upper case, differs from
     * the None key of noneLabel2 further down, so the two are different strings.
     */
    public static final String fdlLabel = 
                               loader.c("FDL");
    
    public static final String ansiLabel = 
                               loader.c("ANSI");
    
    public static final String attLabel = 
                               loader.c("AT&T");
    
    public static final String bothAnsiAttLabel = 
                               loader.c("Both ANSI and AT&T");
    
    public static final String noneLabel = 
                               loader.c("NONE");
    
    /**
     * Remote loopback values are No Remote Loopback, Remote Line, Remote Payload and Reset Remote
     * Loopback; the Local Loopback run after them has four values of its own.
     */
    public static final String remoteLoopbackLabel = 
                               loader.c("Remote Loopback");
    
    public static final String noRemoteLoopbackLabel = 
                               loader.c("No Remote Loopback");
    
    public static final String remoteLineLabel = 
                               loader.c("Remote Line");
    
    public static final String remotePayloadLabel = 
                               loader.c("Remote Payload");
    
    public static final String resetRemoteLoopbackLabel = 
                               loader.c("Reset Remote Loopback");
    
    public static final String localLoopbackLabel = 
                               loader.c("Local Loopback");
    
    public static final String noLoopbackLabel2 = 
                               loader.c("No Loopback");
    
    public static final String payloadLoopbackLabel = 
                               loader.c("Payload Loopback");
    
    public static final String lineLoopbackLabel = 
                               loader.c("Line Loopback");
    
    public static final String diagLoopbackLabel = 
                               loader.c("Diag Loopback");
    
    
    /**
     * This field and the next four call StringLoader.a() directly for each value instead of
     * reading the shared loader field, so each makes its own call to a() before calling c.
     */
    public static final String voipQueueLabel =  
                           StringLoader.a().c("ifTableXtndVoIPQueue");
    public static final String onLabel =  
                           StringLoader.a().c("On");

    /**
     * Same Off key as offLabel, filled by a separate call.
     */
    public static final String offLabel2 =  
                           StringLoader.a().c("Off");

    public static final String fairVoipQueueLabel =  
                           StringLoader.a().c("Fair-VoIP Queue");
    public static final String trafficShaperRateLabel =  
                           StringLoader.a().c("Traffic Shaper Rate");
    
    /**
     * Encapsulation values follow in the order PPP, Not Supported, ARPA, PPPoE.
     */
    public static final String encapsulationLabel = 
                               loader.c("ifTableXtndEncapsulation");
    
    public static final String pppLabel = 
                               loader.c("PPP");

    public static final String notSupportedLabel4 = 
                               loader.c("Not Supported");
    
    public static final String arpaLabel = 
                               loader.c("ARPA");
    
    public static final String pppoeLabel = 
                               loader.c("PPPoE");
    
    /**
     * The Status heading is followed by the second copy of the interface state keys; Dormant
     * appears only in this run.
     */
    public static final String statusLabel = 
                               loader.c("Status");
    
    public static final String upLabel2 = 
                               loader.c("Up");
    
    public static final String downLabel2 = 
                               loader.c("Down");
    
    public static final String testingLabel2 = 
                               loader.c("Testing");
    
    public static final String partialDownLabel2 = 
                               loader.c("Partial Down");
    
    public static final String disabledLabel2 = 
                               loader.c("Disabled");
    
    public static final String dormantLabel = 
                               loader.c("Dormant");
    
    public static final String keepAliveDownLabel2 = 
                               loader.c("Keep Alive Down");
    
    public static final String notSupportedLabel5 = 
                               loader.c("Not Supported");
    
    /**
     * Negotiated IP gets its own Enable and Disable pair, as do Request DNS Servers and the DHCP
     * row status below.
     */
    public static final String negotiatedIpLabel = 
                               loader.c("Negotiated IP");
   
    
    public static final String enableLabel2 = 
                               loader.c("Enable");
    
    public static final String disableLabel2 = 
                               loader.c("Disable");

    public static final String ipAddressLabel = 
                               loader.c("IP Address");

    public static final String requestDnsServersLabel = 
                               loader.c("Request DNS Servers");
    
    public static final String enableLabel3 = 
                               loader.c("Enable");
    
    public static final String disableLabel3 = 
                               loader.c("Disable");
    
    /**
     * From here each DHCP client key has the cigDhcpClients prefix. In most of these fields the
     * name is the key without cig, followed by Label, which helps match a field to its key when
     * editing.
     */
    public static final String dhcpClientsRowStatusLabel = 
                               loader.c("cigDhcpClientsRowStatus");
    
    public static final String enableLabel4 = 
                               loader.c("Enable");
    
    public static final String disableLabel4 = 
                               loader.c("Disable");
    
    public static final String dhcpClientsIpAddressLabel = 
                               loader.c("cigDhcpClientsIPAddress");
    
    public static final String dhcpClientsSubnetMaskLabel = 
                               loader.c("cigDhcpClientsSubnetMask");

    public static final String dhcpClientsClientIdLabel = 
                               loader.c("cigDhcpClientsClientID");
    
    public static final String dhcpClientsDefaultClientIdLabel = 
                               loader.c("cigDhcpClientsDefaultClientID");
    
    public static final String dhcpClientsHostNameLabel = 
                               loader.c("cigDhcpClientsHostName");
    
    public static final String dhcpClientsRequestLeaseTimeLabel = 
                               loader.c("cigDhcpClientsRequestLeaseTime");
    
    public static final String dhcpClientsEnableRequestLeaseTimeLabel = 
                               loader.c("cigDhcpClientsEanbleRequestLeaseTime");
    
    public static final String dhcpClientsRequestInfiniteLeaseTimeLabel = 
                               loader.c("cigDhcpClientsRequestInfiniteLeaseTime");
    
    public static final String dhcpClientsReceivedLeaseTimeLabel = 
                               loader.c("cigDhcpClientsRecievedLeaseTime");
    
    public static final String dhcpClientsRemainLeaseTimeLabel = 
                               loader.c("cigDhcpClientsRemainLeaseTime");
    
    /**
     * The lease time keys cover the requested, infinite, received, remaining, renew and rebind
     * times, and sit between the host name and default gateway keys.
     */
    public static final String dhcpClientsRenewLeaseTimeLabel = 
            loader.c("cigDhcpClientsRenewLeaseTime");

    public static final String dhcpClientsRebindLeaseTimeLabel = 
                               loader.c("cigDhcpClientsRebindLeaseTime");
    
    public static final String dhcpClientsDefaultGatewayListLabel = 
                               loader.c("cigDhcpClientsDefaultGatewayList");
    
    public static final String dhcpClientsServerIpAddrLabel = 
                               loader.c("cigDhcpClientsServerIpAddr");
    
    public static final String dhcpClientsDomainNameLabel = 
                               loader.c("cigDhcpClientsDomainName");
    
    public static final String dhcpClientsDnsServerListLabel = 
                               loader.c("cigDhcpClientsDNSServerList");
    
    /**
     * The operations values are Idle, Release and Renew. The status values after them pass Renew
     * and Release again as renewLabel2 and releaseLabel2, each in its own call.
     */
    public static final String dhcpClientsOperationsLabel = 
                               loader.c("cigDhcpClientsOperations");

    public static final String idleLabel = 
                               loader.c("Idle");
    
    public static final String releaseLabel = 
                               loader.c("Release");
    
    public static final String renewLabel = 
                               loader.c("Renew");
    
    public static final String dhcpClientsStatusLabel = 
                               loader.c("cigDhcpClientsStatus");
    
    public static final String selectLabel = 
                               loader.c("Select");
    
    public static final String requestLabel = 
                               loader.c("Request");
    
    public static final String boundLabel = 
                               loader.c("Bound");
    
    public static final String rebindLabel = 
                               loader.c("Rebind");
    
    public static final String renewLabel2 = 
                               loader.c("Renew");
    
    public static final String releaseLabel2 = 
                               loader.c("Release");
    
    public static final String declineLabel = 
                               loader.c("Decline");
    
    /**
     * Not Supported closes the status values. The request bitmap key after it is followed by three
     * request keys, for the default router, DNS servers and domain name.
     */
    public static final String notSupportedLabel6 = 
            loader.c("Not Supported");
    
    public static final String dhcpClientsRequestBitmapLabel = 
            loader.c("cigDhcpClientsRequestBitmap");
    
    public static final String dhcpClientsRequestDefaultRouterLabel = 
            loader.c("cigDhcpClientsRequestDefaultRouter");
    
    public static final String dhcpClientsRequestDnsServersLabel = 
            loader.c("cigDhcpClientsRequestDNSServers");
    
    public static final String dhcpClientsRequestDomainNameLabel = 
            loader.c("cigDhcpClientsRequestDomainName");
    
    
    /**
     * The modem fields start here: configuration string and reset, then operational status with
     * four values from Modem Undetected to Modem Connected Dial-out, then ifSpeed and
     * ifAdminStatus.
     */
    public static final String confStringLabel = 
            loader.c("ifTableXtndConfString");
    
    public static final String resetModemLabel = 
            loader.c("resetModem");
    
    public static final String operStatusLabel = 
            loader.c("ifTableXtndOperStatus");
    
    public static final String modemUndetectedLabel = 
            loader.c("Modem Undetected");
    
    public static final String modemReadyLabel = 
            loader.c("Modem Ready");
    
    public static final String modemConnectedDialInLabel = 
            loader.c("Modem Connected Dial-in");
    
    public static final String modemConnectedDialOutLabel = 
            loader.c("Modem Connected Dial-out");
    
    public static final String ifSpeedLabel = 
            loader.c("ifSpeed");
    
    public static final String adminStatusLabel = 
            loader.c("ifAdminStatus");
    
    /**
     * Interactive and Terminal form a two-value choice, followed by another Enable and Disable
     * pair.
     */
    public static final String interactiveLabel = 
            loader.c("Interactive");

    public static final String terminalLabel = 
            loader.c("Terminal");
    
    public static final String enableLabel5 = 
            loader.c("Enable");
    
    public static final String disableLabel5 = 
            loader.c("Disable");
    
    /**
     * Dialer keys share the wanDialer prefix, and the five dial-string keys differ only in the
     * trailing digit, 1 to 5.
     */
    public static final String wanDialerModemIfLabel = 
            loader.c("wanDialerModemIf");

    public static final String wanDialerPersistentDelayLabel = 
            loader.c("wanDialerPersistentDelay");
    
    public static final String wanDialerPersistentInitialDelayLabel = 
            loader.c("wanDialerPersistentInitialDelay");
    
    public static final String wanDialerPersistentMaxAttemptsLabel = 
            loader.c("wanDialerPersistentMaxAttempts");
    
    public static final String wanDialerPersistentReenableLabel = 
            loader.c("wanDialerPersistentReenable");
    
    public static final String wanDialerWaitForIpcpLabel = 
            loader.c("wanDialerWaitForIpcp");
    
    public static final String wanDialerOrderLabel = 
            loader.c("wanDialerOrder");
    
    public static final String wanDialerString1Label = 
            loader.c("wanDialerString1");

    public static final String wanDialerString2Label = 
            loader.c("wanDialerString2");

    public static final String wanDialerString3Label = 
            loader.c("wanDialerString3");

    public static final String wanDialerString4Label = 
            loader.c("wanDialerString4");

    public static final String wanDialerString5Label = 
            loader.c("wanDialerString5");
    
    public static final String wanDialerStateLabel = 
            loader.c("wanDialerState");

    public static final String wanDialerLastDialedLabel = 
            loader.c("wanDialerLastDialed");
    
    /**
     * The modem interface values are USB, Console and None; the order values that follow are
     * Sequential, RoundRobin and Last Successful.
     */
    public static final String usbLabel = 
            loader.c("USB");
    
    public static final String consoleLabel = 
            loader.c("Console");
    
    public static final String noneLabel2 = 
            loader.c("None");
    
    public static final String sequentialLabel = 
            loader.c("Sequential");
    
    public static final String roundRobinLabel = 
            loader.c("RoundRobin");

    public static final String lastSuccessfulLabel = 
            loader.c("Last Successful");
    
    /**
     * The dialer state values are eleven keys from Init Modem to Connected; Idle here repeats the
     * key used by idleLabel.
     */
    public static final String initModemLabel = 
            loader.c("Init Modem");
    
    public static final String idleLabel2 = 
            loader.c("Idle");
    
    public static final String waitingForModemLabel = 
            loader.c("Waiting For Modem");
    
    public static final String maxAttemptsDisabledLabel = 
            loader.c("Max Attempts Disabled");
    
    public static final String preDialResetLabel = 
            loader.c("Pre Dial Reset");
    
    public static final String waitForConnectLabel = 
            loader.c("Wait For Connect");
    
    public static final String waitForDcdLabel = 
            loader.c("Wait For DCD");
    
    public static final String hangUpLabel = 
            loader.c("Hang Up");
    
    public static final String persistentDelayLabel = 
            loader.c("Persistent Delay");
    
    public static final String waitForIpcpLabel = 
            loader.c("Wait For IPCP");
    
    public static final String connectedLabel = 
            loader.c("Connected");
    
    
    /**
     * The 802.1x fields end the class: a port mode heading with port-based and MAC-based values,
     * then three supplicant counts.
     */
    public static final String dot1xPortModeLabel = 
            loader.c("802.1x Port Mode");
    
    public static final String portBasedAuthLabel = 
            loader.c("Port Based Authentication");
    
    public static final String macBasedAuthLabel = 
            loader.c("MAC Based Authentication");

    public static final String currentSupplicantsLabel = 
            loader.c("Current Number Supplicants");
    
    public static final String authenticatedSupplicantsLabel = 
            loader.c("Authenticated Supplicants");
    
    public static final String authenticatingSupplicantsLabel = 
            loader.c("Authenticating Supplicants");


}
