/*
 * Draws a horizontal strip of quick-function results, framed by two dividers, from LiveData held
 * by the view model. QuickFunctionsView observes three values: a visibility flag, a result list
 * and an enabled flag. It draws the strip only while the flag is true, and it passes each result's
 * string resource id and value to a QuickItemCompact chip. A tapped chip sends its resource id
 * back to viewModel.onQuickFunctionClicked. QuickItemExpanded shows the same "name : value" label
 * as plain left-aligned text with no click handling.
 */
package com.zoho.sheet.android.reader.feature.statusbar

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material3.ripple
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
fun QuickFunctionsView(viewModel: FunctionBarViewModel) {
    // observeAsState yields null before the first emission, so the strip stays hidden unless the
    // flag is exactly true.
    val showQuickFunctionLiveData = viewModel.showQuickFunctionLiveData.observeAsState().value
    if (showQuickFunctionLiveData == true) {
        viewModel.workbook.isEditable()
        val functionResultLiveData = viewModel.functionResultLiveData.observeAsState().value
        // A null enabled value falls back to false below, so chips start disabled until a value
        // arrives.
        val functionEnabledLiveData = viewModel.functionEnabledLiveData.observeAsState()
        Column (
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Divider(
                color = MaterialTheme.colorScheme.outlineVariant
            )
            LazyRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.surface)
                    .padding(vertical = 4.dp).height(30.dp),
                contentPadding = PaddingValues(start = 10.dp, end = 10.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.Start)
            ) {
                // A null result list gives zero items, and the inner null check lets the list be
                // indexed without a non-null assertion.
                items(functionResultLiveData?.size ?: 0) { index ->
                    if (functionResultLiveData != null) {
                        // Each chip receives the result's resource id, its value text and the
                        // shared enabled flag.
                        QuickItemCompact(
                            functionResultLiveData[index].funcNameResId,
                            functionResultLiveData[index].funcValue,
                            functionEnabledLiveData.value ?:false
                        ) {
                            // it is the chip's string resource id, which serves as the function's
                            // identifier in the click callback.
                            viewModel.onQuickFunctionClicked(it)
                        }
                    }
                }
            }
            Divider(
                color = MaterialTheme.colorScheme.outlineVariant
            )
        }
    }
}

@Composable
fun QuickItemCompact(@StringRes funcNameResId :Int, funcValue :String,  enabled: Boolean,
                     onClick: (Int) -> Unit) {
    val shape = RoundedCornerShape(14.dp)
    // Clip comes before background and clickable, so the fill and ripple stay inside the rounded
    // shape. Padding after clickable keeps the padded area tappable, and the last alpha dims only
    // the label when disabled.
    Box(modifier = Modifier.wrapContentWidth().height(24.dp)
        .clip(shape)
        .background(MaterialTheme.colorScheme.surfaceVariant)
        .clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(),
            enabled = enabled
        ) {
            onClick(funcNameResId)
        }
        .padding(horizontal = 10.dp, vertical = 4.dp)
        .alpha(if (enabled) ContentAlpha.high else ContentAlpha.disabled)
    ) {
        // The label joins the resolved name and the value, so a name "Sum" with value "42" renders
        // as "Sum : 42".
        Text(
            text = stringResource(funcNameResId) + " : " + funcValue,
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.onSurface,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelMedium
        )
    }
}

@Composable
fun QuickItemExpanded(@StringRes funcNameResId :Int, funcValue :String) {
    // Uses the same label format as the compact chip, in body style and start-aligned.
    Text(
        text = stringResource(funcNameResId) + " : " + funcValue,
        modifier = Modifier.padding(vertical = 4.dp).fillMaxWidth(),
        color = MaterialTheme.colorScheme.onSurface,
        textAlign = TextAlign.Start,
        style = MaterialTheme.typography.bodyMedium
    )
}
