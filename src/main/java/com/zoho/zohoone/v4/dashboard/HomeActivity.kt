/*
 * Hosts the home screen: one container, vpContainer, is swapped between the launcher, the
 * dashboard and admin panel fragments, driven by a Compose navigation bar, a tablet side rail of
 * views, a navigation rail menu, deep-link actions and the quick action button. Navigation state
 * lives in HomeActivityViewModel (last fragment code, last screen and section, FCM token,
 * double-back flag), while AdminPanelListViewModel and AdminPanelViewModel carry fragment choices
 * as LiveData that observers in this activity turn into fragment transactions. onCreate must
 * obtain the view models before wiring observers. onPostCreate then runs init, sync, Compose
 * navigation, notifications, the token request and scope enhancement, and last applies the launch
 * intent's page choice.
 */
package com.zoho.zohoone.v4.dashboard

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.withResumed
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.compose.rememberNavController

import com.google.android.gms.tasks.Task
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.firebase.messaging.FirebaseMessaging
import com.zoho.accounts.zohoaccounts.IAMErrorCodes
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.accounts.zohoaccounts.s_2
import com.zoho.accounts.zohoaccounts.x_2
import com.zoho.accounts.zohoutil.coillib.ImageErrorCodes
import com.zoho.accounts.zohoutil.coillib.ImageLoadingLibrary
import com.zoho.apptics.appupdates.AppticsInAppUpdates
import com.zoho.welvevel.admin.ZohoAuthSDK
import com.zoho.welvevel.admin.listener.ResponseListener
import com.zoho.welvevel.admin.listener.Sync
import com.zoho.welvevel.admin.listener.SyncListener
import com.zoho.welvevel.admin.models.ActivityListener
import com.zoho.welvevel.admin.models.NotificationResponse
import com.zoho.welvevel.admin.models.User
import com.zoho.welvevel.admin.utils.Util
import com.zoho.zohoone.BannerActivities.AnnouncementBanner
import com.zoho.zohoone.DirectoryApplication
import com.zoho.zohoone.OpenFilterAction
import com.zoho.zohoone.R
import com.zoho.zohoone.dashboard.whatsNewBanner.WhatsNewDialogFragment
import com.zoho.zohoone.compose.model.ItemPosition
import com.zoho.zohoone.compose.model.MainComposeViewModel
import com.zoho.zohoone.compose.model.MainScreen
import com.zoho.zohoone.compose.model.MainUIState
import com.zoho.zohoone.compose.model.NavEntry
import com.zoho.zohoone.compose.model.ZONavScreen
import com.zoho.zohoone.dashboard.Notification.NotificationActivity
import com.zoho.zohoone.dashboard.bottomsheet.FilterBottomSheetFragment
import com.zoho.zohoone.dashboard.bottomsheet.FilterDialogSheetFragment
import com.zoho.zohoone.databinding.ActivityDashboardNewBinding
import com.zoho.zohoone.launcher.CoachMarkDialog
import com.zoho.zohoone.launcher.CoachMarkDialog.CoachMark
import com.zoho.zohoone.launcher.QuickActionBottomSheetFragmentForMobile
import com.zoho.zohoone.launcher.QuickActionDialogFragmentForTablet
import com.zoho.zohoone.listener.AdminPanelSetListener
import com.zoho.zohoone.login.MainActivity
import com.zoho.zohoone.migration.MigrationBanner
import com.zoho.zohoone.onboarding.PostSignInOnBoarding
import com.zoho.zohoone.settings.SettingsActivity
import com.zoho.zohoone.utils.AccessPermissions
import com.zoho.zohoone.utils.AppSync
import com.zoho.zohoone.utils.AppticsHelper
import com.zoho.zohoone.utils.Constants
import com.zoho.zohoone.utils.WindowInsetsHelper
import com.zoho.zohoone.utils.ZohoOneUtils
import com.zoho.zohoone.v4.LauncherFragment
import com.zoho.zohoone.v4.admin.AdminPanelFragment
import com.zoho.zohoone.v4.admin.AdminPanelListFragment
import com.zoho.zohoone.v4.admin.AdminPanelListViewModel
import com.zoho.zohoone.v4.admin.AdminPanelSection
import com.zoho.zohoone.v4.admin.AdminPanelViewModel
import com.zoho.zohoone.v4.admin.AppsActivity
import com.zoho.zohoone.v4.admins.AdminFragment
import com.zoho.zohoone.v4.application.ApplicationFragment
import com.zoho.zohoone.v4.groups.GroupFragment
import com.zoho.zohoone.v4.user.UserFragment
import com.zoho.zohoone.v4.user.UserListViewModel
import com.zoho.zohoone.views.CustomPopupWindow
import com.zoho.zohoone.views.LoadingDialogFragment
import com.zoho.zohoone.widget.DateRangeManager

import app.core.AppContext
import app.admin.AdminRepository
import app.fcm.SilentVerificationConfigs
import app.util3.PreferenceStore
import session.SessionCleaner
import theme.AppTheme
import app.ui.popup.ToastUtils

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import retrofit2.Response

/**
 * The activity passes itself as the listener for sync results, notification responses, coach
 * marks, filter sheets and the dashboard fragment, so the interface methods below are entry points
 * that outside components call back into.
 */
class HomeActivity : AppCompatActivity(), View.OnClickListener, SyncListener, AdminPanelSetListener, ActivityListener, DashboardNewFragment.FragmentListener, FilterBottomSheetFragment.Listener, FilterDialogSheetFragment.Listener, ResponseListener, CoachMarkDialog.CoachMarkListener {

    lateinit var binding: ActivityDashboardNewBinding
    /**
     * Assigned only in init from add_quick_action; getFab, captureFabPosition and the quick action
     * animations dereference it with !!, so they throw if reached before init or on a layout
     * without that view.
     */
    private var FAB: FloatingActionButton? = null
    /**
     * Assigned in onCreate before any other use; holds the double-back flag, lastSelectedFragment
     * code, lastSelectedScreen, lastSelectedAdminSection, the FCM token and the request code used
     * for the AppsActivity launches.
     */
    lateinit var viewModel: HomeActivityViewModel
    lateinit var adminPanelListViewModel: AdminPanelListViewModel
    lateinit var userListViewModel: UserListViewModel
    /**
     * The rail icon currently drawn as selected; refreshSelectedNavIcon reverts it and
     * updateNavForFragment replaces it, so at most one icon shows the selected drawable.
     */
    private var selectedNavIcon: ImageView? = null
    /**
     * Only assigned on tablets, so on phones it stays null and every background change made
     * through it is skipped.
     */
    private var selectedNavLayout: LinearLayout? = null
    /**
     * Cached by showAdminPanel so repeated calls reuse one AdminPanelFragment instance instead of
     * building a new one each time.
     */
    private var adminPanelFragment: AdminPanelFragment? = null
    /**
     * Written by the MainScreen callback in initComposeNavigation with the item the Compose bar
     * reports.
     */
    private var navScreenState: ItemPosition? = null
    /**
     * Running counter handed out by setupNavItemVisibility as each rail item is registered; it is
     * never reset, so a second call continues numbering from where the first stopped.
     */
    private var navItemPosition = 0
    /**
     * One-element arrays so captureFabPosition can write into them through a passed activity
     * reference; they hold the FAB's x and y once it has been laid out.
     */
    private val fab_startX = floatArrayOf(0F)
    private val fab_startY = floatArrayOf(0F)
    private val composeViewModel by viewModels<MainComposeViewModel>()
    /**
     * Section last handled by onNavStateChanged; saved in onSaveInstanceState, restored in
     * onCreate, and read by showAdminPanelWithTag to choose the panel's opening page.
     */
    private var selectedSection = AdminPanelSection.NONE
    private var isFirstLaunch = true

    // Visible tablet navigation items allowed before the launcher goes under "more"
    private val maxVisibleNavItems = 4

    /**
     * These getters return the activity itself under narrower types, so lambdas and anonymous
     * objects below can reach it without qualified this.
     */
    val activity: Activity
        get() = this

    val context: Context
        get() = this

    val myFragmentManager: FragmentManager
        get() = supportFragmentManager

    val responseListener: ResponseListener
        get() = this

    /**
     * Looked up on every access rather than cached; findViewById yields null on a layout without
     * iv_user_image, which the photo methods tolerate through safe calls.
     */
    private val userImageView: ImageView?
        get() = findViewById(R.id.iv_user_image)

    /**
     * The cast is unchecked: if the current layout has no bottom_bar_layout the null view makes it
     * throw rather than return null.
     */
    override fun getBottomAppBarLayout(): CoordinatorLayout =
        findViewById<View>(R.id.bottom_bar_layout) as CoordinatorLayout

    override fun getBottomAppBar(): BottomAppBar =
        findViewById<View>(R.id.bottom_appbar) as BottomAppBar

    /**
     * Throws NullPointerException if called before init has assigned FAB.
     */
    override fun getFab(): FloatingActionButton = FAB!!

    /**
     * Reverts the previously selected rail icon to its unselected drawable, tinted with
     * drawable_tint_color, and resets its tablet background; updateNavForFragment calls this first
     * so only the new item looks selected. Ids not listed keep their current drawable.
     */
    private fun refreshSelectedNavIcon() {
        selectedNavIcon?.let { navIcon ->
            when (navIcon.id) {
                R.id.navigation_dashboard -> {
                    animateNavIconChange(applicationContext, selectedNavIcon, getTintedDrawable(R.drawable.ic_report))
                }
                R.id.navigation_launcher -> {
                    animateNavIconChange(applicationContext, selectedNavIcon, getTintedDrawable(R.drawable.launcher_unselected))
                }
                R.id.navigation_more -> {
                    animateNavIconChange(applicationContext, selectedNavIcon, getTintedDrawable(R.drawable.more_icon))
                }
                R.id.navigation_user -> {
                    animateNavIconChange(applicationContext, selectedNavIcon, getTintedDrawable(R.drawable.users_icon))
                }
                R.id.navigation_group -> {
                    animateNavIconChange(applicationContext, selectedNavIcon, getTintedDrawable(R.drawable.groups_icon))
                }
                R.id.navigation_application -> {
                    animateNavIconChange(applicationContext, selectedNavIcon, getTintedDrawable(R.drawable.application_icon))
                }
                R.id.navigation_admins -> {
                    animateNavIconChange(applicationContext, selectedNavIcon, getTintedDrawable(R.drawable.admins_icon))
                }
                R.id.navigation_admin -> {
                    animateNavIconChange(applicationContext, selectedNavIcon, getTintedDrawable(R.drawable.ic_admin_panel))
                }
                R.id.navigation_zia_search -> {
                    animateNavIconChange(applicationContext, selectedNavIcon, getTintedDrawable(R.drawable.ic_zia_search))
                }
            }
        }
        // On phones selectedNavLayout is never set, so only the icon changes there.
        selectedNavLayout?.setBackgroundResource(R.drawable.rounded_corner_alert)
    }

