/*
 * Shows a confirmation dialog with an image, an optional heading, up to two optional descriptions
 * and a cancel and a done button, then reports the user's choice to listeners. The companion
 * factories fill both an argument Bundle and the instance fields. onCreate copies those fields
 * into an activity-scoped AlertViewModel, or copies them back from it when the fragment is
 * recreated, and onViewCreated builds the UI from the view model. Button taps and onCancel set a
 * shared flag and notify the instance listeners; onDismiss notifies the view model's listener only
 * when that flag is still false.
 */
package com.zoho.zohoone.groupdetail

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.zoho.zohoone.R
import com.zoho.zohoone.launcher.viewmodel.AlertViewModel
import com.zoho.zohoone.listener.AlertDialogClickListener

class NewAlertDialog : DialogFragment() {

    /**
     * These public fields are read only in onCreate, where they are pushed into or overwritten
     * from the view model, so changing them after onCreate does not change the shown UI.
     */
    var deleteContent: String? = null
    /**
     * Set by either button and by onCancel. It stays false when dismiss() comes from the Escape
     * handler or from outside the class, so onDismiss then reports a cancel.
     */
    private var isDialogActionClicked = false
    /**
     * Passed back to AlertDialogListenerWithId callbacks; it stays 0 when a factory without a
     * viewId built the dialog.
     */
    private var viewId = 0
    private var alertDialogClickListener: AlertDialogClickListener? = null
    private var alertDialogClickListenerWithId: AlertDialogListenerWithId? = null
    var drawableImage: Int = 0
    var description1: String? = null
    var description2: String? = null
    var cancelActionText: String? = null
    var doneActionText: String? = null
    /**
     * Obtained from requireActivity(), so every NewAlertDialog in the same activity reads and
     * writes this one instance.
     */
    private lateinit var sharedViewModel: AlertViewModel

    interface AlertDialogListenerWithId {
        fun onAlertDialogCancelClicked(viewId: Int)
        /**
         * The button argument receives the literal "Done" from the done click handler.
         */
        fun onAlertDialogDoneClicked(viewId: Int, button: String)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before the savedInstanceState branch and setListener, both of which read
        // sharedViewModel; reading the lateinit earlier would throw
        // UninitializedPropertyAccessException.
        sharedViewModel = ViewModelProvider(requireActivity()).get(AlertViewModel::class.java)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)

        // A non-null bundle means the framework recreated the fragment through the no-arg
        // constructor, so the factory-set fields are back at their defaults and are restored from
        // the view model. On first creation the fields are the source and are pushed into it.
        if (savedInstanceState != null) {
            viewId = sharedViewModel.viewId
            deleteContent = sharedViewModel.deleteContent
            drawableImage = sharedViewModel.drawableImage
            cancelActionText = sharedViewModel.cancelActionText
            doneActionText = sharedViewModel.doneActionText
            description1 = sharedViewModel.discription1
            description2 = sharedViewModel.discription2
        } else {
            sharedViewModel.viewId = viewId
            sharedViewModel.deleteContent = deleteContent
            sharedViewModel.drawableImage = drawableImage
            sharedViewModel.cancelActionText = cancelActionText
            sharedViewModel.doneActionText = doneActionText
            sharedViewModel.discription1 = description1
            sharedViewModel.discription2 = description2
        }
        // This runs last, once the view model is available, so a listener held by the view model
        // replaces one set earlier through setAlertDialogClickListener.
        setListener()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_delete_group_alert_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val deleteGroupAlertDialogBuilder = view.findViewById<TextView>(R.id.tv_warning_content)
        val discription1 = view.findViewById<TextView>(R.id.tv_warning_description)
        val discription2 = view.findViewById<TextView>(R.id.tv_warning_description_2)
        val cancelActionName = view.findViewById<TextView>(R.id.tv_cancel)
        val doneActionName = view.findViewById<TextView>(R.id.tv_done)
        val deleteGroupDialogImage = view.findViewById<ImageView>(R.id.iv_warning)

