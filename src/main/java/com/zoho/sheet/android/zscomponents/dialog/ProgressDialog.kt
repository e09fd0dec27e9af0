/*
 * Shows a progress alert with an optional title and a description, built from an inflated layout.
 * Callers set the title, description and cancel flags with the setters before showing it, and
 * `onCreateDialog` reads those stored values once when it builds the dialog. `activity` must be
 * set before then, because it is the context for both the builder and the inflater. The instance
 * is retained, so the same dialog and its settings outlive the fragment's view. `onResume` resizes
 * the window on wide screens.
 */
package com.zoho.sheet.android.zscomponents.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.zoho.sheet.android.utils.gone
import com.zoho.sheet.android.utils.visible
import com.zoho.sheet.android.viewer.R
import com.zoho.sheet.android.zscomponents.textfield.RobotoMediumTextView
import com.zoho.sheet.android.zscomponents.textfield.RobotoTextView

class ProgressDialog:DialogFragment() {
    var dialog: AlertDialog? = null
    var builder: AlertDialog.Builder? = null
    /**
     * Stored because `onCreateDialog` applies it to the `AlertDialog`, not only to the fragment.
     */
    private var cancelablePreference:Boolean = false
    private var cancelOnTouchOutSide:Boolean = false
    /**
     * Context for the builder and inflater; `onCreateDialog` passes it as-is, so it must be set
     * beforehand.
     */
    var activity: Context? = null
    var title: RobotoMediumTextView? = null
    var description: RobotoTextView? = null
    var layout: LinearLayout? = null
    private var descriptionText:String?=null
    private var titleText:String?=null

     // Commits without state check so the dialog can be shown after onSaveInstanceState
     override fun show(manager:FragmentManager,tag:String?){
         val ft = manager.beginTransaction()
         ft.add(this,tag)
         ft.commitAllowingStateLoss()
     }


    /**
     * Only read in `onCreateDialog`, so calling it after the dialog is built changes nothing.
     */
    fun cancellableOnTouchOutside(doCancel:Boolean){
         cancelOnTouchOutSide = doCancel
     }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        builder = AlertDialog.Builder(activity,R.style.AlertDialogCustom)
        val view = LayoutInflater.from(activity).inflate(R.layout.zs_progress_dialog_layout,null,false)
        layout = view.findViewById<LinearLayout>(R.id.layout) as LinearLayout
        title = view.findViewById<RobotoMediumTextView>(R.id.titleTextView) as RobotoMediumTextView
        description = view.findViewById<RobotoTextView>(R.id.descriptionTextView) as RobotoTextView


        // Only a null title hides the view; an empty string still shows an empty title.
        if(titleText == null){
            title?.gone()
        }else{
            title?.visible()
            title!!.text = titleText
        }
        builder!!.setView(view)
        description?.text = descriptionText
        dialog = builder!!.create()
        dialog?.setCancelable(cancelablePreference)
        dialog?.setCanceledOnTouchOutside(cancelOnTouchOutSide)
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        // Retaining the instance keeps `dialog` and the stored texts across recreation;
        // `onDestroyView` relies on this flag.
        retainInstance = true
        return dialog!!
    }
    /**
     * Returns this so it can be chained with `setDescription` before `show`.
     */
    fun setTitle(title:String?): ProgressDialog {
        titleText = title
        return this
    }

    /**
     * Sets the fragment's flag and keeps the value for the dialog created later.
     */
    override fun setCancelable(cancelable: Boolean) {
        super.setCancelable(cancelable)
        cancelablePreference = cancelable
    }

    override fun onDestroyView() {
        // Clears the dismiss message of the retained dialog, so tearing down the view sends no
        // dismiss message.
        if (dialog != null && retainInstance) {
            dialog!!.setDismissMessage(null)
        }
        super.onDestroyView()
    }
    fun setDescription(description:String?): ProgressDialog {
        descriptionText = description
        return this
    }

    override fun onResume() {
        if(dialog?.window!=null){
            // When this boolean resource is true, the width becomes `alert_width` and the height
            // wraps content; otherwise the default size stays.
            if(requireContext().resources.getBoolean(R.bool.smallest_width_600dp)){
                dialog?.window?.setLayout(requireContext().resources.getDimension(R.dimen.alert_width).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }

        super.onResume()
    }

}
