/*
 * Shows three session policy settings for a domain: session lifetime, idle timeout and concurrent
 * sessions. An admin can pick a new value for each from a top dialog. The option lists are built
 * in onCreate from the auth domain policies held by AdminRepository, and each list starts with a
 * "No Limit" entry keyed "0". Current values later arrive as AppBus events, replace the default
 * selections and are appended to a list that lacks them. Picking an item goes through itemSelected
 * and updatePolicy, and the update result comes back as another bus event that hides the progress
 * bar and shows a toast.
 */
package com.zoho.zohoone.securitypolicydetail

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.admin.AdminRepository
import app.ui.popup.ToastUtils
import app.util3.DomainEntry
import com.squareup.otto.Subscribe
import com.zoho.welvevel.admin.models.AdvanceSettingsTimeValue
import com.zoho.welvevel.admin.models.request.AdvanceSettingRequest
import com.zoho.welvevel.admin.models.response.AuthDomainPolicy
import com.zoho.welvevel.admin.models.response.SecurityPolicyAdvanceSettingResponse
import com.zoho.welvevel.admin.models.response.UpdateAdvanceSettingResponse
import com.zoho.welvevel.admin.utils.Constants
import com.zoho.welvevel.admin.utils.Util
import com.zoho.zohoone.R
import com.zoho.zohoone.listener.DialogListClickListener
import com.zoho.zohoone.utils.ZohoOneUtils
import com.zoho.zohoone.views.DialogTop
import com.zoho.zohoone.views.DialogTop.DIALOG_TYPE
import com.zoho.zohoone.views.LoadingDialogFragment
import net.AppBus

/**
 * Acts as the DialogListClickListener for all three DialogTop pickers, which itemSelected tells
 * apart by DIALOG_TYPE.
 */
class AdvanceSettingsActivity : AppCompatActivity(), DialogListClickListener  {
    private var domainName = ""
    private var sessionLifeTimeView: TextView? = null
    private var sessionTimeOutView: TextView? = null
    private var concurrentSessionView: TextView? = null
    private var progressBar: ProgressBar? = null
    /**
     * Current choice for each setting: the key is what updatePolicy parses as an integer for the
     * request, and the value is the label shown in the matching TextView.
     */
    private var selectedSessionLifeTime: Map.Entry<String, String>? = null
    private var selectedSessionTimeOut: Map.Entry<String, String>? = null
    private var selectedConcurrentSession: Map.Entry<String, String>? = null
    /**
     * Each list stays null until loadSecurityPolicies sees its policy name; once filled, index 0
     * is the No Limit entry.
     */
    private var sessionLifeTimeOptions: ArrayList<Map.Entry<String, String>>? = null
    private var sessionTimeOutOptions: ArrayList<Map.Entry<String, String>>? = null
    private var concurrentSessionOptions: ArrayList<Map.Entry<String, String>>? = null
    private var sessionLifeTimeDialog: DialogTop? = null
    private var sessionTimeOutDialog: DialogTop? = null
    private var concurrentSessionDialog: DialogTop? = null
    /**
     * Walks every policy, and each recognised name replaces its list with a fresh one before
     * filling it. Because SESSION_VALIDITY_IN_HOURS and SESSION_VALIDITY_IN_DAYS both feed the
     * lifetime list, whichever comes later wins. Unknown names are ignored, and the !! throws if
     * the repository returns null.
     */
    private fun loadSecurityPolicies() {
        val policies =
            AdminRepository.getInstance().getAuthDomainPolicies(this)!! as List<AuthDomainPolicy>
        for (policy in policies) {
            when (policy.policyName) {
                "MAX_SESSION_ALLOWED" -> {
                    concurrentSessionOptions = ArrayList()
                    populateConcurrentSessionOptions(policy)
                }

                "SESSION_VALIDITY_IN_HOURS", "SESSION_VALIDITY_IN_DAYS" -> {
                    sessionLifeTimeOptions = ArrayList()
                    populateSessionLifeTimeOptions(policy)
                }

                "TICKET_IDLE_TIME_IN_MIN" -> {
                    sessionTimeOutOptions = ArrayList()
                    populateSessionTimeOutOptions(policy)
                }
            }
        }
    }
    /**
     * Adds No Limit, then one entry per supported value, with key and label taken from
     * ZohoOneUtils.buildTimeValue and the policy's type. With two supported values the list holds
     * three entries and No Limit is preselected. The !! throws if supportedValues is null.
     */
    fun populateSessionLifeTimeOptions(policy: AuthDomainPolicy) {
        // Add no limit option
        sessionLifeTimeOptions?.add(createNoLimitOption())

        // Populate with actual values
        policy.supportedValues!!.forEach { value ->
            val keyValue = ZohoOneUtils.buildTimeValue(this, value,policy.policy_type)
            val value = keyValue.value

            val entry = DomainEntry(keyValue.key, value)
            sessionLifeTimeOptions?.add(entry)
        }

        // Set default selection
        selectedSessionLifeTime = sessionLifeTimeOptions!![0]
    }
    /**
     * Same shape as the lifetime builder: No Limit first, then the built values, with index 0
     * preselected.
     */
    fun populateConcurrentSessionOptions(policy: AuthDomainPolicy) {
        // Add no limit option
        concurrentSessionOptions?.add(createNoLimitOption())

        // Populate with actual values
        policy.supportedValues!!.forEach { value ->
            val keyValue = ZohoOneUtils.buildTimeValue(this, value,policy.policy_type)
            val entry = DomainEntry(keyValue.key, keyValue.value)
            concurrentSessionOptions?.add(entry)
        }

        // Set default selection
        selectedConcurrentSession = concurrentSessionOptions!![0]
    }
    /**
     * Same shape again for the idle timeout list, with No Limit preselected.
     */
    fun populateSessionTimeOutOptions(policy: AuthDomainPolicy) {
        // Add no limit option
        sessionTimeOutOptions?.add(createNoLimitOption())

        // Populate with actual values
        policy.supportedValues!!.forEach { value ->
            val keyValue = ZohoOneUtils.buildTimeValue(this, value,policy.policy_type)
            val value = keyValue.value
            val entry = DomainEntry(keyValue.key, value)
            sessionTimeOutOptions?.add(entry)
        }

        // Set default selection
        selectedSessionTimeOut = sessionTimeOutOptions!![0]
    }

