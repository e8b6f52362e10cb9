/*
 * A configurable value that layers a user-set value over an actual value taken from
 * computeDefault. getValue prefers the user value, isModified compares the two, and commit passes
 * the effective value to applyValue and drops the cached actual value. Subclasses supply the id,
 * the legal values, the read-only flag, and how values are computed and applied.
 */
package unnamed;

import jaltatia.config.Configuration;

import java.util.Arrays;

public abstract class Property
{
	/**
	 * Sentinel marking the cached actual value as not yet computed, so a computed null can still
	 * be cached.
	 */
	public static final Object UNSET = new Object();
	public Configuration configuration = null;
	public Object value;
	public Object defaultValue = UNSET;

	public void setConfiguration(Configuration component)
	{
		configuration = component;
	}

	public Configuration getConfiguration()
	{
		return configuration;
	}

	public Property getProperty(String id)
	{
		if (getConfiguration() == null) return null;
		// Null when not attached to a configuration; otherwise the sibling property with that id.
		return getConfiguration().getComponent(id);
	}

	public Property lookup(String id)
	{
		return getProperty(id);
	}

	public Object getDisplayValue()
	{
		return getValue();
	}

	public Object getValue()
	{
		// A read-only property ignores any stored user value; when there is no user value, the
		// actual value is returned.
		Object res = isReadOnly() ? null : value;
		if (res == null) res = getActualValue();
		return res;
	}

	public void setValue(Object newValue) throws IllegalArgumentException
	{
		if (isReadOnly())
		{
			throw new IllegalArgumentException(getId() + " : Trying to change a RO item");
		}
		if (!isLegal(newValue))
		{
			throw new IllegalArgumentException(getId() + " :Trying to Set an illegal Value " + newValue);
		}
		value = newValue;
	}

	public final void commit()
	{
		applyValue(getValue());
		// Reset after applying so the next read recomputes the actual value.
		resetActualValue();
	}

	public abstract String getId();

	public String getName()
	{
		return getId();
	}

	public String getPropertyId()
	{
		return getId();
	}

	public abstract Object computeDefault();

	public abstract void applyValue(Object value);

	public abstract boolean isReadOnly();

	public boolean isActive()
	{
		return true;
	}

	public abstract Object[] getLegalValues();

	public Object getActualValue()
	{
		// The actual value is cached only while the configuration reports this id as modified;
		// otherwise computeDefault runs on every call.
		if (!isInConfiguration())
		{
			return computeDefault();
		}
		else
		{
			if (defaultValue == UNSET)
			{
				defaultValue = computeDefault();
			}
			return defaultValue;
		}
	}

	public boolean isInConfiguration()
	{
		Configuration cp = getConfiguration();
		if (cp != null)
		{
			return cp.isModified(getId());
		}
		return false;
	}

	public void clearValue()
	{
		value = null;
	}

	public void resetActualValue()
	{
		defaultValue = UNSET;
	}

	public boolean isModified()
	{
		Object actualValue = getActualValue();
		Object currentValue = getValue();
		// A null-aware comparison: null against null is unchanged, null against a value is
		// changed, and otherwise equals decides.
		if (actualValue == null) return currentValue != null;
		if (currentValue == null) return true;
		return !actualValue.equals(currentValue);
	}

	public boolean isLegal(Object value)
	{
		// Null is never legal; a null legal-value list accepts any non-null value.
		if (value == null) return false;
		Object[] ov = getLegalValues();
		if (ov == null)
		{
			return true;
		}
		else
		{
			return containsValue(ov, value);
		}
	}

	public String describe()
	{
		return "PropertyID: " + "\"" + getId() + "\"" + "\n\tActualValue: " + "\"" + getActualValue() + "\""
			+ "\n\tValue: " + "\"" + getValue() + "\"" + "\n\tIsActive: " + isActive() + "\n\tIsReadOnly: "
			+ isReadOnly() + "\n\tIsModified: " + isModified() + "\n\tLegalValues: "
			+ legalValuesToString(getLegalValues());
	}

	public static String legalValuesToString(Object[] legalValues)
	{
		return legalValues == null ? "null" : Arrays.asList(legalValues).toString();
	}

	/**
	 * Checks whether the array holds the given value, compared with {@link Object#equals}.
	 *
	 * @param os The values to search.
	 * @param val The value to look for.
	 * @return <code>true</code> if the value is found, <code>false</code> if not.
	 */
	public static boolean containsValue(Object[] os, Object val)
	{
		for (int ix = 0; ix < os.length; ix++)
		{
			if ((os[ix] == null) && (val == null)) return true;
			if (os[ix].equals(val)) return true;
		}
		return false;
	}

	public final Object getFirstLegalValue()
	{
		Object[] legalValues = getLegalValues();
		if (getLegalValues() == null)
		{
			return null;
		}
		else
		{
			return legalValues[0];
		}
	}
}
