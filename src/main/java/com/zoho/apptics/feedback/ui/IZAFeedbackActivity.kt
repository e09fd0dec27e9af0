/*
 * Runs the feedback screen: the user picks a sender account, writes a message, attaches images or
 * a screen recording, and sends it with optional logs and diagnostics. All screen state lives in
 * AppticsFeedbackViewModel (accounts, selected position, attachments, session flags), and the
 * spinner and RecyclerView adapters read those lists directly, so each change is followed by a
 * notify call. Picker, annotation and account-chooser results come back through onActivityResult
 * and are routed by request code. On send, an attached recording is uploaded first through
 * QuartzVideoHelper and its link is passed to sendFeedback. The shouldClearQuartzSession flag is
 * set in onResume and cleared before opening the screen's own sub-screens, and in onStop it
 * decides whether the recording session ends or the form state is saved.
 */
package com.zoho.apptics.feedback.ui

import android.accounts.AccountManager
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Patterns
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.PopupMenu
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.color.DynamicColors
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.zoho.apptics.DebugLogger
import com.zoho.apptics.common.AppticsSettings
import com.zoho.apptics.core.AppticsModule
import com.zoho.apptics.core.LocaleContextWrapper
import com.zoho.apptics.core.getCurrentTime
import com.zoho.apptics.core.isDarkModeEnabled
import com.zoho.apptics.feedback.AppticsFeedback
import com.zoho.apptics.feedback.AppticsLogs
import com.zoho.apptics.feedback.R
import com.zoho.apptics.feedback.data.IZAFeedbackAttachment
import com.zoho.quartz.Quartz
import com.zoho.quartz.core.exception.ErrorCode
import com.zoho.quartz.core.model.RecordingResult
import com.zoho.quartz.ui.helper.QuartzVideoHelper
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@SuppressLint("NotifyDataSetChanged")
internal class IZAFeedbackActivity : AppCompatActivity() {

    /**
     * Holds the state that every adapter and handler reads. It is assigned in onCreate before any
     * handler or coroutine runs, and it is obtained through ViewModelProvider so it survives
     * configuration changes.
     */
    internal lateinit var viewModel: AppticsFeedbackViewModel
    private lateinit var toolbar: Toolbar
    private lateinit var toolbarText: TextView
    private lateinit var toolbarBackAction: ImageView
    private lateinit var mailLayout: AppCompatSpinner
    private lateinit var feedbackMessage: AppCompatEditText
    private lateinit var attachmentHeader: TextView
    private lateinit var attachmentsList: RecyclerView
    private lateinit var diagnosticInfoLayout: Group
    private lateinit var systemLogsViewButton: TextView
    private lateinit var diagnosticViewButton: TextView
    private lateinit var systemLogsSwitch: SwitchCompat
    private lateinit var diagnosticInfoSwitch: SwitchCompat
    private lateinit var systemLogsLayout: Group

    /**
     * Handed to FeedbackViewModelFactory in onCreate so the view model is built with it.
     */
    private val iZAFeedbackActionImpl = IZAFeedbackActionImpl()

    /**
     * Null when Quartz is disabled. Every video feature checks it (the attachment popup, the edit
     * and play actions, the recording upload), so with no helper the attach action goes straight
     * to the image picker.
     */
    val videoHelper: QuartzVideoHelper? = if (AppticsModule.isQuartzEnabled){
        Quartz.getQuartzVideoHelper(this, null)
    } else null

