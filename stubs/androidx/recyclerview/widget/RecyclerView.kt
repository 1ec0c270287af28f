// Stand-in for AndroidX's RecyclerView, which is not served: the adapter and view holder that adapters build on.
package androidx.recyclerview.widget

import android.view.View
import android.view.ViewGroup

/**
 * A plain class here, where the library's RecyclerView is a ViewGroup.
 */
class RecyclerView {

    abstract class Adapter<VH : ViewHolder> {
        abstract fun getItemCount(): Int

        abstract fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH

        abstract fun onBindViewHolder(holder: VH, position: Int)

        /** No list view draws this stand-in's items, so there is none to tell. */
        fun notifyDataSetChanged() {}
    }

    abstract class ViewHolder(val itemView: View)
}
