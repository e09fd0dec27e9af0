package com.zoho.searchsdk.zia.settings.compose

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.zoho.searchsdk.zia.settings.data.ZiaSettingsSection

/**
 * Pairs a settings row's icon, label and target [section]. The label is a string resource so it is
 * resolved per active language.
 */
internal data class SectionRow(
    @param:DrawableRes val iconRes: Int,
    @param:StringRes val titleRes: Int,
    val section: ZiaSettingsSection,
)
