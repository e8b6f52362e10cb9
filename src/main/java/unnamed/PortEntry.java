/*
 * Record of one port's name, number and slot, with a counter and its own RingBuffer(10, 10).
 */
package unnamed;

public class PortEntry
{
    public String name;
    public int portNumber, slot;
    public int count;
    public RingBuffer buffer = new RingBuffer(10, 10);

    public PortEntry(String name, int portNumber, int slot)
    {
        this.name = name;
        this.portNumber = portNumber;
        this.slot = slot;
    }

}
