package unnamed;

public class IntervalsFormKernel extends SnmpConfigItem {

	public Object getDefaultValue() {
		// no default value exists for this object (the entire object)
		return null;
	}

	public IntervalsFormKernel() {
		// add the config row for switch back
		addComponent (
		    new ConfigRow(
		          RedundancyStrings.switchBack,
		          ".1.3.6.1.4.1.81.11.5.0",
		          null,
		          false,
		          true) {

			public Object mapFromRaw(Object value) {
				// The two toggle values map to named choices. Any other raw value is read as
				// milliseconds and truncated to whole seconds, so 5500 becomes 5.
				if(ToggleValues.oneValue.equals(value)) {
					return RedundancyStrings.immediately;
				} else if(ToggleValues.zeroValue.equals(value)) {
					return RedundancyStrings.none;
				}

				// convert from milliseconds to seconds
				Integer output = null;
				// A null or non-numeric raw value ends as null.
				try {
					output = Integer.valueOf(value.toString());
					output = new Integer(output.intValue()/1000);
				} catch(Exception e) { }

				return output;
			}

			public Object mapToRaw(Object value) {
				if(RedundancyStrings.immediately.equals(value)) {
					return ToggleValues.oneValue;	
				} else if(RedundancyStrings.none.equals(value)) {
					return ToggleValues.zeroValue;	
				}

				// the conversion factor from seconds to milliseconds
				Integer output = null;
				try {
					// Appending "000" turns seconds into milliseconds, so "7" becomes 7000. A
					// non-integer string gives null, and so does an overflowing one such as
					// "3000000", because 3000000000 is past the int limit.
					output = Integer.valueOf(value.toString() + "000");
				} catch(Exception e) {
					//disregard, if the value was not an integer value, then process as usual
				}

				return output;
			}

			public boolean isLegal(Object value) {
				if(value == null) {
					return true;
				}

				if(RedundancyStrings.immediately.equals(value) 
					|| RedundancyStrings.none.equals(value)) {
					return true;		
				}

				if((value instanceof Integer) == false) {
					return false;	
				}

				int number = ((Integer)value).intValue();

				// Numbers from 1 to 999 seconds are legal. 0 is not, though the two named values
				// and null are.
				if(number >= 1 && number <= 999) {
					return true;
				}

				return false;
			}
		});

		// add the config row for switch over
		addComponent (
		    new ConfigRow(
		          RedundancyStrings.switchOver,
		          ".1.3.6.1.4.1.81.11.4.0",
		          null,
		          false,
		          true) {

			public Object mapFromRaw(Object value) {
				// A null raw value is passed through as null, because the exception from intValue
				// is swallowed. Division truncates, so 1999 becomes 1.
				Integer number = (Integer)value;
				try {
					// convert from milliseconds to seconds
					number = new Integer(number.intValue()/1000);	
				} catch(Exception e) { }
				return number;		
			}

			public Object mapToRaw(Object value) {
				Integer number = (Integer)value;
				try {
					// convert from seconds to milliseconds
					number = new Integer(number.intValue()*1000);	
				} catch(Exception e) { }
				return number;		
			}

			public boolean isLegal(Object value) {
				if(value == null) {
					return true;
				}

				if((value instanceof Integer) == false) {
					return false;	
				}

				int number = ((Integer)value).intValue();

				// Unlike switch back, 0 is legal here.
				if(number >= 0 && number <= 999) {
					return true;
				}

				return false;
			}
		});

	}


}
