package com.zoho.work.drive.kit.share.customiseaccess

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zoho.work.drive.kit.share.MembersItem
import com.zoho.work.drive.kit.share.ShareMeta

/**
 * One row of the customise-access list: a check box that selects the permission and the member
 * with its role, whose tap opens the role sheet. A permission whose role can't be changed can't be
 * selected either.
 */
@Composable
internal fun ShareItem(
    shareMeta: ShareMeta,
    onItemSelectionChange: (Boolean) -> Unit,
    onItemClick: () -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Checkbox(
            checked = shareMeta.isSelected,
            onCheckedChange = onItemSelectionChange,
            enabled = !shareMeta.disableChangeRole
        )
        MembersItem(
            modifier = Modifier.weight(1f).clickable(enabled = !shareMeta.disableChangeRole, onClick = onItemClick),
            shareMeta = shareMeta,
            onRoleUpdate = onItemClick
        )
    }
}