    /**
     * Key "0" is what updatePolicy receives when No Limit is picked, and it parses to the integer
     * 0.
     */
    fun createNoLimitOption(): Map.Entry<String, String> {
        return DomainEntry("0", "No Limit")
    }
    /**
     * Stores the picked entry, shows its label and passes its key with the policy name for that
     * dialog. The lifetime picker always uses the SESSION_VALIDITY_IN_HOURS name. Any other or
     * null type does nothing.
     */
    override fun itemSelected(item: Map.Entry<String, String>?, type: DIALOG_TYPE?) {
        when (type) {
            DIALOG_TYPE.POLICY_SESSION_LIFE_TIME -> {
                selectedSessionLifeTime = item
                sessionLifeTimeView?.text = item?.value.toString()
                updatePolicy(
                    Constants.AdvanceSettings.SESSION_VALIDITY_IN_HOURS.toString(),
                    selectedSessionLifeTime?.key.toString()
                )
            }

            DIALOG_TYPE.POLICY_SESSION_TIMEOUT -> {
                selectedSessionTimeOut = item
                sessionTimeOutView?.text = item?.value.toString()
                updatePolicy(
                    Constants.AdvanceSettings.TICKET_IDLE_TIME_IN_MIN.toString(),
                    selectedSessionTimeOut?.key.toString()
                )
            }

            DIALOG_TYPE.POLICY_CONCURRENT_SESSION -> {
                selectedConcurrentSession = item
                concurrentSessionView?.text = item?.value.toString()
                updatePolicy(
                    Constants.AdvanceSettings.MAX_SESSION_ALLOWED.toString(),
                    selectedConcurrentSession?.key.toString()
                )
            }

            else -> {

            }
        }
    }
    /**
     * Dismissing without a pick leaves the selection and label unchanged.
     */
    override fun itemDismissed() {
    }

