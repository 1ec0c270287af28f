/*
 * Runs the app the way a device launch would, inside a Robolectric test. The first activity comes
 * from the manifest's launch intent rather than a fixed class. Whatever screen that activity leads
 * to first is what gets printed.
 */
package com.dorroren.sathd

import android.app.Activity
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The app's start, not a test: Robolectric creates the application from the manifest; the launcher
 * activity starts as Android starts it, and the texts that its screen shows are printed.
 */
@RunWith(RobolectricTestRunner::class)
class Launcher {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // The same launch intent is passed to buildActivity, so the activity sees it from
        // getIntent just as it would on a device.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(launch.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(activityClass, launch).setup().get()
        // Idling the main looper runs posted work, such as fragment commits, before the views are
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        printTexts(activity.window.decorView)
    }

    private fun printTexts(view: View) {
        // A view counts only if it has text, it and all its ancestors are visible, and part of it
        // lies on screen. Text inside a GONE layout, for example, is skipped.
        if (view is TextView && view.text.isNotEmpty() && view.isShown && view.getGlobalVisibleRect(Rect())) {
            println(view.text)
        }
        if (view is ViewGroup) {
            // The walk is depth first, so texts print in layout order.
            for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
        }
    }
}
