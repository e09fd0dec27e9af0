package com.zoho.searchsdk.zia.compose

import androidx.compose.foundation.layout.l3_2
import androidx.compose.material3.c3_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.zoho.searchsdk.R

import resources.ColorUtil2

import kotlin.jvm.functions.Function2

/**
 * Draws the new-conversation icon, tinted with the dark text colour from the given palette.
 */
internal class ZiaTopBar31(
    private val colors: ZiaColors,
) : Function2<Composer, Int, Unit> {

    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        // Same skip rule as other content bodies: unchanged input with a skipping composer reuses
        // the previous output.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(-675270168, changed, -1, "com.zoho.searchsdk.zia.compose.ZiaTopBar.<anonymous>.<anonymous> (ZiaComposeScreen.kt:476)")
        }
        // The painter is looked up again on every composition that is not skipped.
        val painter = ColorUtil2.painterResource(R.drawable.searchsdk_zia_new_conversation, composer, 0)
        // Icon sized 22dp, tinted with the dark text colour
        c3_2.d(painter, "New conversation", l3_2.r(Modifier.Companion, 22.dp), colors.textDark, composer, 432, 0)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
