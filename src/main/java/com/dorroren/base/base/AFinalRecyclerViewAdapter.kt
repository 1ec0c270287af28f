/*
 * Backs a RecyclerView with its own list of items that the caller's list cannot change later.
 * Items are read only through getItem and getItemCount, while creating and binding rows is left
 * wholly to the subclass's two abstract hooks. Rows use BaseRecyclerViewHolder, an open ViewHolder
 * that subclasses extend with their own views.
 */
package com.dorroren.base.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the item list and hands the adapter's create and bind to the subclass.
 */
abstract class AFinalRecyclerViewAdapter<T>(context: Context) : RecyclerView.Adapter<BaseRecyclerViewHolder>() {

    protected val mInflater: LayoutInflater = LayoutInflater.from(context)
    private val mList = ArrayList<T>()

    /**
     * Copies the elements into mList, so later changes to the caller's list do not show until the
     * next refresh, and null simply empties the adapter. notifyDataSetChanged redraws every row,
     * because nothing finer about the change is known.
     */
    fun refreshList(list: List<T>?) {
        mList.clear()
        list?.let { mList.addAll(it) }
        notifyDataSetChanged()
    }

    /**
     * Returns null for any position outside 0 until size, such as -1 or size itself, instead of
     * throwing; a null element also reads as null.
     */
    fun getItem(position: Int): T? = mList.getOrNull(position)

    override fun getItemCount(): Int = mList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder =
        onCreateCustomerViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: BaseRecyclerViewHolder, position: Int) =
        onBindCustomerViewHolder(holder, position)

    abstract fun onCreateCustomerViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder

    abstract fun onBindCustomerViewHolder(holder: BaseRecyclerViewHolder, position: Int)
}

open class BaseRecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
