package unnamed;

import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;

import lucent.util.StringLoader;

/**
 * The strings and log the configuration tabs share (ChassisFormModule, DlciEditPanel). The tabbed
 * model DlciEditPanel edits is a ChassisFormModule.
 */
public abstract class DlciConfigTab extends ConfigFormModel2 {
	private static final Log LOG = LogManager.getLogger("jaltatia.g350dm.config.wan.frame_relay.DlciConfigTab");

	public static StringLoader getStrings() {
		return StringLoader.getInstance();
	}

	public static Log getLog() {
		return LOG;
	}
}
