/*
 * Shows the details of one app account and lets the user act on it: a header with the name, icon,
 * description, plan version and hidden or inactive banners, a row of action buttons chosen by
 * permissions and state, and a pager with a users tab and, for some apps, an admins tab. The
 * current AppAccount lives in an activity-scoped ApplicationFragmentDetailViewModel. A LiveData
 * observer on it redraws the header and rebuilds the actions each time the account changes.
 * Requests go through AdminRepository, and their results come back as Otto bus events while the
 * fragment is registered between onStart and onStop. The handlers persist changes and reload the
 * account from the repository. onCreate must obtain the view model before init, which runs from
 * onViewCreated and loads the account from the arguments before it wires the observer and the
 * pager.
 */
package com.zoho.zohoone.v4.application

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.google.gson.Gson
import com.squareup.otto.Subscribe
import com.zoho.welvevel.admin.listener.ResponseListener
import com.zoho.welvevel.admin.models.ActivateUserResponse
import com.zoho.welvevel.admin.models.App
import com.zoho.welvevel.admin.models.AppAccount
import com.zoho.welvevel.admin.models.AppMember
import com.zoho.welvevel.admin.models.AppMemberResponse
import com.zoho.welvevel.admin.models.AppRoles
import com.zoho.welvevel.admin.models.CommonResponse
import com.zoho.welvevel.admin.models.DeactivateUserResponse
import com.zoho.welvevel.admin.models.RoleResponse
import com.zoho.welvevel.admin.models.request.HideApplicationRequest
import com.zoho.welvevel.admin.models.response.HideApplicationResponse
import com.zoho.welvevel.admin.models.response.UtilityTokenResponse
import com.zoho.welvevel.admin.utils.Util
import com.zoho.zohoone.R
import com.zoho.zohoone.addmember.MemberAddActivity
import com.zoho.zohoone.apps.ChangeOwnerActivity
import com.zoho.zohoone.apps.ChangeOwnerDialogFragment
import com.zoho.zohoone.apps.EditApplicationActivity
import com.zoho.zohoone.apps.EditApplicationDialogFragment
import com.zoho.zohoone.apps.appdetail.AppDetailActivity
import com.zoho.zohoone.dashboard.QuickActionBottomSheetFragment
import com.zoho.zohoone.databinding.FragmentAppDetailNewBinding
import com.zoho.zohoone.groupdetail.NewAlertDialog
import com.zoho.zohoone.launcher.LauncherBottomSheetFragment
import com.zoho.zohoone.launcher.viewmodel.LauncherBottomSheetViewModel
import com.zoho.zohoone.listener.AlertDialogClickListener
import com.zoho.zohoone.listener.TabTitleListener
import com.zoho.zohoone.utils.AccessPermissions
import com.zoho.zohoone.utils.AppIconLoader
import com.zoho.zohoone.utils.AppticsHelper
import com.zoho.zohoone.utils.ZohoOneUtils
import com.zoho.zohoone.v4.util.CustomButtonView
import com.zoho.zohoone.v4.util.GroupName
import com.zoho.zohoone.views.CustomPopupWindow
import com.zoho.zohoone.views.LoadingDialogFragment
import actions.ActionItem
import net.AppBus
import app.admin.AdminRepository
import app.ui.popup.ToastUtils
import com.zoho.zohoone.adapter.TabPagerAdapter

/**
 * Implements several listener interfaces so the tab fragments, the launcher bottom sheet, the
 * more-actions sheet or popup, the alert dialogs and the custom button row can all call back into
 * this one fragment.
 */
