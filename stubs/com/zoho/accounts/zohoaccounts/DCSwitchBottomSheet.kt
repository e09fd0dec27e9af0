package com.zoho.accounts.zohoaccounts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** Stand-in (sign-in SDK internals, outside code): the readable name of a data centre's sign-in option. */
typealias AccountRecords = DcOption

/**
 * Stand-in (sign-in SDK internals, outside code): the data-centre chooser of the sign-in pages,
 * one row per sign-in option of SdkConfig; the chosen option goes to the listener.
 */
class DCSwitchBottomSheet : BottomSheetDialogFragment() {

    private var listener: ((AccountRecords) -> Unit)? = null

    fun setOnItemClickListener(listener: (AccountRecords) -> Unit) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(requireContext())
        list.orientation = LinearLayout.VERTICAL
        val padding = (16 * resources.displayMetrics.density).toInt()
        for (option in SdkConfig.getInstance().getAccountList()) {
            val dataCenter = option.getDataCenter()
            val row = TextView(requireContext())
            row.text = if (dataCenter.getDisplayNameRes() != 0) getString(dataCenter.getDisplayNameRes()) else dataCenter.getId().uppercase()
            row.setPadding(padding, padding, padding, padding)
            row.setOnClickListener {
                listener?.invoke(option)
                dismiss()
            }
            list.addView(row)
        }
        return list
    }

    companion object {
        @JvmStatic
        fun newInstance(urlFor: Int, fromWebView: Boolean): DCSwitchBottomSheet {
            val sheet = DCSwitchBottomSheet()
            sheet.arguments = Bundle().apply {
                putInt("com.zoho.accounts.url_for", urlFor)
                putBoolean("from_web_view", fromWebView)
            }
            return sheet
        }
    }
}
