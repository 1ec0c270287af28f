// Stand-in for AndroidX's PagerAdapter, which is not served.
package androidx.viewpager.widget

import android.view.View
import android.view.ViewGroup

abstract class PagerAdapter {
    abstract fun getCount(): Int

    abstract fun isViewFromObject(view: View, obj: Any): Boolean

    /**
     * Abstract here, where the library gives a default that throws.
     */
    abstract fun instantiateItem(container: ViewGroup, position: Int): Any

    abstract fun destroyItem(container: ViewGroup, position: Int, obj: Any)
}
