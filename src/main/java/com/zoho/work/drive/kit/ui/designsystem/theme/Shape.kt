/*
 * Rounded corner radii for the Material 3 theme; large and extraLarge keep the library defaults.
 */
package com.zoho.work.drive.kit.ui.designsystem.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Shapes

import androidx.compose.ui.unit.dp

val Shapes = Shapes(
    extraSmall = RoundedCornerShape(2.dp),
    small = RoundedCornerShape(4.dp),
    medium = RoundedCornerShape(16.dp)
)
