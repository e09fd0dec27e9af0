/*
 * Holds the state of a screen that adds a user, activates a user or changes a user's licence type,
 * and sends those requests through AdminRepository. Its core state is a list of
 * AddUserLicenseModel entries, each pairing a light-user add-on with the app accounts assigned
 * under it. The populate, add, remove and status methods edit that list, while getAssignAppList
 * and getAddOnList read only its enabled entries when building requests. A second list wraps the
 * user's app accounts with a selected flag, which the validation helpers derive from the enabled
 * add-ons' supported service names. Each network callback updates locally stored licence counts
 * and user records, then reports through the replayed message flows or LiveData.
 */
package com.zoho.zohoone.lightuser

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.zoho.welvevel.admin.database.ZohoOneDBHandler
import com.zoho.welvevel.admin.listener.response.ActivateUserResponseListener
import com.zoho.welvevel.admin.listener.response.AddUserResponseListener
import com.zoho.welvevel.admin.listener.response.ConvertUserResponseListener
import com.zoho.welvevel.admin.models.Activate
import com.zoho.welvevel.admin.models.ActivateUserRequest
import com.zoho.welvevel.admin.models.ActivateUserResponse
import com.zoho.welvevel.admin.models.AddUserResponse
import com.zoho.welvevel.admin.models.AppAccount
import com.zoho.welvevel.admin.models.AssignAppRequest
import com.zoho.welvevel.admin.models.ChangeLicense
import com.zoho.welvevel.admin.models.License
import com.zoho.welvevel.admin.models.UpdateLicenseRequest
import com.zoho.welvevel.admin.models.User
import com.zoho.welvevel.admin.models.UserAppAccount
import com.zoho.welvevel.admin.models.UserDetail
import com.zoho.welvevel.admin.models.UserResponse
import com.zoho.welvevel.admin.models.request.AddOnReq
import com.zoho.welvevel.admin.models.request.NewAddUser
import com.zoho.welvevel.admin.models.request.NewAddUserRequest
import com.zoho.welvevel.admin.models.response.ConvertUserResponse
import com.zoho.welvevel.admin.models.response.LightUserAddon
import com.zoho.welvevel.admin.models.response.LiteUserConflict
import com.zoho.welvevel.admin.models.response.Service
import com.zoho.welvevel.admin.utils.Util
import com.zoho.zohoone.R
import com.zoho.zohoone.utils.AppticsHelper
import com.zoho.zohoone.utils.ZohoOneUtils
import com.zoho.zohoone.views.LoadingDialogFragment
import app.admin.AdminRepository
import app.license.AddUserAccount
import app.license.AddUserLicenseModel
import app.license.AppData2
import app.ui.popup.ToastUtils
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Most list state changes by assigning a new list to a MutableStateFlow, because StateFlow drops a
 * value equal to the current one. Several methods instead mutate models in place and then force a
 * re-emission.
 */
class AddUserViewModel : ViewModel() {
    /**
     * User being activated or converted. activateUser dereferences it with !!, so it must be set
     * first; the success callbacks update and save this same object.
     */
    var userDetail: UserDetail? = null
    /**
     * Reset to false after a successful light conversion, and set to the inverse of the server's
     * light-user flag after activation.
     */
    var isZohoOneLicense = false
    var isUpdateLicense = false
    /**
     * Passed by activateUser's success callback into updateAvailableLicenseCount.
     */
    var isActivateUser = false
    /**
     * Flat snapshot of every model's app data, written only by cacheData.
     */
    private var ref_appData: ArrayList<AppData2> = arrayListOf()
    /**
     * Request body reused across addUser calls. addUser overwrites notifyMail, apps and licenses
     * on each call and sets no other field here.
     */
    var addUser= NewAddUser()

    /**
     * Licence models shown for selection. Only entries with isEnabled true feed request building
     * and getAddOnList().
     */
    var _addLicenseModel = MutableStateFlow<List<AddUserLicenseModel>>(
        emptyList()
    )
    var addLicenseModel : StateFlow<List<AddUserLicenseModel>> = _addLicenseModel

    /**
     * The user's app accounts, each wrapped with a selection flag; every change replaces the whole
     * list.
     */
    private var _userAppAccounts = MutableStateFlow<List<AddUserAccount>>(emptyList())
    var userAppAccounts : StateFlow<List<AddUserAccount>> = _userAppAccounts


    /**
     * Role names keyed by string, replaced only through setAppAccountRole.
     */
    private var _appAccountRole = MutableStateFlow<HashMap<String,String>>(hashMapOf())
    var appAccountRole: StateFlow<HashMap<String,String>> = _appAccountRole

    /**
     * replay = 1 keeps the last message, so a collector that subscribes after the emit still
     * receives it. emit suspends, which is why each use runs inside viewModelScope.launch.
     */
    var errorMessage = MutableSharedFlow<String>(replay = 1)
    var successMessage = MutableSharedFlow<String>(replay = 1)


    private var _userResponse = UserResponse()
    /**
     * Starts holding an empty UserResponse; addUser posts the server's user response into it on
     * success.
     */
    var userResponse = MutableLiveData(_userResponse)

     private var _updateLicenseConflict = ConvertUserResponse()
     /**
      * Starts with an empty response; a failed light conversion in updateLicense posts the whole
      * response here.
      */
     var updateLicenseConflict = MutableLiveData(_updateLicenseConflict)

