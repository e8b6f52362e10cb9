/*
 * Abstract base that builds a VLAN collection from a manager and factory supplied by the subclass,
 * publishes it in the applet parameters, and attaches a view, a table model and refresh triggers
 * to it. init must run before the getters, since every created part reads vlanCollection or
 * applet. Reloads start at the end of init and on each WAN event through onEvent.
 */
package unnamed;

import javax.swing.JComponent;

public abstract class ViewBase implements WanEventListener {

  public ImageProvider view = null;
  public DmControllerView applet = null;
  public VlanDevice manager = null;
  public VlanConfig vlanCollection = null;
  public PortContainer factory = null;
  public GetSetItem dataModel = null;
  public VlanSelectorModel tableView = null;

  public ViewBase() {
  }

  public void init(DmControllerView applet) {
     this.applet=applet;
     manager=createManager(applet);
     factory=createFactory();
     String rmiAddress=this.applet.getParameters().getParameter("RMIAddress");
     // The collection needs manager and factory to be set already, and createView and
     // createTableView need the collection, so this order of calls matters.
     vlanCollection=new VlanConfig(manager, rmiAddress, factory);
     EntryCollection vcl = new EntryCollection(vlanCollection);
     this.applet.getParameters().put("VLAN_COLLECTION", vcl);
     view=createView();

     vlanCollection.addListener(new InvokeLaterCallback(this));

     tableView = createTableView();

     this.applet.addWanEventListener(this);

    // Start asynchronous retrieval
    vlanCollection.refreshInBackground();

  }

  public abstract VlanDevice createManager(DmControllerView applet);

  public abstract PortContainer createFactory();


  /**
   * Each call starts a new VlanApp on the collection, and createRenderer calls it afresh every
   * time.
   */
  public GetSetItem createDataModel(){
     VlanApp vlanApp=new VlanApp();
     vlanApp.start(applet, vlanCollection);
     return (GetSetItem)vlanApp;
  }


  public MenuButtonAction createRenderer() {
    return new VlanMenuItem(applet, createDataModel());
  }

  public ImageProvider getView() {
     return view;
  }

  public ImageProvider createView() {
     FlatImageRenderer out = new FlatImageRenderer() {

          public ImageProvider viewFor(ElementView e) {
              return applet.getDefaultView();
          }
    };
    out.setSource(vlanCollection);
    return out;
  }


  public JComponent getComponent(){
    return tableView.getView();
  }

  public VlanSelectorModel createTableView() {
    return new VlanSelectorModel(vlanCollection);
  }


    public void onEvent(Binding e) {
vlanCollection.refreshInBackground();
    }

}
