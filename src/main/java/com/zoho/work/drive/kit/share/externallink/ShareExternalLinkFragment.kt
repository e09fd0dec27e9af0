/*
 * Lets the user create a new external share link for a file or folder, or edit an existing one,
 * through a name field, switches for download, password, expiry and requested user data, and a
 * role picker. For an existing link, onViewCreated loads the stored link through the view model
 * and fills the form while the loading flag is raised. Every switch, dialog and name change ends
 * in enableSave or the text watcher, which enable or dim the toolbar create/update item. Tapping
 * that item builds an SDK Link and starts a create or update call on the IO dispatcher with this
 * fragment as listener, and onSuccessAPIObject then hands the returned link to insertInToTable,
 * which pops the fragment. The view model's loading flow mutes switch handling and disables the
 * save item while work is pending.
 */
package com.zoho.work.drive.kit.share.externallink

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.IntRange
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.zoho.teamdrive.sdk.model.Link
import com.zoho.teamdrive.sdk.model.Password
import com.zoho.teamdrive.sdk.util.Field
import com.zoho.work.drive.kit.core.InternalCoreModule
import com.zoho.work.drive.kit.core.base.base.BaseFragment
import com.zoho.work.drive.kit.core.helper.ApiSdkHelper
import com.zoho.work.drive.kit.core.helper.WorkDriveApiHelper
import com.zoho.work.drive.kit.core.interfaces.IDocsApiResponseListener
import com.zoho.work.drive.kit.core.utils.ImageUtils1 as ImageUtils
import com.zoho.work.drive.kit.core.utils.KeyBoardUtil
import com.zoho.work.drive.kit.core.utils.Logger
import com.zoho.work.drive.kit.core.utils.MdmSettings
import com.zoho.work.drive.kit.core.utils.NetworkUtil
import com.zoho.work.drive.kit.core.utils.Toasty
import com.zoho.work.drive.kit.core.utils.disableSelection
import com.zoho.work.drive.kit.core.utils.filters.InputExcludeFilter
import com.zoho.work.drive.kit.core.utils.isZohoShowFile
import com.zoho.work.drive.kit.core.utils.isZohoSuiteFile
import com.zoho.work.drive.kit.core.utils.restrictScreenShot
import com.zoho.work.drive.kit.core.utils.viewModelProviderFactoryOf
import com.zoho.work.drive.kit.share.R
import com.zoho.work.drive.kit.share.ShareActivity
import com.zoho.work.drive.kit.share.ShareRoleBottomSheet
import com.zoho.work.drive.kit.share.databinding.WdShareLinkFragmentLayoutBinding
import com.zoho.work.drive.kit.share.externalLinkRoleBottomSheetItems
import com.zoho.work.drive.kit.share.permalink.DatePickerFragment
import com.zoho.work.drive.kit.share.stringResource
import com.zoho.work.drive.kit.ui.designsystem.theme.DialogType
import com.zoho.work.drive.kit.ui.designsystem.theme.UiThemeUtils
import com.zoho.workdrive.webservice.constants.FileRoles
import com.zoho.workdrive.webservice.constants.FolderRoles
import com.zoho.workdrive.webservice.constants.Roles
import io.reactivex.rxjava3.disposables.Disposable
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.network2.RoleLookup
import com.zoho.work.drive.kit.core.ui.resources.R as CoreR

/**
 * Acts as its own click, switch and API-response listener, so every switch and button routes
 * through onCheckedChanged or onClick by view id, and every SDK result arrives through the
 * callback methods by type code.
 */
