/*
 * Shows a bottom sheet in which the user types a dashboard name and saves it. The sheet opens
 * fully expanded. It is prefilled from the "dashboard_name" argument if that argument is present.
 * A non-blank name is handed to the parent fragment through SaveDashboardListener before the sheet
 * closes.
 */
package com.zoho.searchsdk.activities.dashboard

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.button.MaterialButton
import com.zoho.searchsdk.R
import com.zoho.searchsdk.view.ZOSBottomSheetDialogFragment
import com.zoho.searchsdk.view.ZOSTextView

class DashboardSaveDialog : ZOSBottomSheetDialogFragment() {
    interface SaveDashboardListener {
        fun onDashboardSaved(dashboardName: String)
    }

    /**
     * Set in onAttach from parentFragment. The cast throws ClassCastException if the parent does
     * not implement SaveDashboardListener, and it fails when there is no parent fragment.
     */
    private lateinit var saveDashboardListener: SaveDashboardListener
    override fun onAttach(context: Context) {
        super.onAttach(context)
        saveDashboardListener = parentFragment as SaveDashboardListener
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState:
        Bundle?,
    ): View? {
        var view = inflater.inflate(R.layout.searchsdk_dashboard_save_dialog, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        if (dialog != null) {
            // Once the dialog shows, the Material sheet container is forced to expanded with
            // collapse skipped, so the name field and save button are visible at once instead of
            // peeking.
            dialog?.setOnShowListener {
                val sheetInternal =
                    dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout?

                BottomSheetBehavior.from(sheetInternal!!).setState(BottomSheetBehavior.STATE_EXPANDED)
                BottomSheetBehavior.from(sheetInternal!!).setSkipCollapsed(true)

            }
        }

        val cancel: ZOSTextView = view.findViewById<ZOSTextView>(R.id.cancel)
        val title: ZOSTextView = view.findViewById<ZOSTextView>(R.id.title)
        title.applyBoldCustomFont(context)
        title.setText(R.string.searchsdk_save_dashboard)
        val name: EditText = view.findViewById(R.id.name)
        val saveButton : MaterialButton = view.findViewById(R.id.save_button)

        cancel.setOnClickListener {
            dismiss()
        }

        // Without the "dashboard_name" argument the field starts empty.
        if (arguments != null && arguments!!.containsKey("dashboard_name")) {
            name.setText(arguments!!.getString("dashboard_name"))
        }

        name.requestFocus()
        // Focusing the field and using ADJUST_RESIZE lets the keyboard push the sheet up rather
        // than covering the save button.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        cancel.setOnClickListener {
            dismiss()
        }

        saveButton.setOnClickListener {
            // Whitespace-only input such as "   " passes the length check but fails the trim check
            // and shows the toast. The name is passed untrimmed, so " a " is saved with its
            // spaces.
            if (name.text.length > 0 && name.text.trim().length > 0) {
                saveDashboardListener.onDashboardSaved(name.text.toString())
                dismiss()
            } else {
                Toast.makeText(context, R.string.searchsdk_dashboard_name_cannot_be_empty, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
