/*
 * Shows and edits three session limits of a domain's security policy: session lifetime, idle
 * session timeout and concurrent sessions. When the view is created it builds each option list
 * from the locally held auth domain policies. It then fetches the current settings from the server
 * and matches each returned value into its list. Picking a different option in a DialogTop picker
 * sends a single-policy update at once, with a progress bar shown until the reply. On dismiss, and
 * on destroy for non-tablet layouts, it writes the policy users back and reloads the policy into
 * the activity-scoped view model.
 */
package com.zoho.zohoone.advanceSettings

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.admin.AdminRepository
import app.analytics.AdvanceSettingsEvents
import app.ui.popup.ToastUtils
import app.util3.DomainEntry
import com.zoho.welvevel.admin.listener.response.AdvanceSettingResponseListener
import com.zoho.welvevel.admin.listener.response.AdvanceSettingUpdateListener
import com.zoho.welvevel.admin.models.SecurityPolicy
import com.zoho.welvevel.admin.models.request.AdvanceSettingRequest
import com.zoho.welvevel.admin.models.response.AuthDomainPolicy
import com.zoho.welvevel.admin.models.response.SecurityPolicyAdvanceSettingResponse
import com.zoho.welvevel.admin.models.response.UpdateAdvanceSettingResponse
import com.zoho.welvevel.admin.utils.Constants
import com.zoho.welvevel.admin.utils.Util
import com.zoho.zohoone.R
import com.zoho.zohoone.listener.DialogListClickListener
import com.zoho.zohoone.utils.AppticsHelper
import com.zoho.zohoone.utils.ZohoOneUtils
import com.zoho.zohoone.v4.securitypolicy.SecurityPolicyDetailViewModel
import com.zoho.zohoone.views.DialogTop
import com.zoho.zohoone.views.DialogTop.DIALOG_TYPE

/**
 * The fragment is its own listener for picker choices and for both fetch and update responses, so
 * every callback from DialogTop and AdminRepository lands back in this class.
 */
class AdvanceSettingsFragment : DialogFragment(),DialogListClickListener,AdvanceSettingResponseListener, AdvanceSettingUpdateListener {
    var sessionLifeTimeTextView: TextView? = null
    var sessionTimeoutTextView: TextView? = null
    var concurrentSessionTextView: TextView? = null
    var advanceSettingViewModel: SecurityPolicyDetailViewModel? = null
    /**
     * Each option entry holds the value sent to the server as key and the label shown as value;
     * once built, index 0 is the no-limit entry with key "0". A list stays null when no matching
     * auth domain policy exists.
     */
    var sessionLifeTimeList : ArrayList<MutableMap.MutableEntry<String, String>>? = null
    var idleSessionOutList : ArrayList<MutableMap.MutableEntry<String, String>>? = null
    var concurrentSessionList : ArrayList<MutableMap.MutableEntry<String, String>>? = null
    var sessionLifeTimeDialogTop: DialogTop? = null
    var concurrentSessionTimeDialogTop: DialogTop? = null
    var idleSessionTimeDialogTop: DialogTop? = null
    /**
     * Currently selected entries: itemSelected compares them by key against a new pick, and
     * setData compares their labels with the no-limit text.
     */
    var sessionLifeTime: MutableMap.MutableEntry<String, String>? = null
    var idleSessionTimeOut: MutableMap.MutableEntry<String, String>? = null
    var concurrentSessionOut: MutableMap.MutableEntry<String, String>? = null
    var horizontalProgress: ProgressBar? = null
    /**
     * Set in onViewCreated from the view model's security policy and used as the target of every
     * fetch and update call.
     */
    var domainName: String = ""

    /**
     * A new entry is built on each access, always with key "0" and the localized no-limit label.
     */
    val noLimit : MutableMap.MutableEntry<String, String>
        get() = DomainEntry("0",getString(R.string.common_zo_no_limit))