    /**
     * Unwrapped accounts exactly as last passed to setUserAppAccountList.
     */
    private var _usersAppAccounts = MutableStateFlow<List<UserAppAccount>>(emptyList())
    var usersAppAccounts : StateFlow<List<UserAppAccount>> = _usersAppAccounts


    /**
     * Joins names in prose form, for example ["A","B"] gives "A and B" and ["A","B","C"] gives "A,
     * B, and C"; an empty list gives an empty string.
     */
    fun formatAppList(apps: List<String>): String {
        return when (apps.size) {
            0 -> ""
            1 -> apps[0]
            2 -> "${apps[0]} and ${apps[1]}"
            else -> apps.dropLast(1).joinToString(", ") + ", and " + apps.last()
        }
    }
    /**
     * Returns a new app-data list for the model in which the entry with the request's app id is
     * replaced by a selected AppData2, or such an entry is appended when none exists. The model
     * itself is not modified here.
     */
    fun addOrUpdate(
        model: AddUserLicenseModel,
        appAccount: AppAccount,
        assignAppRequest: AssignAppRequest
    ): List<AppData2> {
        // The !! throws if any existing entry has no assignRequest.
        val a= model.appDataList.map {
            if(it.assignRequest!!.getAppId() == assignAppRequest.getAppId())
                AppData2(true, appAccount, assignAppRequest)
            else it
        }

        // After the map, a match can exist only if one was already present. For example, ids [1,2]
        // with request id 3 gives [1,2,3], while request id 2 gives [1,2'] with no append.
        val b = a.find { it.assignRequest!!.getAppId() == assignAppRequest.getAppId() }
        return if(b==null){
            a + AppData2(true, appAccount, assignAppRequest)
        }else{
            a
        }
    }

    fun getAppAccountList(model: AddUserLicenseModel): List<AppAccount> {
        // Lookup relies on AddUserLicenseModel equality, so a model not held in the current state
        // yields an empty list.
        val index = _addLicenseModel.value.indexOf(model)
        return if (index != -1) {
            _addLicenseModel.value[index].appDataList.map { it.appAccount}
        } else {
            listOf()
        }
    }

    /**
     * Flattens the requests of enabled models only, in model order. Every entry of an enabled
     * model must carry a request or the !! throws.
     */
    fun getAssignAppList(): List<AssignAppRequest> {
        return addLicenseModel.value.filter { it.isEnabled }.flatMap{ it.appDataList.map { _appData ->
            _appData.assignRequest!!
        } }
    }

    /**
     * Sends the add request; the callback refreshes local licence counts, saves the user and posts
     * the result. addLicenseModel must already hold the chosen licences when isLightUser is true.
     */
    fun addUser(
        context: Context,
        sendNotificationMail: Boolean,
        isLightUser: Boolean
    ) {
        val newAddUserRequest = NewAddUserRequest()

        addUser.notifyMail = sendNotificationMail

        // Apps come only from enabled models, but a licence entry is added for every model,
        // enabled or not.
        if(isLightUser && addLicenseModel.value.isNotEmpty()) {
            addUser.apps = getAssignAppList()
            val l = ArrayList<AddOnReq>()
            for (newU in addLicenseModel.value) {
                l.add(AddOnReq(newU.addon.addon_id))
            }

            addUser.licenses = l
        }else{
            // Clearing both fields is needed because addUser is reused; values from an earlier
            // light-user call would otherwise be sent again.
            addUser.apps = null
            addUser.licenses = null
        }

        newAddUserRequest.users = addUser

        AdminRepository.getInstance().addUser(context, newAddUserRequest, object: AddUserResponseListener{
            override fun onAddUserResponse(context: Context, response: AddUserResponse?) {
                LoadingDialogFragment.newInstance(false).dismiss()
                // The shared default handler decides success; on failure the server message, or an
                // empty string when there is none, goes to errorMessage.
                if (Util.processDefaultResponse(context, "post", response)) {
                    AppticsHelper.logEventWithValue(
                        "LITE_USER_CHOOSE_LICENSE_PAGE",
                        "ADD_USER_SUCCESS"
                    )

                    ToastUtils.showToast(context, R.color.success_toast_bg, response?.getMessage(), 0)
                    AppticsHelper.logEventWithValue("ADD_USER", "SUCCESS")

                    // Local copy of the new user, built from the request's names and the returned
                    // id, with fixed type and status values.
                    val user = User()

                    user.setFirstName(addUser.firstName)
                    user.setLastName(addUser.lastName)
                    user.setLightUser(isLightUser)
                    response?.userResponse?.getUserId()?.let { user.setUserId(it) }
                    user.setUserType("confirmed")
                    user.setUserStatus("1")

                    if(isLightUser){
                        for (newU in addLicenseModel.value) {
                            // The count is raised only when the add-on has a free licence. For
                            // example, total 3 with used 2 becomes used 3, while used 3 stays at
                            // 3.
                            if (newU.addon!=null && newU.addon.getAvailableLicense() > 0) {
                                newU.addon.used_addon_value = newU.addon.used_addon_value + 1
                            }
                            // This runs inside the loop, so the user is saved once per model with
                            // the full add-on list, and each pass writes that model's add-on
                            // count.
                            user.setUserAddonList(addLicenseModel.value.map { _licenseModel -> _licenseModel.addon })
                            userDetail?.setUserAddonList(user.getUserAddonList())
                            AdminRepository.getInstance().saveUser(context,user)
                            AdminRepository.getInstance()
                                .updateLicenseCount3(context, newU.addon.used_addon_value,newU.addon.addon_id)
                        }
                        }
                    else{
                        // For non-light users, total_users is raised by one only while the
                        // subscription reports an available licence, and the result is always
                        // written back.
                        val subscription=AdminRepository.getInstance().getSubscription2(context)
                        var totalUsers1 = subscription.total_users
                        val maxLicense1 = subscription.max_users
                        if(subscription.getAvailableLicense()>0) {
                            totalUsers1 += 1
                            subscription.total_users = totalUsers1
                        }
                        AdminRepository.getInstance().updateLicenseCount2(context, subscription.total_users)
                    }
                    // Saves the user in both branches before the response is published.
                    AdminRepository.getInstance().saveUser(context,user)
                    // postValue works from any thread, so the callback's thread does not matter.
                    userResponse.postValue(response?.userResponse)

                }else{
                    AppticsHelper.logEventWithValue(
                        "LITE_USER_CHOOSE_LICENSE_PAGE",
                        "ADD_USER_FAILED"
                    )
                    viewModelScope.launch {
                        errorMessage.emit(response?.getMessage() ?: "")
                    }
                }
            }

            // Only the loading dialog is dismissed here; nothing is emitted to errorMessage.
            override fun onError(error: Throwable?) {
                LoadingDialogFragment.newInstance(false).dismiss()
            }

        })
    }

