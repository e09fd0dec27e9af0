/*
 * Backs the feedback screen. It exposes the accounts, guest list, selection and attachments taken
 * from the injected action object, and saves or restores a draft of the form as JSON in the
 * feedback preferences. It also turns the selected account and switch states into arguments for
 * AppticsFeedback.formatAndEnqueue. A collector started at construction watches the
 * screen-recording event bus. getCurrentUser caches the user and org pair that sendFeedback later
 * uses for zuid, so it must run first for zuid to be set.
 */
package com.zoho.apptics.feedback.ui

import android.graphics.BitmapFactory
import android.util.Patterns
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zoho.apptics.common.AppticsUser
import com.zoho.apptics.core.AppticsModule
import com.zoho.apptics.core.quartz.ScreenRecordingEventBus
import com.zoho.apptics.feedback.AppticsFeedback
import com.zoho.apptics.feedback.AppticsFeedbackModuleImpl
import com.zoho.apptics.feedback.AppticsLogs
import com.zoho.apptics.feedback.IZFeedbackState
import com.zoho.apptics.feedback.data.IZAFeedbackAttachment
import com.zoho.quartz.Quartz
import com.zoho.quartz.core.model.IssueInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

internal open class AppticsFeedbackViewModel(private val appticsFeedbackAction: IZAFeedbackAction) :
    ViewModel() {
    /**
     * Filled only by getCurrentUser; sendFeedback matches its first value against the selected
     * account to use its second value as zuid.
     */
    private var appticsCurrentUserAndOrgIdPair: Pair<String, String>? = null
    var isScreenRecordInProgress = false

    val accountsList = appticsFeedbackAction.accountsList
    val guestMamsList = appticsFeedbackAction.guestMamsList
    var currentSelectedAccountPosition =
        appticsFeedbackAction.currentSelectedAccountPosition
    val attachments = appticsFeedbackAction.attachments

    /**
     * Starts true and is only set false, by the recording collector in init.
     */
    var shouldClearQuartzSession = true

    init {
        // Runs on the main dispatcher for the ViewModel's lifetime; only RecordingSessionStarted
        // events reach the block, and each one sets both flags again.
        viewModelScope.launch(Dispatchers.Main) {
            AppticsFeedbackModuleImpl.feedbackScreenRecordEventBus.eventBus
                .filterIsInstance<ScreenRecordingEventBus.ZAQEvents.RecordingSessionStarted>()
                .collectLatest {
                    isScreenRecordInProgress = true
                    shouldClearQuartzSession = false
                }
        }
    }

    fun saveState(feedbackMessage: String, systemLogs: Boolean, diagnosticInfo: Boolean) {
        val state = IZFeedbackState(
            feedbackMessage,
            accountsList,
            guestMamsList,
            currentSelectedAccountPosition,
            systemLogs,
            diagnosticInfo,
            attachments
        )
        // apply writes asynchronously and overwrites any earlier draft under the key that
        // restoreState and endSession also use.
        val editor = AppticsFeedback.feedbackPref.edit()
        editor.putString("feed_state", state.toJsonString())
        editor.apply()
    }

    fun restoreState(): IZFeedbackState? {
        val jsonString = AppticsFeedback.feedbackPref.getString("feed_state", null)

        // Null when no draft was saved or endSession has removed it.
        return if (jsonString != null) {
            IZFeedbackState.fromJsonString(jsonString)
        } else {
            null
        }
    }

    fun getCurrentUser(): String? {
        return AppticsUser.currentUserWithOrgId?.also {
            appticsCurrentUserAndOrgIdPair = it
        }?.first
    }

    fun getIssueInfo(mailLayout: AppCompatSpinner): IssueInfo {

        val accountPosition = mailLayout.selectedItemPosition
        // A spinner with no selection reports -1, which makes this lookup throw.
        var emailId = accountsList[accountPosition]
        val guestMail = "user@example.com"

        // Unlike sendFeedback, this also swaps in the guest address when the entry fails the email
        // pattern, so a malformed address is never put into the issue.
        if ((AppticsFeedback.isAnonymousOptionNeeded && accountPosition == 0) || guestMamsList.contains(emailId) || !Patterns.EMAIL_ADDRESS.matcher(
                emailId
            ).matches()
        ) {
            emailId = guestMail
        }
        return IssueInfo(
            emailId,
            "Apptics Recording",
            "Apptics feedback recording attachment"
        )

    }

    fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        // Raw height and width of image
        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1

        // Example: a 4000x3000 image with a requested 1000x750 gives halves 2000x1500. The loop
        // goes 1 to 2 to 4 and stops at 8 because 2000/8 is below 1000. The result 4 decodes to
        // 1000x750.
        if (height > reqHeight || width > reqWidth) {

            val halfHeight = height / 2
            val halfWidth = width / 2

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2
            }
        }

        return inSampleSize
    }

    /**
     * The size is a decimal byte count given as digits and is truncated, not rounded. For example,
     * "2048" has 4 digits and gives "2 KB", and "5242880" has 7 digits and gives "5 MB".
     */
    fun getMeaningfulSize(size: String): String {
        val str = when (size.length) {
            in 0..3 -> {
                "$size B"
            }

            in 4..6 -> {
                "${size.substring(0, (size.length) - 3)} KB"

            }

            7 -> {
                "${size.substring(0, 1)} MB"
            }

            8 -> {
                // Eight digits are accepted only for exactly 10000000; any other eight-digit or
                // longer string throws.
                if (size == "10000000")
                    "10 MB"
                else throw Exception()

            }

            else -> {
                throw Exception()
            }
        }
        return str


    }

    fun endSession() {
        if (AppticsModule.isQuartzEnabled) {
            // commit writes synchronously, so the draft is removed before the Quartz session is
            // cleared; both steps are skipped when Quartz is off.
            AppticsFeedback.feedbackPref.edit().putString("feed_state", null).commit()
            Quartz.clearQuartzSession()
        }
    }

    fun isVideoAttached(): Boolean {
        return attachments.any { it is IZAFeedbackAttachment.VideoAttachment }
    }

    fun sendFeedback(
        deviceMeta: DeviceMeta,
        feedbackMessage: String,
        mailLayout: AppCompatSpinner,
        systemLogsSwitch: SwitchCompat,
        diagnosticInfoSwitch: SwitchCompat,
        recordingLink: String? = null, feedbackResult: ((Boolean) -> Unit)? = null
    ) {
        val accountPosition = mailLayout.selectedItemPosition
        val selectedAccount = accountsList[accountPosition]
        var emailId: String? = selectedAccount

        val mediaAttachments = arrayListOf<String>()
        // Only image URIs go into the media list; a recording is passed separately as
        // recordingLink.
        attachments.forEach {
            if (it is IZAFeedbackAttachment.ImageAttachment) {
                mediaAttachments.add(it.uri.toString())
            }
        }

        // emailId should be left null when the guest option (anonymous option) is selected
        if ((AppticsFeedback.isAnonymousOptionNeeded && accountPosition == 0) || guestMamsList.contains(selectedAccount)) {
            emailId = null
        }
        // Non-null only when getCurrentUser has cached a pair whose first value equals the
        // selected account.
        val zuid: String? =
            if (selectedAccount == appticsCurrentUserAndOrgIdPair?.first) appticsCurrentUserAndOrgIdPair?.second else null

        // A guest account goes in its own argument while emailId stays null; each log flag needs
        // both its switch on and the data available.
        AppticsFeedback.formatAndEnqueue(
            feedbackMessage,
            emailId,
            zuid,
            if (guestMamsList.contains(selectedAccount)) selectedAccount else null,
            deviceMeta.orientation,
            deviceMeta.screenName,
            deviceMeta.type,
            deviceMeta.source,
            systemLogsSwitch.isChecked && AppticsLogs.isLogsAvailable(),
            diagnosticInfoSwitch.isChecked && AppticsLogs.isDiagnosticsAvailable(),
            mediaAttachments,
            recordingLink, feedbackResult
        )
    }

}
