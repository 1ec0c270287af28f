/*
 * Sets up a danmaku view with an empty parser and fills it in code with thirty timed red items,
 * plus a button that opens HtmlPageActivity with a fixed url extra. initView builds the
 * DanmakuContext first, then prepares the view with it. Only after that does it call addDanmaku,
 * which reads mDContext and the view's current time.
 */
package com.dorroren.sathd.ui.test

import android.content.Intent
import android.graphics.Color
import android.view.View
import com.dorroren.base.base.BaseActivity
import com.dorroren.sathd.R
import com.dorroren.sathd.databinding.ActivityTestBinding
import com.dorroren.sathd.ui.html.HtmlPageActivity
import java.util.HashMap
import master.flame.danmaku.danmaku.model.IDanmakus
import master.flame.danmaku.danmaku.model.android.DanmakuContext
import master.flame.danmaku.danmaku.model.android.Danmakus
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser

class TestActivity : BaseActivity<ActivityTestBinding>() {
    var authinfo: String = ""
    var hasInitSuccess: Boolean = false
    /**
     * Assigned in initView before addDanmaku reads its factory; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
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
            // Keys are danmaku type codes; key 1 is the type that addDanmaku creates, so those
            // items are limited to 3 lines.
            maxLinesPair[1] = 3

            // 设置是否禁止重叠
            val overlappingEnablePair = HashMap<Int, Boolean>()
            overlappingEnablePair[1] = true
            overlappingEnablePair[5] = true

            // The context is fully configured before it is handed to danmakuView.prepare below.
            mDContext = DanmakuContext.create()
            mDContext.apply {
                setDanmakuStyle(2, 3f)
                setDuplicateMergingEnabled(false)
                setScrollSpeedFactor(1.2f)
                setScaleTextSize(1.2f)
                setMaximumLines(maxLinesPair)
                preventOverlapping(overlappingEnablePair)
                setDanmakuMargin(40)
            }

            // The parser yields an empty Danmakus, so every item shown comes from addDanmaku.
            danmakuView.prepare(getDefaultDanmakuParser(), mDContext)
            addDanmaku()
        }
    }

    /**
     * Each parse() call returns a new Danmakus. No external source is read.
     */
    fun getDefaultDanmakuParser(): BaseDanmakuParser {
        return object : BaseDanmakuParser() {
            override fun parse(): IDanmakus {
                return Danmakus()
            }
        }
    }

    private fun addDanmaku() {
        // Each loop pass takes a new danmaku from the factory and adds it. The time grows by 500
        // per step, so i = 2 gives currentTime + 1000.
        for (i in 0 until 30) {
            val danmaku = mDContext.mDanmakuFactory.createDanmaku(1)
            // The texts differ only by the index, which runs from 0 to 29.
            danmaku.text = "这是" + i + "条弹幕"
            danmaku.padding = 5
            danmaku.priority = 1
            danmaku.isLive = false
            // Times are relative to the view's clock when the loop runs, so the last item, i = 29,
            // is due at currentTime + 14500.
            danmaku.time = mBinding.danmakuView.currentTime + i * 500
            danmaku.textSize = 18f
            danmaku.textColor = Color.RED // 颜色
            danmaku.borderColor = Color.GREEN
            mBinding.danmakuView.addDanmaku(danmaku)
        }
    }

    override fun initData() {
    }

    override fun onBindingClick(v: View?) {
    }
}
