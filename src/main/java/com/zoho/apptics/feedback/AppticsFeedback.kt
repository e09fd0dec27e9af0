package com.zoho.apptics.feedback

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.util.DisplayMetrics
import android.util.Patterns
import androidx.annotation.DrawableRes
import androidx.annotation.FloatRange
import androidx.annotation.IntRange
import androidx.annotation.VisibleForTesting
import androidx.annotation.WorkerThread
import androidx.core.net.toUri
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.zoho.apptics.DebugLogger
import com.zoho.apptics.common.AppticsSettings
import com.zoho.apptics.common.AppticsTrackingState
import com.zoho.apptics.common.AppticsUser
import com.zoho.apptics.core.feedback.FeedbackSyncFailure
import com.zoho.apptics.core.feedback.FeedbackSyncStatus
import com.zoho.apptics.core.feedback.IZAFeedbackManager
import com.zoho.apptics.core.getCurrentTime
import com.zoho.apptics.feedback.di.AppticsFeedbackGraph
import com.zoho.apptics.feedback.ui.IZAFeedbackActivity
import com.zoho.apptics.feedback.ui.IZAImageAnnotationActivity
import com.zoho.quartz.core.model.RecordingResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit

object AppticsFeedback {

    private const val SCREENSHOT_FILE_NAME = "ZohoAppticsReportBug.png"

    internal val FEEDBACK_ROW_ID = "feedbackRowId"

    /**
     * Set to -1 until the first row is saved, then set to the id of the most recently saved row.
     */
    internal var feedbackRowId = -1

    @VisibleForTesting
    internal var feedbackModule: IZAFeedbackModule = AppticsFeedbackModuleImpl

    /**
     * The preferences are fetched from feedbackModule on every access, so replacing feedbackModule
     * in a test takes effect at once.
     */
    internal val feedbackPref: SharedPreferences
        get() = feedbackModule.feedbackPreference

    @JvmStatic
    var shakeDialogDontShowAgainCallback: (() -> Unit)? = null

    /**
     * This callback is triggered when the shake detected.
     *
     * It receives the current activity instance.
     *
     */
    @JvmStatic
    var onShakeCallback: ((Activity) -> Unit)? = null
    internal var shakeThreshold = 1.5f
    internal var shakeCount = 3
    internal var isShakeDialogVisible = false
    val context: Context
        get() = feedbackModule.feedbackContext
    val activity: Activity?
        get() = feedbackModule.currentActivityInstance
    private const val messageLimit = 2000

    @DrawableRes
    internal var feedbackIcon = R.drawable.feedback_notification_icon

    /**
     * This callback notifies whether the external app used for user inputs was opened or not.
     */
    @JvmStatic
    var onExternalAppOpened: ((Boolean) -> Unit)? = null

    /**
     * Callback that receives the feedback message and its type.
     *
     * @param feedbackMessage - Feedback message given by the user.
     * @param feedbackType - There are two types of messages (Feedback, Report bug)
     *
     */
    @JvmStatic
    var onFeedbackSent: ((String, Type) -> Unit)? = null

    /**
     * To invoke the feedback manager.
     *@return IZAFeedbackManager
     */
    fun feedbackManager(): IZAFeedbackManager = feedbackModule.feedbackManagerInstance

    /**
     * Allow only a valid email address.
     */
    @JvmStatic
    var allowOnlyValidEmailAddresses = false

    /**
     * Whether choosing an account is enabled.
     */
    @JvmStatic
    var isChooseAccountEnabled = true
    internal var isPresentShakeToFeedback = true
    @JvmStatic
    var isAnonymousOptionNeeded = true
    /**
     * The default returns null, which means no file is available.
     */
    var shakeDetectionCallBack: () -> File? = { null }

    /**
     * Enable this override to bypass the secure window flag and allow bug-reporting screenshots.
     */
    @JvmStatic
    var overrideSecureWindowFlagForReportBug = false


    enum class Type {
        FEEDBACK,
        BUG
    }

