/*
 * Holds a domain's two-factor (TFA) policy state and sends add, delete and fetch requests through
 * the AdminRepository singleton, reporting results through LiveData. fetchTFAPolicy fills tfa, and
 * deleteTFA needs that value: while tfa is empty, deleteTFA returns without sending anything.
 * After a successful add or delete, the requested status is posted to
 * mfaPolicyStatusResponseListener. The domain's security policy users are then updated under the
 * "tfa" key, with true after an add and false after a delete. Most errors are dropped, except that
 * deleteTFA restores the status flag it changed.
 */
package com.zoho.zohoone.tfapolicy

import android.content.Context
import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zoho.welvevel.admin.listener.response.AddMFAResponseListener
import com.zoho.welvevel.admin.listener.response.DeleteTFAResponseListener
import com.zoho.welvevel.admin.listener.response.MFAResponseListener
import com.zoho.welvevel.admin.models.AddTFAResponse
import com.zoho.welvevel.admin.models.DeleteTFAResponse
import com.zoho.welvevel.admin.models.TFA
import com.zoho.welvevel.admin.models.TFARequest
import com.zoho.welvevel.admin.models.TFAResponse
import com.zoho.welvevel.admin.utils.Util

import app.admin.AdminRepository

class MFAViewModel : ViewModel(), MFAResponseListener {


    var tfa = MutableLiveData<TFA>()
    var mfaPolicyVisibility = MutableLiveData<Int>()
    /**
     * The setter posts VISIBLE for true and INVISIBLE, not GONE, for false, so the hidden view
     * keeps its layout space. Because the value is posted, observers see it later on the main
     * thread.
     */
    var mfaPolicyStatus : Boolean = false
        set(value) {
            field = value
            mfaPolicyVisibility.postValue(if(field) View.VISIBLE else View.INVISIBLE)
        }
    /**
     * Carries the status that the caller requested once the server accepts it. For example, it is
     * true after adding with isTfaStatus true, and false after a delete.
     */
    var mfaPolicyStatusResponseListener = MutableLiveData<Boolean>()

    fun addTFAPolicy(context: Context, domainName: String, tfaRequest: TFARequest) {
        AdminRepository.getInstance()
            .addMfa(context, domainName, tfaRequest, object : AddMFAResponseListener {
                // Failures change no LiveData, so observers get no signal at all.
                override fun onError(error: Throwable?) {

                }

                override fun onAddMFAResponse(context: Context, tfaResponse: AddTFAResponse) {
                    if (Util.processDefaultResponse(context, "post", tfaResponse)) {
                        // Posts the status from the caller's request, not a value read back from
                        // tfaResponse.
                        mfaPolicyStatusResponseListener.postValue(tfaRequest.tfa.isTfaStatus)
                        val securityPolicy = AdminRepository.getInstance().getSecurityPolicy2(context, domainName)
                        AdminRepository.getInstance().updateSecurityPolicyUsers(context,
                            securityPolicy, "tfa", true)
                    }
                }

            })
    }

    fun deleteTFA(context: Context, password: String, domainName: String) {
        val tfaRequest = TFARequest()
        // This assigns the same TFA object held by tfa, so the change on the next lines also
        // alters the observed value, without notifying observers.
        tfaRequest.tfa = tfa.value ?: return
        // The old status is saved so that onError can put it back on that shared object.
        val previousStatus = tfaRequest.tfa.isTfaStatus
        tfaRequest.tfa.isTfaStatus = false
        AdminRepository.getInstance()
            .deleteTfa(
                context,
                domainName,
                tfaRequest,
                object : DeleteTFAResponseListener {
                    override fun onError(error: Throwable?) {
                        // This undoes the false set before the request, leaving tfa as it was
                        // fetched.
                        tfaRequest.tfa.isTfaStatus = previousStatus
                    }

                    override fun onDeleteTFAResponse(
                        context: Context,
                        deleteTFAResponse: DeleteTFAResponse
                    ) {
                        if (Util.processDefaultResponse(
                                context,
                                "post",
                                deleteTFAResponse
                            )
                        ) {
                            // This is always false here, because the status was cleared before the
                            // request was sent.
                            mfaPolicyStatusResponseListener.postValue(tfaRequest.tfa.isTfaStatus)
                            val securityPolicy = AdminRepository.getInstance().getSecurityPolicy2(context, domainName)
                            AdminRepository.getInstance().updateSecurityPolicyUsers(context,
                                securityPolicy, "tfa", false)
                        }
                    }
                })

    }

    fun fetchTFAPolicy(context: Context, domainName: String) {
        AdminRepository.getInstance()
            .requestMfaStatus(context, domainName, object : MFAResponseListener {
                override fun onError(error: Throwable?) {

                }

                override fun onMFAResponseListener(context: Context, tfaResponse: TFAResponse) {
                    if (Util.processDefaultResponse(context, "get", tfaResponse)) {
                        // The value is posted only when Util.processDefaultResponse accepts the
                        // response, so a rejected fetch leaves the earlier tfa in place.
                        tfa.postValue(tfaResponse.tfa)
                    }
                }

            })
    }

    /**
     * Left empty, because fetchTFAPolicy passes its own listener rather than this instance.
     */
    override fun onError(error: Throwable?) {

    }

    override fun onMFAResponseListener(context: Context, tfaResponse: TFAResponse) {

    }

}
