/*
 * Hosts the launcher screen as a ViewPager of up to three pages: personal apps, organisation apps
 * and an MDM page. The personal and organisation pages are AppsFragment instances seeded with
 * Gson-serialised tab lists from LauncherAppsViewModel, and later kept current through that
 * model's LiveData. onCreate obtains the view model and onCreateView binds the layout to it.
 * onViewCreated then creates or recovers the child fragments, wires the header, builds the pager
 * and may start a device sync through AppSync with this fragment as listener. syncSuccess and
 * syncFailure ask the view model to fetch apps, and the response observer ends loading, may start
 * the first coach mark and refreshes the floating button. A local "personalize_fetch" receiver and
 * the AppBus registration are tied to onResume and onPause, while PreferenceStore flags decide
 * which coach marks, syncs and refresh paths run.
 */
package com.zoho.zohoone.v4

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.gson.Gson
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.accounts.zohoaccounts.UserData
import com.zoho.accounts.zohoaccounts.s_2
import com.zoho.accounts.zohoaccounts.x_2
import com.zoho.accounts.zohoutil.coillib.ImageErrorCodes
import com.zoho.accounts.zohoutil.coillib.ImageLoadingLibrary
import com.zoho.welvevel.admin.ZohoAuthSDK
import com.zoho.welvevel.admin.listener.ResponseListener
import com.zoho.welvevel.admin.listener.Sync
import com.zoho.welvevel.admin.listener.SyncListener
import com.zoho.welvevel.admin.models.NotificationResponse
import com.zoho.welvevel.admin.utils.Constants
import com.zoho.welvevel.admin.utils.CrashReporting
import com.zoho.welvevel.admin.utils.Util
import com.zoho.zohoone.R
import com.zoho.zohoone.RequestAccess.RequestAccessActivity
import com.zoho.zohoone.RequestAccess.RequestAccessFragment
import com.zoho.zohoone.dashboard.Notification.NotificationActivity
import com.zoho.zohoone.databinding.ActivityLauncherDesignNewBinding
import com.zoho.zohoone.launcher.AddLauncherTabActivity
import com.zoho.zohoone.launcher.AddLauncherTabDialogFragment
import com.zoho.zohoone.launcher.AppsFragment
import com.zoho.zohoone.launcher.CoachMarkDialog
import com.zoho.zohoone.launcher.mdm.MDMFragment
import com.zoho.zohoone.settings.SettingsActivity
import com.zoho.zohoone.utils.AccessPermissions
import com.zoho.zohoone.utils.AppSync
import com.zoho.zohoone.utils.AppticsHelper
import com.zoho.zohoone.utils.ZohoOneUtils
import com.zoho.zohoone.v4.dashboard.HomeActivity
import com.zoho.zohoone.v4.launcher.LauncherAppsViewModel
import com.zoho.zohoone.views.LoadingDialogFragment
import app.admin.AdminRepository
import app.fcm.SilentVerificationConfigs
import app.util3.PreferenceStore
import net.AppBus
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zoho.zohoone.adapter.TabPagerAdapter
import search.SessionCleaner
import retrofit2.Response
import java.io.File

class LauncherFragment : Fragment(), View.OnClickListener, SyncListener, ResponseListener {


    /**
     * Built in setReceiver during onViewCreated, registered in onResume and unregistered in
     * onPause; it reacts only to the "personalize_fetch" action.
     */
    private var broadcastReceiver: BroadcastReceiver? = null
    /**
     * Holds the LocalBroadcastManager instance, not a receiver; it stays null until init runs, and
     * onResume and onPause check it before touching broadcastReceiver.
     */
    private var localBroadcastReceiver: LocalBroadcastManager? = null


