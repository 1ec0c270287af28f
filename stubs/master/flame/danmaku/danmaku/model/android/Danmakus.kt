// Stand-in for the danmaku library's list of danmaku, which is not served.
package master.flame.danmaku.danmaku.model.android

import master.flame.danmaku.danmaku.model.IDanmakus

/**
 * Items stay in insertion order here, where the library's Danmakus keeps them sorted by time.
 */
class Danmakus : ArrayList<Danmaku>(), IDanmakus
