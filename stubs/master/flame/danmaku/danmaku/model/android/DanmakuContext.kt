// Stand-in for the danmaku library, which is not served: its context, factory, danmaku and view. A renderer
// is not rebuilt: the view keeps the danmaku that it is given.
package master.flame.danmaku.danmaku.model.android

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import master.flame.danmaku.danmaku.model.IDanmakus
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser

/** Display settings; with no renderer, they are taken and not used. */
class DanmakuContext private constructor() {
    val mDanmakuFactory = DanmakuFactory()

    fun setDanmakuStyle(style: Int, size: Float) = this

    fun setDuplicateMergingEnabled(enabled: Boolean) = this

    fun setScrollSpeedFactor(factor: Float) = this

    fun setScaleTextSize(factor: Float) = this

    fun setMaximumLines(maxLines: Map<Int, Int>) = this

    fun preventOverlapping(overlapping: Map<Int, Boolean>) = this

    fun setDanmakuMargin(margin: Int) = this

    companion object {
        fun create() = DanmakuContext()
    }
}

class DanmakuFactory {
    fun createDanmaku(type: Int) = Danmaku(type)
}

class Danmaku(val type: Int) {
    var text: CharSequence? = null
    var padding = 0
    var priority = 0
    var isLive = false
    var textSize = 0f
    var textColor = 0
    var borderColor = 0
    var time = 0L
}

class DanmakuView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private var startTime = 0L
    var danmakus: IDanmakus? = null

    /** Milliseconds since the view was prepared. */
    val currentTime: Long
        get() = SystemClock.uptimeMillis() - startTime

    /** Prepares the view with the parser's danmaku list. */
    fun prepare(parser: BaseDanmakuParser, context: DanmakuContext) {
        danmakus = parser.parse()
        // The clock starts here and runs on uptime, with no pause or seek, unlike the library's
        // danmaku timer.
        startTime = SystemClock.uptimeMillis()
    }

    fun addDanmaku(danmaku: Danmaku) {
        danmakus?.add(danmaku)
    }
}