    /**
     * A null list gives an empty result. Otherwise app names keep the input order, duplicates
     * included.
     */
    fun getSupportedServicesNameList(supportedServiceList: List<Service>?): List<String> {
        if (supportedServiceList == null) {
            return emptyList()
        }
        val serviceList = ArrayList<String>()
        supportedServiceList.forEach {
            serviceList.add(it.app_name)
        }
        return serviceList
    }

    /**
     * Stores a copy of all models' app data, enabled or not, into ref_appData.
     */
    fun cacheData() {
        val list = addLicenseModel.value.flatMap {
            it.appDataList
        }

        this.ref_appData = ArrayList(list)
    }

    /**
     * When the account's app is a light-user service, it is deselected in every matching model,
     * and a model left with no selected app data is disabled. Otherwise only the wrapped account's
     * selection is cleared.
     */
    fun removeSelectedUserAppAccount(
        context: Context,
        userAppAccount: UserAppAccount
    ) {
        val models = addLicenseModel.value.toList()

        val supportedAppList = getSupportedAppsList(context)
        // The supported list spans every light-user add-on in the repository, not just the enabled
        // ones.
        if (supportedAppList!=null && supportedAppList.contains(userAppAccount.getAppName())) {
            for (model in models) {
                val modelToUse = AddUserLicenseModel(model.addon)
                // The model is found only when equality on a model built from the add-on alone
                // matches the stored entry.
                val index = addLicenseModel.value.indexOf(modelToUse)
                if (index != -1) {
                    val item = addLicenseModel.value[index]
                    // deselectUserAccount changes the stored model in place. Collectors see a new
                    // list only when changeStatusOfAddUserLicenseModel replaces it below.
                    item.deselectUserAccount(userAppAccount)

                    val deSelectedItem= item.appDataList.filter { _appData -> _appData.isSelected  }
                    val isAnySelected = deSelectedItem.isNotEmpty()
                    if(!isAnySelected){
                        changeStatusOfAddUserLicenseModel(item,false)
                    }

                }
            }
        }else {
            disableUserAppAccount(AddUserAccount(userAppAccount), false)
        }
    }

    /**
     * Same as the UserAppAccount overload but for an AppAccount. Here nothing happens when the app
     * is not a light-user service.
     */
    fun removeSelectedUserAppAccount(
        context: Context,
        appAccount: AppAccount
    ) {
        val models = addLicenseModel.value.toList()

        val supportedAppList = getSupportedAppsList(context)
        if (supportedAppList != null && supportedAppList.contains(appAccount.getAppName())) {
            for (model in models) {
                val modelToUse = AddUserLicenseModel(model.addon)
                val index = addLicenseModel.value.indexOf(modelToUse)
                if (index != -1) {
                    val item = addLicenseModel.value[index]
                    item.deselectAccount(appAccount)

                    val deSelectedItem= item.appDataList.filter { _appData -> _appData.isSelected  }
                    val isAnySelected = deSelectedItem.isNotEmpty()
                    if(!isAnySelected){
                        changeStatusOfAddUserLicenseModel(item,false)
                    }

                }
            }
        }
    }
    /**
     * Enables every model that already lists an app with this account's name, then assigns the
     * account through add(), which may also create a new licence model.
     */
    fun addSelectedUSerAppAccount(context: Context,userAppAccount: UserAppAccount) {
        val models = addLicenseModel.value.toList()

        for(model in models){
            // Matching is by app name, not app id.
            val p = model.appDataList.filter { _appData -> _appData.appAccount.getAppName() == userAppAccount.getAppName()  }
            if(p.isNotEmpty()){
                changeStatusOfAddUserLicenseModel(model,true)
            }
            }

        add(context, userAppAccount)
    }

    /**
     * Same as the UserAppAccount overload, but the account is already an AppAccount, so only the
     * request needs converting.
     */
    fun addSelectedUSerAppAccount(context: Context,appAccount: AppAccount) {
        val models = addLicenseModel.value.toList()

        for(model in models){
            val p = model.appDataList.filter { _appData -> _appData.appAccount.getAppName() == appAccount.getAppName()  }
            if(p.isNotEmpty()){
                changeStatusOfAddUserLicenseModel(model,true)
            }
        }

        // Gson round trip: the account is serialised and parsed as AssignAppRequest, so only
        // fields whose JSON names match are carried over.
        val s: String = Gson().toJson(appAccount)
        val addUserAccountRequest = Gson().fromJson(s, AssignAppRequest::class.java)
        populateAppAccountToModel(context,true,listOf(appAccount),listOf(addUserAccountRequest))
    }

