/*
 * Draws the reader toolbar's overflow popup and the dialogs it opens, with all state coming from a
 * ZSToolbarViewModel. AppBarMoreOptions shows an animated popup whose optional rows depend on the
 * view model's appBarMenuMap and on whether the workbook is published. Each row calls a view model
 * action and then closes the menu. ToolbarDialogsCompose reads showDialogLiveData and turns it
 * into local flags for two ExportDialogCompose instances (download-as and export) or into a
 * progress dialog. Export first goes through a storage permission check, and a granted permission
 * sets the dialog to EXPORT.
 */
package com.zoho.sheet.android.reader.feature.toolbar

import android.Manifest
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import androidx.lifecycle.viewmodel.compose.viewModel
import com.zoho.sheet.android.reader.ReaderViewModelContainer
import com.zoho.sheet.android.reader.feature.permissionrequests.CheckForPermission
import com.zoho.sheet.android.reader.feature.snackbarevents.ZSStoragePermissionSnackBarEvent
import com.zoho.sheet.android.viewer.R
import com.zoho.sheet.android.zscomponents.RadioButtonGroupItem
import com.zoho.sheet.android.zscomponents.ZSRadioButtonGroup
import com.zoho.sheet.android.zscomponents.dialog.ZSProgressDialog

/**
 * The popup stays composed while the exit animation runs, so closing the menu shrinks the card
 * before the Popup leaves composition.
 */
