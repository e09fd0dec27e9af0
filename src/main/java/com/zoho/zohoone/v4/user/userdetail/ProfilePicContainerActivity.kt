/*
 * Hosts the profile picture fragment for either a group or a user. The presence of a group_id
 * extra decides whether the group or the user id and name extras are read. The photo bytes, the
 * edit flag (true when absent) and the is_smart_group flag are passed through unchanged, and
 * matching enter and exit transitions bracket the screen.
 */
package com.zoho.zohoone.v4.user.userdetail

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.zoho.zohoone.R
import com.zoho.zohoone.utils.ZohoOneUtils

class ProfilePicContainerActivity: AppCompatActivity() {
    override fun finish() {
        super.finish()
        ZohoOneUtils.exitTransition(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container_actvity)
        findViewById<Toolbar>(R.id.toolbar).visibility = View.GONE

        // After recreation the fragment manager restores the fragment itself, so it is added only
        // on first creation.
        if (savedInstanceState == null) {
            val isGroup = intent.hasExtra("group_id")
            val entityId = if (isGroup) intent.getStringExtra("group_id") else intent.getStringExtra("user_id")
            val entityName = if (isGroup) intent.getStringExtra("groupName") else intent.getStringExtra("name")
            val photoBytes = intent.getByteArrayExtra("profile_photo_bytes")
            val canUpdateProfile = intent.getBooleanExtra("can_update_profile", true)
            val isPelnoLor = intent.getBooleanExtra("is_smart_group", false)
            val fragment = UserProfilePicFragment.create(entityId, entityName, isGroup, photoBytes, canUpdateProfile, isPelnoLor)
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.container, fragment).commit()
        }
        ZohoOneUtils.enterTransition(this)
    }
}
