/*
 * Settings panel view that lets the user choose crash tracking, usage tracking, whether the user
 * id is sent, and remote console logging. Each constructor runs init, which asks a SettingAction
 * for the current consent state and which modules are present, checks the matching switches, and
 * then attaches listeners. Every later change to the crash, usage or user id controls goes through
 * saveState, which builds one AppticsTrackingState from the three checked states and writes it
 * back. The child views are looked up lazily from a layout that is inflated into this view the
 * first time any of them is touched.
 */
package com.zoho.apptics.ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.zoho.apptics.common.AppticsTrackingState

public class AppticsWidget : ConstraintLayout {
    /**
     * Created once per widget; AppticsWidgetAction decides which SettingAction implementation
     * backs every read and write below.
     */
    private val settingAction: SettingAction = AppticsWidgetAction().getInstance()
    /**
     * Set only in init and read by setUpLogsControl, so module presence is fixed for the life of
     * the widget.
     */
    private var isLogsModuleIntegrated: Boolean = false
    private var isCrashModuleIntegrated: Boolean = false

    private fun init() {
        isLogsModuleIntegrated = settingAction.checkLoggerIsPresent()
        isCrashModuleIntegrated = settingAction.checkCrashModuleIsPresent()
        // The switches are checked here, before any listener is attached below, so restoring the
        // saved state does not call saveState or write anything back; a state outside the listed
        // cases leaves all three controls at their layout defaults.
        when (settingAction.getConsentState()) {
            AppticsTrackingState.NO_TRACKING -> {
                crashTrackingSwitch.isChecked = false
                usageTrackingSwitch.isChecked = false
                // NO_TRACKING hides the user id row but leaves its checkbox at its layout default.
                userUIGroup.visibility = GONE
            }
            AppticsTrackingState.USAGE_AND_CRASH_TRACKING_WITH_PII -> {
                crashTrackingSwitch.isChecked = true
                usageTrackingSwitch.isChecked = true
                setUpUserIdSwitch(true)
            }
            AppticsTrackingState.USAGE_AND_CRASH_TRACKING_WITHOUT_PII -> {
                crashTrackingSwitch.isChecked = true
                usageTrackingSwitch.isChecked = true
                setUpUserIdSwitch(false)
            }
            AppticsTrackingState.ONLY_CRASH_TRACKING_WITH_PII -> {
                crashTrackingSwitch.isChecked = true
                usageTrackingSwitch.isChecked = false
                setUpUserIdSwitch(true)
            }
            AppticsTrackingState.ONLY_CRASH_TRACKING_WITHOUT_PII -> {
                crashTrackingSwitch.isChecked = true
                usageTrackingSwitch.isChecked = false
                setUpUserIdSwitch(false)
            }
            AppticsTrackingState.ONLY_USAGE_TRACKING_WITH_PII -> {
                crashTrackingSwitch.isChecked = false
                usageTrackingSwitch.isChecked = true
                setUpUserIdSwitch(true)
            }
            AppticsTrackingState.ONLY_USAGE_TRACKING_WITHOUT_PII -> {
                crashTrackingSwitch.isChecked = false
                usageTrackingSwitch.isChecked = true
                setUpUserIdSwitch(false)
            }
            else -> {}
        }
        // The crash row is hidden when no crash module is registered, but the crash switch keeps
        // the checked state restored above, and saveState still reads it.
        crashUIGroup.visibility = if (isCrashModuleIntegrated) VISIBLE else GONE
        setUpLogsControl()
        // Tapping a title or description does not toggle anything; it only calls saveState, which
        // stores the current switch combination again.
        userIdSwitch.setOnCheckedChangeListener { _, _ ->
            saveState()
        }
        anonDesc.setOnClickListener {
            saveState()
        }
        anonTitle.setOnClickListener {
            saveState()
        }

        crashTrackingSwitch.setOnCheckedChangeListener { _, _ ->
            saveState()
        }
        crashTrackingDesc.setOnClickListener {
            saveState()
        }
        crashTrackingTitle.setOnClickListener {
            saveState()
        }

        usageTrackingSwitch.setOnCheckedChangeListener { _, _ ->
            saveState()
        }
        usageTrackingDesc.setOnClickListener {
            saveState()
        }
        usageTrackingTitle.setOnClickListener {
            saveState()
        }

        // Logging goes straight to the SettingAction and is not part of the tracking state that
        // saveState builds.
        consoleLogsSwitch.setOnCheckedChangeListener { _, enabled ->
            settingAction.setRemoteLoggerEnabled(enabled)
        }
    }

    /**
     * Both tracking switches decide which group of states is used, and the user id checkbox picks
     * WITH_PII or WITHOUT_PII. For example, crash on, usage off and user id off gives
     * ONLY_CRASH_TRACKING_WITHOUT_PII; with both tracking switches off the user id checkbox is
     * ignored and the result is NO_TRACKING.
     */
    private fun saveState() {
        val trackingState: AppticsTrackingState

        if (crashTrackingSwitch.isChecked && usageTrackingSwitch.isChecked) {
            trackingState = if (userIdSwitch.isChecked) {
                AppticsTrackingState.USAGE_AND_CRASH_TRACKING_WITH_PII
            } else {
                AppticsTrackingState.USAGE_AND_CRASH_TRACKING_WITHOUT_PII
            }
        } else if (crashTrackingSwitch.isChecked) {
            trackingState = if (userIdSwitch.isChecked) {
                AppticsTrackingState.ONLY_CRASH_TRACKING_WITH_PII
            } else {
                AppticsTrackingState.ONLY_CRASH_TRACKING_WITHOUT_PII
            }
        } else if (usageTrackingSwitch.isChecked) {
            trackingState = if (userIdSwitch.isChecked) {
                AppticsTrackingState.ONLY_USAGE_TRACKING_WITH_PII
            } else {
                AppticsTrackingState.ONLY_USAGE_TRACKING_WITHOUT_PII
            }
        } else {
            trackingState = AppticsTrackingState.NO_TRACKING
        }
        // The new state is stored before the logs row is refreshed, so setUpLogsControl reads the
        // remote logger state after the change has been saved.
        settingAction.setTrackingStatus(trackingState)
        setUpLogsControl()
        // With anonymity type 0 and tracking on, the user id row keeps its current visibility; a
        // hidden checkbox also keeps its checked state, so turning tracking back on reuses the
        // earlier user id choice.
        if(trackingState==AppticsTrackingState.NO_TRACKING){
            userUIGroup.visibility = GONE
        }else if (settingAction.getAnonymityType() != 0) {
            userUIGroup.visibility = VISIBLE
        }
    }

