/*
 * One static list is shared by every RecordQueue instance, so records made anywhere in the process
 * end up together. The tests read that list directly.
 */
package app.tracking;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the page records in the order they are made, for sending.
 */
public class RecordQueue {

    public static final List<PageRecord> records = new ArrayList<>();

    /**
     * Switches tracking on for the app and registers PageTracker for its activities.
     */
    public static void init(Context context) {
        // Until init runs, every BaseEvent reports itself not sendable, because isSendable reads
        // this switch.
        Analytics.instance.enabled = true;
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new PageTracker());
    }

    public static synchronized void enqueue(PageRecord record) {
        records.add(record);
    }
}
