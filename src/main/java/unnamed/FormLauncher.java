/*
 * Base for launchers that open one kind of frame in a controller view. launch first checks the
 * active frame, then searches the open frames with canHandle, and only then calls createNew.
 * Whatever frame it gets is shown asynchronously. Subclasses supply canHandle and createNew, and
 * usually build them on getSingleSelection.
 */
package unnamed;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Vector;

 public abstract class FormLauncher { 
 	public GetSetItem launch(DmControllerView port, boolean show, boolean prompt) {

		// An active frame that the launcher can handle is returned as is and is not re-shown. Any
		// other active frame must agree to close when prompting, or launch gives up and returns
		// null.
		GetSetItem frame = port.getActiveFrame();
		if (frame != null) {
		    if (canHandle(frame, port))
                return frame;
		    else if (prompt && !port.canClose(frame))
		        return null;
        }
		
		// Existing frames are preferred over new ones, so repeated launches for the same selection
		// reuse one frame when canHandle matches it.
		frame = findExisting(port);
        if(frame==null)
 		    frame = createNew(port);
				    
 	    // A null from createNew, for example with no usable selection, shows nothing and returns
 	    // null.
 	    if (frame != null)
            port.showFrameAsync(frame, show);
 	    
        return frame;
 	}
 	
 	public GetSetItem launch(DmControllerView port, boolean show) {
        return launch(port, show, true);
 	}
 	
 	public GetSetItem findExisting(DmControllerView port) {
 	    // Requires getOpenFrames to return a HashSet. Its iteration order is unspecified, so when
 	    // several frames match, which one is returned is not fixed.
 	    Iterator it = ((HashSet) port.getOpenFrames()).iterator();
 	    while (it.hasNext()) {
 	        GetSetItem frame = (GetSetItem) it.next();
 	        if (canHandle(frame, port))
 	            return frame; 	        
 	    }
 	    return null;
 	}
 	
 	public abstract boolean canHandle(GetSetItem g, DmControllerView port);
 	
 	public abstract GetSetItem createNew(DmControllerView port);
 	
 	/**
 	 * Obtain the single selected element, if any, or null if none or multiple
 	 * elements are selected.
 	 */
 	public static Object getSingleSelection(DmControllerView port) {
 	    Vector temp = new Vector(port.getSelection().getSelectedItems());
	    
	    // Both an empty selection and a selection of two or more items give null, so callers
	    // cannot tell them apart.
	    if (temp.size() != 1)
	        return null;
	    
		return temp.elementAt(0);
 	}
 }
