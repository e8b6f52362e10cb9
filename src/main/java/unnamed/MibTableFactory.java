/*
 * Creates per-port power properties, each with a column OID prefix followed by the suffix that
 * OidSuffixes builds from the session, so every row refers to this port's instance. Fault messages
 * get a power-aware OID selector, and other names go to TableFactoryBase.
 */
package unnamed;

public class MibTableFactory extends TableFactoryBase
{
	public MibTableFactory(RangeBounds session)
	{
		super(session);
	}

    public Property createComponent(String elementName)
	{
        if (PoeStrings.poeAdminStatusLabel.equals(elementName))
		{
            // The admin status has two choices; the fourth flag is false here, while the
            // detection-status and consumption rows pass true.
            ConfigRow item = new ConfigRow(PoeStrings.poeAdminStatusLabel, (new StringBuffer().append(".1.3.6.1.2.1.105.1.1.1.3").append(OidSuffixes.buildOidSuffix(session))).toString(), new Pair2[] { new Pair2(PoeStrings.enableLabel, PoeCodes.constant1), new Pair2(PoeStrings.disableLabel, PoeCodes.constant2), }, false, true);

            return item;
        }
        else if(PoeStrings.poePortDetectionStatusLabel.equals(elementName))
		{
			// Detection status maps six states, from disabled through otherFault, to constant7 to
			// constant12.
			ConfigRow item = new ConfigRow(PoeStrings.poePortDetectionStatusLabel, (new StringBuffer().append(".1.3.6.1.2.1.105.1.1.1.6")
			.append(OidSuffixes.buildOidSuffix(session))).toString(), new Pair2[]
				  {
					  new Pair2(PoeStrings.disabledLabel, PoeCodes.constant7),
					  new Pair2(PoeStrings.searchingLabel, PoeCodes.constant8),
					  new Pair2(PoeStrings.deliveringPowerLabel, PoeCodes.constant9),
					  new Pair2(PoeStrings.faultLabel, PoeCodes.constant10),
					  new Pair2(PoeStrings.testLabel, PoeCodes.constant11),
					  new Pair2(PoeStrings.otherFaultLabel, PoeCodes.constant12),

				  }, true, true);

			return item;
		}
        else if(PoeStrings.powerPriorityLabel.equals(elementName))
		{
            // Priority has three levels, critical, high and low, mapped to constant13 to
            // constant15.
            ConfigRow item = new ConfigRow(PoeStrings.powerPriorityLabel, (new StringBuffer().append(".1.3.6.1.2.1.105.1.1.1.7").append(OidSuffixes.buildOidSuffix(session))).toString(), new Pair2[]
            {
            	new Pair2(PoeStrings.criticalLabel, PoeCodes.constant13),
            	new Pair2(PoeStrings.highLabel, PoeCodes.constant14),
                new Pair2(PoeStrings.lowLabel, PoeCodes.constant15),
            }, false, true);

            return item;
        }

        else if(PoeStrings.portPowerConsumptionLabel.equals(elementName))
        {
        	// Null pairs mean consumption is passed through as a raw value with no label mapping;
        	// a faultMessages request gets a PowerG250PortOidSelector, which adds the inline power
        	// failure label.
        	ConfigRow item = new ConfigRow(PoeStrings.portPowerConsumptionLabel, (new StringBuffer().append(".1.3.6.1.4.1.81.28.3.2.1.3").append(OidSuffixes.buildOidSuffix(session))).toString(), null,true, true);
            return item;
        }

        else if (StatusConstants.faultMessages.equals(elementName))
            return new PowerG250PortOidSelector();

		// Names not matched above, including null, go to the superclass.
		return super.createComponent(elementName);
	}


}
