package unnamed;

import lucent.util.ViewUtils;

public class TftpConfigPanel extends ConfigForm2  
{
  private final TftpServerConfig config;
  private final DmControllerView owner;
  private final PanelOwner host;

  public TftpConfigPanel(
    PanelOwner aHost, TftpServerConfig aConfig, DmControllerView aOwner) throws Exception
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
  
  public void save() throws Exception
  {
    super.model.doReload();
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
        catch(Exception ex)
        {
          
        }
      }
    }, 
    owner.getChassisPanel());
  }

}
