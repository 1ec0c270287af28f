/*
 * Reads two strings from an activity: its title as plain text, and the data string of the intent
 * that started it. Each is null when its source is null.
 */
package app.tracking;

import android.app.Activity;

public class ActivityInfo {

    public static String getTitle(Activity activity) {
        CharSequence title = activity.getTitle();
        return title != null ? title.toString() : null;
    }

    /**
     * The data uri the activity was started with, or null.
     */
    public static String getUri(Activity activity) {
        return activity.getIntent() != null ? activity.getIntent().getDataString() : null;
    }
}
