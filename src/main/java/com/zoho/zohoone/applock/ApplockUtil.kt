/*
 * Keeps the app-wide passcode lock state and shows the lock screen when the app returns to the
 * foreground. The single ApplockUtil from the companion needs initialize called with the
 * Application first. Settings screens start the credential prompt with showEnableLockPrompt or
 * showDisableLockPrompt and pass the result to onActivityResultHandled, which updates the
 * "is_passcode_lock" flag. The lifecycle tracker counts started activities and combines the
 * "lock_screen" value (1 lets the lock screen show, 2 holds it back) with when the app was last
 * backgrounded.
 */
package com.zoho.zohoone.applock

import android.app.Activity
import android.app.Application
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zoho.zohoone.R
import com.zoho.zohoone.splash.SplashScreenActivity
import com.zoho.zohoone.utils.AppticsHelper
import app.util3.PreferenceStore
import app.lock.PreferenceUtils

class ApplockUtil {

    companion object{

        private var applockHelper : ApplockUtil? = null
        /**
         * Started activities minus stopped ones; zero means no activity of the app is visible.
         */
        private var activityCount = 0
        private lateinit var application: Application

        /**
         * Normally 100. enablePasscodeLock sets 1001 so the next start from zero visible
         * activities skips the lock, and each start resets it to 100.
         */
        private var requestCode = 100

        fun getInstance() : ApplockUtil {

            if (applockHelper == null) {
                applockHelper = ApplockUtil()
            }

            return applockHelper!!

        }

        @JvmStatic
        fun getSharedInstance() : ApplockUtil {
            return ApplockUtil.getInstance()
        }
    }

    /**
     * Must run before any other method, because application is lateinit and reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    fun initialize(app: Application){
        application = app
        this.registerLifecycleCallbacks()
    }

    fun setLockScreenLocked(){
        PreferenceUtils.getPreferences(application.applicationContext).edit().putInt("lock_screen",2).apply()
    }

    fun setLockScreenLockedAgain(){
        PreferenceUtils.getPreferences(application.applicationContext).edit().putInt("lock_screen",2).apply()
    }

    /**
     * Also clears the passcode lock flag when the device has no secure keyguard, so
     * isPasscodeLockEnabled then returns false.
     */
    fun isDeviceSecure() : Boolean{
        val keyguardManager = (application.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager)
        val isSecure = keyguardManager.isKeyguardSecure
        if (!isSecure){
            disablePasscodeLock()
        }
        return isSecure
    }

    private fun registerLifecycleCallbacks(){
        application.registerActivityLifecycleCallbacks(ActivityLifecycleTracker())
    }

     fun showDisableLockPrompt(activity: Activity) {
         AppticsHelper.logEvent("settings-SHOW_DISABLE_LOCK_PROMPT")
         val keyguardManager = activity.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
         if (keyguardManager.isKeyguardSecure) {
             // Sets lock_screen to 2 before the prompt so coming back from it does not open the
             // lock screen; the 1002 result sets it back to 1.
             setLockScreenLockedAgain()
             activity.startActivityForResult(keyguardManager.createConfirmDeviceCredentialIntent(
                 activity.getString(R.string.common_zo_settings_app_lock_title),
                 activity.getString(R.string.android_zo_app_lock_desc)
             ),  1002)
         }
    }

     fun showEnableLockPrompt(activity: Activity) {
         AppticsHelper.logEvent("settings-SHOW_ENABLE_LOCK_PROMPT")
         val keyguardManager = activity.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
         if (keyguardManager.isKeyguardSecure) {
             activity.startActivityForResult(keyguardManager.createConfirmDeviceCredentialIntent(
                 activity.getString(R.string.common_zo_settings_app_lock_title),
                 activity.getString(R.string.android_zo_app_lock_desc)
             ),  1001)
         }
    }

    fun disablePasscodeLock(){
        with(PreferenceUtils) { getPreferences(application.applicationContext).putPreference("is_passcode_lock",false) }
    }

    fun enablePasscodeLock(){
        requestCode = 1001
        with(PreferenceUtils) { getPreferences(application.applicationContext).putPreference("is_passcode_lock",true) }
    }

    fun onActivityResultHandled(requestCode : Int, resultCode: Int,
                                enableDisableResponse: EnableDisableResponse){
            when(requestCode){
                // Enabling only acts on RESULT_OK; a cancelled prompt gives no callback.
                1001->{
                    if (resultCode == Activity.RESULT_OK){
                        enablePasscodeLock()
                        enableDisableResponse.onEnableResult(resultCode == Activity.RESULT_OK)
                    }
                }
                1002->{
                    // Runs whatever the result, so the lock screen can show again on a later
                    // return.
                    PreferenceUtils.getPreferences(application.applicationContext).edit().putInt("lock_screen",1).apply()
                    if (resultCode == Activity.RESULT_OK){
                        disablePasscodeLock()
                    }
                    enableDisableResponse.onDisableResult(resultCode == Activity.RESULT_OK)
                }
            }
    }

    fun isPasscodeLockEnabled(): Boolean {
        return PreferenceUtils.getPreferences(application.applicationContext).getBoolean("is_passcode_lock",false)
    }

    // Shows the lock screen when the app comes back to the foreground with the passcode lock enabled
    private class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks{
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // Classes are compared by simple name, and each new splash screen resets
                // lock_screen to 1.
                if (SplashScreenActivity::class.java.simpleName== activity.javaClass.simpleName){
                    PreferenceUtils.getPreferences(application.applicationContext).edit().putInt("lock_screen",1).apply()
            }
        }

        override fun onActivityStarted(activity: Activity) {
                if (activityCount == 0 && requestCode == 100){
                val isPasscodeLockEnabled = PreferenceUtils.getPreferences(application.applicationContext).getBoolean("is_passcode_lock",false)
                if (
                    isPasscodeLockEnabled) {
                    // Locks only when lock_screen is 1 and more than 1000 ms have passed since the
                    // last activity stopped. For example, returning after 500 ms shows nothing,
                    // but after 2 s AppLockActivity opens. lock_screen goes to 2 first, so the
                    // starts that follow do not launch it again.
                    if (PreferenceUtils.getPreferences(application.applicationContext).getInt("lock_screen", 1)==1&&System.currentTimeMillis() - PreferenceStore.getLong(activity, "app_lock_time", 0) > 1000) {
                        PreferenceUtils.getPreferences(application.applicationContext).edit().putInt("lock_screen", 2).apply()
                        val intent = Intent(activity, AppLockActivity::class.java)
                        intent.putExtra("app_from_background_to_foreground", true)
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                        activity.startActivity(intent)
                    }
                }
            }
            // Counted after the check, so the check sees zero only for the first activity of a
            // return to the foreground.
            activityCount += 1
            requestCode = 100
        }

        override fun onActivityResumed(activity: Activity) {

        }

        override fun onActivityPaused(activity: Activity) {

        }

        override fun onActivityStopped(activity: Activity) {
            activityCount -= 1;
            if(activityCount == 0){
                requestCode = 100
                // Records when the last visible activity stopped, the time the 1000 ms check
                // compares against.
                PreferenceStore.putLong(activity,"app_lock_time",System.currentTimeMillis())
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

        }

        override fun onActivityDestroyed(activity: Activity) {
            // Any destroyed activity resets lock_screen to 1, AppLockActivity included.
            PreferenceUtils.getPreferences(application.applicationContext).edit().putInt("lock_screen",1).apply()
        }
    }

    interface EnableDisableResponse {
        fun onEnableResult(isSuccess: Boolean)

        fun onDisableResult(isSuccess: Boolean)
    }


}
