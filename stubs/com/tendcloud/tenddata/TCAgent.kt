// Stand-in for TalkingData's analytics SDK, which is not rebuilt: it only notes that it was started.
package com.tendcloud.tenddata

import android.content.Context

object TCAgent {
    var started = false

    fun init(context: Context, appId: String, channel: String?) {
        started = true
    }

    fun setReportUncaughtExceptions(enabled: Boolean) {}
}
