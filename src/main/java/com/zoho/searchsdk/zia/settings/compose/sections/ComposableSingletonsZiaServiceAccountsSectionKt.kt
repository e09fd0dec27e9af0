/*
 * Keeps the label for the set-primary text button, drawn in the theme's primary colour and
 * labelLarge style. Its RowScope receiver matches the row-scoped content slot that Material 3
 * buttons take.
 */
package com.zoho.searchsdk.zia.settings.compose.sections

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zoho.searchsdk.R

internal object ComposableSingletonsZiaServiceAccountsSectionKt {
    // Label of the "set primary" text button
    var lambda1: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.searchsdk_zia_settings_service_accounts_set_primary),
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.labelLarge,
        )
    }
}
