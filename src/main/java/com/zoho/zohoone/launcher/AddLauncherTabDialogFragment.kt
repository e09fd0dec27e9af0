package com.zoho.zohoone.launcher

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import com.zoho.zohoone.apps.EditApplicationFragment
import com.zoho.zohoone.v4.LauncherFragment

/**
 * The tablet form of AddLauncherTabActivity: AddLauncherTabFragment in a dialog shown by the
 * launcher. A tab added refetches the launcher's apps; the fragment's close closes the dialog.
 */
class AddLauncherTabDialogFragment : DialogFragment(), EditApplicationFragment.DismissListener {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(requireContext()).apply { id = View.generateViewId() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val fragment = (childFragmentManager.fragments.firstOrNull() as? AddLauncherTabFragment)
            ?: AddLauncherTabFragment().also {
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
}
