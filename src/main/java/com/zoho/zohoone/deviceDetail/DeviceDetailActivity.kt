package com.zoho.zohoone.deviceDetail

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zoho.zohoone.DeviceFragment.Filter
import com.zoho.zohoone.R
import com.zoho.zohoone.utils.ZohoOneUtils

/**
 * A managed device's detail on phones: hosts DeviceDetailFragment for the "device_id" and
 * "device_type" (the device list's filter) the device lists start it with.
 */
class DeviceDetailActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_device_detail)
        if (savedInstanceState == null) {
            val deviceId = intent.getStringExtra("device_id").orEmpty()
            val deviceType = (intent.getSerializableExtra("device_type") as? Filter) ?: Filter.active
            ZohoOneUtils.addFragmentSlide(
                DeviceDetailFragment.newInstance(deviceId, deviceType),
                findViewById(R.id.container),
                supportFragmentManager
            )
        }
    }
}
