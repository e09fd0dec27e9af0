package common

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.painter.Painter
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource

/** The dark image under a dark colour scheme (dark surface), the light one otherwise. */
@Composable
fun themedPainterResource(light: DrawableResource, dark: DrawableResource): Painter =
    painterResource(if (MaterialTheme.colorScheme.surface.luminance() < 0.5f) dark else light)

/** On Android the screens draw their own top bar (no host navigation bar replaces it). */
fun isTopBarHidden(): Boolean = false
