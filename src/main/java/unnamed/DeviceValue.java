package unnamed;

import java.util.Objects;

/**
 * A setting of a VLAN device: the value read from the device and the value the user set,
 * which is written when it differs.
 */
public class DeviceValue<T> {
    public T device;
    public T value;
    public boolean set = false;

    public T getValue() {
        return set ? value : device;
    }

    public void setValue(T value) {
        this.value = value;
        set = true;
    }

    public void setFromDevice(T value) {
        device = value;
        set = false;
    }

    public boolean isModified() {
        return set && !Objects.deepEquals(value, device);
    }

    public void discard() {
        set = false;
    }
}
