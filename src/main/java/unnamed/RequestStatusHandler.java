/*
 * Turns counts of outstanding requests into busy, idle or failed displays. Each request raises the
 * count and shows busy. Idle or failed appears only when the last outstanding request ends, after
 * the delay if one is set.
 */
package unnamed;

import jaltatia.snmp.SNMP_Session;

public abstract class RequestStatusHandler implements SnmpHandler {
	public int busyCount = 0;
	public Delayer scheduler = new Delayer();
	public int delay = 0;
	public Runnable idleTask = new Runnable() {
		public void run() {
			showIdle();
		}
	};
	public Runnable failedTask = new Runnable() {
		public void run() {
			showFailed();
		}
	};
	public abstract void showBusy();
	public abstract void showIdle();
	public abstract void showFailed();
	public void setDelay(int d) {
		delay = d;
	}


	public synchronized void handleRequest(SNMP_Session s, SnmpRequest r) {
		busyCount++;
		
		if (delay > 0) {
			scheduler.cancel();
		}
		
		showBusy();
	}


	public synchronized void handleResponse(SNMP_Session s, SnmpRequest r, SnmpException exception) {
		// A response with nothing outstanding is ignored, so the count never drops below zero.
		if (busyCount == 0) {
			return;
		}
		busyCount--;
		if (busyCount == 0) {
			if (delay > 0) {
				scheduler.schedule(idleTask, delay);
			} else {
				showIdle();
			}
		}
	}

	public synchronized void handleError(SNMP_Session s, SnmpRequest r, SnmpException e) {
		if (busyCount == 0) {
			return;
		}
		busyCount--;
		if (busyCount == 0) {
			if (delay > 0) {
				scheduler.schedule(failedTask, delay);
			} else {
				showFailed();
			}
		}
	}
}
