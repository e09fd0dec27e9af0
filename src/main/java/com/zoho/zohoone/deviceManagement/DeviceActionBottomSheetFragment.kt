/*
 * Shows a bottom sheet of actions for one device, titled with the device name, and picks which
 * action rows appear from the device's Filter. newInstance packs the name and Filter into the
 * arguments bundle, onCreate reads them back, and onViewCreated shows either the active-device
 * rows or the invitation rows. Each row passes its tap to the DeviceActionListener given through
 * setListener and then dismisses the sheet. The listener is not part of the arguments, so the
 * caller has to set it.
 */
package com.zoho.zohoone.deviceManagement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zoho.zohoone.R
import com.zoho.zohoone.utils.ZohoOneUtils

/**
 * Argument keys written by newInstance. onCreate reads the same keys as literal strings, so
 * renaming a key here means changing it there too.
 */
private const val DEVICE_NAME = "device_name"
private const val DEVICE_TYPE = "device_type"

class DeviceActionBottomSheetFragment : BottomSheetDialogFragment() {
    private var deviceName: String? = null
    private var deviceType: Filter? = null
    private var listener: DeviceActionListener?= null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            deviceName = it.getString("device_name")
            // The cast throws when the bundle has no Filter under this key, so the fragment has to
            // be built through newInstance.
            deviceType = it.getSerializable("device_type") as Filter
        }
    }
    /**
     * Callbacks for the five actions. Which ones can fire depends on the Filter: three for active
     * devices and two for invitations.
     */
    interface DeviceActionListener {
        fun onAssignDevice()
        fun onDistributeApps()
        fun onAssociateProfiles()
        fun onResendInvite()
        fun onDeleteInvite()
    }
    fun setListener(deviceActionListener: DeviceActionListener) {
        this.listener = deviceActionListener
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_device_action_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only tablets hand the view and dialog to the expand helper; phones keep the dialog's own
        // sizing.
        if(ZohoOneUtils.isTablet(context)) ZohoOneUtils.expandBottomSheet(view, dialog as BottomSheetDialog?)
        val deviceNameView = view.findViewById<TextView>(R.id.device_name)
        val cap = ZohoOneUtils.capitalize(deviceName)
        deviceNameView.text = cap
        // Filter.active shows the three device actions and hides the invitation rows. Any other
        // Filter value hides the device rows and shows the two invitation rows. The layout holds
        // all five rows, and this code only toggles their visibility.
        if(Filter.active == deviceType!!) {
            view.findViewById<LinearLayout>(R.id.resend_invitation).visibility = View.GONE
            view.findViewById<LinearLayout>(R.id.delete_invitation).visibility = View.GONE
            view.findViewById<LinearLayout>(R.id.assign_device).setOnClickListener {
                // With no listener set, the tap only closes the sheet.
                listener?.onAssignDevice(); dismiss()
            }
            view.findViewById<LinearLayout>(R.id.distribute_apps).setOnClickListener {
                listener?.onDistributeApps(); dismiss()
            }
            view.findViewById<LinearLayout>(R.id.associate_profile).setOnClickListener {
                listener?.onAssociateProfiles(); dismiss()
            }
        } else {
            view.findViewById<LinearLayout>(R.id.assign_device).visibility = View.GONE
            view.findViewById<LinearLayout>(R.id.distribute_apps).visibility = View.GONE
            view.findViewById<LinearLayout>(R.id.associate_profile).visibility = View.GONE
            view.findViewById<LinearLayout>(R.id.resend_invitation).visibility = View.VISIBLE
            view.findViewById<LinearLayout>(R.id.delete_invitation).visibility = View.VISIBLE
            view.findViewById<LinearLayout>(R.id.resend_invitation).setOnClickListener {
                listener?.onResendInvite(); dismiss()
            }
            view.findViewById<LinearLayout>(R.id.delete_invitation).setOnClickListener {
                listener?.onDeleteInvite(); dismiss()
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(deviceName: String?, deviceType: Filter) =
            DeviceActionBottomSheetFragment().apply {
                // The style is set before the dialog exists, so the custom bottom sheet theme
                // applies when the dialog is created.
                setStyle(STYLE_NORMAL,R.style.CustomBottomSheetDialogTheme)
                arguments = Bundle().apply {
                    putString(DEVICE_NAME, deviceName)
                    putSerializable(DEVICE_TYPE, deviceType)
                }
            }
    }
}
