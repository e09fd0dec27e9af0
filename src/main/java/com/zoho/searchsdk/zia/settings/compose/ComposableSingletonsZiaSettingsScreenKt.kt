/*
 * Holds one composable lambda that draws an icon whose content description is the localized back
 * label, read from string resources each time it composes.
 */
package com.zoho.searchsdk.zia.settings.compose

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zoho.searchsdk.R

internal object ComposableSingletonsZiaSettingsScreenKt {
    // Back navigation icon with its content description
    var lambda1: @Composable () -> Unit = {
        Icon(
            q0.a_2.a(p0.a_2.a),
            stringResource(R.string.searchsdk_zia_settings_back_cd),
        )
    }
}
