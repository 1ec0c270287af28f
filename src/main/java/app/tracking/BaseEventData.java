/*
 * Plain mutable holder for an event's page, element and touch fields, with no logic of its own.
 * Every field starts null or zero, and PageEvent takes its page from here.
 */
package app.tracking;

import java.util.List;
import java.util.Map;

public class BaseEventData {
    public String page;
    public String pageTitle;
    public String path;
    public String elementId;
    public String elementType;
    public List<String> texts;
    public List<Integer> positions;
    public float touchX;
    public float touchY;
    public int offsetX;
    public int offsetY;
    public Map<String, String> tags;
}
