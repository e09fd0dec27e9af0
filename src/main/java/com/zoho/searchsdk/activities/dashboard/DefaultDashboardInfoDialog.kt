/*
 * Shows a bottom sheet whose title, description, image and image tint come from optional fragment
 * arguments, with a cancel text that dismisses it. onCreateView inflates the layout. onViewCreated
 * wires the views and arranges for the sheet to open expanded once the dialog appears. Each
 * argument is applied only when its key is present, so the layout's own content stays otherwise.
 */
package com.zoho.searchsdk.activities.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zoho.searchsdk.R
import com.zoho.searchsdk.view.ZOSBottomSheetDialogFragment
import com.zoho.searchsdk.view.ZOSTextView

class DefaultDashboardInfoDialog : ZOSBottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.searchsdk_default_dashboard_info_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (dialog != null) {
            // Open the sheet fully expanded once it is shown
            dialog!!.setOnShowListener {
                // The lookup runs inside the show listener so that it finds the sheet container
                // the dialog has built. The cast throws if that view is missing or is not a
                // FrameLayout.
                val bottomSheet =
                    dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
                BottomSheetBehavior.from(bottomSheet)
                    .setState(BottomSheetBehavior.STATE_EXPANDED)
                // With collapse skipped, a downward drag hides the sheet instead of stopping at
                // peek height.
                BottomSheetBehavior.from(bottomSheet)
                    .setSkipCollapsed(true)
            }
        }

        val cancelView = view.findViewById<ZOSTextView>(R.id.cancel)
        val titleView = view.findViewById<ZOSTextView>(R.id.title)
        titleView.applyBoldCustomFont(context)
        val descriptionView = view.findViewById<ZOSTextView>(R.id.description)
        val image = view.findViewById<ImageView>(R.id.image)

        cancelView.setOnClickListener {
            dismiss()
        }

        if (arguments?.containsKey("title") == true) {
            titleView.text = requireArguments().getString("title")
        }

        if (arguments?.containsKey("description") == true) {
            descriptionView.text = requireArguments().getString("description")
        }

        if (arguments?.containsKey("image") == true) {
            // "image" must hold a drawable resource id.
            image.setImageResource(requireArguments().getInt("image"))
        }

        if (arguments?.containsKey("color") == true) {
            // "color" must hold a color resource id, not a color value. It is resolved through
            // resources and applied as a tint over the image.
            image.setColorFilter(resources.getColor(requireArguments().getInt("color")))
        }

        cancelView.setOnClickListener {
            dismiss()
        }
    }
}
