package com.zoho.zohoone.apps

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zoho.zohoone.R
import com.zoho.zohoone.utils.ZohoOneUtils
import com.zoho.zohoone.v4.application.ApplicationFragment

/**
 * The application search screen: the v4 application list in its search mode.
 */
class SearchAppsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_owner)
        // Replaced on every start: a restored fragment would come back out of search mode.
        val fragment = ApplicationFragment()
        fragment.isSearchFragment = true
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
    }

    override fun finish() {
        super.finish()
        ZohoOneUtils.overrideTransition(this, R.anim.stay, R.anim.slide_out_right, 1)
    }
}