    /**
     * Returns false only when building or enqueueing throws an Error or an IllegalStateException,
     * and the caller then falls back to sending at once. Other exceptions are not caught here.
     */
    private fun addWork(feedbackRowId: Int): Boolean {
        try {
            val sendFeedbackWorker =
                OneTimeWorkRequest.Builder(SendFeedbackWorker::class.java)
                    .setInputData(Data.Builder().putInt(FEEDBACK_ROW_ID, feedbackRowId).build())
                    .setConstraints(Constraints.Builder().setRequiresBatteryNotLow(true).setRequiredNetworkType(NetworkType.CONNECTED).build())
                    .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30, TimeUnit.MINUTES).build()
            WorkManager.getInstance(context)
                .enqueue(sendFeedbackWorker)
            DebugLogger.debug("AppticsFeedback - Enqueue the WorkManager.")
            return true
        } catch (e: Error) {
            DebugLogger.debug("AppticsFeedback - Failed to enqueue the WorkManager.")
            DebugLogger.error("AppticsFeedback:\n${e.stackTraceToString()}")
        } catch (e: IllegalStateException) {
            DebugLogger.debug("AppticsFeedback - Failed to enqueue the WorkManager.")
            DebugLogger.error("AppticsFeedback:\n${e.stackTraceToString()}")
        }
        return false
    }

    /**
     * The key name reads as its opposite, but the stored value is true when shake-for-feedback is
     * on. It defaults to true when nothing has been saved yet.
     */
    internal val isShakeForFeedbackEnabled: Boolean
        get() = feedbackPref.getBoolean("dontShowShakePopUp", true)


    /**
     * This method will return the current saved state about user preference for shake detection.
     *
     * Return: Return true if the shake for feedback is enabled. Otherwise return false.
     */
    fun isShakeForFeedbackEnabled(): Boolean {
        // The saved preference is ignored once turnOffShakeToFeedback has run, so this then
        // reports false whatever is stored.
        if (isPresentShakeToFeedback)
            return isShakeForFeedbackEnabled
        else
            return false
    }


    /**
     * This method returns the current saved state about user preference for sending feedbacks as anonymous.
     *
     * Return:  Return true if the anonymous user alert enabled by default. Otherwise return false.
     */

    internal fun isAnonymousAlertByDefault() =
        feedbackPref.getBoolean("anonymousAlertByDefault", false)


    /**
     * This method returns the current saved state about user preference for showing the anonymous alert.
     *
     * Return: Return true if the anonymous user alert is enabled. Otherwise return false.
     */
    internal fun isAnonymousAlertEnabled() =
        feedbackPref.getBoolean("anonymousAlertPopup", true)


    /**
     * This method returns the current saved state about user preference for showing the anonymous alert.
     *
     * Return: Return true if the anonymous user alert is enabled. Otherwise return false.
     */
    val isAnonymousUserAlertEnabled: Boolean
        get() = isAnonymousAlertEnabled()


    /**
     * This method will save the user's shake preference.
     */
    internal fun setShakeForFeedbackEnabled(value: Boolean) {
        feedbackPref.edit().putBoolean("dontShowShakePopUp", value).apply()
        // apply() writes to disk in the background but updates the in-memory value at once, so the
        // log line below already shows the new value.
        DebugLogger.debug("AppticsFeedback - Updated isShakeForFeedbackEnabled: $isShakeForFeedbackEnabled")
    }

    fun setFeedbackNotificationIcon(@DrawableRes icon: Int) {
        feedbackIcon = icon
    }

    /**
     * This method will save the anonymous feedback preference.
     */
    internal fun setAnonymousAlertEnabled(value: Boolean) {
        feedbackPref.edit().putBoolean("anonymousAlertPopup", value).apply()
        DebugLogger.debug("AppticsFeedback - Updated isAnonymousAlertEnabled: ${isAnonymousAlertEnabled()}")
    }


    /**
     * This method will save the anonymous feedback preference.
     */
    internal fun setAnonymousAlertByDefault(value: Boolean) {
        feedbackPref.edit().putBoolean("anonymousAlertByDefault", value).apply()
        DebugLogger.debug("AppticsFeedback - Updated isAnonymousAlertByDefaultEnabled: ${isAnonymousAlertByDefault()}")
    }


    /**
     * This method will open the feedback collection UI.
     *
     * Open the IZAFeedbackActivity screen in the mentioned activity.
     *
     * @param activity - The current activity.
     */
    @Deprecated("For internal use only.")
    fun openFeedback(
        activity: Activity,
        source: String,
        defaultFeedbackMessage: String? = null,
        recordingResult: RecordingResult? = null
    ) {
        Intent(activity, IZAFeedbackActivity::class.java).apply {
            putExtra(
                "previousScreenName",
                feedbackModule.currentActivityInstance?.localClassName ?: ""
            )
            putExtra(
                "orientation",
                feedbackModule.deviceMetaInfo.orientation.value.toString()
            )
            putExtra("source", source)
            // The type value "1" here matches Type.FEEDBACK in the JSON, and the source value "0"
            // comes from the callers below.
            putExtra("type", "1")
            defaultFeedbackMessage?.let {
                putExtra("defaultFeedbackMessage", it)
            }
            recordingResult?.let {
                putExtra("recordingResult", it)
            }
            activity.startActivity(this)
        }
        feedbackModule.currentActivityInstance
    }

    /**
     * This method will open the feedback UI and allow the user to interact with the **bug reporter**.
     *
     * Open the IZAImageAnnotationActivity in the mentioned activity with the image.
     *
     * @param activity - The current activity.
     * @param imageUri - To get the image from this path.
     * @param fileName - Input filename for this image.
     *
     */
    internal fun openBugReporter(activity: Activity, imageUri: Uri, fileName: String) {
        Intent(activity, IZAImageAnnotationActivity::class.java).apply {
            data = imageUri
            putExtra("attachmentPosition", -1)
            putExtra("fileName", fileName)
            putExtra("previousScreenName", feedbackModule.currentActivityInstance?.localClassName ?: "")
            // These extras are Ints, while openFeedback puts Strings under the same keys. The
            // receiving activity must read each key with the type its sender used.
            putExtra("orientation", feedbackModule.deviceMetaInfo.orientation.value)
            putExtra("source", 1)
            putExtra("type", 0)
            activity.startActivity(this)
        }
        DebugLogger.debug("AppticsFeedback - Open Bug Reporter.")
    }

    /**
     * This method will open the feedback collection UI.
     *
     * Open the IZAFeedbackActivity screen in the mentioned class.
     *
     * @param activity - The current activity.
     */
    fun openFeedback(activity: Activity) {
        openFeedback(activity, "0")
    }


    /**
     * This method will open the feedback collection UI with a default feedback message.
     * The message will appear in the feedback editor and the user can edit it.
     *
     * @param activity - The current activity.
     * @param defaultFeedbackMessage - Provide a default message.
     */
    fun openFeedbackWithDefaultMessage(activity: Activity, defaultFeedbackMessage: String) {
        // A message of exactly 2000 characters is accepted. A longer one is not truncated: the
        // screen opens with no default message at all.
        if (defaultFeedbackMessage.length <= messageLimit) {
            openFeedback(
                activity,
                "0",
                defaultFeedbackMessage,
                null
            )
        } else {
            DebugLogger.debug("AppticsFeedback - Default message limit is 2000. Provide a valid message.")
            openFeedback(
                activity,
                "0",
                null,
                null
            )
        }
    }


    /**
     * This method will open the feedback UI and allow the user to interact with the **bug reporter**.
     *
     * @param activity - The current activity.
     */
    fun reportBug(activity: Activity) {
        val file = takeScreenshot(activity)
        // When the screenshot fails, nothing is shown to the user and the failure is only logged.
        if (file != null) {
            openBugReporter(activity, file.toUri(), SCREENSHOT_FILE_NAME)
        } else {
            DebugLogger.debug("AppticsFeedback - Screenshot file not found.")
        }
    }


    /**
     * This method will open the feedback UI and allow the user to interact with the **bug reporter**.
     *
     * @param activity - The current activity.
     * @param uriString - The Uri string of the screenshot.
     */
    fun reportBugWithScreenshotUri(activity: Activity, uriString: String) {
        // Failures from parsing the string or from starting the activity are logged and swallowed,
        // so the caller gets no signal.
        try {
            val imageUri = uriString.toUri()
            openBugReporter(activity, imageUri, SCREENSHOT_FILE_NAME)
        } catch (e: Exception) {
            DebugLogger.debug("AppticsFeedback: \n${e.stackTraceToString()}")
        }
    }


    /**
     * This method will restore the feedback UI actitiy from the current activity instance.
     *
     * @param activity - The current activity.
     *
     */

    internal fun restoreFeedbackState(activity: Activity, recordingResult: RecordingResult) {
        val ref = feedbackModule.currentActivityInstance
        // If the feedback screen is already in front, the recording goes to that instance so that
        // a second copy of the screen is not stacked on top.
        if (ref is IZAFeedbackActivity) {
            ref.onRecordingFinished(recordingResult)
        } else {
            openFeedback(activity, "0", null, recordingResult)
        }
    }


    /**
     * Takes a screenshot of the activity and saves it in the cache directory.
     */

    internal fun takeScreenshot(activity: Activity): File? {
        try {
            val metrics = DisplayMetrics()
            activity.windowManager.defaultDisplay.getMetrics(metrics)
            // The bitmap is sized to the display metrics. A decor view larger than the display is
            // clipped, and one smaller than it leaves transparent pixels.
            val bitmap = Bitmap.createBitmap(
                metrics.widthPixels,
                metrics.heightPixels,
                Bitmap.Config.ARGB_8888
            )
            activity.window.decorView.rootView.draw(
                Canvas(bitmap)
            )
            // The file has a fixed name in the cache directory, so each screenshot overwrites the
            // one before it.
            val screenShotFile = File(context.cacheDir, SCREENSHOT_FILE_NAME)
            val outputStream =
                FileOutputStream(screenShotFile)
            outputStream.use {
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                bitmap.compress(
                    Bitmap.CompressFormat.PNG,
                    100,
                    outputStream
                )
                outputStream.flush()
            }
            return screenShotFile
        } catch (e: Throwable) {
            DebugLogger.error("AppticsFeedback: \n${e.stackTraceToString()}")
            return null
        }
    }

    /**
     * This method will permanently disable shake detection.
     */
    fun turnOffShakeToFeedback() {
        // This is held only in memory and is not persisted. The object sets it back to true when
        // the process starts again. After this call, enableShakeForFeedback and
        // disableShakeForFeedback do nothing.
        isPresentShakeToFeedback = false
    }


    /**
     * To set detection parameters of the shake.
     * @param shakeThreshold Controls how strong the shake should be to register as a shake.
     * @param shakeCount Set the number of shake events needed to confirm a shake.
     *
     */
    @JvmStatic
    @JvmOverloads
    fun setShakeDetectionParams(@FloatRange shakeThreshold: Float = 1.5f, @IntRange shakeCount: Int = 3) {
        // No range check is made here. The defaults match the initial values of shakeThreshold and
        // shakeCount, which are 1.5 and 3.
        AppticsFeedback.shakeCount = shakeCount
        AppticsFeedback.shakeThreshold = shakeThreshold
    }
    /**
     * This method will disable showing the anonymous alert when the user sends feedback.
     */
    fun disableAnonymousUserAlert() {
        setAnonymousAlertEnabled(false)
    }

    /**
     * This method will disable showing the shake for feedback when the user shake the device.
     */
    fun disableShakeForFeedback() {
        // The preference is saved first, then the listener is dropped. Both steps are skipped once
        // shake-to-feedback has been turned off.
        if (isPresentShakeToFeedback) {
            setShakeForFeedbackEnabled(false)
            AppticsFeedbackGraph.shakeFeedbackManager.unregisterListener()
        }
    }

    /**
     * This method will enable showing the anonymous alert when the user sends feedback.
     */
    fun enableAnonymousUserAlert() {
        setAnonymousAlertEnabled(true)
    }

    /**
     * This method will enable showing the shake for feedback when the user shake the device.
     */
    fun enableShakeForFeedback() {
        // The preference is saved before the listener is registered, so isShakeForFeedbackEnabled
        // already reads true when the listener starts.
        if (isPresentShakeToFeedback) {
            setShakeForFeedbackEnabled(true)
            AppticsFeedbackGraph.shakeFeedbackManager.registerListener()
        }
    }
    /**
     * This method will disable showing the anonymous alert enabled by default when the user sends feedback.
     */
    fun disableAnonymousAlertByDefault() {
        setAnonymousAlertByDefault(false)
    }


    /**
     * This method will enable showing the anonymous alert enabled by default when the user sends feedback.
     */
    fun enableAnonymousAlertByDefault() {
        setAnonymousAlertByDefault(true)
    }

    /**
     * This method will return the pending feedbacks from the feedback manager.
     */
    @WorkerThread
    fun getPendingFeedbacks() = runBlocking {
        feedbackManager().getPendingFeedbacks()
    }


    /**
     * Sets the callback that receives the feedback message and its type.
     *
     * @param feedbackMessage - Feedback message given by the user.
     * @param feedbackType - There are two types feedback message (Feedback, Report bug)
     *
     */
    @JvmStatic
    fun setOnFeedbackSentListener(callback: (String, Type) -> Unit) {
        onFeedbackSent = callback
    }

    @JvmStatic
    fun removeOnFeedbackSentListener() {
        onFeedbackSent = null
    }


    /**
     * Sends the feedback instantly without retries.
     *
     *
     * @param feedbackMessage Message
     * @param includeLogs Request for include logs.
     * @param includeDiagnostics Request for include diagnostics data.
     * @param guestMailId Request for guest mail id of the reporter
     * @param forceToAnonymous To report as anonymous by force
     * @param attachmentsUri Attaching file Uri.
     *
     */
    suspend fun sendFeedbackInstantlyWithoutRetries(
        type: Type,
        feedbackMessage: String,
        includeLogs: Boolean,
        includeDiagnostics: Boolean,
        guestMailId: String? = null,
        forceToAnonymous: Boolean = false,
        attachmentsUri: ArrayList<Uri>? = null
    ): FeedbackSyncStatus {
        // Check if the provided email address is valid, if specified
        if (guestMailId != null && !Patterns.EMAIL_ADDRESS.matcher(guestMailId).matches()) {
            // Log if the email address is invalid
            DebugLogger.debug("AppticsFeedback - Invalid email patterns.")
            return FeedbackSyncFailure()
        }
        val attachments = ArrayList<String>()
        attachmentsUri?.forEach {
            attachments.add(it.toString())
        }
        val ref = feedbackModule.currentActivityInstance
        // canonicalName is null for anonymous and local classes, and the screen name is then sent
        // as an empty string.
        val currentScreenName = ref?.javaClass?.canonicalName ?: ""
        val user = withContext(Dispatchers.IO) {
            // A guest mail id takes precedence over the signed-in account, so no user or org id is
            // sent with it.
            if (guestMailId != null) return@withContext null
            // Determine if the feedback should be submitted anonymously
            val activeUser = if (forceToAnonymous) {
                // Log if forced anonymous mode is enabled
                DebugLogger.debug("AppticsFeedback - Forced anonymous mode was enabled, causing the user ID to become null.")
                null
            } else {
                // Retrieve the user object with organization ID if available
                val currentUserWithOrgId = AppticsUser.currentUserWithOrgId
                if (currentUserWithOrgId == null) {
                    // Return null if no current user is found
                    null
                } else {
                    // The user and org ids are kept only under the three WITH_PII tracking states.
                    // Every other state, and forceToAnonymous, sends the feedback with null ids.
                    val trackingState = AppticsSettings.trackingStatus
                    // Verify if the tracking state requires anonymity
                    when (trackingState) {
                        AppticsTrackingState.ONLY_CRASH_TRACKING_WITH_PII,
                        AppticsTrackingState.USAGE_AND_CRASH_TRACKING_WITH_PII, AppticsTrackingState.ONLY_USAGE_TRACKING_WITH_PII -> {
                            // If tracking state is not anonymous, use the current user
                            currentUserWithOrgId
                        }

                        else -> {
                            // Log and set active user to null for anonymous tracking state
                            DebugLogger.debug("AppticsFeedback - Tracking state is Anonymous.")
                            null
                        }
                    }
                }
            }
            activeUser
        }
        var diagnosticsState: StringBuilder? = null
        var sysLogs: StringBuilder? = null
        if (includeDiagnostics) {
            diagnosticsState = StringBuilder()
            AppticsLogs.getDiagnosticsList().forEach {
                diagnosticsState.append(it.log)
                // Each header line is followed by a dashed rule, and every entry ends with a
                // newline. For example, a header "Device" becomes "Device------\n".
                if (it.isHeader) {
                    diagnosticsState.append("------")
                }
                diagnosticsState.append("\n")
            }
        }
        if (includeLogs) {
            sysLogs = StringBuilder()
            AppticsLogs.getLogsList().forEach {
                sysLogs.append(it.log).append("\n")
            }
        }
        // This counts the log blocks that are attached, from 0 to 2. With both logs and
        // diagnostics included it is 2.
        var logFileCount = 0
        if (sysLogs != null) {
            logFileCount++
        }
        if (diagnosticsState != null) {
            logFileCount++
        }
        val feedbackJson = JSONObject()
        feedbackJson.put("report", feedbackMessage)
        feedbackJson.put("networkstatus", feedbackModule.deviceMetaInfo.networkStatus)
        // Bandwidth is always sent as 0 and the tag as an empty string.
        feedbackJson.put("networkbandwidth", 0)
        feedbackJson.put("orientation", feedbackModule.deviceMetaInfo.orientation.value)
        feedbackJson.put("battery", feedbackModule.deviceMetaInfo.batteryLevel)
        feedbackJson.put("edge", feedbackModule.deviceMetaInfo.edgeStatus)
        feedbackJson.put("ram", feedbackModule.deviceMetaInfo.totalRam)
        feedbackJson.put("screenname", currentScreenName)
        feedbackJson.put("sessionstarttime", feedbackModule.deviceMetaInfo.sessionStartTime)
        feedbackJson.put("attachmentcount", attachments.size)
        feedbackJson.put("logfilecount", logFileCount)
        feedbackJson.put("tag", "")
        // Type.FEEDBACK is sent as "1" and BUG as "0". Source "2" marks feedback sent through this
        // API rather than the feedback screens.
        feedbackJson.put("type", if (type == Type.FEEDBACK) "1" else "0")
        feedbackJson.put("source", "2")
        feedbackJson.put("happendat", getCurrentTime())
        // This path never stores a row, so a failed send is returned to the caller and is not
        // retried.
        return feedbackManager().sendFeedbackInstantlyWithoutRetry(
            feedbackJson.toString(),
            user?.first,
            user?.second,
            guestMailId,
            sysLogs,
            diagnosticsState,
            attachments
        )
    }
    /**
     * To form feedback data and enqueue it
     *
     * @param feedbackMessage Message
     * @param includeLogs Request for include logs.
     * @param includeDiagnostics Request for include diagnostics data.
     * @param guestMam Request for guest mail id of the reporter
     * @param attachmentsUri Attaching file Uri.
     *
     */

    internal fun formatAndEnqueue(
        feedbackMessage: String,
        userId: String? = null,
        orgId: String? = null,
        guestMam: String? = null,
        orientation: String,
        screenName: String,
        type: String,
        source: String,
        includeLogs: Boolean,
        includeDiagnostics: Boolean,
        attachmentsUri: ArrayList<String> = arrayListOf(),
        recordingLink: String? = null,
        feedbackResult:((Boolean)->Unit)? = null
    ) {
        var diagnosticsState: java.lang.StringBuilder? = null
        var sysLogs: java.lang.StringBuilder? = null
        if (includeDiagnostics) {
            DebugLogger.debug("AppticsFeedback - Include Diagnostics was enabled.")
            diagnosticsState = java.lang.StringBuilder()
            AppticsLogs.getDiagnosticsList().forEach {
                diagnosticsState.append(it.log)
                if (it.isHeader) {
                    diagnosticsState.append("------")
                }
                diagnosticsState.append("\n")
            }
        }
        if (includeLogs) {
            DebugLogger.debug("AppticsFeedback - Include Logs was enabled.")
            sysLogs = java.lang.StringBuilder()
            AppticsLogs.getLogsList().forEach {
                sysLogs.append(it.log).append("\n")
            }
        }
        var logFileCount = 0
        if (sysLogs != null) {
            logFileCount++
        }
        if (diagnosticsState != null) {
            logFileCount++
        }
        val feedbackJson = JSONObject()
        feedbackJson.put("report", feedbackMessage)
        feedbackJson.put("networkstatus", feedbackModule.deviceMetaInfo.networkStatus)
        feedbackJson.put("networkbandwidth", 0)
        feedbackJson.put("orientation", orientation)
        feedbackJson.put("battery", feedbackModule.deviceMetaInfo.batteryLevel)
        feedbackJson.put("edge", feedbackModule.deviceMetaInfo.edgeStatus)
        feedbackJson.put("ram", feedbackModule.deviceMetaInfo.totalRam)
        feedbackJson.put("screenname", screenName)
        feedbackJson.put("sessionstarttime", feedbackModule.deviceMetaInfo.sessionStartTime)
        feedbackJson.put("attachmentcount", attachmentsUri.size)
        feedbackJson.put("logfilecount", logFileCount)
        feedbackJson.put("tag", "")
        feedbackJson.put("type", type)
        feedbackJson.put("source", source)
        feedbackJson.put("happendat", getCurrentTime())
        // quartzid is added only when a recording link exists. Otherwise the key is left out
        // entirely.
        if(recordingLink != null){
            feedbackJson.put("quartzid",recordingLink)
        }
        /**
         * Launch a new coroutine in the IO dispatcher to execute the
         * feedback enqueue operation asynchronously.
         */
        CoroutineScope(Dispatchers.IO).launch {
            // The row is saved before any network attempt, so the feedback survives a failed send.
            // feedbackRowId is overwritten by every call and holds only the most recent row id, or
            // -1 before the first save.
            val rowId = feedbackManager().addFeedback(
                feedbackJson.toString(),
                userId,
                orgId,
                guestMam,
                sysLogs,
                diagnosticsState,
                attachmentsUri
            ).toInt()
            feedbackRowId = rowId
            DebugLogger.debug("AppticsFeedback - Feedback Row ID: $rowId")
            // When the worker is enqueued, the stored row is left for it to send and the callback
            // reports true at once, before anything has reached the network.
            if(addWork(rowId)){
                feedbackResult?.invoke(true)
                return@launch
            }
            // This instant send runs only when enqueueing threw. It makes one attempt, with the
            // same JSON and attachments as the stored row.
            val status = feedbackManager().sendFeedbackInstantlyWithoutRetry(
                feedbackJson.toString(),
                userId,
                orgId,
                guestMam,
                sysLogs,
                diagnosticsState,
                attachmentsUri
            )
            // On failure the row stays stored and is not cleared. On success it is cleared,
            // because no worker will pick it up.
            if (status is FeedbackSyncFailure) {
                DebugLogger.debug("AppticsFeedback - Failed to send feedback instantly.")
                DebugLogger.error("AppticsFeedback - $status")
                feedbackResult?.invoke(false)
            } else {
                DebugLogger.debug("AppticsFeedback - Feedback sent successfully.")
                feedbackResult?.invoke(true)
                feedbackManager().clearFeedback(rowId)
            }
        }
    }


    /**
     * This method is use to send feedback.
     *
     * @param type type of the feedback (Feedback, Report Bug).
     * @param feedbackMessage Message that the user gives as feedback.
     * @param includeLogs Parameter to includes logs.
     * @param includeDiagnostics Parameter to includes diagnostics data.
     * @param guestMailId Custom email ID that allows users to submit as a guest.
     * @param forceToAnonymous Boolean to submit feedback anonymously. Set to false by default,
     *                         allowing identification (i.e., including userId and orgId in the feedback data).
     *                         If user needs to remain anonymous, set to true.
     * @param attachmentsUri Provide a list of attachment Uris if a user wants to attach them to the feedback data.
     *
     *
     */
    @JvmOverloads
    fun sendFeedback(
        type: Type,
        feedbackMessage: String,
        includeLogs: Boolean,
        includeDiagnostics: Boolean,
        guestMailId: String? = null,
        forceToAnonymous: Boolean = false,
        attachmentsUri: ArrayList<Uri>? = null
    ) {
        // Check if the provided email address is valid, if specified
        if (guestMailId != null && !Patterns.EMAIL_ADDRESS.matcher(guestMailId).matches()) {
            // Log if the email address is invalid
            DebugLogger.debug("AppticsFeedback - Invalid email patterns.")
            return
        }
        /**
         * Launch a new coroutine in the Main dispatcher
         * to format and enqueue feedback parameters asynchronously,
         */

        CoroutineScope(Dispatchers.Main).launch {
            val attachments = ArrayList<String>()
            attachmentsUri?.forEach {
                attachments.add(it.toString())
            }
            val ref = feedbackModule.currentActivityInstance
            val currentScreenName = ref?.javaClass?.canonicalName ?: ""
            val user = withContext(Dispatchers.IO) {
                // Same rule as the instant path: a guest mail id suppresses the account ids, and
                // any tracking state without PII or a forced anonymous send leaves them null.
                if (guestMailId != null) return@withContext null
                // Determine if the feedback should be submitted anonymously
                val activeUser = if (forceToAnonymous) {
                    // Log if forced anonymous mode is enabled
                    DebugLogger.debug("AppticsFeedback - Forced anonymous mode was enabled, causing the user ID to become null.")
                    null
                } else {
                    // Retrieve the user object with organization ID if available
                    val currentUserWithOrgId = AppticsUser.currentUserWithOrgId
                    if (currentUserWithOrgId == null) {
                        // Return null if no current user is found
                        null
                    } else {
                        val trackingState = AppticsSettings.trackingStatus
                        // Verify if the tracking state requires anonymity
                        when (trackingState) {
                            AppticsTrackingState.ONLY_CRASH_TRACKING_WITH_PII,
                            AppticsTrackingState.USAGE_AND_CRASH_TRACKING_WITH_PII, AppticsTrackingState.ONLY_USAGE_TRACKING_WITH_PII -> {
                                // If tracking state is not anonymous, use the current user
                                currentUserWithOrgId
                            }

                            else -> {
                                // Log and set active user to null for anonymous tracking state
                                DebugLogger.debug("AppticsFeedback - Tracking state is Anonymous.")
                                null
                            }
                        }
                    }
                }
                activeUser
            }
            formatAndEnqueue(
                feedbackMessage = feedbackMessage,
                userId = user?.first,
                orgId = user?.second,
                guestMam = guestMailId,
                orientation = feedbackModule.deviceMetaInfo.orientation.value.toString(),
                screenName = currentScreenName,
                type = if (type == Type.FEEDBACK) "1" else "0",
                source = "2",
                includeLogs = includeLogs,
                includeDiagnostics = includeDiagnostics,
                attachmentsUri = attachments
            )
        }
    }


}
