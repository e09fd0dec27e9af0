/*
 * Lets the user tick MDM profiles and associate them with one device. newInstance writes the
 * device id and platform type into the arguments bundle. onViewCreated reads the platform type to
 * narrow the repository's profile list and builds the adapter that keeps the ticks. Done calls
 * associate(), which reads the device id and sends the ticked profiles through AdminRepository.
 * The listener either finishes the host activity or shows a toast, depending on the response.
 */
package com.zoho.zohoone.associateProfile

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.admin.AdminRepository
import com.zoho.welvevel.admin.listener.response.AssociateResponseListener
import com.zoho.welvevel.admin.models.response.AssociateProfile
import com.zoho.welvevel.admin.models.response.AssociateProfileRequest
import com.zoho.welvevel.admin.models.response.MDMProfile
import com.zoho.welvevel.admin.models.response.MDMSuccessResponse
import com.zoho.welvevel.admin.utils.Util
import com.zoho.zohoone.R

/**
 * Argument keys that newInstance writes and that onViewCreated and associate() read back.
 */
private const val DEVICE_ID = "device_id"
private const val PLATFORM_TYPE = "platform_type"

/**
 * Lists the cached profiles of the device's platform; the ticked ones are associated with the
 * device on Done, and the caller gets RESULT_OK.
 */
class AssociateProfileChooserFragment : Fragment() {

    /**
     * Stays null until onViewCreated runs; associate() treats a null adapter the same as an empty
     * selection.
     */
    private var adapter: ProfileChooserAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_associate_profile_chooser, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val platformType = arguments?.getString(PLATFORM_TYPE)
        val allProfiles = AdminRepository.getInstance().getProfiles3(requireContext()) as List<MDMProfile>
        // Without a platform every cached profile is offered.
        val profiles = if (platformType == null) allProfiles
            else allProfiles.filter { it.platformType.equals(platformType, ignoreCase = true) }
        // The empty text appears only when the filter leaves nothing, for example platform "ios"
        // when every profile is "android".
        view.findViewById<TextView>(R.id.empty_text).visibility = if (profiles.isEmpty()) View.VISIBLE else View.GONE
        adapter = ProfileChooserAdapter(requireContext(), profiles)
        val list = view.findViewById<RecyclerView>(R.id.list)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        // Close finishes without setting a result, so the caller gets the default RESULT_CANCELED
        // instead of RESULT_OK.
        view.findViewById<View>(R.id.close).setOnClickListener { activity?.finish() }
        view.findViewById<View>(R.id.done).setOnClickListener { associate() }
    }

    /**
     * Turns the adapter's selection into an AssociateProfileRequest and sends it for the device id
     * held in the arguments.
     */
    private fun associate() {
        val selected = adapter?.selectedProfiles
        // With nothing ticked, Done does nothing: no request is sent and no message is shown.
        if (selected.isNullOrEmpty()) {
            return
        }
        val request = AssociateProfileRequest()
        // Only profileId is copied into each entry, and the entries keep the order in which the
        // user ticked the profiles.
        request.profiles = selected.map { profile ->
            val associateProfile = AssociateProfile()
            associateProfile.profileId = profile.profileId
            associateProfile
        }
        AdminRepository.getInstance().associateProfile(
            requireContext(), arguments?.getString(DEVICE_ID), request,
            object : AssociateResponseListener {
                override fun onAssociateResponse(context: Context, response: MDMSuccessResponse) {
                    // The activity is finished with RESULT_OK only when processDefaultResponse
                    // returns true; otherwise the screen stays open so the user can try again.
                    if (Util.processDefaultResponse(context, "post", response)) {
                        activity?.setResult(Activity.RESULT_OK)
                        activity?.finish()
                    }
                }

                override fun onError(error: Throwable) {
                    // context is null once the fragment is detached, so a late error shows no
                    // toast.
                    context?.let {
                        // Falls back to toString when the error has no localized message.
                        Toast.makeText(it, error.localizedMessage ?: error.toString(), Toast.LENGTH_SHORT).show()
                    }
                }
            })
    }

    companion object {
        /**
         * Either value may be null: a null platform type turns off the filter, and a null device
         * id is passed on to associateProfile unchanged.
         */
        fun newInstance(deviceId: String?, platformType: String?): AssociateProfileChooserFragment {
            val fragment = AssociateProfileChooserFragment()
            val args = Bundle()
            args.putString(DEVICE_ID, deviceId)
            args.putString(PLATFORM_TYPE, platformType)
            fragment.arguments = args
            return fragment
        }
    }
}
