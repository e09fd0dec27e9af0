/*
 * Builds a non-cancelable AlertDialog with up to two buttons inside a DialogFragment, configured
 * through chained setters called before show(). The title, message and labels come from either
 * strings or string resource ids; a string takes precedence, and ids are resolved in
 * onCreateDialog. Button clicks either fill in an event object that is posted on UiChannel with
 * the activity's task id, or go to plain click listeners when no event is set. onResume widens the
 * window on large screens, and onStart recolours the buttons.
 */
package com.zoho.sheet.android.zscomponents.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.zoho.sheet.android.utils.ZSLogger
import com.zoho.sheet.android.viewer.R
import com.zoho.sheet.android.zscomponents.base.UiChannel

class ConfirmationDialog : DialogFragment() {

    private var message: String? = null
    private var negativeActionLabel: String? = null
    private var positiveActionLabel: String? = null
    private var title: String? = null
    /**
     * The default listeners only dismiss, and they are used only when no event instance is set;
     * passing null to a deprecated setter drops that button entirely.
     */
    private var negativeClick: DialogInterface.OnClickListener? = DialogInterface.OnClickListener { dialog, which ->
        dialog.dismiss()
    }
    /**
     * This default dismisses and consumes every key, but a key listener is attached only after
     * setOnKeyListener has replaced it and set keyListenerSet.
     */
    private var keyclick: DialogInterface.OnKeyListener = DialogInterface.OnKeyListener { dialog, keyCode, event ->
        dialog.dismiss()
        true
    }
    private var keyListenerSet = false
    private var positiveClick: DialogInterface.OnClickListener? = DialogInterface.OnClickListener { dialog, which ->
        dialog.dismiss()
    }
    private lateinit var builder: AlertDialog.Builder
    var eventInstance: ConfirmationDialogEvent? = null
    lateinit var dialog: AlertDialog
    /**
     * A value of -1 means no resource id was given; onCreateDialog reads an id only when the
     * matching string field is still null.
     */
    private var positiveresid = -1
    private var negativeresid = -1
    private var titleid = -1
    private var messageid = -1
    /**
     * When the instance is retained, this clears the dismiss listener first, so tearing down the
     * dialog along with the view is not reported to the fragment as a dismissal.
     */
    override fun onDestroyView() {
        if (getDialog() != null && retainInstance)
            getDialog()!!.setOnDismissListener(null)
        super.onDestroyView()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        retainInstance = true
        // If no label string is set and positiveresid names a string resource, the label becomes
        // that resource's text; if a string is set, the id is ignored; if neither is set, the
        // label stays null and no positive button is added.
        positiveActionLabel = positiveActionLabel ?: if (positiveresid == -1) null else context!!.getString(positiveresid)

        negativeActionLabel = negativeActionLabel ?: if (negativeresid == -1) null else context!!.getString(negativeresid)

        message = message ?: if (messageid == -1) null else context!!.getString(messageid)

        title = title ?: if (titleid == -1) null else context!!.getString(titleid)

        builder = AlertDialog.Builder(activity, R.style.AlertDialogCustom)
        title?.let {
            builder.setTitle(title)
        }
        // With an event instance set, button clicks are posted to the UI channel
        if (eventInstance != null) {
            if (positiveActionLabel != null) {
                builder.setPositiveButton(positiveActionLabel) { dialog, which ->
                    dialog.dismiss()
                    // The same event object is reused for every click, and its dialog and
                    // clickedButton fields are overwritten before each post.
                    eventInstance!!.let {
                        it.dialog = dialog
                        it.clickedButton = ConfirmationDialogEvent.POSITIVE
                        UiChannel.postEvent(it, activity!!.taskId)
                    }
                }
            }
            if (negativeActionLabel != null) {
                builder.setNegativeButton(negativeActionLabel) { dialog, which ->
                    dialog.dismiss()
                    eventInstance!!.let {
                        it.dialog = dialog
                        it.clickedButton = ConfirmationDialogEvent.NEGATIVE
                        UiChannel.postEvent(it, activity!!.taskId)
                    }
                }
            }
        } else {
            // Without an event instance, a button appears only when both its label and its
            // listener are non-null.
            if (positiveActionLabel != null && positiveClick != null) {
                ZSLogger.LOGD("ConfirmationDialog", "onCreateDialog positiveClick")
                builder.setPositiveButton(positiveActionLabel, positiveClick)
            }
            if (negativeActionLabel != null && negativeClick != null) {
                ZSLogger.LOGD("ConfirmationDialog", "onCreateDialog negativeClick")
                builder.setNegativeButton(negativeActionLabel, negativeClick)

            }
        }

        builder.setMessage(message)
        // Both the builder and the fragment are made non-cancelable, so back presses and outside
        // touches do not close the dialog; only the buttons or a supplied key listener do.
        builder.setCancelable(false)
        isCancelable = false
        if (keyListenerSet) builder.setOnKeyListener(keyclick)

        // The built dialog is kept in a field so onResume can resize its window.
        dialog = builder.create()
        return dialog
    }

