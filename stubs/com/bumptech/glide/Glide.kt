// Stand-in for the image loader Glide, which is not served: puts a drawable resource into an ImageView.
package com.bumptech.glide

import android.content.Context
import android.widget.ImageView

object Glide {
    fun with(context: Context) = RequestManager()
}

class RequestManager {
    fun load(resId: Int) = RequestBuilder(resId)
}

class RequestBuilder(private val resId: Int) {
    /**
     * Synchronous here, where Glide loads asynchronously.
     */
    fun into(view: ImageView) = view.setImageResource(resId)
}
