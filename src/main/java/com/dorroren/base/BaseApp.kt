/*
 * Publishes the running Application as a global context in onCreate. Reading context before that
 * throws, since it is lateinit.
 */
package com.dorroren.base

import android.app.Application
import android.content.Context

open class BaseApp : Application() {

    companion object {
        /** The application context, set in onCreate. */
        lateinit var context: Context
    }

    override fun onCreate() {
        super.onCreate()
        context = this
    }
}
