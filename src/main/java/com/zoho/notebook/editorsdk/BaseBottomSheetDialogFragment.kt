package com.zoho.notebook.editorsdk

import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import util.DeviceUtils

/**
 * Base for bottom sheets that open expanded and, on tablets, wrap their width while filling the
 * height.
 */
open class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The show listener is replaced if a subclass calls setOnShowListener after
        // super.onActivityCreated.
        dialog?.setOnShowListener { dialog -> //Since dialogFragment will be inflated from container containing BottomSheetDialogFragment
            //so we will always expect instance of BottomSheetDialog
            val bottomSheetDialog = dialog as BottomSheetDialog
            bottomSheetDialog.window?.let {
                it.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            }
            //it will simply return viewGroup which directly contain this layout in xml with id = design_bottom_sheet
            val bottomSheet =
                bottomSheetDialog.findViewById<FrameLayout>(
                    com.zoho.notebook.editorsdk.R.id.design_bottom_sheet
                )!!

            //get its behavior from CoordinatorLayout
            val bottomSheetBehavior: BottomSheetBehavior<FrameLayout> =
                BottomSheetBehavior.from(bottomSheet)

            //tell the BottomSheetBehavior about the state
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheetBehavior.peekHeight = bottomSheet.height
            // Tablets get a window that wraps its content horizontally and fills the full height.
            if (DeviceUtils.isTablet(context)) {
                bottomSheetDialog.window?.setLayout(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }

        }
        // Applied immediately, outside the show listener.
        dialog?.setCanceledOnTouchOutside(true)
    }
}
