/*
 * Holds feature availability flags; four default to true, while custom instructions and setting a
 * primary account default to false unless enabled.
 */
package com.zoho.searchsdk.zia.settings.data

data class ZiaFeaturesConfig(
    val personalizationAvailable: Boolean = true,
    val skillsActionsAvailable: Boolean = true,
    val modelSelectionAvailable: Boolean = true,
    val feedbackSharingAvailable: Boolean = true,
    val customInstructionsAvailable: Boolean = false,
    val setPrimaryAccountAllowed: Boolean = false
)