    /**
     * Each click builds a fresh DialogTop from the current selection and option list, so a dialog
     * opened after the server values arrive shows them. The activity itself is passed as the
     * listener. A view found as null gets no listener.
     */
    fun setupClickListeners() {
        findViewById<ImageView>(R.id.close).setOnClickListener {
            finish()
        }
        sessionLifeTimeView?.setOnClickListener {
            sessionLifeTimeDialog = DialogTop.newInstance(
                DIALOG_TYPE.POLICY_SESSION_LIFE_TIME,
                selectedSessionLifeTime,
                getString(R.string.android_zo_securityPolicy_session_life_time),
                sessionLifeTimeOptions,
                this
            )
            // The fragment tag reuses the dialog title string.
            val tag = getString(R.string.android_zo_securityPolicy_session_life_time)
            sessionLifeTimeDialog?.show(getSupportFragmentManager(), tag)
        }

        // Session Time Out
        sessionTimeOutView?.setOnClickListener {
            sessionTimeOutDialog = DialogTop.newInstance(
                DIALOG_TYPE.POLICY_SESSION_TIMEOUT,
                selectedSessionTimeOut,
                getString(R.string.android_zo_securityPolicy_session_timeOut),
                sessionTimeOutOptions,
                this
            )
            val tag = getString(R.string.android_zo_securityPolicy_session_timeOut)
            sessionTimeOutDialog?.show(getSupportFragmentManager(), tag)
        }

        // Concurrent Session
        concurrentSessionView?.setOnClickListener {
            concurrentSessionDialog = DialogTop.newInstance(
                DIALOG_TYPE.POLICY_CONCURRENT_SESSION,
                selectedConcurrentSession,
                getString(R.string.android_zo_securityPolicy_concurrent_session),
                concurrentSessionOptions,
                this
            )
            val tag = getString(R.string.android_zo_securityPolicy_concurrent_session)
            concurrentSessionDialog?.show(getSupportFragmentManager(), tag)
        }
    }

    /**
     * Builds the request from the policy name and the key parsed as an integer, so "0" for No
     * Limit becomes 0. A non-numeric key makes parseInt throw NumberFormatException. The progress
     * bar stays visible until the update response event hides it.
     */
    fun updatePolicy(policyName: String, policyValue: String) {

        val request = AdvanceSettingRequest()
        val advanceSettings = AdvanceSettingRequest.AdvanceSettings()
        advanceSettings.policyName = policyName
        advanceSettings.policyValue = Integer.parseInt(policyValue)
        request.setAdvanceSettings(advanceSettings)
        progressBar?.setVisibility(View.VISIBLE)


    }

