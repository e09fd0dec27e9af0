/*
 * A dialog screen for adding an allowed IP to the security policy held in the activity-scoped
 * SecurityPolicyDetailViewModel, where a radio group picks the device's current address, one
 * static address, or a from/to range. onViewCreated attaches the presenter, fetches the view model
 * and binds the octet containers, and setIpAddress feeds each observed current address to the
 * radio label and the presenter. On add, onClick validates the selected option, calls
 * viewmodel.addIP with a listener that toasts and closes the screen, and shows a loading dialog.
 * Closing dismisses the dialog on tablet layouts and pops the navigation back stack elsewhere. Two
 * Otto subscribers handle bus responses and unregister the fragment from AppBus.
 */
package com.zoho.zohoone.allowedIP.add

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Patterns
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController

import com.google.gson.Gson
import com.squareup.otto.Subscribe
import com.zoho.welvevel.admin.models.AddAllowedIPResponse
import com.zoho.welvevel.admin.utils.Util
import com.zoho.zohoone.R
import com.zoho.zohoone.utils.AppticsHelper
import com.zoho.zohoone.utils.WindowInsetsHelper
import com.zoho.zohoone.utils.ZohoOneUtils
import com.zoho.zohoone.v4.securitypolicy.SecurityPolicyDetailViewModel
import com.zoho.zohoone.views.LoadingDialogFragment

import net.AppBus

import app.allowedip.AllowedIPsPresenter
import app.ui.popup.ToastUtils

/**
 * Acts as the IAllowedIPsView the presenter calls back into, and as its own listener for radio
 * changes, clicks and text changes.
 */
