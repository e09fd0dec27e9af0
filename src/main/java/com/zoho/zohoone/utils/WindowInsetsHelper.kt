/*
 * Sets up edge-to-edge drawing, where content draws behind the system bars and inset listeners add
 * padding to keep views clear of them. Activities get surface-colored bars, light or dark bar
 * icons chosen by night mode, and top and bottom padding on the content root. Fragments reuse the
 * activity path. Dialogs get a transparent window whose decor view is padded by a fixed top
 * dimension and the bottom bar inset.
 */
package com.zoho.zohoone.utils

import android.app.Activity
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.WindowInsets
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.zoho.zohoone.R

/**
 * Utility class for handling edge-to-edge architecture across the application.
 * This ensures consistent window insets handling for activities, fragments, and dialogs.
 */
object WindowInsetsHelper {

    /**
     * Enables edge-to-edge for an activity by applying window insets to the root view.
     */
    @JvmStatic
    fun enableEdgeToEdgeForActivity(activity: Activity) {
        // Once the decor no longer fits system windows, nothing pads the content for the bars,
        // which is why the listener on the content root below is required.
        WindowCompat.setDecorFitsSystemWindows(activity.window, false)
        val insetsController = WindowCompat.getInsetsController(activity.window, activity.window.decorView)

        val nightModeFlags = activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        val isDarkMode = nightModeFlags == Configuration.UI_MODE_NIGHT_YES

        activity.window.apply {
            statusBarColor = ContextCompat.getColor(activity, R.color.surface_color)
            navigationBarColor = ContextCompat.getColor(activity, R.color.surface_color)
        }

        insetsController.apply {
            // Light appearance means dark icons, used only outside night mode so the icons stay
            // visible on the surface color.
            isAppearanceLightStatusBars = !isDarkMode
            isAppearanceLightNavigationBars = !isDarkMode
        }

        val rootView = activity.findViewById<View>(android.R.id.content)!!
        rootView.setOnApplyWindowInsetsListener { view: View, windowInsets: WindowInsets ->
            applyWindowInsets(activity, view, windowInsets)
        }
    }

    /**
     * Applies window insets to a view.
     */
    private fun applyWindowInsets(activity: Activity, view: View, windowInsets: WindowInsets): WindowInsets {
        val systemBars = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, view)
            .getInsets(WindowInsetsCompat.Type.systemBars())

        view.setBackgroundColor(
            ContextCompat.getColor(
                activity,
                R.color.surface_color
            )
        )

        // Only top and bottom come from the bar insets; horizontal padding stays as it was. The
        // insets are returned unconsumed, so child views still receive them.
        view.setPadding(view.paddingLeft, systemBars.top, view.paddingRight, systemBars.bottom)
        return windowInsets
    }

    /**
     * Applies the dialog's window insets as padding.
     */
    private fun applyDialogInsets(fragment: DialogFragment, v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // Top padding is a fixed dimension rather than the status bar inset, and horizontal
        // padding is forced to zero.
        v.setPadding(
            0, fragment.resources.getDimension(R.dimen.margin_top_inset).toInt(),
            0, systemBars.bottom
        )
        return insets
    }

    /**
     * Enables edge-to-edge for the dialog.
     */
    fun DialogFragment.enableEdgeToEdgeForDialog() {
        // If the dialog or its window does not exist yet, the call does nothing.
        dialog?.window?.let { window ->
            window.setBackgroundDrawable(
                ColorDrawable(Color.TRANSPARENT)
            )
            ViewCompat.setOnApplyWindowInsetsListener(
                window.decorView
            )
            { v: View, insets: WindowInsetsCompat -> applyDialogInsets(this, v, insets) }
        }
    }

    /**
     * Enables edge-to-edge for a fragment by using the parent activity's insets handling.
     */
    fun Fragment.enableEdgeToEdgeForFragment() {
        // requireActivity throws if the fragment is not attached, so this must run while the
        // fragment is attached.
        val activity = requireActivity()
        enableEdgeToEdgeForActivity(activity)
    }
}
