/*
 * Builds the admin panel: one child page for each module the signed-in account may see, shown in a
 * ViewPager2 through AdminTabPagerAdapter, with the title, search, filter and launcher buttons
 * kept in step with the selected page. The activity-scoped AdminPanelViewModel is the hub. Page
 * selection writes the current module into it, and its observers store a module key in
 * preferences, set the title and, on tablet landscape, swap the detail pane or show a placeholder.
 * All setup runs from onViewCreated through init, so onCreate must have fetched the view model and
 * onCreateView must have bound the layout first. Orientation changes redo only the sizing, not the
 * pager.
 */
package com.zoho.zohoone.v4.admin

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.util3.PreferenceStore
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.accounts.zohoutil.coillib.ImageErrorCodes
import com.zoho.accounts.zohoutil.coillib.ImageLoadingLibrary
import com.zoho.welvevel.admin.ZohoAuthSDK
import com.zoho.welvevel.admin.utils.Constants
import com.zoho.zohoone.DeviceFragment.DeviceFragment
import com.zoho.zohoone.EmptyView
import com.zoho.zohoone.R
import com.zoho.zohoone.dashboard.GroupFilterFragment
import com.zoho.zohoone.dashboard.Notification.NotificationFragment
import com.zoho.zohoone.databinding.FragmentAllGroupsnewBinding
import com.zoho.zohoone.listener.UsersFilterListener
import com.zoho.zohoone.settings.SettingsActivity
import com.zoho.zohoone.utils.AccessPermissions
import com.zoho.zohoone.utils.AppticsHelper
import com.zoho.zohoone.utils.Constants.GROUP_FILTER
import com.zoho.zohoone.utils.Constants.USER_FILTER
import com.zoho.zohoone.utils.ZohoOneUtils
import com.zoho.zohoone.v4.LauncherFragment
import com.zoho.zohoone.v4.admins.AdminFragment
import com.zoho.zohoone.v4.application.ApplicationFragment
import com.zoho.zohoone.v4.devicemanagement.DeviceManagementFragment
import com.zoho.zohoone.v4.devicemanagement.ProfileFragment
import com.zoho.zohoone.v4.groups.GroupFragment
import com.zoho.zohoone.v4.groups.GroupFragmentViewModel
import com.zoho.zohoone.v4.securitypolicy.SecurityPolicyFragment
import com.zoho.zohoone.v4.user.UserFragment
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Acts as both filter listeners by forwarding each callback to the group or user page, so a
 * callback does nothing while that page was never created.
 */
class AdminPanelFragment : Fragment(), GroupFilterFragment.GroupFilterListener, UsersFilterListener {
    /**
     * Each module field stays null when the account lacks its permission; every later use goes
     * through `?.`, so a missing module turns its calls into no-ops.
     */
    private var adminFragment: AdminFragment? = null
    var applicationFragment: ApplicationFragment? = null
    private var deviceManagementFragment: DeviceManagementFragment? = null
    private var groupFragment: GroupFragment? = null
    private var notification: NotificationFragment? = null
    /**
     * Reads the binding on every access, so touching it before onCreateView has set the lateinit
     * binding throws.
     */
    private val userImageView: ImageView? get() = binding.ivUserImage
    private var userFragment: UserFragment? = null
    private var launcherFragment: LauncherFragment? = null
    /**
     * Taken from the activity scope in onCreate, so its state, including the last pager position,
     * outlives this fragment's view and is shared with other fragments of the same activity.
     */
    lateinit var viewModel: AdminPanelViewModel
    lateinit var binding: FragmentAllGroupsnewBinding
    var tabPagerAdapter: AdminTabPagerAdapter? = null

