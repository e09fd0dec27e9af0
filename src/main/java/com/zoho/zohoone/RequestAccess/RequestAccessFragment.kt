/*
 * Shows a dialog where a user picks app accounts to request access to and then submits the
 * request. The fragment is the view for a presenter that loads accounts and sends the request.
 * Results come back as Otto bus events, which reach the fragment only between onResume and onPause
 * because it registers and unregisters there. The requested-apps event fills the adapter with
 * available accounts and preselects those already requested, and selection changes from the list
 * update the submit button's label and enabled state. After the request response, a toast reports
 * the outcome and the screen closes, either by finishing the activity or by dismissing the dialog.
 */
package com.zoho.zohoone.RequestAccess

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.admin.AdminRepository
import app.requestaccess.RequestAccessPresenter
import app.ui.popup.ToastUtils
import com.google.android.material.button.MaterialButton
import com.squareup.otto.Subscribe
import com.zoho.welvevel.admin.models.AssignAppRequest
import com.zoho.welvevel.admin.models.RequestAccessResponse
import com.zoho.welvevel.admin.models.RequestedApps
import com.zoho.welvevel.admin.models.RequestedAppsResponse
import com.zoho.welvevel.admin.models.UserHomeAppAccount
import com.zoho.welvevel.admin.utils.Util
import com.zoho.zohoone.EmptyView
import com.zoho.zohoone.R
import com.zoho.zohoone.listener.EmptyStateListener
import com.zoho.zohoone.listener.ListClickListener
import com.zoho.zohoone.utils.WindowInsetsHelper
import com.zoho.zohoone.utils.ZohoOneUtils
import com.zoho.zohoone.views.LoadingDialogFragment
import kotlin.jvm.JvmStatic
import net.AppBus

/**
 * This is a MVP controller for the RequestAccessPresenter. It implements IRequestAccessView interface methods along with Button click.
 * @see [RequestAccessAdapter]
 * @see [IRequestAccessViewPresenter]
 * @see [RequestAccessPresenter]
 */
