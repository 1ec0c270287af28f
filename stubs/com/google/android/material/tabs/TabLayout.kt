// Stand-in for Material's TabLayout, which is not served: a row of dots that marks the pager's current page.
package com.google.android.material.tabs

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.viewpager.widget.ViewPager

class TabLayout(context: Context, attrs: AttributeSet?) : TextView(context, attrs) {

    fun setupWithViewPager(pager: ViewPager) {
        // Counted once: Material's TabLayout follows later adapter changes, and this does not.
        val count = pager.adapter?.getCount() ?: 0
        mark(count, pager.currentItem)
        pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) = mark(count, position)
        })
    }

    private fun mark(count: Int, current: Int) {
        text = (0 until count).joinToString(" ") { if (it == current) "●" else "○" }
    }
}