    /**
     * True when every selected app account belongs to a light-user service. Otherwise it emits the
     * unsupported app names, in list form such as "[A, B]", as an error and returns false.
     */
    fun canSelectLightUser(context: Context): Boolean{
        val selectedAccounts = userAppAccounts.value.filter { it.isSelected }
        val userAccounts = selectedAccounts.map { it.userAppAccount.getAppName() }
        val invalidUserAccount = userAccounts.filter { !getSupportedAppsList(context)!!.contains(
            it
        ) }

        return if (invalidUserAccount.isEmpty()) {
            true
        } else{
            setErrorMessage(invalidUserAccount.toString())
            false
        }
    }

    fun addOrUpdateUserAppAccount(userAppAccountList: List<UserAppAccount>) {
        val currentList = _userAppAccounts.value.toMutableList()
        // Snapshot taken before the loop, so two equal new accounts in the input are both appended
        // rather than the second replacing the first.
        val modelList: List<UserAppAccount> =_userAppAccounts.value.map { it.userAppAccount }

        userAppAccountList.forEach { newAccount ->
            val index = modelList.indexOf(newAccount)
            // Position lookup uses UserAppAccount equality. A found entry is replaced by a fresh
            // wrapper, which resets its selection state to the wrapper's default.
            if (index != -1) {
                currentList[index] = AddUserAccount(newAccount)
            } else {
                currentList.add(AddUserAccount(newAccount))
            }
        }
        _userAppAccounts.value = currentList
    }

    /**
     * Replaces the model that has the same addon_id with a new instance carrying the passed
     * model's app data and the given enabled flag. Other entries are kept as they are.
     */
    fun changeStatusOfAddUserLicenseModel(model: AddUserLicenseModel,check: Boolean){
       val modified = _addLicenseModel.value.map { _licenseModel ->
            if(_licenseModel.addon.addon_id == model.addon.addon_id) {
                // Building a new instance makes the list differ from the current one, so the
                // StateFlow emits it.
                val data = AddUserLicenseModel(model.addon)
                data.appDataList = model.appDataList
                data.isEnabled = check
                data
            }else{
                _licenseModel
            }
       }

        _addLicenseModel.value = modified

    }

    /**
     * Copies each account into a new AppAccount field by field, in input order; the last
     * constructor argument is always null.
     */
    fun convertToAppAccount(userAppAccountList: List<UserAppAccount>): List<AppAccount> {
        val appAccounts = ArrayList<AppAccount>()
        for (account in userAppAccountList) {
            // Arguments are positional, so their order must follow the AppAccount constructor.
            appAccounts.add(
                AppAccount(
                    account.parentAppId, account.getAppId(), account.getOwner(), account.isCustomApp(),
                    account.getAppName(), account.getOwnerUserId(), account.getAppAccountType(),
                    account.getCustomIconName(), account.getCustomAppUri(), account.getLogoExists(),
                    account.getDescription(), account.getMembersCount(), account.getGroupCount(),
                    account.getCustomAppUri(), account.isActive(), account.getAppVisibility(),
                    account.getAccountStatus(), account.getDisplayName(), account.isIntegrated(),
                    account.isCanManageUsers(), account.isCanManageAdmins(), account.getVersion(),
                    account.getUserPermissions(), account.isCreatorc6(), null
                )
            )
        }
        return appAccounts
    }

    /**
     * Converts the account into both an AppAccount and an AssignAppRequest through Gson round
     * trips, then assigns it, allowing a new licence model to be created.
     */
    fun add(context: Context, userAppAccount: UserAppAccount) {
        val accountJson = Gson().toJson(userAppAccount)
        val appAccount = Gson().fromJson(accountJson, AppAccount::class.java)
        val addUserAccountRequest = Gson().fromJson(accountJson, AssignAppRequest::class.java)

        populateAppAccountToModel(context,true,listOf(appAccount),listOf(addUserAccountRequest))
    }

