/*
 * Renders one full-width, clickable row for a bottom-sheet list, plus a preview that fills it with
 * random arguments. The row lays out an optional leading icon, then a weighted text column, then a
 * check mark that appears only when the row is selected. The text column holds the title with an
 * optional trailing tag icon, and below it an optional one-line description. Selection changes the
 * background alpha and shows the check mark, while the enabled flag both gates clicks and dims the
 * title and description. Test tags mark the row and its parts for UI tests.
 */
package com.zoho.work.drive.kit.ui.designsystem.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zoho.work.drive.kit.core.ui.resources.R
import com.zoho.work.drive.kit.ui.designsystem.theme.iconColor

import kotlin.random.Random

/**
 * Displays a selectable item in the bottom sheet list.
 *
 * @param modifier Compose modifier.
 * @param title Primary item title.
 * @param description Optional secondary text.
 * @param isSelected Whether the current item selected
 * @param isEnabled Whether the item may respond to clicks.
 * @param icon Optional leading icon resource.
 * @param iconTint Tint for the leading icon.
 * @param titleTint Tint for the title text.
 * @param tagIcon Optional trailing accessory icon resource.
 * @param tagIconTint Tint for the accessory icon.
 * @param tagIconContentDescription Accessibility text for the accessory icon.
 */
@Composable
fun BottomSheetItem(
    modifier: Modifier = Modifier,
    title: String,
    description: String = "",
    isSelected: Boolean = false,
    isEnabled: Boolean = true,
    icon: Int? = null,
    iconTint: Color = Color.Unspecified,
    titleTint: Color = MaterialTheme.colorScheme.onSurface,
    tagIcon: Int? = null,
    tagIconTint: Color = Color.Unspecified,
    tagIconContentDescription: String? = stringResource(R.string.wd_work_drive_app_name),
    itemClick: () -> Unit,
) = Row(
    verticalAlignment = Alignment.CenterVertically,
    horizontalArrangement = Arrangement.Start,
    modifier = modifier
        .clickable(
            enabled = isEnabled,
            onClick = itemClick
        )
        .background(if (isSelected) MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f) else MaterialTheme.colorScheme.surfaceVariant)
        .fillMaxWidth()
        .padding(horizontal = 20.dp, vertical = 10.dp)
        .defaultMinSize(minHeight = 30.dp)
        .testTag("bottom_sheet_item")
) {
    // In the row's modifier chain, clickable and background come before padding, so the click area
    // and fill cover the padding too. The 30dp minimum height applies inside the 10dp vertical
    // padding, so the row is at least 50dp tall. With no icon resource, both the icon and its
    // spacer are skipped and the text starts at the 20dp padding edge.
    icon?.let {
        // The leading icon's content description reuses the title, so accessibility services read
        // the title text for it.
        Icon(
            painter = painterResource(id = it),
            contentDescription = title,
            tint = iconTint,
            modifier = Modifier
                .size(20.dp)
                .testTag("bottom_sheet_item_icon")
        )
        Spacer(modifier = Modifier.width(20.dp))
    }
    // weight(1f) gives this column all leftover width, which pushes the check mark to the row's
    // end.
    Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // With fill set to false, the title takes only its own width, so a short title keeps
            // the tag icon 8dp after it. A long title is capped at the space left beside the tag
            // icon and ellipsized on one line. When disabled, titleTint is ignored and onSurface
            // at 38% alpha is used instead.
            Text(
                text = title,
                fontSize = 16.sp,
                color = if (isEnabled) titleTint else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.38f),
                fontWeight = FontWeight.Medium,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                modifier = Modifier
                    .testTag("bottom_sheet_item_name")
                    .weight(weight = 1f, fill = false),
            )
            // The 12dp tag icon renders only when a resource is given and is announced with
            // tagIconContentDescription, which defaults to a string resource read during
            // composition.
            tagIcon?.let {
                Icon(
                    painter = painterResource(id = it),
                    contentDescription = tagIconContentDescription,
                    tint = tagIconTint,
                    modifier = Modifier.size(12.dp),
                )
            }
        }
        // The description defaults to an empty string, so this line is left out unless the caller
        // passes text.
        if (description.isNotEmpty()) {
            Text(
                text = description,
                fontSize = 13.sp,
                color = if (isEnabled) {
                    MaterialTheme.colorScheme.onSurface
                } else {
                    // The disabled description uses 50% alpha, which is less faded than the
                    // disabled title's 38%.
                    MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f)
                },
                fontWeight = FontWeight.Normal,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                modifier = Modifier
                    .testTag("bottom_sheet_item_description")
                    .padding(top = 2.dp),
            )
        }
    }

    // The check mark is added after the weighted column, so it sits at the far end with 12dp of
    // space before it. Its content description is built from the title.
    if (isSelected) {
        Icon(
            painter = painterResource(R.drawable.wd_ic_check_accent),
            contentDescription = "Selected filter option: $title",
            tint = iconColor,
            modifier = Modifier
                .padding(start = 12.dp)
                .testTag("bottom_sheet_item_selected_icon"),
        )
    }
}

@Composable
@PreviewLightDark
private fun BottomSheetItemPreview() {
    // Every argument here comes from a fresh Random.nextBoolean() call on each render. The
    // combination shown for description, selection, enabled state, tints and icons therefore
    // changes between renders and cannot be reproduced.
    BottomSheetItem(
        title = stringResource(R.string.wd_work_drive_app_name),
        description = if (Random.nextBoolean()) stringResource(R.string.wd_work_drive_app_name) else "",
        isSelected = Random.nextBoolean(),
        isEnabled = Random.nextBoolean(),
        titleTint = if (Random.nextBoolean()) MaterialTheme.colorScheme.onSurface else iconColor,
        tagIcon = if (Random.nextBoolean()) R.drawable.wd_new_ic_lock else null,
        tagIconTint = if (Random.nextBoolean()) iconColor else Color.Unspecified,
        icon = if (Random.nextBoolean()) R.drawable.wd_ic_folder else null,
        iconTint = if (Random.nextBoolean()) iconColor else Color.Unspecified,
        itemClick = {}
    )
}
