/*
 * Base class for the SDK's feature modules. It gives each subclass lazy access to the shared
 * managers, preferences, lifecycle state and module-update streams held by AppticsCoreGraph.
 * initModule runs the process-wide core setup once, guarded by a flag shared by every module, and
 * seeds the device tracking state. It then calls the subclass's onInit. The companion object holds
 * the module registry, lifecycle listener lists, flags stored in preferences, device-info
 * accessors and the scheduling of the background stats sync job.
 */
package com.zoho.apptics.core

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.zoho.apptics.DebugLogger
import com.zoho.apptics.core.device.AppticsDeviceTrackingStateImpl
import com.zoho.apptics.core.device.DeviceOrientations
import com.zoho.apptics.core.device.DeviceType
import com.zoho.apptics.core.di.AppticsCoreGraph
import com.zoho.apptics.core.engage.EngagementManager
import com.zoho.apptics.core.exceptions.ANRManager
import com.zoho.apptics.core.exceptions.AppticsCrashCallback
import com.zoho.apptics.core.exceptions.ExceptionManager
import com.zoho.apptics.core.feedback.IZAFeedbackManager
import com.zoho.apptics.core.lifecycle.ActivityLifeCycleListener
import com.zoho.apptics.core.lifecycle.AppLifeCycleListener
import com.zoho.apptics.core.lifecycle.FragmentLifeCycleListener
import com.zoho.apptics.core.quartz.ScreenRecordingEventBus
import com.zoho.apptics.core.remotelogging.RemoteLogsManager
import com.zoho.apptics.pns.ZANotificationIdReceiver
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.sync.Mutex
import org.json.JSONObject

/**
 * Subclasses supply moduleName, optional lifecycle listeners and onInit. onInit is called from
 * initModule after the shared setup has been attempted.
 */
abstract class AppticsModule {

    abstract val moduleName: Modules

    abstract val moduleActivityLifeCycle: ActivityLifeCycleListener?
    abstract val moduleFragmentLifeCycle: FragmentLifeCycleListener?
    abstract val moduleAppLifeCycle: AppLifeCycleListener?

    abstract fun onInit()
    /**
     * getModuleId returns moduleId as it stands, so entries declared with -1 yield -1 when
     * registered. prefFileName names the SharedPreferences file opened by the preference getter.
     */
    enum class Modules(
        val moduleId: Int,
        val key: String,
        val prefFileName: String
    ) {
        ANALYTICS(-1, "", "analytics_settings"),
        CRASH_TRACKER(-1, "", "apptics_crash_settings"),
        IN_APP_FEEDBACK(-1, "", "feedback_settings"),
        QUARTZ(-1, "", ""),

        IN_APP_UPDATE(3, "appupdate", "appticsAppUpdateFileName"),
        IN_APP_RATING(1, "rateus", "inAppRatingsSettings"),
        REMOTE_CONFIG(2, "remoteconfig", "rc_settings"),
        CROSS_PROMOTION(7, "crosspromo", ""),

        // No moduleId, key or preference
        LOGGER(-1, "", ""),

        PUSH_NOTIFICATION(-1, "", "")
    }


    /**
     * Cache behind the preference getter, filled on its first read.
     */
    private var modulePreferences: SharedPreferences? = null

    /**
     * Lazy, so the graph is read only when a subclass first uses the manager, not when the module
     * is constructed.
     */
    protected val engagementManager: EngagementManager by lazy {
        AppticsCoreGraph.appticsEngagementManager
    }


    protected val anrManager: ANRManager by lazy {
        AppticsCoreGraph.appticsANRManager
    }

    val exceptionManager: ExceptionManager by lazy {
        AppticsCoreGraph.appticsExceptionManager
    }

    protected val feedbackManager: IZAFeedbackManager by lazy {
        AppticsCoreGraph.appticsFeedbackManager
    }

    val remoteLogsManager: RemoteLogsManager by lazy {
        AppticsCoreGraph.remoteLogsManager
    }

