/*
 * Builds device name, service name and user agent strings, for example
 * "<service>/WorkDriveSDK/1.2.11 (Android <release>; <device>)". The first access to the object
 * runs init, which logs the default service name. A model that already starts with the
 * manufacturer is used alone, and an empty result falls back to "Android".
 */
package com.zoho.work.drive.kit.core.utils

import android.os.Build

object DeviceUtils {

	private var _service : String = "Zoho WorkDrive KIT"

	val deviceName by lazy {
		val manufacturer = Build.MANUFACTURER ?: ""
		val model = Build.MODEL ?: ""
		val fullName = if (model.startsWith(manufacturer)) model else "$manufacturer $model"
		if (fullName.isEmpty()) "Android" else fullName
	}

	/**
	 * Evaluated on each access, so it reflects the latest service set.
	 */
	val serviceName: String get() =
		"$_service/WorkDriveSDK/1.2.11"


	val userAgent: String get() =
		"$serviceName (Android ${Build.VERSION.RELEASE}; $deviceName)"


	init {
		log("Device Name: $deviceName")
		log("Service Name: $serviceName")
		log("User Agent: $userAgent")
	}

	private fun log(m: String){
		Logger.print(m, DeviceUtils::class.java.simpleName)
	}


	fun setServiceName(service: String){
		_service = service
	}

}
