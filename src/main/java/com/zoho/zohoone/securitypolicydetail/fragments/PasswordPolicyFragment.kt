/*
 * Shows, creates, updates and removes a domain's password policy in a full-screen dialog fragment
 * that works against a view model shared with the host activity. When the view is created, the
 * fragment reads the domain from its arguments and fetches the stored policy if one is configured.
 * It then fills the form controls from the observed policy. Saving or removing goes through a
 * confirmation dialog whose done callback is routed back here by the id of the view that opened
 * it. The view model method reports the outcome through a listener, which shows a toast and closes
 * the screen.
 */
package com.zoho.zohoone.securitypolicydetail.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.analytics.SecurityPolicyDetailEvents
import app.ui.popup.ToastUtils
import com.zoho.welvevel.admin.models.PasswordPolicy
import com.zoho.welvevel.admin.models.PasswordPolicyRequest
import com.zoho.zohoone.R
import com.zoho.zohoone.databinding.ActivityPasswordPolicyBinding
import com.zoho.zohoone.groupdetail.NewAlertDialog
import com.zoho.zohoone.securitypolicydetail.RemoveBottomSheetFragment
import com.zoho.zohoone.utils.AppticsHelper
import com.zoho.zohoone.utils.ZohoOneUtils
import com.zoho.zohoone.v4.securitypolicy.SecurityPolicyDetailViewModel
import com.zoho.zohoone.views.CustomPopupWindow
import com.zoho.zohoone.views.CustomSeekbar
import com.zoho.zohoone.views.IncrementDecrementButton
import com.zoho.zohoone.views.LoadingDialogFragment

/**
 * Acts as the alert dialog's listener so that one done callback can serve both the save
 * confirmation and the remove confirmation.
 */
class PasswordPolicyFragment : DialogFragment(), NewAlertDialog.AlertDialogListenerWithId {

    /**
     * Set from the "domain_name" argument in onViewCreated, and asserted non-null by every view
     * model call that needs it.
     */
    var domainName: String? = null

    /**
     * Assigned in onCreateView from the activity-scoped store, so it holds the same instance the
     * host activity and its other fragments see.
     */
    var passwordPolicyViewModel: SecurityPolicyDetailViewModel? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View
    {
        inflater.inflate(R.layout.activity_password_policy, container, false)

        // activityViewModels scopes the view model to the activity, so policy state outlives this
        // dialog being dismissed and reopened.
        val shared: Lazy<SecurityPolicyDetailViewModel> = activityViewModels()
        passwordPolicyViewModel = shared.value
        val binding = ActivityPasswordPolicyBinding.inflate(inflater, container, false)
        // Data binding gets the view model so layout expressions can read it, and the view
        // lifecycle owner lets bound LiveData stop updating when the view is destroyed.
        binding.viewmodel = passwordPolicyViewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        AppticsHelper.logEvent("PASSWORD_POLICY-VIEWED")
        dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation
        val setUpButton = view.findViewById<AppCompatButton>(R.id.setup)
        ZohoOneUtils.adjustButtonLayout(context, setUpButton)
        val arguments = this.arguments
        this.domainName = arguments?.getString("domain_name")
        // Default expiry of 60 on the seek bar; when a policy is configured, the fetched value
        // replaces it through the observer.
        customSeekBar!!.progress = 60
        // Only a configured policy is fetched; the spinner shown here is hidden by either observer
        // in observeView.
        if (passwordPolicyViewModel?.isPasswordPolicyConfigured == true)
        {
            ZohoOneUtils.showLoading(view.findViewById<View>(R.id.loading))
            passwordPolicyViewModel?.fetchPasswordPolicy(requireContext(), domainName!!)
        }

        // Observers are attached after the fetch starts; LiveData hands a new observer its latest
        // value, so a result that arrives first is still applied.
        observeView()

        setClickListener()

        // The configured state decides which panel is visible: the form with an Update button and
        // the overflow menu, or the empty illustration with no menu.
        if (passwordPolicyViewModel!!.isPasswordPolicyConfigured)
        {
            view.findViewById<ScrollView>(R.id.password_policy_layout).visibility = View.VISIBLE
            view.findViewById<RelativeLayout>(R.id.empty_illustration).visibility = View.GONE
            view.findViewById<AppCompatButton>(R.id.setup).text = getString(R.string.common_zo_update)
            moreImageView?.visibility=View.VISIBLE
        }
        else
        {
            view.findViewById<ScrollView>(R.id.password_policy_layout).visibility = View.GONE
            view.findViewById<RelativeLayout>(R.id.empty_illustration).visibility = View.VISIBLE
            moreImageView?.visibility=View.GONE
        }


    }

