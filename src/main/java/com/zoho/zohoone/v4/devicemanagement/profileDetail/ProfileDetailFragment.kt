/*
 * Shows the detail screen for one MDM profile. The profile arrives as a Gson JSON string in the
 * fragment arguments and is decoded in onCreate. MDMProfileViewModel then fills the data-bound
 * views, and a two-tab pager lists the associated groups and devices. Delete and publish actions
 * come from buttons in a CustomButtonView or from a bottom sheet, and both go through the profile
 * view model. observe() turns that view model's LiveData results into activity results or updates
 * on the activity-scoped DeviceManagementListDetailViewmodel. onViewCreated must fetch that shared
 * view model before observe(), and must create the child fragments before setViewPager adds them.
 */
package com.zoho.zohoone.v4.devicemanagement.profileDetail

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.google.gson.Gson
import com.zoho.welvevel.admin.models.response.MDMProfile
import com.zoho.zohoone.DeviceFragment.DeviceFragment
import com.zoho.zohoone.R
import com.zoho.zohoone.databinding.FragmentProfileDetailBinding
import com.zoho.zohoone.groupdetail.NewAlertDialog
import com.zoho.zohoone.listener.AlertDialogClickListener
import com.zoho.zohoone.utils.AppticsHelper
import com.zoho.zohoone.utils.ZohoOneUtils
import com.zoho.zohoone.v4.devicemanagement.DeviceManagementListDetailViewmodel
import com.zoho.zohoone.v4.devicemanagement.ProfileActionBottomSheetFragment
import com.zoho.zohoone.v4.util.CustomButtonView
import com.zoho.zohoone.v4.util.GroupName
import com.zoho.zohoone.views.LoadingDialogFragment
import com.zoho.zohoone.views.tabs.TabLayout
import app.analytics.ProfileDetailEvents
import com.zoho.zohoone.adapter.TabPagerAdapter
import actions.ActionItem

/**
 * Argument key under which newInstance stores the profile JSON and onCreate reads it back.
 */
private const val MDM_PROFILE = "mdm_profile"
/**
 * Result codes set on the hosting activity when a delete or publish succeeds, so the caller can
 * tell the two outcomes apart.
 */
const val PROFILE_DELETED = 11
const val PROFILE_PUBLISHED = 12

/**
 * Serves as the click listener for the action buttons that useComponent places in the
 * CustomButtonView.
 */
class ProfileDetailFragment : Fragment(), View.OnClickListener {
    lateinit var binding: FragmentProfileDetailBinding
    lateinit var customButtonView: CustomButtonView
    lateinit var mdmProfileViewModel: MDMProfileViewModel
    /**
     * Decoded from the arguments in onCreate. onViewCreated dereferences it with !! on first
     * creation, so the fragment must be built by newInstance with a non-null profile.
     */
    private var mdmProfile: MDMProfile? = null
    private lateinit var mdmListDetailViewModel: DeviceManagementListDetailViewmodel

    /**
     * Pager pages, created fresh on first creation or found again by tag after recreation.
     */
    private var deviceFragment: DeviceFragment? = null
    private var groupFragment: MDMGroupFragment? = null

