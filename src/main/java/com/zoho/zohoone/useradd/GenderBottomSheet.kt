package com.zoho.zohoone.useradd

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zoho.zohoone.utils.ZohoOneUtils

/**
 * The gender choice of the add/edit user form: female, male or prefer not to say, as the codes
 * "F", "M" and "N" that the user's profile holds. The pick goes to the listener and closes the sheet.
 */
class GenderBottomSheet : BottomSheetDialogFragment() {

    interface GenderListener {
        fun itemSelected(gender: String?)
    }

    private var listener: GenderListener? = null
    private var selectedGender: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        val group = RadioGroup(context)
        group.orientation = LinearLayout.VERTICAL
        val padding = (16 * resources.displayMetrics.density).toInt()
        group.setPadding(padding, padding, padding, padding)
        for (code in GENDERS) {
            val button = RadioButton(context)
            button.id = View.generateViewId()
            button.text = ZohoOneUtils.getGenderLabel(context, code)
            button.isChecked = code == selectedGender
            button.setOnClickListener {
                listener?.itemSelected(code)
                dismiss()
            }
            group.addView(button)
        }
        return group
    }

    companion object {
        private val GENDERS = arrayOf("F", "M", "N")

        fun newInstance(listener: GenderListener, selectedGender: String?): GenderBottomSheet {
            val sheet = GenderBottomSheet()
            sheet.listener = listener
            sheet.selectedGender = selectedGender
            return sheet
        }
    }
}
