/*
 * Chooses the first screen from the isFirst preference. Either the welcome fragment fills the
 * whole content area, or the map page opens at once. Every route ends in openMap, which clears
 * isFirst, starts HtmlPageActivity with the map url, and finishes this activity, so the splash
 * screen does not stay behind the map.
 */
package com.dorroren.sathd.ui.splash

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import com.dorroren.base.utils.SpUtils
import com.dorroren.sathd.getBaiduBasicUrl
import com.dorroren.sathd.ui.html.HtmlPageActivity

/**
 * The launcher: onboarding while SpUtils.isFirst, else straight on to the map page.
 */
class SplashActivity : Activity() {

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (SpUtils.isFirst) {
            // On recreation the fragment manager restores the welcome fragment itself; adding
            // another here would stack a second copy.
            if (savedInstanceState == null) {
                fragmentManager.beginTransaction().replace(android.R.id.content, WelcomeFragment()).commit()
            }
        } else {
            openMap()
        }
    }

    /** Asks for the location permission; once it is answered or already granted, opens the map page. */
    fun checkPermission() {
        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            openMap()
        } else {
            requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 1)
        }
    }

    /**
     * The map opens whatever the user answered. The request code is not checked, since this
     * activity makes only one request.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        openMap()
    }

    private fun openMap() {
        SpUtils.isFirst = false
        startActivity(Intent(this, HtmlPageActivity::class.java).putExtra("url", getBaiduBasicUrl()))
        finish()
    }
}
