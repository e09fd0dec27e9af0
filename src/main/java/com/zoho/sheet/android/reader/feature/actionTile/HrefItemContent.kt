package com.zoho.sheet.android.reader.feature.actionTile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.zoho.sheet.android.viewer.R

/**
 * Per-item content of the hyperlink list. Each item renders as a clickable
 * `HrefView` whose icon depends on whether the link's value starts with
 * `tel:` (call icon vs link icon).
 */
internal class HrefItemContent(
    private val items: List<Pair<Pair<Int, Int>, String>>,
    private val viewModel: ActionTileViewModel,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // items must be the same list whose size was given as the count, or this index can be out
        // of range.
        val link = items[index]
        // The icon test uses the converted value, not the raw link.second. For example, "tel:123"
        // gives the telephone icon; otherwise takeIf yields null and the link icon is used.
        HrefView(
            R.drawable.zs_ic_telephone_link.takeIf { viewModel.checkForPlaceInDocToConvert(link.second).startsWith("tel:") }
                ?: R.drawable.zs_ic_link,
            viewModel.checkForPlaceInDocToConvert(link.second),
            onLinkClick = OpenPlaceLinkAction(viewModel, link),
        )
    }
}
