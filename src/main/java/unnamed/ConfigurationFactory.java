package unnamed;

import jaltatia.config.Configuration;
import jaltatia.dm.element.Module;

/**
 * Element to configuration: looks up the creator registered for the element's class
 * (or the nearest superclass) and creates the configuration with the element's session.
 */
public abstract class ConfigurationFactory extends ConfigLookup {

  public DmControllerView settings;
  public ClassKeyedMap configurations = new ClassKeyedMap();

  public ConfigurationFactory(DmControllerView settings) {
    this.settings = settings;
    registerConfigurations(configurations);
  }

  public abstract void registerConfigurations(ClassKeyedMap configurations);

  public Object compute(Object element) {
    ConfigurationCreator creator = (ConfigurationCreator) configurations.getByObjectClass(element);
    if (creator == null) return null;
    Configuration config = creator.create(element);
    if (config != null) creator.initSession(config, element);
    return config;
  }

  /** Module and port number of a port: its OID suffix is .module.port. */
  public static Range rangeOf(ModuleHolder port) {
    return new Range(port.getModule().getNumber(), port.getIndex());
  }

  /** A module: the OID suffix is .module. */
  public static Range rangeOf(Module module) {
    return new Range(module.getNumber(), module.getNumber());
  }

  public static class Range implements RangeBounds, IndexProvider {
    public int max;
    public int min;

    public Range(int max, int min) {
      this.max = max;
      this.min = min;
    }

    public int getMax() { return max; }

    public int getMin() { return min; }

    public int getIndex() { return min; }

    public String toString() { return "[Module: " + max + ", Port: " + min + "]"; }
  }
}
