/*
 * Keeps one-time setup of the ad SDK. init calls TTAdSdk.init with the built config only while
 * isInit is false, and get returns the SDK's ad manager without checking isInit. isInit becomes
 * true as soon as the init call returns, before the callback reports success or failure.
 */
package com.dorroren.sathd

import android.content.Context
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.dorroren.base.utils.LogUtil

/**
 * 可以用一个单例来保存TTAdManager实例，在需要初始化sdk的时候调用
 * Can be used singleton management TTAdManager class
 */
object TTAdManagerHolder {

    private var isInit: Boolean = false

    /**
     * @return 是否已经初始化
     */
    fun isInit(): Boolean {
        return isInit
    }

    /**
     * Config: no TextureView, dark title bar, notifications allowed, direct downloads only on
     * Wi-Fi or 4G, and a single process.
     */
    private fun buildConfig(context: Context): TTAdConfig {
        return TTAdConfig.Builder()
                .appId("")
                .useTextureView(false)
                .appName(context.getString(R.string.app_name))
                .titleBarTheme(TTAdConstant.TITLE_BAR_THEME_DARK)
                .allowShowNotify(true)
                .debug(true)
                .directDownloadNetworkType(TTAdConstant.NETWORK_STATE_WIFI, TTAdConstant.NETWORK_STATE_4G)
                .supportMultiProcess(false)
                .needClearTaskReset()
                .build()
    }

    private fun doInit(context: Context) {
        if (!isInit) {
            TTAdSdk.init(context, buildConfig(context), object : TTAdSdk.InitCallback {
                override fun success() {
                    LogUtil.e("TTAdManagerHolder->", "success")
                }

                override fun fail(code: Int, msg: String?) {
                    LogUtil.e("TTAdManagerHolder->", "code=$code-msg-$msg")
                }
            })
            // This is set regardless of the callback outcome, so a failed init is not retried by
            // later init calls.
            isInit = true
        }
    }

    fun init(context: Context) {
        doInit(context)
    }

    fun get(): TTAdManager {
        return TTAdSdk.getAdManager()
    }

}
