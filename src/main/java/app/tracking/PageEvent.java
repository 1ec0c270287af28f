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

    /**
     * Fields are assigned, not copied, so mutable values stay shared with the source. Position,
     * size, zIndex and hidden keep their defaults, and children starts empty.
     */
    public PageEvent(BaseEventData baseEventData) {
        super();
        this.page = baseEventData.page;
        this.pageTitle = baseEventData.pageTitle;
        this.path = baseEventData.path;
        this.elementId = baseEventData.elementId;
        this.elementType = baseEventData.elementType;
        this.texts = baseEventData.texts;
        this.positions = baseEventData.positions;
        this.touchX = baseEventData.touchX;
        this.touchY = baseEventData.touchY;
        this.offsetX = baseEventData.offsetX;
        this.offsetY = baseEventData.offsetY;
        this.tags = baseEventData.tags;
        children = new ArrayList<>();
        this.page = baseEventData.page;
        this.path = baseEventData.path;
        this.positions = baseEventData.positions;
        this.texts = baseEventData.texts;
    }

    /**
     * Writes only x, y, width and height. x and y are omitted unless position has at least two
     * entries. Returns null after logging if a put fails.
     */
    public JSONObject toJson() {
        try {
            JSONObject jSONObject = new JSONObject();
            int[] iArr = this.position;
            if (iArr != null && iArr.length > 1) {
                jSONObject.put("x", iArr[0]);
                jSONObject.put("y", this.position[1]);
            }
            jSONObject.put("width", this.width);
            jSONObject.put("height", this.height);
            return jSONObject;
        } catch (JSONException e) {
            AppLogger.log("", e);
            return null;
        }
    }
}
