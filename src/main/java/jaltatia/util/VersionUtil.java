/*
 * Reads per-project version files named ProjectVersion.<project>.properties through a class
 * loader, compares the version each project was built against with the version of each dependency
 * found at run time, and reports the result as text, on a stream or in a modal dialog.
 * getProjectEntriesForProject turns one file into an array of ProjectEntry rows, each holding two
 * Version values whose token-by-token comparison yields a one-character marker.
 * reportProjectVersionInfo sorts and prints those rows and lists the mismatches. Version also
 * backs range checks written as comma-separated lists such as "1.0-1.4,2+", and a parallel pair of
 * methods applies the same syntax to plain numbers. The outer class has only static methods and
 * constants and keeps no mutable state.
 */
package jaltatia.util;

import jaltatia.javalog.LogManager;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Date;
import java.util.Properties;
import java.util.StringTokenizer;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import lucent.util.StringLoader;
import lucent.util.ViewUtils;

public class VersionUtil{

	/**
	 * Pieces from which file names and keys are built: for project core the file is
	 * ProjectVersion.core.properties and its keys are core.projectVersion, core.dependsOn,
	 * core.java.vm.version, core.creationTime, core.creationTime.milliseconds and core.user.name.
	 */
	public static final String ProjectVersion_ = "ProjectVersion.";
	public static final String _properties = ".properties";
	public static final String _projectVersion = ".projectVersion";
	public static final String _dependsOn = ".dependsOn";
	/**
	 * The bare name is read from the running JVM's system properties, and the prefixed form from
	 * the file, so the report can set the two side by side.
	 */
	public static final String java_vm_version = "java.vm.version";
	public static final String _java_vm_version = "." + java_vm_version;
	public static final String _creationTime = ".creationTime";
	public static final String _creationTime_milliseconds = _creationTime + ".milliseconds";
	public static final String _user_name = ".user.name";
	/**
	 * Placeholder for missing values; Version and ProjectEntry also test for it, so a version
	 * whose text is literally N/A is treated as absent.
	 */
	private static final String NOT_AVAILABLE = "N/A";

	/**
	 * No instances; every outer method is static.
	 */
	private VersionUtil(){}
	
	//***** ProjectVersion.<project>.properties accessors

	/**
	 * Returns Properties object from file ProjectVersion.<projectName>.properties.<br>
	 * If file not found, empty Properties is returned, i.e. not null.
	 */
	public static final Properties getProjectVersionProperties(String projectName){
		// Delegates with a null class loader, as the other short overloads do.
		return getProjectVersionProperties(projectName, null);
	}

	/**
	 * Returns Properties object from file ProjectVersion.<projectName>.properties.<br>
	 * If file not found, empty Properties is returned, i.e. not null.
	 */
	public static final Properties getProjectVersionProperties(String projectName, ClassLoader classLoader){
		// E.g. projectName core gives ProjectVersion.core.properties; the StringLoader built from
		// that name and the loader is itself returned as the Properties object.
		String propertiesFileName = ProjectVersion_ + projectName + _properties;
		return new StringLoader(propertiesFileName, classLoader);
	}

	/**
	 * Returns the entry '<projectName>.projectVersion' from the 
	 * properties in file ProjectVersion.<projectName>.properties.<br>
	 * If file not found, null is returned.
	 */
	public static final String getProjectVersion(String projectName){
		return getProjectVersion(projectName, null);
	}

	/**
	 * Returns the entry '<projectName>.projectVersion' from the 
	 * properties in file ProjectVersion.<projectName>.properties.<br>
	 * If file not found, null is returned.
	 */
	public static final String getProjectVersion(String projectName, ClassLoader classLoader){
		return getProjectVersion(projectName, false, classLoader);
	}

	/**
	 * Returns the entry '<projectName>.user.name' from the 
	 * properties in file ProjectVersion.<projectName>.properties.<br>
	 * If file not found, null is returned.
	 */
	public static final String getProjectUserName(String projectName, ClassLoader classLoader){
		return getProjectProperty(projectName, classLoader, _user_name);
	}

	/**
	 * Returns the entry '<projectName><suffix>' from the 
	 * properties in file ProjectVersion.<projectName>.properties.<br>
	 * If file not found, null is returned.
	 */
	public static final String getProjectProperty(String projectName, ClassLoader classLoader, String suffix){
		// Keys carry the project name as prefix, so one file can hold entries for several
		// projects; this is how a project's file records the versions of its dependencies.
		return getProjectVersionProperties(projectName, classLoader).getProperty(projectName + suffix);
	}

