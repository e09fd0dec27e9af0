/*
 * Adds ChangeOwnerFragment on a fresh start only, copying the "app" extra into its arguments, and
 * plays the slide-down exit when finishing.
 */
package com.zoho.zohoone.apps

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zoho.zohoone.R
import com.zoho.zohoone.utils.ZohoOneUtils

/**
 * Phone host of ChangeOwnerFragment (tablets use ChangeOwnerDialogFragment); the "app" extra is
 * the application's name.
 */
class ChangeOwnerActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_owner)
        // After recreation the fragment manager restores the earlier fragment with its arguments,
        // and adding another would put a second one in the container.
        if (savedInstanceState == null) {
            val fragment = ChangeOwnerFragment()
            val extras = Bundle()
            extras.putString("app", intent.getStringExtra("app"))
            fragment.arguments = extras
            supportFragmentManager.beginTransaction().add(R.id.container, fragment).commit()
        }
    }

    override fun finish() {
        super.finish()
        ZohoOneUtils.overrideTransition(this, R.anim.stay, R.anim.slide_out_down, 1)
    }
}
