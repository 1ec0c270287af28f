/*
 * Adapts an RxJava Observer to the server's JSON replies. Subscription and completion are ignored,
 * and every emitted item is turned to text and parsed before it is dispatched.
 */
package com.dorroren.base.http

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import org.json.JSONObject

/**
 * A reply whose code is 200 goes to onSuccess, another code to onErrorState, a failed request to
 * onFailing with code -1.
 */
abstract class BaseObserver<T> : Observer<T> {

    abstract fun onSuccess(response: String?)

    abstract fun onFailing(message: String, code: Int)

    abstract fun onErrorState(result: JSONObject)

    override fun onSubscribe(d: Disposable) {}

    override fun onNext(t: T & Any) {
        val text = t.toString()
        // Text that is not a JSON object makes this constructor throw JSONException out of onNext.
        // optInt gives 0 for a missing code, so such a reply goes to onErrorState.
        val result = JSONObject(text)
        if (result.optInt("code") == 200) onSuccess(text) else onErrorState(result)
    }

    override fun onError(e: Throwable) = onFailing(e.toString(), -1)

    override fun onComplete() {}
}
