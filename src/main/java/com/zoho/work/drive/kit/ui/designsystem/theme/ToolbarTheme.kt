/*
 * Builds SdkToolbarColors by resolving five custom attributes against the current Context's theme,
 * so a host app's theme can restyle the toolbar. Any attribute the theme leaves unresolved falls
 * back to a color from the surrounding MaterialTheme.
 */
package com.zoho.work.drive.kit.ui.designsystem.theme

import android.content.Context
import android.util.TypedValue

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext

import com.zoho.work.drive.kit.core.ui.resources.R

/**
 * Composable only because the fallback reads MaterialTheme.colorScheme, so fallbacks come from the
 * nearest enclosing MaterialTheme.
 */
@Composable
private fun getThemeColor(context: Context, attr: Int): Color {
    val typedValue = TypedValue()
    // resolveRefs = true follows references, so typedValue.data holds the final value, which is
    // read here as an ARGB color int.
    return if (context.theme.resolveAttribute(attr, typedValue, true)) {
        Color(typedValue.data)
    } else {
        // Default fallback based on attribute type
        when (attr) {
            // Background falls back to surface and subtitle to onSurfaceVariant; every other
            // attribute, listed or not, falls back to onSurface.
            R.attr.sdkToolbarBackgroundColor -> MaterialTheme.colorScheme.surface
            R.attr.sdkToolbarTitleTextColor -> MaterialTheme.colorScheme.onSurface
            R.attr.sdkToolbarSubtitleTextColor -> MaterialTheme.colorScheme.onSurfaceVariant
            R.attr.sdkToolbarNavIconTint -> MaterialTheme.colorScheme.onSurface
            R.attr.sdkToolbarMenuIconTint -> MaterialTheme.colorScheme.onSurface
            else -> MaterialTheme.colorScheme.onSurface
        }
    }
}

@Composable
fun sdkToolbarColors(): SdkToolbarColors {
    val context = LocalContext.current
    return SdkToolbarColors(
        backgroundColor = getThemeColor(context, R.attr.sdkToolbarBackgroundColor),
        titleTextColor = getThemeColor(context, R.attr.sdkToolbarTitleTextColor),
        subtitleTextColor = getThemeColor(context, R.attr.sdkToolbarSubtitleTextColor),
        navigationIconTint = getThemeColor(context, R.attr.sdkToolbarNavIconTint),
        menuIconTint = getThemeColor(context, R.attr.sdkToolbarMenuIconTint)
    )
}
