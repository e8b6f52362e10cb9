package jaltatia.reqresp;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * Helper class for all functionality required 
 * to service {@link ReqRespServer} & {@link ReqRespClient}
 */
public class ReqResp 
{
    
    //The total message data is composed of:
    //1) This length of the message, represented as an 8 chars (0x00abcdef)
    //2) The actual message data
    //The data itslef is supposed to be in HEX format
    
/// Low level streaming
    
    /** 
     * Utility method to read a message from the stream. 
     */
    public static String readMessage(InputStream is) throws Exception
    {   
        //Read the length
        int messageLen = readLength(is);
        
        if(messageLen < 0)
        {
            throw new Exception( "Failed Reading Message Length" );
        }
        
        //Read the rest of the message, growing the buffer only as data arrives
        byte[] chunk = new byte[Math.min(messageLen, 8192)];
        // The buffer grows only as bytes arrive and the chunk is capped at 8192, so a large
        // declared length does not allocate that memory up front.
        ByteArrayOutputStream buffer = new ByteArrayOutputStream(chunk.length);
        int pos = 0;
        int read;
        // A length of 0 skips the loop and returns "". read may return fewer bytes than asked, so
        // the loop keeps going until the declared count is reached.
        while(pos < messageLen)
        {
            if ( (read = is.read(chunk, 0, Math.min(chunk.length, messageLen-pos))) == -1 )
            {
                throw new Exception( "Failed Reading Message" );
            }
            else
            {
                buffer.write(chunk, 0, read);
                pos += read;
            }
        }
        // Both ends use the platform default charset, so sender and receiver must agree on it.
        return new String(buffer.toByteArray());
    }
    
    /**
     * Utility to write a message + length to stream
     * @param os
     * @param message
     * @throws Exception
     */
    public static void writeMessage(OutputStream os, String message) throws Exception
    {
        // The length header counts encoded bytes, not characters.
        byte[] buffer = message.getBytes();
        writeLength(os, buffer.length);
        os.write(buffer);
    }
    
    /**
     * A common method to read message length from stream
     * @param is The stream to read from
     * @return The decoded length
     * the first 8 characters of a message are the length of the data
     * represented in hexaformat.
     * @throws Exception If cannot read OR If there are less than 8 characters in stream 
     */
    public static int readLength(InputStream is) throws Exception
    {
        //read length (its suppose to be in first 8 chars, always)
        byte[] buffer = new byte[8];
        int pos = 0;
        int read;
        while(pos < 8)
        {
            // The stream may deliver the 8 header bytes in several reads; end of stream before all
            // 8 arrive is an error.
            if ( (read = is.read(buffer, pos, 8 - pos)) == -1 )
            {
                throw new Exception( "Failed Reading Message Length" );
            }
            pos += read;
        }

        // Header "000000ff" decodes to 255. Non-hex characters, or a value above 7fffffff, make
        // Integer.decode throw NumberFormatException.
        return Integer.decode("0x" + new String(buffer)).intValue();        
    }
   
    /**
     * A common method to write message length to stream
     * @param os The stream to write to
     * the first 8 characters of a message are the length of the data
     * represented in hexaformat. 
     * @param arrayLength The length to write to stream
     * @throws Exception
     */
    public static void writeLength(OutputStream os, int arrayLength) throws Exception
    {
        // 255 becomes "ff" and is left-padded to "000000ff". Only non-negative lengths fit this
        // format.
        StringBuffer buffer = new StringBuffer(Integer.toString(arrayLength, 16));
        
        while(buffer.length() < 8)
        {
            buffer.insert(0, "0");
        }

        os.write(buffer.toString().getBytes());
    }

//// High level methods
    
    /**
     * Encodes the request name & the parameters from 
     * a method call into a unique string
     * @param name The request name (e.g. the method)
     * @param params The parameters used in this call
     * @return The full request as a single string
     */
    public static String encodeRequest(String name, Map params)
    {
        StringBuffer buffer = new StringBuffer();
        
        // Every piece is hex-encoded, so the delimiters '?', '=' and '#' can never appear inside a
        // name, key or value. Name "Go" with {a=b} becomes "476f?61=62".
        buffer.append(encode(name.getBytes())+"?");
        buffer.append(encodeParameters(params));
        
        return buffer.toString();
    }
    
    /**
     * Encodes a map of parameters etc. using '=' and '#'
     * between parameter keys & values. 
     * All data is Hex-Coded to maintain generality and robustness.
     * @param params The parameters to be encoded
     * @return The encoded String
     */
    public static String encodeParameters(Map params)
    {
        StringBuffer buffer = new StringBuffer();
        
        for(Iterator it = params.keySet().iterator() ; it.hasNext(); )
        {
            String key = it.next().toString();  
            // A null value encodes as an empty string; decodeParamString then drops that entry, so
            // null parameters do not reach the other side.
            byte[] value = toByteArray(params.get(key));
            
            buffer.append(encode(key.getBytes())+"="+encode(value)+"#");
        }
        //Get rid of the last '#' if there are more than 0 keys in map
        if(buffer.length() > 0 && buffer.charAt(buffer.length() - 1) == '#')
        {
            buffer.deleteCharAt(buffer.length() - 1);
        }
        
        return buffer.toString();
    }
    
