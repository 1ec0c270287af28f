// Stand-in for SmartRefreshLayout, which is not served: builds its header and footer through the creators set for the app.
package com.scwang.smart.refresh.layout

import android.content.Context
import android.view.View
import android.widget.FrameLayout

class SmartRefreshLayout(context: Context) : FrameLayout(context) {

    init {
        // Header and footer are stacked here as plain children, where the library places the
        // header above the content and the footer below it.
        headerCreator?.let { addView(it(context, this)) }
        footerCreator?.let { addView(it(context, this)) }
    }

    companion object {
        private var headerCreator: ((Context, SmartRefreshLayout) -> View)? = null
        private var footerCreator: ((Context, SmartRefreshLayout) -> View)? = null

        fun setDefaultRefreshHeaderCreator(creator: (Context, SmartRefreshLayout) -> View) {
            headerCreator = creator
        }

        fun setDefaultRefreshFooterCreator(creator: (Context, SmartRefreshLayout) -> View) {
            footerCreator = creator
        }
    }
}
