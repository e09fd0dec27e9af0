package com.zoho.zohoone.settings

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.admin.AdminRepository
import app.util3.PreferenceStore
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.zohoone.R
import com.zoho.zohoone.login.MainActivity
import com.zoho.zohoone.utils.AppticsHelper

/**
 * The settings page for closing the signed-in account (shown only when the sign-in SDK says the
 * account may be closed). Once confirmed, the account is signed out and removed from the device,
 * the local data is cleared and the sign-in screen starts a new task, as after a sign-out.
 */
class CloseAccountFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_close_account, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.close_account_button).setOnClickListener {
            AlertDialog.Builder(requireContext())
                .setMessage(R.string.android_zo_settings_close_account_confirm)
                .setNegativeButton(R.string.common_zo_cancel, null)
                .setPositiveButton(R.string.android_zo_settings_close_account) { _, _ -> closeAccount() }
                .show()
        }
    }

    private fun closeAccount() {
        AppticsHelper.logEventWithValue("CLOSE_ACCOUNT_CONFIRMED", "SETTINGS")
        view?.findViewById<View>(R.id.close_account_button)?.isEnabled = false
        IAMOAuth2SDK.a.a(requireContext()).logoutAndRemoveCurrentUser(object : IAMOAuth2SDK.OnLogoutListener {
            override fun onLogoutSuccess() {
                val context = context ?: return
                AdminRepository.getInstance().clearAll(context)
                PreferenceStore.putBoolean(context, "user_logged_in", false)
                val intent = Intent(context, MainActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
                activity?.finish()
            }

            override fun onLogoutFailed() {
                view?.findViewById<View>(R.id.close_account_button)?.isEnabled = true
            }
        })
    }

    companion object {
        @JvmStatic
        fun newInstance(): CloseAccountFragment = CloseAccountFragment()
    }
}
