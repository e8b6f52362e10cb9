/*
 * Packs oid requests into PduRequest shipments and hands them to an SnmpLoadingDock. The
 * atomic-get, modifier and inform methods each build one shipment per call and send it at once;
 * modifier batches that overflow are split when not atomic. shipInspector instead batches single
 * requests that share a session key, PDU type, timeout and retries into an open invoice kept in a
 * table and queued with its creation time. A thread started by the constructor takes queue
 * entries, waits out JSnmpConfig.bufferDelay, drops the invoice from the table and sends it,
 * synchronizing on this object like every enqueueing method.
 */
package unnamed;

import java.util.Hashtable;

/**
 * Requests are queued up, grouped by destination, and sent from a dedicated
 * thread.
 */
public class SnmpShipper implements Runnable {

    /**
     * Batch key to the invoice shipInspector may still add bindings to; an entry leaves when run()
     * sends it, or is replaced when a newer invoice for the same key is created.
     */
    private Hashtable m_cInvoiceTable;
    /**
     * Entries are Pair(long[] {creation millis}, Pair(batch key, PduRequest)), or the Pair(null,
     * null) that shutdown() pushes.
     */
    private RingBuffer m_cInvoicesQueue;
    /**
     * run() keeps looping only while it executes on this thread.
     */
    private Thread m_cExecutionThread;
    private SnmpLoadingDock m_cLoadingDock;
    /**
     * Checked after every entry taken from the queue; once set, run() returns on the next entry.
     */
    private boolean m_bShutdownRequested = false;

    /**
     * Constructor that accepts a SnmpLoadingDock instance to  dispatch shipments to
     */
    public SnmpShipper(SnmpLoadingDock cLoadingDock) {
        m_cLoadingDock = cLoadingDock;
        m_cInvoiceTable = new Hashtable();
        m_cInvoicesQueue = new RingBuffer(50, 50);
        // The consumer starts as soon as the object is built, so queued invoices ship without any
        // further call.
        m_cExecutionThread = new Thread(this, "SnmpShipper");
        m_cExecutionThread.start();
    }

    /**
     * Batches up a new atomic shipment for dispatch.
     */
    public synchronized void shipAtomicInspectors(PduResponseListener[] oCallbacks,
                                                  Connection cSession, int oTimeout, int oRetries, byte oPduType, String[] oObjects) {

        // Create the shipping container.
        int lInvoiceId = 0;
        PduRequest cShipment = null;
        // Sent straight to the loading dock at the end of this method, bypassing the invoice
        // table, queue and buffer delay that shipInspector uses.
        cShipment = new PduRequest(cSession, oTimeout, oRetries, oPduType,
            lInvoiceId, 0, false, oObjects.length);

        // Build the packing list.
        for (int lObjects = 0; lObjects < oObjects.length; lObjects++) {
            //try to parse oid
            String strOid = oObjects[lObjects];
            try {
                // Names beginning with a letter are rejected. An empty string makes charAt throw
                // and a null entry throws NullPointerException; both land in the catch below with
                // the same result.
                if (Character.isLetter(strOid.charAt(0))) {
                    strOid = null;
                }
                if (strOid == null) {
                    if (Log2.getLogger()
                         .isEnabled(4)) {
                        Log2.getLogger()
                             .debug("SnmpShipper.shipAtomicInspectors() : no such name");
                    }
                    // Every callback gets 2, the errNoSuchName value in SnmpErrors, and nothing is
                    // sent, so one bad name fails the whole request, including objects already
                    // packed.
                    for (int lCallbacks = 0; lCallbacks < oCallbacks.length; lCallbacks++) {
                        oCallbacks[lCallbacks].onError(2);
                    }
                    return;

                }
            } catch (Exception iParseErr) {
                if (Log2.getLogger()
                     .isEnabled(4)) {
                    Log2.getLogger()
                         .debug("SnmpShipper.shipAtomicInspectors(...) : error resolving name " +
                            strOid + ": " + iParseErr.getMessage());
                }
                for (int lCallbacks = 0; lCallbacks < oCallbacks.length; lCallbacks++) {
                    oCallbacks[lCallbacks].onError(2);
                }
                return;
            }
            try {
                // Callbacks are matched to objects by index, so oCallbacks must be at least as
                // long as oObjects.
                cShipment.addBinding(oCallbacks[lObjects], strOid,
                    (byte) 5, null);
            } catch (PackingException iPackingErr) {
                // Bail out if there is no room in the packet.
                for (int lCallbacks = 0; lCallbacks < oCallbacks.length; lCallbacks++) {
                    // 1 is the errTooBig value; a packing failure fails all callbacks and no
                    // partial shipment goes out.
                    oCallbacks[lCallbacks].onError(1);
                }
                return;
            }
        }

        // Send the shipment.
        m_cLoadingDock.sendTracked(cShipment);
    }

