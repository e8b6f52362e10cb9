package unnamed;

import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;

import java.awt.Component;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

public class DefaultControlListener implements ObjectPredicate, Predicate {
public boolean busy = false;
private static final Log log = LogManager.getLogger("jaltatia.table.edit.DefaultControlListener");

public Component parent = null;
public StringBuffer errors = new StringBuffer("");
public Vector requests = new Vector();
public EditableTableModel model = null;

/**
 * @param model  the model to apply the changes to
 */
public DefaultControlListener (EditableTableModel model) {
	this(model, null);
}


public DefaultControlListener (EditableTableModel model, Component parent) {
	setModel(model);
	setParent(parent);
}


/** 
 * It will accept any of the following objects:
 *  <ul>
 *  <li><code>ChangeRequest</code> that will be added to a list of requests to process at <code>finish()</code> time
 *  <li><code>Exception</code> that will be added to a <code>StringBuffer</code> of all errors up to that point (error text form)
 *  <li><code>String</code> that will be printed
 *  <li><code>"Finished"</code> which will trigger the <code>finish()</code> operation
 *  </ul>
 * When it receives a <code>"Finished"</code> string it will iterate its request list and attempt to 
 * apply them. The requests will be marked as done or failed.
 * 
 * Then the <code>Component</code> parent will have the collected list of errors, if any, displayed to the user
 * by way of a modal dialog.
 * 
 *@param o one of the accepted objects
 */
public boolean accepts(Object o) {	
	busy = true;
	// *** FINISHING TOUCHES ***
	if(o == "Finished") {
		finish();
		return true;
		
	// *** BUILD SERVER ERROR LIST ***
	} else if(o instanceof Exception) {
		return handleException((Exception) o);
		
	// *** BUILD REQUEST LIST ***
	} else if(o instanceof ChangeRequest) {
		return handleChangeRequest((ChangeRequest) o);
		
	// *** HANDLE STRING INPUT ***
	} else if(o instanceof String) {
		return handleString((String) o);
	}
	
	// Any other kind of object is ignored, but it is still reported as handled.
	return true;
}




/**
 * This is the hook method for simple string errors. The string is printed to stdout.
 * 
 * @param text the string object that is to be handled
 * @return boolean indicating that this was handled normally
 */
public boolean handleString(String text) {
	System.out.println(text);
	
	return true;
}

/**
 * This is the hook method for a change request item
 * OPERATION: <code>requests.add(chg)</code>
 * 
 * @param chg the <code>ChangeRequest</code> that we are operating with
 * @return boolean indicating that this was handled normally
 */
public boolean handleChangeRequest(ChangeRequest chg) {
	requests.add(chg);
	if (chg.getExtra() != null){
	}
	return true;
}

/**
 * This is the hook method for an Exception object
 * OPERATION: <code>errors.append(except.getMessage())</code>
 * 
 * @param except the <code>Exception</code> that we are handling
 * @return boolean indicating that this was handled normally
 */
public boolean handleException(Exception except) {
	// the header is only added once
	if (errors.length() == 0) {
		errors.append("The following error(s) ocurred:\n");
	}
	errors.append(except.getMessage() + "\n");
	// The message goes into the dialog text, and the full trace goes to the standard error stream.
	except.printStackTrace();

	return true;
}

/**
 * This is the hook method that finalizes all the routines to handle update()
 * OPERATION: <code>showResults(null)</code>
 *
 */
public void finish() {
	// synchronize with the event thread
	SwingUtilities.invokeLater(new Runnable(){
			// Requests and errors that arrive after this call but before the runnable runs go into
			// the same report, because showResults reads the lists only when it runs.
			public void run(){showResults(null);	}});
}

/**
 * Applies the collected requests and shows the collected errors.
 * 
 * @param o the notification Object
 */
public void showResults(Object o) {
	// *** APPLY ALL REQUESTS TO MODELS ***
	applyRequests(getModel(), requests);

	// *** SHOW THE ERROR STRING IF IT IS NON-EMPTY ***
	if(errors.length() != 0) {
		// *** APPLY COLLECTED ERROR ***
		JOptionPane.showMessageDialog(getParent(), errors);
	}
	
	// *** ALWAYS RESET AFTER OUR 'FINAL' REPORT ***
	reset();
}

/**
 *	Applies the change requests to the table model and marks each one done or failed.
 */
public static void applyRequests(EditableTableModel tableModel, Vector requests) {
	// Types 2 and 3 update a row and type 4 removes one. Requests of any other type are skipped
	// and keep status 1.
	for(int i = 0; i < requests.size(); i++) {
								
		// *** EXTRACT THE REQUEST FOR THIS ROW ***
		ChangeRequest req = (ChangeRequest)requests.get(i);
		
		switch(req.getType()) {
			case 2:
			case 3: {
				// *** POPULATE THE CACHED POSITION THIS CHANGE WENT INTO ***
				Object extra = req.getExtra();
				Object newValue = null;
				int index = -1;
				if(req.getKey() != null) {
					// The row is found by equals, first through the key and then through the
					// params. A null key or null params skips that lookup.
					index = tableModel.getRows().indexOf(req.getKey());
				}
				
				if(index == -1 && req.getParams() != null) {
					index = tableModel.getRows().indexOf(req.getParams());					
				}
				
				if(index == -1) {
					req.markFailed();	
					break;
				}
				
				if (extra != null && tableModel instanceof AbstractDataTableModel){
					// The list holds extra as its single element. The first row returned by
					// cacheRows replaces the matched row at the same index.
					Vector tmp = new Vector(Arrays.asList(extra));
					newValue = ((AbstractDataTableModel)tableModel).cacheRows(tmp).firstElement();
					tableModel.getRows().set(index, newValue);
				} else {
					newValue = tableModel.getRowAt(index);
				}
				
				// The row is marked with state 1 whether it was replaced or kept as it was.
				tableModel.setRowStatus(newValue, 1);							
				
				// *** THIS WAS A SUCCESSFUL CHANGE, SO MARK IT DONE ***
				req.markDone();
				
				break;
			}
			
			case 4: {
				boolean valid = false;

				// *** REMOVE THE ROW THIS CHANGE REFERS TO ***
				if(req.getKey() != null) {
					// Vector.remove removes only the first equal row and returns false when none
					// matches. Params is tried only when the key removed nothing.
					valid = tableModel.getRows().remove(req.getKey());
				}
				
				if(valid == false && req.getParams() != null) {
					valid = tableModel.getRows().remove(req.getParams());					
				}
				
				if(valid == false) {
					req.markFailed();
					if (log.isDebugEnabled()) {
						log.error("Failed to remove from tableModel the request "+req);
					}
					break;
				}
				
				// *** THIS WAS A SUCCESSFUL CHANGE, SO MARK IT DONE ***
				req.markDone();			
				break;
			}
		}
	}
}

/**
 *	Clears the collected requests and errors.
 */
public void reset() {
	requests.clear();
	// A new buffer is created rather than clearing the old one, so a buffer already passed to a
	// dialog keeps its text.
	errors = new StringBuffer("");
}

/*
 * ACCESSORS
 */
public Component getParent() {
	return parent;
}
public EditableTableModel getModel() {
	return model;
}


public void setModel(EditableTableModel model) {
	this.model = model;
}


public void setParent(Component parent) {
	this.parent = parent;
}


}
