/*
 * Reads the current Compose configuration's screen width and height in dp into a ScreenSize, taken
 * from LocalConfiguration.current.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration

/** The screen's width and height in dp. */
data class ScreenSize(val widthDp: Int, val heightDp: Int)

@Composable
fun currentScreenSize(): ScreenSize {
    val configuration = LocalConfiguration.current
    return ScreenSize(configuration.screenWidthDp, configuration.screenHeightDp)
}
