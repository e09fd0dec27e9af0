package com.zoho.searchsdk.zia.settings.data

/**
 * How the assistant answers: tone, level of detail and style, each one of its options (by default
 * the catalog's values, the first of each chosen).
 */
data class PersonalizationConfig(
    val tone: String = ZiaSettingsCatalog.SUPPORTED_TONES.first(),
    val toneOptions: List<String> = ZiaSettingsCatalog.SUPPORTED_TONES,
    val detailLevel: String = ZiaSettingsCatalog.SUPPORTED_DETAIL_LEVELS.first(),
    val detailOptions: List<String> = ZiaSettingsCatalog.SUPPORTED_DETAIL_LEVELS,
    val style: String = ZiaSettingsCatalog.SUPPORTED_STYLES.first(),
    val styleOptions: List<String> = ZiaSettingsCatalog.SUPPORTED_STYLES
)
