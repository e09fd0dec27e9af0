/*
 * Holds the five colors a toolbar uses, built by sdkToolbarColors from theme attributes.
 */
package com.zoho.work.drive.kit.ui.designsystem.theme

import androidx.compose.ui.graphics.Color

data class SdkToolbarColors(

    val backgroundColor: Color,

    val titleTextColor: Color,

    val subtitleTextColor: Color,

    val navigationIconTint: Color,

    val menuIconTint: Color
)
