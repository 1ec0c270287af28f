package com.dorroren.base.utils

import android.content.Context
import android.content.pm.PackageManager
import android.provider.Settings
import com.dorroren.base.BaseApp

/** The manifest's CHANNEL meta-data. */
fun Any.getChannel(context: Context): String? =
    context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        .metaData?.getString("CHANNEL")

/** Stand-in for the OAID SDK, which cannot be had: the device's Android id. */
fun Context.getDeviceOAID(): String? = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)

/** The app's own folder, where a downloaded copy of the map page lies. */
fun Any.getAppBasicDir(): String = BaseApp.context.filesDir.absolutePath
