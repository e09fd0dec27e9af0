/*
 * An activity that shows the assistant chat in Compose. It marks the window secure when the SDK
 * disallows screen capture, then sets the chat screen as content inside the Material typography
 * and the assistant theme, which follows the system dark setting.
 */
package com.zoho.searchsdk.zia.compose

import android.os.Bundle
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import com.zoho.searchsdk.ZohoOneSearchSDK

/**
 * Hosts the assistant chat (ZohoOneSearchSDK.openZiaActivity starts it).
 */
class ZiaActivity : ComponentActivity() {

    /**
     * Obtained through viewModels, so the chat state is kept across configuration changes such as
     * rotation.
     */
    private val viewModel: ZiaChatViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // As in the Zia settings, screenshots are blocked unless the SDK allows screen capture.
        if (!ZohoOneSearchSDK.isScreenCaptureEnabled()) {
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        }
        setContent {
            val dark = isSystemInDarkTheme()
            MaterialTheme(typography = ZiaTypography) {
                ProvideZiaTheme(dark) {
                    ZiaComposeScreen(viewModel)
                }
            }
        }
    }
}
