package com.zoho.apptics.appupdates

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import com.google.android.play.core.appupdate.AppUpdateManager
import org.json.JSONObject

/** Stand-in (app-update SDK, outside code): what the update controller needs of its module. */
internal interface AppUpdateModule {
    val sharedPreferences: SharedPreferences
    val updateManager: AppUpdateManager
    val appUpdateDataFromAppticsModule: LiveData<JSONObject>
    fun currentVersion(): Int
    suspend fun getAppUpdateModuleConfigData(): AppticsAppUpdateAlertData?
    suspend fun getAppUpdateModuleConfigJSON(): JSONObject?
    fun getAppVersionName(): String
    fun getInstallerPackageName(): String?
    fun isGoogleServicesAvailable(context: Context): Boolean
    fun sendStats(updateId: String, stats: AppticsInAppUpdates.AppticsInAppUpdateStats)
    fun setUpdateDataCached(updateData: AppticsAppUpdateAlertData?)
    fun getUpdateDataCached(): AppticsAppUpdateAlertData?
    suspend fun getUpdateDataFromNetwork(): JSONObject?
}
