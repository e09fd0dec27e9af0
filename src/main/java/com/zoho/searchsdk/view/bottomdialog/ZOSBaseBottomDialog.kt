/*
 * Hosts several action screens in one bottom sheet. onCreateDialog builds a BottomSheetDialog on
 * the shared base layout, reads the integer "dialog_name" argument to pick a screen, and commits
 * that screen as a child fragment into the layout's parent container. The sheet is sized from a
 * dimension resource, pinned to the top and forced fully open each time it appears. An absent or
 * unrecognised id shows an error toast and cancels the dialog. Only the Zendesk screen receives
 * arguments, copied from this fragment's own.
 */
package com.zoho.searchsdk.view.bottomdialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.searchsdk.R
import com.zoho.searchsdk.view.ResultActionDialog
import com.zoho.searchsdk.view.ZOSBottomSheetDialogFragment

open class ZOSBaseBottomDialog : ZOSBottomSheetDialogFragment() {

    /**
     * Stays 0 when "dialog_name" is missing, which sends the when into its error branch.
     */
    private var actionDialogId: Int = 0
    /**
     * Assigned only inside onCreateDialog when a context is attached, and returned from there as
     * this fragment's dialog.
     */
    private lateinit var bottomSheetDialog:BottomSheetDialog

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Everything below, including the call to show, is skipped when the fragment has no
        // context.
        context?.let {attachedContext->
            bottomSheetDialog = BottomSheetDialog(attachedContext)
            if (arguments != null && arguments?.containsKey("dialog_name") == true) {
                actionDialogId = arguments!!.getInt("dialog_name")
            }
            // Inflated without a parent; it supplies the R.id.parent container that every show
            // method replaces into.
            val view = LayoutInflater.from(attachedContext).inflate(R.layout.searchsdk_base_dialog, null)
            bottomSheetDialog.setContentView(view)
            bottomSheetDialog.window?.setGravity(Gravity.TOP)
            val width = attachedContext.resources.getDimensionPixelSize(R.dimen.searchsdk_bottom_sheet_width)
            // A width of zero or less from the dimension resource means full width; the height
            // always matches the parent.
            bottomSheetDialog.window?.setLayout(if (width > 0) width else ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            bottomSheetDialog.apply {
                // Runs on each show. It looks up the Material bottom sheet container and sets it
                // expanded with skipCollapsed, so the sheet never rests at peek height and a
                // downward drag hides it.
                setOnShowListener {
                    val bottomSheet =
                        findViewById<FrameLayout>(R.id.design_bottom_sheet)
                    if (bottomSheet != null) {
                        val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(bottomSheet)
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                        BottomSheetBehavior.from(bottomSheet)
                        behavior.setSkipCollapsed(true)
                    }
                }
            }
            // Maps the argument to a screen: 1 result actions, 2 WorkDrive actions, 3 WorkDrive
            // file info, 4 reports, 5 mail flag, 6 mail label, 7 project assignee, 8 Gmail labels,
            // 9 Zendesk ticket actions, 10 user mini profile.
            when (actionDialogId) {
                1 -> {
                    showResultActionFragment()
                }
                2 -> {
                    showWorkDriveActionFragment()
                }
                3 -> {
                    showWorkDrivePropertiesFragment()
                }
                4 -> {
                    showReportsActionFragment()
                }
                5 -> {
                    showMailFlagFragment()
                }
                6 -> {
                    showMailTagFragment()
                }
                7 -> {
                    showProjectChangeAssigneeFragment()
                }
                8 -> {
                    gmailShowLabelFragment()
                }

                9 -> {
                    showZendeskTicketActions()
                }
                10 -> {
                    showUserMiniProfile()
                }
                else -> {
                    // Any other id, including the default 0, shows an error toast and cancels the
                    // dialog.
                    Toast.makeText(activity, R.string.searchsdk_error_sorry_something_went_wrong, Toast.LENGTH_LONG).show()
                    bottomSheetDialog.cancel()
                }
            }
            bottomSheetDialog.show()
        }

        return bottomSheetDialog
    }

