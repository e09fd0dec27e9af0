/*
 * Shows a modal dialog with a list of radio-button options and an optional title row and
 * action-button row. ZSRadioButtonGroup opens a Compose Dialog, and DialogContent stacks Title
 * (only when a title is given) above DialogBody, which holds OptionsListing and, when at least one
 * button label is non-empty, ActionLayout. No selection state is kept here: an option shows as
 * selected only while its itemText equals selectedOption. The caller must therefore update
 * selectedOption from onItemSelected, and then recompose, for the mark to move. Every tap and
 * click is forwarded to the caller's lambdas.
 */
package com.zoho.sheet.android.zscomponents

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ripple
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonColors
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.zoho.sheet.android.zscomponents.dialog.ZSDialogNegativeButton
import com.zoho.sheet.android.zscomponents.dialog.ZSDialogPositiveButton
import com.zoho.sheet.android.zscomponents.ui.ZSDialogShape

@Composable
fun ZSRadioButtonGroup(
    title: String = "",
    selectedOption: String,
    positiveButtonLabel: String = "",
    negativeButtonLabel: String = "",
    dismissOnBackPress: Boolean = false,
    dismissOnClickOutside: Boolean = true,
    options: ArrayList<RadioButtonGroupItem>,
    onCloseIconClick: () -> Unit = {},
    onItemSelected: (RadioButtonGroupItem) -> Unit,
    onPositiveButtonClick: () -> Unit = {},
    onNegativeButtonClick: () -> Unit = {},
    onDismiss: () -> Unit = {}
) {
    // DialogProperties takes the two flags by position, so back press and outside tap map in that
    // order. Back press does not close the dialog by default. onDismiss reaches only the Dialog's
    // dismiss request, while the close icon reports through onCloseIconClick instead.
    Dialog(onDismissRequest = onDismiss, properties = DialogProperties(dismissOnBackPress, dismissOnClickOutside)) {
        DialogContent(
            title, selectedOption,
            options, positiveButtonLabel, negativeButtonLabel,
            onCloseIconClick, onItemSelected, onPositiveButtonClick, onNegativeButtonClick
        )
    }
}

@Composable
private fun DialogContent(
    title: String,
    selectedOption: String,
    options: ArrayList<RadioButtonGroupItem>,
    positiveButtonLabel: String = "",
    negativeButtonLabel: String = "",
    onCloseIconClick: () -> Unit = {},
    onItemSelected: (RadioButtonGroupItem) -> Unit,
    onPositiveButtonClick: () -> Unit,
    onNegativeButtonClick: () -> Unit
) {
    Surface(shape = ZSDialogShape, color = MaterialTheme.colorScheme.surface) {
        Column(modifier = Modifier
            .width(320.dp)
            .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            // The close icon is part of Title, so an empty title also removes the close icon.
            if (title.isNotEmpty()) {
                Title(title, onCloseIconClick)
            }
            DialogBody(positiveButtonLabel, negativeButtonLabel, selectedOption, options, onItemSelected, onPositiveButtonClick, onNegativeButtonClick)
        }
    }
}

@Composable
private fun Title(
    title: String,
    onCloseIconClick: () -> Unit
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Both inner boxes fill the full 52dp-wide header and overlap. One aligns the text to the
        // start and the other aligns the icon to the end, and the icon box is drawn on top.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(52.dp)
                .background(MaterialTheme.colorScheme.surface),
            contentAlignment = Alignment.Center
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 14.dp)
                    .wrapContentHeight(),
                contentAlignment = Alignment.CenterStart
            ) {
                Text(
                    text = title,
                    color = MaterialTheme.colorScheme.onSurface,
                    fontWeight = FontWeight.Medium,
                    style = MaterialTheme.typography.titleLarge
                )
            }

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 12.dp)
                    .wrapContentHeight(),
                contentAlignment = Alignment.CenterEnd
            ) {
                // Close Icon
                val interactionSource = remember { MutableInteractionSource() }
                // The unbounded ripple lets the press effect spread past the 32dp touch box
                // instead of being cut to its square.
                Box(
                    modifier = Modifier
                        .width(32.dp)
                        .height(32.dp)
                        .clickable(
                            interactionSource = interactionSource,
                            indication = ripple(
                                bounded = false
                            ),
                            onClick = {
                                onCloseIconClick.invoke()
                            }
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    val painter = painterResource(R.drawable.zs_comp_ic_close)
                    // A null contentDescription gives the icon no spoken label for accessibility
                    // services.
                    Icon(
                        painter = painter,
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.onSurface
                    )
                }
            }
        }
        HorizontalDivider(
            thickness = 1.dp,
            color = MaterialTheme.colorScheme.outlineVariant
        )
    }
}

@Composable
private fun DialogBody(
    positiveButtonLabel: String = "",
    negativeButtonLabel: String = "",
    selectedOption: String,
    options: ArrayList<RadioButtonGroupItem>,
    onItemSelected: (RadioButtonGroupItem) -> Unit,
    onPositiveButtonClick: () -> Unit,
    onNegativeButtonClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .wrapContentSize()
            .background(MaterialTheme.colorScheme.surface),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        OptionsListing(selectedOption, options, onItemSelected)
        // The action row appears when either label is non-empty. For example, a positive label of
        // "OK" with an empty negative label still shows the row.
        if (positiveButtonLabel.isNotEmpty() || negativeButtonLabel.isNotEmpty()) {
            ActionLayout(positiveButtonLabel, negativeButtonLabel, onPositiveButtonClick, onNegativeButtonClick)
        }
    }
}

