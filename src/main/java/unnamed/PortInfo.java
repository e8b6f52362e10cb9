package unnamed;

/**
 * Marks a WAN port or link that the configuration forms describe (AbstractPort, LinkConfig).
 */
public interface PortInfo {
}
