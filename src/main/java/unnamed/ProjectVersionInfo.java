package unnamed;

import java.util.Date;

/**
 * A class that will compare VersionNumbers of projects, and store other
 * information like creationTime, and creator user name, if wanted
 */
public class ProjectVersionInfo implements Comparable
{
    /**
     * padTo cannot pad beyond the string length plus the length of this padding, or substring
     * throws.
     */
    private static String PADDING = "                         ";
    private static int WIDTH = 25;

    public String name = null;
    public VersionNumber compiled = null;
    public VersionNumber running = null;

    public String creationTime = null;
    public String createdBy = null;


    /**
     * With only name and versions supplied
     */
    public ProjectVersionInfo(String projectName, String compiled, String running)
    {
        this(projectName, compiled, running, null, null);
    }

    /**
     * With all information supplied, creation time and user will be replaced with N/A if null
     */
    public ProjectVersionInfo(String name, String compiled, String running,
                              Date creationTime, String user)
    {
        if(name == null)
            throw new NullPointerException("projectName can't be null!");
        this.name = name;
        // A null version becomes a VersionNumber holding "N/A", which compareWith reports as "?".
        this.compiled = new VersionNumber(compiled);
        this.running = new VersionNumber(running);

        // "N/A" serves as the marker that formatLine tests for to leave out the creation details.
        this.creationTime = creationTime==null?"N/A":creationTime.toString();
        this.createdBy = user==null?"N/A":user;
    }


    /**
     * Will create a string with compiled and running versions
     */
    public String toString()
    {
        return formatLine(this.name, this.compiled, this.running,
                   this.creationTime, this.createdBy, WIDTH);
    }

    public String getName()
    {
        return this.name;
    }

    /**
     * Will return a string padded to column with blanks if needed
     */
    public static String padTo(String s, int column)
    {
        // Strings are padded or truncated to exactly column characters: padTo("core", 6) gives
        // "core  " and padTo("coreutils", 4) gives "core".
        return (s + PADDING).substring(0, column);
    }

    /**
     * Will create an output line with name, compiled and running versions
     */
    public static String formatLine(String projectName,
                            VersionNumber compiled, VersionNumber running,
                            String creationTime, String createdBy, int versionPadSize)
    {
        // Names are cut or padded to 20 columns and versions to versionPadSize, so the rows line
        // up in a fixed-width font.
        String result = (padTo(projectName, 20) + " | compiled: " + padTo(compiled.toString(), versionPadSize) 
            + " | " + compiled.compareWith(running) + " | running: "+ padTo(running.toString(), versionPadSize));

        // Rows without a creation time, such as this project's own row, end with just "|".
        if(creationTime.equals("N/A"))
        {
            result += "|";
        }
        else
        {
            result += " [Created: \"" + creationTime + "\" by: \"" +
                       createdBy + "\"]|";
        }
        return result;
    }

    public static boolean equalsNullSafe(Object a, Object b)
    {
        if (a == null)
        {
            return b == null;
        }
        return a.equals(b);
    }

    public boolean isConsistent()
    {
        // Uses VersionNumber.equals, which compares the original text rather than the numeric
        // value.
        return equalsNullSafe(this.compiled, this.running);
    }


    public int compareTo(Object other)
    {
        ProjectVersionInfo pv = (ProjectVersionInfo)other;
        // Orders by comparison symbol, not by name or version: "<" < "=" < ">" < "?" in character
        // order.
        return this.compiled.compareWith(this.running).compareTo(pv.compiled.compareWith(pv.running));
    }

}