    /**
     * On tablets the screen is a dismissible dialog; on phones it is a navigation destination, so
     * closing pops the back stack.
     */
    fun close()
    {
        if (ZohoOneUtils.isTabletLayout(context))
        {
            this.dismiss()
        }
        else
        {
            this.findNavController().popBackStack()
        }

    }

    /**
     * Builds the request from the current control values and sends it. The maximum length is fixed
     * at 250, and the expiry is the seek bar's progress value.
     */
    private fun addPasswordPolicy()
    {
        val request = PasswordPolicyRequest()
        val passwordPolicy = PasswordPolicy()
        passwordPolicy.maxLength = 250
        passwordPolicy.minLength = minPasswordLengthButton!!.value
        passwordPolicy.minNumericChars = numericDigitButton!!.value
        passwordPolicy.minSpecialChars = minSpecialCharButton!!.value
        passwordPolicy.isMixedCase = mixedPassword!!.isChecked
        passwordPolicy.passwordExpiry = customSeekBar!!.progress
        passwordPolicy.passwordHistory = minPasswordRefusalButton!!.value
        passwordPolicy.passwordHistory = minPasswordRefusalButton!!.value
        request.passwordPolicy = passwordPolicy
        passwordPolicyViewModel!!.addPasswordPolicy(requireContext(),
            domainName!!, request, object : SecurityPolicyDetailViewModel.UpdateObjectListener
            {
                override fun onResult(
                    isSuccess: Boolean, message: String
                )
                {
                    // Success and failure differ only in the analytics event and toast. A failure
                    // shows the server message as given, and both cases close the screen
                    // afterwards.
                    if (isSuccess)
                    {
                        AppticsHelper.logEvent(SecurityPolicyDetailEvents.addPasswordPolicySuccess)
                        ToastUtils.showToast(
                            context, R.drawable.toast_smile,
                            R.color.success_toast_bg,
                            getString(R.string.common_zo_securityPolicy_updatePasswordPolicy_success),
                            Toast.LENGTH_SHORT
                        )
                    }
                    else
                    {
                        AppticsHelper.logEvent(SecurityPolicyDetailEvents.addPasswordPolicyFailure)
                        ToastUtils.showToast(
                            context,
                            R.drawable.toast_sad,
                            R.color.error_container_color,
                            message,
                            Toast.LENGTH_SHORT
                        )
                    }

                    if (ZohoOneUtils.isTabletLayout(context))
                    {
                        this@PasswordPolicyFragment.dismiss()
                    }
                    else
                    {
                        findNavController().popBackStack()
                    }
                }

            })
        // The blocking loading dialog is shown as a child fragment, so it belongs to this
        // fragment.
        LoadingDialogFragment.newInstance(false).show(childFragmentManager, "")
    }

    /**
     * viewId is the id that setClickListener or setAlertDialog passed when building the dialog, so
     * R.id.setup means a confirmed save and R.id.more means a confirmed removal.
     */
    override fun onAlertDialogDoneClicked(viewId: Int, managerId: String)
    {
        when (viewId)
        {
            R.id.setup ->
            {
                AppticsHelper.logEvent(SecurityPolicyDetailEvents.addPasswordPolicyClicked)
                addPasswordPolicy()
            }
            R.id.more ->
            {
                disablePasswordPolicy()
            }
        }
    }

