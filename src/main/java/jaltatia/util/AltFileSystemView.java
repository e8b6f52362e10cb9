/*
 * A FileSystemView that forwards root checks, hidden-file checks, folder creation and root listing
 * to a delegate chosen once in the constructor: a WindowsAltFileSystemView on Windows and the
 * platform default view elsewhere. All other FileSystemView methods keep their inherited behaviour
 * and are not forwarded.
 */
package jaltatia.util;

import jaltatia.javalog.LogManager;

import java.io.File;
import java.io.IOException;

import javax.swing.filechooser.FileSystemView;

/**
 * This is a "Wrapper" FileSystemView class which uses FileSystemView except on Windows systems
 * where we use WindowsAltFileSystemView
 */
public class AltFileSystemView extends FileSystemView {
	
	protected FileSystemView m_fileSystemView = null;

    public AltFileSystemView()
	{
		if (isWindows()) {
			if(LogManager.getDefaultLog().isDebugEnabled())
				LogManager.getDefaultLog().debug("=============== creating WindowsAltFileSystemView");
			//Windows method - Create a file system view
			m_fileSystemView = new WindowsAltFileSystemView();
		} else {
			if(LogManager.getDefaultLog().isDebugEnabled())
				LogManager.getDefaultLog().debug("=============== calling getFileSystemView");
			m_fileSystemView = FileSystemView.getFileSystemView();
		}
	}
	
    /**
     * Detects Windows by the backslash path separator rather than by the operating system name.
     */
    protected boolean isWindows()
    {
       return (File.separatorChar == '\\');
    }

    public boolean isRoot(File f)
    {
        return m_fileSystemView.isRoot(f);
    }

    public File createNewFolder(File containingDir)
        throws IOException
    {
        return m_fileSystemView.createNewFolder(containingDir);
    }

    public boolean isHiddenFile(File f)
    {
        return m_fileSystemView.isHiddenFile(f);
    }

    public File[] getRoots()
    {
        return m_fileSystemView.getRoots();
    }

}