    override fun onResume() {
        if (dialog != null) {
            dialog.window?.run {
                // On screens flagged by smallest_width_600dp, the width is fixed to alert_width
                // and the height wraps the content.
                if (this@ConfirmationDialog.context!!.resources.getBoolean(R.bool.smallest_width_600dp)) {
                    setLayout(this@ConfirmationDialog.context!!.resources.getDimension(R.dimen.alert_width).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
                }
            }
        }
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        retainInstance = true
        // The buttons exist only once the dialog has been shown, which is why they are coloured
        // here, after super.onStart().
        val dialog = getDialog() as AlertDialog?
        val negativeButton = dialog!!.getButton(DialogInterface.BUTTON_NEGATIVE)
        negativeButton.setTextColor(ContextCompat.getColor(activity!!, R.color.text_input_dialog_negative_button_text_color))
        val positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        positiveButton.setTextColor(ContextCompat.getColor(activity!!, R.color.zs_green))
    }

    /**
     * Once an event instance is set, it takes precedence over any listeners given through the
     * deprecated setters.
     */
    fun setOnClickEventInstance(eventInstance: ConfirmationDialogEvent?): ConfirmationDialog {
        this.eventInstance = eventInstance
        return this
    }

    fun setMessage(message: String?): ConfirmationDialog {
        this.message = message
        return this
    }

    fun setNegativeActionLabel(negativeActionLabel: String?): ConfirmationDialog {
        this.negativeActionLabel = negativeActionLabel
        return this
    }

    @Deprecated("Use setOnClickEventInstance()")
    fun setNegativeActionListener( action: DialogInterface.OnClickListener?): ConfirmationDialog {
        this.negativeClick = action
        return this
    }

    fun setOnKeyListener( keyListener: DialogInterface.OnKeyListener): ConfirmationDialog {
        this.keyclick = keyListener
        this.keyListenerSet = true
        return this
    }

    fun setPositiveActionLabel(positiveActionLabel: String?): ConfirmationDialog {
        this.positiveActionLabel = positiveActionLabel
        return this
    }

    @Deprecated("Use setOnClickEventInstance()")
    fun setPositiveActionListener( action: DialogInterface.OnClickListener?): ConfirmationDialog {
        this.positiveClick = action
        return this
    }

    fun setTitle(title: String?): ConfirmationDialog {
        this.title = title
        return this
    }

    /**
     * commit only schedules the add, so the dialog appears after this method returns, when the
     * transaction runs.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commit()
    }

    /**
     * The resource-id setters only store the id; it is resolved in onCreateDialog and loses to any
     * string set through the String overload.
     */
    fun setMessage(@StringRes msgResId: Int): ConfirmationDialog {
        messageid = msgResId
        return this
    }

    fun setNegativeActionLabel(@StringRes negativeActionLabel: Int): ConfirmationDialog {
        negativeresid = negativeActionLabel
        return this
    }

    fun setPositiveActionLabel(@StringRes positiveActionLabel: Int): ConfirmationDialog {
        positiveresid = positiveActionLabel
        return this
    }

    fun setTitle(@StringRes title: Int): ConfirmationDialog {
        titleid = title
        return this
    }

}
