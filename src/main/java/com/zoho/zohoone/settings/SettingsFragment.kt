/*
 * Builds the settings screen: it shows or hides each row from permissions, preferences and the org
 * count, then sends each tap through onClick to a child screen. On tablet layouts that screen goes
 * into this fragment's settings_container through childFragmentManager; on phones it goes into the
 * activity's container through parentFragmentManager and the back stack. Logout runs as a chain:
 * the confirm dialog leads to onAlertDialogDoneClicked, which deletes the device token and
 * disables the views, and the FireBaseDeleteResponse on the bus then leads to
 * onDeleteFireBaseResponseRecieved, the SDK logout and a restart of MainActivity. Refresh and org
 * switch both run an AppSync with this fragment as listener and finish in syncSuccess or
 * syncFailure. Those two read the orgSwitch flag of the activity-scoped SettingFragmentViewModel,
 * which also carries app-lock results back through its fragmentResult LiveData.
 */
package com.zoho.zohoone.settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.squareup.otto.Subscribe
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.apptics.common.AppticsSettings
import com.zoho.apptics.common.AppticsTrackingState
import com.zoho.welvevel.admin.listener.LogoutListener
import com.zoho.welvevel.admin.listener.Sync
import com.zoho.welvevel.admin.listener.SyncListener
import com.zoho.welvevel.admin.models.ActivityListener
import com.zoho.welvevel.admin.models.FireBaseDeleteResponse
import com.zoho.zohoone.R
import com.zoho.zohoone.about.AboutFragment
import com.zoho.zohoone.announcement.AnnouncementFragment
import com.zoho.zohoone.applock.ApplockUtil
import com.zoho.zohoone.compose.model.MainComposeViewModel
import com.zoho.zohoone.groupdetail.NewAlertDialog
import com.zoho.zohoone.launcher.viewmodel.AlertViewModel
import com.zoho.zohoone.listener.AlertDialogClickListener
import com.zoho.zohoone.login.MainActivity
import com.zoho.zohoone.login.OrgSwitchDialog
import com.zoho.zohoone.login.OrgSwitchFragment
import com.zoho.zohoone.login.OrgSwitchViewModel
import com.zoho.zohoone.notification.NotificationFragment
import com.zoho.zohoone.onboarding.PostSignInOnBoarding
import com.zoho.zohoone.organizationinfo.OrganizationInfoFragment
import com.zoho.zohoone.termsofconditions.WebViewFragment
import com.zoho.zohoone.utils.AccessPermissions
import com.zoho.zohoone.utils.AppSync
import com.zoho.zohoone.utils.AppticsHelper
import com.zoho.zohoone.utils.Constants
import com.zoho.zohoone.utils.WindowInsetsHelper
import com.zoho.zohoone.utils.ZohoOneUtils
import com.zoho.zohoone.v4.LauncherFragment
import com.zoho.zohoone.v4.admin.AdminPanelListViewModel
import com.zoho.zohoone.views.LoadingDialogFragment
import com.zoho.zohoone.widget.DateRangeManager
import app.admin.AdminRepository
import app.settings.SettingsPresenter
import app.ui.popup.ToastUtils
import app.util3.PreferenceStore
import net.AppBus
import session.SessionCleaner
import java.io.Serializable
import kotlin.jvm.JvmStatic

/**
 * Implements the listener interfaces itself, so the same instance can be passed as the callback to
 * AlertViewModel, OrgSwitchViewModel, AppSync and the presenter, and gets every result back
 * through its own overrides.
 */