	/**
	 * Returns the entry '<projectName>.projectVersion' from the 
	 * properties in file ProjectVersion.<projectName>.properties.<br>
	 * If file not found, null is returned.
	 * @param asNumbers if true, the version is passed through getProjectVersionAsNumbers,
	 *        i.e. each dot-separated group that is an integer is normalized (e.g. '01' becomes '1')
	 *        and other groups are kept as is. If false, the version is returned as is.
	 */
	public static final String getProjectVersion(String projectName, boolean asNumbers){
		return getProjectVersion(projectName, asNumbers, null);
	}

	/**
	 * Returns the entry '<projectName>.projectVersion' from the 
	 * properties in file ProjectVersion.<projectName>.properties.<br>
	 * If file not found, null is returned.
	 * @param asNumbers if true, the version is passed through getProjectVersionAsNumbers,
	 *        i.e. each dot-separated group that is an integer is normalized (e.g. '01' becomes '1')
	 *        and other groups are kept as is. If false, the version is returned as is.
	 */
	public static final String getProjectVersion(String projectName, boolean asNumbers, ClassLoader classLoader){
		String projectVersion = getProjectProperty(projectName, classLoader, _projectVersion);
		// A missing entry stays null either way, since getProjectVersionAsNumbers returns null
		// unchanged.
		return asNumbers ? getProjectVersionAsNumbers(projectVersion) : projectVersion;
	}

	/**
	 * Returns the entry '<projectName>.creationTime.milliseconds' from the 
	 * properties in file ProjectVersion.<projectName>.properties.<br>
	 * If file not found, null is returned.
	 */
	public static final Date getProjectCreationTime(String projectName){
		return getProjectCreationTime(projectName, null);
	}

	/**
	 * Returns the entry '<projectName>.creationTime.milliseconds' from the 
	 * properties in file ProjectVersion.<projectName>.properties.<br>
	 * If file not found, null is returned. In addition if the <br>
	 * entry is not parsable to a long, null is returned.
	 */
	public static final Date getProjectCreationTime(String projectName, ClassLoader classLoader)
	{
		try {
			String creationTime = getProjectProperty(projectName, classLoader, _creationTime_milliseconds);
			// Long.parseLong throws NumberFormatException for both a missing (null) and a
			// non-numeric entry, and the catch turns either into null. Only the .milliseconds key
			// is read here; the report prints the plain .creationTime text instead.
			return new Date(Long.parseLong(creationTime));
		}
		catch(Exception exc){
			return null;
		}
	}
	
	/**
	 * Returns the project version from ProjectVersion.<fromProject>.properties
	 * for a project <forProject> which is in the dependsOn list of fromProject
	 * project. Or null is returned if there is no such project in the ProjectVersion/<br>
	 * If a file is not found, null is returned.
	 */
	public static final String getCompiledProjectVersion(String fromProject, String forProject){
		return getCompiledProjectVersion(fromProject, forProject, null);
	}
	
	/**
	 * Returns the project version from ProjectVersion.<fromProject>.properties
	 * for a project <forProject> which is in the dependsOn list of fromProject
	 * project. Or null is returned if there is no such project in the ProjectVersion/<br>
	 * If a file is not found, null is returned.
	 */
	public static final String getCompiledProjectVersion(String fromProject, String forProject, ClassLoader classLoader){
		// Index 0 holds fromProject itself, so asking for fromProject returns its own version. A
		// dependency whose recorded version is missing yields N/A rather than null, because
		// Version maps null to that text.
		ProjectEntry [] entries = getProjectEntriesForProject(fromProject, classLoader);
		for (int i=0; i<entries.length; i++){
			ProjectEntry entry = entries[i];
			if (entry.getProjectName().equals(forProject)){
				return entry.getCompilationVersion();
			}
		}
		return null;
	}
	
	/**
	 * Returns the version delimited by dots where each group that is an
	 * integer is normalized and other groups are kept as is. <br>
	 * For example 1.02.PR5 --> 1.2.PR5 
	 */
	public static final String getProjectVersionAsNumbers(String projectVersion){
		if(projectVersion != null){
			// StringTokenizer drops empty tokens, so a leading dot is restored by hand. Trace of
			// 1.02.PR5: tokens 1, 02, PR5 build 1.2.PR5. and the trailing dot is cut below, giving
			// 1.2.PR5; .01 gives .1.
			String retVal = projectVersion.startsWith(".") ? "." : "";
			StringTokenizer st = new StringTokenizer(projectVersion, ".");
			String current = null;
			while(st.hasMoreTokens()){
				current = st.nextToken();
				try{
					// Integer.parseInt removes leading zeros; a token with letters or too large
					// for an int falls to the catch and is kept verbatim.
					retVal += Integer.parseInt(current)+".";
				} catch(NumberFormatException nfe){
					retVal += current+".";
				}
			}
			// A trailing dot in the input is kept, so 1.0. stays 1.0.; inner runs of dots
			// collapse, so 1..2 becomes 1.2.
			retVal = projectVersion.endsWith(".") ? retVal : retVal.substring(0, retVal.length() - 1);
			return retVal;
		} else {
			return projectVersion;
		}
	}

