/*
 * Decides whether to send an activity to ImportantUpdateActivity, and keeps the migration banner
 * state in PreferenceStore: an app-open counter, a remind-me-later flag and the remote AppConfig
 * saved as JSON under MIGRATION_CONFIG. setAppticsConfig fetches the config off the main thread
 * and hands it to setAppConfig, while getAppConfig reads it back for canShowMigrationScreen.
 * showMigrationScreen checks canShowBlockingBanner and, when it passes, opens the new screen and
 * finishes the caller.
 */
package com.zoho.zohoone.migration

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.util3.PreferenceStore
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zoho.apptics.remoteconfig.AppticsRemoteConfig
import com.zoho.zohoone.R
import com.zoho.zohoone.utils.AccessPermissions
import com.zoho.zohoone.utils.ZohoOneUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MigrationBanner(var context: Context) {

    fun setAppOpenedTimes() {
        // Counts app opens; MigrationMainScreen resets this to 1 on remind me later, so the count
        // restarts from there.
        val remindMeLaterClicked = PreferenceStore.getInt(context, "migration_total_times_app_opened", 0) + 1
        PreferenceStore.putInt(context, "migration_total_times_app_opened", remindMeLaterClicked)
    }

    // Fetches the banner config from Apptics remote config and stores it locally
    fun setAppticsConfig() {
       try {
           GlobalScope.launch(Dispatchers.IO) {
               // The fetch runs on Default, then parsing and storing run on Main.
               val config = withContext(Dispatchers.Default) {
                   AppticsRemoteConfig.fetchValue("migration_banner")
               }
               withContext(Dispatchers.Main) {
                   try {
                   val typeToken = object : TypeToken<AppConfig>() {}.type
                   val appConfig = Gson().fromJson<AppConfig>(config, typeToken)
                   // A null fetch result parses to null and is skipped, and any parse error is
                   // swallowed, so the last stored config stays in place.
                   appConfig?.let { setAppConfig(context, appConfig) }
                   } catch (e: Exception) {}
               }
           }
       }catch (e: Exception){}
    }

    internal fun setAppConfig(context: Context, appConfig: AppConfig) {
        val json = Gson().toJson(appConfig).toString()
        PreferenceStore.putString(context, "MIGRATION_CONFIG", json)
    }

    fun showMigrationScreen(activity: Activity) {
        if (canShowBlockingBanner(activity)) {
            showBlockingBanner(activity)
       }
    }

    private fun canShowMigrationScreen(): Boolean {
        val remindMeLaterClicked = PreferenceStore.getInt(context, "migration_total_times_app_opened", 0)
        val isRemindMeLaterClicked = PreferenceStore.getBoolean(context, "migration_remind_me_later_click", false)
        val appConfig = getAppConfig(context)
        if (appConfig == null) return false
        if (appConfig.canShowPromotionalBanner()) {
            if (isUserAppInstalled(appConfig.installData.packageName, context))
                return false
            // Example: with remindMeLater 3, a remind-me-later click sets the count to 1, and
            // opens raise it to 2 and 3, which both return false; at 4 the flag is cleared and
            // true is returned.
            if (isRemindMeLaterClicked && remindMeLaterClicked <= appConfig.remindMeLater) {
                return false
            } else {
                PreferenceStore.putBoolean(context, "migration_remind_me_later_click", false)
                return true
            }
        }
        return false
    }

    // The blocking banner is shown when the activity has no access
    private fun canShowBlockingBanner(activity: Activity): Boolean {
        return !AccessPermissions.canAccessAdminHome(activity)
    }

    private fun getAppConfig(context: Context): AppConfig? {
        val config = PreferenceStore.getString(context, "MIGRATION_CONFIG")
        return Gson().fromJson(config, AppConfig::class.java)
    }

    private fun isUserAppInstalled(packageName: String, context: Context): Boolean {
        return try {
            // getPackageInfo throws when the package is not installed, and any exception counts as
            // not installed.
            context.packageManager.getPackageInfo(packageName, 0)
            true
        }catch (e: Exception) {
            false
        }
    }

    private fun showBlockingBanner(activity: Activity) {
        activity.startActivity(Intent(activity, ImportantUpdateActivity::class.java))
        ZohoOneUtils.overrideTransition(activity, R.anim.slide_down, R.anim.slide_in_up, 0)
        // Finishing the caller means Back does not return to it.
        activity.finish()
    }
}
