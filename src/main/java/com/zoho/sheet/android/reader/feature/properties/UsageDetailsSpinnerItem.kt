/*
 * Composable row for one dropdown entry, where the item's text fills the remaining width and a
 * fixed 24dp slot at the end shows a green tick when the entry matches the currently selected
 * value. The item is converted with toString both for display and for the comparison, so the match
 * is a string comparison.
 */
package com.zoho.sheet.android.reader.feature.properties

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.zoho.sheet.android.reader.feature.ui.theme.ZsGreen

import com.zoho.sheet.android.viewer.R

/**
 * The selection is held as read-only State, so reading its value during composition makes the row
 * recompose when the selection changes.
 */
private class UsageDetailsSpinnerItem(private val selectedSpinnerItem: State<String>) {
	@Composable
	operator fun invoke(item: Any, index: Int) {
		Box(
			modifier = Modifier
				.fillMaxWidth()
		) {
			Row(
				modifier = Modifier
					.padding(start = 8.dp)
					.wrapContentWidth(),
				horizontalArrangement = Arrangement.Start,
				verticalAlignment = Alignment.CenterVertically
			) {
				// Because this text takes weight 1f, the tick slot keeps its full 24dp width even
				// when the label is long.
				Text(
					text = item.toString(),
					modifier = Modifier
						.weight(1f), // Allow text to take up remaining space
					color = MaterialTheme.colorScheme.primary,
					fontWeight = FontWeight.Medium,
					style = MaterialTheme.typography.bodyLarge
				)
				// The slot is reserved even when no tick is drawn, so labels stay aligned across
				// selected and unselected rows.
				Box(
					modifier = Modifier
						.padding(start = 8.dp, top = 4.dp, end = 4.dp, bottom = 4.dp)
						.width(24.dp)
						.height(24.dp),
					contentAlignment = Alignment.CenterEnd
				) {
					// The tick is shown only for the currently selected item
					if (selectedSpinnerItem.value == item.toString()) {
						Icon(
							painter = painterResource(id = R.drawable.zs_ic_tick),
							contentDescription = "Drop down item selected",
							tint = ZsGreen
						)
					}
				}
			}
		}
	}
}