	public static ProjectEntry[] getProjectEntriesForProject(String projectName){
		return getProjectEntriesForProject(projectName, null);
	}

	/**
	 * Builds one row for the project and one per name in its .dependsOn list. For each dependency
	 * the compiled version comes from this project's file (key <dep>.projectVersion), while the
	 * running version, creation time and user come from the dependency's own file found through
	 * the same class loader.
	 */
	public static ProjectEntry[] getProjectEntriesForProject(String projectName, ClassLoader classLoader){
		ProjectEntry [] entries = null;
		Properties pvProps = getProjectVersionProperties(projectName, classLoader);
		String dependsOn = pvProps.getProperty(projectName + _dependsOn);
		if (dependsOn != null){
			// Names are split on commas only, so surrounding spaces stay part of a name, and empty
			// items between commas are dropped.
			String [] dependsOnArray = getTokenArray(dependsOn, ",");
			// Slot 0 is left empty here and filled below for the project itself.
			entries = new ProjectEntry[dependsOnArray.length+1];
			for(int i=0; i<dependsOnArray.length; i++){
				entries[i+1] = new ProjectEntry(
					dependsOnArray[i],
					pvProps.getProperty(dependsOnArray[i]+_projectVersion),
					getProjectVersion(dependsOnArray[i], classLoader),
					getProjectCreationTime(dependsOnArray[i], classLoader),
					getProjectUserName(dependsOnArray[i], classLoader)
				);
			}
		}
		// Without a dependsOn entry the result holds just the project row.
		if (entries == null){
			entries = new ProjectEntry[1];
		}
		// Both versions come from the same key, so this row's marker is = when the key is present
		// and ? when it is absent.
		entries[0] = new ProjectEntry(
			projectName,
			pvProps.getProperty(projectName + _projectVersion),
			pvProps.getProperty(projectName + _projectVersion)
		);
		return entries;
	}

	public static String reportProjectVersionInfo(String projectName){
		return reportProjectVersionInfo(projectName, null);
	}

	/**
	 * Prints project version report to the specified print stream. 
	 * Default stream is System.out for reportProjectVersionInfo(projectName) 
	 * and reportProjectVersionInfo(ProjectName, ClassLoader). 
	 * Returns the report as String object.
	 */
	public static String reportProjectVersionInfo(String projectName, ClassLoader classLoader){
		return reportProjectVersionInfo(projectName, classLoader, System.out);
	}