    lateinit var binding: ActivityLauncherDesignNewBinding
    /**
     * Starts empty and is passed, with the sender id, into SilentVerificationConfigs in
     * enhanceScope.
     */
    var token = ""
    private var personalTabFragment: AppsFragment? = null
    /**
     * Starts as "" but onViewCreated overwrites it with the stored "deviceUDID" value, defaulting
     * to null; setupViewPager adds the MDM page only when it is non-null, so with no stored id the
     * pager has two pages.
     */
    private var udid: String? = ""
    private var orgTabFragment: AppsFragment? = null
    private var mdmFragment: MDMFragment? = null
    /**
     * Scoped to this fragment in onCreate; besides the tab LiveData it also holds the pager
     * adapter, which onClick and setTabCoachMark use to find the fragment on the current page.
     */
    lateinit var launcherAppsViewModel: LauncherAppsViewModel
    /**
     * Extra key read from the host activity's launch intent in onDestroy.
     */
    private val CALLED_FROM_DASHBOARD = "called_from_dashboard"
    /**
     * Read only by canShowTabCoachMark in this class.
     */
    private var isCoachMarkVisible = false

    /**
     * True only when the stored "logged_in_as" int is 5 or 6; a missing key reads as -1 and gives
     * false.
     */
    private fun canShowNotification(): Boolean {
        return PreferenceStore.getInt(context, "logged_in_as", -1) == 5 || PreferenceStore.getInt(
            context,
            "logged_in_as",
            -1
        ) == 6
    }


    /**
     * All four checks must pass: no tab coach mark marked visible, the admin panel coach mark
     * already shown, a non-empty launcher tab list from the repository (second argument true), and
     * the tab coach mark not yet shown.
     */
    private fun canShowTabCoachMark(): Boolean {
        return !isCoachMarkVisible && PreferenceStore.getBoolean(
            context,
            "launcher_admin_panel_coach_mark_shown", false
        ) && !Util.isListEmpty(AdminRepository.getInstance().getLauncherTabs2(context, true)) && !PreferenceStore.getBoolean(
            context,
            "launcher_tab_coach_mark_shown", false
        )
    }

    /**
     * Builds fresh personal and organisation AppsFragment instances, each flagged by "is_org_tab"
     * and given the view model's ordered tab list as JSON at this moment; later changes reach them
     * through setTabs in observeViews. It must run before setupViewPager, which adds these
     * references to the adapter.
     */
    private fun createFragments() {
        val bundle = Bundle()
        bundle.putBoolean("is_org_tab", false)
        bundle.putString(
            "tabs",
            Gson().toJson(launcherAppsViewModel.orderedMyTabs)
        )
        val fragment = AppsFragment()
        fragment.arguments = bundle
        personalTabFragment = fragment

        val orgBundle = Bundle()
        orgBundle.putBoolean("is_org_tab", true)
        orgBundle.putString(
            "tabs",
            Gson().toJson(launcherAppsViewModel.orderedOrgTabs)
        )
        val orgFragment = AppsFragment()
        orgFragment.arguments = orgBundle
        orgTabFragment = orgFragment

        mdmFragment = MDMFragment()
    }

    private fun enhanceScope() {
        val context: Context = requireContext()
        val scopes: String = SessionCleaner.getStoredScopes(context)
        val scopeList: MutableList<String> = ArrayList()
        try {
            val split =
                scopes.split(",".toRegex()).dropLastWhile { it.isEmpty() }
            for (scope in split) {
                if (!scope.equals("zohocontacts.userphoto.READ", ignoreCase = true)) {
                    scopeList.add(scope)
                }
            }
        } catch (e: Exception) {
        }
        val sdk = IAMOAuth2SDK.a
        val iamOAuth2SDK = sdk.a(context)
        val currentUsers = ZohoAuthSDK.getInstance().getCurrentUser(context)

        // The Boolean from q for the current user picks the branch: true sends the configs and
        // callback through e, false opens search at once.
        val isSilentVerification = iamOAuth2SDK.q(currentUsers)
        val cloudProjectID = ZohoOneUtils.getGcmSenderId2()

        if (isSilentVerification) {
            val iamOAuthSDK = sdk.a(context)
            // Combines the sender id from ZohoOneUtils with the token field.
            val silentVerificationConfigs = SilentVerificationConfigs(cloudProjectID, token)
            val currentUser2 = ZohoAuthSDK.getInstance().getCurrentUser(context)

            iamOAuthSDK.e(
                silentVerificationConfigs,
                currentUser2,
                true,
                object : s_2() {
                    // This callback opens search and stores "scope_enhanced" as true.
                    override fun a(result: x_2?) {
                        openZiaSearch()
                        PreferenceStore.putBoolean(this@LauncherFragment.context, "scope_enhanced", true)
                        LoadingDialogFragment.newInstance(false).dismiss()
                    }

                    // This callback opens search and stores the flag only when result.c()'s name
                    // equals "scope_already_enhanced" ignoring case; a null result or any other
                    // name does nothing here.
                    override fun b(result: x_2?) {
                        if ("scope_already_enhanced".equals(
                                result?.c()?.name,
                                true
                            )
                        ) {
                            openZiaSearch()
                            PreferenceStore.putBoolean(this@LauncherFragment.context, "scope_enhanced", true)
                        }
                    }
                })
        } else {
            openZiaSearch()
        }
    }