    /**
     * Places each account under a licence. The first pass tries enabled or existing models. If not
     * every account was placed, a second pass runs when canAddLicense is true and adds new models
     * for add-ons not yet enabled.
     */
    fun populateAppAccountToModel(
        context: Context,
        canAddLicense: Boolean = false,
        appAccount: List<AppAccount>,
        assignAppRequest: List<AssignAppRequest>
    ) {
        // Both lists are sorted by the same key so that zip pairs each account with its request
        val sortedAccounts = appAccount.sortedBy { it.getAppId() }
        val sortedRequests = assignAppRequest.sortedBy { it.getAppId() }
        val models = addLicenseModel.value
        // Repository add-ons minus those of enabled models; computed before either pass, so models
        // enabled during the first pass still count as unused.
        val unusedAddOns = (AdminRepository.getInstance().getLightUserAddOns(context) as List<LightUserAddon>).filter { !getAddOnList().contains(it) }
        var assignedCount = 0
        // zip stops at the shorter list, so surplus accounts or requests are ignored.
        for ((account, request) in sortedAccounts.zip(sortedRequests)) {
            for (model in models) {
                val supportedServicesNameList =
                    getSupportedServicesNameList(model.addon.light_user_addon_supported_services_details)
                // Each pair goes to the first model whose add-on supports its app name. The break
                // keeps it from being placed under a second model.
                if (supportedServicesNameList.contains(account.getAppName())) {
                    // The model is mutated in place, so the StateFlow does not emit on its own.
                    model.appDataList = addOrUpdate(model, account, request)
                    model.isEnabled = true
                    assignedCount++
                    break
                }
            }
        }
        // Example: two accounts both placed in the first pass give count 2 equal to the size, so
        // the list is re-emitted and the method returns.
        if (assignedCount == appAccount.size) {
            // Reset and restore the value so collectors see the in-place changes
            val current = addLicenseModel.value
            _addLicenseModel.value = emptyList()
            _addLicenseModel.value = current
            return
        }
        // The second pass starts counting from the first pass's total. For example, one of two
        // accounts placed earlier leaves the count at 1 going in.
        if (canAddLicense) {
            for ((account, request) in sortedAccounts.zip(sortedRequests)) {
                for (addOn in unusedAddOns) {
                    val supportedServicesNameList =
                        getSupportedServicesNameList(addOn.light_user_addon_supported_services_details)
                    if (supportedServicesNameList.contains(account.getAppName())) {
                        val licenseModel = AddUserLicenseModel(addOn)
                        val index = _addLicenseModel.value.indexOf(licenseModel)
                        // A new model with a single selected entry is appended; += builds a new
                        // list, so this assignment emits.
                        if (index == -1) {
                            licenseModel.appDataList = listOf(AppData2(true, account, request))
                            _addLicenseModel.value += licenseModel
                        } else {
                            val existing = _addLicenseModel.value[index]
                            existing.appDataList.toMutableList().add(AppData2(true, account, request))
                        }
                        assignedCount++
                        break
                    }
                    if (assignedCount == appAccount.size) {
                        val current = addLicenseModel.value
                        _addLicenseModel.value = emptyList()
                        _addLicenseModel.value = current
                        return
                    }
                }
            }
        }
    }

    /**
     * Gson round trip from UserAppAccount to AssignAppRequest; fields without matching JSON names
     * stay at their defaults.
     */
    fun getAssignAppRequestForSelectedUserAppAccount(userAppAccount: UserAppAccount): AssignAppRequest{
        return Gson().fromJson(Gson().toJson(userAppAccount), AssignAppRequest::class.java)
    }
    /**
     * Add-ons of enabled models only, in model order. Request building and licence counting rely
     * on this filter.
     */
    fun getAddOnList(): List<LightUserAddon> {
        return addLicenseModel.value.filter { it.isEnabled }.map { m->m.addon }
    }

    /**
     * Add-ons of every given model, regardless of isEnabled.
     */
    fun getAddOnList(licenseModel: List<AddUserLicenseModel>): List<LightUserAddon> {
        return licenseModel.map { it.addon }
    }

    /**
     * Replaces the wrapped account with the same app id, keeping its selection flag, or appends it
     * when new.
     */
    fun addOrUpdateSelectedUserAppAccount(userAppAccount: UserAppAccount) {
        _userAppAccounts.value = internalupdateUserAppAccount(userAppAccount)
    }

    /**
     * For each enabled add-on, rereads the stored add-on and moves its used count by one, up when
     * isUserSelectedLight is true and down otherwise. The count is written back in every case.
     */
    private fun updateLightUserUsedAddOn(
        context: Context?,
        isUserSelectedLight: Boolean
    ) {

        val addOnListItems=getAddOnList()
        if (addOnListItems.isNotEmpty()) {
            for (l in addOnListItems) {

                val userAddon = AdminRepository.getInstance().getAddOn2(context, l.addon_id)

                val availableAddonValue = userAddon.total_addon_value-  userAddon.used_addon_value
                var usedLightUserAddon = userAddon.used_addon_value
                // Both directions require a free licence. For example, total 5 with used 5 stays
                // at 5 even when decrementing, while total 5 with used 3 becomes 4 or 2.
                if (availableAddonValue > 0) {
                    usedLightUserAddon =
                        if (isUserSelectedLight)
                            userAddon.used_addon_value + 1
                        else
                            userAddon.used_addon_value - 1
                }
                AdminRepository.getInstance()
                    .updateLicenseCount3(context, usedLightUserAddon, l.addon_id)
            }
        }
        }

