/*
 * Holds a domain's allowed IP list and deletes entries through the AdminRepository singleton,
 * publishing the results as LiveData. fetchAllowedIp and deleteIP each hand the repository a
 * callback object. Successes post the list to authorizedIPListMutableLiveData, while a rejected
 * response or a thrown error posts a message to errorListener. deleteIP removes selectedIP from
 * the cached list, so callers set selectedIP before calling it.
 */
package com.zoho.zohoone.allowedIP

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData

import com.zoho.welvevel.admin.listener.response.AllowedIPResponseListener
import com.zoho.welvevel.admin.listener.response.DeleteIPAddressListener
import com.zoho.welvevel.admin.models.AllowedIPResponse
import com.zoho.welvevel.admin.models.AuthorizedIPs
import com.zoho.welvevel.admin.models.DeleteAllowedIPResponse
import com.zoho.welvevel.admin.utils.Util

import app.admin.AdminRepository

class AllowedIPViewModel : ViewModel() {

    /**
     * Assigning posts the new list before storing it; postValue delivers on the main thread later,
     * so observers get it after the field is already updated.
     */
    var authorizedIPList: ArrayList<AuthorizedIPs> = ArrayList()
        set(value) {
            authorizedIPListMutableLiveData.postValue(value)
            field = value
        }

    var selectedIP: AuthorizedIPs? = null

    var errorListener: MutableLiveData<Any?> = MutableLiveData()

    var authorizedIPListMutableLiveData: MutableLiveData<Any?> = MutableLiveData()

    fun fetchAllowedIp(context: Context, domainName: String) {
        AdminRepository.getInstance().fetchAllowedIPs(
            context,
            domainName,
            object : AllowedIPResponseListener {
                override fun onAllowedIPResponse(
                    context: Context,
                    allowedIPResponse: AllowedIPResponse
                ) {
                    if (Util.processDefaultResponse(context, "get", allowedIPResponse)) {
                        // A null or empty list still posts a new empty ArrayList, so observers
                        // receive an empty list rather than nothing.
                        if (allowedIPResponse.authorizedIPsList.isNullOrEmpty()) {
                            authorizedIPList = ArrayList()
                        } else {
                            // The cast requires the response's list to be an ArrayList at runtime;
                            // only when entries exist is the cached security policy updated with
                            // the allowedips flag set to true.
                            authorizedIPList = allowedIPResponse.authorizedIPsList as ArrayList<AuthorizedIPs>
                            val securityPolicy =
                                AdminRepository.getInstance()
                                    .getSecurityPolicy2(context, domainName)
                            AdminRepository.getInstance().updateSecurityPolicyUsers(
                                context,
                                securityPolicy,
                                "allowedips",
                                true
                            )
                        }
                    } else {
                        errorListener.postValue(allowedIPResponse.message)
                    }
                }

                // Uses the exception message and falls back to toString when the message is null.
                override fun onError(e: Throwable) {
                    errorListener.postValue(e.message ?: e.toString())
                }
            })
    }

    fun deleteIP(context: Context, domainName: String, ipAddress: String) {
        AdminRepository.getInstance().deleteIpAddress(
            context, domainName, ipAddress,
            object : DeleteIPAddressListener {
                override fun onDeleteIPAddressResponse(
                    context: Context,
                    deleteAllowedIPResponse: DeleteAllowedIPResponse
                ) {
                    if (Util.processDefaultResponse(context, "post", deleteAllowedIPResponse)) {
                        deleteIPResponseListener.postValue(true)
                        // remove does nothing when selectedIP is null or not in the list; the same
                        // list object is then posted again.
                        authorizedIPList.remove(selectedIP)
                        authorizedIPListMutableLiveData.postValue(authorizedIPList)
                    } else {
                        errorListener.postValue(deleteAllowedIPResponse.message)
                    }
                }

                override fun onError(e: Throwable) {
                    errorListener.postValue(e.message ?: e.toString())
                }
            }
        )
    }

    var deleteIPResponseListener: MutableLiveData<Any?> = MutableLiveData()
}
