/*
 * Shows a bottom sheet asking the user to update the app, which can't be dragged, cancelled with
 * back, or dismissed by tapping outside. Its close button is shown or hidden from a migration
 * config stored as JSON in preferences. Its update button opens the store page in a Custom Tab,
 * then dismisses the sheet. The view binding exists only between onCreateView and onDestroyView.
 */
package com.zoho.zohoone.migration

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.browser.customtabs.CustomTabsIntent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.zoho.zohoone.R
import com.zoho.zohoone.databinding.UpdateBottomSheetBinding
import com.zoho.zohoone.utils.ZohoOneUtils
import app.util3.PreferenceStore

class UpdateBottomSheetFragment : BottomSheetDialogFragment() {

    private var _binding: UpdateBottomSheetBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, when _binding is null.
     */
    private val binding get() = _binding!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast holds because BottomSheetDialogFragment builds a BottomSheetDialog.
        // isCancelable on the fragment and the two dialog calls below together keep back presses
        // and outside taps from closing the sheet.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        isCancelable = false
        // The sheet's frame can only be found once the dialog is shown, so dragging is turned off
        // in the show listener. Without this the user could swipe the sheet away even though it
        // isn't cancellable.
        dialog.setOnShowListener { dialogInterface: DialogInterface? ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout?
            if (bottomSheet != null) {
                val behavior: BottomSheetBehavior<FrameLayout?> =
                    BottomSheetBehavior.from(bottomSheet)
                behavior.isDraggable = false
            }
        }
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    companion object {
        const val TAG = "UpdateBottomSheetFragment"

    }

    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogThemeTransparent
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = UpdateBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }


    override fun onStart() {
        super.onStart()
        // Runs on every start, so the sheet is sized for whichever tablet orientation is in
        // effect.
        ZohoOneUtils.sizeDialogTabletLandscape(context, dialog)
        ZohoOneUtils.sizeDialogTabletPortrait(context, dialog)
    }

    fun getAppConfig(context: Context): AppConfig? {
        // Gson returns null when no string is stored, so callers get null rather than an exception
        // in that case.
        val appConfigString = PreferenceStore.getString(context, "MIGRATION_CONFIG")
        return Gson().fromJson(appConfigString, AppConfig::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        val appConfig=getAppConfig(context)
        // With no stored config, the close button keeps the visibility set in the layout.
        if (appConfig!=null){
            if (appConfig.canShowCloseInUpdateBanner()){
                binding.btnClose.visibility=View.VISIBLE
            }else{
                binding.btnClose.visibility=View.GONE
            }
        }

        binding.btnClose.setOnClickListener {
            dismiss()
        }
        binding.btnUpdate.setOnClickListener {
            // The store page opens only if a config can be read; the sheet is dismissed either
            // way.
            getAppConfig(requireContext())?.let {
                openInBrowser("https://play.google.com/store/apps/details?id=com.zoho.zohoone")
            }


            dismiss()
        }




        // On tablet layouts the sheet is fully expanded once its view exists.
        if (ZohoOneUtils.isTabletLayout(getContext())) {
            ZohoOneUtils.expandBottomSheet(
                view,
                dialog as BottomSheetDialog?
            )
        }
    }




    private fun openInBrowser(appUrl: String) {
        CustomTabsIntent.Builder()
            .build().also {
                it.launchUrl(requireContext(), Uri.parse(appUrl))
            }
    }

}