	public static String reportProjectVersionInfo(String projectName, ClassLoader classLoader, PrintStream out){
		// projectEntries[0] always exists, so the row printed below needs no empty check.
		ProjectEntry [] projectEntries = getProjectEntriesForProject(projectName, classLoader);
		Properties pvProps = getProjectVersionProperties(projectName, classLoader);
		String report = "";
		// Taken after the entries and properties are loaded, so the elapsed time printed at the
		// end covers only assembling the text.
		Date date = new Date();
		report += "\n\n----------------------------------------------------------------------------------";
		report += "\n" + "Start report: " + date.toString() + "\n";
		report += "\n\n----------------------------------------------------------------------------------";

		String notReleasedProjects = "";
		int notReleasedCount = 0;

		report += "\n\n----------------------------------------------------------------------------------";
		report += "\n" + "Printing project version information report for project " + projectName + ":";
		report += "\n";
		report += "\n" + "Creation Time: " + pvProps.getProperty(projectName + _creationTime);
		report += "\n" + "Created by user: " + pvProps.getProperty(projectName + _user_name);
		// Compares the JVM version recorded in the file with the one running now; the label takes
		// the place of a project name in the row.
		ProjectEntry VMCompilationInfo = new ProjectEntry(
			"Java VM Version",
			pvProps.getProperty(projectName + _java_vm_version),
			System.getProperty(java_vm_version)
		);
		report += "\n";
		report += "\n" + "Verion of this project:";
		report += "\n----------------------------------------------------------------------------------\n";
		report += "\n" + projectEntries[0].toString();
		report += "\n" + VMCompilationInfo.toString();
		report += "\n";
		report += "\n";
		report += "\n" + "Verion of this project's dependsOn projects:";
		report += "\n----------------------------------------------------------------------------------\n";
		// Sorts only the dependency rows, leaving the project's own row at index 0.
		// ProjectEntry.compareTo orders by marker, and since '<' < '=' < '>' < '?' in character
		// order, rows whose compiled version is lower than the running one come first and rows
		// with a missing version come last.
		Arrays.sort(projectEntries, 1, projectEntries.length);
		for(int i=1; i<projectEntries.length; i++){
			//skips the project itself in case it lists itself as a dependency
			if (!projectEntries[i].getProjectName().equals(projectName)){
				report += "\n" + projectEntries[i].toString();
				// Compares the raw version texts, so any textual difference, including one side
				// missing while the other is present, adds the project to the warning list; the
				// counter both numbers those lines and decides whether the warning block is
				// printed.
				if (!projectEntries[i].sameCompilationAndRunningVersions()){
					notReleasedProjects += "" + (++notReleasedCount) + ": " + projectEntries[i].getProjectName() + "\n";
				}
			}
		}
		report += "\n\n----------------------------------------------------------------------------------";

		if (notReleasedCount > 0){
		report += "\n-----------   W A R N I N G      ! ! !   -----------------------------------------";
		report += "\n----------------------------------------------------------------------------------";
			report += "\n-- The following projects don't have the same compilation and running versions: --";
			report += "\n" + notReleasedProjects;
			report += "\n----------------------------------------------------------------------------------";
		}
		report += "\n\n----------------------------------------------------------------------------------";
		report += "\n" + "End report: " + new Date().toString() + " (took " + (System.currentTimeMillis() - date.getTime()) + " miliseconds)\n";
		report += "\n\n----------------------------------------------------------------------------------";
		// The report is printed and also returned, so callers can show it elsewhere, as the dialog
		// method does.
		out.println(report);
		return report;
	}

	public static void reportProjectVersionInfoToMessageDialog(Component c, final String projectName, final ClassLoader classLoader){
		// The top-most frame of c owns the dialog and is passed to ViewUtils.blockInputWhileDoing
		// together with the work to run.
		final Frame topMostFrame = ViewUtils.getTopMostFrame(c);
		ViewUtils.blockInputWhileDoing(
			new Runnable(){
				public void run(){
					String report = reportProjectVersionInfo(projectName, classLoader);
					// The dialog is modal, so setVisible(true) below does not return until OK
					// disposes it. The report is also printed to System.out through the
					// two-argument overload.
					final JDialog dialog = new JDialog(topMostFrame, "Report for project " + projectName, true);
					JScrollPane sp = new JScrollPane();
					JTextArea ta = new JTextArea();
					JButton okjb = new JButton("OK");
					ta.setText(report);
					// Wrapped so that any exception while setting this font leaves the text area's
					// default font in place.
					try {
						ta.setFont(new Font("Lucida Console", Font.PLAIN, 13));
					} catch (Exception ignored){}
					sp.getViewport().add(ta);
					dialog.getContentPane().setLayout(new BorderLayout());
					dialog.getContentPane().add(sp, BorderLayout.CENTER);
					dialog.getContentPane().add(okjb, BorderLayout.SOUTH);
					okjb.addActionListener(
						new ActionListener(){
							public void actionPerformed(ActionEvent evt){
								dialog.dispose();
							}
						}
					);
					dialog.setSize(new Dimension(790, 590));
					dialog.setVisible(true);
				}
			},
			topMostFrame
		);
	}

	public static void addMouseListenerForProjectReport(final Component c, final String projectName, final boolean showDialog){
		addMouseListenerForProjectReport(c, projectName, showDialog, null);
	}

	public static void addMouseListenerForProjectReport(final Component c, final String projectName, final boolean showDialog, final ClassLoader classLoader){
		// Only mousePressed acts; the other MouseListener methods are empty because the interface
		// requires them.
		c.addMouseListener(
			new MouseListener(){
				public void mousePressed(MouseEvent e){
					// Ctrl+Shift+Alt on press opens the report dialog when showDialog is true and
					// otherwise does nothing; Ctrl+Shift without Alt starts the PointAndDebug
					// pointer on c.
					if (e.isControlDown() && e.isShiftDown()){
						if (e.isAltDown()){
							if (showDialog){
								VersionUtil.reportProjectVersionInfoToMessageDialog(c, projectName, classLoader);
							}
						} else {
							PointAndDebug.getPointAndDebug().startDebugPointer(c);
						}
					}
				}
				public void mouseClicked(MouseEvent e){}
				public void mouseReleased(MouseEvent e){}
				public void mouseEntered(MouseEvent e){}
				public void mouseExited(MouseEvent e){}
			}
		);
	}

