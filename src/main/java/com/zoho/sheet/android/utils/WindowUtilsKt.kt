/*
 * Colors the system status and navigation bars and sets their icon appearance from Compose
 * luminance, with a cutoff of 0.5. The composable extensions take the view from LocalView and run
 * again on each recomposition. The plain function takes the view as a parameter and sets both bars
 * at once.
 */
@file:JvmName("WindowUtilsKt")

package com.zoho.sheet.android.utils

import android.annotation.SuppressLint
import android.view.View
import android.view.Window
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat

@SuppressLint("ComposableNaming")
@Composable
fun Window.setStatusBarColor(color: Color) {
    val view = LocalView.current
    val systemUIController = WindowCompat.getInsetsController(this, view)
    // Bright colors get dark system bar icons
    systemUIController.isAppearanceLightStatusBars = (color.luminance() > 0.5f)
    // This calls the platform Window member that takes an ARGB Int, because a member wins over
    // this extension of the same name, so it does not recurse.
    this.setStatusBarColor(color.toArgb())
}

@SuppressLint("ComposableNaming")
@Composable
fun Window.setNavigationBarColor(color: Color) {
    val view = LocalView.current
    val systemUIController = WindowCompat.getInsetsController(this, view)
    // White has luminance 1.0, so it sets light-appearance bars, and the icons turn dark.
    systemUIController.isAppearanceLightNavigationBars = (color.luminance() > 0.5f)
    this.setNavigationBarColor(color.toArgb())
}

fun Window.setStatusAndNavigationBarColor(color: Color, view: View) {
    val systemUIController = WindowCompat.getInsetsController(this, view)
    val luminance = color.luminance()
    systemUIController.isAppearanceLightNavigationBars = (luminance > 0.5f)
    systemUIController.isAppearanceLightStatusBars = (color.luminance() > 0.5f)
    this.setNavigationBarColor(color.toArgb())
    this.setStatusBarColor(color.toArgb())
}
