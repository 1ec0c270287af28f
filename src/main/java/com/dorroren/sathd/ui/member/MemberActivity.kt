// Stand-in screen for the membership-purchase service, which is not rebuilt: nothing here makes a user VIP.
package com.dorroren.sathd.ui.member

import android.app.Activity
import android.os.Bundle
import android.widget.TextView

class MemberActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // As with the sign-in screen, one TextView with a fixed notice is the whole content.
        // Nothing here reads or writes SpUtils.user.
        setContentView(TextView(this).apply { text = "会员购买暂不可用" })
    }
}
