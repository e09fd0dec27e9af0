/*
 * Shows a bottom-sheet dialog of actions for one device or invite. A newInstance overload packs
 * the device name, its Filter type and, optionally, a user type into the fragment's arguments.
 * onCreate and onViewCreated unpack them, and onViewCreated passes them to
 * PopupMenus().bindDeviceActions together with the view and the caller's DeviceActionListener. The
 * caller must call setListener before the view is created, because the listener is read only at
 * that point and is not kept in the arguments. Dismissal comes back through the
 * CustomPopupWindow.Listener passed along, which closes the sheet.
 */
package com.zoho.zohoone.v4.devicemanagement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zoho.zohoone.DeviceFragment.Filter
import com.zoho.zohoone.R
import com.zoho.zohoone.utils.ZohoOneUtils
import com.zoho.zohoone.views.CustomPopupWindow
import app.ui.popup.PopupMenus

class DeviceActionBottomSheetFragment : BottomSheetDialogFragment() {

    private var deviceName: String? = null
    private var deviceType: Filter? = null
    private var userType: String? = null
    /**
     * Held only in memory, so a fragment the system recreates starts with this null until
     * setListener is called again.
     */
    private var listener: DeviceActionListener? = null

    interface DeviceActionListener {
        fun onDistributeApps()
        fun onAssociateProfiles()
        fun onAssignDevice()
        fun onDeleteInvite()
        fun onResendInvite()
    }

    fun setListener(listener: DeviceActionListener) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            deviceName = it.getString(DEVICE_NAME)
            // The cast needs a non-null Filter under DEVICE_TYPE. Both newInstance overloads
            // always store one, so a fragment built without a type would throw here.
            deviceType = it.getSerializable(DEVICE_TYPE) as Filter
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_device_action_bottom_sheet,
            container, false
        )
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, not once at creation, so the tablet landscape sizing is
        // applied again each time the sheet starts.
        ZohoOneUtils.sizeDialogTabletLandscape(context, dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (ZohoOneUtils.isTabletLayout(context)) {
            ZohoOneUtils.expandBottomSheet(view, dialog as BottomSheetDialog?)
        }
        arguments?.run {
            // Only the three-argument newInstance stores USER_TYPE. With the two-argument one the
            // key is absent and userType stays null.
            if (containsKey(USER_TYPE)) userType = requireArguments().getString(USER_TYPE)
        }
        PopupMenus().bindDeviceActions(
            deviceName,
            deviceType,
            userType,
            view,
            listener,
            object : CustomPopupWindow.Listener {
                override fun onCustomDismiss() {
                    dismiss()
                }
            })
    }

    companion object {
        @JvmStatic
        fun newInstance(deviceName: String?, deviceType: Filter): DeviceActionBottomSheetFragment {
            val fragment = DeviceActionBottomSheetFragment()
            val args = Bundle().apply {
                putString(DEVICE_NAME, deviceName)
                putSerializable(DEVICE_TYPE, deviceType)
            }
            // The style is set on the instance before it is shown, so the sheet opens with the
            // custom bottom-sheet theme.
            fragment.setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
            fragment.arguments = args
            return fragment
        }

        @JvmStatic
        fun newInstance(deviceName: String?, deviceType: Filter, userType: String): DeviceActionBottomSheetFragment {
            val fragment = DeviceActionBottomSheetFragment()
            val args = Bundle().apply {
                putString(DEVICE_NAME, deviceName)
                putSerializable(DEVICE_TYPE, deviceType)
                putString(USER_TYPE, userType)
            }
            fragment.setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
            fragment.arguments = args
            return fragment
        }
    }
}

private const val DEVICE_NAME = "device_name"
private const val DEVICE_TYPE = "device_type"
private const val USER_TYPE = "user_type"
