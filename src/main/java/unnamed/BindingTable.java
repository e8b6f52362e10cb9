package unnamed;

import java.util.Hashtable;
import java.util.Map;

  /**
   * Keeps handles for Snmp variables, together with a table of names used
   * to build those handles.
   */
public class BindingTable
{
    /**
     * Handles to variables, and a name table.
     */
  public Map handles = null;
  /**
   * Both tables are keyed by MibVariable. A Hashtable holds no null keys or values, which is why
   * the put methods remove the entry on null.
   */
  public Map names = null;

    /**
     * Creates a new binding table
     *
     */
  public BindingTable ()
  {
      names = new Hashtable ();
      handles = new Hashtable ();
  }

    /**
     * Creates a new binding table with the handles from a given binding table
     *
     * @param  template  The binding table that is used for creating this one
     */
  public BindingTable (BindingTable template)
  {
      // Only the map is copied, so both tables share the same VarBind objects; the new table
      // starts with no names.
      handles = new Hashtable(template.handles);
      names = new Hashtable ();
  }

    /**
     * assigns a handle to a variable, or removes it when the handle is null
     *
     * @param  var     A variable
     * @param  handle  The handle
     */
  public void putHandle (MibVariable var, VarBind handle)
  {
      if (handle == null)
      {
          handles.remove(var);
      }
      else
      {
          handles.put(var, handle);
      }
  }

    /**
     * Gets the handle for a variable, creating it from the variable and its name if needed
     *
     * @param  var  a variable
     * @return      the handle for the variable
     */
  public VarBind getHandle (MibVariable var)
  {
      // A handle is built once and then cached, so a name set later has no effect until
      // putHandle(var, null) drops the handle. Example: OID .1.2 with name 3 gives .1.2.3; with no
      // name the trailer is empty.
      VarBind handle = (VarBind)handles.get(var);
      if (handle == null)
      {
          String trailer = (getName(var) != null ? getName (var) : "");
          handle = new VarBind (var.getOid () + "." + trailer);
          putHandle (var, handle);
      }
      return handle;
  }

    /**
     * Puts a name for a variable in the table, or removes it when the name is null
     *
     * @param  var   A variable
     * @param  name  The name
     */
  public void putName (MibVariable var, String name)
  {
      if (name != null)
      {
          names.put (var, name);
      }
      else
      {
          names.remove (var);
      }
  }

    /**
     * Looks up a name for a variable
     *
     * @param  var  A variable
     * @return      A name for a variable
     */
  public String getName (MibVariable var)
  {
      return (String)names.get (var);
  }

  /**
   * Makes a copy of this binding table; only the handles are copied
   */
  public BindingTable copy()
  {
    return new BindingTable (this);
  }

}
