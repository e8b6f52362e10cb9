package unnamed;

/**
 * The converters of the keep-alive addresses.
 */
public interface KeepAliveConverters {
    ValueConverter ipConverter = AddressConverters.ipConverter;
    ValueConverter macConverter = AddressConverters.macConverter;
}
