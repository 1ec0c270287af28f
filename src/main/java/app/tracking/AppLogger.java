/*
 * Sends log messages to a settable handler, or to Android debug logging under tag AppLog.
 */
package app.tracking;

import android.util.Log;

import logging.LogHandler;

public class AppLogger {

    public static void log(String message, Throwable throwable) {
        // The static field is read once, so the null check and the call use the same handler.
        LogHandler handler = logger;
        if (handler != null) {
            handler.log(message, throwable);
        } else if (verbose && androidLogEnabled) {
            Log.d("AppLog", message, throwable);
        }
    }

    public static LogHandler logger;
    public static boolean androidLogEnabled;
    public static boolean verbose;
}
