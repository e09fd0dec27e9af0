/*
 * Shows a bottom sheet with three device filter rows: active, staged and enrollment pending.
 * Tapping a row calls the matching DeviceFilterListener callback and then dismisses the sheet. The
 * listener is passed through setListener and is held only in a plain field. On tablets the sheet
 * is expanded once its view exists. newInstance stores two strings in the fragment arguments.
 */
package com.zoho.zohoone.deviceManagement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zoho.zohoone.R
import com.zoho.zohoone.utils.ZohoOneUtils

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class DeviceFilterBottomSheet : BottomSheetDialogFragment() {
    /**
     * The field is not saved in the arguments, so a sheet that Android recreates starts with null
     * until setListener is called again; with null, a tap only dismisses.
     */
    private var listener: DeviceFilterListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { }
    }

    fun setListener(deviceFilterListener: DeviceFilterListener) {
        listener = deviceFilterListener
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_device_filter_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback runs before dismiss(), so the listener is called while the sheet is still
        // attached.
        view.findViewById<LinearLayout>(R.id.active_devices).setOnClickListener {
            listener?.activeDevices()
            dismiss()
        }

        view.findViewById<LinearLayout>(R.id.staged_devices).setOnClickListener {
            listener?.stagedDevices()
            dismiss()
        }

        (view.findViewById<LinearLayout>(R.id.enrollemnt_pending).setOnClickListener {
            listener?.enrollmentPending()
            dismiss()
        })

        // dialog is cast to BottomSheetDialog, which is the dialog type a
        // BottomSheetDialogFragment creates.
        if (ZohoOneUtils.isTablet(context)) {
            ZohoOneUtils.expandBottomSheet(view, dialog as BottomSheetDialog)
        }
    }

    /**
     * There is one callback per row: active_devices calls activeDevices, staged_devices calls
     * stagedDevices, and enrollemnt_pending calls enrollmentPending.
     */
    interface DeviceFilterListener {
        fun activeDevices()
        fun stagedDevices()
        fun enrollmentPending()
    }

    companion object {
        /**
         * The strings go into the arguments Bundle under ARG_PARAM1 and ARG_PARAM2, which Android
         * keeps when it recreates the fragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            DeviceFilterBottomSheet().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