    /**
     * Builds the activation request from selected app accounts for a non-light user, or from
     * enabled licence models for a light user. It then sends it for userDetail, which must not be
     * null.
     */
    fun activateUser(context: Context, isLightUser: Boolean) {
        val active: Activate?
        if (!isLightUser) {
            val filterList = userAppAccounts.value.filter { it.isSelected }
            val userAppAccountList = filterList.map { it.userAppAccount }
            // The non-light request carries apps only, built from the selected wrapped accounts
            // and the user's id; no licences are sent.
            active =
                Activate(apps =  ZohoOneUtils.toAssignRequestList(userAppAccountList, userDetail!!.getUserId()) as List<AssignAppRequest>)
        }else {
            // The light request pairs the enabled models' app requests with one licence per
            // enabled add-on.
            val assignAppList = getAssignAppList()
            val licenses = ArrayList<License>()
            for (addOn in getAddOnList()) {
                licenses.add(License(addOn.addon_id))
            }
            active = Activate(licenses, assignAppList)
        }

        val activateUserRequest = ActivateUserRequest(active)

        AdminRepository.getInstance()
                .activateUser(context,userDetail!!.getUserId()!!,activateUserRequest,
                    object: ActivateUserResponseListener {
                        override fun onActivateUserResponse(context: Context, response: ActivateUserResponse) {
                            if(Util.processDefaultResponse(context,"post", response)){
                                AppticsHelper.logEventWithValue("LITE_USER_CHOOSE_LICENSE_PAGE","ACTIVATE_USER_SUCCESS")

                                // Only the entry whose identifier equals the current user's id
                                // updates the light flag and licence field; the user is saved for
                                // each such match.
                                response.updatedLightUsers?.let {
                                    it.forEach { _it ->
                                        if(userDetail?.getUserId()==_it.identifier){
                                            userDetail?.setLightUser(_it.isLightUser)
                                            isZohoOneLicense = !_it.isLightUser
                                            AdminRepository.getInstance().saveUser(context,userDetail)
                                        }
                                    }
                                }
                                // Local counts are updated only after a successful response.
                                updateAvailableLicenseCount(context,isLightUser,isActivateUser)
                                viewModelScope.launch {
                                    successMessage.emit(response.getMessage())
                                }
                            } else {
                                AppticsHelper.logEventWithValue("LITE_USER_CHOOSE_LICENSE_PAGE","ACTIVATE_USER_SUCCESS")
                                viewModelScope.launch {
                                    errorMessage.emit(response.getMessage())
                                }
                            }
                        }

                        override fun onError(error: Throwable?) {
                        }

                    })
      }
    /**
     * Converts the user to a light user with the enabled add-ons, passing isForce through, or
     * converts back to the other user type. On success, the stored user and local licence counts
     * are updated.
     */
    fun updateLicense(
        context: Context, isLightUserSelected: Boolean, isZohoOneLicense: Boolean,
        isForce: String
    ) {

        if (isLightUserSelected) {
            // One licence per enabled add-on; an empty selection sends an empty licence list.
            val addOnList = getAddOnList()
            val addOnReqSet: ArrayList<License> = ArrayList<License>()
            for (`object` in addOnList) {
                addOnReqSet.add(License(`object`.addon_id))
            }
            val changeLicense = ChangeLicense(addOnReqSet)
            val updateLicenseRequest = UpdateLicenseRequest(changeLicense)

            AdminRepository.getInstance().convertUser(context,
                userDetail?.getUserId(), updateLicenseRequest,
                isForce, object : ConvertUserResponseListener {
                    override fun onConvertUserResponse(
                        context: Context,
                        response: ConvertUserResponse
                    ) {
                        if (Util.processDefaultResponse(context, "post", response)) {
                            userDetail?.setLightUser(true)
                            AdminRepository.getInstance().saveUser(context, userDetail)

                            // The caller's isZohoOneLicense parameter, not the field, feeds the
                            // count update; the field is reset only afterwards.
                            updateLicenseCount(context, isLightUserSelected,isZohoOneLicense)
                            this@AddUserViewModel.isZohoOneLicense = false
                            AppticsHelper.logEventWithValue(
                                "LITE_USER_CHOOSE_LICENSE_PAGE",
                                "UPDATE_LICENSE_SUCCESS"
                            )
                            viewModelScope.launch {
                                successMessage.emit(response.getMessage())
                            }
                        } else {
                            AppticsHelper.logEventWithValue(
                                "LITE_USER_CHOOSE_LICENSE_PAGE",
                                "UPDATE_LICENSE_FAILED"
                            )
                            // The whole failed response is posted so observers can read its
                            // conflict data, and its message also goes to errorMessage.
                            updateLicenseConflict.postValue(response)
                            viewModelScope.launch {
                                errorMessage.emit(response.getMessage())
                            }
                        }
                    }

                    override fun onError(error: Throwable?) {
                    }
                })
        } else {

            // The reverse conversion sends no add-on list; the server call needs only the user id.
            AdminRepository.getInstance().convertUserType(
                context,
                userDetail?.getUserId(), object :ConvertUserResponseListener{
                    override fun onConvertUserResponse(context: Context, response: ConvertUserResponse) {
                        if (Util.processDefaultResponse(context, "post", response)) {
                            userDetail?.setLightUser(false)
                            AdminRepository.getInstance().saveUser(context, userDetail)
                            updateLicenseCount(context, isLightUserSelected,isZohoOneLicense)
                            viewModelScope.launch {
                                successMessage.emit(response.getMessage())
                            }
                        }else{
                            viewModelScope.launch {
                                errorMessage.emit(response.getMessage())
                            }
                        }
                    }

                    override fun onError(error: Throwable?) {
                    }

                })
        }
    }

    /**
     * Adjusts stored counts after a licence-type change. Example: with the light type selected and
     * the third flag false, add-on usage rises by one and total_users drops from 10 to 9 when a
     * licence is available. With the other type selected and a licence available, 10 becomes 11,
     * and add-on usage drops when the third flag is true.
     */
    fun updateLicenseCount(context: Context, isLightUserSelected: Boolean, isLightUser: Boolean) {
        val subscription = AdminRepository.getInstance().getSubscription2(context)
        var totalZohoOneUsers = subscription.total_users
        val availableLicense = subscription.getAvailableLicense()

        if (isLightUserSelected) {
            updateLightUserUsedAddOn(context, isLightUserSelected)
            if (!isLightUser && availableLicense > 0) {
                totalZohoOneUsers -= 1
            }
        } else{
            if(availableLicense>0) {
                totalZohoOneUsers += 1
                if (isLightUser)
                    updateLightUserUsedAddOn(context, isLightUserSelected)
            }
        }
        // total_users is written back even when unchanged.
        AdminRepository.getInstance().updateLicenseCount2(context, totalZohoOneUsers)
    }

