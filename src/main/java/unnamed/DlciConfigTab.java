package unnamed;

import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;

import javax.swing.event.ChangeListener;

import lucent.util.StringLoader;

/**
 * The model of a configuration tab edited in a table (DlciEditPanel): its table form, the
 * listeners of its table and the notice that it differs from the device; and the strings and
 * log the configuration tabs share.
 */
public abstract class DlciConfigTab extends ConfigFormModel2 {
	private static final Log LOG = LogManager.getLogger("jaltatia.g350dm.config.wan.frame_relay.DlciConfigTab");

	public static StringLoader getStrings() {
		return StringLoader.getInstance();
	}

	public static Log getLog() {
		return LOG;
	}

	public abstract FieldTableForm getTableForm(boolean visibleOnly);

	public abstract void addTableChangeListener(ChangeListener listener);

	public abstract void notifyDirty();
}
