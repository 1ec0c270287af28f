// Stand-in for the data binding runtime (DataBindingUtil and ViewDataBinding), which is not served.
package androidx.databinding

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

abstract class ViewDataBinding(val root: View) {
    private var pending = false

    fun hasPendingBindings(): Boolean = pending

    fun executePendingBindings() {
        if (pending) {
            pending = false
            executeBindings()
        }
    }

    /** A variable was set: bind it on the next frame. */
    protected fun requestRebind() {
        if (!pending) {
            pending = true
            Handler(Looper.getMainLooper()).post { executePendingBindings() }
        }
    }

    protected abstract fun executeBindings()
}

object DataBindingUtil {
    /** Inflates the layout and gives the binding class that its root's tag names. */
    fun inflate(inflater: LayoutInflater, layoutId: Int, parent: ViewGroup?, attachToParent: Boolean): ViewDataBinding {
        val root = inflater.inflate(layoutId, parent, false)
        if (attachToParent) parent?.addView(root)
        // The root's tag must name a binding class with a View constructor; the library instead
        // finds the binding through its generated mapper.
        return Class.forName(root.tag as String).getConstructor(View::class.java).newInstance(root) as ViewDataBinding
    }
}
