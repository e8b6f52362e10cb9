package jaltatia.util;

/**
 * Fixed-length bit sequence packed into bytes, most significant bit first: position 0 is mask 0x80
 * of byte 0, and position 9 is mask 0x40 of byte 1. Bits past m_numberOfBits in the last byte are
 * padding.
 */
public class BitArray implements Cloneable
{
    private byte[] m_bytes;
    private int m_numberOfBits;
    
    // text format for bits
    public static final byte STRING_FORMAT_BIT = 0;
    public static final byte STRING_FORMAT_HEX = 1;
    // utilities for converting text to BitArray
    private final static String EMPTY_STRING = "";
    private final static String [] bitCharToString = { "0", "1" };
    private final static String [] hexCharToString = 
                                            {"0000", "0001", "0010", "0011",
                                             "0100", "0101", "0110", "0111",
                                             "1000", "1001", "1010", "1011",
                                             "1100", "1101", "1110", "1111"};
    
    private final static int POWER_2[] = { 
        (int) Math.pow(2.0, 0), (int) Math.pow(2.0, 1), (int) Math.pow(2.0, 2), 
        (int) Math.pow(2.0, 3), (int) Math.pow(2.0, 4), (int) Math.pow(2.0, 5), 
        (int) Math.pow(2.0, 6), (int) Math.pow(2.0, 7), (int) Math.pow(2.0, 8), 
        (int) Math.pow(2.0, 9), (int) Math.pow(2.0, 10), (int) Math.pow(2.0, 11), 
        (int) Math.pow(2.0, 12), (int) Math.pow(2.0, 13), (int) Math.pow(2.0, 14), 
        (int) Math.pow(2.0, 15), (int) Math.pow(2.0, 16), (int) Math.pow(2.0, 17), 
        (int) Math.pow(2.0, 18), (int) Math.pow(2.0, 19), (int) Math.pow(2.0, 20), 
        (int) Math.pow(2.0, 21), (int) Math.pow(2.0, 22), (int) Math.pow(2.0, 23), 
        (int) Math.pow(2.0, 24), (int) Math.pow(2.0, 25), (int) Math.pow(2.0, 26), 
        (int) Math.pow(2.0, 27), (int) Math.pow(2.0, 28), (int) Math.pow(2.0, 29), 
        (int) Math.pow(2.0, 30), (int) Math.pow(2.0, 31)
    };    
    
    /**
     * Starts with all bits cleared; 13 bits allocate 2 bytes.
     */
    public BitArray ( int numberOfBits )
    {
        m_bytes = null;
        m_numberOfBits = 0;
        setNumberOfBits( numberOfBits );
    }
    
    /**
     * Convert Integer to BitArray
     * 
     * @param integer
     */
    public BitArray(Integer integer)
    {
        // Allocates 4 zeroed bytes. Bit i of the int goes to position i, so the low bit lands in
        // the top bit of byte 0 and 1 becomes bytes 80 00 00 00. toInteger reverses this mapping.
        // A null Integer throws NullPointerException on intValue.
        setNumberOfBits(32);
        int number = integer.intValue();
        for (int i = 31; i >= 0; i--)
        {
            if ((number & (1 << i)) != 0)
                set(i, true);
            else
                set(i, false);
        }
    }
    
    public BitArray ( byte[] bytes  )
    {
        // Uses bytes.length * 8 bits; a null array throws NullPointerException here.
        this( bytes, bytes.length * 8 );
        
    }

    /**
     * The array is kept, not copied, so later writes by the caller show through this object and
     * the other way round.
     */
    public BitArray ( byte[] bytes , int numberOfBits )
    {
        m_bytes = null;
        m_numberOfBits = 0;
        
        // check if number of bits fits
        if ( numberOfBits > ( bytes.length * 8 ) )
            throw new IllegalArgumentException 
    				   ( numberOfBits + " > (" + bytes.length + " * 8) !" );
        
        // Fewer bits than the array holds is allowed; the surplus bits still count in equals,
        // which compares whole arrays.
        m_numberOfBits = numberOfBits;
        m_bytes = bytes;
    }    
    
