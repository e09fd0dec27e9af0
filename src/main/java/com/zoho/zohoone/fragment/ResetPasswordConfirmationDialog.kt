/*
 * Shows a dialog that asks for a password to confirm an action, with a header image, a title, an
 * optional description and a custom label on the action button. newInstance stores every display
 * value and the listener in plain fields. onResume then stretches the window to full width.
 * onViewCreated binds those fields to the views and wires both buttons to the
 * AlertDialogClickListener. Closing always reports a cancel, while confirming reports the typed
 * text only when the field is not empty.
 */
package com.zoho.zohoone.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import com.zoho.welvevel.admin.models.User
import com.zoho.zohoone.R
import com.zoho.zohoone.listener.AlertDialogClickListener
import com.zoho.zohoone.utils.AppUtils

class ResetPasswordConfirmationDialog : DialogFragment() {

    companion object {

        /**
         * Values are kept in fields, not in the arguments bundle, so the "user" JSON read in
         * onViewCreated has to be put into arguments by the caller separately; the tile parameter
         * becomes title.
         */
        fun newInstance(
            showUserImage: Boolean,
            drawable: Drawable?,
            tile: String,
            description: String?,
            actionButtonText: String?,
            alertDialogClickListener: AlertDialogClickListener
        ): ResetPasswordConfirmationDialog {
            val dialog = ResetPasswordConfirmationDialog()
            dialog.alertDialogClickListener = alertDialogClickListener
            dialog.title = tile
            dialog.description = description
            dialog.actionButtonText = actionButtonText
            dialog.drawable = drawable
            dialog.showUserImage = showUserImage
            return dialog
        }
    }
    private var showUserImage = false
    private var drawable: Drawable? = null
    private var alertDialogClickListener: AlertDialogClickListener? = null
    private var title: String? = null
    private var actionButtonText: String? = null
    private var description: String? = null
    private var user: User? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Window attributes can only be changed once the dialog exists; the window spans the full
     * width, wraps its height and gets a transparent background in place of its default one.
     */
    override fun onResume() {
        val window = dialog!!.window
        val layoutParams = window!!.attributes
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog!!.window?.attributes = layoutParams
        dialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        super.onResume()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_reset_password_confirmation_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val userImage = view.findViewById<ImageView>(R.id.iv_user_image)
        if (showUserImage){
           val arguments = arguments
            // If the "user" argument is missing, user stays null and loadImage is called with a
            // null name, user and zuid.
            arguments?.getString("user")?.let { user = Gson().fromJson(it, User::class.java) }
            AppUtils.loadImage(context,user?.firstName,user,userImage,user?.zuid,false)
        }
        else{
            // A null drawable clears the image view.
            userImage.setImageDrawable(drawable)
        }

        val note = view.findViewById<TextView>(R.id.tv_confirm_password_note)
        val desc = view.findViewById<TextView>(R.id.tv_confirm_password_description)
        note.text = title
        // With no description, the text from the layout is left unchanged.
        description?.let { desc.text = it }
        val closeButton = view.findViewById<ImageView>(R.id.close)
        val okButton = view.findViewById<Button>(R.id.confirm)
        val password = view.findViewById<TextInputEditText>(R.id.ed_password)

        okButton.text = actionButtonText
        // The close icon's id is passed with the cancel callback before the dialog closes.
        closeButton.setOnClickListener {
            alertDialogClickListener?.onAlertDialogCancelClicked(closeButton.id)
            dismiss()
        }
        okButton.setOnClickListener {
            // An empty field leaves the dialog open without any callback; otherwise the confirm
            // button's id and the entered text go to the listener.
            if(password.text.toString().isNotEmpty()) {
                alertDialogClickListener?.onAlertDialogDoneClicked(okButton.id,password.text.toString())
                dismiss()
            }
        }
    }
}
