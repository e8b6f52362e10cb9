/*
 * Holds a name and a mutable value, either of which may be null.
 */
package unnamed;

/**
 * Internal class that describes a name=value pair.
 */
public class NamedValue
{
    public String name;
    public Object value = null;

    public NamedValue(String name)
    {
        this.name = name;
    }

    public NamedValue(String name, Object value)
    {
        this(name);
        this.setValue(value);
    }

    public String getName()
    {
        return name;
    }

    public Object getValue()
    {
        return value;
    }

    public void setValue(Object value)
    {
        this.value = value;
    }

    public String toString()
    {
        // A null value prints as null, so a name of speed with no value gives "speed : null".
        return this.getName() + " : " + String.valueOf(this.getValue());
    }
}