    /**
     * Reads through binding on each access, so it can only be used after onCreateView has assigned
     * binding.
     */
    val fab: ExtendedFloatingActionButton
        get() = binding.ivCreateTabFab


    /**
     * Observers use viewLifecycleOwner, so they detach with the view and are added again when init
     * runs for a new view.
     */
    private fun observeViews() {
        // On each apps response: re-enable pull-to-refresh, hide the loader, run the first coach
        // mark once when none of the three flags is set (then set "is_coachmark_shown" so it never
        // repeats), end refreshing and re-evaluate the button for the current page.
        launcherAppsViewModel.isMyAppsResponseReceived.observe(viewLifecycleOwner) {
            binding.swipeToRefresh.isEnabled = true
            stopLoading()
            if (!PreferenceStore.getBoolean(context, "is_coachmark_shown", false) && !PreferenceStore.getBoolean(context, "fresh_login_3_0", false) && !PreferenceStore.getBoolean(
                    context, "POST_SIGNIN_IN_GUIDE_SHOWN", false
                )
            ) {
                startCoachMark()
                PreferenceStore.putBoolean(context, "is_coachmark_shown", true)
            }
            binding.swipeToRefresh.isRefreshing = false
            setFab()
        }

        // The safe call skips the update when no personal fragment was created or recovered.
        launcherAppsViewModel.personalTab.observe(viewLifecycleOwner) {
            personalTabFragment?.setTabs(it)
            binding.swipeToRefresh.isRefreshing = false
        }
        launcherAppsViewModel.orgTab.observe(viewLifecycleOwner) {
            orgTabFragment?.setTabs(it)
        }
    }

    /**
     * On tablets the add-tab screen is a child dialog; on phones it is an activity started with
     * request code 100, whose result returns to onActivityResult and refetches apps on RESULT_OK
     * unless the code matches Constants.ERROR_CODE_PRIMARY.
     */
    private fun presentAddNewTab() {
        AppticsHelper.logEventWithValue(
            "CLICKED_ADD_TAB",
            "LAUNCHER"
        )
        if (ZohoOneUtils.isTabletLayout(context)) {
            val addLauncherTabDialogFragment = AddLauncherTabDialogFragment()
            addLauncherTabDialogFragment.show(childFragmentManager, "")
        } else {
            startActivityForResult(
                Intent(
                    context,
                    AddLauncherTabActivity::class.java
                ).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 100
            )
            ZohoOneUtils.overrideTransition(
                requireActivity(),
                R.anim.slide_in_up,
                R.anim.stay,
                0
            )
        }
    }

    /**
     * The tablet dialog is tagged with RequestAccessFragment's simple name, the tag
     * removeDialogSheetFragment looks up after a restore.
     */
    private fun presentRequestAccess() {
        AppticsHelper.logEventWithValue(
            "CLICKED_REQUEST_ACCESS",
            "LAUNCHER"
        )
        if (ZohoOneUtils.isTabletLayout(context)) {
            val fragment = RequestAccessFragment.newInstance()
            fragment?.show(
                childFragmentManager,
                RequestAccessFragment::class.java.simpleName
            )
        } else {
            startActivity(Intent(context, RequestAccessActivity::class.java))
        }
    }


