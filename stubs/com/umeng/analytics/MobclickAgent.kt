// Stand-in for UMeng's analytics SDK, which is not rebuilt: it keeps the events that it is sent.
package com.umeng.analytics

import android.content.Context

object MobclickAgent {
    val events = ArrayList<String>()

    fun onEvent(context: Context, eventId: String) {
        events.add(eventId)
    }
}
