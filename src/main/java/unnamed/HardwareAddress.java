package unnamed;

public class HardwareAddress extends ByteValue {
   public static final long serialVersionUID = -7309985070298312100L;
   
   public static final MacAddress NULL_ADDRESS
      = new MacAddress("00:00:00:00:00:00");
   
   public static final MacAddress VRRP_ADDRESS
   = new MacAddress("00:00:5e:00:01:00");
   
   /**
    * Default constructor.
    */
   public HardwareAddress() {
      super.bytes = null;
   }
   
   /**
    * Constructor.
    *
    * @param bytes the raw byte buffer.
    * @param copy indicates whether the data should be copied.
    */
   public HardwareAddress(final byte[] bytes
      , final boolean copy) {
      // A null buffer leaves the address empty, and toString then returns null.
      super();
      
      if (bytes == null) {
         super.bytes = null;
         return;
      }
      
      /* Copy the buffer */
      if (copy) {
         super.bytes = new byte[bytes.length];
         System.arraycopy(bytes, 0, super.bytes, 0, bytes.length);
      }
      /* Just use the existing reference */
      else {
         // Shares the caller's array, so later changes the caller makes show up in this address.
         super.bytes = bytes;
      }
   }
   
   /**
    * Converts to the string form.
    *
    * @return the string.
    */
   public String toString() {
      // Spaces from toHexString become colons, so bytes 0A 1B read "0a:1b" or "0A:1B" depending on
      // toHexString's case.
      return (super.bytes == null)
         ? null : ByteValue.toHexString(super.bytes)
         .replace(' ', ':');
   }
}
