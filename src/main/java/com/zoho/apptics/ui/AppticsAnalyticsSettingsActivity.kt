/*
 * Screen where the user turns crash reporting, usage statistics, user-id sharing and remote
 * logging on or off. The activity sets theme, locale and edge-to-edge insets before building its
 * views, and gets a SettingViewModel through a factory built from settingAction. Each switch and
 * section group observes the view model's LiveData for its checked state or visibility. Each user
 * toggle goes back through a view model update method, so the view model holds the state and the
 * views only mirror it.
 */
package com.zoho.apptics.ui

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.color.DynamicColors
import com.zoho.apptics.common.AppticsSettings
import com.zoho.apptics.core.AppticsModule
import com.zoho.apptics.core.LocaleContextWrapper
import com.zoho.apptics.core.R
import com.zoho.apptics.core.isDarkModeEnabled

class AppticsAnalyticsSettingsActivity : AppCompatActivity() {

    /**
     * Lazy lookups run findViewById on first use, so they must not be read before setContentView
     * in onCreate.
     */
    private val userIdSwitch: AppCompatCheckBox by lazy {
        findViewById(R.id.share_email_switch)
    }
    private val crashTrackingSwitch: SwitchCompat by lazy {
        findViewById(R.id.share_crash_switch)
    }
    private val usageTrackingSwitch: SwitchCompat by lazy {
        findViewById(R.id.share_stats_switch)
    }

    private val crashUIGroup: Group by lazy {
        findViewById(R.id.crash_group)
    }

    private val userUIGroup: Group by lazy {
        findViewById(R.id.user_stats_group)
    }

    private val logsSwitch: SwitchCompat by lazy {
        findViewById(R.id.share_logs_switch)
    }

    private val logsUIGroup: Group by lazy {
        findViewById(R.id.logs_group)
    }

    /**
     * Assigned in onCreate from ViewModelProvider, so it is kept across configuration changes such
     * as rotation.
     */
    internal lateinit var viewModel: SettingViewModel

    /**
     * Read only when onCreate builds the view model factory, so any replacement must be set before
     * onCreate runs.
     */
    internal var settingAction: SettingAction = SettingActionImpl()


    /**
     * Forces the configured locale only when one is set; with null the system configuration passes
     * through unchanged.
     */
    override fun applyOverrideConfiguration(overrideConfiguration: Configuration) {
        if (AppticsModule.locale != null) {
            overrideConfiguration.locale = AppticsModule.locale
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    /**
     * Wrapping happens before attach so that resources resolved from this context use the wrapped
     * locale.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase))
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Zero is never a valid resource ID, so it means no custom theme was given and the
        // built-in AppticsSettingsTheme is used instead.
        if (AppticsModule.themeRes != 0) {
            setTheme(AppticsModule.themeRes)
            if(AppticsModule.dynamicTheming){
                DynamicColors.applyToActivityIfAvailable(this)
            }
        }else {
            setTheme(R.style.AppticsSettingsTheme)
            AppticsSettings.setStatusBarAppearance(false)
        }
        // setTheme has to run before super.onCreate and setContentView, or the views would inflate
        // with the manifest theme.
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        setContentView(R.layout.activity_apptics_analytics_settings)
        val adaptiveTheme = SettingViewModelFactory(settingAction)
        viewModel = ViewModelProvider(this, adaptiveTheme).get(SettingViewModel::class.java)
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        val backIcon: ImageView = findViewById(R.id.toolbar_back_action)
        val rootView: View = findViewById(R.id.root_view)
        // Tells any registered listener whether the current configuration is in dark mode each
        // time the screen is created.
        AppticsSettings.themeDarkModeListener?.onDarkModeChanged(isDarkModeEnabled(this))
        val windowInsetsController =
            WindowCompat.getInsetsController(window, rootView)
        windowInsetsController.isAppearanceLightStatusBars = AppticsModule.statusBarAppearance
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Disable navigation bar contrast
            window.isNavigationBarContrastEnforced = false
        }
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { v, windowInsets ->
            val paddingSystemBar = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars())

            // The root view takes the navigation bar insets on its left, right and bottom but
            // keeps its own top padding, because the toolbar handles the status bar.
            v.setPadding(
                paddingSystemBar.left,
                v.paddingTop,
                paddingSystemBar.right,
                paddingSystemBar.bottom
            )
            // Returning the insets unconsumed lets them also reach child views such as the
            // toolbar.
            windowInsets
        }
        // Only the top padding changes: it becomes the status bar height so toolbar content sits
        // below it when drawn edge to edge.
        ViewCompat.setOnApplyWindowInsetsListener(toolbar) { v, windowInsets ->
            val paddingWithInset = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars())
            v.setPadding(
                v.paddingLeft, paddingWithInset.top, v.paddingRight, v.paddingBottom
            )
            windowInsets
        }
        backIcon.setOnClickListener {
            finish()
        }
        setSupportActionBar(toolbar)
        // Safe to force-unwrap here because setSupportActionBar has just installed the toolbar;
        // the title is hidden.
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        // Each observer follows the activity lifecycle and receives the latest value once the
        // activity is started.
        viewModel.crashUIGroupVisibility.observe(this) { visibility ->
            crashUIGroup.visibility = visibility
        }
        viewModel.userUIGroupVisibility.observe(this) { visibility ->
            userUIGroup.visibility = visibility
        }
        viewModel.logsUIGroupVisibility.observe(this) { visibility ->
            logsUIGroup.visibility = visibility
        }
        viewModel.userIdSwitchState.observe(this) { currentState ->
            userIdSwitch.isChecked = currentState
        }
        viewModel.crashTrackingSwitchState.observe(this) {
            crashTrackingSwitch.isChecked = it
        }
        viewModel.usageTrackingSwitchState.observe(this) {
            usageTrackingSwitch.isChecked = it
        }
        viewModel.logsSwitchState.observe(this) {
            logsSwitch.isChecked = it
        }
        // Listeners send every checked change, including ones made by the observers above when the
        // view model value differs from the current switch state.
        userIdSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.updateUserIdSwitchState(isChecked)
        }
        crashTrackingSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.updateCrashTrackingSwitchState(isChecked)
        }
        usageTrackingSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.updateTrackingState(isChecked)
        }
        logsSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setRemoteLoggerEnabled(isChecked)
        }
    }

}
