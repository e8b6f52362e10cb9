/*
 * Provides the translated UI labels and their matching numeric values for the DHCP server option
 * forms, and converts between the two in both directions. Every label is fetched once, at class
 * load, from the shared StringLoader. The converters compare labels with equals against these same
 * translated strings, so a label must come from this class, or from the same loader with the same
 * key, to be recognised. The aliases in the last group refer to the same objects as the earlier
 * fields, so they convert exactly like the fields they copy.
 */
package unnamed;

import lucent.util.StringLoader;

/**
 * Constants and labels used with the UI for 
 * configuring the DHCP Server option.
 */
public class ConfigLabels  {
   /**
    * Must stay the first static field: static initializers run in textual order, and every label
    * below calls STRINGS while the class loads.
    */
   public static final StringLoader STRINGS = StringLoader.getInstance();
   
   // Labels
   public static final String MODE_TITLE = STRINGS.getString("Mode");
   public static final String NAME_LABEL = STRINGS.getString("Name");
   /**
    * Uses the same key as MODE_TITLE, so both fields hold the same translated text.
    */
   public static final String MODE_HEADER = STRINGS.getString("Mode");
   /**
    * Returned by toEnableState; callers compare these Integers with equals, so only the numbers 1
    * and 2 matter, not the object identity.
    */
   public static final Integer ENABLE_VALUE = new Integer(1);
   public static final Integer DISABLE_VALUE = new Integer(2);
   public static final String ENABLE_LABEL = STRINGS.getString("Enable");
   public static final String DISABLE_LABEL = STRINGS.getString("Disable");
   public static final String PING_DETECTION_LABEL
      = STRINGS.getString("Ping Detection");
   public static final Integer PING_ENABLE_VALUE = new Integer(1);
   public static final Integer PING_DISABLE_VALUE = new Integer(2);
   /**
    * Looked up with the same keys as ENABLE_LABEL and DISABLE_LABEL, so toEnableState converts
    * these labels as well and returns ENABLE_VALUE or DISABLE_VALUE, which hold the same numbers
    * as the ping values.
    */
   public static final String PING_ENABLE_LABEL = STRINGS.getString("Enable");
   public static final String PING_DISABLE_LABEL = STRINGS.getString("Disable");
   public static final String TIMEOUT_LABEL
      = STRINGS.getString("Timeout (ms)");
   public static final String START_IP_LABEL = STRINGS.getString(
      "Start IP Address");
   public static final String END_IP_LABEL = STRINGS.getString("End IP Address");
   public static final String LEASE_LABEL = STRINGS.getString("Lease (Seconds)");
   public static final String CLIENT_ID_LABEL = STRINGS.getString(
      "Client Identifier");
   public static final String BOOTFILE_LABEL = STRINGS.getString("Bootfile");
   public static final String NEXT_SERVER_LABEL
      = STRINGS.getString("Next Server");
   public static final String SERVER_NAME_LABEL
      = STRINGS.getString("Server Name");
   public static final String SUBNET_MASK_LABEL
      = STRINGS.getString("Subnet Mask");
   public static final String DEFAULT_ROUTER_LABEL
      = STRINGS.getString("Default Router");
   public static final String DNS_SERVER_LABEL
      = STRINGS.getString("DNS Server");
   public static final String DNS_NAME_LABEL
      = STRINGS.getString("DNS Name");
   /**
    * The four option codes 1, 3, 6 and 15 are the only ones that toValueType and getValueLabel map
    * to names; any other code is handled only as a plain number.
    */
   public static final Integer SUBNET_MASK_TYPE = new Integer(1);
   public static final Integer DEFAULT_ROUTER_TYPE
      = new Integer(3);
   public static final Integer DNS_SERVER_TYPE = new Integer(6);
   public static final Integer DNS_NAME_TYPE = new Integer(15);
   
   // Data type labels
   public static final String ASCII_LABEL = STRINGS.getString("Ascii");
   public static final String HEX_LABEL = STRINGS.getString("Hex");
   public static final String IP_ADDRESS_LABEL = STRINGS.getString(
      "IP Address");
   public static final String INTEGER_LABEL = STRINGS.getString("Integer");
   public static final String WORD_LABEL = STRINGS.getString("Word");
   
   // Data type values
   public static final Integer ASCII_TYPE = new Integer(1);
   /**
    * Values 1 to 5, paired one to one with the data type labels above by toDataType and
    * getDataTypeLabel.
    */
   public static final Integer HEX_TYPE = new Integer(2);
   public static final Integer IP_ADDRESS_TYPE = new Integer(3);
   public static final Integer INTEGER_TYPE = new Integer(4);
   public static final Integer WORD_TYPE = new Integer(5);
   
