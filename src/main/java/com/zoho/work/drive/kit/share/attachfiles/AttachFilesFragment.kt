/*
 * Drives a screen that shares a set of files, passed in through the fragment arguments, with fixed
 * email recipients, the team, the organisation, anyone with the link or only existing access
 * holders. onCreate splits the files into shareable and non-shareable names, and initCRMItemView
 * uses that split, the user edition and connectivity to decide which exclusive options can be
 * picked. The Done button calls onAttachAsLinkSelected, which builds one Permission per file (or
 * per file and recipient) and reports each file to onLinkAPISuccess, either directly or through a
 * call launched in lifecycleScope. onLinkAPISuccess gathers FileShareResult entries until the
 * count it tracks is reached, then calls the static mediator and finishes the host activity.
 */
package com.zoho.work.drive.kit.share.attachfiles

import android.app.Activity
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.zoho.teamdrive.sdk.constants.ZTeamDriveSDKConstants
import com.zoho.teamdrive.sdk.model.Permission
import com.zoho.work.drive.kit.core.data.SharedPref
import com.zoho.work.drive.kit.core.data.model.FileModel
import com.zoho.work.drive.kit.core.utils.DocsUserRoles
import com.zoho.work.drive.kit.core.utils.Logger
import com.zoho.work.drive.kit.core.utils.NetworkUtil
import com.zoho.work.drive.kit.core.utils.Toasty
import com.zoho.work.drive.kit.share.R
import com.zoho.work.drive.kit.share.ShareMeta
import com.zoho.work.drive.kit.share.ShareRoleBottomSheet
import com.zoho.work.drive.kit.share.databinding.WdAttachFilesLayoutBinding
import com.zoho.work.drive.kit.share.helper.FileShareType
import com.zoho.work.drive.kit.share.model.FileShareResult
import com.zoho.work.drive.kit.share.stringResource
import com.zoho.work.drive.kit.share.toBottomSheetItems
import com.zoho.work.drive.kit.ui.designsystem.theme.UiThemeUtils
import com.zoho.workdrive.webservice.constants.FileRoles
import com.zoho.workdrive.webservice.constants.Roles
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * To select and share files that are selected in docs.
 */
class AttachFilesFragment : Fragment(), View.OnClickListener {
    /**
     * Assigned only in onCreateView, so every method that touches views must run after the view
     * exists, or Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: WdAttachFilesLayoutBinding


    // Counter for tracking the number of selected files
    private var mSelectedFileCount = 0

    /**
     * Fixed at the size of the argument list in onCreate and used only for display and layout
     * decisions, unlike mSelectedFileCount, which the share flow resets and decrements.
     */
    private var selectedCount = 0

    /**
     * Specifies the selected type of file share.
     */
    private var mShareSelectedType = FileShareType.EMAIL_ONLY_RECIPIENTS

    /**
     * Starts true and follows the "without share permissions as links" checkbox. When true,
     * performAttachAsLinkAPI reports non-shareable files with their existing permalink instead of
     * sending a share call for them.
     */
    private var allowNonShareFile = true

    /**
     * Files read from the "docs_file_list" argument; empty when the argument is absent.
     */
    private var selectedFilesList = listOf<FileModel>()

    /**
     * Addresses from "recipient_email_id_list". When empty, EMAIL_ONLY_RECIPIENTS finishes at once
     * without any share call.
     */
    private var recipientsEmailIds = listOf<String>()

    /**
     * Names of the selected files whose isShareable is true; together with nonSharableListName it
     * picks one of the three layouts in initCRMItemView.
     */
    private var sharableListName = listOf<String>()

    /**
     * Names of the selected files that are not shareable; shown as a toast when the "some items"
     * text is tapped.
     */
    private var nonSharableListName = listOf<String>()

    /**
     * When true the screen opens with the team option preselected instead of the access permission
     * option.
     */
    private var isFromTeamFolder = false

    /**
     * Read only in the edition 3 branch, where false hides the team layout.
     */
    private var isFromOrgFolder = false

    //Getting the user account type.
    private val mUserEditionType : Int by lazy { UserEditionTypeProvider() }

    /**
     * Role applied to team and organisation shares; starts at VIEW and changes only through the
     * bottom sheet in onRoleUpdate.
     */
    private var role: Roles = FileRoles.VIEW

    //Set when any share request returns an error.
    private var hasErrorOccurred = false

    // List to store file share results including success, failure, and permalink information
    private val fileShareResults = ArrayList<FileShareResult>()

    /**
     * The mediator lives in the companion object, so it is shared by every instance and must be
     * set before Done or back is used. While it is null, all its callbacks are skipped through
     * safe calls and only the activity result is set.
     */
    companion object {
        //Receives the share results and the cancel and error callbacks.
        internal var attachFilesMediator : AttachFilesMediator? = null

        // Returns the mediator currently stored, or null if none was set.
        fun getAttachFilesMediator(): AttachFilesMediator? = attachFilesMediator

        // Replaces any mediator set before; the last caller wins.
        fun setAttachFilesMediator(attachFilesMediator: AttachFilesMediator) {
            this.attachFilesMediator = attachFilesMediator
        }
    }

