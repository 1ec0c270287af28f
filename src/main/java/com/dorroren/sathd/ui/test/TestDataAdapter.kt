/*
 * Adapts a list of TimeMachineBean to data-bound item_time_machine rows and reports row taps
 * through an optional OnItemClickListener. The constructor hands the list to refreshList, and
 * onCreateCustomerViewHolder inflates a BrandViewHolder. onBindCustomerViewHolder passes each
 * non-null item to that holder's setContent, which sets the binding data and the click handler.
 */
package com.dorroren.sathd.ui.test

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.dorroren.base.base.AFinalRecyclerViewAdapter
import com.dorroren.base.base.BaseRecyclerViewHolder
import com.dorroren.sathd.R
import com.dorroren.sathd.databinding.ItemTimeMachineBinding
import com.dorroren.sathd.ui.html.TimeMachineBean

class TestDataAdapter(ctx: Context, var mBeans: ArrayList<TimeMachineBean>) : AFinalRecyclerViewAdapter<TimeMachineBean>(ctx) {

    /**
     * Overwritten on every view holder creation, so it holds only the root of the most recently
     * inflated row.
     */
    var mContentView: View? = null
    private var listener: OnItemClickListener? = null

    init {
        refreshList(mBeans)
    }

    override fun onBindCustomerViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        val data = getItem(position)
        if (data != null) {
            (holder as BrandViewHolder).setContent(position, data)
        }
    }

    override fun onCreateCustomerViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder {
        val mItemBinding = DataBindingUtil.inflate(mInflater, R.layout.item_time_machine, parent, false) as ItemTimeMachineBinding
        mContentView = mItemBinding.root
        return BrandViewHolder(mItemBinding)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, data: TimeMachineBean)
    }

    inner class BrandViewHolder(mItemBinding: ItemTimeMachineBinding) : BaseRecyclerViewHolder(mItemBinding.root) {
        private var mBinding: ItemTimeMachineBinding = mItemBinding
        var tvItemTime: TextView = mItemBinding.root.findViewById(R.id.tv_item_time)

        fun setContent(position: Int, data: TimeMachineBean) {
            if (mBinding.hasPendingBindings()) {
                mBinding.executePendingBindings()
            }
            mBinding.data = data
            // The listener field is read at tap time, so setting it after binding still takes
            // effect; the position reported is the one captured at bind time.
            itemView.setOnClickListener { listener?.onItemClick(position, data) }
        }

    }
}