    /**
     * Removes the policy for the current domain behind the inline spinner. Only success closes the
     * screen; a failure shows a generic message and leaves the form open.
     */
    private fun disablePasswordPolicy()
    {
        ZohoOneUtils.showLoading(view!!.findViewById<View>(R.id.loading))
        passwordPolicyViewModel?.disablePasswordPolicy(requireContext(), domainName!!,
            object : SecurityPolicyDetailViewModel.UpdateObjectListener
            {
                override fun onResult(
                    isSuccess: Boolean, message: String
                )
                {
                    // The callback can arrive after the fragment's view is destroyed; returning
                    // here avoids touching views or navigation that no longer exist.
                    val rootView = view ?: return
                    ZohoOneUtils.hideLoading(rootView.findViewById<View>(R.id.loading))
                    if (isSuccess)
                    {
                        ToastUtils.showToast(context,
                            R.drawable.toast_smile,
                            R.color.success_toast_bg,
                            getString(R.string.common_zo_remove_password_policy_toast),
                            Toast.LENGTH_SHORT)
                        if (ZohoOneUtils.isTabletLayout(context))
                        {
                            this@PasswordPolicyFragment.dismiss()
                        }
                        else
                        {
                            findNavController().popBackStack()
                        }
                    }
                    else
                    {
                        ToastUtils.showToast(context,
                            R.drawable.toast_sad,
                            R.color.error_container_color,
                            getString(R.string.common_zo_message),
                            Toast.LENGTH_SHORT)
                    }
                }
            })
    }

    override fun onAlertDialogCancelClicked(
        viewId: Int
    )
    {
        //Nothing needs to be done here
    }

    /**
     * Must run after the view exists, because every lookup here asserts a non-null view.
     */
    fun setClickListener()
    {
        // The button's current text tells the two taps apart. For an unconfigured policy, "Save"
        // means the form is already showing. For a configured one, the text is Update and every
        // tap goes straight to confirmation.
        view!!.findViewById<AppCompatButton>(R.id.setup).setOnClickListener { clickedView: View ->
            val setupText = view!!.findViewById<AppCompatButton>(R.id.setup).text.toString()
            // An unconfigured policy first reveals the form; saving asks for confirmation
            if (!passwordPolicyViewModel!!.isPasswordPolicyConfigured
                && !setupText.equals(getString(R.string.common_zo_save)))
            {
                AppticsHelper.logEvent("PASSWORD_POLICY-CLICKED_UPDATE")
                view!!.findViewById<ScrollView>(R.id.password_policy_layout).visibility =
                    View.VISIBLE
                view!!.findViewById<RelativeLayout>(R.id.empty_illustration).visibility =
                    View.GONE
                view!!.findViewById<AppCompatButton>(R.id.setup).text =
                    getString(R.string.common_zo_save)
                // The overflow menu stays hidden while a new policy is being drafted, because
                // there is nothing saved to remove yet.
                moreImageView?.visibility = View.GONE
                return@setOnClickListener
            }
            AppticsHelper.logEvent("PASSWORD_POLICY-CLICKED_ADD")
            val cancelText = getString(R.string.common_zo_cancel)
            val enableText = getString(R.string.common_zo_enable)
            // The clicked button's id goes with the dialog, so onAlertDialogDoneClicked receives
            // R.id.setup and calls addPasswordPolicy.
            val alertDialog = NewAlertDialog.createDeleteDialogWithViewId(
                clickedView.id,
                R.drawable.alert_warning,
                getString(R.string.android_zo_alert_enable_password_policy),
                cancelText,
                enableText,
                getString(R.string.android_zo_securityPolicy_passwordPolicy_alert),
                null
            )
            alertDialog.setAlertDialogClickListener(this)
            alertDialog.show(childFragmentManager, "")
        }
        // Removal is offered through a popup anchored to the icon on tablets and a bottom sheet on
        // phones; both call the same handler, which opens the confirmation.
        view!!.findViewById<ImageView>(R.id.more).setOnClickListener { clickedView ->
            val removePolicyHandler = RemoveBottomSheetFragment.RemovePolicyListener { setAlertDialog(clickedView) }
            if (ZohoOneUtils.isTabletLayout(context))
            {
                CustomPopupWindow().showRemovePolicySheet(context, clickedView, removePolicyHandler)
            }
            else
            {
                RemoveBottomSheetFragment.newInstance(removePolicyHandler)
                    .show(childFragmentManager, "")
            }
        }
        view?.findViewById<ImageView>(R.id.close)!!.setOnClickListener { close() }
    }