	/**
	 * The Chainsaw main class is looked up by name and its static main invoked reflectively with
	 * an empty argument array, so this class needs no compile-time link to log4j.
	 */
	public static void launchChainsaw(boolean acync){
		Thread chainsawThread = new Thread(){
			public void run(){
				try {
					Class.forName("org.apache.log4j.chainsaw.Main")
						.getMethod("main", new Class[] { String[].class })
							.invoke(null, new Object[]{ new String[0] });
				} catch (Throwable t){
					// Catching Throwable covers a class missing from the classpath, a missing main
					// method and any error thrown inside main; each is logged and not passed to
					// the caller.
					LogManager.getDefaultLog().error("Couldn't instantiate chainsaw " + t.getMessage(), t);
				}
			}
		};
		// When acync is true the thread starts at minimum priority; otherwise run() is called
		// directly, so main executes on the caller's thread and no new thread is started.
		if (acync){
			chainsawThread.setPriority(Thread.MIN_PRIORITY);
			chainsawThread.start();
		} else {
			chainsawThread.run();
		}
	}
	
	

	/**
	 * countTokens is read before any token is consumed, so the array size matches the loop; empty
	 * items are skipped, e.g. a,,b with delimiter , gives [a, b].
	 */
	private static String[] getTokenArray(String str, String delim){
		StringTokenizer st = new StringTokenizer(str, delim);
		String [] tokenArray = new String[st.countTokens()];
		for(int i=0; i<tokenArray.length; i++){
			tokenArray[i] = st.nextToken();
		}
		return tokenArray;
	}

	/**
	 * One report row: a project name, the version it was compiled against, the version found at
	 * run time, and the running version's creation time and user. Rows are ordered by their
	 * comparison marker.
	 */
	public static class ProjectEntry implements Comparable{
		/**
		 * Twenty-five spaces of padding; formatString can pad a column by at most this many.
		 */
		private static String WHITE_SPACES = "                         ";
		private static int FORMATED_STRING_LENGTH = 25;

		protected String m_projectName = null;
		protected Version m_compilationVersion = null;
		protected Version m_runningVersion = null;
		protected String  m_runningVersionCreationTime = null;
		protected String  m_runningVersionUserName = null;

		public ProjectEntry(String projectName, String compilationVersion, String runningVersion){
			this(projectName, compilationVersion, runningVersion, null, null);
		}

		/**
		 * Only the name must be non-null; null versions become Version(N/A), and a null date or
		 * user becomes N/A.
		 */
		public ProjectEntry(String projectName, String compilationVersion, String runningVersion, Date runningVersionCreationTime, String runningVersionUserName){
			if (projectName == null){
				throw new NullPointerException("projectName can't be null!");
			}
			m_projectName = projectName;
			m_compilationVersion = new Version(compilationVersion);
			m_runningVersion = new Version(runningVersion);
			// The date is turned into text here, so formatString can test it against N/A.
			m_runningVersionCreationTime = (runningVersionCreationTime == null ? NOT_AVAILABLE : runningVersionCreationTime.toString());
			m_runningVersionUserName     = (runningVersionUserName     == null ? NOT_AVAILABLE : runningVersionUserName);
		}
		
		
		public String toString(){
			return formatString(m_projectName, m_compilationVersion, m_runningVersion, m_runningVersionCreationTime, m_runningVersionUserName, FORMATED_STRING_LENGTH);
		}
		
		public String getCompilationVersion(){
			return m_compilationVersion.toString();
		}
		
		public String getProjectName(){
			return m_projectName;
		}
		
		public String getRunningVersion(){
			return m_runningVersion.toString();
		}
		
		/**
		 * Pads with spaces and cuts to length, e.g. (abc, 5) gives "abc  " and longer text is
		 * truncated; length must not exceed the text's length plus 25, or substring throws.
		 */
		protected static String formatString(String column, int length){
			return (column + WHITE_SPACES).substring(0, length);
		}
		
