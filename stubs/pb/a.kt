// Stand-in for SmartRefreshLayout's classic header, which is not served.
package pb

import android.content.Context
import android.widget.TextView
import sb.b

class a(context: Context) : TextView(context) {
    var spinnerStyle: b? = null

    fun v(style: b) = apply { spinnerStyle = style }
}
