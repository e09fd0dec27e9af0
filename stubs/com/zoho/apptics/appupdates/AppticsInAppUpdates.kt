package com.zoho.apptics.appupdates

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Stand-in (app-update SDK, outside code): shows the update alert that the configuration server
 * (the core's stand-in) holds for this version, once per start, unless the user ignored that
 * update or chose "remind later" less than its reminder days ago. Past its force-in days an
 * alert keeps only the update button. The store is an outside service: "update" opens the
 * store page.
 */
object AppticsInAppUpdates {

    /** The update-alert actions sent as stats. */
    enum class AppticsInAppUpdateStats(val value: Int) {
        IMPRESSION(0),
        UPDATE_CLICKED(1),
        REMIND_LATER_CLICKED(2),
        IGNORE_CLICKED(3)
    }

    const val IMMEDIATE_UPDATE_REQUEST_CODE = 8051
    private const val DAY_MILLIS = 24 * 60 * 60 * 1000L

    internal var callbackDispatcher: CoroutineDispatcher = Dispatchers.Main

    private var completionCallback: (() -> Unit)? = null
    private var currentUpdate: AppticsAppUpdateAlertData? = null

    private val module: AppUpdateModule get() = AppUpdateModuleImpl

    @JvmOverloads
    fun checkAndShowVersionAlert(activity: FragmentActivity, onComplete: (() -> Unit)? = null) {
        completionCallback = onComplete
        CoroutineScope(callbackDispatcher).launch {
            val data = module.getAppUpdateModuleConfigData()
            if (data == null || !shouldShow(data)) {
                callCompletionCallback()
                return@launch
            }
            currentUpdate = data
            module.setUpdateDataCached(data)
            if (activity.isFinishing) return@launch
            val arguments = Bundle().apply { putParcelable("updateData", data) }
            val fragment = if (data.alertType == 1) AppticsNativeAlertFragment() else AppticsAppUpdateAlertFragment()
            fragment.arguments = arguments
            fragment.isCancelable = data.option != "3"
            fragment.show(activity.supportFragmentManager, "appUpdateAlert")
            sendStats(data.updateId, AppticsInAppUpdateStats.IMPRESSION)
        }
    }

    private fun shouldShow(data: AppticsAppUpdateAlertData): Boolean {
        val pref = module.sharedPreferences
        if (pref.getString("ignored_update_id", null) == data.updateId) return false
        val firstShown = pref.getLong("first_shown_" + data.updateId, 0L)
        val now = System.currentTimeMillis()
        if (firstShown == 0L) {
            pref.edit().putLong("first_shown_" + data.updateId, now).apply()
        } else if (data.forceInDays > 0 && now - firstShown >= data.forceInDays * DAY_MILLIS) {
            data.option = "3"
            return true
        }
        val remindAt = pref.getLong("remind_later_at", 0L)
        val reminderDays = data.reminderDays.toIntOrNull() ?: 0
        return remindAt == 0L || now - remindAt >= reminderDays * DAY_MILLIS
    }

    /** The alert data of a configuration that has an update for this version, else null. */
    fun getUpdateAlertData(json: JSONObject): AppticsAppUpdateAlertData? {
        if (!json.optBoolean("hasupdate")) return null
        return AppticsAppUpdateAlertData(
            updateId = json.optString("updateid"),
            currentVersion = json.optString("currentversion", module.getAppVersionName()),
            featureTitle = json.optString("featuretitle"),
            features = json.optString("features"),
            remindMeLaterText = json.optString("remindmelatertext", "Remind me later"),
            updateNowText = json.optString("updatenowtext", "Update"),
            neverAgainText = json.optString("neveragaintext", "Ignore"),
            option = json.optString("option", "1"),
            reminderDays = json.optString("reminderdays", "0"),
            forceInDays = json.optInt("forceindays", 0),
            alertType = json.optInt("alerttype", 0),
            customStoreUrl = json.optString("customstoreurl", "")
        )
    }

    fun sendStats(updateId: String, stats: AppticsInAppUpdateStats) {
        module.sendStats(updateId, stats)
    }

    fun markUpdateIgnored() {
        val update = currentUpdate ?: return
        module.sharedPreferences.edit().putString("ignored_update_id", update.updateId).apply()
    }

    fun updateRemindLaterStatus() {
        module.sharedPreferences.edit().putLong("remind_later_at", System.currentTimeMillis()).apply()
    }

    fun callCompletionCallback() {
        val callback = completionCallback
        completionCallback = null
        callback?.invoke()
    }

    fun openStore(activity: Activity, updateData: AppticsAppUpdateAlertData) {
        val url = updateData.customStoreUrl.ifEmpty { "market://details?id=" + activity.packageName }
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
            // No app on the device opens the store page.
        }
    }

    /** The Play update flow needs a store that holds the update; without it the store page opens. */
    fun launchImmediateUpdateFlow(activity: Activity) {
        val update = currentUpdate ?: module.getUpdateDataCached() ?: return
        if (!module.updateManager.isUpdateAvailable()) {
            openStore(activity, update)
        }
    }

    /** An update flow that did not complete counts as "remind later". */
    fun doOnActivityResult(requestCode: Int, resultCode: Int) {
        if (requestCode == IMMEDIATE_UPDATE_REQUEST_CODE && resultCode != Activity.RESULT_OK) {
            updateRemindLaterStatus()
        }
    }
}
