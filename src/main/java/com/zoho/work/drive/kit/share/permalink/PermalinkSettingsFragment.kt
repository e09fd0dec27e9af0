/*
 * Drives the settings screen for the permanent link of a file or folder, where the user picks who
 * the link reaches: collaborators only, team members, organisation members or anyone on the
 * internet. On view creation the fragment shapes the visible rows from the view model's edition
 * type, licence type, workspace and library, then collects the view model's permission flow. Each
 * emission stores the permission and its share type and calls the matching enable...Permission
 * method, which checks one radio button and shows its option panel. Row clicks, role picks and
 * expiry switches change role, permission and the two expiry dates, and call enableSave to toggle
 * the Update menu item. Choosing Update reads which radio button is checked and asks the view
 * model to delete the permission or create a link with the chosen role, share type and expiry,
 * popping the back stack on success.
 */
package com.zoho.work.drive.kit.share.permalink

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.CompoundButtonCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.zoho.teamdrive.sdk.model.Team
import com.zoho.work.drive.kit.core.base.base.BaseFragment
import com.zoho.work.drive.kit.core.data.SharedPref
import com.zoho.work.drive.kit.core.data.db.DbHandler
import com.zoho.work.drive.kit.core.ui.resources.R
import com.zoho.work.drive.kit.core.utils.AppSnippet
import com.zoho.work.drive.kit.core.utils.ImageUtils1 as ImageUtils
import com.zoho.work.drive.kit.core.utils.Logger
import com.zoho.work.drive.kit.core.utils.MdmSettings
import com.zoho.work.drive.kit.core.utils.NetworkUtil
import com.zoho.work.drive.kit.core.utils.Toasty
import com.zoho.work.drive.kit.core.utils.viewModelProviderFactoryOf
import com.zoho.work.drive.kit.share.R as ShareR
import com.zoho.work.drive.kit.share.ShareMeta
import com.zoho.work.drive.kit.share.ShareRoleBottomSheet
import com.zoho.work.drive.kit.share.stringResource
import com.zoho.work.drive.kit.share.toBottomSheetItems
import com.zoho.work.drive.kit.share.databinding.WdPermalinkSettingsLayoutBinding
import com.zoho.workdrive.webservice.constants.FileRoles
import com.zoho.workdrive.webservice.constants.FolderRoles
import com.zoho.workdrive.webservice.constants.Roles
import com.zoho.workdrive.webservice.constants.ShareType
import com.zoho.workdrive.webservice.data.model.Permission
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import java.text.DateFormat
import java.util.Date

/**
 * The fragment is its own click and checked-change listener, so onClick and onCheckedChanged route
 * every event by view id.
 */
