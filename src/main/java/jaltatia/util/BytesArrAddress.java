package jaltatia.util;

import java.io.Serializable;
import java.util.StringTokenizer;

/**
 * Title:        BytesArrAddress
 * Description:  abstract class representing address/id of nodes in the network. The
 *               address is an array of bytes.
 */

public abstract class BytesArrAddress implements Serializable
{
    public static final int ATM_ADDR_LEN          = 20;
    public static final int ATM_ADDR_NO_SELECTOR_LEN = 19;
    public static final int MAC_ADDR_LEN          = 6;
    public final static int ATM_ADDR_PREFIX_LEN   = 13;
    public final static int ATM_ADDR_MAC_START    = 14;
    
    /**
     * Null means no address; length() then gives 0 and isEmpty() gives true.
     */
    byte []   m_addr;

    public BytesArrAddress()
    {
        m_addr = null;
    }

    public BytesArrAddress ( int [] addr )
    {
        int i;
        if ( addr == null )
            m_addr = null;
        else
        {
            m_addr = new byte[ addr.length ];
            // Each int keeps only its low 8 bits: 300 becomes 44, and -1 becomes 0xFF.
            for ( i=0; i<addr.length; i++ )
                m_addr[i] = (byte)addr[i];
        }
    }

    /**
     * With clone false the caller's array is shared, and later changes show through.
     */
    public BytesArrAddress ( byte [] addr, boolean clone )
    {
        if ( addr == null )
            m_addr = null;
        else
        if ( clone )
        {
            m_addr = new byte[addr.length];
            System.arraycopy( addr, 0, m_addr, 0, addr.length );
        }
        else   
            m_addr = addr;
    }
    
    /** this constructor takes the first numOfBytes bytes from the given 
     *  byte-array addr */
    public BytesArrAddress ( byte [] addr, int numOfBytes )
    {
        if ( addr == null ) 
        {
            m_addr = null;
            return;        
        }
        
        // Always copies; a numOfBytes larger than the array is cut to the array's length.
        int len = ( numOfBytes > addr.length ? addr.length : numOfBytes );
        m_addr = new byte[len];
        System.arraycopy( addr, 0, m_addr, 0, len );
    }
    
    /** ctor gets an address as a string on an K-bytes array with number on each
     *  cell: "numOfBytesMin", "numOfBytesMax" represent the number range of 
     *         how many bytes the string may represent
     */
    public BytesArrAddress( String addrStr, int numOfBytesMin, int numOfBytesMax )
    {
        if ( addrStr == null )
        {
            m_addr = null;
            return;
        }
        // Expects decimal numbers 0-255 separated by single spaces. Failure leaves m_addr null
        // instead of throwing.
        int i=0, length=0;
        int len = addrStr.length ();
        for ( i=0; i<len; i++ )
        {
            if ( addrStr.charAt(i) == ' ' )
               length++;
        }
        // The count is spaces plus one, so "10 20 30" gives 3.
        length++;
        if ( length < numOfBytesMin || length > numOfBytesMax )
        {
            m_addr = null;
            return;
        }
        m_addr = new byte [ length ];

        i = 0;
        int tmpi;

        StringTokenizer st =  new StringTokenizer ( addrStr, " " );
        // Leading, trailing or doubled spaces make the tokenizer find fewer tokens than the space
        // count predicts, so "10  20" is rejected.
        if ( st.countTokens () != length )
        {
            m_addr = null;
            return;
        }
        while ( st.hasMoreTokens () )
        {
            try
            {
                tmpi = Integer.parseInt( st.nextToken() );
                // The value is stored before the range check; an out-of-range value still discards
                // the whole array below.
                m_addr[i] = (byte)tmpi;
                i++;
            }
            catch ( Exception e )
            {
                m_addr = null;
                return;
            }
            if ( tmpi < 0 || tmpi > 255 )
            {
                m_addr = null;
                return;
            }
        }// while
    }

     public int hashCode()
    {              
        if( m_addr == null )
            return 0;
        int code = 0;
        // Folds the last four bytes, or fewer if the array is shorter. Bytes are signed, so a
        // negative byte subtracts. Example: {1, 2} gives (1 << 8) + 2 = 258. Equal arrays give
        // equal codes, matching equals.
        for (int i=Math.min( 4, m_addr.length ); i >0; i--)
            code = ( code << 8) + m_addr[m_addr.length-i]; 
         return code;
    }

    public void set( byte [] addr, boolean clone )
    {
        if ( addr == null )
            m_addr = null;
        else 
        if ( clone )
        {
            m_addr = new byte[ addr.length ];
            System.arraycopy( addr, 0, m_addr, 0, addr.length );
        }
        else
            m_addr = addr;
    }
    
    public void set( byte [] addr, int numOfBytes )
    {
        if ( addr == null )
        {
            m_addr = null;
            return;
        }    
        int len = ( numOfBytes > addr.length ? addr.length : numOfBytes );
        m_addr = new byte[len];
        System.arraycopy( addr, 0, m_addr, 0, len );
    }

    public int length ()
    {
        return m_addr == null ? 0 : m_addr.length;
    }

    public boolean isEmpty()
    {
        return ( m_addr == null || m_addr.length == 0 );
    }

