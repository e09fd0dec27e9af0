/*
 * Base bottom-sheet fragment that builds its dialog with a fixed theme overlay and calls
 * restrictScreenShot on it. It also opens the sheet fully expanded and caps its width on tablets.
 */
package com.zoho.work.drive.kit.core.widgets

import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zoho.work.drive.kit.core.R
import com.zoho.work.drive.kit.core.utils.DisplayUtils
import com.zoho.work.drive.kit.core.utils.restrictScreenShot

open class RoundedBottomSheetDialogFragment: BottomSheetDialogFragment() {

    override fun getTheme(): Int {
        return R.style.ThemeOverlay_App_BottomSheetDialog
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheetDialog {
        // Passing theme, which getTheme returns, makes the dialog use the overlay style.
        val bottomSheetDialog = BottomSheetDialog(requireContext(), theme)
        bottomSheetDialog.restrictScreenShot()
        // The state is set before the dialog is shown, so it opens expanded rather than collapsed.
        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // setMaxWidth takes pixels, so the 640 dp limit is converted first.
        if(DisplayUtils.isTablet(requireContext()))bottomSheetDialog.behavior.setMaxWidth(DisplayUtils.dpToPixel(requireContext(), 640))
        return bottomSheetDialog
    }
}