    /**
     * Called only on restore from saved state; dismisses any request-access dialog the child
     * manager brought back.
     */
    private fun removeDialogSheetFragment() {
        val fragment = childFragmentManager.findFragmentByTag(
            RequestAccessFragment::class.java.simpleName
        )
        if (fragment != null) {
            val reqAccessFrag = fragment as RequestAccessFragment
            reqAccessFrag.dismiss()
        }
    }

    /**
     * Runs only while "zia_search_sdk_clear_db" is false. The flag is set only when the database
     * file existed and was deleted, so with no file the caches are cleared again on each call. Any
     * exception is recorded and leaves the flag unset.
     */
    private fun searchSdkClearDb() {
        if (!PreferenceStore.getBoolean(
                context,
                "zia_search_sdk_clear_db",
                false
            )
        ) {
            try {
                val file: File =
                    File(requireContext().getDatabasePath("ZohoSearchSDK.db").path)

                if (file.exists()) {
                    file.delete()
                    PreferenceStore.putBoolean(
                        context, "zia_search_sdk_clear_db", true
                    )
                }
                SessionCleaner.clearSearchCache()
                SessionCleaner.clearSearchIndex()
            } catch (e: Exception) {
                AppticsHelper.recordException(e)
            }
        }
    }

    /**
     * Used after a restore: with no child fragments it builds fresh ones; otherwise it recovers
     * the pager's fragments by their generated tags for positions 0 (personal) and 1
     * (organisation), a missing tag giving null. The MDM fragment is always newly created.
     */
    private fun setFragmentIfNull() {
        if (childFragmentManager.fragments.isEmpty()) {
            createFragments()
            return
        }
        val orgTag =
            ZohoOneUtils.makeFragmentName(binding.viewPager.id, 1)
        val personalTag =
            ZohoOneUtils.makeFragmentName(binding.viewPager.id, 0)
        orgTabFragment =
            childFragmentManager.findFragmentByTag(
                orgTag
            ) as AppsFragment?
        personalTabFragment =
            childFragmentManager.findFragmentByTag(
                personalTag
            ) as AppsFragment?
        mdmFragment = MDMFragment()

    }

