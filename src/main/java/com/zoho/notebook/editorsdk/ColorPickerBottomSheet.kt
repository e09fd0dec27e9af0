/*
 * Shows a Compose color picker inside a bottom sheet. create() wraps the starting color in a
 * Compose MutableState that the picker can change, and stores the recent colors and both
 * callbacks. The lateinit fields are set only by create(), so they must be set before
 * onCreateView. Background dimming is removed, and the sheet is locked expanded and non-draggable.
 * On any dismissal, the dismiss listener receives the color value current at that moment.
 */
package com.zoho.notebook.editorsdk

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.link.ColorPickerContent

class ColorPickerBottomSheet : BaseBottomSheetDialogFragment() {
    lateinit var mSelectedColor: MutableState<String>
    lateinit var mRecentColors: List<String>
    lateinit var onColorSelected: ((color: String) -> Unit)
    var mDismissListener: ((String) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The trailing lambda passed to ColorPickerContent closes the sheet.
        return ComposeView(requireContext()).apply {
            setContent {
                ColorPickerContent(
                    context = requireContext(),
                    mSelectedColor = mSelectedColor,
                    mRecentColors = mRecentColors,
                    onColorSelected = onColorSelected,
                ) {
                    dismiss()
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.let { dialog ->
            dialog.window?.let { window ->
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            }
        }
        // A Dialog keeps a single show listener, so this replaces the one installed by the base
        // class in super.onActivityCreated. That means the base class's translucent-status flag,
        // peek height and tablet layout are not applied here.
        dialog?.setOnShowListener {
            val bottomSheetDialog = dialog as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<FrameLayout>(
                    com.zoho.notebook.editorsdk.R.id.design_bottom_sheet
                )!!
            val bottomSheetBehavior: BottomSheetBehavior<FrameLayout> =
                BottomSheetBehavior.from(bottomSheet)
            bottomSheetBehavior.isDraggable = false
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs for every kind of dismissal, including the close lambda and a cancel, and reports
        // whatever value the picker last wrote into the state.
        mDismissListener?.invoke(mSelectedColor.value)
    }

    companion object Factory {
        fun create(selectedColor: String, recentColors: List<String>,
                   dismissListener: ((String) -> Unit)?,
                   colorSelected: ((color: String) -> Unit)): ColorPickerBottomSheet {
            val fragment = ColorPickerBottomSheet()
            fragment.mSelectedColor = mutableStateOf(selectedColor)
            fragment.mRecentColors = recentColors
            fragment.mDismissListener = dismissListener
            fragment.onColorSelected = colorSelected
            return fragment
        }
    }
}