    /**
     * Builds the remove confirmation from the passed view's id. The listener is set after show,
     * which works because the done callback only fires later, on a user tap.
     */
    fun setAlertDialog(view: View)
    {
        val cancelText = getString(R.string.common_zo_cancel)
        val deleteText = getString(R.string.common_zo_remove)
        val alertDialogBuilder = NewAlertDialog.createDeleteDialogWithViewId(
            view.id,
            R.drawable.alert_warning,
            getString(R.string.android_zo_remove_password_policy_title),
            cancelText,
            deleteText,
            getString(R.string.common_zo_remove_password_policy_desc),
            null
        )
        alertDialogBuilder.show(childFragmentManager, "")
        alertDialogBuilder.setAlertDialogClickListener(this)
    }

    /**
     * Both observers are bound to the view lifecycle, so they stop when the view is destroyed and
     * are added again with the next view.
     */
    fun observeView()
    {
        // Any status emission, whatever its value, ends the loading spinner.
        passwordPolicyViewModel?.passwordPolicyStatusResponseListener?.observe(
            viewLifecycleOwner) {
                ZohoOneUtils.hideLoading(view!!.findViewById<View>(R.id.loading))
            }
        passwordPolicyViewModel?.passwordPolicy?.observe(
            viewLifecycleOwner) { passwordPolicy ->
                if (passwordPolicy is PasswordPolicy)
                {
                    ZohoOneUtils.hideLoading(view!!.findViewById<View>(R.id.loading))
                    customSeekBar?.setProgress(passwordPolicy.passwordExpiry)
                    // The label is built in code as the number followed by " days", for example 90
                    // becomes "90 days".
                    expirePasswordTextView?.text = "${passwordPolicy.passwordExpiry} days"
                    minPasswordLengthButton?.value = passwordPolicy.minLength
                    minSpecialCharButton?.value = passwordPolicy.minSpecialChars
                    numericDigitButton?.value = passwordPolicy.minNumericChars
                    minPasswordRefusalButton?.value = passwordPolicy.passwordHistory
                    mixedPassword?.isChecked = passwordPolicy.isMixedCase
                }
            }
    }

    /**
     * Each control getter looks the view up again on every access and yields null once the view is
     * gone, so callers use ?. or assert with !!.
     */
    private val expirePasswordTextView: TextView?
        get() = view?.findViewById(R.id.tv_expire)

    private val mixedPassword: SwitchCompat?
        get() = view?.findViewById(R.id.mixed_password_switch)

    private val minPasswordLengthButton: IncrementDecrementButton?
        get() = view?.findViewById(R.id.button_minimum_length)

    private val minSpecialCharButton: IncrementDecrementButton?
        get() = view?.findViewById(R.id.button_minimum_special_chars)

    private val numericDigitButton: IncrementDecrementButton?
        get() = view?.findViewById(R.id.button_minimum_numeric_digits)

    private val minPasswordRefusalButton: IncrementDecrementButton?
        get() = view?.findViewById(R.id.button_password_refusal)

    private val customSeekBar: CustomSeekbar?
        get() = view?.findViewById(R.id.custom_seekbar)

    /**
     * Unlike the other getters, this one asserts that the view exists and throws if it does not.
     */
    private val moreImageView: ImageView?
        get() = view!!.findViewById(R.id.more)

    companion object {
        // Packs the domain and status into the arguments Bundle, which survives the fragment being
        // recreated; the domain is read back under "domain_name" in onViewCreated.
        fun newInstance(domainName: String, state:Boolean): PasswordPolicyFragment
        {
            val fragment = PasswordPolicyFragment()
            val bundle = Bundle()
            bundle.putString("domain_name", domainName)
            bundle.putBoolean("policy_status", state)

            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * The full-screen theme makes the tablet dialog fill the window.
     */
    override fun getTheme(): Int {
        return R.style.FullScreenDialogTheme
    }
}