		protected static String formatString(String projectName, Version compiled, Version running, String runningVersionCreationTime, String runningVersionUserName, int length){
			// Row layout: name in 20 columns, compiled version, marker (=, <, > or ?), running
			// version, each version padded to length, then the creation details only when they are
			// known.
			String retVal = formatString(projectName, 20);
			retVal += " | compiled: "+formatString(compiled.toString(), length);
			retVal += " | ";
			retVal += compiled.getCompareString(running);
			retVal += " | running: "+formatString(running.toString(), length);
			if (!runningVersionCreationTime.equals(NOT_AVAILABLE)){
				retVal += " [Created: \""+runningVersionCreationTime + "\" by: \"" + runningVersionUserName + "\"]";
			}
			retVal += "|";
			return retVal;
		}
	
		/**
		 * Null-safe equality: two nulls are equal, a null and a non-null are not.
		 */
		protected static boolean equals(Object o1, Object o2){
			if (o1 == null){
				return (o2 == null);
			}
			return o1.equals(o2);
		}
		
		public boolean sameCompilationAndRunningVersions(){
			// True only for identical version texts, two N/A values included.
			return equals(m_compilationVersion, m_runningVersion);
		}
		
		/**
		 * Orders rows by marker string only, so rows with the same marker compare equal whatever
		 * their names; anything that is not a ProjectEntry causes a ClassCastException.
		 */
		public int compareTo(Object o){
			ProjectEntry pe2 = (ProjectEntry)o;
			return
				m_compilationVersion.getCompareString(m_runningVersion).compareTo(
					pe2.m_compilationVersion.getCompareString(pe2.m_runningVersion)
				);
		}
	}

	/**
	 * A version string split on dots into tokens and compared token by token. It keeps the
	 * original text, the raw tokens, and a normalized form with leading zeros removed from numeric
	 * tokens.
	 */
	public static class Version implements Comparable{
 
		private static char DELIMITER = '.';
		private static String DELIMITER_STR = DELIMITER+"";

		/**
		 * N/A when built from null; toString and equals use this raw text.
		 */
		protected String m_version = null;
		/**
		 * Normalized text, e.g. 1.02.PR5 becomes 1.2.PR5.
		 */
		protected String m_asNumbers = null;
		/**
		 * Raw tokens as StringTokenizer returns them, empty ones dropped, so 1..02 gives [1, 02].
		 */
		protected String [] m_tokenArray = null;

		public Version (String version){
			if(version == null){
				m_version = NOT_AVAILABLE;
			} else {
				m_version = version;
			}
			// Same normalization as getProjectVersionAsNumbers, but it also fills m_tokenArray;
			// null input becomes N/A, a single non-numeric token.
			String retVal = m_version.startsWith(DELIMITER_STR) ? DELIMITER_STR : "";
			StringTokenizer st = new StringTokenizer(m_version, DELIMITER_STR);
			m_tokenArray = new String[st.countTokens()];
			String current = null;
			int i = 0;
			while(st.hasMoreTokens()){
				current = st.nextToken();
				m_tokenArray[i++] = current;
				try{
					retVal += Integer.parseInt(current)+DELIMITER_STR;
				} catch(NumberFormatException nfe){
					retVal += current+DELIMITER;
				}
			}
			// The length check lets an empty string pass through as empty instead of cutting a
			// character that is not there.
			retVal = m_version.endsWith(DELIMITER_STR) || (retVal.length() == 0) ? retVal : retVal.substring(0, retVal.length() - 1);
			m_asNumbers = retVal;
		}
		
		public String getAsNumbers(char delimiter){
			if (delimiter != DELIMITER){
				// Swaps the dots for another delimiter, e.g. '_' turns 1.2.PR5 into 1_2_PR5;
				// tokens never contain dots, so only separators change.
				return ((String)m_asNumbers).replace(DELIMITER, delimiter);
			} else {
				return m_asNumbers;
			}
		}
		
		public String getAsNumbers(){
			return m_asNumbers;
		}
		
		/**
		 * First two tokens normalized, e.g. 1.02.3 gives 1.2; with fewer than two tokens the whole
		 * normalized text is returned.
		 */
		public String getAsTwoDigits(){
			if (m_tokenArray.length > 1){
				return tryGetNumberAt(0)+"."+tryGetNumberAt(1);
			}
			return m_asNumbers;
		}
		
		public String getAsThreeDigits(){
			if (m_tokenArray.length > 2){
				return tryGetNumberAt(0)+"."+tryGetNumberAt(1)+"."+tryGetNumberAt(2);
			}
			return m_asNumbers;
		}
		
