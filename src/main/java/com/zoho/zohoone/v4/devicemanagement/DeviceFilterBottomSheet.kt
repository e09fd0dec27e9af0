/*
 * Presents a bottom sheet with three filter rows: active devices, staged devices and
 * enrollment-pending devices. Each row logs its analytics event, calls the matching
 * DeviceFilterListener method and then dismisses the sheet. The listener is supplied through
 * setListener; if it is still null when a row is tapped, the tap only logs and dismisses. On
 * tablet layouts the sheet is also expanded once its rows are wired.
 */
package com.zoho.zohoone.v4.devicemanagement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zoho.zohoone.R
import com.zoho.zohoone.R.id as ViewIds
import com.zoho.zohoone.utils.AppticsHelper
import com.zoho.zohoone.utils.ZohoOneUtils
import app.analytics.DeviceManagementEvents

class DeviceFilterBottomSheet : BottomSheetDialogFragment() {
    private var listener: DeviceFilterListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog is built, so the custom bottom-sheet
        // theme applies to it.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_device_filter_bottom_sheet, container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.run {
            findViewById<LinearLayout>(ViewIds.active_devices).setOnClickListener {
                AppticsHelper.logEvent(DeviceManagementEvents.clickedActiveDeviceFilter)
                listener?.activeDevices()
                // dismiss comes after the listener call, so the listener runs while the sheet is
                // still showing.
                dismiss()
            }
            findViewById<LinearLayout>(ViewIds.staged_devices).setOnClickListener {
                AppticsHelper.logEvent(DeviceManagementEvents.clickedStagedDeviceFilter)
                listener?.stagedDevices()
                dismiss()
            }
            // The id enrollemnt_pending is used as it is declared in the layout resources.
            findViewById<LinearLayout>(ViewIds.enrollemnt_pending).setOnClickListener {
                AppticsHelper.logEvent(DeviceManagementEvents.clickedEnrollmentPendingFilter)
                listener?.enrollmentPending()
                dismiss()
            }
        }

        if (ZohoOneUtils.isTabletLayout(context))
            // Phones keep the default bottom-sheet behavior; only tablet layouts call
            // expandBottomSheet.
            ZohoOneUtils.expandBottomSheet(view, dialog as BottomSheetDialog?)
    }

    fun setListener(listener: DeviceFilterListener) {
        this.listener = listener
    }


    /**
     * Implemented by the caller. Each method is tied to exactly one row in onViewCreated and is
     * called before that row's dismiss.
     */
    interface DeviceFilterListener {
        fun activeDevices()
        fun enrollmentPending()
        fun stagedDevices()
    }

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

        @JvmStatic
        fun newInstance(param1: String, param2: String): DeviceFilterBottomSheet {
            val fragment = DeviceFilterBottomSheet()
            val args = Bundle().apply {
                putString(ARG_PARAM1, param1)
                putString(ARG_PARAM2, param2)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
