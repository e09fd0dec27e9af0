/*
 * Fills a lazy list with one clickable row for each string in spinnerList, serving as dropdown
 * content. Tapping a row reports that row's position through the optional onSpinnerItemSelected
 * callback. It then closes the dropdown by writing false into showDropDown, a state the caller
 * passes in and observes. When selectedIndex is non-null, every row reserves a 16dp slot at its
 * end, and only the row whose index matches shows a green tick. When selectedIndex is null, the
 * slot is left out of every row.
 */
package com.zoho.sheet.android.reader.feature.comments

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import interaction.createInteractionSource
import com.zoho.sheet.android.reader.feature.ui.theme.zsGreen
import com.zoho.sheet.android.viewer.R

private class CommentsDropDownViewContent(
    private val spinnerList: List<String>,
    private val onSpinnerItemSelected: ((itemIndex: Int) -> Unit)?,
    private val showDropDown: MutableState<Boolean>,
    private val selectedIndex: Int?
) : Function1<LazyListScope, Unit> {

    override fun invoke(scope: LazyListScope) {
        scope.itemsIndexed(spinnerList) { index, item ->
            Box(modifier = Modifier.fillMaxWidth()) {
                // Remembered within each item so that the row keeps the same interaction source
                // across recompositions instead of making a new one each time.
                val interactionSource = remember { createInteractionSource() }
                Row(
                    modifier = Modifier
                        .wrapContentWidth()
                        .height(36.dp)
                        .clickable(
                            interactionSource = interactionSource,
                            indication = rememberRipple()
                        ) {
                            // The reported index comes from indexOf, which returns the first
                            // match. With duplicate labels, e.g. ["A", "B", "A"], tapping the
                            // third row reports 0, not 2.
                            onSpinnerItemSelected?.invoke(spinnerList.indexOf(item))
                            // The dropdown closes after the callback runs, and also when the
                            // callback is null, so every tap dismisses it.
                            showDropDown.value = false
                        },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        item,
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = 16.dp),
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.bodyLarge,
                        fontWeight = FontWeight.Normal,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    // The slot is reserved on every row, not only the selected one, so all rows
                    // get the same trailing space.
                    if (null != selectedIndex) {
                        Box(
                            modifier = Modifier
                                .padding(start = 8.dp, end = 8.dp)
                                .width(16.dp)
                                .height(16.dp),
                            contentAlignment = Alignment.Center,
                        ) {
                            // A selectedIndex outside the list, such as -1 or spinnerList.size,
                            // leaves every slot empty.
                            if (selectedIndex == index) {
                                Icon(
                                    painter = painterResource(id = R.drawable.zs_ic_tick),
                                    contentDescription = "Drop down item selected",
                                    tint = zsGreen
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