class AppDetailFragment : Fragment(), View.OnClickListener, AlertDialogClickListener,
    AppUserFragment.AppMemberListener, LauncherBottomSheetFragment.BottomSheetFragmentListner,
    TabTitleListener, AppUserFragment.EmptyStateListener, AppsMoreBottomSheetListener {
    /**
     * Stays null when the account is a third-party or custom third-party app, so the code uses
     * safe calls on it.
     */
    private var appAdminFragment: AppUserFragment? = null
    private var appUserFragment: AppUserFragment? = null
    lateinit var binding: FragmentAppDetailNewBinding
    private var callingClass: String? = null
    lateinit var customButtonView: CustomButtonView
    /**
     * Holds the has-more flag from the most recent member response. When it is true, page is
     * advanced for the next fetch.
     */
    private var hasMore = false
    /**
     * Forwarded to MemberAddActivity as the "add_admin" extra. It changes only through
     * isAdmin(Boolean).
     */
    var isAdmin = false
    private var tabPagerAdapter: TabPagerAdapter? = null
    lateinit var viewModel: ApplicationFragmentDetailViewModel
    /**
     * Both lists are cleared and refilled on every successful member response. The zarid of each
     * member decides which list it goes into.
     */
    private var memberList: MutableList<AppMember> = ArrayList()
    private var adminList: MutableList<AppMember> = ArrayList()
    /**
     * A 1-based page number sent with each member fetch. refreshAppMembers and setUpViewPager
     * reset it to 1, and the response handler increments it when more pages exist. For example,
     * the first fetch asks for page 1, the response says there is more, page becomes 2, and the
     * next fetch asks for page 2.
     */
    private var page = 1

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the fragment is created. Only RESULT_OK triggers a member refetch; every other result code
     * is ignored.
     */
    private val addMemberLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            when (it.resultCode) {
                Activity.RESULT_OK -> {
                    fetchAppMembers()
                }
            }
        }


    /**
     * The two view names tag the header image and name as shared-element transition targets in
     * init. EDIT_APP_REQ_CODE is sent with startActivityForResult in onClick and matched in
     * onActivityResult. REQ_EDIT_MEMBER is also matched there.
     */
    companion object {
        const val VIEW_NAME_HEADER_IMAGE = "view:header:image"
        const val VIEW_NAME_HEADER_NAME = "view:header:name"
        const val EDIT_APP_REQ_CODE = 124
        const val REQ_ADD_MEMBER = 101
        const val REQ_EDIT_MEMBER = 107

    }

    /**
     * Picks the dialog wording from the account's current active state and shows a confirmation
     * with this fragment as its listener. Confirming reaches onAlertDialogDoneClicked, then
     * changeAppStatus, then the two-argument overload that sends the request. Nothing happens when
     * there is no account.
     */
    private fun activateOrDeactivateApp() {
        val account = appAccount
        if (account != null) {
            val appName = Util.capitalizeFirst(account.appName)
            if (account.isActive) {
                val deactivate = requireContext().getString(R.string.common_zo_deactivate)
                val title = requireContext().getString(R.string.android_zo_alert_title_deactivate_app)
                // The deactivate message takes two format arguments: the app name with its first
                // letter capitalized, and the text of R.string.iam_z_app_name.
                val deactivateAlert = requireContext().getString(R.string.common_zo_change_app_status_deactivate_alert, appName,
                    requireContext().getString(R.string.iam_z_app_name))
                setAlertDialog(deactivate, title, deactivateAlert)

            } else {

                val activate = requireContext().getString(R.string.common_zo_applications_activate)
                val title = requireContext().getString(R.string.common_zo_alert_title_activate_app)
                val activateAlert = requireContext().getString(R.string.common_zo_change_app_status_activate_alert, appName)
                setAlertDialog(activate, title, activateAlert)

            }
        }
    }

    private fun changeAppDescription(des: String?) {
        userDescTextView.text = des
    }

    /**
     * Passes the current isActive value so the overload sends the opposite request: an active app
     * is deactivated and an inactive one is activated.
     */
    private fun changeAppStatus() {
        val account = appAccount
        if (account != null) {
            activateOrDeactivateApp(account.appId, account.isActive)
        }
    }

    /**
     * Chooses how to leave the screen after a delete, based on the layout. Tablet landscape only
     * asks the listener to reload apps and stays put. Other tablet layouts reload and then go
     * back. An AppDetailActivity host returns RESULT_OK and finishes so its caller can reload. Any
     * other host reloads and pops this fragment off the parent back stack. The landscape check
     * comes first, so it wins over the general tablet check.
     */
    fun closeAndDelete() {
        if (ZohoOneUtils.isTabletLandscape(context)) {
            val listener = viewModel.fragmentListener
            listener?.refreshApplicationFromDB()

        } else if (ZohoOneUtils.isTabletLayout(context)) {
            val fragmentListener = viewModel.fragmentListener
            fragmentListener?.refreshApplicationFromDB()
            requireActivity().onBackPressed()
        } else if (activity is AppDetailActivity) {
            requireActivity().setResult(Activity.RESULT_OK)
            requireActivity().finish()
        } else {
            val groupFragmentListener = viewModel.fragmentListener
            groupFragmentListener?.refreshApplicationFromDB()
            parentFragmentManager.popBackStack()
        }
    }

    private fun forCreatorVersion(appAccount: AppAccount) {
        // The version line appears only when appName equals "creator" exactly and a version is
        // set. For a version of 5 the text becomes the localized plan-version label, a space, and
        // 5.
        if (appAccount.appName == "creator" && appAccount.version != null) {
            binding.creatorVersion.visibility = View.VISIBLE
            val plunInString = requireContext().getString(R.string.android_zo_apps_creator_plan_version)
            binding.creatorVersion.text = "$plunInString ${appAccount.version}"
        } else {
            binding.creatorVersion.visibility = View.GONE
        }
    }

    /**
     * Any exception, including the !! on a null URL, turns into an empty string. copyAppLink
     * treats an empty string as nothing to copy.
     */
    private fun getAppUrl(appAccount: AppAccount): String {
        return try {
            appAccount.getAppURL(context)!!
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * The placeholder circle that setImage shows when a custom app has no logo.
     */
    private val circleView: View
        get() = binding.circularImage

    private fun getDrawable(drawable: Int): Drawable? {
        return ContextCompat.getDrawable(requireContext(), drawable)
    }

    private fun getStringLocal(resId: Int): String {
        return requireContext().getString(resId)
    }

    private val userDescTextView: TextView
        get() = binding.appDesc
    private val userNameTextView: TextView
        get() = binding.appName

    private fun handleAppStatusSuccess() {
        val appAccount = appAccount
        handleAppsViewsVisibility(appAccount!!)

    }

    /**
     * Builds the action list from permissions and the account state. Each ActionItem carries a
     * label, a number, the view id that onClick dispatches on, an icon and a group. Items are
     * added in this order when allowed: status toggle, delete, hide or unhide, edit, open, change
     * owner, copy link. CustomButtonView.setButtons in useComponent lays them out, and the items
     * that do not fit end up in remainingViews for the more menu.
     */
    private fun handleAppsViewsVisibility(appAccount: AppAccount) {
        val list = ArrayList<ActionItem>()
        if (AccessPermissions.canChangeAppStatus(appAccount)) {
            // An inactive app gets an activate item and an active app gets a deactivate item. Both
            // use app_state_toggle, so onClick sends either one into the same confirmation flow.
            if (!appAccount.isActive) {
                list.add(
                    ActionItem(
                        getStringLocal(R.string.common_zo_applications_activate),
                        1,
                        R.id.app_state_toggle,
                        getDrawable(R.drawable.active_app),
                        GroupName.STATUS
                    )
                )

            } else {
                list.add(
                    ActionItem(
                        getStringLocal(R.string.common_zo_deactivate),
                        5,
                        R.id.app_state_toggle,
                        getDrawable(R.drawable.inactive_app),
                        GroupName.STATUS
                    )
                )
            }
        }
        if (AccessPermissions.canDeleteApp(appAccount)) {
            list.add(
                ActionItem(
                    getStringLocal(R.string.common_zo_delete),
                    6,
                    R.id.layout_delete,
                    getDrawable(R.drawable.delete_group),
                    GroupName.DELETE_APP
                )
            )
        }
        if (AccessPermissions.canManageAppFilter(context)) {
            // A visible app gets a hide item and a hidden app gets an unhide item. Both share
            // layout_Hide, and onClick passes the inverted visibility to hideApp.
            if (appAccount.appVisibility) {
                list.add(
                    ActionItem(
                        getStringLocal(R.string.common_zo_applications_hide),
                        6,
                        R.id.layout_Hide,
                        getDrawable(R.drawable.ic_hide),
                        GroupName.HIDE
                    )
                )
            } else {
                list.add(
                    ActionItem(
                        getStringLocal(R.string.common_zo_un_hide),
                        6,
                        R.id.layout_Hide,
                        getDrawable(R.drawable.ic_unhide),
                        GroupName.HIDE
                    )
                )
            }
        }
        if (AccessPermissions.canEditApp(appAccount)) {
            list.add(
                ActionItem(
                    getStringLocal(R.string.common_zo_edit),
                    2,
                    R.id.edit_app,
                    getDrawable(R.drawable.ic_edit_outline),
                    GroupName.EDIT_APP
                )
            )
        }
        // Opening the app and changing its owner are offered only while the app is active.
        if (appAccount.isActive) {
            list.add(
                ActionItem(
                    getStringLocal(R.string.common_zo_open_app),
                    3,
                    R.id.open_app,
                    getDrawable(R.drawable.ic_open_app),
                    GroupName.OPEN_APP
                )
            )
            if (AccessPermissions.canChangeOwner(appAccount)) {
                list.add(
                    ActionItem(
                        getStringLocal(R.string.common_zo_applications_change_owner),
                        4,
                        R.id.change_owner,
                        getDrawable(R.drawable.ic_change_owner),
                        GroupName.CHANGE_OWNER
                    )
                )
            }
        }
        // The copy-link item appears only when getAppURL returns a non-empty string.
        if (isAppUrlThere(appAccount)) {
            list.add(
                ActionItem(
                    getStringLocal(R.string.common_zo_copy_app_link),
                    4,
                    R.id.layout_copy_app_link,
                    getDrawable(R.drawable.ic_copy_app_link),
                    GroupName.COPY_APP_LINK
                )
            )
        }
        binding.add.setOnClickListener(this)
        // Called from the account observer on every change, so each call registers a new one-shot
        // layout listener that lays the buttons out again.
        useComponent(list)
    }

    /**
     * Being hidden takes precedence over being inactive. An app that is both hidden and inactive
     * shows only the first banner group.
     */
    private fun hiddenText(appAccount: AppAccount) {
        if (!appAccount.appVisibility) {
            binding.hiddenAppGroup1.visibility = View.VISIBLE
            binding.hiddenAppGroup2.visibility = View.GONE

        } else if (!appAccount.isActive) {
            binding.hiddenAppGroup1.visibility = View.GONE
            binding.hiddenAppGroup2.visibility = View.VISIBLE
        } else {
            binding.hiddenAppGroup1.visibility = View.GONE
            binding.hiddenAppGroup2.visibility = View.GONE
        }
    }

    /**
     * Rewrites a web URL into the custom scheme by keeping only the host and path. For a URL with
     * host h and path /p/q, the intent data becomes the scheme followed by h/p/q, and the original
     * scheme, query string and fragment are dropped.
     */
    private fun launchCustomApp(appUrl: String) {
        val launchIntent = Intent(Intent.ACTION_VIEW)
        val uri = Uri.parse(appUrl)
        val schemeUriString = "${uri.host}${uri.path}"
        launchIntent.data = "zohocreator://$schemeUriString".toUri()
        // If Creator app is installed, open with Creator app.
        if (launchIntent.resolveActivity(requireContext().packageManager) != null) {
            startActivity(launchIntent)
        } else {
            // Fallback when no activity handles the custom scheme. The app entry named "creator"
            // is looked up: if its package is installed, that package is opened; otherwise the
            // launcher bottom sheet is shown. If there is no such entry, nothing happens.
            val app = AdminRepository.getInstance().getAppByName(context, "creator")
            if (app != null) {
                val packageString = app.zohoOneProperties.bundleName
                if (ZohoOneUtils.isPackageInstalled(context, app.zohoOneProperties.bundleName)) {
                    openApp(packageString!!)
                } else {
                    showLauncherBottomSheet(app, appAccount)
                }
            }
        }

    }

    private fun openApp(packageName: String) {
        ZohoOneUtils.openApp(packageName, context)
    }

    /**
     * Opens the URL in a Custom Tab built with default settings.
     */
    private fun openInBrowser(appUrl: String) {
        val builder = CustomTabsIntent.Builder()

        val customTabsIntent = builder.build()

        customTabsIntent.launchUrl(requireContext(), appUrl.toUri())
    }

    /**
     * On tablets the overflow actions appear in a popup anchored to the more button; on phones
     * they appear in a bottom sheet. In both cases this fragment receives the selection through
     * AppsMoreBottomSheetListener. customButtonView is lateinit, so useComponent must have run
     * before this is called.
     */
    fun presentAppMoreBottomSheet() {
        if (ZohoOneUtils.isTabletLayout(context)) {
            val popup = CustomPopupWindow()
            popup.showAppsMore(context, customButtonView.moreButton, this, customButtonView.remainingViews)
        } else {
            val appsMoreBottomSheetFragment = AppsMoreBottomSheetFragment()
            appsMoreBottomSheetFragment.showAppsDetailMorePopUp(customButtonView.remainingViews, this)
            appsMoreBottomSheetFragment.show(childFragmentManager, "")
        }


    }

    /**
     * Reloads the account from the repository by id and pushes it into the view model, which fires
     * the observer and redraws the screen. It then tells the host listener and refetches members.
     * It requires a current account because of the !!.
     */
    private fun refreshAllForThisApp() {
        val freshAccount = AdminRepository.getInstance().getAppAccountWithAppId(context, appAccount!!.appId)
        setAppAccount(freshAccount)
        val listener = viewModel.fragmentListener
        listener?.updateAppAccount(freshAccount)
        fetchAppMembers()
    }

    private fun refreshAppPage() {
        fetchAppMembers()
        val fragmentListener = viewModel.fragmentListener
        fragmentListener?.refreshApplication(false)
    }

    /**
     * Same reload as refreshAllForThisApp but without a member fetch. The status and hide response
     * handlers use it.
     */
    private fun refreshFromDB() {
        setAppAccount(AdminRepository.getInstance().getAppAccountWithAppId(context, appAccount?.appId))
        val listener = viewModel.fragmentListener
        listener?.refreshApplicationFromDB()
    }

    /**
     * The cast requires the current tab's fragment to be an AppUserFragment and throws if the
     * adapter returns null or another type.
     */
    private fun removeNull() {
        val currentItem = viewPager.currentItem
        val fragment = tabPagerAdapter?.getItem(currentItem)
        (fragment as AppUserFragment).removeNull()
    }

    private fun setAppAccount(appAccount: AppAccount?) {
        viewModel.setAppAccount(appAccount)
    }

    private fun setAppName(appName: String?) {
        userNameTextView.text = ZohoOneUtils.capitalize(appName)
    }

    /**
     * Does nothing until the fragment has a view and the current tab's fragment has a tag, which
     * it gets once the pager has added it.
     */
    private fun setFabVisible(isVisible: Boolean) {
        if (view != null) {
            val fragment = tabPagerAdapter?.getItem(viewPager.currentItem)
            val tag = fragment?.tag

            if (tag != null) {
                binding.add.show()
                if (isVisible) {
                    binding.add.show()
                } else {
                    binding.add.hide()
                }

            }
        }
    }

    /**
     * The nullable cast makes this a no-op while there is no adapter.
     */
    private fun setHasMoreToFragment(hasMoreToFragment: Boolean) {
        val currentItem = viewPager.currentItem
        val fragment = tabPagerAdapter?.getItem(currentItem) as AppUserFragment?
        if (fragment != null) {
            fragment.setHasMore(hasMoreToFragment)
        }
    }

    private fun setLoader() {
        val currentItem = viewPager.currentItem
        val fragment = tabPagerAdapter?.getItem(currentItem)
        (fragment as AppUserFragment).setLoaded()
    }

    /**
     * Bound to viewLifecycleOwner so the observer is removed with the view. Each non-null account
     * redraws the version, banners, description, name, icon and action buttons. The description is
     * taken from the App found by appName and is left unchanged when no App is found.
     */
    private fun setObservables() {
        val account = viewModel.appAccount
        account.observe(viewLifecycleOwner) {
            if (it != null) {
                forCreatorVersion(it)
                hiddenText(it)
                val app = AdminRepository.getInstance().getAppByName(context, it.appName)
                if (app != null) {
                    userDescTextView.text = app.getAppDescription(it)
                }
                setAppName(getAppName())
                setImage(it)
                handleAppsViewsVisibility(it)
                // The content description is built from the localized selected-app-icon text
                // formatted with the display name.
                binding.userDetailImageLayout.contentDescription = java.lang.String.format(
                    getString(R.string.common_acc_selected_app_icon), getAppName())

            }
        }
    }

    /**
     * Resets the paging state, the member lists and the adapter first, so pages from a previously
     * shown account cannot mix with the new one. The users tab is always added at index 0. An
     * admins tab is added only when the account is not a third-party app and the user can view app
     * members.
     */
    private fun setUpViewPager(appAccount: AppAccount) {
        hasMore = false
        appAdminFragment = null
        appUserFragment = null
        memberList = ArrayList()
        adminList = ArrayList()
        page = 1
        tabPagerAdapter?.clear()
        if (!appAccount.isThirdPartyOrCustomThirdPartyApp) {
            binding.tabLayout.visibility = View.VISIBLE
            val fragment = AppUserFragment()
            val args = Bundle()
            // The account travels as a Gson JSON string in the fragment arguments, which survive
            // fragment recreation.
            args.putString("app_account", Gson().toJson(appAccount))
            args.putBoolean("is_admin", true)
            fragment.arguments = args
            fragment.setAppMemberListener(this)
            fragment.setEmptyStateListener(this)
            appAdminFragment = fragment
        }
        val fragment = AppUserFragment()
        val args = Bundle()
        args.putString("app_account", Gson().toJson(appAccount))
        args.putBoolean("is_admin", false)
        fragment.arguments = args
        fragment.setEmptyStateListener(this)
        fragment.setAppMemberListener(this)
        appUserFragment = fragment
        // Uses childFragmentManager because the tab fragments are nested inside this fragment.
        val adapter = TabPagerAdapter(childFragmentManager)
        adapter.addFragment(appUserFragment, requireContext().getString(R.string.common_zo_users))
        if (AccessPermissions.canViewAppMembers(context, appAccount)) {

            if (appAdminFragment != null) {
                adapter.addFragment(appAdminFragment, requireContext().getString(R.string.common_zo_admins))
                (appAdminFragment as AppUserFragment).setTabListener(this)
            }
        }
        tabPagerAdapter = adapter
        if (appUserFragment != null) {
            appUserFragment!!.setTabListener(this)
        }
        val viewPager = viewPager
        viewPager.adapter = tabPagerAdapter
        binding.tabLayout.setupWithViewPager(viewPager)
        // Each time a tab is selected, the FAB is reconfigured for that tab's fragment.
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                val tabPagerAdapter = tabPagerAdapter
                val tabItemFragment = tabPagerAdapter?.getItem(position) as? AppUserFragment
                if (tabItemFragment != null) {
                    setFab(tabItemFragment)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        // When the screen is opened from QuickActionBottomSheetFragment, it jumps to the last tab.
        // The jump is posted so it runs after the pager has processed the new adapter. With two
        // tabs, count is 2 and lastIndex is 1, so it jumps. With only the users tab, lastIndex is
        // 0 and it stays.
        if (QuickActionBottomSheetFragment::class.java.simpleName == callingClass) {
            val lastIndex = tabPagerAdapter?.count?.minus(1)
            if (lastIndex != null && lastIndex > 0) {
                viewPager.post {
                    viewPager.currentItem = lastIndex
                }
            }
        }
    }

    /**
     * Shows the launcher sheet only after sync has completed; otherwise it shows a sync error
     * toast. The sheet reports back through LauncherBottomSheetViewModel, whose listener onCreate
     * set to this fragment, so a choice arrives in installApp.
     */
    private fun showLauncherBottomSheet(app: App, appAccount: AppAccount?) {
        if (ZohoOneUtils.isSyncComplete(context)) {
            val args = Bundle()
            args.putString("app_name", app.appName)
            args.putString("display_name", ZohoOneUtils.getAppDisplayName(context, appAccount))
            args.putString("app_id", appAccount?.appId)
            args.putString("app", Gson().toJson(app))
            val bottomSheetFragment = LauncherBottomSheetFragment()
            bottomSheetFragment.arguments = args
            bottomSheetFragment.show(childFragmentManager, "")
        } else {
            ToastUtils.showMessage(context, getString(R.string.android_zo_error_sync))
        }
    }

    /**
     * Requests roles only when none are stored for this app. The reply arrives in
     * onRoleResponseReceived, which saves them.
     */
    private fun syncAppRole() {
        val adminRepository = AdminRepository.getInstance()
        val roles = adminRepository.getRolesForApp(context, appAccount?.appId)
        if (roles.isEmpty()) {
            AdminRepository.getInstance().fetchRoles(context, appAccount?.appId)
        }
    }

    /**
     * Reloads everything, then writes the "app" extra from the edit result into the current
     * account's displayName. For account type 3 it also copies the stored description into the
     * account and the header.
     */
    private fun updateName(data: Intent) {
        refreshAllForThisApp()
        val acc = AdminRepository.getInstance().getAppAccountWithAppId(context, appAccount!!.appId)
        val newName = data.getStringExtra("app")



        appAccount!!.displayName = newName

        if (3 == acc.appAccountType) {
            changeAppDescription(acc.description)
            appAccount!!.description = acc.description
        }
    }

    /**
     * Button layout depends on the measured width of statusLayout, so it waits for a global layout
     * pass in which the width is greater than zero. The listener removes itself after that pass,
     * so each call lays out once. On tablets the more popup opens right after layout.
     */
    private fun useComponent(localTextViewDataList: List<ActionItem>) {
        customButtonView = binding.customButtonView
        customButtonView.onButtonClickListener = this
        val statusLayout = binding.statusLayout
        statusLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val width = statusLayout.width
                if (width > 0) {
                    customButtonView.setButtons(width, localTextViewDataList)
                    statusLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    if (ZohoOneUtils.isTabletLayout(context)) {
                        presentAppMoreBottomSheet()
                    }
                }
            }
        })
    }

    fun activateAndDeactivate(appAccount: AppAccount, activate: Boolean) {
    }

    override fun assignUser(account: AppAccount) {
    }

    override fun changeOwner(appAccount: AppAccount) {
    }

    /**
     * Returns without doing anything when the fragment is detached or the URL is empty. Otherwise
     * it copies the link and shows a success toast.
     */
    override fun copyAppLink(appAccount: AppAccount) {
        val context = context ?: return
        val appUrl = getAppUrl(appAccount)
        if (appUrl.isEmpty()) return
        ZohoOneUtils.copyToClipboard(context, appUrl)
        ToastUtils.showWithIcon(
            context,
            R.drawable.ic_copy_app_link_white,
            R.color.success_toast_bg,
            context.getString(R.string.common_zo_applications_link_copied),
            0
        )
    }

    /**
     * Runs only with network. After the server replies, the local copy is deleted and the screen
     * closed only on a valid response.
     */
    override fun delete(appAccount: AppAccount) {
        // Nothing happens when the network check returns false.
        if (ZohoOneUtils.checkNetworkAndNotify(context, requireView().findViewById(R.id.parent_layout))) {
            val alertDialogCompanion = NewAlertDialog.Companion
            val title = getString(R.string.common_zo_delete_user,
                appAccount.getAppDisplayName(context))
            val cancelString = requireContext().getString(R.string.common_zo_cancel)
            val deleteString = getString(R.string.common_zo_delete)
            val desc = getString(R.string.android_zo_applications_desc_delete_app)

            val alertDialog = alertDialogCompanion.createDeleteDialog(
                drawableImage = R.drawable.ic_alert_warning,
                deleteContent = title,
                cancelActionText = cancelString,
                doneActionText = deleteString,
                description1 = desc,
                description2 = null
            )
            alertDialog.setAlertDialogClickListener(object : AlertDialogClickListener {
                override fun onAlertDialogDoneClicked(message: String) {
                    LoadingDialogFragment.newInstance(false).show(childFragmentManager, "")
                    AdminRepository.getInstance().deleteAppAccountById(context, appAccount.appId,
                        object : ResponseListener {
                            override fun onResponseRecieved(response: retrofit2.Response<*>) {
                                LoadingDialogFragment.newInstance(false).dismiss()
                                // The body is cast to CommonResponse. A missing body is passed as
                                // null to processDefaultResponse.
                                val o = response.body() as CommonResponse?
                                if (Util.processDefaultResponse(context, "post", o)) {
                                    ToastUtils.showWithIcon(context, R.drawable.ic_toast_delete_outline,
                                        R.color.success_toast_bg, o?.message, 0)
                                    // The local copy is removed only after the server confirms.
                                    // closeAndDelete then picks how to leave the screen.
                                    AdminRepository.getInstance().deleteAppAccount2(context, appAccount)
                                    closeAndDelete()
                                } else {
                                    ToastUtils.showWithIcon(context, R.drawable.ic_toast_delete_outline,
                                        R.color.error_container_color, o?.message, 0)
                                }
                            }

                            // On a failed request, the local account stays as it was and only a
                            // generic error toast is shown.
                            override fun onErrorRecieved() {
                                LoadingDialogFragment.newInstance(false).dismiss()
                                ToastUtils.showMessage(context, context?.getString(R.string.common_zo_something_went_wrong))
                            }
                        })
                }

                override fun onAlertDialogCancelClicked() {

                }
            })
            alertDialog.show(childFragmentManager, "")
        }
    }

    override fun editPermission() {
    }

    /**
     * Gated by the network check and the member-view permission. It sends the current page, and
     * the reply arrives as an AppMemberResponse event in onAppMemberResponseReceived. requireView
     * throws if the fragment has no view.
     */
    fun fetchAppMembers() {
        if (ZohoOneUtils.checkNetworkAndNotify(context, requireView().findViewById(R.id.parent_layout))) {
            if (AccessPermissions.canViewAppMembers(context, appAccount)) {
                AdminRepository.getInstance().fetchAppMembers(context, appAccount?.appId, null, true, page)
            }
        }
    }

    override fun fragmentCreated() {
        fetchAppMembers()
    }

    /**
     * Every read goes through the view model, so the value follows the latest setAppAccount and is
     * null until an account is set.
     */
    val appAccount: AppAccount?
        get() = viewModel.getCurrentAppAccount()

    fun getAppName(): String {
        return ZohoOneUtils.getAppDisplayName(context, appAccount)
    }

    val userImageView: ImageView
        get() = binding.appImage
    val viewPager: ViewPager
        get() = binding.viewPager

    /**
     * appVisibility is the value to apply: true shows the unhide confirmation and false shows the
     * hide one. Confirming sends the request, and the result arrives in onHideResponseReceived.
     * This loading dialog goes to parentFragmentManager, unlike the others, which use
     * childFragmentManager.
     */
    override fun hideApp(appAccount: AppAccount, appVisibility: Boolean) {
        if (ZohoOneUtils.checkNetworkAndNotify(context, requireView().findViewById(R.id.parent_layout))) {
            var alertDialog: NewAlertDialog
            if (appVisibility) {
                val alertDialogCompanion = NewAlertDialog.Companion
                val title = getString(R.string.common_zo_applications_alert_un_hide_title,
                    appAccount.getAppDisplayName(context))
                val cancelString = requireContext().getString(R.string.common_zo_cancel)
                val doneString = getString(R.string.common_zo_un_hide)

                alertDialog = alertDialogCompanion.createDeleteDialog(R.drawable.ic_alert_warning, title, cancelString,
                    doneString, description1 = null, description2 = null)
            } else {
                val alertDialogCompanion = NewAlertDialog.Companion
                val title = getString(R.string.common_zo_alert_applications_hideApp_title)
                val cancelString = requireContext().getString(R.string.common_zo_cancel)
                val doneString = getString(R.string.common_zo_applications_hide)

                alertDialog = alertDialogCompanion.createDeleteDialog(R.drawable.ic_alert_warning, title, cancelString,
                    doneString, description1 = null, description2 = null)
            }

            alertDialog.setAlertDialogClickListener(object : AlertDialogClickListener {
                override fun onAlertDialogDoneClicked(message: String) {
                    val body: HideApplicationRequest = HideApplicationRequest()
                    val account: HideApplicationRequest.AppAccountRequest = HideApplicationRequest.AppAccountRequest()
                    account.setAppVisibility(appVisibility)
                    body.appAccount = account
                    LoadingDialogFragment.newInstance(false).show(parentFragmentManager, "")
                    AdminRepository.getInstance().hideApplication(context, appAccount.appId, body)
                }

                override fun onAlertDialogCancelClicked() {

                }
            })
            alertDialog.show(childFragmentManager, "")
        }
    }

    fun init() {
        // callingClass decides both the toolbar treatment below and whether setUpViewPager jumps
        // to the last tab.
        if (arguments != null && requireArguments().containsKey("callingClass")) {
            callingClass = requireArguments().getString("callingClass")
        }
        // INVISIBLE hides the toolbar but keeps its space. The other branch adds a 6dp top margin
        // to the header image. At density 2.0 that is 12px; at 2.625 it is 15.75, which toInt
        // truncates to 15.
        if (ZohoOneUtils.isTabletLandscape(context) && QuickActionBottomSheetFragment::class.java.simpleName != callingClass) {
            binding.innerToolbar.visibility = View.INVISIBLE
        } else {
            val params = binding.userDetailImageLayout.layoutParams as ViewGroup.MarginLayoutParams
            val factor = 6 * resources.displayMetrics.density // 6dp -> converted to px
            val pixels = factor.toInt()
            params.topMargin = pixels
            binding.userDetailImageLayout.layoutParams = params
            binding.innerToolbar.visibility = View.VISIBLE
        }
        binding.innerToolbar.setOnClickListener(this)
        ViewCompat.setTransitionName(userImageView, VIEW_NAME_HEADER_IMAGE)
        ViewCompat.setTransitionName(userNameTextView, VIEW_NAME_HEADER_NAME)
        AppticsHelper.logEventWithValue("VIEWED", "APP_DETAIL")
        // The argument account is loaded into the view model before setObservables and
        // setUpViewPager, which both read it. Without the argument, the activity-scoped view model
        // may already hold an account from the host.
        if (arguments != null && requireArguments().containsKey("app_account")) {
            viewModel.setAppAccount(Gson().fromJson(requireArguments().getString("app_account"), AppAccount::class.java)
            )
        }
        setObservables()

        val appAccount = this.appAccount
        if (appAccount != null) {
            setUpViewPager(appAccount)
        }
    }

    /**
     * A package name opens the native app; without one, the URL opens in a Custom Tab.
     */
    override fun installApp(packageName: String?, appUrl: String) {
        if (packageName != null) {
            openApp(packageName)
        } else {
            openInBrowser(appUrl)
        }
    }

    fun isAdmin(isAdmin: Boolean) {
        this.isAdmin = isAdmin
    }

    /**
     * Returns true only for a non-null, non-empty URL.
     */
    fun isAppUrlThere(appAccount: AppAccount): Boolean {
        val appURL = appAccount.getAppURL(context)
        return !(appURL == null || appURL.isEmpty())
    }

    /**
     * Otto delivers this only while the fragment is registered on the bus. On success it marks the
     * in-memory account active, persists the status and reloads from the repository. The loading
     * dialog is dismissed whether the request succeeded or failed.
     */
    @Subscribe
    fun onActivateUserResponseRecieved(activateUserResponse: ActivateUserResponse) {
        if (Util.processDefaultResponse(context, "post", activateUserResponse)) {
            val message = getString(R.string.common_zo_app_activation_success)
            showAlert(message, R.drawable.toast_activate, R.color.success_toast_bg)
            if (appAccount != null) {
                appAccount!!.setIsActive(true)
            }
            AdminRepository.getInstance().updateAppStatus(context, true, appAccount?.appId)
            refreshFromDB()
        } else {
            showAlert(activateUserResponse.message, R.drawable.toast_sad, R.color.error_container_color)
        }
        LoadingDialogFragment.newInstance(false).dismiss()
    }


    /**
     * Member lists are refreshed for REQ_EDIT_MEMBER and for any RESULT_OK. For EDIT_APP_REQ_CODE
     * the current account must be non-null. Type 1 updates the image. Type 3 with data follows the
     * AppIconLoader pending flags: both set updates name and image, logo only updates the name,
     * icon only updates the image, and neither updates nothing but still sets RESULT_OK. Any other
     * type with data updates the name.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQ_EDIT_MEMBER) {
            refreshAppMembers()
        }
        if (resultCode == Activity.RESULT_OK) {
            refreshAppMembers()
        }
        if (requestCode == EDIT_APP_REQ_CODE) {
            val appType = appAccount!!.appAccountType
            val acc = AdminRepository.getInstance().getAppAccountWithAppId(context, appAccount!!.appId)
            if (1 == appType) {
                updateImage(acc!!)
                activity?.setResult(Activity.RESULT_OK)
            }
            if (data != null) {
                if (3 == appType) {
                    val isLogoPending: Boolean = AppIconLoader.Companion.getInstance().logoPending
                    val isIconPending: Boolean = AppIconLoader.Companion.getInstance().iconPending

                    if (isLogoPending && isIconPending) {
                        updateName(data)
                        updateImage(acc!!)
                    } else if (isLogoPending) {
                        updateName(data)
                    } else if (isIconPending) {
                        updateImage(acc!!)
                    }

                    activity?.setResult(Activity.RESULT_OK)
                }
            }
            if (1 != appType && 3 != appType && data != null) {
                updateName(data)
                activity?.setResult(Activity.RESULT_OK)
            }
        }
    }

    /**
     * Cancelling the status dialog rebuilds the action row from the current account.
     */
    override fun onAlertDialogCancelClicked() {
        handleAppsViewsVisibility(appAccount!!)
    }

    override fun onAlertDialogDoneClicked(message: String) {
        changeAppStatus()

    }

    /**
     * On success it fetches roles if needed, then splits the members. A zarid of exactly "admin",
     * or "moderator" in any case, goes to the admins tab; everything else, including a null zarid,
     * goes to users. The second argument to refreshData is true only for page 1. For example, a
     * page-1 response with more pages passes true and sets page to 2, and the next response passes
     * false.
     */
    @Subscribe
    fun onAppMemberResponseReceived(appMemberResponse: AppMemberResponse) {
        if (Util.processDefaultResponse(context, "get", appMemberResponse)) {
            syncAppRole()
            if (appMemberResponse.members != null) {
                // This uses the hasMore value from the previous response. It is updated from the
                // current response only further down.
                setHasMoreToFragment(hasMore)
                if (hasMore) {
                    removeNull()
                    setLoader()
                }
                memberList.clear()
                adminList.clear()
                for (member in appMemberResponse.members) {
                    if ("admin" == member.zarid
                        || "Moderator".equals(member.zarid, ignoreCase = true)
                    ) {
                        adminList.add(member)
                    } else {
                        memberList.add(member)
                    }
                }
                appAdminFragment?.refreshData(adminList, page == 1)
                appUserFragment?.refreshData(memberList, page == 1)
            } else {
                binding.add.hide()
                appAdminFragment?.setEmptyView()
                appUserFragment?.setEmptyView()
            }
            hasMore = appMemberResponse.isHasMore
            if (hasMore) {
                page++
            }
            setHasMoreToFragment(hasMore)
        } else {
            appAdminFragment?.setEmptyView()
            appUserFragment?.setEmptyView()
        }
    }

    /**
     * Dispatches on the ids of the action items, the add FAB, the inner toolbar and the more
     * button.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.change_owner, R.id.layout_change_owner -> {
                changeOwner()
            }
            R.id.add -> {
                AppticsHelper.logEventWithValue("CLICKED_ADD_APP_MEMBER", "APP_DETAIL")
                val account: AppAccount? = appAccount

                // Adding members is refused with an error toast when there is no account or the
                // app is inactive.
                if (account == null || !account.isActive) {
                    ToastUtils.showWithColor(
                        context, R.color.error_container_color, requireContext().getString(R.string.common_zo_activate_app_for_assign_users), 0
                    )
                    return
                }


                if (ZohoOneUtils.checkNetworkAndNotify(context,
                        requireView().findViewById(R.id.parent_layout))
                ) {
                    val intent = Intent(context, MemberAddActivity::class.java)

                    // Launched through addMemberLauncher, so a RESULT_OK from MemberAddActivity
                    // triggers a member refetch.
                    intent.putExtra("callingClass", "app_detail")
                    intent.putExtra("app_account", Gson().toJson(appAccount))
                    intent.putExtra("isCustomApp", appAccount?.isCustomApp)
                    intent.putExtra("add_admin", isAdmin)

                    addMemberLauncher.launch(intent)

                }
            }

            R.id.edit_app, R.id.layout_edit_permission -> {
                AppticsHelper.logEventWithValue("CLICKED", "APPLICATION_DETAIL_EDIT")
                // Phones start EditApplicationActivity, and onActivityResult handles the result
                // under EDIT_APP_REQ_CODE. Tablets show EditApplicationDialogFragment, tagged
                // "EditApplication", in the child manager.
                if (!ZohoOneUtils.isTabletLayout(context)) {
                    val editApplication = Intent(activity, EditApplicationActivity::class.java)
                    editApplication.putExtra("app", Gson().toJson(appAccount))
                    startActivityForResult(editApplication, EDIT_APP_REQ_CODE)
                } else {
                    val bottomSheetFragment: DialogFragment = EditApplicationDialogFragment
                        .newInstance(appAccount, Gson().toJson(appAccount))
                    bottomSheetFragment.isCancelable = true
                    bottomSheetFragment.show(childFragmentManager, "EditApplication")
                }
            }

            R.id.inner_toolbar -> {
                //usually back button
                requireActivity().onBackPressed()
            }

            // Inverts the current visibility. A visible app calls hideApp with false and gets the
            // hide confirmation.
            R.id.layout_Hide -> hideApp(
                appAccount!!, !appAccount!!.appVisibility
            )


            R.id.app_state_toggle -> {
                activateOrDeactivateApp()

            }

            R.id.layout_activate -> {
                activateOrDeactivateApp()

            }

            R.id.layout_delete -> delete(appAccount!!)

            R.id.layout_copy_app_link -> {
                val account = appAccount
                account?.let { copyAppLink(it) }
            }

            // Opening depends on the account type. Type 0 opens the repository app's package or
            // URL. Type 1 launches customAppUri. Types 2 and 3 request a redirect URL, which
            // arrives in onUtitlityTokenResponseRecieved. Any other type, or no account, does
            // nothing.
            R.id.open_app -> {
                val type: Int? = appAccount?.appAccountType


                when (type) {
                    0 -> {
                        val app = AdminRepository.getInstance().getAppByName(context, appAccount?.appName)
                        if (app != null) {
                            val packageString = app.zohoOneProperties.bundleName
                            val appURL = appAccount?.getAppURL(context)
                            // Without a URL nothing opens, even when a package name exists.
                            if (appURL != null) {
                                installApp(packageString, appURL)
                            }
                        }

                    }

                    1 -> {
                        AppticsHelper.logEventWithValue("LAUNCH_CUSTOM_APP", "LAUNCHER")
                        val account = appAccount
                        account?.customAppUri?.let { launchCustomApp(it) }
                    }

                    2, 3 -> {
                        AppticsHelper.logEventWithValue("LAUNCH_THIRD_PARTY_APP", "LAUNCHER")
                        AdminRepository.getInstance().fetchRedirectUrl(context, appAccount?.appId)
                        LoadingDialogFragment.newInstance(false).show(childFragmentManager, "")
                    }


                }
            }

            R.id.more_button -> {
                val location = IntArray(2)
                customButtonView.moreButton.getLocationOnScreen(location)

                presentAppMoreBottomSheet()
            }


        }
    }

    /**
     * Both view models are scoped to the activity, so they are shared with the host and sibling
     * fragments. Registering as the bottom sheet listener is what routes launcher choices to
     * installApp. The view model must exist before onViewCreated runs init.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = requireActivity()
        viewModel = ViewModelProvider(activity).get(ApplicationFragmentDetailViewModel::class.java)
        val launcherViewModel = ViewModelProvider(activity).get(LauncherBottomSheetViewModel::class.java)
        launcherViewModel.bottomSheetFragmentListner = this
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // binding is lateinit, and every view accessor in this fragment reads it, so they are
        // valid only after this point.
        binding = FragmentAppDetailNewBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Mirrors the activate handler. On success it marks the account inactive, persists the status,
     * shows a toast and reloads from the repository. The loading dialog is dismissed either way.
     */
    @Subscribe
    fun onDeactivateUserResponseRecieved(deactivateUserResponse: DeactivateUserResponse) {
        if (Util.processDefaultResponse(context, "post", deactivateUserResponse)) {
            if (appAccount != null) appAccount?.setIsActive(false)
            AdminRepository.getInstance().updateAppStatus(context, false, appAccount?.appId)
            val message = getString(R.string.common_zo_app_deactivate_success)
            showAlert(message, R.drawable.toast_deactivate, R.color.success_toast_bg)
            refreshFromDB()
        } else {
            showAlert(deactivateUserResponse.message, R.drawable.toast_sad, R.color.error_container_color)
        }
        LoadingDialogFragment.newInstance(false).dismiss()
    }

    /**
     * Otto matches handlers by parameter class. Kotlin String and String? are both
     * java.lang.String, so this method and onErrorResponseRecieved both receive every String event
     * posted while the fragment is registered.
     */
    @Subscribe
    fun onErrorResponseReceived(error: String) {
        showAlert(error)
        appAdminFragment?.setEmptyView()
        appUserFragment?.setEmptyView()
    }

    @Subscribe
    fun onErrorResponseRecieved(errorResponse: String?) {
        ToastUtils.showMessage(context, errorResponse)
        LoadingDialogFragment.newInstance(false).dismiss()
    }

    /**
     * oldHide is the visibility before the request, and success flips it. For example, a visible
     * app (true) that is hidden successfully ends up with visibility false and shows the hide
     * success message. The !! requires a current account. On phones the activity result is set to
     * OK so the caller can reload.
     */
    @Subscribe
    fun onHideResponseReceived(commonResponse: HideApplicationResponse?) {
        val oldHide: Boolean? = appAccount?.appVisibility
        val oldHideValue = !oldHide!!
        LoadingDialogFragment.newInstance(false).dismiss()
        if (Util.processDefaultResponse(context, "post", commonResponse)) {
            appAccount?.appVisibility = oldHideValue
            val string: Int =
                if (!oldHide) (R.string.common_zo_applications_unhideApp_success) else (R.string.common_zo_applications_hideApp_success)
            val message = getString(string)
            ToastUtils.showWithIcon(
                context,
                R.drawable.toast_smile,
                R.color.success_toast_bg,
                message,
                0
            )
            AdminRepository.getInstance().updateAppAccount(context, appAccount)
            if (!ZohoOneUtils.isTabletLayout(context)) {
                requireActivity().setResult(Activity.RESULT_OK)
            }
            if (appAccount != null) {
                hiddenText(appAccount!!)
            }
            refreshFromDB()
        } else {
            val string: Int =
                if (!oldHide) (R.string.android_zo_applications_unhideApp_failure) else (R.string.android_zo_applications_hideApp_failure)
            val message = getString(string)
            ToastUtils.showWithIcon(
                context,
                R.drawable.toast_sad,
                R.color.error_container_color,
                message,
                0
            )
        }
    }

    /**
     * The app id is read from the first role. Roles are saved only when no profile exists for that
     * app. A null or empty role list raises an exception that is caught and ignored.
     */
    @Subscribe
    fun onRoleResponseReceived(roleResponse: RoleResponse) {
        if (Util.processDefaultResponse(context, "get", roleResponse)) {
            try {
                val appId = (roleResponse.roles[0] as AppRoles).appId
                if (!AdminRepository.getInstance().hasProfile(context, appId)) {
                    AdminRepository.getInstance()
                        .saveRole(context, Util.createRole(appId, roleResponse.roles)
                        )
                }
            } catch (ignored: NullPointerException) {
            } catch (ignored: IndexOutOfBoundsException) {
            }
        }
    }

    override fun onStart() {
        super.onStart()
        AppBus.getBus().register(this)
    }

    override fun onStop() {
        super.onStop()
        AppBus.getBus().unregister(this)
    }

    /**
     * Both the token and the redirect URL must be present. A non-empty token is appended as a
     * digest query parameter, so redirect R with token T opens R?digest=T. Otherwise the response
     * message, or a generic error, is shown.
     */
    @Subscribe
    fun onUtitlityTokenResponseRecieved(utilityTokenResponse: UtilityTokenResponse?) {
        LoadingDialogFragment.newInstance(false).dismiss()
        if (utilityTokenResponse != null) {
            if (utilityTokenResponse.utilityToken != null && utilityTokenResponse.redirectUrl != null) {
                val URL_Twitter_Profile = utilityTokenResponse.redirectUrl
                var redirectURL = URL_Twitter_Profile
                if (utilityTokenResponse.utilityToken != null && utilityTokenResponse.utilityToken != "") {
                    redirectURL = "$URL_Twitter_Profile?digest=${utilityTokenResponse.utilityToken}"
                }

                ZohoOneUtils.openUrl(context, redirectURL)
            } else {
                ToastUtils.showWithIcon(
                    context,
                    R.drawable.toast_sad,
                    R.color.failure_toast_bg,
                    utilityTokenResponse.message,
                    0
                )
            }
        } else {
            ToastUtils.showMessage(
                context,
                requireContext().getString(R.string.common_zo_something_went_wrong)
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        // The callback disables itself before calling onBackPressed again, so the second dispatch
        // falls through to the default handling instead of looping back into this callback.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                isEnabled = false
                requireActivity().onBackPressed()
            }
        })
    }

    /**
     * Starts over from the first page, so the next response replaces the tab contents instead of
     * continuing.
     */
    override fun refreshAppMembers() {
        page = 1
        fetchAppMembers()
    }

    /**
     * Like updateName, but with the name given directly. After reloading, it sets the display name
     * and header. For type 3 it also copies the stored description.
     */
    fun refreshPage(appName: String?) {
        refreshAllForThisApp()
        appAccount!!.displayName = appName
        setAppName(appName)

        if (appAccount != null && 3 == appAccount!!.appAccountType) {
            val acc = AdminRepository.getInstance().getAppAccountWithAppId(context, appAccount!!.appId)
            changeAppDescription(acc.description)
            appAccount!!.description = acc.description
        }
    }

    override fun onTabTitleUpdated(fragment: Fragment, size: Int) {

    }

    /**
     * Shows a confirmation with this fragment as its listener, so the buttons reach
     * onAlertDialogDoneClicked and onAlertDialogCancelClicked, which drive the status change.
     */
    fun setAlertDialog(changeStatus: String, title: String, description: String) {
        val alertDialogCompanion = NewAlertDialog.Companion
        val cancelString = requireContext().getString(R.string.common_zo_cancel)
        val alertDialog = alertDialogCompanion.createDeleteDialog(
            drawableImage = R.drawable.alert_warning,
            deleteContent = title,
            cancelActionText = cancelString,
            doneActionText = changeStatus,
            description1 = description,
            description2 = null
        )

        alertDialog.show(childFragmentManager, "")
        alertDialog.setAlertDialogClickListener(this)
    }

    /**
     * Acts only when the fragment's tag equals the name makeFragmentName builds for the pager's
     * current item, so calls for a tab that is not shown are ignored. The FAB is shown only when
     * the user can add a member and the tab already lists members.
     */
    fun setFab(fragment: AppUserFragment) {

        binding.add.contentDescription = if (context != null) context?.getString(R.string.common_acc_app_add_users,
            viewModel.getCurrentAppAccount()?.getAppDisplayName(context)) else null
        val st = ZohoOneUtils.makeFragmentName(viewPager.id, viewPager.currentItem.toLong())
        if (st == fragment.tag) {

            val canAddMembers: Boolean = AccessPermissions.canAddSingleMember(context,
                appAccount) && (!fragment.members.isEmpty())
            binding.add.setImageDrawable(
                if (fragment.isAdmin) {
                    ContextCompat.getDrawable(requireContext(), R.drawable.fab_add_group_member)
                } else {
                    ContextCompat.getDrawable(requireContext(), R.drawable.fab_add_group_member)
                }
            )
            setFabVisible(canAddMembers)
            fragment.setFab()
        }
    }

    /**
     * Types 0 and 2 load their icon through loadAppIcon and hide the circle. Other types show the
     * default avatar and hide the circle when a logo exists, or show the circle when it does not,
     * and then hand the views to AppIconLoader.
     */
    fun setImage(appAccount: AppAccount) {
        if (0 == appAccount.appAccountType || 2 == appAccount.appAccountType) {
            circleView.visibility = View.GONE
            ZohoOneUtils.loadAppIcon(context, appAccount.appAccountType, appAccount.appNameForImage, userImageView)
        } else {
            if (appAccount.logoExists) {
                userImageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.avatar_apps))
                circleView.visibility = View.GONE
            } else {
                circleView.visibility = View.VISIBLE
            }
            AppIconLoader.Companion.getInstance()
                .showAppIcon(requireContext(), appAccount, userImageView, circleView)
        }
    }

    fun showAlert(message: String, image: Int, color: Int) {
        ToastUtils.showWithIcon(context, image, color, message, 0)
    }

    override fun unAssign() {
        if (ZohoOneUtils.checkNetworkAndNotify(context, requireView().findViewById(R.id.parent_layout))) {
            val alertDialogCompanion = NewAlertDialog.Companion
            val title =
                getString(R.string.common_zo_unassign_admin) + " " + getAppName() + " " + getString(R.string.android_zo_alert_unassign_title)
            val cancelString = requireContext().getString(R.string.common_zo_cancel)
            val doneString = getString(R.string.common_zo_unassign_admin)


            val alertDialog = alertDialogCompanion.createDeleteDialog(
                drawableImage = R.drawable.ic_alert_warning,
                deleteContent = title,
                cancelActionText = cancelString,
                doneActionText = doneString,
                description1 = null,
                description2 = null
            )
            alertDialog.setAlertDialogClickListener(object : AlertDialogClickListener {
                override fun onAlertDialogCancelClicked() {

                }

                override fun onAlertDialogDoneClicked(message: String) {

                }
            })
            alertDialog.show(childFragmentManager, "")
        }
    }

    /**
     * Redraws the icon and passes the account to the host listener, if one is set.
     */
    fun updateImage(appAccount: AppAccount) {
        setImage(appAccount)
        val fragmentListener = viewModel.fragmentListener
        if (fragmentListener != null) {
            fragmentListener.updateAppAccount(appAccount)
        }
    }

    fun onAddMemberClicked() {
    }

    /**
     * Phones start ChangeOwnerActivity with the app name and a slide-up transition. Tablets show
     * ChangeOwnerDialogFragment, tagged "ChangeOwner".
     */
    private fun changeOwner() {
        if (!ZohoOneUtils.isTabletLayout(context)) {
            val changeOwner = Intent(activity, ChangeOwnerActivity::class.java)
            changeOwner.putExtra("app", appAccount?.appName)
            startActivity(changeOwner)
            ZohoOneUtils.overrideTransition(activity, R.anim.slide_in_up, R.anim.stay, 0)
        } else {
            val bottomSheetFragment: DialogFragment = ChangeOwnerDialogFragment
                .newInstance(appAccount?.appName)
            bottomSheetFragment.isCancelable = true
            bottomSheetFragment.show(childFragmentManager, "ChangeOwner")
        }
    }

    fun showAlert(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * isActive is the current state: an active app gets a deactivate request and an inactive one
     * gets an activate request. The context is registered on AppBus unless AppBus.isDebug()
     * returns true. The loading dialog shown here is dismissed by the activate and deactivate
     * response handlers.
     */
    private fun activateOrDeactivateApp(appId: String, isActive: Boolean) {
        if (!AppBus.isDebug()) {
            AppBus.getBus().register(context)
        }
        if (isActive) {
            AdminRepository.getInstance().deactivateApp(context, appId)
        } else {
            AdminRepository.getInstance().activateApp(context, appId)
        }
        LoadingDialogFragment.newInstance(false).show(childFragmentManager, "")
    }
}
