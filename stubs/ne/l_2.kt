// Stand-in for the danmaku library's danmaku list, which is not served.
package ne

import master.flame.danmaku.danmaku.model.android.Danmaku

interface l_2 : MutableList<Danmaku>
