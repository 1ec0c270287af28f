/*
 * Builds a page-level event from a base event's page and element data, adds geometry, stacking and
 * child events, and serializes its position and size to JSON.
 */
package app.tracking;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PageEvent extends BaseEventData {
    public int[] position;
    public int width;
    public int height;
    public int zIndex;
    public List<PageEvent> children;
    public boolean hidden;

    public PageEvent(BaseEventData baseEventData) {
        super();
        this.page = baseEventData.page;
        this.pageTitle = baseEventData.pageTitle;
        this.path = baseEventData.path;
        this.elementId = baseEventData.elementId;
        this.elementType = baseEventData.elementType;
        // These fields are assigned directly, not cloned, so any mutable object they hold is
        // shared with the source event.
        this.texts = baseEventData.texts;
        this.positions = baseEventData.positions;
        this.touchX = baseEventData.touchX;
        this.touchY = baseEventData.touchY;
        this.offsetX = baseEventData.offsetX;
        this.offsetY = baseEventData.offsetY;
        this.tags = baseEventData.tags;
        // Children start as an empty list rather than null.
        children = new ArrayList<>();
    }

    public JSONObject toJson() {
        try {
            JSONObject json = new JSONObject();
            // x and y are written only when position has at least two entries; width and height
            // are always written, even when zero.
            if (this.position != null && this.position.length > 1) {
                json.put("x", this.position[0]);
                json.put("y", this.position[1]);
            }
            json.put("width", this.width);
            json.put("height", this.height);
            return json;
        } catch (JSONException e) {
            // On a JSON error the exception is logged with an empty message and null is returned,
            // so callers must handle null.
            AppLogger.log("", e);
            return null;
        }
    }
}
