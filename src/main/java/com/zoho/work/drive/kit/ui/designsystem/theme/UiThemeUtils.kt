package com.zoho.work.drive.kit.ui.designsystem.theme

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.ContextThemeWrapper
import androidx.annotation.AttrRes
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.drawable.DrawableCompat
import com.zoho.work.drive.kit.core.ui.resources.R

/**
 * Applies the host's theme to the kit's screens: the activity theme, the toolbar colours (from the
 * sdkToolbar* theme attributes) and the themed context of dialogs.
 */
object UiThemeUtils {

    private var dialogThemeProvider: DialogThemeProvider = DefaultDialogThemeProvider()

    /**
     * A null provider restores the kit's own dialog themes.
     */
    fun setDialogThemeProvider(provider: DialogThemeProvider?) {
        dialogThemeProvider = provider ?: DefaultDialogThemeProvider()
    }

    fun createDialogContext(context: Context, dialogType: DialogType): Context =
        ContextThemeWrapper(context, dialogThemeProvider.getDialogTheme(dialogType))

    /**
     * Sets the host's theme on the activity; 0 keeps the activity's own theme.
     */
    fun applyTheme(activity: Activity, themeRes: Int) {
        if (themeRes != 0) activity.setTheme(themeRes)
    }

    fun applyThemeToToolbar(toolbar: Toolbar, context: Context) {
        toolbar.setBackgroundColor(color(context, R.attr.sdkToolbarBackgroundColor, android.R.attr.colorBackground))
        toolbar.setTitleTextColor(getToolbarTitleTextColor(context))
        toolbar.setSubtitleTextColor(color(context, R.attr.sdkToolbarSubtitleTextColor, android.R.attr.textColorSecondary))
        toolbar.navigationIcon?.let {
            val icon = DrawableCompat.wrap(it).mutate()
            DrawableCompat.setTint(icon, color(context, R.attr.sdkToolbarNavIconTint, android.R.attr.textColorPrimary))
            toolbar.navigationIcon = icon
        }
    }

    /**
     * Tints the toolbar's menu and overflow icons with the menu icon colour.
     */
    fun applyMenuTheme(activity: Activity, toolbar: Toolbar) {
        val tint = color(activity, R.attr.sdkToolbarMenuIconTint, android.R.attr.textColorPrimary)
        val menu = toolbar.menu
        for (index in 0 until menu.size()) {
            menu.getItem(index).icon?.let { DrawableCompat.setTintList(DrawableCompat.wrap(it).mutate(), ColorStateList.valueOf(tint)) }
        }
        toolbar.overflowIcon?.let { DrawableCompat.setTint(DrawableCompat.wrap(it).mutate(), tint) }
    }

    fun getToolbarTitleTextColor(context: Context): Int =
        color(context, R.attr.sdkToolbarTitleTextColor, android.R.attr.textColorPrimary)

    private fun color(context: Context, @AttrRes attr: Int, @AttrRes fallback: Int): Int {
        val value = TypedValue()
        if (context.theme.resolveAttribute(attr, value, true) || context.theme.resolveAttribute(fallback, value, true)) {
            return if (value.resourceId != 0) context.getColor(value.resourceId) else value.data
        }
        return 0
    }
}
