/*
 * Shows the outcome of a password reset by decoding Gson JSON extras from the launching intent and
 * placing a ResetPasswordSuccessFragment in the container. A decoded "user" selects the
 * single-user screen. When it decodes to null, the "user_list" extra drives the multi-user screen.
 * The "reset_password_request" extra is force-unwrapped, so it is required either way. The
 * activity passes itself as the fragment's dismiss listener, and closing it slides the screen
 * down.
 */
package com.zoho.zohoone.userdetail

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zoho.welvevel.admin.models.ResetPasswordRequest
import com.zoho.welvevel.admin.models.User
import com.zoho.zohoone.R
import com.zoho.zohoone.addmember.MemberAddFragment
import com.zoho.zohoone.utils.WindowInsetsHelper
import com.zoho.zohoone.utils.ZohoOneUtils
import java.util.ArrayList

class ResetPasswordSuccessActivity : AppCompatActivity(),
        MemberAddFragment.DismissListener {

    var user: User? = null
    var userPassword: String? = null
    var resetPasswordRequest: ResetPasswordRequest? = null
    var selectedUsers: ArrayList<User> = ArrayList()
    override fun onDismiss() {

    }

    override fun finish() {
        super.finish()
        // Runs after super.finish so the exit uses the stay and slide-down animations; every close
        // path in the fragment ends here.
        ZohoOneUtils.overrideTransition(this,R.anim.stay,R.anim.slide_out_down,1)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container_actvity)
        WindowInsetsHelper.enableEdgeToEdgeForActivity(this)

       user  = Gson().fromJson(intent.getStringExtra("user"), User::class.java)
        userPassword = intent.getStringExtra("user_password")
        val resetPasswordRequestString= intent.getStringExtra("reset_password_request")
        resetPasswordRequest = Gson().fromJson(resetPasswordRequestString, ResetPasswordRequest::class.java)

        val userListString = intent.getStringExtra("user_list")
        selectedUsers = Gson().fromJson(userListString, object : TypeToken<ArrayList<User>>(){}.type)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        // The toolbar is configured but hidden, and the fragment supplies its own close icon
        // instead.
        toolbar.visibility = View.GONE
        ZohoOneUtils.configureToolbar(toolbar, this, true, false)

        // For example, an intent with "user" JSON gets the single-user overload; without it, the
        // list overload is used and user stays null.
        user?.let { ZohoOneUtils.replaceFragmentFade(ResetPasswordSuccessFragment.newInstance(it,resetPasswordRequest!!,this),findViewById(R.id. container),
                supportFragmentManager) }
            ?:ZohoOneUtils.replaceFragmentFade(ResetPasswordSuccessFragment.newInstance(selectedUsers,resetPasswordRequest!!,this),findViewById(R.id. container),
                supportFragmentManager)
    }



}