    /**
     * Every show method follows this pattern. A fresh child fragment replaces the content of
     * R.id.parent, slides in from the left, and slides out to the right when popped. It is added
     * to the back stack, so back returns to the previous state.
     */
    private fun gmailShowLabelFragment() {
        childFragmentManager.beginTransaction().setCustomAnimations(
            R.anim.searchsdk_slide_in_left, 0, 0, R.anim.searchsdk_slide_out_right
        )
            .replace(R.id.parent, GmailLabelListDialog())
            .addToBackStack(null)
            .commit()
    }

    private fun showMailFlagFragment() {
        childFragmentManager.beginTransaction().setCustomAnimations(
            R.anim.searchsdk_slide_in_left, 0, 0, R.anim.searchsdk_slide_out_right
        )
            .replace(R.id.parent, MailFlagBottomDialog())
            .addToBackStack(null)
            .commit()
    }

    private fun showMailTagFragment() {
        childFragmentManager.beginTransaction().setCustomAnimations(
            R.anim.searchsdk_slide_in_left, 0, 0, R.anim.searchsdk_slide_out_right
        )
            .replace(R.id.parent, MailLabelBottomDialog())
            .addToBackStack(null)
            .commit()
    }

    private fun showProjectChangeAssigneeFragment() {
        childFragmentManager.beginTransaction().setCustomAnimations(
            R.anim.searchsdk_slide_in_left, 0, 0, R.anim.searchsdk_slide_out_right
        )
            .replace(R.id.parent, ProjectChangeAssigneeDialog())
            .addToBackStack(null)
            .commit()
    }

    private fun showReportsActionFragment() {
        childFragmentManager.beginTransaction().setCustomAnimations(
            R.anim.searchsdk_slide_in_left, 0, 0, R.anim.searchsdk_slide_out_right
        )
            .replace(R.id.parent, ReportsActionBottomDialog())
            .addToBackStack(null)
            .commit()
    }

    private fun showWorkDrivePropertiesFragment() {
        childFragmentManager.beginTransaction().setCustomAnimations(
            R.anim.searchsdk_slide_in_left, 0, 0, R.anim.searchsdk_slide_out_right
        )
            .replace(R.id.parent, WorkDriveFileInfoBottomDialog())
            .addToBackStack(null)
            .commit()
    }

    private fun showWorkDriveActionFragment() {
        childFragmentManager.beginTransaction().setCustomAnimations(
            R.anim.searchsdk_slide_in_left, 0, 0, R.anim.searchsdk_slide_out_right
        )
            .replace(R.id.parent, WorkDriveActionBottomDialog())
            .addToBackStack(null)
            .commit()
    }

    private fun showZendeskTicketActions() {
        val zendeskTicketActionDialog = ZendeskTicketActionDialog()
        // Arguments are passed only when "zendesk_url" exists. The id and subject are copied as
        // found, so they may be null, and without the URL the child gets no arguments at all.
        if (arguments != null && arguments?.containsKey("zendesk_url") == true) {
            val bundle = Bundle()
            bundle.putString("zendesk_url", arguments?.getString("zendesk_url"))
            bundle.putString("zendesk_id", arguments?.getString("zendesk_id"))
            bundle.putString("zendesk_subject", arguments?.getString("zendesk_subject"))
            zendeskTicketActionDialog.arguments = bundle
        }
        childFragmentManager.beginTransaction().setCustomAnimations(
            R.anim.searchsdk_slide_in_left, 0, 0, R.anim.searchsdk_slide_out_right
        )
            .replace(R.id.parent, zendeskTicketActionDialog)
            .addToBackStack(null)
            .commit()
    }

    /**
     * Shows the general result actions screen, selected by id 1.
     */
    private fun showResultActionFragment() {
        childFragmentManager.beginTransaction().setCustomAnimations(
            R.anim.searchsdk_slide_in_left, 0, 0, R.anim.searchsdk_slide_out_right
        )
            .replace(R.id.parent, ResultActionDialog())
            .addToBackStack(null)
            .commit()
    }

    /**
     * Shows the user mini profile, selected by id 10, with no arguments passed.
     */
    private fun showUserMiniProfile() {
        childFragmentManager.beginTransaction().setCustomAnimations(
            R.anim.searchsdk_slide_in_left, 0, 0, R.anim.searchsdk_slide_out_right
        )
            .replace(R.id.parent, UserMiniProfileBottomDialog())
            .addToBackStack(null)
            .commit()
    }
}
