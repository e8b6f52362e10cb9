package jaltatia.g350dm.element;

/**
 * This class represents the G250 USB port. 
 */
public class Port_USBG250 extends Port_USB {

    /**
     * Runs after Port_USB's constructor, so usb_g250.gif replaces usb.gif.
     */
    public Port_USBG250() {
        getContainerView().setSourceName("usb_g250.gif");
    }

}
