/*
 * Reads two things from AdminRepository when the view is made: the app account whose name matches
 * the "app" argument, and the active users other than its owner. It lists those users, and a tap
 * keeps the chosen user and shows their name in the toolbar. Done sends the change, and the reply
 * comes back as a ChangeOwnerResponse event on the AppBus, so it is only received between onResume
 * and onPause.
 */
package com.zoho.zohoone.apps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.squareup.otto.Subscribe
import com.zoho.welvevel.admin.models.AppAccount
import com.zoho.welvevel.admin.models.User
import com.zoho.welvevel.admin.models.request.OwnerRequest
import com.zoho.welvevel.admin.models.response.ChangeOwnerResponse
import com.zoho.welvevel.admin.utils.Util
import com.zoho.zohoone.R
import com.zoho.zohoone.listener.FSUListClickListener
import com.zoho.zohoone.utils.ZohoOneUtils
import app.admin.AdminRepository
import app.ui.popup.ToastUtils
import net.AppBus

/**
 * Picks the new owner of the application named by the "app" argument among the org's active
 * users and sends the change. It closes through dismissListener inside a dialog, else finishes
 * its activity.
 */
class ChangeOwnerFragment : Fragment(), FSUListClickListener {

    /**
     * Set by a dialog host; while it is null, close finishes the hosting activity instead.
     */
    private var dismissListener: EditApplicationFragment.DismissListener? = null
    private var appAccount: AppAccount? = null
    /**
     * Same order as the adapter's rows, so a clicked position indexes it directly; empty when the
     * repository returns null.
     */
    private var users: List<User> = emptyList()
    private var selectedUser: User? = null

    fun setDismissListener(dismissListener: EditApplicationFragment.DismissListener?) {
        this.dismissListener = dismissListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_change_owner, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val appName = arguments?.getString("app")
        // With no account of that name, appAccount stays null: the filter then keeps every user
        // whose id is not null, and Done only closes.
        @Suppress("UNCHECKED_CAST")
        appAccount = (AdminRepository.getInstance().getAllAppAccounts2(requireContext()) as List<AppAccount>)
            .find { it.appName == appName }
        @Suppress("UNCHECKED_CAST")
        users = (AdminRepository.getInstance().getActiveUsers(requireContext()) as List<User>?)
            ?.filter { it.userId != appAccount?.ownerUserId } ?: emptyList()
        view.findViewById<TextView>(R.id.toolbar_title).text = getString(R.string.common_zo_applications_change_owner)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = UserListAdapter(requireContext(), users, this)
        view.findViewById<View>(R.id.iv_close).setOnClickListener { close() }
        view.findViewById<View>(R.id.done).setOnClickListener { changeOwner() }
    }

    override fun onResume() {
        super.onResume()
        AppBus.getBus().register(this)
    }

    override fun onPause() {
        super.onPause()
        AppBus.getBus().unregister(this)
    }

    override fun onFSULItemClicked(view: View, position: Int) {
        // Negative positions are ignored. The pick replaces the toolbar title, and picking again
        // just overwrites it.
        if (position < 0) return
        selectedUser = users[position]
        requireView().findViewById<TextView>(R.id.toolbar_title).text =
            ZohoOneUtils.capitalize(selectedUser?.fullName)
    }

    override fun onFSULItemLongClicked(view: View, position: Int): Boolean {
        return false
    }

    private fun changeOwner() {
        val user = selectedUser
        val account = appAccount
        // With nothing picked or no account, Done closes without sending.
        if (user == null || account == null) {
            close()
            return
        }
        // When the network check fails, nothing is sent and the screen stays open.
        if (ZohoOneUtils.checkNetworkAndNotify(context, requireView().findViewById(R.id.parent_layout))) {
            AdminRepository.getInstance().changeAppOwner(requireContext(), account.appId, OwnerRequest(user.zuid), "false")
        }
    }

    @Subscribe
    fun onChangeOwnerResponse(response: ChangeOwnerResponse) {
        // A reply that fails the default check leaves the screen open, so Done can be pressed
        // again.
        if (Util.processDefaultResponse(context, "put", response)) {
            ToastUtils.showToast(context, response.message)
            close()
        }
    }

    /**
     * Used both by the close icon and after a successful reply.
     */
    private fun close() {
        if (dismissListener != null) {
            dismissListener?.onDismiss()
        } else {
            activity?.finish()
        }
    }
}
