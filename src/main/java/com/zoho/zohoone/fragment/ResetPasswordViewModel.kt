/*
 * Loads the security policy and then the password policy for one user, and publishes both through
 * LiveData. The ViewModel passes itself to AdminRepository as the listener for both fetches.
 * getSecurityPolicy starts the chain, onSecurityPolicyResponse stores the first policy, and if it
 * is configured and user is already set, it requests the password policy for that user's userId.
 * onPasswordPolicyResponse stores the result. Separate helpers join user names or IDs into
 * comma-separated strings.
 */
package com.zoho.zohoone.fragment

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import app.admin.AdminRepository
import com.zoho.welvevel.admin.listener.response.PasswordPolicyResponseListener
import com.zoho.welvevel.admin.listener.response.SecurityPolicyResponseListener
import com.zoho.welvevel.admin.models.PasswordPolicy
import com.zoho.welvevel.admin.models.PasswordPolicyResponse
import com.zoho.welvevel.admin.models.SecurityPolicy
import com.zoho.welvevel.admin.models.SecurityPolicyResponse
import com.zoho.welvevel.admin.models.User
import com.zoho.welvevel.admin.utils.Util
import com.zoho.zohoone.views.LoadingDialogFragment

class ResetPasswordViewModel : ViewModel(), SecurityPolicyResponseListener,
    PasswordPolicyResponseListener {


    var securityPolicy = MutableLiveData<SecurityPolicy?>()
    var passwordPolicy = MutableLiveData<PasswordPolicy?>()
    var user: MutableLiveData<User?> = MutableLiveData<User?>()
    var userId : MutableLiveData<String> = MutableLiveData()
    var selectedUsers: MutableLiveData<ArrayList<User>> = MutableLiveData<ArrayList<User>>()


    override fun onSecurityPolicyResponse(
        context: Context,
        securityPolicyResponse: SecurityPolicyResponse
    ) {
        if (Util.processDefaultResponse(context, "get", securityPolicyResponse)) {
            // This line expects at least one entry in securityPolicyList. An empty list throws
            // IndexOutOfBoundsException here.
            securityPolicy.setValue(securityPolicyResponse.securityPolicyList[0])
            val policy =securityPolicy.getValue()!!
            if (policy.configured != null) {
                // The user LiveData must be set before the security response arrives. If it is
                // not, the password policy is never requested and passwordPolicy keeps its
                // previous value.
                if(user.getValue() != null) {
                    AdminRepository.getInstance()
                        .fetchPasswordPolicyDetail(
                            context,
                            user.getValue()?.userId,
                            this
                        )
                }
            }
        }
    }

    fun getSecurityPolicy(context: Context){
        AdminRepository.getInstance()
            .fetchSecurityPolicies(context, this)
    }

    override fun onError(error: Throwable?) {

    }

    override fun onPasswordPolicyResponse(
        context: Context,
        passwordPolicyResponse: PasswordPolicyResponse
    ) {
        LoadingDialogFragment.newInstance(false).dismiss()

        if (Util.processDefaultResponse(context, "get", passwordPolicyResponse)) {
            if(passwordPolicyResponse.passwordPolicyList != null)
                // This value is stored only when processDefaultResponse accepts the response and
                // passwordPolicyList is non-null.
                passwordPolicy.setValue(passwordPolicyResponse.passwordPolicy)
        }
    }

    /**
     * Joins first names with commas and no spaces. For example, Ann and Bo give "Ann,Bo", a single
     * user gives just that name, and an empty list gives "".
     */
    fun getUsers(selectedUsers: ArrayList<User>):String {

        var users=""

        if(selectedUsers.size==1){
             users=selectedUsers[0].firstName
        }else{
            for(user in selectedUsers){
                if(users.isNotEmpty()){
                    users="$users,"+user.firstName
                }else{
                    users=user.firstName
                }
            }
        }
        return users
    }


    /**
     * Uses the same joining rule for userId values. For example, IDs 11 and 12 give "11,12".
     */
    fun getUsersIds(selectedUsers: ArrayList<User>):String {

        var userIds=""

        if(selectedUsers.size==1){
            userIds=selectedUsers[0].userId
        }else{
            for(user in selectedUsers){
                if(userIds.isNotEmpty()){
                    userIds="$userIds,"+user.userId
                }else{
                    userIds=user.userId
                }
            }
        }
        return userIds
    }

}
