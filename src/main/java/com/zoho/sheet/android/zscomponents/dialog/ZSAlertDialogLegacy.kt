/*
 * Wraps a platform AlertDialog in a DialogFragment. Chainable setters store titles, messages and
 * button labels, either as strings or as string resource ids. show(activity, tag) then calls
 * buildDialog, which creates the AlertDialog once, and adds the fragment in a transaction;
 * onCreateDialog just returns that prebuilt dialog. Every setter must run before show, because
 * buildDialog reads the fields only once and onCreateDialog needs the lateinit alertDialog. Button
 * clicks and dismissal write a code into the shared ZSAlertDialogEvent and post it through
 * UiChannel, keyed by the hosting activity's taskId.
 */
package com.zoho.sheet.android.zscomponents.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.zoho.sheet.android.utils.ZSLogger
import com.zoho.sheet.android.viewer.R
import com.zoho.sheet.android.zscomponents.base.UiChannel

class ZSAlertDialogLegacy : DialogFragment() {
    lateinit var builder: AlertDialog.Builder
    private var contentView: View? = null
    private var title: String? = null
    private var message: String? = null
    private var positiveActionLabel: String? = null
    private var negativeActionLabel: String? = null
    private var neutralActionLabel: String? = null
    /**
     * -1 means no resource id was given; buildDialog then leaves the matching text as it is, which
     * may be null.
     */
    private var positiveresid:Int=-1
    private var negativeresid:Int=-1
    private var titleid:Int=-1
    private var messageid:Int=-1
    private var neutralresid:Int=-1
    /**
     * -1 keeps the theme's default; onStart applies any other value.
     */
    var positiveButtonColor = -1
    var negativeButtonColor = -1
    var neutralButtonColor = -1
    var alertWidth = -1
    var eventInstance: ZSAlertDialogEvent? = null
    var arrayItems: Array<String>? = null
    var alertClickListener: DialogInterface.OnClickListener? = null
    /**
     * When this is null, buildDialog preselects index 0.
     */
    var checkedItem: Int? = null
    /**
     * Only records the value. The builder itself is always made non-cancelable in buildDialog.
     */
    var cancelablePreference:Boolean = false
    /**
     * Attached to the dialog only once set through setOnKeyListener. This placeholder would dismiss
     * the dialog on any key event and consume it by returning true.
     */
    var keyclick = DialogInterface.OnKeyListener { di, i, event -> di.dismiss()
        true }
    private var keyListenerSet = false

    lateinit var alertDialog: AlertDialog

    /**
     * Returns the raw message resource id, or -1 if only a string message (or none) was set.
     */
    val messageResId: Int
        get() = messageid

    /**
     * Forwards to DialogFragment and keeps a copy of the flag for callers.
     */
    override fun setCancelable(cancelablePreference:Boolean){
        super.setCancelable(cancelablePreference)
        this.cancelablePreference = cancelablePreference
    }

    fun setContentView(contentView: View) {
        this.contentView = contentView
    }