    /**
     * Batches up a new shipment for dispatch.
     */
    public synchronized void shipModifiers(PduResponseListener[] oCallbacks,
                                           Connection cSession, int oTimeout, int oRetries, boolean oAtomic,
                                           String[] oObjects, byte[] oTypes, Object[] oValues, int oStart) {

        // Create the shipping container.
        int lInvoiceId = 0;
        PduRequest cShipment = null;
        // The second-to-last argument is !oAtomic, and capacity is the full array length even when
        // this call starts part way through at oStart.
        cShipment = new PduRequest(cSession, oTimeout, oRetries, (byte) -93,
            lInvoiceId, 0, !oAtomic, oObjects.length);

        // Build the packing list.
        boolean bOneOk = false;
        // oStart is 0 from outside callers; the recursive calls below raise it to resume with the
        // objects that did not fit.
        for (int lObjects = oStart; lObjects < oObjects.length; lObjects++) {

            // Try and parse oid.
            String strOid = oObjects[lObjects];
            try {
                if (Character.isLetter(strOid.charAt(0))) {
                    strOid = null;
                }
                if (strOid == null) {
                    if (Log2.getLogger()
                         .isEnabled(4)) {
                        Log2.getLogger()
                             .debug("SnmpShipper.shipModifiers() : no such name");
                    }
                    // Only callbacks from oStart on are failed; objects before oStart belong to a
                    // calling frame, which still sends its own shipment after this returns.
                    for (int lCallbacks = oStart; lCallbacks < oCallbacks.length; lCallbacks++) {
                        oCallbacks[lCallbacks].onError(2);
                    }
                    return;
                }
            } catch (Exception iParseErr) {
                if (Log2.getLogger()
                     .isEnabled(4)) {
                    Log2.getLogger()
                         .debug("SnmpShipper.shipModifiers(...) : error resolving name " +
                            strOid + ": " + iParseErr.getMessage());
                }
                for (int lCallbacks = oStart; lCallbacks < oCallbacks.length; lCallbacks++) {
                    oCallbacks[lCallbacks].onError(2);
                }
                return;
            }
            try {
                cShipment.addBinding(oCallbacks[lObjects], strOid,
                    oTypes[lObjects], oValues[lObjects]);
                // Records that this shipment holds at least one binding.
                bOneOk = true;
            } catch (PackingException iPackingErr) {
                // Bail out if there is no room in the packet.
                if (oAtomic) {
                    // An atomic set cannot be split, so every callback from oStart gets 1 and
                    // nothing from this frame is sent.
                    for (int lCallbacks = oStart; lCallbacks < oCallbacks.length; lCallbacks++) {
                        oCallbacks[lCallbacks].onError(1);
                    }
                    return;
                }
                else {
                    // Example: five objects, oStart 0, room for three. Objects 0 to 2 pack, object
                    // 3 throws, and since 3 is not oStart the call recurses from 3, which packs 3
                    // and 4 and sends them; this frame then breaks and sends 0 to 2, so the
                    // recursive shipment goes out first.
                    if (lObjects == oStart) {
                        oCallbacks[lObjects].onError(1);
                        // An object that does not fit even into an empty shipment gets 1 alone and
                        // is skipped; if it was the last, the recursive call packs and sends
                        // nothing.
                        shipModifiers(oCallbacks, cSession, oTimeout,
                            oRetries, oAtomic, oObjects, oTypes, oValues,
                            lObjects + 1);
                    }
                    else {
                        // Java monitors are reentrant, so this synchronized recursive call runs on
                        // the same thread without blocking.
                        shipModifiers(oCallbacks, cSession, oTimeout,
                            oRetries, oAtomic, oObjects, oTypes, oValues,
                            lObjects);
                    }
                    // The remaining objects went out in another shipment.
                    break;
                }
            }
        }

        // Send the shipment.
        if (bOneOk) {
            // bOneOk stays false when oStart is at or past the end, or when the first object
            // overflowed and was handed off, leaving nothing here to send.
            m_cLoadingDock.sendTracked(cShipment);
        }

    }

