package com.zoho.zohoone.apps

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.zohoone.R
import com.zoho.zohoone.utils.ZohoOneUtils
import com.zoho.zohoone.v4.admin.AdminPanelListFragment
import com.zoho.zohoone.v4.admin.AdminPanelListViewModel

/**
 * The admin panel's module list (AdminPanelListFragment) opened from the current-panel header: a
 * bottom sheet on phones, a dialog at the header's arrow on tablets. Picking a module posts its
 * position on the activity's AdminPanelListViewModel, which switches the module, and closes the
 * sheet; closing it tells the view model (the header's arrow turns back).
 */
class AdminPanelListDialogFragment : DialogFragment() {

    interface AdminPanelListListener

    private lateinit var viewModel: AdminPanelListViewModel
    // Kept in a field: the caller replaces the arguments after newInstance.
    private var location: IntArray? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(requireActivity())[AdminPanelListViewModel::class.java]
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        if (ZohoOneUtils.isTabletLayout(requireContext())) super.onCreateDialog(savedInstanceState)
        else BottomSheetDialog(requireContext(), theme)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(requireContext()).apply { id = R.id.container }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().replace(view.id, AdminPanelListFragment()).commit()
        }
        // A value already held is delivered once on start: only a new pick closes the sheet.
        var skipHeld = viewModel.adminPanelListener.isInitialized
        viewModel.adminPanelListener.observe(viewLifecycleOwner) {
            if (skipHeld) skipHeld = false else dismissAllowingStateLoss()
        }
        val location = location ?: return
        if (ZohoOneUtils.isTabletLayout(requireContext())) {
            dialog?.window?.let { window ->
                window.setGravity(Gravity.TOP or Gravity.START)
                window.attributes = window.attributes.apply { x = location[0]; y = location[1] }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        viewModel.dismissAdminPanel()
    }

    companion object {
        @JvmStatic
        fun newInstance(location: IntArray): AdminPanelListDialogFragment =
            AdminPanelListDialogFragment().apply { this.location = location.copyOf() }
    }
}