@Composable
fun AppBarMoreOptions(viewModel : ZSToolbarViewModel){
    // observeAsState yields null until the LiveData has a value, and every check compares with
    // true, so null counts as hidden.
    val showEditorAppBarMoreOptions by viewModel.showEditorAppbarMenuLiveData.observeAsState()
    // Read once per composition; a key missing from the map gives null, which the == true checks
    // below treat as a hidden row.
    val appbarmenumap = viewModel.zsAppbarMenuOptionsViewState.appBarMenuMap
    val isPub = viewModel.workbook.isPublished()

    // remember keeps one transition state across recompositions, and apply re-targets it on every
    // recomposition so it follows the LiveData at once.
    val transitionState = remember {
        MutableTransitionState(false)
    }.apply { targetState = showEditorAppBarMoreOptions == true }
    // The effect restarts only when the observed value changes, so the status refresh runs once
    // each time the menu opens, not on every recomposition.
    LaunchedEffect(showEditorAppBarMoreOptions){
        transitionState.targetState = showEditorAppBarMoreOptions==true
        if (showEditorAppBarMoreOptions == true){
            viewModel.refreshAppbarMenuStatus()
        }
    }
    // When the LiveData turns false, targetState becomes false but currentState stays true until
    // scaleOut ends; only once both are false does the Popup leave composition.
    if (transitionState.currentState || transitionState.targetState) {
        // A tap outside or back press does not remove the popup directly: it sets the LiveData to
        // false, which starts the exit animation.
        Popup(
            alignment = Alignment.TopEnd,
            onDismissRequest = { viewModel.editorAppbarMenuShow(false)},
            properties = PopupProperties()
        ) {
            // TransformOrigin(1f, 0f) is the top-right corner, matching Alignment.TopEnd, so the
            // card grows from and shrinks into that corner over 200 ms.
            AnimatedVisibility(
                visibleState = transitionState,
                enter = scaleIn(
                    animationSpec = tween(
                        durationMillis = 200,
                        easing = LinearEasing
                    ),
                    transformOrigin = TransformOrigin(1f, 0f)
                ),
                exit = scaleOut(
                    animationSpec = tween(
                        durationMillis = 200,
                        easing = LinearEasing
                    ),
                    transformOrigin = TransformOrigin(1f, 0f)
                ),
            ) {
                Card(
                    shape = RoundedCornerShape(8.dp),
                    elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
                ) {
                    // IntrinsicSize.Max makes the column as wide as its widest row, so every
                    // fillMaxWidth row shares one width. The scroll lets the menu work when it is
                    // taller than the room the popup has.
                    Column(
                        modifier = Modifier
                            .width(IntrinsicSize.Max)
                            .wrapContentWidth()
                            .verticalScroll(rememberScrollState())
                            .background(MaterialTheme.colorScheme.surface)
                    ) {
                        // Find is the only row drawn regardless of the map, and it is taller than
                        // the others. Other bottom views are dismissed, passing FINDANDREPLACE,
                        // before the find UI is shown.
                        EditorMenuItem(
                            icon = R.drawable.zs_ic_search_24,
                            label = stringResource(R.string.find),
                            height = 48.dp,
                            onClick = {
                                viewModel.dismissVisibleBottomViews(AppbarMenu.FINDANDREPLACE, true)
                                viewModel.setFindAndReplaceVisibility(true)
                                // close menu
                                viewModel.editorAppbarMenuShow(false)
                            })

                        // Find is always first, so every optional row draws its divider above
                        // itself and no divider ever sits on top of the list.
                        if (appbarmenumap[AppbarMenu.EXPORT] == true) {
                            HorizontalDivider(
                                thickness = 0.8.dp,
                                color = MaterialTheme.colorScheme.outline
                            )
                            // This row opens no dialog itself. It raises the storage permission
                            // request, which CheckForPermission in ToolbarDialogsCompose turns
                            // into the export dialog or a snackbar.
                            EditorMenuItem(
                                icon = R.drawable.zs_ic_export_new,
                                label = stringResource(R.string.export_dialog_title),
                                height = 43.dp,
                                onClick = {
                                    viewModel.triggerStoragePermissionRequest()
                                    viewModel.editorAppbarMenuShow(false)
                                })
                        }
                        if (appbarmenumap[AppbarMenu.COMMENT] == true) {
                            HorizontalDivider(
                                thickness = 0.8.dp,
                                color = MaterialTheme.colorScheme.outline
                            )
                                EditorMenuItem(
                                    icon = R.drawable.zs_ic_comment_24,
                                    label = stringResource(R.string.comment_label),
                                    height = 43.dp,
                                    onClick = {
                                        viewModel.showComments(true)
                                        viewModel.editorAppbarMenuShow(false)
                                    })
                        }
                        if (appbarmenumap[AppbarMenu.PRINT] == true) {
                            HorizontalDivider(
                                thickness = 0.8.dp,
                                color = MaterialTheme.colorScheme.outline
                            )
                            EditorMenuItem(
                                icon = R.drawable.zs_ic_print_24,
                                label = stringResource(R.string.print_sheet),
                                height = 43.dp,
                                onClick = {
                                    viewModel.startPrint()
                                    viewModel.editorAppbarMenuShow(false)
                                })
                        }
                        if (appbarmenumap[AppbarMenu.PROPERTIES] == true) {
                            HorizontalDivider(
                                thickness = 0.8.dp,
                                color = MaterialTheme.colorScheme.outline
                            )
                            // A published workbook gets its own icon and label. Clicking it only
                            // closes the menu, because showProperties is called just when the
                            // workbook is not published.
                            val icon = if (isPub) R.drawable.zs_ic_pub_prop else R.drawable.zs_ic_info_24
                            val label =
                                if (isPub) stringResource(R.string.published_properties) else stringResource(
                                    R.string.properties_label
                                )
                            EditorMenuItem(
                                icon = icon,
                                label = label,
                                height = 43.dp,
                                onClick = {
                                    if (!isPub){
                                        viewModel.showProperties(true)
                                    }
                                    viewModel.editorAppbarMenuShow(false)
                                })
                        }
                    }
                }
            }
        }
    }
}

/**
 * A disabled row is drawn at 0.38 alpha and ignores clicks. clickable comes before padding, so the
 * touch area covers the padded space as well as the content.
 */
