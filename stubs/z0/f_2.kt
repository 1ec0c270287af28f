// Stand-in for the data binding runtime (DataBindingUtil as f_2, and ViewDataBinding), which is not served.
package z0

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

abstract class ViewDataBinding(private val root: View) {
    private var pending = false

    /** The root view. */
    fun B(): View = root

    /** Whether bindings wait to run. */
    fun D(): Boolean = pending

    /** Runs the waiting bindings now. */
    fun v() {
        if (pending) {
            pending = false
            executeBindings()
        }
    }

    /** A variable was set: bind it on the next frame. */
    protected fun requestRebind() {
        if (!pending) {
            pending = true
            Handler(Looper.getMainLooper()).post { v() }
        }
    }

    protected abstract fun executeBindings()
}

object f_2 {
    /** Inflates the layout and gives the binding class that its root's tag names. */
    fun d(inflater: LayoutInflater, layoutId: Int, parent: ViewGroup?, attachToParent: Boolean): ViewDataBinding {
        val root = inflater.inflate(layoutId, parent, false)
        if (attachToParent) parent?.addView(root)
        return Class.forName(root.tag as String).getConstructor(View::class.java).newInstance(root) as ViewDataBinding
    }
}