    /**
     * Only builds the receiver; onResume registers it. The check matches canShowNotification,
     * except that the second lookup reads preferences through the activity.
     */
    private fun setReceiver() {

        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if ("personalize_fetch" == intent.action) {
                    if (PreferenceStore.getInt(
                            getContext(),
                            "logged_in_as",
                            -1
                        ) == 5 || PreferenceStore.getInt(
                            activity,
                            "logged_in_as",
                            -1
                        ) == 6
                    ) {
                        binding.ivNotificationPanel
                            .visibility = View.VISIBLE
                    } else {
                        binding.ivNotificationPanel
                            .visibility = View.GONE
                    }
                }
            }
        }

    }


    /**
     * Replaces the refresh listener set in init with one that first checks the network and shows a
     * notice on parent_layout, fetching apps only when the check passes. onViewCreated calls it
     * only when sync is complete and "refresh_for_app_update" is already true.
     */
    private fun setSwipeToRefresh() {
        binding.swipeToRefresh.setOnRefreshListener {
            if (ZohoOneUtils.checkNetworkAndNotify(
                    context,
                    requireView().findViewById(R.id.parent_layout)
                )
            ) {
                binding.swipeToRefresh.isRefreshing = true
                launcherAppsViewModel.fetchMyApps(requireContext())
            }
        }
    }


    /**
     * Finds out whether the current page is the organisation tab from its "is_org_tab" argument.
     * If the adapter is null or the page is not an AppsFragment, the exception is recorded and
     * isOrgTab stays false.
     */
    private fun setTabCoachMark() {
        var isOrgTab = false
        try {
            val item =
                launcherAppsViewModel.adapter?.getItem(binding.viewPager.currentItem)
            isOrgTab = (item as AppsFragment).requireArguments().getBoolean("is_org_tab")
        } catch (e: Exception) {
            AppticsHelper.recordException(e)
        }

        // When the condition holds, the shown flag is written before the coach mark appears, so it
        // is not offered again; the mark is anchored on the pager's parent view.
        if (!canShowTabCoachMark() && (!isOrgTab)) {
            PreferenceStore.putBoolean(context, "launcher_tab_coach_mark_shown", true)
            val view = binding.viewPager.parent as View
            ZohoOneUtils.showCoachMarkDefault(view, CoachMarkDialog.CoachMark.TAB_NAME,
                object : CoachMarkDialog.CoachMarkListener {
                    // Users without org super admin or admin permission get the request-access
                    // coach mark next; others get the host activity's admin coach mark.
                    override fun onCoachMarkSelected(coachMark: CoachMarkDialog.CoachMark) {
                        if (!AdminRepository.getInstance().getPersonalizePermission2(context)
                                .isOrgSuperAdminOrAdmin
                        ) {
                            setRequestAccessCoachMark()
                        } else {
                            (activity as HomeActivity?)!!.showAdminCoachMark()
                        }
                    }
                }, childFragmentManager)
        }
    }


    /**
     * With no current user the image is left as it is. A loaded bitmap is shown directly, while a
     * null bitmap or a failed fetch falls back to setErrorImage.
     */
    private fun setUserPhoto() {
        val currentUser: UserData? = ZohoAuthSDK.getInstance().getCurrentUser(context)
        if (currentUser != null) {
            currentUser.getPhoto(
                context,
                object : ImageLoadingLibrary.PhotoFetchCallback {
                    override fun photoFetchComplete(bitmap: Bitmap?, fromDiskCache: Boolean) {
                        if (bitmap != null) {
                            setBitMapImage(bitmap)
                        } else {
                            setErrorImage(currentUser)
                        }
                    }

                    override fun photoFetchFailed(error: ImageErrorCodes) {
                        setErrorImage(currentUser)
                    }
                })
        }
    }

    /**
     * Page order is personal (when present), then organisation, then MDM (when udid is non-null);
     * for example, with both fragments and a stored id, positions 0, 1 and 2. setFab and the
     * recovery tags assume personal sits at 0 and organisation at 1. Each page change re-evaluates
     * the button.
     */
    private fun setupViewPager(viewPager: ViewPager) {
        launcherAppsViewModel.adapter = TabPagerAdapter(childFragmentManager)
        if (personalTabFragment != null)
            launcherAppsViewModel.adapter?.addFragment(
                personalTabFragment,
                getString(R.string.common_zo_launcher_personal)
            )
        launcherAppsViewModel.adapter?.addFragment(
            orgTabFragment,
            getString(R.string.common_zo_launcher_organization)
        )
        if (this.udid != null)
            launcherAppsViewModel.adapter?.addFragment(
                mdmFragment,
                getString(R.string.common_zo_mdm)
            )
        viewPager.adapter = launcherAppsViewModel.adapter
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                setFab()
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }


    /**
     * Posting delays the coach mark until the pager has been laid out.
     */
    private fun startCoachMark() {
        binding.viewPager.post { this.setTabCoachMark() }
    }


    fun goToPersonalTab() {
        binding.viewPager.currentItem = 0
    }

    /**
     * Called from onViewCreated after the child fragments exist. On phones it wires the header:
     * the notification icon hides unless canShowNotification, and the search icon shows only when
     * the dashboard cannot be viewed, overriding the app check above.
     */
    fun init() {
        observeViews()
        setUserPhoto()
        if (Util.isZohoOneApp(context)) {
            binding.ivSearch.visibility = View.VISIBLE
        } else {
            binding.ivSearch
                .visibility = View.GONE
        }
        AppticsHelper.logEventWithValue(
            "VIEWED",
            "LAUNCHER"
        )
        // Must be set before onResume, which registers the receiver through it.
        this.localBroadcastReceiver = LocalBroadcastManager.getInstance(requireContext())
        if (!ZohoOneUtils.isTabletLayout(context)) {
            if (!canShowNotification()) {
                requireView().findViewById<View>(R.id.iv_notification_panel).visibility =
                    View.GONE
            }
            requireView().findViewById<View>(R.id.iv_user_image).setOnClickListener(this)
            requireView().findViewById<View>(R.id.iv_notification_panel)
                .setOnClickListener(this)
            requireView().findViewById<View>(R.id.search_admin_layout).visibility =
                View.VISIBLE
            if (!AccessPermissions.canViewDashboard(context)) {
                requireView().findViewById<View>(R.id.iv_search).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.iv_search).setOnClickListener(this)
            } else {
                requireView().findViewById<View>(R.id.iv_search).visibility = View.GONE
            }
        }

        // May be replaced later in onViewCreated by setSwipeToRefresh.
        binding.swipeToRefresh.setOnRefreshListener { refresh() }
        ZohoOneUtils.setRefreshColors(binding.swipeToRefresh, context)


        requireView().findViewById<View>(R.id.iv_create_tab_fab).setOnClickListener(this)

    }

    /**
     * Asks the host activity to enhance scopes; if the activity is not a HomeActivity or is null,
     * the cast throws and the local enhanceScope runs instead.
     */
    fun launchZiaSearch() {
        AppticsHelper.logEventWithValue(
            "CLICKED_SEARCH",
            "LAUNCHER"
        )
        try {
            (activity as HomeActivity?)!!.enhanceUserScopes()
        } catch (e: Exception) {
            enhanceScope()
        }
    }

    /**
     * The settings screen returns with Constants.ERROR_CODE_PRIMARY and always reloads the photo,
     * whatever the result code; any other request refetches apps only on RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == Constants.ERROR_CODE_PRIMARY) {
            setUserPhoto()
        } else if (resultCode == Activity.RESULT_OK) {
            launcherAppsViewModel.fetchMyApps(requireContext())
        }
    }

    /**
     * The search branch repeats the launchZiaSearch path; notifications open only when the network
     * check passes; the profile image opens settings with a request code that onActivityResult
     * handles.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_search -> {
                AppticsHelper.logEventWithValue(
                    "CLICKED_SEARCH",
                    "LAUNCHER"
                )
                try {
                    (activity as HomeActivity?)!!.enhanceUserScopes()
                } catch (e: Exception) {
                    enhanceScope()
                }
            }

            R.id.iv_notification_panel -> {
                AppticsHelper.logEventWithValue(
                    "LAUNCHER",
                    "ADMIN_ACCESS_HOME"
                )
                if (ZohoOneUtils.checkNetworkAndNotify(
                        context,
                        requireView().findViewById(R.id.parent_layout)
                    )
                ) {
                    startActivity(Intent(context, NotificationActivity::class.java))
                    ZohoOneUtils.overrideTransition(
                        requireActivity(),
                        R.anim.slide_in_left,
                        R.anim.slide_out_left,
                        0
                    )
                }
            }

            R.id.iv_user_image -> {
                startActivityForResult(
                    Intent(
                        context,
                        SettingsActivity::class.java
                    ).putExtra(
                        "callingClass",
                        LauncherFragment::class.java.simpleName
                    ), Constants.ERROR_CODE_PRIMARY
                )
                ZohoOneUtils.overrideTransition(
                    requireActivity(),
                    R.anim.slide_up_fade,
                    R.anim.stay,
                    0
                )
            }

            // Request access is offered when the repository holds no launcher apps at all or the
            // current page is the organisation tab; otherwise add-tab opens. For example, the
            // personal page with apps present opens add-tab.
            R.id.iv_create_tab_fab, R.id.empty_state -> {
                val fragment =
                    launcherAppsViewModel.adapter?.getItem(binding.viewPager.currentItem) as AppsFragment
                if (AdminRepository.getInstance().getLauncherApps(context).isEmpty()) {
                    presentRequestAccess()
                } else if (fragment.isOrgTab) {
                    presentRequestAccess()
                } else {
                    presentAddNewTab()
                }
            }
        }
    }

    /**
     * Obtained here so it exists before onCreateView binds it into the layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        launcherAppsViewModel = ViewModelProviders.of(this).get(LauncherAppsViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding =
            ActivityLauncherDesignNewBinding.inflate(inflater, container, false)
        // Giving the binding the view model and the view lifecycle owner lets layout expressions
        // follow the LiveData.
        binding.setLauncherViewModel(launcherAppsViewModel)
        binding.setLifecycleOwner(viewLifecycleOwner)
        return binding.root
    }

    /**
     * When the host was launched with "called_from_dashboard" set to true, a slide-down exit
     * transition is applied.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (requireActivity().intent.getBooleanExtra(CALLED_FROM_DASHBOARD, false)) {
            ZohoOneUtils.overrideTransition(
                requireActivity(),
                R.anim.stay,
                R.anim.slide_out_down,
                0
            )
        }
    }

    /**
     * Mirrors onResume: clears focus, leaves AppBus (recording any error) and unregisters the
     * local receiver.
     */
    override fun onPause() {
        super.onPause()
        view?.clearFocus()
        try {
            AppBus.getBus().unregister(this)
        } catch (e: Exception) {
            AppticsHelper.recordException(e)
        }
        if (localBroadcastReceiver != null)
            localBroadcastReceiver!!.unregisterReceiver(broadcastReceiver!!)
    }

    /**
     * Errors from the response listener are ignored.
     */
    override fun onErrorRecieved() {
    }

    /**
     * When the response body lists any app account access requests, the notification icon switches
     * to the outline drawable; a NullPointerException here is swallowed.
     */
    override fun onResponseRecieved(response: Response<*>) {
        val notificationResponse = response.body() as NotificationResponse?
        try {
            if (!Util.isListEmpty(notificationResponse?.appAccountRequestAccesses)) {
                requireView().findViewById<ImageView>(R.id.iv_notification_panel)
                    .setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.ic_notification_outline
                        )
                    )
            }
        } catch (ignore: NullPointerException) {
        }
    }

    /**
     * Registers the receiver for "personalize_fetch" only while resumed, then joins AppBus,
     * recording any error.
     */
    override fun onResume() {
        super.onResume()
        if (localBroadcastReceiver != null)
            localBroadcastReceiver!!.registerReceiver(broadcastReceiver!!, IntentFilter("personalize_fetch"))
        try {
            AppBus.getBus().register(this)
        } catch (e: java.lang.Exception) {
            AppticsHelper.recordException(e)
        }
    }

    /**
     * Order matters: fragments are created or recovered before setupViewPager adds them, udid is
     * read before the MDM page is decided, and the receiver is built before onResume registers it.
     * When sync is complete and no app-update refresh has run yet, a device sync starts with the
     * loader shown; its result comes back through syncSuccess or syncFailure.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) {
            createFragments()
        } else {
            removeDialogSheetFragment()
            setFragmentIfNull()
        }

        AppticsHelper.logEvent("HOME-LAUNCHER_VIEWED")
        udid = PreferenceStore.getString(context, "deviceUDID", null)
        init()
        // With nothing cached, the loader shows until the isMyAppsResponseReceived observer hides
        // it.
        if (AdminRepository.getInstance().getLauncherApps(context).isEmpty()) {
            setLoading()
        }

        launcherAppsViewModel.initializeLauncher(requireContext())
        setReceiver()
        val viewPager: ViewPager = binding.viewPager
        setupViewPager(viewPager)
        binding.tabs.setupWithViewPager(viewPager)
        if (ZohoOneUtils.isSyncComplete(context)) {
            if (!PreferenceStore.getBoolean(context, "refresh_for_app_update", false)) {
                AppSync(activity, this).syncDevices()
                setLoading()
            } else {
                setSwipeToRefresh()
            }
        }
    }

    /**
     * Ignored when detached or for PERSONALIZE. Otherwise it marks sync complete and sets
     * "refresh_for_app_update", so a later onViewCreated uses pull-to-refresh instead of another
     * automatic sync, then fetches apps.
     */
    override fun syncSuccess(syncData: Sync, message: String) {
        if (!isAdded) return
        if (syncData == Sync.PERSONALIZE) return
        if (!ZohoOneUtils.isSyncComplete(context)) {
            ZohoOneUtils.setSyncFlags(context, true)
        }
        if (!PreferenceStore.getBoolean(context, "refresh_for_app_update", false)) {
            PreferenceStore.putBoolean(context, "refresh_for_app_update", true)
        }
        launcherAppsViewModel.fetchMyApps(requireContext())
    }

    /**
     * Only a DEPARTMENT_APP_ACCOUNT failure still triggers a fetch; other failures do nothing
     * here.
     */
    override fun syncFailure(syncData: Sync, message: String) {
        if (syncData === Sync.DEPARTMENT_APP_ACCOUNT) {
            launcherAppsViewModel.fetchMyApps(requireContext())
        }
    }

    /**
     * The account-state callbacks below have no effect in this fragment.
     */
    override fun isOrgInactive() {}

    override fun isSubscriptionPaused() {}

    override fun isExpired() {}

    override fun isZohoOneUser() {
    }

    override fun isZohoUser() {
    }

    override fun isInactiveUser() {}

    /**
     * Exceptions from opening search are sent to crash reporting and not rethrown.
     */
    fun openZiaSearch() {
        try {
            SessionCleaner.openSearch()
        } catch (e: Exception) {
            CrashReporting.report(e)
        }
    }

    fun refresh() {
        launcherAppsViewModel.fetchMyApps(requireContext())
    }

    /**
     * A NullPointerException while setting the bitmap is recorded and not rethrown.
     */
    fun setBitMapImage(bitmap: Bitmap?) {
        try {
            binding.ivUserImage.setImageBitmap(bitmap)
        } catch (ignore: NullPointerException) {
            AppticsHelper.recordException(ignore)
        }
    }

    /**
     * The isAdded check matters because photo callbacks can arrive after detach, when
     * requireContext would throw. A user gets a text drawable built from their display name; null
     * gives the default avatar.
     */
    fun setErrorImage(userData: UserData?) {
        if (isAdded) {
            if (userData != null) {
                binding.ivUserImage
                    .setImageDrawable(
                        ZohoOneUtils.createTextDrawable(
                            requireContext(),
                            userData.displayName,
                            userData
                        )
                    )
            } else {
                binding.ivUserImage
                    .setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.profile_avatar
                        )
                    )
            }
        }
    }

    /**
     * Page 0 shows "add new tab" only when the personal list is non-null and non-empty. Page 1
     * hides the button when (permission non-null and org super admin) or the user is external; for
     * example, an internal non-super-admin sees "request access". Page 2 hides it, and any other
     * position leaves it unchanged.
     */
    fun setFab() {
        when (binding.viewPager.currentItem) {
            0 -> if (launcherAppsViewModel.personalTab.getValue() != null) {
                if (!launcherAppsViewModel.personalTab.getValue()!!
                        .isEmpty()
                ) {
                    fab.show()
                    fab.setText(getString(R.string.common_zo_add_new_tab))
                } else {
                    fab.hide()
                }
            } else {
                fab.hide()
            }

            1 -> {
                val personalizePermission =
                    AdminRepository.getInstance().getPersonalizePermission2(context)
                if (personalizePermission != null && personalizePermission.isOrgSuperAdmin || AdminRepository.getInstance()
                        .getPersonalizeUser2(context).userDetail.isExternalUser
                ) {
                    fab.hide()
                } else {
                    fab.show()
                    fab.setText(getString(R.string.common_zo_users_RequestAccess))
                }
            }

            2 -> fab.hide()
        }
    }

    fun setLoading() {
        ZohoOneUtils.showLoading(binding.loading)
    }

    /**
     * Switches to the organisation page first, then posts so the coach mark anchors on the button
     * after layout; on selection the admin coach mark follows only when canShowAdminPanel is true.
     */
    fun setRequestAccessCoachMark() {
        binding.viewPager.currentItem = 1
        fab.post {
            ZohoOneUtils.showCoachMarkDefault(
                fab,
                CoachMarkDialog.CoachMark.REQUEST_ACCESS,
                object : CoachMarkDialog.CoachMarkListener {
                    override fun onCoachMarkSelected(coachMark: CoachMarkDialog.CoachMark) {
                        if (launcherAppsViewModel.canShowAdminPanel) {
                            (activity as HomeActivity?)!!.showAdminCoachMark()
                        }
                    }
                },
                childFragmentManager
            )
        }
    }

    fun stopLoading() {
        ZohoOneUtils.hideLoading(binding.loading)
    }
}