    /**
     * Only creates pages; setupViewPager repeats each permission check before adding a page. The
     * filter button starts hidden and is shown again only by setTitleAndDots when the users page
     * is current.
     */
    private fun createNewFragment() {
        binding.filter.visibility = View.GONE
        if (AccessPermissions.canViewInternalUsers(context))
            userFragment = UserFragment()
        if (AccessPermissions.canViewGroups(context)) {
            // The listener is placed on the activity-scoped group view model before the group page
            // is created, so it is already set when that page starts using the same view model.
            ViewModelProvider(requireActivity())[GroupFragmentViewModel::class.java].activityListener =
                viewModel.activityListener
            groupFragment = GroupFragment()
        }
        if (AccessPermissions.canViewApps(context)) {
            applicationFragment = ApplicationFragment()
        }
        if (AccessPermissions.isOrgAdminChecked(context) || AccessPermissions.canViewAdmins(
                context
            )
        )
            adminFragment = AdminFragment()
        // Unlike the other modules, the approvals page depends on the stored login type checked in
        // canShowNotification, not on AccessPermissions.
        if (canShowNotification(requireContext()))
            notification = NotificationFragment.newInstance()
        if (AccessPermissions.canManageDevices(context)) {
            deviceManagementFragment = DeviceManagementFragment()
        }
        if (AccessPermissions.isDirectoryAppEnabled(context)) {
            launcherFragment = LauncherFragment()
        }
    }

    /**
     * The order matters. setupViewPager creates the adapter that setTabLayoutForTablet and the
     * observers read, and the observers are attached last, after the pager exists.
     */
    private fun init() {

        // Only the phone layout shows the app bar; on tablets setTabLayoutForTablet hides it
        // again.
        if (!ZohoOneUtils.isTabletLayout(context)) {
            binding.appBarLayout.visibility = View.VISIBLE
        }
        updateLayoutForOrientation()

        setUserPhoto()
        val viewPager = binding.viewpager
        setupViewPager(viewPager)
        setListener()
        setOnClickListener()
        setTabLayoutForTablet()

        setObservables()
    }

    /**
     * Dispatches on the page's type but calls the stored field. Security policy and launcher pages
     * match no branch, and the search button is hidden for them and for approvals anyway.
     */
    private fun searchListener(frag: Fragment) {
        when (frag) {
            is UserFragment -> {
                userFragment?.startSearchUsersActivity()
            }

            is GroupFragment -> {
                groupFragment?.presentGroupSearch()
            }

            is ApplicationFragment -> {
                applicationFragment?.startSearchAppsActivity()
            }

            is NotificationFragment -> {}
            is AdminFragment -> {
                adminFragment?.startSearchAdminActivity()
            }

            is DeviceManagementFragment -> {
                deviceManagementFragment?.search()
            }
        }
    }

    /**
     * Only the users page has an advanced filter; a click on any other page does nothing.
     */
    private fun setFilterListener(frag: Fragment) {
        when (frag) {
            is UserFragment -> {
                userFragment?.showAdvancedUserFilter()
            }
        }
    }