    /**
     * Puts the module's locale onto the activity configuration when one is set; together with
     * attachBaseContext this makes strings resolve in that language.
     */
    @Suppress("DEPRECATION")
    override fun applyOverrideConfiguration(overrideConfiguration: Configuration) {
        AppticsModule.locale?.let {
            overrideConfiguration.locale = AppticsModule.locale
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards to the handler with the bound views. Results arrive only after onCreate has
        // run, so the lateinit views are already set.
        handleOnActivityResult(requestCode, resultCode, data, attachmentHeader, attachmentsList, mailLayout)
    }

    // Request codes: 500 = image picker, 501 = image annotation, 502 = account chooser
    @Suppress("DEPRECATION")
    private fun handleOnActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        attachmentHeader: TextView,
        attachmentsList: RecyclerView,
        mailLayout: AppCompatSpinner
    ) {
        // Only RESULT_OK results are parsed. A cancelled picker or chooser goes to the else branch
        // below.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                500 -> {
                    AppticsFeedback.onExternalAppOpened?.invoke(false)
                    if (data != null) {
                        // With five attachments already present, nothing is read from the result.
                        if (viewModel.attachments.size >= 5) {
                            showSnackBar(getString(R.string.apptics_attachment_limit_exceeded))
                            return
                        }
                        if (data.clipData != null) {
                            val itemCount = data.clipData!!.itemCount
                            // A multi-select is accepted or rejected as a whole. Example: three
                            // attachments plus a clip of three items gives 6 > 5, so a toast is
                            // shown and none of the three is added.
                            if (itemCount + viewModel.attachments.size > 5) {
                                showSnackBar(getString(R.string.apptics_attachment_limit_exceeded))
                                return
                            }
                            // Each clip item is attached on its own. A failing item shows only its
                            // own toast, and the loop goes on with the rest.
                            for (i in 0 until data.clipData!!.itemCount) {
                                data.clipData!!.getItemAt(i).uri?.let { uri ->
                                    attachFiles(uri)
                                }
                            }
                            notifyAttachmentChanges(attachmentHeader, attachmentsList)
                            return
                        }
                        // Single picks arrive in data.data rather than clipData, and the same cap
                        // is checked for one more item.
                        if (viewModel.attachments.size + 1 > 5) {
                            showSnackBar(getString(R.string.apptics_attachment_limit_exceeded))
                            return
                        }
                        data.data?.let { uri ->
                            attachFiles(uri)
                        }
                        notifyAttachmentChanges(attachmentHeader, attachmentsList)
                    }
                }
                501 -> {
                    if (data != null) {
                        // An annotation result either adds a new image or refreshes an existing
                        // one, depending on the attachmentPosition extra.
                        updateAttachments(data, attachmentHeader, attachmentsList)
                    }
                }
                502 -> {
                    // The account chooser returns the picked name under the AccountManager key
                    // "authAccount". A missing name means nothing usable was picked.
                    val accountName = data!!.getStringExtra("authAccount")
                    if (accountName == null) {
                        // When anonymous is not offered and the list holds at most one entry (the
                        // chooser entry), no sender is available, so the screen closes.
                        if (!AppticsFeedback.isAnonymousOptionNeeded && viewModel.accountsList.size <= 1) {
                            finish()
                        }
                        return
                    }
                    // An account already in the list is only selected, so picking the same account
                    // twice never adds a duplicate.
                    val accountIndex = viewModel.accountsList.lastIndexOf(accountName)
                    if (accountIndex != -1) {
                        viewModel.currentSelectedAccountPosition = accountIndex
                        mailLayout.setSelection(viewModel.currentSelectedAccountPosition)
                        return
                    }
                    // New accounts go just before the last entry, so the chooser entry stays at
                    // the end. Example: [Anonymous, a@x, Choose] becomes [Anonymous, a@x, b@y,
                    // Choose], and size - 2 = 2 is the index of b@y.
                    viewModel.accountsList.add(viewModel.accountsList.size - 1, accountName)
                    if (mailLayout.adapter is AccountsAdapter) {
                        (mailLayout.adapter as AccountsAdapter).notifyDataSetChanged()
                        // The selection is posted so it runs after the spinner has rebound to the
                        // longer list.
                        mailLayout.post {
                            viewModel.currentSelectedAccountPosition = viewModel.accountsList.size - 2
                            mailLayout.setSelection(viewModel.currentSelectedAccountPosition)
                        }
                    }
                    // Names added here are also kept in guestMamsList, which restoreState brings
                    // back together with accountsList.
                    viewModel.guestMamsList.add(accountName)
                }
            }
        } else {
            // Cancelling the chooser first closes the screen if no other sender exists. Otherwise
            // it resets the spinner to the previous selection, which would else stay on the
            // chooser entry.
            if (requestCode == 502) {
                if (!AppticsFeedback.isAnonymousOptionNeeded && viewModel.accountsList.size <= 1) {
                    finish()
                }
                mailLayout.setSelection(viewModel.currentSelectedAccountPosition)
            }
            if (requestCode == 500) {
                // Matches the onExternalAppOpened(true) call in imageAttachmentSegue, so the
                // callback hears about the return from the picker whether or not an image was
                // chosen.
                AppticsFeedback.onExternalAppOpened?.invoke(false)
            }
        }
    }

    /**
     * Turns one picked uri into an attachment. Each failure type maps to its own toast, and
     * nothing is added. A blank size column surfaces as IllegalStateException and lands in the
     * generic branch.
     */
    private fun attachFiles(uri: Uri) {
        try {
            val attachment = prepareAttachmentFromUri(uri)
            viewModel.attachments.add(attachment)
        } catch (e: NotAnImageException) {
            DebugLogger.error("AppticsFeedback", e)
            showSnackBar(getString(R.string.apptics_invalid_file_format))
        } catch (e: FileTooBigException) {
            DebugLogger.error("AppticsFeedback", e)
            showSnackBar(getString(R.string.apptics_max_file_size))
        } catch (e: IOException) {
            DebugLogger.error("AppticsFeedback", e)
            showSnackBar(getString(R.string.apptics_invalid_file))
        } catch (e: Exception) {
            DebugLogger.error("AppticsFeedback", e)
            showSnackBar(getString(R.string.apptics_something_went_wrong))
        }
    }

    /**
     * Decodes a thumbnail first, which rejects non-images, then reads the size column and copies
     * the bytes to a cache file. The cache file's uri becomes the attachment's main uri, and the
     * source uri is kept as the last field. The file name is built from the current time, not
     * taken from the picked file.
     */
    private fun prepareAttachmentFromUri(uri: Uri): IZAFeedbackAttachment {
        val bitmap = getBitmap(uri) ?: throw NotAnImageException()
        val projection = arrayOf("_display_name", "_size")
        val fileName: String
        val fileSize: String
        // The query must return a cursor. The first row supplies _size, and a null size becomes an
        // empty string that the check below rejects.
        contentResolver.query(uri, projection, null, null, null, null)!!.use { cursor ->
            cursor.moveToNext()
            fileName = "${getCurrentTime()}-apptics-attachment.png"
            val sizeIndex = cursor.getColumnIndex("_size")
            fileSize = if (cursor.isNull(sizeIndex)) "" else {
                cursor.getString(sizeIndex)
            }
        }
        if (fileSize.isBlank()) {
            throw IllegalStateException()
        }
        val file = File(cacheDir, fileName)
        val inputStream = contentResolver.openInputStream(uri)!!
        val buffer = ByteArray(1024)
        // Copies the picked image into the cache directory before the attachment is returned
        run {
            FileOutputStream(file).use { outputStream ->
                inputStream.use { input ->
                    var read = input.read(buffer)
                    // Copies in 1024-byte chunks until read returns -1 at end of stream. The
                    // nested use blocks close both streams even when a write fails.
                    while (read != -1) {
                        outputStream.write(buffer, 0, read)
                        read = input.read(buffer)
                    }
                }
            }
        }
        // getMeaningfulSize turns the raw byte count read from the cursor into the displayed size
        // text.
        return IZAFeedbackAttachment.ImageAttachment(
            file.toUri(),
            fileName,
            viewModel.getMeaningfulSize(fileSize),
            bitmap,
            uri
        )
    }

    /**
     * Decodes in two passes. The first, with inJustDecodeBounds, only fills the image dimensions
     * into options, and calculateInSampleSize compares them with the square thumbnail size. The
     * second pass decodes a downsampled bitmap. A null from the decoder or any exception yields
     * null, which callers treat as not an image.
     */
    private fun getBitmap(uri: Uri): Bitmap? {
        // Opened outside the try, so a missing or unreadable uri throws to the caller instead of
        // returning null. Inside the try the descriptor is closed on both the success and the
        // failure path.
        val descriptor = contentResolver.openFileDescriptor(uri, "r")!!
        val fileDescriptor = descriptor.fileDescriptor
        val thumbSize = resources.getDimensionPixelSize(R.dimen.apptics_attachment_thumb_size)
        return try {
            // Passed as the outPadding argument, which the decoder may write into.
            val rect = Rect(-1, -1, -1, -1)
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFileDescriptor(fileDescriptor, rect, options)
            options.inSampleSize = viewModel.calculateInSampleSize(options, thumbSize, thumbSize)
            options.inJustDecodeBounds = false
            val bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor, rect, options)
            descriptor.close()
            bitmap
        } catch (e: Exception) {
            DebugLogger.error("AppticsFeedback:\n " + e.stackTraceToString())
            descriptor.close()
            null
        }
    }

    /**
     * Applies an annotation result. attachmentPosition -1 means the image is new, and it is
     * appended using the fileName and fileSize extras. Any other position updates that image's
     * thumbnail and size in place, keeping its uri and name. A result whose bitmap cannot be
     * decoded is ignored.
     */
    private fun updateAttachments(intent: Intent, attachmentHeader: TextView, attachmentsList: RecyclerView) {
        if (intent.data != null) {
            val bitmap = getBitmap(intent.data!!)
            if (bitmap != null) {
                val attachPos = intent.getIntExtra("attachmentPosition", -1)
                if (attachPos == -1) {
                    val imageAttachment = IZAFeedbackAttachment.ImageAttachment(
                        intent.data!!,
                        intent.getStringExtra("fileName")!!,
                        viewModel.getMeaningfulSize(intent.getLongExtra("fileSize", -1L).toString()),
                        bitmap,
                        intent.data!!
                    )
                    viewModel.attachments.add(imageAttachment)
                    notifyAttachmentChanges(attachmentHeader, attachmentsList)
                    return
                }
                val attachment = viewModel.attachments[attachPos]
                // Only image attachments are updated; a video at that index is left as it is.
                if (attachment is IZAFeedbackAttachment.ImageAttachment) {
                    attachment.thumbnail = bitmap
                    attachment.size = viewModel.getMeaningfulSize(intent.getLongExtra("fileSize", -1L).toString())
                    notifyAttachmentChanges(attachmentHeader, attachmentsList)
                }
            }
        }
    }

    /**
     * Builds a progress dialog that cannot be cancelled. The layout with the Material indicator is
     * tried first. If inflating or styling it throws, an AppCompat ProgressBar layout is used with
     * the same title and the track color from feedbackProgressTrackColor.
     */
    private fun getProgressDialog(@StringRes message: Int): AlertDialog {
        return try {
            val view = layoutInflater.inflate(R.layout.progress_loader, null)
            view.findViewById<TextView>(R.id.progress_title).setText(message)
            val indicator = view.findViewById<CircularProgressIndicator>(R.id.loader)
            val typedValue = TypedValue()
            theme.resolveAttribute(R.attr.feedbackProgressTrackColor, typedValue, true)
            indicator.trackColor = typedValue.data
            MaterialAlertDialogBuilder(this)
                .setView(view)
                .setCancelable(false)
                .create()
        } catch (e: Exception) {
            DebugLogger.error("AppticsFeedback:\n " + e.stackTraceToString())
            val view = layoutInflater.inflate(R.layout.appcompat_progress_loader, null)
            view.findViewById<TextView>(R.id.progress_title).setText(message)
            val progressBar = view.findViewById<ProgressBar>(R.id.loader)
            val typedValue = TypedValue()
            theme.resolveAttribute(R.attr.feedbackProgressTrackColor, typedValue, true)
            progressBar.progressTintList = ColorStateList.valueOf(typedValue.data)
            AlertDialog.Builder(this)
                .setView(view)
                .setCancelable(false)
                .create()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before super.onCreate and setContentView so that inflated views
        // pick it up. Dynamic colors are layered only on top of the module theme. Without a module
        // theme, the status-bar appearance is set to false instead.
        if (AppticsModule.themeRes != 0) {
            setTheme(AppticsModule.themeRes)
            if (AppticsModule.dynamicTheming)
                DynamicColors.applyToActivityIfAvailable(this)
        } else {
            AppticsSettings.setStatusBarAppearance(false)
        }
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_apptics_feedback_activity)

        // The view model must exist before verifyDefaultAnonymousAlert and the restore block,
        // since both read it.
        val viewModelFactory = FeedbackViewModelFactory(iZAFeedbackActionImpl)
        viewModel = ViewModelProvider(this, viewModelFactory)[AppticsFeedbackViewModel::class.java]

        verifyDefaultAnonymousAlert()

        val rootView = findViewById<View>(R.id.root_view)
        toolbar = findViewById(R.id.toolbar)
        toolbarText = findViewById(R.id.toolbar_title)
        toolbarBackAction = findViewById(R.id.toolbar_back_action)
        mailLayout = findViewById(R.id.mailLayout)
        feedbackMessage = findViewById(R.id.feedbackMessage)
        attachmentHeader = findViewById(R.id.attachmentHeader)
        attachmentsList = findViewById(R.id.attachments_list)
        diagnosticInfoLayout = findViewById(R.id.diagnosticInfoLayout)
        systemLogsViewButton = findViewById(R.id.systemLogsViewButton)
        diagnosticViewButton = findViewById(R.id.diagnosticViewButton)
        systemLogsSwitch = findViewById(R.id.systemLogsSwitch)
        diagnosticInfoSwitch = findViewById(R.id.diagnosticInfoSwitch)
        systemLogsLayout = findViewById(R.id.systemLogsLayout)

        // Reports the current dark-mode state to the optional listener each time the screen is
        // created.
        AppticsSettings.themeDarkModeListener?.onDarkModeChanged(isDarkModeEnabled(this))

        WindowCompat.setDecorFitsSystemWindows(window, false)
        WindowCompat.getInsetsController(window, rootView).isAppearanceLightStatusBars = AppticsModule.statusBarAppearance
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isNavigationBarContrastEnforced = false
        }
        // Bottom padding adds the navigation-bar and keyboard insets, so the form stays above the
        // soft keyboard in edge-to-edge mode. The insets are returned so the toolbar listener
        // still receives them.
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { view, insets ->
            val navigationInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
            view.updatePadding(
                left = navigationInsets.left,
                right = navigationInsets.right,
                bottom = navigationInsets.bottom + imeInsets.bottom
            )
            insets
        }
        // Only the toolbar takes the status-bar inset, as top padding.
        ViewCompat.setOnApplyWindowInsetsListener(toolbar) { view, insets ->
            val statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            view.updatePadding(
                top = statusBarInsets.top
            )
            insets
        }

        // Leaving through the back action ends the recording session unless an in-app step has
        // cleared the flag.
        toolbarBackAction.setOnClickListener {
            if (viewModel.shouldClearQuartzSession) viewModel.endSession()
            finish()
        }

        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(false)

        // Restored state exists after a running screen recording stopped the screen (see onStop).
        // Inside run, feedbackMessage and the other unqualified names resolve to the restored
        // state's properties, not to the activity's views. The lists are cleared before refilling
        // so their entries are not doubled.
        viewModel.restoreState()?.run {
            setDefaultFeedbackMessage(feedbackMessage)
            systemLogsSwitch.isChecked = isLogsEnabled
            diagnosticInfoSwitch.isChecked = isDiagnosticsEnabled
            viewModel.currentSelectedAccountPosition = selectedIndex
            viewModel.accountsList.clear()
            viewModel.guestMamsList.clear()
            viewModel.accountsList.addAll(accounts)
            viewModel.guestMamsList.addAll(guestAccounts)
            viewModel.attachments.clear()
            viewModel.attachments.addAll(attachments)
        }

        // Runs after the restore, so a restored non-empty accountsList is reused rather than
        // rebuilt.
        prepareAccountsList()
        notifyAttachmentChanges(attachmentHeader, attachmentsList)

        intent.getStringExtra("defaultFeedbackMessage")?.let { defaultFeedbackMessage ->
            setDefaultFeedbackMessage(defaultFeedbackMessage)
        }

        // The activity keeps the same intent when it is recreated, so removing the extra after use
        // stops the recording from being attached twice.
        intent.getParcelableExtra<RecordingResult>("recordingResult")?.let {recordingResult ->
            onRecordingFinished(recordingResult)
            intent.removeExtra("recordingResult")
        }

        // -2 is the default when the extra is absent. -1 marks a launch that carries a new
        // annotated image, which is appended once; the extra is then removed for the same reason
        // as above.
        if(intent.getIntExtra("attachmentPosition", -2) == -1){
            updateAttachments(intent, attachmentHeader, attachmentsList)
            intent.removeExtra("attachmentPosition")
        }

        // Each section is shown only when AppticsLogs has the matching data.
        systemLogsLayout.visibility = if(AppticsLogs.isLogsAvailable()) View.VISIBLE else View.GONE
        diagnosticInfoLayout.visibility = if(AppticsLogs.isDiagnosticsAvailable().not()) View.GONE else View.VISIBLE

        systemLogsViewButton.setOnClickListener {
            // Opening the viewer is an in-app step, so the flag is cleared to keep onStop from
            // ending the recording session.
            viewModel.shouldClearQuartzSession = false
            val diagnosticsIntent = Intent(this@IZAFeedbackActivity, IZAFeedbackDiagnosticsActivity::class.java)
            diagnosticsIntent.putExtra("isLogs", true)
            startActivity(diagnosticsIntent)
        }

        diagnosticViewButton.setOnClickListener {
            viewModel.shouldClearQuartzSession = false
            val diagnosticsIntent = Intent(this@IZAFeedbackActivity, IZAFeedbackDiagnosticsActivity::class.java)
            diagnosticsIntent.putExtra("isLogs",false)
            startActivity(diagnosticsIntent)
        }
    }

    /**
     * Looks up the current user off the main thread. It shows the anonymous alert only when that
     * alert is on by default and no user is signed in.
     */
    private fun verifyDefaultAnonymousAlert() {
        lifecycleScope.launch {
            val currentUser = withContext(Dispatchers.IO) {
                viewModel.getCurrentUser()
            }
            if (AppticsFeedback.isAnonymousAlertByDefault() && currentUser == null) {
                showAnonymousAlert()
            }
        }
    }

    @Suppress("DEPRECATION")
    private fun prepareAccountsList() {
        lifecycleScope.launch {
            val currentUser = withContext(Dispatchers.IO) {
                viewModel.getCurrentUser()
            }
            if (viewModel.accountsList.isEmpty()) {
                if (AppticsFeedback.isAnonymousOptionNeeded) {
                    viewModel.accountsList.add(getString(R.string.apptics_feedback_label_title_anonymous))
                }
                // A blank user is never listed. With allowOnlyValidEmailAddresses, a user that
                // fails the email pattern is skipped as well.
                if (!currentUser.isNullOrBlank()) {
                    if (AppticsFeedback.allowOnlyValidEmailAddresses) {
                        if (Patterns.EMAIL_ADDRESS.matcher(currentUser).matches()) {
                            viewModel.accountsList.add(currentUser)
                        }
                    } else {
                        viewModel.accountsList.add(currentUser)
                    }
                }
                // With neither the anonymous option nor the chooser, an empty list leaves no
                // sender at all, so the screen closes.
                if (!AppticsFeedback.isAnonymousOptionNeeded && !AppticsFeedback.isChooseAccountEnabled) {
                    if (viewModel.accountsList.isEmpty()) {
                        finish()
                    }
                }
                if (AppticsFeedback.isChooseAccountEnabled) {
                    viewModel.accountsList.add(getString(R.string.apptics_choose_account_name))
                }
            }
            mailLayout.adapter = AccountsAdapter()
            mailLayout.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // The last entry opens the system account chooser when choosing accounts is enabled
                    if (AppticsFeedback.isChooseAccountEnabled && position == viewModel.accountsList.size - 1) {
                        // Request code 502 routes the picked account back through
                        // handleOnActivityResult. When the chooser entry is the only item,
                        // selecting position 0 also lands here.
                        startActivityForResult(
                            AccountManager.newChooseAccountIntent(null, null, null, null, null, null, null),
                            502
                        )
                    } else {
                        viewModel.currentSelectedAccountPosition = position
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
            // A position that is already set, either restored or chosen earlier, is reapplied and
            // the defaults below are skipped. -1 means no selection yet.
            if (viewModel.currentSelectedAccountPosition != -1) {
                mailLayout.setSelection(viewModel.currentSelectedAccountPosition)
                return@launch
            }
            viewModel.currentSelectedAccountPosition = 0
            // Default selection, traced case by case. Without anonymous, index 0 is the user or
            // the chooser entry. With anonymous, [Anonymous, user, Choose] (size 3) and
            // [Anonymous, user] both pick 1. [Anonymous, Choose] keeps 0, because that size-2 list
            // contains the chooser entry.
            if (!AppticsFeedback.isAnonymousOptionNeeded) {
                viewModel.currentSelectedAccountPosition = 0
            } else if (viewModel.accountsList.size == 3 ||
                (viewModel.accountsList.size == 2 &&
                    !viewModel.accountsList.contains(getString(R.string.apptics_choose_account_name)))
            ) {
                // Preselect the signed-in account rather than the anonymous entry
                viewModel.currentSelectedAccountPosition = 1
            } else {
                viewModel.currentSelectedAccountPosition = 0
            }
            mailLayout.setSelection(viewModel.currentSelectedAccountPosition)
        }
    }

    /**
     * Ignores null or blank text. Otherwise it fills the message box, focuses it and places the
     * cursor after the last character.
     */
    private fun setDefaultFeedbackMessage(defaultMessage:String?){
        defaultMessage?.takeIf { it.isNotBlank() }?.let {
            feedbackMessage.setText(it)
            feedbackMessage.requestFocus()
            feedbackMessage.setSelection(it.length)
        }
    }

    /**
     * Tints both action icons with the toolbar icon color resolved from the theme.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.apptics_feedback_menu, menu)
        val typedValue = TypedValue()
        theme.resolveAttribute(com.zoho.apptics.core.R.attr.appticsToolbarIconColor, typedValue, true)
        menu?.findItem(R.id.attachmentItem)?.icon?.colorFilter = PorterDuffColorFilter(typedValue.data, PorterDuff.Mode.SRC_ATOP)
        menu?.findItem(R.id.sendItem)?.icon?.colorFilter = PorterDuffColorFilter(typedValue.data, PorterDuff.Mode.SRC_ATOP)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Falls back to the framework handler whenever the helper returns false.
        val isHandled = handleOptionsItemSelected(item, mailLayout, feedbackMessage, systemLogsSwitch, diagnosticInfoSwitch)
        return if (isHandled) true else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Returns true only on the early exits: popup shown, offline, or blank message. The other
     * paths fall through to false after starting their work.
     */
    private fun handleOptionsItemSelected(
        item: MenuItem,
        mailLayout: AppCompatSpinner,
        feedbackMessage: AppCompatEditText,
        systemLogsSwitch: SwitchCompat,
        diagnosticInfoSwitch: SwitchCompat
    ): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
            R.id.attachmentItem -> {
                // The popup that offers a recording appears only when a helper exists, no video is
                // attached and no recording is running. Otherwise the image picker opens directly.
                if (videoHelper != null && !viewModel.isVideoAttached() && !viewModel.isScreenRecordInProgress) {
                    showAttachmentMenu()
                    return true
                }
                imageAttachmentSegue()
            }
            R.id.sendItem -> {
                // Sending is refused up front when offline, before any upload starts.
                if (!AppticsModule.isConnected) {
                    showSnackBar(getString(R.string.apptics_network_error))
                    return true
                }
                val feedback = feedbackMessage.text.toString()
                // A blank message only shows a warning. The Material builder is tried first, and
                // the AppCompat builder is used if Material classes are missing at runtime.
                if (feedback.isBlank()) {
                    try {
                        val dialog = MaterialAlertDialogBuilder(this)
                            .setMessage(getString(R.string.apptics_no_txt_warning))
                            .setPositiveButton(getString(R.string.apptics_no_txt_warning_action)) { _, _ -> }
                            .create()
                        dialog.show()
                    } catch (e: NoClassDefFoundError) {
                        DebugLogger.error("AppticsFeedback:\n " + e.stackTraceToString())
                        val dialog = AlertDialog.Builder(this)
                            .setMessage(getString(R.string.apptics_no_txt_warning))
                            .setPositiveButton(getString(R.string.apptics_no_txt_warning_action)) { _, _ -> }
                            .create()
                        dialog.show()
                    }
                    return true
                }
                // The first attached video, if any, is uploaded first under the image-processing
                // dialog. A failed upload dismisses the dialog, shows a toast and stops, so no
                // feedback is sent. On success the session ends and the link is passed to
                // sendFeedback.
                lifecycleScope.launch {
                    var progressDialog = getProgressDialog(R.string.apptics_image_processing_progress)
                    var isDialogShown = false
                    var feedbackLink: String? = null
                    viewModel.attachments.firstOrNull { it is IZAFeedbackAttachment.VideoAttachment }?.let { attachment ->
                        progressDialog.show()
                        isDialogShown = true
                        videoHelper?.let { helper ->
                            // Uploads the screen recording and yields its feedback link
                            val quartzResult: QuartzResult = withContext(Dispatchers.IO) {
                                val recordingResult = (attachment as IZAFeedbackAttachment.VideoAttachment).recordingResult
                                // The spinner's selected label is sent as the uploader's email,
                                // which can be the anonymous label.
                                val userEmail = mailLayout.selectedItem?.toString()
                                // suspendCoroutine bridges the callback API: the success or
                                // failure callback resumes the coroutine with a QuartzResult.
                                suspendCoroutine { continuation ->
                                    helper.uploadRecording(
                                        this@IZAFeedbackActivity,
                                        recordingResult,
                                        userEmail,
                                        onSuccess = { link -> continuation.resume(QuartzResult.Success(link)) },
                                        onFailure = { errorCode -> continuation.resume(QuartzResult.Failed(errorCode)) }
                                    )
                                }
                            }
                            if (quartzResult !is QuartzResult.Success) {
                                progressDialog.dismiss()
                                Toast.makeText(this@IZAFeedbackActivity, R.string.apptics_something_went_wrong, Toast.LENGTH_SHORT).show()
                                return@launch
                            }
                            viewModel.endSession()
                            feedbackLink = quartzResult.feedbackLink
                        }
                    }
                    // Without a video, the dialog is rebuilt with the feedback-sending text. With
                    // a video, the dialog already on screen stays up through the send.
                    if (!isDialogShown) {
                        progressDialog = getProgressDialog(R.string.apptics_feedback_progress)
                        progressDialog.show()
                    }
                    // DeviceMeta values come from launch extras, with defaults orientation "0",
                    // previous screen "", type "0" and source "1". The completion lambda dismisses
                    // the dialog and closes the screen.
                    viewModel.sendFeedback(
                        DeviceMeta(
                            intent.getStringExtra("orientation") ?: "0",
                            intent.getStringExtra("previousScreenName") ?: "",
                            intent.getStringExtra("type") ?: "0",
                            intent.getStringExtra("source") ?: "1"
                        ),
                        feedback,
                        mailLayout,
                        systemLogsSwitch,
                        diagnosticInfoSwitch,
                        feedbackLink
                    ) {
                        progressDialog.dismiss()
                        finish()
                    }
                    // Type "0", which is also the default when the extra is absent, is reported as
                    // BUG; any other value as FEEDBACK.
                    AppticsFeedback.onFeedbackSent?.invoke(
                        feedback,
                        if ((intent.getStringExtra("type") ?: "0") == "0") AppticsFeedback.Type.BUG else AppticsFeedback.Type.FEEDBACK
                    )
                }
            }
        }
        return false
    }

    /**
     * Loads the video thumbnail off the main thread, then adds a recording attachment only if the
     * helper accepts the result. With no helper, nothing is added.
     */
    fun onRecordingFinished(recordingResult: RecordingResult) {
        lifecycleScope.launch {
            val bitmap = withContext(Dispatchers.IO) { Quartz.getVideoThumbnail(this@IZAFeedbackActivity, recordingResult) }
            if (videoHelper?.attachRecordingResult(recordingResult) == true) {
                val videoAttachment = IZAFeedbackAttachment.VideoAttachment(
                    recordingResult = recordingResult,
                    videoName = "screen record",
                    videoSize = "-",
                    videoThumb = bitmap
                )
                viewModel.attachments.add(videoAttachment)
                notifyAttachmentChanges(attachmentHeader, attachmentsList)
            }
        }
    }

    /**
     * Has no backing array of its own: count and items are read straight from
     * viewModel.accountsList, so list edits appear after notifyDataSetChanged.
     */
    inner class AccountsAdapter : ArrayAdapter<String>(this@IZAFeedbackActivity, R.layout.za_mail_spinner_layout) {

        /**
         * 16dp converted to pixels for the current display density, used as horizontal padding on
         * drop-down rows.
         */
        private val dp16 = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            16f,
            this@IZAFeedbackActivity.resources.displayMetrics
        ).toInt()

        /**
         * Reuses a recycled row when one is given, and sets its text to the account at that
         * position.
         */
        private fun getConvertView(position: Int, view: View?, parent: ViewGroup): View {
            val convertView = view ?: LayoutInflater.from(this@IZAFeedbackActivity)
                .inflate(R.layout.za_mail_spinner_layout, parent, false)
            convertView!!.findViewById<TextView>(R.id.mailLayoutItemView).text = viewModel.accountsList[position]
            return convertView
        }

        override fun getCount(): Int {
            return viewModel.accountsList.size
        }

        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = getConvertView(position, convertView, parent)
            view.setPadding(dp16, view.paddingTop, dp16, view.paddingBottom)
            return view
        }

        override fun getItemId(position: Int): Long {
            // Int.hashCode is the value itself, so the id equals the position.
            return position.hashCode().toLong()
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            return getConvertView(position, convertView, parent)
        }

        override fun getItem(position: Int): String {
            return viewModel.accountsList[position]
        }

        override fun hasStableIds(): Boolean {
            return true
        }
    }

    /**
     * Reads viewModel.attachments live. notifyAttachmentChanges creates it once and only refreshes
     * it after that.
     */
    inner class AttachmentAdapter : RecyclerView.Adapter<AttachmentViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachmentViewHolder {
            return AttachmentViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.za_attachment_item, parent, false))
        }

        override fun onBindViewHolder(holder: AttachmentViewHolder, position: Int) {
            holder.attachItem(viewModel.attachments[position], position)
        }

        override fun getItemCount(): Int {
            return viewModel.attachments.size
        }
    }

    /**
     * Thrown when the uri does not decode to a bitmap; attachFiles maps it to the invalid-format
     * toast.
     */
    inner class NotAnImageException : Exception()

    inner class FileTooBigException : Exception()

    inner class AttachmentViewHolder(private val attachmentView: View) : RecyclerView.ViewHolder(attachmentView) {
        @Suppress("DEPRECATION")
        fun attachItem(attachment: IZAFeedbackAttachment, position: Int) {
            attachmentView.findViewById<ImageView>(R.id.attachmentIcon).setImageBitmap(attachment.thumbnail)
            attachmentView.findViewById<TextView>(R.id.attachmentMainTitle).text = attachment.name
            attachmentView.findViewById<TextView>(R.id.attachmentSubTitle).text = attachment.size
            val editIcon  = attachmentView.findViewById<View>(R.id.editIcon)
            editIcon.visibility = if(attachment is IZAFeedbackAttachment.ImageAttachment) View.GONE else View.VISIBLE
            if(attachment is IZAFeedbackAttachment.VideoAttachment) {
                editIcon.setOnClickListener {
                    viewModel.shouldClearQuartzSession = false
                    videoHelper?.startVideoEditorActivity(attachment.recordingResult)
                }
            }
            attachmentView.setOnClickListener {
                viewModel.shouldClearQuartzSession = false
                if(attachment is IZAFeedbackAttachment.ImageAttachment) {
                    val intent = Intent(this@IZAFeedbackActivity, IZAImageAnnotationActivity::class.java)
                    intent.data = attachment.uri
                    intent.putExtra("attachmentPosition", position)
                    intent.putExtra("fileName", attachment.name)
                    startActivityForResult(intent, 501)
                }else if(attachment is IZAFeedbackAttachment.VideoAttachment) {
                    videoHelper?.startVideoPlayerActivity(attachment.recordingResult)
                }
            }
            attachmentView.findViewById<ImageView>(R.id.closeIcon).setOnClickListener {
                // Removal goes by object equality, not by the bound position, and then the header
                // and list refresh.
                viewModel.attachments.remove(attachment)
                notifyAttachmentChanges(attachmentHeader, attachmentsList)
            }
        }
    }

    @Suppress("DEPRECATION")
    private fun imageAttachmentSegue() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.setDataAndType(MediaStore.Images.Media.INTERNAL_CONTENT_URI, "image/*")
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        val chooser = Intent.createChooser(intent, "Select Picture")
        AppticsFeedback.onExternalAppOpened?.invoke(true)
        startActivityForResult(chooser, 500)
    }

    private fun showAttachmentMenu() {
        // Anchored to the attachment toolbar item. The file option reuses the image picker, and
        // the record option hands off to Quartz's own screen.
        val popupMenu = PopupMenu(this, findViewById(R.id.attachmentItem))
        popupMenu.menuInflater.inflate(R.menu.attachment_menu, popupMenu.menu)
        popupMenu.setOnMenuItemClickListener { item ->
            when(item.itemId){
                R.id.file_attachment -> {
                    imageAttachmentSegue()
                    true
                }
                R.id.screen_record -> {
                    Quartz.navigateToQuartzActivity(this)
                    true
                }
                else -> false
            }
        }
        popupMenu.show()
    }

    /**
     * When anything is attached, shows the header with the count and shows the list; when nothing
     * is, hides both. The adapter is created on the first non-empty call and only notified after
     * that.
     */
    private fun notifyAttachmentChanges(attachmentHeader: TextView?, attachmentsList: RecyclerView?) {
        if (viewModel.attachments.size > 0) {
            attachmentHeader?.visibility = View.VISIBLE
            attachmentsList?.visibility =  View.VISIBLE

            attachmentHeader?.text = String.format(getString(R.string.apptics_attachments), viewModel.attachments.size)

            if (attachmentsList?.adapter != null) {
                (attachmentsList.adapter as AttachmentAdapter).notifyDataSetChanged()
            } else if (attachmentsList != null) {
                attachmentsList.layoutManager = LinearLayoutManager(this)
                attachmentsList.adapter = AttachmentAdapter()
            }

        } else {
            attachmentHeader?.visibility = View.GONE
            attachmentsList?.visibility = View.GONE
        }
    }


    override fun attachBaseContext(newBase: Context) {
        // Wraps the base context with the module's locale wrapper before the activity uses it.
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase))
    }

    /**
     * Shows the message as a long Toast.
     */
    fun showSnackBar(message: String) {
        Toast.makeText(this,message, Toast.LENGTH_LONG).show()
    }

    fun showAnonymousAlert() {
        // Tries the Material dialog first and falls back to AppCompat if Material classes are
        // missing at runtime.
        try {
            val dialog = MaterialAlertDialogBuilder(this)
                .setMessage(getString(R.string.apptics_anonymous_alert))
                .setPositiveButton(getString(R.string.apptics_no_txt_warning_action)) { _, _ -> }
                .create()
            dialog.show()
        } catch (e: NoClassDefFoundError) {
            DebugLogger.error("AppticsFeedback:\n " + e.stackTraceToString())
            val dialog = AlertDialog.Builder(this)
                .setMessage(getString(R.string.apptics_anonymous_alert))
                .setPositiveButton(getString(R.string.apptics_no_txt_warning_action)) { _, _ -> }
                .create()
            dialog.show()
        }
    }

    override fun onResume() {
        super.onResume()
        // Returning to the screen sets the flag again, so that leaving ends the session, unless a
        // recording is running.
        if (viewModel.isScreenRecordInProgress.not())
            viewModel.shouldClearQuartzSession = true
    }

    override fun onStop() {
        super.onStop()
        // A stop with the flag set ends the Quartz session. A stop caused by a running recording
        // instead saves the message text and switch states for restoreState. After in-app
        // navigation the flag is cleared, so neither happens unless a recording runs.
        if (viewModel.shouldClearQuartzSession) {
            viewModel.endSession()
        } else if (viewModel.isScreenRecordInProgress) {
            viewModel.saveState(
                feedbackMessage = feedbackMessage.text.toString(),
                systemLogs = systemLogsSwitch.isChecked,
                diagnosticInfo = diagnosticInfoSwitch.isChecked
            )
        }
    }

    /**
     * Carries the upload callback's outcome out of suspendCoroutine: the feedback link on success,
     * or the error code on failure.
     */
    interface QuartzResult {
        data class Success(val feedbackLink: String): QuartzResult
        data class Failed(val error: ErrorCode): QuartzResult
    }

}
