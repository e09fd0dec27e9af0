/*
 * Composable that turns the view model's snackbar data into a shown or dismissed snackbar. Each
 * recomposition reads snackBarData. A non-empty message asks the view model to show it on a
 * remembered host state, and an empty or missing one asks it to dismiss. The same host state is
 * then passed to the shared ZSSnackBar component, whose action callback is forwarded to the view
 * model.
 */
package com.zoho.sheet.android.reader.feature.compose

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.zoho.sheet.android.utils.ZSLogger
import androidx.compose.runtime.livedata.observeAsState

@Composable
fun ZSSnackBar(
    modifier: Modifier = Modifier,
    viewModel: ZSSnackBarViewModel,
    containerColor: Color = Color(0xFF222222),
    textColor: Color = Color.White.copy(0.84f),
    widthRatio: Float = 1f
) {


    // remember keeps one host state across recompositions, so the show and dismiss calls and the
    // rendered component act on the same instance.
    val snackbarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()

    val observe = viewModel.snackBarData.observeAsState()

    val snackBarMessage: String ?= observe.value?.message

    ZSLogger.LOGD("SBCheck", "update : $snackBarMessage")

    // This check runs on every recomposition, not only when the observed data changes.
    if (!snackBarMessage.isNullOrEmpty()) {
        ZSLogger.LOGD("SBCheck", "Event : ${viewModel.snackBarEvents?.javaClass?.canonicalName} Dismiss")
        val actionLabel: String ?= observe.value?.actionLabel
        val duration: SnackbarDuration = observe.value?.duration ?: SnackbarDuration.Short
        viewModel.showSnackBar(scope = scope, snackbarHostState = snackbarHostState,
            message = snackBarMessage,
            actionLabel = actionLabel,
            duration = duration) {
            // On dismissal, the stored data is updated first and then the dismiss handler runs.
            viewModel.updateSnackBarDataUponDismiss()
            viewModel.onSnackBarDismiss()
        }
    }else{
        viewModel.dismissSnackBar()
    }

    com.zoho.sheet.android.zscomponents.ZSSnackBar(
        modifier = modifier,
        snackbarHostState = snackbarHostState,
        widthRatio = widthRatio,
        containerColor = containerColor,
        textColor = textColor
    ) {
        // Invoked when the snackbar's action is pressed.
        viewModel.onSnackBarAction()
    }
}
