/*
 * Replaces the auto-negotiation-mode and duplex-mode children with their own row types bound to
 * the inherited session, and leaves every other child to the superclass.
 */
package unnamed;

public class SubtreeFactory extends SubtreeFactoryBase
{

  public SubtreeFactory(RangeBounds manager)
  {
    super(manager);
  }

  public Property createComponent(String childName)
  {
    if (PortLabels.autoNegotiationMode.equals(childName))
      return new AddressFilterRow(session);

    if (PortLabels.duplexMode.equals(childName)) {
      return new PppSerialChannelRow(session);
    }

    return super.createComponent(childName);
  }
}