    companion object {
        @JvmStatic
        fun newInstance(mdmProfile: MDMProfile?): ProfileDetailFragment {
            val instance = ProfileDetailFragment()
            val bundle = Bundle()
            // Stored as a JSON string so the whole profile object fits in the Bundle.
            bundle.putString(MDM_PROFILE, Gson().toJson(mdmProfile))
            instance.arguments = bundle
            return instance
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            val mdmProfileJson = it.getString(MDM_PROFILE)
            mdmProfile = Gson().fromJson(mdmProfileJson, MDMProfile::class.java)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_profile_detail,
            container,
            false
        )
        // Constructed directly rather than through ViewModelProvider, so each new view gets its
        // own instance. It is also handed to the binding for use in layout expressions.
        mdmProfileViewModel = MDMProfileViewModel()
        binding.mdmProfileViewModel = mdmProfileViewModel
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Reloads data on every resume, including when the user returns from another screen.
        mdmProfileViewModel.fetch(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppticsHelper.logEvent(ProfileDetailEvents.viewed)
        // Scoped to the activity, so other fragments in the same activity see the same deleted,
        // removal and update calls.
        mdmListDetailViewModel =
            ViewModelProvider(requireActivity()).get(DeviceManagementListDetailViewmodel::class.java)
        // Observers are attached before any button can trigger a delete or publish result.
        observe()
        if (savedInstanceState == null) {
            groupFragment = MDMGroupFragment.newInstance(mdmProfile!!.profileId)
            deviceFragment = DeviceFragment.newInstance(mdmProfile!!.profileId)
        } else {
            // Reuse the child fragments the view pager kept across recreation
            groupFragment =
                childFragmentManager.findFragmentByTag(ZohoOneUtils.makeFragmentName(R.id.view_pager, 0)) as MDMGroupFragment
            // Index 1 must match the position of the device tab added second in setViewPager.
            deviceFragment =
                childFragmentManager.findFragmentByTag(ZohoOneUtils.makeFragmentName(R.id.view_pager, 1)) as DeviceFragment
        }
        // On tablet landscape the inner toolbar is hidden and the rounded bottom-sheet drawable
        // becomes the background.
        if (ZohoOneUtils.isTabletLandscape(context)) {
            binding.innerToolbar.visibility = View.GONE
            binding.parentLayout.background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.detailpage_rounded_bottom_sheet
            )
        }

        handleAppsViewsVisibility()
        // Tapping the toolbar closes the whole activity, not just this fragment.
        binding.innerToolbar.setOnClickListener {
            activity?.finish()
        }
        // Fills the header views from the decoded profile.
        mdmProfileViewModel.setDataForProfile(context, binding, mdmProfile)
        setViewPager()
    }

    private fun getDrawable(drawable: Int): Drawable? {
        return requireContext().let {
            ContextCompat.getDrawable(
                it,
                drawable
            )
        }
    }

    private fun getStringLocal(string: Int): String {
        return requireContext().getString(string)
    }


    private fun handleAppsViewsVisibility() {
        // The delete action is always present. The publish action is added only for drafts.
        // onClick dispatches on the view ids given here (R.id.delete, R.id.zdTVPublicTitle).
        val localTextViewDataList: MutableList<ActionItem> = ArrayList()

        localTextViewDataList.add(
            ActionItem(
                getStringLocal(R.string.common_zo_delete_profile),
                2,
                R.id.delete,
                getDrawable(R.drawable.delete_group),
                GroupName.STATUS,
            )
        )
        // Comparing with true treats a null profile as not a draft, so only delete is offered.
        if (mdmProfile?.isDraft() == true) {
            localTextViewDataList.add(
                ActionItem(
                    getStringLocal(R.string.common_zo_mdm_publish_profile),
                    1,
                    R.id.zdTVPublicTitle,
                    getDrawable(R.drawable.publish_profile),
                    GroupName.STATUS,
                )
            )
        }
        useComponent(localTextViewDataList)
    }

    private fun setViewPager() {
        val viewPager: ViewPager? = view?.findViewById(R.id.view_pager)
        val tabLayout: TabLayout? = view?.findViewById(R.id.tab_layout)

        // Uses the child fragment manager so the pages belong to this fragment. The tag lookups in
        // onViewCreated depend on this.
        val adapter = TabPagerAdapter(childFragmentManager)
        // Tab order is groups at 0 and devices at 1, matching the indexes used when fragments are
        // recovered after recreation.
        adapter.addFragment(
            groupFragment,
            "Associated Groups"
        )

        adapter.addFragment(
            deviceFragment,
            "Associated Devices"
        )
        viewPager?.adapter = adapter
        tabLayout?.setupWithViewPager(viewPager)
    }

