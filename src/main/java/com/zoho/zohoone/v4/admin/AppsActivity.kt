/*
 * Hosts the admin panel screen. It first puts a module list fragment in the container. When that
 * list's view model reports a chosen position, it swaps in one reused AdminPanelFragment and tells
 * AdminPanelViewModel which module to open. Detail screens arrive through AdminPanelViewModel live
 * data and slide into the same container while the coordinator header is hidden; they are removed
 * or popped to bring the header back. Wiring happens in onPostCreate, after intent extras are
 * read, so the binding and view model created in onCreate must already exist.
 */
package com.zoho.zohoone.v4.admin

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.zoho.welvevel.admin.models.ActivityListener
import com.zoho.zohoone.R
import com.zoho.zohoone.apps.AdminPanelListDialogFragment
import com.zoho.zohoone.databinding.AppsActivityBinding
import com.zoho.zohoone.launcher.CoachMarkDialog
import com.zoho.zohoone.login.MainActivity
import com.zoho.zohoone.utils.WindowInsetsHelper
import com.zoho.zohoone.utils.ZohoOneUtils
import com.zoho.zohoone.v4.admins.AdminFragment
import com.zoho.zohoone.v4.application.ApplicationFragment
import com.zoho.zohoone.v4.dashboard.HomeActivity
import com.zoho.zohoone.v4.devicemanagement.DeviceManagementFragment
import com.zoho.zohoone.v4.groups.GroupFragment
import com.zoho.zohoone.v4.securitypolicy.SecurityPolicyFragment
import com.zoho.zohoone.v4.user.UserFragment
import app.util3.PreferenceStore
import app.ui.popup.ToastUtils

class AppsActivity : AppCompatActivity(), ActivityListener, View.OnClickListener {

