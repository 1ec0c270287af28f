// Stand-in for RxAndroid, which is not served: a scheduler on Android's main looper.
package td

import android.os.Handler
import android.os.Looper
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

object a {
    fun a(): Scheduler = Schedulers.from { Handler(Looper.getMainLooper()).post(it) }
}
