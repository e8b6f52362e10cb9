package unnamed;

import jaltatia.javalog.LogManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.Properties;

/**
 * Reads environment variables by running a system command such as
 * "cmd /C set".  getInstance( ) always returns the same instance.
 */
public class EnvironmentVariables 
	{
	/**
	 * This field must stay above the static block. Static initializers run in text order, so
	 * load() needs instance already assigned.
	 */
	private static EnvironmentVariables instance = new EnvironmentVariables();
	private Properties variables = new Properties();

	/**
	 * Static block executes the first time instance variable is referenced.
	 */
	static 
		{
		// If loading fails, the error is logged and the instance keeps an empty variable set.
		try{ instance.load(); }
		catch(IOException ex)
			{ LogManager.getDefaultLog().error("Failed in: EnvironmentVariables - static", ex); }
		}

	/**
	 * Hides the default constructor.
	 */
	private EnvironmentVariables()
		{
		}

	/**
	 * Accessor that returns the instance of this class.
	 */
	public static EnvironmentVariables getInstance()
		{
		return instance;
		}

	/**
	 * Executes command "runw cmd /C set > temp_file_name", and then creates a 
	 * properties file object from the contents of temp_file_name.
	 */
	private synchronized void load() throws IOException 
		{
		InputStreamReader isr = null;

		String osname = System.getProperty("os.name");
		// Only the exact names "SunOS" and "Linux" read the command output directly. Every other
		// os.name takes the temp file branch.
		if (osname.equals("SunOS") || osname.equals("Linux"))
			{
			String command = getCommand(osname);
			// exec splits the command on spaces and runs no shell.
			Process process = Runtime.getRuntime().exec(command);
			isr = new InputStreamReader(process.getInputStream());
			}
		else
			{
			File runwFile = File.createTempFile("runw", ".exe");
			File data = File.createTempFile("envvar", ".txt");
			// Both temp files are deleted only when the JVM exits.
			runwFile.deleteOnExit();
			data.deleteOnExit();
			// If runw.exe cannot be copied, the command runs without that prefix.
			boolean runwFileCreated = copyResourceToFile("/runw.exe", runwFile);
			if (runwFileCreated)
				{
				try{ Thread.sleep(2000L); }
				catch(InterruptedException ex) {/*Do nothing*/}
				}

			// The quotes keep paths with spaces as one argument. The ">" redirect only works
			// because cmd /C interprets it.
			String command = (runwFileCreated ? "\"" + runwFile.getAbsolutePath() + "\" " : "");
			command += getCommand(osname);
			command += " > " + "\"" + data.getAbsolutePath() + "\"";
			if (LogManager.getDefaultLog().isDebugEnabled())
				LogManager.getDefaultLog().debug("Running command:\n" + command);
			Process process = Runtime.getRuntime().exec(command);
			// An interrupt is ignored, so the file may be read before the command finishes.
			try{ process.waitFor(); }
			catch(InterruptedException ex) {/*Do nothing*/}

			// The file is opened here, but reading starts only after the one-second pause below.
			isr = new InputStreamReader(new FileInputStream(data));

			// Give environment variables a chance to be printed into output file.
			try{ Thread.sleep(1000L); }
			catch(InterruptedException ex) {/*Do nothing*/}
			}
		BufferedReader br = new BufferedReader(isr);
		parse(br);
		}

	/**
	 * Reads a text file which has the format <key>=<value>.  This creates the 
	 * properties file object.
	 */
	private void parse(BufferedReader br) throws IOException 
		{
		// Only the first "=" splits a line, so values may contain "=". A line without one becomes
		// a key with an empty value.
		String String = "=";
		int idx = -1;
		String key = null;
		String value = null;
		String line = null;

		// Clearing first makes each load replace the old set. A later duplicate key overwrites an
		// earlier one.
		variables.clear();
		while ((line = br.readLine()) != null)
			{
			idx = line.indexOf(String);
			if (idx != -1)
				{
				key = line.substring(0, idx);
				value = line.substring(idx + 1);
				}
			else
				{
				key = line;
				value = "";
				}
			key = key.trim();
			value = value.trim();
			variables.put(key, value);
			}
		}

	/**
	 * Returns environment variable with the specified name.
	 */
	public synchronized String get(String key, boolean ignoreCase)
		{
		// An exact match wins. The case-insensitive scan runs only when that fails. Returns null
		// when nothing matches.
		String value = (String)variables.get(key);
		//Perform a "manual" search that ignores case.
		if (ignoreCase && value == null)
			{
			// Enumeration order is unspecified, so with keys differing only in case, which one is
			// returned is not fixed.
			Enumeration enumeration = variables.keys();
			String k = null;
			while (enumeration.hasMoreElements())
				{
				k = enumeration.nextElement().toString();
				if (k.equalsIgnoreCase(key))
					{
					value = (String)variables.get(k);
					break;
					}
				}
			}
		return value;
		}

	/**
	 * @return true on success, false on failure
	 */
	private boolean copyResourceToFile(String resourceFile, File file) throws IOException
		{
		// The leading slash resolves the name from the classpath root.
		URL url = getClass().getResource(resourceFile);
		if (url == null)
			{
			LogManager.getDefaultLog().error("Can't find: " + resourceFile);
			return false;
			}
		InputStream in = url.openStream();
		OutputStream out = new FileOutputStream(file);
		try
			{
			byte[] buf = new byte[1024];
			int len;
			// read returns -1 at end of stream, which ends the loop.
			while ((len = in.read(buf)) > 0)
				out.write(buf, 0, len);
			in.close();
			out.flush();
			out.close();
			}
		catch(IOException ex)
			{
			LogManager.getDefaultLog().error("Failed in: EnvironmentVariables.fromJarToFile ", ex);
			// A copy failure returns false, and load then runs the command without runw.
			return false;
			}
		return true;
		}

	/**
	 * Creates a string containing a list of environment variables, which makes it 
	 * handy for debugging.
	 */
	public String toString()
		{
		StringBuffer buf = new StringBuffer("EnvironmentVariables \n");
		Object key = null;
		Object value = null;
		for (Enumeration keys = variables.keys(); keys.hasMoreElements();)
			{
			key = keys.nextElement();
			value = variables.get(key);
			buf.append("\t[" + key + "=" + value + "]\n");
			}
		return buf.toString();
		}

	/**
	 * Returns system dependent command for displaying environment variables.
	 */
	private static String getCommand(String osname)
		{
		// Any name not listed, including other Windows versions, logs an error and falls back to
		// "cmd /C set".
		String command = "cmd /C set";
		if (osname.equals("Windows NT") || osname.equals("Windows 2000") || osname.equals("Windows XP"))
			command = "cmd /C set";
		else if (osname.equals("Windows 95"))
			command = "command.com /C set";
		else if (osname.equals("SunOS"))
			command = "command set";
		else if (osname.equals("Linux"))
			command = "env";
		else
			LogManager.getDefaultLog().error("Unknown operating system: " + osname);
		return command;
		}

	}//end of class
