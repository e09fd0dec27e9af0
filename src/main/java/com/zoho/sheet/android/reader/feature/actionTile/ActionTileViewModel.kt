/*
 * Drives the small action tile and the hyperlink popup shown beside the selected grid cell, along
 * with the call-options bottom sheet and the snackbars these flows raise. A tap listener
 * registered on SelectionViewModel asks ActionTileUseCase for a list of option codes for the tap.
 * It then shows the call tile, the location tile, the hyperlink popup or the context menu to
 * match. Clicking a tile reads the active cell and builds an Intent. The Intent is stored in
 * callOptionActionIntent, and actionTileState.launchActivity is set so the UI starts it. All
 * visibility, position and permission signals are LiveData held in the shared ActionTileState,
 * which initState aliases into this class's own fields. The contact lookup runs as a
 * LoadContactNameTask, and its observer rewrites displayValue, isNewContactState and
 * contactToEditUri.
 */
package com.zoho.sheet.android.reader.feature.actionTile

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.location.Address
import android.location.Geocoder
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.provider.ContactsContract
import android.util.TypedValue
import android.view.InputDevice
import android.view.MotionEvent

import androidx.compose.material3.SnackbarDuration
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData

import com.zoho.sheet.android.base.ZSBaseViewModel
import com.zoho.sheet.android.common.NetworkConnectionState
import com.zoho.sheet.android.data.workbook.Workbook
import com.zoho.sheet.android.data.workbook.range.Range
import com.zoho.sheet.android.data.workbook.range.RangeImpl
import com.zoho.sheet.android.data.workbook.range.WRange
import com.zoho.sheet.android.data.workbook.range.type.Protect
import com.zoho.sheet.android.data.workbook.range.selection.SelectionProps
import com.zoho.sheet.android.data.workbook.range.type.namedRange.NamedExpression
import com.zoho.sheet.android.data.workbook.range.validator.RangeValidator
import com.zoho.sheet.android.data.workbook.range.validator.RangeValidatorImpl
import com.zoho.sheet.android.data.workbook.sheet.Sheet
import com.zoho.sheet.android.data.workbook.sheet.data.CellContent
import com.zoho.sheet.android.di.ViewModelScope
import com.zoho.sheet.android.reader.GridUtils
import com.zoho.sheet.android.reader.feature.actionTile.usecase.ActionTileUseCase
import com.zoho.sheet.android.reader.feature.compose.ZSSnackBarData
import com.zoho.sheet.android.reader.feature.compose.ZSSnackBarEvents
import com.zoho.sheet.android.reader.feature.compose.ZSSnackBarViewState
import com.zoho.sheet.android.reader.feature.contextmenu.ContextMenuViewModel
import com.zoho.sheet.android.reader.feature.grid.GotoRange
import com.zoho.sheet.android.reader.feature.grid.GridLayoutCallbackViewModel
import com.zoho.sheet.android.reader.feature.grid.GridViewState
import com.zoho.sheet.android.reader.feature.grid.GridViewViewModel
import com.zoho.sheet.android.reader.feature.search.SearchViewState
import com.zoho.sheet.android.reader.feature.selection.OnEditListener
import com.zoho.sheet.android.reader.feature.selection.OnTapListener
import com.zoho.sheet.android.reader.feature.selection.SelectionViewModel
import com.zoho.sheet.android.reader.feature.stateidentifier.DocumentState
import com.zoho.sheet.android.reader.feature.stateidentifier.EditMode
import com.zoho.sheet.android.reader.feature.stateidentifier.MultiSelectionMode
import com.zoho.sheet.android.reader.feature.stateidentifier.OcrMode
import com.zoho.sheet.android.reader.feature.stateidentifier.RangeSelectorMode
import com.zoho.sheet.android.reader.feature.toolbar.ZSToolbarViewModel
import com.zoho.sheet.android.reader.task.base.TaskObserver
import com.zoho.sheet.android.reader.task.call.LoadContactNameTask
import com.zoho.sheet.android.uievent.ZSPanelUIEventHandler
import com.zoho.sheet.android.utils.JanalyticsEventConstants
import com.zoho.sheet.android.utils.JanalyticsEventUtil
import com.zoho.sheet.android.utils.PreferencesUtil
import com.zoho.sheet.android.utils.ZSLogger
import com.zoho.sheet.android.utils.isChromebookMode
import com.zoho.sheet.android.utils.postValueT

import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.util.Locale
import java.util.concurrent.CountDownLatch

import javax.inject.Inject

import app.grid.selection2.SelectionBoxProperty

import androidx.compose.ui.unit.IntOffset

/**
 * The class is open so subclasses can override the open members, including removeLink,
 * singleLinkEdit and isEditable, whose bodies are empty here.
 */
@ViewModelScope
open class ActionTileViewModel @Inject constructor(): ZSBaseViewModel() {

    private val tag = ActionTileViewModel::class.java.simpleName

    /**
     * Source of the active sheet, cell contents, named ranges, sheet names and row/column limits
     * read by the call, location and link flows.
     */
    @Inject
    lateinit var workbook: Workbook

    @Inject
    lateinit var gridViewViewModel: GridViewViewModel

    @Inject
    lateinit var gridViewState: GridViewState

    /**
     * While edit mode is visible, the call and location clicks only close the bottom sheet, and
     * the location tile is forced hidden.
     */
    @Inject
    lateinit var editMode: EditMode

    @Inject
    lateinit var multiSelectionMode: MultiSelectionMode

    @Inject
    lateinit var rangeSelectorMode: RangeSelectorMode

    @Inject
    lateinit var ocrMode: OcrMode

    @Inject
    lateinit var documentState: DocumentState

    @Inject
    lateinit var zsToolbarViewModel: ZSToolbarViewModel

    /**
     * Decides which option codes a tap yields; it reads its inputs from actionTileUseCaseInput
     * below.
     */
    @Inject
    lateinit var actionTileUseCase: ActionTileUseCase

    /**
     * Owns every LiveData this class publishes; the lateinit LiveData fields further down are
     * aliases to these objects, set by initState.
     */
    @Inject
    lateinit var actionTileState: ActionTileState

    @Inject
    lateinit var replaceViewState: SearchViewState

    @Inject
    lateinit var contextMenuViewModel: ContextMenuViewModel

    @Inject
    lateinit var appContext: Context

    /**
     * Shared snackbar LiveData; isActionTileSnackBarVisible records whether the data currently in
     * it was posted by this class.
     */
    @Inject
    lateinit var snackBarState: ZSSnackBarViewState

    @Inject
    lateinit var networkConnectionState: NetworkConnectionState

    /**
     * Wraps one LoadContactNameTask; executeLoadContactName prepares and dispatches it, and
     * initTaskObserver reacts when its status changes.
     */
    val loadContactNameTaskObserver = TaskObserver(LoadContactNameTask())

