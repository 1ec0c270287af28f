// The bindings that the data binding compiler makes from the four layouts, written by hand.
package com.dorroren.sathd.databinding

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import android.widget.VideoView
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.ViewPager
import com.dorroren.sathd.R
import com.dorroren.sathd.ui.html.TimeMachineBean
import com.dorroren.sathd.ui.splash.WelcomeFragment
import com.google.android.material.tabs.TabLayout
import master.flame.danmaku.danmaku.model.android.DanmakuView

/**
 * Finds all ten welcome views once, at construction. The layout must contain every one of these
 * ids, or assigning null to these non-null properties fails.
 */
class FragmentWelcomeBinding(root: View) : ViewDataBinding(root) {
    val layoutWelcome: View = root.findViewById(R.id.layoutWelcome)
    val vpStart: ViewPager = root.findViewById(R.id.vpStart)
    val indicator: TabLayout = root.findViewById(R.id.indicator)
    val btnNext: TextView = root.findViewById(R.id.btnNext)
    val tvBack: View = root.findViewById(R.id.tvBack)
    val tvWelcomeDesc: TextView = root.findViewById(R.id.tvWelcomeDesc)
    val cardSelect: View = root.findViewById(R.id.cardSelect)
    val cbAgree: CheckBox = root.findViewById(R.id.cbAgree)
    val tvLoginDesc: TextView = root.findViewById(R.id.tvLoginDesc)
    val btnStart: View = root.findViewById(R.id.btnStart)

    /**
     * Any assignment, even null or the same fragment, schedules a rebind, so the click handlers
     * are reapplied through executeBindings.
     */
    var click: WelcomeFragment? = null
        set(value) {
            field = value
            requestRebind()
        }

    override fun executeBindings() {
        // With click null, listener is null, and the four views lose their handlers instead of
        // keeping stale ones. Only these four get the fragment's onBindingClick; cbAgree and the
        // rest are left as they are.
        val listener = click?.let { fragment -> View.OnClickListener { fragment.onBindingClick(it) } }
        listOf(tvBack, cardSelect, btnStart, btnNext).forEach { it.setOnClickListener(listener) }
    }
}

/**
 * Exposes the two views of the test screen. With nothing to bind, executeBindings does no work
 * here or in the video binding below.
 */
class ActivityTestBinding(root: View) : ViewDataBinding(root) {
    val btnHtml: View = root.findViewById(R.id.btnHtml)
    val danmakuView: DanmakuView = root.findViewById(R.id.danmakuView)

    override fun executeBindings() {}
}

class ActivityVideoDemoBinding(root: View) : ViewDataBinding(root) {
    val videoView: VideoView = root.findViewById(R.id.videoView)

    override fun executeBindings() {}
}

/**
 * tvItemTime is private, so callers change the row's text only by setting data.
 */
class ItemTimeMachineBinding(root: View) : ViewDataBinding(root) {
    private val tvItemTime: TextView = root.findViewById(R.id.tv_item_time)

    var data: TimeMachineBean? = null
        set(value) {
            field = value
            requestRebind()
        }

    override fun executeBindings() {
        // Null data clears the text instead of keeping the previous row's time. This matters when
        // a recycled row is bound again.
        tvItemTime.text = data?.time
    }
}
