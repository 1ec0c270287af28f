/*
 * Builds its one WebView in code rather than from a layout, and loads the url extra once, on
 * create. A missing extra loads the empty string.
 */
package com.dorroren.sathd.ui.html

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.webkit.WebView

/**
 * Shows the page of its "url" extra in a WebView with JavaScript on.
 */
class HtmlPageActivity : Activity() {

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        setContentView(webView)
        webView.loadUrl(intent.getStringExtra("url") ?: "")
    }
}
