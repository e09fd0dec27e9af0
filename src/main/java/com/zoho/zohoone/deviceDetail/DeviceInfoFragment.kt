/*
 * Binds the device info layout to a view model scoped to the activity. The fragment's JSON
 * argument, when present, is parsed and pushed into that model. Each device the model then holds
 * is passed to setMdmDevices.
 */
package com.zoho.zohoone.deviceDetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.zoho.welvevel.admin.models.response.MDMDevices
import com.zoho.zohoone.databinding.FragmentDeviceInfoBinding
import com.zoho.zohoone.v4.devicemanagement.mdmviewmodels.MDMDeviceInfoViewModel

private const val ARG_PARAM2 = "param2";
private const val DEVICE_DETAIL = "device_detail";

/**
 * A managed device's basic and OS information. The device comes from the activity's
 * MDMDeviceInfoViewModel, which the device detail screen fills, or from newInstance's argument.
 */
class DeviceInfoFragment : Fragment() {

    private lateinit var binding: FragmentDeviceInfoBinding
    private lateinit var mdmDeviceInfoViewModel: MDMDeviceInfoViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDeviceInfoBinding.inflate(inflater, container, false)
        // Scoped to the activity, so other fragments of the same activity share this model and the
        // device they put in it.
        mdmDeviceInfoViewModel = ViewModelProvider(requireActivity()).get(MDMDeviceInfoViewModel::class.java)
        binding.mdmDeviceInfoViewModel = mdmDeviceInfoViewModel
        // Needed for the layout's LiveData bindings to refresh while the view is alive.
        binding.lifecycleOwner = viewLifecycleOwner
        // The argument is pushed into the model again on every view creation, replacing the device
        // the model held.
        arguments?.getString(DEVICE_DETAIL)?.let {
            mdmDeviceInfoViewModel.updateDevice(Gson().fromJson(it, MDMDevices::class.java))
        }
        // Tied to the view's lifecycle, so the observer is removed when the view is destroyed and
        // re-added with the next view.
        mdmDeviceInfoViewModel.deviceDetail.observe(viewLifecycleOwner) { device ->
            mdmDeviceInfoViewModel.setMdmDevices(context, device)
        }
        // Close goes through the back dispatcher, so it acts the same as the system back press.
        binding.close.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        return binding.root
    }

    companion object {
        /**
         * The device is stored as a JSON string and parsed back in onCreateView.
         */
        fun newInstance(deviceDetail: MDMDevices): DeviceInfoFragment {
            val fragment = DeviceInfoFragment()
            val args = Bundle()
            args.putString(DEVICE_DETAIL, Gson().toJson(deviceDetail))
            fragment.arguments = args
            return fragment
        }
    }
}
