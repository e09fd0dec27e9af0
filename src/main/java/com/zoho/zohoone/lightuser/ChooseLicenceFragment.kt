/*
 * Lets an admin pick either a full license or a light-user license with add-ons for a user, in one
 * of three modes set by flags on AddUserViewModel: adding a user, activating a user
 * (isActivateUser) or changing a license (isUpdateLicense). The view model comes from the
 * activity's ViewModelProvider, so other code in the same activity that asks for that class shares
 * its state. The fragment collects its flows (addLicenseModel, userAppAccounts, errorMessage,
 * successMessage) and observes updateLicenseConflict to refresh the two adapters and show toasts
 * or dialogs. App assignment goes out to AssignAppActivity or AssignAppDetailActivity through
 * activity-result launchers; their results come back as Gson JSON extras and are written back into
 * the view model. A non-empty success message ends the flow by finishing the hosting activity.
 */
package com.zoho.zohoone.lightuser

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zoho.welvevel.admin.models.AppAccount
import com.zoho.welvevel.admin.models.AssignAppRequest
import com.zoho.welvevel.admin.models.UserAppAccount
import com.zoho.zohoone.R
import com.zoho.zohoone.apps.EditApplicationFragment
import com.zoho.zohoone.assignapp.AssignAppActivity
import com.zoho.zohoone.assignapp.appdetail.AssignAppDetailActivity
import com.zoho.zohoone.databinding.AddUserChooseUserLicenceFragmentBinding
import com.zoho.zohoone.groupdetail.NewAlertDialog
import com.zoho.zohoone.listener.AlertDialogClickListener
import com.zoho.zohoone.listener.ListClickListener
import com.zoho.zohoone.useradd.NewAddUserActivity
import com.zoho.zohoone.utils.AppticsHelper
import com.zoho.zohoone.utils.ZohoOneUtils
import com.zoho.zohoone.views.LoadingDialogFragment
import app.admin.AdminRepository
import app.ui.popup.ToastUtils
import androidx.activity.result.contract.ActivityResultContracts
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.lang.reflect.Type

/**
 * Is its own click listener for every button, card and radio, and onViewCreated also calls
 * onClick(binding.rbZohoOne) directly to reuse the full-license selection branch.
 */
