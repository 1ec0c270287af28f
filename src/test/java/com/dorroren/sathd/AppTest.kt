/*
 * Exercises the application class and its helpers under Robolectric. It covers startup work in
 * onCreate, the local asset server, the examine-status request, the map url, checks for installed
 * apps, guarded navigation, the market fallback and the ad manager holder. Each test sets the
 * preference values it depends on before acting, and resets the static flags and Rx hooks it
 * changes.
 */
package com.dorroren.sathd

import android.os.Bundle
import android.os.Looper
import appserver.ExamineServer
import com.dorroren.base.utils.SpUtils
import com.dorroren.base.utils.User
import com.dorroren.sathd.ui.login.LoginActivity
import com.dorroren.sathd.ui.member.MemberActivity
import com.dorroren.sathd.ui.splash.SplashActivity
import com.dorroren.sathd.ui.test.TestActivity
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.tendcloud.tenddata.TCAgent
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AppTest {
    /**
     * The Robolectric application is the manifest's Map3DApp, so calling onCreate again reruns its
     * startup on the same instance.
     */
    private val app = RuntimeEnvironment.getApplication() as Map3DApp

    @Test
    fun startRunsTalkingDataOnFirstLaunchAndSetsRefreshCreators() {
        // TCAgent.started is static and outlives tests, so it is cleared first. It then shows that
        // onCreate starts TCAgent only when isFirst is true.
        TCAgent.started = false
        SpUtils.isFirst = false
        app.onCreate()
        assertFalse(TCAgent.started)
        SpUtils.isFirst = true
        app.onCreate()
        assertTrue(TCAgent.started)
        // A new SmartRefreshLayout picks up the default header and footer that onCreate
        // registered: a ClassicsHeader at child 0 with SpinnerStyle.d, and a ClassicsFooter at
        // child 1.
        val layout = SmartRefreshLayout(app)
        assertEquals(SpinnerStyle.d, (layout.getChildAt(0) as ClassicsHeader).getSpinnerStyle())
        assertTrue(layout.getChildAt(1) is ClassicsFooter)
    }

    @Test
    fun assetServerAnswersPagesAndMissingAssets() {
        // Nothing in this test starts the server on port 9024, so it is already running once the
        // application exists. A known page comes back as text/html containing the map element.
        val page = URL("http://localhost:9024/web/baidu/index.html").openConnection() as HttpURLConnection
        assertEquals("text/html", page.contentType)
        assertTrue(page.inputStream.reader().readText().contains("id=\"map\""))
        val missing = URL("http://localhost:9024/missing.css").openConnection() as HttpURLConnection
        // A missing asset still answers 200, with an error text in the body instead of a 404.
        assertEquals(200, missing.responseCode)
        assertTrue(missing.inputStream.reader().readText().startsWith("Failed to load asset missing.css"))
    }

    /**
     * Runs one examine request against a stub server, or with no server so the request fails.
     * Idling the main looper delivers the result, which is observed there.
     */
    private fun examine(server: ExamineServer?) {
        server?.start()
        app.getAppExamineStatus()
        shadowOf(Looper.getMainLooper()).idle()
        server?.stop()
    }

    @Test
    fun examineStatusSetsAuditAndOnline() {
        // Trampoline runs io-scheduler work on the calling thread, so the request completes inside
        // getAppExamineStatus.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // The stub must listen on base_url's port for the real request to reach it.
        val port = URL(app.getString(R.string.base_url)).port
        // The stub's third and fourth arguments end up in audit and serviceOnline. With false and
        // null, audit turns false and a null text is stored as the empty string.
        examine(ExamineServer(port, 200, true, "在线"))
        assertTrue(SpUtils.audit)
        assertEquals("在线", SpUtils.serviceOnline)
        examine(ExamineServer(port, 200, false, null))
        assertFalse(SpUtils.audit)
        assertEquals("", SpUtils.serviceOnline)
        SpUtils.serviceOnline = "x"
        // With no server the request fails, and serviceOnline keeps the x written just before.
        examine(null)
        assertEquals("x", SpUtils.serviceOnline)
        // Resets the hooks so the trampoline scheduler does not leak into other tests.
        RxJavaPlugins.reset()
    }

    @Test
    fun baiduUrlAndInstalledApps() {
        // Before the download flag is set, the map url points at the local asset server.
        // Afterwards it is a file url to the copy under filesDir. isAppInstalled answers true for
        // this app's own package and false for one that is not installed.
        assertEquals("http://localhost:9024/web/baidu/index.html", getBaiduBasicUrl())
        SpUtils.BDDownloadStatus = true
        assertEquals("file://" + app.filesDir.absolutePath + "/web/baidu/index.html", getBaiduBasicUrl())
        assertTrue(isAppInstalled(app, app.packageName))
        assertFalse(isAppInstalled(app, "com.example.none"))
    }

    @Test
    fun jumpToActivityChecksLoginAndVip() {
        // nextStartedActivity removes and returns the oldest started intent, so each check below
        // sees only the jump just made.
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val started = shadowOf(activity)
        // With true as the second argument and no user stored, the jump goes to LoginActivity
        // instead of the target.
        activity.jumpToActivity(TestActivity::class.java, true, bundle = null)
        assertEquals(LoginActivity::class.java.name, started.nextStartedActivity.component!!.className)
        SpUtils.user = User(false)
        // A signed-in user who is not VIP, with the third argument also true, is sent to
        // MemberActivity.
        activity.jumpToActivity(TestActivity::class.java, true, true, null)
        assertEquals(MemberActivity::class.java.name, started.nextStartedActivity.component!!.className)
        SpUtils.user = User(true)
        // A VIP user aiming at MemberActivity gets a toast and nothing starts.
        activity.jumpToActivity(MemberActivity::class.java, true, bundle = null)
        assertNull(started.nextStartedActivity)
        assertEquals("您已是会员，无需再次购买", ShadowToast.getTextOfLatestToast())
        // A VIP user reaches the target, and the bundle's extras travel with the intent; for
        // example, id 7 arrives as 7.
        activity.jumpToActivity(TestActivity::class.java, true, true, Bundle().apply { putInt("id", 7) })
        assertEquals(7, started.nextStartedActivity.getIntExtra("id", 0))
        // The same extension exists for Fragment and is called here on the fragment held in the
        // content area.
        val fragment = activity.fragmentManager.findFragmentById(android.R.id.content)
        (fragment as androidx.fragment.app.Fragment).jumpToActivity(TestActivity::class.java, false, bundle = null)
        assertEquals(TestActivity::class.java.name, started.nextStartedActivity.component!!.className)
    }

    @Test
    fun jumpToMarketWithoutMarketToasts() {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // With no market app to handle the request, jumpToMarket shows a toast instead of
        // throwing.
        activity.jumpToMarket(activity)
        assertEquals("无法打开应用市场", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun adManagerHolderInitialisesOnce() {
        // A second init is ignored: the holder keeps the first manager, and isInit stays true.
        TTAdManagerHolder.init(app)
        val manager = TTAdManagerHolder.get()
        TTAdManagerHolder.init(app)
        assertTrue(TTAdManagerHolder.isInit())
        assertSame(manager, TTAdManagerHolder.get())
    }
}