class PermalinkSettingsFragment : BaseFragment(), View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Assigned in onCreateView; every UI access uses safe calls, so the helpers do nothing while
     * it is null.
     */
    internal var _binding: WdPermalinkSettingsLayoutBinding? = null
    /**
     * The view model is built from the fragment arguments, or from an empty Bundle when there are
     * none.
     */
    internal val viewModel: SharePermaLinkViewModel by viewModels{viewModelProviderFactoryOf { SharePermaLinkViewModel(arguments ?: Bundle()) }}
    /**
     * The Update menu item, assigned in onCreateOptionsMenu; enableSave returns at once while it
     * is still null.
     */
    private var saveLink:MenuItem?=null
    /**
     * Role sent when saving a team or organisation link. It starts as file view, becomes folder
     * view in onViewCreated for folders, and is then overwritten from the saved permission or from
     * a pick in the role sheet.
     */
    var role:Roles = FileRoles.VIEW
    /**
     * Expiry dates picked for the organisation and team options; showDatePicker sets them to null
     * when the matching switch is turned off, and Update passes their epoch millis, or null, to
     * permaLinkShare.
     */
    var orgExpiryDate: Date?=null
    var teamExpiryDate: Date?=null
    /**
     * Latest value from the view model's permission flow, or a copy with a new roleID after a role
     * pick; enableSave and the Update handler treat null as no saved link to compare with or
     * delete.
     */
    var permission: Permission?=null
    /**
     * Share type of the saved permission, derived in the flow collector; it restores the radio
     * buttons when leaving and decides which expiry date is shown.
     */
    var shareType: ShareType?=null
    /**
     * The base class hooks for refresh, network status and new arguments stay empty; this screen
     * loads data only through refreshPermissions at the end of onViewCreated.
     */
    override fun onRefresh() {}
    override fun onNetWorkStatus(connected: Boolean) {}
    override fun updateArguments(args: Bundle?) {}

    /**
     * Installs the layout toolbar as the activity's action bar, wires back navigation and fills
     * the title and file name; any exception is logged at level 3 instead of being thrown.
     */
    private fun initToolbar(view: View){
        try {
            val toolbar = view.findViewById<Toolbar>(ShareR.id.share_tab_toolbar)
            (requireActivity() as AppCompatActivity).setSupportActionBar(toolbar)

            toolbar.setNavigationIcon(ImageUtils.getToolbarBackButton())
            // Toolbar navigation and the hardware back key both restore the radio buttons to the
            // saved share type before popping, so an unsaved selection is dropped on the way out.
            toolbar.setNavigationOnClickListener {
                changeRadioButtonSelection()
                parentFragmentManager.popBackStack()
            }

            val titleTextView = toolbar.findViewById<TextView>(ShareR.id.toolbar_title)
            titleTextView.text = resources.getString(R.string.wd_share_perma_link)

            val fileNameTextView = toolbar.findViewById<TextView>(ShareR.id.toolbar_file_names)
            val file = viewModel.currentFileInfo
            // The name comes from the view model's file info first, then from the "document_name"
            // argument, and is an empty string when both are missing.
            var fileName = file?.fileAttributes?.name
            if(fileName==null){
                fileName = arguments?.getString("document_name")?:""
            }
            fileNameTextView.text = fileName

            val myText = fileNameTextView.text
            // Despite its name, this holds true when the text is non-empty, so the file name row
            // is shown only when there is a name to show.
            val isEmpty = !TextUtils.isEmpty(myText)
            if (isEmpty) {
                fileNameTextView.visibility = View.VISIBLE
            } else {
                fileNameTextView.visibility = View.GONE
            }

            // The root view is made focusable and given focus so its key listener receives the
            // back key; every other key returns false and passes through.
            view.isFocusableInTouchMode = true
            view.requestFocus()
            view.setOnKeyListener { v, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    changeRadioButtonSelection()
                    parentFragmentManager.popBackStack()
                    return@setOnKeyListener true
                }
                false
            }

        }catch (e:Exception){
            log("PermalinkSettingsFragment initToolbar Exception:$e",3)
        }
    }

    /**
     * Creates a public link with the view role (folder or file variant by fileIsFolder), the
     * Everyone share type and the organisation expiry in millis, or null when none is set. A
     * missing file id is sent as an empty string, and the back stack pops only when the callback
     * reports true.
     */
    private fun anyOneOnInternetClick(){
        log("anyOneOnInternetClick() called")
        viewModel.permaLinkShare(
            viewModel.currentFileID?:"",
            if(viewModel.fileIsFolder)
                FolderRoles.VIEW
            else
                FileRoles.VIEW,
            ShareType.Everyone,
            orgExpiryDate?.time
        ){
            if(it)
                parentFragmentManager.popBackStack()
        }
    }

    /**
     * Checks exactly one of the four radio buttons to match the saved shareType; only checked
     * states change, not panel visibility. Any type other than the three listed, including null
     * and WorkspaceMembers, selects the collaborators button. For example, a user who tapped the
     * organisation row while the saved type is TeamMembers gets the team button back.
     */
    private fun changeRadioButtonSelection(){
        val binding = _binding
        when(shareType){
            ShareType.TeamMembers ->{
                binding?.orgMemberBtn?.isChecked = false
                binding?.teamMemberBtn?.isChecked = true
                binding?.teamFolderBtn?.isChecked = false
                binding?.anyOneOnInternetBtn?.isChecked = false
            }
            ShareType.Organisation ->{
                binding?.orgMemberBtn?.isChecked = true
                binding?.teamMemberBtn?.isChecked= false
                binding?.teamFolderBtn?.isChecked = false
                binding?.anyOneOnInternetBtn?.isChecked = false
            }
            ShareType.Everyone ->{
                binding?.orgMemberBtn?.isChecked = false
                binding?.teamMemberBtn?.isChecked= false
                binding?.teamFolderBtn?.isChecked = false
                binding?.anyOneOnInternetBtn?.isChecked = true
            }
            else ->{
                binding?.teamFolderBtn?.isChecked = true
                binding?.teamMemberBtn?.isChecked= false
                binding?.orgMemberBtn?.isChecked = false
                binding?.anyOneOnInternetBtn?.isChecked = false
            }
        }
    }

    /**
     * The shareType parameter shadows the field, and calls that omit it go to the else branch.
     * Collaborators enable Update only when a permission exists, since saving then deletes it.
     * Team enables it when no permission exists, when forced, or when role differs from the saved
     * role, so reopening the team row with view saved and view selected leaves it disabled.
     * Organisation enables it when no permission exists or when forced.
     */
    internal fun enableSave(isToEnableDoneMenu:Boolean,shareType:ShareType?=null){
        if(saveLink==null)
            return
        when(shareType){
            ShareType.WorkspaceMembers ->{
                if(permission==null){
                    disableSaveMenu(saveLink)
                }else {
                    enableSaveMenu(saveLink!!)
                }
            }
            ShareType.TeamMembers ->{
                val permission = this.permission
                if(permission==null || isToEnableDoneMenu){
                    enableSaveMenu(saveLink!!)
                }else {
                    if (role != permission.role(viewModel.fileIsFolder)) {
                        enableSaveMenu(saveLink!!)
                    }else{
                        disableSaveMenu(saveLink)
                    }
                }
            }
            ShareType.Organisation ->{
                if(permission==null || isToEnableDoneMenu){
                    enableSaveMenu(saveLink!!)
                }else {
                    disableSaveMenu(saveLink)
                }
            }
            else ->{
                // Calls without a share type, such as date toggles, role picks and the anyone row,
                // enable the item through a Handler 100 ms later; disabling happens at once.
                if(isToEnableDoneMenu){
                    Handler().postDelayed({
                        enableSaveMenu(saveLink!!)
                    }, 100)
                }else {
                    disableSaveMenu(saveLink)
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // True only on the first build of the menu, while saveLink is still null, so only that
        // first build starts the Update item disabled.
        val isSaveAdded = saveLink==null
        // The menu is cleared before inflating so repeated calls do not add a second copy of the
        // item.
        menu.clear()
        inflater.inflate(ShareR.menu.wd_share_add_member_menu, menu)
        saveLink = menu.findItem(ShareR.id.share_menu_add_member)
        // The inflated item's title is replaced with the update string, and saveLink now points at
        // this new item.
        saveLink?.title = resources.getString(R.string.wd_update)
        if(isSaveAdded)
            disableSaveMenu(saveLink)
        super.onCreateOptionsMenu(menu, inflater)
    }

    internal fun log(message: String,logLevel: Int = 1){
        Logger.print(message, PermalinkSettingsFragment::class.java.simpleName,logLevel)
    }

    /**
     * Full alpha (255) marks the enabled state; an item without an icon only has its enabled flag
     * set.
     */
    private fun enableSaveMenu(saveLink:MenuItem){
        saveLink.isEnabled = true
        val icon = saveLink.icon ?: return
        icon.alpha = 255
    }

    /**
     * Does nothing unless the fragment is attached. Turning a switch on opens a DatePickerFragment
     * seeded with expiryTime (0 when the caller has no date) and a listener that gets the date
     * text, the organisation flag and this fragment. Turning it off clears the matching expiry
     * field, unchecks the switch and shows the none text. If the saved permission had an
     * expiration date, it also enables Update through the delayed else branch of enableSave.
     */
    private fun showDatePicker(isChecked:Boolean,dateTxt:TextView?,isOrgType:Boolean,expiryTime:Long=0){
        if(isAdded){
            if (isChecked) {
                val datePicker :DatePickerFragment = DatePickerFragment(expiryTime)
                datePicker.onDateSelectionListener = PermalinkDateSelectionListener(dateTxt, isOrgType, this)
                // The activity is checked for null first because requireActivity would throw when
                // it is missing.
                if(activity!=null) {
                    datePicker.show(requireActivity().supportFragmentManager, "datePicker")
                }
            } else {
                if (dateTxt?.id == ShareR.id.team_member_date_txt) {
                    if(permission?.expirationDate!=null){
                        enableSave(true)
                    }
                    teamExpiryDate = null
                    _binding?.teamMemberExpirySwitch?.isChecked = false
                } else if (dateTxt?.id == ShareR.id.org_member_date_txt) {
                    if(permission?.expirationDate!=null){
                        enableSave(true)
                    }
                    orgExpiryDate = null
                    _binding?.orgMemberExpirySwitch?.isChecked = false
                }
                dateTxt?.text = resources.getString(R.string.wd_share_none_str)
            }


        }
    }

    /**
     * Alpha 130 dims the icon to mark the disabled state; a null item is ignored.
     */
    private fun disableSaveMenu(saveLink:MenuItem?){
        saveLink?.isEnabled = false
        val icon = saveLink?.icon ?: return
        icon.alpha = 130
    }

    /**
     * Checks the team radio button, shows only the team panel and takes role from the saved
     * permission when there is one. The expiry switch is checked only when the saved type is
     * TeamMembers; otherwise the date text shows the none string. The change listener is attached
     * after the switch state is set, so on the first call restoring the saved state does not open
     * the date picker.
     */
    internal fun enableTeamPermission(){
       _binding?.teamFolderBtn?.isChecked = false
       _binding?.teamMemberBtn?.isChecked = true
       _binding?.orgMemberBtn?.isChecked = false
       _binding?.internetMemberBtn?.isChecked = false
       _binding?.anyOneOnInternetBtn?.isChecked=false
       _binding?.teamShareOptionsLayout?.visibility = View.VISIBLE
       _binding?.orgShareOptionsLayout?.visibility = View.GONE
        _binding?.internetShareOptionsLayout?.visibility = View.GONE
        _binding?.anyOneOnInternetPermissionLayout?.visibility = View.GONE
        role = permission?.role(viewModel.fileIsFolder)?:role
        if(permission!=null){
            _binding?.teamMemberPermissionBtn?.text = getString(role.stringResource(viewModel.fileResourceType))
            if (!TextUtils.isEmpty(permission?.expirationDate)) {
                val dateTxt = _binding?.teamMemberDateTxt
                _binding?.teamMemberExpirySwitch?.isChecked = shareType==ShareType.TeamMembers
                if (dateTxt != null) {
                    dateTxt.text = if(shareType==ShareType.TeamMembers) permission?.expirationDate else context?.resources?.getString(R.string.wd_share_none_str)
                }
            }
            _binding?.teamMemberExpirySwitch?.setOnCheckedChangeListener(this)
        }else {
            // With no saved permission, role is reset to file view and the button text depends
            // only on the resource type.
            role = FileRoles.VIEW
            if (_binding?.teamMemberPermissionBtn != null) {
                val resource_type: Int? = viewModel.currentFileInfo?.fileAttributes?.resourceType
                // 2022 is the form resource type
                _binding?.teamMemberPermissionBtn?.text = if (resource_type == 2022) {
                     requireActivity().resources.getString(R.string.wd_share_fill_as_a_form)
                } else {
                    resources.getString(R.string.wd_share_team_members_view)
                }
            }
        }
    }

    /**
     * Selects the collaborators option and hides every option panel; role and both expiry dates
     * are left as they are.
     */
    internal fun enableDefaultPermission(){
        log("enableDefaultPermission")
       _binding?.teamFolderBtn?.isChecked = true
       _binding?.teamMemberBtn?.isChecked = false
       _binding?.orgMemberBtn?.isChecked = false
       _binding?.internetMemberBtn?.isChecked = false
       _binding?.anyOneOnInternetBtn?.isChecked = false
       _binding?.teamShareOptionsLayout?.visibility = View.GONE
       _binding?.orgShareOptionsLayout?.visibility = View.GONE
        _binding?.internetShareOptionsLayout?.visibility = View.GONE
        _binding?.anyOneOnInternetPermissionLayout?.visibility = View.GONE
    }

    /**
     * Mirrors enableTeamPermission for the organisation panel, except that with no saved
     * permission both role and the button text keep their previous values.
     */
    internal fun enableOrgPermission() {
        log("enableOrgPermission")
        _binding?.teamFolderBtn?.isChecked = false
        _binding?.teamMemberBtn?.isChecked = false
        _binding?.orgMemberBtn?.isChecked = true
        _binding?.internetMemberBtn?.isChecked = false
        _binding?.anyOneOnInternetBtn?.isChecked = false
        _binding?.orgShareOptionsLayout?.visibility = View.VISIBLE
        _binding?.teamShareOptionsLayout?.visibility = View.GONE
        _binding?.internetShareOptionsLayout?.visibility = View.GONE
        _binding?.anyOneOnInternetPermissionLayout?.visibility = View.GONE
        role = this.permission?.role(viewModel.fileIsFolder)?:role
        if(this.permission!=null) {
            _binding?.orgMemberPermissionBtn?.text = getString(role.stringResource(viewModel.fileResourceType))
            if (!TextUtils.isEmpty(this.permission?.expirationDate)) {
                val dateTxt = _binding?.orgMemberDateTxt
                _binding?.orgMemberExpirySwitch?.isChecked = shareType==ShareType.Organisation
                if (dateTxt != null) {
                    dateTxt.text = if(shareType==ShareType.Organisation) this.permission?.expirationDate else context?.resources?.getString(R.string.wd_share_none_str)
                }
            }
            _binding?.orgMemberExpirySwitch?.setOnCheckedChangeListener(this)
        }
    }

    /**
     * Checks the anyone button and shows its permission panel even when publishing is not allowed.
     * In that case it reveals the disabled text and tints both labels and the radio drawable with
     * the disable colour.
     */
    internal fun enableAnyOneOnInternetPermission() {
        log("enableAnyOneOnInternetPermission:" + viewModel.canPublish)
        _binding?.teamFolderBtn?.isChecked = false
        _binding?.teamMemberBtn?.isChecked = false
        _binding?.orgMemberBtn?.isChecked = false
        _binding?.anyOneOnInternetBtn?.isChecked = true
        _binding?.teamShareOptionsLayout?.visibility = View.GONE
        _binding?.orgShareOptionsLayout?.visibility = View.GONE
        _binding?.internetShareOptionsLayout?.visibility = View.GONE
        _binding?.anyOneOnInternetPermissionLayout?.visibility = View.VISIBLE

        if (viewModel.canPublish.not()) {
            _binding?.anyOneOnInternetDisableTxt?.visibility = View.VISIBLE
            _binding?.anyOneOnInternetTxt?.setTextColor(resources.getColor(R.color.wd_disable_color))
            _binding?.anyoneOnInternetDescTxt?.setTextColor(resources.getColor(R.color.wd_disable_color))
            val mWhitePorterDuffColorFilter = PorterDuffColorFilter(
                resources.getColor(R.color.wd_disable_color),
                PorterDuff.Mode.SRC_ATOP
            )
            // SRC_ATOP paints the disable colour over the drawable's own pixels and keeps its
            // shape.
            CompoundButtonCompat.getButtonDrawable(_binding?.anyOneOnInternetBtn!!)?.setColorFilter(mWhitePorterDuffColorFilter)
        }
    }

    /**
     * The team switch passes false for the organisation flag and the organisation switch passes
     * true; both leave expiryTime at its default of 0.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (buttonView.id) {
            ShareR.id.team_member_expiry_switch -> {
                showDatePicker(isChecked,_binding?.teamMemberDateTxt,false)
            }
            ShareR.id.org_member_expiry_switch -> {
                showDatePicker(isChecked,_binding?.orgMemberDateTxt,true)
            }
        }
    }

    /**
     * When the device management setting blocks copy and paste, only a long toast is shown.
     * Otherwise the text goes to the clipboard as a plain-text clip labelled with the permalink
     * string, followed by a confirmation toast.
     */
    private fun copyToClipboard(text: String) {
        if (!MdmSettings.cutCopyPasteEnabled) {
            Toasty.show(com.zoho.work.drive.kit.core.ui.resources.R.string.wd_restrict_copy, Toast.LENGTH_LONG)
            return
        }
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?

        clipboard?.setPrimaryClip(
            ClipData.newPlainText(
                getString(R.string.wd_share_permalink),
                text
            )
        )
        Toasty.show(R.string.wd_perma_link_copied)
    }

    /**
     * Each row click switches the radio button and panel, then calls enableSave with that row's
     * share type so the Update item matches the new choice.
     */
    override fun onClick(v: View) {
        when (v.id) {
            ShareR.id.share_team_folder_layout -> {
                log("onClick share_team_folder_layout")
                enableDefaultPermission()
                // WorkspaceMembers makes enableSave enable Update only when a saved permission
                // exists to be deleted.
                enableSave(false,ShareType.WorkspaceMembers)
            }
            ShareR.id.share_team_layout -> {
                log("onClick share_team_layout")
                enableTeamPermission()
                enableSave(false,ShareType.TeamMembers)
                _binding?.teamMemberExpirySwitch?.setOnCheckedChangeListener(this)
            }
            ShareR.id.share_org_layout -> {
                log("onClick share_org_layout")
                enableOrgPermission()
                enableSave(false,ShareType.Organisation)
                _binding?.orgMemberExpirySwitch?.setOnCheckedChangeListener(this)
            }
            // This button only toggles checked states and panel visibility; it never calls
            // enableSave.
            ShareR.id.internet_member_btn -> {
                log("onClick internet_member_btn")
               _binding?.teamFolderBtn?.isChecked = false
               _binding?.teamMemberBtn?.isChecked = false
               _binding?.internetMemberBtn?.isChecked = true
               _binding?.teamShareOptionsLayout?.visibility = View.GONE
               _binding?.internetShareOptionsLayout?.visibility = View.VISIBLE
            }

            // When a permission exists or role has moved off file view, and the saved expiry is
            // set and not "never", the expiry switch is turned on; the saved date is shown only
            // when the saved type is TeamMembers. The role sheet then opens from the current role.
            ShareR.id.team_member_permission_btn -> {
                log("onClick team_member_permission_btn")
                if(permission!=null || role!=FileRoles.VIEW){
                    if (!TextUtils.isEmpty(permission?.expirationDate)) {
                        if (permission?.expirationDate != "never") {
                            _binding?.teamMemberExpirySwitch?.isChecked = true
                            val dateTxt = _binding?.teamMemberDateTxt
                            if (dateTxt != null) {
                                dateTxt.text = if (shareType == ShareType.TeamMembers) this.permission?.expirationDate else context?.resources
                                    ?.getString(R.string.wd_share_none_str)
                            }
                        }
                    }
                    _binding?.teamMemberExpirySwitch?.setOnCheckedChangeListener(this)
                }
                onRoleUpdate(_binding?.teamMemberPermissionBtn, role)
            }
            ShareR.id.org_member_permission_btn -> {
                log("onClick org_member_permission_btn")
                if(permission!=null || role!=FileRoles.VIEW) {
                    if (!TextUtils.isEmpty(permission?.expirationDate)) {
                        if (permission?.expirationDate != "never") {
                            _binding?.orgMemberExpirySwitch?.isChecked = true
                            val dateTxt = _binding?.orgMemberDateTxt
                            if (dateTxt != null) {
                                dateTxt.text = if (shareType == ShareType.Organisation) this.permission?.expirationDate else context?.resources
                                    ?.getString(R.string.wd_share_none_str)
                            }
                        }
                    }
                    _binding?.orgMemberExpirySwitch?.setOnCheckedChangeListener(this)
                }
                // The organisation picker starts from the saved permission's role, which is null
                // when there is none, rather than from the role field.
                onRoleUpdate(_binding?.orgMemberPermissionBtn, permission?.role(viewModel.fileIsFolder))
            }
            ShareR.id.link_permission_btn -> {
                log("onClick link_permission_btn")
                if(permission!=null|| role!=FileRoles.VIEW) {
                    if (!TextUtils.isEmpty(permission?.expirationDate)) {
                        if (permission?.expirationDate != "never") {
                            _binding?.teamMemberExpirySwitch?.isChecked = true
                            val dateTxt = _binding?.teamMemberDateTxt
                            if (dateTxt != null) {
                                dateTxt.text = if (shareType == ShareType.TeamMembers) this.permission?.expirationDate else context?.resources
                                    ?.getString(R.string.wd_share_none_str)
                            }
                        }
                    }
                    _binding?.teamMemberExpirySwitch?.setOnCheckedChangeListener(this)
                }
                onRoleUpdate(_binding?.orgMemberPermissionBtn, FileRoles.VIEW)
            }
            // Update is enabled unless the saved type is already Everyone; with no share type
            // passed, enableSave enables it through its delayed else branch.
            ShareR.id.any_one_on_internet, ShareR.id.any_one_on_internet_btn -> {
                log("onClick any_one_on_internet_btn:$shareType:$role")
                enableAnyOneOnInternetPermission()
                enableSave(shareType!=ShareType.Everyone)
            }
            // The link text itself is the click target, and its displayed text is what gets
            // copied.
            ShareR.id.share_link_txt -> {
                val linkStr :String= _binding?.shareLinkTxt?.text.toString()
                copyToClipboard(linkStr)
            }
            // The picker reopens only while the switch is on. Its start date is the saved
            // expiryInMillis when the saved type is TeamMembers, else teamExpiryDate, else 0; with
            // Organisation saved and no team date picked yet, it starts at 0.
            ShareR.id.team_member_date_layout -> {
                if(_binding?.teamMemberExpirySwitch?.isChecked == true){
                    val date=_binding?.teamMemberDateTxt
                    val expiry = if(shareType==ShareType.TeamMembers&&permission!=null) permission?.expiryInMillis else null
                    val time = expiry?: teamExpiryDate?.time?:0L
                    showDatePicker(true,date,false,time)
                }
            }
            ShareR.id.org_member_date_layout -> {
                if(_binding?.orgMemberExpirySwitch?.isChecked == true){
                    val date=_binding?.orgMemberDateTxt
                    val expiry = if(shareType==ShareType.Organisation&&permission!=null) permission?.expiryInMillis else null
                    val time = expiry?: orgExpiryDate?.time?:0L
                    showDatePicker(true,date,true,time)
                }
            }
            else -> {
                log("onClick default")
            }
        }
    }

    /**
     * Home behaves like the back key. Update checks the network first and consumes the event with
     * a toast when offline.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                changeRadioButtonSelection()
                parentFragmentManager.popBackStack()
            }
            ShareR.id.share_menu_add_member -> {
                try {
                    val isConnected = NetworkUtil.isOnline()
                    if (!isConnected) {
                        Toasty.show(com.zoho.work.drive.kit.core.ui.resources.R.string.wd_check_internet_connection)
                        return true
                    }
                    // The radio buttons are tested in order and the first checked one decides
                    // which request is made.
                    if (_binding?.teamFolderBtn?.isChecked == true) {
                        log("onOptionsItemSelected teamFolderBtn:${viewModel.userEditionType}")
                        // With a saved permission, the permission is deleted and the callback
                        // toasts and pops; with none, only a log line is written and the screen
                        // stays open.
                        if(permission!=null){
                            viewModel.deletePermission(permission?.id?:""){
                                Toasty.show(R.string.wd_permalink_settings_update)
                                parentFragmentManager.popBackStack()
                            }
                        }else{
                            log("onOptionsItemSelected teamFolderBtn 3:${viewModel.userEditionType}")
                        }
                    } else if (_binding?.teamMemberBtn?.isChecked == true) {
                        log("onOptionsItemSelected teamMemberBtn:${viewModel.userEditionType}")
                        // enterprise
                        if (viewModel.userEditionType == 3 && permission!=null) {
                            viewModel.deletePermission(permission?.id?:"") { }
                        }
                        viewModel.permaLinkShare(
                            viewModel.currentFileID ?: "",
                            role,
                            ShareType.TeamMembers,
                            teamExpiryDate?.time
                        ) {
                            if (it)
                                parentFragmentManager.popBackStack()
                        }
                    } else if (_binding?.orgMemberBtn?.isChecked == true) {
                        log("onOptionsItemSelected orgMemberBtn:${viewModel.userEditionType}")
                        if (viewModel.userEditionType == 3 && permission!=null) {
                            viewModel.deletePermission(permission?.id?:"") { }
                        }
                        viewModel.permaLinkShare(
                            viewModel.currentFileID ?: "",
                            role,
                            ShareType.Organisation,
                            orgExpiryDate?.time
                        ) {
                            if (it)
                                parentFragmentManager.popBackStack()
                        }
                    }else if (_binding?.anyOneOnInternetBtn?.isChecked == true) {
                        log("onOptionsItemSelected anyoneOnInternetButton")
                        // When the file carries data loss prevention metadata, the first entry's
                        // classification label is formatted into a warning and the user must
                        // confirm before the link is created. Cancel does nothing, and when the
                        // HTML conversion returns null no dialog appears and nothing is shared.
                        if(viewModel.currentFileInfo?.fileAttributes?.dlpInfo?.dlpMetaInfo?.isNotEmpty()==true){
                            var dlpMsg = resources.getString(R.string.wd_dlp_outside_org_user_emails)
                            val title = viewModel.currentFileInfo?.fileAttributes?.dlpInfo?.dlpMetaInfo?.get(0)?.classificationLabelName?:""
                            dlpMsg = java.lang.String.format(dlpMsg, title)
                            val message = AppSnippet.getHtmlText(dlpMsg)
                            if (message != null ) {
                                val alertDialog = AppSnippet.showAlertDialog(requireContext(), { dialog, which ->
                                    anyOneOnInternetClick()
                                }, { dialog, which -> }, R.string.wd_share_with_external_users, message, R.string.wd_ok, R.string.wd_cancel, true)
                                alertDialog?.show()
                            }
                        }else {
                            anyOneOnInternetClick()
                        }
                    }
                }catch (e:Exception){
                    // Any exception during saving is logged at level 3 and the screen stays as it
                    // was.
                    log("onOptionsItemSelected Exception:$e",3)
                }
            }
        }
        // Every path, handled or not, ends by returning the superclass result.
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Options-menu callbacks are enabled before the data-binding layout is inflated without
        // attaching it to the container; the root or null is returned.
        setHasOptionsMenu(true)
        _binding = DataBindingUtil.inflate(inflater, ShareR.layout.wd_permalink_settings_layout, container, false)
        return _binding?.root
    }
    /**
     * Order matters here: the folder default role is set first, then the loading flow is collected
     * for logging only. Next come toolbar and labels, with panels hidden and listeners wired. Rows
     * are shaped by edition, library and workspace, and only then is the permission collector
     * started and refreshPermissions called.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if(viewModel.fileIsFolder)
            role=FolderRoles.VIEW
        lifecycleScope.launch {
            viewModel.loading.collectLatest { isLoading ->
                log("loading:$isLoading")
            }
        }
        initToolbar(view)
        val resource_type_attributes = viewModel.currentFileInfo?.fileAttributes?.resourceType
        if (resource_type_attributes != null) {
            // 2022 is the form resource type
            if (resource_type_attributes == 2022) {
                _binding?.anyOneOnInternetPermissionBtn?.text = requireActivity().resources.getString(R.string.wd_share_fill_as_a_form)
            }
        }
        _binding?.teamShareOptionsLayout?.visibility = View.GONE
        _binding?.orgShareOptionsLayout?.visibility = View.GONE
        _binding?.anyOneOnInternetPermissionLayout?.visibility = View.GONE
        _binding?.internetShareOptionsLayout?.visibility = View.GONE
        _binding?.shareTeamFolderLayout?.setOnClickListener(this)
        _binding?.shareTeamLayout?.setOnClickListener(this)
       _binding?.shareOrgLayout?.setOnClickListener(this)
       _binding?.internetMemberBtn?.setOnClickListener(this)
       _binding?.shareLinkTxt?.setOnClickListener(this)
       _binding?.teamMemberPermissionBtn?.setOnClickListener(this)
       _binding?.orgMemberPermissionBtn?.setOnClickListener(this)
       _binding?.anyOneOnInternetBtn?.setOnClickListener(this)
       _binding?.anyOneOnInternet?.setOnClickListener(this)
       _binding?.teamMemberDateLayout?.setOnClickListener(this)
       _binding?.orgMemberDateLayout?.setOnClickListener(this)

       // All four radio buttons start unchecked until the first permission emission selects one.
       _binding?.teamFolderBtn?.isChecked = false
       _binding?.teamMemberBtn?.isChecked = false
       _binding?.orgMemberBtn?.isChecked = false
       _binding?.anyOneOnInternetBtn?.isChecked = false

        // licence type 21 is the family plan
        when (viewModel.userEditionType) {
            // Edition type 1 hides both the team and the organisation rows.
            1 -> {
                log("USER_PERSONAL_EDITION")
                _binding?.shareMemberTeamLayout?.visibility = View.GONE
                _binding?.shareOrgLayout?.visibility = View.GONE
            }
            2 -> {
                log("TEAM_EDITION")
                _binding?.shareOrgLayout?.visibility = View.GONE
                // Edition type 2 hides the organisation row and shows the team row only when a
                // team name is stored, building its header from prefix, team name and either a
                // space plus the family text or the team suffix.
                if (SharedPref.teamName != null) {
                    if (viewModel.licenceType == 21) {
                        _binding?.shareMemberTeamHeaderTxt?.text =resources.getString(R.string.wd_share_team_header_prefix) + SharedPref.teamName + " " + resources.getString(R.string.wd_family_txt)
                    } else {
                        _binding?.shareMemberTeamHeaderTxt?.text =resources.getString(R.string.wd_share_team_header_prefix) + SharedPref.teamName + resources.getString(R.string.wd_share_team_header_suffix)
                    }
                   _binding?.shareMemberTeamDescTxt?.text =resources.getString(R.string.wd_share_perma_link_team_desc_prefix) + SharedPref.teamName + resources.getString(R.string.wd_share_perma_link_team_desc_suffix)
                   _binding?.shareMemberTeamLayout?.visibility = View.VISIBLE
                } else {
                   _binding?.shareMemberTeamLayout?.visibility = View.GONE
                }
            }
            3 -> {
                log("ENTERPRISE_EDITION")
                // Edition type 3 shows the organisation rows only when the stored team name is
                // non-empty, then looks up a team by the workspace parent id, or else the file's
                // team id, reading it synchronously through runBlocking.
                if (SharedPref.teamName != null && TextUtils.isEmpty(SharedPref.teamName).not()) {
                    _binding?.shareMemberOrgHeaderTxt?.text = resources.getString(R.string.wd_share_team_header_prefix) + SharedPref.teamName + " " + resources.getString(R.string.wd_share_org_header_suffix)
                    _binding?.shareMemberOrgDescTxt?.text = resources.getString(R.string.wd_share_perma_link_team_desc_prefix) + SharedPref.teamName + resources.getString(R.string.wd_share_perma_link_team_desc_suffix)
                    _binding?.shareOrgLayout?.visibility = View.VISIBLE
                    _binding?.shareMemberOrgLayout?.visibility = View.VISIBLE
                } else {
                    _binding?.shareOrgLayout?.visibility = View.GONE
                }
                val team : Team? = when {
                    viewModel.workspace?.parentId!=null -> {
                        runBlocking { DbHandler.getTeamFromId(viewModel.workspace?.parentId) }
                    }
                    viewModel.currentFileInfo?.teamId!=null ->{
                        runBlocking { DbHandler.getTeamFromId(viewModel.currentFileInfo?.teamId) }
                    }
                    else -> {
                        null
                    }
                }
                // A found team name fills the team header; otherwise the stored team name is used
                // as in edition type 2, and the row is hidden when neither exists.
                if (team?.name!=null) {
                    if (viewModel.licenceType == 21) {
                        _binding?.shareMemberTeamHeaderTxt?.text =
                            resources.getString(R.string.wd_share_team_header_prefix) + team.name + " " + resources.getString(R.string.wd_family_txt)
                    } else {
                        _binding?.shareMemberTeamHeaderTxt?.text =resources.getString(R.string.wd_share_team_header_prefix) + team.name + resources.getString(R.string.wd_share_team_header_suffix)
                    }
                   _binding?.shareMemberTeamDescTxt?.text =resources.getString(R.string.wd_share_perma_link_team_desc_prefix) + team.name + resources.getString(R.string.wd_share_perma_link_team_desc_suffix)
                   _binding?.shareMemberTeamLayout?.visibility = View.VISIBLE
                } else {
                    if (SharedPref.teamName != null) {
                        if (viewModel.licenceType == 21) {
                            _binding?.shareMemberTeamHeaderTxt?.text =resources.getString(R.string.wd_share_team_header_prefix) + SharedPref.teamName + " " + resources.getString(R.string.wd_family_txt)
                        } else {
                            _binding?.shareMemberTeamHeaderTxt?.text =resources.getString(R.string.wd_share_team_header_prefix) + SharedPref.teamName + resources.getString(R.string.wd_share_team_header_suffix)
                        }
                       _binding?.shareMemberTeamDescTxt?.text =resources.getString(R.string.wd_share_perma_link_team_desc_prefix) + SharedPref.teamName + resources.getString(R.string.wd_share_perma_link_team_desc_suffix)
                       _binding?.shareMemberTeamLayout?.visibility = View.VISIBLE
                    } else {
                       _binding?.shareMemberTeamLayout?.visibility = View.GONE
                    }
                }
            }
            else -> {
                log("default:${viewModel.userEditionType}")
                // Any other edition type only hides the organisation row.
                _binding?.shareOrgLayout?.visibility = View.GONE
            }
        }

        val libraryId = viewModel.currentFileInfo?.fileAttributes?.libraryId
        // This branch runs for files in the private space; because == on nullable values treats
        // two nulls as equal, a file with no library id also takes it when no private space id is
        // stored.
        if (libraryId == SharedPref.privateSpaceId) {
           _binding?.shareTfTeamHeaderTxt?.text =resources.getString(R.string.wd_share_collaborators)
            // Edition type 3 with a workspace sets the anyone row by canPublish, and without one
            // it hides the team row; types 2 and 1 hide the organisation members row, and type 1
            // also hides the team row.
            if (viewModel.userEditionType == 3) {
                log("collaborators ENTERPRISE_EDITION")
                if (viewModel.workspace != null) {
                    disableAnyOneOnInternet()
                } else {
                   _binding?.shareMemberTeamLayout?.visibility = View.GONE
                }
            } else if (viewModel.userEditionType == 2) {
                log("collaborators TEAM_EDITION")
               _binding?.shareMemberOrgLayout?.visibility = View.GONE
            } else if (viewModel.userEditionType == 1) {
                log("collaborators PERSONAL_EDITION")
               _binding?.shareMemberOrgLayout?.visibility = View.GONE
               _binding?.shareMemberTeamLayout?.visibility = View.GONE
            }
        } else {
            // Outside the private space, the header follows the workspace: an organisation team
            // folder hides the team row, other workspaces pick a family or team-folder header by
            // licence type, and no workspace falls back to the collaborators header.
            if (viewModel.workspace?.isOrgTeamFolder == true) {
               _binding?.shareTfTeamHeaderTxt?.text =resources.getString(R.string.wd_share_org_folder_member_collaborator)
               _binding?.shareMemberTeamLayout?.visibility = View.GONE
            } else if (viewModel.workspace != null) {
                if (viewModel.licenceType == 21) {
                   _binding?.shareTfTeamHeaderTxt?.text = String.format("%s - %s", requireActivity().resources.getString(R.string.wd_share_permalink), requireActivity().resources.getString(R.string.wd_share_family_folder_member_collaborator))
                } else {
                    _binding?.shareTfTeamHeaderTxt?.text =resources.getString(R.string.wd_share_team_folder_member_collaborator)

                }
            } else {
                _binding?.shareTfTeamHeaderTxt?.text =resources.getString(R.string.wd_share_collaborators)
            }
        }
        lifecycleScope.launch {
            // Each emission replaces permission and shareType together; a null permission's
            // sharedType becomes an empty key, and any share type outside the three listed selects
            // the collaborators default.
            viewModel.permission.collectLatest { updatedPermission ->
                permission = updatedPermission
                shareType = ShareType.findByKey(updatedPermission?.sharedType.orEmpty())
                when (shareType) {
                    ShareType.TeamMembers -> enableTeamPermission()
                    ShareType.Organisation -> enableOrgPermission()
                    ShareType.Everyone -> enableAnyOneOnInternetPermission()
                    else -> enableDefaultPermission()
                }
            }
        }
        // Asks the view model to load the permissions; the results arrive through the collector
        // launched just above.
        viewModel.refreshPermissions()
    }

    /**
     * Returns silently when offline. Otherwise builds the role sheet items from a copy of
     * ShareMeta.DummyData with the given role, folder flag and resource type, and shows the sheet.
     * Picking a Roles item updates role, the stored permission's roleID and the button text, then
     * calls enableSave with whether the pick differs from the starting role. Passing view and
     * picking view therefore disables Update, while a null starting role enables it on any pick.
     */
    private fun onRoleUpdate(permissionView: TextView?,roles: Roles?){
        log("onRoleUpdate() called with: permissionView = $permissionView, roles = $roles")
        if (!NetworkUtil.isOnline()) {
            return
        }
        val meta = ShareMeta.DummyData.copy(
            role = roles,
            fileIsFolder = viewModel.fileIsFolder,
            fileResourceType = viewModel.fileResourceType
        )
        val items = meta.toBottomSheetItems(requireContext(),1)
        ShareRoleBottomSheet(itemModels = items, select = { item ->
                log("Selected Role => $item")
                val details = item.item
                if(details is Roles) {
                    role=details
                    // The stored permission becomes a copy carrying the picked role id, so later
                    // saves and checks see the new role.
                    permission=permission?.copy(roleID = details.roleId)
                    permissionView?.text = getString(role.stringResource(viewModel.fileResourceType))
                    log("onRoleUpdate from $roles to $details")
                    enableSave(roles!=details)
                }
                true
            }).show(parentFragmentManager, ShareRoleBottomSheet::class.simpleName)
    }

    /**
     * Hides the anyone row when publishing is not allowed and shows it otherwise; only the edition
     * type 3 private-space path calls it.
     */
    internal fun disableAnyOneOnInternet(){
        log("disableAnyOneOnInternet() called canPublish = ${viewModel.canPublish}")
        _binding?.anyOneOnInternet?.visibility = if(viewModel.canPublish.not()) View.GONE else View.VISIBLE
    }

}
