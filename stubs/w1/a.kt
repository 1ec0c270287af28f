// Stand-in for AndroidX's PagerAdapter, which is not served.
package w1

import android.view.View
import android.view.ViewGroup

abstract class a {
    abstract fun getCount(): Int

    abstract fun isViewFromObject(view: View, obj: Any): Boolean

    abstract fun instantiateItem(container: ViewGroup, position: Int): Any

    abstract fun destroyItem(container: ViewGroup, position: Int, obj: Any)
}