@Composable
fun EditorMenuItem(icon: Int, label: String, height : Dp, enable: Boolean = true, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .height(height)
            .alpha(alpha = if (enable)1f else 0.38f)
            .clickable(enabled = enable, onClick = onClick)
            .padding(start = 12.dp, end = 24.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The fixed 24 dp box centres icons of differing sizes so that every label starts at the
        // same x; the label doubles as the icon's content description.
        Box(modifier = Modifier.size(24.dp), contentAlignment = Alignment.Center) {
            val menuIcon = painterResource(icon)
            Icon(
                painter = menuIcon,
                contentDescription = label,
                tint = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.76f)
            )
        }
        Text(
            modifier = Modifier.padding(start = 16.dp),
            text = label,
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}

/**
 * Lists the given string resource ids as radio options and shows ZSRadioButtonGroup only while
 * show is true. The caller owns the selected value and all button handling.
 */
@Composable
fun ExportDialogCompose(
    optionIdList : ArrayList<Int>,
    show : Boolean,
    onCloseIconClicked: () -> Unit,
    onItemSelected: (RadioButtonGroupItem) -> Unit,
    docName : String? = null,
    selectedOption : State<String>,
    onPositiveButtonClick: (String?) -> Unit,
    onNegativeButtonClick: () -> Unit,
    onDismissButtonClick: () -> Unit,
    title : Int = R.string.export_dialog_title,
    positiveButtonLabel : Int = R.string.export,
    negativeButtonLabel : Int = R.string.cancel,
){
    // The same list object is kept across recompositions and refilled in place by the effect
    // below.
    val optionList by remember{mutableStateOf<ArrayList<RadioButtonGroupItem>>(arrayListOf())}
    val context = LocalContext.current
    // Runs again on every change of show. Clearing first stops the options from being added twice
    // when the dialog reopens. Each id becomes an item with true as its second argument.
    LaunchedEffect(show){
        optionList.clear()
        for (id in optionIdList){
            optionList.add(RadioButtonGroupItem(context.resources.getString(id), true))
        }
    }
    if (show) {
        val titleText = stringResource(title)
        val positiveButtonText = stringResource(positiveButtonLabel)
        val negativeButtonText = stringResource(negativeButtonLabel)
        val selectedOptionText = selectedOption.value ?: stringResource(R.string.xlsx_label)
        ZSRadioButtonGroup(
            titleText,
            selectedOptionText,
            positiveButtonText,
            negativeButtonText,
            true,
            true,
            optionList,
            onCloseIconClicked,
            onItemSelected,
            {
                // The positive callback gets docName, which defaults to null; neither call in
                // ToolbarDialogsCompose passes one.
                onPositiveButtonClick(docName)
            },
            {
                                        onNegativeButtonClick.invoke()
            },
            {
                onDismissButtonClick()
            }
        )

    }
}

/**
 * showDialogLiveData picks what is drawn: DOWNLOADAS and EXPORT set remembered flags, PROGRESS
 * draws a progress dialog, and NONE clears both flags.
 */
@ExperimentalComposeUiApi
@Composable
fun ToolbarDialogsCompose(viewModel: ZSToolbarViewModel) {
    val showDialogState = viewModel.showDialogLiveData.observeAsState()
    val exportStoragePermissionRequested by viewModel.requestExportPermissionLiveData.observeAsState()

    // Each dialog keeps its own remembered choice, both starting at the xlsx label. Both also
    // write viewModel.selectedExportOption, so that field holds whichever option was picked last
    // in either dialog.
    val downloadAsSelectedOptionState = remember{
        mutableStateOf(viewModel.appContext.resources.getString(R.string.xlsx_label))
    }
    val exportSelectedOptionState = remember{
        mutableStateOf(viewModel.appContext.resources.getString(R.string.xlsx_label))
    }
    val showDownloadAsDialog = remember{
        mutableStateOf(false)
    }
    val showExportDialog = remember {
        mutableStateOf(false)
    }

    // The flags are set during composition and reset only by NONE. A later value such as PROGRESS
    // leaves a flag that is already true as it is.
    when (showDialogState.value){
        ToolbarDialogs.DOWNLOADAS -> {
           showDownloadAsDialog.value = true
        }

        ToolbarDialogs.EXPORT -> {
            showExportDialog.value = true
        }


        // The dialog cannot be dismissed by back or an outside tap. Its title is a string resource
        // id read from saveAsCopyLiveData, and !! requires that LiveData to hold a value whenever
        // PROGRESS is shown.
        ToolbarDialogs.PROGRESS -> {
            val fileNameState = viewModel.fileNameLiveData.observeAsState()
            ZSProgressDialog(
                dismissOnBackPress = false,
                dismissOnClickOutside = false,
                title = stringResource(viewModel.saveAsCopyLiveData.observeAsState().value!!),
                description = fileNameState.value ?: ""
            )
        }

        ToolbarDialogs.NONE -> {
            showDownloadAsDialog.value = false
            showExportDialog.value = false
        }
        else -> {}
    }
    // The download-as dialog overrides the title and the positive label. Its positive button calls
    // the same triggerExport as the export dialog. Close, cancel and dismiss all set NONE, which
    // clears its flag on the next composition.
    ExportDialogCompose(
        optionIdList = viewModel.optionIdList,
        show = showDownloadAsDialog.value,
        onCloseIconClicked = { viewModel.setDialogToBeShown(ToolbarDialogs.NONE)},
        onItemSelected = { optionItem->
                    downloadAsSelectedOptionState.value = optionItem.itemText
                    viewModel.selectedExportOption = optionItem.itemText
        },
        selectedOption = downloadAsSelectedOptionState,
        onPositiveButtonClick = {
            viewModel.triggerExport()
        },
        onNegativeButtonClick = {
            viewModel.setDialogToBeShown(ToolbarDialogs.NONE)
        },
        onDismissButtonClick = {
            viewModel.setDialogToBeShown(ToolbarDialogs.NONE)
        },
        title = R.string.download_as_label,
        positiveButtonLabel = R.string.download
    )

    // The export dialog keeps the default export title and the export and cancel labels.
    ExportDialogCompose(
        optionIdList = viewModel.optionIdList,
        show = showExportDialog.value,
        onCloseIconClicked = { viewModel.setDialogToBeShown(ToolbarDialogs.NONE)},
        onItemSelected = { optionItem->
            exportSelectedOptionState.value = optionItem.itemText
            viewModel.selectedExportOption = optionItem.itemText
        },
        selectedOption = exportSelectedOptionState,
        onPositiveButtonClick = {
            viewModel.triggerExport()
        },
        onNegativeButtonClick = {
            viewModel.setDialogToBeShown(ToolbarDialogs.NONE)
        },
        onDismissButtonClick = {
                               viewModel.setDialogToBeShown(ToolbarDialogs.NONE)
        }
    )

    // The context is read here because the permission callbacks run outside composition, where
    // LocalContext cannot be read.
    val context = LocalContext.current
    // The check runs only while the export permission LiveData is true, with null treated as
    // false. A grant opens the export dialog. A denial shows a long snackbar with an enable
    // action. resetRequest writes false to zsToolbarViewState.requestExportPermissionData.
    CheckForPermission(
        show = exportStoragePermissionRequested ?: false,
        onPermissionGranted = {
            viewModel.setDialogToBeShown(ToolbarDialogs.EXPORT)
        },
        onPermissionDenied = {
            viewModel.showSnackBar(
                message = context.getString(R.string.export_needs_storage_permission),
                duration = SnackbarDuration.Long,
                actionLabel = context.getString(R.string.enable_label),
                event = ZSStoragePermissionSnackBarEvent()
            )
        },
        permission = Manifest.permission.WRITE_EXTERNAL_STORAGE,
        resetRequest = {viewModel.zsToolbarViewState.requestExportPermissionData.value = false},
        hideSnackBar = {
            viewModel.hideSnackBar()
        }
    )
}

/**
 * Gets the ReaderViewModelContainer from the current ViewModelStoreOwner, creating it if needed,
 * and takes the toolbar view model from its component, so every caller under the same owner shares
 * one view model.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ZSToolbarMoreOptionsReaderDialogs() {
    ToolbarDialogsCompose(viewModel = viewModel<ReaderViewModelContainer>().viewModelComponent.zsToolbarViewModel())
}