    /**
     * Raises usage after activation: add-on used counts for a light user, or total_users for
     * another user. Each raise happens only when a free licence exists.
     */
    fun updateAvailableLicenseCount(context: Context,
                                    isLightUser: Boolean,
                                    isActivateUser: Boolean) {
        if (isLightUser) {
            for (l in getAddOnList()) {
                val userAddon = AdminRepository.getInstance().getAddOn2(context, l.addon_id)

                val availableAddonValue = userAddon.total_addon_value-  userAddon.used_addon_value
                var usedLightUserAddon = userAddon.used_addon_value
                if (availableAddonValue > 0) {
                    usedLightUserAddon = userAddon.used_addon_value + 1
                }
                AdminRepository.getInstance()
                    .updateLicenseCount3(context, usedLightUserAddon, l.addon_id)
            }
        } else {
            // Unlike the light branch, nothing is written when no licence is available.
            val subscription = AdminRepository.getInstance().getSubscription2(context)
            var totalZohoOneUsers = subscription.total_users

            if (subscription.getAvailableLicense() > 0) {
                totalZohoOneUsers += 1

                AdminRepository.getInstance().updateLicenseCount2(context, totalZohoOneUsers)
        }
    }
    }

    /**
     * Appends one model per add-on. Each += assigns a new list, and StateFlow may deliver only the
     * last value to a slow collector.
     */
    fun populateModel(list: List<LightUserAddon>) {
        for (item in list) {
            _addLicenseModel.value += (AddUserLicenseModel(item))
        }

    }

    fun validateLicense(list: List<AddUserLicenseModel>): List<AddUserLicenseModel> {
        // Licences covering more services come first, so licences whose services are already covered are skipped
        val sortedList = list.sortedByDescending {
            it.addon.light_user_addon_supported_services_details?.size ?: 0
        }
        val uniqueSet = mutableSetOf<String>()
        val filteredList = mutableListOf<AddUserLicenseModel>()

        // Keeps an item only if it adds at least one service name not already covered. For
        // example, A{x,y,z}, B{x,y} and C{w} keep A and C. Ties keep input order because the sort
        // is stable.
        for (item in sortedList) {
            // The !! requires every add-on to have service details, although the sort above
            // tolerates null.
            val serviceNames = getSupportedServicesNameList(item.addon.light_user_addon_supported_services_details!!)
            val isUnique = uniqueSet.containsAll(serviceNames)
            if (!isUnique) {
                filteredList.add(item)
                uniqueSet.addAll(getSupportedServicesNameList(item.addon.light_user_addon_supported_services_details!!))
            }
        }
        return filteredList
    }

    /**
     * Keeps only the accounts that may be enabled during activation.
     */
    fun getSelectedApps(apps: List<UserAppAccount>): List<UserAppAccount> {
        val selectedUserApps = apps.filter{ it.isCanEnableAppDuringActivation() }
        return selectedUserApps
    }

    /**
     * Same filter as getAddOnList() but returns the models themselves.
     */
    fun getEnableddModel():List<AddUserLicenseModel> {
        return addLicenseModel.value.filter { model -> model.isEnabled==true }
    }

    fun getAddOns(
        context: Context,
        addOns: List<LightUserAddon>
    ): List<LightUserAddon> {

        // Returns the repository's add-on objects, not the passed ones, in repository order, and
        // only those whose id appears in the passed list.
        val supportedAddonIds = addOns.map { m -> m.addon_id }.toSet()
        val name = (AdminRepository.getInstance().getLightUserAddOns(context) as List<LightUserAddon>)
        return name.filter { it.addon_id in supportedAddonIds }
    }

    /**
     * Stores each model's copy() rather than the caller's instances.
     */
    fun setLicense(list: List<AddUserLicenseModel>) {
       _addLicenseModel.value=list.map { it.copy() }
    }

    /**
     * Wraps each account with a flag saying whether an enabled add-on supports its app name. Both
     * the raw and the wrapped lists are replaced.
     */
    fun setUserAppAccountList(account: List<UserAppAccount>) {
        val addUserAccounts = ArrayList<AddUserAccount>()
        // The !! requires each enabled add-on to have service details.
        val supportedAppNames = getAddOnList().flatMap {
            getSupportedServicesNameList(it.light_user_addon_supported_services_details!!)
        }
        for (userAppAccount in account) {
            val isSupported = supportedAppNames.contains(userAppAccount.getAppName())
            addUserAccounts.add(AddUserAccount(userAppAccount, isSupported))
        }
        _usersAppAccounts.value = account
        _userAppAccounts.value = addUserAccounts
    }

    /**
     * Selects exactly the wrapped accounts whose app names an enabled add-on supports and
     * deselects all others.
     */
    fun validateUserAppAccount( ) {
        val list = getAddOnList().flatMap {
            getSupportedServicesNameList(it.light_user_addon_supported_services_details!!)
        }
        val modifiedUserAppAccountList = _userAppAccounts.value.map { item ->
            item.copy(isSelected = list.contains((item.userAppAccount.getAppName())))
        }
        _userAppAccounts.value = modifiedUserAppAccountList
    }

