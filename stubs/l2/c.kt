// Stand-in for the image loader (Glide), which is not served: puts a drawable resource into an ImageView.
package l2

import android.content.Context
import android.widget.ImageView

class c private constructor() {
    private var resId = 0

    fun u(resId: Int) = apply { this.resId = resId }

    fun v0(view: ImageView) = view.setImageResource(resId)

    companion object {
        fun v(context: Context) = c()
    }
}
