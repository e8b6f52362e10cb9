/*
 * Wraps a TftpServerConfig form as a panel titled by that config. reloadForm reloads the inherited
 * model before the parent redraw. refresh runs that reload through ViewUtils.a with the owner's
 * chassis panel and ignores any exception it throws.
 */
package unnamed;

import lucent.util.ViewUtils;

public class TftpConfigPanel extends ConfigForm2  
{
  private final TftpServerConfig config;
  private final DmControllerView owner;
  private final GetSetItem host;

  public TftpConfigPanel(
    GetSetItem aHost, TftpServerConfig aConfig, DmControllerView aOwner) throws Exception
  {
    super();
    config = aConfig;
    owner = aOwner;
    host = aHost;
  }   

  public String getName()
  {
    return config.getTitle();
  }
  
  public void reloadForm() throws Exception
  {
    super.model.doReload();
    super.reloadForm();
  }
  
  public void refresh()
  {
    ViewUtils.a(new Runnable()
    {
      public void run()
      {
        try
        {
          reloadForm();
        }
        catch(Exception ex)
        {
          
        }
      }
    }, 
    owner.getChassisPanel());
  }

}