    public boolean equals ( Object addr )
    {
        if ( addr == null )
           return false;
        if ( addr instanceof BytesArrAddress )
        {
            // Two null addresses are equal; a null and a non-null address are not.
            if ( m_addr == null || ((BytesArrAddress)addr).m_addr == null )
                return m_addr == ((BytesArrAddress)addr).m_addr;
            if ( m_addr.length != ((BytesArrAddress)addr).m_addr.length )
                return false;
            return arrayCompare ( m_addr, 0, ((BytesArrAddress)addr).m_addr, 0, m_addr.length );
        }
        else if ( addr instanceof byte [] )
        {
            // A raw byte[] compares by content; a null address never equals one.
            if ( m_addr == null )
                return false;
            if ( m_addr.length != ((byte[])addr).length )
                return false;
            return arrayCompare ( m_addr, 0, ((byte[])addr), 0, m_addr.length );
        }
        return false;
    }
    
    /**
    returns whether the sub array starting from offset1 and of length "length" is equal to
    the sub array of addr starting from offset2 and of length "length.
    */
    public boolean subArrayEquals( int offset1, byte [] addr, int offset2, int length )
    {
        // m_addr must not be null, because arrayCompare reads its length.
        return arrayCompare( m_addr, offset1, addr, offset2, length );
    }
    
    /**
    returns whether the sub array starting from offset1 and of length "length" is equal to
    the sub array of addr starting from offset2 and of length "length.
    */
    public boolean subArrayEquals( int offset1, BytesArrAddress addr, int offset2, int length )
    {
        return arrayCompare( m_addr, offset1, addr.m_addr, offset2, length );
    }    

    public String toString( )
    {
        return byteArrToString ( m_addr );
    }

    public String toOidString( )
    {
        return byteArrToOidString ( m_addr );
    }

    public byte [] toBytesArray( )
    {
        // Returns the internal array itself, so writes to it change this address.
        return m_addr;
    }

    // according to the 3rd parameter, check if compare1 "equals to" compare2;
    // where compare1[offset1]...compare1[offset1+num2compare]
    // and compare2[offset2]...compare2[offset2+num2compare] are exactly equal
    public static boolean arrayCompare ( byte [] compare1, int offset1, 
                                         byte [] compare2, int offset2, int num2compare )
    {
        int i;
        // Out-of-range spans give false instead of throwing; a count of zero gives true.
        if ( offset1 < 0 || offset2 < 0 )
            return false;
        if ( offset1+num2compare > compare1.length || offset2+num2compare > compare2.length )
            return false;
        for (i=0; i<num2compare; i++ )
        {
            if ( compare1[offset1+i] != compare2[offset2+i] )
                return false;
        }
        return true;
    }

    // convert given address as a byte-array to a character-string
    // the addr is bytes array of N dimension, every byte is represented
    // by two digits in the hex system
    public static String byteArrToString ( byte [] addr )
    {

        if ( addr == null )
            return null;
        StringBuffer buf = new StringBuffer ( 20*3 );
        String digitString;
        for ( int i=0; i<addr.length; i++ )
        {
            // Output is lower-case hex, two digits per byte, with single spaces: {10, -1} gives
            // "0a ff". Adding 256 turns a negative byte into its unsigned value.
            if(addr[i] >= 0)
                digitString = Integer.toString ( addr[i], 16 );
            else
                digitString = Integer.toString ( 256 + addr[i], 16 );
	    
	    if ( digitString.length() == 1 )
	    	buf.append(0);
            if ( i < addr.length-1 )
                buf.append ( digitString ).append ( " " );
            else 
                buf.append( digitString );                    
        }          
        return new String ( buf );
    }
    
    //convert given address as a byte-array to OID-string friendly string
    //every byte is represented by a decimal number
    public static String byteArrToOidString ( byte [] addr )
    {

        if ( addr == null )
            return null;
        StringBuffer buf = new StringBuffer ( );
        String bitString;
        for ( int i=0; i<addr.length; i++ )
        {
            // Unsigned decimal values joined by dots: {10, -1} gives "10.255", and an empty array
            // gives "".
            if(addr[i] >= 0)
                bitString = Integer.toString ( addr[i] );
            else
                bitString = Integer.toString ( 256 + addr[i] );
	    if ( i < addr.length-1 )
                buf.append ( bitString ).append ( "." );
            else
                buf.append ( bitString );    
        }
        return buf.toString ();
    }
    
    //check if given string is according to the format
    //xx xx xx xx xx . xx.... i.e. N decimal numbers (0-255) separated by ' '
    //char, N is between two given numbers
    //"minDigits": minimal number of numbers in the address
    //"maxDigits": maximal number of numbers in the address
    public static boolean checkAddrLegality( String addrStr, int minDigits, int maxDigits )
    {
        // Applies the same rules as the String constructor; keep the two in step.
        if( addrStr==null )
            return false;
        int i=0, length=0;
        int len = addrStr.length();
        for( i=0; i<len; i++ )
            if( addrStr.charAt(i)==' ' )
               length++;
        length++;
        if( length<minDigits || length>maxDigits )
            return false;
        int tokenInt;
        StringTokenizer st =  new StringTokenizer ( addrStr, " " );
        if(st.countTokens() != length)
                return false;
        while ( st.hasMoreTokens () )
        {
            try
            {
                tokenInt = Integer.parseInt( st.nextToken() );
            }
            catch( Exception ex )
            {
                return false;
            }
            if( tokenInt<0 || tokenInt>255)
                return false;
        }//while
        return true;
    }
}// BytesArrAddress