		public String getBuildNumber(){
			// The fourth token is treated as the build number; with fewer than four tokens an
			// empty string is returned.
			if (m_tokenArray.length > 3){
				return tryGetNumberAt(3);
			}
			return "";
		}
		
		public int getCountTokens(){
			return m_tokenArray.length;
		}
		
		/**
		 * Numeric tokens lose leading zeros (02 gives 2) and others come back unchanged; an index
		 * outside the token array throws ArrayIndexOutOfBoundsException.
		 */
		public String tryGetNumberAt(int index){
			try{
				return new Integer(m_tokenArray[index]).toString();
			} catch(NumberFormatException nfe){
				return m_tokenArray[index];
			}
		}
		
		/**
		 * Null marks a non-numeric token, which compareTo uses to tell numbers from text.
		 */
		public Integer getNumberAt(int index){
			try{
				return new Integer(m_tokenArray[index]);
			} catch(NumberFormatException nfe){
				return null;
			}
		}
		
		public String getTokenAt(int index){
			return m_tokenArray[index];
		}
		
		/**
		 * Marker for this version relative to version2: ? when either side is N/A, otherwise =, >
		 * or < from compareTo. E.g. 1.10 against 1.9 gives >, since 10 > 9 numerically.
		 */
		public String getCompareString(Version version2){
			if(m_version.equals(NOT_AVAILABLE) || version2.m_version.equals(NOT_AVAILABLE)){
				return "?";
			}
			int comparison = compareTo(version2);
			if (comparison == 0){
				return "=";
			} else if(comparison > 0){
				return ">";
			} else {
				return "<";
			}
		}
		
		public String toString(){
			return m_version;
		}

		/**
		 * Compares raw text only, so 1.2 and 1.02 are not equal here even though compareTo returns
		 * 0 for them.
		 */
		public boolean equals(Object o){
			if (o instanceof Version){
				return m_version.equals(((Version)o).m_version);
			}
			return false;
		}
		
		/**
		 * Compares token by token: numeric tokens as numbers,
		 * other tokens as strings.
		 */
		public int compareTo(Object o){
			Version version2 = (Version)o;
			// Arrays compare by identity here, so this shortcut returns 0 only when both sides
			// hold the same array, as when a Version is compared with itself.
			if (m_tokenArray.equals(version2.m_tokenArray)){
				return 0;
			}
			int minLength = Math.min(getCountTokens(), version2.getCountTokens());
			Integer num = null;
			Integer num2 = null;
			// Walks the common prefix: two numbers compare numerically, a number ranks above text
			// (1.2 > 1.PR), two texts compare as strings, and the first difference decides.
			for(int i=0; i<minLength; i += 1){
				num = getNumberAt(i);
				num2 = version2.getNumberAt(i);
				if (num == null){
					if (num2 != null){
						return -1;
					} else {
						int comp = getTokenAt(i).compareTo(version2.getTokenAt(i));
						if (comp != 0){
							return comp;
						}
					}
				} else {
					if (num2 != null){
						if (num.intValue() == num2.intValue()){
							continue;
						}
						return num.compareTo(num2);
					} else {
						return 1;
					}
				}
			}
			// Equal prefixes: the longer version is greater, e.g. 1.2 against 1.2.1 gives 2 - 3 =
			// -1.
			return getCountTokens() - version2.getCountTokens();
		}
	}
	
	/**
	 * Holds one Version parsed from the given text with the same null-to-N/A rule, and nothing
	 * else.
	 */
	public static class VersionRange{
		protected Version m_version = null;
		
		public VersionRange(String projectVersion){
			m_version = new Version(projectVersion);
		}
	}
	
	/**
	 * The text is parsed first, so a null version is checked as N/A.
	 */
	public static boolean isVersionInRangeOf(String version, String rangeList){
		return isVersionInRangeOf(new Version(version), rangeList);
	}
	