    private fun setObservables() {
         // Looked up once; the observer below keeps this reference for the whole view lifetime.
         val zohoTextView = requireView().findViewById<TextView>(R.id.layout_text)
        // For each module the observer stores a key, sets the title and sets search visibility.
        // For example, selecting the groups page stores "group", shows the groups title and shows
        // search. A security policy page stores "security_policy" and hides search.
        viewModel.currentAdminPanelModule.observe(viewLifecycleOwner) { fragment ->
                when (fragment) {
                    is UserFragment -> {
                        PreferenceStore.putString(context, "current_admin_panel_module", "user")
                        zohoTextView.text = getString(R.string.common_zo_users)
                        setVisibilityOfSearch(true)
                    }

                    is GroupFragment -> {
                        PreferenceStore.putString(context, "current_admin_panel_module", "group")
                        zohoTextView.text = getString(R.string.common_zo_groups)
                        setVisibilityOfSearch(true)
                    }

                    is ApplicationFragment -> {
                        PreferenceStore.putString(context, "current_admin_panel_module", "application")
                        zohoTextView.text = getString(R.string.common_zo_applications)
                        setVisibilityOfSearch(true)
                    }

                    is NotificationFragment -> {
                        PreferenceStore.putString(context, "current_admin_panel_module", "approvals")
                        zohoTextView.text = getString(R.string.common_zo_migration_approvals)
                        setVisibilityOfSearch(false)
                    }

                    is AdminFragment -> {
                        PreferenceStore.putString(context, "current_admin_panel_module", "admin")
                        zohoTextView.text = getString(R.string.common_zo_admins)
                        setVisibilityOfSearch(true)
                    }
                    is SecurityPolicyFragment -> {
                        PreferenceStore.putString(context, "current_admin_panel_module", "security_policy")
                        zohoTextView.text = getString(R.string.common_zo_securityPolicies_name)
                        setVisibilityOfSearch(false)
                    }
                    is DeviceManagementFragment->{
                        PreferenceStore.putString(context, "current_admin_panel_module", "device_management")
                        zohoTextView.text = getString(R.string.common_zo_mdm_device_management)
                        setVisibilityOfSearch(true)
                    }
                    is LauncherFragment->{
                        PreferenceStore.putString(context, "current_admin_panel_module", "launcher")
                        zohoTextView.text = getString(R.string.common_zo_launcher)
                        setVisibilityOfSearch(false)
                        if (ZohoOneUtils.isTabletLayout(context)) {
                            showLauncherFullWidth(true)
                        }
                    }
                }
                // Leaving the launcher on a tablet restores the two-pane widths that the launcher
                // branch above widened.
                if (fragment !is LauncherFragment && ZohoOneUtils.isTabletLayout(context)) {
                    showLauncherFullWidth(false)
                }

                // Show/hide ZIA button based on whether launcher fragment is selected
                binding.ziaSearchButton.setVisibility(if (fragment is LauncherFragment) View.VISIBLE else View.GONE)
            }

        // Lets child pages turn pager swiping on or off; the `!!` requires that the flag is never
        // posted as null.
        viewModel.isScrollEnabled.observe(viewLifecycleOwner) { flag ->
            binding.viewpager.isUserInputEnabled = flag!!
        }
        
        // A detail fragment is shown only in tablet landscape. In any other mode the sliding pane
        // is closed instead, so a value posted in portrait shows nothing.
        viewModel.currentAdminPanelModuleDetails.observe(viewLifecycleOwner) { fragment ->
            if (ZohoOneUtils.isTabletLandscape(context)) {
                if (fragment != null) {
                    ZohoOneUtils.replaceFragmentFade(
                        fragment,
                        requireView().findViewById<View>(R.id.detail_container),
                        childFragmentManager
                    )

                    // Opening the pane makes the newly placed detail fragment visible next to the
                    // list.
                    binding.slidingPaneLayout?.openPane()

                    // Toggle visibility if the views exist in this layout
                    requireView().findViewById<View>(R.id.detail_container)?.visibility = View.VISIBLE
                    requireView().findViewById<View>(R.id.empty_detail_view)?.visibility = View.GONE
                } else {
                    // When no detail fragment is present, show empty view if available
                    requireView().findViewById<View>(R.id.detail_container)?.visibility = View.GONE
                    requireView().findViewById<View>(R.id.empty_detail_view)?.visibility = View.VISIBLE

                    // With no detail selected, the placeholder's picture and text are picked from
                    // the page currently shown in the pager.
                    val currentViewPagerPosition = binding.viewpager.currentItem
                    val selectedFragment =
                        tabPagerAdapter?.getFragment(
                            currentViewPagerPosition
                        )
                    selectedFragment?.let {
                        setEmptyView(it)
                    }
                }
            } else {
                binding.slidingPaneLayout?.let {
                    if (it.isOpen()) {
                        it.closePane()
                    }
                }
            }
        }

        // Two inputs select the starting page: a raw position here and an AdminPanelSection below.
        // Both go through an updateFragment overload that posts the change to the pager.
        viewModel.getDefaultFragment().observe(viewLifecycleOwner) {
                updateFragment(it!!)
            }

        viewModel.getDefaultSection().observe(viewLifecycleOwner) {
                updateFragment(it!!)
            }
    }

