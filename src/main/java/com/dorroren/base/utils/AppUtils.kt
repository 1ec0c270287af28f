/*
 * Returns the package name of whatever context is passed in, nothing more.
 */
package com.dorroren.base.utils

import android.content.Context

object AppUtils {
    fun getAppPackageName(context: Context): String = context.packageName
}