	public static boolean isVersionInRangeOf(Version version, String rangeList){
		// Ranges are split on commas and tested in order; the first range containing the version
		// returns true, an empty list returns false, and bounds are inclusive. E.g. 1.5 against
		// 1.0-1.4,2+ lies above 1.4 and below 2, so the result is false.
		StringTokenizer rangeSt = new StringTokenizer(rangeList, ",");
		String range = null;
		Version[] rangeVersionArray = null;
		while(rangeSt.hasMoreTokens()){
			range = rangeSt.nextToken();
			rangeVersionArray = getRangeAsVersions(range);
			if (
				(version.compareTo(rangeVersionArray[0]) >= 0) && 
				(version.compareTo(rangeVersionArray[1]) <= 0)
			){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Same list syntax as isVersionInRangeOf but with doubles; e.g. 3 against 1-3,5+ is true,
	 * since the bound 3 is inclusive.
	 */
	public static boolean isNumberInRangeOf(double number, String rangeList){
		StringTokenizer rangeSt = new StringTokenizer(rangeList, ",");
		String range = null;
		double[] rangeDoubleArray = null;
		while(rangeSt.hasMoreTokens()){
			range = rangeSt.nextToken();
			rangeDoubleArray = getRangeAsDoubles(range);
			if (
				(number >= rangeDoubleArray[0]) && 
				(number <= rangeDoubleArray[1])
			){
				return true;
			}
		}
		return false;
	}
	
	public static double [] getRangeAsDoubles(String range){
		// A single range must not contain commas; the list methods split on them before calling
		// here.
		if (range.indexOf(',') > -1){
			throw new IllegalArgumentException("',' are not allowed: " + range);
		}
		// * alone means every value; * together with anything else is rejected.
		if (range.indexOf('*') > -1){
			if (range.length() > 1){
				throw new IllegalArgumentException("* can't be with a number: " + range);
			} else {
				return new double[]{-Double.MAX_VALUE, Double.MAX_VALUE};
			}
		}
		double min = 0;
		double max = 0;
		int index0;
		// The first '-' splits the range: at the start it gives only an upper bound (-5 means up
		// to 5), at the end only a lower bound (3-), elsewhere both (2-4).
		if ((index0 = range.indexOf('-')) > -1){
			if (index0 == 0){
				min = -Double.MAX_VALUE;
				max = Double.parseDouble(range.substring(index0+1));
			} else
			if (index0 == (range.length() - 1)){
				min = Double.parseDouble(range.substring(0, index0));
				max = Double.MAX_VALUE;
			} else {
				min = Double.parseDouble(range.substring(0, index0));
				max = Double.parseDouble(range.substring(index0+1));
			}
		} else
		if ((index0 = range.indexOf('+')) > -1){
			if (range.length() == 1){
				throw new IllegalArgumentException("The format is <number>+ and not: " + range);
			} else
			if (index0 == (range.length() - 1)){
				min = Double.parseDouble(range.substring(0, index0));
				max = Double.MAX_VALUE;
			} else {
				throw new IllegalArgumentException("The format is <number>+ and not: " + range);
			}
		} else {
			// A bare number is a range of one value; text that is not a number throws
			// NumberFormatException from parseDouble.
			min = Double.parseDouble(range);
			max = min;
		}
		return new double[]{min, max};
	}

	/**
	 * Same syntax as getRangeAsDoubles but with Versions; open ends use single-token versions of
	 * Integer.MIN_VALUE and Integer.MAX_VALUE, which compareTo reads as numbers.
	 */
	public static Version [] getRangeAsVersions(String range){
		if (range.indexOf(',') > -1){
			throw new IllegalArgumentException("',' are not allowed: " + range);
		}
		if (range.indexOf('*') > -1){
			if (range.length() > 1){
				throw new IllegalArgumentException("* can't be with a number: " + range);
			} else {
				return new Version[]{new Version(Integer.MIN_VALUE+""), new Version(Integer.MAX_VALUE+"")};
			}
		}
		Version min = null;
		Version max = null;
		int index0;
		// E.g. 1.2-1.4 gives min 1.2 and max 1.4, while -1.4 gives the lowest int as min.
		if ((index0 = range.indexOf('-')) > -1){
			if (index0 == 0){
				min = new Version(Integer.MIN_VALUE+"");
				max = new Version(range.substring(index0+1));
			} else
			if (index0 == (range.length() - 1)){
				min = new Version(range.substring(0, index0));
				max = new Version(Integer.MAX_VALUE+"");
			} else {
				min = new Version(range.substring(0, index0));
				max = new Version(range.substring(index0+1));
			}
		} else
		if ((index0 = range.indexOf('+')) > -1){
			if (range.length() == 1){
				throw new IllegalArgumentException("The format is <number>+ and not: " + range);
			} else
			if (index0 == (range.length() - 1)){
				min = new Version(range.substring(0, index0));
				max = new Version(Integer.MAX_VALUE+"");
			} else {
				throw new IllegalArgumentException("The format is <number>+ and not: " + range);
			}
		} else {
			// min and max are the same object, so the range matches only versions comparing equal
			// to it, e.g. 1.02 matches 1.2.
			min = new Version(range);
			max = min;
		}
		return new Version[]{min, max};
	}
}