    /**
     * Created on the first module selection and reused afterwards, so later selections only change
     * the default module in the view model before the same instance is shown again.
     */
    private var adminPanelFragment: AdminPanelFragment? = null
    /**
     * Module position currently shown. It is seeded from the "default_fragment" extra and
     * overwritten by setSelectedTab on every selection.
     */
    private var defaultFragmentIndex = 0
    /**
     * Chooses the home icon and its description in onPostCreate: 0 gives the back-to-launcher
     * icon, and any other value gives the back-to-dashboard icon.
     */
    private var lastSelectedFragment = 0
    /**
     * When this is 1, onPostCreate opens the module at defaultFragmentIndex directly instead of
     * leaving the module list on screen.
     */
    private var dashboardList = 0
    /**
     * True only during the two seconds after a first back press on a tablet layout.
     */
    private var backPressedOnce = false
    lateinit var adminPanelViewModel: AdminPanelViewModel
    lateinit var binding: AppsActivityBinding
    private var titleText = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AppsActivityBinding.inflate(LayoutInflater.from(this))
        adminPanelViewModel = ViewModelProvider(this)[AdminPanelViewModel::class.java]
        setContentView(binding.root)
    }

    /**
     * This screen supplies no bottom layout, bottom app bar or floating button, so each
     * ActivityListener getter here returns null.
     */
    override fun getBottomAppBarLayout(): CoordinatorLayout? {
        return null
    }

    override fun getBottomAppBar(): BottomAppBar? {
        return null
    }

    override fun getFab(): FloatingActionButton? {
        return null
    }

    /**
     * Flips the drop-down arrow between 0 and 180 degrees over 200 ms. The module switcher calls
     * it on open and onDismiss calls it on close, so the arrow ends back at rest.
     */
    private fun rotateArrow() {
        val arrow = findViewById<ImageView>(R.id.iv_arrow)
        ViewCompat.animate(arrow)
            .withLayer()
            .rotation(if (arrow.rotation == 0f) 180f else 0f)
            .setDuration(200)
            .setInterpolator(null)
            .start()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only OK results for request codes 1 and 101 refresh the application list, and only when
        // the admin panel fragment and its application tab already exist; other results are
        // ignored.
        if (resultCode == Activity.RESULT_OK && (requestCode == 1 || requestCode == 101)) {
            val adminPanelFragment = adminPanelFragment
            if (adminPanelFragment != null) {
                val applicationFragment: ApplicationFragment? = adminPanelFragment.applicationFragment
                if (applicationFragment != null) {
                    applicationFragment.setApplicationListBasedOnFilters()
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Tablets need two presses to leave. Phones first unwind nested navigation, then the fragment
     * back stack, and finish only when nothing is left.
     */
    override fun onBackPressed() {
        if (ZohoOneUtils.isTabletLayout(this)) {
            // A second back press within two seconds exits
            if (backPressedOnce) {
                super.onBackPressed()
                finish()
            } else {
                backPressedOnce = true
                ToastUtils.showToast(this, R.drawable.toast_warning, R.color.error_container_color,
                    getString(R.string.android_zo_app_back_press), Toast.LENGTH_SHORT
                )
                // Clears the flag on the main looper after 2000 ms, so a second press 2.5 s after
                // the first shows the toast again instead of exiting.
                Handler(Looper.getMainLooper()).postDelayed({ backPressedOnce = false }, 2000)
            }
        } else if (supportFragmentManager.backStackEntryCount > 0) {
            // A detail with its own navigation (a policy's sub-screens) goes back within it first.
            if ((supportFragmentManager.findFragmentById(R.id.container) as? NavHostFragment)?.navController?.popBackStack() == true) return
            // Reached only when the nested navigation has nothing left to pop. It restores the
            // header that openFragment hid before popping the detail entry.
            binding.coordinator.visibility = View.VISIBLE
            supportFragmentManager.popBackStack()
        } else {
            super.onBackPressed()
            finish()
        }
    }

    /**
     * Puts the pager title for position in the switcher label, records the position, and may start
     * the coach mark sequence.
     */
    fun setSelectedTab(position: Int) {
        val fragment = adminPanelFragment
        if (fragment != null) {
            val tabPagerAdapter = fragment.tabPagerAdapter
            val titleText: String = tabPagerAdapter?.getTitle(position).toString()
            binding.currentPanel.text = titleText
        }
        defaultFragmentIndex = position
        showFilterCoachMarkIfNeeded()
    }

    private fun showFilterCoachMarkIfNeeded() {
        // Coach marks run only while the post-sign-in guide flag is false. Choosing the filter
        // drop-down mark chains to the back icon mark.
        if (!PreferenceStore.getBoolean(this, "POST_SIGNIN_IN_GUIDE_SHOWN", false)) {
            val filterAnchor = findViewById<LinearLayout>(R.id.layout_current_panel)
            val bundle = Bundle()
            bundle.putString("current_panel", binding.currentPanel.text.toString())
            // Deferred with post so the mark is placed after the anchor view has been laid out.
            filterAnchor.post {
                ZohoOneUtils.showCoachMarkIfEligible(filterAnchor, CoachMarkDialog.CoachMark.FILTER_DROP_DOWN, bundle, object : CoachMarkDialog.CoachMarkListener {
                    override fun onCoachMarkSelected(selected: CoachMarkDialog.CoachMark) {
                        if (selected == CoachMarkDialog.CoachMark.FILTER_DROP_DOWN) {
                            scheduleBackIconCoachMark()
                        }
                    }
                }, supportFragmentManager)
            }
        }
    }

    private fun scheduleBackIconCoachMark() {
        val backIcon = findViewById<LinearLayout>(R.id.layout_home)
        backIcon.post {
            ZohoOneUtils.showCoachMarkDefault(backIcon, CoachMarkDialog.CoachMark.BACK_ICON, object : CoachMarkDialog.CoachMarkListener {
                override fun onCoachMarkSelected(selected: CoachMarkDialog.CoachMark) {}
            }, supportFragmentManager)
        }
    }

    /**
     * readIntentExtras must run before the icon and dashboard_list checks below, which read the
     * fields it fills. The toolbar is configured only on phones, but it is hidden on both layouts.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        ZohoOneUtils.configureActivity(this)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        readIntentExtras()
        if (!ZohoOneUtils.isTabletLayout(applicationContext)) {
            ZohoOneUtils.configureToolbar(toolbar, this, true, false)
            findViewById<TextView>(R.id.toolbar_title).text = getString(R.string.common_zo_applications)
        }
        toolbar.visibility = View.GONE
        // The list view model emits the chosen module position, which opens that module; its
        // dismiss event turns the arrow back.
        val adminPanelListViewModel = ViewModelProvider(this)[AdminPanelListViewModel::class.java]
        adminPanelListViewModel.adminPanelListener
            .observe(this) { position -> if (position != null) showModuleFragment(position) }
        adminPanelListViewModel.adminPanelListenerDismiss
            .observe(this) { onDismiss() }
        // The module list is shown first. The switcher stays INVISIBLE, keeping its space in the
        // layout, until showModuleFragment makes it visible.
        ZohoOneUtils.replaceFragmentFade(
            AdminPanelListFragment(),
            findViewById(R.id.container),
            supportFragmentManager
        )
        binding.currentPanelLayout.setOnClickListener(this)
        binding.currentPanelLayout.visibility = View.INVISIBLE
        binding.homeLayout.setOnClickListener(this)
        if (lastSelectedFragment == 0) {
            binding.navigationAdminIcon.contentDescription =
                getString(R.string.common_acc_admin_panel_back_to_launcher)
            binding.navigationAdminIcon.setImageDrawable(
                resources.getDrawable(R.drawable.ic_apps_active)
            )
        } else {
            binding.navigationAdminIcon.contentDescription =
                getString(R.string.common_acc_admin_panel_back_to_dashboard)
            binding.navigationAdminIcon.setImageDrawable(
                resources.getDrawable(R.drawable.ic_report_active)
            )
        }
        // With 1, this skips the list: for example, default_fragment 2 with dashboard_list 1 opens
        // the module at position 2 immediately.
        if (dashboardList == 1) {
            showModuleFragment(defaultFragmentIndex)
        }
        observeViewModel()
        WindowInsetsHelper.enableEdgeToEdgeForActivity(this)
    }

    /**
     * The first two observers force-unwrap their value, so a null emitted on either live data
     * throws NullPointerException on the main thread.
     */
    fun observeViewModel() {
        adminPanelViewModel.currentMobileAdminPanelModuleDetails
            .observe(this) { fragment: Fragment? ->
                openFragment(fragment!!)
            }
        adminPanelViewModel.getCloseDetailFragment().observe(this) { fragment: Fragment? ->
            closeDetailFragment(fragment!!)
        }
        // Sets the switcher label and its accessibility text from the module fragment's type. Any
        // other type, or null, leaves both unchanged.
        adminPanelViewModel.currentAdminPanelModule.observe(this) { fragment: Fragment? ->
            if (fragment is UserFragment) {
                binding.currentPanel.setText(R.string.common_zo_users)
                binding.currentPanel.contentDescription = String.format(
                    getString(R.string.common_acc_module_switcher),
                    getString(R.string.common_zo_users)
                )
            } else if (fragment is GroupFragment) {
                binding.currentPanel.setText(R.string.common_zo_groups)
                binding.currentPanel.contentDescription = String.format(
                    getString(R.string.common_acc_module_switcher),
                    getString(R.string.common_zo_groups)
                )
            } else if (fragment is ApplicationFragment) {
                binding.currentPanel.setText(R.string.common_zo_applications)
                binding.currentPanel.contentDescription = String.format(
                    getString(R.string.common_acc_module_switcher),
                    getString(R.string.common_zo_applications)
                )
            } else if (fragment is SecurityPolicyFragment) {
                binding.currentPanel.setText(R.string.common_zo_securityPolicies_name)
                binding.currentPanel.contentDescription = String.format(
                    getString(R.string.common_acc_module_switcher),
                    getString(R.string.common_zo_securityPolicies_name)
                )
            } else if (fragment is AdminFragment) {
                binding.currentPanel.setText(R.string.common_zo_admins)
                binding.currentPanel.contentDescription = String.format(
                    getString(R.string.common_acc_module_switcher),
                    getString(R.string.common_zo_admins)
                )
            } else if (fragment is DeviceManagementFragment) {
                binding.currentPanel.setText(R.string.common_zo_mdm_device_management)
                binding.currentPanel.contentDescription = String.format(
                    getString(R.string.common_acc_module_switcher),
                    getString(R.string.common_zo_mdm_device_management)
                )
            }
        }
    }

    /**
     * Lookup by this activity and class returns the same instance as adminPanelViewModel. The
     * activity registers itself as the model's listener only once, when the panel fragment is
     * first created.
     */
    private fun showModuleFragment(position: Int) {
        setSelectedTab(position)
        val model = ViewModelProvider(this)[AdminPanelViewModel::class.java]
        if (adminPanelFragment == null) {
            adminPanelFragment = AdminPanelFragment()
            model.activityListener = this
            model.setDefaultFragment(position)
        } else {
            model.setDefaultFragment(position)
        }
        ZohoOneUtils.replaceFragmentFade(
            adminPanelFragment,
            findViewById(R.id.container),
            supportFragmentManager
        )
        binding.currentPanelLayout.visibility = View.VISIBLE
    }

    /**
     * Hides the coordinator header while a detail screen slides into the shared container;
     * closeDetailFragment and the phone back path show it again.
     */
    private fun openFragment(fragment: Fragment) {
        binding.coordinator.visibility = View.GONE
        ZohoOneUtils.replaceFragmentSlideBack(
            fragment,
            findViewById(R.id.container),
            supportFragmentManager
        )
    }

    /**
     * Removes the detail fragment directly, without the back stack, then restores the header
     * hidden by openFragment.
     */
    private fun closeDetailFragment(fragment: Fragment) {
        ZohoOneUtils.removeFragment(fragment, supportFragmentManager)
        binding.coordinator.visibility = View.VISIBLE
    }

    /**
     * Every exit path goes through here, so leaving always plays the slide-out-right transition.
     */
    override fun finish() {
        super.finish()
        ZohoOneUtils.overrideTransition(
            this,
            R.anim.slide_in_right,
            R.anim.slide_out_right,
            1
        )
    }

    override fun onClick(view: View) {
        when (view.id) {
            // Measures the arrow's on-screen x and y into the two-element array and passes them to
            // the sheet. checkNotNull throws IllegalStateException if newInstance returns null.
            R.id.layout_current_panel -> {
                rotateArrow()
                val location = IntArray(2)
                findViewById<View>(R.id.iv_arrow).getLocationOnScreen(location)
                val modalBottomSheet = AdminPanelListDialogFragment.newInstance(location)
                val bundle = Bundle()
                checkNotNull(modalBottomSheet).arguments = bundle
                modalBottomSheet.show(supportFragmentManager, "")
            }
            R.id.layout_home -> {
                // Only a launch whose "callingClass" extra equals MainActivity's simple name opens
                // HomeActivity in a new task before finishing; every other launch just finishes.
                if (intent.hasExtra("callingClass")) {
                    val className = intent.getStringExtra("callingClass")
                    val mainActivityName = MainActivity::class.java.simpleName
                    if (className == mainActivityName) {
                        val intent =
                            Intent(this@AppsActivity, HomeActivity::class.java).setFlags(
                                Intent.FLAG_ACTIVITY_NEW_TASK
                            )
                        startActivity(intent)
                    }
                }
                finish()
            }
        }
    }

    /**
     * Missing extras default to 0, which means the first module, the launcher icon, and the list
     * left on screen.
     */
    private fun readIntentExtras() {
        defaultFragmentIndex =
            getIntent().getIntExtra("default_fragment", 0)
        lastSelectedFragment =
            getIntent().getIntExtra("last_selected_fragment", 0)
        dashboardList =
            getIntent().getIntExtra("dashboard_list", 0)
    }

    /**
     * Runs on the list view model's dismiss event, turning the arrow back after the module sheet
     * closes.
     */
    fun onDismiss() {
        rotateArrow()
    }
}
