package com.zoho.sheet.android.zscomponents.dialog

import android.content.Context
import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.zoho.sheet.android.zscomponents.ZSDialogButtonOrientation
import com.zoho.sheet.android.zscomponents.ui.ZSDialogShape

/**
 * The composable for a customizable confirmation dialog component.
 *
 * @param title The title text for the dialog.
 * @param description The description text for the dialog.
 * @param positiveActionLabel The label for the positive action button.
 * @param negativeActionLabel The label for the negative action button.
 * @param dismissOnBackPress Indicates whether the dialog should be dismissed on back press.
 * @param dismissOnClickOutside Indicates whether the dialog should be dismissed on clicking outside.
 * @param buttonOrientation The orientation of the dialog buttons.
 * @param width The width of the dialog.
 * @param onDismiss The callback invoked when the dialog is dismissed.
 * @param onPositiveButtonClick The callback invoked when the positive action button is clicked.
 * @param onNegativeButtonClick The callback invoked when the negative action button is clicked.
 */
@Composable
fun ZSConfirmationDialog(
    title: String,
    description: String,
    positiveActionLabel: String = "",
    negativeActionLabel: String = "",
    dismissOnBackPress: Boolean = false,
    dismissOnClickOutside: Boolean = true,
    buttonOrientation: ZSDialogButtonOrientation,
    width: Dp = if (isTablet(LocalContext.current)) 560.dp else 360.dp,
    onDismiss: () -> Unit = {},
    onPositiveButtonClick: () -> Unit = {},
    onNegativeButtonClick: () -> Unit = {}
) {
    // usePlatformDefaultWidth is false so that the width set inside DialogContent applies instead
    // of the platform's default dialog width. onDismiss runs only on back press or an outside
    // click, as the two flags allow. Button clicks never call it, so the caller must hide the
    // dialog in its button callbacks.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = dismissOnBackPress,
            dismissOnClickOutside = dismissOnClickOutside,
            usePlatformDefaultWidth = false
        )
    ) {
        DialogContent(
            title,
            description,
            positiveActionLabel,
            negativeActionLabel,
            buttonOrientation,
            width,
            onPositiveButtonClick,
            onNegativeButtonClick
        )
    }
}

/**
 * Composable function representing the content of the dialog.
 * @param title The title text of the dialog.
 * @param description The description text of the dialog.
 * @param negativeActionLabel The label for the negative action button.
 * @param positiveActionLabel The label for the positive action button.
 * @param buttonsOrientation The orientation of the action buttons (vertical or horizontal).
 * @param width The width of the dialog content.
 * @param onNegativeButtonClick Callback function triggered when the negative action button is clicked.
 * @param onPositiveButtonClick Callback function triggered when the positive action button is clicked.
 */
