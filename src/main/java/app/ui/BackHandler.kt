/*
 * Wraps the AndroidX Compose back handler, passing enabled and onBack through unchanged.
 */
package app.ui

import androidx.compose.runtime.Composable

@Composable
fun BackHandler(enabled: Boolean = true, onBack: () -> Unit) {
    androidx.activity.compose.BackHandler(enabled, onBack)
}
