/*
 * Shows a bottom sheet of actions for one MDMProfile. newInstance writes the profile into the
 * arguments as a Gson JSON string, and onCreate parses it back. onViewCreated adds a Publish item
 * only for a draft profile, then always adds Delete. Each click calls the ProfileListener given to
 * setListener and then dismisses the sheet.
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
import com.google.gson.Gson
import com.zoho.welvevel.admin.models.response.MDMProfile
import com.zoho.zohoone.R
import com.zoho.zohoone.utils.AppUtils
import com.zoho.zohoone.utils.ZohoOneUtils
import com.zoho.zohoone.views.BottomSheetItem

/**
 * Provides Actions for Profiles
 */
class ProfileActionBottomSheetFragment : BottomSheetDialogFragment() {
    /**
     * Rebuilt from JSON in onCreate, so it is a separate object from the one passed to
     * newInstance, and it stays null without arguments.
     */
    private var profile: MDMProfile? = null
    /**
     * Not stored in the arguments; it is set only through setListener, and while it is null a
     * click just dismisses the sheet.
     */
    private var listener: ProfileListener? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            val mdmJson = requireArguments().getString(MDM_PROFILE)
            profile = Gson().fromJson(mdmJson, MDMProfile::class.java)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.layout_bottom_sheet, container, false)
    }

    fun setListener(listener: ProfileListener) {
        this.listener = listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = view.findViewById<TextView>(R.id.title)
        title.text = profile?.profileName
        val list = view.findViewById<LinearLayout>(R.id.actions)
        val deviceActions =
            BottomSheetItem(requireContext())
        deviceActions.setItem(R.drawable.delete, getString(R.string.delete_profile))
        deviceActions.setOnClickListener {
            listener?.onDeleteClicked()
            dismiss()
        }
        // The !! throws if no profile was parsed. On drafts Publish is added before Delete, so it
        // appears first.
        if (profile!!.isDraft()) {
            val publish =
                BottomSheetItem(requireContext())
            publish.setItem(R.drawable.publish_profile, getString(R.string.publish_profile))
            publish.setOnClickListener {
                listener?.onPublishClicked()
                dismiss()
            }
            list.addView(publish)
        }
        list.addView(deviceActions)
        // On tablets the sheet is expanded through the dialog this fragment shows.
        if (ZohoOneUtils.isTablet(context)) {
            ZohoOneUtils.expandBottomSheet(view, dialog as BottomSheetDialog?)
        }
    }

    interface ProfileListener {
        fun onPublishClicked()
        fun onDeleteClicked()
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment [ProfileActionBottomSheetFragment].
         */
        @JvmStatic
        fun newInstance(profile: MDMProfile?): ProfileActionBottomSheetFragment {
            val fragment = ProfileActionBottomSheetFragment()
            val args = Bundle()
            // Sending the profile as a JSON string lets it travel in a Bundle without being
            // Parcelable.
            args.putString(MDM_PROFILE, Gson().toJson(profile))
            // The custom bottom-sheet theme is set at creation so it applies when the dialog is
            // built.
            fragment.setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
            fragment.arguments = args
            return fragment
        }
    }
}
