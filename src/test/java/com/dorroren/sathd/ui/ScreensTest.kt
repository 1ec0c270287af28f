/*
 * Drives the app's screens under Robolectric. It covers SplashActivity's onboarding and consent
 * flow, the agreement links, the web page screen, the danmaku and video demos, and the
 * time-machine adapter. Each test builds a fresh activity and checks what it launched through the
 * shadow activity's queue of started intents. The onboarding tests rely on isFirst being true when
 * SplashActivity is built; otherwise it opens the map at once.
 */
package com.dorroren.sathd.ui

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.TextView
import com.dorroren.base.utils.SpUtils
import com.dorroren.sathd.R
import com.dorroren.sathd.ui.html.HtmlPageActivity
import com.dorroren.sathd.ui.html.TimeMachineBean
import com.dorroren.sathd.ui.mine.AgreementActivity
import com.dorroren.sathd.ui.splash.SplashActivity
import com.dorroren.sathd.ui.test.TestActivity
import com.dorroren.sathd.ui.test.TestDataAdapter
import com.dorroren.sathd.ui.test.VideoDemoActivity
import com.umeng.analytics.MobclickAgent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun onboardingLeadsToConsentAndTheMapPage() {
        val back = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // tvBack on a freshly shown welcome screen finishes the activity instead of paging back.
        back.findViewById<View>(R.id.tvBack).performClick()
        assertTrue(back.isFinishing)
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val next = activity.findViewById<TextView>(R.id.btnNext)
        // Three presses reach the last page, where the button shows its final label. A fourth
        // press hides the welcome layout and leaves the consent card.
        repeat(3) { next.performClick() }
        assertEquals("开始探索", next.text)
        next.performClick()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.layoutWelcome).visibility)
        // Without the box ticked, start only shows a toast asking for consent to both documents.
        activity.findViewById<View>(R.id.btnStart).performClick()
        assertEquals("您还未同意《用户协议》和《隐私政策》", ShadowToast.getTextOfLatestToast())
        // Clicking the whole card ticks the box, not only the checkbox itself.
        activity.findViewById<View>(R.id.cardSelect).performClick()
        assertTrue(activity.findViewById<CheckBox>(R.id.cbAgree).isChecked)
        // With the permission already granted, start opens the map at once instead of asking. The
        // url is the asset-server page because no downloaded copy is marked.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        activity.findViewById<View>(R.id.btnStart).performClick()
        val map = shadowOf(activity).nextStartedActivity
        assertEquals("http://localhost:9024/web/baidu/index.html", map.getStringExtra("url"))
        assertFalse(SpUtils.isFirst)
        // The last three events logged through MobclickAgent name the three welcome steps in
        // order.
        assertEquals(listOf("welcome_step_1", "welcome_step_2", "welcome_step_3"), MobclickAgent.events.takeLast(3))
    }

    @Test
    fun agreementLinksOpenAgreementAndPrivacy() {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        for (id in listOf(R.id.tvWelcomeDesc, R.id.tvLoginDesc)) {
            val view = activity.findViewById<TextView>(id)
            val text = view.text as Spanned
            // Each span's click starts AgreementActivity. Building that activity from the started
            // intent shows, through its title, which document it opens.
            val titles = text.getSpans(0, text.length, ClickableSpan::class.java).map {
                it.onClick(view)
                val intent = shadowOf(activity).nextStartedActivity
                Robolectric.buildActivity(AgreementActivity::class.java, intent).setup().get().title
            }
            // Both texts link the agreement first and the privacy policy second.
            assertEquals(listOf("用户协议", "隐私政策"), titles.map { it.toString() })
        }
    }

    @Test
    fun htmlPageLoadsItsUrl() {
        val intent = Intent(app, HtmlPageActivity::class.java).putExtra("url", "http://localhost:9024/")
        val activity = Robolectric.buildActivity(HtmlPageActivity::class.java, intent).setup().get()
        // The WebView is the only child of the content frame, since setContentView was given it
        // directly.
        val webView = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as WebView
        assertTrue(webView.settings.javaScriptEnabled)
        assertEquals("http://localhost:9024/", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun danmakuDemoAddsThirtyDanmakuAndOpensThePage() {
        val activity = Robolectric.buildActivity(TestActivity::class.java).setup().get()
        // Thirty danmaku with distinct texts already exist after setup, before any click.
        assertEquals(30, activity.mBinding.danmakuView.danmakus!!.map { it.text }.distinct().size)
        activity.mBinding.btnHtml.performClick()
        assertEquals(HtmlPageActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun adapterBindsItemsAndReportsClicks() {
        // A plain FrameLayout parent is enough for inflation. Idling the looper lets the pending
        // binding write the time text.
        val adapter = TestDataAdapter(app, arrayListOf(TimeMachineBean("2020-01-01")))
        val holder = adapter.onCreateViewHolder(FrameLayout(app), 0) as TestDataAdapter.BrandViewHolder
        adapter.onBindViewHolder(holder, 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("2020-01-01", holder.tvItemTime.text.toString())
        var clicked: TimeMachineBean? = null
        // The listener receives the bound item, so clicking the row's itemView reports the bean at
        // position 0.
        adapter.setOnItemClickListener(object : TestDataAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, data: TimeMachineBean) {
                clicked = data
            }
        })
        holder.itemView.performClick()
        assertEquals("2020-01-01", clicked?.time)
    }

    @Test
    fun videoStartsWhenPreparedAndPausesAndResumes() {
        val controller = Robolectric.buildActivity(VideoDemoActivity::class.java).setup()
        val video = shadowOf(controller.get().mBinding.videoView)
        // Preparation is simulated by calling the stored listener with a null player. Playback
        // starts from that callback.
        video.onPreparedListener.onPrepared(null)
        assertTrue(controller.get().mBinding.videoView.isPlaying)
        // Pausing the activity pauses the video, and resuming the activity calls resume on it.
        controller.pause()
        assertFalse(controller.get().mBinding.videoView.isPlaying)
        controller.resume()
        assertEquals(org.robolectric.shadows.ShadowVideoView.RESUME, video.currentVideoState)
    }
}
