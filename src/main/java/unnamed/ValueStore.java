package unnamed;

import java.util.Hashtable;
import java.util.Map;

/**
 * A simple Map-like value model. Keeps track of values and their originals in
 * seperate tables.
 */
public class ValueStore implements ValueModel
{
  /**
   * A Hashtable holds no nulls, so a null value is stored as a missing entry, and both read back
   * as null.
   */
  public Map values;
  public Map originals;
  /**
   * This is the starting mode; the copy constructor carries it over from the template.
   */
  public int mode = 3;

  /**
   * Creates a new value model
   */
  public ValueStore()
  {
    values = new Hashtable ();
    originals = new Hashtable ();
  }

  /**
   * Creates a new value model based on the values of a
   * template model
   *
   * @param template A template for a new value model
   */
  public ValueStore (ValueStore template)
  {
    mode = template.mode;
    // The maps are copied, but their values are shared with the template.
    values = new Hashtable (template.values);
    originals = new Hashtable (template.originals);
  }

  public Object copy()
  {
    return new ValueStore (this);
  }

  public void revert (Column column)
  {
    // If there is no original, the current entry is removed too.
    putValue (column, getOriginal (column));
  }

  public void commit (Column column)
  {
    // putOriginal also writes the current value, so isChanged is false for this column afterwards.
    putOriginal (column, getCurrent (column));
  }

  public void setValue (Object key, Object value) throws Exception
  {
    putValue (key, value);
  }

  /**
   * With commit true, the value becomes both current and original, as in assignAndCommit.
   */
  public void assign (Object key, Object value, boolean commit)
  {
    putValue (key, value);
    if (commit)
    {
      putOriginal (key, getCurrent (key));
    }
  }

  public void assignAndCommit (Object key, Object value)
  {
    assign (key, value, true);
  }


  /**
   * Sets the value for a given key
   *
   * @param key The key
   * @param val The value
   */
  public void putValue (Object key, Object val)
  {
    if (val != null)
    {
      values.put (key, val);
    }
    else
    {
      values.remove (key);
    }
  }

  /**
   * Retrieves the value for a given key
   *
   * @param  key  A key
   * @return    The corresponding value
   */
  public Object getValue (Object key)
  {
    return values.get (key);
  }

  /**
   * Obtains the original value of a given key
   *
   * @param  key  A key
   * @return    The original value of that key
   */
  public Object getOriginal (Object key)
  {
    return originals.get (key);
  }

  /**
   * Assigns original and current value to a given key
   *
   * @param  key  A key
   * @param  val  A value
   */
  public void putOriginal (Object key, Object val)
  {
    if (val != null)
    {
      originals.put (key, val);
    }
    else
    {
      originals.remove (key);
    }
    putValue (key, val);
  }


  /**
   * Gets the current value of a key
   *
   * @param  key  A key
   * @return    The current value of a key
   */
  public Object getCurrent (Object key)
  {
    return getValue (key);
  }

  /**
   * Returns choices for a given key. Should be overridden for non-trivial models.
   *
   * @param c A column
   * @return null
   */
  public Object [] getChoices (Column c)
  {
    return null;
  }

  /**
   * Checks to see whether a column value is valid. Should be override for 
   * non-trivial models.
   *
   * @param  c  A column
   * @return    true
   */
  public boolean isValid (Column c, Object val)
  {
    return true;
  }

  /**
   * Indicator whether a column is hidden or not. Should be overridden for non-
   * trivial models.
   *
   * @param  c  a column
   * @return    true if the value is hidden
   */
  public boolean isHidden (Column c)
  {
    return false;
  }

  /**
   * Indicator whether a column has changed
   *
   * @param  c  A column
   * @return    true if the column has changed
   */
  public boolean isChanged (Column c)
  {
    Object orig = getOriginal (c);
    Object cur = getCurrent (c);

    // Both missing counts as unchanged and only one missing counts as changed; otherwise equals
    // decides.
    if (orig == null)
    {
      return cur != null;
    }
    if (cur == null)
    {
      return true;
    }

    return !orig.equals (cur);
  }

  public void setMode (int mode)
  {
    this.mode = mode;
  }

  public int getMode()
  {
    return mode;
  }
}
