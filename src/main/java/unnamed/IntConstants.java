package unnamed;

/**
 * Integer codes of the Avaya and Lannet MIB objects the WAN, serial and
 * port views show. The interface table extension (ifTableXtnd) status and
 * on/off codes follow LinkOptionCodes and NumericOptions, the encapsulation
 * codes EtherPort (pppoe 3, arpa 4) and PolicyRow (non IETF 5), the DS modes
 * ChannelGroupManager (E1 1: 31 slots, T1 2: 24 slots), the genPort VLAN
 * mode and binding P330Device's maps; the other values were chosen here,
 * 1-based in the order the views list them.
 */
public interface IntConstants {

    // ifTableXtndOperStatus (.1.3.6.1.4.1.6889.2.1.6.2.2.1.1.15)
    Integer operUp = new Integer(1);
    Integer operDown = new Integer(2);
    Integer operTesting = new Integer(3);
    Integer operPartialDown = new Integer(4);
    Integer operDisabled = new Integer(5);
    Integer operStandby = new Integer(6);
    Integer operKeepAliveDown = new Integer(10);
    Integer operDormant = new Integer(13);
    Integer notSupported = new Integer(255);
    Integer STATUS_UP = operUp;
    Integer code6 = operUp;
    Integer code7 = operDown;
    Integer code8 = operTesting;
    Integer code9 = operPartialDown;
    Integer code54 = operDisabled;
    Integer upValue = operUp;
    Integer downValue = operDown;
    Integer testingValue = operTesting;
    Integer partialDownValue = operPartialDown;
    Integer disabledValue = operDisabled;
    Integer keepAliveDownValue = operKeepAliveDown;
    Integer statusUpValue = operUp;
    Integer statusDownValue = operDown;
    Integer statusTestingValue = operTesting;
    Integer statusPartialDownValue = operPartialDown;
    Integer statusDisabledValue = operDisabled;
    Integer statusDormantValue = operDormant;
    Integer statusKeepAliveDownValue = operKeepAliveDown;
    Integer statusNotSupportedValue = notSupported;

    // ifTableXtndEncapsulation (.14); also the channel group protocol
    Integer pppEncapsulation = new Integer(1);
    Integer frameRelayEncapsulation = new Integer(2);
    Integer pppValue = new Integer(3);
    Integer encapsulationNotSupportedValue = notSupported;
    Integer code2 = pppEncapsulation;
    Integer code3 = frameRelayEncapsulation;
    Integer ietfEncapsulation = frameRelayEncapsulation;
    Integer PPP_TYPE = pppEncapsulation;
    Integer MULTILINK_TYPE = frameRelayEncapsulation;
    Integer DEFAULT_SPEED_FACTOR = pppEncapsulation;
    Integer encapsulationRole = new Integer(1);

    // ifTableXtndVoipQueue (.3), off/on as LinkOptionCodes.voipOff/voipOn
    Integer voipQueueOnValue = new Integer(2);
    Integer voipQueueOffValue = new Integer(1);
    Integer fairVoipQueueValue = new Integer(3);
    Integer code25 = voipQueueOnValue;
    Integer code26 = voipQueueOffValue;
    Integer code27 = fairVoipQueueValue;

    // idle characters (.12)
    Integer idleFlags = new Integer(1);
    Integer idleMark = new Integer(2);
    Integer code51 = idleFlags;
    Integer code52 = idleMark;

    // off/on settings (.9 .10 .11), as LinkOptionCodes.linkLoopbackOff/On
    Integer invertTxClockOffValue = new Integer(1);
    Integer invertTxClockOnValue = new Integer(2);
    Integer dteLoopbackOffValue = new Integer(1);
    Integer dteLoopbackOnValue = new Integer(2);
    Integer ignoreDcdOffValue = new Integer(1);
    Integer ignoreDcdOnValue = new Integer(2);

    // keep-alive table (.1.3.6.1.4.1.6889.2.1.6.2.2.2.1): method, status, mode
    Integer icmpPingValue = new Integer(1);
    Integer tcpConnectValue = new Integer(2);
    Integer httpGetValue = new Integer(3);
    Integer keepAliveUpValue = operUp;
    Integer keepAliveDisabledValue = operDisabled;
    Integer keepAliveEnableValue = new Integer(1);
    Integer keepAliveDisableValue = new Integer(2);

    // frame relay auto sense (.1.3.6.1.4.1.6889.2.1.6.2.4.1.1.2)
    Integer autoSenseEnabled = new Integer(1);
    Integer autoSenseDisabled = new Integer(2);

    // sub-interface types (.1.3.6.1.4.1.6889.2.1.6.2.4.3)
    Integer pointToPoint = new Integer(1);
    Integer multipoint = new Integer(2);

    // DS mode (.1.3.6.1.4.1.6889.2.1.6.2.1.1.0 and .2.0)
    Integer e1Mode = new Integer(1);
    Integer t1Mode = new Integer(2);
    Integer j1Mode = new Integer(3);
    Integer deviceModeE1 = e1Mode;
    Integer deviceModeT1 = t1Mode;

    // Lannet genPortTable (.1.3.6.1.4.1.81.9.1.1): admin status (.10),
    // VLAN mode (.19), classification (.22), VLAN binding (.23)
    Integer ADMIN_STATUS_ENABLE = new Integer(1);
    Integer ADMIN_STATUS_DISABLE = new Integer(2);
    Integer VLAN_MODE_CLEAR = new Integer(1);
    Integer VLAN_MODE_DOT1Q = new Integer(2);
    Integer PORT_CLASS_REGULAR = new Integer(1);
    Integer PORT_CLASS_VALUABLE = new Integer(2);
    Integer VLAN_BINDING_STATIC = new Integer(1);
    Integer VLAN_BINDING_ALL = new Integer(2);
    Integer VLAN_BINDING_RECEIVE = new Integer(3);
    Integer VLAN_BINDING_GVRP = new Integer(4);

    // priorities of the priority panel
    Integer PRIORITY_PRIMARY = new Integer(1);
    Integer PRIORITY_HIGH = new Integer(2);
    Integer PRIORITY_MEDIUM = new Integer(3);
    Integer PRIORITY_NORMAL = new Integer(4);
    Integer PRIORITY_LOW = new Integer(5);
}
