// Stand-in for the Baidu map SDK's initializer: the map engine is not rebuilt.
package com.baidu.mapapi

import android.content.Context

object SDKInitializer {
    fun initialize(context: Context) {}
}
