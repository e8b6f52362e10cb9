/*
 * An Ethernet VPort subtype that adds no members of its own.
 */
package jaltatia.g350dm.element;

import jaltatia.dm.element.VPort;

public class EthernetPort extends VPort
{
}
