/*
 * Picks one of two pairs of string resources from the agreementType extra. It shows the text in a
 * scrolling view under the matching window title. Any value other than 2, including a missing
 * extra, shows the user agreement.
 */
package com.dorroren.sathd.ui.mine

import android.app.Activity
import android.os.Bundle
import android.widget.ScrollView
import android.widget.TextView
import com.dorroren.sathd.R

/**
 * agreementType 1 shows the user agreement, 2 the privacy policy.
 */
class AgreementActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val privacy = intent.getIntExtra("agreementType", 1) == 2
        setTitle(if (privacy) R.string.privacy_title else R.string.agreement_title)
        val text = TextView(this).apply { setText(if (privacy) R.string.privacy_text else R.string.agreement_text) }
        setContentView(ScrollView(this).apply { addView(text) })
    }
}
