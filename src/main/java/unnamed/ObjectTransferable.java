/*
 * Wraps any object for drag and drop under a single JVM-local object-reference flavor, so a drop
 * target in the same JVM receives the object itself.
 */
package unnamed;

import jaltatia.javalog.LogManager;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

public class ObjectTransferable implements Transferable {
    private DataFlavor flavor;
    private Object data;
    
    public ObjectTransferable(Object tree) {
        data = tree;
        try {
            // If the flavor cannot be created, the error is logged and flavor stays null.
            flavor = new DataFlavor("application/x-java-jvm-local-objectref");
        } catch (Exception e) {
            LogManager.getDefaultLog().error("Failed in: DragableObject.DragableObject ", e);
        }
    }
    
    public DataFlavor[] getTransferDataFlavors() {
        DataFlavor[] flavors = new DataFlavor[1];
        flavors[0] = flavor;
        return flavors;        
    }
    
    /**
     * The requested flavor is not checked; the same object is returned for any flavor.
     */
    public Object getTransferData(DataFlavor dataFlavor) throws UnsupportedFlavorException, IOException {
        return data;
    }
    
    public boolean isDataFlavorSupported(DataFlavor dataFlavor) {
        return dataFlavor.equals(flavor);
    }
}
