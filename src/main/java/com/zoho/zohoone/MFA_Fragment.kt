/*
 * Shows a full-screen dialog where an administrator turns on, edits or removes the multi-factor
 * sign-in policy of one domain, sharing an activity-scoped SecurityPolicyDetailViewModel with the
 * screen that opened it. onViewCreated reads the domain from the arguments and wires the click
 * listeners. When a policy is configured, it asks the view model to fetch it, and it rebuilds the
 * lifetime list whenever the view model's tfa value changes. Saving and removing each pass through
 * a confirmation dialog whose done callback, keyed by a view id, sends the request. Both requests
 * retry after a successful reauthentication and close the screen on success.
 */
package com.zoho.zohoone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.zoho.welvevel.admin.listener.ReauthListener
import com.zoho.welvevel.admin.models.CommonResponse
import com.zoho.welvevel.admin.models.TFA
import com.zoho.welvevel.admin.models.TFAAllowedMode
import com.zoho.welvevel.admin.models.TFARequest
import com.zoho.welvevel.admin.utils.Util
import com.zoho.zohoone.databinding.ActivityTfaBinding
import com.zoho.zohoone.groupdetail.NewAlertDialog
import com.zoho.zohoone.listener.DialogListClickListener
import com.zoho.zohoone.securitypolicydetail.RemoveBottomSheetFragment
import com.zoho.zohoone.utils.AppticsHelper
import com.zoho.zohoone.utils.ZohoOneUtils
import com.zoho.zohoone.v4.securitypolicy.SecurityPolicyDetailViewModel
import com.zoho.zohoone.views.CustomPopupWindow
import com.zoho.zohoone.views.DialogTop
import com.zoho.zohoone.views.LoaderView
import app.admin.AdminRepository
import app.analytics.SecurityPolicyDetailEvents
import app.ui.popup.ToastUtils
import app.util3.DomainEntry

/**
 * Serves as the listener for every confirmation dialog it opens, so onAlertDialogDoneClicked tells
 * the add and remove confirmations apart only by the view id each dialog was created with.
 */
class MFA_Fragment : DialogFragment(), NewAlertDialog.AlertDialogListenerWithId {
    var domainName: String = ""
    /**
     * Rebuilt by updateLifeTime; each entry maps a day-count key such as "15" to the localized
     * label shown in the picker.
     */
    var lifeTime: ArrayList<Map.Entry<String, String>> = ArrayList()
    var mfaViewModel: SecurityPolicyDetailViewModel? = null
    /**
     * Holds the picker choice; its key is parsed to an Int for the request in addTFAPolicy.
     */
    var selectedLifetime: Map.Entry<String, String>? = null

    /**
     * These getters look the view up again on every access; those using requireView() or view!!
     * throw once the fragment's view is gone, while the view?. ones yield null.
     */
    private val loader: LoaderView? get() = requireView().findViewById(R.id.loading)
    val myFragmentmanager: FragmentManager get() = childFragmentManager
    val moreImageView: ImageView? get() = view?.findViewById(R.id.more)
    val MFALifeTime: TextView? get() = view!!.findViewById(R.id.mfa_life_time)
    /**
     * Set in onViewCreated to whether the repository's policy for the domain lists "tfa" among its
     * configured entries.
     */
    var policyStatus = false
    private val oneAuthCardLayout: CardView? get() = view!!.findViewById(R.id.one_auth_card)
    private val gAuth: CheckBox?  get() =  requireView().findViewById(R.id.cb_gAuth)
    private val oneAuthCheckBox: CheckBox? get() =requireView().findViewById(R.id.cb_oneauth)
    private val touchId: Switch? get() =requireView().findViewById(R.id.switch_enforce)
    private val allowPasswordlessSignIn: Switch? get() =requireView().findViewById(R.id.switch_allow_passwordless)
    private val allowBackupCode: Switch? get() =  view!!.findViewById(R.id.switch_allow_backup_code)
    private val SMS: CheckBox? get() =requireView().findViewById(R.id.cb_sms)
    private val yubikey: CheckBox? get() = requireView().findViewById(R.id.cb_yubikey)
    /**
     * Labels and keys pair up by index, so both lists must keep the same length and order. Each
     * label's leading number must equal its key, because setSelectedLifeTime matches on the label
     * while the request sends the key.
     */
    private val mfaLifeTime = "None,1 Day,2 Days,5 Days,8 Days,15 Days,25 Days,50 Days,75 Days,100 Days,150 Days,180 Days"
    private val mfaLifeTimeKey = "0,1,2,5,8,15,25,50,75,100,150,180"

