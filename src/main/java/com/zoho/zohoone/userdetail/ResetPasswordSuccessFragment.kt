/*
 * Displays a freshly reset password with copy and share actions, then finishes the host activity
 * once the password is handed off. The factory methods set the user or user list, the reset
 * request and the listener straight onto fields, so resetPasswordRequest must be set before
 * onViewCreated force-unwraps it. onViewCreated binds the password and buttons, swaps the
 * mobile-session notice when API sessions were kept, and installs an Escape handler. Copy, share,
 * close and Escape all end in dismissSuccessPage.
 */
package com.zoho.zohoone.userdetail

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProviders
import app.ui.popup.ToastUtils
import com.zoho.welvevel.admin.models.ResetPasswordRequest
import com.zoho.welvevel.admin.models.User
import com.zoho.zohoone.R
import com.zoho.zohoone.addmember.MemberAddFragment
import com.zoho.zohoone.fragment.ResetPasswordViewModel
import com.zoho.zohoone.utils.AppticsHelper
import java.util.ArrayList

class ResetPasswordSuccessFragment : DialogFragment() {
    private var user: User? = null
    var selectedUsers: ArrayList<com.zoho.welvevel.admin.models.User> = ArrayList()
    lateinit var resetPasswordViewModel: ResetPasswordViewModel
    var dismissListener: MemberAddFragment.DismissListener? = null
    var resetPasswordRequest: ResetPasswordRequest? = null
    var imageView: ImageView? = null

    companion object {
        @JvmStatic
        fun newInstance(user: User?, resetPasswordRequest: ResetPasswordRequest, listener: MemberAddFragment.DismissListener?): ResetPasswordSuccessFragment {
            val fragment = ResetPasswordSuccessFragment()
            fragment.user = user
            fragment.resetPasswordRequest = resetPasswordRequest
            fragment.dismissListener = listener
            return fragment
        }
        fun newInstance(selectedUsers: ArrayList<User> , resetPasswordRequest: ResetPasswordRequest, listener: MemberAddFragment.DismissListener?): ResetPasswordSuccessFragment {
            val fragment = ResetPasswordSuccessFragment()
            fragment.selectedUsers = selectedUsers
            fragment.resetPasswordRequest = resetPasswordRequest
            fragment.dismissListener = listener
            return fragment
        }

    }

    /**
     * Finishes the whole host activity rather than dismissing this fragment, so the activity's
     * slide-down exit animation plays.
     */
    private fun dismissSuccessPage() {
        activity?.finish()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
      return inflater.inflate(R.layout.activity_reset_password_success, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Sets the dialog's window animation style; the ?. chain makes this do nothing when there
        // is no dialog window.
        dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppticsHelper.logEventWithValue("RESET_PASSWORD_SUCCESS_FRAGMENT_VIEWED","RESET_PASSWORD")
        resetPasswordViewModel = ViewModelProviders.of(this)[ResetPasswordViewModel::class.java]
        view.findViewById<ImageView>(R.id.close).setOnClickListener {
            dismissSuccessPage()
        }
        // Runs here because showSuccessLayout finds its views through the fragment's view, which
        // only exists from this callback on. Throws if the request or its nested password data is
        // missing.
        showSuccessLayout(resetPasswordRequest!!.getResetPassword()!!.password)

        val mobileSessionIcon = view.findViewById<ImageView>(R.id.mobile_session)
        val mobileSessionDes = view.findViewById<TextView>(R.id.mobile_session_des)
        resetPasswordRequest?.let {
            // The icon and text are replaced only when sessions were not cleared; otherwise the
            // layout's defaults stay.
            if (!it.resetPassword.isClearApiSession) {
                mobileSessionIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.mobile_session_not_cleared_icon))
                mobileSessionDes.text = ContextCompat.getString(requireContext(), R.string.common_zo_reset_password_active_mobile_session_not_cleared)
            }
        }
        handleKeyboardEvents()
    }

    private fun handleKeyboardEvents() {
        // Acts only on the Escape key-down, so dismissal runs once per press. Every other event
        // returns false and is left unhandled here.
        view?.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ESCAPE && event.action == KeyEvent.ACTION_DOWN) {
                dismissSuccessPage()
                true
            } else {
                false
            }
        }
    }


    fun copy(userPassword: String) {
        val clipBoardManager = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("password", userPassword)
        clipBoardManager.setPrimaryClip(clip)
        ToastUtils.showToast(context, R.drawable.toast_smile, R.color.success_toast_bg, getString(R.string.common_zo_copied_to_clipboard), Toast.LENGTH_SHORT)
        // The screen closes right after the copied-to-clipboard toast is shown.
        dismissSuccessPage()

    }

    fun share(userPassword: String?) {
        // A null password does nothing: no chooser opens and the screen stays.
        if (userPassword != null) {
            val string = userPassword
            val sendIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                type = "text/plain"
                // The password is the format argument of the message resource, so the shared text
                // is that template with the password inserted.
                putExtra(Intent.EXTRA_TEXT, getString(R.string.common_zo_user_reset_password_msg, string))
            }
             // The page finishes right after launching the chooser and does not wait for the share
             // to complete.
             startActivity(Intent.createChooser(sendIntent, getString(R.string.android_zo_share_the_password)))
            dismissSuccessPage()
        }
    }

    fun showSuccessLayout(password: String) {
        view?.findViewById<TextView>(R.id.tv_new_password)?.text = password
        view?.findViewById<TextView>(R.id.copy)?.setOnClickListener {
            // Each click logs its analytics event before acting, so the event is recorded whatever
            // copy or share then does.
            AppticsHelper.logEventWithValue("RESET_PASSWORD_SUCCESS_SCREEN_COPY_CLICKED","RESET_PASSWORD")
            copy(password) }
        view?.findViewById<TextView>(R.id.share)?.setOnClickListener {
            AppticsHelper.logEventWithValue("RESET_PASSWORD_SUCCESS_SCREEN_SHARE_CLICKED","RESET_PASSWORD")
            share(password) }
    }



}
