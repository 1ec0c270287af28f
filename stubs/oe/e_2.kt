// Stand-in for the danmaku library's list of danmaku, which is not served.
package oe

import master.flame.danmaku.danmaku.model.android.Danmaku
import ne.l_2

class e_2 : ArrayList<Danmaku>(), l_2
