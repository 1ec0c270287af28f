// Stand-in for AndroidX's ViewPager, which is not served: shows the adapter's current page, no swiping.
package androidx.viewpager.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class ViewPager(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val listeners = ArrayList<OnPageChangeListener>()
    private var page: Any? = null

    var adapter: PagerAdapter? = null
        set(value) {
            field = value
            removeAllViews()
            page = value?.instantiateItem(this, currentItem)
        }

    var currentItem = 0
        set(value) {
            page?.let { adapter?.destroyItem(this, field, it) }
            field = value
            page = adapter?.instantiateItem(this, value)
            // Fires even when the page is unchanged, while the library's ViewPager skips a repeat
            // selection.
            listeners.forEach { it.onPageSelected(value) }
        }

    fun addOnPageChangeListener(listener: OnPageChangeListener) {
        listeners.add(listener)
    }

    interface OnPageChangeListener {
        fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

        fun onPageSelected(position: Int)

        fun onPageScrollStateChanged(state: Int) {}
    }
}