   // Names the pool, option and general forms use
   public static final String START_LABEL = START_IP_LABEL;
   /**
    * Each alias holds the same object as its source field, so for example
    * toDataType(STRING_TYPE_LABEL) returns ASCII_TYPE and getValueLabel(ROUTER_CODE) returns
    * DEFAULT_ROUTER_LABEL.
    */
   public static final String END_LABEL = END_IP_LABEL;
   public static final String DESCRIPTION_LABEL = STRINGS.getString("Description");
   public static final String GATEWAY_LABEL = STRINGS.getString("Gateway");
   public static final String VENDOR_LABEL = STRINGS.getString("Vendor");
   public static final String PING_TIMEOUT_LABEL = TIMEOUT_LABEL;
   public static final String ROUTER_LABEL = DEFAULT_ROUTER_LABEL;
   public static final String DOMAIN_NAME_LABEL = DNS_NAME_LABEL;
   public static final Integer SUBNET_MASK_CODE = SUBNET_MASK_TYPE;
   public static final Integer ROUTER_CODE = DEFAULT_ROUTER_TYPE;
   public static final Integer DOMAIN_NAME_CODE = DNS_NAME_TYPE;
   public static final Integer DNS_SERVER_CODE = DNS_SERVER_TYPE;
   public static final String STRING_TYPE_LABEL = ASCII_LABEL;
   public static final String HEX_TYPE_LABEL = HEX_LABEL;
   public static final String IP_ADDRESS_TYPE_LABEL = IP_ADDRESS_LABEL;
   public static final String INT32_TYPE_LABEL = INTEGER_LABEL;
   public static final String INT16_TYPE_LABEL = WORD_LABEL;
   public static final String NONE_VALUE = STRINGS.getString("None");
   public static final String OTHER_VALUE = STRINGS.getString("Other");
   public static final String DEFAULT_VALUE = STRINGS.getString("Default");
   
   /**
    * Utility method to convert from translated data type
    * labels to data type values.
    */
   public static Integer toDataType(String label) {
      Integer type = null;
      
      // A null label and an unrecognised label both leave type as null, so callers cannot tell the
      // two cases apart.
      if (label == null) {
         type = null;
      }
      else if (label.equals(ASCII_LABEL)) {
         type = ASCII_TYPE;
      }
      else if (label.equals(HEX_LABEL)) {
         type = HEX_TYPE;
      }
      else if (label.equals(IP_ADDRESS_LABEL)) {
         type = IP_ADDRESS_TYPE;
      }
      else if (label.equals(INTEGER_LABEL)) {
         type = INTEGER_TYPE;
      }
      else if (label.equals(WORD_LABEL)) {
         type = WORD_TYPE;
      }
      
      return type;
   }
   
   /**
    * Utility method to convert from data type values
    * to translated label values.
    */
   public static String getDataTypeLabel(Integer type) {
      // A null type gives null, but a non-null type that is not one of the five, such as 7, falls
      // through and keeps "N/A".
      String label = "N/A";
      
      if (type == null) {
         label = null;
      }
      else if (type.equals(ASCII_TYPE)) {
         label = ASCII_LABEL;
      }
      else if (type.equals(HEX_TYPE)) {
         label = HEX_LABEL;
      }
      else if (type.equals(IP_ADDRESS_TYPE)) {
         label = IP_ADDRESS_LABEL;
      }
      else if (type.equals(INTEGER_TYPE)) {
         label = INTEGER_LABEL;
      }
      else if (type.equals(WORD_TYPE)) {
         label = WORD_LABEL;
      }
      
      return label;
   }
   
   /**
    * Utility method to convert from the translated
    * option labels to the option codes. Any other
    * non-empty label is parsed as a number.
    */
   public static Integer toValueType(String label) {
      Integer type = null;
      if (label == null) {
         type = null;
      }
      else if (label.equals(SUBNET_MASK_LABEL)) {
         type = SUBNET_MASK_TYPE;
      }
      else if (label.equals(DEFAULT_ROUTER_LABEL)) {
         type = DEFAULT_ROUTER_TYPE;
      }
      else if (label.equals(DNS_SERVER_LABEL)) {
         type = DNS_SERVER_TYPE;
      }
      else if (label.equals(DNS_NAME_LABEL)) {
         type = DNS_NAME_TYPE;
      }
      else if (!label.equals("")) {
         type = new Integer(label);
      }
      return type;
   }
   
   /**
    * Utility method to convert from the option codes
    * to the translated labels.
    */
   public static String getValueLabel(Integer type) {
      // Codes other than the four named ones, such as 43, return "N/A", so only 1, 3, 6 and 15
      // survive a round trip through toValueType.
      String label = "N/A";
      
      if (type == null) {
         label = null;
      }
      else if (type.equals(SUBNET_MASK_TYPE)) {
         label = SUBNET_MASK_LABEL;
      }
      else if (type.equals(DEFAULT_ROUTER_TYPE)) {
         label = DEFAULT_ROUTER_LABEL;
      }
      else if (type.equals(DNS_SERVER_TYPE)) {
         label = DNS_SERVER_LABEL;
      }
      else if (type.equals(DNS_NAME_TYPE)) {
         label = DNS_NAME_LABEL;
      }
      
      return label;
   }
   
   /**
    * Utility method to convert from the translated
    * enable / disable labels to their values.
    */
   public static Integer toEnableState(String label) {
      // Unmatched labels return null, the same result as a null label.
      Integer state = null;
      if (label == null) {
         state = null;
      }
      else if (label.equals(ENABLE_LABEL)) {
         state = ENABLE_VALUE;
      }
      else if (label.equals(DISABLE_LABEL)) {
         state = DISABLE_VALUE;
      }
      return state;
   }
}
