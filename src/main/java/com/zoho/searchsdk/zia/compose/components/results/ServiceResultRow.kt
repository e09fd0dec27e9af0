/*
 * Turns a search result into ServiceResultCellData and draws it as a row. extractCellData uses an
 * empty title when the result has none. It drops an icon id of 0, meaning no resource, to null,
 * and maps a blank mail address to null. ServiceResultRow shows the icon only when it is present,
 * then a single-line title and, when the cell allows it, the subtitle beneath.
 */
package com.zoho.searchsdk.zia.compose.components.results

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.searchsdk.util.ZOSServiceUtil
import com.zoho.searchsdk.viewmodel.search.ResultViewModel
import com.zoho.searchsdk.zia.compose.ziaColors

/**
 * The cell of one search result in a Zia result card: the result's title, and its mail address
 * (when it has one) under it, beside the service's icon.
 */
internal fun extractCellData(viewModel: ResultViewModel, serviceName: String): ServiceResultCellData =
    ServiceResultCellData(
        title = viewModel.title ?: "",
        iconResId = ZOSServiceUtil.getIconResID(serviceName).takeIf { it != 0 },
        subtitle = viewModel.emailID?.takeIf { it.isNotBlank() },
    )

/**
 * Draws only what the cell data holds; the icon uses the cell's tint when one is given, else the
 * theme's medium text colour.
 */
@Composable
internal fun ServiceResultRow(cellData: ServiceResultCellData, modifier: Modifier = Modifier) {
    val colors = ziaColors()
    Row(modifier = modifier.padding(horizontal = 12.dp, vertical = 10.dp), verticalAlignment = Alignment.CenterVertically) {
        // With no icon, the spacer is skipped as well, so the title starts right at the row
        // padding.
        cellData.iconResId?.let {
            Icon(painterResource(it), null, Modifier.size(20.dp), cellData.iconTint ?: colors.textMedium)
            Spacer(Modifier.width(10.dp))
        }
        Column {
            // The title is cut to one line with an ellipsis, and it is bold only when the cell
            // asks for it.
            Text(
                cellData.title, color = colors.textDark, fontSize = 14.sp, maxLines = 1, overflow = TextOverflow.Ellipsis,
                fontWeight = if (cellData.isBoldTitle) FontWeight.Bold else FontWeight.Normal
            )
            // The subtitle needs both the visibility flag and a value; a result whose mail address
            // is blank has a null subtitle and shows the title alone.
            if (cellData.secondRowVisible && cellData.subtitle != null) {
                Text(cellData.subtitle, color = colors.textLight, fontSize = 12.sp, maxLines = cellData.subtitleMaxLines, overflow = TextOverflow.Ellipsis)
            }
        }
    }
}