    /**
     * The first call creates the fragment and registers this activity as the view model's
     * listener; later calls only change the default page and swap the cached instance back into
     * the container with a fade.
     */
    private fun showAdminPanel(defaultFragment: Int) {
        val adminPanelViewModel = ViewModelProvider(this).get(AdminPanelViewModel::class.java)
        if (adminPanelFragment == null) {
            adminPanelFragment = AdminPanelFragment()
            adminPanelViewModel.activityListener = this
            adminPanelViewModel.setDefaultFragment(defaultFragment)
        } else {
            adminPanelViewModel.setDefaultFragment(defaultFragment)
        }
        ZohoOneUtils.replaceFragmentFade(adminPanelFragment, findViewById(R.id.vpContainer), supportFragmentManager)
    }

    /**
     * Tags each panel instance by page number, so page 2 lives under "fragment_2" and is found
     * again on later calls instead of being created twice. A tagged instance already in the
     * container ends the call; one found elsewhere is added again as it is.
     */
    private fun showAdminPanelWithTag(defaultFragment: Int) {
        val adminPanelViewModel = ViewModelProvider(this).get(AdminPanelViewModel::class.java)
        val fragmentTag = "fragment_$defaultFragment"
        // This local shadows the adminPanelFragment field, so the instance cached by
        // showAdminPanel is left untouched. When a tagged instance is found, its listener and
        // default section are not set again.
        var adminPanelFragment = supportFragmentManager.findFragmentByTag(fragmentTag)
        val currentFragment = supportFragmentManager.findFragmentById(R.id.vpContainer)
        // Returning here keeps a tap on the page already shown from adding a second copy on top of
        // it.
        if (currentFragment != null && currentFragment.tag == fragmentTag) return
        if (adminPanelFragment == null) {
            adminPanelFragment = AdminPanelFragment()
            adminPanelViewModel.activityListener = this@HomeActivity
            // The panel opens the page of the section chosen: its pages are not numbered as the navigation's items are.
            adminPanelViewModel.setDefaultSection(selectedSection)
        }
        // Uses add rather than replace, so earlier fragments in vpContainer stay attached beneath
        // the new one.
        ZohoOneUtils.addFragmentFade(adminPanelFragment, findViewById(R.id.vpContainer), supportFragmentManager, fragmentTag)
    }

    /**
     * First back press on a tablet sets the flag and warns; the handler clears it after 2000 ms,
     * so only a second press within those 2 seconds reaches super.onBackPressed and leaves.
     */
    private fun promptDoubleBackToExit() {
        viewModel.doubleBackToExitPressedOnce = true
        ToastUtils.showIconToast(this, R.drawable.toast_warning, R.color.error_container_color, getString(R.string.android_zo_app_back_press), Toast.LENGTH_SHORT)
        Handler(Looper.getMainLooper()).postDelayed({ resetDoubleBackFlag(this@HomeActivity) }, 2000)
    }

    /**
     * Maps the fragment now shown to its rail icon, selected drawable and a code in
     * lastSelectedFragment: launcher 0, dashboard 1, users 2, groups 3, applications 4, admins 5,
     * anything else 6. On tablets the item's layout also gets the rounded_corner_button
     * background, and tintNavIcon darkens the icon.
     */
    private fun updateNavForFragment(fragment: Fragment) {
        refreshSelectedNavIcon()
        when (fragment) {
            is LauncherFragment -> {
                val moreIcon = findViewById<ImageView>(R.id.navigation_more)
                val moreLayout = findViewById<LinearLayout>(R.id.navigation_more_layout)
                // When the launcher is reachable only through "more" (setupNavItemVisibility shows
                // "more" instead of the launcher item), the more icon is highlighted for the
                // launcher page.
                if (moreIcon != null && moreLayout != null && moreLayout.visibility == View.VISIBLE) {
                    selectedNavIcon = moreIcon
                    if (ZohoOneUtils.isTablet(context)) {
                        selectedNavLayout = moreLayout
                        moreLayout.setBackgroundResource(R.drawable.rounded_corner_button)
                    }
                    animateNavIconChange(applicationContext, selectedNavIcon, ContextCompat.getDrawable(this, R.drawable.more_icon))
                } else {
                    selectedNavIcon = findViewById<ImageView>(R.id.navigation_launcher)
                    if (ZohoOneUtils.isTablet(context)) {
                        selectedNavLayout = findViewById<LinearLayout>(R.id.navigation_launcher_layout)
                        selectedNavLayout?.setBackgroundResource(R.drawable.rounded_corner_button)
                    }
                    animateNavIconChange(applicationContext, selectedNavIcon, ContextCompat.getDrawable(this, R.drawable.launcher_selected))
                }
                // Code 0 is sent as last_selected_fragment when AppsActivity is opened from the
                // admin entry points.
                viewModel.lastSelectedFragment = 0
                tintNavIcon(selectedNavIcon)
            }
            is DashboardNewFragment -> {
                selectedNavIcon = findViewById<ImageView>(R.id.navigation_dashboard)
                if (ZohoOneUtils.isTablet(context)) {
                    selectedNavLayout = findViewById<LinearLayout>(R.id.navigation_dashboard_layout)
                    selectedNavLayout?.setBackgroundResource(R.drawable.rounded_corner_button)
                }
                animateNavIconChange(applicationContext, selectedNavIcon, ContextCompat.getDrawable(this, R.drawable.ic_report_active))
                viewModel.lastSelectedFragment = 1
                tintNavIcon(selectedNavIcon)
            }
            is UserFragment -> {
                selectedNavIcon = findViewById<ImageView>(R.id.navigation_user)
                if (ZohoOneUtils.isTablet(context)) {
                    selectedNavLayout = findViewById<LinearLayout>(R.id.navigation_user_layout)
                    selectedNavLayout?.setBackgroundResource(R.drawable.rounded_corner_button)
                }
                animateNavIconChange(applicationContext, selectedNavIcon, ContextCompat.getDrawable(this, R.drawable.user_selected))
                viewModel.lastSelectedFragment = 2
                tintNavIcon(selectedNavIcon)
            }
            is GroupFragment -> {
                selectedNavIcon = findViewById<ImageView>(R.id.navigation_group)
                if (ZohoOneUtils.isTablet(context)) {
                    selectedNavLayout = findViewById<LinearLayout>(R.id.navigation_group_layout)
                    selectedNavLayout?.setBackgroundResource(R.drawable.rounded_corner_button)
                }
                animateNavIconChange(applicationContext, selectedNavIcon, ContextCompat.getDrawable(this, R.drawable.groups_selected))
                viewModel.lastSelectedFragment = 3
                tintNavIcon(selectedNavIcon)
            }
            is ApplicationFragment -> {
                selectedNavIcon = findViewById<ImageView>(R.id.navigation_application)
                if (ZohoOneUtils.isTablet(context)) {
                    selectedNavLayout = findViewById<LinearLayout>(R.id.navigation_application_layout)
                    selectedNavLayout?.setBackgroundResource(R.drawable.rounded_corner_button)
                }
                animateNavIconChange(applicationContext, selectedNavIcon, ContextCompat.getDrawable(this, R.drawable.app_selected))
                viewModel.lastSelectedFragment = 4
                tintNavIcon(selectedNavIcon)
            }
            is AdminFragment -> {
                selectedNavIcon = findViewById<ImageView>(R.id.navigation_admins)
                if (ZohoOneUtils.isTablet(context)) {
                    selectedNavLayout = findViewById<LinearLayout>(R.id.navigation_admins_layout)
                    selectedNavLayout?.setBackgroundResource(R.drawable.rounded_corner_button)
                }
                animateNavIconChange(applicationContext, selectedNavIcon, ContextCompat.getDrawable(this, R.drawable.admins_icon))
                viewModel.lastSelectedFragment = 5
                tintNavIcon(selectedNavIcon)
            }
            else -> {
                selectedNavIcon = findViewById<ImageView>(R.id.navigation_more)
                if (ZohoOneUtils.isTablet(context)) {
                    selectedNavLayout = findViewById<LinearLayout>(R.id.navigation_more_layout)
                    selectedNavLayout?.setBackgroundResource(R.drawable.rounded_corner_button)
                }
                animateNavIconChange(applicationContext, selectedNavIcon, ContextCompat.getDrawable(this, R.drawable.more_icon))
                viewModel.lastSelectedFragment = 6
                tintNavIcon(selectedNavIcon)
            }
        }
    }

    /**
     * Runs from the delayed handler; it takes the activity as a parameter and writes through its
     * view model.
     */
    private fun resetDoubleBackFlag(activity: HomeActivity) {
        activity.viewModel.doubleBackToExitPressedOnce = false
    }

    /**
     * Tablets only; navIcon is dereferenced with !!, so a null icon from a missing view throws
     * here.
     */
    private fun tintNavIcon(navIcon: ImageView?) {
        if (ZohoOneUtils.isTablet(context)) {
            navIcon!!.setColorFilter(context.resources.getColor(R.color.black_87))
        }
    }

    /**
     * On API 33 and above, asks for POST_NOTIFICATIONS at most once per install, then shows the
     * announcement after the user answers; in every other case the announcement is shown at once.
     * It is called from onCreate, which matters because registerForActivityResult must be called
     * before the activity reaches STARTED.
     */
    private fun requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Any result other than PERMISSION_DENIED counts as granted.
            val isGranted = ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_DENIED
            val isRequested = PreferenceStore.getBoolean(this, "notification_permission_requested", false)