    /**
     * Batches up a new shipment for dispatch.
     */
    public synchronized void shipInform(PduResponseListener[] oCallbacks,
                                        Connection cSession, int oTimeout, int oRetries, String[] oObjects,
                                        byte[] oTypes, Object[] oValues) throws IllegalArgumentException {
        // Create the shipping container.
        int lInvoiceId = 0;
        PduRequest cShipment = null;
        // Built and sent within this call like shipAtomicInspectors, with its own fixed PDU type
        // byte and the same all-or-nothing error handling.
        cShipment = new PduRequest(cSession, oTimeout, oRetries,
            (byte) -90, lInvoiceId, 0, false,
            oObjects.length);

        // Build the packing list.
        for (int lObjects = 0; lObjects < oObjects.length; lObjects++) {
            //try to parse oid
            String strOid = oObjects[lObjects];
            try {
                // Same name rule as above: a leading letter, an empty string or a null entry fails
                // every callback with 2.
                if (Character.isLetter(strOid.charAt(0))) {
                    strOid = null;
                }
                if (strOid == null) {
                    if (Log2.getLogger()
                         .isEnabled(4)) {
                        Log2.getLogger()
                             .debug("SnmpShipper.shipInform() : no such name");
                    }
                    for (int lCallbacks = 0; lCallbacks < oCallbacks.length; lCallbacks++) {
                        oCallbacks[lCallbacks].onError(2);
                    }
                    return;
                }

            } catch (Exception iParseErr) {
                if (Log2.getLogger()
                     .isEnabled(4)) {
                    Log2.getLogger()
                         .debug("SnmpShipper.shipInform(...) : error resolving name " +
                            strOid + ": " + iParseErr.getMessage());
                }
                for (int lCallbacks = 0; lCallbacks < oCallbacks.length; lCallbacks++) {
                    oCallbacks[lCallbacks].onError(2);
                }
                return;
            }
            try {
                // oTypes and oValues are read at the object's index, so both arrays must be at
                // least as long as oObjects.
                cShipment.addBinding(oCallbacks[lObjects], strOid,
                    oTypes[lObjects], oValues[lObjects]);

            } catch (PackingException iPackingErr) {
                // Bail out if there is no room in the packet.
                for (int lCallbacks = 0; lCallbacks < oCallbacks.length; lCallbacks++) {
                    // Any packing failure fails every callback with 1; no partial inform is sent.
                    oCallbacks[lCallbacks].onError(1);
                }
                return;
            }
        }

        // Send the shipment.
        m_cLoadingDock.sendTracked(cShipment);
    }