@Composable
private fun DialogContent(
    title: String,
    description: String,
    positiveActionLabel: String,
    negativeActionLabel: String,
    buttonsOrientation: ZSDialogButtonOrientation,
    width: Dp,
    onPositiveButtonClick: () -> Unit = {},
    onNegativeButtonClick: () -> Unit = {}
) {
    Surface(
        shape = ZSDialogShape,
        color = MaterialTheme.colorScheme.surface
    ) {
        // widthIn caps the incoming maximum before fillMaxWidth takes its fraction. The result is
        // 88% of the smaller of the available width and the width argument. With 400dp available
        // and a 360dp cap, the dialog is 0.88 × 360 = 316.8dp wide.
        Column(
            modifier = Modifier
                .widthIn(max = width)
                .fillMaxWidth(0.88f),
        ) {
            Column(
                modifier = Modifier
                    .padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 16.dp)
                    .wrapContentHeight(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // An empty title is skipped, along with its 8dp top padding.
                if (title.isNotEmpty()) Text(
                    text = title,
                    modifier = Modifier.padding(top = 8.dp),
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.headlineSmall,
                    fontWeight = FontWeight.Medium,
                )

                // The description is always drawn, even when empty, so its 14dp top padding still
                // takes space.
                Text(
                    text = description,
                    modifier = Modifier
                        .padding(top = 14.dp)
                        .fillMaxWidth(1f),
                    color = MaterialTheme.colorScheme.onSurface.copy(0.76f),
                    style = MaterialTheme.typography.bodyMedium,
                    textAlign = TextAlign.Center,
                    lineHeight = 22.sp
                )
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(top = 8.dp),
            ) {
                // This divider sits above the buttons in both orientations, including when no
                // button label is set.
                HorizontalDivider(thickness = 1.dp, color = MaterialTheme.colorScheme.outlineVariant)
                // Only VERTICAL stacks the buttons; every other orientation uses the Row branch.
                if (buttonsOrientation == ZSDialogButtonOrientation.VERTICAL) {
                    Column(
                        modifier = Modifier.fillMaxWidth(1f),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // The negative button always comes first, above the positive one in the
                        // column and to its left in the row.
                        NegativeButton(
                            negativeActionLabel,
                            Modifier.height(44.dp),
                            onNegativeButtonClick
                        )
                        // The divider appears only when both labels are non-empty. Otherwise a
                        // lone button would sit beside a stray separator.
                        if (positiveActionLabel.isNotEmpty()) {
                            if (negativeActionLabel.isNotEmpty()) {
                                HorizontalDivider(
                                    thickness = 1.dp,
                                    color = MaterialTheme.colorScheme.outlineVariant
                                )
                            }
                            PositiveButton(
                                positiveActionLabel,
                                Modifier.height(44.dp),
                                onPositiveButtonClick
                            )
                        }
                    }
                } else {
                    // requiredHeight fixes the row at 44dp whatever the buttons measure.
                    // fillMaxHeight on the VerticalDivider therefore spans those 44dp. If both
                    // labels are empty, the row still takes 44dp below the top divider.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(1f)
                            .requiredHeight(44.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start,
                    ) {
                        // Each button takes weight 1f, so two buttons split the row in half. An
                        // empty negative label emits nothing, so its weight is dropped and the
                        // positive button fills the whole row.
                        NegativeButton(negativeActionLabel, Modifier.weight(1f), onNegativeButtonClick)
                        if (positiveActionLabel.isNotEmpty()) {
                            if (negativeActionLabel.isNotEmpty()) {
                                VerticalDivider(
                                    modifier = Modifier.fillMaxHeight(),
                                    color = MaterialTheme.colorScheme.outlineVariant
                                )
                            }
                            PositiveButton(positiveActionLabel, Modifier.weight(1f), onPositiveButtonClick)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Composable function representing the negative action button.
 * @param label The label for the negative action button.
 * @param modifier The modifier for the button layout.
 * @param onClick Callback function triggered when the button is clicked.
 */
@Composable
private fun NegativeButton(
    label: String,
    modifier: Modifier,
    onClick: () -> Unit
) {
    // Nothing is emitted for an empty label, so the caller's modifier (height or weight) has no
    // effect in that case.
    if (label.isNotEmpty()) ZSDialogNegativeButton(
        label,
        modifier,
        onClick
    )
}

/**
 * Composable function representing the positive action button.
 * @param label The label for the positive action button.
 * @param modifier The modifier for the button layout.
 * @param onClick Callback function triggered when the button is clicked.
 */
@Composable
private fun PositiveButton(
    label: String,
    modifier: Modifier,
    onClick: () -> Unit
) {
    // The leading parameter of ZSDialogPositiveButton is left at its default.
    if (label.isNotEmpty())
        ZSDialogPositiveButton(label = label, modifier = modifier, onClick = onClick)
}

/**
 * Checks if the device is a tablet based on screen layout.
 * @param context The context whose configuration is read.
 * @return Boolean indicating whether the device is a tablet (true or false).
 */
private fun isTablet(context: Context) =
    (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
