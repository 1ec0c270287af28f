// Stand-in for the danmaku library's parser, which is not served.
package master.flame.danmaku.danmaku.parser

import master.flame.danmaku.danmaku.model.IDanmakus

abstract class BaseDanmakuParser {
    abstract fun parse(): IDanmakus
}
