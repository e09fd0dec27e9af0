package com.zoho.notebook.editorsdk

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.link.TableEditMenu
import com.zoho.notebook.editorsdk.composables.TableEditOption

/**
 * The sheet of edits on the table the cursor is in; the chosen edit goes to the callback and the
 * sheet closes.
 */
class TableOptionsBottomSheet : BaseBottomSheetDialogFragment() {

    private var onOptionSelected: ((TableEditOption) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                TableEditMenu { option ->
                    onOptionSelected?.invoke(option)
                    dismiss()
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(optionSelected: (TableEditOption) -> Unit): TableOptionsBottomSheet {
            val sheet = TableOptionsBottomSheet()
            sheet.onOptionSelected = optionSelected
            return sheet
        }
    }
}
