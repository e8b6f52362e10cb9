/*
 * Forwards to one of two wrapped properties. isRemoteActive looks up the configuration's
 * qosControl component and picks remoteItem when its target equals MediaGatewayLabels.remote;
 * otherwise it picks localItem, including when the component is absent. Value, legality,
 * read-only, active and modified checks follow that choice anew on each call, while clearing and
 * resetting reach both items.
 */
package unnamed;

public class PropertySwitchItem extends SnmpProperty {

    public String propertyId = null;

    public SnmpProperty localItem = null;
    public SnmpProperty remoteItem = null;

    /**
     * All three arguments are required; a null one throws NullPointerException before any field is
     * set.
     */
    public PropertySwitchItem(String propertyID,
                              SnmpProperty itemForQOScontrolLocal,
                              SnmpProperty itemForQOScontrolRemote) {
        super();
        if (propertyID == null) {
            throw new NullPointerException("propertyID is null!");
        }
        if (itemForQOScontrolLocal == null) {
            throw new NullPointerException("itemForQOScontrolLocal is null!");
        }
        if (itemForQOScontrolRemote == null) {
            throw new NullPointerException("itemForQOScontrolRemote is null!");
        }
        propertyId = propertyID;
        localItem = itemForQOScontrolLocal;
        remoteItem = itemForQOScontrolRemote;

    }

    public Object[] getLegalValues() {
        return (isRemoteActive()) ? remoteItem.getLegalValues() : localItem.getLegalValues();
    }

    public boolean isLegal(Object aObject) {
        return (isRemoteActive()) ? remoteItem.isLegal(aObject) : localItem.isLegal(aObject);
    }

    public String getId() {
        return propertyId;
    }

    /**
     * Reads cover both items' OIDs combined with those of the control component.
     */
    public OidSet getGetOids() {
        return CompositeOids.combine(CompositeOids.combine(localItem.getGetOids(),remoteItem.getGetOids()), getActiveItem().getGetOids());
    }

    /**
     * The set OIDs of both items are combined and tied by withDependency to the control
     * component's set OIDs.
     */
    public OidSet getSetOids() {
        return CompositeOids.withDependency(CompositeOids.combine(localItem.getSetOids(),remoteItem.getSetOids()), getActiveItem().getSetOids());
    }

    public boolean isReadOnly() {
        return (isRemoteActive())? remoteItem.isReadOnly() : localItem.isReadOnly();
    }

    public Object getValue() {
        return (isRemoteActive())? remoteItem.getValue() : localItem.getValue();
    }


    /**
     * The control component's default is computed first, then the chosen item's default is
     * returned.
     */
    public Object computeDefault() {
        getActiveItem().computeDefault();
        return (isRemoteActive())? remoteItem.computeDefault() : localItem.computeDefault();
    }


    /**
     * Returns the control component, not localItem or remoteItem; when it is null, isRemoteActive
     * falls back to local.
     */
    public SnmpProperty getActiveItem() {
        return (SnmpProperty) getConfiguration().getComponent(MediaGatewayLabels.qosControl);
    }

    public boolean isRemoteActive() {
        return (getActiveItem() != null) && (MediaGatewayLabels.remote.equals(getActiveItem().getTarget()));
    }

    public boolean isActive() {
        return (isRemoteActive())? remoteItem.isActive() : localItem.isActive();
    }

    public void setValue(Object aObject) throws IllegalArgumentException {
        if (isRemoteActive()) {
            remoteItem.setValue(aObject);
        } else {
            localItem.setValue(aObject);
        }
    }

    /**
     * Clears this property's own value and both wrapped items, whichever one is selected.
     */
    public void clearValue() {
        super.value = null;
        localItem.clearValue();
        remoteItem.clearValue();
    }

    public void resetActualValue(){
       localItem.resetActualValue();
       remoteItem.resetActualValue();
   }

   public boolean isModified() {
        return  (isRemoteActive())?remoteItem.isModified() : localItem.isModified();
    }




}
