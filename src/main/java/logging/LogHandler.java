/*
 * A one-method sink for a message and a throwable, which may be null.
 */
package logging;

public interface LogHandler {
    void log(String message, Throwable throwable);
}
