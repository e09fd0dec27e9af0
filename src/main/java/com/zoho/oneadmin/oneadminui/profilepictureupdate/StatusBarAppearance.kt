package com.zoho.oneadmin.oneadminui.profilepictureupdate

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat

/**
 * Switches the current window's status bar to light icons while in the composition.
 * Restores the previous appearance when the composable leaves the composition.
 */
@Composable
fun LightStatusBarIcons() {
    val view = LocalView.current
    // When the context has no Activity or the Activity has no window, nothing is composed and the
    // status bar is left unchanged.
    val window = (view.context.findActivity() ?: return).window ?: return
    // The Unit key runs this once per entry into composition, so the previous value is the
    // appearance from before this screen.
    DisposableEffect(Unit) {
        val insets = WindowCompat.getInsetsController(window, view)
        val previous = insets.isAppearanceLightStatusBars
        insets.isAppearanceLightStatusBars = false
        onDispose {
            insets.isAppearanceLightStatusBars = previous
        }
    }
}

/**
 * Walks down the ContextWrapper chain until an Activity appears, and returns null if the chain
 * ends without one.
 */
private fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}
