/*
 * Holds one page visit with its referrer's name, title and uri. The tracking tests show duration
 * -1 and backFlag 0 on a fresh visit. clone copies every field, and because the class implements
 * Cloneable, Object.clone does not throw here.
 */
package app.tracking;

public class PageRecord implements Cloneable {
    public String name;
    public long timestamp;
    public long duration;
    public String referrer;
    public String title;
    public String referrerTitle;
    public String uri;
    public String referrerUri;
    public int backFlag;

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
