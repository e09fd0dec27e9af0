/*
 * Hosts the device info screen: it parses the "device_detail" intent extra from JSON into an
 * MDMDevices with Gson and slides a DeviceInfoFragment built from it into the container.
 */
package com.zoho.zohoone.deviceDetail

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.zoho.welvevel.admin.models.response.MDMDevices
import com.zoho.zohoone.R
import com.zoho.zohoone.utils.ZohoOneUtils

class DeviceInfoActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_device_detail)
        var gson: Gson = Gson();
        // A missing extra makes Gson return null, which fails the non-null MDMDevices type.
        var deviceDetail: MDMDevices = gson.fromJson(intent.getStringExtra("device_detail"), MDMDevices::class.java)
        ZohoOneUtils.addFragmentSlide(DeviceInfoFragment.newInstance(deviceDetail), findViewById(R.id.container), supportFragmentManager);
    }
}
