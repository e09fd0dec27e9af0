package colors

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/**
 * Colour conversion for the reader's grid helpers: a colour held as a Long in the 0xAARRGGBB form
 * that Compose's Color(Long) takes becomes an Android ARGB int.
 */
object ColorConverter {
    fun toArgb(color: Long): Int = Color(color).toArgb()
}
