/*
 * Shows whether one sub-interface is point to point or point to multipoint. The value is
 * recomputed from the manager's lookup on every computeDefault call.
 */
package unnamed;

/**
 * Configures type for a sub-Frame Relay Interface.
 */
public class SubInterfaceTypeRow extends ValueRow {

	public int index;
	public SubFrameRelayManager manager;
	public Object[] choices;

	public SubInterfaceTypeRow( final int index, final SubFrameRelayManager manager) {
		super();
		this.index = index;
		this.manager = manager;
	}

	public Object computeDefault() {
		Object result;
		try{
			int circuitNumber = manager.findSubInterface(index).getIndex();
			// Any value other than the POINT_TO_POINT code counts as multipoint.
			if (circuitNumber != InterfaceCodes.POINT_TO_POINT.intValue()){
				result = "Point to multipoint";
			}
			else{ 
				result = "Point to point";
			}
		}
		catch(Exception e){
			// Any exception, such as a lookup that found no sub-interface, gives null.
			result = null;
		}
		return result;
	}

	public String getId() {
		return SubInterfaceStrings.subIfTypeKey;
	}

	public Object[] getLegalValues() {
		// A fresh two-element array is built on each call and is also kept in choices.
		choices = new Object[2];
		choices[0] = "Point to point";
		choices[1] = "Point to multipoint";
		return choices;
	}

}
