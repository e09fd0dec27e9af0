/*
 * Bottom sheet offering actions on a single MDM profile. newInstance stores the profile as JSON in
 * the arguments, and onCreate parses it back. onViewCreated adds a publish button only for draft
 * profiles, then a delete button. Each button logs an analytics event, calls the ProfileListener
 * given to setListener, and dismisses the sheet; with no listener set, only the logging and the
 * dismiss happen. On tablets the dialog is resized in onStart and expanded once the view is built.
 */
package com.zoho.zohoone.v4.devicemanagement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import widgets.ActionButton
import app.analytics.DeviceManagementEvents
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.zoho.welvevel.admin.models.response.MDMProfile
import com.zoho.zohoone.R
import com.zoho.zohoone.utils.AppticsHelper
import com.zoho.zohoone.utils.ZohoOneUtils

private const val MDM_PROFILE = "mdm_profile"

class ProfileActionBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Null when the arguments lack the profile key.
     */
    private var profile: MDMProfile? = null
    private var listener: ProfileListener? = null

    interface ProfileListener {
        fun onDeleteClicked()
        fun onPublishClicked()
    }

    fun setListener(listener: ProfileListener) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getString(MDM_PROFILE)?.let {
            // Gson rebuilds the profile from the JSON written in newInstance.
            profile = Gson().fromJson(it, MDMProfile::class.java )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.layout_bottom_sheet, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Resizing happens in onStart because the dialog exists by then.
        ZohoOneUtils.sizeDialogTabletLandscape(context, dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.title).text = profile?.profileName
        val linearLayout : LinearLayout = view.findViewById(R.id.actions)
        val deleteButton = ActionButton(context)
        deleteButton.setAction(R.drawable.ic_deletegroup, getString(R.string.common_zo_delete_profile))
        deleteButton.setOnClickListener {
            AppticsHelper.logEvent(DeviceManagementEvents.deleteProfileClicked)
            listener?.onDeleteClicked()
            dismiss()
        }
        // Publish is added before delete so it sits above it, and isDraft needs a non-null profile
        // because of the !!.
        if (profile!!.isDraft()) {
            val publishButton = ActionButton(context)
            publishButton.setAction(R.drawable.publish_profile, getString(R.string.common_zo_mdm_publish_profile))
            publishButton.setOnClickListener {
                AppticsHelper.logEvent(DeviceManagementEvents.publishProfileClicked)
                listener?.onPublishClicked()
                dismiss()
            }
            linearLayout.addView(publishButton)
        }
        linearLayout.addView(deleteButton)
        if (ZohoOneUtils.isTabletLayout(context)) {
            // The cast works because BottomSheetDialogFragment creates a BottomSheetDialog.
            ZohoOneUtils.expandBottomSheet(view, dialog as BottomSheetDialog)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(profile: MDMProfile?) =
            ProfileActionBottomSheetFragment().apply sheet@{
                val gson = Gson()
                arguments = Bundle().apply {
                    putString(MDM_PROFILE, gson.toJson(profile))
                    // The style is set here, before the dialog is created, so the custom theme
                    // applies to it.
                    this@sheet.setStyle(

                        STYLE_NORMAL,
                        R.style.CustomBottomSheetDialogTheme
                    )
                }
            }
    }
}
