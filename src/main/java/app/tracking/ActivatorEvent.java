/*
 * Defines the "activator" event: it may be retried with the default delays, is sendable only while
 * analytics is enabled, and has an interval of 3600000 ms.
 */
package app.tracking;

public class ActivatorEvent extends BaseEvent {

    public ActivatorEvent(RecordQueue recordQueue) {
        super(recordQueue);
    }

    @Override
    public String getName() {
        return "activator";
    }

    @Override
    public boolean isRetryable(){
        return true;
    }

    @Override
    public long[] getDelays(){
        return RetryDelays.defaultDelays;
    }

    @Override
    public boolean isSendable() {
        // Sendable while analytics is enabled.
        return Analytics.instance.isEnabled();
    }

    @Override
    public long getIntervalMs() {
        // 3600000 ms is one hour.
        return 3600000;
    }

}
