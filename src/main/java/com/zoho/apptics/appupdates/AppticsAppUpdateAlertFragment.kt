/*
 * Shows the update prompt as a dialog, built from the AppticsAppUpdateAlertData passed in the
 * arguments under "updateData". onCreateDialog chooses a theme and builds the dialog, using
 * setupDialogView to fill in the texts, hide buttons according to option and wire the clicks.
 * onStart then widens the window. Each click, and a cancel, reports a stat to AppticsInAppUpdates.
 * Apart from an update click when option is "3", each of these also fires the completion callback.
 */
package com.zoho.apptics.appupdates

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zoho.apptics.DebugLogger
import com.zoho.apptics.core.AppticsModule

class AppticsAppUpdateAlertFragment : DialogFragment() {

    /**
     * Read lazily on first use, so the arguments must already hold a parcel under "updateData" by
     * then. A missing bundle or entry throws.
     */
    private val updateData:AppticsAppUpdateAlertData by lazy {
        requireArguments().getParcelable<AppticsAppUpdateAlertData>("updateData")!!
    }

    private fun setupDialogView(inflater:LayoutInflater):View{
         val view = inflater.inflate(R.layout.version_alert, null, false)
        val updateButton = view.findViewById<TextView>(R.id.update)
        updateButton.setText(updateData.updateNowText)
        val ignore = view.findViewById<TextView>(R.id.ignore)
        ignore.setText(updateData.neverAgainText)
        val remindLater = view.findViewById<TextView>(R.id.remind_later)
        remindLater.setText(updateData.remindMeLaterText)
        view.findViewById<TextView>(R.id.version_alert_title).apply {
            text = updateData.featureTitle
        }
        view.findViewById<TextView>(R.id.version_alert_desc).apply {
            text = updateData.features
        }
        // With option "2" only the never-again button is hidden. With "3" remind-later is hidden
        // too, so update is the only button. Any other value shows all three.
        if (updateData.option == "2") {
            ignore.visibility = View.GONE
        } else if (updateData.option == "3") {
            ignore.visibility = View.GONE
            remindLater.visibility = View.GONE
        }


        updateButton.setOnClickListener(View.OnClickListener {
            AppticsInAppUpdates.sendStats(updateData.updateId,
                AppticsInAppUpdates.AppticsInAppUpdateStats.UPDATE_CLICKED)
            // An alertType of 2 starts the immediate in-app update. Any other value opens the
            // store, and openStore receives the whole updateData, customStoreUrl included.
            if(updateData.alertType == 2){
                AppticsInAppUpdates.launchImmediateUpdateFlow( requireActivity())
            }
            else {
                AppticsInAppUpdates.openStore(requireActivity(),updateData)
            }
            // With option "3" the dialog is not dismissed or popped and no completion callback
            // fires, so the prompt stays on screen after the click.
            if(updateData.option != "3") {
                dismiss()
                requireActivity().supportFragmentManager.popBackStack("appUpdateAlert", FragmentManager.POP_BACK_STACK_INCLUSIVE)
                AppticsInAppUpdates.callCompletionCallback()
            }
        })

        ignore.setOnClickListener(View.OnClickListener {
            dismiss()
            requireActivity().supportFragmentManager.popBackStack("appUpdateAlert",
                FragmentManager.POP_BACK_STACK_INCLUSIVE)
            // The ignore button marks the update ignored, while remind-later instead calls
            // updateRemindLaterStatus. Both then report their own stat.
            AppticsInAppUpdates.markUpdateIgnored()
            AppticsInAppUpdates.sendStats(updateData.updateId,
                                          AppticsInAppUpdates.AppticsInAppUpdateStats.IGNORE_CLICKED)
            AppticsInAppUpdates.callCompletionCallback()

        })

        remindLater.setOnClickListener(View.OnClickListener {
            dismiss()
            requireActivity().supportFragmentManager.popBackStack("appUpdateAlert",
                FragmentManager.POP_BACK_STACK_INCLUSIVE)
            AppticsInAppUpdates.updateRemindLaterStatus()
            AppticsInAppUpdates.sendStats(updateData.updateId,
                AppticsInAppUpdates.AppticsInAppUpdateStats.REMIND_LATER_CLICKED)
            AppticsInAppUpdates.callCompletionCallback()

        })
        return view

    }

    /**
     * A cancel, such as a back press, counts as ignoring: same state change, same IGNORE_CLICKED
     * stat and same callback. It does not pop the back stack.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        AppticsInAppUpdates.markUpdateIgnored()
        AppticsInAppUpdates.sendStats(updateData.updateId,
            AppticsInAppUpdates.AppticsInAppUpdateStats.IGNORE_CLICKED)
        AppticsInAppUpdates.callCompletionCallback()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A popupThemeRes of 0 means no theme was set, so the library's own popup style is used.
        val theme = AppticsModule.popupThemeRes.takeIf { it != 0 }?:R.style.AppticsInAppUpdatePopupTheme
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // Falls back to the AppCompat builder when the Material library is absent
        val builder: AlertDialog.Builder = try {
            MaterialAlertDialogBuilder(requireContext(), theme)
        } catch (e: NoClassDefFoundError) {
            DebugLogger.error("AppticsAppUpdate", e)
            AlertDialog.Builder(requireContext(), theme)
        }
        // The view is inflated through a wrapper with the same theme, so its styled attributes
        // resolve the same way as the dialog's.
        val wrappedContext = ContextThemeWrapper(requireContext(), theme)
        val inflater = LayoutInflater.from(wrappedContext)
        builder.setView(setupDialogView(inflater))
        return builder.create()
    }

    override fun onStart() {
        super.onStart()
        if(dialog != null && dialog!!.window != null) {
            // For example, a 1080 px wide screen gives a 972 px wide window, and its height wraps
            // the content.
            val width = (resources.displayMetrics.widthPixels * 0.90).toInt()
            dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }


}