    /**
     * Batches up a new single-object shipment for dispatch.
     */
    public synchronized void shipInspector(PduResponseListener oCallback,
                                           Connection cSession, int oTimeout, int oRetries, byte oPduType, String oObject) {
        if (Log2.getLogger()
             .isEnabled(4)) {
            Log2.getLogger()
                 .info("SnmpShipper.shipInspector() : ENTERING");
        }
        try {
            // Becomes true when no open invoice can take this binding and a new one must be
            // created.
            boolean bEmptyInvoice = false;
            String strOid = null;
            strOid = oObject;
            //try to parse oid
            try {
                // Same name rule as the batch methods, but only this one callback is failed.
                if (Character.isLetter(strOid.charAt(0))) {
                    strOid = null;
                }
                if (strOid == null) {
                    if (Log2.getLogger()
                         .isEnabled(4)) {
                        Log2.getLogger()
                             .debug("SnmpShipper.shipInspector() : no such name");
                    }
                    oCallback.onError(2);
                    return;
                }

            } catch (Exception iParseErr) {
                if (Log2.getLogger()
                     .isEnabled(4)) {
                    Log2.getLogger()
                         .debug("SnmpShipper.shipInspector(...) : error resolving name " +
                            strOid + ": " + iParseErr.getMessage());
                }
                oCallback.onError(2);
                return;
            }

            // Create the shipping container.
            // Look for existing invoice.
            String strInvoiceKey = ((AbstractSnmpSession) cSession).getKey() + ":" + oPduType +
                ":" + oTimeout + ":" + oRetries;
            PduRequest cShipment = null;
            // The key joins the session key, PDU type, timeout and retries with colons, so only
            // requests agreeing on all four share a PDU; two requests differing only in retries
            // get separate invoices.
            cShipment = (PduRequest) m_cInvoiceTable.get(
                strInvoiceKey);
            if (cShipment != null) {
                // Update batched invoice.
                try {
                    // An invoice found here is queued but not yet sent: run() removes it from the
                    // table under this same monitor before sending, so no binding is added after
                    // it leaves.
                    cShipment.addBinding(oCallback, strOid, (byte) 5,
                        null);
                    if (Log2.getLogger()
                         .isEnabled(4)) {
                        Log2.getLogger()
                             .debug("SnmpShipper.shipInspector(...) : PDU Packing for " +
                                oObject);
                    }
                } catch (PackingException iPackingErr) {
                    // Bail out if there is no room in the packet.
                    bEmptyInvoice = true;
                    if (Log2.getLogger()
                         .isEnabled(4)) {
                        Log2.getLogger()
                             .info(
                                "SnmpShipper.shipInspector(...) : FULL Invoice");
                    }
                }
            }
            else {
                bEmptyInvoice = true;
                if (Log2.getLogger()
                     .isEnabled(4)) {
                    Log2.getLogger()
                         .debug("SnmpShipper.shipInspector(...) : NOT PDU Packing for " +
                            oObject);
                }
            }

            if (bEmptyInvoice) {
                // Create a new invoice and
                int lInvoiceId = 0;
                // A fresh invoice gets capacity 1 and the true flag; when the old one was full it
                // stays queued and run() still sends it, only its table entry is replaced.
                cShipment = new PduRequest(cSession, oTimeout, oRetries,
                    oPduType, lInvoiceId, 0, true, 1);

                // Add the varbinding.
                try {
                    cShipment.addBinding(oCallback, strOid, (byte) 5,
                        null);
                } catch (PackingException iPackingErr) {
                    // Bail out if there is no room in the packet.
                    oCallback.onError(1);
                    // A request too big even for an empty invoice gets 1 and nothing is stored.
                    return;
                }

                // Batch up the shipment.
                long[] lTicks = new long[] { System.currentTimeMillis()};
                // The table entry lets later requests join this invoice; the queue entry, stamped
                // with the creation time, is what run() ships.
                m_cInvoiceTable.put(strInvoiceKey, cShipment);
                m_cInvoicesQueue.put(new Pair(lTicks,
                    new Pair(strInvoiceKey, cShipment)));
            }
        } finally {
            if (Log2.getLogger()
                 .isEnabled(4)) {
                Log2.getLogger()
                     .info("SnmpShipper.shipInspector() : LEAVING");
            }
        }
    }

    /**
     * Do any clean up before losing all references to this object.
     */
    public synchronized void shutdown() {
        if (Log2.getLogger()
             .isEnabled(4)) {
            Log2.getLogger()
                 .info("Shutting down SnmpShipper..");
        }
        // run() checks this flag after every take, so the next entry it takes ends the thread,
        // even a real invoice queued earlier; the Pair(null, null) makes sure there is an entry to
        // take.
        m_bShutdownRequested = true;
        m_cInvoicesQueue.put(new Pair(null, null));
    }

