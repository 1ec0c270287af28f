package com.dorroren.base.base

import android.app.Activity
import android.os.Bundle
import android.view.View
import z0.ViewDataBinding
import z0.f_2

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
        mBinding = f_2.d(layoutInflater, getLayoutId(), null, false) as B
        setContentView(mBinding.B())
        initView()
        initData()
    }
}
