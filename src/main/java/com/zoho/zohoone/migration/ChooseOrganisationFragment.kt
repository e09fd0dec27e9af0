/*
 * Shows a full-height bottom sheet with a toolbar whose back icon dismisses it, and hosts an
 * OrgSwitchFragment in its container. onCreateView creates the view binding, and onDestroyView
 * clears it so the binding does not outlive the view. onStart expands the sheet each time it
 * becomes visible. The child fragment is added only on a fresh creation, because after recreation
 * the child fragment manager restores it itself.
 */
package com.zoho.zohoone.migration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zoho.zohoone.R
import com.zoho.zohoone.databinding.ChooseOrganisationBinding
import com.zoho.zohoone.login.OrgSwitchFragment

class ChooseOrganisationFragment : BottomSheetDialogFragment() {
    private var _binding: ChooseOrganisationBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ChooseOrganisationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            // stretch the bottom sheet to the full height
            val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val layoutParams = bottomSheet.layoutParams
                if (layoutParams != null) {
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                }
            }
            val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(bottomSheet as View)
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            // With the collapsed state skipped, dragging down hides the sheet instead of stopping
            // at the peek height.
            behavior.setSkipCollapsed(true)
            behavior.setDraggable(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The back drawable is tinted with image_tint_color before it becomes the navigation icon.
        // If getDrawable returns null, the toolbar ends up with no navigation icon.
        val drawable = ContextCompat.getDrawable(requireActivity(), R.drawable.back)
        drawable?.setTint(ContextCompat.getColor(requireContext(), R.color.image_tint_color))
        binding.toolbar.navigationIcon = drawable
        binding.toolbar.setNavigationOnClickListener { dismiss() }
        val org = OrgSwitchFragment.newInstance(false)
        val args = Bundle()
        org.arguments = args
        // This guard keeps a recreated sheet from adding a second OrgSwitchFragment next to the
        // one the child fragment manager restores.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .add(R.id.container, org)
                .commit()
        }
    }

    companion object {
        const val TAG = "ChooseOrganisationFragment"
    }
}
