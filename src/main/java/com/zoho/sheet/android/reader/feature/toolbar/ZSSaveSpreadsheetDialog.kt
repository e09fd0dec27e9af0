/*
 * Builds a Compose dialog that offers ways to save the open workbook: a first option, a
 * device-or-cloud option picked from the workbook's flags, and a last cancel-or-close row.
 * ZSSaveSpreadsheetDialog wraps ZSSaveSpreadsheetDialogContent in a platform Dialog. The content
 * reads the workbook from the view model each time it composes and draws every choice through
 * OptionView. Taps go straight to the caller's lambdas, so the dialog itself saves nothing and
 * never closes itself; every action and dismissal belongs to the caller.
 */
package com.zoho.sheet.android.reader.feature.toolbar

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.zoho.sheet.android.reader.data.ZSheetContainer
import com.zoho.sheet.android.viewer.R
import java.util.Locale

/**
 * Draws one 44dp, full-width option row with its text centred. The clickable modifier covers the
 * whole row, so a tap anywhere on it, not just on the text, calls onClick.
 */
@Composable
fun OptionView(color: Color, text: String, textStyle: TextStyle, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .height(44.dp)
            .fillMaxWidth()
            .clickable { onClick() },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = text,
            color = color,
            style = textStyle,
        )
    }
}

/**
 * Places the content in a platform dialog. By default a back press does not dismiss it but a tap
 * outside does. Unlike the content function, description has no default here, so callers must
 * always pass one.
 */
@Composable
@ExperimentalComposeUiApi
fun ZSSaveSpreadsheetDialog(
    dismissOnBackPress: Boolean = false,
    dismissOnClickOutside: Boolean = true,
    isCloseIconVisible: Boolean = false,
    viewModel: ZSToolbarViewModel,
    zohoSheetClick: () -> Unit,
    deviceStorageClick: () -> Unit,
    replaceFileInCloudClick: () -> Unit,
    saveFileAsCloudInCloudClick: () -> Unit,
    onDismiss: () -> Unit,
    negativeClick: () -> Unit,
    onCloseClicked: () -> Unit = {},
    @StringRes description: Int
) {

    // usePlatformDefaultWidth is false so the content's own fixed 312dp width is used instead of
    // the platform's default dialog width; onDismissRequest fires for the enabled dismiss gestures
    // only.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = dismissOnBackPress,
            dismissOnClickOutside = dismissOnClickOutside,
            usePlatformDefaultWidth = false
        )
    ) {
        ZSSaveSpreadsheetDialogContent(
            isCloseIconVisible = isCloseIconVisible,
            viewModel = viewModel,
            zohoSheetClick = zohoSheetClick,
            deviceStorageClick = deviceStorageClick,
            replaceFileInCloudClick = replaceFileInCloudClick,
            saveFileAsCloudInCloudClick = saveFileAsCloudInCloudClick,
            onDismiss = onDismiss,
            negativeClick = negativeClick,
            onCloseClicked = onCloseClicked,
            description = description
        )
    }

}

/**
 * Holds the dialog body without the Dialog window, so it can be composed on its own. When
 * description is omitted it falls back to the modified-spreadsheet message.
 */
