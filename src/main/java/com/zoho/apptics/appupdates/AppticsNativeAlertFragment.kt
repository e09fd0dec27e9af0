package com.zoho.apptics.appupdates

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * AppticsNativeAlertFragment is the class which helps to display an alert with the data provided
 * by [AppticsInAppUpdates].
 */
class AppticsNativeAlertFragment : DialogFragment() {

    /**
     * Throws if the fragment was created without a parcelable under "updateData"; first read in
     * onCreateDialog.
     */
    val updateData by lazy {
        requireArguments().getParcelable<AppticsAppUpdateAlertData>(
            "updateData"
        )!!
    }

    /**
     * Only reached when the dialog is cancelable: option "1" or an unrecognised option, since "2"
     * and "3" turn cancelling off below.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)

        /**
         * Mark update ignored
         * Used when user presses back button or touches outside of dialog
         */
        AppticsInAppUpdates.markUpdateIgnored()

        /**
         * send notification ignore stat
         * Used when user presses back button or touches outside of dialog
         */
        AppticsInAppUpdates.sendStats(
            updateData.updateId,
            AppticsInAppUpdates.AppticsInAppUpdateStats.IGNORE_CLICKED
        )

        //call completion callback
        AppticsInAppUpdates.callCompletionCallback()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Prefer the styled builder; fall back to the plain AlertDialog builder
        // when its class is not available at runtime.
        val builder = try {
            // NoClassDefFoundError is an Error, not an Exception, so it must be caught by name for
            // the fallback to work.
            MaterialAlertDialogBuilder(requireActivity())
        } catch (noClassErx: NoClassDefFoundError) {
            AlertDialog.Builder(requireActivity())
        }.setTitle(updateData.featureTitle)
            .setMessage(updateData.features)
            .setPositiveButton(updateData.updateNowText) { _, _ ->

                val activity = requireActivity()
                // This handler only runs until onResume replaces the button's listener; keep both
                // in step.
                AppticsInAppUpdates.openStore(activity, updateData)
                AppticsInAppUpdates.sendStats(
                    updateData.updateId,
                    AppticsInAppUpdates.AppticsInAppUpdateStats.UPDATE_CLICKED
                )
                //call completion callback
                AppticsInAppUpdates.callCompletionCallback()

                //if no mandatory option
                if (updateData.option != "3") {
                    //dismiss fragment
                    dismiss()
                }
            }

        // Remind later update: show positive and negative buttons
        if (updateData.option == "2") {
            builder.setNegativeButton(updateData.remindMeLaterText) { _, _ ->
                //update remind me later status
                AppticsInAppUpdates.updateRemindLaterStatus()
                AppticsInAppUpdates.sendStats(
                    updateData.updateId,
                    AppticsInAppUpdates.AppticsInAppUpdateStats.REMIND_LATER_CLICKED
                )

                //call completion callback
                AppticsInAppUpdates.callCompletionCallback()
                dismiss()
            }
        }
        //else if optional update, show positive, negative and neutral buttons
        else if (updateData.option == "1") {
            builder.setNegativeButton(updateData.remindMeLaterText) { _, _ ->
                //update remind me later status
                AppticsInAppUpdates.updateRemindLaterStatus()
                AppticsInAppUpdates.sendStats(
                    updateData.updateId,
                    AppticsInAppUpdates.AppticsInAppUpdateStats.REMIND_LATER_CLICKED
                )

                //call completion callback
                AppticsInAppUpdates.callCompletionCallback()
                dismiss()
            }
            // Only the optional update ("1") offers a permanent ignore; any option other than "1",
            // "2" or "3" shows the positive button alone.
            builder.setNeutralButton(updateData.neverAgainText) { _, _ ->
                //Mark update as ignored
                AppticsInAppUpdates.markUpdateIgnored()
                AppticsInAppUpdates.sendStats(
                    updateData.updateId,
                    AppticsInAppUpdates.AppticsInAppUpdateStats.IGNORE_CLICKED
                )

                //call completion callback
                AppticsInAppUpdates.callCompletionCallback()
                dismiss()
            }
        }

        //if mandatory or Remindme later, make dialog non cancelable
        if (updateData.option == "3" || updateData.option == "2") {
            // Back press and outside touches then no longer cancel, so onCancel never records an
            // ignore for these options.
            setCancelable(false)
        }

        return builder.create()
    }

    // Manually get the instance of the shown alert button and set a click listener.
    override fun onResume() {
        super.onResume()
        // Replacing the positive button's click listener bypasses AlertDialog's automatic dismiss
        // after a click, so a mandatory update (option "3") stays on screen after opening the
        // store.
        val alertDialog = dialog as AlertDialog?

        alertDialog?.getButton(DialogInterface.BUTTON_POSITIVE)?.setOnClickListener {
            val activity = requireActivity()
            AppticsInAppUpdates.openStore(activity, updateData)
            //send stat on update now clicked
            AppticsInAppUpdates.sendStats(
                updateData.updateId,
                AppticsInAppUpdates.AppticsInAppUpdateStats.UPDATE_CLICKED
            )
            //call completion callback
            AppticsInAppUpdates.callCompletionCallback()
            //if not mandatory then dismiss
            if (updateData.option != "3") {
                // Dismissing here is required because the stock auto-dismiss no longer runs.
                alertDialog.dismiss()
            }
        }
    }
}
