/*
 * Shows a modal alert with an optional title, a description, up to three action buttons and an
 * optional close icon. ZSAlertDialog sets up the window behaviour and passes every argument to
 * DialogContent, which lays out the body and picks a vertical or horizontal button strip. The
 * three private button wrappers emit nothing for an empty label, so DialogContent can call them
 * with any label and only the buttons that have text appear. Nothing here hides the dialog: the
 * caller keeps it in composition and removes it from onDismiss or the button callbacks.
 */
package com.zoho.sheet.android.zscomponents.dialog

import android.content.Context
import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.ripple
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.zoho.sheet.android.zscomponents.R
import com.zoho.sheet.android.zscomponents.ZSDialogButtonOrientation
import com.zoho.sheet.android.zscomponents.ui.ZSDialogShape

/**
 * Draws a modal dialog with an optional title, a description,
 * an optional positive, negative and neutral button.
 * User can control the orientation of the buttons.
 *
 * @param title The title of the dialog
 * @param description The description of the dialog
 * @param contentAlignment The alignment of the description
 * @param positiveActionLabel The title of the positive button
 * @param negativeActionLabel The title of the negative button
 * @param neutralActionLabel The title of the neutral button
 * @param dismissOnBackPress dismiss the dialog when back pressed
 * @param dismissOnClickOutside dismiss the dialog when click outside of dialog
 * @param isCloseIconVisible to show an optional close icon at the top-right
 * @param buttonOrientation The orientation of the buttons in the dialog, vertical or horizontal
 * @param width the maximum width of the body area of the dialog
 * @param onPositiveButtonClick callback function invoked when positive button is clicked
 * @param onNegativeButtonClick callback function invoked when negative button is clicked
 * @param onNeutralButtonClick callback function invoked when neutral button is clicked
 * @param onDismiss callback function invoked when dialog is dismissed
 */
@Composable
fun ZSAlertDialog(
    title: String,
    description: String,
    contentAlignment: TextAlign = TextAlign.Center,
    positiveActionLabel: String = "",
    negativeActionLabel: String = "",
    neutralActionLabel: String = "",
    dismissOnBackPress: Boolean = false,
    dismissOnClickOutside: Boolean = true,
    isCloseIconVisible: Boolean = false,
    buttonOrientation: ZSDialogButtonOrientation = ZSDialogButtonOrientation.HORIZONTAL,
    width: Dp = if (LocalContext.current.isTablet()) 560.dp else 400.dp,
    onPositiveButtonClick: () -> Unit = {},
    onNegativeButtonClick: () -> Unit = {},
    onNeutralButtonClick: () -> Unit = {},
    onDismiss: () -> Unit = {},
) {
    // Dialog only reports a back press or outside tap through onDismissRequest, and only for the
    // cases allowed by the flags. usePlatformDefaultWidth is false, so the window does not impose
    // its own width and the widthIn/fillMaxWidth pair inside DialogContent decides the width.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = dismissOnBackPress,
            dismissOnClickOutside = dismissOnClickOutside,
            usePlatformDefaultWidth = false,
        ),
    ) {
        // buttonOrientation is always passed here, so the orientation comes from ZSAlertDialog's
        // HORIZONTAL default or from the caller, not from DialogContent's own default. None of the
        // button callbacks is wrapped with onDismiss, so a button click leaves the dialog open
        // unless the caller closes it.
        DialogContent(
            title = title,
            description = description,
            contentAlignment = contentAlignment,
            positiveActionLabel = positiveActionLabel,
            negativeActionLabel = negativeActionLabel,
            neutralActionLabel = neutralActionLabel,
            isCloseIconVisible = isCloseIconVisible,
            buttonsOrientation = buttonOrientation,
            width = width,
            onDismiss = onDismiss,
            onNegativeButtonClick = onNegativeButtonClick,
            onNeutralButtonClick = onNeutralButtonClick,
            onPositiveButtonClick = onPositiveButtonClick,
        )
    }
}

/**
 * Builds the dialog body: an overlay close icon, then a padded title and description column, then
 * a divider and the button strip when at least one label is set.
 */
