package unnamed;

import lucent.util.StringLoader;

/**
 * The texts of the channel descriptions.
 */
public interface ChannelDescriptions {
    StringLoader resources = StringLoader.getInstance();
}
