package com.zoho.zohoone.quickaction

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zoho.zohoone.R
import com.zoho.zohoone.addmember.MemberAddFragment

/**
 * The user picker as a screen (ChooseUserDialogFragment is its dialog form): it hosts
 * MemberAddFragment with the starting intent's extras (callingClass, group_member_type, one_user,
 * selected users) as its arguments. MemberAddFragment sets this activity's result and finishes it.
 */
class ChooseUserActivity : AppCompatActivity(), MemberAddFragment.DismissListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_owner)
        if (savedInstanceState == null) {
            val memberAddFragment = MemberAddFragment()
            memberAddFragment.dismissListener = this
            memberAddFragment.arguments = intent.extras ?: Bundle()
            supportFragmentManager.beginTransaction().add(R.id.container, memberAddFragment).commit()
        }
    }

    override fun onDismiss() {
        finish()
    }
}
