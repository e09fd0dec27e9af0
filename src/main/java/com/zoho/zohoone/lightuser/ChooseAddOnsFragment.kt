/*
 * Lets the user pick light-user add-ons for a user being added or re-licensed, using an add-on
 * catalogue from AdminRepository and license models shared through an activity-scoped
 * AddUserViewModel. The fragment keeps its own working list in addUserLicenseModels, replaces it
 * on every change and pushes each new list to the view model with setLicense. A flow collector on
 * addLicenseModel refreshes the adapter's selected add-ons whenever the view model emits. Clicks
 * on a row go through AddOnClickListener, which checks for a matching account and free licenses
 * before either updating the models or opening the app chooser. Done requires at least one
 * selected add-on, sends the user app accounts, validates them and pops the back stack.
 */
package com.zoho.zohoone.lightuser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.zoho.welvevel.admin.models.AppAccount
import com.zoho.welvevel.admin.models.UserAppAccount
import com.zoho.welvevel.admin.models.AssignAppRequest
import com.zoho.welvevel.admin.models.response.LightUserAddon
import com.zoho.zohoone.R
import com.zoho.zohoone.databinding.LightUserChooseAddOnFragmentBinding
import com.zoho.zohoone.fragment.AlertDialog
import com.zoho.zohoone.listener.AlertDialogClickListener
import com.zoho.zohoone.listener.ListClickListener
import com.zoho.zohoone.useradd.NewAddUserActivity
import com.zoho.zohoone.utils.ZohoOneUtils
import app.admin.AdminRepository
import app.license.AddUserAccount
import app.license.AddUserLicenseModel
import app.license.AppData2
import app.ui.popup.ToastUtils
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ChooseAddOnsFragment : Fragment(), View.OnClickListener {

    lateinit var binding: LightUserChooseAddOnFragmentBinding
    private lateinit var addUserViewModel: AddUserViewModel
    lateinit var adapter: LightUserAddonAdapter
    /**
     * Working list of selected license models; seeded from the view model in onViewCreated and
     * replaced with a new list, never mutated in place.
     */
    var addUserLicenseModels: List<AddUserLicenseModel> = arrayListOf()
    /**
     * On Done, the userAppAccount of each entry is collected and handed to the view model.
     */
    var _selectedUserAppAccounts: ArrayList<AddUserAccount> = arrayListOf()

    /**
     * [deepCopy] is a custom function is used to do the deep copy of the [addon, appAccounts, assignRequests] to avoid the data model pass by
     * reference and make sure the adapters have separate datamodel
     */
    fun AddUserLicenseModel.deepCopy(): AddUserLicenseModel {
        val newAppData2 = mutableListOf<AppData2>()

        // Each appAccount, assignRequest and addon goes through a Gson serialize-then-parse round
        // trip, which builds new instances; the selected flags are copied as plain values.
        appDataList.forEach(){
            newAppData2.add(AppData2(it.selected,
                Gson().fromJson(Gson().toJson(it.appAccount), AppAccount::class.java),
                if(it.assignRequest != null) Gson().fromJson(Gson().toJson(it.assignRequest), AssignAppRequest::class.java) else null
            ))
        }
        return AddUserLicenseModel(
            Gson().fromJson(Gson().toJson(addon), LightUserAddon::class.java),
            newAppData2,
            selected)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LightUserChooseAddOnFragmentBinding.inflate(inflater, container, false)
        // Scoped to the activity, so every fragment that asks the same activity gets the same
        // AddUserViewModel instance and its selection.
        addUserViewModel = ViewModelProvider(requireActivity())[AddUserViewModel::class.java]
        binding.addUserViewModel = addUserViewModel
        // Binds data-binding observers to the view's lifecycle so they stop when the view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Full add-on catalogue; the same list goes to the adapter and to the click listener, so a
        // row position indexes the same add-on in both.
        val lightUserAddonList = AdminRepository.getInstance().getLightUserAddOns(context) as List<LightUserAddon>
        // Snapshot of the current value; later edits live in addUserLicenseModels until pushed
        // back with setLicense.
        addUserLicenseModels = addUserViewModel.addLicenseModel.value
        adapter = LightUserAddonAdapter(
            context,
            lightUserAddonList,
            addUserViewModel.getAddOnList(addUserLicenseModels).toMutableList(),
            AddOnClickListener(lightUserAddonList, this),
            object : AddonRemoveListener {
                override fun onAddonRemove(position: Int, item: LightUserAddon) {
                    onAddOnRemoved(item)
                }
            },
            addUserViewModel.isUpdateLicense
        )
        // Collects only while the view is at least STARTED; collectLatest drops an unfinished
        // refresh when a newer value arrives, and each emission rebuilds the adapter's selection.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                addUserViewModel.addLicenseModel.collectLatest {
                    adapter.selectedAddOn = (addUserViewModel.getAddOnList().toMutableList())
                    adapter.notifyDataSetChanged()
                }
            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        binding.close.setOnClickListener(this)
        binding.done.setOnClickListener(this)
        // On tablets the Done button's layout is adjusted.
        if (ZohoOneUtils.isTabletLayout(context)) ZohoOneUtils.adjustButtonLayout(
            context,
            binding.done
        )
    }

    /**
     * Removes the add-on's model from the working list, publishes the list and marks that add-on's
     * model as unselected in the view model.
     */
    fun onAddOnRemoved(addOn: LightUserAddon) {
        val addUserModels: MutableList<AddUserLicenseModel> = addUserLicenseModels.toMutableList()
        // Matching depends on AddUserLicenseModel equality against a model built from the add-on
        // alone; with no match the list is still republished unchanged.
        val index = addUserModels.indexOf(AddUserLicenseModel(addOn))
        if (index != -1) {
            addUserModels.removeAt(index)
        }
        addUserLicenseModels = addUserModels
        addUserViewModel.setLicense(addUserLicenseModels)
        addUserViewModel.changeStatusOfAddUserLicenseModel(AddUserLicenseModel(addOn), false)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.done -> {
                // With nothing selected a toast is shown and the screen stays open.
                if (adapter.isSelectedAddOnsEmpty()) {
                    ToastUtils.showIconToast(
                        context,
                        R.drawable.toast_sad,
                        R.color.error_container_color,
                        getString(R.string.common_zo_add_user_atleast_one_add_on_needed),
                        Toast.LENGTH_LONG
                    )
                    return
                }
                val emptyAddOns =
                    addUserViewModel.addLicenseModel.value.map {
                        addUserLicenseModels
                    }

                // Publishes the working list before the app accounts are sent and validated, then
                // the screen is popped last.
                addUserViewModel.setLicense(
                    addUserLicenseModels
                )
                var appAccounts: ArrayList<UserAppAccount> = arrayListOf()
                _selectedUserAppAccounts.forEach {
                    appAccounts.add(it.userAppAccount)
                }
                addUserViewModel.addOrUpdateUserAppAccount(appAccounts)
                addUserViewModel.validateUserAppAccount()
                activity?.supportFragmentManager?.popBackStack()
            }

            R.id.close -> {
                activity?.supportFragmentManager?.popBackStack()
            }
        }
    }

    /**
     * Replaces the adapter's selection directly, without changing the license models or the view
     * model.
     */
    fun updateAddOnAdapter(addOn: List<LightUserAddon>) {
        adapter.selectedAddOn = (addOn.toMutableList())
        adapter.notifyDataSetChanged()
    }

    /**
     * [updateAddon] removes from every other addon the app accounts whose app is already selected
     * under [currentModel], so they are only assigned under the current addon, and returns deep copies
     * of the resulting models.
     */
    fun updateAddon(
        currentList: List<AddUserLicenseModel>,
        currentModel: AddUserLicenseModel
    ): List<AddUserLicenseModel> {
        val selectedAppNames = currentModel.appDataList.map { it.appAccount.appId }.toSet()

        // Example: the current model holds apps {A, B} and another add-on holds {A, C}; that
        // add-on keeps only C, while the entry with the current add-on_id is returned as is.
        return currentList.map { model ->
            if (model.addon.addon_id != currentModel.addon.addon_id) {
                val newDataList =
                    model.appDataList.filter { it.appAccount.appId !in selectedAppNames }
                            as MutableList<AppData2>
                model.copy(appDataList = newDataList)
            } else {
                model
            }
        }.map { it.deepCopy() }
    }

    /**
     * [updateModelData] is used to update the current model data in multiselect flow
     */
    fun updateModelData(model: AddUserLicenseModel) {
        // Example: list [X{A}, Y{B}] and new Y'{A}; filtering leaves [X{A}], updateAddon strips A
        // giving X{}, and outside a license update X is dropped, so the result is [Y'].
        var newAdded: MutableList<AddUserLicenseModel> = mutableListOf()

        /**
         * Drops the existing entry for the same addon; the given model is added back at the end
         */
        val filteredList = addUserLicenseModels.filter {
            it.addon.addon_id != model.addon.addon_id
        }

        // When the model was the only add-on, newAdded stays empty and the result is just [model].
        if (filteredList.isNotEmpty()) {
            newAdded = updateAddon(filteredList, model).toMutableList()
        }

        var newValueFilteredList = newAdded
        //Removes the addons without app accounts if it's not a license update
        if(!addUserViewModel.isUpdateLicense) newValueFilteredList = newAdded.filter {
            it.appDataList.isNotEmpty()
        }.toMutableList()

        // The given model always ends up last, so re-selecting an add-on moves it to the end of
        // the list.
        newValueFilteredList.add(model)
        addUserLicenseModels = newValueFilteredList
        adapter.selectedAddOn = (
            addUserViewModel.getAddOnList(
                addUserLicenseModels
            ).toMutableList()
        )
        // setLicense also triggers the collector in onViewCreated, which rebuilds the adapter
        // selection again.
        addUserViewModel.setLicense(addUserLicenseModels)
        adapter.notifyDataSetChanged()
    }

    /**
     * Replaces the whole working list with the given models and republishes it to the adapter and
     * the view model.
     */
    fun updateModelData(model: List<AddUserLicenseModel>) {
        addUserLicenseModels = model
        adapter.selectedAddOn = (addUserViewModel.getAddOnList(addUserLicenseModels).toMutableList())
        addUserViewModel.addLicenseModel.value.map {
            addUserLicenseModels
        }
        addUserViewModel.setLicense(addUserLicenseModels)
        adapter.notifyDataSetChanged()
    }

    /**
     * Handles row clicks; position indexes addOns, so it must be the list the adapter shows.
     */
    internal class AddOnClickListener(
        private val addOns: List<LightUserAddon>,
        private val fragment: ChooseAddOnsFragment
    ) : ListClickListener {
        override fun onClicked(view: View, position: Int) {
            val selectedAddon = addOns[position]
            // An add-on with no matching light-user account is rejected with a short toast.
            if (!ZohoOneUtils.hasMatchingLightUserAccount(
                    fragment.context,
                    selectedAddon
                )
            ) {
                ToastUtils.showColoredToast(
                    fragment.context,
                    R.color.failure_toast_bg,
                    fragment.getString(R.string.common_zo_addUser_add_on_selection_error),
                    Toast.LENGTH_SHORT

                )
                return
            }

            // Selection goes ahead only when at least one license is left; otherwise a
            // license-limit dialog names the add-on.
            if (selectedAddon.getAvailableLicense() > 0) {

                // In a license update the model is updated here and the app chooser is not opened.
                if (fragment.addUserViewModel.isUpdateLicense) {
                    fragment.updateModelData(AddUserLicenseModel(selectedAddon))
                }

                // App accounts for the add-on are computed before the mode checks, but only the
                // add-user path passes them on to the chooser.
                val appAccounts = fragment.addUserViewModel.getAppAccountList(AddUserLicenseModel(selectedAddon))

                if (!fragment.addUserViewModel.isUpdateLicense) {
                    // When activating a user, the roles of the user's app accounts are set for the selected addon
                    if (fragment.addUserViewModel.isActivateUser) {
                        val allAppAccountRole = fragment.addUserViewModel.getUserAppAccountRole(fragment.requireContext(),fragment.addUserViewModel.userAppAccounts.value,selectedAddon)
                        fragment.addUserViewModel.setAppAccountRole(allAppAccountRole)
                    }
                    val selectedServices =
                        addOns[position].light_user_addon_supported_services_details
                    val servicesList =
                        fragment.addUserViewModel.getSupportedServicesNameList(selectedServices)

                    (fragment.activity as NewAddUserActivity).showChooseApp(
                        selectedAddon,
                        servicesList as ArrayList<String>,
                        appAccounts
                    )
                }
            } else {

                // The dialog only informs; its listener ignores both buttons.
                AlertDialog.newInstance(
                    fragment.context,
                    "",
                    fragment.getString(
                        R.string.common_zo_user_license_limit_exceeded,
                        "'" + selectedAddon.addon_display_name + "'"
                    ),
                    object : LicenseLimitDialogListener() {})
                    .show(fragment.childFragmentManager, "")
            }
        }

        /**
         * Long presses are not consumed.
         */
        override fun onLongClicked(view: View, position: Int): Boolean {
            return false
        }

        /**
         * Empty callbacks for both dialog buttons; subclasses may override either.
         */
        internal abstract class LicenseLimitDialogListener : AlertDialogClickListener {
            override fun onAlertDialogCancelClicked() {}
            override fun onAlertDialogDoneClicked(value: String?) {}
        }
    }
}
