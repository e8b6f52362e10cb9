/*
 * Wraps any object for drag-and-drop inside the same JVM, offering a single flavor for a local
 * object reference. getTransferData hands back the wrapped reference without checking which flavor
 * was asked for. If creating the flavor throws, the error is logged and dataFlavor stays null.
 */
package jaltatia.util;

import jaltatia.javalog.LogManager;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

/**
 * Title: DragableObject.java
 * 
 * Description: transferable wrapper passing an object reference within the JVM
 */

public class DragableObject implements Transferable 
{
	private DataFlavor dataFlavor;
	private Object reference;

	public DragableObject(Object o) 
	{
		reference = o;
		
		try {
            // This MIME type is the AWT type for passing an object reference within one JVM
            // without serializing it.
            dataFlavor = new DataFlavor("application/x-java-jvm-local-objectref");
        }
        catch (Exception e) {
            LogManager.getDefaultLog().error("Failed in: DragableObject.DragableObject ", e);
        }
    }   

	public DataFlavor[] getTransferDataFlavors() 
	{
        return new DataFlavor[] {dataFlavor};
    }
    
    public Object getTransferData(DataFlavor df)
        throws UnsupportedFlavorException, IOException 
    {
        return reference;
    }
    
    public boolean isDataFlavorSupported(DataFlavor df) 
    {
        return df.equals(dataFlavor);
    }

}
