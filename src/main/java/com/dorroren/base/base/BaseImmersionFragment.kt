/*
 * Fragment counterpart of BaseActivity. The view is built from the binding in onCreateView, and
 * the two setup hooks wait for onViewCreated, so subclasses always find a view that exists. Here
 * mBinding and mActivity are nullable and are filled only when onCreateView runs.
 */
package com.dorroren.base.base

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * Inflates getLayoutId() into mBinding as the fragment's view; initView and initData run once it exists.
 */
abstract class BaseImmersionFragment<B : ViewDataBinding> : Fragment() {

    var mBinding: B? = null
    /**
     * Null before onCreateView, then the host activity captured at that moment.
     */
    var mActivity: Activity? = null

    abstract fun getLayoutId(): Int

    abstract fun initView()

    abstract fun initData()

    abstract fun onBindingClick(v: View?)

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mActivity = activity
        // The container supplies only layout parameters. false leaves attaching to the fragment
        // manager, which adds the returned root itself.
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false) as B
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }
}
