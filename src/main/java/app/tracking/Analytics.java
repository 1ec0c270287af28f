/*
 * Holds one process-wide switch. BaseEvent.isSendable reads it on every call, so flipping it takes
 * effect at once.
 */
package app.tracking;

public class Analytics {
    public static final Analytics instance = new Analytics();

    /** Set by RecordQueue.init. */
    public boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }
}
