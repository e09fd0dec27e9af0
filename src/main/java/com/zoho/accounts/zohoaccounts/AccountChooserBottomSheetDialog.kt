/*
 * Shows a bottom sheet listing cached accounts so the user can pick one, add another or open
 * account management, reporting outcomes to the AuthCallback given to newInstance. onViewCreated
 * wires the sdk, the list adapter and the buttons, then populateAccounts fills the shared accounts
 * list from the cache store and goes straight to login when it is empty. The userCancelled flag
 * starts true and each deliberate action clears it before dismissing, so onDismiss reports
 * user_cancelled only when the sheet closes some other way, including the dismiss in onPause.
 */
package com.zoho.accounts.zohoaccounts

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.auth.AuthCallback

class AccountChooserBottomSheetDialog : BottomSheetDialogFragment() {

    private var tokenCallback: AuthCallback? = null
    private var adapter: AccountsDialogListAdapter? = null
    private var accounts: ArrayList<UserData>? = null
    private var removingAccount: UserData? = null
    private lateinit var sdk: AccountManager2

    private var progressBar: ProgressBar? = null

    private var topBar: LinearLayout? = null
    private var rvRemoveAccount: RelativeLayout? = null
    private var myContext: Context? = null


    /**
     * Read in onDismiss to decide whether the callback receives user_cancelled.
     */
    private var userCancelled = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, StyleIds.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(LayoutIds.ssokit_account_chooser_bottom_sheet_dialog, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if(userCancelled) {
            tokenCallback?.onError(IAMErrorCodes.user_cancelled)
        }
    }

    override fun onPause() {
        super.onPause()
        // Any pause closes the sheet; unless an action already cleared userCancelled, this ends in
        // a user_cancelled report.
        dismissAllowingStateLoss()
    }

    override fun onViewCreated(dialogView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(dialogView, savedInstanceState)
        val ctx = requireContext()

        sdk = AccountManager2.getInstance(ctx)

        val dialog = getDialog() as BottomSheetDialog
        val behaviour = dialog.behavior
        // Opens fully expanded rather than at the collapsed peek height.
        behaviour.state = BottomSheetBehavior.STATE_EXPANDED

        val bottomBar = requireView().findViewById<LinearLayout>(R.id.fixed_bottom_bar)

        topBar = dialogView.findViewById<LinearLayout>(R.id.top_bar)
        // Keep the top bar clear of the fixed bottom bar once it has been measured
        bottomBar.post {
            val lp = CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            lp.setMargins(0,0,0, bottomBar.height)
            // Replaces the top bar's layout params outright, so only this bottom margin applies.
            topBar!!.layoutParams = lp
        }

        progressBar = dialogView.findViewById<ProgressBar>(R.id.pbProgress)
        rvRemoveAccount = dialogView.findViewById(R.id.remove_account_layout)

        // The same list instance is handed to the adapter; populateAccounts changes it in place
        // and then notifies.
        accounts = ArrayList<UserData>()
        adapter = AccountsDialogListAdapter(
            getContext(), accounts,
            object : AccountsDialogListAdapter.OnAccountClickedListener {
                override fun onAccountClicked(userData: UserData) {
                    // Cleared before dismissing so onDismiss does not also report a cancellation;
                    // the sign-in result goes to tokenCallback.
                    userCancelled = false
                    dismissAllowingStateLoss()
                    sdk.signInWithZuid(requireActivity(), userData.getZuid(), tokenCallback)
                }

                override fun onError(em: IAMErrorCodes) {
                    // The adapter's error is passed on as-is instead of being replaced by
                    // user_cancelled.
                    userCancelled = false
                    tokenCallback?.onError(em)
                    dismissAllowingStateLoss()
                }
            })

        val recyclerView = requireView().findViewById<RecyclerView>(R.id.rvAccountsList)
        recyclerView.layoutManager = LinearLayoutManager(getContext())
        recyclerView.adapter = adapter

        populateAccounts()

        val btnAdd = dialogView.findViewById<LinearLayout>(R.id.ll_sign_in_other_account)
        val btnManage = dialogView.findViewById<TextView>(R.id.tv_manage)
        val btnRemove = dialogView.findViewById<TextView>(R.id.remove_account)
        val btnCancel = dialogView.findViewById<TextView>(R.id.cancel_action)

        // Manage stays visible only when auto-redirect is on and the sdk reports multi-account
        // mode.
        if(SdkConfig.getInstance().isAutoRedirectFlag) {
            if(!sdk.isMultiAccount()) btnManage.visibility = View.GONE
        } else {
            btnManage.visibility = View.GONE
        }

        btnRemove.setOnClickListener {
            // LogoutListener2 has empty handlers, so success and failure lead to the same outcome
            // here.
            sdk.removeAccount(removingAccount!!, LogoutListener2())
        }

        btnCancel.setOnClickListener {
            // Switches back from the remove-account layout to the top bar.
            topBar!!.visibility = View.VISIBLE
            rvRemoveAccount!!.visibility = View.GONE
        }


        btnAdd.setOnClickListener {
            presentLoginScreen()
        }
        btnManage.setOnClickListener {
            // Cleared so leaving for the login intent's activity, which pauses and dismisses this
            // sheet, is not reported as a cancellation.
            userCancelled = false
            startActivity(sdk.getLoginIntent(activity))
        }
    }

    private fun populateAccounts() {
        progressBar!!.visibility = View.VISIBLE

        val accountManager = IAMOAuth2SDK.getInstance(activity)
        accountManager.reInitialize()

        // Clearing first keeps repeated calls from duplicating entries.
        accounts!!.clear()

        val store = CacheStore.getInstance(activity)
        accounts!!.addAll(store.getAccounts())

        // With no cached accounts the chooser is skipped for login, which also dismisses the
        // sheet; the adapter is still notified below.
        if (accounts!!.isEmpty()) {
            presentLoginScreen()
        }

        adapter?.notifyDataSetChanged()
        progressBar!!.visibility = View.GONE
    }

    private fun presentLoginScreen() {
        // Cleared first so the dismissal below does not report user_cancelled.
        userCancelled = false
        val activity = requireActivity()
        sdk.startLogin(activity)
        // A failing dismiss is logged with the activity kept by newInstance rather than thrown.
        try {
            dismissAllowingStateLoss()
        } catch (e: Exception) {
            ErrorReporter.logErrorWithContext(e, myContext)
        }
    }

    companion object {
        /**
         * Only the current account params go into the arguments bundle; the callback and activity
         * are kept in plain fields.
         */
        fun newInstance(activity: Activity?, callback: AuthCallback?): AccountChooserBottomSheetDialog {
            val args = Bundle()
            args.putSerializable("params", UrlBuilder.getCurrentAccountParams(activity))

            val frag = AccountChooserBottomSheetDialog()

            frag.tokenCallback = callback
            frag.arguments = args

            frag.myContext = activity

            return frag
        }
    }

    /**
     * Accepts both logout outcomes with no action.
     */
    class LogoutListener2 : IAMOAuth2SDK.OnLogoutListener {
        override fun onLogoutSuccess() {}
        override fun onLogoutFailed() {}
    }
}
