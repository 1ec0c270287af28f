/*
 * Gives each screen a typed data-binding object before any subclass code runs. Subclasses supply
 * only a layout id and the two setup hooks, and can read mBinding from initView onward.
 */
package com.dorroren.base.base

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * Inflates getLayoutId() into mBinding, makes its root the content, then runs initView and initData.
 */
abstract class BaseActivity<B : ViewDataBinding> : Activity() {

    lateinit var mBinding: B

    abstract fun getLayoutId(): Int

    abstract fun initView()

    abstract fun initData()

    abstract fun onBindingClick(v: View?)

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast to B is unchecked because of erasure: if the layout's binding class is not B,
        // the ClassCastException surfaces only where mBinding is used as B.
        mBinding = DataBindingUtil.inflate(layoutInflater, getLayoutId(), null, false) as B
        setContentView(mBinding.root)
        initView()
        initData()
    }
}
