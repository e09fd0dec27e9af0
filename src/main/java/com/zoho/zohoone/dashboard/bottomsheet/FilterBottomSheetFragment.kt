package com.zoho.zohoone.dashboard.bottomsheet

import android.app.Dialog
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.zohoone.R

/**
 * The date-range filter of the sign-in chart on phones: the same sheet as FilterDialogSheetFragment
 * (chart, preset ranges, specific date and custom range pickers), shown as a bottom sheet instead of
 * a dialog placed next to the filter button.
 */
class FilterBottomSheetFragment : FilterDialogSheetFragment() {

  interface Listener

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
      BottomSheetDialog(requireContext(), theme)

  companion object {
    @JvmStatic
    fun newInstance(filterCallback: FilterCallback): FilterBottomSheetFragment =
        FilterBottomSheetFragment().apply {
          this.filterCallback = filterCallback
          setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        }
  }
}
