/*
 * Value handler that reports height 2 for a Configuration with a selection. Base heights 3 and 4
 * are always kept as they are.
 */
package unnamed;

import jaltatia.config.Configuration;

public class ConfigModel extends DefaultValueHandler {
	public Object copyValue(final Object value) {
		return super.copyValue(value);
	}

	public int getHeight(final Object o) {
		final int baseValue = super.getHeight(o);
		if (baseValue == 3) {
			return baseValue;
		}
		if (baseValue == 4) {
			return baseValue;
		}
		if ((o instanceof Configuration) && (((Configuration) o).hasSelected())) {
			return 2;
		}
		return baseValue;
	}
}
