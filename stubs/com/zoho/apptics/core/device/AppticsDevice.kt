package com.zoho.apptics.core.device

// Stand-in (analytics SDK core, outside code): device facts and the device's tracking consent.

enum class DeviceOrientations(val value: Int) { PORTRAIT(0), LANDSCAPE(1) }

enum class DeviceType(val value: String) { MOBILE("mobile"), TABLET("tablet"), TV("tv"), WATCH("watch") }

class AppticsDeviceManager {
    fun init() {
    }
}