    /**
     * Waits for invoice entries in a thread dedicated to shipping.  This
     * thread is not synchronized, while the enqueueing side is.
     */
    public void run() {
        if (Log2.getLogger()
             .isEnabled(4)) {
            Log2.getLogger()
                 .info("Starting SnmpShipper..");
        }
        try {
            // Each pass takes one entry, waits out its buffer delay, releases its table entry and
            // sends it; failures other than ThreadDeath are logged and the loop goes on.
            Object oInvoice = null;
            PduRequest cShipment = null;
            long lWaitLeft = 0;

            // Send invoices until the world comes to an end.
            while (m_cExecutionThread == Thread.currentThread()) {
                try {
                    // Get the next invoice number entry.
                    oInvoice = null;
                    // Takes repeatedly until a non-null entry arrives.
                    while ((oInvoice == null)) {
                        if (Log2.getLogger()
                             .isEnabled(4)) {
                            Log2.getLogger()
                                 .debug("SnmpShipper.run() : blocking on m_cInvoicesQueue.remove");
                        }
                        oInvoice = m_cInvoicesQueue.take();
                        if (Log2.getLogger()
                             .isEnabled(4)) {
                            Log2.getLogger()
                                 .debug("SnmpShipper.run() : removed from m_cInvoicesQueue");
                        }
                    }
                    // If this is the shutdown entry, then exit normally
                    if (m_bShutdownRequested) {
                        if (Log2.getLogger()
                             .isEnabled(4)) {
                            Log2.getLogger()
                                 .debug("SnmpShipper caught shutdown request..");
                        }
                        return;
                    }

                    // Example: an invoice created at 1000 ms with bufferDelay 200 and taken at
                    // 1050 ms sleeps 150 ms, giving later shipInspector calls time to add
                    // bindings; one taken at 1300 ms is sent at once.
                    if (JSnmpConfig.bufferDelay > 0) {
                        // Wait for the next buffer tick.
                        lWaitLeft = ((long[]) ((Pair) oInvoice).first)[0] +
                            JSnmpConfig.bufferDelay - System.currentTimeMillis();
                        if (lWaitLeft > 0) {
                            try {
                                Log2.getLogger()
                                     .debug("SnmpShipper.run() : sleeping..");
                                // An interrupt ends the sleep early and the invoice is sent
                                // anyway.
                                Thread.currentThread()
                                       .sleep(lWaitLeft);
                            } catch (InterruptedException iInterError) {
                            }

                            if (Log2.getLogger()
                                 .isEnabled(4)) {
                                Log2.getLogger()
                                     .debug("SnmpShipper.run() : awake");
                            }
                        }

                    }
                    // Remove the invoice from the table, if it has
                    // not been replace - otherwise this invoice will
                    // go out and the new one will be added to the table
                    PduRequest cWorkInvoice = null;
                    // Locks the same monitor as the ship methods so no binding is added while the
                    // table entry is removed.
                    synchronized (this) {
                        // Grab a reference to the invoice for sending.
                        cShipment = (PduRequest) ((Pair)
                            ((Pair) oInvoice).second).second;

                        cWorkInvoice = (PduRequest) m_cInvoiceTable.remove(
                            ((Pair) ((Pair) oInvoice).second).first);
                        // A different object means shipInspector replaced this full invoice with a
                        // newer one under the same key.
                        if (cWorkInvoice != cShipment) {
                            // Somehow, we took out the invoice in the queue
                            if (Log2.getLogger()
                                 .isEnabled(4)) {
                                Log2.getLogger()
                                     .debug(
                                        "SnmpShipper.run() : OOPS! Removed Invoice by mistake!");
                            }

                            // The newer invoice goes back into the table so requests keep joining
                            // it; its own queue entry sends it later.
                            m_cInvoiceTable.put(
                                ((Pair) ((Pair) oInvoice).second).first,
                                cWorkInvoice);
                            cWorkInvoice = null;
                        }
                    }

                    // Send the shipment.
                    if (Log2.getLogger()
                         .isEnabled(4)) {
                        Log2.getLogger()
                             .debug("SnmpShipper.run() : sending shipment");
                    }
                    // The queued shipment is sent whether or not its table entry was replaced.
                    m_cLoadingDock.sendTracked(cShipment);

                    // Dropped so the loop holds no sent shipment while waiting for the next entry.
                    cShipment = null;
                    oInvoice = null;
                } catch (OutOfMemoryError iMemError) {

                    // Out of memory is logged after requesting garbage collection and
                    // finalization, and the loop moves on; the entry being handled is not retried.
                    System.gc();
                    System.runFinalization();
                    if (Log2.getLogger()
                         .isEnabled(1)) {
                        Log2.getLogger()
                             .error(iMemError.getMessage());
                    }
                } catch (Exception iInterrupted) {
                    // An exception from a single entry, such as a failed send, is logged and the
                    // loop continues.
                    if (Log2.getLogger()
                         .isEnabled(1)) {
                        Log2.getLogger()
                             .error(iInterrupted.getMessage());
                    }
                } catch (ThreadDeath iDeath) {
                    if (Log2.getLogger()
                         .isEnabled(4)) {
                        Log2.getLogger()
                             .info("SnmpShipper.run(): thread is exiting");
                    }
                    // ThreadDeath is rethrown so the thread can stop; its catch must precede
                    // Error, which it extends.
                    throw iDeath;
                } catch (Error iErrors) {
                    // Any other Error is logged and the loop keeps running.
                    if (Log2.getLogger()
                         .isEnabled(1)) {
                        Log2.getLogger()
                             .error(iErrors.getMessage());
                    }
                }
            }
        } finally {
            if (Log2.getLogger()
                 .isEnabled(4)) {
                Log2.getLogger()
                     .info("SnmpShipper.run(): thread is exiting");
            }
        }
    }
}
