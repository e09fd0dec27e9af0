/*
 * Publishes whether a hardware keyboard is attached and shown through a CompositionLocal, built
 * from the current Configuration. Composables outside ProvideHardKeyboardInfo see the default,
 * which reports no keyboard.
 */
package com.zoho.sheet.android.zscomponents

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration

// CompositionLocal for global access
val LocalHardKeyboardInfo = compositionLocalOf {
    HardKeyboardInfo(isConnected = false)
}

// Root composable that provides this info
@Composable
fun ProvideHardKeyboardInfo(content: @Composable () -> Unit) {
    val configuration = LocalConfiguration.current

    // Use remember with derivedStateOf for reactivity if needed
    val hardKeyboardInfo = remember(configuration.keyboard, configuration.hardKeyboardHidden) {
        derivedStateOf {
            // Connected needs a keyboard type other than KEYBOARD_NOKEYS and hardKeyboardHidden
            // equal to HARDKEYBOARDHIDDEN_NO. A keyboard that is present but hidden reports false.
            HardKeyboardInfo(
                isConnected = configuration.keyboard != Configuration.KEYBOARD_NOKEYS &&
                        configuration.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_NO
            )
        }
    }

    // Apply composition local
    CompositionLocalProvider(
        LocalHardKeyboardInfo provides hardKeyboardInfo.value
    ) {
        content()
    }
}
