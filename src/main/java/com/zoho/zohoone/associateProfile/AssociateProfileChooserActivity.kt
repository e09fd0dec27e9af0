package com.zoho.zohoone.associateProfile

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zoho.zohoone.R
import com.zoho.zohoone.distributeApps.DistributeAppsFragment
import com.zoho.zohoone.v4.devicemanagement.InstalledAppsFragment

/**
 * Hosts the device choosers opened from the device screens: the apps to distribute when the
 * caller is InstalledAppsFragment, else the profiles to associate ("device_id", "platform_type").
 */
class AssociateProfileChooserActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_device_detail)
        if (savedInstanceState == null) {
            val deviceId = intent.getStringExtra("device_id")
            val fragment = if (InstalledAppsFragment::class.simpleName == intent.getStringExtra("callingClass")) {
                DistributeAppsFragment.newInstance(deviceId!!)
            } else {
                AssociateProfileChooserFragment.newInstance(deviceId, intent.getStringExtra("platform_type"))
            }
            supportFragmentManager.beginTransaction().add(R.id.container, fragment).commit()
        }
    }
}
