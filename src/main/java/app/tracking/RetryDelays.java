/*
 * Holds one shared, increasing set of three delay values as a public static array.
 */
package app.tracking;

public class RetryDelays {
    public static final long[] defaultDelays = {1000L, 5000L, 30000L};
}