    private fun useComponent(
        localTextViewDataList: MutableList<ActionItem>
    ) {
        customButtonView = binding.customButtonView
        customButtonView.onButtonClickListener = this
        val deviceView: RelativeLayout = binding.statusLayout
        // setButtons needs the measured width of statusLayout, so it waits for a layout pass. If
        // the width is still 0, the listener stays registered and retries on the next pass, then
        // removes itself after one successful call.
        deviceView.viewTreeObserver?.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val position = deviceView.width
                    if (position > 0) {
                        customButtonView.setButtons(position, localTextViewDataList)
                        deviceView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                    // The button row is made visible on every pass, even before the buttons are
                    // set.
                    binding.customButtonView.visibility = View.VISIBLE
                }
            })
    }

    private fun showProfileActionBottomSheet() {
        val profileActionBottomSheetFragment =
            ProfileActionBottomSheetFragment.newInstance(mdmProfile)
        // Shown under an empty tag in the child fragment manager.
        profileActionBottomSheetFragment.show(childFragmentManager, "")
        profileActionBottomSheetFragment.setListener(object :
            ProfileActionBottomSheetFragment.ProfileListener {
            override fun onDeleteClicked() {
                showDeleteProfileAlert(mdmProfile)
            }

            override fun onPublishClicked() {
                // The loading dialog is shown before the publish request starts. Nothing in this
                // fragment dismisses it.
                LoadingDialogFragment.newInstance(false).show(childFragmentManager, "")
                mdmProfileViewModel.publishProfileFromProfileDetail(context!!, mdmProfile)
            }

        })
    }

    fun observe() {
        // After a delete, the shared view model is told the profile is gone, using the profile
        // held in the view model's LiveData rather than the argument copy.
        mdmProfileViewModel.isDeleteProfile.observe(viewLifecycleOwner, {
            val mdmProfile: MDMProfile? = mdmProfileViewModel.mdmProfile.value as MDMProfile?
            mdmListDetailViewModel.setProfileDeleted()
            mdmListDetailViewModel.requestProfileRemoval(mdmProfile)
        })
        // Finishes the activity with PROFILE_DELETED and whatever intent the view model stored in
        // isSetIntent.
        mdmProfileViewModel.isRemoveProfile.observe(viewLifecycleOwner, {
            val intent: Intent? = mdmProfileViewModel.isSetIntent.value as Intent?

            activity?.setResult(PROFILE_DELETED, intent)
            activity?.finish()
        })
        // On tablets the shared list is updated in place. On phones only the PROFILE_PUBLISHED
        // result is set, and the activity stays open.
        mdmProfileViewModel.isPublishProfile.observe(viewLifecycleOwner, {
            if (ZohoOneUtils.isTabletLayout(context)) {
                mdmListDetailViewModel.updateProfile(mdmProfileViewModel.mdmProfile.value as MDMProfile?)
            } else {
                val intent: Intent? = mdmProfileViewModel.isSetIntent.value as Intent?
                activity?.setResult(PROFILE_PUBLISHED, intent)
            }
        })
        // Any emitted value hides the shimmer placeholder.
        mdmProfileViewModel.isSetVisibility.observe(viewLifecycleOwner, {
            binding.shimmerViewContainer.visibility = View.GONE
        })
        // Rebuilds the action buttons and refreshes the list adapter. It passes the fragment's own
        // decoded profile, not the view model's value. Each call registers another layout listener
        // in useComponent.
        mdmProfileViewModel.isTabletHandlingForProfiles.observe(viewLifecycleOwner, {
            mdmProfileViewModel.isSetVisibility.value = true
            handleAppsViewsVisibility()
            mdmListDetailViewModel.updateProfileAdaptor(mdmProfile)
        })

    }

    /**
     * The ids match the ActionItems built in handleAppsViewsVisibility, plus the more button that
     * opens the bottom sheet.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.delete -> {
                showDeleteProfileAlert(mdmProfile)

                AppticsHelper.logEvent(
                    ProfileDetailEvents.deleteProfile
                )
            }

            R.id.zdTVPublicTitle -> {
                LoadingDialogFragment.newInstance(false).show(childFragmentManager, "")
                mdmProfileViewModel.publishProfileFromProfileDetail(requireContext(), mdmProfile)

                AppticsHelper.logEvent(
                    ProfileDetailEvents.publishProfile
                )
            }

            R.id.more_button -> {
                showProfileActionBottomSheet()
            }
        }
    }

    /**
     * Asks for confirmation before deleting. The deletion itself reports back through
     * isDeleteProfile.
     */
    fun showDeleteProfileAlert(profile: MDMProfile?) {
        val deleteProfileDialog = NewAlertDialog.createDeleteDialog(
            R.drawable.alert_warning,
            getString(R.string.android_zo_alert_delete_profile),
            getString(R.string.common_zo_cancel),
            getString(R.string.common_zo_delete),
            getString(R.string.common_zo_mdm_delete_profile_desc),
            null
        )
        deleteProfileDialog.setAlertDialogClickListener(object : AlertDialogClickListener {
            override fun onAlertDialogDoneClicked(message: String) {
                LoadingDialogFragment.newInstance(false).show(childFragmentManager, "")
                // Runs only on confirm. Cancel leaves everything unchanged.
                mdmProfileViewModel.deleteProfileFromProfileDetail(context!!, profile)
            }

            override fun onAlertDialogCancelClicked() {
            }
        })
        deleteProfileDialog.show(childFragmentManager, "")
    }


}