@Composable
private fun DialogContent(
    title: String,
    description: String,
    contentAlignment: TextAlign,
    positiveActionLabel: String,
    negativeActionLabel: String,
    neutralActionLabel: String,
    isCloseIconVisible: Boolean,
    // Buttons are stacked vertically when a neutral action is present
    buttonsOrientation: ZSDialogButtonOrientation = if (neutralActionLabel.isEmpty()) {
        // This default applies only when a caller leaves out buttonsOrientation: an empty neutral
        // label gives a horizontal row, and any non-empty one stacks the buttons.
        ZSDialogButtonOrientation.HORIZONTAL
    } else {
        ZSDialogButtonOrientation.VERTICAL
    },
    width: Dp,
    onPositiveButtonClick: () -> Unit,
    onNegativeButtonClick: () -> Unit,
    onNeutralButtonClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The Surface clips to ZSDialogShape and the Box repaints the same background colour inside
    // it.
    Surface(
        shape = ZSDialogShape,
        color = MaterialTheme.colorScheme.background,
    ) {
        Box(
            modifier = Modifier
                .wrapContentSize()
                .background(color = MaterialTheme.colorScheme.background),
        ) {
            // The icon and the content Column share the Box, and TopEnd alignment places the icon
            // over the top-right corner of the content instead of taking its own row.
            if (isCloseIconVisible) {
                // remember keeps the same interaction source across recompositions, so a ripple
                // already in progress is not lost when the dialog recomposes.
                val interactionSource = remember { MutableInteractionSource() }
                // The padding comes before clickable, so only the icon itself reacts to taps, not
                // the 12dp gap around it. The unbounded ripple may spread past the icon's bounds.
                // A tap calls the same onDismiss that Dialog uses for outside taps.
                Icon(
                    modifier = Modifier
                        .padding(
                            top = 12.dp,
                            end = 12.dp,
                        )
                        .clickable(
                            interactionSource = interactionSource,
                            indication = ripple(bounded = false),
                            onClick = onDismiss,
                        )
                        .align(Alignment.TopEnd),
                    painter = painterResource(id = R.drawable.zs_comp_ic_close),
                    contentDescription = stringResource(id = R.string.cd_zs_alert_dialog_close_button),
                    tint = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.68f),
                )
            }
            // widthIn caps the incoming maximum at width, and fillMaxWidth then takes 88% of that
            // cap. On a 360dp-wide window with the default 400dp, min(360, 400) = 360, giving
            // 316.8dp; on a wide window the result is 0.88 × 400 = 352dp.
            Column(
                modifier = Modifier
                    .widthIn(max = width)
                    .fillMaxWidth(0.88f),
            ) {
                Column(
                    modifier = Modifier
                        .wrapContentHeight()
                        .padding(
                            start = 18.dp,
                            end = 18.dp,
                            top = 24.dp,
                            bottom = 16.dp,
                        ),
                ) {
                    // The title row is left out when the title is empty, so the description then
                    // sits directly under the 24dp top padding.
                    if (title.isNotEmpty()) {
                        Text(
                            text = title,
                            modifier = Modifier.align(Alignment.CenterHorizontally),
                            color = MaterialTheme.colorScheme.onBackground,
                            fontWeight = FontWeight.Medium,
                            style = MaterialTheme.typography.headlineSmall,
                        )
                    }
                    // The full-width centred Box places the wrapped description block in the
                    // middle, while textAlign controls how the lines align inside that block.
                    Box(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.Center,
                    ) {
                        // The description is always composed, so its 14dp top and 12dp bottom
                        // padding stay even when the text is short or blank.
                        Text(
                            text = description,
                            modifier = Modifier
                                .padding(top = 14.dp, bottom = 12.dp)
                                .wrapContentWidth(),
                            textAlign = contentAlignment,
                            lineHeight = 22.sp,
                            style = MaterialTheme.typography.titleSmall,
                            color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.68f),
                        )
                    }
                }
                // When all three labels are empty the divider and button area are left out, so the
                // dialog can only be closed by the icon, a back press or an outside tap, depending
                // on the flags.
                if (positiveActionLabel.isNotEmpty() || negativeActionLabel.isNotEmpty() || neutralActionLabel.isNotEmpty()) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 4.dp),
                    ) {
                        // This thin divider separates the body from the buttons in both
                        // orientations.
                        Divider(
                            thickness = 0.6.dp,
                            color = MaterialTheme.colorScheme.outlineVariant,
                        )
                        // In the stacked layout the order from top to bottom is negative, neutral,
                        // positive, and each button row is 44dp high.
                        if (buttonsOrientation == ZSDialogButtonOrientation.VERTICAL) {
                            Column(
                                modifier = Modifier.fillMaxWidth(),
                                verticalArrangement = Arrangement.Center,
                            ) {
                                NegativeButton(
                                    label = negativeActionLabel,
                                    modifier = Modifier.height(44.dp),
                                    onClick = onNegativeButtonClick,
                                )
                                // A divider goes above a button only when a button is already
                                // shown above it. For example, with negative empty, neutral
                                // "Later" and positive "OK", there is no divider before Later and
                                // one before OK.
                                if (neutralActionLabel.isNotEmpty()) {
                                    if (negativeActionLabel.isNotEmpty()) {
                                        Divider(
                                            thickness = 1.dp,
                                            color = MaterialTheme.colorScheme.outlineVariant,
                                        )
                                    }
                                    NeutralButton(
                                        label = neutralActionLabel,
                                        modifier = Modifier.height(44.dp),
                                        onClick = onNeutralButtonClick,
                                    )
                                }
                                if (positiveActionLabel.isNotEmpty()) {
                                    // The positive button needs a separator if either earlier
                                    // button was shown, since NegativeButton draws nothing for an
                                    // empty label.
                                    if (neutralActionLabel.isNotEmpty() || negativeActionLabel.isNotEmpty()) {
                                        Divider(
                                            thickness = 1.dp,
                                            color = MaterialTheme.colorScheme.outlineVariant,
                                        )
                                    }
                                    PositiveButton(
                                        label = positiveActionLabel,
                                        modifier = Modifier.height(44.dp),
                                        onClick = onPositiveButtonClick,
                                    )
                                }
                            }
                        } else {
                            // requiredHeight fixes the row at 44dp whatever the parent's
                            // constraints, which gives the fillMaxHeight dividers their height.
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .requiredHeight(44.dp),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // weight(1f, true) splits the row equally among the buttons that
                                // are actually composed. Two buttons get half each and three get a
                                // third each, minus the divider widths. A wrapper with an empty
                                // label emits nothing, so it takes no share.
                                NegativeButton(
                                    label = negativeActionLabel,
                                    modifier = Modifier.weight(1f, true),
                                    onClick = onNegativeButtonClick,
                                )
                                // Separators follow the same rule as the vertical layout, drawn as
                                // full-height vertical lines between adjacent visible buttons.
                                if (neutralActionLabel.isNotEmpty()) {
                                    if (negativeActionLabel.isNotEmpty()) {
                                        VerticalDivider(
                                            modifier = Modifier.fillMaxHeight(),
                                            color = MaterialTheme.colorScheme.outlineVariant,
                                        )
                                    }
                                    NeutralButton(
                                        label = neutralActionLabel,
                                        modifier = Modifier.weight(1f, true),
                                        onClick = onNeutralButtonClick,
                                    )
                                }
                                if (positiveActionLabel.isNotEmpty()) {
                                    if (neutralActionLabel.isNotEmpty() || negativeActionLabel.isNotEmpty()) {
                                        VerticalDivider(
                                            modifier = Modifier.fillMaxHeight(),
                                            color = MaterialTheme.colorScheme.outlineVariant,
                                        )
                                    }
                                    PositiveButton(
                                        label = positiveActionLabel,
                                        modifier = Modifier.weight(1f, true),
                                        onClick = onPositiveButtonClick,
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * The empty-label check lets DialogContent call this without testing negativeActionLabel first,
 * and the modifier carries the row weight or stacked height set by the caller.
 */
@Composable
private fun NegativeButton(
    label: String,
    modifier: Modifier,
    onClick: () -> Unit,
) {
    if (label.isNotEmpty()) {
        ZSDialogNegativeButton(
            label = label,
            modifier = modifier,
            onClick = onClick,
        )
    }
}

/**
 * Same empty-label guard as NegativeButton, applied to the neutral action.
 */
@Composable
private fun NeutralButton(
    label: String,
    modifier: Modifier,
    onClick: () -> Unit,
) {
    if (label.isNotEmpty()) {
        ZSDialogNeutralButton(
            label = label,
            modifier = modifier,
            onClick = onClick,
        )
    }
}

/**
 * Same empty-label guard as NegativeButton, applied to the positive action.
 */
@Composable
private fun PositiveButton(
    label: String,
    modifier: Modifier,
    onClick: () -> Unit,
) {
    if (label.isNotEmpty()) {
        ZSDialogPositiveButton(
            label = label,
            modifier = modifier,
            onClick = onClick,
        )
    }
}

/**
 * Masking screenLayout keeps only the screen-size class. The LARGE and XLARGE classes count as a
 * tablet, while SMALL, NORMAL and UNDEFINED do not. ZSAlertDialog uses this to choose its default
 * width of 560dp or 400dp.
 */
private fun Context.isTablet(): Boolean =
    (resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