@Composable
fun ZSSaveSpreadsheetDialogContent(
    isCloseIconVisible: Boolean,
    viewModel: ZSToolbarViewModel,
    zohoSheetClick: () -> Unit,
    deviceStorageClick: () -> Unit,
    replaceFileInCloudClick: () -> Unit,
    saveFileAsCloudInCloudClick: () -> Unit,
    onDismiss: () -> Unit,
    negativeClick: () -> Unit,
    onCloseClicked: () -> Unit,
    @StringRes description: Int = R.string.download_spreadsheet_message_modified
) {
    // One style and colour are shared by all the action rows except the last, which uses its own
    // dimmer colour and plain labelLarge.
    val optionStyle = MaterialTheme.typography.labelLarge.copy(
        fontWeight = FontWeight.Medium
    )
    val optionColor = MaterialTheme.colorScheme.onSurface
    Column(
        modifier = Modifier
            .wrapContentHeight()
            .width(312.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(MaterialTheme.colorScheme.surface)
            .padding(top = 16.dp)
    ) {

        // SpaceBetween keeps the title at the start and pushes the optional close icon to the far
        // end of the row.
        Row(
            Modifier.fillMaxWidth()
                .padding(top = 8.dp, start = 24.dp, end = 16.dp, bottom = 0.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = stringResource(id = R.string.save_remote_doc_dialogue_title),
                color = optionColor,
                fontSize = 20.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.headlineSmall,
            )

            if (isCloseIconVisible) {

                // The interaction source is remembered so it stays the same across recompositions;
                // the ripple is unbounded, so it can spread past the icon's bounds.
                val interactionSource = remember { MutableInteractionSource() }

                Icon(
                    painter = painterResource(id = R.drawable.zs_ic_cross),
                    contentDescription = "Cancel",
                    modifier = Modifier
                        .clickable(
                            interactionSource = interactionSource,
                            indication = rememberRipple(
                                bounded = false
                            ),
                            onClick = onCloseClicked
                        ),
                    tint = optionColor.copy(.76f)
                )

            }

        }
        Spacer(modifier = Modifier.height(4.dp))

        // The fixed 240dp width wraps the description narrower than the 312dp dialog, even with
        // the end padding.
        Text(
            text = stringResource(id = description),
            modifier = Modifier
                .padding(top = 6.dp, start = 24.dp, end = 16.dp, bottom = 4.dp)
                .width(240.dp),
            color = optionColor.copy(.76f),
            fontSize = 13.sp,
            lineHeight = 20.sp,
            style = MaterialTheme.typography.bodyMedium
        )

        HorizontalDivider(
            modifier = Modifier.padding(top = 24.dp),
            color = MaterialTheme.colorScheme.outlineVariant
        )

        // A workbook that is not remote, not externally shared and not published gets the copy
        // label; any other gets the app name. Both branches call zohoSheetClick, so only the text
        // differs.
        if (!viewModel.getWorkbook().isRemote && !viewModel.getWorkbook().isExternalShare && !viewModel.getWorkbook().isPublished) {
            OptionView(
                color = MaterialTheme.colorScheme.primary,
                text = stringResource(R.string.copy_spreadsheet_label).uppercase(Locale.getDefault()),
                textStyle = optionStyle,
                onClick = zohoSheetClick
            )
        } else {
            OptionView(
                color = MaterialTheme.colorScheme.primary,
                text = stringResource(R.string.app_name).uppercase(Locale.getDefault()),
                textStyle = optionStyle,
                onClick = zohoSheetClick
            )
        }
        HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)

        // The second option splits three ways. A workbook with none of the three flags gets the
        // download option. A flagged workbook that is not a cloud drive doc gets the device
        // storage option. A cloud drive doc gets cloud options instead, and deviceStorageClick is
        // then unreachable. Each option shown is followed by its own divider.
        if (!viewModel.getWorkbook().isRemote && !viewModel.getWorkbook().isExternalShare && !viewModel.getWorkbook().isPublished) {
            OptionView(
                color = MaterialTheme.colorScheme.primary,
                text = stringResource(R.string.download_file_option).uppercase(Locale.getDefault()),
                textStyle = optionStyle,
                onClick = deviceStorageClick
            )
            HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)
        } else if (!viewModel.getWorkbook().isCloudDriveDoc) {
            OptionView(
                color = MaterialTheme.colorScheme.primary,
                text = stringResource(R.string.device_storage_option).uppercase(Locale.getDefault()),
                textStyle = optionStyle,
                onClick = deviceStorageClick
            )
            HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)
        } else {
            // The replace option appears only when ZSheetContainer reports a positive action count
            // for this workbook's resourceId. With a count of 0, only the save-as-new-copy option
            // is shown.
            if (ZSheetContainer.getActionCount(viewModel.getWorkbook().resourceId) > 0) {
                OptionView(
                    color = MaterialTheme.colorScheme.primary,
                    text = stringResource(
                        R.string.cloud_file_replace_option,
                        viewModel.getCloudDriveDisplayNameForServiceName(viewModel.getWorkbook().cloudDriveName ?: "")
                    ).uppercase(Locale.getDefault()),
                    textStyle = optionStyle,
                    onClick = replaceFileInCloudClick
                )
                HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)

            }

            // Save-as-new-copy is shown for every cloud drive doc, whatever the action count.
            OptionView(
                color = MaterialTheme.colorScheme.primary,
                text = stringResource(
                    R.string.cloud_file_save_new_copy_option,
                    viewModel.getCloudDriveDisplayNameForServiceName(viewModel.getWorkbook().cloudDriveName ?: "")
                ).uppercase(Locale.getDefault()),
                textStyle = optionStyle,
                onClick = saveFileAsCloudInCloudClick
            )
            HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)

        }

        // isCloseIconVisible also decides the last row. When true, it reads as the close-file
        // label and calls negativeClick; when false, it reads as cancel and calls onDismiss, the
        // same callback the dialog uses for dismissal.
        OptionView(
            color = optionColor.copy(alpha = 0.54f),
            text = if (isCloseIconVisible) stringResource(R.string.save_to_account_dialog_close_file_label).uppercase(Locale.getDefault()) else stringResource(
                R.string.cancel_label
            ).uppercase(Locale.getDefault()),
            textStyle = MaterialTheme.typography.labelLarge,
            onClick = if (isCloseIconVisible) negativeClick else onDismiss
        )
    }
}
