/*
 * Gives every event the same defaults. The name is fallback, there are no retries, getDelays
 * returns a fresh empty array on each call, and the interval is zero. Sending is allowed exactly
 * while Analytics.instance is enabled, which RecordQueue.init switches on.
 */
package app.tracking;

/**
 * An event sent through the record queue; subclasses override what differs from these defaults.
 */
public class BaseEvent {
    protected final RecordQueue recordQueue;

    public BaseEvent(RecordQueue recordQueue) {
        this.recordQueue = recordQueue;
    }

    public String getName() {
        return "fallback";
    }

    public boolean isRetryable() {
        return false;
    }

    public long[] getDelays() {
        return new long[0];
    }

    public boolean isSendable() {
        return Analytics.instance.isEnabled();
    }

    public long getIntervalMs() {
        return 0;
    }
}