    /**
     * Reads the selected files, the recipients and the folder flags from the arguments.
     * @param savedInstanceState If the fragment is being re-created from
     * a previous saved state, this is the state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        log("Lifecycle: onCreate() - Starting fragment initialization")
        // A null arguments bundle makes every read below fall back to an empty list or false.
        val bundle = arguments
        // From API 33 the typed getParcelableArray overload is used. Older versions read the array
        // through the untyped call. Missing arguments or a missing key give an empty list.
        selectedFilesList = (if (Build.VERSION.SDK_INT >= 33) bundle?.getParcelableArray("docs_file_list",
            FileModel::class.java
        )?.toList()
            else bundle?.getParcelableArray("docs_file_list")?.filterIsInstance<FileModel>()).orEmpty()

        // Missing key gives an empty list, which makes the email share path finish without sending
        // anything.
        recipientsEmailIds = bundle?.getStringArrayList("recipient_email_id_list")?: listOf()

        isFromTeamFolder = bundle?.getBoolean("teamFolderFiles")?: false

        isFromOrgFolder = bundle?.getBoolean("orgFolderFiles")?: false


        // The counts and name lists are computed once here; later changes to the arguments are not
        // picked up.
        selectedCount = selectedFilesList.size
        // The two filters partition the list, so sharable plus non-sharable sizes always equal
        // selectedCount; for example 5 files with 2 non-shareable give 3 and 2 names.
        sharableListName = selectedFilesList.filter { it.isShareable }.map { it.name }
        nonSharableListName = selectedFilesList.filter { !it.isShareable }.map { it.name }
        // An empty selection only shows a toast; the screen still opens and Done then finishes the
        // activity.
        if (selectedFilesList.isEmpty()) {
            Toasty.show(R.string.wd_files_not_selected, Toast.LENGTH_SHORT)
        }
    }

    /**
     * Creates the fragment's view from the specified XML layout.
     * @return The generated view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        log("Lifecycle: onCreateView() - Inflating fragment layout")
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.wd_attach_files_layout,
            container,
            false
        )
        return binding.root
    }


    /**
     * Called immediately after onCreateView(LayoutInflater, ViewGroup, Bundle)
     * has returned, but before any saved state has been restored in to the view.
     * @param view The view returned by there onCreateView()
     */

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        log("Lifecycle: onViewCreated() - Initializing fragment UI")
        // setHasOptionsMenu must be called for the fragment to take part in the toolbar menu.
        setHasOptionsMenu(true) //In order to enable toolbar menu options.
        UiThemeUtils.applyThemeToToolbar(binding.activityFileListToolbar, requireContext())
        binding.toolbarHeaderTxt.setTextColor(UiThemeUtils.getToolbarTitleTextColor(requireContext()))
        binding.toolbarDoneButton.setTextColor(UiThemeUtils.getToolbarTitleTextColor(requireContext()))
        initToolBar()
        initCRMItemView()

        // A view receives key events only while it holds focus, so it is made focusable in touch
        // mode and focused before the key listener is set.
        this.view?.isFocusableInTouchMode = true
        this.view?.requestFocus()

