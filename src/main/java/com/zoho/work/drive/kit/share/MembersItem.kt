/*
 * Renders one row of a share list for a single ShareMeta: an avatar box, a name and description
 * column, and a role drop-down. Every visual choice is derived from ShareMeta flags during
 * composition, and the composable keeps no state of its own. Taps on the drop-down go out
 * unchanged through onRoleUpdate, so the caller owns the role change and must pass a new ShareMeta
 * for the row to show it.
 */
package com.zoho.work.drive.kit.share

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.zoho.work.drive.kit.core.ui.resources.R
import com.zoho.work.drive.kit.ui.designsystem.component.DropDownButton
import com.zoho.work.drive.kit.ui.designsystem.component.DynamicAsyncImage
import com.zoho.workdrive.webservice.constants.Roles

import com.zoho.work.drive.kit.ui.designsystem.theme.ZohoWorkDriveTheme as KitTheme

/**
 * The modifier parameter is applied only to the outer Row, and the children build fresh Modifiers,
 * so padding or size passed in affects the whole row and nothing inside it.
 */
@Composable
internal fun MembersItem(
    modifier: Modifier = Modifier,
    shareMeta: ShareMeta,
    onRoleUpdate: () -> Unit
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // The 30dp box centers and stacks its children, so the selection badge is drawn on top of
        // the avatar rather than beside it.
        Box(
            modifier = Modifier
                .padding(end = 16.dp)
                .size(30.dp),
            contentAlignment = Alignment.Center
        ) {
            // Groups pass a null URL, so only the group placeholder shows. App groups still pass
            // their avatar and get the group icon only as the placeholder. A selected row softens
            // the avatar with a 0.5dp blur under the badge.
            DynamicAsyncImage(
                modifier = Modifier.blur(if (shareMeta.isSelected) 0.5.dp else 0.dp),
                imageUrl = if (shareMeta.isGroup) null else shareMeta.avatar,
                contentDescription = shareMeta.displayName,
                placeholder = if (shareMeta.isGroup || shareMeta.isAppGroup) painterResource(id = R.drawable.wd_new_ic_groups) else null,
            )

            if (shareMeta.isSelected) {
                Image(
                    painter = painterResource(id = R.drawable.wd_ic_selected_green_circle),
                    contentDescription = "Edit DropDown",
                    modifier = Modifier
                        .size(18.dp)
                        .clip(RoundedCornerShape(20))
                )
            }
        }

        // Weight 1f gives the text column all the width left after the avatar and the drop-down.
        // Long names therefore ellipsize on one line instead of pushing the button off the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = shareMeta.displayName,
                color = MaterialTheme.colorScheme.onSurface,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodyLarge
            )
            // Groups show the "members" label after their description
            Text(
                text = shareMeta.description + " " + (if (shareMeta.isGroup) stringResource(R.string.wd_members) else ""),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodySmall
            )
        }

        // Copying the role into a local val lets the null check smart-cast it for
        // role.stringResource. A null role is shown with the restricted label.
        val role: Roles? = shareMeta.role
        // The color checks run in order: disabled, then restricted, then green. A member with both
        // disableChangeRole and isRestricted set shows the disabled color. Only disableChangeRole
        // turns the button off.
        DropDownButton(
            text = stringResource(
                if (role != null) role.stringResource(shareMeta.fileResourceType) else R.string.wd_restricted
            ),
            color = colorResource(
                if (shareMeta.disableChangeRole) R.color.wd_disable_color
                else if (shareMeta.isRestricted) R.color.wd_theme_error
                else R.color.wd_green_color
            ),
            fontWeight = FontWeight.Medium,
            enabled = !shareMeta.disableChangeRole,
            onClick = { onRoleUpdate() }
        )
    }
}

/**
 * Renders the row with ShareMeta.DummyData inside the kit theme, using a no-op role callback.
 */
@Preview
@Composable
private fun MembersItemPreview() {
    KitTheme {
        MembersItem(
            shareMeta = ShareMeta.DummyData,
            onRoleUpdate = {}
        )
    }
}
