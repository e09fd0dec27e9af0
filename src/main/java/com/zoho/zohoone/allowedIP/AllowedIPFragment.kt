/*
 * Shows a domain's allowed IP addresses in a full-screen dialog fragment, hosted as a dialog on
 * tablets and as a navigation destination on phones. onViewCreated reads domain_name from the
 * arguments, gets the SecurityPolicyDetailViewModel scoped to the host activity, starts the fetch,
 * wires the adapter and then subscribes through observeViews. From then on, the list, the empty
 * state and the add button are driven only by that view model's LiveData. Tapping a row deletes
 * that IP through the same view model and retries after re-authorization. The add button and the
 * setup button both open the add-IP screen.
 */
package com.zoho.zohoone.allowedIP

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.zoho.welvevel.admin.models.AuthorizedIPs
import com.zoho.welvevel.admin.models.CommonResponse
import com.zoho.welvevel.admin.utils.Util
import com.zoho.zohoone.R
import com.zoho.zohoone.allowedIP.add.AddAllowedIpsFragment
import com.zoho.zohoone.listener.ListClickListener
import com.zoho.zohoone.utils.AccessPermissions
import com.zoho.zohoone.utils.AppticsHelper
import com.zoho.zohoone.utils.ZohoOneUtils
import com.zoho.zohoone.v4.securitypolicy.SecurityPolicyDetailViewModel

import com.zoho.zohoone.allowedip.AllowedIPAdapter
import app.ui.popup.ToastUtils

@Suppress("DEPRECATION")
class AllowedIPFragment : DialogFragment(), ListClickListener {
    /**
     * Filled from the domain_name argument in onViewCreated and sent with every fetch, delete and
     * phone add navigation, so it stays empty until the view has been created.
     */
    var domainName: String = ""
    /**
     * Created in onViewCreated with an empty list and filled only by the observer in observeViews.
     */
    var allowedIPAdapter: AllowedIPAdapter? = null
    private var ipAddress: String? = null
    var allowedIPViewModel: SecurityPolicyDetailViewModel? = null

    /**
     * Looks the list up in the current view on every call; requireView throws before onCreateView
     * or after the view is destroyed, so call it only while the view exists.
     */
    fun getRecyclerView(): RecyclerView? {
        return requireView().findViewById(R.id.rv_allowed_ips)
    }

    // Add allowed IP
    fun navigateToAppIP(it: View) {
        val bundle = Bundle()
        bundle.putString("domain_name", domainName)
        // On tablets the add screen opens as a child dialog of this fragment without the bundle;
        // on phones the bundle carrying domain_name travels with the navigation action started
        // from the clicked view.
        if (ZohoOneUtils.isTabletLayout(context))
        {
            AddAllowedIpsFragment().show(childFragmentManager,"")
        }
        else
        {
            Navigation.findNavController(it)
                .navigate(R.id.action_allowedIPFragment_to_addAllowedIpsActivity, bundle)
        }
         }

    /**
     * Mirrors the split in navigateToAppIP: dismiss the dialog on tablets, pop the navigation back
     * stack on phones.
     */
    fun close()
    {
        if (ZohoOneUtils.isTabletLayout(context))
        {
            dismiss()
        }
        else
        {
            findNavController().navigateUp()
        }
    }
    fun observeViews() {
        // Observing with viewLifecycleOwner ties the subscription to the view, and LiveData
        // redelivers its latest value to a new observer, which hides the spinner after recreation
        // even when no new fetch is made.
        allowedIPViewModel?.authorizedIPListMutableLiveData?.observe(viewLifecycleOwner) {
            ZohoOneUtils.hideLoading(view?.findViewById(R.id.loading))
            // A null or empty list shows the illustration with the setup note and hides both the
            // list and the floating add button.
            if (it.isNullOrEmpty()) {
                requireView().findViewById<View>(R.id.empty_illustration).visibility =
                    View.VISIBLE
                requireView().findViewById<TextView>(R.id.desc).text =
                    getString(R.string.android_zo_securityPolicy_setup_allowed_ip_note,
                        getString(
                            R.string.iam_z_app_name
                        )
                    )
                getRecyclerView()?.visibility = View.GONE
                requireView().findViewById<FloatingActionButton>(R.id.add_ip).visibility =
                    View.GONE
            } else {
                requireView().findViewById<View>(R.id.empty_illustration).visibility =
                    View.GONE
                getRecyclerView()?.visibility = View.VISIBLE
                // The floating add button appears only when the list is non-empty and
                // AccessPermissions allows changing allowed IPs.
                if (AccessPermissions.canChangeAllowedIps(context))
                {
                    requireView().findViewById<FloatingActionButton>(R.id.add_ip).visibility =
                        View.VISIBLE
                }
                else
                {
                    requireView().findViewById<FloatingActionButton>(R.id.add_ip).visibility =
                        View.GONE
                }
                allowedIPAdapter?.setItems(it)
            }
        }
    }

