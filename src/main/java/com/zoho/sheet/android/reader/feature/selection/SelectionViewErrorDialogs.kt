/*
 * Shows an error alert while the view model's visibility LiveData holds true. The OK button hides
 * it again through the view model.
 */
package com.zoho.sheet.android.reader.feature.selection

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.res.stringResource

import com.zoho.sheet.android.viewer.R
import com.zoho.sheet.android.zscomponents.dialog.ZSAlertDialog

@Composable
fun SelectionViewErrorDialogs(
    viewModel: SelectionViewModel,
) {
    // observeAsState yields null until the LiveData emits, and the comparison with true treats
    // that null as hidden.
    if (viewModel.errorDialogVisibilityLiveData.observeAsState().value == true) {
        // The message resource is read from messageKeyForError at each composition, and OK passes
        // false and -1 to errorDialogVisibility.
        ZSAlertDialog(
            title = stringResource(R.string.error),
            message = stringResource(
                viewModel.messageKeyForError
            ),
            positiveButtonText = stringResource(R.string.ok),
            onPositiveButtonClick = {
                viewModel.errorDialogVisibility(false, -1)
            },
        )
    }
}
