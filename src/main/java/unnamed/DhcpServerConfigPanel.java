/*
 * Shows the DHCP pool dialog as a named panel for a controller view. A reload refreshes the
 * inherited model before the parent form redraw. refresh hands that reload to ViewUtils.a with the
 * owner's chassis panel.
 */
package unnamed;

import jaltatia.snmp.SNMP_Session;

import lucent.util.ViewUtils;

public class DhcpServerConfigPanel
  extends DhcpPoolDialog
{
  private final DmControllerView owner;
  private final GetSetItem host;
  
  public DhcpServerConfigPanel(
    GetSetItem aHost, SNMP_Session aSession,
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

  public void reloadForm() throws Exception
  {
    ((ConfigForm2) this).model.doReload();
    super.reloadForm();
  }

  public void refresh()
  {
    // Exceptions from the reload are caught inside the runnable and not passed on.
    ViewUtils.a(new Runnable()
    {
      public void run()
      {
        try
        {
          reloadForm();
        }
        catch (Exception ex)
        {

        }
      }
    }, owner.getChassisPanel());
  }
}
