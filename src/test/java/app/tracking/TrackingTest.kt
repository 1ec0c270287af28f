/*
 * Checks the tracking layer under Robolectric. It covers the page records made as an activity
 * starts, pauses and resumes, the createPage and finishPage rules, PageEvent's JSON, AppLogger's
 * choice between a handler and Logcat, and when events may be sent. records, the Analytics switch
 * and AppLogger are static and outlive each test. So the first test reads only the last record,
 * and the switch test turns analytics back on before it returns.
 */
package app.tracking

import com.dorroren.sathd.ui.mine.AgreementActivity
import logging.LogHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class TrackingTest {

    @Test
    fun activityPagesAreTracked() {
        // setup runs create, start and resume, so the start record exists when it returns. Its
        // title is the resource title that AgreementActivity sets in onCreate.
        val controller = Robolectric.buildActivity(AgreementActivity::class.java).setup()
        val start = RecordQueue.records.last()
        assertEquals(AgreementActivity::class.java.name, start.name)
        assertEquals("用户协议", start.title)
        assertEquals(-1L, start.duration)
        assertEquals(0, start.backFlag)
        assertEquals(start, PageTracker.getCurrentPage())
        // The pause is delayed so the finish record's timestamp is later, and the duration it
        // carries equals the gap between the two timestamps.
        Thread.sleep(20)
        controller.pause()
        val finish = RecordQueue.records.last()
        assertEquals(finish.timestamp - start.timestamp, finish.duration)
        // Resuming the same activity counts as coming back. The new record gets backFlag 1 and
        // names the page it came from, here the activity itself.
        controller.resume()
        val back = RecordQueue.records.last()
        assertEquals(1, back.backFlag)
        assertEquals(AgreementActivity::class.java.name, back.referrer)
    }

    @Test
    fun createAndFinishPageRules() {
        // A non-empty second argument is joined to the name with a colon, so Main and b give
        // Main:b. A null uri and a null referrer become empty strings.
        val main = PageTracker.createPage("Main", "b", "Home", null, 5000L, null)
        assertEquals("Main:b", main.name)
        assertEquals("", main.uri)
        assertEquals("", main.referrer)
        // An empty second argument leaves the name bare and a null title becomes empty.
        // referrerTitle Home is the title of the Main:b page made just above.
        val next = PageTracker.createPage("Next", "", null, "u", 6000L, "Main:b")
        assertEquals("Next", next.name)
        assertEquals("", next.title)
        assertEquals("Home", next.referrerTitle)
        // The asserted values: an end of 6000 on the 6000 start yields 1000, and an end of 8500
        // yields 2500. next keeps -1 in between, so finishPage returns a finished copy and leaves
        // its argument unchanged.
        assertEquals(1000L, PageTracker.finishPage(next, 6000L).duration)
        assertEquals(-1L, next.duration)
        assertEquals(2500L, PageTracker.finishPage(next, 8500L).duration)
    }

    @Test
    fun pageEventToJson() {
        // PageEvent takes page from the data it wraps. x and y come from position and are absent
        // from the JSON until position is set; (3, 4) then puts 4 under y.
        val event = PageEvent(BaseEventData().apply { page = "home" })
        event.width = 10
        assertEquals("home", event.page)
        assertFalse(event.toJson().has("x"))
        assertEquals(10, event.toJson().getInt("width"))
        event.position = intArrayOf(3, 4)
        assertEquals(4, event.toJson().getInt("y"))
    }

    @Test
    fun loggerUsesHandlerElseLogcatWithBothFlags() {
        val messages = ArrayList<String>()
        // While a handler is set it receives the message and Logcat under tag AppLog stays empty.
        // With no handler, Logcat gets a message only while verbose and androidLogEnabled are both
        // true, so three, logged with verbose off, is dropped.
        AppLogger.logger = LogHandler { message, _ -> messages.add(message) }
        AppLogger.verbose = true
        AppLogger.androidLogEnabled = true
        AppLogger.log("one", null)
        assertEquals(listOf("one"), messages)
        assertTrue(ShadowLog.getLogsForTag("AppLog").isEmpty())
        AppLogger.logger = null
        AppLogger.log("two", null)
        AppLogger.verbose = false
        AppLogger.log("three", null)
        assertEquals(listOf("two"), ShadowLog.getLogsForTag("AppLog").map { it.msg })
    }

    @Test
    fun eventsAreSendableWhileAnalyticsIsOn() {
        // isSendable follows Analytics.instance.enabled at the moment of each call, not at
        // construction.
        val activator = ActivatorEvent(RecordQueue())
        assertTrue(activator.isSendable())
        assertEquals("activator", activator.name)
        Analytics.instance.enabled = false
        assertFalse(activator.isSendable())
        // An anonymous FallbackEvent subclass follows the same rule. The switch is static, so it
        // is turned back on afterwards for the tests that expect sendable events.
        assertFalse(object : FallbackEvent() {}.isSendable())
        Analytics.instance.enabled = true
    }
}
