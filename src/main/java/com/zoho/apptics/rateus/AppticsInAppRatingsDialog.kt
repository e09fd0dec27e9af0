/*
 * Builds the rate-us alert shown as a DialogFragment, with buttons that send the user to the
 * store, postpone the prompt, or open feedback. Each button handler dismisses the dialog and then
 * pops the back stack entry named appticsrateus, including that entry. Cancelling the dialog and
 * pressing the later button both report to AppticsInAppRatings.onUserCancelled.
 */
package com.zoho.apptics.rateus

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.zoho.apptics.feedback.AppticsFeedback
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 *  Dialog to show the user the rating pop-up with comments feedback module if available.
 */
class AppticsInAppRatingsDialog: DialogFragment() {

    /**
     * Runs when the user closes the dialog without pressing a button, e.g. by back press, and
     * records it the same way as choosing later.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        arguments?.getLong("criteriaid")
        AppticsInAppRatings.onUserCancelled()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        arguments?.getLong("criteriaid")
        // Theme is 0 when the arguments or the key are missing, which makes the builder fall back
        // to its default dialog theme.
        val theme = arguments?.getInt("theme") ?: 0
        // Falls back to the plain AppCompat builder when the other builder class is missing
        val builder = try {
            MaterialAlertDialogBuilder(requireActivity(), theme)
        } catch (ex: NoClassDefFoundError) {
            AlertDialog.Builder(requireActivity(), theme)
        }
        val ratingsAlertBuilder =
                builder.setTitle(getString(com.zoho.apptics.rateus.R.string.apptics_rate_us_title))
                        .setMessage(getString(com.zoho.apptics.rateus.R.string.apptics_rate_us_desc))
                        .setPositiveButton(
                                getString(com.zoho.apptics.rateus.R.string.apptics_rate_us_do_rate)
                        ) { dialog, id ->
                            val context = requireActivity()
                            AppticsInAppRatings.openStore(context)
                            dismiss()
                            // Pops the transaction named appticsrateus and everything above it, so
                            // no dialog entry stays on the back stack after it closes.
                            requireActivity().supportFragmentManager.popBackStack("appticsrateus",
                                FragmentManager.POP_BACK_STACK_INCLUSIVE)
                        }
                        .setNeutralButton(
                                getString(com.zoho.apptics.rateus.R.string.apptics_rate_us_later)
                        ) { dialog, id ->
                            AppticsInAppRatings.onUserCancelled()
                            // Dismisses before popping the back stack, in the same order as the
                            // other buttons.
                            dismiss()
                            requireActivity().supportFragmentManager.popBackStack("appticsrateus",
                                FragmentManager.POP_BACK_STACK_INCLUSIVE)
                        }


        // The feedback button is added only when the feedback module is available; otherwise the
        // dialog has just the rate and later buttons.
        if(AppticsInAppRatings.isAppticsFeedbackModuleAvailable) {
            ratingsAlertBuilder.setNegativeButton(
                    getString(com.zoho.apptics.rateus.R.string.apptics_rate_us_feedback)
            ) { dialog, id ->
                val context = requireActivity()
                AppticsFeedback.openFeedback(context, "2")
                dismiss()
                requireActivity().supportFragmentManager.popBackStack("appticsrateus",
                    FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
        }
        return ratingsAlertBuilder.create()
    }

}