class SettingsFragment : Fragment(), View.OnClickListener, ISettingsView,
    OrgSwitchDialog.OrgSwitchListener, AlertDialogClickListener, SyncListener,
    LogoutListener, ActivityListener, Serializable {

    /**
     * Request code that onFragmentResult compares against, together with RESULT_OK, before it
     * reads org_id from the returned intent. If it ever equals Constants.SETTINGS_REQUEST_CODE,
     * the first branch takes the result and the else-if never runs.
     */
    private val org_switch_req_code = 1
    /**
     * Created and attached in init(), which runs from onViewCreated. Later calls use !!, so
     * onResume, the sync callbacks and onFragmentResult depend on init() having already run.
     */
    var settingsViewPresenter: ISettingsViewPresenter? = null
    /**
     * Activity-scoped and assigned in onCreate, so it outlives this fragment across recreation. It
     * holds the ProfilePicEdit instance, the orgSwitch flag read by the sync callbacks, and the
     * fragmentResult LiveData observed in onObservePermissions.
     */
    private lateinit var sharedViewModel: SettingFragmentViewModel
    /**
     * Activity-scoped org-switch model. Its orgSwitchListener is pointed at this instance before
     * OrgSwitchFragment opens, and again in onCreate after recreation, so onOrgSwitched reaches
     * the live fragment and not a destroyed one.
     */
    private lateinit var viewModel: OrgSwitchViewModel

    /**
     * Shows the given fragment in the given frame, using the same manager that
     * getMyFragmentManager picks for the layout. The four animations are enter, exit, pop-enter
     * and pop-exit, in that order. A null fragment throws at the replace call.
     */
    private fun attachFragment(frameLayout: FrameLayout, fragment: Fragment?) {
        val fragmentTransaction = getMyFragmentManager().beginTransaction()
        // The other fragments are removed in their own commits before this replace is committed,
        // so on phones only SettingsFragment and the new screen remain.
        removeAllOtherFragment()
        fragmentTransaction.setCustomAnimations(
            R.anim.slide_in_left,
            R.anim.slide_out_left,
            R.anim.slide_in_right_500,
            R.anim.slide_out_right_500
        )
        fragmentTransaction.replace(frameLayout.id, fragment!!)
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
        // On phones the screen covers settings, so the back stack lets Back return to it. On
        // tablets the pane sits beside the list, so replacing it adds no back entry.
        if (!ZohoOneUtils.isTabletLayout(requireContext())) {
            fragmentTransaction.addToBackStack(null)
        }
        fragmentTransaction.commit()

    }

    /**
     * Sends a local broadcast that reaches only receivers registered in this app process. It is
     * sent after the logout dialog opens and in onStop, unless the stop comes from a configuration
     * change.
     */
    private fun closeTour() {
        val intent = Intent("close_pip")
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)
    }

    /**
     * Hides the app-lock row on Chrome OS devices and shows it everywhere else. It runs at the end
     * of init(), so it overrides whatever visibility the layout gave the row.
     */
    private fun handlingAppLockVisibility(context: Context, appLock: RelativeLayout) {
        if (ZohoOneUtils.isChromeOsDevice(context)) {
            appLock.visibility = View.GONE
        } else {
            appLock.visibility = View.VISIBLE
        }
    }

    /**
     * Calls this fragment's own finish(), not the activity's, so what happens depends on
     * ZohoOneUtils.overrideTransition.
     */
    private fun onBackPressed() {
        finish()
    }

    /**
     * Each result posted to sharedViewModel.fragmentResult reaches onFragmentResult with its
     * request code, result code and intent. It is bound to viewLifecycleOwner, so the observer is
     * removed in onDestroyView and added again each time the view is created. An already-held
     * value is delivered again on re-observe.
     */
    private fun onObservePermissions() {
        sharedViewModel.fragmentResult.observe(viewLifecycleOwner, Observer {
            onFragmentResult(
                it.requestCode,
                it.resultCode,
                it.intent
            )
        })
    }

    /**
     * Runs only on phone layouts, where every screen shares parentFragmentManager with
     * SettingsFragment. Each fragment of another class is removed in a separate commit. On tablets
     * nothing is removed, because replace in the child pane already swaps the previous screen.
     */
    private fun removeAllOtherFragment() {
        if (!ZohoOneUtils.isTabletLayout(context)) {
            for (fragment in getMyFragmentManager().fragments) {
                if (fragment.javaClass != SettingsFragment::class.java) {
                    getMyFragmentManager().beginTransaction().remove(fragment).commit()
                }
            }
        }
    }

    /**
     * Called only from onCreate when saved state exists. It finds the NewAlertDialog by the
     * class-name tag that the logout branch of onClick uses, and dismisses it if present, so the
     * user has to open the prompt again after recreation.
     */
    private fun removeDialogSheetFragment() {
        val fragmentTag = NewAlertDialog::class.java.simpleName
        val fragment =
            requireActivity().getSupportFragmentManager().findFragmentByTag(fragmentTag) as NewAlertDialog?
        fragment?.dismiss()
    }

    /**
     * The row is shown and clickable only when the permission object exists and reports org super
     * admin or admin. A null permission hides the row the same way a plain user does.
     */
    private fun setAnnouncement() {
        val announcement = requireView().findViewById<RelativeLayout>(R.id.announcement)
        val permission =
            AdminRepository.getInstance().getPersonalizePermission2(requireContext())
        if (permission != null && permission.isOrgSuperAdminOrAdmin) {
            announcement.visibility = View.VISIBLE
            announcement.setOnClickListener(this)
        } else {
            announcement.visibility = View.GONE
        }
    }

    /**
     * Runs once per install, guarded by a stored flag. On the first run with the flag false, any
     * of the three WITH_PII tracking states leads to setAppticsUser, and every other state does
     * nothing. The flag is then set to true whatever the state was. For example,
     * ONLY_CRASH_TRACKING_WITH_PII sets the user once, and the next init() skips the whole block.
     */
    private fun setAppticsData() {
        if (!PreferenceStore.getBoolean(
                requireContext(),
                "apptics_pii_issue_fixed",
                false
            )
        ) {
            when (AppticsSettings.trackingStatus) {
                AppticsTrackingState.USAGE_AND_CRASH_TRACKING_WITH_PII,
                AppticsTrackingState.ONLY_USAGE_TRACKING_WITH_PII,
                AppticsTrackingState.ONLY_CRASH_TRACKING_WITH_PII -> {
                    AppticsHelper.setAppticsUser(activity)
                }

                else -> {
                }
            }
            PreferenceStore.putBoolean(
                requireContext(),
                "apptics_pii_issue_fixed",
                true
            )
        }
    }

    /**
     * Turns the stored THEME string into initial widget state, then wires both widgets. A missing
     * value defaults to FOLLOW_SYSTEM, and any unknown string is treated the same way. The rb_ ids
     * are used only as case labels here.
     */
    private fun setNightTheme() {
        val darkSwitch = requireView().findViewById<Switch>(R.id.dark_theme_switch)
        val deviceThemeCheckBox =
            requireView().findViewById<CheckBox>(R.id.device_theme_checkbox)

        val userSelectedTheme =
            PreferenceStore.getString(requireContext(), "THEME", "FOLLOW_SYSTEM")

        val themeResId = when (userSelectedTheme) {
            "FOLLOW_SYSTEM" -> {
                darkSwitch.isEnabled = false
                R.id.rb_follow_system
            }

            "DARK" -> {
                R.id.rb_dark_theme
            }

            "LIGHT" -> {
                R.id.rb_light_theme
            }

            else -> {
                // Handle unknown user-selected theme, fallback to "Follow System"
                R.id.rb_follow_system
            }
        }

        // LIGHT has no branch, so the switch and checkbox keep the state the layout gives them.
        // DARK checks the switch. FOLLOW_SYSTEM checks the checkbox and leaves the switch
        // disabled. Both are set before the listeners below are attached, so these initial values
        // write no preferences.
        when (themeResId) {
            R.id.rb_dark_theme -> {
                darkSwitch.isChecked = true
            }

            R.id.rb_follow_system -> {
                deviceThemeCheckBox.isChecked = true
                darkSwitch.isEnabled = false
            }
        }

        // Checking the box stores FOLLOW_SYSTEM and applies MODE_NIGHT_FOLLOW_SYSTEM. Unchecking
        // it always stores LIGHT and applies MODE_NIGHT_NO, even if the device was dark at the
        // time, and it enables the switch so the user can pick dark again.
        // setStatusBarAppearance(true) goes with the light choice.
        deviceThemeCheckBox.setOnClickListener(View.OnClickListener { clickedView ->
            val isFollowSystem = (clickedView as CheckBox).isChecked
            deviceThemeCheckBox.contentDescription =
                getString(R.string.common_acc_settings_follow_device_theme)
            if (isFollowSystem) {
                PreferenceStore.putString(
                    requireContext(),
                    "THEME",
                    "FOLLOW_SYSTEM"
                )
                AppCompatDelegate.setDefaultNightMode(
                    AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                )
                // The box is already checked when this line runs, so the switch listener's guard
                // ignores this change and does not overwrite THEME with LIGHT.
                darkSwitch.isChecked = false
                darkSwitch.isEnabled = false
            } else {
                AppticsSettings.setStatusBarAppearance(true)
                PreferenceStore.putString(
                    requireContext(),
                    "THEME",
                    "LIGHT"
                )
                AppCompatDelegate.setDefaultNightMode(
                    AppCompatDelegate.MODE_NIGHT_NO
                )
                darkSwitch.isEnabled = true
            }
        })


        // Acts only while the box is unchecked. Checked stores DARK with MODE_NIGHT_YES and
        // setStatusBarAppearance(false); unchecked stores LIGHT with MODE_NIGHT_NO and
        // setStatusBarAppearance(true). The stored preference and the applied mode are always
        // written together.
        darkSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (!deviceThemeCheckBox.isChecked) {
                if (isChecked) {
                    AppticsSettings.setStatusBarAppearance(false)
                    PreferenceStore.putString(
                        requireContext(),
                        "THEME",
                        "DARK"
                    )
                    AppCompatDelegate.setDefaultNightMode(
                        AppCompatDelegate.MODE_NIGHT_YES
                    )
                } else {
                    AppticsSettings.setStatusBarAppearance(true)
                    PreferenceStore.putString(
                        requireContext(),
                        "THEME",
                        "LIGHT"
                    )
                    AppCompatDelegate.setDefaultNightMode(
                        AppCompatDelegate.MODE_NIGHT_NO
                    )

                }
            }
        }
    }

    /**
     * Otto subscriber for String events, delivered only between onStart and onStop. It shows the
     * error, then enables parent_layout and every descendant again after a logout or org switch
     * disabled them. Views are touched only while the fragment is added.
     */
    @Subscribe
    fun errorResponseReceived(error: String?) {
        ToastUtils.showToast(requireActivity(), error)
        LoadingDialogFragment.newInstance(false).dismiss()
        if (isAdded) {
            setViewsEnabled(requireView().findViewById<View>(R.id.parent_layout), true)
            requireView().findViewById<View>(R.id.parent_layout)?.isEnabled = true
        }

    }

    /**
     * Picks the transition from the activity intent's callingClass extra. When the caller was
     * LauncherFragment it uses stay with slide_out_down; any other or missing caller gets
     * slide_in_right with slide_out_right.
     */
    fun finish() {
        if (requireActivity()
                .intent.getStringExtra("callingClass") == LauncherFragment::class.java.simpleName
        ) {
            ZohoOneUtils.overrideTransition(
                requireActivity(),
                R.anim.stay,
                R.anim.slide_out_down,
                1
            )
        } else {
            ZohoOneUtils.overrideTransition(
                requireActivity(),
                R.anim.slide_in_right,
                R.anim.slide_out_right,
                1
            )
        }
    }

    /**
     * Phone path. It needs the host activity to have a container view; a detached fragment or a
     * layout without that id throws on !!.
     */
    fun forMobile(fragment: Fragment?) {
        attachFragment(
            activity?.findViewById<FrameLayout>(R.id.container)!!,
            fragment
        )
    }

    /**
     * Tablet path. The pane is inside this fragment's own view, which matches childFragmentManager
     * from getMyFragmentManager.
     */
    fun forTablet(fragment: Fragment?) {
        attachFragment(
            requireView().findViewById(R.id.settings_container),
            fragment
        )
    }

    /**
     * These ISettingsView accessors give the presenter the views for the current user. Each looks
     * the view up through requireView, so calling one before onCreateView or after onDestroyView
     * throws.
     */
    override fun getCurrentUserImageView(): ImageView? {
        return requireView().findViewById(R.id.iv_owner_image)
    }

    override fun getCurrentUserMailTextView(): TextView {
        return requireView().findViewById(R.id.owner_mail)
    }

    override fun getCurrentUserNameTextView(): TextView {
        return requireView().findViewById(R.id.owner_name)
    }

    /**
     * The choice must match the frame used. The tablet pane lives in this fragment's view, so it
     * needs the child manager; the phone container belongs to the activity, so it needs the parent
     * manager.
     */
    fun getMyFragmentManager(): FragmentManager {
        if (ZohoOneUtils.isTabletLayout(requireContext())) {
            return childFragmentManager
        }
        return parentFragmentManager
    }

    /**
     * Returns the organization row for callers outside this method. It throws if the view is not
     * created yet.
     */
    fun getOrganizationLayout(): RelativeLayout {
        return requireView().findViewById(R.id.organization)

    }

    /**
     * Runs from onViewCreated after the result observer is registered. It creates and attaches a
     * new presenter, then sets each row's visibility and click handler. Because it runs again for
     * every new view, listeners are never carried over from an old view.
     */
    fun init() {
        val view = requireView()
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        toolbar.visibility = View.GONE
        val organizationSwitch = view.findViewById<View>(R.id.organization_switch)
        organizationSwitch?.setOnClickListener(this)
        settingsViewPresenter = SettingsPresenter()
        settingsViewPresenter!!.attachView(this)
        getCurrentUserImageView()?.setContentDescription(getString(R.string.common_acc_open_settings))
        if (arguments != null && !requireArguments().isEmpty()) {
            requireArguments().getString("callingClass")
        }

        val appLock = view.findViewById<RelativeLayout>(R.id.app_lock_layout)


        // The org-info row is only made visible and clickable here. Without the permission it
        // keeps its layout visibility and gets no listener.
        if (AccessPermissions.isOrgInfoVisible(requireContext())) {
            view.findViewById<View>(R.id.organization)?.let { abouts ->
                abouts.visibility = View.VISIBLE
                abouts.setOnClickListener(this)
            }
        }

        // With more than one org, the switch row is shown and clickable. The separator is shown
        // only when the organization row is visible too. For example, two orgs with org info
        // allowed show both rows and the line; two orgs without it show only the switch. A single
        // org leaves the switch row as the layout sets it.
        if (AdminRepository.getInstance().getAllOrgs2(activity).size > 1) {
            view.findViewById<View>(R.id.organization_switch)?.let { abouts ->
                abouts.visibility = View.VISIBLE
            }
            val organization = view.findViewById<View>(R.id.organization)
            if (organization != null && organization.visibility == View.VISIBLE) {
                view.findViewById<View>(R.id.line)?.visibility = View.VISIBLE

            }
            view.findViewById<View>(R.id.organization_switch)?.let { abouts ->
                abouts.setOnClickListener(this)
            }
        }

        // Notifications are hidden on the China domain, or when the stored is_user flag is true.
        // Otherwise the row is shown and routed to onClick.
        if (ZohoOneUtils.isChinaDomain(requireContext()) || PreferenceStore.getBoolean(
                requireContext(),
                "is_user",
                false
            )
        ) {
            view.findViewById<View>(R.id.notification_layout)?.let { abouts ->
                abouts.visibility = View.GONE
            }

        } else {
            view.findViewById<View>(R.id.notification_layout)?.let { abouts ->
                abouts.visibility = View.VISIBLE
                abouts.setOnClickListener(this)
            }

        }

        // Each of these rows routes to onClick. An id missing from the current layout is skipped
        // by the safe call. app_lock_switch is not in this list and reaches onClick only through
        // its checked-change listener.
        val viewIdsList = listOf(
            R.id.logout,
            R.id.about,
            R.id.feedback,
            R.id.refresh,
            R.id.privacy_and_security,
            R.id.terms_of_service,
            R.id.tv_app_lock,
            R.id.iv_owner_image
        )

        for (viewId in viewIdsList) {
            view.findViewById<View>(viewId)?.setOnClickListener(
                this
            )
        }

        // The tour opens PostSignInOnBoarding when any one of the three permissions holds.
        // Otherwise the listener is cleared, so tapping the row does nothing.
        if (AccessPermissions.isDashboardAvailable(context)
            || AccessPermissions.canChangeOtherUsers(context)
            || AccessPermissions.canViewApps(context)
        ) {
            val tour = view.findViewById<View>(R.id.tour)
            tour?.setOnClickListener { v: View? ->
                AppticsHelper.logEventWithValue("CLICKED_TOUR", "SETTINGS")
                startActivity(Intent(requireActivity(), PostSignInOnBoarding::class.java))
            }
        } else {
            val tour = view.findViewById<View>(R.id.tour)
            tour?.setOnClickListener(null)
        }

        if (settingsViewPresenter != null) {
            settingsViewPresenter!!.unregisterListeners()
        }

        // The close-account row and its separator are shown only when this Boolean from the SDK
        // call is true. Otherwise both keep their layout visibility and the row gets no click
        // handler.
        val mobileNumberEditText = view.findViewById<View>(R.id.close_account)
        val zohoAccounts =
            IAMOAuth2SDK.a.a(context).p()
        if (zohoAccounts) {
            mobileNumberEditText?.apply {
                visibility = View.VISIBLE
                setOnClickListener(this@SettingsFragment)
            }
            view.findViewById<View>(R.id.line_close)?.visibility = View.VISIBLE
        }

        setNightTheme()
        setAnnouncement()
        ZohoOneUtils.noOp(activity)
        // Tablets show this fragment's own toolbar with a title and make currentUser open the
        // profile pane. Phones keep it hidden, as already set at the top of init().
        if (ZohoOneUtils.isTabletLayout(requireContext())) {
            view.findViewById<TextView>(R.id.toolbar_title)?.text =
                getString(R.string.common_zo_settings)
            ZohoOneUtils.configureToolbar(toolbar, requireActivity() as AppCompatActivity?, false, true)
            toolbar.visibility = View.VISIBLE
            view.findViewById<View>(R.id.currentUser)?.setOnClickListener(this)
        } else {
            toolbar.visibility = View.GONE
        }

        // The switch is set from the stored lock state before its listener is attached. Its
        // listener forwards to onClick only when the new state differs from the stored one. For
        // example, with the lock off, a user toggle to true differs from false and opens the
        // enable prompt. Later code that sets isChecked back to the stored value, such as onResume
        // or onFragmentResult, matches and triggers nothing.
        val appLockSwitch = view.findViewById<Switch>(R.id.app_lock_switch)
        if (appLockSwitch != null) {
            appLockSwitch.isChecked = ApplockUtil.getInstance().isPasscodeLockEnabled()
            appLockSwitch.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked != ApplockUtil.getInstance().isPasscodeLockEnabled()) onClick(appLockSwitch)
            }
        }

        // Apptics PII tracking fix
        setAppticsData()
        handlingAppLockVisibility(requireActivity(), appLock)
    }


    /**
     * An expired state restarts the user activity with the expiry message from ZohoOneUtils.
     */
    override fun isExpired() {
        ZohoOneUtils.restartUserActivity(requireActivity(), ZohoOneUtils.getExpiredMessage(requireActivity()))
    }

    override fun isInactiveUser() {
        ZohoOneUtils.restartUserActivity(
            requireActivity(),
            getString(R.string.common_zo_users_msg_inactive_user, getString(R.string.iam_z_app_name))
        )
    }

    /**
     * An inactive org reuses the inactive-user message text.
     */
    override fun isOrgInactive() {
        ZohoOneUtils.restartUserActivity(
            requireActivity(),
            getString(R.string.common_zo_users_msg_inactive_user, getString(R.string.iam_z_app_name))
        )
    }

    /**
     * This is the only state that uses openUserActivity, and it passes a bundle with action
     * subscription_paused along with the message.
     */
    override fun isSubscriptionPaused() {
        val bundle = Bundle()
        bundle.putString("action", "subscription_paused")
        ZohoOneUtils.openUserActivity(
            requireActivity(), bundle,
            getString(
                R.string.common_zo_msg_subscription_paused,
                getString(R.string.iam_z_app_name)
            )
        )
    }

    /**
     * For a full user it starts a device sync with this fragment as listener, then enables the
     * view tree again.
     */
    override fun isZohoOneUser() {
        AppSync(requireActivity(), this).syncDevices()
        if (isAdded) {
            setViewsEnabled(requireView().findViewById<View>(R.id.parent_layout), true)
        }
        LoadingDialogFragment.newInstance(false).dismiss()
    }

    /**
     * The message is formatted from app name, base_url and app name again, in that order.
     */
    override fun isZohoUser() {
        ZohoOneUtils.restartUserActivity(
            requireActivity(),
            getString(
                R.string.android_zo_login_zoho_user_msg,
                getString(R.string.iam_z_app_name),
                getString(R.string.base_url),
                getString(R.string.iam_z_app_name)
            )
        )
    }

    /**
     * Nothing needs undoing on cancel, because views are disabled and the loader is shown only in
     * the done path.
     */
    override fun onAlertDialogCancelClicked() {
    }

    /**
     * Continues only when the network check passes and the SDK call returns true; otherwise it
     * shows the not-logged-in toast. A failure in clearSession is recorded and not rethrown, so
     * the token delete still runs. The views stay disabled until the bus delivers the delete
     * response or an error string.
     */
    override fun onAlertDialogDoneClicked(message: String) {
        if (ZohoOneUtils.checkNetworkAndNotify(
                requireActivity(),
                requireView().findViewById(
                    R.id.parent_layout
                )
            )
        ) {
            if (IAMOAuth2SDK.a.a(requireContext()).r()) {

                try {
                    SessionCleaner.clearSession(requireContext())

                } catch (e: Exception) {
                    AppticsHelper.recordException(e)
                }
                LoadingDialogFragment.newInstance(false, Gravity.CENTER)
                    .show(requireActivity().supportFragmentManager, "")
                AdminRepository.getInstance().deleteDeviceToken(
                    requireActivity(),
                    AdminRepository.getInstance().getPersonalizeUser2(requireContext())
                        .getUserDetail().zuid,
                    PreferenceStore.getString(requireActivity(), "fcm_token", "")
                )
                setViewsEnabled(requireView().findViewById<View>(R.id.parent_layout), false)
            } else {
                ToastUtils.showToast(
                    requireActivity(),
                    getString(R.string.android_zo_settings_not_loggedin_error)
                )
            }
        }
    }

    /**
     * One handler for every row wired in init(). Most branches log an event and check the network
     * first, then open a screen through forTablet or forMobile depending on the layout.
     */
    override fun onClick(v: View) {
        when (v.id) {
            // The listener is placed on the activity-scoped AlertViewModel before the dialog
            // shows, so Done lands in onAlertDialogDoneClicked. The dialog uses the same tag that
            // removeDialogSheetFragment looks for.
            R.id.logout -> {
                AppticsHelper.logEventWithValue("CLICKED_LOGOUT", "SETTINGS")
                if (ZohoOneUtils.checkNetworkAndNotify(
                        requireActivity(),
                        requireView().findViewById(
                            R.id.parent_layout
                        )
                    )
                ) {

                    val fragmentTag = NewAlertDialog::class.java.simpleName

                    NewAlertDialog.createDeleteDialog(
                        R.drawable.warning,
                        getString(R.string.common_zo_settings_alert_logout_title),
                        requireContext().getString(R.string.common_zo_cancel),
                        getString(R.string.common_zo_settings_sign_out),
                        null,
                        null
                    ).also {
                        ViewModelProvider(requireActivity()).get(
                            AlertViewModel::class.java
                        ).alertDialogClickListener = this
                        it.show(requireActivity().supportFragmentManager, fragmentTag)
                    }
                    closeTour()
                }
            }

            R.id.about -> {
                AppticsHelper.logEventWithValue("CLICKED_ABOUT", "SETTINGS")
                val aboutFragment = AboutFragment.newInstance()
                if (ZohoOneUtils.isTabletLayout(requireActivity())) {
                    forTablet(aboutFragment)
                } else {
                    forMobile(aboutFragment)
                }
            }

            // The new ProfilePicEdit is stored in the activity-scoped model, so the instance is
            // still reachable there after this fragment is recreated.
            R.id.iv_owner_image -> {
                AppticsHelper.logEvent("settings-CLICKED_PROFILE")
                sharedViewModel.profilePicEdit = ProfilePicEdit()
                if (ZohoOneUtils.isTabletLayout(requireContext())) {
                    forTablet(sharedViewModel.profilePicEdit)
                } else {
                    forMobile(sharedViewModel.profilePicEdit)
                }
            }

            R.id.organization -> {
                AppticsHelper.logEventWithValue("CLICKED_ORGANIZATION_INFO", "SETTINGS")
                if (ZohoOneUtils.checkNetworkAndNotify(
                        activity,
                        requireView().findViewById(R.id.parent_layout)
                    )
                ) {
                    val organizationFragment = OrganizationInfoFragment.newInstance()
                    if (ZohoOneUtils.isTabletLayout(requireContext())) {
                        forTablet(organizationFragment)
                    } else {
                        forMobile(organizationFragment)
                    }
                }
            }

            // The org count is checked again at tap time. The screen opens only with more than one
            // org, after choose_org is stored as true and this fragment is set as the switch
            // listener.
            R.id.organization_switch -> {
                if (ZohoOneUtils.checkNetworkAndNotify(
                        requireActivity(),
                        requireView().findViewById(
                            R.id.parent_layout
                        )
                    )
                ) {
                    if (AdminRepository.getInstance().getAllOrgs2(requireActivity()).size > 1) {
                        PreferenceStore.putBoolean(
                            requireContext(),
                            "choose_org",
                            true
                        )
                        val orgSwitchFragment = OrgSwitchFragment.newInstance(false)
                        viewModel.orgSwitchListener = this
                        if (ZohoOneUtils.isTabletLayout(requireContext())) {
                            forTablet(orgSwitchFragment)
                        } else {
                            forMobile(orgSwitchFragment)
                        }
                    }
                }
            }

            R.id.notification_layout -> {
                val notificationFragment =
                    NotificationFragment.newInstance()
                if (ZohoOneUtils.isTabletLayout(requireActivity())) {
                    forTablet(notificationFragment)
                } else {
                    forMobile(notificationFragment)
                }
                AppticsHelper.logEventWithValue("CLICKED_NOTIFICATION", "SETTINGS")
            }

            // On phones the activity toolbar and its title are set before the screen is pushed. On
            // tablets the pane opens with no toolbar change.
            R.id.close_account -> {
                AppticsHelper.logEventWithValue("CLICKED_CLOSE_ACCOUNT", "SETTINGS")
                val closeAccountFragment =
                    CloseAccountFragment.newInstance()
                if (ZohoOneUtils.isTabletLayout(requireActivity())) {
                    forTablet(closeAccountFragment)
                } else {
                    val toolbar = activity?.findViewById<Toolbar>(R.id.toolbar)
                    val toolbarTitle =
                        activity?.findViewById<TextView>(R.id.toolbar_title)
                    ZohoOneUtils.configureToolbar(toolbar, requireActivity() as AppCompatActivity?, true, false)
                    toolbarTitle?.text =
                        getString(R.string.android_zo_settings_close_account)
                    forMobile(closeAccountFragment)
                }
            }

            // On a secure device, the current stored lock state decides between the enable and
            // disable prompt, and the outcome returns through onFragmentResult. Without a device
            // lock the switch is forced off and an error toast is shown. Forcing it off fires the
            // listener only if it was on and the stored state is still off.
            R.id.tv_app_lock, R.id.app_lock_switch -> {
                AppticsHelper.logEvent("settings-APP_LOCK_TOGGLE_CLICKED")
                val appLockSwitch = requireView().findViewById<Switch>(R.id.app_lock_switch)
                if (ApplockUtil.getInstance().isDeviceSecure()) {
                    appLockSwitch.contentDescription = getString(R.string.common_acc_settings_app_lock)
                    if (!ApplockUtil.getInstance().isPasscodeLockEnabled()) {
                        ApplockUtil.getInstance().showEnableLockPrompt(requireActivity())
                    } else {
                        ApplockUtil.getInstance().showDisableLockPrompt(requireActivity())
                    }
                } else {
                    appLockSwitch.contentDescription = getString(R.string.common_acc_settings_app_lock)
                    requireView().findViewById<Switch>(R.id.app_lock_switch).isChecked = false
                    ToastUtils.showColorToast(
                        requireContext(),
                        R.color.error_container_color,
                        getString(R.string.android_zo_device_lock_disabled),
                        Toast.LENGTH_SHORT
                    )
                }
            }
            // Wired only on tablets in init(), so it always uses the pane.
            R.id.currentUser -> {
                sharedViewModel.profilePicEdit = ProfilePicEdit()
                forTablet(sharedViewModel.profilePicEdit)
            }

            // Asks the presenter to refresh user details; a null presenter skips this, but the
            // event is still logged.
            R.id.feedback -> {
                if (settingsViewPresenter != null) {
                    settingsViewPresenter!!.refreshUserDetails()
                }
                AppticsHelper.logEventWithValue("CLICKED_FEEDBACK", "SETTINGS")
            }

            // Logs the tap only.
            R.id.rate_us -> {
                AppticsHelper.logEventWithValue("CLICKED_RATE_US", "SETTINGS")

            }

            // Shows the loader, stores app_refreshed as true and starts a REFRESH_APP sync that
            // reports to syncSuccess or syncFailure. It also requests the home app accounts and
            // rebuilds the default navbar rows without waiting for the sync.
            R.id.refresh -> {
                AppticsHelper.logEventWithValue("CLICKED_REFRESH_APP", "SETTINGS")
                if (ZohoOneUtils.checkNetworkAndNotify(
                        requireActivity(),
                        requireView().findViewById(
                            R.id.parent_layout
                        )
                    )
                ) {
                    LoadingDialogFragment.newInstance(false, Gravity.CENTER)
                        .show(requireActivity().supportFragmentManager, "")
                    PreferenceStore.putBoolean(
                        requireContext(),
                        "app_refreshed",
                        true
                    )

                    AppSync(requireContext(), this).runSyncFor(
                        AppSync.callingClass.REFRESH_APP
                    )
                    AdminRepository.getInstance().fetchUserHomeAppAccounts(requireActivity(), null)
                    val adminPanelListViewModel =
                        ViewModelProvider(this).get(AdminPanelListViewModel::class.java)

                    // Both view models are scoped to this fragment, not the activity. The default
                    // navbar data is rebuilt from adminPanelListViewModel and written to the database.
                    val mainComposeViewModel: MainComposeViewModel
                    by viewModels()


                    mainComposeViewModel.populateToDB(
                        requireContext(),
                        mainComposeViewModel.getDefaultNavbarData(requireContext(), adminPanelListViewModel),
                        true
                    )
                }
            }

            // The same WebViewFragment handles both documents, picked by the key passed to
            // newInstance.
            R.id.privacy_and_security -> {

                AppticsHelper.logEventWithValue(
                    "CLICKED_PRIVACY_POLICY",
                    "PRIVACY_AND_SECURITY"
                )
                if (ZohoOneUtils.checkNetworkAndNotify(
                        requireContext(),
                        requireView().findViewById(
                            R.id.parent_layout
                        )
                    )
                ) {
                    val webViewFragment =
                        WebViewFragment.newInstance("PRIVACY_POLICY")
                    if (ZohoOneUtils.isTabletLayout(requireActivity())) {
                        forTablet(webViewFragment)
                    } else {
                        forMobile(webViewFragment)
                    }
                }
            }

            R.id.terms_of_service -> {
                AppticsHelper.logEventWithValue(
                    "CLICKED_TERMS_OF_SERVICE",
                    "PRIVACY_AND_SECURITY"
                )
                if (ZohoOneUtils.checkNetworkAndNotify(
                        requireActivity(),
                        requireView().findViewById(
                            R.id.parent_layout
                        )
                    )
                ) {
                    val webViewFragment =
                        WebViewFragment.newInstance("TERMS_OF_SERVICE")
                    if (ZohoOneUtils.isTabletLayout(requireActivity())) {
                        forTablet(webViewFragment)
                    } else {
                        forMobile(webViewFragment)
                    }
                }

            }

            // The row is clickable only for admins, as set up in setAnnouncement.
            R.id.announcement -> {
                AppticsHelper.logEventWithValue("banner_1", "SETTINGS")
                if (ZohoOneUtils.checkNetworkAndNotify(
                        requireContext(),
                        requireView().findViewById(
                            R.id.parent_layout
                        )
                    )
                ) {
                    val fragment = AnnouncementFragment.getInstance()
                    if (ZohoOneUtils.isTabletLayout(requireContext())) {
                        forTablet(fragment)
                    } else {
                        forMobile(fragment)
                    }
                }
            }
        }
    }

    /**
     * Both models come from the activity so they survive recreation. With saved state, the switch
     * listener is pointed at this new instance and the restored logout dialog is dismissed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedViewModel =
            ViewModelProvider(requireActivity()).get(SettingFragmentViewModel::class.java)
        viewModel = ViewModelProvider(requireActivity()).get(OrgSwitchViewModel::class.java)
        if (savedInstanceState != null) {
            viewModel.orgSwitchListener = this
            removeDialogSheetFragment()
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.activity_settings, container, false)
    }

    /**
     * Delivered on the bus after the FCM token delete finishes, and only while registered (between
     * onStart and onStop). It carries the logout on. If onLogoutFailed is called, the loader is
     * dismissed and the views disabled in onAlertDialogDoneClicked are enabled again.
     */
    @Subscribe
    fun onDeleteFireBaseResponseRecieved(fireBaseDeleteResponse: FireBaseDeleteResponse?) {
        AppticsHelper.removeAppticsUser(requireActivity())
        try {
            SessionCleaner.clearSession(requireContext())

        } catch (e: Exception) {
            AppticsHelper.recordException(e)
        }
        IAMOAuth2SDK.a.a(requireContext()).t(object :
            IAMOAuth2SDK.OnLogoutListener {
            override fun onLogoutFailed() {
                LoadingDialogFragment.newInstance(false).dismiss()
                if (isAdded) {
                    setViewsEnabled(requireView().findViewById<View>(R.id.parent_layout), true)
                }
            }

            override fun onLogoutSuccess() {
                LoadingDialogFragment.newInstance(false).dismiss()
                setViewsEnabled(requireView().findViewById<View>(R.id.parent_layout), true)

                ToastUtils.showIconToast(
                    requireContext(),
                    R.drawable.toast_smile,
                    R.color.success_toast_bg,
                    getString(R.string.common_zo_settings_success_logout),
                    Toast.LENGTH_SHORT
                )

                AdminRepository.getInstance().clearAll(requireContext())
                PreferenceStore.putBoolean(
                    requireContext(),
                    "user_logged_in",
                    false
                )
                val intent = Intent(requireContext(), MainActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
                finish()
            }
        })
    }

    /**
     * Every result goes first to ApplockUtil. In either callback a toast appears only on success,
     * and the switch is then reset to the stored lock state, which its listener treats as no
     * change. After that, an OK result with the org-switch code and a non-null intent must carry
     * org_id, or !! throws.
     */
    fun onFragmentResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val appLockSwitch = requireView().findViewById<Switch>(R.id.app_lock_switch)

        ApplockUtil.getInstance().onActivityResultHandled(requestCode, resultCode, object :
            ApplockUtil.EnableDisableResponse {
            override fun onEnableResult(isEnabled: Boolean) {
                if (isEnabled) {
                    AppticsHelper.logEvent("settings-APP_LOCK_ENABLED")
                    ToastUtils.showColorToast(
                        requireContext(),
                        R.color.success_toast_bg,
                        getString(R.string.common_zo_settings_appLock_enabled),
                        Toast.LENGTH_SHORT
                    )
                }
                appLockSwitch?.isChecked = ApplockUtil.getInstance().isPasscodeLockEnabled()
            }

            override fun onDisableResult(isDisabled: Boolean) {
                if (isDisabled) {
                    AppticsHelper.logEvent("settings-APP_LOCK_DISABLED")
                    ToastUtils.showColorToast(
                        requireContext(),
                        R.color.success_toast_bg,
                        getString(R.string.common_zo_settings_appLock_disabled),
                        Toast.LENGTH_SHORT
                    )
                }
                appLockSwitch?.isChecked = ApplockUtil.getInstance().isPasscodeLockEnabled()
            }
        })


        if (resultCode == Activity.RESULT_OK && requestCode == org_switch_req_code) {
            if (data != null) {
                val orgId = data.getStringExtra("org_id")
                onOrgSwitched(orgId!!)
            }
        } else if (requestCode == Constants.SETTINGS_REQUEST_CODE) {
            settingsViewPresenter!!.unregisterListeners()
        }
    }

    fun onLogoutErrorResponseReceived() {
    }


    fun onLogoutResponseReceived() {
        AppticsHelper.removeAppticsUser(requireActivity())
        IAMOAuth2SDK.a.a(requireContext()).t(object :
            IAMOAuth2SDK.OnLogoutListener {
            override fun onLogoutFailed() {
            }

            override fun onLogoutSuccess() {
                LoadingDialogFragment.newInstance(false).dismiss()
                setViewsEnabled(requireView().findViewById<View>(R.id.parent_layout), true)

                ToastUtils.showIconToast(
                    requireContext(),
                    R.drawable.toast_smile,
                    R.color.success_toast_bg,
                    getString(R.string.common_zo_settings_success_logout),
                    Toast.LENGTH_SHORT
                )

                AdminRepository.getInstance().clearAll(requireContext())
                PreferenceStore.putBoolean(
                    requireContext(),
                    "user_logged_in",
                    false
                )

                val dateRangeManager = DateRangeManager.getInstance()
                dateRangeManager.applyRangeToWidgets(requireContext(), "")

                val intent = Intent(requireContext(), MainActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
                finish()
            }
        })
    }


    /**
     * The home item runs onBackPressed, but the super result is still returned, so the item is not
     * reported as consumed here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Sets orgSwitch first, so the sync callbacks reload the current user instead of showing the
     * refresh toast. It stores the new org_id before startSync, then shows the loader and disables
     * views until a sync callback enables them again.
     */
    override fun onOrgSwitched(orgId: String) {
        sharedViewModel.orgSwitch =
            true
        PreferenceStore.putString(
            requireActivity(),
            "org_id",
            orgId
        )
        AppSync(requireContext(), this).startSync()
        LoadingDialogFragment.newInstance(false, Gravity.CENTER)
            .show(getMyFragmentManager(), "")
        if (isAdded) {
            setViewsEnabled(requireView().findViewById<View>(R.id.parent_layout), false)
        }
    }

    /**
     * Brings the switch back to the stored lock state after the user returns from a prompt or from
     * system settings.
     */
    override fun onResume() {
        super.onResume()
        val appLockSwitch = requireView().findViewById<Switch>(R.id.app_lock_switch)
        appLockSwitch?.isChecked = ApplockUtil.getInstance().isPasscodeLockEnabled()

        settingsViewPresenter!!.unregisterListeners()
    }

    /**
     * Registers for Otto events only while the fragment is started, so bus responses that arrive
     * while it is stopped are not delivered to it. Any exception from registering is swallowed.
     */
    override fun onStart() {
        super.onStart()
        try {
            AppBus.getBus().register(this)
        } catch (e: Exception) {
        }
    }

    /**
     * Rotation and other configuration changes keep the tour. Any other stop closes it.
     * Unregistering mirrors onStart, and its exceptions are swallowed too.
     */
    override fun onStop() {
        super.onStop()
        if (!requireActivity().isChangingConfigurations) {
            closeTour()
        }
        try {
            AppBus.getBus().unregister(this)
        } catch (e: Exception) {
        }
    }

    /**
     * Edge-to-edge setup comes first, then the result observer, then init(), which needs the view
     * that is now created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(WindowInsetsHelper) { this@SettingsFragment.enableEdgeToEdgeForFragment() }
        onObservePermissions()
        init()
    }

    /**
     * Enables views again in every case. During an org switch, a DEPARTMENT_APP_ACCOUNT failure
     * still reloads the current user and shows no toast. Any other failure, or any failure outside
     * an org switch, shows the refresh-failed toast.
     */
    override fun syncFailure(syncData: Sync, message: String) {
        LoadingDialogFragment.newInstance(false).dismiss()
        setViewsEnabled(requireView().findViewById<View>(R.id.parent_layout), true)
        if (sharedViewModel.orgSwitch) {
            if (syncData == Sync.DEPARTMENT_APP_ACCOUNT) {
                settingsViewPresenter!!.loadCurrentUser()
                return
            }
        }
        ToastUtils.showIconToast(
            requireActivity(),
            R.drawable.toast_sad,
            R.color.error_container_color,
            getString(R.string.android_zo_settings_refresh_failed),
            Toast.LENGTH_SHORT
        )
    }

    /**
     * Enables the view tree again, then either reloads the current user after an org switch or
     * shows the refresh-success toast. orgSwitch is read but not reset here.
     */
    override fun syncSuccess(syncData: Sync, message: String) {
        LoadingDialogFragment.newInstance(false).dismiss()
        if (isAdded) {
            requireView().findViewById<View>(R.id.parent_layout)?.isEnabled = true
            setViewsEnabled(requireView().findViewById<View>(R.id.parent_layout), true)
        }

        if (sharedViewModel.orgSwitch) {
            settingsViewPresenter!!.loadCurrentUser()
        } else {
            if (isAdded) {
                ToastUtils.showIconToast(
                    requireActivity(),
                    R.drawable.toast_smile,
                    R.color.success_toast_bg,
                    getString(R.string.android_zo_settings_refresh_success),
                    Toast.LENGTH_SHORT
                )
            }
        }
    }

    /**
     * This screen supplies no bottom app bar, layout or FAB, so each of these three getters
     * returns null.
     */
    override fun getBottomAppBar(): BottomAppBar? {
        return null
    }

    override fun getBottomAppBarLayout(): CoordinatorLayout? {
        return null
    }

    override fun getFab(): FloatingActionButton? {
        return null
    }

    override fun onDismissed() {

    }

    fun setHomeScreenPreference() {

    }

    companion object {
        /**
         * Depth-first: it sets the view first, then recurses into each child, so the whole subtree
         * ends up in one state. For example, parent_layout holding one row that contains a
         * TextView takes three calls. A plain View stops the recursion.
         */
        fun setViewsEnabled(view: View, enabled: Boolean) {
            view.isEnabled = enabled
            if (view is ViewGroup) {
                val group = view
                for (i in 0 until group.childCount) {
                    val child = group.getChildAt(i)
                    setViewsEnabled(child, enabled)
                }
            }
        }

        /**
         * Every call, including newInstance, returns a new SettingsFragment.
         */
        fun getInstance(): SettingsFragment {
            return SettingsFragment()
        }

        @JvmStatic
        fun newInstance(): SettingsFragment {
            return getInstance()
        }
    }


}
