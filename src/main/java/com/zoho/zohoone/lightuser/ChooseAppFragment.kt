package com.zoho.zohoone.lightuser

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.zoho.welvevel.admin.models.AppAccount
import com.zoho.welvevel.admin.models.AssignAppRequest
import com.zoho.welvevel.admin.models.response.LightUserAddon
import com.zoho.welvevel.admin.utils.Util
import com.zoho.zohoone.R
import com.zoho.zohoone.assignapp.appdetail.AssignAppDetailActivity
import com.zoho.zohoone.databinding.FragmentChooseAppBinding
import app.license.AddUserAccount
import app.license.AddUserLicenseModel
import app.license.AppData2
import com.zoho.zohoone.listener.ListClickListener
import com.zoho.zohoone.useradd.NewAddUserActivity
import app.admin.AdminRepository
import app.ui.popup.ToastUtils

class ChooseAppFragment : Fragment() {
    var services: ArrayList<String> = ArrayList()
    lateinit var lightUserAddon: LightUserAddon;
    var _appAccounts: ArrayList<AppAccount> = ArrayList()
    var _userAppaccounts: ArrayList<AddUserAccount> = ArrayList()
    var _appData: ArrayList<AppData2> = ArrayList()
    val _appAccountRole: HashMap<String, String> = HashMap()
    lateinit var binding: FragmentChooseAppBinding
    lateinit var adapter: LightUserAppAdapter
    lateinit var currentAccount: AppAccount
    private lateinit var addUserViewModel: AddUserViewModel

    lateinit var appaccounts: ArrayList<AppAccount>

    companion object {
        @JvmStatic
        fun newInstance(
            lightUserAddon: LightUserAddon,
            services: ArrayList<String>,
            appAccounts: List<AppAccount>?
        ): ChooseAppFragment {
            val chooseAppFragment = ChooseAppFragment()
            chooseAppFragment.services = services
            chooseAppFragment.lightUserAddon = lightUserAddon
            if (appAccounts != null && !appAccounts.isEmpty()) {
                // Any non-empty list must already be an ArrayList, since it is cast rather than
                // copied.
                chooseAppFragment._appAccounts = appAccounts as ArrayList
            } else {
                // With null or empty input, _appAccounts stays empty. appaccounts is rebuilt in
                // onViewCreated regardless.
                chooseAppFragment.appaccounts = ArrayList()
            }
            return chooseAppFragment
        }
    }

    // Roles are keyed by "<addonId>_<appId>"; empty role names are ignored
    fun setAppRole(appAccount: AppAccount, roleName: String?) {
        if(roleName==null||roleName.length==0)return
        val key = lightUserAddon.addon_id + "_" + appAccount.appId
        _appAccountRole.put(key, roleName)
    }