    /**
     * Returns the message of whatever snackbar is current; the event handler compares it with a
     * known string to tell which alert is on screen.
     */
    fun getSnackBarMessage(): String? {
        return snackBarState.snackBarState.value?.message
    }

    /**
     * Runs during injection. Events are ignored unless isActionTileSnackBarVisible is true, so
     * snackbars posted by other features are not acted on here.
     */
    @Inject
    fun initEventListener(zsPanelUIEventHandler: ZSPanelUIEventHandler) {
        zsPanelUIEventHandler.collectEvent {
            if (it is ZSSnackBarEvents && isActionTileSnackBarVisible) {
                // Event 0 opens the app's settings screen only when the current message is the
                // contacts-permission prompt, and then hides the bar. Event 1 only clears the
                // ownership flag. Any other value does nothing.
                when (it.event) {
                    0 -> {
                        val snackBarMessage = getSnackBarMessage()
                        if (snackBarMessage == appContext.getString(com.zoho.sheet.android.viewer.R.string.call_needs_contacts_permission)) {
                            val appSettingsIntent = Intent().apply {
                                action = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                // The "package" scheme with this app's own package name targets
                                // this app's details screen in system settings.
                                data = android.net.Uri.fromParts("package", appContext.packageName, null)
                            }
                            // Launching always goes through this pair: store the intent, then flip
                            // launchActivity so the UI layer starts it.
                            callOptionActionIntent = appSettingsIntent
                            actionTileState.launchActivity.value = true
                        }

                        hideSnackBarAlert()
                    }
                    1 -> {
                        isActionTileSnackBarVisible = false
                    }
                }
            }
        }
    }

    /**
     * Marks the snackbar as owned by this class before publishing it, so initEventListener will
     * respond to its events; the defaults are an empty action label and Short duration.
     */
    fun showSnackBarAlert(message : String, actionLabel: String = "", duration: SnackbarDuration = SnackbarDuration.Short) {
        isActionTileSnackBarVisible = true
        snackBarState.snackBarState.value = ZSSnackBarData(message, actionLabel, duration)
    }

    /**
     * Dismisses only a snackbar this class posted, by publishing data with an empty message; a
     * snackbar posted elsewhere is left untouched.
     */
    fun hideSnackBarAlert() {
        if (isActionTileSnackBarVisible) {
            isActionTileSnackBarVisible = false
            snackBarState.snackBarState.value = ZSSnackBarData("")
        }
    }

    /**
     * Filled by showHyperlink from cellContent.parseForHyperlink; each entry pairs two ints with a
     * link string.
     */
    var hyperLinkList = ArrayList<Pair<Pair<Int, Int>, String>>()
    /**
     * Link of the current cell as prepared by showHyperlink, after online place-in-document links
     * are rewritten with the quoted sheet name.
     */
    var linkContent = ""
    /**
     * Geo URI produced by getURI; loadMap resets it to null first, so a failed lookup never reuses
     * the previous address.
     */
    var uri : Uri? = null
    lateinit var launchActivity: MutableLiveData<Boolean>
    /**
     * Intent waiting for the UI to start once launchActivity turns true; each flow overwrites it.
     */
    var callOptionActionIntent: Intent? = null
    lateinit var permissionRequestCallState: MutableLiveData<Boolean>
    /**
     * Set when a contacts request is raised, so onRequestPermissionResult acts only on results for
     * requests this class made.
     */
    var isPermissionRequested = false
    var isChromeBookMode = false
    /**
     * Label used in the call options and in the geo URI. It starts as the cell's display value and
     * is replaced by the contact name when the lookup finds one.
     */
    var displayValue: String? = null
    /**
     * Decoded actual value of the active cell, set by callOptionClickListener and used by the
     * call, message and add-contact intents.
     */
    var phoneNumber: String? = null
    /**
     * Set by the task observer when a matching contact exists; the edit-contact intent is skipped
     * while it is null.
     */
    var contactToEditUri: android.net.Uri? = null
    /**
     * This class only reads it, in the context-menu branch of the tap listener, to let Alt with a
     * left click open the menu.
     */
    var isAltKeyPressed = false
    lateinit var isNewContactState: MutableLiveData<Boolean>

