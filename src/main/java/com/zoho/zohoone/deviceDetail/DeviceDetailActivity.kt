package com.zoho.zohoone.deviceDetail

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.zoho.welvevel.admin.models.response.MDMProfile
import com.zoho.zohoone.DeviceFragment.Filter
import com.zoho.zohoone.R
import com.zoho.zohoone.utils.ZohoOneUtils
import com.zoho.zohoone.v4.devicemanagement.profileDetail.ProfileDetailFragment

/**
 * A managed device's detail on phones: hosts DeviceDetailFragment for the "device_id" and
 * "device_type" (the device list's filter) the device lists start it with, or, started with a
 * "profile" (its JSON, from the profiles list or a device's profile sheet), ProfileDetailFragment.
 */
class DeviceDetailActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_device_detail)
        if (savedInstanceState == null) {
            val deviceId = intent.getStringExtra("device_id").orEmpty()
            val deviceType = (intent.getSerializableExtra("device_type") as? Filter) ?: Filter.active
            val profile = intent.getStringExtra("profile")
            ZohoOneUtils.addFragmentSlide(
                if (profile != null) ProfileDetailFragment.newInstance(Gson().fromJson(profile, MDMProfile::class.java))
                else DeviceDetailFragment.newInstance(deviceId, deviceType),
                findViewById(R.id.container),
                supportFragmentManager
            )
        }
    }
}
