package com.zoho.zohoone.apps

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zoho.welvevel.admin.models.AppAccount
import com.zoho.zohoone.R
import com.zoho.zohoone.utils.AppticsHelper

/**
 * The phone form of the custom app's logo chooser (the tablet shows the same rows in a popup):
 * "custom icon" opens the icon and colour picker (on phones ChangeLogoActivity, whose "app_account"
 * result the EditApplicationFragment that shows this sheet reads), "upload from gallery" the photo
 * picker of that fragment.
 */
class CustomAppLogoChooserBottomSheet : BottomSheetDialogFragment() {

    var appAccount: AppAccount? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.custom_app_logo_chooser_bottomsheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppticsHelper.logEventWithValue("VIEWED", "EDIT_APPLICATION_CUSTOM_APP_CHOOSER_SHEET")
        val listener = parentFragment as? EditApplicationFragment
        view.findViewById<View>(R.id.custom_app_icon).setOnClickListener {
            AppticsHelper.logEventWithValue("CLICKED", "EDIT_APPLICATION_CUSTOM_ICON")
            dismiss()
            listener?.startActivityForResult(Intent(requireContext(), ChangeLogoActivity::class.java).putExtra("app", arguments?.getString("app")), CHANGE_LOGO)
        }
        view.findViewById<View>(R.id.upload_from_gallery).setOnClickListener {
            AppticsHelper.logEventWithValue("CLICKED", "EDIT_APPLICATION_GALLERY")
            dismiss()
            listener?.chooseFromGallery()
        }
    }

    companion object {
        /** Any code but the image library's 8003 and 8004: EditApplicationFragment reads its result as the chosen icon. */
        const val CHANGE_LOGO = 8005

        @JvmStatic
        fun newInstance(appAccount: AppAccount?, json: String?): CustomAppLogoChooserBottomSheet =
            CustomAppLogoChooserBottomSheet().apply {
                this.appAccount = appAccount
                arguments = Bundle().apply { putString("app", json) }
            }
    }
}