class RequestAccessFragment : DialogFragment(), IRequestAccessView, View.OnClickListener,
    ListClickListener, EmptyStateListener {

    /**
     * Created and attached in onViewCreated; onClick calls it with a non-null assertion, so clicks
     * must not arrive before that.
     */
    private var iRequestAccessViewPresenter: IRequestAccessViewPresenter? = null
    private var add: MaterialButton? = null
    private var searchViewField: SearchView? = null
    private var userHomeAppAccounts: List<UserHomeAppAccount>? = ArrayList()
    /**
     * Built in setUpRecyclerView; it holds both the account list and the user's current selection,
     * which the save click, the list taps and the response handlers all read.
     */
    var appAdapter: RequestAccessAdapter? = null
    private var requestedApps: ArrayList<RequestedApps>? = null
    private var appRequestList: ArrayList<AssignAppRequest>? = null // list of apps to assign

    companion object {
        @JvmStatic
        fun newInstance(): RequestAccessFragment? {
            return RequestAccessFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.fragment_request_access, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Edge-to-edge is turned on for the host activity here, and again for the dialog window at
        // the end of this method.
        WindowInsetsHelper.enableEdgeToEdgeForActivity(requireActivity())
        userHomeAppAccounts = AdminRepository.getInstance().getUserHomeAppAccountList2(context) as List<UserHomeAppAccount>?
        appRequestList = ArrayList()
        requestedApps = ArrayList()
        iRequestAccessViewPresenter = RequestAccessPresenter()
        iRequestAccessViewPresenter?.attachView(this)
        // Must run before searchApps, whose listener filters through appAdapter with a non-null
        // assertion.
        setUpRecyclerView() // setup the necessary recyclerview and adapter for the the view
        // Looked up by id on the inflated view; the assertions below throw if the layout has no
        // search_apps.
        searchViewField = getSearchView()
        searchApps()
        // Expanding the field with isIconified false requests focus, and the later clearFocus
        // stops the keyboard from opening at once.
        searchViewField!!.isIconified = false
        searchViewField!!.setIconifiedByDefault(false)
        searchViewField!!.setOnClickListener(this)
        view.findViewById<View>(R.id.toolbar_close).setOnClickListener(this)
        searchViewField!!.clearFocus()
        add = view.findViewById(R.id.save)
        add?.setOnClickListener(this)
        iRequestAccessViewPresenter?.loadAccounts() // load the accounts in UI
        // On tablets the dialog window is made transparent so the rounded bottom-sheet drawable on
        // the parent layout shows its corners.
        if (ZohoOneUtils.isTabletLayout(context)) {
                dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            view.findViewById<View>(R.id.parent_layout).background =
                ContextCompat.getDrawable(requireContext(), R.drawable.rounded_bottom_sheet)

        }
        // Calls the WindowInsetsHelper dialog extension with this fragment as its receiver.
        with(WindowInsetsHelper) { this@RequestAccessFragment.enableEdgeToEdgeForDialog() }
    }

    /**
     * Typing and submitting both pass the text to the adapter's Filter; returning false leaves the
     * SearchView's default handling in place.
     */
    private fun searchApps() {
        searchViewField!!.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String): Boolean {
                appAdapter!!.filter.filter(newText)
                return false
            }

            override fun onQueryTextSubmit(query: String): Boolean {
                appAdapter!!.filter.filter(query)
                return false
            }
        })
    }

    private fun setUpRecyclerView() {
        // The cast throws if the view is null or lacks rv_assign_app, so this only works once
        // onCreateView has returned a view.
        val recyclerView = view?.findViewById(R.id.rv_assign_app) as RecyclerView
        val layoutManager = LinearLayoutManager(context)
        layoutManager.setOrientation(RecyclerView.VERTICAL)
        recyclerView.layoutManager = layoutManager
        appAdapter = RequestAccessAdapter(context, null, this, this, null)
        // this.recyclerView resolves to getRecyclerView, which looks up the same RecyclerView by
        // id again.
        this.recyclerView?.adapter = appAdapter
    }

    /**
     * When the user selects the apps, the add button will be enabled with the count of apps that the user have selected.
     * @param apps List of apps that the user has selected.
     */
    fun enableAddOption(apps: List<UserHomeAppAccount>) {
        // An empty selection disables the button and shows the plain label. Otherwise the label
        // carries the count: for example, three selected apps put "3" into the formatted request
        // text.
        if (apps.isEmpty()) {
            add!!.setBackgroundResource(R.drawable.rounded_button_disabled)
            add!!.setTextColor(ContextCompat.getColor(requireContext(), R.color.button_text_color))
            add!!.text = getString(R.string.common_zo_request)
            add!!.isEnabled = false
        } else {
            add!!.setBackgroundResource(R.drawable.rounded_button)
            add!!.setTextColor(ContextCompat.getColor(requireContext(), R.color.button_text_color))
            // The count goes into the format resource as a string argument.
            val appCount = apps.size.toString() + ""
            add!!.text = getString(R.string.android_zo_request_with_count, appCount)
            add!!.isEnabled = true
        }
    }

    // function that gets activity context
    val myActivity: FragmentActivity?
        get() = activity

    // function that gets fragment manager
    override fun getMyFragmentManager(): FragmentManager? =
        childFragmentManager

    // function that gets context
    override fun getMyContext(): Context? =
        context

    // function that gets parent Layout
    override fun getParentLayout(): View? =
        view?.findViewById(R.id.parent_layout)

    // function that gets recycler View
    override fun getRecyclerView(): RecyclerView? =
        view?.findViewById(R.id.rv_assign_app)

    // function that gets search View
    override fun getSearchView(): SearchView? =
        view?.findViewById(R.id.search_apps)

    /**
     * Returns the adapter created in setUpRecyclerView, or null if that has not run yet.
     */
    override fun getAdapter(): RequestAccessAdapter? =
        appAdapter

    override fun getEmptyView(): EmptyView? =
        view?.findViewById(R.id.apps_empty_list)

    override fun onClick(v: View) {
        when (v.id) {
            R.id.search_apps -> {
                searchViewField!!.isIconified = false
            }
            R.id.save -> {
                // Save is forwarded to the presenter only when at least one app is selected;
                // otherwise a warning toast explains why nothing happened.
                if (appAdapter!!.selectedApps.isNotEmpty()) {
                    iRequestAccessViewPresenter!!.selectItem(R.id.save)
                } else {
                    ToastUtils.showToast(
                        context,
                        R.drawable.toast_warning,
                        R.color.error_container_color,
                        getString(R.string.android_zo_error_apps_not_selected), 0
                    )
                }
            }
            R.id.toolbar_close -> {
                // Phones, and any host that is a RequestAccessActivity, close by finishing the
                // activity; a tablet dialog over another activity only dismisses itself.
                if (!ZohoOneUtils.isTabletLayout(context) || activity is RequestAccessActivity) {
                    activity?.finish()
                } else {
                    dismiss()
                }
            }
        }
    }

    override fun onClicked(view: View?, position: Int) {
        // Every list tap recomputes the button from the adapter's current selection, so the count
        // in the label stays in step with it.
        enableAddOption(appAdapter!!.selectedApps)
    }

    override fun onLongClicked(view: View?, position: Int): Boolean {
        // Long presses are not consumed.
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

    }

    override fun onResume() {
        super.onResume()
        // Registering only while resumed means events posted while the fragment is paused are not
        // delivered to it.
        net.AppBus.getBus().register(this)
    }

    override fun onPause() {
        super.onPause()
        net.AppBus.getBus().unregister(this)
    }

    /**
     * Otto subscribed method for error response
     * @param error parses the error obtained from api on failure
     */
    @Subscribe
    fun onErrorResponseReceived(error: String?) {
        // Otto delivers every String event posted on the bus here while the fragment is
        // registered.
        LoadingDialogFragment.newInstance(false).dismiss()
    }

    /**
     * When the requested apps response is received from the server, the adapter is refreshed with the available apps and the apps already requested.
     * @param requestedAppsResponse Response from the server with the apps already requested
     */
    @Subscribe
    fun onRequestedAppResponseRecieved(requestedAppsResponse: RequestedAppsResponse) {
        LoadingDialogFragment.newInstance(false).dismiss()
            // Nothing below runs unless the shared default-response check for a get call passes.
            if (Util.processDefaultResponse(context,"get",requestedAppsResponse)) {
                try {
                    // Available accounts go in first. The already-requested ones are then matched
                    // by name and marked as selected, so the button reflects earlier requests.
                    val availableApps = ZohoOneUtils.getAvailableAppAccounts(context)
                    appAdapter!!.setAllAccounts(availableApps)
                    val selectedAccounts: MutableList<UserHomeAppAccount> = ArrayList()
                    // If either the wrapper or its app list is absent, nothing is preselected and
                    // the button ends up disabled.
                    if ((requestedAppsResponse.getAppAccountsRequestAccess() != null)&&
                        (requestedAppsResponse.appAccountsRequestAccess.requestedApps != null)
                    ) {
                        for (requestedApps in requestedAppsResponse.appAccountsRequestAccess.requestedApps) {
                            val userHomeAppAccount =
                                AdminRepository.getInstance()
                                    .getUserHomeAppAccount(context, requestedApps.name)
                            // Names with no matching account in the repository are skipped.
                            if (userHomeAppAccount != null) {
                                selectedAccounts.add(userHomeAppAccount)
                            }
                        }
                    }
                    appAdapter!!.setSelectedAccounts(selectedAccounts)
                    enableAddOption(selectedAccounts)
                    // setLoading(true) is the same call setEmptyState makes, so an empty list of
                    // available apps is shown as the empty state.
                    iRequestAccessViewPresenter!!.setLoading(availableApps.isEmpty())
                } catch (ignored: NullPointerException) {
                }
            }
    }

    /**
     * Parses through the response obtained from the API, shows a Toast Message and closes the screen.
     * @param requestAccessResponse Response from the server after the user has requested for new apps in the fragment regarding app requests
     */
    @Subscribe
    fun onRequestAccessResponseRecieved(requestAccessResponse: RequestAccessResponse?) {
        LoadingDialogFragment.newInstance(false).dismiss()
        // The same default-response check, this time for a post call, chooses between the success
        // and failure toasts; the screen closes in either case.
        if (Util.processDefaultResponse(context, "post", requestAccessResponse)) {
            // The plural message is used when more than one app is selected. Otherwise
            // the singular one is shown.
            if (appAdapter?.selectedApps!!.size > 1) {
                ToastUtils.showToast(
                    context,
                    R.drawable.toast_smile,
                    R.color.success_toast_bg,
                    getString(R.string.common_zo_apps_request_success), 0
                )
            } else {
                ToastUtils.showToast(
                    context,
                    R.drawable.toast_smile,
                    R.color.success_toast_bg,
                    getString(R.string.android_zo_launcher_appRequest_success), 0
                )
            }
        } else {
            ToastUtils.showToast(
                context,
                R.drawable.toast_sad,
                R.color.error_container_color,
                getString(R.string.android_zo_launcher_appRequest_failure), 0
            )
        }
        // Closes the same way as the toolbar close button.
        if (!ZohoOneUtils.isTabletLayout(context) || activity is RequestAccessActivity) {
                activity?.finish()
        } else {
            dismiss()
        }
    }

    /**
     * The EmptyStateListener callbacks map onto the presenter's loading flag: the empty state
     * turns it on and removing the empty state turns it off.
     */
    override fun setEmptyState() {
        iRequestAccessViewPresenter?.setLoading(true)
    }

    override fun removeEmptyState() {
        iRequestAccessViewPresenter?.setLoading(false)
    }
}
