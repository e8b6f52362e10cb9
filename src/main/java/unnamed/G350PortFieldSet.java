/*
 * Maps field names to new property objects for RTP port bounds, 802 priority, two DSCP values,
 * RTCP monitoring and RSVP settings, each defined as a local row and a remote row with its own
 * object identifier. Local rows carry either an isLegal check or a fixed list of label and code
 * pairs, with a false trailing flag; remote rows carry true and have no isLegal override. Each
 * combined name builds a PropertySwitchItem from its local and remote rows obtained through
 * fieldAt. qosControl is built with the same identifier, pairs and flag as in G350FieldSet, and
 * any other name goes to super.createComponent.
 */
package unnamed;

/**
 * A config model for G350 port, RTCP and RSVP fields.
 */
public class G350PortFieldSet extends SnmpConfigItem
{
    /**
     * Returns <code>null</code>
     * @return <code>null</code>
     */
    public Object newState()
    {
        return null;
    }

    /**
     * Returns a new <code>Property</code> for the given field name. Local and remote
     * variants of each field are combined into a single switchable item.
     * @param name The field name
     * @return The new <code>Property</code>
     */
    public Property createComponent(String name)
    {
        // Branches are tested top to bottom with equals on the constant, so a null name matches
        // nothing and reaches super.createComponent. The combined names come after every local and
        // remote name; rtpPortMin, for example, fails each earlier test, then builds its switch
        // item from fieldAt(localRtpPortMin) and fieldAt(remoteRtpPortMin), so building one
        // combined item looks up both of its rows.
        if (MediaGatewayLabels.localRtpPortMin.equals(name))
            return new ConfigRow(MediaGatewayLabels.localRtpPortMin, ".1.3.6.1.4.1.6889.2.9.1.4.4.1.4.0", false)
            {
                public boolean isLegal(Object object)
                {
                    // Legal only when ValueChecker.isIntInRange accepts 1 to 65533. That upper
                    // bound is two below the 65535 allowed for the maximum row, whose lower bound
                    // 3 is two above this row's 1.
                    return ValueChecker.isIntInRange(object, 1, 65533);
                }
            };
        else if (MediaGatewayLabels.remoteRtpPortMin.equals(name))
            return new ConfigRow(MediaGatewayLabels.remoteRtpPortMin, ".1.3.6.1.4.1.6889.2.9.1.4.3.1.4.0", true);
        else if (MediaGatewayLabels.localRtpPortMax.equals(name))
            return new ConfigRow(MediaGatewayLabels.localRtpPortMax, ".1.3.6.1.4.1.6889.2.9.1.4.4.1.5.0", false)
            {
                public boolean isLegal(Object object)
                {
                    // Checks only this row's value against 3 to 65535; the minimum row is not
                    // consulted, so each bound is validated on its own.
                    return ValueChecker.isIntInRange(object, 3, 65535);
                }
            };
        else if (MediaGatewayLabels.remoteRtpPortMax.equals(name))
            return new ConfigRow(MediaGatewayLabels.remoteRtpPortMax, ".1.3.6.1.4.1.6889.2.9.1.4.3.1.5.0", true);
            
        else if (MediaGatewayLabels.local802Priority.equals(name))
            return new ConfigRow(MediaGatewayLabels.local802Priority, ".1.3.6.1.4.1.6889.2.9.1.4.4.1.3.0", false)
            {
                public boolean isLegal(Object object)
                {
                    // 802 priority must fall in 0 to 7, the same range G350FieldSet applies to its
                    // local802Priority row, though the two rows use different object identifiers.
                    return ValueChecker.isIntInRange(object, 0, 7);
                }
            };
        else if (MediaGatewayLabels.remote802Priority.equals(name))
            return new ConfigRow(MediaGatewayLabels.remote802Priority, ".1.3.6.1.4.1.6889.2.9.1.4.3.1.3.0", true);
        else if (MediaGatewayLabels.localEfdScp.equals(name))
            return new ConfigRow(MediaGatewayLabels.localEfdScp, ".1.3.6.1.4.1.6889.2.9.1.4.4.1.2.0", false)
            {
                public boolean isLegal(Object object)
                {
                    // 0 to 63 for this DSCP value; the BBE row below uses the same range under a
                    // different object identifier.
                    return ValueChecker.isIntInRange(object, 0, 63);
                }
            };
        else if (MediaGatewayLabels.remoteEfdScp.equals(name))
            return new ConfigRow(MediaGatewayLabels.remoteEfdScp, ".1.3.6.1.4.1.6889.2.9.1.4.3.1.2.0", true);
        else if (MediaGatewayLabels.localBbeDscp.equals(name))
            return new ConfigRow(MediaGatewayLabels.localBbeDscp, ".1.3.6.1.4.1.6889.2.9.1.4.4.1.1.0", false)
            {
                public boolean isLegal(Object object)
                {
                    // Same 0 to 63 check as the EF row; the remote BBE row keeps the inherited
                    // check.
                    return ValueChecker.isIntInRange(object, 0, 63);
                }
            };
        else if (MediaGatewayLabels.remoteBbeDscp.equals(name))
            return new ConfigRow(MediaGatewayLabels.remoteBbeDscp, ".1.3.6.1.4.1.6889.2.9.1.4.3.1.1.0", true);
        
        else if (MediaGatewayLabels.localRtcpMonitoringEnabled.equals(name))
            return new ConfigRow(MediaGatewayLabels.localRtcpMonitoringEnabled, ".1.3.6.1.4.1.6889.2.9.1.4.4.2.1.0", 
                                 new Pair2[] { new Pair2(MediaGatewayLabels.localRtcpMonitoringTrue, CodeConstants.code136),
                                               new Pair2(MediaGatewayLabels.localRtcpMonitoringFalse, CodeConstants.code137) }, false);
        else if (MediaGatewayLabels.remoteRtcpMonitoringEnabled.equals(name))
            return new ConfigRow(MediaGatewayLabels.remoteRtcpMonitoringEnabled, ".1.3.6.1.4.1.6889.2.9.1.4.3.2.1.0", 
                                 new Pair2[] { new Pair2(MediaGatewayLabels.remoteRtcpMonitoringTrue, CodeConstants.code128),
                                               new Pair2(MediaGatewayLabels.remoteRtcpMonitoringFalse, CodeConstants.code129) }, true);
        else if (MediaGatewayLabels.localRtcpIpAddress.equals(name))
            return new ConfigRow(MediaGatewayLabels.localRtcpIpAddress, ".1.3.6.1.4.1.6889.2.9.1.4.4.2.2.0", false)
            {
                public boolean isLegal(Object object)
                {
                    // The RTCP address is legal only when ValueChecker.isIpv4Address accepts it;
                    // no numeric range applies. The monitoring rows just above use label and code
                    // pairs instead, with different code constants on the local and remote sides.
                    return ValueChecker.isIpv4Address(object);
                }
            };
        else if (MediaGatewayLabels.remoteRtcpIpAddress.equals(name))
            return new ConfigRow(MediaGatewayLabels.remoteRtcpIpAddress, ".1.3.6.1.4.1.6889.2.9.1.4.3.2.2.0", true);
        
        else if (MediaGatewayLabels.localRtcpPort.equals(name))
            return new ConfigRow(MediaGatewayLabels.localRtcpPort, ".1.3.6.1.4.1.6889.2.9.1.4.4.2.3.0", false)
            {
                public boolean isLegal(Object object)
                {
                    // RTCP port accepts 1 to 65535, two more at the top than the RTP minimum row
                    // allows.
                    return ValueChecker.isIntInRange(object, 1, 65535);
                }
            };
        else if (MediaGatewayLabels.remoteRtcpPort.equals(name))
            return new ConfigRow(MediaGatewayLabels.remoteRtcpPort, ".1.3.6.1.4.1.6889.2.9.1.4.3.2.3.0", true);
        else if (MediaGatewayLabels.localRtcpReportPeriod.equals(name))
            return new ConfigRow(MediaGatewayLabels.localRtcpReportPeriod, ".1.3.6.1.4.1.6889.2.9.1.4.4.2.4.0", false)
            {
                public boolean isLegal(Object object)
                {
                    // Report period is accepted from 5 to 30, so 4 or 31 fail this check; the
                    // remote row keeps the inherited check.
                    return ValueChecker.isIntInRange(object, 5, 30);
                }
            };
        else if (MediaGatewayLabels.remoteRtcpReportPeriod.equals(name))
            return new ConfigRow(MediaGatewayLabels.remoteRtcpReportPeriod, ".1.3.6.1.4.1.6889.2.9.1.4.3.2.4.0", true);
        
        else if (MediaGatewayLabels.localRsvpEnabled.equals(name))
            return new ConfigRow(MediaGatewayLabels.localRsvpEnabled, ".1.3.6.1.4.1.6889.2.9.1.4.4.3.1.0", 
                                 new Pair2[] { new Pair2(MediaGatewayLabels.localRsvpTrue, CodeConstants.code138),
                                               new Pair2(MediaGatewayLabels.localRsvpFalse, CodeConstants.code139) }, false);
        else if (MediaGatewayLabels.remoteRsvpEnabled.equals(name))
            return new ConfigRow(MediaGatewayLabels.remoteRsvpEnabled, ".1.3.6.1.4.1.6889.2.9.1.4.3.3.1.0",
                                 new Pair2[] { new Pair2(MediaGatewayLabels.remoteRsvpTrue, CodeConstants.code130),
                                               new Pair2(MediaGatewayLabels.remoteRsvpFalse, CodeConstants.code131) }, true);
        else if (MediaGatewayLabels.localRetryOnFailure.equals(name))
            return new ConfigRow(MediaGatewayLabels.localRetryOnFailure, ".1.3.6.1.4.1.6889.2.9.1.4.4.3.2.0", 
                                 new Pair2[] { new Pair2(MediaGatewayLabels.localRetryTrue, CodeConstants.code140),
                                               new Pair2(MediaGatewayLabels.localRetryFalse, CodeConstants.code141) }, false);
        else if (MediaGatewayLabels.remoteRetryOnFailure.equals(name))
            return new ConfigRow(MediaGatewayLabels.remoteRetryOnFailure, ".1.3.6.1.4.1.6889.2.9.1.4.3.3.2.0",
                                 new Pair2[] { new Pair2(MediaGatewayLabels.remoteRetryTrue, CodeConstants.code132),
                                               new Pair2(MediaGatewayLabels.remoteRetryFalse, CodeConstants.code133) }, true);
        else if (MediaGatewayLabels.localRetryDelay.equals(name))
            return new ConfigRow(MediaGatewayLabels.localRetryDelay, ".1.3.6.1.4.1.6889.2.9.1.4.4.3.3.0", false)
            {
                public boolean isLegal(Object object)
                {
                    // Retry delay accepts 1 to 99. The RSVP enable and retry rows above and the
                    // service profile rows below use label and code pairs instead; the service
                    // profile rows share the guaranteed and controlledLoad labels on both sides
                    // but map them to different code constants.
                    return ValueChecker.isIntInRange(object, 1, 99);
                }
            };
        else if (MediaGatewayLabels.remoteRetryDelay.equals(name))
            return new ConfigRow(MediaGatewayLabels.remoteRetryDelay, ".1.3.6.1.4.1.6889.2.9.1.4.3.3.3.0", true);   
        else if (MediaGatewayLabels.localServiceProfile.equals(name))
            return new ConfigRow(MediaGatewayLabels.localServiceProfile, ".1.3.6.1.4.1.6889.2.9.1.4.4.3.4.0", 
                                 new Pair2[] { new Pair2(MediaGatewayLabels.guaranteed, CodeConstants.code142),
                                               new Pair2(MediaGatewayLabels.controlledLoad, CodeConstants.code143) }, false);
        else if (MediaGatewayLabels.remoteServiceProfile.equals(name))
            return new ConfigRow(MediaGatewayLabels.remoteServiceProfile, ".1.3.6.1.4.1.6889.2.9.1.4.3.3.4.0", 
                                 new Pair2[] { new Pair2(MediaGatewayLabels.guaranteed, CodeConstants.code134),
                                               new Pair2(MediaGatewayLabels.controlledLoad, CodeConstants.code135) }, true);
        
        else if (MediaGatewayLabels.qosControl.equals(name))
            return new ConfigRow(MediaGatewayLabels.qosControl, ".1.3.6.1.4.1.6889.2.9.1.2.2.1.0", 
                                 new Pair2[] { new Pair2(MediaGatewayLabels.local, CodeConstants.code113),
                                               new Pair2(MediaGatewayLabels.remote, CodeConstants.code114) }, true);   
        
        else if (MediaGatewayLabels.rtpPortMin.equals(name))
            return new PropertySwitchItem(MediaGatewayLabels.rtpPortMin, fieldAt(MediaGatewayLabels.localRtpPortMin), fieldAt(MediaGatewayLabels.remoteRtpPortMin));
        else if (MediaGatewayLabels.rtpPortMax.equals(name))
            return new PropertySwitchItem(MediaGatewayLabels.rtpPortMax, fieldAt(MediaGatewayLabels.localRtpPortMax), fieldAt(MediaGatewayLabels.remoteRtpPortMax));
        else if (MediaGatewayLabels.priority802.equals(name))
            return new PropertySwitchItem(MediaGatewayLabels.priority802, fieldAt(MediaGatewayLabels.local802Priority), fieldAt(MediaGatewayLabels.remote802Priority));
        else if (MediaGatewayLabels.efdScp.equals(name))
            return new PropertySwitchItem(MediaGatewayLabels.efdScp, fieldAt(MediaGatewayLabels.localEfdScp), fieldAt(MediaGatewayLabels.remoteEfdScp));
        else if (MediaGatewayLabels.bbeDscp.equals(name))
            return new PropertySwitchItem(MediaGatewayLabels.bbeDscp, fieldAt(MediaGatewayLabels.localBbeDscp), fieldAt(MediaGatewayLabels.remoteBbeDscp));
        else if (MediaGatewayLabels.rtcpMonitoringEnabled.equals(name))
            return new PropertySwitchItem(MediaGatewayLabels.rtcpMonitoringEnabled, fieldAt(MediaGatewayLabels.localRtcpMonitoringEnabled), fieldAt(MediaGatewayLabels.remoteRtcpMonitoringEnabled));
        else if (MediaGatewayLabels.rtcpIpAddress.equals(name))
            return new PropertySwitchItem(MediaGatewayLabels.rtcpIpAddress, fieldAt(MediaGatewayLabels.localRtcpIpAddress), fieldAt(MediaGatewayLabels.remoteRtcpIpAddress));
        else if (MediaGatewayLabels.rtcpPort.equals(name))
            return new PropertySwitchItem(MediaGatewayLabels.rtcpPort, fieldAt(MediaGatewayLabels.localRtcpPort), fieldAt(MediaGatewayLabels.remoteRtcpPort));
        else if (MediaGatewayLabels.rtcpReportPeriod.equals(name))
            return new PropertySwitchItem(MediaGatewayLabels.rtcpReportPeriod, fieldAt(MediaGatewayLabels.localRtcpReportPeriod), fieldAt(MediaGatewayLabels.remoteRtcpReportPeriod));
        else if (MediaGatewayLabels.rsvpEnabled.equals(name))
            return new PropertySwitchItem(MediaGatewayLabels.rsvpEnabled, fieldAt(MediaGatewayLabels.localRsvpEnabled), fieldAt(MediaGatewayLabels.remoteRsvpEnabled));
        else if (MediaGatewayLabels.retryOnFailure.equals(name))
            return new PropertySwitchItem(MediaGatewayLabels.retryOnFailure, fieldAt(MediaGatewayLabels.localRetryOnFailure), fieldAt(MediaGatewayLabels.remoteRetryOnFailure));
        else if (MediaGatewayLabels.retryDelay.equals(name))
            return new PropertySwitchItem(MediaGatewayLabels.retryDelay, fieldAt(MediaGatewayLabels.localRetryDelay), fieldAt(MediaGatewayLabels.remoteRetryDelay));
        else if (MediaGatewayLabels.serviceProfile.equals(name))
            return new PropertySwitchItem(MediaGatewayLabels.serviceProfile, fieldAt(MediaGatewayLabels.localServiceProfile), fieldAt(MediaGatewayLabels.remoteServiceProfile));
        else
            return super.createComponent(name);
    }  
    
    /**
     * Looks the row up with getItem and casts it, so it relies on that name resolving to a
     * ConfigRow such as those built above; any other item type throws ClassCastException, and a
     * null result passes through as null.
     */
    public ConfigRow fieldAt(String name)
    {
        return (ConfigRow)getItem(name);
    }
}
