/*
 * Shows a modal print-progress card and hands the current workbook to the Android print framework.
 * ZSPrintReader gets the ReaderViewModelContainer from the nearest ViewModelStoreOwner and passes
 * its PrintViewModel to ZSPrintDialog. ZSPrintDialog watches two things on that view model: a
 * LiveData flag that decides whether the dialog is composed, and a printEvent collection whose
 * size keys an effect that builds a SheetPrintAdapter and calls PrintManager.print.
 * ZSPrintDialogContent only draws the card, and both its close icon and any dialog dismissal route
 * back through setCancelClicked.
 */
package com.zoho.sheet.android.reader.feature.print

import android.content.Context
import android.print.PrintAttributes
import android.print.PrintManager

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ripple
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel

import com.zoho.sheet.android.reader.ReaderViewModelContainer
import com.zoho.sheet.android.utils.ZSLogger
import com.zoho.sheet.android.viewer.R

/**
 * Printing does not depend on the dialog: the effect below is set up on every composition, while
 * the Dialog appears only when the flag is true, so a print can start while the dialog is hidden.
 * dismissOnBackPress defaults to false, so Back does not cancel unless a caller asks for it.
 */
@ExperimentalComposeUiApi
@Composable
internal fun ZSPrintDialog(
    viewModel: PrintViewModel,
    dismissOnBackPress: Boolean = false,
    dismissOnClickOutside: Boolean = true
) {
    val context = LocalContext.current
    // observeAsState starts from the LiveData's current value, or null if it has none; only an
    // exact true shows the dialog, so null and false both hide it.
    val showDialog = viewModel.showDownloadDialogLiveData.observeAsState()
    val printDocumentEvent = viewModel.printEvent

    // Keyed on the collection's size, so the effect restarts whenever an event is added or
    // removed, but not when one element is swapped for another at the same size. Only the first
    // element is checked, so going from 0 to 1 event and then from 1 to 2 each run the print call
    // once.
    LaunchedEffect(key1 = printDocumentEvent.size) {
        if (printDocumentEvent.firstOrNull() != null) {
            // Job name shown in the system print queue: the app name string plus a fixed suffix.
            val name = context.resources.getString(R.string.app_name) + " Document"
            try {
                // Any exception from here on, including a failed cast or a failure while building
                // the adapter, is only logged, so the user sees no error and the effect ends.
                val printManager = context.getSystemService(Context.PRINT_SERVICE) as PrintManager
                // The same workbook name is used both to find its internal storage directory and
                // as the adapter's last argument.
                val adapter = SheetPrintAdapter(
                    context,
                    viewModel.getInternalStorageDirOfFile(viewModel.workbook.getWorkbookName()),
                    null,
                    viewModel.workbook.getWorkbookName()
                )
                // Default PrintAttributes set no page size, margins or colour mode, so the system
                // print UI supplies those choices.
                printManager.print(
                    name,
                    adapter,
                    PrintAttributes.Builder().build()
                )
            } catch (e: Exception) {
                ZSLogger.LOGD("DocumentPrint", "print exp : $e")
            }
        }
    }
    if (showDialog.value == true) {
        // usePlatformDefaultWidth = false lets the content's own 272dp width apply instead of the
        // platform dialog width.
        Dialog(
            onDismissRequest = { viewModel.setCancelClicked() }, properties =
            DialogProperties(
                dismissOnBackPress = dismissOnBackPress,
                dismissOnClickOutside = dismissOnClickOutside,
                usePlatformDefaultWidth = false
            )
        ) {
            ZSPrintDialogContent(viewModel)
        }
    }
}

/**
 * The progress bar is given no value, so it is indeterminate and only shows that printing is under
 * way.
 */
@Composable
fun ZSPrintDialogContent(viewModel: PrintViewModel) {
    Column(
        modifier = Modifier
            .width(272.dp)
            .wrapContentHeight()
            .clip(RoundedCornerShape(8.dp))
            .background(MaterialTheme.colorScheme.surface),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    )
    {
        // Remembered so the same interaction source survives recomposition and the ripple state is
        // not reset.
        val clickableInteractionSource = remember { MutableInteractionSource() }
        // A 16dp tap target at the top-right corner; the unbounded ripple draws beyond this small
        // box.
        Box(
            modifier = Modifier
                .padding(top = 12.dp, end = 12.dp)
                .align(Alignment.End)
                .size(16.dp)
                .clickable(
                    interactionSource = clickableInteractionSource,
                    indication = ripple(bounded = false),
                    onClick = {
                        viewModel.setCancelClicked()
                    }
                )
        ) {
            Icon(
                painter = painterResource(id = R.drawable.zs_ic_cross),
                contentDescription = "Cancel",
                tint = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.76f)
            )
        }
        Column(
            modifier = Modifier
                .padding(horizontal = 21.dp)
        ) {
            Row(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // In dark theme the printer icon uses the same dimmed onSurface tone as the close
                // icon; in light theme it uses the primary colour.
                val color = if (isSystemInDarkTheme()) {
                    MaterialTheme.colorScheme.onSurface.copy(alpha = 0.76f)
                } else {
                    MaterialTheme.colorScheme.primary
                }
                Image(
                    painter = painterResource(id = R.drawable.zs_ic_printer),
                    contentDescription = "",
                    colorFilter = ColorFilter.tint(color)
                )
                Text(
                    text = stringResource(R.string.print_document_dialog_text),
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            // With a transparent track, only the moving primary-coloured bar is visible.
            LinearProgressIndicator(
                modifier = Modifier
                    .padding(vertical = 18.dp)
                    .height(2.dp)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(1.5.dp)),
                color = MaterialTheme.colorScheme.primary,
                trackColor = Color.Transparent
            )
        }
    }

}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ZSPrintReader() {
    // Fails fast with IllegalStateException when composed outside any ViewModelStoreOwner, instead
    // of letting viewModel() run without an owner.
    val viewModelProvider = LocalViewModelStoreOwner.current
        ?: throw IllegalStateException(
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        )
    // Scoped to that owner, so later compositions under the same owner get the same container
    // instance.
    val parentViewModel: ReaderViewModelContainer =
        viewModel(viewModelStoreOwner = viewModelProvider)
    // Passes dismissOnBackPress = false explicitly, which matches the default; clicking outside
    // still dismisses.
    ZSPrintDialog(
        viewModel = parentViewModel.viewModelComponent.printViewModel(),
        dismissOnBackPress = false
    )
}