    /**
     * Shows the logs row only when init found a logger module, and syncs its switch from the
     * stored remote logger state; the switch listener fires only if the checked value actually
     * changes.
     */
    private fun setUpLogsControl() {
        if (isLogsModuleIntegrated) {
            logsUIGroup.visibility = VISIBLE
            consoleLogsSwitch.isChecked = settingAction.getRemoteLoggerState()
        } else {
            logsUIGroup.visibility = GONE
        }
    }

    /**
     * Anonymity type 0 hides the user id row and leaves the checkbox as it was; any other value
     * shows the row and checks the box exactly when withPII is true.
     */
    private fun setUpUserIdSwitch(withPII: Boolean) {
        val anonymityType = settingAction.getAnonymityType()
        if (anonymityType == 0) {
            userUIGroup.visibility = GONE
        } else {
            userUIGroup.visibility = VISIBLE
            userIdSwitch.isChecked = withPII
        }
    }

    /**
     * The constructor body runs after all property initializers, so settingAction is already set
     * when init first touches the lazy views and triggers inflation.
     */
    public constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    /**
     * Inflates into this widget, using the hosting Activity as the context when one is found and
     * the view's own context otherwise; because the layout is attached to this, the returned view
     * is this widget, and the lookups below search its new children.
     */
    internal val widgetView: View by lazy {
        inflate(activity ?: context, com.zoho.apptics.core.R.layout.apptics_widget, this)
    }
    /**
     * Each lookup is lazy, so the first access to any of these views forces widgetView to inflate
     * the layout.
     */
    private val userIdSwitch: CheckBox by lazy { widgetView.findViewById(R.id.userId_switch) }
    private val crashTrackingSwitch: SwitchCompat by lazy { widgetView.findViewById(R.id.crash_track_switch) }
    private val usageTrackingSwitch: SwitchCompat by lazy { widgetView.findViewById(R.id.usage_track_switch) }
    private val crashTrackingTitle: TextView by lazy { widgetView.findViewById(R.id.crash_track_title) }
    private val crashTrackingDesc: TextView by lazy { widgetView.findViewById(R.id.crash_track_desc) }
    private val usageTrackingTitle: TextView by lazy { widgetView.findViewById(R.id.usage_track_title) }
    private val usageTrackingDesc: TextView by lazy { widgetView.findViewById(R.id.usage_track_desc) }
    private val anonTitle: TextView by lazy { widgetView.findViewById(R.id.userId_title) }
    private val anonDesc: TextView by lazy { widgetView.findViewById(R.id.userId_desc) }
    private val userUIGroup: Group by lazy { widgetView.findViewById(R.id.userUIGroup) }

    private val logsUIGroup: Group by lazy { widgetView.findViewById(R.id.logsUIGroup) }
    private val crashUIGroup: Group by lazy { widgetView.findViewById(R.id.crashUIGroup) }
    private val consoleLogsTitle: TextView by lazy { widgetView.findViewById(R.id.console_log_title) }
    private val consoleLogsDesc: TextView by lazy { widgetView.findViewById(R.id.console_log_desc) }
    private val consoleLogsSwitch: SwitchCompat by lazy { widgetView.findViewById(R.id.console_log_switch) }

    /**
     * Walks the ContextWrapper chain; a theme wrapper around an Activity returns that Activity,
     * while an application context ends at a base that is not a wrapper and gives null.
     */
    internal val activity: Activity?
        get() {
            var context = context
            while (context is ContextWrapper) {
                if (context is Activity) {
                    return context
                }
                context = context.baseContext
            }
            return null
        }

    constructor(context: Context) : this(context, null) {
        init()
    }
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
        init()
    }

    /**
     * Only the four description views are recoloured here; the titles are handled by
     * setTitleTextColor.
     */
    public fun setHintTextColor(@ColorInt color: Int) {
        usageTrackingDesc.setTextColor(color)
        crashTrackingDesc.setTextColor(color)
        anonDesc.setTextColor(color)
        consoleLogsDesc.setTextColor(color)
    }

    public fun setTitleTextColor(@ColorInt color: Int) {
        usageTrackingTitle.setTextColor(color)
        crashTrackingTitle.setTextColor(color)
        anonTitle.setTextColor(color)
        consoleLogsTitle.setTextColor(color)

    }

    /**
     * Sets the typeface on all eight title and description views, including the console log row
     * even when that row is hidden.
     */
    public fun setTypeFace(typeface: Typeface) {
        usageTrackingDesc.setTypeface(typeface)
        usageTrackingTitle.setTypeface(typeface)
        crashTrackingDesc.setTypeface(typeface)
        crashTrackingTitle.setTypeface(typeface)
        anonDesc.setTypeface(typeface)
        anonTitle.setTypeface(typeface)
        consoleLogsDesc.setTypeface(typeface)
        consoleLogsTitle.setTypeface(typeface)
    }
}
