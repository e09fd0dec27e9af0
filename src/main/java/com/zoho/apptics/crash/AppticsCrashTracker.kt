/*
 * Crash-tracking module that, at init, registers the crash observer and reads the most recent
 * process exit record for an ANR. It also records JS and Flutter crashes on IO coroutines and
 * offers a consent dialog for the previous session's crash. The dialog reads and updates two
 * pieces of shared state: the module preference store, which holds the "dontShowPopupAgain" flag,
 * and the exception manager's last-crash-tracked flag. automaticCrashTrackingStatus and
 * anrTrackingStatus are read in onInit, so they must be set before initialization to take effect.
 */
package com.zoho.apptics.crash

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import com.zoho.apptics.DebugLogger
import com.zoho.apptics.core.AppticsModule
import com.zoho.apptics.core.LocaleContextWrapper
import com.zoho.apptics.core.R
import com.zoho.apptics.core.exceptions.ExceptionManager
import com.zoho.apptics.core.exceptions.PlatformCrashType
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

object AppticsCrashTracker : AppticsModule() {

    /**
    To get crash details.
     **/
    val lastCrashInfo: String?
        get() = exceptionManager.getLastCrashInfo()


    /**
    To show popup
     By using this "showLastSessionCrashedPopup" function we change popup values in sharedPreferences
     based on user interaction.
     **/
    fun showLastSessionCrashedPopup(activity: Activity, isCancellable: Boolean = true) {
        // This flag is set only by the neutral button and is never cleared here, so once chosen it
        // blocks the popup before the archive and status checks run.
        if (crashPreferences.getBoolean("dontShowPopupAgain", false)) {
            DebugLogger.debug("AppticsCrashTracker - \"Don't show\" option was selected.")
            return
        } else if (!isCurrentVersionArchived && errorTrackingStatus) {
            // The positive button, the negative button and the cancel listener all set this flag,
            // so each stored crash prompts at most once unless the flag is reset elsewhere.
            if (exceptionManager.isLastCrashTracked) {
                DebugLogger.debug("AppticsCrashTracker - Last crash has been tracked.")
                return
            } else {
                // A malformed stored string is logged and then handled the same as having no crash
                // info, since getOrNull yields null.
                val crashJson = runCatching {
                    exceptionManager.getLastCrashInfo()?.let { JSONObject(it) }
                }.onFailure {
                    DebugLogger.error("AppticsCrashTracker:\n${it.stackTraceToString()}")
                }.getOrNull()

                // Null covers both no stored crash info and a parse failure.
                if (crashJson == null) {
                    DebugLogger.debug("AppticsCrashTracker - The last crash did not occur.")
                    return
                }
                // The wrapped context is used only to look up localized strings, while the builder
                // itself is given the activity for its theme.
                LocaleContextWrapper.wrap(activity).let { localeWrapper ->
                    // Falls back to the AppCompat builder when the themed builder's classes are missing
                    val builder = try {
                        MaterialAlertDialogBuilder(activity, popupThemeRes)
                    } catch (error: NoClassDefFoundError) {
                        AlertDialog.Builder(activity, popupThemeRes)
                    }
                    builder.apply {
                        // With false, tapping outside or pressing back does not dismiss the
                        // dialog, so the cancel listener cannot fire and one of the buttons must
                        // be pressed.
                        setCancelable(isCancellable)
                        // The title is formatted with the app's label, or "App" when loadLabel
                        // returns null.
                        setTitle(
                            localeWrapper.resources.getString(
                                R.string.apptics_crash_consent_title,
                                activity.applicationInfo.loadLabel(activity.packageManager) ?: "App"
                            )
                        )
                        setMessage(localeWrapper.resources.getString(R.string.apptics_crash_consent_desc))
                        setPositiveButton(
                            localeWrapper.resources
                                .getString(R.string.apptics_crash_consent_opt1)
                        ) { _, _ ->
                            CoroutineScope(Dispatchers.IO).launch {
                                // The crash is recorded on an IO coroutine, and the tracked flag
                                // is set only after recordCrash returns. If the process ends
                                // before then, the same crash can be offered again on a later
                                // launch.
                                exceptionManager.recordCrash(
                                    crashJsonObject = crashJson,
                                    isCrashConfirmed = true,
                                    isNdkCrash = true,
                                    isInstant = false
                                )
                                exceptionManager.setLastCrashTracked(true)
                            }
                            DebugLogger.debug("AppticsCrashTracker - \"Send Report\" option was clicked.")
                        }
                        // Declining marks the crash as tracked without recording it, so this crash
                        // is not offered again.
                        setNegativeButton(
                            localeWrapper.resources
                                .getString(R.string.apptics_crash_consent_opt2)
                        ) { _, _ ->
                            exceptionManager.setLastCrashTracked(true)
                            DebugLogger.debug("AppticsCrashTracker - \"Not now\" option was clicked.")
                        }
                        // This choice does not mark the crash as tracked, but the preference
                        // checked at the start of this method suppresses every later popup.
                        setNeutralButton(
                            localeWrapper.resources
                                .getString(R.string.apptics_crash_consent_opt3)
                        ) { _, _ ->
                            crashPreferences.edit().putBoolean("dontShowPopupAgain", true).apply()
                            DebugLogger.debug("AppticsCrashTracker - \"Don't now\" option was clicked.")
                        }
                        // Dismissing the dialog is treated like "Not now": the crash is marked
                        // tracked and not recorded.
                        setOnCancelListener {
                            exceptionManager.setLastCrashTracked(true)
                            DebugLogger.debug("AppticsCrashTracker - Clicked outside of the popup.")
                        }
                        create().show()
                    }
                }
                DebugLogger.debug("AppticsCrashTracker - Popup showed.")
            }
        } else {
            DebugLogger.debug("AppticsCrashTracker - Cannot show pop-up. App version has been archived.")
        }
    }

