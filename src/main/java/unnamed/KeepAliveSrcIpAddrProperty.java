/*
 * Keep-alive source address choice, backed by a ConfigurationHealthCheck. Its legal values are the
 * index list that object walked, and its default is that object's cached device value.
 */
package unnamed;

public class KeepAliveSrcIpAddrProperty extends Property {

	private final ConfigurationHealthCheck healthCheck;
	
	public KeepAliveSrcIpAddrProperty(ConfigurationHealthCheck healthCheck) {
		this.healthCheck = healthCheck;
	}

	public String getId() {
		return (KeepAliveMibStrings.mibKeepAliveSrcIpAddr);
	}
	
	public Object[] getLegalValues() {
		return (this.healthCheck.getRows().toArray());
	}
	
	public boolean isLegal(Object value) {
		return(super.isLegal(value));
	}
	
	public void setValue(Object value) throws IllegalArgumentException {
		super.setValue(value);
	}
	
	public boolean isModified() {
		return(super.isModified());
	}
	
	/**
	 * compute any default value for new component
	 * @return the default value
	 */
	public Object computeDefault() {
		return( this.healthCheck.getCurrentValue() );	
	}
	
	/**
	 * Does nothing; ConfigurationHealthCheck.writeValue sends the value when performDependencies
	 * sees this key changed.
	 */
	public void applyValue(Object value) {
	}
	
	public boolean isReadOnly(){
		return (false);
	}
	
}
