/*
 * Runs a four-page image pager with a next button, followed by an agreement screen whose
 * descriptive texts carry two tappable bracketed titles. initView fills the pager, ties the
 * indicator to it and builds the linked texts. onBindingClick moves through the pages, then hides
 * layoutWelcome after the last page. On start it requires cbAgree to be checked before asking the
 * host SplashActivity to check permissions. The two ClickableSpan fields are shared by both texts,
 * and each opens AgreementActivity with its own agreementType.
 */
package com.dorroren.sathd.ui.splash

import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.dorroren.base.base.BaseImmersionFragment
import com.dorroren.base.utils.ToastUtils
import com.dorroren.sathd.R
import com.dorroren.sathd.databinding.FragmentWelcomeBinding
import com.dorroren.sathd.sendUMengEvent
import com.dorroren.sathd.ui.mine.AgreementActivity

class WelcomeFragment : BaseImmersionFragment<FragmentWelcomeBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_welcome
    }

    override fun initView() {
        mBinding?.apply {
            // Binds this fragment as the click handler, so layout clicks reach onBindingClick.
            click = this@WelcomeFragment

            vpStart.apply {

                this.adapter = object : PagerAdapter() {

                    override fun getCount(): Int {
                        // Four pages, positions 0 to 3; onPageSelected and the btnNext branch both
                        // treat 3 as the last page, so they must change together with this count.
                        return 4
                    }

                    override fun isViewFromObject(view: View, obj: Any): Boolean {
                        // instantiateItem returns the ImageView itself as the page key, so an
                        // identity comparison is enough.
                        return view == obj
                    }

                    override fun instantiateItem(container: ViewGroup, position: Int): Any {
                        // Each page is a new ImageView into which Glide loads one mipmap; position
                        // 0 and any unlisted position fall back to splash_1.
                        val imageView = ImageView(mActivity!!).apply {
                            scaleType = ImageView.ScaleType.CENTER_CROP
                            Glide.with(mActivity!!).load(
                                when (position) {
                                    3 -> {
                                        R.mipmap.splash_4
                                    }

                                    2 -> {
                                        R.mipmap.splash_3
                                    }

                                    1 -> {
                                        R.mipmap.splash_2
                                    }
                                    else -> {
                                        R.mipmap.splash_1
                                    }
                                }
                            ).into(this)
                        }

                        // The page must be added to the container here; destroyItem removes the
                        // same view when the pager drops it.
                        container.addView(imageView)

                        return imageView
                    }

                    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                        container.removeView(obj as View)
                    }
                }

                this.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrollStateChanged(state: Int) {
                    }

                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    }

                    override fun onPageSelected(position: Int) {
                        // The last page shows the start label and every other page shows the next
                        // label, so the text follows swipes as well as button taps.
                        btnNext.text = if (position == 3) {
                            "开始探索"
                        } else {
                            "下一步"
                        }
                    }

                })
            }

            indicator.setupWithViewPager(vpStart)

            // Both strings must contain '《' followed by at least five more characters, because
            // each span starts at a bracket and covers six characters. With the first '《' at index
            // 10, the agreement link spans 10 to 16. The first bracket gets the agreement span and
            // the last bracket gets the privacy span, so with only one bracket both would land on
            // the same range.
            val welcomeDesc = getString(R.string.welcome_desc)
            val welcomeSpannable = SpannableString(welcomeDesc)
            // 设置用户协议的点击事件
            welcomeSpannable.setSpan(
                spanAgreement,
                welcomeDesc.indexOf("《"),
                welcomeDesc.indexOf("《") + 6,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // 设置隐私政策的点击事件
            welcomeSpannable.setSpan(
                spanPrivacy,
                welcomeDesc.lastIndexOf("《"),
                welcomeDesc.lastIndexOf("《") + 6,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tvWelcomeDesc.apply {
                // The transparent highlight hides the tap background, and LinkMovementMethod is
                // what lets the ClickableSpans receive taps at all.
                highlightColor = Color.TRANSPARENT
                text = welcomeSpannable
                movementMethod = LinkMovementMethod.getInstance()
            }

            // The login text uses the same scheme and reuses the same two span objects.
            val iAgreeDesc = getString(R.string.login_desc)
            val iAgreeSpannable = SpannableString(iAgreeDesc)
            // 设置用户协议的点击事件
            iAgreeSpannable.setSpan(
                spanAgreement,
                iAgreeDesc.indexOf("《"),
                iAgreeDesc.indexOf("《") + 6,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // 设置隐私政策的点击事件
            iAgreeSpannable.setSpan(
                spanPrivacy,
                iAgreeDesc.lastIndexOf("《"),
                iAgreeDesc.lastIndexOf("《") + 6,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tvLoginDesc.apply {
                highlightColor = Color.TRANSPARENT
                text = iAgreeSpannable
                movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

    override fun initData() {
    }

    override fun onBindingClick(v: View?) {
        v?.let {
            when (v.id) {
                R.id.tvBack -> {
                    // tvBack finishes the host activity.
                    mActivity?.finish()

                }
                R.id.cardSelect -> {
                    mBinding?.apply {
                        // Tapping the card toggles the checkbox; event code 2 is sent only when
                        // the toggle leaves it checked.
                        cbAgree.isChecked = !cbAgree.isChecked

                        if (cbAgree.isChecked){
                            mActivity?.sendUMengEvent(2)
                        }
                    }
                }
                R.id.btnStart -> {
                    // Start requires agreement: only when the box is checked does it send event 3
                    // and call checkPermission, which assumes the host activity is a
                    // SplashActivity. Otherwise a toast asks for agreement.
                    if (mBinding?.cbAgree!!.isChecked) {
                        mActivity?.sendUMengEvent(3)
                        (mActivity as SplashActivity).checkPermission()
                    } else {
                        ToastUtils.showShortToast(mActivity, "您还未同意《用户协议》和《隐私政策》")
                    }
                }
                R.id.btnNext -> {
                    mBinding?.apply {
                        // On page 3 the button leaves the pager by hiding layoutWelcome and sends
                        // event 1. Otherwise it advances one page, e.g. from 1 to 2, which also
                        // fires onPageSelected to update the label.
                        if (vpStart.currentItem == 3) {
                            mActivity?.sendUMengEvent(1)
                            layoutWelcome.visibility = View.GONE
                        } else {
                            vpStart.currentItem += 1
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens AgreementActivity with agreementType 1 when its bracketed range in either text is
     * tapped.
     */
    private val spanAgreement = object : ClickableSpan() {

        override fun onClick(widget: View) {
            mActivity?.startActivity(
                Intent(mActivity, AgreementActivity::class.java).putExtra(
                    "agreementType",
                    1
                )
            )
        }

        override fun updateDrawState(ds: TextPaint) {
            // super applies the default link styling, then the color is replaced, so only the
            // color differs from a default link.
            super.updateDrawState(ds)
            ds.color = resources.getColor(R.color.blue_ff666794, null)
        }
    }

    /**
     * Works like spanAgreement but passes agreementType 2.
     */
    private val spanPrivacy = object : ClickableSpan() {

        override fun onClick(widget: View) {
            mActivity?.startActivity(
                Intent(mActivity, AgreementActivity::class.java).putExtra(
                    "agreementType",
                    2
                )
            )
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = resources.getColor(R.color.blue_ff666794, null)
        }
    }
}
