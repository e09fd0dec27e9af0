/*
 * Hosts ResetPasswordDialogFragment for one user or for a batch of users. In onPostCreate the
 * "callingClass" extra decides the case: "QuickActionBottomSheetFragment" decodes a JSON user
 * list, and any other value decodes a single user. The fragment is added only on first creation,
 * and the toolbar is hidden throughout.
 */
package com.zoho.zohoone.userdetail

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zoho.welvevel.admin.models.User
import com.zoho.zohoone.R
import com.zoho.zohoone.fragment.ResetPasswordDialogFragment
import com.zoho.zohoone.utils.WindowInsetsHelper
import com.zoho.zohoone.utils.ZohoOneUtils
import java.lang.reflect.Type

class ResetPasswordActivity : AppCompatActivity() {

    /**
     * Only one of the two arguments is used; the other holds its default, either null or an empty
     * list.
     */
    private fun setFragment(user: User?, selectedUsers: java.util.ArrayList<User>, callingClass: String) {
        val fragment =
            if ("QuickActionBottomSheetFragment" == callingClass)
                ResetPasswordDialogFragment.createForSelectedUsers(selectedUsers, callingClass)
            else ResetPasswordDialogFragment.newInstance(user, callingClass)

        supportFragmentManager.beginTransaction().add(R.id.container, fragment).commit()
    }

    @Override
    override fun finish() {
        super.finish()
        ZohoOneUtils.overrideTransition(this, R.anim.stay, R.anim.slide_out_down, 1)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container_actvity)
        ZohoOneUtils.noOp(this)
    }

    @Override
    override fun onOptionsItemSelected(item: MenuItem): Boolean { //Method for back button
        // The home button closes the activity with its slide-out animation, and the superclass
        // still receives the item.
        if (item.itemId == android.R.id.home) {
            finish() //Method to go back
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        WindowInsetsHelper.enableEdgeToEdgeForActivity(this)
        findViewById<Toolbar>(R.id.toolbar).setVisibility(View.GONE)
        val callingClass =
            getIntent().getStringExtra("callingClass")
        var user: User? = null
        var userList = ArrayList<User>()
        // The constant sits on the left, so a missing callingClass falls to the single-user branch
        // instead of throwing here.
        if ("QuickActionBottomSheetFragment" == callingClass) {
            val userListJson =
                getIntent().getStringExtra("user_list")
            val listType: Type = object : TypeToken<ArrayList<User?>?>() {}.type
            userList = Gson().fromJson(userListJson, listType)
        } else {
            // The "user_instance" extra must be present because of !!; an empty string yields a
            // null user.
            user =
                if (getIntent()
                        .getStringExtra("user_instance")!!
                        .isNotEmpty()
                ) Gson().fromJson(
                    getIntent().getStringExtra("user_instance"),
                    User::class.java
                ) else null

        }
        // After recreation the fragment manager restores the existing fragment, so adding again
        // would stack a duplicate; callingClass must also be non-null here.
        if (savedInstanceState == null) {
            setFragment(user, userList, callingClass!!)
        }
        ZohoOneUtils.enterTransition(this)
    }
}