class AddAllowedIpsFragment : DialogFragment(),IAllowedIPsView, RadioGroup.OnCheckedChangeListener, View.OnClickListener, TextViewBindingAdapter.OnTextChanged {
    /**
     * Assigned only in onViewCreated, so the radio listener and the currentIP observer must not
     * run before it, or lateinit access throws.
     */
    private lateinit var iAllowedIPsViewPresenter: IAllowedIPsViewPresenter
    private var viewmodel: SecurityPolicyDetailViewModel? = null
    /**
     * Throws if the presenter asks for the view model before onViewCreated has set it.
     */
    override fun getViewModel(): SecurityPolicyDetailViewModel = viewmodel!!
    private var domainName: String? = null
    /**
     * Copied from the policy's domainName in onViewCreated; the !! throws while it is still null.
     */
    override fun getDomainName(): String = domainName!!
    /**
     * Last value emitted by currentIP; stays null until the LiveData emits, which the current-IP
     * branch of onClick checks before sending.
     */
    private var ipAddress: String?= null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.activity_allowes_ips, container, false)
    }


    /**
     * Shows only the input block of the chosen option; the current-IP choice hides both blocks,
     * and choosing a range also rebinds the to-address container through the presenter.
     */
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.rb_current_ip -> {
                requireView().findViewById<LinearLayout>(R.id.static_ip).visibility =
                    View.GONE
                requireView().findViewById<LinearLayout>(R.id.ip_range).visibility =
                    View.GONE
            }
            R.id.rb_set_ip_range -> {
                requireView().findViewById<LinearLayout>(R.id.ip_range).visibility =
                    View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.static_ip).visibility =
                    View.GONE
                iAllowedIPsViewPresenter.bindContainer(getToIP())
            }
            R.id.rb_static_ip -> {
                requireView().findViewById<LinearLayout>(R.id.static_ip).visibility =
                    View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.ip_range).visibility = View.GONE

            }
        }
    }

    override fun onResume() {
        super.onResume()
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }
    /**
     * DialogFragment uses this theme when it builds the dialog, making it full screen.
     */
    override fun getTheme(): Int {
        return R.style.FullScreenDialogTheme
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppticsHelper.logEvent("ADD_ALLOWED_IP-VIEWED")
        // The with block brings WindowInsetsHelper's extension into scope so it can be called on
        // this fragment.
        with(WindowInsetsHelper) { this@AddAllowedIpsFragment.enableEdgeToEdgeForDialog() }
        val addButton = view.findViewById<AppCompatButton>(R.id.add)
        ZohoOneUtils.adjustButtonLayout(context,addButton)
        // The window is null-checked, so the animation is set only when a dialog window exists.
        val window = dialog?.window
        window?.attributes?.windowAnimations = R.style.DialogAnimation
        // The presenter is attached before setIpAddress because the currentIP observer calls
        // presenter.addIp; viewmodel is set before it too, since setIpAddress dereferences it with
        // !!.
        iAllowedIPsViewPresenter = AllowedIPsPresenter()
        iAllowedIPsViewPresenter.attachView(this)
        // activityViewModels returns the instance scoped to the host activity, so the policy and
        // currentIP come from that shared model.
        viewmodel = activityViewModels<SecurityPolicyDetailViewModel>().value
        setIpAddress()
        // Throws if the shared model has no securityPolicy yet.
        domainName = viewmodel?.securityPolicy!!.domainName

        view.findViewById<RadioGroup>(R.id.options).setOnCheckedChangeListener(this)
        view.findViewById<AppCompatButton>(R.id.add).setOnClickListener(this)
        view.findViewById<ImageView>(R.id.close).setOnClickListener(this)

        iAllowedIPsViewPresenter.bindContainer(getFromIP())
        iAllowedIPsViewPresenter.bindContainer(getToIP())
        iAllowedIPsViewPresenter.bindContainer(getStaticIP())
    }

    fun setIpAddress() {

        // Tied to viewLifecycleOwner, so emissions stop once the view is destroyed; each emission
        // relabels the button and hands the address to the presenter again.
        viewmodel!!.currentIP.observe(viewLifecycleOwner) { s ->
            ipAddress= s
            val string = "$s  ${getString(R.string.common_zo_securityPolicy_current_ip)}"
            val currentIpString = SpannableString(string)
            val colorSpan = ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.current_ip_color))
            // Colours only the address part, from 0 to the address length, leaving the label after
            // the two spaces in the default colour. An empty address (the lookup failed) gives an
            // empty span, which only an inclusive span may be.
            currentIpString.setSpan(colorSpan, 0, ipAddress!!.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            getCurrentIPRadioButton().text = currentIpString
            iAllowedIPsViewPresenter.addIp(ipAddress)
        }
    }

    override fun getCurrentIPRadioButton(): AppCompatRadioButton {
        return requireView().findViewById<AppCompatRadioButton>(R.id.rb_current_ip)
    }

    override fun getRangeIPRadioButton(): AppCompatRadioButton {
        return requireView().findViewById<AppCompatRadioButton>(R.id.rb_set_ip_range)
    }

    override fun getStaticIPRadioButton(): AppCompatRadioButton {
        return requireView().findViewById<AppCompatRadioButton>(R.id.rb_static_ip)
    }

    override fun getFromIP(): LinearLayout {
        return requireView().findViewById<LinearLayout>(R.id.ip_from)
    }

    override fun getStaticIP(): LinearLayout {
        return requireView().findViewById<LinearLayout>(R.id.static_ip)
    }

    override fun getToIP(): LinearLayout {
        return requireView().findViewById<LinearLayout>(R.id.ip_to)
    }

    // Joins the text of the octet fields into a dotted address
    fun getIP(layout: LinearLayout): String {
        // Every child is cast to EditText, so any other child type throws ClassCastException.
        val count = layout.childCount
        var ip = ""
        for (i in 0 until count) {
            val v = layout.getChildAt(i) as EditText
            ip = ip + v.text + "."

        }
        ip = ip.substring(0, ip.length - 1)
        return ip
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.add -> {
                AppticsHelper.logEvent("ADD_ALLOWED_IP-CLICKED_ADD")
                // One listener serves all three branches: success shows the success toast, failure
                // shows the server message, and either way the screen closes the same way close()
                // does.
                val addIpListener = object : SecurityPolicyDetailViewModel.UpdateObjectListener {
                    override fun onResult(isSuccess: Boolean, message: String) {
                        if (isSuccess) {
                            ToastUtils.showToast(
                                context,
                                R.drawable.toast_smile,
                                R.color.success_toast_bg,
                                getString(
                                    R.string.common_zo_securityPolicy_ipConfig_success
                                ),
                                Toast.LENGTH_SHORT,
                            )
                        } else {
                            ToastUtils.showToast(context, R.drawable.toast_sad, R.color.error_container_color, message, Toast.LENGTH_LONG)
                        }
                        LoadingDialogFragment.newInstance(false).dismiss()
                        if (ZohoOneUtils.isTabletLayout(context)) {
                            dismiss()
                        } else {
                            findNavController().popBackStack()
                        }
                    }
                }

                // Options are checked in the order current, static, range; if none is checked,
                // nothing is sent and only the keyboard is hidden.
                if (getCurrentIPRadioButton().isChecked) {
                    AppticsHelper.logEvent("ADD_ALLOWED_IP-CLICKED_CURRENT_IP")
                    // On success this branch returns early, so the keyboard-hiding step after the
                    // when block runs only for the other outcomes.
                    if (ipAddress!=null && ipAddress.orEmpty().isNotEmpty()) {
                        // Passes null as the second address, whereas the range branch passes the
                        // to-address there.
                        viewmodel!!.addIP(requireContext(), ipAddress.orEmpty(), null, domainName!!, addIpListener)
                        LoadingDialogFragment.newInstance(false).show(childFragmentManager, "")
                        return
                    } else {
                        ToastUtils.showColorToast(context, R.color.error_container_color, getString(
                            R.string.android_zo_securityPolicy_IPaddress_required
                        ), Toast.LENGTH_SHORT)
                    }
                } else if (getStaticIPRadioButton().isChecked) {
                    AppticsHelper.logEvent("ADD_ALLOWED_IP-CLICKED_STATIC_IP")
                    // "..." means every octet field is empty; a partly filled entry such as
                    // "10..1." skips this check and fails the pattern test below, giving the
                    // invalid-IP toast.
                    if (getIP(getStaticIP()) == "...") {
                        ToastUtils.showColorToast(context, R.color.error_container_color, getString(R.string.android_zo_securityPolicy_IPaddress_required), Toast.LENGTH_SHORT)
                    } else  if (Patterns.IP_ADDRESS.matcher(getIP(getStaticIP())).matches()) {
                        viewmodel!!.addIP(requireContext(),
                            getIP(getStaticIP()), null, domainName!!, addIpListener
                        )
                        LoadingDialogFragment.newInstance(false).show(childFragmentManager, "")
                    } else {
                        ToastUtils.showColorToast(context, R.color.error_container_color, getString(
                            R.string.android_zo_securityPolicy_invalid_IP
                        ), Toast.LENGTH_SHORT)
                    }
                } else if (getRangeIPRadioButton().isChecked) {
                    AppticsHelper.logEvent("ADD_ALLOWED_IP-CLICKED_IP_RANGE")
                    // Either end left entirely empty gives the required-address toast; both ends
                    // must then match the pattern before anything is sent.
                    if (getIP(getFromIP()) == "..." || getIP(getToIP()) == "...") {
                        ToastUtils.showToast(context, R.drawable.toast_sad, R.color.error_container_color, getString(R.string.android_zo_securityPolicy_IPaddress_required), Toast.LENGTH_SHORT)
                    } else if (Patterns.IP_ADDRESS.matcher(getIP(getFromIP())).matches() && Patterns.IP_ADDRESS.matcher(getIP(getToIP())).matches()) {
                        viewmodel!!.addIP(requireContext(),
                            getIP(getFromIP()), getIP(getToIP()), domainName!!, addIpListener
                        )
                        LoadingDialogFragment.newInstance(false).show(childFragmentManager, "")
                    } else {
                        ToastUtils.showToast(context, R.drawable.toast_sad, R.color.error_container_color, getString(R.string.android_zo_securityPolicy_invalid_IP), Toast.LENGTH_SHORT)
                    }
                }
                // Runs after validation whether it passed or failed.
                ZohoOneUtils.hideKeyboard(requireView().findViewById(R.id.parent_layout), context)
            }
            R.id.close -> close()
        }
    }

    override fun close() {
        if (ZohoOneUtils.isTabletLayout(context)) {
            dismiss()
        } else {
            findNavController().popBackStack()
        }
    }


    /**
     * Otto subscriber; it unregisters on the first response, so later events of either type no
     * longer reach this fragment.
     */
    @Subscribe
    fun onAddAllowedIPResponseRecieved(addAllowedIPResponse: AddAllowedIPResponse) {
        LoadingDialogFragment.newInstance(false).dismiss()
        AppBus.getBus().unregister(this)
        if (Util.processDefaultResponse(context, "post", addAllowedIPResponse)) {
            val intent = Intent()
            val gson = Gson()

            // The ?. skips the add when the LiveData holds no list, and adding to the held list
            // without reassigning value does not notify observers.
            viewmodel!!.authorizedIPListMutableLiveData.value?.add(iAllowedIPsViewPresenter.getAuthorizedIPs())
            intent.putExtra("allowedips", gson.toJson(iAllowedIPsViewPresenter.getAuthorizedIPs()))
            ToastUtils.showToast(context, R.drawable.toast_smile, R.color.success_toast_bg, getString(R.string.common_zo_securityPolicy_ipConfig_success), Toast.LENGTH_SHORT)
        } else {
            ToastUtils.showToast(context, R.drawable.toast_sad, R.color.error_container_color, addAllowedIPResponse.message, Toast.LENGTH_SHORT)
        }
    }

    /**
     * Otto routes by parameter type, so any String posted while this fragment is registered
     * arrives here and is shown as an error toast.
     */
    @Subscribe
    fun onErrorResponseRecieved(errorMessage: String?) {
        LoadingDialogFragment.newInstance(false).dismiss()
        AppBus.getBus().unregister(this)
        ToastUtils.showToast(context, R.drawable.toast_sad, R.color.error_container_color, errorMessage, Toast.LENGTH_SHORT)
    }


    override fun getHostActivity(): Activity? {
        return activity
    }

    /**
     * Gives the presenter the child manager, so dialogs it shows are owned by this fragment.
     */
    override fun getMyFragmentManager(): FragmentManager {
        return childFragmentManager
    }

    fun showAlert(message: String) {
        // Shows the message wrapped in double quotes.
        Toast.makeText(context, "\"" + message + "\"", Toast.LENGTH_SHORT).show()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Required by TextViewBindingAdapter.OnTextChanged; text changes are ignored.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}




    companion object {
        private const val ADD_IP_BACK_RESULT_CODE = 7
    }
}
