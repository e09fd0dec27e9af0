/*
 * Holds the six Zia settings sections as one immutable value, each defaulting to its config type's
 * no-argument constructor.
 */
package com.zoho.searchsdk.zia.settings.data

data class ZiaSettingsState(
    val manageApps: ManageAppsConfig = ManageAppsConfig(),
    val personalization: PersonalizationConfig = PersonalizationConfig(),
    val skills: SkillsConfig = SkillsConfig(),
    val model: ModelConfig = ModelConfig(),
    val security: SecurityConfig = SecurityConfig(),
    val features: ZiaFeaturesConfig = ZiaFeaturesConfig()
)
