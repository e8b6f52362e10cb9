/*
 * Supplies the SNMP descriptors for the server-wide DHCP settings: each of the three known keys
 * maps to a ConfigRow with a scalar OID (the trailing .0 instance), and any other key falls
 * through to the inherited createComponent. Mode and ping detection pair their on and off keys
 * with column values for a combo; ping timeout has no value list and accepts only what
 * RangeChecker places between 25 and 1000.
 */
package unnamed;

public class DhcpGeneralSettings extends SnmpConfigItem{
    
  /**
   * No state object is kept; newState returns null.
   */
  public Object newState() {
    return null;
  }
  
  public Property createComponent(String key){
      
      if (DhcpKeys.MODE.equals(key)) {
         return new ConfigRow( 
               DhcpKeys.MODE, 
               "1.3.6.1.4.1.6889.2.1.16.2.1.1.0", 
               new ColumnSpec[]{
                     new ColumnSpec(DhcpKeys.MODE_ON, ColumnValues.MODE_ON_VALUE),
                     new ColumnSpec(DhcpKeys.MODE_OFF, ColumnValues.MODE_OFF_VALUE)
               },
               false, true);
      } else
         if (DhcpKeys.PING_DETECTION.equals(key)) {
            return new ConfigRow( 
                  DhcpKeys.PING_DETECTION, 
                  "1.3.6.1.4.1.6889.2.1.16.2.1.3.0", 
                  new ColumnSpec[]{
                        new ColumnSpec(DhcpKeys.PING_DETECTION_ON, ColumnValues.PING_ON_VALUE),
                        new ColumnSpec(DhcpKeys.PING_DETECTION_OFF, ColumnValues.PING_OFF_VALUE)
                  },
                  false, true);
         } else 
            if (DhcpKeys.PING_TIMEOUT.equals(key)) {
               return new ConfigRow( 
                     DhcpKeys.PING_TIMEOUT, 
                     "1.3.6.1.4.1.6889.2.1.16.2.1.4.0", 
                     null,
                     false, true){ 
                  public boolean isLegal(Object o) {
                     return RangeChecker.isInRange(o, 
                           25, 1000);
                  }
               };    
            }
      return super.createComponent(key);
      
      
   }

 
}
