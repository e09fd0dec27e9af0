/*
 * Hosts the Zia settings screen in a Compose activity, wrapped in a Material theme whose light or
 * dark colors follow the system setting. onCreate may first mark the window secure, then sets the
 * content to ZiaSettingsScreen. The screen gets the activity-scoped view model, a back callback
 * that finishes the activity, and openExternalUrl for links, so closing the screen and opening
 * URLs both go back through the activity.
 */
package com.zoho.searchsdk.zia.settings

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.zoho.searchsdk.R
import com.zoho.searchsdk.ZohoOneSearchSDK
import com.zoho.searchsdk.zia.compose.ProvideZiaTheme
import com.zoho.searchsdk.zia.compose.ZiaTypography
import com.zoho.searchsdk.zia.settings.compose.ZiaSettingsScreen

private val SettingsPrimary = Color(0xFF226DB4)
private val SettingsOnPrimary = Color.White
private val SettingsSurface = Color(0xFFFFFFFF)
private val SettingsOnSurface = Color(0xFF1C1B1F)
private val SettingsSurfaceVariant = Color(0xFFF5F7FA)
private val SettingsError = Color(0xFFB00020)

/**
 * The light scheme uses the surface-variant tint as its background, so the page sits behind white
 * surfaces.
 */
private val SettingsLight: ColorScheme = lightColorScheme(
    primary = SettingsPrimary,
    onPrimary = SettingsOnPrimary,
    primaryContainer = Color(0xFFD6E4FF),
    onPrimaryContainer = Color(0xFF001D60),
    background = SettingsSurfaceVariant,
    onBackground = SettingsOnSurface,
    surface = SettingsSurface,
    onSurface = SettingsOnSurface,
    surfaceVariant = SettingsSurfaceVariant,
    onSurfaceVariant = Color(0xFF45464F),
    error = SettingsError,
    onError = Color.White,
)

/**
 * The dark scheme sets its colors inline instead of reusing the Settings* constants, so editing
 * those constants changes only the light theme.
 */
private val SettingsDark: ColorScheme = darkColorScheme(
    primary = Color(0xFFACC7FF),
    onPrimary = Color(0xFF00307B),
    primaryContainer = Color(0xFF1553B2),
    onPrimaryContainer = Color(0xFFD6E4FF),
    surface = Color(0xFF1C1B1F),
    onSurface = Color(0xFFE6E1E5),
    surfaceVariant = Color(0xFF2D2D36),
    onSurfaceVariant = Color(0xFFC5C6D0),
    background = Color(0xFF131313),
    onBackground = Color(0xFFE6E1E5),
    error = Color(0xFFFFB4AB),
    onError = Color(0xFF690005),
)

@Composable
internal fun ZiaSettingsTheme(content: @Composable () -> Unit) {
    // This is read during composition, so the scheme below matches the system setting each time
    // this runs.
    val dark = isSystemInDarkTheme()
    MaterialTheme(colorScheme = if (dark) SettingsDark else SettingsLight, typography = ZiaTypography) {
        // The same flag is passed on so the Zia theme agrees with the Material scheme chosen
        // above.
        ProvideZiaTheme(dark, content)
    }
}

internal class ZiaSettingsActivity : ComponentActivity() {

    /**
     * Because viewModels() scopes it to the activity, the same instance survives configuration
     * changes such as rotation.
     */
    private val viewModel: ZiaSettingsViewModel by viewModels()

    private fun openExternalUrl(url: String) {
        // An empty URL is ignored: no intent is sent and no toast is shown.
        if (url.isEmpty()) return
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (_: ActivityNotFoundException) {
            // If no app can handle ACTION_VIEW for the URI, a short toast is shown instead of
            // letting the exception end the activity.
            Toast.makeText(this, R.string.searchsdk_zia_settings_no_browser_available, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        // FLAG_SECURE is applied only when the SDK reports screen capture disabled, and it keeps
        // screenshots and recordings from capturing this window.
        if (!ZohoOneSearchSDK.isScreenCaptureEnabled()) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }
        setContent {
            ZiaSettingsTheme {
                ZiaSettingsScreen(
                    viewModel,
                    { finish() },
                    ::openExternalUrl
                )
            }
        }
    }
}
