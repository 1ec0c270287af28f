// Stand-in for SmartRefreshLayout's classic footer, which is not served.
package nb

import android.content.Context
import android.widget.TextView

class a(context: Context) : TextView(context) {
    fun t(size: Float) = apply { textSize = size }
}
