/*
 * Holds the toolbar's observable UI state as LiveData fields with starting values. These cover
 * toolbar and appbar visibility, title and document name text, the chosen dialog, cloud-drive
 * naming input and errors, banner and publish details, and undo-redo visibility. Screens observe
 * these fields while other code sets new values. Because of its scope annotation, each view-model
 * scope gets one instance through injection.
 */
package com.zoho.sheet.android.reader.feature.toolbar

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.MutableLiveData

import com.zoho.sheet.android.common.ZSheetConstants
import com.zoho.sheet.android.di.ViewModelScope
import com.zoho.sheet.android.viewer.R

import javax.inject.Inject

@ViewModelScope
open class ZSToolbarViewState @Inject constructor() {

    val showReadOnly = MutableLiveData(false)

    /* Toolbar Visibility state object */

    val showToolbarData = MutableLiveData(true)

    val showAppbar = MutableLiveData(true)

    val requestExportPermissionData = MutableLiveData(false)

    val spreadsheetTitleData = MutableLiveData(TextFieldValue(""))

    val isPrintViewVisible = MutableLiveData(false)

    /* Toolbar toolbar option state object */

    val DOCUMENT_STATUS : HashMap<Int,DocumentStatus> = hashMapOf(
        0 to DocumentStatus.INITIATE,
        1 to DocumentStatus.ACTIVE,
        4 to DocumentStatus.DRAFT,
        51 to DocumentStatus.TRASHED,
        52 to DocumentStatus.TRASHED_BY_OWNER
    )

    /**
     * Starts at -2, which is not one of the DOCUMENT_STATUS keys.
     */
    val isInDraftState = MutableLiveData(-2)

    val allowDocumentOpen = MutableLiveData(false)

    val moreOptionsEnabledData = MutableLiveData(true)

    val showEditorAppbarMenuData = MutableLiveData(false)

    val saveIconData = MutableLiveData(Pair(false, false))

    val docNameData = MutableLiveData(TextFieldValue(ZSheetConstants.DEFAULT_NEW_SPREADSHEET_NAME))

    val showDialogData = MutableLiveData(ToolbarDialogs.NONE)

    val cloudDriveDocNameInputData = MutableLiveData(TextFieldValue(""))

    /**
     * Starts with no value, so observers get nothing until one is set.
     */
    val cloudDriveDocNameErrorData = MutableLiveData<Int?>()

    val submitEnabled = MutableLiveData(false)
    val fileNameData = MutableLiveData("")

    /**
     * Holds a string resource id rather than text, so readers must resolve it.
     */
    val saveAsCopyData =  MutableLiveData(R.string.cloud_drive_file_upload_msg)

    val showCollabVisibilityData = MutableLiveData(true)

    val showCollabEnabledData = MutableLiveData(true)
    val importStatusLiveData = MutableLiveData(false)

    /* Toolbar banner state object*/

    val bannerState = MutableLiveData(BannerState())

    val publishPropVisibility = MutableLiveData(false)

    val publishedBy = MutableLiveData("")

    /**
     * The view count is kept as text, starting at "0".
     */
    val publishedViews = MutableLiveData("0")

    val showUndoRedo = MutableLiveData(true)

}
