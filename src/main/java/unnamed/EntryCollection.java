package unnamed;

import java.util.AbstractCollection;
import java.util.Iterator;

/**
 * Collection view of the VLANs of a VlanConfig.
 *
 * The iterator delegates to the VLAN collection and returns
 * a two element Object[] of id and title for each VLAN.
 */

public class EntryCollection extends AbstractCollection {
    public VlanConfig source = null;
    public EntryCollection(VlanConfig source) {
        this.source = source;
    }

    /**
     * Each next() builds a fresh row {Integer vlanId, title}; remove() removes the VLAN from the
     * source's own collection.
     */
    public Iterator iterator() {
        return new Iterator(){
            /**
             * The iterator that will be delegated to.
             */
            public Iterator delegate = source.getVlans().iterator();

            public boolean hasNext() {
                return delegate.hasNext();
            }
            public Object next() {
                Vlan next = (Vlan)delegate.next();
                String title = next.getTitle();
                int vlanId = next.getVlanId();
                Object[] row = new Object[2];
                row[0] = new Integer(vlanId);
                row[1] = title;
                return row;
            }
            public void remove() {
                delegate.remove();
            }

        };
    }


    /**
     * Read live from the source on each call.
     */
    public int size() {
        return this.source.getVlans().size();
    }

}
