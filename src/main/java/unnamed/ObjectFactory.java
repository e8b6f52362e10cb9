package unnamed;

public class ObjectFactory  extends SnmpConfigItem
{
 public SnmpSource session = null;

  public Object newState() {
    return session;
  }

  public ObjectFactory(SnmpSource manager)
  {
    this.session = manager;
  }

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
