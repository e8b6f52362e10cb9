/*
 * Caches the result of one SNMP inspection of a single OID on one target and passes it to every
 * listener that asks for it. submit either reuses the last result or queues the caller while a
 * request is in flight, and otherwise hands this object to the shipper. The shipper reports back
 * through onVarBind or onError, which store the outcome and schedule run on a shared pool. run
 * drains the waiter list and notifies each listener. Shared fields are guarded by this object's
 * monitor.
 */
package unnamed;

import java.util.Vector;

public class SnmpInspectionClerk implements Runnable, PduResponseListener {
	static {
		// Registers the pool that every execute call below names; the name must match it exactly.
		ThreadResource.createPool("SnmpInpectionClerkPool", PduResponseListener.defaultValue, 5);
	}

	private SnmpShipper sender;
	/**
	 * Largest timestamp passed to submit; isExpired scales its expiry age from it.
	 */
	private long latestTimestamp = 0;
	private Connection target;
	private int retryCount;
	private int timeout;
	private byte pduType;
	private String oid;
	/**
	 * Wall-clock millis of the last reply or error; it stays 0 until the first one, which keeps
	 * isExpired false.
	 */
	private long responseTime;
	/**
	 * Pairs of listener and Integer client handle; run drains them.
	 */
	private Vector waiters;
	private boolean pending;
	private long pendingSince;
	private boolean succeeded;
	private int errorStatus;
	private PduVarBind result;

	public SnmpInspectionClerk(
			SnmpShipper sender,
			Connection target,
			int retryCount,
			int timeout,
			byte pduType,
			String oid) {
		if (Log2.getLogger().isEnabled(4)) {
			Log2.getLogger()
					.trace(
							"SnmpInspectionClerk("
									+ sender
									+ ","
									+ target.getAddress()
									+ ","
									+ target.getPort()
									+ ","
									+ retryCount
									+ ","
									+ timeout
									+ ","
									+ pduType
									+ ","
									+ oid
									+ ") : ENTERING");
		}
		this.sender = sender;
		this.target = target;
		this.retryCount = retryCount;
		this.timeout = timeout;
		this.pduType = pduType;
		this.oid = oid;
		setPending(false);
		waiters = new Vector();

		if (Log2.getLogger().isEnabled(4)) {
			Log2.getLogger()
					.trace(
							"SnmpInspectionClerk("
									+ sender
									+ ","
									+ target.getAddress()
									+ ","
									+ target.getPort()
									+ ","
									+ retryCount
									+ ","
									+ timeout
									+ ","
									+ pduType
									+ ","
									+ oid
									+ ") : LEAVING");
		}
	}

	public synchronized boolean isExpired() {
		checkTimeout();
		// maxAge is the larger of the two bounds; e.g. factor 2 and latestTimestamp 5000 give
		// 10000, which beats a floor of 3 (3000 ms).
		long maxAge =
				JSnmpConfig.cacheExpireFactor * latestTimestamp
						> JSnmpConfig.cacheExpireFloor * 1000
						? JSnmpConfig.cacheExpireFactor * latestTimestamp
						: JSnmpConfig.cacheExpireFloor * 1000;

		return !pending && responseTime != 0 && responseTime + maxAge < System.currentTimeMillis();
	}

	/**
	 * Turns a request pending longer than 60000 + timeout ms (65 s for a 5000 timeout) into error
	 * 112, so waiters are released even if no reply comes.
	 */
	private void checkTimeout() {
		if (pending && (System.currentTimeMillis() - pendingSince) > 60000 + timeout) {
			onError(112);
			setPending(false);
		}
	}

	private void setPending(boolean value) {
		if (value == true) {
			pending = true;
			pendingSince = System.currentTimeMillis();
		} else {
			pending = false;
		}
	}

	public synchronized void submit(ItemChangeListener listener, int clientHandle, long timeStamp) {
		if (timeStamp > latestTimestamp) {
			latestTimestamp = timeStamp;
		}
		if (!pending) {
			// Reuses the stored outcome when timeStamp is nonzero and fewer than responseTime
			// millis have passed since it; a timeStamp of 0 always starts a new request.
			if (timeStamp != 0 && (System.currentTimeMillis() - timeStamp) < responseTime) {
				if (Log2.getLogger().isEnabled(4)) {
					Log2.getLogger().debug("Cache HIT for OID: " + oid);
				}
				waiters.addElement(new Pair(listener, new Integer(clientHandle)));
				/*
				 * deliver result in another thread...
				 */
				ThreadResource.execute("SnmpInpectionClerkPool", this);
			} else {
				if (Log2.getLogger().isEnabled(4)) {
					Log2.getLogger().debug("Cache MISS for OID: " + oid);
				}
				/*
				 * go do a real inspection
				 */
				setPending(true);
				sender.shipInspector(this, target, retryCount, timeout, pduType, oid);
				waiters.addElement(new Pair(listener, new Integer(clientHandle)));
			}
		} else {
			/*
			 * wait for the pending inspection...
			 */
			waiters.addElement(new Pair(listener, new Integer(clientHandle)));
		}
	}

	public synchronized void onVarBind(PduVarBind value) {
		responseTime = System.currentTimeMillis();
		succeeded = true;
		setPending(false);
		result = value;

		/*
		 * deliver result in another thread...
		 */
		ThreadResource.execute("SnmpInpectionClerkPool", this);
	}

	public synchronized void onError(int error) {
		responseTime = System.currentTimeMillis();
		succeeded = false;
		setPending(false);
		errorStatus = error;

		/*
		 * deliver result in another thread...
		 */
		ThreadResource.execute("SnmpInpectionClerkPool", this);
	}

	/**
	 * Copies and clears the waiters under the lock, then notifies them without holding it. Each
	 * queued waiter is told once, and an empty list notifies nobody.
	 */
	public void run() {
		if (Log2.getLogger().isEnabled(4)) {
			Log2.getLogger().trace("SnmpInspectionClerk.run(): job started");
		}
		ItemChangeListener listener;
		Pair[] somePairs = null;
		int error;
		boolean success;

		synchronized (this) {
			/*
			 * extract everything from the shared data structure
			 */
			somePairs = new Pair[waiters.size()];
			waiters.copyInto(somePairs);
			waiters.removeAllElements();
			error = errorStatus;
			success = succeeded;
		}
		// On success each waiter gets onItemChanged with the stored varbind; on failure it gets
		// onItemMoved with the error code.
		if (success) {
			/*
			 * Deliver value...
			 */
			for (int i = 0; i < somePairs.length; i++) {
				listener = (ItemChangeListener) somePairs[i].first;
				listener.onItemChanged((Integer) somePairs[i].second, result);
			}
		} else {
			/*
			 * Deliver error state...
			 */
			for (int i = 0; i < somePairs.length; i++) {
				listener = (ItemChangeListener) somePairs[i].first;
				listener.onItemMoved((Integer) somePairs[i].second, error);
			}
		}
		if (Log2.getLogger().isEnabled(4)) {
			Log2.getLogger().trace("SnmpInspectionClerk.run(): job finished");
		}
	}
}
