package unnamed;

import jaltatia.config.Configuration;

/**
 * Creates the configuration of one element class for {@link ConfigurationFactory}.
 */
public abstract class ConfigurationCreator {

  public abstract Configuration create(Object source);

  /**
   * Gives an SNMP configuration the session of the element's agent.
   */
  public void initSession(Configuration config, Object element) {
    if (config instanceof SnmpConfigItem && element instanceof BaseValueHolder) {
      SessionHolder holder = ((BaseValueHolder) element).getValue();
      if (holder != null) ((SnmpConfigItem) config).setSession(holder.getSession());
    }
  }
}