    /**
     * Registered as a property initializer so registration happens while the fragment is being
     * constructed, which the Activity Result API requires. The "assign_app" extra holds an
     * AssignAppRequest as JSON.
     */
    private val assignAppResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.data != null) {
                val data = result.data
                val value = data?.getStringExtra("assign_app")
                val assignAppRequest = Gson().fromJson(value, AssignAppRequest::class.java)
                val roleName = Util.getRoleName(context, currentAccount, assignAppRequest.roleId)
                adapter.putRoleName(lightUserAddon, currentAccount, roleName)
                setAppRole(currentAccount, roleName)
                _appData.add(
                    AppData2(
                        appAccount = currentAccount,
                        assignRequest = assignAppRequest
                    )
                )
                // Every account in _appData is added to the adapter's selection. If the adapter
                // returns null, nothing is added.
                val accountsSet = adapter.selectedAccounts
              accountsSet?.addAll(
                    _appData.map { it.appAccount }
               )
                adapter.notifyDataSetChanged()
            }
        }

    private fun navigateToAssignAppActivity(appAccount: AppAccount, isLightUser: Boolean) {
        val intent = Intent(context, AssignAppDetailActivity::class.java)
        intent.putExtra("callingClass", ChooseAppFragment::class.simpleName)
        intent.putExtra("is_light_user_checked", isLightUser)
        intent.putExtra("app_detail", Gson().toJson(appAccount))
        assignAppResult.launch(intent)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChooseAppBinding.inflate(inflater, container, false)
        addUserViewModel = ViewModelProvider(requireActivity()).get(
            AddUserViewModel::class.java)
        binding.addUserViewModel = addUserViewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbarTitle.text = lightUserAddon.addon_display_name
        // Rebuilt on every view creation from the services that resolve to an account.
        appaccounts = ArrayList()
        for (service in services) {
            val account = AdminRepository.getInstance().getAppAccount(context, service)
            if (account != null) {
                appaccounts.add(account)
            }
        }
        // Restore the app data previously chosen for this addon
        if(_appData.isEmpty()){
            // The view model's addLicenseModel must already be set before this view is created, or
            // this throws.
            addUserViewModel.addLicenseModel.value!!.toMutableList().map {
                if(it.addon == lightUserAddon){
                    _appData = it.appDataList as ArrayList<AppData2>
                }
                it
            }
        }
        adapter = LightUserAppAdapter(
            context,
            appaccounts,
            _appAccounts,
            lightUserAddon,
            object : ListClickListener {
                override fun onClicked(view: View?, position: Int) {
                    // Position indexes appaccounts, which skips services with no account.
                    // Positions therefore need not match indices in services.
                    currentAccount = appaccounts[position]
                    navigateToAssignAppActivity(currentAccount, true)
                }

                override fun onLongClicked(view: View?, position: Int): Boolean {
                  return  false
                }
            },
            object : AppSelectListener {
                override fun onAppSelected(appAccount: AppAccount) {
                    // Deselecting drops every entry with that appId and also removes it from the
                    // view model.
                    _appData = _appData.filterNot { it.appAccount.appId == appAccount.appId } as ArrayList<AppData2>
                    addUserViewModel.removeSelectedUserAppAccount(requireContext(), appAccount)
                 }

            })
        // The adapter receives the view model's role map itself, so its role names start from the
        // roles already stored there.
        adapter.roleNameMap = (addUserViewModel.appAccountRole.value as HashMap<String, String>)
        adapter.accountList = services
        binding.recyclerView.layoutManager = LinearLayoutManager(this.context)

        binding.recyclerView.adapter = adapter

        binding.done.setOnClickListener { v: View? ->
            if (!adapter.isSelectedAccountsEmpty()) {
                if (activity != null && requireActivity().supportFragmentManager != null)
                    requireActivity().supportFragmentManager.popBackStack()
                val createUser = AddUserLicenseModel(lightUserAddon, _appData)
                // Every chosen AppData must carry an assignRequest, or this throws.
                val assignAppRequestList = _appData.map { it.assignRequest!! }
                val appAccounts = _appData.map { it.appAccount }
                adapter.selectedAccounts = _appData.map { it.appAccount }.toMutableList()
                adapter.notifyDataSetChanged()
                // Entries from the view model are merged over local ones, so on a shared key the
                // view model's role wins. The merged map is then written back.
                _appAccountRole.putAll(addUserViewModel.appAccountRole.value!!)
                addUserViewModel.setAppAccountRole(_appAccountRole)
                (activity as NewAddUserActivity).populateAccounts(
                    createUser,
                    addUserViewModel.getUserAppAccount(assignAppRequestList, appAccounts)
                )
            } else {
                ToastUtils.showToast(
                    this@ChooseAppFragment.context, R.drawable.toast_sad,
                    R.color.error_container_color,
                    getString(R.string.common_zo_add_user_atleast_one_application),
                    Toast.LENGTH_LONG
                )

            }
        }

        binding.close.setOnClickListener { v: View? ->
            if (activity != null && requireActivity().supportFragmentManager != null) requireActivity().supportFragmentManager.popBackStack()
            // License models are pushed back to the activity only when closing with no app
            // selected.
            if (adapter.isSelectedAccountsEmpty()){
                val addLicenses=addUserViewModel.addLicenseModel.value!!.toMutableList()
                val filterNot=addLicenses.filter { it.addon.addon_id != lightUserAddon.addon_id }
                (activity as NewAddUserActivity).updateModel(addLicenses)
            }

        }

    }
}