    /**
     * The entry is read from the view model's current LiveData value, not from the adapter, so
     * both must hold the same order; a null value or an out-of-range position throws here.
     */
    override fun onClicked(v: View?, position: Int) {
        ZohoOneUtils.showLoading(requireView().findViewById(R.id.loading))
        val list = allowedIPViewModel!!.authorizedIPListMutableLiveData.value
        val ps: AuthorizedIPs = list!![position]
        allowedIPViewModel!!.deleteIP(
            requireContext(), domainName, ps, ps.fromIp,
            object : SecurityPolicyDetailViewModel.UpdateSPObjectListener {
                override fun onResult(
                    isSuccess: Boolean,
                    commonResponse: CommonResponse
                ) {
                    // The spinner shown at the start of onClicked is hidden on every result,
                    // success or failure.
                    ZohoOneUtils.hideLoading(requireView().findViewById(R.id.loading))
                    if (isSuccess) {
                        AppticsHelper.logEvent("ALLOWED_IP-DELETE_IP_SUCCESS")
                        ToastUtils.showToast(
                            context,
                            R.drawable.toast_smile,
                            R.color.success_toast_bg,
                            getString(R.string.common_zo_securityPolicy_allowed_ip_removed),
                            0
                        )
                    } else {
                        // When Util reports that re-authorization is needed, the spinner is shown
                        // again and reAuth receives this same listener, so the retried delete
                        // reports back to this onResult.
                        if (Util.requiresReauthorization(context, commonResponse)) {
                            ZohoOneUtils.showLoading(requireView().findViewById(R.id.loading))
                            allowedIPViewModel!!.reAuth(
                                requireContext(),
                                domainName,
                                ps,
                                ps.fromIp,
                                this
                            )
                        } else {
                            AppticsHelper.logEvent("ALLOWED_IP-DELETE_IP_FAILURE")
                            ToastUtils.showToast(context,
                                R.drawable.toast_sad,
                                R.color.error_container_color, commonResponse.message,
                                0
                            )
                        }
                    }
                }

                override fun onReauthFailed() {
                    ZohoOneUtils.hideLoading(
                        requireView().findViewById(
                            R.id.loading
                        )
                    )
                }
            })
    }

    /**
     * Returning false leaves long presses unconsumed.
     */
    override fun onLongClicked(v: View?, position: Int): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(domainName: String, policyStatus: Int): AllowedIPFragment {
            return createInstance(domainName, policyStatus)
        }

        fun createInstance(domainName: String, policyStatus: Int): AllowedIPFragment {
            val allowedIPFragment = AllowedIPFragment()
            val args = Bundle()
            // Applies the bottom sheet style, and the two arguments stored below are read back
            // through arguments once the fragment is created.
            allowedIPFragment.setStyle(
                STYLE_NORMAL,
                R.style.CustomBottomSheetDialogTheme
            )
            args.putString("domain_name", domainName)
            args.putInt("policy_status", policyStatus)
            allowedIPFragment.arguments = args
            return allowedIPFragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.activity_allowed_iplist, container, false)
    }

    /**
     * Overriding getTheme means the dialog is built with FullScreenDialogTheme whatever theme
     * setStyle stored in createInstance.
     */
    override fun getTheme(): Int {
        return R.style.FullScreenDialogTheme
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppticsHelper.logEvent("ALLOWED_IP-VIEWED")
        val btnDone = view.findViewById<AppCompatButton>(R.id.setup)
        ZohoOneUtils.adjustButtonLayout(context, btnDone)
        // The safe calls skip this when no dialog window exists.
        dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation
        // The !! makes a missing domain_name argument crash here; createInstance always stores it.
        domainName = requireArguments().getString("domain_name")!!
        // Scoping to the activity's viewModelStore shares the model with other fragments of that
        // activity and keeps it alive across this fragment's recreation.
        allowedIPViewModel =
            createViewModelLazy(
                SecurityPolicyDetailViewModel::class,
                { this.requireActivity().viewModelStore },
                { this.requireActivity().defaultViewModelCreationExtras },
                { this.requireActivity().defaultViewModelProviderFactory }).value
        // Fetches only on first creation; after recreation the activity-scoped model already holds
        // the list and the observer receives it again.
        if (savedInstanceState == null) {
            allowedIPViewModel!!.fetchAllowedIp(requireContext(), domainName)
        }
        // Stays visible until the observer receives a value.
        ZohoOneUtils.showLoading(view.findViewById(R.id.loading))
        val layoutManager = LinearLayoutManager(context)
        layoutManager.setOrientation(RecyclerView.VERTICAL)
        getRecyclerView()?.layoutManager = layoutManager
        allowedIPAdapter = AllowedIPAdapter(context, ArrayList(), this)
        getRecyclerView()?.adapter = allowedIPAdapter
        // Subscribes after the adapter is attached, so setItems reaches the adapter that the list
        // displays.
        observeViews()
        setClickListener()
    }

    // Click Listeners
    fun setClickListener() {
        val close = requireView().findViewById<ImageView>(R.id.close)
        close.setOnClickListener { close() }
        val addIP = requireView().findViewById<FloatingActionButton>(R.id.add_ip)
        addIP.setOnClickListener {
            AppticsHelper.logEvent("ALLOWED_IP-CLICKED_ADD")
            navigateToAppIP(it)
        }
        val setup = requireView().findViewById<AppCompatButton>(R.id.setup)
        setup.setOnClickListener {
            AppticsHelper.logEvent("ALLOWED_IP-CLICKED_ADD")
            navigateToAppIP(it)
        }
    }

}
