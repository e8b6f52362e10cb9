/*
 * Base class for read-only properties with no legal-value list. applyValue ignores writes, and
 * subclasses supply the id and the default.
 */
package unnamed;

public abstract class ValueRow extends Property {
	public abstract String getId();

	public abstract Object computeDefault();

	public void applyValue(final Object val) {
	}

	public boolean isReadOnly() {
		return true;
	}

	public Object[] getLegalValues() {
		return null;
	}
}
