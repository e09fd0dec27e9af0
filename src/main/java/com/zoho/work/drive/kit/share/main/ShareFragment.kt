/*
 * Runs the main sharing screen for one file or folder. It inflates a bound layout, collects
 * ShareViewModel's uiState to draw the share list, the loader, the custom-access controls and the
 * toolbar file name, and acts as the ShareListMediator that list rows call back into. Most user
 * actions either open a dialog or replace fragment_container with a sub-screen on back stack
 * "share", passing a Bundle built from view-model fields. The view model is scoped to the host
 * activity, so it outlives this fragment's view. Every view access goes through _binding, which
 * exists only between onCreateView and onDestroyView.
 */
package com.zoho.work.drive.kit.share.main

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.IntRange
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.zoho.teamdrive.sdk.model.License
import com.zoho.work.drive.kit.core.data.SharedPref
import com.zoho.work.drive.kit.core.data.db.DbHandler
import com.zoho.work.drive.kit.core.model.BottomSheetItemModel
import com.zoho.work.drive.kit.core.ui.resources.R
import com.zoho.work.drive.kit.core.utils.AppSnippet
import com.zoho.work.drive.kit.core.utils.ImageUtils1 as ImageUtils
import com.zoho.work.drive.kit.core.utils.Logger
import com.zoho.work.drive.kit.core.utils.MdmSettings
import com.zoho.work.drive.kit.core.utils.NetworkUtil
import com.zoho.work.drive.kit.core.utils.Toasty
import com.zoho.work.drive.kit.core.utils.restrictScreenShot
import com.zoho.work.drive.kit.core.utils.viewModelProviderFactoryOf
import com.zoho.work.drive.kit.share.R as ShareR
import com.zoho.work.drive.kit.share.ShareMeta
import com.zoho.work.drive.kit.share.ShareRoleBottomSheet
import com.zoho.work.drive.kit.share.toLinksBottomSheetItems
import com.zoho.work.drive.kit.share.toSupportBottomSheetItems
import com.zoho.work.drive.kit.share.addmember.ShareAddMemberFragment
import com.zoho.work.drive.kit.share.customiseaccess.ShareCustomiseAccessFragment
import com.zoho.work.drive.kit.share.databinding.WdShareMainLayoutBinding
import com.zoho.work.drive.kit.share.externallink.ShareExternalLinkFragment
import com.zoho.work.drive.kit.share.externallinks.ShareExternalLinksFragment
import com.zoho.work.drive.kit.share.members.ShareMembersAndGroupsFragment
import com.zoho.work.drive.kit.share.permalink.PermalinkSettingsFragment
import com.zoho.work.drive.kit.share.workspacemembers.ShareWorkSpaceMembersFragment
import com.zoho.work.drive.kit.ui.designsystem.theme.DialogType
import com.zoho.work.drive.kit.ui.designsystem.theme.UiThemeUtils
import com.zoho.workdrive.webservice.constants.Roles
import com.zoho.workdrive.webservice.constants.ShareType
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ShareFragment : Fragment(), ShareListMediator {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null outside that window; every
     * access uses ?. so that late callbacks (the delayed handler, dialog buttons, flow states) do
     * nothing.
     */
    internal var _binding: WdShareMainLayoutBinding? = null

    /**
     * Built on first use with this fragment as the mediator that rows call back into; the uiState
     * collector feeds it sorted lists.
     */
    internal val shareListAdapter: ShareListAdapter by lazy { ShareListAdapter(this) }

    /**
     * The factory runs only when the activity's ViewModelStore has no ShareViewModel yet, so the
     * arguments present at that first creation are the ones it is built from; an empty Bundle is
     * passed when arguments are null.
     */
    internal val viewModel: ShareViewModel by activityViewModels {
        viewModelProviderFactoryOf {
            ShareViewModel(arguments ?: Bundle(), ShareRepository())
        }
    }

    /**
     * Writes linkRequestType and the current file info into this fragment's own arguments Bundle
     * and hands that same Bundle on, so these keys remain there for later navigations that reuse
     * arguments, such as openAddMembers and onPermaLinkSetting; with null arguments the
     * destination gets a null bundle and neither key is set.
     */
    private fun callNewShareLinkFragment() {
        _binding?.btnCreateShareLink?.visibility = View.VISIBLE
        val bundle = arguments
        if (bundle != null) {
            bundle.putBoolean("linkRequestType", true)
            bundle.putParcelable("docs_file_object", viewModel.currentFileInfo)
        }
        // replace with addToBackStack keeps this fragment instance but destroys its view; on back,
        // the view is rebuilt and onViewCreated refreshes permissions and links again.
        val transaction = parentFragmentManager.beginTransaction()
        transaction.replace(
            ShareR.id.fragment_container,
            ShareExternalLinkFragment::class.java,
            bundle
        )
        transaction.addToBackStack("share")
        transaction.commit()
    }

    /**
     * First derives orgEdition and planID from the edition, then walks the branches in order and
     * acts on the first match: show the upgrade dialog, open link creation, or hide the create
     * button. planID stays -1 unless the edition is 2 and a team id is stored.
     */
    private fun checkExternalShareCreateOption() {
        var license: License? = null
        var orgEdition = false
        var planID = -1
        // Edition types: 1 personal, 2 team, 3 enterprise
        when (viewModel.userEditionType) {
            1 -> {
                log("checkExternalShareCreateOption PERSONAL_EDITION")
                orgEdition = true
            }
            2 -> {
                // With edition 2 and no stored team id, license stays null, orgEdition false and
                // planID -1; no earlier branch below matches, so the final else hides the create
                // button.
                val teamId = SharedPref.teamId
                if (teamId != null) {
                    license = DbHandler.getLicenseFromId(teamId)
                    // True only when license and capabilities are present and
                    // canShareLinkExternally is exactly true; a null at any step counts as false.
                    orgEdition =
                        license?.getCapabilities()?.canShareLinkExternally == true
                    planID = license?.getPlanType() ?: -1
                }
                log("checkExternalShareCreateOption TEAM_EDITION:$orgEdition:$planID")
            }
            3 -> {
                log("checkExternalShareCreateOption ENTERPRISE_EDITION")
                orgEdition = true
            }
            else -> {
                log("checkExternalShareCreateOption default")
            }
        }
        if (!orgEdition && viewModel.userEditionType == 1) {
            log("checkExternalShareCreateOption 1:" + viewModel.externalLinksCount)
            showUpgradeDialog()
        } else if (!orgEdition && planID == 1) {
            log("checkExternalShareCreateOption 2:" + viewModel.externalLinksCount)
            showUpgradeDialog()
        } else if (!orgEdition && planID == 20) {
            log("checkExternalShareCreateOption 3:" + viewModel.externalLinksCount)
            showUpgradeDialog()
        } else if (orgEdition && planID == 1) {
            // An allowed count of -1 opens creation at once. Otherwise a null count is read as 0
            // and compared strictly: with 5 allowed and 5 existing links, 5 < 5 is false and
            // creation opens; with 6 existing, the upgrade dialog shows.
            if (license != null && license.getAllowedExternalLinkCreation() != null && license.getAllowedExternalLinkCreation() == -1) {
                log("checkExternalShareCreateOption 3:" + viewModel.externalLinksCount)
                callNewShareLinkFragment()
            } else {
                val linksAllowed = license?.getAllowedExternalLinkCreation() ?: 0
                if (linksAllowed < viewModel.externalLinksCount) {
                    log("checkExternalShareCreateOption 4:" + viewModel.externalLinksCount)
                    showUpgradeDialog()
                } else {
                    log("checkExternalShareCreateOption 6:" + viewModel.externalLinksCount)
                    callNewShareLinkFragment()
                }
            }
        } else if (viewModel.userEditionType == 1) {
            log("checkExternalShareCreateOption 7:" + viewModel.externalLinksCount)
            callNewShareLinkFragment()
        } else {
            // Any other edition value leaves orgEdition false and planID -1 and ends here. The
            // button is hidden, but enableFab shows it again after the next non-loading state.
            if (!orgEdition) {
                log("checkExternalShareCreateOption 8:" + viewModel.externalLinksCount)
                _binding?.btnCreateShareLink?.visibility = View.GONE
                return
            }
            log("checkExternalShareCreateOption 9:" + viewModel.externalLinksCount)
            callNewShareLinkFragment()
        }
    }

    /**
     * Acts only for editions other than 1. It shows the create-link button and tints its text,
     * ripple and icons with theme colours when externalShareAllowed, or with the disabled colour
     * when not. The button stays clickable in both cases; the click handler in onViewCreated shows
     * a toast when sharing is not allowed.
     */
    internal fun enableFab() {
        // resources throws once the fragment is detached, so this runs only while added.
        if (!isAdded) return
        if (viewModel.userEditionType != 1) {
            _binding?.btnCreateShareLink?.visibility = View.VISIBLE
            val color = ResourcesCompat.getColor(
                resources,
                if (viewModel.externalShareAllowed) R.color.wd_primary_text_color else
                    R.color.wd_disable_color,
                null
            )
            _binding?.btnCreateShareLink?.setTextColor(color)
            _binding?.btnCreateShareLink?.rippleColor = ColorStateList.valueOf(
                ResourcesCompat.getColor(
                    resources,
                    if (viewModel.externalShareAllowed) R.color.wd_theme_primary else
                        R.color.wd_disable_color,
                    null
                )
            )
            _binding?.btnCreateShareLink?.supportCompoundDrawablesTintList =
                ColorStateList.valueOf(color)
        }
    }

    /**
     * Only sets visibility; the uiState collector also sets the same loader from state.isLoading,
     * so whichever write comes last wins.
     */
    private fun hideSimpleLoader() {
        if (!isAdded) return
        _binding?.lottieLoaderView?.visibility = View.GONE
    }

    /**
     * Close finishes the whole host activity rather than popping one screen; the catch covers
     * requireActivity throwing when detached and logs at type 3.
     */
    private fun initToolbar() {
        if (activity == null) return
        _binding?.shareTabToolbar?.setNavigationIcon(ImageUtils.getToolbarCloseButton())
        _binding?.shareTabToolbar?.setNavigationOnClickListener {
            try {
                requireActivity().finish()
            } catch (e: Exception) {
                log("ActionBar onOptionsItemSelected Exception:$e", 3)
            }
        }
        _binding?.shareTabToolbar?.findViewById<TextView>(ShareR.id.toolbar_title)?.text =
            resources.getString(R.string.wd_bottom_sheet_share)
    }

    /**
     * Reads the loader's current visibility instead of the state, so it reflects both
     * showSimpleLoader and collector writes; navigation handlers use it to refuse taps while data
     * is loading.
     */
    private fun isLoading() =
        isAdded && _binding?.lottieLoaderView?.visibility == View.VISIBLE

    /**
     * Tags every message with this class's simple name; type defaults to 1.
     */
    private fun log(message: String, @IntRange type: Int = 1) {
        Logger.print(message, ShareFragment::class.java.simpleName, type)
    }

    /**
     * Confirms removal of a permission. GroupMembers gets the group message and every other share
     * type gets the team-members one. Yes removes only when online, and removeFileSharing checks
     * the network again; No just closes the dialog.
     */
    private fun onRoleRemoveListener(permissionId: String, shareType: ShareType) {
        if (activity == null || !isAdded) return
        val builder = AlertDialog.Builder(
            UiThemeUtils.createDialogContext(requireActivity(), DialogType.STANDARD)
        )
        if (shareType == ShareType.GroupMembers) {
            builder.setMessage(
                getString(R.string.wd_share_group_remove_access_alert)
            )
        } else {
            builder.setMessage(
                getString(R.string.wd_share_team_members_remove_access_alert)
            )
        }
        builder.setPositiveButton(
            getString(R.string.wd_alert_dialog_yes)
        ) { _, _ ->
            if (NetworkUtil.isOnline()) removeFileSharing(permissionId)
        }.setNegativeButton(
            getString(R.string.wd_alert_dialog_no)
        ) { _, _ -> }
        val dialog = builder.create()
        // Every AlertDialog in this fragment goes through restrictScreenShot.
        dialog.restrictScreenShot()
        dialog.show()
    }

    /**
     * Offline taps return without feedback; the trailing lambda given to updatePermission hides
     * the loader.
     */
    private fun onRoleUpdateListener(permissionId: String, role: Roles) {
        if (!NetworkUtil.isOnline()) return
        viewModel.updatePermission(permissionId = permissionId, role = role) {
            hideSimpleLoader()
        }
    }

    /**
     * Adds the file info to this fragment's own arguments only when both are non-null, then opens
     * add-members. Hiding the loader afterwards clears the loader that the notification path in
     * onViewCreated shows.
     */
    private fun openAddMembers() {
        log("openAddMembers() called")
        val bundle = arguments
        if (viewModel.currentFileInfo != null && bundle != null) {
            bundle.putParcelable("docs_file_object", viewModel.currentFileInfo)
        }
        val transaction = parentFragmentManager.beginTransaction()
        transaction.replace(
            ShareR.id.fragment_container,
            ShareAddMemberFragment::class.java,
            bundle
        )
        transaction.addToBackStack("share")
        transaction.commit()
        hideSimpleLoader()
    }

    /**
     * The title and message pick the folder or file word from fileIsFolder, the nth-level wording
     * when hasParentFolder is true, and the family-folder word when userEditionType is 21.
     * Continue builds a fresh Bundle rather than reusing arguments, so
     * ShareCustomiseAccessFragment receives only the six keys set below.
     */
    private fun openCustomiseAccess() {
        log("openCustomiseAccess() called")
        AlertDialog.Builder(UiThemeUtils.createDialogContext(requireContext(), DialogType.STANDARD))
            .setTitle(
                "${
                    getString(
                        R.string.wd_custom_folder_permissions, getString(
                            if (viewModel.fileIsFolder)
                                R.string.wd_folder_singular else R.string.wd_file_singular
                        )
                    )
                }?"
            )
            .setMessage(
                AppSnippet.getHtmlText(
                    getString(
                        if (viewModel.hasParentFolder) R.string.wd_set_custom_folder_permissions_desc_nth else
                            R.string.wd_set_custom_folder_permissions_desc,
                        getString(
                            if (viewModel.userEditionType == 21)
                                R.string.wd_family_folder else R.string.wd_team_folder
                        ),
                        getString(
                            if (viewModel.fileIsFolder)
                                R.string.wd_folder_singular else R.string.wd_file_singular
                        )
                    )
                )
            )
            .setPositiveButton(R.string.wd_continue) { dialog, _ ->
                val bundle = Bundle()
                bundle.putString("fileId", viewModel.currentFileID)
                bundle.putString("fileName", viewModel.currentFileName)
                bundle.putString("workspace_id", viewModel.libraryID)
                bundle.putBoolean("is_file_folder", viewModel.fileIsFolder)
                bundle.putInt("ResourceType", viewModel.fileResourceType)
                bundle.putBoolean("isParent", viewModel.hasParentFolder)
                val transaction = parentFragmentManager.beginTransaction()
                transaction.replace(
                    ShareR.id.fragment_container, ShareCustomiseAccessFragment::class.java,
                    bundle
                )
                transaction.addToBackStack("share")
                transaction.commit()
                dialog.dismiss()
            }
            .setNegativeButton(R.string.wd_cancel) { dialog, _ -> dialog.dismiss() }
            .show()
            ?.restrictScreenShot()
    }

    /**
     * Confirms undoing custom permissions in a destructive-styled dialog. Unlike permission
     * removal, confirming calls removeCustomization without a network check.
     */
    private fun removeCustomiseAccess() {
        log("removeCustomiseAccess() called")
        AlertDialog.Builder(
            UiThemeUtils.createDialogContext(requireContext(), DialogType.DESTRUCTIVE),
        )
            .setTitle("${getString(R.string.wd_remove_custom_permissions)}?")
            .setMessage(
                if (viewModel.hasParentFolder) {
                    // The nth-level string takes only the folder or file word, while the
                    // root-level string below takes the folder-type word first and then the folder
                    // or file word.
                    getString(
                        R.string.wd_remove_custom_permissions_desc_nth_level, getString(
                            if (viewModel.fileIsFolder) R.string.wd_folder_singular else
                                R.string.wd_file_singular
                        )
                    )
                } else {
                    getString(
                        R.string.wd_remove_custom_permissions_desc_root_level, getString(
                            if (viewModel.userEditionType == 21)
                                R.string.wd_family_folder else R.string.wd_team_folder
                        ),
                        getString(
                            if (viewModel.fileIsFolder) R.string.wd_folder_singular else
                                R.string.wd_file_singular
                        )
                    )
                }
            )
            .setPositiveButton(
                getString(
                    R.string.wd_remove_option
                )
            ) { dialog, _ ->
                viewModel.removeCustomization()
                dialog.dismiss()
            }
            .setNegativeButton(R.string.wd_cancel) { dialog, _ -> dialog.dismiss() }
            .show()
            ?.restrictScreenShot()
    }

    /**
     * Shared by the confirmation dialog and onRoleRemoveWithOutConsentListener, which skips the
     * dialog; in both paths deletion happens only when online.
     */
    private fun removeFileSharing(permissionId: String) {
        if (NetworkUtil.isOnline()) viewModel.deletePermission(permissionId)
    }

    /**
     * Shows one OK button; if context is null, requireContext throws.
     */
    private fun showAlert(message: String) {
        log("showAlert() called with: message = $message")
        AlertDialog.Builder(UiThemeUtils.createDialogContext(this.context ?: requireContext(), DialogType.STANDARD))
            .setMessage(message)
            .setPositiveButton(getString(R.string.wd_ok)) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
            ?.restrictScreenShot()
    }

    private fun showSimpleLoader() {
        if (!isAdded) return
        _binding?.lottieLoaderView?.visibility = View.VISIBLE
    }

    /**
     * Without an activity it shows a generic error toast, and only if a context still exists, then
     * returns. OK dismisses and still opens link creation; Cancel only dismisses.
     */
    private fun showUpgradeDialog() {
        if (activity == null) {
            if (context != null) {
                Toasty.show(R.string.wd_went_wrong)
            }
            return
        }
        UiThemeUtils.createDialogContext(requireActivity(), DialogType.STANDARD).let {
            AlertDialog.Builder(it)
                .setTitle(getString(R.string.wd_licence_upgrade_dialog_header))
                .setMessage(getString(R.string.wd_licence_upgrade_create_external_share_links))
                .setPositiveButton(getString(R.string.wd_ok)) { dialog, _ ->
                    dialog.dismiss()
                    callNewShareLinkFragment()
                }
                .setNegativeButton(
                    getString(R.string.wd_cancel)
                ) { dialog, _ -> dialog.dismiss() }
                .create().restrictScreenShot()
        }?.show()
    }

    /**
     * Refuses taps while the loader is visible. It builds a fresh Bundle, with
     * can_customise_folder true only when customizing is possible and not yet done and permalink
     * "" when absent. Tab 4 opens members; any other value opens the external links list.
     */
    override fun membersTabClick(tab: Int) {
        log("membersTabClick() called with: tab = [$tab]")
        if (isLoading()) {
            Toasty.show(R.string.wd_data_fetching_try_again)
            return
        }
        val bundle = Bundle()
        bundle.apply {
            putString("docs_file_id", viewModel.currentFileID)
            putString("docs_file_name", viewModel.currentFileName)
            putBoolean("is_file_folder", viewModel.fileIsFolder)
            putBoolean("is_customised_folder", viewModel.customized)
            putBoolean("can_customise_folder", viewModel.canCustomize && !viewModel.customized)
            putInt("ResourceType", viewModel.fileResourceType)
            putString("permalink", viewModel.currentFileInfo?.fileAttributes?.permalink ?: "")
            putBoolean("allowed", viewModel.externalShareAllowed)
        }
        val transaction = parentFragmentManager.beginTransaction()
        transaction.replace(
            ShareR.id.fragment_container,
            when (tab) {
                // members tab
                4 -> ShareMembersAndGroupsFragment::class.java
                else -> ShareExternalLinksFragment::class.java
            },
            bundle
        )
        transaction.addToBackStack("share")
        transaction.commit()
    }

    /**
     * Passes the same keys as membersTabClick plus the three parent-folder keys and always opens
     * members and groups; unlike membersTabClick it does not check the loader.
     */
    override fun onClickParentFolderMembers(
        parentFolderID: String,
        parentFolderName: String,
        parentFolderCustomized: Boolean
    ) {
        val bundle = Bundle()
        bundle.putString("docs_file_id", viewModel.currentFileID)
        bundle.putString("docs_file_name", viewModel.currentFileName)
        bundle.putBoolean("is_file_folder", viewModel.fileIsFolder)
        bundle.putBoolean("is_customised_folder", viewModel.customized)
        bundle.putBoolean("can_customise_folder", viewModel.canCustomize && !viewModel.customized)
        bundle.putInt("ResourceType", viewModel.fileResourceType)
        bundle.putString(
            "permalink", viewModel.currentFileInfo?.fileAttributes?.permalink
                ?: ""
        )
        bundle.putString("share_parent_folder_id", parentFolderID)
        bundle.putString("share_parent_folder_name", parentFolderName)
        bundle.putBoolean("share_parent_folder_customized", parentFolderCustomized)
        bundle.putBoolean("allowed", viewModel.externalShareAllowed)
        val transaction = parentFragmentManager.beginTransaction()
        transaction.replace(
            ShareR.id.fragment_container, ShareMembersAndGroupsFragment::class.java, bundle
        )
        transaction.addToBackStack("share")
        transaction.commit()
    }

    /**
     * Opens workspace members when the item is customized or the workspace can be read; a null
     * workspace or capability counts as unreadable. The file and workspace ids come from
     * shareMeta, but the file name comes from the view model.
     */
    override fun onClickTeamFolderMembers(shareMeta: ShareMeta) {
        if (viewModel.customized || viewModel.workspace?.capabilities?.canRead == true) {
            val bundle = Bundle()
            bundle.putString("docs_file_id", shareMeta.fileResourceId)
            bundle.putString("docs_file_name", viewModel.currentFileName)
            bundle.putString("workspace_id", shareMeta.id)
            bundle.putString("workspace_name", shareMeta.displayName)
            bundle.putBoolean("is_file_folder", shareMeta.fileIsFolder)
            bundle.putBoolean("is_customised_folder", viewModel.customized)
            bundle.putBoolean("can_customise_folder", viewModel.canCustomize && !viewModel.customized)
            bundle.putInt("ResourceType", viewModel.fileResourceType)
            val transaction = parentFragmentManager.beginTransaction()
            transaction.replace(
                ShareR.id.fragment_container, ShareWorkSpaceMembersFragment::class.java,
                bundle
            )
            transaction.addToBackStack("share")
            transaction.commit()
        } else {
            Toasty.show(R.string.wd_team_folder_not_part_off)
        }
    }

    /**
     * An MDM setting with cut, copy and paste disabled blocks copying and shows a long toast; when
     * detached the clipboard write is skipped.
     */
    override fun onCopyLink(link: String) {
        if (!MdmSettings.cutCopyPasteEnabled) {
            Toasty.show(R.string.wd_restrict_copy, Toast.LENGTH_LONG)
            return
        }
        if (context != null) {
            val copyBoard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as
                    ClipboardManager?
            val clip = ClipData.newPlainText("Copied Text", link)
            copyBoard?.setPrimaryClip(clip)
        }
        Toasty.show(R.string.wd_perma_link_copied)
    }

    /**
     * setHasOptionsMenu lets onOptionsItemSelected receive the home item; the layout is inflated
     * with attachToRoot false because the fragment manager attaches the returned root.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setHasOptionsMenu(true)
        _binding = DataBindingUtil.inflate(
            inflater, ShareR.layout.wd_share_main_layout, container, false
        )
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so views are not held while the fragment sits on the back stack.
        _binding = null
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home finishes the whole activity, like the toolbar close button.
        if (item.itemId == android.R.id.home) requireActivity().finish()
        return super.onOptionsItemSelected(item)
    }

    override fun onPermaLinkOptions(shareMeta: ShareMeta) {
        val bottomSheet = ShareRoleBottomSheet(
            itemModels = requireContext().toLinksBottomSheetItems(),
        ) {
            log("Selected Item => $it")
            // item 1 copies the link, any other item opens the permalink settings
            if (it.item == 1) {
                onCopyLink(shareMeta.link)
            } else {
                onPermaLinkSetting()
            }
            true
        }
        bottomSheet.show(parentFragmentManager, ShareRoleBottomSheet::class.java.simpleName)
    }

    /**
     * Refuses taps while loading. It reuses this fragment's arguments, or a new Bundle, so every
     * incoming key reaches PermalinkSettingsFragment along with those added here. The workspace
     * keys are written only when non-null, so any earlier values in arguments are kept otherwise.
     */
    override fun onPermaLinkSetting() {
        if (isLoading()) {
            Toasty.show(R.string.wd_data_fetching_try_again)
            return
        }
        val bundle = arguments ?: Bundle()
        bundle.putString("docs_file_id", viewModel.currentFileID)
        bundle.putParcelable("docs_file_object", viewModel.currentFileInfo)
        bundle.putBoolean("can_publish_document", viewModel.externalShareAllowed)
        if (viewModel.workspace != null) bundle.putSerializable(
            "workspace_object",
            viewModel.workspace
        )
        if (viewModel.libraryID != null) bundle.putSerializable(
            "workspace_id",
            viewModel.libraryID
        )
        bundle.putString(
            "document_name",
            viewModel.currentFileName
        )
        val transaction = parentFragmentManager.beginTransaction()
        transaction.replace(
            ShareR.id.fragment_container, PermalinkSettingsFragment::class.java,
            bundle
        )
        transaction.addToBackStack("share")
        transaction.commit()
    }

    override fun onRoleRemoveWithOutConsentListener(permissionId: String) {
        // Removes the permission with no confirmation dialog; the network check in
        // removeFileSharing still applies.
        removeFileSharing(permissionId)
    }

    /**
     * Offline, nothing opens. The sheet lists the roles built from shareMeta plus a remove entry
     * with item -1 in the error tint.
     */
    override fun onRoleUpdate(shareMeta: ShareMeta) {
        if (!NetworkUtil.isOnline()) {
            return
        }
        val bottomSheet = ShareRoleBottomSheet(
            itemModels = shareMeta.toSupportBottomSheetItems(requireContext(), shareMeta.fileIsFolder),
            removeModel = BottomSheetItemModel(
                title = getString(R.string.wd_remove_option),
                description = getString(R.string.wd_restricted_desc),
                item = -1,
                titleTint = R.color.wd_color_error
            )
        ) {
            log("Selected Role => $it")
            val item = it.item
            // A Roles item updates the permission; anything else, meaning the remove entry, goes
            // to the removal confirmation, and a null sharedType is treated as Personal, which
            // gets the team-members message.
            if (item is Roles) {
                onRoleUpdateListener(shareMeta.id, item)
            } else {
                onRoleRemoveListener(shareMeta.id, shareMeta.sharedType ?: ShareType.Personal)
            }
            return@ShareRoleBottomSheet true
        }
        bottomSheet.show(parentFragmentManager, ShareRoleBottomSheet::class.java.simpleName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        log("onViewCreated() called with: view = $view, savedInstanceState = $savedInstanceState")
        // Runs on every view creation, including return from the back stack, so both lists refresh
        // each time.
        viewModel.refreshPermissions()
        viewModel.refreshExternalLinks()
        if (arguments?.getBoolean("is_from_notification", false) == true) {
            // Removing the flag from arguments stops a rebuilt view from repeating the automatic
            // open.
            arguments?.remove("is_from_notification")
            showSimpleLoader()
            // After 1000 ms it clicks addMembersLabel, whose listener is set below before the
            // delay ends, opening add-members and hiding the loader; if the view has been
            // destroyed by then, _binding is null and nothing happens.
            Handler(Looper.getMainLooper()).postDelayed({
                _binding?.addMembersLabel?.callOnClick()
            }, 1000)
        }
        initToolbar()
        _binding?.btnCustomiseAction?.setOnClickListener {
            openCustomiseAccess()
        }
        _binding?.btnCustomiseRemoveAction?.setOnClickListener {
            removeCustomiseAccess()
        }
        _binding?.imgCustomizeInfo?.setOnClickListener {
            // The explanation follows whether the set-custom button is visible at the moment of
            // the tap, a visibility the collector derives from canCustomize and customized.
            val visible = _binding?.btnCustomiseAction?.visibility == View.VISIBLE
            showAlert(
                when {
                    visible -> {
                        if (viewModel.hasParentFolder) getString(
                            R.string.wd_set_custom_permission_desc_nth,
                            getString(
                                if (viewModel.fileIsFolder) R.string.wd_folder_singular
                                else R.string.wd_file_singular
                            )
                        ) else getString(
                            R.string.wd_set_custom_permission_desc, getString(
                                if (viewModel.userEditionType == 21)
                                    R.string.wd_family_folder else R.string.wd_team_folder
                            ), getString(
                                if (viewModel.fileIsFolder) R.string.wd_folder_singular
                                else R.string.wd_file_singular
                            )
                        )
                    }
                    else -> getString(
                        if (viewModel.hasParentFolder)
                            R.string.wd_customize_remove_access_description_nth else
                            R.string.wd_customize_remove_access_description, getString(
                            if (viewModel.fileIsFolder) R.string.wd_folder_singular
                            else R.string.wd_file_singular
                        ), getString(
                            if (viewModel.userEditionType == 21)
                                R.string.wd_family_folder else R.string.wd_team_folder
                        )
                    )
                }
            )
        }
        _binding?.addMembersLabel?.setOnClickListener {
            openAddMembers()
        }
        log(
            "initViews File Type:" + viewModel.currentFileInfo?.type,
            3
        )
        // For edition 1 the create-link button gets no click handler and enableFab does nothing.
        if (viewModel.userEditionType != 1) {
            _binding?.btnCreateShareLink?.setOnClickListener {
                if (viewModel.externalShareAllowed) {
                    checkExternalShareCreateOption()
                } else {
                    // When sharing is not allowed and the file's library id matches the stored
                    // private space id, ignoring case, the private-space toast is shown; otherwise
                    // the generic one is.
                    val privateID: String? = SharedPref.privateSpaceId
                    if (privateID != null) {
                        val currentSpaceId = viewModel.currentFileInfo
                            ?.fileAttributes?.libraryId
                        if (currentSpaceId?.equals(
                                privateID, true
                            ) == true
                        ) {
                            Toasty.show(R.string.wd_external_share_disabled_my_folders)
                            return@setOnClickListener
                        }
                    }
                    Toasty.show(R.string.wd_external_share_disabled_for_your_files)
                }
            }
            enableFab()
        }
        _binding?.shareRecyclerView?.adapter = shareListAdapter
        // The scope follows the fragment's view, so collection ends in onDestroyView. Each
        // binding access stays null-safe so that states arriving after onDestroyView do nothing.
        viewLifecycleOwner.lifecycleScope.launch {
            // The block has no suspension point, so collectLatest lets each state finish drawing
            // before the next. sortedBy is stable, so entries with the same listChildType keep the
            // view model's order.
            viewModel.uiState.collectLatest { state ->
                _binding?.lottieLoaderView?.visibility =
                    if (state.isLoading) View.VISIBLE else View.GONE
                shareListAdapter.submitList(state.metaList.sortedBy { it.listChildType })
                log("File ID: ${viewModel.currentFileID}, canCustomise: ${state.canCustomize}, customised: ${state.customized}")
                _binding?.txtShareMemberAccessLabel?.text =
                    getString(
                        R.string.wd_customized_folder, getString(
                            if (viewModel.fileIsFolder) R.string.wd_folder_singular
                            else R.string.wd_file_singular
                        )
                    )
                // Reduces to canCustomize || customized. With canCustomize true and customized
                // false, the container and set button show while remove and the label hide; with
                // customized true, the container, remove button and label show and the set button
                // hides whatever canCustomize is.
                _binding?.clCustomiseAccess?.visibility =
                    if ((state.canCustomize && !state.customized) ||
                        state.customized
                    ) View.VISIBLE else View.GONE
                _binding?.btnCustomiseAction?.visibility =
                    if (state.canCustomize && !state.customized) View.VISIBLE else View.GONE
                _binding?.btnCustomiseRemoveAction?.visibility =
                    if (state.customized) View.VISIBLE else View.GONE
                _binding?.txtShareMemberAccessLabel?.visibility =
                    if (state.customized) View.VISIBLE else View.GONE
                // Only once loading ends does it restyle the create-link button and show the file
                // name; an empty name hides the name view.
                if (!state.isLoading) {
                    enableFab()
                    _binding?.includeToolbarContent?.toolbarFileNames?.text =
                        viewModel.currentFileName
                    _binding?.includeToolbarContent?.toolbarFileNames?.visibility =
                        if (viewModel.currentFileName.isNotEmpty()) View.VISIBLE
                        else View.GONE
                }
            }
        }
    }

}
