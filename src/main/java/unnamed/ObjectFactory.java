/*
 * Supplies two properties for a session, a SlotVarBind for the VLAN number and a ModuleTable for
 * admin status, and leaves all other ids to SnmpConfigItem.
 */
package unnamed;

public class ObjectFactory  extends SnmpConfigItem
{
 public RangeBounds session = null;

  public Object newState() {
    return session;
  }

  public ObjectFactory(RangeBounds manager)
  {
    this.session = manager;
  }

    /**
     * Each call builds a new property bound to the same session.
     */
    public Property createComponent(String id)
    {
        if (AdminSecurityLabels.vlanNumber.equals(id))
        return new SlotVarBind(this.session);

        else if(AdminSecurityLabels.adminStatus.equals(id))
            return new ModuleTable(this.session);

        else
        return super.createComponent(id);
    }



}