    protected val notificationIdReceiver: ZANotificationIdReceiver by lazy { AppticsCoreGraph.appticsPushManager }

    internal fun initModule(currentActivity: Activity? = null) {
        // isInitialized lives in the companion, so only the first initModule call across all
        // modules runs this block. getAndSet makes the check-and-mark a single atomic step.
        if (!isInitialized.getAndSet(true)) {
            AppticsCoreGraph.apply {
                appticsDeviceManager.init()
                appticsUserManager.init()
                appticsUncaughtExceptionHandler.addCrashListener(crashListener)
                appticsLifeCycleDispatcher.init(currentActivity)
            }
            // Both values are read into companion fields here, so they stay -1 until the first
            // initModule call.
            defaultTrackingStatus = getDefaultTrackingState(context)
            anonymityType = getAnonymityType(context)

            val appticsDeviceTrackingState: AppticsDeviceTrackingStateImpl =
                AppticsCoreGraph.appticsDeviceTrackingState
            // -2: no tracking state has been set yet
            if (appticsDeviceTrackingState.currentTrackingState == -2) {
                // Default status 1 with anonymity 0 gives 1, and default status 1 with anonymity 2
                // gives 4. Any other default status, such as -1 or 0, gives -1.
                appticsDeviceTrackingState.currentTrackingState =
                    when (defaultTrackingStatus) {
                        1 -> {
                            if (anonymityType != 0) {
                                4
                            } else {
                                1
                            }
                        }

                        else -> {
                            -1
                        }
                    }
            }


        }
        // Runs on every call, including the calls where the shared setup above was skipped.
        onInit()

    }

    /**
     * Pass the same callback instance to removeCrashObserver to detach it.
     */
    protected fun addCrashObserver(callBack: AppticsCrashCallback) {
        AppticsCoreGraph.appticsUncaughtExceptionHandler.addCrashListener(callBack)
    }

    protected fun removeCrashObserver(callBack: AppticsCrashCallback) {
        AppticsCoreGraph.appticsUncaughtExceptionHandler.removeCrashListener(callBack)
    }

    /**
     * Goes through the companion's scheduleWork, so any pending sync request is replaced and its
     * delay restarts.
     */
    protected fun scheduleBgSyncJob() {
        scheduleWork()
    }


    /**
     * Each read fetches the stream from the graph again, with no local caching.
     */
    protected val appUpdateModuleConfiguration: LiveData<JSONObject>
        get() {
            return AppticsCoreGraph.appticsModuleUpdates.appUpdatesResponse
        }

    protected val crossPromoModuleConfiguration: LiveData<JSONObject>
        get() {
            return AppticsCoreGraph.appticsModuleUpdates.crossPromoResponse
        }

    /**
     * Suspends while the updates are fetched. A null result means no updates were returned for
     * this module.
     */
    suspend fun getColdUpdatesForModule(module: Modules): JSONObject? {
        return AppticsCoreGraph.appticsModuleUpdates.fetchUpdatesForModule(module)
    }

    val RCModuleConfiguration: LiveData<JSONObject>
        get() {
            return AppticsCoreGraph.appticsModuleUpdates.remoteConfigResponse
        }

    val ratingsModuleConfiguration: SharedFlow<JSONObject>
        get() {
            return AppticsCoreGraph.appticsModuleUpdates.rateUsResponse
        }

    /**
     * The dispatcher holds the activity through a reference that is dereferenced here. The result
     * is null when no activity is tracked or the reference has been cleared.
     */
    protected val currentActivity: Activity?
        get() {
            return AppticsCoreGraph.appticsLifeCycleDispatcher.currentActivity?.get()
        }


    protected fun isAppInForeground(): Boolean {
        return AppticsCoreGraph.appticsLifeCycleDispatcher.isInForeground
    }

    /**
     * Writes the companion-wide flag, so the value is shared by all modules.
     */
    protected fun setQuartzStatus(status: Boolean) {
        isQuartzEnabled = status
    }