            if (!isGranted && !isRequested) {
                val requestPermissionLauncher = registerForActivityResult(RequestPermission()) { isGranted ->
                    if (!isGranted) {
                        ToastUtils.showToast(this, R.color.error_container_color, "You may not receive push notification", Toast.LENGTH_SHORT)
                    }
                    showAnnouncementIfNeeded()
                }
                // The flag is stored before launching, so even if the dialog is dismissed without
                // an answer the request is never shown again.
                PreferenceStore.putBoolean(this, "notification_permission_requested", true)
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                return
            }
        }

        showAnnouncementIfNeeded()
    }

    /**
     * A local broadcast reaches only receivers registered with LocalBroadcastManager in this
     * process; it is sent on every click and in onStop.
     */
    private fun sendClosePipBroadcast() {
        val intent = Intent("close_pip")
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }

    /**
     * The banner appears only after the track_user_dialog_shown preference has been set; otherwise
     * nothing happens.
     */
    private fun showAnnouncementIfNeeded() {
        val isTrackUserDialogShown = PreferenceStore.getBoolean(this, "track_user_dialog_shown", false)
        if (isTrackUserDialogShown) {
            val announcementBanner = AnnouncementBanner(this, true)
            announcementBanner.showZoholicsBanner()
        }
    }

    /**
     * Posting to the view defers the coach mark until after the pending layout pass, so the mark
     * can be placed against the view's measured position.
     */
    private fun showCoachMark(view: View, coachMark: CoachMark) {
        view.post { showCoachMarkNow(view, coachMark, this) }
    }

    /**
     * Reads viewModel.fCMToken at the moment of the call, which may still be unset because
     * registerFcmToken fills it asynchronously. Both a successful enhancement and the
     * scope_already_enhanced error lead to signIn; every other error is only recorded as an
     * exception carrying its description.
     */
    private fun requestScopeEnhancement() {
        ZohoAuthSDK.getInstance().enhanceScopeWithFlag(activity, ZohoOneUtils.getGcmSenderId2(), viewModel.fCMToken, object : ZohoAuthSDK.ScopeEnhanceListener {
            override fun onScopeEnhanced() {
                ZohoAuthSDK.getInstance().signIn(this@HomeActivity.activity)
            }

            override fun onScopeEnhanceFailed(errorCodes: IAMErrorCodes) {
                if (errorCodes == IAMErrorCodes.scope_already_enhanced)
                    ZohoAuthSDK.getInstance().signIn(this@HomeActivity.activity)
                else
                    AppticsHelper.recordException(Throwable(
                            "MICS_SCOPE_ENHANCEMENT_FAILED ErrorCode:" + errorCodes.description))
            }
        }, true)
    }

    private fun showCoachMarkNow(view: View, coachMark: CoachMark, activity: HomeActivity) {
        ZohoOneUtils.showCoachMarkDefault(view, coachMark, activity, activity.supportFragmentManager)
    }

    private fun checkAppVersionAlert() {
        AppticsInAppUpdates.checkAndShowVersionAlert(this)
    }

    /**
     * Returns null when the resource cannot be loaded; otherwise the drawable is tinted with
     * drawable_tint_color before being returned.
     */
    private fun getTintedDrawable(drawableRes: Int): Drawable? {
        return ContextCompat.getDrawable(this, drawableRes)?.apply {
            setTint(ContextCompat.getColor(this@HomeActivity, R.color.drawable_tint_color))
        }
    }

    /**
     * Reads featureParam from the launch intent's extras and opens the matching screen if the
     * user's permissions allow it, logging an APP_ACTIONS event; otherwise a long error toast is
     * shown. No extras means no action, and ADD_USER, ADD_GROUP and OPEN do nothing here.
     */
    private fun handleAppActionsIntent() {
        intent.extras?.let {
            val feature = it.getString("featureParam")
            when (OpenFilterAction.fromValue(feature)) {
                OpenFilterAction.ADD_USER -> {
                    // Intentionally left blank.
                }
                OpenFilterAction.ADD_GROUP -> {
                    // Intentionally left blank.
                }
                OpenFilterAction.OPEN_DASHBOARD -> {
                    if (AccessPermissions.canViewDashboard(this)) {
                        AppticsHelper.logEvent("APP_ACTIONS-OPEN_DASHBOARD")
                        showContentFragment(DashboardNewFragment.newInstance(this),
                            DashboardNewFragment::class.java.simpleName)
                    } else {
                        // Every denied action in this method shows the same string resource.
                        ToastUtils.showToast(this, R.color.error_container_color,
                            getString(R.string.android_zo_apps_third_party_app_redirect_url),
                            Toast.LENGTH_LONG)
                    }
                }
                OpenFilterAction.OPEN_USERS -> {
                    if (AccessPermissions.canAccessUserSection(this)) {
                        AppticsHelper.logEvent("APP_ACTIONS-OPEN_USERS")
                        openUsersScreen()
                    } else {
                        ToastUtils.showToast(this, R.color.error_container_color,
                            getString(R.string.android_zo_apps_third_party_app_redirect_url),
                            Toast.LENGTH_LONG)
                    }
                }
                OpenFilterAction.OPEN_GROUPS -> {
                    if (AccessPermissions.canViewGroups(this)) {
                        AppticsHelper.logEvent("APP_ACTIONS-OPEN_GROUPS")
                        openGroupsScreen()
                    } else {
                        ToastUtils.showToast(this, R.color.error_container_color,
                            getString(R.string.android_zo_apps_third_party_app_redirect_url),
                            Toast.LENGTH_LONG)
                    }
                }
                OpenFilterAction.OPEN_APP -> {
                    if (AccessPermissions.canAccessApps(this)) {
                        AppticsHelper.logEvent("APP_ACTIONS-OPEN_APPS")
                        openAppsScreen()
                    } else {
                        ToastUtils.showToast(this, R.color.error_container_color,
                            getString(R.string.android_zo_apps_third_party_app_redirect_url),
                            Toast.LENGTH_LONG)
                    }
                }
                OpenFilterAction.OPEN_ADMINS -> {
                    // Admins are allowed for organisation admins or for users who may view admins,
                    // the same rule setupNavItemVisibility uses for the admins rail item.
                    if (AccessPermissions.isOrgAdmin(this) || AccessPermissions.canViewAdmins(context)) {
                        AppticsHelper.logEvent("APP_ACTIONS-OPEN_ADMINS")
                        openAdminsScreen()
                    } else {
                        ToastUtils.showToast(this, R.color.error_container_color,
                            getString(R.string.android_zo_apps_third_party_app_redirect_url),
                            Toast.LENGTH_LONG)
                    }
                }
                OpenFilterAction.OPEN_DEVICE_MANAGEMENT -> {
                    if (AccessPermissions.canManageDevices(this)) {
                        AppticsHelper.logEvent("APP_ACTIONS-OPEN_DEVICE_MANAGEMENT")
                        openDeviceManagementScreen()
                    } else {
                        ToastUtils.showToast(this, R.color.error_container_color,
                            getString(R.string.android_zo_apps_third_party_app_redirect_url),
                            Toast.LENGTH_LONG)
                    }
                }
                OpenFilterAction.OPEN_SECURITY_POLICY -> {
                    if (AccessPermissions.canReadSecurityPolicies(this)) {
                        AppticsHelper.logEvent("APP_ACTIONS-OPEN_SECURITY_POLICY")
                        // On tablets the "SECURITY_POLICY" string becomes the admin panel list's
                        // callingClass.
                        openSecurityPolicyScreen("SECURITY_POLICY")
                    } else {
                        ToastUtils.showToast(this, R.color.error_container_color,
                            getString(R.string.android_zo_apps_third_party_app_redirect_url),
                            Toast.LENGTH_LONG)
                    }
                }
                OpenFilterAction.OPEN_ADMIN_PANEL -> {
                    if (AccessPermissions.canAccessAdminHome(this)) {
                        AppticsHelper.logEvent("APP_ACTIONS-OPEN_ADMIN_PANEL")
                        openAdminPanelFromAction()
                    } else {
                        ToastUtils.showToast(this, R.color.error_container_color,
                            getString(R.string.android_zo_apps_third_party_app_redirect_url),
                            Toast.LENGTH_LONG)
                    }
                }
                OpenFilterAction.OPEN -> {
                    // Intentionally left blank.
                }
            }
        }
    }

    /**
     * Posted from init so it runs after layout, when x and y hold the FAB's real position rather
     * than zero.
     */
    private fun captureFabPosition(activity: HomeActivity) {
        activity.fab_startX[0] = activity.FAB!!.x
        activity.fab_startY[0] = activity.FAB!!.y
    }

    /**
     * Tablets open the admin panel list inside this activity. Phones need a network connection
     * (checkNetworkAndNotify reports failure against parent_layout) and a completed first sync
     * before AppsActivity opens on page 0; without sync a long warning toast appears instead.
     */
    private fun openAdminPanelFromAction() {
        if (ZohoOneUtils.isTablet(context)) {
            showAdminPanelList(null)
        } else if (ZohoOneUtils.checkNetworkAndNotify(context, findViewById<View>(R.id.parent_layout))) {
            if (ZohoOneUtils.isSyncComplete(context)) {
                val mIntent = Intent(activity, AppsActivity::class.java)
                mIntent.putExtra("default_fragment", 0)
                mIntent.putExtra("last_selected_fragment", viewModel.lastSelectedFragment)
                startActivity(mIntent)
                ZohoOneUtils.overrideTransition(this, R.anim.slide_in_left, R.anim.slide_out_left, 0)
            } else {
                ToastUtils.showIconToast(this, R.drawable.toast_warning, R.color.error_container_color, getString(R.string.android_zo_error_sync), Toast.LENGTH_LONG)
            }
        }
    }

    /**
     * The phone page numbers sent as default_fragment across these open methods are users 0,
     * groups 1, apps 2, admins 3, security policy 4, device management 5. Tablets instead pass a
     * section string to showAdminPanelList.
     */
    private fun openAdminsScreen() {
        if (ZohoOneUtils.isTablet(this)) {
            showAdminPanelList("ADMINS")
        } else {
            val mIntent = Intent(activity, AppsActivity::class.java)
            mIntent.putExtra("default_fragment", 3)
            mIntent.putExtra("dashboard_list", 1)
            // onActivityResult reacts only to REQUEST_CODE_7001, so the result for this request
            // code reaches just the in-app update hook.
            startActivityForResult(mIntent, viewModel.request_code_security_policy)
            ZohoOneUtils.overrideTransition(this, R.anim.slide_in_left, R.anim.slide_out_left, 0)
        }
    }

    private fun openAppsScreen() {
        if (ZohoOneUtils.isTablet(this)) {
            showAdminPanelList("APPS")
        } else {
            val appsIntent = Intent(activity, AppsActivity::class.java)
            appsIntent.putExtra("default_fragment", 2)
            appsIntent.putExtra("dashboard_list", 1)
            startActivityForResult(appsIntent, viewModel.request_code_security_policy)
            ZohoOneUtils.overrideTransition(this, R.anim.slide_in_left, R.anim.slide_out_left, 0)
        }
    }

    /**
     * Hides the navigation layout while a panel section is shown; onBackPressed makes it visible
     * again when it pops a back-stack entry.
     */
    private fun showFragmentInPanel(fragment: Fragment) {
        binding.navigationLayout?.visibility = View.GONE
        ZohoOneUtils.replaceFragmentSlideBack(fragment, findViewById(R.id.vpContainer), supportFragmentManager)
    }

    private fun openDeviceManagementScreen() {
        if (ZohoOneUtils.isTablet(this)) {
            showAdminPanelList("DEVICE_MANAGEMENT")
        } else {
            val mIntent = Intent(activity, AppsActivity::class.java)
            mIntent.putExtra("default_fragment", 5)
            mIntent.putExtra("dashboard_list", 1)
            startActivityForResult(mIntent, viewModel.request_code_security_policy)
            ZohoOneUtils.overrideTransition(this, R.anim.slide_in_left, R.anim.slide_out_left, 0)
        }
    }

    private fun openGroupsScreen() {
        if (ZohoOneUtils.isTablet(this)) {
            showAdminPanelList("GROUPS")
        } else {
            val groupIntent = Intent(activity, AppsActivity::class.java)
            groupIntent.putExtra("default_fragment", 1)
            groupIntent.putExtra("dashboard_list", 1)
            startActivityForResult(groupIntent, viewModel.request_code_security_policy)
            ZohoOneUtils.overrideTransition(this, R.anim.slide_in_left, R.anim.slide_out_left, 0)
        }
    }

    private fun openSecurityPolicyScreen(policyString: String) {
        if (ZohoOneUtils.isTablet(this)) {
            showAdminPanelList(policyString)
        } else {
            val mIntent = Intent(activity, AppsActivity::class.java)
            mIntent.putExtra("default_fragment", 4)
            mIntent.putExtra("dashboard_list", 1)
            startActivityForResult(mIntent, viewModel.request_code_security_policy)
            ZohoOneUtils.overrideTransition(this, R.anim.slide_in_left, R.anim.slide_out_left, 0)
        }
    }

    private fun openUsersScreen() {
        if (ZohoOneUtils.isTablet(this)) {
            showAdminPanelList("USERS")
        } else {
            val mIntent = Intent(activity, AppsActivity::class.java)
            mIntent.putExtra("default_fragment", 0)
            mIntent.putExtra("dashboard_list", 1)
            startActivityForResult(mIntent, viewModel.request_code_security_policy)
            ZohoOneUtils.overrideTransition(this, R.anim.slide_in_left, R.anim.slide_out_left, 0)
        }
    }

    /**
     * Dismisses the phone bottom sheet and the tablet dialog by their class-name tags; either may
     * be absent, in which case nothing happens for it.
     */
    private fun dismissQuickActionSheet() {
        val dialog = supportFragmentManager.findFragmentByTag(QuickActionBottomSheetFragmentForMobile::class.java.simpleName) as QuickActionBottomSheetFragmentForMobile?
        dialog?.dismiss()
        dismissQuickActionDialog()
    }

    private fun dismissQuickActionDialog() {
        val dialog = supportFragmentManager.findFragmentByTag(QuickActionDialogFragmentForTablet::class.java.simpleName) as QuickActionDialogFragmentForTablet?
        dialog?.dismiss()
    }

    /**
     * Every caller passes selectedNavIcon as oldIcon, so the tint and the swap act on one view. On
     * ChromeOS the drawable changes at once; elsewhere the icon zooms out for 200 ms, swaps
     * drawable, then zooms in for 200 ms, about 400 ms in all. selectedNavIcon is dereferenced
     * with !! on ChromeOS and tablets.
     */
    private fun animateNavIconChange(context: Context, oldIcon: ImageView?, newIcon: Drawable?) {
        if (ZohoOneUtils.isChromeOsDevice(this)) {
            selectedNavIcon!!.setColorFilter(resources.getColor(R.color.image_tint_color))
            oldIcon!!.setImageDrawable(newIcon)
        } else {
            if (ZohoOneUtils.isTablet(this)) {
                selectedNavIcon!!.setColorFilter(resources.getColor(R.color.image_tint_color))
            }
            val outAnim = AnimationUtils.loadAnimation(context, R.anim.zoom_out)
            outAnim.duration = 200
            val inAnim = AnimationUtils.loadAnimation(context, R.anim.zoom_in)
            inAnim.duration = 200
            // Swap the icon once it has zoomed out, then zoom the new one in
            outAnim.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {
                    oldIcon?.setImageDrawable(newIcon)
                    oldIcon?.startAnimation(inAnim)
                }

                override fun onAnimationRepeat(animation: Animation?) {}
            })
            oldIcon?.startAnimation(outAnim)
        }
    }

    /**
     * Stores the token only when the task succeeded; any exception from reading or casting the
     * result is recorded instead of being thrown.
     */
    private fun onFcmTokenResult(activity: HomeActivity, task: Task<String?>) {
        try {
            if (task.isSuccessful) {
                // Get new FCM registration token
                activity.viewModel.fCMToken = (task.result as String).toString()
            }
        } catch (e: Exception) {
            AppticsHelper.recordException(e)
        }
    }

    /**
     * Handles the navigation rail menu: dashboard and launcher swap the container, search starts
     * scope enhancement, and any other item opens the admin area (panel list on tablets,
     * AppsActivity on phones after network and sync checks). Returning true for every item lets
     * the rail mark the tapped item as selected.
     */
    private fun onBottomNavItemSelected(activity: HomeActivity, menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.dashboard -> {
                AppticsHelper.logEventWithValue("CLICKED_DASHBOARD", "ADMIN_ACCESS_HOME")
                activity.showContentFragment(DashboardNewFragment.newInstance(activity),
                    DashboardNewFragment::class.java.simpleName)
            }

            R.id.launcher -> activity.showContentFragment(LauncherFragment(),
                LauncherFragment::class.java.simpleName)

            R.id.ziaSearch -> {
                AppticsHelper.logEventWithValue("CLICKED_SEARCH", "LAUNCHER")
                activity.enhanceUserScopes()
            }

            else -> {
                AppticsHelper.logEventWithValue("CLICKED_MORE", "ADMIN_ACCESS_HOME")
                if (ZohoOneUtils.isTablet(activity.context)) {
                    activity.showAdminPanelList(null)
                } else {
                    if (ZohoOneUtils.checkNetworkAndNotify(
                            activity.context,
                            activity.findViewById<View?>(R.id.parent_layout)
                        )
                    ) {
                        if (ZohoOneUtils.isSyncComplete(activity.context)) {
                            val mIntent = Intent(activity.activity, AppsActivity::class.java)
                            mIntent.putExtra("default_fragment", 0)
                            mIntent.putExtra(
                                "last_selected_fragment",
                                activity.viewModel.lastSelectedFragment
                            )
                            activity.startActivity(mIntent)
                            ZohoOneUtils.overrideTransition(
                                activity,
                                R.anim.slide_in_left,
                                R.anim.slide_out_left,
                                0
                            )
                        } else {
                            ToastUtils.showIconToast(
                                activity,
                                R.drawable.toast_warning,
                                R.color.error_container_color,
                                activity.getString(R.string.android_zo_error_sync),
                                Toast.LENGTH_SHORT
                            )
                        }
                    }
                }
            }
        }
        return true
    }

    /**
     * Wires the LiveData that carries fragment choices. Mobile section details show a fragment in
     * the panel, the current module updates tablet nav highlighting, adminPanelListener opens the
     * cached panel, adminPanelMobileListener opens a tagged panel page, and a profile update
     * reloads the photo. Observers are bound to this activity's lifecycle, so values arrive only
     * while it is started.
     */
    private fun observeViewModels() {
        val adminPanelViewModel = ViewModelProvider(this).get(AdminPanelViewModel::class.java)
        adminPanelViewModel.currentMobileAdminPanelModuleDetails.observe(this) { fragment ->
            showAdminPanelSectionFragment(fragment)
        }
        adminPanelViewModel.currentAdminPanelModule.observe(this) { fragment ->
            onAdminPanelFragmentChanged(fragment)
        }
        adminPanelListViewModel.adminPanelListener.observe(this) { fragment ->
            observeDefaultFragment(fragment)
        }
        adminPanelListViewModel.adminPanelMobileListener.observe(this) { fragment ->
            observeFragmentSelection(fragment)
        }
        adminPanelListViewModel.adminPanelListenerDismiss.observe(this) { any ->
            onAdminPanelDismissed(any)
        }
        // The cast throws if the posted value is not a User.
        userListViewModel.currentProfileUpdatedUser.observe(this) { user ->
            onProfileUpdated(user as User)
        }
    }

    private fun showAdminPanelSectionFragment(fragment: Fragment?) {
        // A null fragment from the view model throws here through !!.
        showFragmentInPanel(fragment!!)
    }

    /**
     * A fresh list fragment is built each call, but showContentFragment reuses any instance
     * already registered under the class-name tag. callingClass is only overwritten for a non-null
     * argument, so a null keeps whatever section was set before.
     */
    private fun showAdminPanelList(adminPanel: String?) {
        val adminPanelListFragment = AdminPanelListFragment()
        if (adminPanel != null) {
            adminPanelListViewModel.callingClass = adminPanel
        }
        showContentFragment(adminPanelListFragment, AdminPanelListFragment::class.java.simpleName)
    }

    /**
     * Only tablets mirror the panel's current module in the rail; phones show the panel without a
     * rail highlight.
     */
    private fun onAdminPanelFragmentChanged(fragment: Fragment) {
        if (ZohoOneUtils.isTablet(context)) {
            updateNavForFragment(fragment)
        }
    }

    /**
     * Values arrive from selectNavItem; null values are ignored.
     */
    private fun observeDefaultFragment(fragment: Int?) {
        fragment?.let {
            showAdminPanel(fragment)
        }
    }

    /**
     * Values arrive from showAdminPanelSection; null values are ignored.
     */
    private fun observeFragmentSelection(fragment: Int?) {
        fragment?.let {
            showAdminPanelWithTag(fragment)
        }
    }

    private fun onAdminPanelDismissed(any: Unit) {}

    private fun onProfileUpdated(user: User) {
        loadProfilePhoto()
    }

    /**
     * location holds x, y, width and height of the tapped button. Tablets show a dialog anchored
     * to it. Phones show the blur overlay and a bottom sheet; the sheet's dismissal callback hides
     * the blur again.
     */
    fun showQuickActionMenu(location: IntArray) {
        if (ZohoOneUtils.isTablet(context)) {
            val quickActionDialogFragmentForTablet = QuickActionDialogFragmentForTablet.newInstance(location)
            quickActionDialogFragmentForTablet.show(
                myFragmentManager,
                QuickActionDialogFragmentForTablet::class.java.simpleName
            )
        } else {
            // A tension of 0 gives an overshoot interpolator that does not overshoot.
            val interpolator = OvershootInterpolator(0f)
            val fragment = QuickActionBottomSheetFragmentForMobile.newInstance(this@HomeActivity, object : QuickActionBottomSheetFragmentForMobile.BlurListener {
                override fun notifyDismissed() {
                    findViewById<View>(R.id.blur).visibility =
                        View.GONE
                }
            })
            if (Util.isZohoOneApp(context))
                // rotation() sets an absolute angle, so the spin happens once; after the FAB rests
                // at 360 degrees later calls have no angle to cover, though the end action still
                // runs.
                ViewCompat.animate(FAB!!).rotation(360f).withLayer().setDuration(1000L).setInterpolator(interpolator)
                    .withEndAction { makeMobileFabVisible(fragment) }
                    .start()
            else
                animateFabForMobile(fragment)
            val fragmentName = QuickActionBottomSheetFragmentForMobile::class.java.simpleName
            findViewById<View>(R.id.blur).visibility = View.VISIBLE
            fragment.show(supportFragmentManager, fragmentName)
        }
        AppticsHelper.logEventWithValue("CLICKED_DASHBOARD", "ADMIN_ACCESS_HOME")
    }

    private fun makeMobileFabVisible(fragment: QuickActionBottomSheetFragmentForMobile) {
        fragment.makeFabVisible()
    }

    /**
     * True only when the stored logged_in_as value is 5 or 6; with no stored value the default -1
     * gives false.
     */
    fun isSpecialLoginUser(): Boolean {
        return PreferenceStore.getInt(context, "logged_in_as", -1) == 5 || PreferenceStore.getInt(context, "logged_in_as", -1) == 6
    }

    /**
     * Without admin home access, tablets hide the admin item, quick action and both search
     * entries, while phones hide the FAB and its coordinator. With access, the admin rail item is
     * hidden on tablets and shown on phones.
     */
    fun updateNavVisibility() {
        if (!AccessPermissions.canAccessAdminHome(context)) {
            if (ZohoOneUtils.isTablet(context)) {
                findViewById<View>(R.id.navigation_admin_layout).visibility = View.GONE
                findViewById<View>(R.id.iv_quick_action).visibility = View.GONE
                findViewById<View>(R.id.navigation_zia_search_user).visibility =
                    View.GONE
                findViewById<View>(R.id.navigation_zia_search_layout).visibility =
                    View.GONE
            } else {
                //hide fab
                findViewById<View>(R.id.add_quick_action).visibility = View.GONE
                findViewById<View>(R.id.coordinator).visibility = View.GONE
            }
        } else if (ZohoOneUtils.isTablet(context)) {
            findViewById<View>(R.id.navigation_admin_layout).visibility = View.GONE
        } else {
            findViewById<View>(R.id.navigation_admin_layout).visibility = View.VISIBLE
        }
    }

    fun refreshProfileImage() {
        loadProfilePhoto()
    }

    /**
     * Saves the default nav bar data, then picks the tab: the screen restored from instance state
     * or onboarding if any, else the first sorted item, else no tab when the list is empty. The
     * cast throws if sortedNavBarItems holds null. Collection starts before setContent, so clicks
     * on the Compose bar reach onNavStateChanged.
     */
    fun initComposeNavigation() {
        composeViewModel.populateToDB(this, composeViewModel.getDefaultNavbarData(this, adminPanelListViewModel))
        val navItems = composeViewModel.sortedNavBarItems.value as List<NavEntry>
        var screen = viewModel.lastSelectedScreen
        if (screen == null) {
            screen = navItems.firstOrNull()?.screen
        }
        if (screen != null) {
            composeViewModel.onTabSelected(screen)
        }
        val composeFab = binding.composeContainer
        observeNavBarItems()
        composeFab?.setContent {
            AppTheme {
                val navController = rememberNavController()
                MainScreen(navController, composeViewModel) { navItem -> navScreenState = navItem }
            }
        }
    }

    /**
     * Without a signed-in user the default avatar is shown. Otherwise the photo is fetched; a null
     * bitmap or a failed fetch both fall back to an initials drawable.
     */
    fun loadProfilePhoto() {
        val currentUser = ZohoAuthSDK.getInstance().getCurrentUser(context)
        if (currentUser == null) {
            userImageView?.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.profile_avatar
                )
            )
            return
        }
        currentUser.getPhoto(context, object : ImageLoadingLibrary.PhotoFetchCallback {
            override fun photoFetchComplete(bitmap: Bitmap?, fromCache: Boolean) {
                if (bitmap != null) {
                    showProfileBitmap(bitmap)
                } else {
                    setInitialsAvatar()
                }
            }

            override fun photoFetchFailed(errorCode: ImageErrorCodes) {
                setInitialsAvatar()
            }
        })
    }

    /**
     * Called only from the tablet branch of init. Each permitted item is shown, given this
     * activity as click listener and registered with the next position. Example: users, groups and
     * apps allowed, admins not, not a special login, device management allowed: users 0, groups 1,
     * apps 2, layout_mdm 3, layout_launcher 4.
     */
    fun setupNavItemVisibility() {

        if (!AccessPermissions.canAccessUserSection(this)) {
            findViewById<View>(R.id.navigation_user_layout).visibility = View.GONE
        } else {
            findViewById<View>(R.id.navigation_user_layout).setOnClickListener(this@HomeActivity)
            findViewById<View>(R.id.navigation_user_layout).visibility = View.VISIBLE
            adminPanelListViewModel.updatePosAndFragmentName(R.id.navigation_user_layout, navItemPosition++)
        }

        if (!AccessPermissions.canViewGroups(this)) {
            findViewById<View>(R.id.navigation_group_layout).visibility = View.GONE
        } else {
            findViewById<View>(R.id.navigation_group_layout).setOnClickListener(this@HomeActivity)
            findViewById<View>(R.id.navigation_group_layout).visibility = View.VISIBLE
            adminPanelListViewModel.updatePosAndFragmentName(R.id.navigation_group_layout, navItemPosition++)
        }

        if (!AccessPermissions.canAccessApps(this)) {
            findViewById<View>(R.id.navigation_application_layout).visibility = View.GONE
        } else {
            findViewById<View>(R.id.navigation_application_layout).setOnClickListener(this@HomeActivity)
            findViewById<View>(R.id.navigation_application_layout).visibility = View.VISIBLE
            adminPanelListViewModel.updatePosAndFragmentName(R.id.navigation_application_layout, navItemPosition++)
        }

        if (!AccessPermissions.isOrgAdmin(this) && !AccessPermissions.canViewAdmins(this)) {
            findViewById<View>(R.id.navigation_admins_layout).visibility = View.GONE
        } else {
            findViewById<View>(R.id.navigation_admins_layout).setOnClickListener(this@HomeActivity)
            findViewById<View>(R.id.navigation_admins_layout).visibility = View.VISIBLE
            adminPanelListViewModel.updatePosAndFragmentName(R.id.navigation_admins_layout, navItemPosition++)
        }

        // Special login users leave a gap of one position before the device management and
        // launcher entries.
        if (isSpecialLoginUser()) navItemPosition++

        if (AccessPermissions.canManageDevices(context)) {
            findViewById<View>(R.id.navigation_more_layout).setOnClickListener(this@HomeActivity)
            findViewById<View>(R.id.navigation_more_layout).visibility = View.VISIBLE
            adminPanelListViewModel.updatePosAndFragmentName(R.id.layout_mdm, navItemPosition++)
        }
        if (AccessPermissions.hasLauncherAccess(context)) {

            val dashboardLayouts = listOf(
                R.id.navigation_dashboard_layout,
                R.id.navigation_user_layout,
                R.id.navigation_group_layout,
                R.id.navigation_application_layout,
                R.id.navigation_admins_layout
            )
            // Counts the dashboard and the four section items already shown. With dashboard, users
            // and groups visible the count is 3, and 3 + 1 <= 4 shows the launcher item directly;
            // with 4 visible, 5 exceeds the limit and the launcher sits under "more".
            var visibleCount = dashboardLayouts.count { findViewById<View>(it).visibility == View.VISIBLE }

            // When device management is allowed "more" is already visible, and the launcher entry
            // is registered under it too.
            if (AccessPermissions.canManageDevices(context)) {
                findViewById<View>(R.id.navigation_more_layout).setOnClickListener(this@HomeActivity)
                findViewById<View>(R.id.navigation_more_layout).visibility = View.VISIBLE
                adminPanelListViewModel.updatePosAndFragmentName(R.id.layout_launcher, navItemPosition++)
            } else {
                if (visibleCount + 1 <= maxVisibleNavItems) {
                    findViewById<View>(R.id.navigation_launcher_layout).setOnClickListener(this@HomeActivity)
                    findViewById<View>(R.id.navigation_launcher_layout).visibility = View.VISIBLE
                    findViewById<View>(R.id.navigation_more_layout).visibility = View.GONE
                    adminPanelListViewModel.updatePosAndFragmentName(R.id.layout_launcher, navItemPosition++)
                } else {
                    findViewById<View>(R.id.navigation_more_layout).setOnClickListener(this@HomeActivity)
                    findViewById<View>(R.id.navigation_more_layout).visibility = View.VISIBLE
                    adminPanelListViewModel.updatePosAndFragmentName(R.id.layout_launcher, navItemPosition++)
                }
            }
        }
        // With neither launcher nor device management access there is nothing to put under "more",
        // so it is hidden.
        if (!AccessPermissions.hasLauncherAccess(context) && !AccessPermissions.canManageDevices(context))
                findViewById<View>(R.id.navigation_more_layout).visibility = View.GONE
    }

    fun showProfileBitmap(bitmap: Bitmap) {
        try {
            // A NullPointerException here is recorded rather than thrown.
            userImageView?.setImageBitmap(bitmap)
        } catch (e: NullPointerException) {
            AppticsHelper.recordException(e)
        }
    }

    /**
     * Builds a text drawable from the current user's display name; a null user or name surfaces as
     * a NullPointerException, which is recorded instead of crashing.
     */
    fun setInitialsAvatar() {
        try {
            if (userImageView != null) {
                val display_initials: String =
                    ZohoAuthSDK.getInstance().getCurrentUser(context).displayName
                val textDrawable = ZohoOneUtils.createTextDrawable(
                    context,
                    display_initials, IAMOAuth2SDK.getInstance(context).g()
                )
                userImageView?.setImageDrawable(textDrawable)
            }
        } catch (e: NullPointerException) {
            AppticsHelper.recordException(e)
        }
    }

    /**
     * Gives the four fixed rail icons their unselected drawables tinted with drawable_tint_color;
     * each findViewById is assigned to a non-null ImageView, so a layout lacking one throws.
     */
    fun setupNavIcons() {
        val navLauncherIcon: ImageView = findViewById(R.id.navigation_launcher)
        val navDashboardIcon: ImageView = findViewById(R.id.navigation_dashboard)
        val navZiaSearchIcon: ImageView = findViewById(R.id.navigation_zia_search)
        val navAdminIcon: ImageView = findViewById(R.id.navigation_admin)

        navLauncherIcon.setImageDrawable(getTintedDrawable(R.drawable.ic_apps))
        navDashboardIcon.setImageDrawable(getTintedDrawable(R.drawable.ic_report))
        navZiaSearchIcon.setImageDrawable(getTintedDrawable(R.drawable.ic_zia_search))
        navAdminIcon.setImageDrawable(getTintedDrawable(R.drawable.ic_admin_panel))
    }

    /**
     * Swaps vpContainer to the given fragment, reusing an instance already registered under the
     * same tag so its state survives. Admin panel list values are cleared unless the list itself
     * is shown. If state is already saved the commit allows state loss instead of throwing, and
     * nothing happens once the activity is finishing or destroyed.
     */
    fun showContentFragment(selectedFragment: Fragment, fragmentTag: String?) {
        if (isFinishing || isDestroyed) return
        if (selectedFragment !is AdminPanelListFragment) {
            adminPanelListViewModel.clearAdminPanelValue()
        }
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        val existingFragment = supportFragmentManager.findFragmentByTag(fragmentTag)
        if (existingFragment == null) {
            fragmentTransaction.replace(R.id.vpContainer, selectedFragment, fragmentTag)
        } else {
            fragmentTransaction.replace(R.id.vpContainer, existingFragment)
        }

        if (supportFragmentManager.isStateSaved) {
            fragmentTransaction.commitAllowingStateLoss()
        } else {
            fragmentTransaction.commit()
        }
        // Uses the requested fragment rather than a reused one; both have the same type, so the
        // rail highlight is the same.
        updateNavForFragment(selectedFragment)
    }

    /**
     * Some layouts have no navigationRailTop, and then no listener is set.
     */
    fun setupNavigationView() {
        binding.navigationRailTop?.setOnItemSelectedListener { menuItem ->
            onBottomNavItemSelected(this, menuItem)
        }
    }

    /**
     * Plays a pulse on the FAB: scale X and Y plus translationZ go from 1.0 to 1.3 over 300 ms,
     * then back over 300 ms, and after those 600 ms the sheet's FAB is made visible.
     */
    fun animateFabForMobile(fragment: QuickActionBottomSheetFragmentForMobile) {
        val swell: ObjectAnimator =
            ObjectAnimator.ofFloat(FAB, View.SCALE_X, 1.0f, 1.3f)
        val swellY: ObjectAnimator =
            ObjectAnimator.ofFloat(FAB, View.SCALE_Y, 1.0f, 1.3f)
        val swellZ: ObjectAnimator =
            ObjectAnimator.ofFloat(FAB, View.TRANSLATION_Z, 1.0f, 1.3f)

        val scaleUpAnimatorSet = AnimatorSet()
        scaleUpAnimatorSet.playTogether(swell, swellY, swellZ)
        scaleUpAnimatorSet.duration = 300

        val restore: ObjectAnimator =
            ObjectAnimator.ofFloat(FAB, View.SCALE_X, 1.3f, 1.0f)
        val restoreY: ObjectAnimator =
            ObjectAnimator.ofFloat(FAB, View.SCALE_Y, 1.3f, 1.0f)
        val restoreZ: ObjectAnimator =
            ObjectAnimator.ofFloat(FAB, View.TRANSLATION_Z, 1.3f, 1.0f)

        val scaleDownAnimatorSet = AnimatorSet()
        scaleDownAnimatorSet.playTogether(restore, restoreY, restoreZ)
        scaleDownAnimatorSet.duration = 300
        val completeAnimatorSet = AnimatorSet()
        completeAnimatorSet.playSequentially(scaleUpAnimatorSet, scaleDownAnimatorSet)
        completeAnimatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                fragment.makeFabVisible()
            }
        })
        completeAnimatorSet.start()
    }

    /**
     * Starts voice search, first running IAMOAuth2SDK's verification call when q accepts the
     * current user. The stored scope string is split on commas with trailing empty parts dropped,
     * so "a,b," gives a and b, and the contacts user photo scope is filtered out ignoring case; a
     * parsing exception is ignored. currentUser is dereferenced with !!, so having no user throws.
     */
    fun enhanceUserScopes() {
        val modifiedScopes = SessionCleaner.getScopes(this)
        val newScopesList = ArrayList<String>()
        try {
            val oldScopes = modifiedScopes.split(",".toRegex())
                    .dropLastWhile { it.isEmpty() }.toTypedArray()

            oldScopes.forEach { scope ->
                if (!scope.equals("zohocontacts.userphoto.READ", ignoreCase = true)) {
                    newScopesList.add(scope)
                }
            }
        } catch (e: Exception) { }

        val currentUser = ZohoAuthSDK.getInstance().getCurrentUser(context)
        val GCM_SENDER_ID = ZohoOneUtils.getGcmSenderId2()
        if (IAMOAuth2SDK.getInstance(context).q(currentUser!!)) {
            IAMOAuth2SDK.getInstance(context).e(SilentVerificationConfigs(
                    GCM_SENDER_ID,
                    viewModel.fCMToken),
                    currentUser, true, object : s_2() {
                        // Opens voice search, records scope_enhanced, and dismisses a newly
                        // created loading dialog.
                        override fun a(iamToken: x_2) {
                            onScopeEnhanced()
                            PreferenceStore.putBoolean(context, "scope_enhanced", true)
                            LoadingDialogFragment.newInstance(false).dismiss()
                        }

                        // Only the scope_already_enhanced error name, compared ignoring case,
                        // leads to voice search; every other error is dropped silently.
                        override fun b(errorCode: x_2) {
                            if ("scope_already_enhanced".equals(errorCode.c().name, ignoreCase = true)) {
                                onScopeEnhanced()
                                PreferenceStore.putBoolean(context, "scope_enhanced", true)
                            }
                        }
                    })
        } else {
            onScopeEnhanced()
        }
    }

    fun onScopeEnhanced() {
        ZohoOneUtils.openVoiceSearch(context)
    }

    /**
     * Fetches notifications only when online; the response arrives in onResponseRecieved, and no
     * request is made offline.
     */
    fun startup() {
        if (ZohoOneUtils.isNetworkAvailable(context)) {
            AdminRepository.getInstance().fetchNotifications(context, responseListener)
        }
    }

    /** Shows the what's-new sheet over the given screen. */
    private fun showWhatsNewDialog(activity: AppCompatActivity) {
        WhatsNewDialogFragment.create().show(activity.supportFragmentManager, WhatsNewDialogFragment::class.java.simpleName)
    }

    /**
     * Waits 500 ms, then withResumed suspends until the activity is resumed before showing the
     * dialog; lifecycleScope cancels the coroutine if the activity is destroyed first.
     */
    fun showWhatsNewDelayed() {
        lifecycleScope.launch {
            delay(500L)
            lifecycle.withResumed {
                showWhatsNewDialog(this@HomeActivity)
            }
        }
    }

    /**
     * The token arrives asynchronously. requestScopeEnhancement later in onPostCreate reads
     * viewModel.fCMToken without waiting for this listener. When offline no token is requested at
     * all, and only a "No internet connection" exception is recorded.
     */
    fun registerFcmToken(): Unit {
        if (ZohoOneUtils.isNetworkAvailable(context)) {
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task -> onFcmTokenResult(this, task) }
        } else {
            AppticsHelper.recordException(Throwable("No internet connection"))
        }
        return Unit
    }

    /**
     * Runs on an AsyncTask worker thread. Before the first sync completes a full sync starts;
     * afterwards a refresh runs unless refresh_for_app_update is set. The activity is passed in
     * both AppSync arguments.
     */
    fun runAppSync() {
        val b = this
        object : AsyncTask<Void, Void, Void?>() {
            override fun doInBackground(vararg voids: Void): Void? {
                if (!ZohoOneUtils.isSyncComplete(context)) {
                    AppSync(b, b).startSync()
                } else if (!PreferenceStore.getBoolean(b, "refresh_for_app_update", false)) {
                    AppSync(b, b).runSyncFor(AppSync.callingClass.REFRESH_APP)
                }
                return null
            }
        }.execute()
    }

    /**
     * Turns a Compose bar click into a content change: unknown screens map to NONE and are
     * ignored, and a second tap on the section already shown is ignored while the container holds
     * a fragment. Otherwise the screen and section are recorded (saved across recreation), the
     * dashboard is shown directly, and every other section goes through the admin panel position
     * LiveData.
     */
    fun onNavStateChanged(item: MainUIState) {
        val section = when (item.currentItemClicked) {
            ZONavScreen.users -> AdminPanelSection.USERS
            ZONavScreen.groups -> AdminPanelSection.GROUPS
            ZONavScreen.application -> AdminPanelSection.APPLICATIONS
            ZONavScreen.admins -> AdminPanelSection.ADMINS
            ZONavScreen.mdm -> AdminPanelSection.DEVICE_MANAGEMENT
            ZONavScreen.launcher -> AdminPanelSection.LAUNCHER
            ZONavScreen.dashboard -> AdminPanelSection.DASHBOARD
            ZONavScreen.approvals -> AdminPanelSection.APPROVALS
            else -> AdminPanelSection.NONE
        }

        if (section == AdminPanelSection.NONE) return
        if (section == selectedSection) {
            val currentFragment =
                supportFragmentManager.findFragmentById(R.id.vpContainer)
            if (currentFragment != null) return
            // Reached when the container is empty, so the same section can be opened again.
            selectedSection = AdminPanelSection.NONE
        }

        selectedSection = section
        viewModel.lastSelectedScreen = item.currentItemClicked
        viewModel.lastSelectedAdminSection = section
        when (section) {
            AdminPanelSection.DASHBOARD -> showContentFragment(
                DashboardNewFragment.newInstance(this),
                DashboardNewFragment::class.java.simpleName)

            else -> showAdminPanelSection(section)
        }
    }

    /**
     * repeatOnLifecycle stops collecting at onStop and starts again at onStart, so clicks are
     * handled only while the activity is started; each call launches another collector.
     */
    fun observeNavBarItems() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                composeViewModel.itemClickStateFlow.collect {
                    this@HomeActivity.onNavStateChanged(it)
                }
            }
        }
    }

    /**
     * Every click first asks any picture-in-picture window to close, then dispatches on the view
     * id. User, group, application and admins items post to the admin panel LiveData instead of
     * swapping fragments themselves.
     */
    override fun onClick(view: View) {
        sendClosePipBroadcast()
        when (view.id) {
            R.id.navigation_launcher,
            R.id.navigation_launcher_layout -> {
                showContentFragment(LauncherFragment(), LauncherFragment::class.java.simpleName)
            }

            R.id.navigation_dashboard,
            R.id.navigation_dashboard_layout -> showContentFragment(DashboardNewFragment.newInstance(this),
                DashboardNewFragment::class.java.simpleName)

            R.id.navigation_user,
            R.id.navigation_user_layout -> selectNavItem(view.id)
            R.id.navigation_group,
            R.id.navigation_group_layout -> selectNavItem(view.id)
            R.id.navigation_application,
            R.id.navigation_application_layout -> selectNavItem(view.id)
            R.id.navigation_admins,
            R.id.navigation_admins_layout -> selectNavItem(view.id)
            R.id.navigation_more,
            R.id.navigation_more_layout -> {
                val windowSize = IntArray(2)
                view.getLocationOnScreen(windowSize)
                callExtraFragmentAction(view)
            }

            R.id.add_quick_action,
            R.id.iv_quick_action -> {
                // Filled as x, y, width, height; for a button at (40, 900) sized 56 by 56 it is
                // [40, 900, 56, 56].
                val location = IntArray(4)
                view.getLocationOnScreen(location)
                location[2] = view.width
                location[3] = view.height
                showQuickActionMenu(location)
            }
            R.id.iv_notification_panel -> {
                AppticsHelper.logEventWithValue("LAUNCHER", "ADMIN_ACCESS_HOME")
                if (ZohoOneUtils.checkNetworkAndNotify(context, findViewById<View>(R.id.parent_layout))) {
                    startActivity(Intent(context, NotificationActivity::class.java))
                    if (ZohoOneUtils.isTablet(context)) {
                        ZohoOneUtils.overrideTransition(this, R.anim.slide_in_up, R.anim.stay, 0)
                    } else {
                        ZohoOneUtils.overrideTransition(this, R.anim.slide_in_left, R.anim.stay, 0)
                    }
                }
            }

            // The settings screen is started for REQUEST_CODE_7001, which onActivityResult answers
            // by reloading the profile photo.
            R.id.iv_user_image -> {
                val userProfileIntent = Intent(context, SettingsActivity::class.java)
                    .putExtra("callingClass", LauncherFragment::class.java.simpleName)
                startActivityForResult(userProfileIntent, Constants.REQUEST_CODE_7001)
                ZohoOneUtils.overrideTransition(this, R.anim.slide_out_down, R.anim.stay, 1)
            }

            // Same flow as openAdminPanelFromAction, except the sync warning toast is short.
            R.id.navigation_admin_layout -> {
                AppticsHelper.logEventWithValue("CLICKED_MORE", "ADMIN_ACCESS_HOME")
                if (ZohoOneUtils.isTablet(context)) {
                    showAdminPanelList(null)
                } else {
                    if (ZohoOneUtils.checkNetworkAndNotify(context, findViewById<View>(R.id.parent_layout))) {
                        if (ZohoOneUtils.isSyncComplete(context)) {
                            val mIntent = Intent(activity, AppsActivity::class.java)
                            mIntent.putExtra("default_fragment", 0)
                            mIntent.putExtra("last_selected_fragment", viewModel.lastSelectedFragment)
                            startActivity(mIntent)
                            ZohoOneUtils.overrideTransition(this, R.anim.slide_in_left, R.anim.slide_out_left, 0)
                        } else {
                            ToastUtils.showIconToast(this, R.drawable.toast_warning, R.color.error_container_color,
                                getString(R.string.android_zo_error_sync), Toast.LENGTH_SHORT)
                        }
                    }
                }
            }

            R.id.navigation_zia_search_layout,
            R.id.navigation_zia_search_user -> {
                AppticsHelper.logEventWithValue("CLICKED_SEARCH", "LAUNCHER")
                enhanceUserScopes()
            }
        }
    }

    /**
     * Posts the view model's data for the view id to adminPanelListener; the observer calls
     * showAdminPanel on the main thread. postValue dispatches later, and only the last of several
     * quick posts is delivered.
     */
    fun selectNavItem(viewId: Int) {
        adminPanelListViewModel.get_adminPanelListener().postValue(adminPanelListViewModel.getData(viewId))
    }

    /**
     * Posts the section's page position to adminPanelMobileListener, whose observer opens the
     * tagged panel page through showAdminPanelWithTag.
     */
    fun showAdminPanelSection(section: AdminPanelSection) {
        adminPanelListViewModel.get_adminPanelMobileListener().postValue(adminPanelListViewModel.getFragmentPos(section))
    }

    /**
     * Only tablets get the popup; of the ids it reports, only the launcher and device management
     * layouts are handled, and on phones the call does nothing.
     */
    fun callExtraFragmentAction(view: View) {
        if (ZohoOneUtils.isTablet(context)) {
            val customPopupWindow = CustomPopupWindow()
            val activity = this
            customPopupWindow.showExtraFragment(
                view,
                activity
            ) { id: Int ->
                when (id) {
                    R.id.layout_launcher -> {
                        activity.selectNavItem(id)
                    }

                    R.id.layout_mdm -> {
                        activity.selectNavItem(id)
                    }
                }
            }
        }
    }

    /**
     * Opens groups or apps on request from a fragment. Tablets revert the rail highlight and show
     * panel page 1 or 2; phones need network and a finished sync, then select the Compose tab,
     * which reaches onNavStateChanged through the click flow. Any other string is ignored.
     */
    override fun navigateTo(fragment: String) {
        if (fragment == "group_fragment") {
            if (ZohoOneUtils.isTablet(context)) {
                refreshSelectedNavIcon()
                showAdminPanel(1)
            } else {
                if (ZohoOneUtils.checkNetworkAndNotify(context, findViewById<View>(R.id.parent_layout))) {
                    if (ZohoOneUtils.isSyncComplete(context)) {
                        composeViewModel.onTabSelected(ZONavScreen.groups)
                    } else {
                        ToastUtils.showIconToast(this, R.drawable.toast_warning, R.color.error_container_color, getString(R.string.android_zo_error_sync), Toast.LENGTH_SHORT)
                    }
                }
            }
        } else if (fragment == "apps") {
            if (!ZohoOneUtils.isTablet(context)) {
                if (ZohoOneUtils.checkNetworkAndNotify(context, findViewById<View>(R.id.parent_layout))) {
                    if (ZohoOneUtils.isSyncComplete(context)) {
                        composeViewModel.onTabSelected(ZONavScreen.application)
                    } else {
                        ToastUtils.showIconToast(this, R.drawable.toast_warning, R.color.error_container_color,
                            getString(R.string.android_zo_error_sync), Toast.LENGTH_SHORT)
                    }
                }
            } else {
                refreshSelectedNavIcon()
                showAdminPanel(2)
            }
        }
    }

    fun init() {
        FAB = findViewById(R.id.add_quick_action)
        if (FAB != null) {
            // Posting waits for layout so the captured coordinates are final.
            FAB!!.post { captureFabPosition(this) }
        }
        // Throws if the layout has no add_quick_action, despite the null check above.
        FAB!!.setOnClickListener(this)
        if (ZohoOneUtils.isTablet(context)) {
            findViewById<View>(R.id.navigation_launcher_layout).setOnClickListener(this)
            findViewById<View>(R.id.navigation_dashboard_layout).setOnClickListener(this)

            if (!AccessPermissions.canViewDashboard(this)) {
                findViewById<View>(R.id.navigation_dashboard_layout).visibility = View.GONE
            }
            if (!AccessPermissions.canAccessAdminSection(this)) {
                findViewById<View>(R.id.iv_quick_action).visibility = View.GONE
            } else {
                findViewById<View>(R.id.iv_quick_action).visibility = View.VISIBLE
            }
            setupNavItemVisibility()
        } else {
            findViewById<View>(R.id.navigation_launcher).setOnClickListener(this)
            findViewById<View>(R.id.navigation_dashboard).setOnClickListener(this)
            if (!AccessPermissions.canViewDashboard(context)) {
                findViewById<View>(R.id.navigation_dashboard).visibility = View.GONE
                findViewById<View>(R.id.center_view_layout).visibility = View.INVISIBLE
            }
            if (!AccessPermissions.canAccessAdminSection(this)) {
                FAB?.visibility = View.GONE
            } else {
                // Overridden just below: on phones the search entry's final visibility depends
                // only on hasSearchAccess.
                findViewById<View>(R.id.navigation_zia_search_layout).visibility = View.INVISIBLE
            }
            // Light users never see the FAB, whatever their admin section access.
            if (AccessPermissions.isLightUserPresent(this)) {
                FAB?.visibility = View.GONE
            }

            if (AccessPermissions.hasSearchAccess(this)) {
                findViewById<View>(R.id.navigation_zia_search_layout).visibility = View.VISIBLE
            } else {
                findViewById<View>(R.id.navigation_zia_search_layout).visibility = View.INVISIBLE
            }
        }
        // Registered on both device kinds; updateNavVisibility then decides which of these views
        // stay visible.
        findViewById<View>(R.id.navigation_admin_layout).setOnClickListener(this)
        findViewById<View>(R.id.navigation_zia_search_layout).setOnClickListener(this)
        setupNavIcons()
        updateNavVisibility()
    }

    /**
     * Any sync other than PERSONALIZE sets the sync-complete flags, which the network and sync
     * checks in the open methods depend on; an already complete sync leaves them as they are.
     */
    override fun syncSuccess(syncData: Sync, message: String) {
        if (syncData != Sync.PERSONALIZE && !ZohoOneUtils.isSyncComplete(context)) {
            ZohoOneUtils.setSyncFlags(context, true)
        }
    }

    override fun syncFailure(syncData: Sync, message: String) {
        // Intentionally left blank.
    }

    fun showAdminCoachMark() {
        val selectedNavIcon = findViewById<View>(R.id.navigation_admin)
        // The !! throws if the layout has no navigation_admin view.
        showCoachMark(selectedNavIcon!!, CoachMark.ADMIN_PANEL)
    }

    /**
     * ADMIN_PANEL chains to the quick action coach mark for users who are not service admins;
     * QUICK_ACTION, the last mark of that chain, ends it. Every other mark throws
     * NotImplementedError, so none of them may be delivered here.
     */
    override fun onCoachMarkSelected(coachMark: CoachMark) {
        when (coachMark) {
            CoachMark.ADMIN_PANEL -> {
                val fab: View? = findViewById(R.id.add_quick_action)
                if (!Util.isCurrentUserServiceAdmin(context)) {
                    if (ZohoOneUtils.isTablet(this)) {
                        val quickActionButton: View = findViewById(R.id.iv_quick_action)
                        showCoachMark(quickActionButton, CoachMark.QUICK_ACTION)
                    } else {
                        // The !! throws on a phone layout without add_quick_action.
                        showCoachMark(fab!!, CoachMark.QUICK_ACTION)
                    }
                }
            }

            CoachMark.TAB_NAME -> {
                throw NotImplementedError()
            }

            CoachMark.APP_FILTER -> {
                throw NotImplementedError()
            }

            CoachMark.QUICK_ACTION -> {
            }

            CoachMark.SWIPE -> {
                throw NotImplementedError()
            }

            CoachMark.FILTER_DROP_DOWN -> {
                throw NotImplementedError()
            }

            CoachMark.BACK_ICON -> {
                throw NotImplementedError()
            }

            CoachMark.REQUEST_ACCESS -> {
                throw NotImplementedError()
            }
        }
    }

    /**
     * Every result is forwarded to the in-app update helper; only REQUEST_CODE_7001 also reloads
     * the photo.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == Constants.REQUEST_CODE_7001) {
            loadProfilePhoto()
        }
        AppticsInAppUpdates.doOnActivityResult(requestCode, resultCode)
    }

    /**
     * Stores enum names; onCreate turns them back with valueOf, which throws on a name the enum
     * does not contain.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("selected_section", selectedSection.name)
        viewModel.lastSelectedScreen?.let { outState.putString("selected_screen", it.name) }
    }

    /**
     * Landscape tablets never pop the back stack; they go straight to the double-back check.
     * Elsewhere a back-stack entry is popped first with the navigation layout shown again. Tablets
     * then require a second press within 2 seconds, except when launched from onboarding; phones
     * leave at once.
     */
    override fun onBackPressed() {
        if (ZohoOneUtils.isTabletLandscape(this)) {
            if (ZohoOneUtils.isTablet(context) && !viewModel.doubleBackToExitPressedOnce &&
                    PostSignInOnBoarding::class.java.simpleName != intent.getStringExtra("callingClass")
            ) {
                promptDoubleBackToExit()
                return
            }
            super.onBackPressed()
            return
        }
        val fragmentManager = supportFragmentManager
        if (fragmentManager.backStackEntryCount > 0) {
            binding.navigationLayout?.visibility = View.VISIBLE
            fragmentManager.popBackStack()
            return
        }
        if (ZohoOneUtils.isTablet(context) && !viewModel.doubleBackToExitPressedOnce &&
                PostSignInOnBoarding::class.java.simpleName != intent.getStringExtra("callingClass")
        ) {
            promptDoubleBackToExit()
            return
        }
        super.onBackPressed()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        ZohoOneUtils.noOp(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view models must exist before observeViewModels runs below and before onPostCreate
        // uses them.
        viewModel = ViewModelProvider(this).get(HomeActivityViewModel::class.java)
        adminPanelListViewModel = ViewModelProvider(this).get(AdminPanelListViewModel::class.java)
        userListViewModel = ViewModelProvider(this).get(UserListViewModel::class.java)

        binding = ActivityDashboardNewBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        WindowInsetsHelper.enableEdgeToEdgeForActivity(this)
        AppticsHelper.setAppticsUser(this)
        // Restoring the section and screen here lets initComposeNavigation reselect the same tab
        // after recreation.
        if (savedInstanceState != null) {
            savedInstanceState.getString("selected_section")?.let { section ->
                selectedSection = AdminPanelSection.valueOf(section)
            }
            savedInstanceState.getString("selected_screen")?.let { screenName ->
                viewModel.lastSelectedScreen = ZONavScreen.valueOf(screenName)
            }
        }
        observeViewModels()
        requestNotificationPermission()
    }

    /**
     * Steps run in this order: access banner, date ranges, click wiring in init, what's new, sync,
     * Compose navigation, notification fetch, token request, tablet header views, widget events,
     * deep-link action, scope enhancement and finally the onboarding launch page, which can
     * override the tab chosen earlier.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        AppContext.initialize(this.applicationContext)
        AppContext.initialize(application)

        // Users without admin home access see the migration screen.
        if (!AccessPermissions.canAccessAdminHome(this)) {
            val migrationBanner = MigrationBanner(this)
            migrationBanner.showMigrationScreen(this)
        }

        binding.navigationLayout?.visibility = View.VISIBLE
        PreferenceStore.putBoolean(this, "choose_org", false)

        // Skipped right after a fresh login.
        if (!PreferenceStore.getBoolean(this, "fresh_login", false))
            DateRangeManager.getInstance().applyRangeToWidgets(this, "")

        setupNavigationView()

        ZohoOneUtils.noOp(this)
        init()
        // Shown once per version: the build's version code must exceed the stored one, the
        // shown-to-user flag must be unset, and the Directory build never shows it.
        if (Util.getVersionCode(this) >
                PreferenceStore.getInt(this, "whats_new_content_shown", 0) &&
                !PreferenceStore.getBoolean(this, "whats_new_content_shown_to_user", false) &&
                Util.getApplicationId(this) != Util.ApplicationId.Directory
        ) {
            showWhatsNewDelayed()
        }
        runAppSync()
        initComposeNavigation()
        startup()

        viewModel.defaultNightMode = AppCompatDelegate.getDefaultNightMode()

        // Once the QUICK_ACTION coach mark flag is stored the announcement banner is shown on
        // every creation.
        if (PreferenceStore.getBoolean(this, CoachMark.QUICK_ACTION.name, false)) {
            val announcementBanner = AnnouncementBanner(this, true)
            announcementBanner.showZoholicsBanner()
        }

        registerFcmToken()

        if (ZohoOneUtils.isTablet(context)) {
            findViewById<View>(R.id.iv_user_image).setOnClickListener(this)
            findViewById<View>(R.id.iv_quick_action).setOnClickListener(this)
            findViewById<View>(R.id.iv_notification_panel).setOnClickListener(this)
            findViewById<View>(R.id.navigation_zia_search_user).setOnClickListener(this)

            // Only tablets load the header profile photo here; phones have no header wiring in
            // this method.
            refreshProfileImage()

            if (isSpecialLoginUser()) {
                findViewById<View>(R.id.iv_notification_panel).visibility = View.VISIBLE
                findViewById<View>(R.id.navigation_notification_layout).visibility = View.VISIBLE
            } else {
                findViewById<View>(R.id.iv_notification_panel).visibility = View.GONE
                findViewById<View>(R.id.navigation_notification_layout).visibility = View.GONE
            }
        }

        if (intent.hasExtra("callingClass")) {
            // Arriving from MainActivity opens the admin panel list in the container.
            if (intent.getStringExtra("callingClass") == MainActivity::class.java.simpleName) {
                showAdminPanelList(null)
            }
        }
        checkAppVersionAlert()

        // Logs which home widget opened the app when r() returns true and the app_widget extra is
        // present; any name other than the two listed is logged as the apps widget.
        if (IAMOAuth2SDK.getInstance(this).r() && intent.getStringExtra("app_widget") != null) {
            val widgetName = intent.getStringExtra("app_widget")
            when (widgetName) {
                "dashboard_location_widget" -> {
                    AppticsHelper.logEventWithValue(
                            "MOST_SIGN_IN_LOCATION_WIDGET_CLICKED",
                            "DASHBOARD_WIDGET"
                    )
                }

                "dashboard_signed_in_widget" -> {
                    AppticsHelper.logEventWithValue(
                            "MOST_SIGN_IN_WIDGET_CLICKED",
                            "DASHBOARD_WIDGET"
                    )
                }

                else -> {
                    AppticsHelper.logEventWithValue(
                            "MOST_SIGN_IN_APPS_WIDGET_CLICKED",
                            "DASHBOARD_WIDGET"
                    )
                }
            }
        }

        handleAppActionsIntent()
        requestScopeEnhancement()

        // On recreation the fragment manager may restore a quick action sheet or dialog, which is
        // dismissed here.
        if (savedInstanceState == null) {
            intent.getStringExtra("app_widget")
        } else {
            // The activity is being recreated
            dismissQuickActionSheet()
            intent.getStringExtra("app_widget")
        }

        if (intent.hasExtra("callingClass")) {
            val callingClass = intent.getStringExtra("callingClass")
            // LAUNCHER selects the Compose launcher tab, DASHBOARD swaps the container directly,
            // and any other LAUNCH_PAGE leaves the tab chosen by initComposeNavigation.
            if (callingClass == PostSignInOnBoarding::class.java.simpleName) {
                val launchPage = intent.getStringExtra("LAUNCH_PAGE")
                when {
                    launchPage == "LAUNCHER" -> {
                        viewModel.lastSelectedScreen = ZONavScreen.launcher
                        viewModel.lastSelectedAdminSection = AdminPanelSection.LAUNCHER
                        composeViewModel.onTabSelected(ZONavScreen.launcher)
                    }
                    launchPage == "DASHBOARD" -> {
                        showContentFragment(
                            DashboardNewFragment.newInstance(this@HomeActivity),
                            DashboardNewFragment::class.java.simpleName
                        )
                    }
                }
            }
        }
    }

    /**
     * Draws the outline bell when there are access requests, otherwise the plain bell tinted with
     * image_tint_color. A null body, or a layout without iv_notification_panel, raises a
     * NullPointerException that is ignored.
     */
    override fun onResponseRecieved(response: Response<*>) {
        val notificationResponse = response.body() as NotificationResponse?
        try {
            val bellIcon: ImageView = findViewById(R.id.iv_notification_panel)
            if (!Util.isListEmpty(notificationResponse!!.appAccountRequestAccesses)) {
                bellIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_notification_outline))
            } else {
                bellIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_notification))
                bellIcon.setColorFilter(context.resources.getColor(R.color.image_tint_color))
            }
        } catch (e: NullPointerException) {
            // Intentionally left blank.
        }
    }

    override fun onErrorRecieved() {
        // Intentionally left blank.
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before restarting so the new instance does not restart again; the
        // activity finishes and a fresh HomeActivity is started in its place.
        if (PreferenceStore.getBoolean(context, "app_refreshed", false)) {
            PreferenceStore.putBoolean(context, "app_refreshed", false)
            finish()
            val recreateIntent = Intent(this, HomeActivity::class.java)
            startActivity(recreateIntent)
        }
    }

    override fun isZohoOneUser() {
        // Intentionally left blank.
    }

    override fun onStop() {
        super.onStop()
        // Leaving the screen also asks any picture-in-picture window to close.
        sendClosePipBroadcast()
    }

    override fun isZohoUser() {
        // Intentionally left blank.
    }

    override fun isSubscriptionPaused() {
        // Intentionally left blank.
    }

    override fun isOrgInactive() {
        // Intentionally left blank.
    }

    override fun isExpired() {
        // Intentionally left blank.
    }

    override fun isInactiveUser() {
        // Intentionally left blank.
    }
}