    private fun setTabLayoutForTablet() {
        // Tablet layouts hide the app bar and the tab strip. The mediator still joins the strip to
        // the pager, and the page title is shown in fragmentTitle instead.
        if (activity != null && ZohoOneUtils.isTabletLayout(requireActivity().applicationContext)) {
            binding.appBarLayout.visibility = View.GONE
            binding.overallTabsNew?.visibility = View.GONE
            // autoRefresh is false and the tab setup lambda is empty, so the hidden strip gets no
            // text or icons of its own.
            TabLayoutMediator(
                binding.overallTabsNew!!,
                binding.viewpager,
                false
            ) { _, _ -> }.attach()
            // Keeps fragmentTitle equal to the adapter's title for each newly selected page.
            binding.viewpager.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    val title = tabPagerAdapter?.getTitle(position)
                    binding.fragmentTitle?.text = title
                }
            })
            // Sets the title once for the page already showing, which the callback above will not
            // report until the page changes.
            val currentViewPagerPosition = binding.viewpager.currentItem
            binding.fragmentTitle?.text = tabPagerAdapter?.getTitle(currentViewPagerPosition)

        }
    }

    /**
     * Tab order is fixed as users, groups, applications, admins, security policies, device
     * management (the panel list's tiles), approvals, launcher. Modules without permission are
     * skipped, so positions shift. For example, without
     * group access, applications sits at position 1. Every stored or passed position indexes into
     * this filtered list.
     */
    private fun setupViewPager(viewPager: ViewPager2) {
        // Fresh page instances are made every time the view is set up, replacing any from an
        // earlier view.
        createNewFragment()
        tabPagerAdapter = AdminTabPagerAdapter(requireActivity())
        if (userFragment != null && AccessPermissions.canViewInternalUsers(context)) {
            tabPagerAdapter?.addTab(userFragment!!, getString(R.string.common_zo_users))
        }
        if (groupFragment != null && AccessPermissions.canViewGroups(context)) {
            tabPagerAdapter?.addTab(groupFragment!!, getString(R.string.common_zo_groups))
        }
        if (applicationFragment != null && AccessPermissions.canViewApps(context)) {
            tabPagerAdapter?.addTab(applicationFragment!!, getString(R.string.common_zo_applications))
        }
        if (adminFragment != null && ((AccessPermissions.isOrgAdminChecked(context)) || AccessPermissions.canViewAdmins(context))) {
            tabPagerAdapter?.addTab(adminFragment!!, getString(R.string.common_zo_admins))
        }
        // The security policies list and the devices follow the admins in the order of the panel
        // list's tiles, whose positions open these tabs; approvals and launcher have no tile.
        if (AccessPermissions.canReadSecurityPolicies(context)) {
            // This page is created inline and not kept in a field, so updateFragment(section)
            // cannot select it; the observers recognise it only by type.
            tabPagerAdapter?.addTab(SecurityPolicyFragment(), getString(R.string.common_zo_securityPolicies_name))
        }
        if (deviceManagementFragment!=null && AccessPermissions.canManageDevices(context)) {
            tabPagerAdapter?.addTab(deviceManagementFragment!!, getString(R.string.common_zo_mdm_device_management))
        }
        if (notification != null && canShowNotification(requireContext())) {
            tabPagerAdapter?.addTab(notification!!, getString(R.string.common_zo_migration_approvals))
        }
        if (launcherFragment != null && AccessPermissions.isDirectoryAppEnabled(context)) {
            tabPagerAdapter?.addTab(launcherFragment!!, getString(R.string.common_zo_launcher))
        }
        // Tablet portrait gets an image background; every other mode, phones included, gets the
        // tablet details colour.
        if (ZohoOneUtils.isTabletPortrait(requireContext())) {
            viewPager.setBackgroundResource(R.drawable.background_image_portrait)
        } else {
            viewPager.setBackgroundColor(resources.getColor(R.color.tablet_details_color))
        }
        viewPager.setAdapter(tabPagerAdapter)
        // For example, a saved position of 3 with five pages restores the fourth page. If fewer
        // permissions now leave only three pages, the pager stays at 0, and a saved 0 needs no
        // call because 0 is the default.
        val position = viewModel.lastViewPagerPosition
        // Restore only if the position is valid for the current pager contents
        if (position > 0 && position < (tabPagerAdapter?.itemCount ?: 0)) {
            viewPager.setCurrentItem(position, false)
        }

        // Runs after init returns, so the observers from setObservables are attached when the
        // first module is published. The range check guards against an empty adapter.
        viewPager.post {
            val currentItem = viewPager.currentItem
            tabPagerAdapter?.let { adapter ->
                if (currentItem >= 0 && currentItem < adapter.itemCount) {
                    val currentPosition = viewPager.currentItem
                    val module = adapter.getFragment(currentPosition)
                    viewModel.setCurrentAdminPanelModule(module)
                }
            }
        }
    }

    /**
     * Returns early when any tablet-only view is missing from the layout, so on phones it changes
     * nothing.
     */
    private fun showLauncherFullWidth(isLauncher: Boolean) {
        val leftPane = binding.topBar ?: return
        val view = view ?: return
        val rightPane = view.findViewById<View>(R.id.frame_layout) ?: return
        val slidingPaneLayout=binding.slidingPaneLayout ?: return

        if (isLauncher) {
            // Hide the right pane and expand the left pane
            rightPane.visibility = View.GONE

            // The params are assigned back to the view so the new width takes effect.
            val layoutParams = leftPane.layoutParams
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            leftPane.layoutParams = layoutParams

            slidingPaneLayout.let {
                if (it.isOpen()) it.closePane()
            }
        } else {
            // Show the right pane again and restore the width based on current orientation
            rightPane.visibility = View.VISIBLE

            // The width restored here matches what updateLayoutForOrientation sets for the same
            // orientation.
            val layoutParams = leftPane.layoutParams
            if (ZohoOneUtils.isTabletPortrait(context)) {
                // Portrait: use full width
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            } else {
                // Landscape tablet: use configured list width
                layoutParams.width = resources.getDimensionPixelSize(R.dimen.sliding_pane_list_width)
            }
            leftPane.layoutParams = layoutParams
        }
    }

    /**
     * Runs for every selected page. On phones it also tells an AppsActivity host which tab is
     * selected, and any exception from that is swallowed. It then publishes the module and shows
     * the filter only for the users page when advanced filtering is allowed.
     */
    @Suppress("SpellCheckingInspection")
    fun setTitleAndDots(defaultFragment: Int) {
        context?.let {
            if (!ZohoOneUtils.isTabletLayout(it)) {
                try {
                    val activity = activity
                    (activity as? AppsActivity)?.setSelectedTab(defaultFragment)
                } catch (_: Exception) {
                }
            }
        }
        tabChanges(defaultFragment)
        val fragment = tabPagerAdapter?.getFragment(defaultFragment)
        binding.filter.isVisible = fragment is UserFragment && (AccessPermissions.canUseAdvancedFilter(context))
    }

    /**
     * The `!!` requires that the adapter returns a page for the index, so callers must pass a
     * position inside the adapter's range.
     */
    private fun tabChanges(i: Int) {
        val fragment = tabPagerAdapter?.getFragment(i)
        viewModel.setCurrentAdminPanelModule(fragment!!)
    }

    /**
     * Maps a section to its stored page. NONE and DASHBOARD map to null, and a module whose page
     * was never created is null too; the pager moves only when the adapter returns an index other
     * than -1.
     */
    private fun updateFragment(section: AdminPanelSection) {
        val updateFragment = when (section) {
            AdminPanelSection.USERS -> userFragment
            AdminPanelSection.GROUPS -> groupFragment
            AdminPanelSection.APPLICATIONS -> applicationFragment
            AdminPanelSection.ADMINS -> adminFragment
            AdminPanelSection.DEVICE_MANAGEMENT -> deviceManagementFragment
            AdminPanelSection.APPROVALS -> notification
            AdminPanelSection.LAUNCHER -> launcherFragment
            AdminPanelSection.NONE, AdminPanelSection.DASHBOARD -> null
        }

        val fragment = updateFragment
        // Posted so the switch runs after the pager has finished its pending work, such as the
        // adapter set in setupViewPager.
        binding.viewpager.post {
            tabPagerAdapter?.indexOfFragment(fragment)?.let { position ->
                if (position != -1) {
                    binding.viewpager.setCurrentItem(position, false)
                }
            }
        }
    }

    /**
     * The position is passed through without a range check against the adapter.
     */
    private fun updateFragment(position: Int) {
        binding.viewpager.post {
            binding.viewpager.setCurrentItem(position, false)
        }
    }

    /**
     * Called from init and on every configuration change. Portrait makes the list full width,
     * closes the pane and hides both detail views. Landscape gives the list the configured width
     * and shows the placeholder until a detail arrives. On phones neither branch runs.
     */
    private fun updateLayoutForOrientation() {
        if (ZohoOneUtils.isTabletPortrait(context)) {
            // Portrait
            binding.topBar?.layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
            binding.viewpager.setBackgroundResource(R.drawable.background_image_portrait)
            binding.slidingPaneLayout?.let {
                if (it.isOpen()) it.closePane()
            }
            view?.findViewById<View>(R.id.empty_detail_view)?.visibility = View.GONE
            view?.findViewById<View>(R.id.detail_container)?.visibility = View.GONE
        } else if (ZohoOneUtils.isTabletLandscape(context)) {
            // Landscape
            binding.topBar?.layoutParams?.width =
                resources.getDimensionPixelSize(R.dimen.sliding_pane_list_width)
            binding.viewpager.setBackgroundColor(
                resources.getColor(R.color.tablet_details_color))
            view?.findViewById<View>(R.id.empty_detail_view)?.visibility = View.VISIBLE
            view?.findViewById<View>(R.id.detail_container)?.visibility = View.GONE
        }
        // Width changes made through layoutParams directly need these requests before they are
        // laid out.
        binding.topBar?.requestLayout()
        binding.slidingPaneLayout?.requestLayout()
        
        // Handle launcher full-width mode during orientation changes
        val currentFragment = viewModel.currentAdminPanelModule.getValue()
        if (currentFragment is LauncherFragment && ZohoOneUtils.isTabletLayout(context)) {
            showLauncherFullWidth(true)
        }
    }

    /**
     * A NullPointerException while setting the image is reported to AppticsHelper instead of
     * crashing.
     */
    fun setBitMapImage(bitmap: Bitmap?) {
        try {
            userImageView?.setImageBitmap(bitmap)
        } catch (exception: NullPointerException) {
            AppticsHelper.recordException(exception)
        }
    }

    /**
     * Reads the stored "logged_in_as" integer, which defaults to -1 when absent. It returns true
     * only for the values 5 and 6, reading the preference once for each comparison.
     */
    fun canShowNotification(context: Context): Boolean {
        if (PreferenceStore.getInt(
                context,
                "logged_in_as",
                -1
            ) == 5 || PreferenceStore.getInt(
                context,
                "logged_in_as",
                -1
            ) == 6
        ) return true
        return false
    }

    /**
     * Forwards the chosen user filter to the users page, if it exists.
     */
    override fun onClicked(filter: USER_FILTER) {
        userFragment?.onClicked(filter)
    }

    /**
     * Only layout sizing is redone; the pager and its pages are kept.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateLayoutForOrientation()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(requireActivity())[AdminPanelViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding gets the view lifecycle and the shared view model, so layout bindings to its
        // LiveData stop when the view is destroyed.
        binding = FragmentAllGroupsnewBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@AdminPanelFragment.viewModel
        }
         return binding.root
    }

    override fun onFilterClicked(groupFilter: GROUP_FILTER) {
        groupFragment?.onFilterClicked(groupFilter)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    /**
     * Try with bitmap first
     */
    fun setUserPhoto() {
        userImageView?.setOnClickListener {
            val settingsActivityIntent = Intent(context, SettingsActivity::class.java)
                .putExtra("callingClass", LauncherFragment::class.java.simpleName)
            startActivityForResult(settingsActivityIntent, Constants.ERROR_CODE_PRIMARY)
            ZohoOneUtils.overrideTransition(requireActivity(), R.anim.slide_up_fade,
                R.anim.stay, 0)
        }
        // The elvis return ends the method after setting the default avatar, and returns Unit when
        // the image view is absent.
        val currentUser = ZohoAuthSDK.getInstance().getCurrentUser(context)
            ?: return userImageView?.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.profile_avatar
                )
            )
                ?: Unit
        currentUser.getPhoto(context,
            object : ImageLoadingLibrary.PhotoFetchCallback {
                override fun photoFetchComplete(
                    photo: Bitmap?,
                    svgData: Boolean
                ) {
                    if (photo != null) setBitMapImage(photo) else setUserImage()
                }

                override fun photoFetchFailed(errorCode: ImageErrorCodes) {
                    setUserImage()
                }
            })
    }

    /**
     * Builds a drawable from the current user's display name and a value read through
     * IAMOAuth2SDK; a NullPointerException, such as when no user is signed in, is reported
     * instead.
     */
    fun setUserImage() {
        try {
            userImageView?.setImageDrawable(ZohoOneUtils.createTextDrawable(context,
                ZohoAuthSDK.getInstance().getCurrentUser(context).displayName,
                IAMOAuth2SDK.a.a(context).g()
            ))
        } catch (exception: NullPointerException) {
            AppticsHelper.recordException(exception)
        }
    }

    /**
     * To set the empty view for tablet mode view
     * at left side if no item is selected from list
     *
     * @param frag - current fragment from tab pager
     */
    fun setEmptyView(frag: Fragment) {
        // The cast requires that the layout's empty_search view is an EmptyView.
        val emptyView = requireView().findViewById<View>(R.id.empty_search) as EmptyView
        when (frag) {
            is UserFragment -> {
                emptyView.setImage(
                    ContextCompat.getDrawable(
                        requireContext(), R.drawable.user_search
                    )
                )
                emptyView.setTitle(getString(R.string.android_zo_select_user))
            }

            is GroupFragment -> {
                emptyView.setImage(
                    ContextCompat.getDrawable(
                        requireContext(), R.drawable.group_search
                    )
                )
                emptyView.setTitle(getString(R.string.android_zo_select_group))
            }

            is ApplicationFragment -> {
                emptyView.setImage(
                    ContextCompat.getDrawable(
                        requireContext(), R.drawable.no_applications_found
                    )
                )
                emptyView.setTitle(getString(R.string.android_zo_select_application))
            }

            is NotificationFragment -> {
            }
            is AdminFragment -> {
                emptyView.setImage(
                    ContextCompat.getDrawable(
                        requireContext(), R.drawable.admin_search
                    )
                )
                emptyView.setTitle(getString(R.string.android_zo_select_user))
            }

            is DeviceManagementFragment->{
                // For the device management page, the text depends on which inner page it is
                // showing: profiles or devices. Any other inner page leaves the empty view as it
                // was.
                var fragmentAtPosition:Fragment?
                val pos = frag.viewPager?.currentItem
                fragmentAtPosition= frag.tabPagerAdapter?.getItem(pos!!)
               if(fragmentAtPosition is ProfileFragment){
                   emptyView.setImage(
                       ContextCompat.getDrawable(
                           requireContext(), R.drawable.devicemanagement_search
                       )
                   )
                   emptyView.setTitle(getString(R.string.common_zo_select_profile))
               }else if(fragmentAtPosition is DeviceFragment){
                   emptyView.setImage(
                       ContextCompat.getDrawable(
                           requireContext(), R.drawable.devicemanagement_search
                       )
                   )
                   emptyView.setTitle(getString(R.string.common_zo_select_device))
               }
            }


            else -> {}
        }
    }

    fun setVisibilityOfSearch(isVisible: Boolean) {
        // INVISIBLE instead of GONE keeps the button's space, so the toolbar layout does not shift
        // between modules.
        binding.search.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Two callbacks: scrolling hides the keyboard, and selection updates page visibility, the view
     * model and the title.
     */
    fun setListener() {
        binding.viewpager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(
                    position,
                    positionOffset,
                    positionOffsetPixels
                )
                /**
                 * Hides the keyboard while the first page is being scrolled
                 * **/
                if (position == 0) {
                    ZohoOneUtils.hideKeyboard(
                        requireView().findViewById(R.id.parent_layout),
                        requireContext()
                    )
                }
            }

            override fun onPageSelected(
                position: Int
            ) {
                super.onPageSelected(
                    position
                )
                // Marks only the selected page as visible to the user and clears the flag on all
                // others.
                val size = tabPagerAdapter!!.itemCount
                for (i in 0 until size) {
                    val fragment = tabPagerAdapter!!.getFragment(i)
                    if (i != position) {
                        fragment?.userVisibleHint = false
                    } else fragment?.userVisibleHint = true
                }

                // The position is handed to the view model so it survives this fragment's view.
                viewModel.setLastFragment(position)
                setTitleAndDots(position)
            }
        })
    }

    /**
     * Both buttons act on the page at the pager's current item; the `!!` requires the adapter to
     * return a page for that index.
     */
    fun setOnClickListener() {
        binding.filter.setOnClickListener {
            val fragment =
                tabPagerAdapter?.getFragment(
                    binding.viewpager.currentItem
                )
            setFilterListener(fragment!!)
        }

        binding.search.setOnClickListener{
            val fragment =
                tabPagerAdapter?.getFragment(binding.viewpager.currentItem)
            searchListener(fragment!!)
        }

        binding.ziaSearchButton.setOnClickListener {
            // Forwards to the launcher page. The observer shows this button only while that page
            // is current.
            launcherFragment?.launchZiaSearch()
        }

    }
}