@Composable
private fun OptionsListing(
    selectedOption: String,
    options: ArrayList<RadioButtonGroupItem>,
    onItemSelected: (RadioButtonGroupItem) -> Unit
) {
    Box(
        modifier = Modifier
            .padding(horizontal = 12.dp, vertical = 12.dp)
            .wrapContentHeight()
            .fillMaxWidth()
    ) {
        // The same 7dp shape is used for background, border and clip. Because clip comes last, it
        // trims the child rows, including their selection ripple and dividers, to the rounded
        // corners.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(7.dp))
                .border(1.dp, MaterialTheme.colorScheme.outlineVariant, RoundedCornerShape(7.dp))
                .clip(RoundedCornerShape(7.dp)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Selection is matched by text, not by identity. If two options share the same
            // itemText and it equals selectedOption, both show as selected.
            options.forEach { option ->
                val isSelected = selectedOption == option.itemText
                // indexOf returns the first position of an equal element. Any option equal to the
                // first one is therefore treated as first and drawn without a leading divider.
                Option(isSelected, option, onItemSelected, options.indexOf(option) == 0)
            }
        }
    }
}

@Composable
private fun Option(
    isSelected: Boolean = false,
    item: RadioButtonGroupItem,
    onItemSelected: (RadioButtonGroupItem) -> Unit,
    isFirstItem: Boolean = false
) {
    // A new color set is built on each composition. The disabled colors reuse the same constant
    // green and grey as the enabled ones. rememberUpdatedState simply returns that green, and
    // animateColorAsState has a fixed target, so its value stays grey.
    val radioButtonColors = RadioButtonColors(
        selectedColor = Color(0xFF1AA658),
        unselectedColor = Color(0xFFBEBEBE),
        disabledSelectedColor = rememberUpdatedState(Color(0xFF1AA658)).value,
        disabledUnselectedColor = animateColorAsState(Color(0xFFBEBEBE), tween(100)).value
    )
    Column(modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        // Dividers go above every row except the first, so N options produce N−1 separators inside
        // the bordered box.
        if (!isFirstItem) {
            HorizontalDivider(thickness = 1.dp,
                color = MaterialTheme.colorScheme.outlineVariant)
        }
        // The whole 42dp row is the touch target and reports itself to accessibility as a radio
        // button. Any tap passes the item to onItemSelected. item.isEnabled is read only by the
        // RadioButton below, not by this handler.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(42.dp)
                .selectable(
                    selected = isSelected,
                    role = Role.RadioButton,
                    onClick = { onItemSelected.invoke(item) }
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null onClick keeps the radio from handling taps itself, so clicks land only on the
            // row's selectable and are not reported twice.
            RadioButton(
                selected = isSelected,
                onClick = null,
                modifier = Modifier.padding(start = 10.dp),
                enabled = item.isEnabled,
                colors = radioButtonColors
            )
            // Long option text is cut to one line with an ellipsis, which keeps each row at its
            // fixed height.
            Text(
                text = item.itemText,
                modifier = Modifier.padding(start = 20.dp, end = 12.dp),
                color = MaterialTheme.colorScheme.onSurface,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodyLarge
            )
        }
    }
}

@Composable
private fun ActionLayout(
    positiveButtonLabel: String = "", negativeButtonLabel: String = "",
    onPositiveButtonClick: () -> Unit,
    onNegativeButtonClick: () -> Unit
) {
    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(top = 4.dp)
        .background(MaterialTheme.colorScheme.surface),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Horizontal Divider
        HorizontalDivider(thickness = 1.dp,
            color = MaterialTheme.colorScheme.outlineVariant)
        // Action Layout
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .requiredHeight(44.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // NegativeButton is always called but emits nothing for an empty label, so its weight
            // takes no space. With only a positive label, the positive button gets the whole row.
            NegativeButton(
                modifier = Modifier.weight(1f),
                label = negativeButtonLabel,
                onClick = onNegativeButtonClick
            )

            // The divider is placed only when both labels are present. In that case the two
            // weighted buttons split the remaining width equally on either side of it.
            if (positiveButtonLabel.isNotEmpty()){
                if (negativeButtonLabel.isNotEmpty()) {
                    VerticalDivider(
                        modifier = Modifier.fillMaxHeight(),
                        color = MaterialTheme.colorScheme.outlineVariant
                    )
                }

                PositiveButton(modifier = Modifier.weight(1f),
                    label = positiveButtonLabel,
                    onClick = onPositiveButtonClick)
            }
        }
    }
}

@Composable
private fun NegativeButton(
    modifier: Modifier,
    label: String,
    onClick: () -> Unit
) {
    // This guard lets ActionLayout call the button unconditionally. An empty label means nothing
    // is drawn and onClick can never fire.
    if (label.isNotEmpty()) {
        ZSDialogNegativeButton(
            label, modifier, onClick
        )
    }
}

@Composable
private fun PositiveButton(
    modifier: Modifier,
    label: String,
    onClick: () -> Unit
) {
    // This applies the same empty-label rule as NegativeButton, but for the positive action.
    if (label.isNotEmpty()) {
        ZSDialogPositiveButton(
            label = label, modifier = modifier, onClick = onClick
        )
    }
}
