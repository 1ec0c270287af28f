/*
 * Wraps one private preferences file named sp as typed properties. Each getter reads its key with
 * a default, and each setter writes with apply, which updates memory at once and writes to disk
 * later. init must run first, because sp is lateinit and any property read before it throws.
 */
package com.dorroren.base.utils

import android.content.Context
import android.content.SharedPreferences

/** A signed-in user. */
class User(val isVIP: Boolean)

/**
 * The app's settings, kept in SharedPreferences.
 */
object SpUtils {
    private lateinit var sp: SharedPreferences

    fun init(context: Context) {
        sp = context.getSharedPreferences("sp", Context.MODE_PRIVATE)
    }

    var audit: Boolean
        get() = sp.getBoolean("audit", false)
        set(value) = sp.edit().putBoolean("audit", value).apply()

    var serviceOnline: String
        get() = sp.getString("serviceOnline", "")!!
        set(value) = sp.edit().putString("serviceOnline", value).apply()

    /** True until the user consents. */
    var isFirst: Boolean
        get() = sp.getBoolean("isFirst", true)
        set(value) = sp.edit().putBoolean("isFirst", value).apply()

    /** Whether the map page has been downloaded to getAppBasicDir(). */
    var BDDownloadStatus: Boolean
        get() = sp.getBoolean("BDDownloadStatus", false)
        set(value) = sp.edit().putBoolean("BDDownloadStatus", value).apply()

    /**
     * Whether the isVIP key exists decides whether a user exists. Setting null removes the key and
     * reads back as null, while User(false) is stored and reads back as a signed-in user who is
     * not VIP.
     */
    var user: User?
        get() = if (sp.contains("isVIP")) User(sp.getBoolean("isVIP", false)) else null
        set(value) = sp.edit().apply { if (value == null) remove("isVIP") else putBoolean("isVIP", value.isVIP) }.apply()
}
