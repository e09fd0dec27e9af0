/*
 * Hosts a UserFragment in search mode inside the shared container layout. onCreate reads the
 * caller tag and the user filter from the intent. It writes the search flag and the filter into
 * the activity-scoped UserListViewModel before the fragment is added, and picks the enter
 * animation from the caller tag. finish picks the matching exit animation from the same tag.
 * Results from child screens are passed back up only when they report a changed profile picture.
 */
package com.zoho.zohoone.v4.user

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.zoho.zohoone.DirectoryApplication
import com.zoho.zohoone.R
import com.zoho.zohoone.utils.Constants
import com.zoho.zohoone.utils.WindowInsetsHelper
import com.zoho.zohoone.utils.ZohoOneUtils

class UserSearchActivity : AppCompatActivity() {

    /**
     * Overwritten in onCreate. It is null when the intent carries no filter_id and the caller is
     * not an app shortcut.
     */
    private var userFilter: Constants.USER_FILTER? = Constants.USER_FILTER.NONE
    private var callingClass: String? = null

    override fun finish() {
        super.finish()
        // Callers tagged as search slide out to the right and all others slide down, mirroring the
        // two enter animations chosen in onCreate.
        if ("CALLED_FROM_SEARCH" == callingClass) {
            ZohoOneUtils.overrideTransition(this, R.anim.stay, R.anim.slide_out_right, 1)
        } else {
            ZohoOneUtils.overrideTransition(this, R.anim.stay, R.anim.slide_out_down, 1)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The incoming data intent is returned unchanged, so the flag and any other extras reach
        // this activity's own caller.
        if (resultCode == Activity.RESULT_OK && data?.getBooleanExtra("profile_pic_updated", false) == true) {
            setResult(Activity.RESULT_OK, data)
        }
    }

    override fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_container_actvity)
        ZohoOneUtils.noOp(this)

        findViewById<Toolbar>(R.id.toolbar).visibility = View.GONE

        // The default makes callingClass non-null from here on, which the !! below relies on.
        callingClass = intent.getStringExtra("callingClass") ?: "CALLED_FROM_SEARCH"
        userFilter = if ("app_shortcut" == callingClass) {
            Constants.USER_FILTER.NONE
        } else {
            intent.getSerializableExtra("filter_id") as Constants.USER_FILTER?
        }

        val fragment = UserFragment()

        val userModelFactory = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application as DirectoryApplication))
        val userListViewModel = userModelFactory.get(UserListViewModel::class.java)

        fragment.callingClass = callingClass!!

        userListViewModel.isSearchFragment = true
        userListViewModel.userFilter = userFilter

        ZohoOneUtils.replaceFragmentFade(fragment, findViewById(R.id.container), supportFragmentManager)

        // Enable Edge to Edge
        WindowInsetsHelper.enableEdgeToEdgeForActivity(this)

        if ("CALLED_FROM_SEARCH" == callingClass) {
            ZohoOneUtils.overrideTransition(this, R.anim.slide_in_left, R.anim.slide_out_left, 0)
        } else {
            ZohoOneUtils.enterTransition(this)
        }
    }
}
