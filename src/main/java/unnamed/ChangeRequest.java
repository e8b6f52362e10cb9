package unnamed;

/**
 * This class represents a request for change to a model. These are gathered
 * by listeners and applied to the model when they are finished.
 *  
 *  The message has both a key and a param list to identify and carry the payload
 *  of the change.
 */
public class ChangeRequest {
public int type;
public Object key;
public Object params;
public int status;
/**
 * Optional replacement row data. When it is set, applyRequests caches it and puts it in the table
 * in place of the matched row.
 */
public Object extra = null;

public ChangeRequest(int t, Object k, Object p) {
	type = t;
	setKey(k);
	setParams(p);
	// Every new request starts in status 1; applyRequests later moves it to 3 through markFailed
	// or to 4 through markDone.
	status = 1;
}

/*
 * ACCESSORS
 */
public int getType() {
	return type;
}

public Object getKey() {
	return key;
}

public Object getParams() {
	return params;
}

public int getStatus() {
	return status;
}

/*
 * MUTATORS
 */
public void setParams(Object params) {
	this.params = params;
}


public void setKey(Object key) {
	this.key = key;
}

/*
 * METHODS
 */
public void setStatus(int status) {
	this.status = status;
}

public void markFailed() {
	setStatus(3);
}

public void markDone() {
	setStatus(4);
}

public String toString() {
	return ("ChangeRequest "+getType()+" key - "+getKey()+" params - "+getParams()+" status "+getStatus());
}
public Object getExtra() {
	return extra;
}
public void setExtra(Object extra) {
	this.extra = extra;
}


}
