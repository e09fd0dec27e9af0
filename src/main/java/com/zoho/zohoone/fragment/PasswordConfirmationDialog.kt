/*
 * Asks the user for a password before an action and reports the result through an
 * AlertDialogClickListener. Callers build it with create, which stores the title, texts, button
 * label, image and listener on the new instance. onViewCreated then binds those values to the
 * layout and wires the controls. Confirming with a non-empty password passes the text to
 * onAlertDialogDoneClicked, while the close icon and the Escape key call
 * onAlertDialogCancelClicked, and every path then dismisses. onResume sizes the window for tablet
 * or phone layouts.
 */
package com.zoho.zohoone.fragment

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import app.ui.popup.ToastUtils
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.zoho.welvevel.admin.models.User
import com.zoho.zohoone.R
import com.zoho.zohoone.listener.AlertDialogClickListener
import com.zoho.zohoone.utils.ZohoOneUtils

class PasswordConfirmationDialog : DialogFragment() {

    private var alertDialogClickListener: AlertDialogClickListener? = null
    private var title: String? = null
    private var description: String? = null
    private var actionButtonText: String? = null
    private var drawable: Drawable? = null
    private var user: User? = null
    /**
     * Chooses the image source: when true the photo is loaded for the user read from arguments,
     * otherwise the drawable given to create is shown.
     */
    private var showUserImage:Boolean = false

    companion object {
        /**
         * Values are set as plain fields on the new instance, not in its arguments bundle. The
         * only value read from arguments is the user JSON under the key "user", and the tile
         * parameter becomes the dialog title.
         */
        fun create(
            showUserImage: Boolean,
            drawable: Drawable?,
            tile: String,
            description: String?,
            actionButtonText: String?,
            alertDialogClickListener: AlertDialogClickListener
        ): PasswordConfirmationDialog {

            return PasswordConfirmationDialog().apply {
                this.alertDialogClickListener = alertDialogClickListener
                this.title = tile
                this.description = description
                this.actionButtonText = actionButtonText
                this.drawable = drawable
                this.showUserImage = showUserImage
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_reset_password_confirmation_dialog, container, false)
    }

    override fun onResume() {
        // Runs before super.onResume so the window attributes are in place when the dialog shows.
        // Tablets get content width and phones the full screen width. The transparent background
        // leaves only the inflated layout's own background visible.
        dialog!!.window!!.let {
            val params = it.attributes
           if (ZohoOneUtils.isTabletLayout(context)){
               params.width = WindowManager.LayoutParams.WRAP_CONTENT

           }else{
               params.width = WindowManager.LayoutParams.MATCH_PARENT
           }
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            dialog!!.window?.attributes = params
            dialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val ivUserImage = view.findViewById<ImageView>(R.id.iv_user_image)
        if(showUserImage) {
            // The "user" argument is parsed from JSON with Gson. If it is absent, user stays null,
            // and loadUserImage receives null for the display name, the user and the zuid.
            arguments?.getString("user")?.let { user = Gson().fromJson(it, User::class.java) }
            val displayName = user?.displayName
            ZohoOneUtils.loadUserImage(
                context, displayName,
                user, ivUserImage, user?.zuid, false
            )
        }
        else {
            ivUserImage.setImageDrawable(drawable)
        }
        var tvConfirmPasswordDes = view.findViewById<TextView>(R.id.tv_confirm_password_note)
        var tvConfirmPasswordDescription = view.findViewById<TextView>(R.id.tv_confirm_password_description)
        var passwordTvLayout=view.findViewById<TextInputLayout>(R.id.tv_password)
        // The hint and its colour are set in code, so they override any hint given in the layout
        // XML.
        passwordTvLayout.hint=context?.getString(R.string.common_zo_enter_your_password)
        passwordTvLayout.setHintTextColor(ColorStateList.valueOf(resources.getColor(R.color.on_surface_color)))
        // The title is assigned even when it is null.
        tvConfirmPasswordDes.text = title

        // The description view is only ever made visible here. With a null description it keeps
        // whatever visibility the layout declares.
        if(description != null) {
            tvConfirmPasswordDescription.visibility = View.VISIBLE
            tvConfirmPasswordDescription.text = description
        }

        val close = view.findViewById<ImageView>(R.id.close)
        val confirmTextView = view.findViewById<Button>(R.id.confirm)
        val edPassword = view.findViewById<TextInputEditText>(R.id.ed_password)

        confirmTextView.text = actionButtonText

        close.setOnClickListener {
            dismissDialog()
        }

        confirmTextView.setOnClickListener {
            // No trim is applied, so a password made only of spaces counts as non-empty and is
            // passed on unchanged. This path calls only the done callback, never the cancel one.
            if(edPassword.text.toString().isNotEmpty()){
                alertDialogClickListener?.onAlertDialogDoneClicked(edPassword.text.toString())
                dismiss()
            }else {
                // An empty field leaves the dialog open and shows an error toast that reuses the
                // hint string.
                ToastUtils.show(context,R.drawable.toast_sad,R.color.error_container_color,context!!.getString(R.string.common_zo_enter_your_password),Toast.LENGTH_SHORT)
            }
        }

        handleKeyBoardEvents()
    }

    /**
     * Shared by the close icon and the Escape key, so both report a cancel to the listener before
     * dismissing.
     */
    private fun dismissDialog() {
        alertDialogClickListener?.onAlertDialogCancelClicked()
        dismiss();
    }

    // Dismisses the dialog when the Escape key is pressed.
    private fun handleKeyBoardEvents() {
        // Matching only ACTION_DOWN means one Escape press triggers a single dismissal. Returning
        // true consumes that event, and every other key returns false so normal handling
        // continues.
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ESCAPE && event.action == KeyEvent.ACTION_DOWN) {
                dismissDialog()
                true
            } else false
        }
    }

}
