package unnamed;

/**	row creating or destroying the PPPoE interface, shown as enable or disable.
 */
public class NegotiatedIpRow extends ConfigRow {
	
	public NegotiatedIpRow(int portIndex) {
		super(DeviceLabels.negotiatedIpLabel, ".1.3.6.1.4.1.81.31.10.1.1.2." + portIndex, null, false, false);
	}
	
	/**this row is active only if the encapsulation row is active.
	 * 
	 * @return true if this row is active.
	 */
	public boolean isActive(){
		try {
			// If the encapsulation property is absent, the NullPointerException is caught and the
			// row counts as inactive.
			return getProperty(DeviceLabels.encapsulationLabel).isActive();
		}catch (NullPointerException e){
			return false;
		}
	}
	
	/**
	 * @return the allowed values to be entered by the user.
	 */
	public Object[] getLegalValues(){
		return new Object[]{ DeviceLabels.enableLabel2, DeviceLabels.disableLabel2};
	}
	
	public  Object mapFromRaw(Object obj){	
		if(obj==null)
			return DeviceLabels.disableLabel2;
		// Only raw status 1 shows as enable. Null and every other status, including createAndGo,
		// show as disable.
		if(obj.toString().equals("1"))
			return DeviceLabels.enableLabel2;
		
		return DeviceLabels.disableLabel2;
	}
	
}