        // The value is re-read from the view model so that clicks report the id stored there,
        // whether the fragment is new or recreated.
        viewId = sharedViewModel.viewId
        deleteGroupAlertDialogBuilder.text = sharedViewModel.deleteContent
        deleteGroupDialogImage.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                sharedViewModel.drawableImage
            )
        )
        cancelActionName.text = sharedViewModel.cancelActionText
        doneActionName.text = sharedViewModel.doneActionText

        // The shown heading comes from the argument Bundle and replaces the view-model text
        // assigned above. The permission factories never set deleteContent, so for them the
        // heading stays GONE.
        if (sharedViewModel.deleteContent != null) {
            deleteGroupAlertDialogBuilder.visibility = View.VISIBLE
            deleteGroupAlertDialogBuilder.text = requireArguments().getString("delete_content_text")
        } else {
            deleteGroupAlertDialogBuilder.visibility = View.GONE
        }

        // Null descriptions use GONE so they take no space. For example, createDeleteDialog(...,
        // description1 = "x", description2 = null) shows only the first description line.
        if (sharedViewModel.discription1 != null) {
            discription1.visibility = View.VISIBLE
            discription1.text = sharedViewModel.discription1
        } else {
            discription1.visibility = View.GONE
        }


        if (sharedViewModel.discription2 != null) {
            discription2.visibility = View.VISIBLE
            discription2.text = sharedViewModel.discription2
        } else {
            discription2.visibility = View.GONE
        }



        // The flag is set before dismiss() so that the onDismiss which follows does not send a
        // second cancel. Both listener kinds are called, and either may be null.
        cancelActionName.setOnClickListener {
            isDialogActionClicked = true
            alertDialogClickListenerWithId?.onAlertDialogCancelClicked(viewId)
            alertDialogClickListener?.onAlertDialogCancelClicked()
            dismiss()
        }
        doneActionName.setOnClickListener {
            isDialogActionClicked = true
            // Both listeners receive the literal "Done", not doneActionText.
            alertDialogClickListener?.onAlertDialogDoneClicked("Done")
            alertDialogClickListenerWithId?.onAlertDialogDoneClicked(viewId, "Done")
            dismiss()
        }
        handleKeyBoardEvents()
    }

    /**
     * Escape on key down closes the dialog without setting the flag, so onDismiss reports a cancel
     * to the view model's listener. Other keys and key-up events return false and are not
     * consumed.
     */
    private fun handleKeyBoardEvents() {
        view?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ESCAPE && event.action == KeyEvent.ACTION_DOWN) {
                dismiss()
                return@setOnKeyListener true
            } else {
                return@setOnKeyListener false
            }
        }
    }

    /**
     * This runs when the dialog is cancelled, for example by the back key or an outside touch,
     * before onDismiss. Setting the flag here stops onDismiss from notifying a second time.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        isDialogActionClicked = true
        alertDialogClickListenerWithId?.onAlertDialogCancelClicked(viewId)
        alertDialogClickListener?.onAlertDialogCancelClicked()
    }

    /**
     * This overload is chosen by argument type. In onCreate, a non-null listener in the view model
     * replaces whatever was set here.
     */
    fun setAlertDialogClickListener(listener: AlertDialogClickListener) {
        this.alertDialogClickListener = listener
    }

    /**
     * This listener receives viewId with each callback and is not replaced from the view model.
     */
    fun setAlertDialogClickListener(listener: AlertDialogListenerWithId) {
        this.alertDialogClickListenerWithId = listener
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Dismissed without a button or cancel: notify the listener kept in the view model
        if (!isDialogActionClicked) {
            sharedViewModel.alertDialogClickListener?.onAlertDialogCancelClicked()
        }
    }

    companion object {
        /**
         * Builds a delete dialog whose viewId stays 0. Of the Bundle entries, only
         * delete_content_text is read back, in onViewCreated; the rest reach the UI through the
         * fields and the view model.
         */
        fun createDeleteDialog(
            drawableImage: Int,
            deleteContent: String,
            cancelActionText: String,
            doneActionText: String,
            description1: String?,
            description2: String?
        ): NewAlertDialog {
            val dialog = NewAlertDialog()
            val args = Bundle()
            args.putString("delete_content_text", deleteContent)
            args.putInt("drawable_image", drawableImage)
            args.putString("cancel_text", cancelActionText)
            args.putString("done_text", doneActionText)
            description1?.let {
                args.putString("description_1", it)
            }
            description2?.let {
                args.putString("description_2", it)
            }

            dialog.arguments = args
            dialog.deleteContent = deleteContent
            dialog.drawableImage = drawableImage
            dialog.cancelActionText = cancelActionText
            dialog.doneActionText = doneActionText
            dialog.description1 = description1
            dialog.description2 = description2

            return dialog
        }

        /**
         * Same as createDeleteDialog, but it also stores viewId in the field so that
         * AlertDialogListenerWithId callbacks receive it. The view_id Bundle entry is not read by
         * this class.
         */
        fun createDeleteDialogWithViewId(
            viewId: Int,
            drawableImage: Int,
            deleteContent: String,
            cancelActionText: String,
            doneActionText: String,
            description1: String?,
            description2: String?
        ): NewAlertDialog {
            val dialog = NewAlertDialog()
            val args = Bundle()
            args.putString("delete_content_text", deleteContent)
            args.putInt("drawable_image", drawableImage)
            args.putInt("view_id", viewId)
            args.putString("cancel_text", cancelActionText)
            args.putString("done_text", doneActionText)
            description1?.let {
                args.putString("description_1", it)
            }
            description2?.let {
                args.putString("description_2", it)
            }

            dialog.arguments = args
            dialog.viewId = viewId
            dialog.deleteContent = deleteContent
            dialog.drawableImage = drawableImage
            dialog.cancelActionText = cancelActionText
            dialog.doneActionText = doneActionText
            dialog.description1 = description1
            dialog.description2 = description2
            return dialog
        }

        /**
         * JvmStatic exposes these wrappers as static methods to Java callers. Note that this
         * wrapper and the factory take doneActionText before cancelActionText.
         */
        @JvmStatic
        fun getPermissionDialogInstance(
            drawableImage: Int,
            permissionContent: String,
            doneActionText: String,
            cancelActionText: String
        ): NewAlertDialog {
            return createPermissionDialog(
                drawableImage,
                permissionContent,
                doneActionText,
                cancelActionText
            )
        }

        /**
         * Delegates unchanged to createDeleteDialogWithViewId.
         */
        @JvmStatic
        fun newInstance(
            viewId: Int, drawableImage: Int,
            deleteContent: String,
            cancelActionText: String,
            doneActionText: String,
            description1: String?,
            description2: String?
        ): NewAlertDialog {
            return createDeleteDialogWithViewId(
                viewId,
                drawableImage,
                deleteContent,
                cancelActionText,
                doneActionText,
                description1,
                description2
            )
        }

        /**
         * Delegates unchanged to createDeleteDialog, so viewId stays 0.
         */
        @JvmStatic
        fun newInstance(
            drawableImage: Int,
            deleteContent: String,
            cancelActionText: String,
            doneActionText: String,
            description1: String?,
            description2: String?
        ): NewAlertDialog {
            return createDeleteDialog(
                drawableImage,
                deleteContent,
                cancelActionText,
                doneActionText,
                description1,
                description2
            )
        }

        /**
         * The message goes into description_1, and deleteContent is left null. As a result, the
         * heading is hidden and the message appears as the first description line.
         */
        fun createDialogWithViewId(
            viewId: Int,
            drawableImage: Int,
            permissionContent: String,
            doneActionText: String,
            cancelActionText: String
        ): NewAlertDialog {
            val dialog = NewAlertDialog()
            val args = Bundle()
            args.putString("description_1", permissionContent)
            args.putInt("drawable_image", drawableImage)
            args.putInt("view_id", viewId)
            args.putString("done_text", doneActionText)
            args.putString("cancel_text", cancelActionText)
            dialog.arguments = args

            dialog.viewId = viewId
            dialog.drawableImage = drawableImage
            dialog.cancelActionText = cancelActionText
            dialog.doneActionText = doneActionText
            dialog.description1 = permissionContent
            return dialog
        }

        /**
         * Same as createDialogWithViewId without a viewId, so callbacks report 0.
         */
        fun createPermissionDialog(
            drawableImage: Int,
            permissionContent: String,
            doneActionText: String,
            cancelActionText: String
        ): NewAlertDialog {
            val dialog = NewAlertDialog()
            val args = Bundle()
            args.putString("description_1", permissionContent)
            args.putInt("drawable_image", drawableImage)
            args.putString("cancel_text", cancelActionText)
            args.putString("done_text", doneActionText)
            dialog.arguments = args

            dialog.drawableImage = drawableImage
            dialog.cancelActionText = cancelActionText
            dialog.doneActionText = doneActionText
            dialog.description1 = permissionContent
            return dialog
        }
    }


    /**
     * This reads the lateinit sharedViewModel, so calling it before onCreate throws. It only
     * copies a non-null listener and leaves an existing one in place otherwise.
     */
    fun setListener() {
        if (sharedViewModel.alertDialogClickListener != null) {
            setAlertDialogClickListener(sharedViewModel.alertDialogClickListener!!)
        }
    }
}