    /**
     * Views must be found before setupClickListeners because the listeners attach through safe
     * calls. The option lists are built here, before onResume registers on the bus, so server
     * values always merge into lists that already exist. The !! throws when the intent has no
     * domain_name extra.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_advance_settings)
        progressBar = findViewById(R.id.progress_bar)
        domainName = getIntent().getStringExtra("domain_name")!!
        sessionLifeTimeView = findViewById(R.id.session_life_time)
        sessionTimeOutView = findViewById(R.id.session_time_out)
        concurrentSessionView = findViewById(R.id.concurrent_session)
        setupClickListeners()
        loadSecurityPolicies()
        LoadingDialogFragment.newInstance(false).show(supportFragmentManager, "")

    }

    /**
     * Handles the GET result: only a non-null response that Util.processDefaultResponse accepts
     * updates the selections, one per returned setting.
     */
    @Subscribe
    fun onAdvanceSettingResponseRecieved(advanceSettingsResponse: SecurityPolicyAdvanceSettingResponse?) {
        LoadingDialogFragment.newInstance(false).dismiss()

        if (advanceSettingsResponse != null && Util.processDefaultResponse(
                this,
                "get",
                advanceSettingsResponse
            )
        ) {
            if (advanceSettingsResponse.advanceSettings != null) {
                val advanceSettings = advanceSettingsResponse.advanceSettings!!
                for (advanceSetting in advanceSettings) {
                    val policyName = advanceSetting.policyName
                    val policyValue = advanceSetting.policyValue
                    if (policyName == "SESSION_VALIDITY_IN_HOURS") {
                        // The label is the raw value joined to the hours string, for example "12"
                        // followed by that string. DomainEntry.findOrCreate receives the option
                        // list, the value and this label.
                        val name = policyValue + getString(R.string.common_zo_hours)
                        selectedSessionLifeTime =
                            DomainEntry.findOrCreate(
                                sessionLifeTimeOptions,
                                policyValue,
                                name
                            )
                        sessionLifeTimeView?.text = (selectedSessionLifeTime!!.value)
                        // An entry not already in the list is appended so the picker can offer it;
                        // the !! throws when the list was never built.
                        val i = sessionLifeTimeOptions?.indexOf(selectedSessionLifeTime)
                        if (i!! < 0)
                        sessionLifeTimeOptions?.add(selectedSessionLifeTime!!)
                    }
                    if (policyName == "TICKET_IDLE_TIME_IN_MIN") {
                        // Same merge as the lifetime case, with the minutes string as the unit.
                        val name = policyValue + getString(R.string.common_zo_minutes)
                        selectedSessionTimeOut =
                            DomainEntry.findOrCreate(
                                sessionTimeOutOptions,
                                policyValue,
                                name
                            )
                        sessionTimeOutView?.text = (selectedSessionTimeOut!!.value)
                        val i = sessionTimeOutOptions?.indexOf(selectedSessionTimeOut)
                        if (i!! < 0)
                        sessionTimeOutOptions?.add(selectedSessionTimeOut!!)
                    }
                    // Concurrent sessions use the raw value as both key and label, with no unit
                    // appended.
                    if (policyName == "MAX_SESSION_ALLOWED") {
                        selectedConcurrentSession =
                            DomainEntry.findOrCreate(
                                concurrentSessionOptions,
                                policyValue,
                                policyValue
                            )
                        concurrentSessionView?.text = (selectedConcurrentSession?.value)
                        val i = concurrentSessionOptions?.indexOf(selectedConcurrentSession)
                        if (i!! < 0)
                        concurrentSessionOptions?.add(selectedConcurrentSession!!)
                    }


                }
            }
        }
    }

    /**
     * Any String posted on the bus is shown as a toast.
     */
    @Subscribe
    fun onErrorResponseRecieved(errorResponse: String) {
        LoadingDialogFragment.newInstance(false).dismiss()
        ToastUtils.showToast(this@AdvanceSettingsActivity, errorResponse)
    }

    /**
     * Handles the POST result: hides the progress bar shown by updatePolicy, then shows either a
     * success toast or an error toast carrying the response's message.
     */
    @Subscribe
    fun onUpdateAdvanceSettingResponseRecieved(updateAdvanceSettingResponse: UpdateAdvanceSettingResponse) {
        progressBar?.setVisibility(View.INVISIBLE)
        if (Util.processDefaultResponse(this, "post", updateAdvanceSettingResponse)) {
              val message = getString(R.string.android_zo_securityPolicy_policyUpdated_success)
              ToastUtils.showCustomToast(
                  this, R.drawable.toast_smile,
                  R.color.success_toast_bg, message, Toast.LENGTH_SHORT
              )
        }
        else{
            ToastUtils.showCustomToast(
                this, R.drawable.toast_sad,
                R.color.error_container_color, updateAdvanceSettingResponse.message, Toast.LENGTH_SHORT
            )


        }
    }

    /**
     * The AppBus debug flag serves as the registration marker. This unregisters only when the flag
     * is set and then clears it, so onResume can register again.
     */
    override fun onPause() {
        super.onPause()
        if (AppBus.isDebug()) {
            AppBus.getBus().unregister(this)
            AppBus.setDebug(false)
        }
    }

    /**
     * Registers only while the flag is clear, so a repeated resume does not register twice.
     */
    override fun onResume() {
        super.onResume()
        if (!AppBus.isDebug()) {
            AppBus.getBus().register(this)
            AppBus.setDebug(true)
        }
    }
}
