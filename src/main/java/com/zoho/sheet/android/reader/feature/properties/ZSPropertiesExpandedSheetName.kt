/*
 * Composable that shows the view model's sheet name on a single line inside a full-width box 40dp
 * tall, left-aligned with 12dp start padding.
 */
package com.zoho.sheet.android.reader.feature.properties

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

private class ZSPropertiesExpandedSheetName(private val viewModel: ZSPropertiesViewModel) {

	/**
	 * Declared as a ColumnScope extension, so it can only be invoked inside a Column's content.
	 */
	@Composable
	operator fun ColumnScope.invoke() {
		Box(
			modifier = Modifier
				.fillMaxWidth()
				.height(40.dp)
				.padding(start = 12.dp),
			contentAlignment = Alignment.CenterStart,
		) {
			// A long name is cut to one line ending in an ellipsis rather than growing past the
			// fixed-height box.
			Text(
				text = viewModel.sheetName,
				color = MaterialTheme.colorScheme.primary,
				maxLines = 1,
				overflow = TextOverflow.Ellipsis,
				style = MaterialTheme.typography.bodyMedium
			)
		}

	}
}
