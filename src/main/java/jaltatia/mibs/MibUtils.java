package jaltatia.mibs;

import java.io.InputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Properties;

import unnamed.OidNameAnnotator;

/**
 * Helpers for translating MIB values, using the mappings
 * loaded from the ValueToMib.properties resource.
 */
public class MibUtils
{
    private static OidNameAnnotator replacer = null;
    /**
     * Must stay declared before the static block, since its initializer has to run before load()
     * fills it. If the resource is missing or fails to load, the map stays empty or partly filled.
     */
    private static Properties valueMappings = new Properties();   
    
    ///
    /// Static Init Code
    ///
    static
    {
        // Caches the Class object in mibUtilsClass. classForName turns a missing class into an
        // Error rather than a checked exception.
        Class cls = MibUtils.mibUtilsClass != null ? MibUtils.mibUtilsClass : (MibUtils.mibUtilsClass = MibUtils.classForName("jaltatia.mibs.MibUtils")) ;
        java.net.URL url = cls.getClassLoader().getResource("ValueToMib.properties");
        if(url != null)
        {
            InputStream is =null;
            try
            {
                is = url.openStream();
                valueMappings.load(is);
            }
            catch(Exception e)
            {
                System.err.println("Failed loading resource: ValueToMib.properties, error: "+e.getMessage());
            }
        }
        
        try
        {
            // An Error here leaves replacer null, and translate then returns its input unchanged
            // instead of failing.
            replacer = new OidNameAnnotator(); 
        }
        catch(Error e)
        {
            System.err.println("Failed instanciate MibDotFormatToMibNamesReplacer");
            System.err.println("java.util.regex.Pattern class is not supported (needs jdk1.4)");
            System.err.println("Error: "+e);
        }
    }
    
    /**
     * A stream which will perform mib translation. 
     */
    public static final PrintStream mibPrintStream = new PrintStream(System.err)
    {
        
        public void print(Object o)
        {
            // Routes every object through print(String), so translation applies to it as well; a
            // null object arrives as the text "null".
            print(String.valueOf(o));
        }
        
        public void print(String s)
        {
            if(s == null)
            {
                super.print(s);
                return;
            }
            super.print(translate(s));
        }
    };
    
    /**
     * Translates the string using the default value mappings.
     */
    public static String translate(String orig) {
        return translate(orig,valueMappings);
    }

    /**
     * Translates the string using the given mappings;
     * returns it unchanged if no replacer is available.
     */
    public static String translate(String orig, Properties map) {
        if(replacer == null) 
        {
            return orig;
        }
        
        return replacer.annotate(orig,map);
    }

    /**
     * Replaces the longest dotted prefix of label found in values and keeps the rest. With "a.b" =
     * "X", label "a.b.c" gives "X.c". If no prefix matches, the first segment is dropped: "a.b.c"
     * gives ".b.c", and "a" gives "". A null label throws.
     */
    public static String resolveDotted(String label,Properties values)
    {
        String prefix = label;
        String val = values.getProperty(prefix,null);
        if(val != null)
        {
            return val;
        }
        int end = -1; 
        while(val == null)
        {
            end = prefix.lastIndexOf('.');
            if(end == -1) 
            {
                //if you could not find a relative match, return something
                val = "";
                break;
            }
            prefix = prefix.substring(0,end);
            val = values.getProperty(prefix,null);
        }
        
        // prefix is a prefix of label at this point, so the substring is the unmatched tail,
        // including its leading dot.
        return val+label.substring(prefix.length()); 
    }
    
    /**
     * 
     * @param dotted
     * @return two strings: first segment and the rest - if more than one segment exists
     * Returns "" as the second segemnt
     */
    public static String[] splitFirstSegment(String dotted)
    {
        // "a.b.c" gives {"a","b.c"}; "abc" and ".x" are returned whole, with "" as the second
        // element.
        int index = dotted.indexOf(".");
        //if "first" segment is empty or it does not exist, return original
        if(index < 1)
        {
            return new String[]{dotted,""};
        }
        return new String[]{dotted.substring(0,index), dotted.substring(index + 1)};        
    }

    /**
     * Finds the key suffix mapped to the value for the given object name,
     * falling back to the general mapping of the value, or the value itself.
     * @param objName
     * @param value
     * @param mappings
     */
    public static final String reverseLookup(String objName,
            String value,Properties mappings)
    {
        // Keys are expected in the form objName_suffix. With "ifType_6" = "ethernet",
        // reverseLookup("ifType","ethernet",m) returns "6".
        String keyPattern = objName+"_";
        // keys() lists only entries stored directly in this Properties, not its defaults. The
        // enumeration order is unspecified, so when several keys share the value, any one of them
        // may be returned.
        Enumeration enumer = mappings.keys();
        Object key = null;
        Object val = null;

        while(enumer.hasMoreElements())
        {
            key = enumer.nextElement();
            String mappedValue = mappings.get(key).toString();
            if(key.toString().startsWith(keyPattern) && mappedValue.equals(value))
            {
                    return key.toString().substring(keyPattern.length());
            }
        }
        
        //check in general dictionary only
        String genVal = mappings.getProperty(value);        
        if(genVal != null) {
        		return genVal.toString();
        }
        
        return value;
    }
    
    /**
     * Must stay without an initializer: it is declared after the static block, so an explicit "=
     * null" here would wipe out the value cached there.
     */
    public static Class mibUtilsClass;
    
    /**
     * Loads a class by name, rethrowing a missing class as NoClassDefFoundError.
     */
    public static Class classForName(String name)
    {
        try 
        { 
            return Class.forName(name); 
        } 
        catch (ClassNotFoundException e) 
        { 
            // Rethrown as an Error so it can escape the static initializer without a
            // checked-exception declaration.
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }

}
