// Stand-in for SmartRefreshLayout's classic footer, which is not served.
package com.scwang.smart.refresh.footer

import android.content.Context
import android.widget.TextView

class ClassicsFooter(context: Context) : TextView(context) {
    /**
     * Sets the text size here, not the size of a drawable.
     */
    fun setDrawableSize(size: Float) = apply { textSize = size }
}
