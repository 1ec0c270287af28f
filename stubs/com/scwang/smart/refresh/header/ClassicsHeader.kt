// Stand-in for SmartRefreshLayout's classic header, which is not served.
package com.scwang.smart.refresh.header

import android.content.Context
import android.widget.TextView
import com.scwang.smart.refresh.layout.constant.SpinnerStyle

class ClassicsHeader(context: Context) : TextView(context) {
    private var spinnerStyle: SpinnerStyle? = null

    /**
     * Null until set, where the library's header starts with a default style.
     */
    fun getSpinnerStyle() = spinnerStyle

    fun setSpinnerStyle(style: SpinnerStyle) = apply { spinnerStyle = style }
}