    /**
     * A string label wins over a resource id. For example, after setPositiveActionLabel("OK") and
     * setPositiveActionLabel(R.string.x), the button reads "OK". The resolved text is written back
     * into the fields, so building again reuses it.
     */
    private fun buildDialog(context: Context) {
        builder = AlertDialog.Builder(context, R.style.AlertDialogCustom)
        positiveActionLabel = positiveActionLabel
                ?: if (positiveresid==-1) null else context.getString(positiveresid)
        negativeActionLabel = negativeActionLabel
                ?: if (negativeresid==-1) null else context.getString(negativeresid)
        neutralActionLabel = neutralActionLabel
                ?: if (neutralresid==-1) null else context.getString(neutralresid)
        message = message ?: if(messageid==-1) null else context.getString(messageid)
        title = title ?: if(titleid==-1) null else context.getString(titleid)
        if (title != null) {
            builder.setTitle(title)
        }
        // Gives the event a back-reference to this fragment before any click can post it.
        eventInstance?.dialogLegacy = this
        if (positiveActionLabel != null) {
            builder.setPositiveButton(positiveActionLabel) { di, _ ->
                di.dismiss()
                // Positive clicks post code 1; the negative and neutral handlers below post 0 and
                // 2. Each one dismisses first, then returns early so the null-event log runs only
                // when no event was set.
                eventInstance?.let {
                    // 1 = positive button
                    it.clickedButton = 1
                    ZSLogger.LOGD(TAG, "buildDialog posting positive event")
                    // activity!! throws if the fragment has been detached by the time the button
                    // is clicked.
                    UiChannel.postEvent(it, activity!!.taskId)
                    return@setPositiveButton
                }
                ZSLogger.LOGD(TAG, "buildDialog eventInstance == null for $tag")
            }
        }
        if (negativeActionLabel != null) {
            builder.setNegativeButton(negativeActionLabel) { di, _ ->
                di.dismiss()
                eventInstance?.let {
                    // 0 = negative button
                    it.clickedButton = 0
                    UiChannel.postEvent(it, activity!!.taskId)
                    return@setNegativeButton
                }
                ZSLogger.LOGD(TAG, "buildDialog eventInstance == null for $tag")
            }
        }
        if (neutralActionLabel != null) {
            builder.setNeutralButton(neutralActionLabel) { di: DialogInterface, _: Int ->
                di.dismiss()
                eventInstance?.let {
                    // 2 = neutral button
                    it.clickedButton = 2
                    UiChannel.postEvent(it, activity!!.taskId)
                    return@setNeutralButton
                }
                ZSLogger.LOGD(TAG, "buildDialog eventInstance == null for $tag")
            }
        }
        // Message and content view exclude each other. If both are set, neither is applied; if
        // neither is set, only the title, buttons or items show.
        if (contentView == null && message != null) {
            builder.setMessage(message)
        } else if (contentView != null && message == null) {
            builder.setView(contentView)
        }
        // Single-choice items are added only when setSingleChoiceItem supplied a listener.
        if (alertClickListener != null) {
            builder.setSingleChoiceItems(arrayItems, checkedItem ?: 0, alertClickListener)
        }
        builder.setCancelable(false)
        // The default keyclick is attached only after setOnKeyListener has flagged it.
        if (keyListenerSet) builder.setOnKeyListener(keyclick)
        // The dialog is created here, not in onCreateDialog, so the fragment always hands out this
        // one instance.
        alertDialog = builder.create()
        alertDialog.setOnDismissListener { ZSLogger.LOGD(TAG, "buildDialog dismiss called") }
        alertDialog.setOnCancelListener { ZSLogger.LOGD(TAG, "buildDialog cancel called") }
    }

    fun setNeutralActionLabel(label: String): ZSAlertDialogLegacy {
        neutralActionLabel = label
        return this
    }

    fun setNeutralActionLabel(@StringRes resId: Int): ZSAlertDialogLegacy {
        neutralresid=resId
        return this
    }

    fun setTitle(@StringRes title: Int): ZSAlertDialogLegacy {
        titleid = title
        return this

    }

    fun setMessage(@StringRes msgResId: Int): ZSAlertDialogLegacy {
        messageid=msgResId
        return this

    }

    fun setMessage(message: String?): ZSAlertDialogLegacy {
        this.message = message
        return this
    }

    fun setTitle(title: String?): ZSAlertDialogLegacy {
        this.title = title
        return this
    }

    fun setPositiveActionLabel(@StringRes positiveActionLabel: Int): ZSAlertDialogLegacy {
        positiveresid=positiveActionLabel
        return this
    }

    fun setPositiveActionLabel(positiveActionLabel: String?): ZSAlertDialogLegacy {
        this.positiveActionLabel = positiveActionLabel
        return this
    }

    fun setNegativeActionLabel(@StringRes negativeActionLabel: Int): ZSAlertDialogLegacy {
        negativeresid=negativeActionLabel
        return this
    }

