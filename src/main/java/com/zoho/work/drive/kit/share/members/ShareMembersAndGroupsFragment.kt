/*
 * Shows the members and groups who have access to an item and lets the user grant, change or
 * remove each one's role. The view model holds the permission list and exposes uiState.
 * onViewCreated starts a refresh and collects that state into the adapter and the visibility of
 * the list, empty view and loader. The adapter calls back through ShareMembersMediator.
 * onRoleUpdate opens a role sheet and sends the choice to a create, update or delete call,
 * depending on whether the screen is a parent folder and whether access is customized.
 */
package com.zoho.work.drive.kit.share.members

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.zoho.work.drive.kit.core.base.base.BaseFragment
import com.zoho.work.drive.kit.core.model.BottomSheetItemModel
import com.zoho.work.drive.kit.core.ui.resources.R
import com.zoho.work.drive.kit.core.utils.Logger
import com.zoho.work.drive.kit.core.utils.NetworkUtil
import com.zoho.work.drive.kit.core.utils.Toasty
import com.zoho.work.drive.kit.core.utils.viewModelProviderFactoryOf
import com.zoho.work.drive.kit.share.ShareMeta
import com.zoho.work.drive.kit.share.ShareRoleBottomSheet
import com.zoho.work.drive.kit.share.toBottomSheetItems
import com.zoho.work.drive.kit.share.databinding.WdFragmentShareMembersAndGroupsBinding
import com.zoho.work.drive.kit.ui.designsystem.theme.DialogType
import com.zoho.work.drive.kit.ui.designsystem.theme.UiThemeUtils
import com.zoho.workdrive.webservice.constants.Roles
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ShareMembersAndGroupsFragment : BaseFragment(),
    ShareMembersMediator {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment never holds a view that
     * has been destroyed.
     */
    private var _binding: WdFragmentShareMembersAndGroupsBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, so binding access belongs only
     * inside the view lifecycle.
     */
    private val binding: WdFragmentShareMembersAndGroupsBinding
        get() = _binding
            ?: throw NullPointerException("Binding Not Created Yet")

    private val viewModel: ShareMembersViewModel by viewModels {
        viewModelProviderFactoryOf {
            // The fragment arguments go straight to the view model. An empty Bundle is used when
            // no arguments were set.
            ShareMembersViewModel(arguments ?: Bundle())
        }
    }

    /**
     * Created once per fragment, with this fragment as the adapter's mediator. It is reattached to
     * each new RecyclerView in onViewCreated.
     */
    private val shareMemberListAdapter by lazy {
        ShareMembersAdapter(this)
    }

    private fun log(msg: String) {
        Logger.print(msg, ShareMembersAndGroupsFragment::class.java.simpleName)
    }

    /**
     * Unlike the update and delete paths, being offline here shows a toast instead of failing
     * silently. After a successful grant, the screen closes only while access is not customized.
     */
    private fun onResourcePermissionCreate(
        emailId: String,
        role: Roles,
        isGroup: Boolean
    ) {
        if (!NetworkUtil.isOnline()) {
            Toasty.show(R.string.wd_no_internet_connection)
            return
        }
        viewModel.addIndividualPermission(emailId, role, isGroup) { isSuccess ->
            if (isSuccess && viewModel.customized.not()) {
                parentFragmentManager.popBackStack()
            }

        }
    }

    /**
     * Does nothing when offline, with no message to the user.
     */
    private fun onRoleUpdated(permissionId: String, role: Roles) {
        if (NetworkUtil.isOnline().not()) return
        viewModel.updatePermission(permissionId, role)
    }

    /**
     * Deletes with no confirmation. It is also the action behind the confirmation dialog's Yes
     * button.
     */
    override fun onRoleRemovedWithoutConsent(permissionId: String) {
        if (NetworkUtil.isOnline().not()) return
        viewModel.deletePermission(permissionId)
    }

    /**
     * Asks before deleting. The message differs for groups and individual members, and No only
     * dismisses the dialog.
     */
    private fun onRoleRemoved(permissionId: String, isGroup: Boolean) {
        // Create a destructive dialog context using UiThemeUtils
        val dialogContext = UiThemeUtils.createDialogContext(requireContext(), DialogType.DESTRUCTIVE)
        MaterialAlertDialogBuilder(dialogContext)
            .setMessage(
                if (isGroup)
                    R.string.wd_share_group_remove_access_alert
                else R.string.wd_share_team_members_remove_access_alert
            )
            .setPositiveButton(R.string.wd_alert_dialog_yes) { _, _ ->
                onRoleRemovedWithoutConsent(permissionId)
            }
            .setNegativeButton(R.string.wd_alert_dialog_no) { _, _ ->

            }.show()
    }

    /**
     * Because external sharing is reported as not allowed, the two link callbacks below have empty
     * bodies.
     */
    override fun isExternalSharingAllowed(): Boolean = false

    override fun onExternalLinkSettingChange(linkId: String) {
        // External sharing is disabled for this screen
    }

    override fun onExternalLinkOptions(shareMeta: ShareMeta) {
        // External sharing is disabled for this screen
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DataBindingUtil.inflate(
            inflater,
            com.zoho.work.drive.kit.share.R.layout.wd_fragment_share_members_and_groups,
            container,
            false
        )
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onRoleUpdate(shareMeta: ShareMeta) {

        if (!NetworkUtil.isOnline()) return
        // The third argument is true when access is customized or the screen is not a parent
        // folder. The extra option's enabled flag below uses the same condition.
        val permissions = shareMeta.toBottomSheetItems(
            requireContext(),
            viewModel.userEditionType,
            viewModel.customized || !viewModel.isParentFolder()
        )

        // Extra option below the roles: "restricted" for parent folders, "remove" otherwise
        val removeTitle = getString(
            if (viewModel.isParentFolder()) R.string.wd_restricted else R.string.wd_remove_option
        )
        val restrictTitle = getString(R.string.wd_restricted_desc)
        // The extra option shows as chosen for a restricted entry on a parent folder, and is
        // tappable for the item's own members and, once customized, for parent folder entries.
        val shouldEnableRemoveOption = shareMeta.isRestricted && viewModel.isParentFolder()
        val shouldEnableRestrictOption = viewModel.customized || !viewModel.isParentFolder()

        val removeOption = BottomSheetItemModel(
            removeTitle, restrictTitle,
            titleTint = R.color.wd_theme_error,
            isSelected = shouldEnableRemoveOption,
            isEnabled = shouldEnableRestrictOption
        )

        // Any non-Roles result, including null, is treated as the extra option and goes to the
        // removal dialog. For a parent folder, a restricted entry or non-customized access creates
        // a new permission for shareTo. A customized, unrestricted entry is updated by id
        // directly, without the online check. Outside a parent folder, the role is updated through
        // onRoleUpdated. The callback returns true for every choice.
        val roleBottomSheet = ShareRoleBottomSheet(itemModels = permissions, removeModel = removeOption) {
            log("Selected Role => $it")
            val selectedRole = it?.item
            if (selectedRole is Roles) {
                if (viewModel.isParentFolder()) {
                    when {
                        viewModel.customized -> {
                            if (shareMeta.isRestricted) {
                                onResourcePermissionCreate(
                                    shareMeta.shareTo,
                                    selectedRole, shareMeta.isGroup
                                )
                            } else viewModel.updatePermission(
                                shareMeta.id,
                                selectedRole
                            )
                        }

                        else -> onResourcePermissionCreate(
                            shareMeta.shareTo,
                            selectedRole, shareMeta.isGroup
                        )
                    }
                } else {
                    onRoleUpdated(shareMeta.id, selectedRole)
                }
            } else {
                onRoleRemoved(shareMeta.id, shareMeta.isGroup)
            }
            true
        }
        roleBottomSheet.show(parentFragmentManager, ShareRoleBottomSheet::class.simpleName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts loading before the uiState collector is attached. The collector still receives
        // the current state once it starts.
        viewModel.refreshPermissions()
        binding.toolbarShareMembers.setNavigationOnClickListener {
            parentFragmentManager.popBackStack()
        }

        // Back press leaves this screen through the parent fragment manager
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    parentFragmentManager.popBackStack()
                }
            }
        )

        binding.rvMembers.adapter = shareMemberListAdapter
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest drops unfinished work for a state that a newer one replaces. noData
            // switches between the list and the empty view, and the loader is shown independently
            // of both.
            viewModel.uiState.collectLatest { state ->
                shareMemberListAdapter.submitList(state.metaList)
                binding.rvMembers.visibility = if (state.noData) View.GONE else View.VISIBLE
                binding.rlNoItems.visibility = if (state.noData) View.VISIBLE else View.GONE
                binding.loaderAnimationView.visibility =
                    if (state.isLoading) View.VISIBLE else View.GONE

                log("File ID: ${viewModel.currentFileID}, canCustomize: ${viewModel.canCustomize}")
            }
        }

        // The title changes only for a parent folder with a non-empty parentFolderName, but the
        // text uses currentFileName.
        if (viewModel.isParentFolder() && viewModel.parentFolderName.isNullOrEmpty().not())
            _binding?.collaboratorTitle?.text = getString(
                R.string.wd_change_access
            ) + ": '${viewModel.currentFileName}' "
    }
}
