// Stand-in for the Pangle ad SDK, which is not rebuilt: init answers its callback with success, and the
// manager it makes shows no ads.
package com.bytedance.sdk.openadsdk

import android.content.Context

object TTAdSdk {
    private var manager: TTAdManager? = null

    interface InitCallback {
        fun success()

        fun fail(code: Int, msg: String?)
    }

    fun init(context: Context, config: TTAdConfig, callback: InitCallback) {
        manager = TTAdManager()
        callback.success()
    }

    fun getAdManager(): TTAdManager = manager!!
}

class TTAdManager

object TTAdConstant {
    const val TITLE_BAR_THEME_DARK = 1
    const val NETWORK_STATE_WIFI = 4
    const val NETWORK_STATE_4G = 5
}

class TTAdConfig private constructor() {
    /**
     * Every setter ignores its argument, so build() gives a config that holds none of them.
     */
    class Builder {
        fun appId(appId: String) = this

        fun useTextureView(use: Boolean) = this

        fun appName(appName: String) = this

        fun titleBarTheme(theme: Int) = this

        fun allowShowNotify(allow: Boolean) = this

        fun debug(debug: Boolean) = this

        fun directDownloadNetworkType(vararg types: Int) = this

        fun supportMultiProcess(support: Boolean) = this

        fun needClearTaskReset(vararg activities: String) = this

        fun build() = TTAdConfig()
    }
}
