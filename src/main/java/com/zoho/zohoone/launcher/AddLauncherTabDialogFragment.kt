package com.zoho.zohoone.launcher

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import com.zoho.zohoone.R
import com.zoho.zohoone.apps.EditApplicationFragment
import com.zoho.zohoone.v4.LauncherFragment

/**
 * The tablet form of AddLauncherTabActivity: AddLauncherTabFragment in a dialog shown by the
 * launcher. A tab added refetches the launcher's apps; the fragment's close closes the dialog.
 */
class AddLauncherTabDialogFragment : DialogFragment(), EditApplicationFragment.DismissListener {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(requireContext()).apply { id = R.id.container }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val fragment = (childFragmentManager.fragments.firstOrNull() as? AddLauncherTabFragment)
            ?: AddLauncherTabFragment.newInstance(arguments?.getString(ARG_APP_ID)).also {
                childFragmentManager.beginTransaction().replace(view.id, it).commit()
            }
        fragment.setDismissListener(this)
    }

    fun refreshLauncher() {
        val launcher = parentFragment as? LauncherFragment ?: return
        launcher.launcherAppsViewModel.fetchMyApps(requireContext())
    }

    override fun onDismiss() {
        dismissAllowingStateLoss()
    }

    companion object {
        private const val ARG_APP_ID = "myAppId"

        /** The dialog whose fragment starts with the given app chosen (AddLauncherTabFragment.newInstance). */
        @JvmStatic
        fun newInstance(myAppId: String?) = AddLauncherTabDialogFragment().apply {
            arguments = Bundle().apply { putString(ARG_APP_ID, myAppId) }
        }
    }
}
