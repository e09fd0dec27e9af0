package com.zoho.sheet.android.reader.feature.actionTile

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zoho.sheet.android.viewer.R

/**
 * The "href" section of an action-tile panel. Renders a single
 * `HyperlinkForCell` when the cell has link content, falling back to a
 * `LazyColumn` of `HrefView`s, at most 120dp high, for the multi-link case.
 */
internal class HrefSectionContent(
    private val viewModel: ActionTileViewModel,
    private val isEditable: State<Boolean?>,
    private val hrefState: ActionTileInfo,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // A non-empty linkContent always wins, and the multi-link list shows only when it is
        // empty.
        if (viewModel.linkContent.isNotEmpty()) {
            // A null isEditable counts as not editable, and a null displayValue shows as empty
            // text.
            HyperlinkForCell(
                isEditable.value == true,
                hrefState.type,
                if (viewModel.linkContent.startsWith("tel:")) R.drawable.zs_ic_telephone_link else R.drawable.zs_ic_link,
                viewModel.displayValue ?: "",
                viewModel.linkContent,
                onLinkClick = OpenLinkAction(viewModel),
                onEditLinkClick = SingleLinkEditAction(viewModel),
                onRemoveLinkClick = RemoveLinkAction(viewModel),
            )
        } else {
            // Beyond 120dp of height the list scrolls instead of growing, and height changes up to
            // that cap are animated.
            LazyColumn(
                modifier = Modifier.heightIn(max = 120.dp).animateContentSize(),
                content = HrefLinkListBuilder(viewModel)
            )
        }
    }
}
