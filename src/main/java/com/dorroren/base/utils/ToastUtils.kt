/*
 * Creates and shows a toast in one call; the only choice is between the short and the long
 * duration.
 */
package com.dorroren.base.utils

import android.content.Context
import android.widget.Toast

object ToastUtils {

    fun showShortToast(context: Context?, msg: String) = Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()

    fun showLongToast(context: Context?, msg: String) = Toast.makeText(context, msg, Toast.LENGTH_LONG).show()
}
