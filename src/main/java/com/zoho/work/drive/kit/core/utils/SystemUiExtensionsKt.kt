/*
 * Toggles immersive full-screen mode on an activity and reports changes in system bar visibility.
 * On API 30+ it uses WindowInsetsController and window insets; below that it uses the deprecated
 * system UI visibility flags.
 */
package com.zoho.work.drive.kit.core.utils

import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.view.View
import android.view.Window
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity

/**
 * Replaces any insets or visibility listener already set on the decor view. On API 30+ the insets
 * still pass through the view's own handling, and the callback gets the visibility check for the
 * combined status and navigation bar mask. Below that, the bars count as visible when the
 * hide-navigation flag is clear.
 */
fun Window.addSystemUIVisibilityListener(visibilityListener: (Boolean) -> Unit) =
    when {
        SDK_INT >= Build.VERSION_CODES.R -> {
            decorView.setOnApplyWindowInsetsListener { view, insets ->
                view.onApplyWindowInsets(insets).apply {
                    visibilityListener.invoke(
                        isVisible(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                    )
                }
            }
        }
        else -> {
            @Suppress("DEPRECATION")
            decorView.setOnSystemUiVisibilityChangeListener { visibility ->
                visibilityListener.invoke(
                   (visibility and View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0
                )
            }
        }
    }

fun AppCompatActivity.hideSystemUI() {
    this.supportActionBar?.hide()
    when {
        SDK_INT >= Build.VERSION_CODES.R -> {
            window.insetsController?.apply {
                // Hidden bars can be shown for a moment with a swipe and then hide again by
                // themselves.
                systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

                hide(WindowInsets.Type.systemBars())
            }
        }
        else -> {
            // The immersive and hide flags hide both bars, the layout flags let content draw under
            // them, and low profile dims whatever stays on screen.
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LOW_PROFILE)
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        }
    }
}

fun AppCompatActivity.showSystemUI() {
    this.supportActionBar?.show()
    when {
        SDK_INT >= Build.VERSION_CODES.R -> {

            // Content keeps drawing edge to edge behind the bars after they come back, instead of
            // being inset.
            window.setDecorFitsSystemWindows(false)

            window.insetsController?.apply {
                show(WindowInsets.Type.systemBars())
            }
        }
        else -> {
            // Only the layout flags are kept, so the bars return while content stays laid out
            // under them.
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        }
    }
}
