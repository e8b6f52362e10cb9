/*
 * Registers one ConfigurationCreator per gateway element class in a ClassKeyedMap, and each
 * creator builds the SNMP configuration object for an element, mostly from its range via rangeOf.
 * Lookups in that map climb the superclass chain, so the PortWAN creator also serves its DS1 and
 * V35 subclasses and has to tell them apart itself. Element classes are loaded by name through
 * classForName and cached in the static Class fields. The static helpers adapt ports and modules
 * into the RangeBounds, ChannelSpec and NamedIndexedEntry views that some configurations take.
 */
package unnamed;

import jaltatia.config.Configuration;
import jaltatia.dm.element.Module;
import jaltatia.dm.element.Port;
import jaltatia.g350dm.element.MM314;
import jaltatia.g350dm.element.MM314CR;
import jaltatia.g350dm.element.MM316;
import jaltatia.g350dm.element.PortMM;
import jaltatia.g350dm.element.wan.PortWAN;
import jaltatia.g350dm.element.wan.PortWAN_DS1;
import jaltatia.g350dm.element.wan.PortWAN_V35;
import jaltatia.g350dm.element.wan.kernel.PPPSession;
import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;

public class FactoryConfigurationG350DM
    extends ConfigurationFactory
{

    private static final Log LOG = LogManager.getLogger("jaltatia.g350dm.config.FactoryConfigurationG350DM");
	/**
	 * Each field caches its Class. registerConfigurations loads it by name on first use and reuses
	 * the cached value on later calls.
	 */
	public static Class chassisG350Type;
	public static Class chassisG250BaseType;
    public static Class port10100BaseTG250Type;
	public static Class port10100BaseTPowerG250Type;
    public static Class port10100BaseTPowerType;
	public static Class port101001000BaseTType;
	public static Class portGigaType;
    public static Class portCCType;
    public static Class portConsoleG250Type;
    public static Class portConsoleType;
    public static Class portUSBG250Type;
    public static Class portUSBType;
	public static Class portWANType;
    public static Class pppSessionType;
    public static Class portRouterType;
    public static Class portLANType;
    public static Class mediaModuleG350Type;
    public static Class portMMType;
    public static Class portMMTrunkV7Type;
    public static Class mm314Type;
    public static Class mm316Type;
    public static Class mm314CRType;


    public FactoryConfigurationG350DM(DmControllerView settings)
    {
        super(settings);
    }

    /**
     * Every call puts all entries again, replacing earlier values under the same keys. Each
     * creator is an anonymous class bound to this factory.
     */
    public void registerConfigurations(ClassKeyedMap configurations)
    {
        // Both chassis creators build an SnmpDeviceInfo; the G350 passes true and the G250 base
        // below passes false.
        configurations.put((chassisG350Type == null ? (chassisG350Type = classForName("jaltatia.g350dm.element.ChassisG350")) : chassisG350Type), new ConfigurationCreator() {
            // outer is assigned the enclosing factory in the instance initializer at the end of
            // the creator, and each creator below repeats this.
            private final FactoryConfigurationG350DM outer;

            public Configuration create(Object source){
                return new SnmpDeviceInfo(true);}
            {outer = FactoryConfigurationG350DM.this;}});

        configurations.put((chassisG250BaseType == null ? (chassisG250BaseType = classForName("jaltatia.g350dm.element.ChassisG250_Base")) : chassisG250BaseType), new ConfigurationCreator() {
            private final FactoryConfigurationG350DM outer;

            public Configuration create(Object source){
                return new SnmpDeviceInfo(false);
        }
            {outer = FactoryConfigurationG350DM.this;}});

        configurations.put((port10100BaseTG250Type == null ? (port10100BaseTG250Type = classForName("jaltatia.g350dm.element.Port10_100BaseTG250")) : port10100BaseTG250Type), new ConfigurationCreator() {
            private final FactoryConfigurationG350DM outer;

            public Configuration create(Object source){
                // rangeOf reads the port's range, and a source that is not a Port fails the cast
                // with ClassCastException. Most port creators below follow this pattern with a
                // different table type.
                RangeBounds rangeBounds = rangeOf((Port)source);
                return new TableFactoryBase(rangeBounds);
            }
            {outer = FactoryConfigurationG350DM.this;}});

        configurations.put((port10100BaseTPowerG250Type == null ? (port10100BaseTPowerG250Type = classForName("jaltatia.g350dm.element.Port10_100BaseTPowerG250")) : port10100BaseTPowerG250Type), new ConfigurationCreator() {
            private final FactoryConfigurationG350DM outer;

            public Configuration create(Object source){
                RangeBounds rangeBounds = rangeOf((Port)source);
                return new MibTableFactory(rangeBounds);
            }
            {outer = FactoryConfigurationG350DM.this;}});

        configurations.put((port10100BaseTPowerType == null ? (port10100BaseTPowerType = classForName("jaltatia.g350dm.element.Port10_100BaseTPower")) : port10100BaseTPowerType), new ConfigurationCreator() {
            private final FactoryConfigurationG350DM outer;

            public Configuration create(Object source){
                RangeBounds rangeBounds = rangeOf((Port)source);
                return new ExtendedTableFactory(rangeBounds);
            }
            {outer = FactoryConfigurationG350DM.this;}});

        configurations.put((port101001000BaseTType == null ? (port101001000BaseTType = classForName("jaltatia.g350dm.element.Port_10_100_1000BaseT")) : port101001000BaseTType), new ConfigurationCreator() {
            private final FactoryConfigurationG350DM outer;

            public Configuration create(Object source){
                RangeBounds rangeBounds = rangeOf((Port)source);
                return new SubtreeFactory(rangeBounds);
            }
            {outer = FactoryConfigurationG350DM.this;}});

        // Giga ports get a SubtreeFactoryBase, while the 10/100/1000 entry above gets a
        // SubtreeFactory.
        configurations.put((portGigaType == null ? (portGigaType = classForName("jaltatia.g350dm.element.Port_Giga")) : portGigaType), new ConfigurationCreator() {
            private final FactoryConfigurationG350DM outer;

            public Configuration create(Object source){
                RangeBounds rangeBounds = rangeOf((Port)source);
                return new SubtreeFactoryBase(rangeBounds);
            }
            {outer = FactoryConfigurationG350DM.this;}});

        configurations.put((portCCType == null ? (portCCType = classForName("jaltatia.g350dm.element.Port_CC")) : portCCType), new ConfigurationCreator() {
            private final FactoryConfigurationG350DM outer;

            public Configuration create(Object source){
                RangeBounds rangeBounds = rangeOf((Port)source);
                return new ContactSource(rangeBounds);
            }
            {outer = FactoryConfigurationG350DM.this;}});

        // A G250 console port gets its own G250ConsolePortConfig because an exact key is found
        // before ClassKeyedMap would climb to any superclass; the USB entries work the same way.
        configurations.put((portConsoleG250Type == null ? (portConsoleG250Type = classForName("jaltatia.g350dm.element.Port_ConsoleG250")) : portConsoleG250Type), new ConfigurationCreator() {
            private final FactoryConfigurationG350DM outer;

            public Configuration create(Object source){
                RangeBounds rangeBounds = rangeOf((Port)source);
                return new G250ConsolePortConfig(rangeBounds);
            }
            {outer = FactoryConfigurationG350DM.this;}});

        // ConsolePortConfig here matches the cast in the dialog factory's console branch.
        configurations.put((portConsoleType == null ? (portConsoleType = classForName("jaltatia.g350dm.element.Port_Console")) : portConsoleType), new ConfigurationCreator() {
            private final FactoryConfigurationG350DM outer;

            public Configuration create(Object source){
                RangeBounds rangeBounds = rangeOf((Port)source);
                return new ConsolePortConfig(rangeBounds);
            }
            {outer = FactoryConfigurationG350DM.this;}});

        configurations.put((portUSBG250Type == null ? (portUSBG250Type = classForName("jaltatia.g350dm.element.Port_USBG250")) : portUSBG250Type), new ConfigurationCreator() {
            private final FactoryConfigurationG350DM outer;

            public Configuration create(Object source){
                RangeBounds rangeBounds = rangeOf((Port)source);
                return new G250ModemPortConfig(rangeBounds);
            }
            {outer = FactoryConfigurationG350DM.this;}});

		// ModemPortConfig here matches the cast in the dialog factory's USB branch.
		configurations.put((portUSBType == null ? (portUSBType = classForName("jaltatia.g350dm.element.Port_USB")) : portUSBType), new ConfigurationCreator() {
            private final FactoryConfigurationG350DM outer;

            public Configuration create(Object source){
                RangeBounds rangeBounds = rangeOf((Port)source);
                return new ModemPortConfig(rangeBounds);
            }
            {outer = FactoryConfigurationG350DM.this;}});

        // Registered for PortWAN itself. DS1 ports get a PortInterfaceConfig over wanPortInfo, V35
        // ports get a SerialPortConfig keyed by port id, and other PortWAN classes get null. As an
        // SnmpSessionInitializer, its initSession can take the SNMP session from the WAN port.
        configurations.put((portWANType == null ? (portWANType = classForName("jaltatia.g350dm.element.wan.PortWAN")) : portWANType), new SnmpSessionInitializer() {
            private final FactoryConfigurationG350DM outer;

            public Configuration create(Object source) {
                if (source instanceof PortWAN_DS1) {
                    PortWAN port = (PortWAN) source;
                    return new PortInterfaceConfig(FactoryConfigurationG350DM.wanPortInfo(port));
                } else if (source instanceof PortWAN_V35) {
                    PortWAN port = (PortWAN) source;
                    return new SerialPortConfig(port.getId());
                }
                return null;
            }

            {outer = FactoryConfigurationG350DM.this;}});

        // A PPP session gets a ClockTable keyed by the session's port id, and its initializer base
        // can take the SNMP session from the PPP manager.
        configurations.put((pppSessionType == null ? (pppSessionType = classForName("jaltatia.g350dm.element.wan.kernel.PPPSession")) : pppSessionType), new SnmpSessionInitializer() {
            private final FactoryConfigurationG350DM outer;

            public Configuration create(Object source) {
                PPPSession session = (PPPSession) source;
                int slot = session.getPortId();
                return new ClockTable(slot);
            }
            {outer = FactoryConfigurationG350DM.this;}});

		// Router ports are read as a ModuleHolder for the range and as a Countable for the count,
		// so the source must implement both or a cast fails.
		configurations.put((portRouterType == null ? (portRouterType = classForName("jaltatia.g350dm.element.Port_Router")) : portRouterType), new ConfigurationCreator() {
            private final FactoryConfigurationG350DM outer;

            public Configuration create(Object source){
                    return new EtherPort(rangeOf((ModuleHolder) source), ((Countable) source).getCount());
            }
            {outer = FactoryConfigurationG350DM.this;}});

        configurations.put((portLANType == null ? (portLANType = classForName("jaltatia.g350dm.element.Port_LAN")) : portLANType), new ConfigurationCreator() {
                private final FactoryConfigurationG350DM outer;

                public Configuration create(Object source){
                    RangeBounds rangeBounds = rangeOf((Port)source);
                    return new LanPortConfig(rangeBounds);
                }
                {outer = FactoryConfigurationG350DM.this;}});

		// The ModuleG250_IntDS1 entry after this one reuses this creator through
		// get(mediaModuleG350Type), so this put must run first or that key would map to null.
		configurations.put((mediaModuleG350Type == null ? (mediaModuleG350Type = classForName("jaltatia.g350dm.element.MediaModuleG350")) : mediaModuleG350Type), new ConfigurationCreator() {
            private final FactoryConfigurationG350DM outer;

            public Configuration create(Object source){
                    Module module = (Module) source;
                    return new SnmpPortTree(mediaModuleInfo(module));
            }
            {outer = FactoryConfigurationG350DM.this;}});
        // the G250's DS1 module (v4) is a media module of the gateway's module table
        configurations.put(classForName("jaltatia.g350dm.element.ModuleG250_IntDS1"), configurations.get(mediaModuleG350Type));

		// PortMM and its trunk subclass both read the port through mmPortInfo. The plain port
		// yields a TableSource and the trunk an AnalogSource.
		configurations.put((portMMType == null ? (portMMType = classForName("jaltatia.g350dm.element.PortMM")) : portMMType), new ConfigurationCreator() {
            private final FactoryConfigurationG350DM outer;

            public Configuration create(Object source){
                    PortMM port = (PortMM) source;
                    return new TableSource(mmPortInfo(port));
            }
            {outer = FactoryConfigurationG350DM.this;}});

		configurations.put((portMMTrunkV7Type == null ? (portMMTrunkV7Type = classForName("jaltatia.g350dm.element.PortMM_Trunk_V7")) : portMMTrunkV7Type), new ConfigurationCreator() {
            private final FactoryConfigurationG350DM outer;

            public Configuration create(Object source){
                    PortMM port = (PortMM) source;
                    return new AnalogSource(mmPortInfo(port));
            }
            {outer = FactoryConfigurationG350DM.this;}});

		// MM314 and MM314CR both get a ModuleSnmpSource, and MM316 gets a WanSnmpSource, each over
		// the module's range.
		configurations.put((mm314Type == null ? (mm314Type = classForName("jaltatia.g350dm.element.MM314")) : mm314Type), new ConfigurationCreator() {
            private final FactoryConfigurationG350DM outer;

            public Configuration create(Object source){
                    MM314 module = (MM314) source;
                    return new ModuleSnmpSource(rangeOf(module));
            }
          {outer = FactoryConfigurationG350DM.this;}});

		configurations.put((mm316Type == null ? (mm316Type = classForName("jaltatia.g350dm.element.MM316")) : mm316Type), new ConfigurationCreator() {
            private final FactoryConfigurationG350DM outer;

            public Configuration create(Object source){
                    MM316 module = (MM316) source;
                    return new WanSnmpSource(rangeOf(module));
            }
          {outer = FactoryConfigurationG350DM.this;}});

		configurations.put((mm314CRType == null ? (mm314CRType = classForName("jaltatia.g350dm.element.MM314CR")) : mm314CRType), new ConfigurationCreator() {
            private final FactoryConfigurationG350DM outer;

            public Configuration create(Object source){
                    MM314CR module = (MM314CR) source;
                    return new ModuleSnmpSource(rangeOf(module));
            }
          {outer = FactoryConfigurationG350DM.this;}});
	}

    /**
     * The module bound is the constant 1 and the port bound is the port id, so for a port with id
     * 3 toString gives [Module: 1, Port: 3].
     */
    public static RangeBounds wanPortInfo(PortWAN portWAN) {
        return new RangeBounds() {
            private final PortWAN port;

            {
                this.port = portWAN;
            }

            public int getMin() {
                return port.getId();
            }

            public int getMax() {
                return 1;
            }

            public String toString() {
                StringBuffer sb = new StringBuffer();
                sb.append("[Module: ").append(getMax()).append(", Port: ").append(getMin()).append("]");
                return sb.toString();
            }
        };
    }

	/**
	 * Wraps a media module port. Index and min are both the port index, max is its module number,
	 * and type and channel number are both the port type, so a port at index 2 on module 4 reports
	 * min 2 and max 4.
	 */
	public static ChannelSpec mmPortInfo(PortMM portMM)
    {
		return new ChannelSpec()
		{
			private final PortMM port;

			public int getIndex()
			{
				return port.getIndex();
			}

			public int getMin()
			{
				return port.getIndex();
			}

			public int getMax()
			{
				return port.getModule().getNumber();
			}

			public int getType()
			{
				return port.getType();
			}

			public int getChannelNumber()
			{
				return port.getType();
			}

			public String getLabel()
			{
				return port.getName();
			}

			public String getPortLabel()
			{
				return port.getPortLabel();
			}

			public Object getValue()
			{
				return port.getPortType();
			}

			{
				// The final field is set in the instance initializer, which runs during
				// construction before any method here can be called.
				port = portMM;
			}
		};
    }

 	/**
 	 * Wraps a module so that getIndex and getIndex2 both report its number and getName reports its
 	 * name.
 	 */
 	public static NamedIndexedEntry mediaModuleInfo(Module mediaModule)
    {
		return new NamedIndexedEntry()
		{
			private final Module module;

			public int getIndex()
			{
				return module.getNumber();
			}

			public String getName()
			{
				return module.getName();
			}

			public int getIndex2()
			{
				return module.getNumber();
			}

			{
				module = mediaModule;
			}
		};
    }

	/**
	 * Shared logger, used by SnmpSessionInitializer to report session failures.
	 */
	public static Log getLog()
    {
        return LOG;
    }

	/**
	 * Turns a ClassNotFoundException into a NoClassDefFoundError with the same message, so a
	 * missing element class aborts registration with an Error that callers need not declare.
	 */
	public static Class classForName(String name)
    {
        try
        {
            return Class.forName(name);
        }
        catch(ClassNotFoundException cnfe) {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }
}