class ChooseLicenceFragment : Fragment(), View.OnClickListener {
    /**
     * Assigned in onCreateView, so every use from onViewCreated onward sees it set.
     */
    lateinit var binding: AddUserChooseUserLicenceFragmentBinding
    private lateinit var addUserViewModel: AddUserViewModel
    /**
     * Add-on grid adapter, created in onViewCreated; onResume reads it, which is safe because
     * onResume runs after onViewCreated.
     */
    lateinit var adapter: SelectedAddonAdapter
    /**
     * Created only by populateAssignedAppList, which runs only in activate and update-license
     * modes.
     */
    lateinit var appAdapter: LightUserAppAdapter
    /**
     * Set in the activate-mode row click just before the detail screen opens; assignAppResult then
     * merges the returned request into this account.
     */
    lateinit var currentAppAccount: UserAppAccount
    /**
     * Holds whatever setDismissListener receives.
     */
    private var dismissListener: EditApplicationFragment.DismissListener? = null
    companion object {

    }
    /**
     * Handles the result of AssignAppActivity (launched by the add_app button); nothing happens
     * unless the result is RESULT_OK.
     */
    private val addAppResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){ result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val assignAppJson = result.data?.getStringExtra("assign_app_data")
            val assignAppListType: Type = object : TypeToken<List<AssignAppRequest?>?>() {}.type
            val appAccountJson = result.data?.getStringExtra("assign_app")
            val appAccountListType: Type = object : TypeToken<List<AppAccount?>?>() {}.type

            // The two JSON lists are parallel: request i belongs with account i, and
            // getUserAppAccount below pairs them by position.
            val assignAppRequestList: List<AssignAppRequest> = Gson().fromJson(assignAppJson, assignAppListType)
            val appAccounts: List<AppAccount> = Gson().fromJson(appAccountJson, appAccountListType)

            val userAppAccountList = getUserAppAccount(assignAppRequestList, appAccounts)

            // Only the light-user license pushes the returned accounts and requests into the
            // add-on model; for the full license only the app-account list is updated.
            if (binding.rbLightUser.isChecked) {
                addUserViewModel.populateAppAccountToModel(requireContext(), true, appAccounts, assignAppRequestList)
            }
            addUserViewModel.cacheData()
            // Writes the merged accounts into userAppAccounts, whose collector in
            // populateAssignedAppList then refreshes appAdapter.
            addUserViewModel.addOrUpdateUserAppAccount(userAppAccountList)
        }
    }

    /**
     * Handles the result of AssignAppDetailActivity for one app: the extra holds a single
     * AssignAppRequest, not a list.
     */
    private val assignAppResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val assignAppRequest = Gson().fromJson(
                result.data?.getStringExtra("assign_app"),
                AssignAppRequest::class.java
            )
            // Merges the returned request with currentAppAccount; with one-element inputs the view
            // model yields the single merged account read as [0] below.
            val newlyAddedAssignedAppRequest = addUserViewModel.getUserAppAccount(
                listOf(assignAppRequest), listOf(currentAppAccount)
            )
            addUserViewModel.populateAppAccountToModel(
                requireContext(),
                true,
                addUserViewModel.convertToAppAccount(listOf(currentAppAccount)),
                listOf(assignAppRequest)
            )
            addUserViewModel.addOrUpdateSelectedUserAppAccount(currentAppAccount)
            // Swaps the merged account into its row so the list shows the new assignment without a
            // full reload.
            appAdapter.replaceUserAppAccount(newlyAddedAssignedAppRequest[0])
        }
    }

    /**
     * The argument must be a UserAppAccount; the cast throws ClassCastException for any other
     * type.
     */
    private fun navigateToAssignAppDetailActivity(appAccount: Any?) {
        val intent = Intent(context, AssignAppDetailActivity::class.java)
        val assignAppRequest = addUserViewModel.getAssignAppRequestForSelectedUserAppAccount(
            appAccount as UserAppAccount
        )
        // Tells the detail screen who called it, using ChooseAppFragment's simple name, and
        // whether the light-user radio is on so it can adjust what it offers.
        intent.putExtra("callingClass", ChooseAppFragment::class.simpleName)
        intent.putExtra("app_detail", Gson().toJson(appAccount))
        intent.putExtra("is_light_user_checked", binding.rbLightUser.isChecked)
        intent.putExtra("assign_app_request", Gson().toJson(assignAppRequest))
        // Launching through assignAppResult routes the single returned request to the handler
        // above.
        assignAppResult.launch(intent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AddUserChooseUserLicenceFragmentBinding.inflate(inflater, container, false)
        // Scoped to the activity rather than this fragment, so the selection survives when the
        // activity swaps in other screens and comes back.
        addUserViewModel = ViewModelProvider(requireActivity())[AddUserViewModel::class.java]
        binding.addUserViewModel = addUserViewModel
        // Lets the data-bound layout observe LiveData only while the view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Redraws the add-on grid each time the fragment resumes, for instance after returning
        // from another screen of the activity.
        adapter.notifyDataSetChanged()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppticsHelper.logEventWithValue("LITE_USER_CHOOSE_LICENSE_PAGE","VIEWED")
        val appName : String = getString(R.string.iam_z_app_name)
        binding.tvCard1Description.text = String.format(getString(R.string.common_zo_addUser_zoLicense_desc),appName)
        binding.tvCard2Description.text = String.format(getString(R.string.common_zo_addUser_lightUser_desc),appName)
        binding.close.setOnClickListener(this)
        val licenseCount = AdminRepository.getInstance().getSubscription2(context).max_users
        val subscription = AdminRepository.getInstance().getSubscription2(context)
        // Remaining licenses are max_users minus total_users, null when max_users is null; for
        // example max 50 and total 47 gives 3.
        val availableLicense = subscription.max_users?.let { it - subscription.total_users }
        binding.tvCard1Available.text = getString(R.string.common_zo_addUser_available_license,availableLicense)
        // The !! operators throw if the subscription has no max_users; the color resource chosen
        // from total and available is applied to both the text and its drawable tint.
        val toastColor = ZohoOneUtils().getCountColor(licenseCount!!,availableLicense!!)
        binding.tvCard1Available.setTextColor(ContextCompat.getColor(requireContext(),toastColor))
        binding.tvCard1Available.compoundDrawableTintList = ContextCompat.getColorStateList(requireContext(),toastColor)
        // Starts the error and success collectors before any mode-specific set-up, so messages
        // emitted from here on are handled.
        observeMessage()
        // Activate mode: shows the user's assigned apps and the add-app button and swaps the
        // add-user bottom bar for the activate bar.
        if(addUserViewModel.isActivateUser){
            populateAssignedAppList()
            binding.activateInfo.visibility = View.VISIBLE
            binding.assignedAppList.visibility = View.VISIBLE
            binding.tvChooseLicenseSubtitle.visibility = View.VISIBLE
            binding.sendNotificationLayout.visibility = View.GONE
            binding.bottomBar.visibility = View.GONE
            binding.activateBottomBar.visibility = View.VISIBLE
            binding.addApp.setOnClickListener(this)
            binding.tvChooseLicense.text = getString(R.string.common_zo_addUser_license)
            binding.toolbarTitle.text = getString(R.string.common_zo_activate_user)
            if (ZohoOneUtils.isTabletLayout(context)) {
                ZohoOneUtils.setTextViewTabletWidth(context, binding.activate)
            }
            // Preselects whichever license the user already has; the full-license case goes
            // through onClick so its selection logic is not duplicated.
            if(!addUserViewModel.isZohoOneLicense){
                setCardSelectionForLightUser()
            } else {
                onClick(binding.rbZohoOne)
            }
            val params = binding.tvChooseLicense.layoutParams as ViewGroup.MarginLayoutParams
            // 24 is in pixels, because MarginLayoutParams margins are pixel values.
            params.topMargin = 24
            binding.tvChooseLicense.layoutParams = params
            binding.activate.setOnClickListener(this)
        } else if(addUserViewModel.isUpdateLicense) {
            populateAssignedAppList()
            binding.assignedAppList.visibility = View.INVISIBLE
            binding.tvChooseLicenseSubtitle.visibility = View.VISIBLE
            binding.sendNotificationLayout.visibility = View.GONE
            binding.bottomBar.visibility = View.GONE
            binding.activateBottomBar.visibility = View.VISIBLE
            binding.toolbarTitle.text = getString(R.string.common_zo_user_update_license)
            if (ZohoOneUtils.isTabletLayout(context)) {
                ZohoOneUtils.setTextViewTabletWidth(context, binding.activate)
            }
            if(!addUserViewModel.isZohoOneLicense){
                setCardSelectionForLightUser()
            } else {
                onClick(binding.rbZohoOne)
            }
            binding.tvChooseLicense.text = getString(R.string.common_zo_addUser_license)
            binding.tvChooseLicenseSubtitle.visibility = View.VISIBLE
            binding.activate.text = getString(R.string.common_zo_update)
            // Runs after the license preselection above, so the subtitle names the license
            // currently chosen.
            val user = if(binding.rbLightUser.isChecked) getString(R.string.common_zo_lite_user_license) else getString(R.string.iam_z_app_name)
            binding.tvChooseLicenseSubtitle.text = getString(R.string.common_zo_user_update_license_description,user)
            binding.activate.setOnClickListener(this)
        }
        else {
            // Add mode: if add-ons were already chosen earlier, for example when coming back from
            // the add-ons screen, the light-user card is restored; otherwise the full license is
            // selected.
            if (!addUserViewModel.getAddOnList().isNullOrEmpty()) {
                setCardSelectionForLightUser()
            } else {
                onClick(binding.rbZohoOne)
            }
            binding.activateBottomBar.visibility = View.GONE
        }
        binding.previous.setOnClickListener(this)
        binding.next.setOnClickListener(this)
        binding.cardLightUser.setOnClickListener(this)
        binding.cardZohoOne.setOnClickListener(this)
        binding.rbZohoOne.setOnClickListener(this)
        binding.rbLightUser.setOnClickListener(this)
        binding.edit.setOnClickListener(this)
        // Starts with the current add-on list; the addLicenseModel collector below replaces it on
        // each emission.
        adapter = SelectedAddonAdapter(context, addUserViewModel.getAddOnList())
        // Two columns on phones and three on tablet layouts.
        if (!ZohoOneUtils.isTabletLayout(context)) {
            binding.recyclerView.layoutManager =
                GridLayoutManager(context, 2)
        } else {
            binding.recyclerView.layoutManager =
                GridLayoutManager(context, 3)
        }
        binding.recyclerView.adapter = adapter
        lifecycleScope.launch{
            // Each emission re-reads the add-on list, refreshes the grid and shows the edit button
            // and divider only when at least one add-on is chosen.
            addUserViewModel.addLicenseModel.collectLatest {
                adapter.addons = addUserViewModel.getAddOnList()
                adapter.notifyDataSetChanged()
                if(adapter.addons.isNotEmpty()){
                    binding.edit.visibility = View.VISIBLE
                    binding.divider.visibility = View.VISIBLE
                } else {
                    binding.edit.visibility = View.GONE
                    binding.divider.visibility = View.GONE
                }
            }
        }
        // A non-null response carrying a light-user-to-apps conflict asks for confirmation,
        // listing the apps that would be disabled.
        addUserViewModel.updateLicenseConflict.observe(viewLifecycleOwner) { updateLicenseResponse ->
            if (updateLicenseResponse != null) {
                updateLicenseResponse.lightUserToAppsConflict?.let { lightUserToAppsConflict ->
                    showAlertDialog(addUserViewModel.getDisabledAppAccounts(lightUserToAppsConflict))
                }
            }
        }
    }

    /**
     * Builds the assigned-app list: rows whose app is kept by getSelectedApps are flagged
     * selected, the rest unselected, and the flagged list is pushed back into the view model.
     */
    fun populateAssignedAppList() {
        binding.rvAssignedApp.layoutManager = LinearLayoutManager(context)
        // Taken before the sort below, so the adapter first gets the original order until the
        // userAppAccounts collector replaces it.
        val userApps = addUserViewModel.userAppAccounts.value.map { it.userAppAccount }.toMutableList()
        val selectedApps = ArrayList(addUserViewModel.userAppAccounts.value.filter { it.isSelected }.map { it.userAppAccount })
        val filteredSelectedAppList = addUserViewModel.getSelectedApps(selectedApps)
        val selectedAppIds = filteredSelectedAppList.map { it.appId }.toSet()
        val updatedAssignedAppAccount = addUserViewModel.userAppAccounts.value.map {
            // Mutates each row's isSelected in place, so the objects held by the view model's flow
            // change too.
            it.isSelected = selectedAppIds.contains(it.userAppAccount.appId)
            it
        }.sortedBy { !it.isSelected }
        addUserViewModel.setAddUserAccount(updatedAssignedAppAccount)
        appAdapter = LightUserAppAdapter(
            true, context, userApps as MutableList<Any>, filteredSelectedAppList as MutableList<Any>, object : ListClickListener {
                // In activate mode the row comes from the adapter's userAppAccounts and is
                // remembered in currentAppAccount for assignAppResult; otherwise it is read from
                // appAccounts.
                override fun onClicked(view: View, position: Int) {
                    if(addUserViewModel.isActivateUser) {
                        currentAppAccount = appAdapter.userAppAccounts!![position] as UserAppAccount
                        navigateToAssignAppDetailActivity(appAdapter.userAppAccounts!![position])
                    } else {
                        navigateToAssignAppDetailActivity(appAdapter.appAccounts!![position])
                    }
                }
                override fun onLongClicked(view: View, position: Int): Boolean {
                    return false
                }
            }, object : AppSelectionListener {
                // On the light-user license this callback drops the account from the add-on model;
                // on the full license it does nothing.
                override fun onAppSelected(addOn: UserAppAccount) {
                    if (binding.rbLightUser.isChecked) {
                        addUserViewModel.removeSelectedUserAppAccount(requireContext(), addOn)
                    }
                }

                override fun onAppUnselected(addOn: UserAppAccount) {
                    if (binding.rbLightUser.isChecked) {
                        // The !! throws if the view model returns no supported-app list.
                        val supportedApps = addUserViewModel.getSupportedAppsList(requireContext())!!
                        // Apps outside the supported list cannot be added for a light user: the
                        // row is deselected in the adapter, redrawn, and routed through
                        // onAppSelected so the model drops it too.
                        if (supportedApps.contains(addOn.appName)) {
                            addUserViewModel.addSelectedUSerAppAccount(requireContext(), addOn)
                        } else {
                            appAdapter.selectedApps?.remove(addOn)
                            appAdapter.notifyDataSetChanged()
                            onAppSelected(addOn)
                        }
                    } else if (binding.rbLightUser.isChecked) {
                        addUserViewModel.addSelectedUSerAppAccount(requireContext(), addOn)
                    }
                }
            })
        binding.rvAssignedApp.setAdapter(appAdapter)

        lifecycleScope.launch {
            // Keeps appAdapter's rows and selection in step with every later emission, including
            // those from addAppResult and populateAssignedAppList itself.
            addUserViewModel.userAppAccounts.collectLatest { userAppAccountsList ->
                val userApps = userAppAccountsList.map { it.userAppAccount }.toMutableList()
                val selectedApps = userAppAccountsList.filter { it.isSelected }.map { it.userAppAccount }.toMutableList()
                appAdapter.userAppAccounts = userApps as MutableList<Any>
                appAdapter.updateSelectedApps(selectedApps as MutableList<Any>)
            }
        }
    }
    /**
     * Called after a success message; in activate and update modes the activity returns RESULT_OK
     * with the updated user as JSON under "user_detail", while add mode finishes without setting a
     * result.
     */
    fun close() {
        childFragmentManager.popBackStack()
        if (addUserViewModel.isActivateUser || addUserViewModel.isUpdateLicense) {
            val returnIntent = Intent().apply {
                putExtra("user_detail", Gson().toJson(addUserViewModel.userDetail))
            }
            activity?.setResult(Activity.RESULT_OK,returnIntent)
        }
        activity?.finish()
    }
    override fun onClick(view: View?) {
        when(view?.id){
            R.id.close -> {
                (activity as? ComponentActivity)?.onBackPressed()
            }
            R.id.previous -> {
                 (activity as? ComponentActivity)?.onBackPressed()
            }
            // Adds the user. The middle condition reads as (light user with at least one add-on)
            // or full license, because && binds tighter than ||.
            R.id.next -> {
                AppticsHelper.logEventWithValue("LITE_USER_CHOOSE_LICENSE_PAGE","ADD_USER_CTA_CLICKED")
                val checkbox : AppCompatCheckBox = binding.sendNotificationLayout.findViewById(R.id.cb_notification)
                val subscription = AdminRepository.getInstance().getSubscription2(context)
                // The full license needs a free seat; with 0 available and the full-license radio
                // on, only the failure toast is shown. A light user with add-ons goes ahead even
                // with 0 seats.
                if(subscription.getAvailableLicense() <= 0 && binding.rbZohoOne.isChecked){
                    ToastUtils.showToast(context,R.color.failure_toast_bg,getString(R.string.common_zo_user_license_insufficient),Toast.LENGTH_SHORT)
                } else if(binding.rbLightUser.isChecked && addUserViewModel.getAddOnList().isNotEmpty() || binding.rbZohoOne.isChecked) {
                    LoadingDialogFragment.newInstance(false).show(childFragmentManager,"")
                    // Passes the notification checkbox state and the chosen license; the outcome
                    // returns through errorMessage or successMessage.
                    addUserViewModel.addUser(requireContext(),checkbox.isChecked,binding.rbLightUser.isChecked)
                } else {
                    ToastUtils.showErrorToast(context, R.drawable.toast_sad, R.color.error_container_color,
                        getString(R.string.common_zo_add_user_atleast_one_add_on_needed), Toast.LENGTH_LONG)
                }
            }
            R.id.add_app ->{
                // Sends every current app row, selected or not, as the assign-request JSON;
                // userDetail must be set, or the !! throws.
                val selectedApps: List<UserAppAccount?> = addUserViewModel.userAppAccounts.value.map { it.userAppAccount }
                val intent = Intent(context, AssignAppActivity::class.java)
                intent.putExtra("assign_app_data", ZohoOneUtils.toAssignRequestJson(selectedApps,addUserViewModel.userDetail!!.userId))
                intent.putExtra("is_light_user_checked",binding.rbLightUser.isChecked)
                intent.putExtra("callingClass","Activate")
                intent.putExtra("user_id",addUserViewModel.userDetail!!.userId)
                intent.putExtra("user_instance",Gson().toJson(addUserViewModel.userDetail))
                addAppResult.launch(intent)
            }
            // Activate or update action; a light user must have at least one add-on first.
            R.id.activate -> {
                if (binding.rbLightUser.isChecked && addUserViewModel.getAddOnList().isEmpty()) {
                    ToastUtils.showErrorToast(context, R.drawable.toast_sad, R.color.error_container_color,
                        getString(R.string.common_zo_add_user_atleast_one_add_on_needed), Toast.LENGTH_LONG)
                } else if(addUserViewModel.isUpdateLicense){
                    AppticsHelper.logEventWithValue("LITE_USER_CHOOSE_LICENSE_PAGE","ACTIVATE_USER_CTA_CLICKED")
                    // Switching a full-license user to light with add-ons may disable apps: when
                    // any are found the user must confirm in the dialog, otherwise the update goes
                    // straight through with "false".
                    if(!addUserViewModel.userDetail!!.isLightUser && binding.rbLightUser.isChecked && adapter.addons.isNotEmpty()){
                        LoadingDialogFragment.newInstance(false).show(childFragmentManager,"")
                        val disabledAppList = addUserViewModel.getDisabledAppAccounts(requireContext(),adapter.addons)
                        if(disabledAppList.isNotEmpty()){
                            showAlertDialog(disabledAppList)
                        }else {
                            addUserViewModel.updateLicense(requireContext(),binding.rbLightUser.isChecked,addUserViewModel.userDetail!!.isLightUser,"false")
                        }
                    } else if(addUserViewModel.userDetail!!.isLightUser || !binding.rbZohoOne.isChecked) {
                        LoadingDialogFragment.newInstance(false).show(childFragmentManager,"")
                        addUserViewModel.updateLicense(requireContext(), binding.rbLightUser.isChecked, addUserViewModel.userDetail!!.isLightUser, "false")
                    } else {
                        ToastUtils.showToast(context, R.color.failure_toast_bg, getString(R.string.common_zo_user_zoho_one_license),Toast.LENGTH_SHORT)
                    }
                } else {
                    LoadingDialogFragment.newInstance(false).show(childFragmentManager,"")
                    // Activate mode without update: activates with the chosen license.
                    addUserViewModel.activateUser(requireContext(),binding.rbLightUser.isChecked)
                }
            }
            R.id.rb_light_user, R.id.card_light_user ->{
                // When the view model refuses the light user, the radio is unchecked again so it
                // does not show a choice that was not made.
                if (addUserViewModel.canSelectLightUser(requireContext())) {
                    setCardSelectionForLightUser()
                    // With no add-ons chosen yet, opens the add-ons screen; the cast throws
                    // ClassCastException if the host is not NewAddUserActivity.
                    if (adapter.addons.isEmpty()) {
                        (activity as NewAddUserActivity).showAddOnsFragment()
                    }
                } else {
                    binding.rbLightUser.isChecked = false
                }
            }

            // Selects the full license, swaps the card backgrounds and radio tints, and clears any
            // chosen add-ons.
            R.id.rb_zoho_one,R.id.card_zoho_one ->{
                binding.rbLightUser.isChecked = false
                binding.rbZohoOne.isChecked = true
                binding.cardZohoOne.setBackgroundResource(R.drawable.choose_user_selected_background)
                binding.cardLightUser.setBackgroundResource(R.drawable.rounded_rectangle_dashboard)
                binding.rbZohoOne.buttonTintList = ContextCompat.getColorStateList(requireContext(),R.color.add_user_radio_selected)
                binding.rbLightUser.buttonTintList = ContextCompat.getColorStateList(requireContext(),R.color.primary_surface_color)
                if(addUserViewModel.getAddOnList().isNotEmpty()) {
                    // Emptying the backing flow also fires the addLicenseModel collector in
                    // onViewCreated, which re-reads the now empty list.
                    addUserViewModel._addLicenseModel.value = listOf()
                    binding.edit.visibility = View.GONE
                    binding.divider.visibility = View.GONE
                    adapter.addons = listOf()
                    adapter.notifyDataSetChanged()
                }

            }
            R.id.edit ->{
                AppticsHelper.logEventWithValue("LITE_USER_CHOOSE_LICENSE_PAGE","LITE_USER_EDIT_LICENSE_CLICKED")
                // Opens the add-ons screen only when add-ons are already chosen; with none, the
                // button is hidden anyway.
                if(adapter.addons.isNotEmpty()){
                    (activity as NewAddUserActivity).showAddOnsFragment()
                }
            }
        }
    }
    fun observeMessage(){
        lifecycleScope.launch {
            // Empty or null messages are skipped, so the flow can be reset to empty without
            // showing a toast.
            addUserViewModel.errorMessage.collectLatest {
                if (!it.isNullOrEmpty()) {
                    LoadingDialogFragment.newInstance(false).dismiss()
                    ToastUtils.showToast(context, R.color.failure_toast_bg, it,Toast.LENGTH_SHORT)
                }
            }
        }
        lifecycleScope.launch {
            addUserViewModel.successMessage.collectLatest {
                if (!it.isNullOrEmpty()) {
                    LoadingDialogFragment.newInstance(false).dismiss()
                    // The success toast is left out only when both isActivateUser and
                    // isUpdateLicense are true; close() runs after every non-empty success
                    // message.
                    if(addUserViewModel.isActivateUser){
                        if(!addUserViewModel.isUpdateLicense) ToastUtils.showToast(context, R.color.success_toast_bg, it,Toast.LENGTH_SHORT)
                    } else {
                        ToastUtils.showToast(context, R.color.success_toast_bg, it,Toast.LENGTH_SHORT)
                    }
                    this@ChooseLicenceFragment.close()
                }
            }
        }
    }
    fun setCardSelectionForLightUser(){
        // With no free licenses the full-license radio is made non-clickable; only this method
        // changes its clickability.
        if(AdminRepository.getInstance().getSubscription2(context).getAvailableLicense() <= 0){
            binding.rbZohoOne.isClickable = false
        }
        binding.rbLightUser.isChecked = true
        binding.rbZohoOne.isChecked = false
        binding.cardLightUser.setBackgroundResource(R.drawable.choose_user_selected_background)
        binding.cardZohoOne.setBackgroundResource(R.drawable.rounded_rectangle_dashboard)
        binding.rbLightUser.buttonTintList = ContextCompat.getColorStateList(requireContext(),R.color.add_user_radio_selected)
        binding.rbZohoOne.buttonTintList = ContextCompat.getColorStateList(requireContext(),R.color.primary_surface_color)
    }
    /**
     * Pairs requests with accounts by index using zip, so extra items on the longer side are
     * dropped; for example three requests and two accounts give two results.
     */
    fun getUserAppAccount(
        assignAppRequestList: List<AssignAppRequest>,
        appAccount: List<Any>
    ): ArrayList<UserAppAccount> {
        val userAppAccountList = ArrayList<UserAppAccount>()
        assignAppRequestList.zip(appAccount).forEach { (request ,account)->
            var userAppAccounts  = Gson().fromJson(Gson().toJson(request), UserAppAccount::class.java)
            when(account){
                is UserAppAccount -> {
                    userAppAccounts.appName = account.appName
                    userAppAccounts.displayName = account.displayName
                }
                else -> {
                    // Any account that is not a UserAppAccount is cast to AppAccount, which throws
                    // for other types.
                    userAppAccounts.appName = (account as AppAccount).appName
                    userAppAccounts.displayName = account.displayName
                }
            }
            userAppAccountList.add(userAppAccounts)
        }
        return userAppAccountList
    }
    /**
     * Holds the listener in dismissListener.
     */
    fun setDismissListener(dismissListener: EditApplicationFragment.DismissListener) {
        this.dismissListener = dismissListener
    }
    fun showAlertDialog(disabledAppAccounts : ArrayList<String>){
        var text = ""
        // Exactly one app gets the singular wording; zero or several get the plural text.
        if(disabledAppAccounts.size==1){
            text = requireContext().getString(R.string.common_zo_update_license_conflict_single_app_description)
        } else {
            text = requireContext().getString(R.string.common_zo_update_license_description)
        }
        // The message is the formatted app list, a space, then the description text.
        val alertDialog = NewAlertDialog.createPermissionDialog(R.drawable.alert_warning,addUserViewModel.formatAppList(disabledAppAccounts) + " " + text,
            requireContext().getString(R.string.common_zo_continue), requireContext().getString(R.string.common_zo_cancel)
        )
        alertDialog.show(childFragmentManager,"")
        alertDialog.setAlertDialogClickListener(object : AlertDialogClickListener {
            override fun onAlertDialogDoneClicked(type: String?) {
                LoadingDialogFragment.newInstance(false).show(childFragmentManager,"")
                // "true" is passed only here, after the admin confirms the conflict; the direct
                // update paths in onClick pass "false".
                addUserViewModel.updateLicense(requireContext(), binding.rbLightUser.isChecked, addUserViewModel.userDetail!!.isLightUser, "true")
            }

            override fun onAlertDialogCancelClicked() {
                LoadingDialogFragment.newInstance(false).dismiss()
            }
        })
    }
}
