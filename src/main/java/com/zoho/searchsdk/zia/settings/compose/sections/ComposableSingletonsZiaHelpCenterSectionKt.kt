/*
 * Stores a composable lambda that stacks three heading-and-body text pairs in a column: about,
 * supported apps, then capabilities. Every string comes from resources, so the text follows the
 * active language when it recomposes.
 */
package com.zoho.searchsdk.zia.settings.compose.sections

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zoho.searchsdk.R

internal object ComposableSingletonsZiaHelpCenterSectionKt {
    // Help center content: about, supported apps and capabilities
    var lambda1: @Composable () -> Unit = {
        Column {
            HelpHeading(stringResource(R.string.searchsdk_zia_settings_help_about_title))
            HelpBody(stringResource(R.string.searchsdk_zia_settings_help_about_body))
            // A 14 dp gap goes only between pairs, so nothing pads the top of the first pair or
            // the bottom of the last.
            Spacer(Modifier.height(14.dp))
            HelpHeading(stringResource(R.string.searchsdk_zia_settings_help_supported_apps_title))
            HelpBody(stringResource(R.string.searchsdk_zia_settings_help_supported_apps_body))
            Spacer(Modifier.height(14.dp))
            HelpHeading(stringResource(R.string.searchsdk_zia_settings_help_capabilities_title))
            HelpBody(stringResource(R.string.searchsdk_zia_settings_help_capabilities_body))
        }
    }
}
