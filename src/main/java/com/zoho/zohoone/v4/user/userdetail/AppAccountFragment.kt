/*
 * Shows the app accounts of the user held in the activity-scoped UserDetailViewModel and lets an
 * admin assign or change them. When the user detail arrives, changeData sets up the list, shows
 * any cached accounts through mergeCachedData and asks AdminRepository to fetch fresh ones.
 * Results come back as Otto bus events to the @Subscribe handlers, which feed mergeCachedData,
 * then setAppAccountAdapter and formAppAccountData, before the sorted list reaches the adapter.
 * The appAccounts field, viewModel.appAccounts and viewModel.userDetailTable hold the same
 * filtered list. The bus is registered only between onResume and onPause, so responses reach this
 * fragment only while it is resumed.
 */
package com.zoho.zohoone.v4.user.userdetail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.google.gson.Gson
import com.squareup.otto.Subscribe
import com.zoho.welvevel.admin.models.AppAccountPendingUserResponse
import com.zoho.welvevel.admin.models.AppAccountResponse
import com.zoho.welvevel.admin.models.AppMember
import com.zoho.welvevel.admin.models.AppProfiles
import com.zoho.welvevel.admin.models.AppRoles
import com.zoho.welvevel.admin.models.ProfileResponse
import com.zoho.welvevel.admin.models.RoleResponse
import com.zoho.welvevel.admin.models.UserAppAccount
import com.zoho.welvevel.admin.utils.Util
import com.zoho.zohoone.R
import com.zoho.zohoone.EmptyView
import com.zoho.zohoone.assignapp.AssignAppActivity
import com.zoho.zohoone.databinding.FragmentAppAccountBinding
import com.zoho.zohoone.listener.CommonListener
import com.zoho.zohoone.listener.ListClickListener
import com.zoho.zohoone.listener.TabTitleListener
import com.zoho.zohoone.userdetail.AppAccountBottomSheetFragment
import com.zoho.zohoone.utils.AccessPermissions
import com.zoho.zohoone.utils.AppticsHelper
import com.zoho.zohoone.utils.ZohoOneUtils
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult as StartActivityContract
import net.AppBus
import net.ErrorResponse
import app.admin.AdminRepository
import app.ui.popup.ToastUtils
import com.zoho.zohoone.adapter.AppAccountAdapter
import java.util.Collections

/**
 * Gets clicks on the add_app view through OnClickListener and long presses on rows from the
 * adapter through ListClickListener. CommonListener.onSuccess is called by the account bottom
 * sheet after one of its actions.
 */
