package com.zoho.zohoone.apps

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.zoho.welvevel.admin.models.AppAccount
import com.zoho.zohoone.R
import com.zoho.zohoone.utils.ZohoOneUtils

/**
 * Phone host of EditApplicationFragment (tablets use EditApplicationDialogFragment). The "app"
 * extra is the AppAccount JSON; the edited account goes back as JSON under "app_account".
 */
class EditApplicationActivity : AppCompatActivity(), EditApplicationFragment.RefreshAppNameListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_owner)
        val fragment = supportFragmentManager.findFragmentById(R.id.container) as? EditApplicationFragment
            ?: EditApplicationFragment()
        val bundle = Bundle()
        bundle.putString("app", intent.getStringExtra("app"))
        fragment.arguments = bundle
        fragment.setRefreshListener(this)
        if (!fragment.isAdded) supportFragmentManager.beginTransaction().add(R.id.container, fragment).commit()
        ZohoOneUtils.enterTransition(this)
    }

    override fun finish() {
        super.finish()
        ZohoOneUtils.overrideTransition(this, R.anim.stay, R.anim.slide_out_down, 1)
    }

    override fun onAppNameRefreshed(appName: String?) {
        // The detail screen reads the new name under "app" (AppDetailFragment.updateName).
        setResult(Activity.RESULT_OK, Intent().putExtra("app", appName))
    }

    override fun onAppAccountRefreshed(appAccount: AppAccount?) {
        val data = Intent()
        data.putExtra("app_account", Gson().toJson(appAccount))
        setResult(Activity.RESULT_OK, data)
    }
}
