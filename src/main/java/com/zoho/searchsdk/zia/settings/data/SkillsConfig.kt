/*
 * Wraps a single actionsEnabled flag, which is true unless the caller sets it otherwise.
 */
package com.zoho.searchsdk.zia.settings.data

data class SkillsConfig(
    val actionsEnabled: Boolean = true
)
