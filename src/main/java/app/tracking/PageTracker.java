/*
 * Tracks the on-screen page by listening to activity lifecycle callbacks and queuing one record
 * when a page starts and another when it ends. A resume builds a start record through createPage,
 * with the previous page as referrer; a pause queues a finish record with the measured duration
 * through finishPage. All state is kept in static fields that every instance shares. A set of
 * activity hash codes marks activities that were created but not yet resumed, so that a resume can
 * tell a new page from a returning one.
 */
package app.tracking;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class PageTracker implements Application.ActivityLifecycleCallbacks {
    
    public static int startedCount = 0;
    public static String referrerName = null;
    public static long pauseTime = 0L;
    public static Object currentActivity = null;
    public static PageRecord currentPage = null;
    public static PageRecord resumedPage = null;
    public static PageRecord lastRecord = null;

    public static void setEnabled(boolean enabled) {
        
    }

    public static Map<Integer, List<PageRecord>> pendingRecords;
    /**
     * Holds the hash codes of created activities until their first resume or until they are
     * destroyed.
     */
    public static final HashSet<Integer> resumedActivityIds;

    public static void reset() {
        
    }

    public static void logClassName(Object obj) {
        obj.getClass().getName();
    }

    public void onActivityCreated(Activity activity, Bundle bundle) {
        resumedActivityIds.add(activity.hashCode());
    }

    public void onActivityStarted(Activity activity) {
        ++startedCount;
    }

    public void onActivityResumed(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();

        PageRecord pageRecord = createPage(
                activity.getClass().getName(),
                "",
                ActivityInfo.getTitle(activity),
                ActivityInfo.getUri(activity),
                currentTimeMillis,
                referrerName);

        // Activities resumed without a pending create are flagged as returning ones
        pageRecord.backFlag = !resumedActivityIds.remove(activity.hashCode()) ? 1 : 0;
        // For example, create then resume removes the id and gives backFlag 0; a later resume with
        // no new create finds no id and gives backFlag 1.
        currentPage = pageRecord;
        if(!activity.isChild()){
            activity.getWindow().getDecorView().hashCode();

            currentActivity = activity;
        }
    }

    public void onActivityPaused(Activity activity) {
        PageRecord maybePage = currentPage;

        if (maybePage != null) {
            // Saving the name makes this page the referrer of the next page created on resume.
            referrerName = maybePage.name;
            pauseTime = System.currentTimeMillis();
            finishPage(currentPage, pauseTime);
            currentPage = null;
            if(activity != null && !activity.isChild()) {
                currentActivity = null;
            }
        }
    }

    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    public void onActivityStopped(Activity activity) {
        // The count is decremented only once a referrer exists; when it reaches zero, the next
        // page starts with an empty referrer and the pause time is cleared.
        if (referrerName != null) {
            --startedCount;
            if (startedCount <= 0) {
                referrerName = null;
                pauseTime = 0;
            }
        }
    }

    public void onActivityDestroyed(Activity activity) {
        resumedActivityIds.remove(activity.hashCode());
    }

    /**
     * A non-empty slug is appended to the name, so "Main" with slug "b" becomes "Main:b". Duration
     * -1 marks a page that has not finished. Null title, uri and referrer become empty strings.
     */
    public static PageRecord createPage(String clsName, String variationSlug, String clsTitle, String clsUri, long startTime, String clsReferrer) {
        PageRecord myPage = new PageRecord();
        myPage.name = clsName;
        if(!TextUtils.isEmpty(variationSlug))
            myPage.name += ":" +variationSlug;
        myPage.setTimestamp(startTime);
        myPage.duration = -1;
        myPage.referrer = clsReferrer != null ? clsReferrer : "";
        // Generate the appropriate title and uri data
        myPage.title = clsTitle != null ? clsTitle : "";
        // lastRecord still holds the previously created page here, so its title and uri become
        // this page's referrer values.
        myPage.referrerTitle = (lastRecord != null) ? lastRecord.title : "";
        myPage.uri = clsUri != null ? clsUri : "";
        myPage.referrerUri = (lastRecord != null) ? lastRecord.uri : "";

        RecordQueue.enqueue(myPage);
        // This is updated only after queuing, so the next page sees this one as its referrer.
        lastRecord = myPage;
        return myPage;
    }

    public static PageRecord finishPage(PageRecord pageRecord, long finishTime) {
        // The clone gets the finish time, while the original keeps its start time for the
        // duration. For example, a start of 1000 and a finish of 4500 give 3500, and a finish
        // equal to the start gives 1000.
        PageRecord myPage = (PageRecord)pageRecord.clone();
        myPage.setTimestamp(finishTime);
        long duration = finishTime - pageRecord.timestamp;

        // A zero or negative duration is replaced by one second
        if(duration <= 0)
            duration = 1000;

        myPage.duration = duration;

        RecordQueue.enqueue(myPage);
        return myPage;
    }

    /**
     * When resumedPage is set it takes priority; otherwise the current page is returned, which is
     * null between a pause and the next resume.
     */
    public static PageRecord getCurrentPage() {
        if (resumedPage != null) {
            return resumedPage;
        }
        return currentPage;
    }

    static {
        pendingRecords = new HashMap<>();
        resumedActivityIds = new HashSet<>(8);
    }

}
