/*
 * Builds the properties of a contact-closure device for the given session by mapping component ids
 * to fixed descriptive rows or SNMP rows. There are two closures, and the SNMP rows for closure 1
 * and closure 2 differ only in the last arc of the OID. Ids it does not match go to the
 * superclass.
 */
package unnamed;

public class ContactSource  extends SnmpConfigItem
{
  /**
   * Public, and handed back unchanged by newState.
   */
  public RangeBounds session = null;
  public ContactSource(RangeBounds session)
  {
    this.session = session;
  }

    /**
     * Checks ids one after another and returns a new property object on each call; nothing is
     * cached.
     */
    public Property createComponent(String id)
    {
      if (PortLabels.portDescription.equals(id))
      {
        // Fixed rows have no OID; their value is just the label returned by computeDefault.
        return new ValueRow()
        {
          public String getId()
          {
            return PortLabels.portDescription;
          }

          public Object computeDefault()
          {
            return DeviceFieldLabels.contactClosurePort;
          }
        };
      }
      if (PortLabels.portType.equals(id))
      {
        return new ValueRow()
        {
          public String getId()
          {
            return PortLabels.portType;
          }

          public Object computeDefault()
          {
            return DeviceFieldLabels.contactClosure;
          }
        };
      }

      if (MediaGatewayLabels.contactClosureAdminState1.equals(id))
      {
        // The admin state is one of three enumerated codes, code165 to code167, each tied to a
        // label.
        return new ConfigRow(MediaGatewayLabels.contactClosureAdminState1, ".1.3.6.1.4.1.6889.2.9.1.6.1.1.4.10.1.1", new Pair2[] { new Pair2(MediaGatewayLabels.mgcName, CodeConstants.code165), 
          new Pair2(MediaGatewayLabels.manualTriggered, CodeConstants.code166), 
          new Pair2(MediaGatewayLabels.manualOff, CodeConstants.code167) }, false, true);
      }

      if (MediaGatewayLabels.contactClosureStatus1.equals(id))
      {
        // The status rows pass true as the fourth flag, while the admin-state and pulse rows pass
        // false, and they have just two codes, code168 and code169.
        return new ConfigRow(MediaGatewayLabels.contactClosureStatus1, ".1.3.6.1.4.1.6889.2.9.1.6.1.1.6.10.1.1", new Pair2[] { new Pair2(MediaGatewayLabels.triggered, CodeConstants.code168), 
          new Pair2(MediaGatewayLabels.off, CodeConstants.code169) }, true, true);
      }

      if (MediaGatewayLabels.contactClosurePulseDuration1.equals(id))
      {
        // The pulse duration has no enumeration (null pairs), so isLegal is its only value check.
        return new ConfigRow(MediaGatewayLabels.contactClosurePulseDuration1, ".1.3.6.1.4.1.6889.2.9.1.6.1.1.5.10.1.1", null, false, true)
        {
          public boolean isLegal(Object newValue)
          {
            // Accepts only values that ValueChecker reports as integers in the 1 to 60 range.
            return ValueChecker.isIntInRange(newValue, 1, 60);
          }
        };
      }

      if (MediaGatewayLabels.contactClosureAdminState2.equals(id))
      {
        return new ConfigRow(MediaGatewayLabels.contactClosureAdminState2, ".1.3.6.1.4.1.6889.2.9.1.6.1.1.4.10.1.2", new Pair2[] { new Pair2(MediaGatewayLabels.mgcName, CodeConstants.code165), 
          new Pair2(MediaGatewayLabels.manualTriggered, CodeConstants.code166), 
          new Pair2(MediaGatewayLabels.manualOff, CodeConstants.code167) }, false, true);
      }

      if (MediaGatewayLabels.contactClosureStatus2.equals(id))
      {
        return new ConfigRow(MediaGatewayLabels.contactClosureStatus2, ".1.3.6.1.4.1.6889.2.9.1.6.1.1.6.10.1.2", new Pair2[] { new Pair2(MediaGatewayLabels.triggered, CodeConstants.code168), 
          new Pair2(MediaGatewayLabels.off, CodeConstants.code169) }, true, true);
      }

      if (MediaGatewayLabels.contactClosurePulseDuration2.equals(id))
      {
        return new ConfigRow(MediaGatewayLabels.contactClosurePulseDuration2, ".1.3.6.1.4.1.6889.2.9.1.6.1.1.5.10.1.2", null, false, true)
        {
          public boolean isLegal(Object newValue)
          {
            return ValueChecker.isIntInRange(newValue, 1, 60);
          }
        };
      }

      // Any other id, including a null one, is handled by the superclass.
      return super.createComponent(id);
    }

    /**
     * The state object is the session given to the constructor.
     */
    public Object newState()
    {
      return this.session;
    }

  }
