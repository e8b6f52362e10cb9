/*
 * Selector element anchored beside a WAN port; its icon image shows whether that port has channel
 * groups and whether they can be configured. Each image request fetches the groups afresh from the
 * shared WANModel instance, keyed by the port's module number and index. It falls back to a local
 * vector when the model chain is incomplete or throws. The selector accepts selection, refuses
 * drops, and draws nothing when hidden.
 */
package jaltatia.g350dm.element.wan;

import jaltatia.g350dm.element.wan.kernel.ChannelGroup;
import jaltatia.g350dm.wan.WANModel;
import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;

import java.awt.Image;
import java.awt.Point;
import java.util.Map;
import java.util.Vector;

import lucent.util.ViewUtils;

import unnamed.ElementView;
import unnamed.ContainerNode;
import unnamed.IconView;

/**
 * Channel group selector shown next to a WAN port.
 */
public class PortChannelGroup implements ElementView, ContainerNode {
    
    public Vector channelGroups = new Vector();
    
    public Object getValue() {
        return null;
    }
    
    /**
     * Returns false as soon as any group has status 2, 4, 5 or 6; an empty vector counts as
     * configurable.
     */
    public boolean isConfigurable(Vector group) {
        for(int ind = 0; ind < group.size(); ind++) {
            if(((ChannelGroup)group.get(ind)).getStatus() == 2 || 
               ((ChannelGroup)group.get(ind)).getStatus() == 4 || 
               ((ChannelGroup)group.get(ind)).getStatus() == 5 || 
               ((ChannelGroup)group.get(ind)).getStatus() == 6) {
                return false;
            }
        }
        return true;
    }

    private static final Log log = LogManager.getLogger("jaltatia.g350dm.element.wan.PortChannelGroup");

    public boolean selected = false;
    
    public Image greenImage = ViewUtils.getImage("chg_gn.gif");
    public Image redImage = ViewUtils.getImage("chg_r.gif");
    public Image grayImage = ViewUtils.getImage("chg_gr.gif");
    public Image selectedGreenImage = ViewUtils.getImage("chg_gn.gif");
    public Image selectedRedImage = ViewUtils.getImage("chg_r.gif");
    public Image selectedGrayImage = ViewUtils.getImage("chg_gr.gif");
    
  
    public IconView icon = new IconView("chg.gif") {
      
       public Image getStyledImage(String style) {
	 // The "_flat" style gets no image; every other style gets the same image as the current
	 // selection state.
	 return "_flat".equals(style) ? null : getSelectedImage(null);
       }
      
        public Image getSelectedImage(ElementView element) {
            Vector group = retrieveChannelGroups();

            // A hidden selector, such as the one PortWAN_V35 creates, yields no image even though
            // the groups were already fetched above.
            if (PortChannelGroup.this.hidden)
                return null;

            if (!hasChannelGroups(group)) {
                return PortChannelGroup.this.isSelected() ? selectedGrayImage : grayImage;
            }
            else {
                if ( PortChannelGroup.this.isSelected() ) {
                    // With groups present, green or red depends only on isConfigurable.
                    return isConfigurable(group) ? selectedGreenImage : selectedRedImage;
                } else {
                    return isConfigurable(group) ? selectedGreenImage : selectedRedImage;
                }
            }
        }

        public boolean canSelect(ElementView selection) {
            return true;
        }

        public boolean canDrop(ElementView elementview) {
            return false;
        }

    };
    public PortWAN port = null;
    public boolean hidden = false;

    public PortChannelGroup(PortWAN port, boolean hidden) {
        super();
        this.port = port;
        this.hidden = hidden;

        // Anchors the icon to the port at offset (22, 0), so it moves with the port's view.
        icon.setAnchor(this.port, new Point(22, 0));
    }

    public PortWAN getPort() {
        return port;
    }

    public IconView getContainerView() {
        return icon;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getName() {
        return "Channel Group Selector";
    }

    public String getDescription() {
        return "Channel groups for WAN port ";
    }
    
    public boolean hasChannelGroups(Vector v) {
        return v.size() > 0;
    }

    public void applyProperties(Map map) throws Exception {
    }

    public Vector getChildren() {
         return retrieveChannelGroups();        
    }

    public WANModel getWanModel() {
      return WANModel.getInstance();
    }

    /**
     * Slot and port number are the port's index and its module number, the same pair passed to
     * getChannelGroups.
     */
    public int getSlot() {
        return port.getIndex();
    }

    public int getPortNumber() {
        return port.getType();
    }
    
    public boolean equals(Object o) {
       // Two selectors are equal when their port number and slot match, whichever PortWAN object
       // they wrap.
       return (o instanceof PortChannelGroup) && 
	 (getPortNumber() == ((PortChannelGroup)o).getPortNumber() && (getSlot() == ((PortChannelGroup)o).getSlot()));
    }

    public Vector retrieveChannelGroups() {
       try {
	 // Each link of the WANModel chain is checked for null before getChannelGroups is called. If
	 // any link is missing, the local, initially empty channelGroups vector is returned.
	 return (getWanModel() != null && getWanModel().getSerialModel() != null && 
		 getWanModel().getSerialModel().getChannelGroupModel() != null) ? 
	   getWanModel().getSerialModel().getChannelGroupModel().getChannelGroups(getPortNumber(), getSlot()) :
	   channelGroups;
       }
       catch (Exception e) {
	 log.error("Failed in: retrieveCahnnelGroups ", e);
	 return channelGroups;
       }
    }
    
}
