// Stand-in for RxAndroid, which is not served: a scheduler on Android's main looper.
package io.reactivex.android.schedulers

import android.os.Handler
import android.os.Looper
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

object AndroidSchedulers {
    /**
     * A new scheduler on each call, where RxAndroid returns one shared instance.
     */
    fun mainThread(): Scheduler = Schedulers.from { Handler(Looper.getMainLooper()).post(it) }
}