    fun isPermissionGranted(): Boolean {
        return ContextCompat.checkSelfPermission(appContext, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * If the permission is missing, the request is raised through permissionRequestCallState and
     * the rest happens in onRequestPermissionResult. If it is already granted, the flow goes
     * straight to updateView(true).
     */
    fun requestContactsPermission() {
        if (!isPermissionGranted()) {
            isPermissionRequested = true
            actionTileState.permissionRequestCallState.value = true
        } else {
            updateView(true)
        }
    }

    /**
     * Handles at most one result per request, because the flag is cleared at once. When the
     * permission is still missing and not restricted, a long snackbar with an enable action is
     * shown. Whatever the outcome, updateView is posted with the caller's granted flag, and a
     * false flag makes it do nothing.
     */
    fun onRequestPermissionResult(permissionRestricted: Boolean, granted: Boolean) {
        if (isPermissionRequested) {
            isPermissionRequested = false
            if (!isPermissionGranted()) {
                if (permissionRestricted) {
                    ZSLogger.LOGD("PhoneDialog", "permission denied")
                } else {
                    // Flips the stored first-time flag for READ_CONTACTS to false if it is still
                    // set.
                    if (PreferencesUtil.isfirstTimeCheckPermission(appContext, Manifest.permission.READ_CONTACTS))
                        PreferencesUtil.firstTimeCheckPermission(appContext, Manifest.permission.READ_CONTACTS, false)

                    val snackBarMessage = appContext.getString(com.zoho.sheet.android.viewer.R.string.call_needs_contacts_permission)
                    val actionLabel = appContext.getString(com.zoho.sheet.android.viewer.R.string.enable_label)
                    showSnackBarAlert(snackBarMessage, actionLabel, SnackbarDuration.Long)
                }
            }
            // Handler() without arguments uses the calling thread's looper, so updateView runs on
            // that thread 100 ms later.
            Handler().postDelayed( { updateView(granted) }, 100)
        }
    }

    /**
     * When granted, it starts the contact lookup only if phoneNumber is set, and it opens the
     * call-options sheet either way.
     */
    fun updateView(granted: Boolean) {
        if (granted) {
            ZSLogger.LOGD(tag, "onPermissionResult granted : $phoneNumber ")
            phoneNumber?.let { phoneNumber ->
                executeLoadContactName(phoneNumber)
            }
            showCallOptionsContentInBottomSheet()
        }
    }

    /**
     * Does nothing when the observer holds no task or prepare returns null. The number and app
     * context reach the task through the anonymous data object, and the result comes back through
     * initTaskObserver.
     */
    fun executeLoadContactName(phoneNumber: String) {
        loadContactNameTaskObserver.value?.let {
            val task = it.prepare(object : LoadContactNameTask.LoadContactNameTaskData() {
                override fun context(): Context {
                    return appContext
                }

                override fun getPhoneNumber(): String {
                    return phoneNumber
                }
            })
            task?.dispatch()
        }
    }

    /**
     * Flow for the call tile. It hides the tile, and in edit mode it only closes the sheet.
     * Otherwise it reads the top-left cell of the active cell range, decodes the number, defaults
     * to the add-contact option and requests permission. Granting the permission leads to
     * updateView and the bottom sheet.
     */
    fun callOptionClickListener() {
        showActionTile(false)

        if (editMode.isVisible) {
            hideBottomSheet()
            return
        }

        // Stays null when there is no active sheet, active info or active cell range;
        // getPhoneNumber then receives null.
        var cellContent: CellContent? = null
        workbook.getActiveSheet()?.let { activeSheet ->
            activeSheet.getActiveInfo()?.let { activeInfo ->
                activeInfo.getActiveCellRange()?.let { activeRange ->
                    workbook.getActiveSheet()?.let {
                        cellContent = it.getCellContent(activeRange.startRow, activeRange.startCol)
                    }
                }
            }
        }

        JanalyticsEventUtil.addEvent("CALL_OPTIONS", "zsandroid_editoractions")
        phoneNumber = getPhoneNumber(cellContent)
        displayValue = cellContent?.getDisplayValue()
        // Reset to true so the first option offers adding a contact unless the lookup later finds
        // a match and sets it false.
        actionTileState.isNewContactState.value = true
        requestContactsPermission()
    }

    fun showCallOptionsContentInBottomSheet() {
        actionTileState.isCallOptionsVisible.value = true
    }

    /**
     * Builds three entries in fixed order: add or edit contact, call, and message. The first label
     * follows the isNewContact argument, but its click re-reads isNewContactState at click time.
     * For example, a list built while the state is true shows the add label, yet if the lookup
     * then sets the state false, the click runs EDIT_CONTACT.
     */
    fun callOptionList(isNewContact : Boolean?): List<CallOptionData> {
        return listOf(
            CallOptionData(
                appContext.getString(if (isNewContact == true) {
                    com.zoho.sheet.android.viewer.R.string.call_option_add_to_contacts
                } else {
                    com.zoho.sheet.android.viewer.R.string.call_option_edit_contact
                }),
                com.zoho.sheet.android.viewer.R.drawable.zs_ic_phone_book,
                {
                    callOptionsClickListener(if (isNewContactState.value == true) {
                        PhoneNumberAction.ADD_CONTACT
                    } else {
                        PhoneNumberAction.EDIT_CONTACT
                    })
                }
            ),
            CallOptionData(
                appContext.getString(com.zoho.sheet.android.viewer.R.string.call_option_call_label) + " " + displayValue,
                com.zoho.sheet.android.viewer.R.drawable.zs_ic_call,
                {
                    callOptionsClickListener(PhoneNumberAction.CALL)
                }
            ),
            CallOptionData(
                appContext.getString(com.zoho.sheet.android.viewer.R.string.msg),
                com.zoho.sheet.android.viewer.R.drawable.zs_ic_messenger,
                {
                    callOptionsClickListener(PhoneNumberAction.MESSAGE)
                }
            )
        )
    }

    /**
     * Runs the chosen action with the stored number and contact URI, then closes the sheet whether
     * or not an activity was found.
     */
    private fun callOptionsClickListener(action: PhoneNumberAction) {
        performCallOperations(phoneNumber, action, contactToEditUri)
        hideBottomSheet()
    }

    fun hideBottomSheet() {
        // Uses postValueT, while onBottomSheetStateChanged sets the value directly.
        actionTileState.isCallOptionsVisible.postValueT(false)
    }

    /**
     * Mirrors the sheet's real visibility back into state, so isCallOptionDialogVisible also
     * reflects dismissals made by the user.
     */
    fun onBottomSheetStateChanged(isVisible : Boolean) {
        actionTileState.isCallOptionsVisible.value = isVisible
    }

    /**
     * Flow for the location tile. Edit mode closes the sheet, and no network shows an indefinite
     * snackbar. With a network, only ZIPCODE and ZIPCODE4 cells continue to showLocation; other
     * cell types do nothing.
     */
    fun locationOptionCLickListener() {
        showActionTile(false)

        if (editMode.isVisible) {
            hideBottomSheet()
        } else {
            if (networkConnectionState.isConnected.value == true) {
                var cellContent: CellContent? = null
                workbook.getActiveSheet()?.let { activeSheet ->
                    activeSheet.getActiveInfo()?.let { activeInfo ->
                        activeInfo.getActiveCellRange()?.let { activeRange ->
                            workbook.getActiveSheet()?.let {
                                cellContent = it.getCellContent(activeRange.startRow, activeRange.startCol)
                            }
                        }
                    }
                }

                if (cellContent != null && (cellContent!!.getType() == CellContent.Type.ZIPCODE || cellContent!!.getType() == CellContent.Type.ZIPCODE4)) {
                    displayValue = cellContent!!.getDisplayValue()
                    showLocation(displayValue)
                }
            } else {
                val snackBarMessage = appContext.getString(com.zoho.sheet.android.viewer.R.string.no_network_connection_label)
                showSnackBarAlert(snackBarMessage, duration = SnackbarDuration.Indefinite)
            }
        }
    }

    /**
     * Treats the actual value as a String and URL-decodes it, so "%2B1%20555'0100" becomes "+1
     * 555'0100", and then strips single quotes to give "+1 5550100". A literal "+" in the value
     * decodes to a space.
     */
    private fun getPhoneNumber(cellContent: CellContent?): String {
        return try {
            URLDecoder.decode(cellContent?.getActualValue() as String, "UTF-8").replace("'", "")
        } catch (e: UnsupportedEncodingException) {
            ZSLogger.LOGD(ActionTileViewModel::class.java.simpleName, e.message)
            "Error while decoding phone number"
        }
    }

    /**
     * Maps the action to an intent. Call and message use Uri.fromParts with the "tel" and "sms"
     * schemes, and add-contact inserts a raw contact with the number as an extra. Edit-contact
     * yields null when contactIDtoEdit is null.
     */
    private fun performCallOperations(phoneNumber: String?, action: PhoneNumberAction, contactIDtoEdit: Uri?) {
        val intent =  when (action) {
            PhoneNumberAction.CALL -> {
                Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null))
            }
            PhoneNumberAction.MESSAGE -> {
                Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", phoneNumber, null))
            }
            PhoneNumberAction.ADD_CONTACT -> {
                val contactsIntent = Intent(Intent.ACTION_INSERT)
                contactsIntent.type = ContactsContract.RawContacts.CONTENT_TYPE
                contactsIntent.putExtra(ContactsContract.Intents.Insert.PHONE, phoneNumber)
                contactsIntent.putExtra(ContactsContract.Intents.Insert.PHONE_TYPE, 17)
                contactsIntent
            }
            PhoneNumberAction.EDIT_CONTACT -> {
                contactIDtoEdit?.let {
                    val contactsIntent = Intent(Intent.ACTION_EDIT)
                    contactsIntent.setDataAndType(it, "vnd.android.cursor.item/contact")
                    contactsIntent
                }
            }
        }

        // A null intent, or one that no installed activity resolves, is dropped without any
        // message.
        if (intent?.resolveActivity(appContext.packageManager) != null) {
            callOptionActionIntent = intent
            actionTileState.launchActivity.value = true
        }
    }

