/*
 * Shows a bottom sheet that switches one user between excluded from and included in a security
 * policy. The sheet reads the user id and a JSON-encoded policy from its arguments, and the
 * policy's isExcluded flag picks both the icon and label and the action a tap runs. Each action
 * registers this sheet on the Otto bus, asks AdminRepository for the change and shows a loading
 * dialog. The bus later delivers either an error string or a CommonResponse. Either handler
 * unregisters the sheet, and on success the policy's flag is flipped and the policy is handed to
 * the registered listener.
 */
package com.zoho.zohoone.userdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.squareup.otto.Subscribe
import com.zoho.welvevel.admin.models.CommonResponse
import com.zoho.welvevel.admin.models.response.UserSecurityPolicy
import com.zoho.welvevel.admin.utils.Util
import com.zoho.zohoone.R
import com.zoho.zohoone.utils.ZohoOneUtils
import com.zoho.zohoone.views.LoadingDialogFragment
import app.admin.AdminRepository
import app.ui.popup.ToastUtils
import net.AppBus

public class ExcludeUserFromSecurityPolicyBottomSheet() : BottomSheetDialogFragment() {
    private var userId: String? = ""
    private var policy: UserSecurityPolicy? = null
    private var parent: LinearLayout?=null
    /**
     * Optional; when none is set, a successful change is only reported by a toast.
     */
    private var policyListener: ExcludePolicyListener? = null

    /**
     * Registration happens before the request so the reply posted on the bus has a subscriber when
     * it arrives.
     */
    fun excludeUserFromPolicy() {
        AppBus.getBus().register(this)
        AdminRepository.getInstance().removeUserFromSecurityPolicy(context,userId,policy?.domainName)
        LoadingDialogFragment.newInstance(false).show(requireFragmentManager(), "")
    }

    public fun includeUserToSecurityPolicy(){
        AppBus.getBus().register(this)
        AdminRepository.getInstance().includeUserInSecurityPolicy(context,userId,policy?.domainName)
        LoadingDialogFragment.newInstance(false).show(requireFragmentManager(), "")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        userId = arguments?.getString("user_id")
        val gson = Gson()
        // The "domain_name" argument carries the whole UserSecurityPolicy as JSON; its domainName
        // is what the repository calls receive.
        policy = gson.fromJson(arguments?.getString("domain_name"), UserSecurityPolicy::class.java)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
                R.layout.fragment_exclude_user_from_security_policy_bottom_sheet,
                container,
                false
        )
    }

    @Subscribe
    fun onErrorResponseReceived(errorMessage: String?) {
        AppBus.getBus().unregister(this)
        LoadingDialogFragment.newInstance(false).dismiss()
        ToastUtils.showToast(context, R.drawable.toast_smile, R.color.error_container_color, errorMessage, 0)
    }

    @Subscribe
    fun onResponseRecieved(response: CommonResponse) {
        AppBus.getBus().unregister(this)
        LoadingDialogFragment.newInstance(false).dismiss()
        dismiss()
        if(Util.processDefaultResponse(context,"post",response)){
            // Flips the flag to match the action just done: an excluded policy becomes included
            // (true to false), and the listener gets the changed object.
            policy?.isExcluded=!policy?.isExcluded!!
            policyListener?.setPolicy(policy)
            ToastUtils.showToast(context, R.drawable.toast_smile, R.color.success_toast_bg,response.message,0)
            return
        }
        ToastUtils.showToast(context, R.drawable.toast_smile, R.color.error_container_color,response.getMessage(),0)
    }

    override fun onStart() {
        super.onStart()
        ZohoOneUtils.sizeDialogTabletLandscape(context,dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        parent= view.findViewById(R.id.parent)
        val exclude = view.findViewById<LinearLayout>(R.id.exclude)
        val policyName = view.findViewById<TextView>(R.id.tv_policy_name)
        policyName.text = Util.capitalizeFirst(policy?.displayName)
        val ivSP = view.findViewById<ImageView>(R.id.iv_sp)
        val spEnableOrDisable = view.findViewById<TextView>(R.id.sp_enable_or_disable)
        // An excluded policy offers "include user" with the assign icon; otherwise "exclude user"
        // with the unassign icon.
        if(policy?.isExcluded!!){
            ivSP.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.assign_applications))
            spEnableOrDisable.text = getString(R.string.common_zo_securityPolicy_include_user)
        }else{
            ivSP.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.unassign))
            spEnableOrDisable.text = getString(R.string.common_zo_securityPolicy_exclude_user)
        }
        exclude.setOnClickListener {
            // The flag is read at tap time, so the tap runs the same action the label shows.
            if(policy?.isExcluded!!){
                includeUserToSecurityPolicy()
            }else{
                excludeUserFromPolicy()
            }
        }
        // Tablet layouts expand the sheet instead of leaving it at its peek height.
        if(ZohoOneUtils.isTabletLayout(context)){
            ZohoOneUtils.expandBottomSheet(view,(dialog as BottomSheetDialog?))
        }
    }

    public fun setPolicyListener(policyListener: ExcludePolicyListener){
        this.policyListener=policyListener
    }

    public interface ExcludePolicyListener{
        fun setPolicy(policy: UserSecurityPolicy?)
    }
}
