package unnamed;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;

/**
 * This class represents a pair of byte arrays.  Note that this class internally keeps references to COPIES of the
 * passed byte arrays.  The passed ones are not kept -- just their values.
 */
public class ByteArrayPair implements SecurityModel, Serializable
  {
  private  byte[] firstBytes;
  private  byte[] secondBytes;

  /**
   * Keeps copies, so later changes to the caller's arrays never reach this pair. A null argument
   * fails in copyBytes with NullPointerException.
   */
  private void setBytes(byte[] first, byte[] second)
    {
    firstBytes = copyBytes(first);
    secondBytes = copyBytes(second);
    }

  private  byte[] copyBytes(byte[] original)
    {
    int len = original.length;
    byte[] dup = new byte[len];
    for (int i = 0; i < len; i++)
      dup[i] = original[i];
    return dup;
    }

  public ByteArrayPair(byte[] one, byte[] two)
    {
    setBytes(one, two);
    }  
    
  public String describe()
    {
    try
      {
      // ASCII keeps the text independent of the default charset. The default is used only if ASCII
      // is unsupported.
      return new String(firstBytes, "ASCII") + ':' + new String(secondBytes, "ASCII");
      }
    catch (UnsupportedEncodingException e)
      {
      return new String(firstBytes) + ':' + new String(secondBytes);
      }
    }
    
  public int getSecurityLevel()
    {
    return 484;
    }
  }
