// Stand-in for the danmaku library, which is not served: its context, factory, danmaku and view. A renderer
// is not rebuilt: the view keeps the danmaku that it is given.
package master.flame.danmaku.danmaku.model.android

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import ne.l_2
import qe.a

/** Display settings; with no renderer, they are taken and not used. */
class DanmakuContext private constructor() {
    /** The danmaku factory. */
    val m = DanmakuFactory()

    fun l(style: Int, size: Float) = this

    fun n(enabled: Boolean) = this

    fun r(factor: Float) = this

    fun q(factor: Float) = this

    fun p(maxLines: Map<Int, Int>) = this

    fun i(overlapping: Map<Int, Boolean>) = this

    fun k(maxCount: Int) = this

    companion object {
        fun a() = DanmakuContext()
    }
}

class DanmakuFactory {
    /** A new danmaku of the given type. */
    fun b(type: Int) = Danmaku(type)
}

class Danmaku(val type: Int) {
    var c_3: CharSequence? = null
    var m = 0
    var n = 0
    var y = false
    var k = 0f
    var f = 0
    var l = 0
    var time = 0L

    fun B(time: Long) {
        this.time = time
    }
}

class DanmakuView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private var startTime = 0L
    var danmakus: l_2? = null

    /** Milliseconds since the view was prepared. */
    val currentTime: Long
        get() = SystemClock.uptimeMillis() - startTime

    /** Prepares the view with the parser's danmaku list. */
    fun l(parser: a, context: DanmakuContext) {
        danmakus = parser.parse()
        startTime = SystemClock.uptimeMillis()
    }

    fun d(danmaku: Danmaku) {
        danmakus?.add(danmaku)
    }
}
