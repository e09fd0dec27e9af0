package com.zoho.zohoone.launcher

import android.app.Activity
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.zoho.zohoone.R
import com.zoho.zohoone.utils.ZohoOneUtils

/**
 * The phone screen for adding a personal launcher tab: hosts AddLauncherTabFragment (which reads
 * the optional "apps" extra and finishes the screen) and answers RESULT_OK once a tab was added,
 * so the launcher refetches its apps.
 */
class AddLauncherTabActivity : AppCompatActivity(), AddLauncherTabFragment.RefreshListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.container })
        if (savedInstanceState == null) {
            val fragment = AddLauncherTabFragment()
            fragment.setRefreshListener(this)
            supportFragmentManager.beginTransaction().add(R.id.container, fragment).commit()
        } else {
            (supportFragmentManager.findFragmentById(R.id.container) as? AddLauncherTabFragment)?.setRefreshListener(this)
        }
    }

    override fun onRefresh() {
        setResult(Activity.RESULT_OK)
    }

    override fun finish() {
        super.finish()
        ZohoOneUtils.overrideTransition(this, R.anim.stay, R.anim.slide_out_down, 1)
    }
}