    /**
     * Creates BitArray based on the string parameter.
     * The type of converting is set by format parameter.
     * 
     * @param string		- string to convert
     * @param format		- STRING_FORMAT_BIT, STRING_FORMAT_HEX
     */
    public BitArray(String string, byte format)
    {
    	// if format is unknow - throw Exception
    	if (!(STRING_FORMAT_BIT == format || STRING_FORMAT_HEX == format))
    		throw new IllegalArgumentException ( "Wrong string format: " + format + " !");  
    		
    	// first, convert string to bit-string representation
    	StringBuffer buffer = new StringBuffer();
    	
    	// Characters outside the chosen alphabet map to an empty string and are dropped, so the
    	// bit count follows the valid characters only. Example: hex "0x1F" keeps '0', '1' and 'F'
    	// and gives 12 bits, 0000 0001 1111.
    	if (STRING_FORMAT_HEX == format)
    	{
    		// convert every char to bit-string
    		for (int i = 0 ; i < string.length(); i++)
    			buffer.append(fromCharToHexString(string.charAt(i)));
    	}
    	else if (STRING_FORMAT_BIT == format)
    	{
    		for (int i = 0 ; i < string.length(); i++)
    			buffer.append(fromCharToBitString(string.charAt(i)));
    	}
    	
    	// convert string to BitArray
    	
    	// set number of BIT
    	setNumberOfBits(buffer.length());

    	// iterate char in buffer. 
        for (int i = 0; i < buffer.length(); i++)
        	if (buffer.charAt(i) == '1')
        		set(i, true);
    }
    

    /**
     * Converting char to string of bits. 
     * If could not convert char - returns empty string
     * 
     * @param c
     * @return String
     */
    private static String fromCharToBitString (char c)
    {
    	if (c == '0')
    		return bitCharToString[0];
    	else if (c == '1')
    		return bitCharToString[1];
  
    	return EMPTY_STRING;
    }
    
    /**
     * Converting char to 4-bit string
     * If could not convert char - returns empty string
     * 
     * @param c
     * @return String
     */
    private static String fromCharToHexString (char c)
    {
    	if (c == '0')
    		return hexCharToString[0];
    	else if (c == '1')
    		return hexCharToString[1];
    	else if (c == '2')
    		return hexCharToString[2];
    	else if (c == '3')
    		return hexCharToString[3];
    	else if (c == '4')
    		return hexCharToString[4];
    	else if (c == '5')
    		return hexCharToString[5];
    	else if (c == '6')
    		return hexCharToString[6];
    	else if (c == '7')
    		return hexCharToString[7];
    	else if (c == '8')
    		return hexCharToString[8];
    	else if (c == '9')
    		return hexCharToString[9];
    	// alphabet
    	else if (c == 'a' || c == 'A')
    		return hexCharToString[10];
    	else if (c == 'b' || c == 'B')
    		return hexCharToString[11];
    	else if (c == 'c' || c == 'C')
    		return hexCharToString[12];
    	else if (c == 'd' || c == 'D')
    		return hexCharToString[13];
    	else if (c == 'e' || c == 'E')
    		return hexCharToString[14];
    	else if (c == 'f' || c == 'F')
    		return hexCharToString[15];
    
    	return EMPTY_STRING;
    }
    
    /**
     * Create BitArray form array of booleans. 
     * Element of this array is convert to appropriate bit.
     * 
     * @param fileSet
     */
	public BitArray(boolean[] fileSet) 
	{
		// Element i maps to position i; an empty array gives zero bits and no bytes.
		setNumberOfBits(fileSet.length);
		for (int i = 0; i < fileSet.length; i++)
			if (fileSet[i])
				set(i, true);
	}

