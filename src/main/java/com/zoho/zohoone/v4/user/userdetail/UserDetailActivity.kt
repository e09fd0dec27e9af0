/*
 * Hosts UserDetailFragment and seeds the activity-scoped UserDetailViewModel with the user passed
 * as JSON; the fragment obtains the same model through its activity. Child results under either
 * request code only ask that model to refresh app accounts.
 */
package com.zoho.zohoone.v4.user.userdetail

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.zoho.welvevel.admin.models.User
import com.zoho.zohoone.R
import com.zoho.zohoone.utils.WindowInsetsHelper
import com.zoho.zohoone.utils.ZohoOneUtils

class UserDetailActivity: AppCompatActivity() {

    lateinit var viewModel: UserDetailViewModel

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 123 equals the fragment's ADD_APP_REQ_CODE, and both codes lead to the same refresh.
        if (requestCode == 107) {
            viewModel.refreshAppAccounts()
        }
        if (requestCode == 123) {
            viewModel.refreshAppAccounts()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(UserDetailViewModel::class.java)
        // requestFeature has to run before setContentView, and the platform throws otherwise.
        window.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)
        setContentView(R.layout.activity_container_actvity)
        findViewById<Toolbar>(R.id.toolbar).visibility = View.GONE

        val fragment = UserDetailFragment()

        // The user is set before the fragment is added, and the fragment's observer receives this
        // value when it attaches.
        if (intent.hasExtra("user_instance")) {
            val jsonUser = intent.getStringExtra("user_instance")
            viewModel.setUser(Gson().fromJson(jsonUser, User::class.java))
        }

        WindowInsetsHelper.enableEdgeToEdgeForActivity(this)
        ZohoOneUtils.replaceFragmentFade(fragment, findViewById(R.id.container), supportFragmentManager)
    }
}