    companion object {
        /**
         * onViewCreated reads domain_name back with !!, so the fragment must be created through
         * this factory or given that argument.
         */
        fun newInstance(domainName: String,policyStatus:Int): MFA_Fragment {
            val fragment = MFA_Fragment()
            val args = Bundle()
            args.putString("domain_name", domainName)
            args.putInt("policy_status", policyStatus)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * digit is the view id passed to createDeleteDialogWithViewId: the setup button's id from the
     * save confirmation, or the more icon's id passed through setAlertDialog from the remove
     * sheet.
     */
    override fun onAlertDialogDoneClicked(digit:Int,additionalMessage:String) {
        when (digit) {
            R.id.setup -> {
               AppticsHelper.logEvent(SecurityPolicyDetailEvents.addTfaClicked)
               addTFAPolicy()
            }
            R.id.more -> {
                AppticsHelper.logEvent(SecurityPolicyDetailEvents.deleteTfaClicked)
               deleteTFA()

            }
        }
    }

    /**
     * Nothing is sent when checkNetworkAndNotify reports no connection.
     */
    fun addTFAPolicy(){
        if (ZohoOneUtils.checkNetworkAndNotify(context, view!!.findViewById<View?>(R.id.parent_layout))) {
            if (validate()) {
                ZohoOneUtils.showLoading(requireView().findViewById(R.id.loading))
                val request = TFARequest()
                val tfa = TFA()
                val allowedMode = TFAAllowedMode()
                allowedMode.isOneAuth = oneAuthCheckBox!!.isChecked
                // The touch and passwordless flags are copied only while oneAuthCheckBox is
                // checked; otherwise they keep whatever TFAAllowedMode holds on construction.
                if (oneAuthCheckBox!!.isChecked) {
                    allowedMode.isTouchId = touchId!!.isChecked
                    allowedMode.isPasswordLess = allowPasswordlessSignIn!!.isChecked
                }
                allowedMode.isSmartphone = gAuth!!.isChecked
                allowedMode.isYubikey = yubikey!!.isChecked
                allowedMode.isSms = SMS!!.isChecked
                tfa.allowedMode = allowedMode
                tfa.tfaStatus = true
                // The picked entry's key becomes the day count, e.g. the "5 Days" entry sends 5
                // and "None" sends 0.
                tfa.factorLifeTime = selectedLifetime?.key!!.toInt()
                tfa.isAllowBackUpRecovery = allowBackupCode!!.isChecked
                request.tfa = tfa
                mfaViewModel?.addTFAPolicy(requireContext(),domainName,request,object :
                    SecurityPolicyDetailViewModel.UpdateSPObjectListener {
                    override fun onResult(success: Boolean, commonResponse: CommonResponse) {
                        ZohoOneUtils.hideLoading(requireView().findViewById(R.id.loading))
                        if (success) {
                            // Publishing the sent tfa into the shared view model lets observers
                            // such as observeViews see the new policy without another fetch.
                            mfaViewModel?.tfa?.setValue(tfa)
                            if (ZohoOneUtils.isTabletLayout(context)) {
                                dismiss()
                            } else {
                                findNavController().popBackStack()
                            }
                           AppticsHelper.logEvent(SecurityPolicyDetailEvents.addTfaSuccess)
                           ToastUtils.showIconToast(
                               context,
                                R.drawable.toast_smile,
                           R.color.success_toast_bg, getString(R.string.common_zo_securityPolicy_addMfaPolicy), 0
                            )
                        } else {
                            // The loader is shown again so it stays up during reauthentication.
                            // onReauthFailed hides it, while success makes reAuthForUpdate call
                            // addTFAPolicy again, which rereads the current form state.
                            if (Util.requiresReauthorization(context,commonResponse)) {
                                ZohoOneUtils.showLoading(requireView().findViewById(R.id.loading))
                                reAuthForUpdate(this)
                            } else {
                                ZohoOneUtils.hideLoading(requireView().findViewById(R.id.loading))
                                AppticsHelper.logEvent(SecurityPolicyDetailEvents.addTfaFailure)
                              ToastUtils.showIconToast(context, R.drawable.toast_sad,R.color.error_container_color,commonResponse.message, 0)
                            }
                        }
                    }

                    override fun onReauthFailed() {
                        ZohoOneUtils.hideLoading(requireView().findViewById(R.id.loading))
                    }
                })
            } else {
                // Reached when no sign-in method checkbox is ticked; no request is sent.
                ToastUtils.showToast(context,R.color.error_container_color,context!!.getString(R.string.common_zo_securityPolicy_validate_tfa), 0)
            }
        }
    }

    /**
     * Tablets show this fragment as a dialog and other layouts reach it through navigation, so
     * closing has to match how it was shown.
     */
    fun close() {
        if (ZohoOneUtils.isTabletLayout(context)) {
            dismiss()
            return
        }
        findNavController().popBackStack()
    }

    /**
     * Mirrors addTFAPolicy: success toasts and closes, and a failure that needs reauthorization
     * goes to reAuthForDelete, which calls deleteTFA again once the user reauthenticates.
     */
    fun deleteTFA(){
        ZohoOneUtils.showLoading(loader)
        mfaViewModel?.let {
            it.deleteTFA(requireContext(),domainName, object :
                SecurityPolicyDetailViewModel.UpdateSPObjectListener {
                override fun onResult(success: Boolean, commonResponse: CommonResponse) {
                    ZohoOneUtils.hideLoading(requireView().findViewById(R.id.loading))
                    if (success) {
                        AppticsHelper.logEvent(SecurityPolicyDetailEvents.deleteTfaSuccess)
                        ToastUtils.showIconToast(
                            context,
                            R.drawable.toast_smile,
                            R.color.success_toast_bg,getString(R.string.android_zo_securityPolicy_removeMfa_toast), 0)
                        if (ZohoOneUtils.isTabletLayout(context))
                            dismiss()
                        else
                            findNavController().popBackStack()
                    } else {
                        if(Util.requiresReauthorization(context,commonResponse))
                            reAuthForDelete(this)
                        else {
                            AppticsHelper.logEvent(SecurityPolicyDetailEvents.addTfaFailure)
                           ToastUtils.showIconToast(context,R.drawable.toast_sad,R.color.error_container_color,commonResponse.message, 0)
                        }
                    }
                }

                override fun onReauthFailed() {
                    ZohoOneUtils.hideLoading(requireView().findViewById(R.id.loading))
                }
            })
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.activity_tfa, container, false)
        // Scoped to the host activity, so this instance and its tfa LiveData are the same ones the
        // opening screen holds.
        mfaViewModel = activityViewModels<SecurityPolicyDetailViewModel>().value
        val binding = ActivityTfaBinding.inflate(inflater, container, false)
        binding.viewmodel = mfaViewModel
        // Tying the binding to the view lifecycle stops layout expressions on viewmodel from
        // updating after the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppticsHelper.logEvent("MFA-VIEWED")
        val setupButton = view.findViewById<AppCompatButton>(R.id.setup)
        this.dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation
        ZohoOneUtils.adjustButtonLayout(context,setupButton)
        // domainName must be set here, before the fetch below and before any add or delete request
        // uses it.
        domainName = arguments?.getString("domain_name")!!
        val policy = AdminRepository.getInstance().getSecurityPolicy2(context, domainName)
        policyStatus = policy?.configured?.contains("tfa") == true
        setClickListener()
        // The loader shown here is hidden by the tfa observer once the fetched policy arrives.
        if (mfaViewModel?.mfaConfigured == true) {
            mfaViewModel?.fetchTFAPolicy(requireContext(),domainName)
            ZohoOneUtils.showLoading(view.findViewById(R.id.loading))
        }
        observeViews()
        // Runs once right away with whatever tfa value the view model already holds, and again
        // from the observer after each update.
        updateLifeTime()
       // A configured policy shows the form at once with an Update button and the remove icon.
       // Otherwise the empty illustration stays until the setup button is first pressed.
       if(mfaViewModel!!.mfaConfigured){
           view.findViewById<ScrollView>(R.id.mfa_layout).visibility = View.VISIBLE
           view.findViewById<RelativeLayout>(R.id.empty_illustration).visibility = View.GONE
           setupButton.text = getString(R.string.common_zo_update)
           moreImageView?.visibility = View.VISIBLE
       }else{
           view.findViewById<ScrollView>(R.id.mfa_layout).visibility = View.GONE
           view.findViewById<RelativeLayout>(R.id.empty_illustration).visibility = View.VISIBLE
           moreImageView?.visibility = View.GONE
       }
    }

    fun observeViews(){
        // Each emission also rebuilds the lifetime list, which resets selectedLifetime to the
        // stored value and replaces a picker choice that has not been saved.
        mfaViewModel?.tfa?.observe(viewLifecycleOwner
        ) { _ ->
            ZohoOneUtils.hideLoading(requireView().findViewById(R.id.loading))
            updateLifeTime()
        }
    }

    /**
     * The listener passed in is the failed request's callback and is used only to hide the loader
     * when reauthentication fails; success starts a fresh deleteTFA.
     */
    fun reAuthForDelete(updateObjectListener: SecurityPolicyDetailViewModel.UpdateSPObjectListener) {
        ZohoOneUtils.reauthenticate(context, object : ReauthListener {
            override fun onReauthFailure() {
                updateObjectListener.onReauthFailed()
            }

            override fun onReauthSuccess() {
                deleteTFA()
            }
        })
    }

    /**
     * Same pattern as reAuthForDelete, but success reruns addTFAPolicy, which validates again and
     * rebuilds the request from the current widgets.
     */
    fun reAuthForUpdate(listener: SecurityPolicyDetailViewModel.UpdateSPObjectListener) {
        ZohoOneUtils.reauthenticate(context, object : ReauthListener {
            override fun onReauthFailure() {
                listener.onReauthFailed()
            }

            override fun onReauthSuccess() {
                addTFAPolicy()
            }
        })
    }

    /**
     * view is the more icon, so its id reaches onAlertDialogDoneClicked and selects deleteTFA once
     * the user confirms.
     */
    fun setAlertDialog(view: View) {
        val dialog = NewAlertDialog.createDeleteDialogWithViewId(
            view.id,R.drawable.alert_warning,
            getString(R.string.android_zo_disable_mfa_alert), getString(R.string.common_zo_cancel), getString(
                R.string.common_zo_remove), getString(R.string.android_zo_securityPolicy_disable_mfa), null)
        dialog.setAlertDialogClickListener(this@MFA_Fragment)
        dialog.show(myFragmentmanager,"")
    }

    /**
     * Preselects the current selectedLifetime. A pick changes only local state and the label, and
     * reaches the server only when the policy is next saved.
     */
    private fun openDialog() {
        childFragmentManager.let {
            DialogTop.newInstance(DialogTop.DIALOG_TYPE.MFA_LIFE_TIME, selectedLifetime, context!!.getString(
                R.string.common_zo_securityPolicy_mfa_lifetime), lifeTime,object :DialogListClickListener{
                override fun itemSelected(selectedItem: Map.Entry<String, String>,type: DialogTop.DIALOG_TYPE) {
                     selectedLifetime = selectedItem
                    MFALifeTime!!.text = selectedLifetime!!.value
                }
                override fun itemDismissed() {
                }


            }
            ).show(it, "")
        }
    }

    /**
     * Example: with a stored factorLifeTime of 15, the loop first selects the "None" entry and
     * later replaces it with the entry keyed "15". A stored value not in the list, or no tfa yet,
     * leaves "None" selected.
     */
    fun updateLifeTime(){
        lifeTime = ArrayList()
        val value = mfaLifeTime.split(",").toTypedArray()
        val valueKey = mfaLifeTimeKey.split(",").toTypedArray()
        value.forEachIndexed { index, s ->
            val key = getMfaValue(s)
            val lifeTimeItem = DomainEntry(valueKey[index], key)
            lifeTime.add(lifeTimeItem)
            setSelectedLifeTime(s, lifeTimeItem)
        }
        MFALifeTime?.text = selectedLifetime?.value
    }

    private fun setSelectedLifeTime(PolicyItem: String, item: Map.Entry<String, String>){
        val lifeTime = mfaViewModel?.tfa?.value?.factorLifeTime
        // "None" comes first in the list, so it sets the fallback selection before any later item
        // can match.
        if (PolicyItem == "None") {
            selectedLifetime = item
            return
        }
        // Takes the label's leading number, e.g. "25 Days" gives 25, and compares it with the
        // stored lifetime.
        val digit: Int = Regex("\\s").split(PolicyItem, 0).toTypedArray()[0].toInt()
        if (lifeTime != null && lifeTime == digit) {
            selectedLifetime = item
        }
    }

    /**
     * Builds the localized label from an entry of the fixed list: "1 Day" gets the singular day
     * string, any other count gets the plural, and "None" gets its own string.
     */
    fun getMfaValue(mfaVal: String): String {
        if (mfaVal == "None") {
            return getString(R.string.android_zo_none)
        }
        val split: Array<String> = Regex("\\s").split(mfaVal, 0).toTypedArray()
        return split[0] + " " + if (split[1].equals("DAY", ignoreCase = true)) getString(R.string.common_zo_Day) else getString(
            R.string.common_zo_Days
        )
    }

    /**
     * Only the four sign-in method checkboxes count; the touch, passwordless and backup-code
     * switches cannot make a policy valid on their own.
     */
    fun validate():Boolean{
       return oneAuthCheckBox!!.isChecked ||
                gAuth!!.isChecked ||
                SMS!!.isChecked ||
                yubikey!!.isChecked
    }

    override fun onAlertDialogCancelClicked(digit: Int) {}

    override fun getTheme(): Int {
        return R.style.FullScreenDialogTheme
    }

    fun setClickListener(){
        this@MFA_Fragment.view!!.findViewById<ImageView>(R.id.close).setOnClickListener { close() }
        // A new policy takes two presses. The first shows the form, sets the text to Save and
        // hides the more icon. The second is recognized by comparing with the localized Save text,
        // then validates and opens the confirmation.
        this@MFA_Fragment.view!!.findViewById<AppCompatButton>(R.id.setup).setOnClickListener {
            val text = this@MFA_Fragment.view!!.findViewById<AppCompatButton>(R.id.setup).text.toString()
           if(mfaViewModel!!.mfaConfigured || text==getString(R.string.common_zo_save)) {
               AppticsHelper.logEvent("MFA-CLICKED_ADD")
               if (validate()) {
                   // The dialog carries the setup button's id, so confirming leads to
                   // addTFAPolicy, which validates once more.
                   val dialog = NewAlertDialog.createDeleteDialogWithViewId(
                       it.id, R.drawable.alert_warning,
                       getString(R.string.android_zo_securityPolicy_enable_mfa_policy), getString(R.string.common_zo_cancel), getString(
                           R.string.common_zo_enable), getString(R.string.android_zo_alert_securityPolicy_enable_mfaPolicy), null)
                   dialog.setAlertDialogClickListener(this@MFA_Fragment)
                   dialog.show(childFragmentManager, "")
               } else
                   ToastUtils.showToast(
                       context,
                       R.color.error_container_color,
                       context!!.getString(R.string.common_zo_securityPolicy_validate_tfa),
                       0
                   )
           }else{
               AppticsHelper.logEvent("MFA-CLICKED_UPDATE")
               this@MFA_Fragment.view!!.findViewById<ScrollView>(R.id.mfa_layout).visibility = View.VISIBLE
               this@MFA_Fragment.view!!.findViewById<RelativeLayout>(R.id.empty_illustration).visibility = View.GONE
               this@MFA_Fragment.view!!.findViewById<AppCompatButton>(R.id.setup).text = getString(R.string.common_zo_save)
               moreImageView?.visibility = View.GONE
           }
        }
        // Reacts only to changes, so how the card looks when the form first appears comes from the
        // layout or binding.
        oneAuthCheckBox!!.setOnCheckedChangeListener { _, isChecked ->
            if(isChecked) oneAuthCardLayout?.visibility = View.VISIBLE
            else  oneAuthCardLayout?.visibility = View.GONE
        }
        this@MFA_Fragment.view?.findViewById<View>(R.id.more)?.setOnClickListener {
            AppticsHelper.logEvent("MFA-CLICKED_REMOVE")
            val disableCallback = object :
                RemoveBottomSheetFragment.RemovePolicyListener {
                override fun onRemove() {
                    setAlertDialog(it)
                }
            }
            // Tablets show the remove option as a popup anchored to the icon and other layouts as
            // a bottom sheet; both call onRemove, which opens the final confirmation.
            if (ZohoOneUtils.isTabletLayout(context)) {
                val popup = CustomPopupWindow()
                popup.showRemovePolicySheet(context, it, disableCallback)
            }else {
               RemoveBottomSheetFragment.newInstance(disableCallback).show(myFragmentmanager, "") }
        }
        // Two different views open the same lifetime picker.
        this@MFA_Fragment.view?.findViewById<View>(R.id.mfa_life_time)?.setOnClickListener { openDialog() }
        this@MFA_Fragment.view?.findViewById<View>(R.id.trusted_browser_layout)?.setOnClickListener { openDialog() }
    }
}
