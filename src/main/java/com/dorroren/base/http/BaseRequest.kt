/*
 * Builds cold Observables for server calls. The single instance is created lazily the first time
 * instance is read.
 */
package com.dorroren.base.http

import com.dorroren.base.BaseApp
import com.dorroren.base.R
import io.reactivex.Observable
import java.net.URL

/**
 * Requests to the app server, whose address is the string resource base_url.
 */
class BaseRequest {

    companion object {
        val instance by lazy { BaseRequest() }
    }

    /** The reply text of the examine-status endpoint. */
    fun getExamineStatus(): Observable<String> = Observable.fromCallable {
        // The request runs only on subscription and blocks the subscribing thread. base_url must
        // end with a slash, since the path is appended directly. An IOException reaches
        // subscribers through onError.
        URL(BaseApp.context.getString(R.string.base_url) + "app/examineStatus").readText()
    }
}