    /**
     * Pairs by position and stops at the shorter list. Each pairedAccount must be a UserAppAccount
     * or an AppAccount, or the cast throws ClassCastException.
     */
    fun getUserAppAccount(assignAppRequestList: List<AssignAppRequest>, appAccount: List<Any>): ArrayList<UserAppAccount> {
        val userAppAccount = ArrayList<UserAppAccount>()
        for ((assignAppRequest, pairedAccount) in assignAppRequestList.zip(appAccount)) {
            // The request's JSON fields are copied onto a UserAppAccount, then app and display
            // names come from the paired account.
            val requestJson = Gson().toJson(assignAppRequest)
            val useAppAccount = Gson().fromJson(requestJson, UserAppAccount::class.java)
            if(pairedAccount is UserAppAccount) {
                useAppAccount.setAppName(pairedAccount.getAppName())
                useAppAccount.setDisplayName(pairedAccount.getDisplayName())
            }
            else{
                val account=pairedAccount as AppAccount
                useAppAccount.setAppName(account.getAppName())
                useAppAccount.setDisplayName(account.getDisplayName())
            }
            userAppAccount.add(useAppAccount)
        }
        return userAppAccount
    }

    /**
     * One identifierName per conflict, in order, duplicates kept.
     */
    fun getDisabledAppAccounts(updateLicenseConflict: ArrayList<LiteUserConflict>): ArrayList<String> {
        val disabledAppAccounts = ArrayList<String>()
        for(conflict in updateLicenseConflict) {
            disabledAppAccounts.add(conflict.identifierName)
        }
        return disabledAppAccounts
    }

    /**
     * Display names of wrapped accounts whose app ids are absent from the light-user app accounts
     * stored for the given add-ons' services.
     */
    fun getDisabledAppAccounts(
        context: Context,
        addons: List<LightUserAddon>
    ): ArrayList<String> {
        // LinkedHashSet drops duplicate service names and keeps first-seen order before the
        // database query.
        val supportedAppList = LinkedHashSet<String>()
        for (addon in addons) {
            supportedAppList.addAll(getSupportedServicesNameList(addon.light_user_addon_supported_services_details))
        }
        // The !! throws if the handler returns null.
        val supportedAccounts: List<AppAccount> =
            ZohoOneDBHandler.getInstance(context).getLightUserAppAccounts(supportedAppList.toList())!!
        val filteredAppAccountIds: Set<String> = supportedAccounts.map { it.getAppId() }.toSet()

        val disabledAccounts: List<AddUserAccount> = (userAppAccounts.value ?: emptyList())
            .filterNot { filteredAppAccountIds.contains(it.userAppAccount.getAppId()) }
        return disabledAccounts.mapTo(ArrayList()) { it.userAppAccount.getDisplayName() }
    }
    /**
     * Replaces the wrapped list as given, with no support check.
     */
    fun setAddUserAccount(account: List<AddUserAccount>) {
        _userAppAccounts.value =account
    }

    /**
     * Sets the selection flag on every wrapped account with the same app id; the list is replaced
     * so collectors receive it.
     */
    fun disableUserAppAccount(addUserAccount: AddUserAccount, isSelected: Boolean) {
        val modifiedUserAppAccountList = _userAppAccounts.value.map { item ->
            if (item.userAppAccount.getAppId() == addUserAccount.userAppAccount.getAppId()) {
                item.copy(isSelected = isSelected)
            }else item
        }
        _userAppAccounts.value = modifiedUserAppAccountList
    }
    fun setAppAccountRole(map: HashMap<String, String>) {
        _appAccountRole.value = map
    }
    /**
     * Maps keys of the form addon_id + "_" + app id, for example "a1_42", to each selected
     * account's role name. A repeated app id keeps the last value.
     */
    fun getUserAppAccountRole(context: Context, selectedApps: List<AddUserAccount>, addOn: LightUserAddon): HashMap<String,String> {
        val rol= hashMapOf<String,String>()
        selectedApps.forEach {
            val roleName = Util.getAccountRoleName(context, it.userAppAccount)
            rol[addOn.addon_id+"_"+it.userAppAccount.getAppId()] = roleName
        }
        return rol
    }

    /**
     * Concatenates the service names of every repository add-on, duplicates kept. The shown code
     * always returns a list, never null, and the !! requires service details on each add-on.
     */
    fun getSupportedAppsList(context: Context): List<String>? {
        val liteUsersSupportedAppServices = AdminRepository.getInstance().getLightUserAddOns(context) as List<LightUserAddon>
        val supportedAppServices: MutableList<String> = java.util.ArrayList()

        for (i in liteUsersSupportedAppServices){
            supportedAppServices.addAll(getSupportedServicesNameList(i.light_user_addon_supported_services_details!!))
        }
      return supportedAppServices
}

    /**
     * Emits from viewModelScope because emit suspends; with replay 1, a later collector still gets
     * this message.
     */
    fun setErrorMessage(error: String) {
        viewModelScope.launch {
            errorMessage.emit(error)
        }
    }

    /**
     * Replace-or-append by app id. copy keeps the existing entry's selection flag, while a new
     * account gets a default wrapper.
     */
    private fun internalupdateUserAppAccount(userAppAccount: UserAppAccount): List<AddUserAccount> {
        val updatedAccounts = _userAppAccounts.value.map {
            if(it.userAppAccount.getAppId() == userAppAccount.getAppId())
                it.copy(userAppAccount = userAppAccount)
            else it
        }

        // A match after the map exists only if the id was already present, so the append happens
        // only for new accounts.
        val existing = updatedAccounts.find { it.userAppAccount.getAppId() == userAppAccount.getAppId() }
        return if(existing==null){
            updatedAccounts + AddUserAccount(userAppAccount)
        }else{
            updatedAccounts
        }
    }
}
