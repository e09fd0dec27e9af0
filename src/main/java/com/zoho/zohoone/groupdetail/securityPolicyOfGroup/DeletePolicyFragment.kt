/*
 * Shows a bottom sheet that confirms removing one security policy from a group. The arguments
 * supply the group id and the policy as JSON. Tapping the delete row registers the fragment on the
 * app bus, starts the SDK delete call and shows a loading dialog. The bus subscriber then receives
 * the response, unregisters and shows the server message. When the response is accepted, it
 * notifies the listener and closes the sheet.
 */
package com.zoho.zohoone.groupdetail.securityPolicyOfGroup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.squareup.otto.Subscribe
import net.AppBus
import com.zoho.welvevel.admin.ZohoOneSDK
import com.zoho.welvevel.admin.models.SecurityPolicy
import com.zoho.welvevel.admin.models.response.DeletePolicyFromGroupResponse
import com.zoho.welvevel.admin.utils.Util
import com.zoho.zohoone.CustomToast
import com.zoho.zohoone.R
import com.zoho.zohoone.views.LoadingDialogFragment

class DeletePolicyFragment : BottomSheetDialogFragment() {
    var policyListener: DeletePolicyListener? = null
    /**
     * Assigned in onViewCreated before any bus registration, so the subscriber can read it.
     */
    lateinit var securityPolicy: SecurityPolicy
    /**
     * True only while the fragment is on the bus, so onDestroy unregisters just once.
     */
    private var busRegistered = false
    fun setDeletePolicyListener(
        policyListener: DeletePolicyListener
    ) {
        this.policyListener = policyListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onDestroy() {
        if (busRegistered) {
            AppBus.getBus().unregister(this)
            busRegistered = false
        }
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_delete_policy, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val policyName = view.findViewById<TextView>(R.id.tv_policy_name)
        val deletePolicy: LinearLayout = view.findViewById(R.id.delete_policy)
        var groupId: String = ""
        // With null or empty arguments, no name is shown and the delete row gets no click handler.
        if (arguments != null && !arguments!!.isEmpty) {
            // Throws if "zgid" is absent.
            groupId = arguments!!.getString("zgid")!!
            val spJson = arguments!!.getString(" security_policy")
            securityPolicy = Gson().fromJson(spJson, SecurityPolicy::class.java)
            policyName.text = Util.capitalizeFirst(securityPolicy.displayName)
            deletePolicy.setOnClickListener {
                // Registered just before the request so the subscriber is on the bus when the
                // response is posted.
                AppBus.getBus().register(this)
                busRegistered = true
                ZohoOneSDK.getInstance().deleteSecurityPolicyFromGroup(context, groupId,securityPolicy.domainName)
                val loadingDialogFragment = LoadingDialogFragment.newInstance(false)
                loadingDialogFragment.show(fragmentManager!!, "")
            }
        }
    }

    @Subscribe
    fun onDeletePolicyResponseRecieved(deletePolicyFromGroupResponse: DeletePolicyFromGroupResponse) {
        AppBus.getBus().unregister(this)
        busRegistered = false
        LoadingDialogFragment.newInstance(false).dismiss()
        CustomToast.show(context, deletePolicyFromGroupResponse.getMessage())
        // Only an accepted response reports the deletion and closes the sheet; otherwise the sheet
        // stays open after the toast.
        if (Util.processDefaultResponse(context, "post", deletePolicyFromGroupResponse)){
            policyListener?.onPolicyDeleted(securityPolicy)
            dismiss()
        }
    }

    /**
     * Implemented by the host to react once the server confirms a deletion.
     */
    interface DeletePolicyListener {
        fun onPolicyDeleted(policy: SecurityPolicy?)
    }
}
