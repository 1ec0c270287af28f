// Stand-in for the danmaku library's danmaku list, which is not served.
package master.flame.danmaku.danmaku.model

import master.flame.danmaku.danmaku.model.android.Danmaku

/**
 * A MutableList here, where the library's IDanmakus is an interface of its own.
 */
interface IDanmakus : MutableList<Danmaku>
