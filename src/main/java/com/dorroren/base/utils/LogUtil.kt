/*
 * Writes to Logcat under the fixed tag LogUtil unless a tag is given. Only the error and info
 * levels exist.
 */
package com.dorroren.base.utils

import android.util.Log

object LogUtil {
    private const val TAG = "LogUtil"

    fun e(msg: String) = e(TAG, msg)

    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }

    fun i(msg: String) {
        Log.i(TAG, msg)
    }
}