class AppAccountFragment : Fragment(), View.OnClickListener, ListClickListener,
    CommonListener {

    /**
     * Set in onCreateView, so any method that touches views needs that step to have run first.
     */
    lateinit var binding: FragmentAppAccountBinding
    private var appAccountAdapter: AppAccountAdapter? = null
    lateinit var viewModel: UserDetailViewModel
    /**
     * Null until the first merge. mergeCachedData replaces it with a filtered copy, and
     * setAppAccountAdapter then replaces it with formAppAccountData's list and sorts that list in
     * place.
     */
    var appAccounts: List<UserAppAccount>? = null
    private lateinit var scrollListener: RecyclerView.OnScrollListener
    private var tabListener: TabTitleListener? = null
    val ADD_APP_REQ_CODE = 123

    /**
     * Registered while the fragment is being constructed, as the activity result API requires.
     * Only RESULT_OK from the assign screen triggers a reload; any other result code leaves the
     * list as it is.
     */
    val addApp: ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityContract()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                refreshData()
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On tablet layouts the root gets the surface container colour as its background.
        if (ZohoOneUtils.isTabletLayout(context)) {
            view.findViewById<View>(R.id.parent_layout)
                .setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.surface_container_color
                    )
                )
        }
        // The observers use viewLifecycleOwner, which exists only once the view has been created,
        // so they are added here.
        addObserver()
    }

    private fun addObserver() {
        // Each emission shows the loader. Only a non-null header goes on to build the list and
        // fetch; a null header leaves the loader showing.
        viewModel.userDetailData.observe(viewLifecycleOwner) { header ->
            setLoading()
            if (header != null) {
                changeData()
            }
        }
        // Any refresh signal from the view model reloads the accounts, following the same network
        // check as pull-to-refresh.
        viewModel.refreshAppAccounts.observe(viewLifecycleOwner) {
            refreshData()
        }
    }

    /**
     * Cached accounts from the view model are shown first, and a network fetch follows. Without
     * the apps permission, neither the list nor the fetch is set up.
     */
    private fun changeData() {
        if (AccessPermissions.canAccessApps(context)) {
            setRecyclerView(requireView())
            if (viewModel.appAccounts != null) {
                mergeCachedData(viewModel.appAccounts)
            }
            if (ZohoOneUtils.checkNetworkAndNotify(
                    context,
                    requireView().findViewById(R.id.parent_layout)
                )
            ) {
                if (appAccounts?.isEmpty() == true || appAccounts == null) {
                    setLoading()
                }

                fetchAppAccounts()
            } else {
                // Offline, the empty view replaces the list, including any cached accounts merged
                // just above.
                displayAppView(false)
            }
        } else {
            // No-permission state: pull-to-refresh is turned off, and the empty view shows the
            // no-permission image and title without an action button.
            binding.appAccountSwipeRefresh.isEnabled = false
            binding.noAppAccountView.setEmptyViewHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
            binding.noAppAccountView.setEmptyViewTextMarginTop(8)
            binding.noAppAccountView.setImage(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.applications_no_permission_icon
                )
            )
            binding.noAppAccountView.setTitle(getString(R.string.common_zo_apps_no_permission_view_apps))
            binding.noAppAccountView.setActionButtonVisisbility(View.GONE)
            binding.noAppAccountView.visibility = View.VISIBLE
            binding.noAppAccountView.contentDescription =
                getString(R.string.common_acc_user_detail_apps_empty)
        }
    }

    /**
     * Builds a new adapter from the current appAccounts on every call, and changeData calls this
     * for each non-null header.
     */
    private fun setRecyclerView(root: View) {
        val itemAnimator = binding.appAccount.itemAnimator
        // A change duration of zero makes rows redrawn by notifyItemChanged in the role and
        // profile handlers update without a cross-fade.
        itemAnimator!!.setChangeDuration(0L)
        val linearLayoutManager = LinearLayoutManager(context)
        // An orientation of 1 is RecyclerView.VERTICAL.
        linearLayoutManager.setOrientation(1)
        binding.appAccount.layoutManager = linearLayoutManager
        appAccountAdapter = AppAccountAdapter(
            context, appAccounts,
            viewModel.userDetail, viewModel.isPendingUser, this
        )
        binding.appAccount.adapter = appAccountAdapter
        ZohoOneUtils.setRefreshColors(binding.appAccountSwipeRefresh, context)
        // Offline, the spinner is stopped at once. Otherwise it keeps spinning until
        // setAppAccountAdapter or the ErrorResponse handler stops it.
        binding.appAccountSwipeRefresh.setOnRefreshListener {
            if (ZohoOneUtils.checkNetworkAndNotify(
                    context,
                    root.findViewById(R.id.parent_layout)
                )
            ) {
                fetchAppAccounts()
            } else {
                binding.appAccountSwipeRefresh.setRefreshing(false)
            }
        }
        addListener()
    }

    fun addListener() {
        // Turns the vertical scroll distance into a motion layout progress between 0 and 1 over a
        // 500 px span. For example, a running total of 250 sends 0.5.
        scrollListener = object : RecyclerView.OnScrollListener() {
            private var scrolledDistance = 0
            private var thresholdDistance = 500

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                scrolledDistance += dy
                // Sends progress only when the ratio is inside 0..1. A jump from 400 by 300 gives
                // 700 and a ratio of 1.4, so nothing is sent for that step.
                if ((scrolledDistance.toFloat() / thresholdDistance) in 0.0..1.0) {
                    viewModel.updateMotionLayoutProgress(scrolledDistance.toFloat() / thresholdDistance)
                }
                // Clamping keeps the counter within 0..500, so reversing direction changes
                // progress at once. After the 700 case the counter is 500, and scrolling up by 100
                // sends 0.8.
                if (scrolledDistance <= 0) scrolledDistance = 0
                else if (scrolledDistance >= thresholdDistance) scrolledDistance =
                    thresholdDistance
            }
        }
        binding.appAccount.addOnScrollListener(scrollListener)
    }

    /**
     * true shows the list and may show the parent's FAB. false shows the empty view and hides the
     * FAB. Exceptions are recorded, not thrown; for example, the cast below throws
     * ClassCastException when the parent is a different fragment type.
     */
    private fun displayAppView(display: Boolean) {
        try {
            if (display) {
                binding.appAccountView.visibility = View.VISIBLE
                binding.noAppAccountView.visibility = View.GONE
                setFabVisibility()

            } else {
                binding.noAppAccountView.visibility = View.VISIBLE
                binding.noAppAccountView.setEmptyViewHeight(ViewGroup.LayoutParams.WRAP_CONTENT)

                // The empty view's action button starts the same add-app flow as the add_app view.
                binding.noAppAccountView.emptyStateListener = object : EmptyView.EmptyStateListener {
            override fun onClick(view: View) {
                    addApp()
                }
        }
                // The nullable cast gives null when there is no parent fragment, and the FAB step
                // is then skipped.
                val fragment = parentFragment as UserDetailFragment?
                fragment?.fab()?.visibility = View.GONE
                binding.appAccountView.visibility = View.GONE
                // Admins who cannot create app members get a "cannot be assigned" state with no
                // action button. The others get the add button.
                if (!AccessPermissions.canCreateApplicationMembers(context)) {
                    binding.noAppAccountView.setActionButtonVisisbility(View.GONE)
                    binding.noAppAccountView.setEmptyViewTextMarginTop(8)
                    binding.noAppAccountView.setImage(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.applications_no_permission_icon
                        )
                    )
                    binding.noAppAccountView.setTitle(getString(R.string.common_zo_apps_cannot_be_assigned))
                    binding.noAppAccountView.contentDescription =
                        getString(R.string.common_zo_apps_cannot_be_assigned)

                } else {
                    binding.noAppAccountView.setActionButtonVisisbility(View.VISIBLE)

                }
            }
        } catch (e: Exception) {
            AppticsHelper.recordException(e)
        }
    }

    /**
     * This only ever shows the FAB; hiding it is done in displayAppView(false).
     */
    private fun setFabVisibility() {
        if (AccessPermissions.canCreateApplicationMembers(context)) {
            val fragment = parentFragment as UserDetailFragment?
            fragment?.fab()?.visibility = View.VISIBLE
        }
    }

    private fun mergeCachedData(appAccounts: List<UserAppAccount>?) {
        // The view model gets a table (keeping the detail on screen) before the filtered list is
        // written back. With null input this stores and shows an empty list.
        viewModel.setEmptyData()
        // Keeps every active account, and inactive accounts only when appVisibility is false. An
        // inactive account with appVisibility true is dropped.
        val locAppAcc = ArrayList<UserAppAccount>()
        if (appAccounts != null) {
            for (appAcc in appAccounts) {
                if (appAcc.isActive || !appAcc.appVisibility) {
                    locAppAcc.add(appAcc)
                }
            }
        }
        this.appAccounts = locAppAcc
        viewModel.userDetailTable?.setAppAccounts(locAppAcc)
        // Read back from the table, so this becomes null when userDetailTable is null, even though
        // the field above holds the filtered list.
        viewModel.appAccounts = viewModel.userDetailTable?.getAppAccounts()
        // Persists the user detail table with its new account list through the repository.
        AdminRepository.getInstance().saveUserDetail(context, viewModel.userDetailTable)
        setAppAccountAdapter()
    }

    override fun onClick(view: View) {
        // Only the add_app view is handled; clicks on other views are ignored.
        if (view.id == R.id.add_app) {
            addApp()
        }
    }

    /**
     * Used by the assign-screen result and by the view model's refresh signal. Offline, it shows
     * the empty view instead of fetching.
     */
    fun refreshData() {
        if (ZohoOneUtils.checkNetworkAndNotify(context, binding.parentLayout)) {
            setLoading()
            fetchAppAccounts()
        } else {
            displayAppView(false)
        }
    }

    /**
     * With no user detail loaded, only a generic error toast appears. An inactive user gets an
     * error-coloured toast and no navigation. The click event is logged in both non-null cases.
     */
    fun addApp() {
        viewModel.userDetail?.let {
            if (it.isUserActive) {
                navigateToAssignAppActivity()
            } else {
                ToastUtils.showColoredToast(
                    requireContext(),
                    R.color.error_container_color,
                    getString(R.string.android_zo_user_should_be_active),
                    Toast.LENGTH_LONG
                )
            }
            AppticsHelper.logEventWithValue("CLICKED_ADD_APP", "USER_DETAIL")
        } ?: run {
            ToastUtils.showToast(
                requireContext(),
                requireContext().getString(R.string.common_zo_something_went_wrong)
            )
        }
    }

    private fun navigateToAssignAppActivity() {
        // ZohoOneUtils.canAssignApps decides whether the assign screen opens at all. Its result
        // comes back through the addApp launcher.
        if (ZohoOneUtils.canAssignApps(context, viewModel.userDetail, appAccounts)) {
            val intent = Intent(activity, AssignAppActivity::class.java)
            intent.putExtra("callingClass", UserDetailFragment::class.java.simpleName)
            intent.putExtra("user_id", viewModel.userId)
            intent.putExtra("user_instance", Gson().toJson(viewModel.userDetail))
            intent.putExtra("is_pending_user", viewModel.isPendingUser)
            // Passes the accounts already shown, as JSON built with the user id, to the assign
            // screen.
            intent.putExtra("assign_app_data", ZohoOneUtils.toAssignRequestJson(appAccounts, viewModel.userId))
            addApp.launch(intent)
            // The slide-in transition is applied after launching, so it affects the activity that
            // was just started.
            ZohoOneUtils.overrideTransition(requireActivity(), R.anim.slide_in_up, R.anim.stay, 0)
        }
    }

    private fun stopLoading() {
        binding.loading.visibility = View.GONE
    }

    /**
     * Changes each account in place, setting isPendingUser and, for pending users, members, then
     * copies them into a new list of the same size. The `!!` requires a non-null input;
     * setAppAccountAdapter calls this only after an emptiness check.
     */
    private fun formAppAccountData(
        appAccounts: List<UserAppAccount>?,
        isPendingUser: Boolean
    ): List<UserAppAccount> {
        val appAccountList = ArrayList<UserAppAccount>()

        for (account in appAccounts!!) {
            account.isPendingUser = isPendingUser
            if (isPendingUser) {
                // A pending user has no real member record, so a one-entry member list is built
                // from the account's own fields.
                val members = ArrayList<AppMember>()
                val member = getAppMember(account)
                members.add(member)
                account.setMembers(members)
            }
            // nullToEmpty makes a null roleId count as empty, so only accounts with a role id that
            // are not assist apps start the lookups below.
            if (Util.nullToEmpty(account.roleId) != "" && !account.isAssistApp) {
                // fetchRoles is requested when hasProfile is false for the app. Its result arrives
                // as a RoleResponse in onRoleResponseReceived.
                if (!AdminRepository.getInstance()
                        .hasProfile(context, account.appId)
                ) {
                    AdminRepository.getInstance().fetchRoles(context, account.appId)
                }
                // syncProfiles is requested when a profileId exists and hasAppAccount is false for
                // the app. Its result arrives as a ProfileResponse in onProfileResponseReceived.
                if (Util.nullToEmpty(account.profileId) != "" && !AdminRepository.getInstance()
                        .hasAppAccount(context, account.appId)
                ) {
                    AdminRepository.getInstance().syncProfiles(context, account.appId)
                }
            }
            appAccountList.add(account)
        }
        return appAccountList
    }

    /**
     * Uses requireView, so calling this before the view exists or after it is destroyed throws
     * IllegalStateException.
     */
    private fun setLoading() {
        binding.loading.visibility = View.VISIBLE
        requireView().findViewById<LottieAnimationView>(R.id.lottie_animation)
            .playAnimation()
        binding.appAccountView.visibility = View.GONE
    }

    /**
     * The tab count is taken before formAppAccountData, which keeps every entry, so the count
     * matches the rows shown.
     */
    private fun setAppAccountAdapter() {
        tabListener?.let {
            appAccounts?.let { accounts -> it.onTabTitleUpdated(this, accounts.size) }
        }
        if (Util.isListEmpty(appAccounts)) {
            displayAppView(false)
        } else {
            appAccounts = formAppAccountData(appAccounts, viewModel.isPendingUser)
            if (Util.isListEmpty(appAccounts)) {
                displayAppView(false)
            } else {
                displayAppView(true)
                // Sorts by app name, ignoring case, so "crm" comes before "Desk".
                Collections.sort(
                    appAccounts!!
                ) { first, second ->
                    first.appName.compareTo(second.appName, true)
                }
            }
        }
        // The adapter also gets an empty list, which clears old rows. The `!!` needs
        // setRecyclerView to have created the adapter.
        appAccountAdapter!!.setAppAccounts(appAccounts)
        appAccountAdapter!!.notifyDataSetChanged()
        binding.appAccountSwipeRefresh.setRefreshing(false)
    }

    override fun onClicked(view: View, viewPosition: Int) {
        // No action needed
    }

    /**
     * Opens the sheet only for a loaded user whose status is not "0" and who is not the signed-in
     * user. Returning false leaves the long press unconsumed.
     */
    override fun onLongClicked(view: View, viewPosition: Int): Boolean {
        AppticsHelper.logEventWithValue("LONG_CLICKED_APP", "USER_DETAIL")
        if (viewModel.userDetail != null && viewModel.userDetail?.userStatus != "0") {
            if (!AccessPermissions.isCurrentUserId(context, viewModel.userDetail!!.userId)) {
                showBottomSheet(viewPosition)
            }
        }
        return false
    }

    /**
     * Pending accounts get a member built by getAppMember. AccessPermissions.canModifyAppMember
     * decides whether the sheet opens, and the sheet reports back through onSuccess.
     */
    private fun showBottomSheet(position: Int) {
        val appAccount = appAccountAdapter!!.getAppAccount(position)
        val appMember =
            if (appAccount.isPendingUser()) {
                getAppMember(appAccount)
            } else {
                appAccount.appMember
            }

        if (AccessPermissions.canModifyAppMember(context, appMember, appAccountAdapter!!.getAppAccount(position))) {
            val bottomSheet = AppAccountBottomSheetFragment.newInstance(
                appAccount, appAccount.isUserActive,
                appMember, UserDetailFragment::class.java.simpleName, this
            )
            bottomSheet.show(requireActivity().supportFragmentManager, bottomSheet.tag)
        }
    }

    /**
     * A null account throws at the `!!`. A non-pending account gets an empty AppMember. A pending
     * account gets a copy of its fields, with email and user id taken from the view model's user
     * detail and userType set to "pending".
     */
    fun getAppMember(appAccount: UserAppAccount?): AppMember {
        val appMember = AppMember()
        if (appAccount!!.isPendingUser) {
            appMember.isActive = appAccount.isActive
            appMember.isAdmin = appAccount.isAdmin
            appMember.firstName = appAccount.firstName
            appMember.setLastName(appAccount.lastName)
            appMember.primaryEmail = viewModel.userDetail?.pendingUserEmail
            appMember.appId = appAccount.appId
            appMember.roleId = appAccount.roleId
            appMember.profileId = appAccount.getProfileId()
            appMember.isLightUser = appAccount.isLightUser
            appMember.departmentId = appAccount.departmentId
            appMember.setIsAgent(appAccount.isAgent())
            appMember.accessTo = appAccount.getAccessTo()
            appMember.isActiveForChat = appAccount.isActiveForChat
            appMember.approver = appAccount.approver
            appMember.submittedTo = appAccount.submittedTo
            appMember.departments = appAccount.departments
            appMember.employeeNumber = appAccount.employeeNumber
            appMember.isMonitorUser = appAccount.isMonitorUser
            appMember.orgDepartmentId = appAccount.orgDepartmentId
            appMember.orgLocationId = appAccount.orgLocationId
            appMember.permission = appAccount.permission
            appMember.userId = viewModel.userDetail?.userId
            appMember.orgDesignationId = appAccount.orgDesignationId
            appMember.policyId = appAccount.policyId
            appMember.userType = "pending"
        }
        return appMember
    }

    /**
     * Stops both the spinner and the loader before anything else. An empty list or a failed
     * response stores an empty list through mergeCachedData(null), which calls displayAppView
     * again for the filtered result.
     */
    @Subscribe
    fun onAppAccountResponseReceived(appAccountResponse: AppAccountResponse) {
        binding.appAccountSwipeRefresh.setRefreshing(false)
        stopLoading()
        if (Util.processDefaultResponse(context, "get", appAccountResponse)) {
            if (Util.isListEmpty(appAccountResponse.appAccounts)) {
                displayAppView(false)
                mergeCachedData(null)
            } else {
                displayAppView(true)
                mergeCachedData(appAccountResponse.appAccounts)
            }
        } else {
            mergeCachedData(null)
            displayAppView(false)
            // Only a failed response that carries a message shows it as a short toast.
            if (appAccountResponse.message != null) {
                Toast.makeText(context, appAccountResponse.message, Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    @Subscribe
    fun onProfileResponseReceived(profileResponse: ProfileResponse) {
        // The app id comes from the first profile. An empty list throws IndexOutOfBoundsException
        // and a null appAccounts throws NullPointerException; both are caught, so the row simply
        // is not redrawn.
        if (Util.processDefaultResponse(context, "get", profileResponse)) {
            try {
                val appId = (profileResponse.profiles[0] as AppProfiles).appId
                if (!AdminRepository.getInstance().hasAppAccount(context, appId)) {
                    val appProfile = Util.createProfile(appId, profileResponse.profiles)
                    AdminRepository.getInstance().saveProfile(context, appProfile)
                }

                // Finds the position of the entry equal to UserAppAccount(appId), and that row is
                // redrawn so it can show the newly saved profile.
                val position = appAccounts!!.indexOf(UserAppAccount(appId))
                appAccountAdapter!!.notifyItemChanged(position)
            } catch (ignored: NullPointerException) {
            } catch (ignored: IndexOutOfBoundsException) {
            }
        }
    }

    @Subscribe
    fun onRoleResponseReceived(roleResponse: RoleResponse) {
        // Same pattern as the profile handler, keyed by the first role's app id. The save is
        // skipped when hasProfile is already true for that app.
        if (Util.processDefaultResponse(context, "get", roleResponse)) {
            try {
                val appId = (roleResponse.roles[0] as AppRoles).appId
                if (!AdminRepository.getInstance().hasProfile(context, appId)) {
                    val role = Util.createRole(appId, roleResponse.roles)
                    AdminRepository.getInstance().saveRole(context, role)
                }
                val position = appAccounts!!.indexOf(UserAppAccount(appId))
                appAccountAdapter!!.notifyItemChanged(position)
            } catch (ignored: NullPointerException) {
            } catch (ignored: IndexOutOfBoundsException) {
            }
        }
    }

    /**
     * Mirrors the AppAccountResponse handler for the list fetched for pending users.
     */
    @Subscribe
    fun onAppAccountPendingUserResponseReceived(appAccountPendingUserResponse: AppAccountPendingUserResponse) {
        binding.appAccountSwipeRefresh.setRefreshing(false)
        stopLoading()
        if (Util.processDefaultResponse(context, "get", appAccountPendingUserResponse)) {
            if (Util.isListEmpty(appAccountPendingUserResponse.appAccounts)) {
                displayAppView(false)
                mergeCachedData(null)
            } else {
                displayAppView(true)
                mergeCachedData(appAccountPendingUserResponse.appAccounts)
            }
        } else {
            mergeCachedData(null)
            displayAppView(false)
            if (appAccountPendingUserResponse.message != null) {
                Toast.makeText(context, appAccountPendingUserResponse.message, Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    /**
     * A plain string error only hides the loader; the swipe spinner keeps its state.
     */
    @Subscribe
    fun onErrorResponseReceived(message: String?) {
        stopLoading()
    }

    override fun onResume() {
        try {
            // Otto throws when an object is registered twice. Here that exception is recorded
            // instead of crashing the fragment.
            AppBus.getBus().register(this)
        } catch (e: Exception) {
            AppticsHelper.recordException(e)
        }
        super.onResume()
    }

    override fun onPause() {
        try {
            // After this, events posted while the fragment is paused are not delivered to it.
            AppBus.getBus().unregister(this)
        } catch (e: Exception) {
            AppticsHelper.recordException(e)
        }
        super.onPause()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so the detail, cached accounts and refresh signal are shared
        // with the fragments around this one. It must be set before onCreateView binds it.
        viewModel = ViewModelProvider(requireActivity()).get(UserDetailViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAppAccountBinding.inflate(inflater, container, false)
        // Gives the layout's data-binding expressions access to the shared view model.
        binding.viewmodel = viewModel

        return binding.root
    }

    /** An app account changed (the account sheet's action went through): the accounts are read again. */
    override fun onSuccess(success: Boolean, message: String?) {
        fetchAppAccounts()
    }

    /**
     * Passing null turns off tab title updates.
     */
    fun setTabTitleListener(tabTitleListener: TabTitleListener?) {
        this.tabListener = tabTitleListener
    }

    /**
     * Shows the loader, then picks the request by user type. Pending users go through
     * fetchPendingUserAppAccounts with the user detail's id, and the rest through
     * fetchAppAccountsByMember with viewModel.userId.
     */
    fun fetchAppAccounts() {
        setLoading()
        if (viewModel.isPendingUser) {
            // For a pending user without a pending email nothing is requested, so no account
            // response or error arrives for this call: the loading stops here.
            if (viewModel.userDetail?.pendingUserEmail != null) {
                AdminRepository.getInstance().fetchPendingUserAppAccounts(
                    context,
                    viewModel.userDetail?.userId
                )
            } else {
                stopLoading()
                binding.appAccountSwipeRefresh.setRefreshing(false)
                displayAppView(!Util.isListEmpty(appAccounts))
            }
        } else {
            AdminRepository.getInstance()
                .fetchAppAccountsByMember(context, viewModel.userId)
        }
    }

    @Subscribe
    fun onErrorResponseReceived(
        errorRest: ErrorResponse
    ) {
        // Reacts only to errors whose responseType matches one of the two account response class
        // names, ignoring case. Errors from role or profile requests are left alone.
        if (AppAccountResponse::class.java.simpleName.equals(
                errorRest.responseType,
                ignoreCase = true
            ) || AppAccountPendingUserResponse::class.java.simpleName.equals(
                errorRest.responseType, ignoreCase = true
            )
        ) {
            stopLoading()
            // The error toast appears only for a pull-to-refresh, and the spinner is stopped at
            // the same time.
            if (binding.appAccountSwipeRefresh.isRefreshing()) {
                ToastUtils.showToast(context, errorRest.message)
                binding.appAccountSwipeRefresh.setRefreshing(false)
            }
            // The empty view replaces the list only when nothing is cached; a cached list is
            // shown again, since the loading view hid it.
            displayAppView(!Util.isListEmpty(appAccounts))
        }
    }

    companion object
}
