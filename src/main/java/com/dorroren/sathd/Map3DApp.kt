/*
 * An Application subclass that, at start-up, sets up shared preferences, a record queue, a
 * localhost HTTP server on port 9024 that serves files from the APK assets, the Baidu map SDK,
 * TalkingData for some channels, and then requests the review status. The static app and mContext
 * are assigned in onCreate. The refresh header and footer creators and the server's asset lookups
 * read mContext, so they depend on onCreate having run first.
 */
package com.dorroren.sathd

import android.app.Application
import android.content.Context
import android.system.ErrnoException
import android.text.TextUtils
import com.baidu.mapapi.SDKInitializer
import com.dorroren.base.BaseApp
import com.dorroren.base.http.BaseObserver
import com.dorroren.base.http.BaseRequest
import com.dorroren.base.utils.LogUtil
import com.dorroren.base.utils.SpUtils
import com.dorroren.base.utils.getChannel
import com.dorroren.base.utils.getDeviceOAID
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.tendcloud.tenddata.TCAgent
import fi.iki.elonen.NanoHTTPD
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.json.JSONObject
import app.tracking.RecordQueue

class Map3DApp : BaseApp() {

    /**
     * These creators run only when a SmartRefreshLayout needs a header or footer, not when they
     * are registered. They read mContext at that point, so a layout built before onCreate would
     * hit an uninitialized lateinit property.
     */
    companion object {
        lateinit var app: Application
        lateinit var mContext: Context

        init {
            //设置全局的Header构建器
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
                ClassicsHeader(mContext).apply { setSpinnerStyle(SpinnerStyle.d) }
            }
            //设置全局的Footer构建器
            SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
                ClassicsFooter(mContext).apply { setDrawableSize(20f) }
            }
        }
    }

    /**
     * Requests the review status on the IO scheduler and delivers the result on the main thread.
     * Failures and error states are ignored, so SpUtils keeps whatever values it held before.
     */
    fun getAppExamineStatus() {
            BaseRequest.instance.getExamineStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<Any?>() {
                    override fun onSuccess(response: String?) {
                        // This parse sits outside the try below, so if data or audit is missing
                        // the exception leaves onSuccess before serviceOnline is written.
                        SpUtils.audit = JSONObject(response)
                            .getJSONObject("data")
                            .getBoolean("audit")

                        // The online field is treated as optional: any failure to read it falls
                        // back to an empty string.
                        try {
                            SpUtils.serviceOnline = JSONObject(response)
                                .getJSONObject("data")
                                .getString("online")
                        } catch (e: Exception) {
                            SpUtils.serviceOnline = ""
                        }
                    }

                    override fun onFailing(message: String, code: Int) {

                    }

                    override fun onErrorState(result: JSONObject) {}
                })
     }

    override fun onCreate() {
        super.onCreate()
        // These are assigned before the server starts because serve() opens assets through
        // mContext.
        app = this
        mContext = this
        SpUtils.init(this)   //初始化SpUtils

        RecordQueue.init(this)
        try {
            // Binds to localhost only. If the port cannot be bound, for example because it is
            // already held, start throws; that is logged and start-up continues.
            MyServer(9024).start()
        } catch (e1: ErrnoException) {
            LogUtil.e("MARS server with port:9024 is running")
            e1.printStackTrace()
        } catch (e1: IOException) {
            LogUtil.e("MARS server with port:9024 is running")
            e1.printStackTrace()
        }

        SDKInitializer.initialize(applicationContext)

        //推广媒体
        if (this.getChannel(this) == "toutiao" ||
            this.getChannel(this) == "kuaishou" || SpUtils.isFirst
        ) {
            // This runs only for the toutiao or kuaishou channels, or when SpUtils.isFirst is
            // true. It reads the OAID and then starts TalkingData with the channel as its label.
            this.getDeviceOAID()
            TCAgent.init(this, "YOUR_TALKINGDATA_APP_ID", this.getChannel(this))
            TCAgent.setReportUncaughtExceptions(true) //TalkingData提供了异常统计功能，开发者可以选择不启用。
        }

        // This is issued last, after preferences exist, because onSuccess writes its results into
        // SpUtils.
        getAppExamineStatus()
    }
    /**
     * Serves asset files by request path to the pages opened through getBaiduBasicUrl.
     */
    inner class MyServer(port: Int) : NanoHTTPD("localhost", port) {

        /**
         * The URL is HTML-escaped, so characters in the requested path show as text instead of
         * becoming markup.
         */
        private fun response404(uri: IHTTPSession, url: String): Response {
            return newFixedLengthResponse("<!DOCTYPE html><html><body>Sorry, We Can't Find ${TextUtils.htmlEncode(url)} !</body></html>\n")
        }

        override fun serve(session: IHTTPSession): Response {
            val uri = session.uri
            // Maps the path to an asset name. For example, "/web/baidu/index.html" becomes
            // "web/baidu/index.html", and "/" becomes "index.html".
            var uri1 = uri.removePrefix("/")
            uri1 = if (uri1.isEmpty()) "index.html" else uri1
            LogUtil.i("Loading $uri1")
            return try {
                // The type comes from the text after the last dot. Any other extension, such as
                // png, goes to application/javascript. So does a name with no dot, because
                // substringAfterLast then returns the whole name.
                val mimeType = when (uri1.substringAfterLast(".")) {
                    "html", "htm" -> "text/html"
                    "css" -> "text/css"
                    "ico" -> "image/x-icon"
                    else -> "application/javascript"
                }
                newChunkedResponse(Response.Status.OK, mimeType, mContext.assets.open(uri1))
            } catch (e: Exception) {
                val res = "Failed to load asset $uri1 because $e"
                LogUtil.e(res)
                e.printStackTrace()
                // A missing asset or a read error still answers with status OK and a plain-text
                // message that describes the exception.
                newFixedLengthResponse(Response.Status.OK, NanoHTTPD.MIME_PLAINTEXT, res)
            }}
        }
}
