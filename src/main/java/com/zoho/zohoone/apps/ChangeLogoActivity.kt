/*
 * Opens a logo-change screen for one app account. The account arrives as a JSON string in the
 * "app" extra and is passed on to ChangeLogoFragment. The activity registers as the fragment's
 * refresh listener. When the fragment reports an updated account, the activity stores it as JSON
 * under "app_account" with RESULT_OK, which the caller gets once the activity finishes.
 */
package com.zoho.zohoone.apps

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.zoho.welvevel.admin.models.AppAccount
import com.zoho.zohoone.R
import com.zoho.zohoone.utils.ZohoOneUtils

class ChangeLogoActivity : AppCompatActivity(), EditApplicationFragment.RefreshAppNameListener {
    private var appAccount: AppAccount? = null
    override fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_owner)
        var changeLogoFragment = ChangeLogoFragment()
        // The same JSON string is parsed locally and also forwarded unchanged as the fragment's
        // "app" argument.
        var appAccountString = intent.getStringExtra("app")
        var gson = Gson()
        appAccount = gson.fromJson(appAccountString, AppAccount::class.java)
        var bundle = Bundle()
        bundle.putString("app", appAccountString)
        changeLogoFragment.arguments = bundle
        changeLogoFragment.setRefreshListener(this)
        // The fragment is added only on first creation. After recreation the system restores the
        // earlier fragment, which needs the listener set again.
        if (savedInstanceState == null) {
            val transaction = supportFragmentManager.beginTransaction()
            // Back never pops this entry, because onBackPressed finishes the activity without
            // calling super.
            transaction.addToBackStack("app_edit");
            transaction.add(R.id.container, changeLogoFragment).commit()
        } else {
            (supportFragmentManager.findFragmentById(R.id.container) as? ChangeLogoFragment)?.setRefreshListener(this)
        }
        ZohoOneUtils.enterTransition(this)

    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

    }

    override fun finish() {
        super.finish()
        // This runs after super.finish so the slide-out-down exit animation replaces the default
        // one.
        ZohoOneUtils.overrideTransition(this@ChangeLogoActivity, R.anim.stay, R.anim.slide_out_down, 1)
    }

    override fun onAppNameRefreshed(appName: String?) {
    }

    /**
     * This only records the result and does not finish. Each call replaces the earlier result, so
     * the last account reported before the activity closes is what the caller receives.
     */
    override fun onAppAccountRefreshed(appAccount: AppAccount?) {
        val data = Intent()
        val gson = Gson()
        val value = gson.toJson(appAccount)
        data.putExtra("app_account", value)
        setResult(Activity.RESULT_OK, data)
    }
}
