package app.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource

/**
 * Picks the dark painter variant when the current theme's background is the dark background colour.
 */
@Composable
fun themeAwarePainter(light: DrawableResource, dark: DrawableResource): Painter {
    // Exact colour equality, so a custom scheme whose background differs from ColorSwatches.darkBackground gets
    // the light painter.
    val bgIsDark = MaterialTheme.colorScheme.background == ColorSwatches.darkBackground
    return painterResource(if (bgIsDark) dark else light)
}
