// Stand-in screen for the sign-in service, which is not rebuilt: nobody can sign in here.
package com.dorroren.sathd.ui.login

import android.app.Activity
import android.os.Bundle
import android.widget.TextView

class LoginActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The only view is one TextView with a fixed notice, so the screen offers no input and no
        // way onward except back.
        setContentView(TextView(this).apply { text = "登录服务暂不可用" })
    }
}
