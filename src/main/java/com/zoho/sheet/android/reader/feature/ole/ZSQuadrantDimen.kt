/*
 * Holds a quadrant's size and container offset, defaulting to unspecified size and zero offset.
 */
package com.zoho.sheet.android.reader.feature.ole

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size

data class ZSQuadrantDimen(val size : Size = Size.Unspecified,
                           val containerOffset : Offset = Offset.Zero)