    /**
     * Each recognized policy name gets a new empty list before it is filled, so a repeated name
     * replaces rather than appends. Both the hours and the days lifetime policies fill
     * sessionLifeTimeList, so whichever comes later in the list wins. Names not listed here are
     * ignored.
     */
    private fun updateValues() {
        val list = AdminRepository.getInstance().getAuthDomainPolicies(context)
        for (policy in list as List<AuthDomainPolicy>) {
            when (policy.policyName) {
                "MAX_SESSION_ALLOWED" -> {
                    concurrentSessionList = ArrayList()
                    updateConcurrentSessionList(policy)
                }
                "SESSION_VALIDITY_IN_HOURS" -> {
                    sessionLifeTimeList = ArrayList()
                    updateSessionLifetimeList(policy)
                }
                "TICKET_IDLE_TIME_IN_MIN" -> {
                    idleSessionOutList = ArrayList()
                    updateIdleSessionList(policy)
                }
                "SESSION_VALIDITY_IN_DAYS" -> {
                    sessionLifeTimeList = ArrayList()
                    updateSessionLifetimeList(policy)
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.activity_advance_settings, container, false)
    }

    /**
     * For non-tablet layouts the policy users are saved here before teardown; tablet layouts close
     * through dismiss() and rely on onDismiss instead.
     */
    override fun onDestroy() {
        if(!ZohoOneUtils.isTabletLayout(context)){
            setData()
        }
        super.onDestroy()
    }

    /**
     * Saves before the dialog goes away, so a tablet close through dismiss() persists the choices.
     */
    override fun onDismiss(dialog: DialogInterface) {
        setData()
        super.onDismiss(dialog)
    }

    override fun getTheme(): Int {
        return R.style.FullScreenDialogTheme
    }

    /**
     * Order matters: the view model must be in place before domainName is read, the text views
     * must be found before setOnClickListener attaches listeners to them, and the option lists
     * must exist before the fetch reply tries to match values into them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppticsHelper.logEvent("ADVANCE_SETTINGS-VIEWED")
        dialog?.window?.attributes?.apply {
            windowAnimations = R.style.DialogAnimation
        }
        advanceSettingViewModel =
                activityViewModels<SecurityPolicyDetailViewModel>().value
        horizontalProgress = view.findViewById(R.id.progress_bar)
        // Both the view model and its securityPolicy must already be set by the caller; a null
        // throws here.
        domainName = advanceSettingViewModel!!.securityPolicy!!.domainName
        sessionLifeTimeTextView = view.findViewById(R.id.session_life_time)
        sessionTimeoutTextView = view.findViewById(R.id.session_time_out)
        concurrentSessionTextView = view.findViewById(R.id.concurrent_session)



        setOnClickListener()

        updateValues()

        AdminRepository.getInstance().fetchAdvanceSettings(context,domainName,this)

        // The loading indicator is hidden again by onAdvanceSettingResponseRecieved or onError.
        ZohoOneUtils.showLoading(view.findViewById(R.id.loading))
    }

    // Saves the policy users (restricted unless every session limit is "No Limit") and reloads the policy
    fun setData() {
        val securityPolicy: SecurityPolicy? = advanceSettingViewModel!!.securityPolicy
        if (securityPolicy != null) {
            val noLimitLabel = getString(R.string.common_zo_no_limit)
            // A null selection never equals the label, so the users are flagged as restricted
            // unless all three settings hold the no-limit label.
            if (sessionLifeTime?.value == noLimitLabel && concurrentSessionOut?.value == noLimitLabel&& idleSessionTimeOut?.value == noLimitLabel) {
                AdminRepository.getInstance()
                    .updateSecurityPolicyUsers(context, securityPolicy, "policy",false)
            }else{
                AdminRepository.getInstance()
                    .updateSecurityPolicyUsers(context, securityPolicy, "policy",true)
            }
                // Replaces the shared policy with a fresh copy, so screens observing the view
                // model see the saved state.
                advanceSettingViewModel!!.securityPolicy =
                    AdminRepository.getInstance().getSecurityPolicy2(context, securityPolicy.domainName)
        }

    }

    /**
     * Uses view!!, so it may only run after the view exists, which is why onViewCreated calls it.
     */
    fun setOnClickListener() {
        view!!.findViewById<ImageView>(R.id.close).setOnClickListener {
            if(ZohoOneUtils.isTabletLayout(context)){
                dismiss()
            }else {
                findNavController().popBackStack()
            }
        }


        sessionLifeTimeTextView?.setOnClickListener {
            AppticsHelper.logEvent("ADVANCE_SETTINGS-VIEWED_SESSION_LIFE_TIME_DIALOG")
            // Each picker gets the current entry so it can mark it, plus the option list; if that
            // policy had no list, null is passed.
            sessionLifeTimeDialogTop = DialogTop.newInstance(
                DIALOG_TYPE.POLICY_SESSION_LIFE_TIME, sessionLifeTime,
                getString(R.string.android_zo_securityPolicy_session_life_time),
                sessionLifeTimeList, this
            )
            sessionLifeTimeDialogTop?.show(
                childFragmentManager,
                getString(R.string.android_zo_securityPolicy_session_life_time)
            )
        }
        sessionTimeoutTextView?.setOnClickListener {
            AppticsHelper.logEvent("ADVANCE_SETTINGS-VIEWED_IDLE_SESSION_TIMEOUT_DIALOG")
            idleSessionTimeDialogTop = DialogTop.newInstance(
                DIALOG_TYPE.POLICY_SESSION_TIMEOUT, idleSessionTimeOut,
                getString(R.string.android_zo_securityPolicy_session_timeOut),
                idleSessionOutList, this
            )
            idleSessionTimeDialogTop?.show(
                childFragmentManager,
                getString(R.string.android_zo_securityPolicy_session_timeOut)
            )
        }
        concurrentSessionTextView?.setOnClickListener {
            AppticsHelper.logEvent("ADVANCE_SETTINGS-VIEWED_CONCURRENT_SESSION_DIALOG")
            concurrentSessionTimeDialogTop = DialogTop.newInstance(
                DIALOG_TYPE.POLICY_CONCURRENT_SESSION, concurrentSessionOut,
                getString(R.string.android_zo_securityPolicy_concurrent_session),
                concurrentSessionList, this
            )
            concurrentSessionTimeDialogTop?.show(
                childFragmentManager,
                getString(R.string.android_zo_securityPolicy_concurrent_session)
            )
        }
    }

    override fun itemDismissed() {

    }

    /**
     * A pick is sent only when its key differs from the current one. For example, if the current
     * lifetime key is "24" and "24" is picked again, nothing is updated or sent. On a change the
     * label is shown at once, before the server confirms.
     */
    override fun itemSelected(
        selectedItem: MutableMap.MutableEntry<String, String>?,
        type: DIALOG_TYPE?
    ) {
        when (type) {
            DIALOG_TYPE.POLICY_SESSION_LIFE_TIME -> {
                AppticsHelper.logEvent("ADVANCE_SETTINGS-UPDATE_SESSION_VALIDITY")
                if (sessionLifeTime?.key != selectedItem?.key) {
                    sessionLifeTime = selectedItem
                    sessionLifeTimeTextView?.text = selectedItem?.value.toString()
                    updateAdvanceSettings(Constants.AdvanceSettings.SESSION_VALIDITY_IN_HOURS.toString(),sessionLifeTime?.key.toString())
                }
            }
            DIALOG_TYPE.POLICY_SESSION_TIMEOUT -> {
                AppticsHelper.logEvent("ADVANCE_SETTINGS-UPDATE_IDLE_SESSION_TIMEOUT")
                if (idleSessionTimeOut?.key != selectedItem?.key) {
                    idleSessionTimeOut = selectedItem
                    sessionTimeoutTextView?.text = selectedItem?.value.toString();
                    updateAdvanceSettings(Constants.AdvanceSettings.TICKET_IDLE_TIME_IN_MIN.toString(),idleSessionTimeOut?.key.toString())
                }
            }
            DIALOG_TYPE.POLICY_CONCURRENT_SESSION -> {
                AppticsHelper.logEvent("ADVANCE_SETTINGS-UPDATE_CONCURRENT_SESSION")
                if (concurrentSessionOut?.key != selectedItem?.key) {
                    concurrentSessionOut = selectedItem
                    concurrentSessionTextView?.text = selectedItem?.value.toString()
                    updateAdvanceSettings(Constants.AdvanceSettings.MAX_SESSION_ALLOWED.toString(),concurrentSessionOut?.key.toString())

                }
            }
            else -> {}
        }
    }

    /**
     * Builds a request carrying exactly one policy. The key must be a decimal integer string,
     * because toInt throws otherwise; the no-limit key "0" is sent as 0. The progress bar stays
     * visible until onAdvanceSettingUpdateListener or onError hides it.
     */
    fun updateAdvanceSettings(policyName: String, policyValue: String) {
        val advanceSettingRequest = AdvanceSettingRequest()
        val advanceSettings = AdvanceSettingRequest.AdvanceSettings()
        advanceSettings.policyName = policyName
        advanceSettings.policyValue = policyValue.toInt()
        advanceSettingRequest.advanceSettings = advanceSettings
        AdminRepository.getInstance().updateAdvanceSetting(context,domainName,advanceSettingRequest,this)
        horizontalProgress?.visibility = View.VISIBLE
    }

    /**
     * Only SESSION_VALIDITY_IN_HOURS, TICKET_IDLE_TIME_IN_MIN and MAX_SESSION_ALLOWED are read
     * from the reply; any other name is skipped.
     */
    override fun onAdvanceSettingResponseRecieved(context: Context, advanceSettingsResponse: SecurityPolicyAdvanceSettingResponse) {
        ZohoOneUtils.hideLoading(view?.findViewById(R.id.loading))
        if (Util.processDefaultResponse(context, "get", advanceSettingsResponse)) {
            if (advanceSettingsResponse.advanceSettings != null) {
                val advanceSettings = advanceSettingsResponse.advanceSettings!!
                for (settings in advanceSettings) {
                    val policyName = settings.policyName
                    val policyValue = settings.policyValue

                    if (policyName.equals("SESSION_VALIDITY_IN_HOURS")) {
                        // The label is the raw value followed directly by the localized unit, for
                        // example "12" plus the hours string.
                        val value = policyValue + context.getString(R.string.common_zo_hours)
                        sessionLifeTime = DomainEntry.findOrCreate(
                            sessionLifeTimeList,
                            policyValue,
                            value
                        )
                        sessionLifeTimeTextView?.text = sessionLifeTime!!.value
                        // Adds the returned entry when it is not already in the list, so the
                        // picker can offer the server's value. When the list is null, the elvis
                        // default of 0 is not below 0, so nothing is added.
                        if ((sessionLifeTimeList?.indexOf(sessionLifeTime) ?: 0) < 0) {
                            sessionLifeTimeList?.add(sessionLifeTime!!)
                        }
                    }

                    if (policyName.equals("TICKET_IDLE_TIME_IN_MIN")) {
                        val value = policyValue + context.getString(R.string.common_zo_minutes)
                        idleSessionTimeOut = DomainEntry.findOrCreate(
                            idleSessionOutList,
                            policyValue,
                            value
                        )
                        sessionTimeoutTextView?.text = idleSessionTimeOut!!.value
                        if ((idleSessionOutList?.indexOf(idleSessionTimeOut) ?: 0) < 0) idleSessionOutList?.add(idleSessionTimeOut!!)
                    }

                    if (policyName.equals("MAX_SESSION_ALLOWED")) {
                        // Concurrent sessions carry no unit, so the raw value serves as both key
                        // and label.
                        concurrentSessionOut = DomainEntry.findOrCreate(
                            concurrentSessionList,
                            policyValue,
                            policyValue
                        )
                        concurrentSessionTextView?.text = concurrentSessionOut?.value
                        if ((concurrentSessionList?.indexOf(concurrentSessionOut) ?: 0) < 0) concurrentSessionList?.add(
                            concurrentSessionOut!!
                        )
                    }
                }
            }
        }
    }

    /**
     * Hides the progress bar whatever the outcome, then shows a success toast, or a failure toast
     * with the server's message.
     */
    override fun onAdvanceSettingUpdateListener(context: Context, updateAdvanceSettingResponse: UpdateAdvanceSettingResponse) {
        horizontalProgress?.visibility = View.INVISIBLE
        if (Util.processDefaultResponse(context, "post", updateAdvanceSettingResponse)) {
            AppticsHelper.logEvent(AdvanceSettingsEvents.policySettingsUpdateSuccess)
            ToastUtils.showToast(
                context,
                R.drawable.toast_smile,
                R.color.success_toast_bg,
                getString(R.string.android_zo_securityPolicy_policyUpdated_success),
                Toast.LENGTH_SHORT
            )
        } else {
            AppticsHelper.logEvent(AdvanceSettingsEvents.policySettingsUpdateFailure)
            ToastUtils.showToast(
                context,
                R.drawable.toast_sad,
                R.color.error_container_color,
                updateAdvanceSettingResponse.message,
                Toast.LENGTH_SHORT
            )
        }
    }

    /**
     * Puts the no-limit entry first, then one entry per supported value, with key and label taken
     * from buildTimeValue for the policy's type. The selection is reset to index 0, the no-limit
     * entry, until the fetch reply overrides it. updateValues creates the list just before calling
     * this, so the safe-call adds take effect; a null supportedValues throws.
     */
    fun updateConcurrentSessionList(authDomainPolicy: AuthDomainPolicy) {
        concurrentSessionList?.add(noLimit)
        for (sessionValue in authDomainPolicy.supportedValues!!) {
            val timeValue = ZohoOneUtils.buildTimeValue(
                context,
                sessionValue,
                authDomainPolicy.policy_type
            )
            val domainEntry: MutableMap.MutableEntry<String, String> =
                DomainEntry(timeValue.key, timeValue.value)
            concurrentSessionList?.add(domainEntry)
        }
        concurrentSessionOut = concurrentSessionList!!.get(0)
    }

    /**
     * Same build as the concurrent list, applied to the lifetime policy whether it is given in
     * hours or in days.
     */
    fun updateSessionLifetimeList(authDomainPolicy: AuthDomainPolicy) {
        sessionLifeTimeList?.add(noLimit)
        for (sessionValue in authDomainPolicy.supportedValues!!) {
            val timeValue = ZohoOneUtils.buildTimeValue(
                context,
                sessionValue,
                authDomainPolicy.policy_type
            )
            val domainEntry: MutableMap.MutableEntry<String, String> =
                DomainEntry(timeValue.key, timeValue.value)
            sessionLifeTimeList?.add(domainEntry)
        }
        sessionLifeTime = sessionLifeTimeList!!.get(0)
    }

    /**
     * Same build for the idle timeout, which then defaults to the no-limit entry.
     */
    fun updateIdleSessionList(authDomainPolicy: AuthDomainPolicy) {
        idleSessionOutList?.add(noLimit)
        for (sessionValue in authDomainPolicy.supportedValues!!) {
            val timeValue = ZohoOneUtils.buildTimeValue(
                context,
                sessionValue,
                authDomainPolicy.policy_type
            )
            val domainEntry: MutableMap.MutableEntry<String, String> =
                DomainEntry(timeValue.key, timeValue.value)
            idleSessionOutList?.add(domainEntry)
        }
        idleSessionTimeOut = idleSessionOutList!!.get(0)
    }

    /**
     * Shared by the fetch and update listeners, so it hides both the progress bar and the loading
     * indicator. A toast appears only when the fragment still has a context and the error has a
     * message.
     */
    override fun onError(error: Throwable?) {
        horizontalProgress?.visibility = View.INVISIBLE
        ZohoOneUtils.hideLoading(view?.findViewById(R.id.loading))
        val message = error?.localizedMessage
        val ctx = context
        if (ctx != null && message != null) {
            Toast.makeText(ctx, message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Builds the fragment with a style and stores both strings as arguments under "param1" and
     * "param2".
     */
    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            AdvanceSettingsFragment().apply {
                setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }
}
