/*
 * Shows a file's workspace members in a paged list and lets the user grant, change or remove each
 * member's access. The fragment's arguments build ShareWorkspaceMembersViewModel, whose dataFlow
 * feeds the paging adapter. The adapter reports row actions back through the ShareMembersMediator
 * methods. onRoleUpdate opens a role bottom sheet, and the picked item leads to a create, update
 * or confirmed delete through the view model. A successful call refreshes the list, or after a
 * create in non-customized mode closes the fragment. Text typed in the toolbar search view goes to
 * the view model as the query.
 */
package com.zoho.work.drive.kit.share.workspacemembers

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.core.view.MenuProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import com.zoho.work.drive.kit.core.base.base.BaseFragment
import com.zoho.work.drive.kit.core.model.BottomSheetItemModel
import com.zoho.work.drive.kit.core.utils.ImageUtils1 as ImageUtils
import com.zoho.work.drive.kit.core.utils.Logger
import com.zoho.work.drive.kit.core.utils.NetworkUtil
import com.zoho.work.drive.kit.core.utils.Toasty
import com.zoho.work.drive.kit.core.utils.viewModelProviderFactoryOf
import com.zoho.work.drive.kit.share.R
import com.zoho.work.drive.kit.share.ShareMeta
import com.zoho.work.drive.kit.share.ShareRoleBottomSheet
import com.zoho.work.drive.kit.share.toBottomSheetItems
import com.zoho.work.drive.kit.share.databinding.WdTeamFolderMembersLayoutBinding
import com.zoho.work.drive.kit.share.members.ShareMembersMediator
import com.zoho.work.drive.kit.ui.designsystem.theme.DialogType
import com.zoho.work.drive.kit.ui.designsystem.theme.UiThemeUtils
import com.zoho.workdrive.webservice.constants.Roles
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

class ShareWorkSpaceMembersFragment : BaseFragment(), ShareMembersMediator
{
    // Set in onCreateView and cleared in onDestroyView. Every use goes through ?., so code that
    // runs with no view touches nothing.
    var _binding: WdTeamFolderMembersLayoutBinding? = null

    private val viewModel: ShareWorkspaceMembersViewModel by viewModels {
        // With no arguments the view model gets an empty Bundle, not null.
        viewModelProviderFactoryOf { ShareWorkspaceMembersViewModel(arguments ?: Bundle()) }
    }

    // Made once per fragment instance, so it outlives view recreation. It receives this fragment
    // as mediator, so row actions call back into the overrides below.
    private val workspaceMembersAdapter : ShareWorkspaceMembersAdapter by lazy {
        ShareWorkspaceMembersAdapter(this)
    }