class ShareExternalLinkFragment : BaseFragment(), View.OnClickListener,
    CompoundButton.OnCheckedChangeListener,
    IDocsApiResponseListener<Any> {

    /**
     * Built with the fragment arguments, or an empty Bundle when none were set.
     */
    internal val viewModel: ShareExternalLinkViewModel by viewModels {
        viewModelProviderFactoryOf { ShareExternalLinkViewModel(arguments ?: Bundle()) }
    }

    /**
     * Null before onCreateView, and every access uses safe calls, so the helpers below do nothing
     * when no view exists.
     */
    internal var _binding: WdShareLinkFragmentLayoutBinding? = null
    /**
     * Assigned only in onCreateOptionsMenu, so enable and disable calls made before the menu
     * exists change nothing.
     */
    private var shareMenuItem: MenuItem? = null
    /**
     * Mirrors the request-user-data switch and is sent only when a new link is created.
     */
    private var requestUserData = false
    /**
     * -1 means no role chosen yet, and only values above zero are sent through changeRoleId when
     * saving.
     */
    private var roleId: Int = -1
    /**
     * Comma-joined labels of the fields checked in the user-data dialog, or null after a reset.
     */
    private var newUserDataStr: String? = null
    /**
     * The picked expiry as yyyy-MM-dd, or null when no date was picked; it is passed back to the
     * picker under the "date" key to preselect it.
     */
    private var dateStr: String? = null
    /**
     * Cleared and rebuilt on every checkbox change in the user-data dialog; attached to a new link
     * only when non-empty.
     */
    private var userDataFields: ArrayList<Field> = ArrayList()
    /**
     * Becomes true once the picker yields a role different from the current one and never resets;
     * isEnable reads it.
     */
    private var isRoleIDChanged = false

    /**
     * These resource strings are compared case-insensitively with the dialog labels to map a
     * checked label to a field type.
     */
    private val SORT_NAME = CoreR.string.wd_sort_name

    private val PHONE_NUMBER = CoreR.string.wd_share_link_permission_phone_number
    private val EMAIL = CoreR.string.wd_share_link_permission_email

    /**
     * Returns early when detached, since resources would throw. Unchecking the switch re-enters
     * onCheckedChanged, which repeats the reset unless loading is true; enableSave then recomputes
     * the item state and the keyboard is hidden for the dialog input.
     */
    private fun closePasswordDialog(pswEditText: EditText) {
        if (context == null) {
            return
        }
        _binding?.pswProtectNoneTxt?.text = resources.getString(CoreR.string.wd_share_none_str)
        _binding?.pswProtectNoneTxt?.inputType = InputType.TYPE_CLASS_TEXT
        _binding?.pswProtectNoneTxt?.setTransformationMethod(HideReturnsTransformationMethod.getInstance())
        _binding?.pswProtectSwitch?.isChecked = false
        enableSave()
        KeyBoardUtil.hideSoftKeyboard(activity, pswEditText)
    }

    /**
     * An icon alpha of 130 out of 255 dims it to about half while the item is unclickable.
     */
    private fun disableCreateShare() {
        shareMenuItem?.isEnabled = false
        shareMenuItem?.icon?.alpha = 130
    }

    /**
     * Full opacity, 255, pairs with the enabled state.
     */
    private fun enableCreateShare() {
        shareMenuItem?.isEnabled = true
        shareMenuItem?.icon?.alpha = 255
    }

    /**
     * Only when hosted by ShareActivity is the toolbar installed as the action bar and themed; the
     * back icon, title and file name are set for any host activity.
     */
    private fun initToolbar() {
        if (activity != null) {
            if (activity is ShareActivity) {
                (activity as ShareActivity).setSupportActionBar(_binding?.shareTabToolbar)
                _binding?.shareTabToolbar?.let { toolbar ->
                    UiThemeUtils.applyThemeToToolbar(toolbar, requireContext())
                    UiThemeUtils.applyMenuTheme(requireActivity(), toolbar)
                }
            }
            _binding?.shareTabToolbar?.setNavigationIcon(ImageUtils.getToolbarBackButton())
            // Navigation pops this fragment off the parent manager rather than finishing the
            // activity.
            _binding?.shareTabToolbar?.setNavigationOnClickListener { parentFragmentManager.popBackStack() }
            _binding?.shareTabToolbar?.findViewById<TextView>(R.id.toolbar_title)?.text =
                resources.getString(CoreR.string.wd_external_share_links)
            _binding?.shareTabToolbar?.findViewById<TextView>(R.id.toolbar_file_names)?.text =
                viewModel.fileName
        }
    }

    /**
     * The finally block pops the fragment whether or not the conversion throws, so a failed
     * conversion is only logged and the screen still closes.
     */
    private fun insertInToTable(link: Link) {
        log("insertInToTable() called with: link = [$link]")
        try {
            val localExternalWDLink = link.toExternalShareLink()
            // The converted link goes to the other insertInToTable overload on the IO dispatcher,
            // off the main thread.
            lifecycleScope.launch(Dispatchers.IO) {
                insertInToTable(localExternalWDLink)
            }
        } catch (e: Exception) {
            Logger.print("insertInToTable() called with: link = [$link]", e, javaClass.simpleName)
        } finally {
            parentFragmentManager.popBackStack()
        }
    }

    /**
     * Returns false only when download, the password flag and the password text all match the
     * existing link, the expiry text is unchanged (or absent and the switch is off), and no
     * different role was picked; any mismatch in the first three checks returns true. Example: an
     * existing link with no expiry, download on, no password, switches unchanged and the same role
     * gives false.
     */
    private fun isEnable(): Boolean {
        if (viewModel.existingLink?.allowDownload == _binding?.downloadSwitch?.isChecked) {
            if (viewModel.existingLink?.getIsPasswordProtected() == _binding?.pswProtectSwitch?.isChecked) {
                if (viewModel.existingPassword == _binding?.pswProtectNoneTxt?.text.toString()) {
                    // The expiry row shows the picker's formatted text, so a newly picked date
                    // makes it differ from the stored date string.
                    if (viewModel.existingLink?.expirationDate != null && viewModel.existingLink?.expirationDate != _binding?.expiryNoneTxt?.text.toString()) {
                        return true
                    }
                    if (viewModel.existingLink?.expirationDate == null && _binding?.expirySwitch?.isChecked == true) {
                        return true
                    }
                    if (!isRoleIDChanged) {
                        return false
                    }
                }
            }
        }
        return true
    }

    /**
     * Level defaults to 1; the IntRange annotation sets no bounds here.
     */
    private fun log(message: String, @IntRange level: Int = 1) =
        Logger.print(message, javaClass.simpleName, level)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container; setHasOptionsMenu is needed for
        // onCreateOptionsMenu to run and create the save item.
        _binding = DataBindingUtil.inflate(inflater, R.layout.wd_share_link_fragment_layout, container, false)
        setHasOptionsMenu(true)
        return _binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()

        // Link names pass through InputExcludeFilter and are capped at 50 characters.
        _binding?.customLinkTxt?.filters = arrayOf(
            InputExcludeFilter(),
            InputFilter.LengthFilter(50)
        )
        // Download is on by default; for an existing link the loaded value overwrites it.
        _binding?.downloadSwitch?.isChecked = true
        _binding?.linkPermissionBtnEdit?.setOnClickListener(this)
        updateShareLinkPermissionBtn()
        // License type 21 swaps the settings header for a different string.
        if (viewModel.licenseType == 21) {
            _binding?.shareSettingsHeader?.setText(CoreR.string.wd_share_any_one_in_family_link)
        }

        // Only an edit loads a stored link; a new link keeps the defaults.
        if (!viewModel.isNewLink) {
            viewModel.fetchLocalExternalLink { link ->
                if (viewModel.existingLink != null) {
                    // Raising loading first makes onCheckedChanged ignore the switch changes made
                    // below, so filling the form opens no password dialog or date picker; the
                    // listeners are already registered by the time this callback runs.
                    viewModel.setLoading(true)
                    _binding?.customLinkTxt?.setText(viewModel.existingLink?.linkName)
                    _binding?.downloadSwitch?.isChecked =
                        viewModel.existingLink?.allowDownload ?: false
                    if (viewModel.existingLink?.expirationDate != null) {
                        _binding?.expirySwitch?.isChecked = true
                        _binding?.expiryNoneTxt?.text = viewModel.existingLink?.expirationDate
                    }
                    // Keeps the stored role so an unchanged save sends the same role again.
                    roleId = viewModel.existingLink?.roleId ?: -1
                    val sb = SpannableStringBuilder()
                    // Joins field names with ", " and trims the last two characters: Name and
                    // Email become "Name, Email, " and then "Name, Email".
                    val inputFields = viewModel.existingLink?.getInputFields() ?: emptyList()
                    if (inputFields.isNotEmpty()) {
                        var i = 0
                        val count = inputFields.size
                        while (i < count) {
                            sb.append(inputFields[i].fieldName)
                            sb.append(", ")
                            i++
                        }
                        val s = if (sb.isNotEmpty()) {
                            sb.replace(sb.length - 2, sb.length, "").toString()
                        } else {
                            sb.toString()
                        }
                        _binding?.userDataNoneTxt?.text = s
                        // Stored user-data fields are shown as checked and the switch is disabled,
                        // since an update sends no input fields.
                        _binding?.requestUserDataSwitch?.isChecked = true
                        _binding?.requestUserDataSwitch?.isEnabled = false
                    }
                    _binding?.downloadSwitch?.isChecked =
                        viewModel.existingLink?.allowDownload ?: false
                    _binding?.requestUserDataSwitch?.isEnabled = false
                    // The stored password text is shown masked first, then loadPasswordLink runs
                    // on the IO dispatcher; a Password result handled under 9990 in
                    // onSuccessAPIObject replaces the text.
                    if (viewModel.existingLink?.getIsPasswordProtected() == true) {
                        _binding?.pswProtectSwitch?.isChecked =
                            viewModel.existingLink?.getIsPasswordProtected() ?: false
                        _binding?.pswProtectNoneTxt?.inputType =
                            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                        _binding?.pswProtectNoneTxt?.text = viewModel.existingLink?.passwordText
                        _binding?.pswProtectNoneTxt?.setTransformationMethod(
                            PasswordTransformationMethod.getInstance()
                        )
                        if (NetworkUtil.isOnline()) {
                            lifecycleScope.launch(Dispatchers.IO) {
                                loadPasswordLink()
                            }
                        } else {
                            // Offline, the field keeps the locally stored password text and only a
                            // toast is shown.
                            Toasty.show(CoreR.string.wd_check_internet_connection)
                        }
                    } else {
                        // Unprotected links show the none label in plain text.
                        _binding?.pswProtectNoneTxt?.inputType = InputType.TYPE_CLASS_TEXT
                        _binding?.pswProtectNoneTxt?.text =
                            resources.getString(CoreR.string.wd_share_none_str)
                        _binding?.pswProtectNoneTxt?.setTransformationMethod(
                            HideReturnsTransformationMethod.getInstance()
                        )
                    }
                    // Taps on the date layout go to onClick, which shows the user-data error
                    // toast.
                    _binding?.requestDateLayout?.setOnClickListener(this)
                    // The user-data summary is hidden for existing links while attached.
                    if (_binding?.userDataNoneTxt != null && isAdded) {
                        _binding?.userDataNoneTxt?.visibility = View.GONE
                    }
                    // Clicks are routed to onClick, which answers with the same error toast.
                    if (_binding?.requestUserDataSwitch != null) {
                        _binding?.requestUserDataSwitch?.isClickable = true
                        _binding?.requestUserDataSwitch?.setOnClickListener(this)
                    }
                    // Lowering loading makes the collector below call enableSave with the filled
                    // form.
                    viewModel.setLoading(false)
                }
            }
        }
        // An empty name dims the save item directly and any text enables it, without consulting
        // isEnable.
        _binding?.customLinkTxt?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                log("afterTextChanged => $s")
                if (!s.isNullOrEmpty()) {
                    enableCreateShare()
                } else {
                    disableCreateShare()
                }
            }
        })
        // Back on the name field pops this fragment instead of only closing the keyboard.
        _binding?.customLinkTxt?.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                parentFragmentManager.popBackStack()
                return@setOnKeyListener true
            }
            false
        }
        // One listener handles all four switches, dispatched by view id in onCheckedChanged.
        _binding?.downloadSwitch?.setOnCheckedChangeListener(this)
        _binding?.pswProtectSwitch?.setOnCheckedChangeListener(this)
        _binding?.expirySwitch?.setOnCheckedChangeListener(this)
        _binding?.requestUserDataSwitch?.setOnCheckedChangeListener(this)
        // The root view must be focusable and focused to receive the back key event handled below.
        this.view?.isFocusableInTouchMode = true
        this.view?.requestFocus()
        this.view?.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                parentFragmentManager.popBackStack()
                return@setOnKeyListener true
            }
            false
        }

        // collectLatest keeps only the newest loading value: true dims the save item, false
        // recomputes it through enableSave.
        lifecycleScope.launch {
            viewModel.loading.collectLatest { isLoading ->
                if (isLoading) {
                    disableCreateShare()
                } else {
                    enableSave()
                }
            }
        }
    }

    /**
     * Ignored while loading so that programmatic changes made while filling the form, or while a
     * request is running, trigger no dialog or reset.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (!viewModel.loading.value) {
            when (buttonView.id) {
                R.id.download_switch -> enableSave()
                R.id.psw_protect_switch -> {
                    // Turning password on opens the dialog while the switch stays checked;
                    // cancelling or a too-short password unchecks it again.
                    if (isChecked) {
                        showPasswordDialog()
                    } else {
                        _binding?.pswProtectNoneTxt?.text =
                            resources?.getString(CoreR.string.wd_share_none_str)
                        _binding?.pswProtectNoneTxt?.inputType = InputType.TYPE_CLASS_TEXT
                        _binding?.pswProtectNoneTxt?.setTransformationMethod(
                            HideReturnsTransformationMethod.getInstance()
                        )
                        enableSave()
                    }
                }

                R.id.expiry_switch -> {
                    if (isChecked) {
                        // A fresh picker is created each time; its callbacks write back to this
                        // fragment's binding and dateStr.
                        val newFragment = DatePickerFragment()
                        newFragment.onDateSelectionListener = (object :
                            DatePickerFragment.DateSelectionInterface {
                            override fun onDateSelection(format: String, date: Date) {
                                _binding?.expiryNoneTxt?.text = format
                                // Locale.US gives the fixed four-digit year, month and day form
                                // that is sent as the expiry and reused as the picker's
                                // preselection.
                                dateStr = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date)
                                newFragment.dismiss()
                                // enableSave runs 200 ms later through a Handler on the calling
                                // thread's looper.
                                Handler().postDelayed({ this@ShareExternalLinkFragment.enableSave() },
                                    200)
                            }

                            override fun onDateCancel(initiallySelectedDateMillis: Long) {
                                _binding?.expiryNoneTxt?.text =
                                    resources?.getString(CoreR.string.wd_share_none_str)
                                dateStr = null
                                newFragment.dismiss()
                                enableSave()
                                // Unchecking here re-enters onCheckedChanged's unchecked branch,
                                // which resets the label and calls enableSave again.
                                _binding?.expirySwitch?.isChecked = false
                            }
                        })
                        // A previously picked date is passed in so the picker opens on it.
                        if (dateStr != null) {
                            val bundle = Bundle()
                            bundle.putString("date", dateStr)
                            newFragment.arguments = bundle
                        }
                        newFragment.show(
                            requireActivity().supportFragmentManager,
                            "datePicker"
                        )
                    } else {
                        // Setting false when already false does not notify the listener, since
                        // CompoundButton only calls it on a real change.
                        _binding?.expirySwitch?.isChecked = false
                        _binding?.expiryNoneTxt?.text =
                            resources?.getString(CoreR.string.wd_share_none_str)
                        enableSave()
                    }
                }
                R.id.request_user_data_switch -> {
                    // requestUserData follows the switch at once; the dialog or
                    // userDateNullOrCancel may set it back to false.
                    requestUserData = isChecked
                    if (isChecked) {
                        openRequestUserDataDialog()
                    } else {
                        _binding?.userDataNoneTxt?.text =
                            resources?.getString(CoreR.string.wd_share_none_str)
                    }
                }
            }
        }
    }

    /**
     * Dispatches by view id; both the permission button and the locked user-data controls route
     * here.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.link_permission_btn_edit -> {
                log("onClick link_permission_btn_edit")
                showPermissionDialog()
            }

            // Editing the expiry layout or request switch of an existing link only shows the
            // user-data error toast.
            R.id.request_date_layout, R.id.request_user_data_switch -> {
                Toasty.show(CoreR.string.wd_share_user_data_error, 1)
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first keeps a single save item even when the host activity has already added
        // menu items.
        menu.clear()
        inflater.inflate(R.menu.wd_share_add_member_menu, menu)
        shareMenuItem = menu.findItem(R.id.share_menu_add_member)
        // Titled update when a stored link was loaded by the time the menu is built, otherwise
        // create.
        shareMenuItem?.title =
            resources.getString(if (viewModel.existingLink != null) CoreR.string.wd_update else CoreR.string.wd_label_create_button_title)
        // Sets the initial enabled state now that the item exists.
        enableSave()
        super.onCreateOptionsMenu(menu, inflater)
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home only hides the keyboard; navigation itself is left to the default handling returned
        // below.
        if (item.itemId == android.R.id.home) {
            KeyBoardUtil.hideSoftKeyboard(activity, _binding?.customLinkTxt)
        } else if (item.itemId == R.id.share_menu_add_member) {
            // An empty name blocks saving with a toast even when enableSave enabled the item.
            if (_binding?.customLinkTxt?.text?.let { it.isEmpty() } == true) {
                Toasty.show(CoreR.string.wd_external_link_name, 1)
                return true
            }
            KeyBoardUtil.hideSoftKeyboard(activity, _binding?.customLinkTxt)
            log("onOptionsItemSelected share_menu_add_member roleId:$roleId")
            // Offline, nothing is sent and the loading state stays unchanged.
            if (!NetworkUtil.isOnline()) {
                Toasty.show(CoreR.string.wd_check_internet_connection, 0)
                return true
            }
            // Dims the save item until a callback or the catch block lowers loading again.
            viewModel.setLoading(true)
            // The OAuth token for the current file is fetched synchronously with runBlocking
            // before the connector is built.
            val zohoTeamDriveApi = WorkDriveApiHelper.getWorkDriveConnector(
                runBlocking { ApiSdkHelper.getOAuthToken(viewModel.currentFileID) }
            )
            try {
                val link = Link()
                // Only a chosen role above zero is sent; otherwise no role is set on the link.
                if (roleId > 0) {
                    link.changeRoleId(roleId)
                }
                // A new link gets every field set directly: resource id, name, password, expiry,
                // download and requested data.
                if (viewModel.isNewLink) {
                    link.resourceId = viewModel.currentFileID
                    link.linkName = _binding?.customLinkTxt?.text.toString()
                    // The password flag and text are set only when the switch is on; otherwise
                    // neither is set.
                    if (_binding?.pswProtectSwitch != null && _binding?.pswProtectSwitch?.isChecked == true) {
                        link.setIsPasswordProtected(_binding?.pswProtectSwitch?.isChecked)
                        link.passwordText = _binding?.pswProtectNoneTxt?.text.toString()
                    }
                    // A null dateStr leaves the new link without an expiry.
                    link.expirationDate = dateStr
                    link.requestUserData = requestUserData
                    link.allowDownload = _binding?.downloadSwitch?.isChecked
                    // Input fields are attached only when the switch is on and at least one field
                    // was mapped.
                    if (_binding?.requestUserDataSwitch?.isChecked == true
                        && userDataFields.isNotEmpty()
                    ) {
                        link.setInputFields(userDataFields)
                    }
                    log("Initiating create external link for ${link.linkName}")
                    // The create call runs on the IO dispatcher, and its result arrives in
                    // onSuccessAPIObject with type 9992.
                    lifecycleScope.launch(Dispatchers.IO) {
                        createExternalLink(
                            zohoTeamDriveApi,
                            link,
                            this@ShareExternalLinkFragment
                        )
                    }
                } else {
                    // The local copy lets the null check smart-cast the mutable field.
                    val dateStr = this.dateStr
                    if (dateStr != null) {
                        // With no picked date and expiry still on, no expiry change is sent at
                        // all.
                        link.changeExpirationDate(dateStr)
                    } else if (_binding?.expirySwitch?.isChecked != true) {
                        // With no picked date and expiry off, the update sends "never" for the
                        // expiry and a null millisecond value.
                        link.changeExpirationDate("never")
                        link.setExpirationDateInMillis(null)
                    }
                    // changeLinkName may throw NoSuchFieldException, which is logged and the
                    // update goes on without the name.
                    if (_binding?.customLinkTxt != null) {
                        try {
                            link.changeLinkName(_binding?.customLinkTxt?.text.toString())
                        } catch (noSuchField: NoSuchFieldException) {
                            log("onOptionsItemSelected share_menu_add_member NoSuchFieldException:$noSuchField")
                        }
                    }
                    // Download is sent only when it differs from the stored link.
                    if (viewModel.existingLink?.allowDownload != _binding?.downloadSwitch?.isChecked) {
                        link.allowDownload(_binding?.downloadSwitch?.isChecked)
                    }

                    // With protection on, the new password is sent only when the shown text
                    // differs from the fetched existing password; with it off, protection is
                    // explicitly turned off.
                    if (_binding?.pswProtectSwitch != null && _binding?.pswProtectSwitch?.isChecked == true) {
                        if (viewModel.existingPassword != _binding?.pswProtectNoneTxt?.text.toString()) {
                            link.changePassword(viewModel.newPassword)
                        }
                    } else {
                        link.isPasswordProtected(false)
                    }
                    log("Initiating update external link for ${link.linkName}")
                    // The update call runs on the IO dispatcher, and its result arrives in
                    // onSuccessAPIObject with type 9993.
                    lifecycleScope.launch(Dispatchers.IO) {
                        updateExternalLink(
                            zohoTeamDriveApi,
                            this@ShareExternalLinkFragment,
                            link
                        )
                    }
                }
            } catch (e: Exception) {
                // Any exception while building the link shows its message, if any, and lowers
                // loading so the item can be tapped again.
                log("onOptionsItemSelected share_menu_add_member Exception:$e")
                e.message?.let { Toasty.show(it) }
                viewModel.setLoading(false)
            }
        }
        // Falls through to the default handling for every item, including the save item.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Revalidates the session, shows the SDK title except an invalid-OAuth-token title (matched
     * case-insensitively), then closes this fragment.
     */
    override fun onSDKException(throwable: Throwable, sdkTitle: String, type: Int) {
        log("onSDKException:$type")
        InternalCoreModule.authHelper.validateSession()
        if (!sdkTitle.equals("Invalid OAuth token.", ignoreCase = true)) {
            Toasty.show(sdkTitle)
        }
        parentFragmentManager.popBackStack()
    }

    override fun onApiException(throwable: Throwable, type: Int) {
        // Only logs the throwable; loading is left as it is.
        log("onApiException ------:$throwable")
    }

    /**
     * Left empty: network changes, refresh, list results, disposables and argument updates need no
     * handling on this screen.
     */
    override fun onNetWorkStatus(connected: Boolean) {
    }

    override fun onRefresh() {
    }

    /**
     * Boolean results are only logged.
     */
    override fun onSuccessAPIBoolean(flag: Boolean, any: Any, docsID: String, type: Int) {
        log("onSuccessAPIBoolean ------:")
    }

    /**
     * Dispatches by type code and casts the payload accordingly; loading is lowered afterwards for
     * every type, including unknown ones.
     */
    override fun onSuccessAPIObject(any: Any, isSuccess: Boolean, type: Int) {
        when (type) {
            // password of an existing link
            9990 -> {
                // Storing it as the existing password lets isEnable and the update path compare
                // the shown text against it.
                val password = any as Password
                viewModel.updateExistingPassword(password.passwordText)
                _binding?.pswProtectNoneTxt?.text = password.passwordText
            }

            // external link created
            9992 -> {
                val link = any as Link
                log("onSuccessAPIObject CREATE_EXTERNAL_LINK:${link.linkName}")
                Toasty.show(CoreR.string.wd_share_link_created_successfully)
                // insertInToTable stores the converted link and pops this fragment.
                insertInToTable(link)
            }

            // external link updated
            9993 -> {
                val link = any as Link
                log("onSuccessAPIObject UPDATE_EXTERNAL_LINK:${link.linkName}")
                Toasty.show(CoreR.string.wd_share_link_settings_updated)
                // An updated link is stored the same way as a created one, then the fragment
                // closes.
                insertInToTable(link)
            }

            else -> { log("onSuccessAPIObject default------:") }
        }
        viewModel.setLoading(false)
    }

    override fun onSuccessAPIObjectList(
        list: MutableList<out Any>?,
        any: Any?,
        docsID: String,
        isSuccess: Boolean,
        type: Int
    ) {

    }

    override fun onRxDisposable(disposable: Disposable) {
    }

    override fun updateArguments(args: Bundle?) {
    }

    /**
     * For a new link, the item is enabled at once when there is no binding or any switch differs
     * from its default: download off, password on or expiry on. Otherwise an existing link for
     * which isEnable returns true is enabled, and every remaining case depends on the name.
     * Example: a new link with default switches and an empty name is dimmed; typing a single
     * letter enables it. An unchanged existing link with a non-empty name still reaches the name
     * check and is enabled.
     */
    fun enableSave() {
        if (viewModel.existingLink == null) {
            if (_binding == null) {
                enableCreateShare()
                return
            }
            if (_binding?.downloadSwitch?.isChecked != true) {
                enableCreateShare()
                return
            }
            if (_binding?.pswProtectSwitch != null && _binding?.pswProtectSwitch?.isChecked == true) {
                enableCreateShare()
                return
            }
            if (_binding?.expirySwitch != null && _binding?.expirySwitch?.isChecked == true) {
                enableCreateShare()
                return
            }
        }

        if (viewModel.existingLink != null && isEnable()) {
            enableCreateShare()

        } else if (_binding?.customLinkTxt == null) {
            disableCreateShare()
        } else if (_binding?.customLinkTxt?.text == null) {
            disableCreateShare()
        } else if (_binding?.customLinkTxt?.text.toString().isNotEmpty()) {
            enableCreateShare()
        } else {
            disableCreateShare()
        }
    }

    /**
     * The two permission buttons are exact complements: the plain button shows only for files that
     * are neither suite files nor folders, and the edit button shows for suite files or folders.
     */
    fun updateShareLinkPermissionBtn() {
        log("updateShareLinkPermissionBtn() called => ${viewModel.fileName}")
        _binding?.linkPermissionBtn?.let {
            it.visibility = if (viewModel.currentFileInfo
                    ?.isZohoSuiteFile == true || viewModel.getFileIsFolder()
            ) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
        _binding?.linkPermissionBtnEdit?.let {
            it.visibility = if (viewModel.currentFileInfo
                    ?.isZohoSuiteFile != true && !viewModel.getFileIsFolder()
            ) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
    }

    /**
     * Maps roleId to a role for the file kind, falling back to VIEW for folders or files when no
     * role matches, shows its label, and writes its id back, so -1 becomes VIEW's id.
     */
    fun setFileRoleID() {
        var rolesRole = RoleLookup.findRole(roleId, viewModel.getFileIsFolder())
        if (rolesRole == null) {
            rolesRole = if (viewModel.getFileIsFolder()) { FolderRoles.VIEW } else {FileRoles.VIEW}
        }
        _binding?.linkPermissionBtnEdit?.text = resources.getString(
            rolesRole.stringResource(viewModel.getFileResourceType()))
        roleId = rolesRole.roleId
    }

    /**
     * Unchecking the switch re-enters onCheckedChanged when not loading, which repeats the none
     * label and sets requestUserData from the switch.
     */
    private fun userDateNullOrCancel() {
        requestUserData = false
        newUserDataStr = null
        _binding?.requestUserDataSwitch?.isChecked = false
        _binding?.userDataNoneTxt?.text = resources?.getString(CoreR.string.wd_share_none_str)
    }

    /**
     * checkedItems holds one flag per label and is updated by the dialog as the user toggles rows,
     * so each toggle rebuilds the fields and summary from the full set of checks.
     */
    private fun openRequestUserDataDialog() {
        val dialogContext = UiThemeUtils.createDialogContext(requireContext(), DialogType.STANDARD)
        val builder = MaterialAlertDialogBuilder(dialogContext)
        val stringArray = resources.getStringArray(CoreR.array.share_link_request_data)
        val checkedItems = booleanArrayOf(false, false, false)
        newUserDataStr = null
        // OK with nothing selected resets the switch and label; otherwise the joined labels are
        // shown.
        val alertDialog = (builder.setPositiveButton(
            CoreR.string.wd_ok
        ) { dialog, which ->
            if (newUserDataStr == null || newUserDataStr!!.isEmpty()) {
                userDateNullOrCancel()
            } else {
                _binding?.userDataNoneTxt?.text = newUserDataStr
            }
            dialog.cancel()
        }.setNegativeButton(
            CoreR.string.wd_cancel
        ) { dialog, which ->
            userDateNullOrCancel()
            dialog.cancel()
        }
            .setMultiChoiceItems(
                stringArray, checkedItems
            ) { dialog, which, isChecked ->
                val sb = SpannableStringBuilder()
                var i = 0
                userDataFields.clear()
                for (flag in checkedItems) {
                    if (flag) {
                        stringArray.getOrNull(i)?.let { name ->
                            var field: Field? = null
                            log("openRequestUserDataDialog Filed Name: $name")
                            // Labels are matched case-insensitively against the resource strings;
                            // a label that matches none yields no field and is left out of the
                            // summary.
                            when (name.lowercase(Locale.ROOT)) {
                                resources.getString(SORT_NAME).lowercase(Locale.ROOT) -> {
                                    field = Field().apply {
                                        fieldName = "Name"
                                        fieldType = "TEXT"
                                        isNameField = true
                                    }
                                }

                                resources.getString(PHONE_NUMBER).lowercase(Locale.ROOT) -> {
                                    field = Field().apply {
                                        fieldName = "Phone"
                                        fieldType = "PHONE"
                                        isNameField = false
                                    }
                                }

                                resources.getString(EMAIL).lowercase(Locale.ROOT) -> {
                                    field = Field().apply {
                                        fieldName = "Email"
                                        fieldType = "EMAIL_ID"
                                        isNameField = false
                                    }
                                }
                            }
                            // Example: checking the name and email rows adds Name/TEXT and
                            // Email/EMAIL_ID fields and leaves "name label, email label, " before
                            // the trailing comma is trimmed below.
                            field?.let {
                                userDataFields.add(it)
                                sb.append("$name, ")
                            }
                        }
                    }
                    i++
                }
                // Unchecking the last row resets the switch at once while the dialog stays open.
                if (sb.isNotEmpty()) {
                    newUserDataStr = sb.replace(sb.length - 2, sb.length, "").toString()
                } else {
                    newUserDataStr = sb.toString()
                    userDateNullOrCancel()
                }
                log("openRequestUserDataDialog newUserDataStr `$newUserDataStr`")
            }
            .setCancelable(false)
            .create()).restrictScreenShot()
        alertDialog?.show()
    }

    /**
     * Prefills the fetched existing password when there is one. The positive button's listener is
     * replaced after show(), because getButton returns null before the dialog is shown, and this
     * keeps the dialog open on empty input.
     */
    private fun showPasswordDialog() {
        val dialogView =
            LayoutInflater.from(activity).inflate(R.layout.wd_password_dialog_layout, null)
        val input =
            dialogView.findViewById<TextInputEditText>(R.id.dialog_edittext)
        input.hint = resources.getString(CoreR.string.wd_enter_password)
        if (!MdmSettings.cutCopyPasteEnabled) {
            input.disableSelection()
        }
        if (viewModel.existingPassword.isNotEmpty()) {
            input.setText(viewModel.existingPassword)
        }
        val dialogContext = UiThemeUtils.createDialogContext(requireContext(), DialogType.STANDARD)
        val builder = MaterialAlertDialogBuilder(dialogContext)
        builder.setTitle(
                CoreR.string.wd_enter_password
        ).setView(dialogView)
            .setNegativeButton(
                CoreR.string.wd_cancel
            ) { dialog, which -> closePasswordDialog(input) }
            .setPositiveButton(
                CoreR.string.wd_ok,
                null
            )

        val alertDialog = builder.create()
        alertDialog.restrictScreenShot()
        alertDialog.show()
        //if user not enter the password.
        alertDialog.setOnCancelListener { dialog -> closePasswordDialog(input) }

        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
            .setOnClickListener { v: View? ->
                var boolean = true
                // Trimming drops leading and trailing characters up to the space code: "  ab "
                // becomes "ab".
                val password = input.text.toString().trim { it <= ' ' }
                // Empty input shows a toast and keeps the dialog open.
                if (password.isEmpty()) {
                    Toasty.show(CoreR.string.wd_pdf_password_empty, 1)
                    boolean = false
                } else if (password.length <= 2) {
                    _binding?.pswProtectSwitch?.isChecked = false
                    Toast.makeText(
                        context,
                        getString(CoreR.string.wd_password_length),
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    // Three or more characters are kept as the new password, shown masked and sent
                    // on save.
                    viewModel.updateNewPassword(password)
                    _binding?.pswProtectNoneTxt?.text = viewModel.newPassword
                    _binding?.pswProtectNoneTxt?.inputType =
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                    _binding?.pswProtectNoneTxt?.setTransformationMethod(
                        PasswordTransformationMethod.getInstance()
                    )
                    enableSave()
                }
                KeyBoardUtil.hideSoftKeyboard(activity, input)
                if (boolean) {
                    alertDialog.dismiss()
                }
            }
    }

    /**
     * Role items depend on folder, suite file, Show file, resource type and the current role, so
     * the sheet can mark the current choice.
     */
    private fun showPermissionDialog() {
        val permissionsList = externalLinkRoleBottomSheetItems(
            requireContext(), viewModel.getFileIsFolder(),
            viewModel.currentFileInfo?.isZohoSuiteFile == true,
            viewModel.currentFileInfo?.isZohoShowFile == true,
            viewModel.getFileResourceType(), roleId)

        val fragment = ShareRoleBottomSheet(itemModels = permissionsList) { model ->
            log("ShareRoleBottomSheet selected => $model")
            if (model.item is Roles) {
                var role = (model.item as Roles)

                // isRoleIDChanged is set only when the picked role differs from the current
                // roleId, so reselecting the same role changes nothing that isEnable reads.
                if (roleId != role.roleId) {
                    isRoleIDChanged = true
                    roleId = role.roleId
                }
                // Both buttons get the new label, whichever of the two is visible.
                _binding?.linkPermissionBtn?.let {
                    it.setText(role.stringResource(viewModel.getFileResourceType()))
                }
                _binding?.linkPermissionBtnEdit?.let {
                    it.setText(role.stringResource(viewModel.getFileResourceType()))
                }
            }
            true
        }
        fragment.show(parentFragmentManager, ShareRoleBottomSheet::class.java.simpleName)
    }

}
