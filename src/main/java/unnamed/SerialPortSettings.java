package unnamed;

import lucent.util.StringLoader;

/**
* Miscellaneous settings shared by serial ports.
*
*/
public
class SerialPortSettings {
    /** The name of the clockSourceProperty property. */
    public final static String clockSourceProperty
        = StringLoader.a().c( "rs232SyncPortClockSource" );

    /**
    * A possible value of the clockSourceProperty.
    * This indicates that the internal clock is being used.
    */
    public final static String clockSourceInternal
        = StringLoader.a().c( "Internal" );

    /**
    * A possible value of the clockSourceProperty.
    * This indicates that the external clock is being used.
    */
    public final static String clockSourceExternal
        = StringLoader.a().c( "External" );

    /**
    * A possible value of the clockSourceProperty.
    * This indicates that the clock is being split.
    */
    public final static String clockSourceSplit
        = StringLoader.a().c( "Split" );

    /**
    * The name of the encodingProperty property.
    * This describes the type of encoding being used when transmitting
    * and receiving data on the serial port.
    */
    public final static String encodingProperty
        = StringLoader.a().c( "rs232SyncPortEncoding" );

    /**
    * A possible value for the encodingProperty.
    * This indicates that the RS-232 port is using NRZ
    * for data transmission and reception.
    */
    public final static String encodingNrz
        = StringLoader.a().c( "NRZ" );

    /**
    * A possible value for the encodingProperty.
    * This indicates that the RS-232 port is using NRZI
    * for data transmission and reception.
    */
    public final static String encodingNrzi
        = StringLoader.a().c( "NRZI" );

    /** The name of the receive flow control type property. */
    public final static String inFlowTypeProperty
        = StringLoader.a().c( "rs232PortInFlowType" );

    /** A possible value of the above property:  flow control turned off. */
    public final static String inFlowNone
        = StringLoader.a().c( "None" );

    /** A possible value of the above property:  flow control using CTS/RTS. */
    public final static String inFlowCtsRts
        = StringLoader.a().c( "CtsRts" );

    /** A possible value of the above property:  flow control using DSR/DTR. */
    public final static String inFlowDsrDtr
        = StringLoader.a().c( "DsrDtr" );

    /** The name of the transmit flow control type property. */
    public final static String outFlowTypeProperty
        = StringLoader.a().c( "rs232PortOutFlowType" );

    /** A possible value of the above property:  flow control turned off. */
    public final static String outFlowNone
        = StringLoader.a().c( "None" );

    /** A possible value of the above property:  flow control using CTS/RTS. */
    public final static String outFlowCtsRts
        = StringLoader.a().c( "CtsRts" );

    /** A possible value of the above property:  flow control using DSR/DTR. */
    public final static String outFlowDsrDtr
        = StringLoader.a().c( "DsrDtr" );

    /**
     * The name of the RTS control property.
     * This property can take on the values rtsControlled or rtsConstant.
     */
    public final static String rtsControlProperty
        = StringLoader.a().c( "rs232SyncPortRTSControl" );

    /** A possible value of the rtsControlProperty. */
    public final static String rtsControlled
        = StringLoader.a().c( "Controlled" );

    /** A possible value of the rtsControlProperty. */
    public final static String rtsConstant
        = StringLoader.a().c( "Constant" );

    /** The name of the flag that enables or disables invert transmit clock mode. */
    public final static String invertTxClockProperty
        = StringLoader.a().c( "ifTableXtndInvertTxClock" );

    /**
    * A possible value of invertTxClockProperty.
    * This indicates that invert transmit clock mode is on.
    */
    public final static String invertTxClockOn
        = StringLoader.a().c( "On" );

    /**
    * A possible value of invertTxClockProperty.
    * This indicates that invert transmit clock mode is off.
    */
    public final static String invertTxClockOff
        = StringLoader.a().c( "Off" );

    /** The name of the attribute that enables or disables ignore DCD. */
    public final static String ignoreDcdProperty
        = StringLoader.a().c( "ifTableXtndIgnoreDCD" );

    /**
     * A possible value of ignoreDcdProperty.
     * This indicates that ignore DCD is enabled.
     */
    public final static String ignoreDcdOn
        = StringLoader.a().c( "On" );

    /**
     * A possible value of ignoreDcdProperty.
     * This indicates that ignore DCD is disabled.
     */
    public final static String ignoreDcdOff
        = StringLoader.a().c( "Off" );

    /** The name of the idleCharsProperty. */
    public final static String idleCharsProperty
        = StringLoader.a().c( "ifTableXtndIdleChars" );

    /** A possible value of the idleCharsProperty. */
    public final static String idleFlags
        = StringLoader.a().c( "Flags" );

    /** A possible value of the idleCharsProperty. */
    public final static String idleMark
        = StringLoader.a().c( "Mark" );

    /** A possible value of the idleCharsProperty. */
    public final static String idleSpace
        = StringLoader.a().c( "Space" );

    /**
    * The name of the propery that specifies the number
    * of flags between frames.
    */
    public final static String minFlagsProperty
        = StringLoader.a().c( "rs232SyncPortMinFlags" );

    /** The name of the DTE loopback property. */
    public final static String dteLoopbackProperty
        = StringLoader.a().c( "ifTableXtndDTELoopback" );

    /** A possible value of the dteLoopbackProperty. */
    public final static String dteLoopbackOn
        = StringLoader.a().c( "On" );

    /** A possible value of the dteLoopbackProperty. */
    public final static String dteLoopbackOff
        = StringLoader.a().c( "Off" );

    /** The name of the DCD control property. */
    public final static String dcdSignalProperty
        = StringLoader.a().c( "dcdSignal" );

    /** The name of the DSR control property. */
    public final static String dsrSignalProperty
        = StringLoader.a().c( "dsrSignal" );

    /** The name of the DTR control property. */
    public final static String dtrSignalProperty
        = StringLoader.a().c( "dtrSignal" );

    /** The name of the RTS control property. */
    public final static String rtsSignalProperty
        = StringLoader.a().c( "rtsSignal" );

    /** The name of the CTS control property. */
    public final static String ctsSignalProperty
        = StringLoader.a().c( "ctsSignal" );

    /** Possible values of the the modem signal control properties. */
    public final static String signalOn
        = StringLoader.a().c( "On" );
    /**
     * The modem signal properties take their values from signalOn, signalUp and signalDown.
     * signalOn passes the same key as invertTxClockOn, ignoreDcdOn and dteLoopbackOn. inFlowNone
     * shares its key with outFlowNone, and the CtsRts and DsrDtr values repeat across both flow
     * properties. A value by itself never identifies its property, so keep each value paired with
     * its property name. Like the other fields here, these are set once at class initialization.
     * If the loader call throws, the class fails with ExceptionInInitializerError on first use.
     */
    public final static String signalUp
        = StringLoader.a().c( "Up" );
    /**
     * Down mirrors Up; both are needed to show a signal's state.
     */
    public final static String signalDown
        = StringLoader.a().c( "Down" );

}
