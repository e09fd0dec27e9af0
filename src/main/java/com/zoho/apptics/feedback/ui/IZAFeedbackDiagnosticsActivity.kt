/*
 * Shows either system logs or diagnostic info as a scrolling list, chosen by the boolean "isLogs"
 * intent extra. Before super.onCreate it applies the module theme, or else a status bar setting.
 * Locale comes from both the wrapped base context and the configuration override. After the view
 * model processes the chosen kind, an inner adapter reads viewModel.logsList by position: header
 * entries use a heading layout (view type 0) and all others a plain item layout (type 1). Inset
 * listeners pad the root for the navigation bar and the toolbar for the status bar.
 */
package com.zoho.apptics.feedback.ui

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.color.DynamicColors
import com.zoho.apptics.common.AppticsSettings
import com.zoho.apptics.core.AppticsModule
import com.zoho.apptics.core.LocaleContextWrapper
import com.zoho.apptics.core.isDarkModeEnabled
import com.zoho.apptics.feedback.R

class IZAFeedbackDiagnosticsActivity : AppCompatActivity() {

    /**
     * Created lazily on first access and scoped to this activity through ViewModelProvider; the
     * adapter reads logsList through it on every count, type lookup and bind.
     */
    internal val viewModel by lazy { ViewModelProvider(this).get(IZADiagnosticsViewmodel::class.java) }
    private lateinit var toolbarTitle: TextView
    private lateinit var toolbarBackAction: ImageView
    private lateinit var toolbar: androidx.appcompat.widget.Toolbar
    private lateinit var diagnosisActivityListView: RecyclerView

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration) {

        // When no module locale is set, the configuration passes through unchanged.
        if (AppticsModule.locale != null) {
            overrideConfiguration.locale = AppticsModule.locale
        }
        super.applyOverrideConfiguration(overrideConfiguration)

    }

    /**
     * The base context is wrapped so resources resolve with the module's locale before any view is
     * inflated.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // The theme must be set before super.onCreate so inflation uses it; a themeRes of 0 means
        // no custom theme, and dynamic colors are only tried alongside a custom theme.
        if (AppticsModule.themeRes != 0) {
            setTheme(AppticsModule.themeRes)
            if (AppticsModule.dynamicTheming) {
                DynamicColors.applyToActivityIfAvailable(this)
            }
        } else {
            AppticsSettings.setStatusBarAppearance(false)
        }

        super.onCreate(savedInstanceState)

        enableEdgeToEdge()

        setContentView(R.layout.activity_apptics_feedback_diagnostics)

        val rootView = findViewById<View>(R.id.diagnosisFragmentLayout)
        diagnosisActivityListView = findViewById(R.id.diagnosisActivityListView)
        toolbar = findViewById(R.id.toolbar)
        toolbarTitle = findViewById(R.id.toolbar_title)
        toolbarBackAction = findViewById(R.id.toolbar_back_action)

        // Tells the registered listener, if there is one, whether dark mode is currently on.
        AppticsSettings.themeDarkModeListener?.onDarkModeChanged(isDarkModeEnabled(this))
        val windowInsetsController = WindowCompat.getInsetsController(window, rootView)
        // When statusBarAppearance is true, status bar icons are drawn dark for a light
        // background.
        windowInsetsController.isAppearanceLightStatusBars = AppticsModule.statusBarAppearance

        // The property exists from API 29; turning it off stops the system adding a contrast scrim
        // behind the edge-to-edge navigation bar.
        if (Build.VERSION.SDK_INT >= 29) {
            window.isNavigationBarContrastEnforced = false
        }

        // Keep content clear of the navigation bar
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { view, insets ->
            val systemBar = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            // The top padding is kept as it was, because the status bar inset is handled on the
            // toolbar instead.
            view.updatePadding(systemBar.left, view.paddingTop, systemBar.right, systemBar.bottom)
            insets
        }

        // Keep the toolbar below the status bar
        ViewCompat.setOnApplyWindowInsetsListener(toolbar) { view, insets ->
            val systemBar = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            // Only the top padding changes; insets are returned unconsumed so other views still
            // receive them.
            view.updatePadding(top = systemBar.top)
            insets
        }

        toolbarBackAction.setOnClickListener {
            finish()
        }

        // When the extra is missing, the default of true shows the system logs title.
        val isLogs = intent.getBooleanExtra("isLogs", true)
        if(isLogs) toolbarTitle.text = getString(R.string.apptics_feedback_navbar_title_systemlogs)
        else toolbarTitle.text = getString(R.string.apptics_feedback_navbar_title_diagnosticinfo)

        setSupportActionBar(toolbar)
        // The action bar was set on the line above, so it is non-null here; its title is hidden
        // because toolbar_title shows the text.
        supportActionBar!!.setDisplayShowTitleEnabled(false)

        // The view model processes data for the chosen kind before the adapter is attached and the
        // list first lays out.
        viewModel.processData(isLogs)
        diagnosisActivityListView.layoutManager = LinearLayoutManager(this)
        diagnosisActivityListView.adapter = LogsAdapter()

    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home item behaves like the back button, and the event is still passed on to super.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    inner class LogsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = viewModel.logsList.size

        override fun getItemViewType(position: Int) : Int {
            // onCreateViewHolder depends on these two numbers: 0 picks the heading layout and
            // anything else the plain item layout.
            if (viewModel.logsList[position].isHeader){
                return 0
            } else {
                return 1
            }
        }
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Both holder types set the same R.id.log text; only their inflated layouts differ.
            if (holder is LogsViewholder)
                holder.attachLog(viewModel.logsList[position].log)
            else if (holder is LogsHeadingViewholder)
                holder.attachLog(viewModel.logsList[position].log)
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            if(viewType==  0){
                val view = LayoutInflater.from(this@IZAFeedbackDiagnosticsActivity).inflate(R.layout.log_list_heading_item, parent,false)
                return LogsHeadingViewholder(view)
            }
            val view = LayoutInflater.from(this@IZAFeedbackDiagnosticsActivity).inflate(R.layout.log_list_item, parent,false)
            return LogsViewholder(view)
        }
    }

    inner class LogsViewholder(val view : View)  : RecyclerView.ViewHolder(view) {
        fun attachLog(log : String){
            // The TextView is looked up again on every bind rather than kept in a field.
            view.findViewById<TextView>(R.id.log).text = log
        }
    }

    inner class LogsHeadingViewholder(val view : View): RecyclerView.ViewHolder(view) {
        fun attachLog(log : String){
            view.findViewById<TextView>(R.id.log).text = log
        }
    }
}
