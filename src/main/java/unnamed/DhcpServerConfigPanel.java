package unnamed;

import jaltatia.snmp.SNMP_Session;

import lucent.util.ViewUtils;

public class DhcpServerConfigPanel
  extends DhcpPoolDialog
{
  private final DmControllerView owner;
  private final DhcpPanelOwner host;
  
  public DhcpServerConfigPanel(
    DhcpPanelOwner aHost, SNMP_Session aSession,
    DmControllerView aOwner)
      throws Exception
     {
    super(aSession);
    owner = aOwner;
    host = aHost;
  }

  public String getName()
  {
    return "DHCP Server Configuration";
  }

  public void save() throws Exception
  {
    ((ConfigForm2) this).model.doReload();
    super.save();
  }

  public void refresh()
  {
    ViewUtils.a(new Runnable()
    {
      public void run()
      {
        try
        {
          save();
        }
        catch (Exception ex)
        {

        }
      }
    }, owner.getChassisPanel());
  }
}
