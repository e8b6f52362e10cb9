package unnamed;

/**
 * Timeout, retries and cache timestamp of an order placed on the SnmpService.
 */
public class SnmpRequestContext {
    private int timeout;
    private int retryCount;
    private long timestamp;

    /**
     * @param timeout the time to wait for each answer, in milliseconds
     * @param retryCount how often a request is sent again before it times out
     * @param timestamp the age that cached answers may have; 0 = no caching
     */
    public SnmpRequestContext(int timeout, int retryCount, long timestamp) {
        this.timeout = timeout;
        this.retryCount = retryCount;
        this.timestamp = timestamp;
    }

    public int getTimeout() {
        return timeout;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