        // Back cancels the whole flow: the mediator is told first, then the activity finishes with
        // RESULT_CANCELED. Returning true consumes the key so no further back handling runs.
        this.view?.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                log("Navigation: Back button pressed - Finishing activity")
                attachFilesMediator?.onAttachFilesCancelled()
                activity?.apply{
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                }
                true
            } else {
                false
            }
        }

    }

    /**
     * Sets the toolbar navigation and done button listeners.
     */
    private fun initToolBar() {
        // Navigation icon does the same as the hardware back key: cancel callback,
        // RESULT_CANCELED, finish.
        binding.activityFileListToolbar.setNavigationOnClickListener {
            log("Navigation: Toolbar back/close button clicked - Finishing activity")
            attachFilesMediator?.onAttachFilesCancelled()
            activity?.apply{
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        }

        // Done is routed through onClick, which starts the share flow for the chosen type.
        binding.toolbarDoneButton.setOnClickListener(this)

    }

    /**
     * Set UI and item view to the CRM item.
     */
    private fun initCRMItemView() {
        // The singular string is used only for exactly one file; 0 and 2 or more use the plural
        // format.
        binding.selectionCountTxt.text =
            String.format(
                if (selectedCount == 1) resources.getString(R.string.wd_file_selected) else resources.getString(
                    R.string.wd_files_selected
                ), selectedCount
            )
        // With no files the count badge keeps its layout text.
        if (selectedCount > 0) {
            binding.selectedCount.text = selectedCount.toString()
        }

        // All info texts start hidden; only the branches below reveal the one that applies.
        hideAllInfoLayouts()

        binding.memberOfTeamCheckBox.isChecked = false

        binding.memberOfOrgCheckBox.isChecked = false

        binding.anyOneWithLinkCheckBox.isChecked = false

        binding.memberWithAccesPermissionCheckBox.isChecked = false

        // Every checkbox is cleared above, then the default option is picked: team for team folder
        // files, otherwise access permission.
        mShareSelectedType = FileShareType.EMAIL_ONLY_RECIPIENTS

        // callMemberOfTeamCheckBox also shows the team access level row and may show the "without
        // share permissions" checkbox.
        if (isFromTeamFolder) {
            callMemberOfTeamCheckBox()
        } else {
            mShareSelectedType = FileShareType.ACCESS_PERMISSION
            binding.memberWithAccesPermissionCheckBox.isChecked = true
        }

        // Edition values 1, 2 and 3 hide or retitle the team and organisation rows; any other
        // value keeps every row and only logs.
        when (mUserEditionType) {
            // Personal
            1 -> {
                binding.memberOfOrgLayout.visibility = View.GONE
                binding.memberOfTeamLayout.visibility = View.GONE
                log("UI: Setting up for ORGANIZATION_PERSONAL type - hiding org and team layouts")
            }

            // Team
            2 -> {
                log("UI: Setting up for ORGANIZATION_TEAM type - hiding org layout")
                binding.memberOfOrgLayout.visibility = View.GONE
                binding.memberOfTeamTitle.text =
                    String.format(getResources().getString(R.string.wd_member_of_team_in_td), SharedPref.teamName)
            }

            // Enterprise
            3 -> {
                log("UI: Setting up for ORGANIZATION_ENTERPRISE type with share type: $mShareSelectedType")
                binding.memberOfTeamTitle.text = String.format(
                    getResources().getString(R.string.wd_member_of_team_in_td),
                    SharedPref.teamName
                )
                binding.memberOfOrgTitle.text = String.format(
                    getResources().getString(R.string.wd_member_of_org_in_td),
                    SharedPref.getOrganizationName()
                )

                // For edition 3, the team row stays visible only when the files come from an
                // organisation folder.
                if (!isFromOrgFolder) {
                    binding.memberOfTeamLayout.visibility = View.GONE
                }
            }

            else ->
                log("UI: Unknown organization type: $mUserEditionType")
        }

        // Check if sharable list is empty and non-sharable list is not empty and selected count is equal to non-sharable list size
        if (sharableListName.isEmpty() && nonSharableListName.isNotEmpty() && selectedCount == nonSharableListName.size) {
            // Every file lacks share permission, so access permission is the only option left
            // clickable and checked; the other rows are greyed and their access level rows hidden.
            log("UI: Setup for files without share permissions - selected: $selectedCount, sharable: ${sharableListName.size}, non-sharable: ${nonSharableListName.size}")
            binding.sharePermissionsNotAvailableTxt.visibility = View.VISIBLE
            // Only the access permission checkbox gets a listener here; the other checkboxes and
            // titles get none in this branch.
            binding.memberWithAccesPermissionCheckBox.setOnClickListener(this)
            binding.memberWithAccesPermissionCheckBox.isClickable = true
            binding.memberWithAccesPermissionCheckBox.isChecked = true

            // Disable other share options
            binding.memberOfOrgCheckBox.isChecked = false
            binding.memberOfTeamCheckBox.isChecked = false
            binding.anyOneWithLinkCheckBox.isChecked = false
            // isClickable false blocks taps on the checkboxes themselves.
            binding.memberOfOrgCheckBox.isClickable = false
            binding.memberOfTeamCheckBox.isClickable = false
            binding.anyOneWithLinkCheckBox.isClickable = false
            binding.memberOfTeamTitle.setTextColor(getResources().getColor(R.color.wd_disable_color))
            binding.memberOfOrgTitle.setTextColor(getResources().getColor(R.color.wd_disable_color))
            binding.anyOneWithLinkTitle.setTextColor(getResources().getColor(R.color.wd_disable_color))
            binding.wdTeamAccessLevelText.visibility = View.GONE
            binding.wdTeamAccessLevel.visibility = View.GONE
            binding.wdOrgAccessLevelText.visibility = View.GONE
            binding.wdOrgAccessLevel.visibility = View.GONE

        } else if (sharableListName.isNotEmpty() && nonSharableListName.isNotEmpty()) {
            // Some files can be shared and some cannot: the warning text opens the list of
            // non-shareable names, and the "as links" checkbox starts checked to match
            // allowNonShareFile.
            log("UI: Setup for mixed shareable permissions - selected: $selectedCount, sharable: ${sharableListName.size}, non-sharable: ${nonSharableListName.size}")
            binding.sharePermissionsNotAvailableSomeItemsTxt.visibility = View.VISIBLE
            // Tapping this text runs the branch in onClick that toasts each non-shareable name on
            // its own line.
            binding.sharePermissionsNotAvailableSomeItemsTxt.setOnClickListener(this)
            binding.withoutSharePermissionsAsLinksCheckbox.isChecked = true
            binding.withoutSharePermissionsAsLinksCheckbox.setOnClickListener(this)

            // Set click listeners for share options
            binding.memberOfTeamCheckBox.setOnClickListener(this)
            binding.memberOfOrgCheckBox.setOnClickListener(this)
            binding.memberWithAccesPermissionCheckBox.setOnClickListener(this)
            binding.anyOneWithLinkCheckBox.setOnClickListener(this)
            binding.wdTeamAccessLevel.setOnClickListener(this)
            binding.wdOrgAccessLevel.setOnClickListener(this)
            binding.memberOfTeamTitle.setOnClickListener(this)
            binding.memberOfOrgTitle.setOnClickListener(this)
            binding.memberWithAccesPermissionTitle.setOnClickListener(this)
            binding.anyOneWithLinkTitle.setOnClickListener(this)

            // Access level rows start hidden; they appear only when the team or organisation
            // option is picked.
            binding.wdTeamAccessLevelText.visibility = View.GONE
            binding.wdTeamAccessLevel.visibility = View.GONE
            binding.wdOrgAccessLevelText.visibility = View.GONE
            binding.wdOrgAccessLevel.visibility = View.GONE

        } else {
            // No file lacks share permission, so every option and title gets the click listener.
            log("UI: Setup for all shareable files - selected: $selectedCount, sharable: ${sharableListName.size}, non-sharable: ${nonSharableListName.size}")
            // Enable all share options
            binding.memberOfTeamCheckBox.setOnClickListener(this)
            binding.memberOfOrgCheckBox.setOnClickListener(this)
            binding.memberWithAccesPermissionCheckBox.setOnClickListener(this)
            binding.anyOneWithLinkCheckBox.setOnClickListener(this)
            binding.wdTeamAccessLevel.setOnClickListener(this)
            binding.wdOrgAccessLevel.setOnClickListener(this)
            binding.memberOfTeamTitle.setOnClickListener(this)
            binding.memberOfOrgTitle.setOnClickListener(this)
            binding.memberWithAccesPermissionTitle.setOnClickListener(this)
            binding.anyOneWithLinkTitle.setOnClickListener(this)
        }


        // Offline, team, organisation and link options need the network, so their checkboxes are
        // disabled and tinted and their titles lose their listeners. Access permission stays
        // usable, matching the offline path in onClick that still allows ACCESS_PERMISSION.
        if (!NetworkUtil.isOnline()){
            binding.memberOfTeamCheckBox.isClickable = false
             binding.memberOfTeamCheckBox.buttonTintList = ColorStateList.valueOf(getResources().getColor(R.color.wd_disable_color))
            binding.memberOfTeamTitle.setTextColor(getResources().getColor(R.color.wd_disable_color))
            // Clearing the title listener stops a title tap from selecting the option through
            // onClick.
            binding.memberOfTeamTitle.setOnClickListener(null)

            binding.memberOfOrgCheckBox.isClickable = false
            binding.memberOfOrgCheckBox.buttonTintList = ColorStateList.valueOf(getResources().getColor(R.color.wd_disable_color))
            binding.memberOfOrgTitle.setTextColor(getResources().getColor(R.color.wd_disable_color))
            binding.memberOfOrgTitle.setOnClickListener(null)

            binding.anyOneWithLinkCheckBox.isClickable = false
            binding.anyOneWithLinkCheckBox.buttonTintList = ColorStateList.valueOf(getResources().getColor(R.color.wd_disable_color))
            binding.anyOneWithLinkTitle.setTextColor(getResources().getColor(R.color.wd_disable_color))
            binding.anyOneWithLinkTitle.setOnClickListener(null)

            // Tells the user why the options are greyed out.
            binding.noInternetAlertInfoText.visibility = View.VISIBLE

        }
    }

    /**
     * To show the called checkbox check state as per selection.
     */
    private fun callMemberOfTeamCheckBox(){
        // The four checkboxes act as one exclusive group: this one is checked and the other three
        // cleared, and the share type is set to match.
        binding.memberOfTeamCheckBox.isChecked = true

        binding.memberOfOrgCheckBox.isChecked = false

        binding.memberWithAccesPermissionCheckBox.isChecked = false

        binding.anyOneWithLinkCheckBox.isChecked = false

        mShareSelectedType = FileShareType.ANYONE_IN_TEAM

        if (binding.memberOfTeamCheckBox.isChecked) {
            showTeamAccessLevel()
            hideOrgAccessLevel()
            //below condition will helps to hidden attach without permission check box if all the file do not have share permissions. or else show the check box only for some items without share permissions.

        } else{
            hideTeamAccessLevel()
        }

        // The "send without share permission as links" checkbox makes sense only when the
        // selection mixes shareable and non-shareable files; otherwise it is hidden.
        if (sharableListName.isNotEmpty() && nonSharableListName.isNotEmpty()){
            binding.withoutSharePermissionsAsLinksCheckbox.visibility = View.VISIBLE
            binding.withoutSharePermissionsAsLinksTxt.visibility = View.VISIBLE
        } else{
            hideAttachWithoutShareCheckBox()
        }
    }

    /**
     * To show the called checkbox check state as per selection.
     */
    private fun callMemberOfOrgCheckBox(){
        // Same exclusive pattern as callMemberOfTeamCheckBox, but for the organisation option and
        // its access level row.
        binding.memberOfOrgCheckBox.isChecked = true

        binding.memberOfTeamCheckBox.isChecked = false

        binding.memberWithAccesPermissionCheckBox.isChecked = false

        binding.anyOneWithLinkCheckBox.isChecked = false

        mShareSelectedType = FileShareType.ANYONE_IN_ORG

        if (binding.memberOfOrgCheckBox.isChecked) {
            showOrgAccessLevel()
            hideTeamAccessLevel()
            //below condition will helps to hidden attach without permission check box if all the file do not have share permissions. or else show the check box only for some items without share permissions.

        } else{
            hideOrgAccessLevel()
        }

        // Shown only for a mixed selection, as in the team case.
        if (sharableListName.isNotEmpty() && nonSharableListName.isNotEmpty()){
            binding.withoutSharePermissionsAsLinksCheckbox.visibility = View.VISIBLE
            binding.withoutSharePermissionsAsLinksTxt.visibility = View.VISIBLE
        } else{
            hideAttachWithoutShareCheckBox()
        }
    }


    /**
     * Perform API call for the multiple files selection to create email recipients .
     *
     */
    private fun doPerformEmailOnlyRecipientsAPI(filesObject: FileModel, filesPermissionList: ArrayList<Permission>,remainingItem: Int) {
        // Each call handles one file and carries all its recipient permissions.
        log("[API] Sharing '${filesObject.name}' with ${filesPermissionList.size} recipients")

        // Offline, the file is reported with an error and no permalink, so onLinkAPISuccess lowers
        // its target count and marks the run as failed.
        if (!NetworkUtil.isOnline()) {
            log("[Network] Offline - cannot perform API call")
            onLinkAPISuccess(FileShareType.EMAIL_ONLY_RECIPIENTS, filesObject, errorMessage = "No internet connection available", remainingItem = remainingItem)
        } else{
            // The share call runs in lifecycleScope, so it is cancelled if the fragment is
            // destroyed before it completes.
            lifecycleScope.launch {
                performEmailOnlyRecipientsShare(filesObject, remainingItem, filesPermissionList)
            }
        }
    }

    /**
     * Perform API call for the multiple files selection to create permission .
     *
     */
    private fun performAttachAsLinkAPI(
        fileObject: FileModel,
        permissionObject: Permission,
        shareLinkType : FileShareType,
        remainingItem: Int,
        allowNonShareFile : Boolean
    ) {
        // remainingItem is passed through only so onLinkAPISuccess can log how many files are
        // still queued.
        log("[API] Creating permission: ${fileObject.name} (${fileObject.resourceId})")

        //Checking whether the file is not sharable or not.
        if (!fileObject.isShareable && allowNonShareFile) {
            // The file keeps its own permalink and no share call is made, so it counts as a
            // finished result straight away.
            onLinkAPISuccess(FileShareType.ACCESS_PERMISSION, fileObject, filePermaLink = fileObject.permalink, remainingItem = remainingItem)
        } else {
            // Shareable files, or any file when allowNonShareFile is false, go through the share
            // call with the Permission built by the caller.
            lifecycleScope.launch {
                performAttachAsLinkShare(fileObject, permissionObject, shareLinkType, remainingItem)
            }
        }
    }

    /**
     * Manage the callBack of API response.
     *
     */
    internal fun onLinkAPISuccess(
        shareLinkType: FileShareType,
        files: FileModel,
        permissions: List<Permission> = listOf(),
        filePermaLink: String? = null,
        errorMessage: String? = null,
        remainingItem: Int,
    ) {
        // Every file of a run must come through here exactly once for the completion check below
        // to match the count set in onAttachAsLinkSelected.
        log("[Share] Processing result for '${files.name}'${if (errorMessage == null) " - Success" else " - Error: $errorMessage"}")

        // Re-shown for each result so the loader stays up until the last file is handled.
        showSimpleLoader()

        // A single error taints the whole run; the flag is cleared only when the run ends in the
        // error branch.
        if (errorMessage != null) {
            hasErrorOccurred = true
        }

        // Only entries with a permalink become results. An entry without one lowers the target
        // count instead, so the run can still finish.
        if (filePermaLink != null) {
            fileShareResults.add(FileShareResult(files, shareLinkType, permissions, filePermaLink, errorMessage)) // Add successful creation to the list with permalinks
        } else {
            // Example: 3 files, the second without a permalink: count 3 becomes 2, and the run
            // completes when the third file brings results to 2.
            mSelectedFileCount--
            log("[Share] Decrementing count for '${files.name}' - remaining: $mSelectedFileCount")
        }

        log("[Share] Progress: processed ${fileShareResults.size}/$mSelectedFileCount files")

        // Completion test: results gathered equals the target left after decrements. With 2 files
        // both offline, the count drops 2, 1, 0 while results stay at 0, so the second call
        // finishes the run in the error branch.
        if (mSelectedFileCount == fileShareResults.size) {
            if (hasErrorOccurred) {
                val errorMessages = R.string.wd_share_fail
                val message = getString(errorMessages)

                log("[Share] Sharing failed with errors")

                attachFilesMediator?.onAttachFilesError(message)
                Toasty.show(errorMessages, Toast.LENGTH_SHORT)

                hideSimpleLoader()

                // Resetting the flag and results lets a later run on the same instance start
                // clean.
                hasErrorOccurred = false
                fileShareResults.clear()

                activity?.apply{
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                }
            } else {
                log("[Share] All files processed successfully, notifying mediator")
                // The mediator receives the results list and the recipients before the list is
                // cleared on the next line.
                attachFilesMediator?.onFilesShared(fileShareResults, recipientsEmailIds)
                fileShareResults.clear()

                activity?.apply{
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        } else if (remainingItem != 0) {
            // The run is not complete yet; nothing else happens until the next file reports in.
            log("[Share] Continuing with remaining files: $remainingItem")
        }
    }


    /**
     * Called when button was clicked.
     * @param view The view that was clicked.
     */
    override fun onClick(view: View?) {
        // Each branch matches a view that was given this fragment as its click listener in
        // initToolBar or initCRMItemView.
        if(view != null){
            when {
                view.id == R.id.toolbar_done_button -> {
                    log("[User] Done button clicked: share type=$mShareSelectedType")

                    // The share flow finishes the activity once every result has come back through
                    // onLinkAPISuccess. An empty selection finishes it right away.
                    if (NetworkUtil.isOnline()) {
                        log("[Network] Online - proceeding with sharing")
                        onAttachAsLinkSelected(selectedFilesList, mShareSelectedType,allowNonShareFile)
                        if (selectedFilesList.isEmpty()) {
                            activity?.apply{
                                setResult(Activity.RESULT_OK)
                                finish()
                            }
                        }
                    } else {
                        // Offline, only ACCESS_PERMISSION can proceed, because it uses each file's
                        // existing permalink and needs no share call.
                        if (mShareSelectedType == FileShareType.ACCESS_PERMISSION) {
                            onAttachAsLinkSelected(selectedFilesList, mShareSelectedType,allowNonShareFile)
                            activity?.apply{
                                setResult(Activity.RESULT_OK)
                                finish()
                            }
                        } else {
                            // Any other share type offline ends the flow: the mediator gets the
                            // error text, a toast is shown and the activity finishes with
                            // RESULT_CANCELED.
                            val message = R.string.wd_no_internet_alert_info
                            val messageString = getString(message)

                            log("Network Error: No internet connection available")
                            attachFilesMediator?.onAttachFilesError(messageString)
                            Toasty.show(message, Toast.LENGTH_LONG)

                            activity?.apply{
                                setResult(Activity.RESULT_CANCELED)
                                finish()
                            }
                        }
                    }
                }
                view.id == R.id.member_of_team_check_box || view.id == R.id.member_of_team_title -> {
                    log("User Action: Team members option selected - current state: ${binding.memberOfTeamCheckBox.isChecked}")
                    callMemberOfTeamCheckBox()
                }
                view.id == R.id.member_of_org_check_box || view.id == R.id.member_of_org_title -> {
                    log("User Action: Organization members option selected - current state: ${binding.memberOfOrgCheckBox.isChecked}")
                    callMemberOfOrgCheckBox()
                }
                view.id == R.id.member_with_acces_permission_check_box || view.id == R.id.member_with_acces_permission_title -> {
                    log("User Action: Access permission option selected - current state: ${binding.memberWithAccesPermissionCheckBox.isChecked}")
                    // Makes this option the only one checked; it needs no role, so both access
                    // level rows and the "as links" checkbox are hidden.
                    binding.memberWithAccesPermissionCheckBox.isChecked = true

                    binding.memberOfTeamCheckBox.isChecked = false
                    binding.memberOfOrgCheckBox.isChecked = false
                    binding.anyOneWithLinkCheckBox.isChecked = false

                    mShareSelectedType = FileShareType.ACCESS_PERMISSION

                    hideTeamAccessLevel()

                    hideOrgAccessLevel()

                    hideAttachWithoutShareCheckBox()
                }

                view.id == R.id.any_one_with_link_check_box || view.id == R.id.any_one_with_link_title -> {
                    log("User Action: Anyone with link option selected - current state: ${binding.anyOneWithLinkCheckBox.isChecked}")
                    // Anyone-with-link always uses the view role set in onAttachAsLinkSelected, so
                    // no access level row is shown.
                    binding.anyOneWithLinkCheckBox.isChecked = true

                    binding.memberOfTeamCheckBox.isChecked = false
                    binding.memberOfOrgCheckBox.isChecked = false
                    binding.memberWithAccesPermissionCheckBox.isChecked = false

                    mShareSelectedType = FileShareType.ANYONE_WITH_LINK

                    hideTeamAccessLevel()

                    hideOrgAccessLevel()

                    hideAttachWithoutShareCheckBox()
                }
                // Both access level rows share the same role field, so picking a role in one also
                // applies when the other option is chosen.
                view.id == R.id.wd_team_access_level -> {
                    onRoleUpdate(binding.wdTeamAccessLevel)
                }
                view.id == R.id.wd_org_access_level -> {
                    onRoleUpdate(binding.wdOrgAccessLevel)
                }
                view.id == R.id.without_share_permissions_as_links_checkbox -> {
                    // Reads the state after the tap has toggled the checkbox, so the flag always
                    // matches what the user sees.
                    allowNonShareFile = binding.withoutSharePermissionsAsLinksCheckbox.isChecked
                }
                view.id == R.id.share_permissions_not_available_some_items_txt -> {
                    //To show the non-sharable file list
                    var listOfNonShareableString = ""
                    // Each name gets a leading space and a trailing newline, giving one name per
                    // line in the toast.
                    for (fileName in nonSharableListName) {
                        listOfNonShareableString += " $fileName\n"
                    }
                    Toasty.show(listOfNonShareableString)
                }
            }
        }
    }

    /**
     * Lets the user pick the share role from a [ShareRoleBottomSheet].
     *
     * Does nothing while offline. The picked [Roles] is stored in [role]
     * and its name is shown in [permissionView].
     *
     * @param permissionView The TextView that displays the role name.
     */
    private fun onRoleUpdate(permissionView: TextView?) {
        // Both team and organisation access level rows open this same sheet.
        log("[UI] Opening role selection dialog")

        // Offline the tap is ignored and the role stays unchanged.
        if (!NetworkUtil.isOnline()) {
            return
        }

        // The sheet entries are built from a ShareMeta copy whose role is VIEW, not from the role
        // picked earlier.
        val selectedRole = ShareMeta.DummyData.copy(role = FileRoles.VIEW)

        val bottomSheetItems = selectedRole.toBottomSheetItems(
            requireContext(),
            1,
        )

        // The select callback stores only items that are Roles, updates the tapped TextView and
        // returns true.
        ShareRoleBottomSheet(
            itemModels = bottomSheetItems,
            select = { item ->
                log("[User] Selected role: $item")
                item.item?.let { role ->
                    (role as? Roles)?.let {
                        // Refers to the fragment's field, since the lambda parameter is also named
                        // role.
                        this.role = it
                        permissionView?.text =
                            getString(it.stringResource(-1))

                        log("[UI] Role updated to: $it")
                    }
                }
                true
            },
        ).show(parentFragmentManager, ShareRoleBottomSheet::class.simpleName)
    }

    /**
     * Shares the selected files with the selected share type.
     *
     * @param selectedList The files to share.
     */
    private fun onAttachAsLinkSelected(
        selectedList: List<FileModel>,
        shareLinkTypeInt: FileShareType,
        allowNonShareFile: Boolean
    ) {
        // Sets the target count that onLinkAPISuccess compares against; it goes down for each file
        // reported without a permalink.
        mSelectedFileCount = selectedList.size

        log("[Share] Processing ${selectedList.size} files with type=$shareLinkTypeInt, role=$role")

        showSimpleLoader()

        when {
            shareLinkTypeInt == FileShareType.EMAIL_ONLY_RECIPIENTS -> {
                // remainingItem counts down before each call, so 3 files pass 2, 1 and 0; the last
                // file always carries 0.
                var remainingItem = selectedList.size
                if (recipientsEmailIds.isNotEmpty()) {
                    selectedList.forEach { files: FileModel ->
                        val permissionUserList = ArrayList<Permission>()
                        recipientsEmailIds.forEach { emailId: String ->
                            val permissionList = Permission().apply {
                                this.resourceId = files.resourceId
                                this.emailId = emailId
                                // Recipients always get the view role, with the folder or file
                                // constant chosen by isFolder, as a personal share without a
                                // notification mail.
                                this.roleId =
                                    if (files.isFolder) ZTeamDriveSDKConstants.FolderRoles.VIEW else ZTeamDriveSDKConstants.FileRoles.VIEW
                                this.sharedType = "personal"
                                this.sendNotificationMail = false
                            }
                            permissionUserList.add(permissionList)
                        }

                        // One call per file carries that file's permissions for all recipients;
                        // with 2 files and 3 addresses that is 2 calls of 3 permissions each.
                        remainingItem--
                        doPerformEmailOnlyRecipientsAPI(
                            files,
                            permissionUserList,
                            remainingItem
                        )
                    }
                } else{
                    // With no recipients, every file is added as a result without a permalink and
                    // the mediator is called directly; onLinkAPISuccess is not used.
                    selectedList.forEach { files ->
                        fileShareResults.add(FileShareResult(files, FileShareType.EMAIL_ONLY_RECIPIENTS))
                    }
                    attachFilesMediator?.onFilesShared(fileShareResults, recipientsEmailIds)
                    activity?.apply{
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }
            }

            shareLinkTypeInt == FileShareType.ACCESS_PERMISSION -> {
                // No network call here: each file is reported with its own permalink, and files
                // with no permalink lower the target count as described in onLinkAPISuccess.
                var remainingItem = selectedList.size
                for (fileObject: FileModel in selectedList) {
                    // Decremented before the call, so the last file is reported with 0.
                    remainingItem--
                    onLinkAPISuccess(
                        FileShareType.ACCESS_PERMISSION,
                        fileObject,
                        filePermaLink = fileObject.permalink,
                        remainingItem = remainingItem
                    )
                }
            }

            else -> {
                // Team, organisation and link shares each build one Permission per file.
                showSimpleLoader()
                val permissionList: ArrayList<Permission> = arrayListOf()
                var remainingItem = selectedList.size
                selectedList.forEach { fileObject: FileModel ->
                    val permissionObject = Permission().apply {
                        this.resourceId = fileObject.resourceId
                        when (shareLinkTypeInt) {
                            FileShareType.ANYONE_IN_TEAM -> {
                                // Team and organisation shares map the role picked in the sheet,
                                // VIEW by default, through DocsUserRoles.toTeamDriveRole.
                                this.sharedType = "teammembers"
                                this.roleId = DocsUserRoles.toTeamDriveRole(this@AttachFilesFragment.role)
                            }

                            FileShareType.ANYONE_IN_ORG -> {
                                this.sharedType = "organisation"
                                this.roleId = DocsUserRoles.toTeamDriveRole(this@AttachFilesFragment.role)
                            }

                            FileShareType.ANYONE_WITH_LINK -> {
                                this.sharedType = "everyone"
                                // Link shares always use the view role for a file or a folder.
                                this.roleId =
                                    if (fileObject.isFolder) ZTeamDriveSDKConstants.FolderRoles.VIEW else ZTeamDriveSDKConstants.FileRoles.VIEW
                            }

                            else -> {}
                        }
                    }
                    permissionList.add(permissionObject)

                    // Counts down as in the other branches, so the last file is sent with 0.
                    remainingItem--

                    if(NetworkUtil.isOnline()) {
                        performAttachAsLinkAPI(
                            fileObject,
                            permissionObject,
                            shareLinkTypeInt,
                            remainingItem,
                            allowNonShareFile
                        )
                    } else{
                        // Offline, the file gets a toast and is reported to onLinkAPISuccess with
                        // an error and no permalink.
                        Toasty.show(R.string.wd_no_internet_alert_info)
                        // Being reported with no permalink lowers the target count, so the run
                        // still ends, through the error branch.
                        onLinkAPISuccess(shareLinkTypeInt, fileObject, errorMessage = "No internet connection available", remainingItem = remainingItem)
                    }
                }
            }
        }
    }

    internal fun showSimpleLoader() {
        // Main.immediate runs the change at once when already on the main thread and posts it
        // otherwise; lifecycleScope drops it after the fragment is destroyed.
        lifecycleScope.launch(Dispatchers.Main.immediate) {
            binding.viewLottieLoader.root.visibility = View.VISIBLE
        }
    }

    internal fun hideSimpleLoader() {
        // Called only in the error branch of onLinkAPISuccess; the other ending paths finish the
        // activity with the loader still visible.
        lifecycleScope.launch(Dispatchers.Main.immediate) {
            binding.viewLottieLoader.root.visibility = View.GONE
        }
    }

    /**
     * Shows the team role label and picker together; the two always change visibility as a pair.
     */
    private fun showTeamAccessLevel(){
        binding.wdTeamAccessLevelText.visibility = View.VISIBLE
        binding.wdTeamAccessLevel.visibility = View.VISIBLE
    }

    /**
     * Same pairing for the organisation role row.
     */
    private fun showOrgAccessLevel(){
        binding.wdOrgAccessLevelText.visibility = View.VISIBLE
        binding.wdOrgAccessLevel.visibility = View.VISIBLE
    }

    /**
     * Hides both parts of the team role row.
     */
    private fun hideTeamAccessLevel(){
        binding.wdTeamAccessLevelText.visibility = View.GONE
        binding.wdTeamAccessLevel.visibility = View.GONE
    }

    /**
     * Hides both parts of the organisation role row.
     */
    private fun hideOrgAccessLevel(){
        binding.wdOrgAccessLevelText.visibility = View.GONE
        binding.wdOrgAccessLevel.visibility = View.GONE
    }

    /**
     * Hides the "as links" checkbox with its label but leaves allowNonShareFile unchanged, so the
     * last value is still used by performAttachAsLinkAPI.
     */
    private fun hideAttachWithoutShareCheckBox(){
        binding.withoutSharePermissionsAsLinksCheckbox.visibility = View.GONE
        binding.withoutSharePermissionsAsLinksTxt.visibility = View.GONE
    }

    /**
     * Resets every info message; initCRMItemView calls this before showing the one that applies.
     */
    private fun hideAllInfoLayouts(){
        binding.downloadPermissionNotAvailbleTxt.visibility = View.GONE
        binding.foldersDownloadTxt.visibility = View.GONE
        binding.zohoFormatTxt.visibility = View.GONE
        binding.attachmentsExceedTxt.visibility = View.GONE
        binding.sharePermissionsNotAvailableTxt.visibility = View.GONE
    }

    /**
     * Logs messages with the class name tag for better debugging.
     */
    internal fun log(message: String, throwable: Throwable? = null) {
        // Every message from this screen is tagged with the simple class name so they can be
        // filtered together.
        Logger.print(message, throwable, AttachFilesFragment::class.java.simpleName)
    }

}
