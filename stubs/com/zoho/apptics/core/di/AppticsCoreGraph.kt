/*
 * Holds the SDK's singletons, and appContext must be set before any member that reads it, or the
 * lateinit access throws. Each manager is created lazily once. The database is rebuilt, under the
 * object's lock, whenever appContext is replaced by a different object. The crash listener turns
 * an uncaught throwable into a JSON crash row through the exception manager, stamped with the
 * current time.
 */
package com.zoho.apptics.core.di

import android.content.Context
import android.content.SharedPreferences
import androidx.room.Room
import com.zoho.apptics.core.AppticsDB
import com.zoho.apptics.core.MIGRATION_1_2
import com.zoho.apptics.core.MIGRATION_2_3
import com.zoho.apptics.core.MIGRATION_3_4
import com.zoho.apptics.core.MIGRATION_4_5
import com.zoho.apptics.core.MIGRATION_5_6
import com.zoho.apptics.core.MIGRATION_6_7
import com.zoho.apptics.core.MIGRATION_7_8
import com.zoho.apptics.core.MIGRATION_8_9
import com.zoho.apptics.core.MIGRATION_9_10
import com.zoho.apptics.core.device.AppticsDeviceTrackingStateImpl
import com.zoho.apptics.core.engage.EngagementManager
import com.zoho.apptics.core.exceptions.ANRManager
import com.zoho.apptics.core.exceptions.AppticsCrashCallback
import com.zoho.apptics.core.exceptions.AppticsUncaughtExceptionHandler
import com.zoho.apptics.core.exceptions.ExceptionManager
import com.zoho.apptics.core.feedback.IZAFeedbackManager
import com.zoho.apptics.core.lifecycle.AppticsLifeCycleDispatcher
import com.zoho.apptics.core.AppticsModuleUpdates
import com.zoho.apptics.core.device.AppticsDeviceManager
import com.zoho.apptics.core.quartz.ScreenRecordingEventBus
import com.zoho.apptics.core.remotelogging.RemoteLogsManager
import com.zoho.apptics.core.user.AppticsUserManager
import com.zoho.apptics.pns.ZANotificationIdReceiver
import org.json.JSONObject

/**
 * Stand-in (analytics SDK core, outside code): the SDK's object graph. Events, non-fatals and
 * crashes are kept on this device in the SDK's Room database, feedback in memory and
 * preferences; nothing is sent, as
 * the analytics, crash and remote-config servers are outside services.
 */
object AppticsCoreGraph {

    lateinit var appContext: Context

    fun isInitialized(): Boolean = ::appContext.isInitialized

    val corePreference: SharedPreferences by lazy {
        appContext.getSharedPreferences("apptics_core", Context.MODE_PRIVATE)
    }

    private var db: AppticsDB? = null
    private var dbContext: Context? = null

    /** The SDK's own database (AppticsDB_Impl), with its migrations, opened for the current app context. */
    val appticsDB: AppticsDB
        get() = synchronized(this) {
            if (db == null || dbContext !== appContext) {
                db = Room.databaseBuilder(appContext, AppticsDB::class.java, "apptics.db")
                    .addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5, MIGRATION_5_6,
                        MIGRATION_6_7, MIGRATION_7_8, MIGRATION_8_9, MIGRATION_9_10)
                    .build()
                dbContext = appContext
            }
            db!!
        }

    val appticsEngagementManager: EngagementManager by lazy { EngagementManager() }
    val appticsANRManager: ANRManager by lazy { ANRManager() }
    val appticsExceptionManager: ExceptionManager by lazy { ExceptionManager() }
    val appticsFeedbackManager: IZAFeedbackManager by lazy { IZAFeedbackManager() }
    val remoteLogsManager: RemoteLogsManager by lazy { RemoteLogsManager() }
    val appticsPushManager: ZANotificationIdReceiver by lazy { ZANotificationIdReceiver() }
    val appticsDeviceManager: AppticsDeviceManager by lazy { AppticsDeviceManager() }
    val appticsUserManager: AppticsUserManager by lazy { AppticsUserManager() }
    val appticsUncaughtExceptionHandler: AppticsUncaughtExceptionHandler by lazy { AppticsUncaughtExceptionHandler() }
    val appticsLifeCycleDispatcher: AppticsLifeCycleDispatcher by lazy { AppticsLifeCycleDispatcher() }
    val appticsDeviceTrackingState: AppticsDeviceTrackingStateImpl by lazy { AppticsDeviceTrackingStateImpl() }
    val appticsModuleUpdates: AppticsModuleUpdates by lazy { AppticsModuleUpdates() }
    val screenRecordingEventBus: ScreenRecordingEventBus by lazy { ScreenRecordingEventBus() }

    /** The core's own record of an uncaught exception. */
    val crashListener: AppticsCrashCallback = object : AppticsCrashCallback {
        override fun onCrash(thread: Thread, throwable: Throwable) {
            appticsExceptionManager.addCrash(
                JSONObject()
                    .put("issuename", throwable.javaClass.name)
                    .put("message", throwable.message)
                    .put("stacktrace", throwable.stackTraceToString())
                    .put("threadname", thread.name)
                    .put("happenedat", System.currentTimeMillis())
            )
        }
    }
}
