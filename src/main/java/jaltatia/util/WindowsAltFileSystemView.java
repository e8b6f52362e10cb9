package jaltatia.util;

import java.io.File;
import java.io.IOException;

import javax.swing.filechooser.FileSystemView;

/**
 * FileSystemView for Windows: the drive letters are the roots and new folders are
 * named "New Folder", "New Folder (2)", ... like the Windows shell does.
 */
public class WindowsAltFileSystemView extends FileSystemView {

	public boolean isRoot(File f){
		return f != null && f.isAbsolute() && f.getParentFile() == null;
	}

	public File createNewFolder(File containingDir) throws IOException {
		if (containingDir == null) throw new IOException("Containing directory is null:");
		File newFolder = new File(containingDir, "New Folder");
		for (int i = 2; newFolder.exists(); i++){
			newFolder = new File(containingDir, "New Folder (" + i + ")");
		}
		if (!newFolder.mkdir()) throw new IOException("Directory cannot be created: " + newFolder.getAbsolutePath());
		return newFolder;
	}

	public boolean isHiddenFile(File f){
		return f.isHidden();
	}

	public File[] getRoots(){
		return File.listRoots();
	}
}