    fun showCallOption() {
        // The drawable id doubles as the tile type; getActionTileClickListener compares against it
        // to pick the flow.
        showActionTile(true, com.zoho.sheet.android.viewer.R.drawable.zs_ic_call)
    }

    fun isCallOptionDialogVisible(): Boolean {
        return actionTileState.isCallOptionsVisible.value == true
    }

    /**
     * Only closes the call sheet when it is showing; it returns nothing to say whether the press
     * was consumed.
     */
    fun handleBackPress() {
         if (isCallOptionDialogVisible()) {
             hideBottomSheet()
        }
    }

    /**
     * Shows the location tile for zipcode cells and hides it otherwise. Edit mode then forces it
     * hidden, so in that case two posts are made, and each one recomputes the position.
     */
    fun showLocationTile(cellContent: CellContent?) {
        if (cellContent?.getType() == CellContent.Type.ZIPCODE ||
            cellContent?.getType() == CellContent.Type.ZIPCODE4) {
            showActionTile(true, com.zoho.sheet.android.viewer.R.drawable.zs_ic_location)
        } else {
            showActionTile(false)
        }

        if (editMode.isVisible) {
            showActionTile(false)
        }
    }

    /**
     * Logs an analytics event, checks that the maps package is installed and geocodes the display
     * value into uri. It then launches a view intent if one resolves. A missing package, an
     * unresolved intent and a null uri each end in a long snackbar.
     */
    private fun showLocation(displayValue: String?) {
        JanalyticsEventUtil.addEvent("MAPS", "zsandroid_editoractions")

        // The string is a package name wrapped in a Uri; isRelevantAppInstalled turns it back into
        // a string for a package lookup.
        val latlng = Uri.parse("com.google.android.apps.maps")

        val isAppInstalled = isRelevantAppInstalled(latlng)
        if (!isAppInstalled) {
            val snackBarMsg = appContext.resources.getString(com.zoho.sheet.android.viewer.R.string.no_apps_available)
            showSnackBarAlert(snackBarMsg, duration = SnackbarDuration.Long)
            return
        }

        // loadMap also writes the field, so both assignments agree; a null displayValue leaves uri
        // null and leads to the invalid-zipcode message.
        uri = displayValue?.let {
            ZSLogger.LOGD(ActionTileViewModel::class.java.simpleName, "loadMap  " + it)
            loadMap(it)
        }

        ZSLogger.LOGD(ActionTileViewModel::class.java.simpleName, "uri " + uri)
        if (uri != null) {
            val mapIntent = Intent(Intent.ACTION_VIEW, uri)
            if (mapIntent.resolveActivity(appContext.packageManager) != null) {
                callOptionActionIntent = mapIntent
                actionTileState.launchActivity.value = true
            } else{
                val snackBarMsg = appContext.resources.getString(com.zoho.sheet.android.viewer.R.string.no_apps_available)
                showSnackBarAlert(snackBarMsg, duration = SnackbarDuration.Long)
            }
        } else {
            val snackBarMsg = appContext.resources.getString(com.zoho.sheet.android.viewer.R.string.invalid_zipcode_msg)
            showSnackBarAlert(snackBarMsg, duration = SnackbarDuration.Long)
        }


    }

    /**
     * Returns true only when getPackageInfo finds the package; any exception, including a missing
     * package, gives false.
     */
    private fun isRelevantAppInstalled(uri: Uri) : Boolean {
        try {
            appContext.packageManager.getPackageInfo(uri.toString(), PackageManager.GET_ACTIVITIES)
            return true
        } catch (e: Exception) {
            //Ignore
        }
        return false
    }

    /**
     * Clears uri, then geocodes at most one result in the device's default locale. On older
     * releases the call is synchronous and a null list is skipped. An IOException is logged and
     * leaves uri null, so the caller shows the invalid-zipcode message.
     */
    private fun loadMap(displayValue: String): Uri? {
        uri = null
        val geocoder = Geocoder(appContext, Locale.getDefault())
        try {
            ZSLogger.LOGD(ActionTileViewModel::class.java.simpleName, "getLoctipn " + displayValue)
            // On TIRAMISU and later the listener sets uri when geocoding finishes, and this method
            // waits for the listener so uri is filled before the return below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // A count of one is released by whichever callback fires first; await blocks the
                // calling thread until then.
                val latch = CountDownLatch(1)
                geocoder.getFromLocationName(displayValue, 1, object : Geocoder.GeocodeListener {
                    override fun onGeocode(addressList: MutableList<Address>) {
                        ZSLogger.LOGD(ActionTileViewModel::class.java.simpleName, "location " + addressList)
                        getURI(addressList)
                        latch.countDown()
                    }

                    // An error releases the latch without touching uri, which stays null from the
                    // reset above.
                    override fun onError(errorMessage: String?) {
                        latch.countDown()
                    }
                })
                latch.await()
            } else {
                val addressList = geocoder.getFromLocationName(displayValue, 1)
                ZSLogger.LOGD(ActionTileViewModel::class.java.simpleName, "location " + addressList)
                if (addressList != null) {
                    getURI(addressList)
                }
            }
        } catch (e: IOException) {
            ZSLogger.LOGD(ActionTileViewModel::class.java.simpleName, e.message)
        }

