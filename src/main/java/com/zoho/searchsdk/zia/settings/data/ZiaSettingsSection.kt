package com.zoho.searchsdk.zia.settings.data

/**
 * Conversational-settings sections surfaced by the SDK.
 */
internal enum class ZiaSettingsSection {
    MANAGE_APPS,
    PERSONALIZATION,
    SKILLS,
    MODEL,
    SECURITY,
    /**
     * Unlike the other sections, HELP_CENTER has no matching group in ZiaSettingsRepository.
     */
    HELP_CENTER
}
