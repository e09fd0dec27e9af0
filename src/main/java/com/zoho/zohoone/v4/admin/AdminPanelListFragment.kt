/*
 * Shows the admin home list with only the entries the user's permissions allow, and turns a tap on
 * an entry into a position posted through the activity-scoped AdminPanelListViewModel.
 * onViewCreated numbers the visible entries in display order and records each view id against its
 * number. openData later looks the id up and posts that number to the shared listener for
 * observers to act on. The device management entry first requests an extra scope from ZohoAuthSDK
 * unless a stored preference flag is already set.
 */
package com.zoho.zohoone.v4.admin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.util3.PreferenceStore
import com.zoho.accounts.zohoaccounts.IAMErrorCodes
import com.zoho.welvevel.admin.ZohoAuthSDK
import com.zoho.zohoone.R
import com.zoho.zohoone.databinding.FragmentAdminpanelNewBinding
import com.zoho.zohoone.utils.AccessPermissions
import com.zoho.zohoone.utils.AppticsHelper
import com.zoho.zohoone.utils.WindowInsetsHelper
import com.zoho.zohoone.utils.ZohoOneUtils
import com.zoho.zohoone.views.AdminHomeListView
import com.zoho.zohoone.views.tabs.TabLayout

class AdminPanelListFragment : Fragment(), View.OnClickListener {
    /**
     * Running count while onViewCreated numbers entries; afterwards it equals how many entries are
     * shown.
     */
    var position: Int = 0
    lateinit var viewModel: AdminPanelListViewModel
    lateinit var binding: FragmentAdminpanelNewBinding
    private val overallTabLayout: TabLayout
        get() = requireView().findViewById(R.id.overall_tabs)

    override fun onClick(v: View) {
        // Drops clicks that arrive while the fragment is detached, because the device branch below
        // needs a context.
        if (!isAdded) return
        when (v.id) {
            R.id.admins_layout -> openData(
                v.id
            )

            R.id.admins_layout1 -> {
                openData(
                    v.id
                )
                return
            }

            R.id.application_layout -> {
                openData(
                    v.id
                )
                return
            }

            R.id.device_management_layout -> {
                // When the flag is unset the entry opens only from the SDK callback, and the
                // return stops it opening right away as well.
                if (!PreferenceStore.getBoolean(context, "devices_scope_added", false)) {
                    val clientId = ZohoOneUtils.getGcmSenderId2()
                    ZohoAuthSDK.getInstance().enhanceScope(
                        getContext(), clientId, "",
                        object : ZohoAuthSDK.ScopeEnhanceListener {
                            override fun onScopeEnhanced() {
                                openData(
                                    v.id
                                )
                            }

                            override fun onScopeEnhanceFailed(errorCode: IAMErrorCodes) {
                                // An already-enhanced scope counts as success; any other error
                                // code opens nothing.
                                if (errorCode == IAMErrorCodes.scope_already_enhanced) {
                                    openData(
                                        v.id
                                    )
                                }
                            }
                        })
                    return
                }
                openData(
                    v.id
                )
                return
            }

            R.id.groups_layout -> {
                openData(
                    v.id
                )
                return
            }

            R.id.security_policy_layout -> {
                openData(
                    v.id
                )
                return
            }

            R.id.user_layout -> {
                openData(
                    v.id
                )
                return
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so the recorded positions outlive this view and are shared with
        // anything else in that activity asking for this class.
        viewModel = ViewModelProvider(requireActivity())[AdminPanelListViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAdminpanelNewBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(WindowInsetsHelper) { this@AdminPanelListFragment.enableEdgeToEdgeForFragment() }
        binding.viewModel = viewModel
        AppticsHelper.logEvent("HOME-ADMIN_HOME_VIEWED")
        // Numbering restarts at 0 and the grid is emptied so that recreating the view rebuilds the
        // order instead of appending to it.
        position = 0
        binding.gridAdminPanels?.removeAllViews()
        // List order is both on-screen order and numbering order; e.g. with access to users, apps
        // and devices only, user_layout gets 0, application_layout 1 and device_management_layout
        // 2.
        val staticViewsArray: ArrayList<Pair<AdminHomeListView, Boolean>> = arrayListOf(
            binding.userLayout to AccessPermissions.canViewInternalUsers(context),
            binding.groupsLayout to AccessPermissions.canViewGroups(context),
            binding.applicationLayout to AccessPermissions.canViewApps(context),
            binding.adminsLayout to (AccessPermissions.isOrgAdminChecked(context) || AccessPermissions.canViewAdmins(context)),
            binding.securityPolicyLayout to AccessPermissions.canReadSecurityPolicies(context),
            binding.deviceManagementLayout to AccessPermissions.canManageDevices(context)
        )

        staticViewsArray.forEach {
            val (listView, hasPermission) = it
            if (hasPermission) {
                listView.visibility = View.VISIBLE
                // Without a grid in the layout the entry is still numbered and wired, just not
                // re-added.
                binding.gridAdminPanels?.addView(listView)
                listView.setOnClickListener(this)
                // Stores view id to number; position++ hands out the current value and then
                // advances it.
                viewModel.updatePosAndFragmentName(listView.id, position++)
            } else {
                listView.visibility = View.GONE
            }
        }

        // Replaces the listener set in the loop, so taps on the device entry run this lambda
        // instead of onClick.
        if (AccessPermissions.canManageDevices(context)) binding.deviceManagementLayout.setOnClickListener {
            if (!PreferenceStore.getBoolean(context, "devices_scope_added", false)) {
                val clientId = ZohoOneUtils.getGcmSenderId2()
                ZohoAuthSDK.getInstance().enhanceScope(
                    getContext(), clientId, "",
                    ScopeEnhanceCallback(this)
                )
            } else {
                openData(binding.deviceManagementLayout.id)
            }
        }

        // overallTabLayout is found through requireView on each access, so it works only while the
        // view exists.
        if (ZohoOneUtils.isTablet(context)) {
            overallTabLayout.addTab(overallTabLayout.newTab().setText(R.string.common_zo_admin_panel))
        }
        // Runs after the loop because the view model's lookup asserts the requested entry was
        // numbered; a callingClass whose entry was hidden throws there.
        viewModel.openFragment()
    }

    /*
        constants
     */
    companion object {
        /**
         * Values that the view model's openFragment compares callingClass with.
         */
        const val USERS = "USERS"
        const val APPS = "APPS"
        const val DEVICE_MANAGEMENT = "DEVICE_MANAGEMENT"
        const val SECURITY_POLICY = "SECURITY_POLICY"
        const val ADMINS = "ADMINS"
        const val GROUPS = "GROUPS"
    }

    /**
     * postValue allows calls from any thread; an id that was never numbered posts null.
     */
    fun openData(id: Int) {
        viewModel.get_adminPanelListener()
            .postValue(viewModel.getData(id))
    }

    /**
     * Reads the map filled by updateSectionFragmentName; a section never registered posts null.
     */
    fun openFragment(section: AdminPanelSection) {
        viewModel.get_adminPanelListener()
            .postValue(viewModel.getFragmentPos(section))
    }
}