    private val menuProvider = object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.wd_menu_share_members, menu)
                val menuItem: MenuItem? = menu.findItem(R.id.contact_search)
                val searchView = menuItem?.actionView as? SearchView
                // The query is pushed on every keystroke and on submit. Null text becomes "", so
                // clearing the field sends an empty query.
                searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener{
                    override fun onQueryTextSubmit(query: String?): Boolean {
                        return viewModel.updateQuery(query ?:"")
                    }

                    override fun onQueryTextChange(newText: String?): Boolean {
                        return viewModel.updateQuery(newText?:"")
                    }

                })

            }

            // Every menu item is reported as handled and nothing else is done.
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
               return true
            }

        }

    // Must run after _binding is set. The menu provider is bound to viewLifecycleOwner, so it is
    // dropped with the view.
    private fun initToolBar(){
        _binding?.teamFolderMemberToolbar?.setNavigationIcon(ImageUtils.getToolbarBackButton())
        _binding?.teamFolderMemberToolbar?.setTitleTextAppearance(context, com.zoho.work.drive.kit.core.ui.resources.R.style.TextAppearance_WorkDrive_ActionBar_Title_Move)
        // For a file named Report.pdf this gives the change-access string followed by ":
        // 'Report.pdf' ", with a trailing space.
        _binding?.teamFolderMemberToolbar?.title = getString(com.zoho.work.drive.kit.core.ui.resources.R.string.wd_change_access) + ": '${viewModel.currentFileName}'" + " "
        _binding?.teamFolderMemberToolbar?.setNavigationOnClickListener {
            parentFragmentManager.popBackStack()
        }
        _binding?.teamFolderMemberToolbar?.addMenuProvider(menuProvider,viewLifecycleOwner)
    }

    fun log(message: String)
    {
        Logger.print(message, ShareWorkSpaceMembersFragment::class.java.simpleName)
    }

    /**
     * This method will call till once the user selects role from bottomSheet
     */
    private fun onResourcePermissionCreate(emailId: String, role: Roles, isGroup: Boolean){

        // Offline, a toast is shown and the view model is not called.
        if (!NetworkUtil.isOnline()) {
            Toasty.show(com.zoho.work.drive.kit.core.ui.resources.R.string.wd_no_internet_connection)
            return
        }

        // The callback gets true only on success. On failure this method does nothing more.
        viewModel.addIndividualPermission(emailId, role,isGroup) { isApiSuccess ->

            if(isApiSuccess)
            {
                // In customized mode the fragment stays and the list reloads. Otherwise it leaves
                // through parentFragmentManager.popBackStack(), the same call the back key uses.
                if(viewModel.customized)
                {
                    Toasty.show(com.zoho.work.drive.kit.core.ui.resources.R.string.wd_share_member_role_change)
                    workspaceMembersAdapter.refresh()
                }
                else{
                    Toasty.show(com.zoho.work.drive.kit.core.ui.resources.R.string.wd_share_file_success_msg)
                    parentFragmentManager.popBackStack()
                }
            }

        }

    }

    /**
     * This method will call till once the user selects Remove role from bottomSheet
     */
    private fun onRoleRemoved(permissionId: String,isGroup: Boolean){
        // Confirms before deleting, using a destructive-styled dialog with a group or a member
        // message. Only Yes goes on to onRoleRemovedWithoutConsent; No just dismisses.
        val themedContext = UiThemeUtils.createDialogContext(requireContext(), DialogType.DESTRUCTIVE)
        MaterialAlertDialogBuilder(themedContext)
            .setMessage(
                if (isGroup) com.zoho.work.drive.kit.core.ui.resources.R.string.wd_share_group_remove_access_alert
                else com.zoho.work.drive.kit.core.ui.resources.R.string.wd_share_team_members_remove_access_alert
            )
            .setPositiveButton(com.zoho.work.drive.kit.core.ui.resources.R.string.wd_alert_dialog_yes){ _, _ ->
                onRoleRemovedWithoutConsent(permissionId)
            }
            .setNegativeButton(com.zoho.work.drive.kit.core.ui.resources.R.string.wd_alert_dialog_no){ _, _ ->

            }
            .show()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root itself.
        _binding = DataBindingUtil.inflate<WdTeamFolderMembersLayoutBinding>(inflater, R.layout.wd_team_folder_members_layout,container,false)
        return _binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolBar()
        _binding?.rvTeamFolderMembers?.adapter = workspaceMembersAdapter
        // The root must be focusable and focused to get key events. Back pops this fragment; other
        // keys return false and pass on.
        view.isFocusableInTouchMode = true
        view.requestFocus()
        view.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                parentFragmentManager.popBackStack()
                true
            } else {
                false
            }
        }

        // Each collector runs in the view's lifecycle scope, so it stops when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            workspaceMembersAdapter.loadStateFlow.collectLatest {
                // The loader shows while the adapter's refresh is loading and hides in any other
                // refresh state.
                _binding?.loaderAnimationView?.root?.visibility = when (it.refresh){
                    is LoadState.Loading -> {
                        View.VISIBLE
                    }
                    else -> {
                        View.GONE
                    }
                }
                // The empty view is only decided when the refresh is not loading; the item count is
                // read then, and zero items shows rlNoItems.
                if (it.refresh !is LoadState.Loading) {
                    val rvCount = workspaceMembersAdapter.itemCount
                    _binding?.rlNoItems?.visibility = when (rvCount < 1) {
                        true ->{
                            View.VISIBLE
                        }
                        false ->{
                            View.GONE
                        }
                    }
                    log("File ID: ${viewModel.currentFileID}, canCustomize: ${viewModel.canCustomize}")
                }
            }
        }


        // This collector drives the same loader view as the paging one. Whichever emits last sets
        // its visibility: false from the view model hides it even during a paging refresh.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.loading.collectLatest {
                _binding?.loaderAnimationView?.root?.visibility = when (it){
                    true ->{View.VISIBLE}
                    false ->{View.GONE}
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // With collectLatest, a new PagingData cancels the submit of the previous one.
            viewModel.dataFlow.collectLatest {
                workspaceMembersAdapter.submitData(it)
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    // Empty; the list is reloaded only through adapter.refresh() in the success callbacks.
    override fun onRefresh() {

    }

    override fun updateArguments(args: Bundle?) {

    }

    override fun onNetWorkStatus(connected: Boolean) {

    }

    // Always false for this screen.
    override fun isExternalSharingAllowed(): Boolean {
        return  false
    }

    override fun onExternalLinkSettingChange(linkId: String) {

    }

    // Deletes with no dialog. It is the target of the dialog's Yes and can also be called directly
    // through the mediator. Offline, it shows a toast and stops.
    override fun onRoleRemovedWithoutConsent(permissionId: String) {
        if (!NetworkUtil.isOnline()) {
            Toasty.show(com.zoho.work.drive.kit.core.ui.resources.R.string.wd_no_internet_connection)
            return
        }
        // On success the list is refreshed so the removed member updates in place. A failure
        // leaves the list as it is.
        viewModel.deletePermission(permissionId = permissionId) { isApiSuccess ->

            if(isApiSuccess){
                Toasty.show(com.zoho.work.drive.kit.core.ui.resources.R.string.wd_shared_link_access_remove_success_msg)
                workspaceMembersAdapter.refresh()
            }

        }
    }

    override fun onRoleUpdate(shareMeta: ShareMeta) {

        // Unlike the create and delete paths, being offline here returns with no toast, so the
        // sheet just does not open.
        if (!NetworkUtil.isOnline()) {
            return
        }

        // Permission Bottom Sheet
        ShareRoleBottomSheet(
            itemModels = shareMeta.toBottomSheetItems(
                requireContext(),
                viewModel.userEditionType,
                viewModel.customized
            ),
            removeModel = BottomSheetItemModel(
                getString(com.zoho.work.drive.kit.core.ui.resources.R.string.wd_restricted),
                getString(com.zoho.work.drive.kit.core.ui.resources.R.string.wd_restricted_desc),
                isEnabled = shareMeta.isRestricted,
                titleTint = com.zoho.work.drive.kit.core.ui.resources.R.color.wd_color_error
            )
        ) { it ->

            log("Selected Role => $it")

            // A Roles item grants or changes access. Any other item, the remove row, goes to the
            // delete confirmation with shareMeta.id.
            when (val item = it.item) {
                is Roles -> {
                    if(viewModel.customized)
                    {
                        // In customized mode a restricted member has no permission to edit, so one
                        // is created from shareTo. Otherwise the existing permission shareMeta.id
                        // gets the new role.
                        if(shareMeta.isRestricted)
                        {
                            onResourcePermissionCreate(shareMeta.shareTo,item,shareMeta.isGroup)

                        }else{

                            viewModel.updatePermission(shareMeta.id, item) { isApiSuccess ->
                                if(isApiSuccess){
                                    Toasty.show(com.zoho.work.drive.kit.core.ui.resources.R.string.wd_share_member_role_change)
                                    workspaceMembersAdapter.refresh()
                                }
                            }
                        }

                    }else{
                        // Outside customized mode every role choice creates a permission by
                        // shareTo. Success then closes the fragment instead of refreshing.
                        onResourcePermissionCreate(shareMeta.shareTo,item,shareMeta.isGroup)
                    }


                }

                else -> {
                    onRoleRemoved(shareMeta.id,shareMeta.isGroup)
                }
            }

            // Returns true to the sheet for every selection, whatever branch ran.
            return@ShareRoleBottomSheet true

        }.show(parentFragmentManager, ShareRoleBottomSheet::class.simpleName)
    }

    // Empty; this screen offers no external link options.
    override fun onExternalLinkOptions(shareMeta: ShareMeta) {

    }
}
