package com.zoho.work.drive.kit.ui.designsystem.theme

import androidx.compose.material3.Typography

/**
 * The kit's text styles: Material 3's defaults.
 */
val typography: Typography = Typography()
