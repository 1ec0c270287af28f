// The io scheduler holder: hands on to RxJava 2's io scheduler.
package ke

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

object a {
    fun b(): Scheduler = Schedulers.io()
}