    /**
     * Rounds up to whole bytes (13 bits give 2 bytes) and replaces any previous array, so earlier
     * bit values are lost.
     */
    private void setNumberOfBits ( int numberOfBits )
    {
        m_numberOfBits = numberOfBits;
        int length = m_numberOfBits / 8;
        if ( m_numberOfBits % 8 != 0 )
            length++;
        m_bytes = new byte[length];
    }
    
    public int getNumberOfBits()
    {
        return m_numberOfBits;
    }

    /**
     * sets the value of a specified bit
     */
    public void set( int position, boolean value )
    {
        set( m_bytes, position, value );
    }

    /**
     * Positions at or past bytes.length * 8 throw ArrayIndexOutOfBoundsException here, unlike get.
     */
    public static void set( byte[] bytes, int position, boolean value )
    {
        int index = position / 8;
        int bitIndex = 7 - position % 8;
        if ( value )
            bytes[index] |= (1<<bitIndex);
        else
            bytes[index] &= ~(1<<bitIndex);
    }

    public boolean get( int position )
    {
        return get( m_bytes, position );
    }

    /**
     * Positions beyond the array read as false instead of throwing.
     */
    public static boolean get( byte[] bytes, int position )
    {
        int index = position / 8;
        int bitIndex = 7 - position % 8;
        if ( index < bytes.length )
            return ( (bytes[index] & (1<<bitIndex)) != 0 );
        return false;
    }

    /**
     * returns a byte-array representing the internal bitarray
     */
    public byte[] getByteArray()
        throws CloneNotSupportedException
    {
        // Array clone does not throw, so the declared exception never comes from here; the caller
        // gets a copy it may change freely.
        return (byte []) m_bytes.clone();
    }

    public boolean equals( Object obj )
    {
        if ( obj == null )
            return false;

        // Bit count and every byte must match, padding bits included.
        if ( obj instanceof BitArray )
            return ( this.m_numberOfBits == ((BitArray)obj).m_numberOfBits &&
                     equalByteArrays( this.m_bytes, ((BitArray)obj).m_bytes ) );
        else 
            return false;
    }
    
    public static boolean equalByteArrays( byte[] bytes1, byte[] bytes2 )
    {
        // test if at least one of the byte-arrays is null
        if ( bytes1 == null ) 
        {
            // bytes2 is null too
            if ( bytes2 == null )
                return true;
            
            // one of the byte-arrays is null
            return false;
        }
        
        // bytes 1 isn't null. test if bytes2 is null
        if ( bytes2 == null )
            return false;
        
        // none of the byte-arrays are null
        
        // test if the lengths of the byte-arrays are equal
        if ( bytes1.length != bytes2.length )
            return false;
            
        // test if all bytes in gival are equal
        for ( int i=0; i<bytes1.length; i++ ) 
        {
            if ( bytes1[i] != bytes2[i] )
                return false;
        }
        
        return true;
    }

    /**
     * True if any byte pair shares a set bit. bytes2 must be at least as long as bytes1, or the
     * loop indexes past its end.
     */
    public static boolean and( byte[] bytes1, byte[] bytes2 )
    {
        for ( int i=0; i<bytes1.length; i++ ) 
        {
            if ( ( bytes1[i] & bytes2[i] ) != 0 )
                return true;
        }
        
        return false;
    }
    
    public String toString()
    {
        return toHexString();
    }
    
    protected Object clone()
    	throws CloneNotSupportedException
    {
    	// Goes through getByteArray so the clone owns its own bytes.
    	return new BitArray( getByteArray(), m_numberOfBits );
    }
//////////////////////////////////////////////////////////////
// ////// string conversion functions ////////////////////
//////////////////////////////////////////////////////////////

    public String toBitString()
    {
        return toBitString( m_bytes, m_numberOfBits );
    }