    /**
    By default, all crashes are tracked automatically; setting this to false before initialization
    keeps the crash observer from being added.
     **/
    @JvmStatic
    var automaticCrashTrackingStatus: Boolean = true

    /**
    By default, ANRs are tracked automatically under Android 11 devices and above, if you set this value as false, ANR tracking
    can be disabled.
    **/
    @JvmStatic
    var anrTrackingStatus: Boolean = true

    /**
    Passed to the crash recorder for Flutter and JS crashes to attempt an instant sync.
     **/
    var attemptInstantSync: Boolean = false


    /**
    Custom JSON data; values whose text is longer than 5000 characters are ignored.
     **/
    var customProperties: JSONObject? = null
        get() = synchronized(lock) { field }
        set(value) {
            synchronized(lock) {
                // A null value becomes the text "null", which passes the check, so null is stored.
                // For example, an object whose text is 5001 characters is dropped silently and the
                // previous value stays.
                if (value.toString().length <= 5000) { //  Check custom-data size
                    field = value
                }
            }
        }

    /**
     * Guards both the getter and the setter of customProperties. The lambdas read it only when
     * called, so it is initialized before first use.
     */
    private val lock = Any()

    override fun onInit() {
        configureCrashObserver(automaticCrashTrackingStatus)
        // getHistoricalProcessExitReasons exists only from API 30 (R), which initANRTracking's
        // annotation requires.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && anrTrackingStatus) {
            initANRTracking()
        }
    }

    private fun configureCrashObserver(automaticCrashTrackingStatus: Boolean) {
        if (automaticCrashTrackingStatus) {
            addCrashObserver(AppticsCrashGraph.crashTracker)
        }
    }

    @RequiresApi(Build.VERSION_CODES.R)
    private fun initANRTracking() {
        DebugLogger.debug("AppticsCrashTracker - ANR has been initialized.")
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // A pid of 0 asks for exits of every process of this package, capped at 10 records.
        val anrList = activityManager.getHistoricalProcessExitReasons(context.packageName, 0, 10)

        if (anrList.isNotEmpty()) {
            // Only the first record is checked, so an ANR further down the list is not recorded.
            val exit = anrList[0]
            if (exit.reason == 6) {
                val anrObject =
                    StackTrace.buildANR(exit, exit.timestamp, exit.description)
                if (anrObject != null) {
                    DebugLogger.debug("AppticsCrash Tracker - ANR JSON: $anrObject")
                    anrManager.recordANR(anrObject, exit.timestamp)
                    DebugLogger.debug("AppticsCrashTracker - ANR captured.")
                } else {
                    DebugLogger.debug("AppticsCrash Tracker - ANR is not available from ApplicationExitInfo.")
                }
            } else {
                DebugLogger.debug("AppticsCrash Tracker - No ANR found in ExitInfo.")
            }
        }
    }

    /**
     * Fire-and-forget: the caller gets no result or error, and attemptInstantSync is read when the
     * coroutine runs, not when this is called.
     */
    fun recordJsCrash(issueName: String, stacktrace: String) {
        CoroutineScope(Dispatchers.IO).launch {
            exceptionController.recordCrash(
                crashJsonObject = StackTrace.buildException(
                    name = issueName,
                    stacktrace = stacktrace,
                    type = PlatformCrashType.JS_CRASH
                ),
                isCrashConfirmed = false,
                isNdkCrash = false,
                isInstant = attemptInstantSync
            )
        }
    }

    /**
     * Mirrors recordJsCrash with the Flutter crash type, so the same unconfirmed, non-NDK flags
     * and instant-sync setting apply.
     */
    fun recordFlutterCrash(issueName: String, stacktrace: String) {
        CoroutineScope(Dispatchers.IO).launch {
            exceptionController.recordCrash(
                crashJsonObject = StackTrace.buildException(
                    name = issueName,
                    stacktrace = stacktrace,
                    type = PlatformCrashType.FLUTTER_CRASH
                ),
                isCrashConfirmed = false,
                isNdkCrash = false,
                isInstant = attemptInstantSync
            )
        }
    }

    override val moduleName: Modules get() = Modules.CRASH_TRACKER

    override val moduleActivityLifeCycle: AppticsActivityLifeCycle
        get() = AppticsCrashGraph.activityLifeCycle

    override val moduleFragmentLifeCycle: Nothing? = null

    override val moduleAppLifeCycle: Nothing? = null

    /**
     * Resolved on first access and then cached, so it keeps whatever exceptionManager returned at
     * that moment.
     */
    internal val exceptionController: ExceptionManager by lazy { exceptionManager }

    /**
     * Re-reads the module's preference on every access rather than caching it.
     */
    internal val crashPreferences: SharedPreferences
        get() = preference

    internal fun scheduleDataSyncJob() {
        scheduleBgSyncJob()
    }

    /**
     * canonicalName is null for anonymous and local classes, so those activities yield an empty
     * string, as does having no current activity.
     */
    internal fun getCurrentActivityName(): String {
        return currentActivity?.javaClass?.canonicalName ?: ""
    }
}