    /**
     * Decodes a request from a string
     * @param message The message in string form
     * @return A Request object with request name and
     * parameters called from. Omitted / corrupt
     * parameters are not inserted to this map
     */
    public static Request decodeRequestString(String message)
    {
        Request reply = new Request();
        // An empty message throws NoSuchElementException at the first nextToken. A request without
        // parameters decodes to an empty map.
        StringTokenizer st = new StringTokenizer(message, "?");
        
        //Extract the request name
        String requestName = st.nextToken();
        
        reply.m_requestName = new String(decode(requestName));
        
        //Extract parameters
        String parameters = "";
        if(st.hasMoreTokens())
        {
            parameters = st.nextToken();
        }
        Map parameterMap = decodeParamString(parameters);
        
        reply.m_parameters = parameterMap;
        
        return reply;
    }
    
    /**
     * Decodes parameter map 
     * @param message The message containing the decoded 
     * parameters. 
     * @return A map of decoded parameters. Corrupted or incomplete parameters are omitted
     * from the returned map. 
     */
    public static Map decodeParamString(String message)
    {
        Map map = new HashMap();
        
        StringTokenizer st = new StringTokenizer(message, "#");
        while(st.hasMoreTokens())
        {
            String entry = st.nextToken();
            StringTokenizer parser = new StringTokenizer(entry, "=");
            // An entry with an empty key or value yields a single token and is skipped.
            if(parser.countTokens() != 2)
            {
                continue;
            }
            //read the next part as key & the value
            String name = new String(decode(parser.nextToken()));
            // Values stay as byte[]; callers convert them with convertValuesToStrings or
            // getAsString.
            byte[] value = decode(parser.nextToken());
            
            map.put(name, value);
        }
        
        return map;
    }
    
    /**
     * Handles the encoding supported by this class, 
     * which is: 
     * (Non-Null) byte[] 
     * (Non-Null) Object (e.g. any object - not byte[])
     * NULL
     */
    public static byte[] toByteArray(Object obj)
    {
        if(obj == null)
        {
            return new byte[]{};
        }
        
        if(obj instanceof byte[])
        {
            return (byte[])obj;
        }
        
        return obj.toString().getBytes();        
    }
    
    /**
     * Converts the value to a String; null becomes an empty String.
     */
    public static String toString(Object obj)
    {
        if(obj == null)
        {
            return new String();
        }
        
        if(obj instanceof byte[])
        {
            return new String((byte[])obj);
        }
        
        return obj.toString();        
    }

    
    /**
     * Simple hex-encoding of the value 
     * @param value The Raw (encoded) value
     * @return Each byte in the array is converted to 
     * 2 bytes, representing the same value in hexa-format
     */
    public static String encode(byte[] value)
    {
        byte[] buffer = new byte[value.length * 2];
        for(int i = 0 ; i < value.length ; i++)
        {
            int MSByte = getAsInt(value[i])/16;
            int LSByte = getAsInt(value[i])%16;
            // forDigit produces lowercase digits, which decode also accepts.
            buffer[2*i] = (byte) Character.forDigit(MSByte, 16); 
            buffer[2*i+1] = (byte) Character.forDigit(LSByte, 16); 
        }
        return new String(buffer);
    }
    
    public static int getAsInt(byte b) 
    {
        // Maps a signed byte onto 0..255, so -1 becomes 255 and encodes as "ff".
        return b >= 0? b: 256+b;
    }
    /**
     * Simple decoding of the hex-encoded value
     * (assumed to be encoded using encode() above)
     * @param value The Encoded value
     * @return Each 2 in the array is converted to a single 
     * byte represented with the hex chars
     */
    public static byte[] decode(String value)
    {
        byte[] rawData = value.getBytes();
        // An odd trailing character is ignored, since only whole pairs are decoded.
        byte[] buffer = new byte[rawData.length / 2];
        for(int i = 0 ; i < buffer.length ; i++)
        {
            byte MSChar = rawData[i*2];
            byte LSChar = rawData[i*2+1];
            int MSByte = Character.digit((char)MSChar, 16); 
            int LSByte = Character.digit((char)LSChar, 16); 
            // "ff" gives 255, which the cast stores as byte -1.
            buffer[i] = (byte) (MSByte*16 + LSByte); 
        }
        return buffer;
    }

    /**
     * Converts byte[]s to Strings.
     * Should be called only for parameters sent
     * by the client and not for the reply values. 
     * @param parameters The parameters to convert
     */
    public static void convertValuesToStrings(Map parameters)
    {
        for(Iterator it  = parameters.keySet().iterator();it.hasNext();)
        {
            Object key = it.next();
            // Replacing the value of an existing key is not a structural change to a HashMap, so
            // this does not break the running iterator.
            parameters.put(key,toString(parameters.get(key)));
        }
    }

    /**
     * Returns the named value as a String, or null if it is absent.
     */
    public static String getAsString(Map params, String name)
    {
        // Absent keys give null, while a key present with a null value gives "".
        if(!params.containsKey(name)) return null;
        return toString(params.get(name));
    }
}
