package com.dorroren.sathd.ui.test

import android.content.Intent
import android.graphics.Color
import android.view.View
import com.dorroren.base.base.BaseActivity
import com.dorroren.sathd.R
import com.dorroren.sathd.databinding.ActivityTestBinding
import com.dorroren.sathd.ui.html.HtmlPageActivity
import java.util.HashMap
import master.flame.danmaku.danmaku.model.android.DanmakuContext
import ne.l_2
import oe.e_2
import qe.a

/**
 * Demo screen for the danmaku view.
 */
class TestActivity : BaseActivity<ActivityTestBinding>() {
    var authinfo: String = ""
    var hasInitSuccess: Boolean = false
    lateinit var mDContext: DanmakuContext

    override fun getLayoutId(): Int {
        return R.layout.activity_test
    }

    override fun initView() {
        mBinding.run {
            btnHtml.setOnClickListener {
                startActivity(
                    Intent(this@TestActivity, HtmlPageActivity::class.java)
                        .putExtra("url", "http://pf.bigpixel.cn/zh-CN/pano/885000472157491200.html")
                )
            }

            // 设置最大显示行数
            val maxLinesPair = HashMap<Int, Int>()
            maxLinesPair[1] = 3

            // 设置是否禁止重叠
            val overlappingEnablePair = HashMap<Int, Boolean>()
            overlappingEnablePair[1] = true
            overlappingEnablePair[5] = true

            // The context is fully configured before it is handed to danmakuView.l below.
            mDContext = DanmakuContext.a()
            mDContext.apply {
                l(2, 3f)
                n(false)
                r(1.2f)
                q(1.2f)
                p(maxLinesPair)
                i(overlappingEnablePair)
                k(40)
            }

            danmakuView.l(getDefaultDanmakuParser(), mDContext)
            addDanmaku()
        }
    }

    /**
     * Each parse() call returns a new e_2. No external source is read.
     */
    fun getDefaultDanmakuParser(): a {
        return object : a() {
            override fun parse(): l_2 {
                return e_2()
            }
        }
    }

    private fun addDanmaku() {
        // Each loop pass takes a new danmaku from the factory and adds it. The value passed to B
        // grows by 500 per step, so i = 2 gives currentTime + 1000.
        for (i in 0 until 30) {
            val danmaku = mDContext.m.b(1)
            danmaku.c_3 = "这是" + i + "条弹幕"
            danmaku.m = 5
            danmaku.n = 1
            danmaku.y = false
            danmaku.B(mBinding.danmakuView.currentTime + i * 500)
            danmaku.k = 18f
            danmaku.f = Color.RED // 颜色
            danmaku.l = Color.GREEN
            mBinding.danmakuView.d(danmaku)
        }
    }

    override fun initData() {
    }

    override fun onBindingClick(v: View?) {
    }
}