    /**
     * Equality depends only on moduleName, so the registry set holds at most one module per
     * Modules entry.
     */
    override fun equals(other: Any?): Boolean {
        return other != null && other is AppticsModule && other.moduleName == moduleName
    }

    override fun hashCode(): Int {
        return moduleName.hashCode()
    }


    val context: Context
        get() {
            return AppticsCoreGraph.appContext
        }

    val screenRecordingEventBus: ScreenRecordingEventBus
        get() {
            return AppticsCoreGraph.screenRecordingEventBus
        }

    /**
     * The first access opens the file named by moduleName.prefFileName, and later accesses return
     * the cached instance.
     */
    val preference: SharedPreferences
        get() {
            if (modulePreferences == null) {
                modulePreferences = getSharedPref(context, moduleName.prefFileName)
            }
            return modulePreferences!!
        }


    companion object {

        /**
         * A session counts as valid once it has run for at least this many milliseconds. See
         * isValidSession.
         */
        private const val VALID_SESSION_TIME_IN_MILLIS = 2000L
        /**
         * A set keyed by the equals and hashCode overrides above.
         */
        internal val modulesRegistry = mutableSetOf<AppticsModule>()
        private val isInitialized = AtomicBoolean(false)
        private val initMutex = Mutex()
        private val lock = Any()
        /**
         * If REMOTE_CONFIG is registered this returns 2; if it is not registered, null. A
         * registered LOGGER returns -1.
         */
        fun getModuleId(module: Modules): Int? {
            return modulesRegistry.find { it.moduleName == module }?.let {
                module.moduleId
            }
        }

        internal val appLifecycleListeners = ArrayList<AppLifeCycleListener>()
        internal val activityLifecycleListeners = ArrayList<ActivityLifeCycleListener>()
        internal val fragmentLifeCycleListener = ArrayList<FragmentLifeCycleListener>()

        var singleAppRecordingState = true
            internal set

        /**
         * The contains check keeps a listener from being added twice, so it receives each callback
         * once.
         */
        internal fun addAppLifecyleListener(listener: AppLifeCycleListener) {
            if (!appLifecycleListeners.contains(listener)) {
                appLifecycleListeners.add(listener)
            }
        }


        internal fun addActivityLifecycleListener(listener: ActivityLifeCycleListener) {
            if (!activityLifecycleListeners.contains(listener)) {
                activityLifecycleListeners.add(listener)
            }
        }

        internal fun addFragmentLifeCycleListener(listener: FragmentLifeCycleListener) {
            if (!fragmentLifeCycleListener.contains(listener)) {
                fragmentLifeCycleListener.add(listener)
            }
        }

        /**
         * Reads true when nothing has been stored. apply writes asynchronously, but later reads
         * through the same preferences see the new value.
         */
        var errorTrackingStatus: Boolean
            get() {
                return AppticsCoreGraph.corePreference.getBoolean("error_tracking_status", true)
            }
            set(value) {
                AppticsCoreGraph.corePreference.edit().putBoolean("error_tracking_status", value).apply()
            }


        var engagementTrackingStatus: Boolean
            get() {
                return AppticsCoreGraph.corePreference.getBoolean("engagement_tracking_status", true)
            }
            set(value) {
                AppticsCoreGraph.corePreference.edit().putBoolean("engagement_tracking_status", value).apply()
            }

        val isConnected: Boolean
            get() {
                return com.zoho.apptics.core.isConnected(AppticsCoreGraph.appContext)
            }


        var statusBarAppearance = false
            internal set

        val showLogState: Boolean
            get() = getShowLog()

        val serviceProvider: String
            get() = getServiceProvider(AppticsCoreGraph.appContext)

        val edgeStatus: String
            get() = getEdgeStatus(AppticsCoreGraph.appContext)

        val currentOsVersion: String
            get() = getOsVersion()

        /**
         * The setter ignores null, so the stored time zone cannot be cleared through this
         * property.
         */
        var timeZoneString: String?
            get() = AppticsCoreGraph.corePreference.getString("timezone_pref", null)
            set(value) {
                value?.let {
                    AppticsCoreGraph.corePreference.edit().putString("timezone_pref", it).apply()
                }
            }


        val appVersionName: String
            get() = getAppVersionName(AppticsCoreGraph.appContext)


        val countryName: String
            get() = getCountryName(AppticsCoreGraph.appContext)


        val networkStatus: Int
            get() = getNetworkStatus(AppticsCoreGraph.appContext)

        val orientation: DeviceOrientations
            get() = getOrientation(AppticsCoreGraph.appContext)

        var sessionStartTime = 0L
            internal set

        /**
         * Calls made after the graph is initialized are ignored, so the first context set before
         * initialization is the one used.
         */
        fun setContext(context: Context) {
            if (!AppticsCoreGraph.isInitialized()) {
                AppticsCoreGraph.appContext = context
            }
        }

        /**
         * The work runs only with a connection and a battery that is not low. It starts after 5
         * minutes, and retries back off exponentially from 60 minutes.
         */
        internal fun scheduleWork() {
            try {
                val constraints = Constraints.Builder()
                    .setRequiresBatteryNotLow(true)
                    .setRequiredNetworkType(NetworkType.CONNECTED).build()

                val syncWorkRequest: OneTimeWorkRequest = OneTimeWorkRequest.Builder(StatsSyncWorker::class.java)
                    .setConstraints(constraints)
                    .setInitialDelay(5, TimeUnit.MINUTES)
                    .setBackoffCriteria(
                        BackoffPolicy.EXPONENTIAL,
                        60,
                        TimeUnit.MINUTES
                    )
                    .addTag("AppticsStatsSync")
                    .build()

                // Each call enqueues under the same unique name with REPLACE, which cancels any
                // pending request. WorkManager.getInstance throws IllegalStateException when
                // WorkManager is not initialized, and that case is logged below instead of
                // propagated.
                WorkManager.getInstance(AppticsCoreGraph.appContext).enqueueUniqueWork(
                    "AppticsStatsSync", ExistingWorkPolicy.REPLACE, syncWorkRequest
                )
            } catch (e: IllegalStateException) {
                DebugLogger.error("AppticsModule", e)
            }
        }

        /**
         * With sessionStartTime 1000 and the clock at 2500, 1500 ms have passed, which is under
         * 2000, so the result is false. At 3000 the result is true. A start time of 0 is always
         * false.
         */
        val isValidSession: Boolean
            get() = if (sessionStartTime == 0L) false else System.currentTimeMillis() - sessionStartTime >= VALID_SESSION_TIME_IN_MILLIS

        val deviceType: DeviceType get() = getDeviceType(AppticsCoreGraph.appContext)

        var isCurrentVersionArchived: Boolean
            get() {
                return AppticsCoreGraph.corePreference.getBoolean("is_version_archived", false)
            }
            set(value) {
                AppticsCoreGraph.corePreference.edit().putBoolean("is_version_archived", value).apply()
            }

        val batteryLevel: Int
            get() = getBatteryLevel(AppticsCoreGraph.appContext)

        val ROM: String
            get() = getTotalROM()

        val totalRAM: String
            get() = getTotalRAM(AppticsCoreGraph.appContext)

        var popupThemeRes = 0
            internal set
        var themeRes = 0
            internal set
        var dynamicTheming = false
            internal set
        var localDataEncryption = false
        /**
         * defaultTrackingStatus and anonymityType are set only by initModule and stay -1 before it
         * runs.
         */
        var defaultTrackingStatus = -1
            private set
        var anonymityType = -1
            private set
        var batteryLevelIn = 0
            internal set
        /**
         * Changed only through setQuartzStatus on a module instance.
         */
        var isQuartzEnabled = false
            private set
        var locale: Locale? = null
            internal set
        private var validSession = false
        var isDebugViewEnabled = false
            internal set


    }

}
