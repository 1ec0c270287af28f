/*
 * Event with no record queue, constructible only by subclasses or same-package code.
 */
package app.tracking;

public class FallbackEvent extends BaseEvent {
    protected FallbackEvent() {
        super(null);
    }
}
