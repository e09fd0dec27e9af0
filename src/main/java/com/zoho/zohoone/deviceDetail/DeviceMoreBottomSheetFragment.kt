package com.zoho.zohoone.deviceDetail

import actions.ActionItem
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.popup.PopupMenus
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zoho.zohoone.R

/**
 * File-private, so this key is visible only within this file.
 */
private const val SUPPORTED_ACTIONS = "supported_actions"

/**
 * The device actions that do not fit the detail screen's action row, as a bottom sheet. Each
 * button reports its click to the detail screen's listener, which dismisses the sheet.
 */
class DeviceMoreBottomSheetFragment : BottomSheetDialogFragment() {

    private var supportedActions: List<ActionItem> = emptyList()
    private var listener: View.OnClickListener? = null

    fun showDetailMorePopUp(actions: List<ActionItem>, listener: View.OnClickListener) {
        supportedActions = actions
        this.listener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_device_detail_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val clickListener = listener
        // Recreated by the system without its actions and listener: nothing to offer.
        if (clickListener == null) {
            dismiss()
            return
        }
        PopupMenus().bindActionButtons(view, requireContext(), supportedActions, clickListener)
    }
}
