/*
 * Maps each TFTP configuration key to a ConfigRow bound to one scalar SNMP OID and leaves any
 * other key to the inherited createComponent. The mode row carries two key/value choices and
 * differs from the others in its fourth argument. The four memory rows and nine item rows take no
 * choices.
 */
package unnamed;

public class TftpServerConfigDefinition extends SnmpConfigItem
{
  /**
   * No separate state object is kept for this item.
   */
  public Object newState()
  {
    return null;
  }
  
  public Property createComponent(String key)
  {
    if (TftpConfigKeys.MODE.equals(key))
    {
      // Each OID ends in .0, the SNMP instance suffix for a scalar object, so one row reads or
      // writes one value.
      return (new ConfigRow(
                TftpConfigKeys.MODE,
                ".1.3.6.1.4.1.6889.2.1.16.1.1.1.0",
                new Pair2[]
                {
                  new Pair2(TftpConfigKeys.MODE_VALUE_1, TftpModeValues.FIRST),
                  new Pair2(TftpConfigKeys.MODE_VALUE_2, TftpModeValues.SECOND)
                },
                false,
                true));
    }
    else if (TftpConfigKeys.NVRAM_USED.equals(key))
    {
      // The four memory rows sit under one branch, .2.1 to .2.4, in the order used, capacity,
      // used, capacity.
      return (new ConfigRow(TftpConfigKeys.NVRAM_USED, ".1.3.6.1.4.1.6889.2.1.16.1.2.1.0", null,
          true, true));
    }    
    else if (TftpConfigKeys.NVRAM_CAPACITY.equals(key))
    {
      return (new ConfigRow(TftpConfigKeys.NVRAM_CAPACITY,
          ".1.3.6.1.4.1.6889.2.1.16.1.2.2.0", null, true, true));
    }
    else if (TftpConfigKeys.RAM_USED.equals(key))
    {
      return (new ConfigRow(TftpConfigKeys.RAM_USED, ".1.3.6.1.4.1.6889.2.1.16.1.2.3.0", null, 
        true, true));
    }    
    else if (TftpConfigKeys.RAM_CAPACITY.equals(key))
    {
      return (new ConfigRow(TftpConfigKeys.RAM_CAPACITY, ".1.3.6.1.4.1.6889.2.1.16.1.2.4.0",
        null, true, true));
    }    
    else if (TftpConfigKeys.ITEM_1.equals(key))
    {
      // ITEM_1 to ITEM_9 follow under another branch, with the item number matching the
      // next-to-last OID part; TftpServerConfig builds no field for them.
      return (new ConfigRow(TftpConfigKeys.ITEM_1, ".1.3.6.1.4.1.6889.2.1.16.1.3.1.0", null,true,
        true));
    }
    else if (TftpConfigKeys.ITEM_2.equals(key))
    {
      return (new ConfigRow(TftpConfigKeys.ITEM_2, ".1.3.6.1.4.1.6889.2.1.16.1.3.2.0", null,true,
        true));
    }    
    else if (TftpConfigKeys.ITEM_3.equals(key))
    {
      return (new ConfigRow(TftpConfigKeys.ITEM_3, ".1.3.6.1.4.1.6889.2.1.16.1.3.3.0", null,true,
        true));
    }    
    else if (TftpConfigKeys.ITEM_4.equals(key))
    {
      return (new ConfigRow(TftpConfigKeys.ITEM_4, ".1.3.6.1.4.1.6889.2.1.16.1.3.4.0", null,true,
        true));
    }    
    else if (TftpConfigKeys.ITEM_5.equals(key))
    {
      return (new ConfigRow(TftpConfigKeys.ITEM_5, ".1.3.6.1.4.1.6889.2.1.16.1.3.5.0", null,true,
        true));
    }    
    else if (TftpConfigKeys.ITEM_6.equals(key))
    {
      return (new ConfigRow(TftpConfigKeys.ITEM_6, ".1.3.6.1.4.1.6889.2.1.16.1.3.6.0", null,true,
        true));
    }    
    else if (TftpConfigKeys.ITEM_7.equals(key))
    {
      return (new ConfigRow(TftpConfigKeys.ITEM_7, ".1.3.6.1.4.1.6889.2.1.16.1.3.7.0", null,true,
        true));
    }    
    else if (TftpConfigKeys.ITEM_8.equals(key))
    {
      return (new ConfigRow(TftpConfigKeys.ITEM_8, ".1.3.6.1.4.1.6889.2.1.16.1.3.8.0", null,true,
        true));
    }
    else if (TftpConfigKeys.ITEM_9.equals(key))
    {
      return (new ConfigRow(TftpConfigKeys.ITEM_9, ".1.3.6.1.4.1.6889.2.1.16.1.3.9.0", null,true,
        true));
    }
    else
    {
      // Keys not listed here fall through to the parent class unchanged.
      return super.createComponent(key);
    }
  }

}
