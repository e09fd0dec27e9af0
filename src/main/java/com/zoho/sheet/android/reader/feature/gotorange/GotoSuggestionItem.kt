/*
 * Draws one 28dp, full-width suggestion row with a small icon and the expression's name. A click,
 * shown with a ripple, goes to GotoSuggestionClickAction, which takes the same list and index. The
 * row reads its entry from the snapshot list by index, so it always shows what that position holds
 * now. The icon depends on the entry's scope: an empty scope gets the workbook icon and any other
 * scope gets the tag icon.
 */
package com.zoho.sheet.android.reader.feature.gotorange

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.sheet.android.data.workbook.range.type.namedRange.NamedExpression
import com.zoho.sheet.android.viewer.R

@Composable
internal fun GotoSuggestionItem(
    viewModel: ZSGotoViewModel,
    suggestionList: SnapshotStateList<NamedExpression>,
    index: Int
) {
    // Remembered so the same interaction source lasts across recompositions and the ripple state
    // is not reset.
    val interactionSource = remember { MutableInteractionSource() }
    Row(
        modifier =
            Modifier
                .height(28.dp)
                .fillMaxWidth()
                .clickable(
                    interactionSource = interactionSource,
                    indication = rememberRipple(),
                    onClick = GotoSuggestionClickAction(
                        viewModel = viewModel,
                        suggestionList = suggestionList,
                        index = index
                    )
                )
                .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A fixed 12dp centered box, so both icon drawables take the same space and the names line
        // up.
        Box(
            modifier = Modifier.size(12.dp),
            contentAlignment = Alignment.Center
        ) {
            // Color.Unspecified leaves the drawable's own colors as they are, with no theme tint.
            Icon(
                painter = if (suggestionList[index].scope == "")
                    painterResource(R.drawable.zs_named_range_workbook_icon)
                else
                    painterResource(R.drawable.zs_ic_suggestion_tag),
                contentDescription = "",
                modifier = Modifier,
                tint = Color.Unspecified
            )
        }
        // Padded 10dp from the icon and drawn in the theme's onSurface color, with letter spacing
        // slightly tightened.
        Text(
            text = "${suggestionList[index].expressionName!!}",
            modifier = Modifier.padding(start = 10.dp),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyMedium.copy(letterSpacing = -0.11.sp)
        )
    }
}
