package com.zoho.zohoone.apps.customapp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import com.zoho.welvevel.admin.models.AppAccount
import com.zoho.zohoone.apps.ChangeLogoFragment
import com.zoho.zohoone.apps.EditApplicationFragment

/**
 * The custom app's icon and colour picker (ChangeLogoFragment, given the app as JSON under "app")
 * in a dialog over the EditApplicationFragment that opened it: the applied choice goes back to
 * that fragment's image, and the picker's close or apply closes the dialog.
 */
class ChangeLogoChooserDialogFragment : DialogFragment(), EditApplicationFragment.DismissListener {

    var appAccount: AppAccount? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(requireContext()).apply { id = android.R.id.widget_frame }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val fragment = (childFragmentManager.fragments.firstOrNull() as? ChangeLogoFragment)
            ?: ChangeLogoFragment().also {
                it.arguments = Bundle().apply { putString("app", arguments?.getString("app")) }
                childFragmentManager.beginTransaction().replace(view.id, it).commit()
            }
        fragment.setDismissListener(this)
    }

    fun updateImage(appAccount: AppAccount?) {
        val account = appAccount ?: return
        (parentFragment as? EditApplicationFragment)?.updateImage(account)
    }

    override fun onDismiss() {
        dismissAllowingStateLoss()
    }

    companion object {
        @JvmStatic
        fun newInstance(appAccount: AppAccount?, json: String?): ChangeLogoChooserDialogFragment =
            ChangeLogoChooserDialogFragment().apply {
                this.appAccount = appAccount
                arguments = Bundle().apply { putString("app", json) }
            }
    }
}
