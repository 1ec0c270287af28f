/*
 * Extension helpers used by screens to choose the Baidu page URL, pick random indexes, check
 * installed packages, open the app market, send Umeng events and navigate. Navigation runs through
 * a login/VIP gate that reads SpUtils.user. The Activity and Fragment versions apply the same
 * three checks in the same order.
 */
package com.dorroren.sathd

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dorroren.base.utils.AppUtils
import com.dorroren.base.utils.SpUtils
import com.dorroren.base.utils.ToastUtils
import com.dorroren.base.utils.getAppBasicDir
import com.dorroren.sathd.ui.login.LoginActivity
import com.dorroren.sathd.ui.member.MemberActivity
import com.umeng.analytics.MobclickAgent
import java.util.Random

/**
 * After the offline bundle is downloaded, the page loads from the app directory as a file URL.
 * Otherwise it comes from the localhost server started in Map3DApp, which reads the bundled
 * assets.
 */
fun Any.getBaiduBasicUrl() =
    if (SpUtils.BDDownloadStatus)
        "file://" + this.getAppBasicDir() + "/web/baidu/index.html"
    else
        "http://localhost:9024/web/baidu/index.html"

/**
 * Returns 0 to bound-1 from a new Random each call. A bound of zero or less throws
 * IllegalArgumentException.
 */
fun Any.getRandomIndex(bound: Int) = Random().nextInt(bound)

/**
 * Collects every installed package name and checks membership. A null list gives false.
 */
fun Any.isAppInstalled(context: Context, pkg: String): Boolean {
    val packageManager: PackageManager = context.packageManager
    val packageList: List<PackageInfo>? = packageManager.getInstalledPackages(0)
    val installedPackageList: MutableList<String> = ArrayList()
    if (packageList != null) {
        for (info in packageList) {
            installedPackageList.add(info.packageName)
        }
    }
    return installedPackageList.contains(pkg)
}

/**
 * True when at least one activity can handle ACTION_VIEW for the URI.
 */
fun isIntentSafe(activity: Activity, uri: Uri): Boolean {
    val intent = Intent(Intent.ACTION_VIEW, uri)
    val packageManager = activity.packageManager
    val activities = packageManager.queryIntentActivities(intent, 0)
    return activities.size > 0
}

/**
 * The checks run in order: a required login with no user opens LoginActivity; a MemberActivity
 * target for a user who is already VIP only shows a toast; a required VIP for a non-VIP user opens
 * MemberActivity. With isVip true and no user, user?.isVIP == false is false, so the target opens.
 */
fun Activity.jumpToActivity(cls: Class<*>, isLogin: Boolean, isVip: Boolean = false, bundle: Bundle?) {
    if (isLogin && (SpUtils.user == null)) {
        startActivity(Intent(this, LoginActivity::class.java))
        return
    } else if (cls.simpleName.equals("MemberActivity") && SpUtils.user?.isVIP == true) {
        ToastUtils.showShortToast(this, "您已是会员，无需再次购买")
        return
    } else if (isVip && SpUtils.user?.isVIP == false) {
        startActivity(Intent(this, MemberActivity::class.java))
        return
    }
    val intent = Intent(this, cls)
    bundle?.let {
        intent.putExtras(it)
    }
    startActivity(intent)
}

fun Activity.jumpToMarket(activity: Activity) {
    //google market is "market://details?id=%s
    val marketUrl = String.format("market://details?id=%s", AppUtils.getAppPackageName(activity))
    val googleMarketUri = Uri.parse(marketUrl)
    // The market intent is fired only if some app resolves it, which avoids an
    // ActivityNotFoundException.
    if (isIntentSafe(activity, googleMarketUri)) {
        val intent = Intent(Intent.ACTION_VIEW, googleMarketUri)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
    } else {
        //没有应用市场
        ToastUtils.showLongToast(activity, "无法打开应用市场")
    }
}

/**
 * Same gate as the Activity version, using the host activity as the Context for intents and the
 * toast.
 */
fun Fragment.jumpToActivity(cls: Class<*>, isLogin: Boolean, isVip: Boolean = false, bundle: Bundle?) {
    if (isLogin && (SpUtils.user == null)) {
        startActivity(Intent(activity, LoginActivity::class.java))
        return
    } else if (cls.simpleName.equals("MemberActivity") && SpUtils.user?.isVIP == true) {
        ToastUtils.showShortToast(activity, "您已是会员，无需再次购买")
        return
    } else if (isVip && SpUtils.user?.isVIP == false) {
        startActivity(Intent(activity, MemberActivity::class.java))
        return
    }

    val intent = Intent(activity, cls)
    bundle?.let {
        intent.putExtras(it)
    }
    startActivity(intent)
}


/**
 * Position 3 sends the event id "welcome_step_3".
 */
fun Activity.sendUMengEvent(position: Int) {
    MobclickAgent.onEvent(this, "welcome_step_$position")
}
