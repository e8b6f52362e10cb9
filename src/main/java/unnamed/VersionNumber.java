package unnamed;

import java.util.StringTokenizer;

/**
 * A dot separated version number that can be compared part by part
 */
public class VersionNumber implements Comparable
{
    private static char SEPARATOR = '.';
    private static String SEPARATOR_STRING = ""+SEPARATOR;

    /**
     * The version number as given in constructor
     */
    public String original = null;

    /**
     * The normalized version, which is the version with all tokens
     * that is a number represented as integers
     */
    public String normalized = null;

    public String[] parts = null;

    public VersionNumber(String version)
    {
        // A missing version becomes "N/A", which compareWith treats as unknown. A version
        // literally written "N/A" behaves the same way.
        if(version == null)
        {
            this.original = "N/A";
        }
        else
        {
            this.original = version;
        }


        //normalize
        String result = (this.original.startsWith(SEPARATOR_STRING)?SEPARATOR_STRING:"");
        // Same normalization as ProjectVersion.normalizeVersion. Empty tokens are skipped, so
        // "1..2" has the parts ["1","2"].
        StringTokenizer st = new StringTokenizer(original, SEPARATOR_STRING);
        this.parts = new String[st.countTokens()];
        String token = null;
        int tokenNumber = 0;
        while(st.hasMoreTokens())
        {
            token = st.nextToken();
            // Parts keep the raw token, e.g. "01". getPartNumber parses it when needed.
            parts[tokenNumber++] = token;
            try
            {
                result = result + Integer.parseInt(token) + SEPARATOR;
            }
            catch(NumberFormatException nfe)
            {
                result += token + SEPARATOR;
            }
        }
        // Removes the dot appended after the last token unless the original ended with a dot.
        if(!original.endsWith(SEPARATOR_STRING) && result.length() > 0)
        {
            result = result.substring(0, result.length()-1);
        }

        this.normalized = result;
    }

    public int getPartCount()
    {
        return this.parts.length;
    }

    public Integer getPartNumber(int partNumber)
    {
        try
        {
            // Non-numeric parts, and parts outside int range, return null.
            return new Integer(this.parts[partNumber]);
        }
        catch(NumberFormatException nfe)
        {
            return null;
        }
    }

    public String getPart(int partNumber)
    {
        return this.parts[partNumber];
    }

    public String compareWith(VersionNumber otherVersion)
    {
        // A missing version on either side gives "?" before any comparison is made.
        if(this.original.equals("N/A") || otherVersion.original.equals("N/A"))
        {
            return "?";
        }
        int i = compareTo(otherVersion);
        if(i == 0) return "=";
        if(i > 0) return ">";
        return "<";
    }

    public String toString()
    {
        return this.original;
    }
    
    public boolean equals(Object other)
    {
        if(other instanceof VersionNumber)
        {
            // Equality is on the original text: "1.02" does not equal "1.2", although compareTo
            // returns 0 for them.
            return this.original.equals(((VersionNumber)other).original);
        }
        return false;
    }

    public int compareTo(Object other)
    {
        VersionNumber otherVersion = (VersionNumber)other;

        if(this.parts.equals(otherVersion.parts))
        {
            return 0;
        }
        int commonParts = Math.min(this.getPartCount(), otherVersion.getPartCount());
        Integer i1 = null;
        Integer i2 = null;
        Integer i3 = null;
        for(int i = 0; i < commonParts; i++)
        {
            //if both are a integers, compare as usual
            i1 = this.getPartNumber(i);
            i2 = otherVersion.getPartNumber(i);
            // Numeric parts rank above text: "1.2" is greater than "1.beta". Two text parts use
            // String.compareTo, whose result can be any magnitude.
            if(i1 == null)
            {
                if(i2 != null)
                {
                    //if i1 is not a number, but i2 is, it is 'bigger'
                    return -1;
                }
                //if both are not integers, compare as strings
                i3 = new Integer(this.getPart(i).compareTo(otherVersion.getPart(i)));
                if(i3.intValue() != 0)
                {
                    return i3.intValue();
                }
            }
            else
            {
                if(i2 == null)
                {
                    //if i1 is a number, but not i2, it is automatically bigger
                    return 1;
                }

                // Numeric comparison makes "1.10" greater than "1.9".
                if(!i1.equals(i2))
                {
                    //if both are numbers, but not equal, compare as numbers
                    return i1.compareTo(i2);
                }
            }
            //if both are equal, compare next part
        }
        //if all numbers are the same up to length of shortest, the longest is the biggest
        return this.getPartCount() - otherVersion.getPartCount();
    }
}