    public static String toBitString( byte[] bytes )
    {
        return toBitString( bytes, bytes.length * 8 );
    }

    public static String toBitString( byte[] bytes, int numberOfBits )
    {
        StringBuffer buf = new StringBuffer( );
        int i=0;
        // Whole bytes are written as eight digits and a space each. Then the trailing space and
        // the padding bits of the last byte are cut. Example: 10 bits give 18 characters, cut by 1
        // + 6 to "xxxxxxxx xx". With zero bits the buffer is empty and setLength(-1) throws.
        numberOfBits = Math.min( numberOfBits, bytes.length * 8 );
        int numberOfZeros;
        for ( int byteCounter=0; byteCounter * 8 < numberOfBits; byteCounter++ )
        {
            for ( int bitCounter = 7; bitCounter>=0; bitCounter-- )
            {
                // is bit in position bitCounter set ?
                if ( ( bytes[i] & (1 << bitCounter) ) != 0 )
                    buf.append( "1" );
                else
                    buf.append( "0" );
            }
            buf.append( " " );
            i++;
        }       
        // correct overflow
        numberOfZeros = numberOfBits % 8;
        if ( numberOfZeros != 0 )
            numberOfZeros = 8 - numberOfZeros;
        buf.setLength( buf.length() - 1 - numberOfZeros );
        return buf.toString();
    }

    public String toHexString( )
    {
        return toHexString( " " );
    }

    public String toHexString( String separator )
    {
        return BitArray.toHexString( m_bytes, separator, m_numberOfBits );
    }

    public static String toHexString( byte[] bytes, String separator )
    {
        return toHexString( bytes, separator, bytes.length * 8 );
    }

    public static String toHexString( byte[] bytes, 
                                      String separator, 
                                      int numberOfBits )
    {
        StringBuffer buf = new StringBuffer( );
        int i=0;
        int firstInt;
        int secondInt;
        // Each byte becomes two upper-case hex digits followed by the separator, and the last
        // separator is then removed. If the last byte holds only 1 to 4 used bits, its low digit
        // is dropped too: 12 bits of A3 F0 print as "A3 F", and 13 bits as "A3 F0".
        numberOfBits = Math.min( numberOfBits, bytes.length * 8 );
        for ( int byteCounter=0; byteCounter * 8 < numberOfBits; byteCounter++ )
        {
            // Masking before the shift keeps the sign of a negative byte out: 0xA3 gives 10 and 3.
            secondInt =  (bytes[i] & 0xF0) >> 4;
            firstInt  = (bytes[i] & 0x0F);
            buf.append( Character.toUpperCase( Character.forDigit( secondInt, 16 ) ) );
            buf.append( Character.toUpperCase( Character.forDigit( firstInt, 16 ) ) );
            buf.append( separator );
            i++;
        }

        // With zero bits and a non-empty separator the buffer is empty and this delete throws.
        buf.delete( buf.length()-separator.length(), buf.length() );
        // correct overflow
        if ( ( numberOfBits % 8 ) > 0  &&  ( numberOfBits % 8 ) < 5 ) 
            buf.deleteCharAt(buf.length()-1);

        return buf.toString();
    }

    /**
     * convert BitArray to Integer if number of bits is less then 32,
     * or convert only first 32 to  Integer
     */    
    public Integer toInteger()
    {
    	return toInteger(m_bytes, m_numberOfBits);
    }
 
    /**
     * convert BitArray to Integer starting 0 bit 
     */
    public static Integer toInteger(byte[] bytes, int bitCount) {
        int intValue = 0;
        // Only positions 0 to 31 are read, position i becoming int bit i. Position 31 sets the
        // sign bit, so the result can be negative. Bits beyond the array read as zero.
        int refMax = Math.min(bitCount, 32);

        for (int i = 0; i < refMax; i++)
        	if (get(bytes, i))
        		intValue |= (1 << i);
        
    	return new Integer(intValue);
    }
}// BitArray