    fun setNegativeActionLabel(negativeActionLabel: String?): ZSAlertDialogLegacy {
        this.negativeActionLabel = negativeActionLabel
        return this
    }

    fun setOnClickEventInstance(eventInstance: ZSAlertDialogEvent?): ZSAlertDialogLegacy {
        this.eventInstance = eventInstance
        return this
    }

    /**
     * Returns nothing, so it cannot be chained like the other setters.
     */
    fun setSingleChoiceItem(chararray: Array<String>, checkedItem: Int, alertClickListener: DialogInterface.OnClickListener) {
        arrayItems = chararray
        this.checkedItem = checkedItem
        this.alertClickListener = alertClickListener
    }

    fun setOnKeyListener(keyListener: DialogInterface.OnKeyListener): ZSAlertDialogLegacy {
        keyclick = keyListener
        keyListenerSet = true
        return this
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Retaining the instance keeps this fragment, and with it the built alertDialog, across
        // configuration changes.
        retainInstance = true
        return alertDialog
    }

    override fun onDestroyView() {
        // On a retained instance, clears the dialog's dismiss listener before the view is torn
        // down. This stops the dismiss that comes with teardown from reaching onDismiss.
        if (dialog != null && retainInstance) dialog!!.setOnDismissListener(null)
        super.onDestroyView()
    }

    /**
     * Posts code 3 on every dismissal that reaches the fragment, button clicks included.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        ZSLogger.LOGD(TAG, "onDismiss called")
        if (eventInstance != null) {
            eventInstance?.let {
                // 3 = dismissed
                it.clickedButton = 3
                UiChannel.postEvent(it, activity!!.taskId)
            }
        }
    }

    override fun onResume() {
        if (alertDialog != null && alertDialog.window != null) {
            // On screens flagged smallest_width_600dp, the width is set from alert_width and the
            // height wraps its content. Since onResume runs after onStart, this overrides any
            // alertWidth set there.
            if (context!!.resources.getBoolean(R.bool.smallest_width_600dp)) {
                alertDialog.window!!.setLayout(context!!.resources.getDimension(R.dimen.alert_width).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }
        super.onResume()
    }

    override fun onStart() {
        // super.onStart shows the dialog, so getButton can find the buttons only after this call.
        super.onStart()
        retainInstance = true
        val shownDialog = dialog as AlertDialog?
        val negativeB = shownDialog!!.getButton(DialogInterface.BUTTON_NEGATIVE)
        val positiveB = shownDialog.getButton(DialogInterface.BUTTON_POSITIVE)
        val neutralB = shownDialog.getButton(DialogInterface.BUTTON_NEUTRAL)
        // Each color is applied only when changed from -1. For example, positiveButtonColor =
        // 0xFF0000FF.toInt() recolors only the positive button.
        if (negativeButtonColor != -1) negativeB.setTextColor(negativeButtonColor)
        if (positiveButtonColor != -1) positiveB.setTextColor(positiveButtonColor)
        if (neutralButtonColor != -1) neutralB.setTextColor(neutralButtonColor)
        shownDialog.window
        if (alertWidth != -1) {
            shownDialog.window!!.setLayout(alertWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }


    override fun show(manager: FragmentManager, tag: String?) {
        // Ignores manager and uses the hosting activity instead; requireActivity throws if this
        // fragment is not yet attached.
        val activity = requireActivity() as AppCompatActivity
        show(activity, tag)
    }

    fun show(activity: AppCompatActivity, tag: String?) {

        // Builds the dialog before the transaction adds the fragment, so alertDialog is ready when
        // onCreateDialog runs.
        buildDialog(activity)
        val ft: FragmentTransaction = activity.supportFragmentManager.beginTransaction()
        ft.add(this, tag)
        // commit is asynchronous, so the fragment is added and the dialog shown only when the
        // transaction executes.
        ft.commit()


    }

    companion object {
        private const val TAG = "ZSAlertDialog"
    }
}