        ZSLogger.LOGD("URIRIIII ", "valuess " + uri)
        return uri
    }

    /**
     * Uses only the first address; an empty list leaves uri as it was, which is null after
     * loadMap's reset. For example, latitude 12.5, longitude 77.25 and displayValue "560001" give
     * "geo:0,0?q=12.5,77.25(560001)". The label comes from the displayValue field, not from
     * loadMap's parameter.
     */
    private fun getURI(addressList: List<Address>) {
        if (addressList.isNotEmpty()) {
            val address = addressList.get(0)
            ZSLogger.LOGD(ActionTileViewModel::class.java.simpleName, "location address " + address)
            val latitude = address.latitude
            val longitude = address.longitude
            ZSLogger.LOGD(ActionTileViewModel::class.java.simpleName, "latitude longitude " + latitude + "  " + longitude + "   " + displayValue)
            uri = Uri.parse("geo:0,0?q=" + latitude + "," + longitude + "(" + displayValue + ")")
        }
    }

    open fun removeLink() {
    }

    /**
     * Collects the names of expressions that are named ranges, with a null name stored as "". Any
     * exception is logged, and the entries gathered so far are returned.
     */
    private fun getNamedExpressionList(): ArrayList<String> {
        val list = ArrayList<String>()
        try {
            workbook.getNamedRangeManager()?.getNamedExpList()?.let { namedExpList ->
                for (expression in namedExpList) {
                    if (expression?.isNamedRange() == true) {
                        list.add(expression.getExpressionName() ?: "")
                    }
                }
            }
        } catch (e: Exception) {
            ZSLogger.LOGD("ActionTileViewModelException", e.stackTraceToString())
        }
        return list
    }

    // Returns "" after navigating inside the document, 0 for an invalid range, otherwise the link itself
    private fun traverseLink(link: String): Any {
        // Only links starting with "#" are handled inside the document; every other link is
        // returned unchanged for onOpenLinkClicked to launch.
        if (link.startsWith("#")) {
            val newLink = link.substring(1)
            // The first component is used below as a sheet name and the second as the range part.
            val splitRangeList = GridUtils.getSplitRange(
                newLink,
                workbook.getMaxPermittedRows(),
                workbook.getMaxPermittedCols()
            )
            // The named-range branch is taken when the text after "#" matches a named range, or
            // when splitting yields no entries.
            if (!getNamedExpressionList().contains(newLink) && splitRangeList.isNotEmpty()) {
                try {
                    // A missing sheet or range part returns 0, which onOpenLinkClicked passes
                    // straight back because it is not a String.
                    if (splitRangeList[0].component1() == null || splitRangeList[0].component2() == null) {
                        return 0
                    }
                    // Online, the sheet name is replaced by getQuotedName of the sheet found by
                    // that name; offline, the raw name is kept. The leading "#" is stripped again
                    // before validation.
                    val range = if (!workbook.isOffline()) {
                        "#" + workbook.getSheetByName(splitRangeList[0].component1()!!)?.getQuotedName() + "." + splitRangeList[0].component2()!!
                    } else {
                        "#" + splitRangeList[0].component1()!! + "." + splitRangeList[0].component2()!!
                    }
                    val associatedName = workbook.getActiveSheet()?.getAssociatedName()
                    val sheetList = workbook.getSheetList()
                    // Validates against the active sheet's associated name, the full sheet list
                    // and the workbook's row and column limits.
                    val rangeValidator: RangeValidator = RangeValidatorImpl(
                        associatedName,
                        sheetList,
                        range.substring(1, range.length),
                        workbook.getMaxPermittedRows(),
                        workbook.getMaxPermittedCols()
                    )
                    if (!rangeValidator.isValidRange) {
                        return 0
                    }
                    val r: WRange<Any>? = rangeValidator.range
                    r?.let {
                        // Moves the grid to the validated range on its own sheet, then notifies
                        // every registered listener.
                        gridViewViewModel.gotoRange(GotoRange(it.sheetId, it, true, false))
                        dispatchRangeLinkOpenToListeners(it)
                    }
                } catch (ignore: Workbook.NullException) {
                }
            } else {
                // the manager keys each name by name "." scope: the active sheet's own name first, then the workbook's
                workbook.getNamedRangeManager()?.getNamedExpMap()!!.let { it["$newLink.${workbook.getActiveSheetId()}"] ?: it["$newLink."] }?.let {
                    // A name found in neither scope shows nothing, yet the "" return still tells
                    // onOpenLinkClicked the link was handled.
                    showNamedRange(it)
                }
            }
            return ""
        }
        return link
    }

    /**
     * Called only for range links reached through traverseLink; named-range jumps do not notify
     * listeners.
     */
    fun dispatchRangeLinkOpenToListeners(rng: WRange<Any>) {
        for (l in actionTileListeners) {
            l.onRangeLinkOpen(rng)
        }
    }

    /**
     * Acts only on named ranges that have at least one range, and it uses the first one. A stored
     * sheetId equal to the text "null" falls back to the active sheet's associated name. The range
     * is obtained by passing the active cell range to getNamedRange, and the main selection box is
     * enabled before the jump.
     */
    fun showNamedRange(namedExpression: NamedExpression) {
        if (namedExpression.isNamedRange()) {

            if (namedExpression.getExpRangesList().isNullOrEmpty()) {
                return
            }

            val nameRange = namedExpression.getExpRangesList()?.get(0)

            val sheetId = if (nameRange?.sheetId != "null") nameRange?.sheetId else workbook.getActiveSheet()?.getAssociatedName()

            val activeSheet = workbook.getActiveSheet()
            var activeRng: RangeImpl<SelectionProps>? = null

            activeSheet?.getActiveInfo()?.getActiveCellRange()?.let {
                if (nameRange != null) {
                    activeRng = nameRange.getNamedRange(it)
                }
            }

            gridViewViewModel.mainSelectionBoxProperty.isEnabled = true
            gridViewViewModel.gotoRange(GotoRange(sheetId, activeRng?.orderedRange as Range<Any>, true, false))

        }
    }

    /**
     * These lateinit fields, like launchActivity and the other state fields above, alias LiveData
     * in actionTileState and can only be read after initState has run.
     */
    lateinit var actionTileVisibleState: MutableLiveData<ActionTileInfo>

    lateinit var actionTilePosition: MutableLiveData<IntOffset>

    lateinit var hrefVisibleState: MutableLiveData<ActionTileInfo>

    lateinit var isEditableState: MutableLiveData<Boolean>

    lateinit var isCallOptionsVisible: MutableLiveData<Boolean>

    /**
     * True from showSnackBarAlert until hideSnackBarAlert runs or event 1 arrives.
     */
    var isActionTileSnackBarVisible = false

    /**
     * URL-decodes the cell's link, so "#Sheet1.A1%3AB2" becomes "#Sheet1.A1:B2". If decoding
     * rejects a malformed escape, the raw link is returned.
     */
    fun getHyperLink(cellContent: CellContent?): String? {
        return try {
            URLDecoder.decode(cellContent!!.getHyperLink(), "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            "Error while decoding link"
        } catch (e: java.lang.IllegalArgumentException) {
            cellContent?.getHyperLink()
        }
    }

    /**
     * y is the selection box top, and x is its left offset minus one zoom-scaled unit. On a
     * right-to-left sheet x is mirrored against the screen width, so width 1080 and x 200 give
     * 880. Screens flagged smallest_width_600dp subtract a further 54 dp.
     */
    private fun computeActionTilePosition() {
        workbook.getActiveSheet()?.let { activeSheet ->
            val mainSelectionBoxProperty = gridViewViewModel.mainSelectionBoxProperty
            val y = mainSelectionBoxProperty.top
            var x = mainSelectionBoxProperty.offset[0] - GridUtils.multiplyFactor(1f, activeSheet.getZoom())
            x = if (workbook.getActiveSheet()?.isRtl() == true) {
                if (appContext.resources.getBoolean(com.zoho.sheet.android.viewer.R.bool.smallest_width_600dp)) {
                    appContext.resources.displayMetrics.widthPixels.toFloat() - x - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,32f + 22f, Resources.getSystem().displayMetrics)
                } else {
                    appContext.resources.displayMetrics.widthPixels.toFloat() - x
                }
            } else {
                x
            }

            actionTileState.actionTilePosition.postValueT(IntOffset(x.toInt(), y.toInt()))
        }
    }

    init {
        ZSLogger.LOGD(tag,"CallViewModel")
    }

    /**
     * Always recomputes the position before posting. copy keeps the other properties of the
     * current ActionTileInfo, and a null current value posts null.
     */
    fun showActionTile(show : Boolean, type: Int = -1) {
        computeActionTilePosition()
        actionTileState.actionTileVisibleState.postValueT(actionTileState.actionTileVisibleState.value?.copy(show, type))
    }


    /**
     * Runs during injection; any read of the alias fields before this throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    open fun initState() {
        hrefVisibleState = actionTileState.hrefVisibleState
        actionTileVisibleState = actionTileState.actionTileVisibleState
        isNewContactState = actionTileState.isNewContactState
        permissionRequestCallState = actionTileState.permissionRequestCallState
        launchActivity = actionTileState.launchActivity
        isCallOptionsVisible = actionTileState.isCallOptionsVisible
        actionTilePosition = actionTileState.actionTilePosition
        isEditableState = actionTileState.isEditable
    }


    /**
     * Registers one tap listener. On each tap it hides the href popup and reads the tapped cell.
     * It derives the mouse state, asks the use case for option codes and acts on each code in
     * order. Finally it hides the tile when no code that keeps it remains.
     */
    @Inject
    open fun attachAfterTapListener(selectionViewModel: SelectionViewModel) {
        val afterOnTap = object : OnTapListener.AfterOnTapNew {
            override fun afterOnTap(
                sheet: Sheet,
                itemRange: Range<SelectionProps>?,
                x: Float,
                y: Float,
                rangeSelection: Range<Any>?,
                userGeneratedTap: Boolean,
                tapType: Int,
                mainRange: Range<SelectionProps>?,
                selectionBox: SelectionBoxProperty?,
                motionEvent: MotionEvent?,
                onDownEvent: MotionEvent?,
                isUserGeneratedSingleTap: Boolean
            ) {
                /**
                 * Here we will show the call option only if we have range in rangeSelection
                 *  otherwise not
                 */
                showHrefView(false)


                ZSLogger.LOGD("AfterOnTap","HrefPopupView afterOnTap called ")

                val cellContent: CellContent? = if(itemRange !=null) sheet.getCellContent(itemRange.startRow, itemRange.startCol) else null

                // True when the cell has a link that lacks "tel:"; a cell without a link gives
                // false.
                val isTelephone = cellContent?.getHyperLink()?.contains("tel:")?.not() ?: false

                // The down event, when present, is used over the tap event for the source and
                // button checks.
                val event = onDownEvent ?: motionEvent

                val isUserGeneratedPan = if(event!=null) event.getSource() == InputDevice.SOURCE_MOUSE else false

                // Exact equality, so the check holds only when the primary button alone is down.
                val isLeftMouseButtonDown = if(event!=null) event.getButtonState() == MotionEvent.BUTTON_PRIMARY else false

                val isSecondaryMouseButtonDown = if(event!=null) event.getButtonState() == MotionEvent.BUTTON_SECONDARY else false

                ZSLogger.LOGD("AfterOnTap","HrefPopupView afterOnTap called buttonState : "+ motionEvent?.getButtonState() + " ")

                // The context menu's count is passed as tapCount. Code 4 and showHyperlink raise
                // it, and code 6 resets it to 0.
                val visibleOptionsList = getActionTileOption(rangeSelection,mainRange as? Range<Any>,userGeneratedTap,itemRange,tapType,contextMenuViewModel.getCount(),cellContent)


                // Code 0 shows the call tile and 3 the hyperlink popup. Code 2 shows the location
                // tile, 4 bumps the count, 5 opens the context menu, and 6 resets the count and
                // dismisses the menu. The call and location tiles need a non-null rangeSelection,
                // and other codes do nothing here.
                for(option in visibleOptionsList){
                    when(option){
                        0 -> {
                            if(rangeSelection!=null)
                                showCallOption()
                        }
                        3 -> {
                            val link = cellContent?.getHyperLink() ?: ""
                            showHyperlink(rangeSelection, itemRange as? Range<Any>, cellContent, isTelephone, getLinkType(link))
                        }
                        2 -> {
                            if(rangeSelection!=null) {
                                showLocationTile(cellContent)
                            }
                        }
                        4 -> {
                            contextMenuViewModel.setCount(contextMenuViewModel.getCount() + 1)
                        }
                        5 -> {
                            // In Chromebook mode a mouse event skips the menu unless it is Alt
                            // with a left click or a secondary click. A plain left click is
                            // skipped, while a secondary click continues.
                            if (isChromeBookMode && !(isUserGeneratedPan && isAltKeyPressed && isLeftMouseButtonDown) && !(isUserGeneratedPan && isSecondaryMouseButtonDown) && isUserGeneratedPan)
                                continue

                            showHrefView(false)
                            // A left-button press opens the context menu from this branch only
                            // with Alt held.
                            if (!isLeftMouseButtonDown || (isUserGeneratedPan && isAltKeyPressed))
                                contextMenuViewModel.showContextMenu()
                        }
                        6 -> {
                            contextMenuViewModel.setCount(0)
                            contextMenuViewModel.dismissContextMenu()
                        }
                    }
                }

                // Codes 0, 1, 2 and 7 keep a visible tile. Without any of them, the tile and the
                // call sheet are hidden.
                if (!visibleOptionsList.contains(0) && !visibleOptionsList.contains(1) && !visibleOptionsList.contains(2) && !visibleOptionsList.contains(7) && isActionTileVisible()) {
                    showActionTile(false)
                    hideBottomSheet()
                }

                // An empty list also hides the href popup, on top of hiding the tile.
                if (visibleOptionsList.isEmpty()) {
                    if (isActionTileVisible()) {
                        showActionTile(false)
                        hideBottomSheet()
                    }
                    showHrefView(false)
                }

            }
        }
        selectionViewModel.tapListeners.add(afterOnTap)
    }

    val actionTileListeners: MutableList<ActionTileListener> = ArrayList()

    /**
     * Returns left, top, right and bottom of the selection box, offset by the app bar height. On a
     * right-to-left sheet left and right are mirrored, so width 1080 with left 100 and right 300
     * gives 780 and 980.
     */
    fun getHrefTileLocation() : IntArray {

        val selectionBoxRect = GridUtils.getSelectionBoxRect(appContext, gridViewViewModel.mainSelectionBoxProperty, zsToolbarViewModel.appbarHeightPX)

        val activeSheet = workbook.getActiveSheet()
        if (activeSheet?.isRtl() == true) {
            val left = selectionBoxRect.left
            selectionBoxRect.left =
                appContext.resources.displayMetrics.widthPixels - selectionBoxRect.right
            selectionBoxRect.right =
                appContext.resources.displayMetrics.widthPixels - left
        }

        return intArrayOf(selectionBoxRect.left, selectionBoxRect.top, selectionBoxRect.right, selectionBoxRect.bottom)
    }

    /**
     * Observes forever from injection. A status of 1 is processed once: a found name replaces
     * displayValue and switches the state to edit-contact, and a found URI is stored. Setting
     * status 2 stops the check above from matching again.
     */
    @Inject
    fun initTaskObserver() {
        loadContactNameTaskObserver.observeForever {
            if (it.taskStatus == 1) {
                val contactName = it.getResult().contactName
                if (contactName != null) {
                    displayValue = contactName
                    actionTileState.isNewContactState.value = false
                }

                val contactIDtoEdit = it.getResult().contactToEditUri
                if (contactIDtoEdit != null) {
                    contactToEditUri = contactIDtoEdit
                }
                it.taskStatus = 2
            }
        }
    }

    /**
     * A scroll hides both the tile and the href popup, while a scale hides only the tile.
     * Chromebook mode is read once, here.
     */
    @Inject
    fun initOnEditListener(gridLayoutCallbackViewModel: GridLayoutCallbackViewModel) {
        gridLayoutCallbackViewModel.onEditListener.add(object: OnEditListener.ScrollGrid {
            override fun beforeScrollGrid() {
                showActionTile(false)
                showHrefView(false)
            }
        })
        gridLayoutCallbackViewModel.onEditListener.add(object: OnEditListener.ScaleGrid {
            override fun onScaleGrid() {
                showActionTile(false)
            }
        })
        isChromeBookMode = appContext.isChromebookMode
    }

    /**
     * Returns false when no ActionTileInfo has been posted yet.
     */
    fun isActionTileVisible(): Boolean {
        val info = actionTileVisibleState.value
        return info != null && info.visible
    }

    /**
     * Reuses the single actionTileUseCaseInput object, overwriting its per-tap fields on every
     * call before handing it to the use case.
     */
    fun getActionTileOption(
        range: Range<*>?,
        prevRange: Range<Any>?,
        userGeneratedTap: Boolean,
        activeCell: Range<*>?,
        tapType: Int,
        tapCount: Int,
        cellContent: CellContent?
    ): ArrayList<Int> = actionTileUseCase.determineOnTapVisibleOptions(
        actionTileUseCaseInput.also {it.range = range as Range<out Any>?; it.prevRange = prevRange;it.documentState = documentState.stateValue;it.isUserGeneratedTap = userGeneratedTap;it.activeCell = activeCell as Range<out Any>?;it.tapType = tapType;it.tapCount = tapCount;it.cellContent = cellContent}
    )

    /**
     * Mode and sheet properties are computed live in the getters, and their setters ignore any
     * assignment, so the use case always sees current values.
     */
    private val actionTileUseCaseInput = object : ActionTileUseCase.ActionTileUseCaseInput(){
        override var isInRangeSelMode: Boolean get() {
            return  rangeSelectorMode.isVisible
        }
        set(inRangeSelMode) {
        }

        override var isInEditMode: Boolean get() {
            return editMode.isVisible
        }
        set(inEditMode) {

        }

        override var isUnderOcrMode: Boolean get() {
            return ocrMode.isUnderOcrMode
        }
        set(underOcrMode) {

        }

        override var zoom: Float get() = workbook.getActiveSheet()?.getZoom()!!
        set(zoom) {

        }

        override var documentState: Int get() {
            return this@ActionTileViewModel.documentState.stateValue
        }

        set(value) {

        }

        // Locked when the active range intersects the sheet's protected ranges; no active range
        // gives false.
        override var isLockedCell: Boolean get() {
            workbook.getActiveSheet()?.getActiveInfo()?.getActiveRange()?.let {
               return workbook.getActiveSheet()?.getProtectedRanges()?.isIntersects(it as Range<Protect>) ?: false
            }
            return false
        }

        set(isLockedCell) {

        }

        override fun isMergeCell(row: Int,col:Int): Boolean {
            return workbook.getActiveSheet()?.isMergeCell(row,col) ?: false
        }

        override fun hasPickList(row: Int, col: Int): Boolean {
            return workbook.getActiveSheet()?.hasPickList(row,col) ?: false
        }

        override fun showMenu(): Boolean {
            return contextMenuViewModel.contextMenuState.showContextMenu.value == true
        }

        // Always null; the tapped cell reaches the use case through the cellContent field instead.
        override fun getCellContent(row: Int,col:Int): CellContent? {
            return null
        }

        override fun containsCheckBox(rng: Range<out Any>): Boolean {
            return workbook.getActiveSheet()?.hasCheckbox(rng.startRow,rng.endRow) ?: false
        }

        // Per-tap values written by getActionTileOption just before each use.
        override var range:Range<out Any>? = null
        override var activeCell:Range<out Any>? = null
        override var cellContent:CellContent? = null
        override var prevRange:Range<Any>? = null
        override var tapType:Int = 0
        override var tapCount:Int = 0
        override var isUserGeneratedTap:Boolean = false
    }


    /**
     * Prefixes are checked in order and case-sensitively, so "mailto:x" is EMAIL while "TEL:1" and
     * "" are WEB.
     */
    fun getLinkType(link: String): LinkType {
        return if (link.startsWith("#")) {
            LinkType.PLACEINDOC
        } else if (link.startsWith("tel:")) {
            LinkType.PHONENUMBER
        } else if (link.startsWith("mailto:")) {
            LinkType.EMAIL
        } else {
            LinkType.WEB
        }
    }

    fun getLaunchHyperLinIntent(hyperLink: String?): Intent? {
        var intent: Intent? = null
        if (hyperLink != null && hyperLink.startsWith("mailto:")) {
            val mailAddress = hyperLink.substring(hyperLink.indexOf(":") + 1, hyperLink.length)
            return Intent.createChooser(
                Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", mailAddress, null)),
                appContext.resources.getString(com.zoho.sheet.android.viewer.R.string.send_email_label)
            )
        }
        try {
            // Links without a known scheme are opened as web links
            val link = if (hyperLink != null && (hyperLink.startsWith("https://") || hyperLink.startsWith("ftps://") || hyperLink.startsWith("ftp://") || hyperLink.startsWith("http://") || hyperLink.startsWith("tel:"))) {
                hyperLink
            } else {
                "http://$hyperLink"
            }
            intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        } catch (e: Exception) {
        }
        return intent
    }

    /**
     * Applies only to "#" links while online; offline or other links return unchanged. A named
     * range also stays unchanged. A split entry with a sheet id gives "#" plus the sheet name,
     * ".", and the range. An entry without one gives the range text without "#", and no entries
     * give "#REF!".
     */
    fun checkForPlaceInDocToConvert(link: String): String {
        if (link.startsWith("#") && !workbook.isOffline()) {
            val rangeLink = link.substring(1)
            if (getNamedExpressionList().contains(rangeLink)) {
                return link
            }
            val splitRangeList = GridUtils.splitSheetIdFromRange(
                rangeLink,
                workbook.getMaxPermittedRows(),
                workbook.getMaxPermittedCols()
            )
            if (splitRangeList.size > 0) {
                if (splitRangeList[0].component1() != null) {
                    return "#" + workbook.getSheetName(splitRangeList[0].component1()!!) + "." + splitRangeList[0].component2()
                }
                return rangeLink
            }
            return "#REF!"
        }
        return link
    }

    /**
     * Hides the popup, logs an analytics event and records last action 10, then resolves the link.
     * A launched intent returns the link and "" means in-document navigation. 0 means an invalid
     * range, and 1 means a String link for which no intent could be built.
     */
    open fun onOpenLinkClicked(link: String): Any? {
        showHrefView(false)
        JanalyticsEventUtil.addEvent(JanalyticsEventConstants.SHOW_HYPERLINK, "zsandroid_editoractions")
        contextMenuViewModel.setLastActionPerformed(10)
        var result: Any? = traverseLink(link)
        // The "" from in-document navigation is blank, so it skips the launch step.
        if (result != null && result is String && result.isNotBlank()) {
            val launchHyperLinIntent = getLaunchHyperLinIntent(result)
            if (launchHyperLinIntent != null) {
                callOptionActionIntent = launchHyperLinIntent
                actionTileState.launchActivity.value = true
                return result
            }
            result = 1
        }
        return result
    }

    open fun singleLinkEdit() {

    }

    open fun isEditable() {

    }

    /**
     * The type is the drawable id posted with the tile; any other value is ignored.
     */
    open fun getActionTileClickListener(type:Int) {
        if(type == com.zoho.sheet.android.viewer.R.drawable.zs_ic_call)
            callOptionClickListener()
        else if(type == com.zoho.sheet.android.viewer.R.drawable.zs_ic_location)
            locationOptionCLickListener()
    }


    /**
     * Same posting as showActionTile but without recomputing a position; a null current value
     * posts null.
     */
    fun showHrefView(show: Boolean, type: Int = -1) {
        actionTileState.hrefVisibleState.postValueT(actionTileState.hrefVisibleState.value?.copy(show, type))
    }

    /**
     * Always passes the ranges to the context menu first, and returns early when both are null. An
     * online place-in-document link is rewritten with the quoted sheet name. If it cannot be
     * resolved and is not a range name, the count is bumped and the method returns. An empty
     * eligibility list returns without a bump.
     */
    fun showHyperlink(
        activeRange: Range<Any>?,
        activeCell: Range<Any>?,
        cellContent: CellContent?,
        isTelephone: Boolean,
        linkType: LinkType
    ) {

        ZSLogger.LOGD("HrefPopupView", "showHyperlink called ")

        contextMenuViewModel.setRangeValues(activeRange, activeCell)

        if (activeRange == null && activeCell == null) {
            return
        }

        var hyperlink: String? = cellContent?.getHyperLink()
        //If place in doc

        if(hyperlink!=null && hyperlink.startsWith("#") && !workbook.isOffline())
        {
            hyperlink = hyperlink.substring(1)

            val splitRangeList = GridUtils.splitSheetIdFromRange(
                hyperlink,
                workbook.getMaxPermittedRows(),
                workbook.getMaxPermittedCols()
            )
            if (splitRangeList.size > 0) {
                if (splitRangeList[0].component1() != null && splitRangeList[0].component2() != null) {
                    hyperlink =
                        "#" + workbook.getQuotedSheetName(splitRangeList[0].component1()!!) + "." + splitRangeList[0].component2()
                }
            } else {
                // The list is empty here, so only an existing range name restores the "#" prefix.
                if (splitRangeList.size == 0 && workbook.isRangeNameExists(hyperlink)) {
                    hyperlink = "#$hyperlink"
                }
                else {
                    contextMenuViewModel.setCount(contextMenuViewModel.getCount() + 1)
                    return
                }
            }
        }

        if(getVisibleOptionsForHyperlinkRange(workbook,workbook.getActiveSheet(),activeRange,cellContent).isEmpty()) {
            return
        }
        // Stores the link, display value and parsed links and runs the isEditable hook. It then
        // shows the popup with an icon chosen by link type, falling back to the globe for web
        // links.
        if (hyperlink != null) {
            linkContent = hyperlink
            displayValue = cellContent?.getDisplayValue()
            hyperLinkList = cellContent?.parseForHyperlink()!!
            isEditable()
            showHrefView(true, if (linkType=== LinkType.PHONENUMBER) com.zoho.sheet.android.viewer.R.drawable.zs_ic_contact else if (linkType === LinkType.EMAIL) com.zoho.sheet.android.viewer.R.drawable.zs_ic_email_link else if (linkType===LinkType.PLACEINDOC) com.zoho.sheet.android.viewer.R.drawable.zs_ic_place_in_doc else com.zoho.sheet.android.viewer.R.drawable.zs_ic_globe)
        }

        // The count rises even when the cell had no link, as long as the eligibility check passed.
        contextMenuViewModel.setCount(contextMenuViewModel.getCount() + 1)

    }

    /**
     * A multi-cell active range qualifies only when the top-left of the given range is merged.
     * Whole-row or whole-column selections give an empty list, and so does document state 0.
     * States 3, 4 and 5 add 10 whenever the context menu is showing. Other states also require a
     * link.
     */
    private fun getVisibleOptionsForHyperlinkRange(workbook: Workbook, sheet: Sheet?, range: Range<*>?, cellContent: CellContent?): java.util.ArrayList<Int> {
        val optionList = ArrayList<Int>()
        if (!workbook.getActiveSheet()?.getActiveInfo()?.getActiveRange()!!.isSingleCell()) {
            if (sheet == null || !sheet.isMergeCell(range!!.startRow, range.startCol)) {
                return optionList
            }
        }

        if (workbook.getActiveSheet()?.getActiveInfo()?.getActiveRange() != null && !GridUtils.isCol(workbook.getActiveSheet(), workbook.getActiveSheet()?.getActiveInfo()?.getActiveRange(), workbook.getMaxPermittedRows()) && !GridUtils.isRow(workbook.getActiveSheet(), workbook.getActiveSheet()?.getActiveInfo()?.getActiveRange(), workbook.getMaxPermittedCols())) {
            val hasLink = if (cellContent != null && cellContent.getHyperLink() != null && cellContent.getHyperLink()!!.isNotEmpty()) {
                true
            } else {
                !cellContent?.parseForHyperlink()!!.isEmpty()
            }
            if (documentState.stateValue != 0) {
                when (documentState.stateValue) {
                    3, 4, 5 -> {
                        if (contextMenuViewModel.contextMenuState.showContextMenu.value == true) optionList.add(10)
                    }
                    else -> {
                        if (hasLink && contextMenuViewModel.contextMenuState.showContextMenu.value == true) {
                            optionList.add(10)
                            return optionList
                        }
                    }
                }
            }
        }
        return optionList
    }
}
