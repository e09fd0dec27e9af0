/*
 * Shows the device management screen and puts a new DeviceManagementFragment into its container
 * only on first creation, since after recreation the fragment manager restores the fragment that
 * was already there.
 */
package com.zoho.zohoone.v4.devicemanagement

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentContainerView
import com.zoho.zohoone.R
import com.zoho.zohoone.utils.ZohoOneUtils

class DeviceManagementActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_device_management)

        val container = findViewById<FragmentContainerView>(R.id.container)
        if (savedInstanceState == null) {
            ZohoOneUtils.replaceFragmentFade(
                DeviceManagementFragment(),
                container,
                supportFragmentManager
            )
        }
    }
}
