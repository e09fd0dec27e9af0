/*
 * Implements the in-app update module as a singleton built on AppticsModule. It lazily builds a
 * Play Core AppUpdateManager and exposes the module's preferences. Update configuration arrives
 * through a LiveData supplied by the base module, and two suspend helpers turn its first emission
 * into one result: either parsed alert data or the raw JSON. The remaining members report the
 * installer, Play services availability and the app version, send update stats through the base
 * engagement manager, and keep an in-memory copy of the alert data.
 */
package com.zoho.apptics.appupdates

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import androidx.lifecycle.Observer
import androidx.lifecycle.LiveData
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.zoho.apptics.core.AppticsModule
import com.zoho.apptics.core.getCurrentTime
import com.zoho.apptics.core.lifecycle.ActivityLifeCycleListener
import com.zoho.apptics.core.lifecycle.AppLifeCycleListener
import com.zoho.apptics.core.lifecycle.FragmentLifeCycleListener
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject

/**
 * Handles In App Updates Module - In App Updates
 * AppUpdateModule impl of in app updates library
 * @see abstract class [com.zoho.apptics.core.AppticsModule]
 */

internal object AppUpdateModuleImpl : AppticsModule(), AppUpdateModule {

    /**
     * The manager is created on first read of updateManager, so the base module's context must
     * already be usable at that point.
     */
    private val updateManagerLazy by lazy {
        AppUpdateManagerFactory.create(context)
    }

    private val sharedPreferencesLazy: SharedPreferences by lazy {
        preference
    }

    override val sharedPreferences: SharedPreferences
        get() = sharedPreferencesLazy

    override val updateManager: AppUpdateManager
        get() = updateManagerLazy

    /**
     * This copy lives only in memory and is null until setUpdateDataCached stores a value, so it
     * does not survive a process restart.
     */
    private var updateDataCached: AppticsAppUpdateAlertData? = null

    override fun onInit() {

    }

    /**
     * This returns the device's platform SDK level, not the app's version.
     */
    override fun currentVersion() = Build.VERSION.SDK_INT

    override val moduleName: Modules get() = Modules.IN_APP_UPDATE

    override val moduleAppLifeCycle: AppLifeCycleListener? = null

    override val moduleActivityLifeCycle: ActivityLifeCycleListener? = null

    override val moduleFragmentLifeCycle: FragmentLifeCycleListener? = null

    override val appUpdateDataFromAppticsModule: LiveData<JSONObject>
        get() = appUpdateModuleConfiguration

    /**
     * Switches to the callback dispatcher, then suspends until the LiveData emits. Because
     * observeForever delivers an already-set value at once, a stored value resumes the call
     * immediately. Parsed alert data is returned only when hasupdate is true; for example,
     * {"hasupdate": false}, a missing key or a null value all yield null.
     */
    private suspend fun await(liveData: LiveData<JSONObject>): AppticsAppUpdateAlertData? {

        return withContext(AppticsInAppUpdates.callbackDispatcher) {
            suspendCancellableCoroutine<AppticsAppUpdateAlertData?> { con ->
                val obs = object : Observer<JSONObject?> {

                    override fun onChanged(t: JSONObject?) {
                        if (t != null) {
                            if (t.optBoolean("hasupdate")) {
                                val updateModuleConfigData =
                                    AppticsInAppUpdates.getUpdateAlertData(t)
                                con.resume(updateModuleConfigData)
                            } else
                                con.resume(null)
                        } else
                            con.resume(null)
                        // Stop observing once the first value has been delivered.
                        liveData.removeObserver(this)
                    }
                }
                // Observe the live data without a lifecycle owner.
                liveData.observeForever(obs)
                // If the caller's coroutine is cancelled before any value arrives, this removes
                // the observer so it is not left registered on the LiveData.
                con.invokeOnCancellation {
                    liveData.removeObserver(obs)
                }
            }
        }
    }

    /**
     * Works the same way as await, but returns the first non-null JSON as is, without checking
     * hasupdate.
     */
    private suspend fun awaitJSONObject(liveData: LiveData<JSONObject>): JSONObject? {

        return withContext(AppticsInAppUpdates.callbackDispatcher) {
            suspendCancellableCoroutine<JSONObject?> { con ->
                val obs = object : Observer<JSONObject?> {

                    override fun onChanged(t: JSONObject?) {
                        if (t != null)
                            con.resume(t)
                        else
                            con.resume(null)
                        // Stop observing once the first value has been delivered.
                        liveData.removeObserver(this)
                    }
                }
                // Observe the live data without a lifecycle owner.
                liveData.observeForever(obs)
                con.invokeOnCancellation {
                    liveData.removeObserver(obs)
                }
            }
        }
    }

    override suspend fun getAppUpdateModuleConfigData(): AppticsAppUpdateAlertData? {
        return await(appUpdateDataFromAppticsModule)
    }

    override suspend fun getAppUpdateModuleConfigJSON(): JSONObject? {
        return awaitJSONObject(appUpdateDataFromAppticsModule)
    }

    override fun getAppVersionName(): String {
        return AppticsModule.appVersionName
    }

    override fun getInstallerPackageName(): String? {
        // Below Android 11 (R), the older getInstallerPackageName call is used; from R onward, the
        // installer is read from getInstallSourceInfo.
        return if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.R) {
            context.packageManager.getInstallerPackageName(context.packageName)
        } else {
            context.packageManager.getInstallSourceInfo(context.packageName).installingPackageName
        }
    }

    override fun isGoogleServicesAvailable(context: Context): Boolean {
        // A result of 0 means Google Play services are available.
        return GoogleApiAvailability.getInstance()
            .isGooglePlayServicesAvailable(context) == 0
    }

    override fun sendStats(
        updateId: String,
        stats: AppticsInAppUpdates.AppticsInAppUpdateStats
    ) {
        // Records stats.value together with the session start time, the current time and updateId,
        // so every stat event is tied to a session and a timestamp.
        val engagementData = AppticsInAppUpdateUpdatesEngagement(
            stats.value,
            AppticsModule.sessionStartTime,
            getCurrentTime(),
            updateId,
        )
        // Network and edge status are attached before the record is processed, so they reflect the
        // state at the moment the stat is sent.
        engagementData.networkStatus = AppticsModule.networkStatus
        engagementData.edge = AppticsModule.edgeStatus
        engagementManager.processEngagement(engagementData)
    }

    override fun setUpdateDataCached(updateData: AppticsAppUpdateAlertData?) {
        updateDataCached = updateData
    }

    override fun getUpdateDataCached(): AppticsAppUpdateAlertData? {
        return updateDataCached
    }

    /**
     * Asks the base module directly for cold updates for IN_APP_UPDATE, instead of waiting on the
     * LiveData as the two config getters do.
     */
    override suspend fun getUpdateDataFromNetwork(): JSONObject? {
        return getColdUpdatesForModule(moduleName)
    }

}
